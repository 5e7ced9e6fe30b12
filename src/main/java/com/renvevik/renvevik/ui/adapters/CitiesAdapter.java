/*
 * Backs a list of cities with a working copy, filteredCities, that the list displays, while the
 * full list stays as given so refillList can restore the copy after filtering has narrowed it.
 * Tapping a row makes its city the chosen one, moves the previous choice to lastCity, redraws and
 * reports the choice to the listener. The chosen row is drawn white on black and the previous one
 * red on white.
 */
package com.renvevik.renvevik.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.City;

import java.util.ArrayList;
import java.util.List;

public class CitiesAdapter extends BaseAdapter {

    private final Context context;
    private final List<City> cities;
    /**
     * Starts as a full copy of cities; only filterCurrentListAndShow removes from it and only
     * refillList refills it.
     */
    private List<City> filteredCities;
    /**
     * Compared by reference in getView, so they only match rows holding the same City instances.
     */
    private City lastCity, choosenCity;
    CitySelectedEventListener listener;

    public CitiesAdapter(Context context, List<City> cities, CitySelectedEventListener listener) {
        this.context = context;
        this.cities = cities;
        this.listener = listener;
        filteredCities = new ArrayList<>();
        // Working on a copy means filtering never removes anything from the caller's list.
        filteredCities.addAll(cities);
    }

    @Override
    public int getCount() {
        if(filteredCities != null) return filteredCities.size();
        return 0;
    }

    @Override
    public City getItem(int i) {
        return filteredCities.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for the list items.
     */
    public static class BaseViewHolder{
        TextView city;
        LinearLayout layout;
    }

    public void refillList()
    {
        filteredCities.clear();
        // Nothing is notified here, so rows on screen stay as they were until a later
        // notifyDataSetChanged, such as the one in filterCurrentListAndShow.
        filteredCities.addAll(cities);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CitiesAdapter.BaseViewHolder holder;
        LayoutInflater layoutInflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(convertView==null){
            holder=new CitiesAdapter.BaseViewHolder();
            convertView = layoutInflator.inflate(R.layout.city_item, parent,false);
            holder.city=convertView.findViewById(R.id.city);
            holder.layout=convertView.findViewById(R.id.item_layout);
            convertView.setTag(holder);
        }else{
            holder=(CitiesAdapter.BaseViewHolder)convertView.getTag();
        }

        final City curCityItem = getItem(position);
        holder.city.setText(curCityItem.getCityName());
        if(curCityItem == choosenCity)
        {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            holder.city.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        else if(curCityItem == lastCity)
        {
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.city.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        // A new listener is set on every bind so it captures this row's city, not the one the
        // recycled view showed before.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping A then B leaves choosenCity B and lastCity A, and the redraw
                // paints B white on black and A red on white.
                lastCity = choosenCity;
                choosenCity = curCityItem;
                notifyDataSetChanged();
                if(listener != null) listener.onCitySelectedEventListener(curCityItem);
            }
        });
        return convertView;
    }

    // Removes the cities whose name doesn't contain the given text
    public void filterCurrentListAndShow(CharSequence charText) {
        // Narrows the current copy rather than the full list: with Haifa, Hadera and Eilat, "Ha"
        // keeps Haifa and Hadera, and a later "Hai" keeps only Haifa; widening the text needs
        // refillList first. The match is case-sensitive and an empty text keeps every city.
        for (City city : cities) {
            if (! city.getCityName().contains(charText))
                filteredCities.remove(city);
        }
        notifyDataSetChanged();
    }

    public interface CitySelectedEventListener {
        public  void onCitySelectedEventListener(City city);
    }

}

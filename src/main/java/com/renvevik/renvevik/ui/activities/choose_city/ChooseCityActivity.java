/*
 * Shows the cities passed in the intent as a CitiesAdapter list, with a search box and a message
 * for an empty list, and ends with the tapped city as its result. startWithCityList puts the list
 * in an extra; onCreate binds the views with ButterKnife, reads that extra back and builds the
 * adapter. Each text change refills and filters the adapter, then updates the empty message. The
 * adapter calls back onCitySelectedEventListener, which sets RESULT_OK and finishes.
 */
package com.renvevik.renvevik.ui.activities.choose_city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.City;
import com.renvevik.renvevik.ui.adapters.CitiesAdapter;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a city from the list handed in, narrowed by a search box. The pick is
 * returned to the calling activity under request code CHOOSE_CITY_TAG (5), with the extras
 * "city_name" (String) and "city_id" (long).
 */
public class ChooseCityActivity extends AppCompatActivity implements CitiesAdapter.CitySelectedEventListener {

    /**
     * Extra key for the city list; readCities reads back the same key.
     */
    public static final String CITIES_KEY = "cities_key";
    public static final String CITY_NAME_KEY = "city_name";
    public static final String CITY_ID_KEY = "city_id";

    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    @BindView(R.id.chooseCityActList)
    ListView listView;

    @BindView(R.id.chooseCityActSearch)
    EditText searchInput;

    @BindView(R.id.chooseCityActEmpty)
    TextView emptyText;

    private CitiesAdapter adapter;

    @OnClick(R.id.chooseCityActBackBtn)
    void onBackBtnClick() {
        onBackPressed();
    }

    /**
     * Opens the screen for a result; context must be the activity that receives it. A null list
     * opens an empty screen.
     */
    public static void startWithCityList(Context context, List<City> cities) {
        Intent intent = new Intent(context, ChooseCityActivity.class);
        // Copying into an ArrayList gives putExtra a Serializable list type whatever List the
        // caller passed; a null cities gives an empty list.
        ArrayList<City> list = new ArrayList<>();
        if (cities != null) list.addAll(cities);
        intent.putExtra(CITIES_KEY, list);
        // Only an Activity can receive a result; starting from another context needs
        // FLAG_ACTIVITY_NEW_TASK, and then no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, RenveVikConstants.CHOOSE_CITY_TAG);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        // Binding must come before initUi, which uses listView, searchInput and emptyText.
        ButterKnife.bind(this);
        initUi(readCities());
    }

    @SuppressWarnings("unchecked")
    private List<City> readCities() {
        List<City> cities = null;
        // The instanceof check also rejects a missing extra, since null is no instance; an extra
        // of any other type falls back to an empty list as well.
        if (getIntent() != null && getIntent().getSerializableExtra(CITIES_KEY) instanceof List) {
            cities = (List<City>) getIntent().getSerializableExtra(CITIES_KEY);
        }
        return cities != null ? cities : new ArrayList<City>();
    }

    private void initUi(List<City> cities) {
        adapter = new CitiesAdapter(this, cities, this);
        listView.setAdapter(adapter);
        // Run once here so an empty incoming list shows the message before any typing.
        updateEmptyText();
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only removes cities, so each search starts again from the full list.
                adapter.refillList();
                // Trimming makes a query of only spaces filter with an empty string.
                adapter.filterCurrentListAndShow(s.toString().trim());
                updateEmptyText();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateEmptyText() {
        emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCitySelectedEventListener(City city) {
        Intent result = new Intent();
        result.putExtra(CITY_NAME_KEY, city.getCityName());
        result.putExtra(CITY_ID_KEY, city.getCityId());
        setResult(RESULT_OK, result);
        finish();
    }
}

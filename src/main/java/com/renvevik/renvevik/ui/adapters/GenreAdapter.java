/*
 * Lists genres as toggleable ItemGenre rows and keeps the picked ones in a selected list, which
 * getSelectedGenresList exposes and updateSelectedList can preset from numeric string codes.
 * Tapping an unpicked row stops any playing sample and starts one chosen by the row's position
 * through getMp3Res; tapping a picked row stops playback. The tapped row's text switches between
 * bold and regular fonts, and every toggle redraws the list so each row's image reflects
 * selection.
 */
package com.renvevik.renvevik.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.managers.MusicManager;
import com.renvevik.renvevik.network.models.Genre;
import com.renvevik.renvevik.ui.customviews.ItemGenre;

import java.util.ArrayList;
import java.util.List;

public class GenreAdapter extends BaseAdapter {

    private final Context context;
    private final List<Genre> genres;
    /**
     * Membership goes through List.contains and remove, so Genre equality decides whether a row
     * counts as picked.
     */
    private final List<Genre> selected;
    private final Typeface faceBold, face;

    public GenreAdapter(Context context, List<Genre> genres) {
        this.context = context;
        this.genres = genres;
        this.selected = new ArrayList<>();
        // Both fonts are loaded once here and reused on every click.
        faceBold = ResourcesCompat.getFont(context,R.font.assistant_bold);
        face = ResourcesCompat.getFont(context,R.font.assistant_regular);
    }

    @Override
    public int getCount() {
        if(genres != null) return genres.size();
        return 0;
    }

    @Override
    public Genre getItem(int i) {
        return genres.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for the list items.
     */
    public static class BaseViewHolder{
        ItemGenre genreItemView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GenreAdapter.BaseViewHolder holder;
        LayoutInflater layoutInflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(convertView==null){
            holder=new GenreAdapter.BaseViewHolder();
            convertView = layoutInflator.inflate(R.layout.item_choose_genre, parent,false);
            holder.genreItemView =convertView.findViewById(R.id.genreItem);
            convertView.setTag(holder);
        }else{
            holder=(GenreAdapter.BaseViewHolder)convertView.getTag();
        }

        final Genre curGenreItem = getItem(position);

        // Selection state is reapplied on each bind, so recycled rows show the right image after
        // notifyDataSetChanged.
        holder.genreItemView.findViewById(R.id.musicBtnImage).setSelected(selected.contains(curGenreItem));

        holder.genreItemView.findViewById(R.id.musicBtnMainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selected.contains(curGenreItem)) {
                    selected.remove(curGenreItem);
                    // Stops playback even when the playing sample was started by another row.
                    MusicManager.getInstance().stop();
                    TextView musicBtnText = v.findViewById(R.id.musicBtnText);
                    musicBtnText.setTypeface(face);
                }
                else {
                    selected.add(curGenreItem);
                    MusicManager.getInstance().stop();
                    // position is 0-based and getMp3Res expects 1-based: the first row passes 1
                    // and gets the default hip hop sample, the second passes 2 and gets techno,
                    // and any row past the eighth also falls back to the default.
                    MusicManager.getInstance().play(context, getMp3Res(position + 1));
                    TextView musicBtnText = v.findViewById(R.id.musicBtnText);
                    musicBtnText.setTypeface(faceBold);
                }
                GenreAdapter.this.notifyDataSetChanged();
            }
        });

        holder.genreItemView.init(curGenreItem);
        return convertView;
    }

    public List<Genre> getSelectedGenresList() {
        // Returns the live list, not a copy, so later toggles show up in what callers hold.
        return selected;
    }

    /**
     * Codes are 1-based strings compared against 0-based Genre codes: "3" selects the genre whose
     * getCode() is 2. A non-numeric code makes parseInt throw NumberFormatException after selected
     * has already been cleared.
     */
    public void updateSelectedList(String[] genreCodes)
    {
        selected.clear();
        for (String genreCode : genreCodes)
        {
            int code = Integer.parseInt(genreCode);
            for(Genre genre : genres)
            {
                if (genre.getCode() == code - 1)
                    selected.add(genre);
            }
        }
        notifyDataSetChanged();
    }

    public int getMp3Res(int i) {
        // Maps a 1-based row number to a raw sample; 1 and any value outside 2 to 8 fall to the
        // default.
        switch (i){
            case 2:
                return R.raw.techno;
            case 3:
                return R.raw.trance;
            case 4:
                return R.raw.rock;
            case 5:
                return R.raw.standup;
            case 6:
                return R.raw.house;
            case 7:
                return R.raw.live_music;
            case 8:
                return R.raw.israeli;
                // hip hop
            default:
                return R.raw.hiphop;
        }
    }
}

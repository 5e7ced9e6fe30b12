/*
 * A compound view for a single genre button: each constructor inflates a fixed layout directly
 * into this FrameLayout, and init(Genre) later fills that layout's text and background image from
 * a Genre, so init must come after construction.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Genre;

/**
 * Holds no state of its own; every lookup goes through the children added by initUI.
 */
public class ItemGenre extends FrameLayout {

    /**
     * Constructor
     * @param context
     */
    public ItemGenre(@NonNull Context context) {
        super(context);
        initUI(context, null);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public ItemGenre(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public ItemGenre(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    /**
     * Init UI
     * @param context - context
     * @param attrs - attrs
     */
    private void initUI(Context context, AttributeSet attrs){

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true makes the inflated views children of this
        // FrameLayout, which is what lets init find them with findViewById.
        mInflater.inflate(R.layout.item_music_btn_view, this, true);

    }

    /**
     * Init
     * @param genre - genre
     */
    public void init(Genre genre) {
        TextView title = findViewById(R.id.musicBtnText);
        title.setText(genre.getName());
        ImageView imageView = findViewById(R.id.musicBtnBkg);
        // getImage() is used as a drawable resource id, so it must be a valid id or
        // setImageResource fails to load anything.
        imageView.setImageResource(genre.getImage());
    }
}

/*
 * Pages a fixed three-page onboarding pager, building page n from the FantasyCube at index n: its
 * background resource, text and logo. cubes must hold at least three entries, or instantiateItem
 * throws IndexOutOfBoundsException. The root of fantasy_cube_view must be a LinearLayout, since
 * isViewFromObject and destroyItem cast the page object to one.
 */
package com.renvevik.renvevik.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FantasyCube;

import java.util.List;

/**
 * Onboarding pager adapter that add NUM_OF_PAGES views in onboarding activity
 */
public class OnboardingAdapter extends PagerAdapter {
    /**
     * The page count does not depend on how many cubes are passed in.
     */
    private static final int NUM_OF_PAGES = 3;

    Context context;
    private final List<FantasyCube> cubes;
    LayoutInflater mLayoutInflater;

    public OnboardingAdapter(Context context,List<FantasyCube> cubes) {
        this.context = context;
        this.cubes = cubes;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return NUM_OF_PAGES;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the page view itself, so identity comparison
        // is enough.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // load FantasyCube Into view
        View cubeView = mLayoutInflater.inflate(R.layout.fantasy_cube_view, container, false);

        ImageView background = cubeView.findViewById(R.id.fantasyBtnBkg);
        background.setBackgroundResource(cubes.get(position).getImage());

        TextView text = cubeView.findViewById(R.id.fantasyBtnText);
        text.setText(cubes.get(position).getText());

        ImageView logo = cubeView.findViewById(R.id.fantasyBtnIcon);
        logo.setImageResource(cubes.get(position).getLogo());

        // The page is added to the container here because it was inflated with attachToRoot false.
        container.addView(cubeView);
        return cubeView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}

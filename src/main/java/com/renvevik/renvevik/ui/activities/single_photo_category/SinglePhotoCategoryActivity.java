/*
 * Shows the photos of one category: it reads a category id from the launching intent's extras,
 * wraps it in a PhotosFragment limited to that id, and puts that fragment into the full-screen
 * container. Views are bound with ButterKnife after the fragment transaction is committed.
 * Pressing back finishes the activity without walking a fragment back stack.
 */
package com.renvevik.renvevik.ui.activities.single_photo_category;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;

import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerFragment;

public class SinglePhotoCategoryActivity extends DaggerAppCompatActivity {

    @BindView(R.id.singlePhotoCategoryContainer)
    FrameLayout container;

    private Long categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_photo_category);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getLong yields the -1 default when the extra is absent. The primitive is boxed into
            // the Long field, so the null check below always passes. intValue then narrows it, so
            // an id above Integer.MAX_VALUE wraps.
            categoryId = bundle.getLong("category_id", -1);
            if (categoryId != null) {
                loadFragment(new PhotosFragment().setSingleCategoryId(categoryId.intValue()), "photos_tag");
            }
        }
        initUi();
    }

    private void initUi() {
        ButterKnife.bind(this);
    }

    private void loadFragment(DaggerFragment fragment, String tag) {
        // Pops every back-stack entry, including the bottom one, before the replace. The container
        // then holds only the new fragment, and since the replace is not added to the back stack,
        // back cannot restore an earlier one.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.singlePhotoCategoryContainer, fragment, tag).commit();
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly, so any fragment state in the container is discarded with it.
        finish();
    }
}

/*
 * Defines the contract between the photos screen and its presenter: the presenter loads categories
 * and hands them back through onLoadCategoriesDone.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos;

import com.renvevik.renvevik.network.models.Category;

import dagger.android.support.DaggerFragment;

import java.util.List;

public interface PhotosMVP {

    interface View {

        void onLoadCategoriesDone(List<Category> categories);
        /**
         * Returns the fragment so the caller can chain it.
         */
        DaggerFragment setSingleCategoryId(int id);

    }

    interface Presenter {
        void loadCategories();
        void loadCategoryById(long id);

    }

}

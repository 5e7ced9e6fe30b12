/*
 * Shows photo categories as pages of a ViewPager, one grid fragment per category, with a tab strip
 * titled by date and name. When the view is created, it asks the injected presenter for all
 * categories or, after setSingleCategoryId, for just one. The presenter answers through
 * onLoadCategoriesDone, which builds a fresh pager adapter over the returned list.
 * setSingleCategoryId must be called before the view is created, because initUi reads type and
 * categoryId only at that point.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Category;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.utils.DateUtils;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridFragment;

import dagger.android.support.DaggerFragment;

import java.util.List;

import javax.inject.Inject;

public class PhotosFragment extends DaggerFragment implements PhotosMVP.View{

    @Inject
    PhotosMVP.Presenter presenter;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.pager_strip)
    PagerTabStrip pagerTabStrip;

    /**
     * Selects which presenter call initUi makes; setSingleCategoryId switches it away from the
     * default all-categories mode.
     */
    private String type = "all_category_type";
    /**
     * Stays -1 until setSingleCategoryId sets an id; it is read only in single-category mode.
     */
    private int categoryId = -1;

    private CategoriesAdapter adapter;
    private List<Category> categories;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_photos, container, false);
        ButterKnife.bind(this, root);
        initUi();
        return root;
    }

    private void initUi() {
        if(type == "all_category_type") {
            presenter.loadCategories();
        }
        else if(type == "single_category_type") {
            presenter.loadCategoryById(categoryId);
        }
    }

    @Override
    public void onLoadCategoriesDone(List<Category> categories) {
        // The answer can land after the screen is left, when there is no child manager for pages.
        if (! isAdded())
            return;
        this.categories = categories;
        // A new adapter is built for each answer. Its pages go to the child fragment manager, so
        // they belong to this fragment.
        adapter = new CategoriesAdapter(getChildFragmentManager(), categories);
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public DaggerFragment setSingleCategoryId(int categoryId) {
        this.categoryId = categoryId;
        this.type = "single_category_type";
        return this;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public class CategoriesAdapter extends FragmentPagerAdapter {

        private List<Category> categories;

        public CategoriesAdapter(FragmentManager fm, List<Category> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new grid fragment bound to the id of the category at that position.
            return new PhotosGridFragment()
                    .setCategoryId(categories.get(position).getId());
        }

        @Override
        public int getCount() {
            return categories != null ? categories.size(): 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title joins the text from formatDateToDay and formatShortDate for the category's
            // date, then the name in brackets. The category's date must not be null.
            return DateUtils.formatDateToDay(categories.get(position).getDate()) +
                    DateUtils.formatShortDate(categories.get(position).getDate().getTime())
                    + " (" + categories.get(position).getName() + ")";
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page whenever
            // notifyDataSetChanged runs, so a new list never shows grids left over from the old
            // one.
            return POSITION_NONE;
        }
    }
}

/*
 * Shows the posts of one category as a grid of thumbnails. setCategoryId stores the category in
 * the fragment's arguments. Each onResume shows the progress bar and asks the injected presenter
 * to load that category. The presenter answers through onPhotosLoaded, which keeps only posts with
 * a thumbnail, puts them in a new adapter and hides the bar. The views are bound in onCreateView,
 * and onResume and onPhotosLoaded depend on that.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Post;
import com.renvevik.renvevik.ui.adapters.PhotosGridAdapter;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotosGridFragment extends DaggerFragment implements PhotosGridMVP.View {

    @Inject
    PhotosGridMVP.Presenter presenter;
    private PhotosGridAdapter adapter;

    @BindView(R.id.photoGridFragGridView)
    GridView gridView;
    @BindView(R.id.photoGridFragPb)
    RenveVikProgressBar pb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo_grid, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the page fetches the list from the server
        // again.
        pb.show();
        presenter.loadPhotosByCategoryId(getArguments().getLong("category_id"));
    }


    @Override
    public void onPhotosLoaded(List<Post> posts) {
        // Null comes from a failed request or an error status. The grid then keeps whatever it
        // showed before, and the progress bar is still hidden below.
        if (posts != null) {
            List<Post> postList = new ArrayList<>();
            for (Post post : posts) {
                // Posts that UiUtils.isEmpty reports as having no thumbnail are left out of the
                // grid.
                if (!UiUtils.isEmpty(post.getThumbnail())) {
                    postList.add(post);
                }
            }

            // Each load builds a new adapter instead of updating the old one. notifyDataSetChanged
            // right after setAdapter only asks the grid to draw the fresh list.
            adapter = new PhotosGridAdapter(getContext(), postList);
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        pb.hide();
    }

    /**
     * Kept in the arguments, so a page the system makes again after a rotation loads the same
     * category. Returns this so the call can be chained right after construction.
     */
    public Fragment setCategoryId(long categoryId) {
        Bundle args = new Bundle();
        args.putLong("category_id", categoryId);
        setArguments(args);
        return this;
    }
}

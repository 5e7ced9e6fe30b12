/*
 * Shows a bottom sheet that lists photo category names and reports the id of the tapped category
 * to a listener. init must run before the view is created. It drops null categories and stores the
 * names and the matching Category objects in two parallel lists. initList then binds the names to
 * the ListView, so a row's position indexes both lists. Tapping a row, the backdrop layout or the
 * close button dismisses the sheet, but only a row tap notifies the listener.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Category;

import java.util.ArrayList;
import java.util.List;

public class PhotosCategoriesDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.photosCategoriesFragListView)
    ListView categoryList;

    List<Category> categories;
    private PhotosCategoriesDialogListener listener;

    /**
     * Names shown in the list, in the same order as categories. It stays null until init runs, and
     * then initList sets no adapter and the ListView stays empty.
     */
    private ArrayList<String> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.photos_categories_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        initList();
        return view;
    }

    private void initList(){
        if(list != null) {
            // Each row inflates photo_categories_list_item and puts the name into its
            // photoCategoryTitle view.
            ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getContext(), R.layout.photo_categories_list_item, R.id.photoCategoryTitle, list);
            categoryList.setAdapter(mAdapter);
            categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        // The position is valid in categories because init filled both lists in
                        // one pass over the same non-null items.
                        listener.onCategoryClick(categories.get(position).getId());
                    }
                    // Runs whether or not a listener was given.
                    dismiss();
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's container view exists only once the dialog is shown, so its behaviour is set
        // in the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                //This will ensure the bottom sheet is full height when expanded
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int height = displaymetrics.heightPixels;
                // The peek height is the full screen height in pixels. On a 1080x1920 display that
                // is 1920, so even the collapsed sheet covers the screen.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(height);

                BottomSheetBehavior.from(bottomSheet).setHideable(true);
                // A transparent container lets the fragment's own layout decide what is drawn
                // behind the list.
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Example: given [A, null, B], list becomes [A's name, B's name] and categories becomes [A,
     * B], so a tap on row 1 reports B's id. Calling init again replaces both lists and the
     * listener.
     */
    public void init(List<Category> categories, PhotosCategoriesDialogListener listener) {
        this.listener = listener;
        ArrayList<String> list = new ArrayList<>();
        List<Category> shown = new ArrayList<>();
        for (Category category: categories) {
            if (category != null) {
                list.add(category.getName());
                shown.add(category);
            }
        }
        this.categories = shown;
        this.list = list;
    }

    @OnClick(R.id.photosCategoriesFragLayout)
    void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.photosCategoriesFragCloseBtn)
    void onExitClick() {
        dismiss();
    }

    /**
     * Receives the id of the Category at the tapped row.
     */
    public interface PhotosCategoriesDialogListener {
        void onCategoryClick(long categoryId);
    }

}

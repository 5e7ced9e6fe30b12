/*
 * Shows a full-height bottom-sheet menu with four navigation buttons and a close button, and
 * highlights the button that matches the screen it was opened from. The caller passes that
 * screen's tag through newInstance, and onCreate reads it back from the arguments. onCreateView
 * then binds the buttons, loads the two fonts and highlights the matching button. Each navigation
 * tap highlights its own button, notifies the host activity through OnMenuDialogListener and
 * dismisses the sheet. The host activity must implement that listener, because onAttach rejects
 * any other context.
 */
package com.renvevik.renvevik.ui.features.main.tinder.matches;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renvevik.renvevik.R;

public class MenuDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument key under which newInstance stores the tag and onCreate reads it back.
     */
    private static final String PARENT_TAG_ID = "parentTagId";

    private String parentTagId;
    /**
     * The host activity, set in onAttach and cleared in onDetach, so each click handler checks it
     * for null before calling it.
     */
    private OnMenuDialogListener listener;
    /**
     * Light font for unselected buttons and bold font for the selected one; both are loaded in
     * onCreateView before the first setSelected call applies them.
     */
    private Typeface boldFace, face;

    @BindView(R.id.menuFragForumBtn)
    Button forumBtn;
    @BindView(R.id.menuFragMyMatchesBtn)
    Button matchesBtn;
    @BindView(R.id.menuFragEditProfileBtn)
    Button profileBtn;
    @BindView(R.id.menuFragEditPrefsBtn)
    Button prefsBtn;


    /**
     * Every navigation handler keeps the same order: highlight its button, notify the host if one
     * is still attached, then dismiss.
     */
    @OnClick(R.id.menuFragForumBtn)
    void onForumClick() {
        setSelected("enter_the_forum_tag");
        if (listener != null) {
            listener.onMenuForumClick();
        }
        dismiss();
    }


    @OnClick(R.id.menuFragMyMatchesBtn)
    void onMyMatchesClick() {
        setSelected("tinder_matches_tag");
        if (listener != null) {
            listener.onMenuMatchesClick();
        }
        dismiss();
    }


    @OnClick(R.id.menuFragEditProfileBtn)
    void onEditProfileClick() {
        setSelected("profile_tag");
        if (listener != null) {
            listener.onMenuProfileClick();
        }
        dismiss();
    }


    @OnClick(R.id.menuFragEditPrefsBtn)
    void onEditPreferencesClick() {
        setSelected("matching_prefs_tag");
        if (listener != null) {
            listener.onMenuPreferencesClick();
        }
        dismiss();
    }


    @OnClick(R.id.menuFragCloseBtn)
    void onExitClick() {
        dismiss();
    }


    /**
     * The tag goes into the fragment arguments rather than a field, so it is restored when the
     * system recreates the fragment.
     */
    public static MenuDialogFragment newInstance(String parentTagId) {

        MenuDialogFragment menuDialogFragment = new MenuDialogFragment();
        Bundle args = new Bundle();
        args.putString(PARENT_TAG_ID, parentTagId);
        menuDialogFragment.setArguments(args);
        return menuDialogFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the key is absent, the default is used, and since it matches no case in
            // setSelected, no button starts highlighted.
            parentTagId = getArguments().getString(PARENT_TAG_ID, "");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.menu_dialog_fragment, container, false);
        ButterKnife.bind(this, view);

        // The views must be bound and both fonts loaded before setSelected, which reads the
        // buttons and both typefaces.
        face = ResourcesCompat.getFont(getContext(), R.font.assistant_light);
        boldFace = ResourcesCompat.getFont(getContext(), R.font.assistant_bold);
        setSelected(parentTagId);

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMenuDialogListener) {
            listener = (OnMenuDialogListener) context;
        } else {
            // Any host that does not implement the listener is rejected at attach time, so
            // listener is non-null from here until onDetach.
            throw new RuntimeException(context.toString() + " must implement OnMenuDialogListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    /**
     * Returns the tag given at creation; taps never change it, because setSelected's parameter
     * shadows this field.
     */
    public String getParentTagId() {
        return parentTagId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Sheet setup runs in the show listener, when the dialog content, including the
        // design_bottom_sheet container, exists.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                DisplayMetrics displayMetrics = new DisplayMetrics();

                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The expanded state plus a peek height equal to the full display height in pixels
                // make the sheet open at full height; on a 1920-pixel-tall display the peek is
                // 1920. With hideable false, dragging down cannot move the sheet into the hidden
                // state.
                int screenHeight = displayMetrics.heightPixels;
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(screenHeight);
                BottomSheetBehavior.from(bottomSheet).setHideable(false);

                // A transparent container means only the inflated layout's own background is
                // drawn.
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        return bottomSheetDialog;
    }


    /**
     * Implemented by the host activity; each navigation tap fires exactly one of these methods,
     * and the close button fires none.
     */
    public interface OnMenuDialogListener {
        void onMenuForumClick();

        void onMenuMatchesClick();

        void onMenuProfileClick();

        void onMenuPreferencesClick();
    }


    /**
     * Resets all four buttons to unselected, light font and opaque black text (0xff000000 in
     * ARGB), so setSelected starts from a uniform state.
     */
    private void clearSelection() {
        forumBtn.setSelected(false);
        prefsBtn.setSelected(false);
        profileBtn.setSelected(false);
        matchesBtn.setSelected(false);

        forumBtn.setTypeface(face);
        prefsBtn.setTypeface(face);
        profileBtn.setTypeface(face);
        matchesBtn.setTypeface(face);

        forumBtn.setTextColor(0xff000000);
        prefsBtn.setTextColor(0xff000000);
        profileBtn.setTextColor(0xff000000);
        matchesBtn.setTextColor(0xff000000);
    }


    /**
     * Clears all four buttons, then marks the one for the tag as selected, with opaque white text
     * and bold font. For example, "profile_tag" ends with only profileBtn selected. Both
     * "tinder_finder_tag" and "enter_the_forum_tag" pick the forum button, and an unknown tag
     * leaves every button cleared. It can only be called after onCreateView, since it uses the
     * bound buttons.
     */
    public void setSelected(String parentTagId) {
        clearSelection();
        switch (parentTagId) {
            case "tinder_finder_tag":
            case "enter_the_forum_tag":
                forumBtn.setSelected(true);
                forumBtn.setTextColor(0xffffffff);
                forumBtn.setTypeface(boldFace);
                break;

            case "tinder_matches_tag":
                matchesBtn.setSelected(true);
                matchesBtn.setTextColor(0xffffffff);
                matchesBtn.setTypeface(boldFace);
                break;

            case "profile_tag":
                profileBtn.setSelected(true);
                profileBtn.setTextColor(0xffffffff);
                profileBtn.setTypeface(boldFace);
                break;

            case "matching_prefs_tag":
                prefsBtn.setSelected(true);
                prefsBtn.setTextColor(0xffffffff);
                prefsBtn.setTypeface(boldFace);
                break;
        }
    }
}

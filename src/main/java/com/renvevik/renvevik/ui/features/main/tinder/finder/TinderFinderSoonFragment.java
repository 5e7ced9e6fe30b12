/*
 * Inflates the dialog layout, binds its views with ButterKnife once the view exists, and reports
 * every dismissal to an optional listener.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;

/**
 * Dialog telling the user that the finder feature is coming soon.
 * Tapping its layout dismisses it.
 */
public class TinderFinderSoonFragment extends DialogFragment {

    @BindView(R.id.finderSoonDialogLayout)
    LinearLayout layout;
    /**
     * Set only through the one-argument constructor or directly; a dialog recreated by the
     * framework uses the empty constructor, so this may be null, which onDismiss checks.
     */
    public TinderFinderSoonListener listener;

    public TinderFinderSoonFragment() {

    }

    public TinderFinderSoonFragment(TinderFinderSoonListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_tinder_finder_soon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to follow inflation; the layout field stays null until this runs, so the
        // click listener below depends on it.
        ButterKnife.bind(this, view);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface TinderFinderSoonListener {
        void onDismiss();
    }
}

/*
 * ButterKnife binding for the fragment. The constructor finds each required view by id, casts it
 * and assigns it to the matching package-private field. It also wires the finish button to
 * onFinishButtonClick through a debouncing click listener. unbind reverses all of this once,
 * nulling the fields and detaching the listener.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.PreferencesBtnView;
import com.renvevik.renvevik.ui.customviews.ThreeWayPrefencesBtnView;

public class MatchingPrefsFragment_ViewBinding implements Unbinder {
    private MatchingPrefsFragment target;
    /**
     * Keeps the finish button so unbind can remove its click listener.
     */
    private View view7f090320;

    @UiThread
    public MatchingPrefsFragment_ViewBinding(final MatchingPrefsFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the view is missing or of the wrong type, and the quoted
        // text names the field in that error.
        target.ageSelector = Utils.findRequiredViewAsType(source, R.id.tinderPrefsFragAgeView, "field 'ageSelector'", CrystalRangeSeekbar.class);
        target.ageCounter = Utils.findRequiredViewAsType(source, R.id.tinderPrefsFragAgeCounter, "field 'ageCounter'", TextView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.tinderPrefsFragStatusView, "field 'statusView'", PreferencesBtnView.class);
        target.interestedInView = Utils.findRequiredViewAsType(source, R.id.tinderPrefsFragInterestedInView, "field 'interestedInView'", ThreeWayPrefencesBtnView.class);
        // A single lookup serves both the field and the click handler, so the error text names
        // both.
        View finishButton = Utils.findRequiredView(source, R.id.tinderPrefsFragFinishBtn, "field 'finishBtn' and method 'onFinishButtonClick'");
        target.finishBtn = Utils.castView(finishButton, R.id.tinderPrefsFragFinishBtn, "field 'finishBtn'", Button.class);
        view7f090320 = finishButton;
        // The debouncing listener drops rapid repeat clicks, so one burst of taps triggers one
        // finish.
        finishButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchingPrefsFragment target = this.target;
        // A second unbind call fails fast instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ageSelector = null;
        target.ageCounter = null;
        target.statusView = null;
        target.interestedInView = null;
        target.finishBtn = null;

        // Detaching the listener drops the button's reference back to the fragment.
        this.view7f090320.setOnClickListener(null);
        this.view7f090320 = null;
    }
}

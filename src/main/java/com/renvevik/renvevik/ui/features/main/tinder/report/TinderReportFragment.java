/*
 * Screen where the user types a reason for reporting a profile. The profile id travels in the
 * fragment arguments through setReportId. A tap on the next button checks the text, shows the
 * activity's progress bar and passes the id and text to the injected presenter. The presenter
 * later hides the bar and navigates through getRouter. setReportId must run before the screen is
 * used.
 */
package com.renvevik.renvevik.ui.features.main.tinder.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class TinderReportFragment extends DaggerFragment implements TinderReportMVP.View {

    @BindView(R.id.reportProfileFragEditText)
    EditText reportEditText;
    @Inject
    TinderReportMVP.Presenter presenter;

    @OnClick(R.id.reportProfileFragNextBtn)
    void onReportClick() {
        // Blank text never reaches the presenter. Only a short toast is shown and the progress bar
        // stays hidden.
        if(!UiUtils.isEmpty(reportEditText.getText().toString())) {
            getRouter().showProgressBar(true);
            onReportConfirm();
        } else {
            Toast.makeText(getContext(), "אנא מלאו את סיבת הדיווח", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kept in the arguments, so a screen the system makes again after a rotation reports the same
     * profile. Returns this so it can be chained after construction.
     */
    public TinderReportFragment setReportId(long reportId) {
        // A new Bundle replaces any earlier arguments, so only the last id set is kept.
        Bundle args = new Bundle();
        args.putLong("report_id", reportId);
        setArguments(args);
        return this;
    }

    public long getReportId() {
        // Needs setReportId to have run first; without it getArguments returns null.
        return getArguments().getLong("report_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tinder_report, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onReportConfirm() {
        presenter.report(getReportId(), reportEditText.getText().toString());
    }

    @Override
    public MainMVP.View getRouter() {
        // The host activity must implement MainMVP.View, or this cast throws ClassCastException.
        return (MainMVP.View) getActivity();
    }
}

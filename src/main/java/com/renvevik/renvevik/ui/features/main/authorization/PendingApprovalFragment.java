/*
 * Shows the waiting-for-approval screen and offers three actions: dialing a fixed phone number,
 * moving to the forum-entry screen, and opening a web page in WebViewActivity. Navigation goes
 * through the hosting activity, which getRouter casts to MainMVP.View. The fragment must therefore
 * be attached to an activity that implements that interface. ButterKnife binds the views in
 * onCreateView, and the click handlers and initUI rely on that binding.
 */
package com.renvevik.renvevik.ui.features.main.authorization;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class PendingApprovalFragment extends DaggerFragment implements PendingApprovalMVP.View {

    @Inject
    PendingApprovalMVP.Presenter presenter;

    @BindView(R.id.signUpCompleteActCallUs)
    TextView callUs;

    @BindView(R.id.signUpCompleteActCallUsPhone)
    TextView callUsPhone;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still has to place
     * the call. If no app on the device handles the intent, startActivity throws
     * ActivityNotFoundException, and a short toast is shown instead.
     */
    @OnClick(R.id.signUpCompleteActCallUsPhone)
    void openDialer() {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:0501234567"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(),
                        "אי אפשר לפתוח את החייגן כרגע",
                        Toast.LENGTH_SHORT).show();
            }
    }

    @OnClick(R.id.signUpCompleteActEnterForumBtn)
    void onEnterForumClick(){
        getRouter().loadEnterForumFragment();
    }

    /**
     * The link comes from the router, so the activity must already have it. WebViewActivity
     * receives the link under the "url" extra and a fixed title under "title".
     */
    @OnClick(R.id.signUpCompleteActExpressBtn)
    void onExpressClick(){
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("url", getRouter().getExpressLink());
        intent.putExtra("title", "EXPRESS");
        startActivity(intent);
    }



    /**
     * Binding has to happen before initUI, because initUI writes to the bound callUsPhone view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pending_approval, container, false);
        ButterKnife.bind(this, v);

        initUI();

        return v;
    }


    /**
     * Applies the semi-bold font span from UiUtils and then adds an underline over the same range,
     * 0 to the string's length, so the whole number is styled. For an empty string, both spans
     * cover nothing.
     */
    private void initUI(){
        String callUsPhoneNumberString = getResources().getString(R.string.pending_approval_frag_phone_number);

        SpannableString underlinedPhone = UiUtils.setCustomFontTypeSpan(getContext(), callUsPhoneNumberString, 0, callUsPhoneNumberString.length(), R.font.assistant_semi_bold);

        underlinedPhone.setSpan(new UnderlineSpan(), 0, callUsPhoneNumberString.length(), 0);
        callUsPhone.setText(underlinedPhone);

    }

    /**
     * The cast throws ClassCastException if the host activity doesn't implement MainMVP.View.
     * getActivity returns null while the fragment is detached, so this is only usable while
     * attached.
     */
    @Override
    public MainMVP.View getRouter() {
        return (MainMVP.View) getActivity();
    }
}

/*
 * Login screen. The login button sends the phone number to the presenter only if the terms
 * checkbox is checked, and otherwise shows a warning. Tapping the terms text opens a web view with
 * the link from the presenter. initUi styles the terms string with a custom font from character 21
 * to the end and underlines its last twelve characters. The progress bar and all later navigation
 * go through the host activity, which must implement WelcomeMVP.View.
 */
package com.renvevik.renvevik.ui.features.welcome.login;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.customviews.FloatingLabelEditTextView;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class LoginFragment extends DaggerFragment implements LoginMVP.View {

    /**
     * Set by LoginFragment_MembersInjector; it handles both the login request and the terms link.
     */
    @Inject
    LoginMVP.Presenter presenter;

    @BindView(R.id.loginFragPhoneInput)
    FloatingLabelEditTextView phoneInput;

    @BindView(R.id.loginFragLoginBtn)
    Button loginButton;

    @BindView(R.id.loginFragWarning)
    TextView warning;

    @BindView(R.id.loginFragCheckBox)
    CheckBox checkBox;

    @BindView(R.id.loginFragTOS)
    TextView agreeTOSLink;

    /**
     * default constructor
     */
    public LoginFragment() {
    }

    @OnClick(R.id.loginFragTOS)
    void onTOSClick() {
        // The link is read from the presenter on each click, so it reflects the value current at
        // that moment.
        WebViewActivity.startTermsOfServiceWindow(getContext(), presenter.getTermsOfUseLink());
    }

    @OnClick(R.id.loginFragLoginBtn)
    void onLoginBtnClick() {
        // When checked, any earlier warning is hidden and the progress bar is shown before the
        // asynchronous request. LoginPresenter hides the bar in both of its callbacks. When not
        // checked, no request is sent.
        if (checkBox.isChecked()) // if checkbox is checked, continue
        {
            warning.setVisibility(View.GONE);
            getRouter().showProgressBar();
            presenter.login(phoneInput.getText());
        } else { // if checkbox is NOT checked, prompt on UI
            warning.setVisibility(View.VISIBLE);
            warning.setText("עליכם להסכים לתנאי השימוש כדי להשתמש באפליקציה…");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must happen before initUi, which writes to agreeTOSLink.
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    private void initUi() {
        // For a 40-character string, the font span covers characters 21 to 40 and the underline
        // covers 28 to 40. The string needs at least 12 characters, or the underline start is
        // negative and setSpan throws.
        String originalText = getResources().getString(R.string.agree_with_tos_link_signin);
        SpannableString styledString =
                UiUtils.setCustomFontTypeSpan(getContext(), originalText, 21, originalText.length(),
                        R.font.assistant_semi_bold);
        styledString.setSpan(new UnderlineSpan(), originalText.length() - 12, originalText.length(), 0);
        agreeTOSLink.setText(styledString);
    }

    @Override
    public WelcomeMVP.View getRouter() {
        // Throws ClassCastException if the host activity does not implement WelcomeMVP.View;
        // LoginPresenter uses this for the progress bar and navigation.
        return (WelcomeMVP.View) getActivity();
    }
}

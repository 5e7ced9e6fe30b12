/*
 * Fragment for the SMS code step. The user types a four-digit code on a custom number pad, and
 * each digit is copied into its own box. The Next button hands the phone number and the joined
 * code to the injected presenter. The presenter answers through onVerificationDone, which moves
 * the hosting activity on to genre picking, or through onVerificationFailed, which clears the
 * boxes for another try. setPhoneNumber must be called before the view is created, because
 * onCreateView writes the number into the prompt text.
 */
package com.renvevik.renvevik.ui.features.welcome.verification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.NumPadView;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class VerificationFragment extends DaggerFragment implements VerIficiationMVP.View {

    @Inject
    VerIficiationMVP.Presenter presenter;

    @BindView(R.id.numpad)
    NumPadView numPadView;

    @BindView(R.id.smsVerifActNum1)
    TextView smsVerifActNum1;
    @BindView(R.id.smsVerifActNum2)
    TextView smsVerifActNum2;
    @BindView(R.id.smsVerifActNum3)
    TextView smsVerifActNum3;
    @BindView(R.id.smsVerifActNum4)
    TextView smsVerifActNum4;

    @BindView(R.id.smsVerifActNextBtn)
    Button smsVerifActNextBtn;

    /**
     * Held only in memory; it feeds the prompt text, the code check and the body of the help SMS.
     */
    private String phoneNum;

    @BindView(R.id.smsVerifActPhoneNum)
    TextView phoneNumberTextView;

    /**
     * next button on clicked and verification starts
     */
    @OnClick(R.id.smsVerifActNextBtn)
    void onNextBtnClick(){
        // Reads the four boxes rather than the pad's input field, so the code sent is whatever the
        // boxes show at that moment.
        presenter.onSmsValidate(phoneNum, getEnteredCode());
    }

    @OnClick({R.id.smsVerifActNum1, R.id.smsVerifActNum2, R.id.smsVerifActNum3,
            R.id.smsVerifActNum4, R.id.numpad})
    void openCustomKeyboard(){
        // Tapping any digit box, or the pad itself, switches the pad between shown and hidden.
        if(numPadView.getVisibility() == View.VISIBLE){
            numPadView.setVisibility(View.GONE);
        } else {
            numPadView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * sms fail click
     */
    @OnClick(R.id.verificationFragSMSFailed)
    public void onSmsFail() {
        presenter.sendFailedSms(getContext(),phoneNum);
    }

    public String getEnteredCode(){
        // Calling toString on the first box makes the rest a String concatenation. With boxes
        // holding 1, 2, 3 and 4 the result is 1234, and an empty box adds nothing.
        return smsVerifActNum1.getText().toString() + smsVerifActNum2.getText() +
                smsVerifActNum3.getText() + smsVerifActNum4.getText();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification, container, false);
        // Binding must happen before handleNumPad and before the prompt text is set, because both
        // use the bound views.
        ButterKnife.bind(this, view);
        handleNumPad();
        // If setPhoneNumber was not called first, Java string concatenation writes the word null
        // here.
        phoneNumberTextView.setText("יש להזין את הקוד שנשלח אליכם\nלטלפון " + phoneNum);
        return view;
    }


    private void handleNumPad() {

        // The pad's input field is the only source of the code, and each change redraws all four
        // boxes from it.
        numPadView.getInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String enteredText = numPadView.getInputEditText().getText().toString();
                // A fifth character stops the redraw, so the boxes keep the first four digits, and
                // the pad is hidden.
                if (enteredText.length() > 4) {
                    smsVerifActNextBtn.requestFocus();
                    numPadView.setVisibility(View.GONE);
                    return;
                }

                // Box n shows character n of the input, or is cleared if there is none. The newest
                // filled box is marked pressed and the one before it is unpressed. For input 12,
                // box 1 shows 1, box 2 shows 2 and is pressed, and boxes 3 and 4 are emptied.
                if (enteredText.length() >= 1) {
                    smsVerifActNum1.setText(enteredText.substring(0, 1));
                    smsVerifActNum1.setSelected(true);
                    smsVerifActNum1.setPressed(true);
                } else {
                    smsVerifActNum1.setText("");
                    smsVerifActNum1.requestFocus();
                    smsVerifActNum1.setSelected(false);
                    smsVerifActNum1.setPressed(false);
                }

                if (enteredText.length() >= 2) {
                    smsVerifActNum2.setText(enteredText.substring(1, 2));
                    smsVerifActNum2.setSelected(true);
                    smsVerifActNum1.setPressed(false);
                    smsVerifActNum2.setPressed(true);
                } else {
                    smsVerifActNum2.setText("");
                    smsVerifActNum1.requestFocus();
                    smsVerifActNum2.setSelected(false);
                    smsVerifActNum2.setPressed(false);
                }

                if (enteredText.length() >= 3) {
                    smsVerifActNum3.setText(enteredText.substring(2, 3));
                    smsVerifActNum3.setSelected(true);
                    smsVerifActNum2.setPressed(false);
                    smsVerifActNum3.setPressed(true);
                } else {
                    smsVerifActNum3.setText("");
                    smsVerifActNum2.requestFocus();
                    smsVerifActNum3.setSelected(false);
                    smsVerifActNum3.setPressed(false);
                }

                // A full code hides the pad and moves focus to Next, but the presenter is only
                // called when that button is clicked.
                if (enteredText.length() >= 4) {
                    smsVerifActNum4.setText(enteredText.substring(3, 4));
                    smsVerifActNum4.setSelected(true);
                    smsVerifActNextBtn.requestFocus();
                    numPadView.setVisibility(View.GONE);
                    smsVerifActNum3.setPressed(false);
                    smsVerifActNum4.setPressed(true);
                } else {
                    smsVerifActNum4.setText("");
                    smsVerifActNum3.requestFocus();
                    smsVerifActNum4.setSelected(false);
                    smsVerifActNum4.setPressed(false);
                }

                if (enteredText.length() == 4) {
                    verifyCode(null);
                }
            }
        });
    }

    private void verifyCode(View view) {
        String enteredNum = numPadView.getInputEditText().getText().toString();
        // The warning toast appears only for a code shorter than four characters.
        if (enteredNum.length() < 4) {
            Toast.makeText(getContext(), "Please check your number", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onVerificationDone() {
        // getRouter returns null once the fragment has no activity, and navigation is skipped in
        // that case.
        if (getRouter() == null) {
            return;
        }
        getRouter().loadGenrePickerFragment();
    }

    @Override
    public void onVerificationFailed() {
        Toast.makeText(getContext(),"הקוד אינו תואם, נסו שוב",Toast.LENGTH_SHORT).show();
        // Clearing the input also runs the text watcher with empty text, so the boxes and the
        // pressed and selected states start again from nothing.
        numPadView.getInputEditText().setText("");
        numPadView.setVisibility(View.VISIBLE);
        smsVerifActNum1.setText("");
        smsVerifActNum2.setText("");
        smsVerifActNum3.setText("");
        smsVerifActNum4.setText("");
        smsVerifActNum1.requestFocus();
        smsVerifActNum1.setSelected(false);
        smsVerifActNum2.setSelected(false);
        smsVerifActNum3.setSelected(false);
        smsVerifActNum4.setSelected(false);
        smsVerifActNum1.setPressed(false);
        smsVerifActNum2.setPressed(false);
        smsVerifActNum3.setPressed(false);
        smsVerifActNum4.setPressed(false);

    }

    @Override
    public WelcomeMVP.View getRouter() {
        // The hosting activity must implement WelcomeMVP.View, or this cast throws
        // ClassCastException.
        return (WelcomeMVP.View) getActivity();
    }

    @Override
    public void sendSms() {
        Intent sendSMS = new Intent();
        sendSMS.setAction(Intent.ACTION_SENDTO);
        sendSMS.setData(Uri.parse("smsto:0500000000"));
        sendSMS.putExtra("sms_body", "לא קיבלתי קוד לטלפון בהרשמה לאפליקציה, המספר שלי הוא: " + phoneNum);
        // Starts an SMS app only if one can take the intent. Without this check, startActivity
        // would throw ActivityNotFoundException on a device that has none.
        if (sendSMS.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(sendSMS);
        }
    }

    /**
     * Returns this so the call can be chained where the fragment is created.
     */
    public DaggerFragment setPhoneNumber(String phoneNum) {
        this.phoneNum=phoneNum;
        return this;
    }
}

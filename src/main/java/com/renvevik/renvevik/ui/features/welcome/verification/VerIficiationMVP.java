/*
 * Contract between the SMS verification screen and its presenter. The presenter checks a phone
 * number and code and reports back through the view, which also handles navigation and sending the
 * fallback SMS.
 */
package com.renvevik.renvevik.ui.features.welcome.verification;

import android.content.Context;

import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

public interface VerIficiationMVP {

    interface View{
        WelcomeMVP.View getRouter();
        void onVerificationDone();
        void onVerificationFailed();

        void sendSms();
    }

    interface Presenter{
        void onSmsValidate(String phoneNum, String code);

        void sendFailedSms(Context context, String phoneNum);
    }
}

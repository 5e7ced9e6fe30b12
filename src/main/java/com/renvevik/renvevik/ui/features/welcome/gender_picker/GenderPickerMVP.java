/*
 * Gender step contract: the View exposes its host router and a done hook; Presenter declares
 * nothing.
 */
package com.renvevik.renvevik.ui.features.welcome.gender_picker;

import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;

public interface GenderPickerMVP {

    interface View{
        WelcomeMVP.View getRouter();
        void onDone();
    }

    interface Presenter{
    }
}

package com.renvevik.renvevik.ui.features.main.tinder.tutorial;

import com.renvevik.renvevik.ui.features.main.MainMVP;

/**
 * Contract of the finder's first-visit tutorial. The presenter has no view of its own; the
 * fragment asks it for what it shows.
 */
public interface TinderTutorialMVP {

    interface View {
        MainMVP.View getRouter();
    }

    interface Presenter {
        /**
         * The signed-in user's first name, or "" when it is unknown.
         */
        String getUserFirstName();
    }
}

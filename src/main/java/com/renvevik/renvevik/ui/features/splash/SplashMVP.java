/*
 * Declares how the splash presenter, after loading startup data, reports one outcome to the view:
 * approved, pending, details to fix, new user, or outdated app version.
 */
package com.renvevik.renvevik.ui.features.splash;

import android.content.Context;

public interface SplashMVP {

    interface View {
        void onUserApproved();
        void onUserPending();
        void onUserDetailsFix();
        void onNewUser();
        void showUpdateDialog();
    }

    interface Presenter {
        void loadMetaData(Context context);
    }
}

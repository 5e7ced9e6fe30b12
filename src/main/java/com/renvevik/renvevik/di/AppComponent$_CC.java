/*
 * Forwards a generic inject(Object) to AppComponent's DaggerApplication overload; any other
 * argument type throws ClassCastException.
 */
package com.renvevik.renvevik.di;

import dagger.android.DaggerApplication;

public final class AppComponent$_CC {

    public static void $default$inject(AppComponent appComponent, Object object) {
        appComponent.inject((DaggerApplication) object);
    }
}

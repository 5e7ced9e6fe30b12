/*
 * Holds the gender picker view and the server API passed in by injection, and adds no behavior of
 * its own.
 */
package com.renvevik.renvevik.ui.features.welcome.gender_picker;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import javax.inject.Inject;

public class GenderPickerPresenter implements GenderPickerMVP.Presenter {

    private final GenderPickerMVP.View view;
    private final ServerAPI api;

    @Inject
    public GenderPickerPresenter(GenderPickerMVP.View view, ServerAPI api) {
        this.view = view;
        this.api = api;
    }
}

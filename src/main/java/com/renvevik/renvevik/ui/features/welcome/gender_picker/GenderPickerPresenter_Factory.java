/*
 * Builds a GenderPickerPresenter for Dagger from a view provider and an API provider, creating a
 * new presenter on every get. create stores the providers without resolving them, and
 * newGenderPickerPresenter takes values that are already resolved.
 */
package com.renvevik.renvevik.ui.features.welcome.gender_picker;

import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderPickerPresenter_Factory implements Factory<GenderPickerPresenter> {
  private final Provider<GenderPickerMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  public GenderPickerPresenter_Factory(Provider<GenderPickerMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GenderPickerPresenter get() {
    // Both providers are asked on every call, in constructor order: view first, then API.
    return new GenderPickerPresenter(viewProvider.get(), apiProvider.get());
  }

  public static GenderPickerPresenter_Factory create(Provider<GenderPickerMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider) {
    return new GenderPickerPresenter_Factory(viewProvider, apiProvider);
  }

  public static GenderPickerPresenter newGenderPickerPresenter(GenderPickerMVP.View view,
      ServerAPI api) {
    return new GenderPickerPresenter(view, api);
  }
}

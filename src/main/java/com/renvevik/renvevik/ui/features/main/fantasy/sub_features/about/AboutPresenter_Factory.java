/*
 * Creates AboutPresenter instances for the injector. get asks each of the three providers for a
 * value on every call, so each call builds a new presenter. create wraps providers into a factory.
 * newAboutPresenter builds a presenter directly from values that are already resolved.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  /**
   * The view provider supplies the AboutMVP.View that the presenter calls back, in the same order
   * the presenter's constructor expects.
   */
  private final Provider<AboutMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public AboutPresenter_Factory(
      Provider<AboutMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public AboutPresenter get() {
    // The constructor arguments follow the constructor's order (view, api, metaDataManager). A
    // provider that fails makes get fail before any presenter exists.
    return new AboutPresenter(viewProvider.get(), apiProvider.get(), metaDataManagerProvider.get());
  }

  public static AboutPresenter_Factory create(Provider<AboutMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider, Provider<MetaDataManager> metaDataManagerProvider) {
    return new AboutPresenter_Factory(viewProvider, apiProvider, metaDataManagerProvider);
  }

  public static AboutPresenter newAboutPresenter(AboutMVP.View view, ServerAPI api,
      MetaDataManager metaDataManager) {
    return new AboutPresenter(view, api, metaDataManager);
  }
}

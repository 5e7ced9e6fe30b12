/*
 * Builds FantasyPresenter instances for Dagger. get creates a new presenter on each call from the
 * current values of three providers. create wraps those providers in a factory, and
 * newFantasyPresenter builds one directly from ready values.
 */
package com.renvevik.renvevik.ui.features.main.fantasy;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FantasyPresenter_Factory implements Factory<FantasyPresenter> {
  private final Provider<FantasyMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public FantasyPresenter_Factory(
      Provider<FantasyMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public FantasyPresenter get() {
    // Nothing is cached here: each call asks every provider once, in constructor argument order,
    // and returns a new presenter.
    return new FantasyPresenter(viewProvider.get(), apiProvider.get(), metaDataManagerProvider.get());
  }

  public static FantasyPresenter_Factory create(
      Provider<FantasyMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new FantasyPresenter_Factory(viewProvider, apiProvider, metaDataManagerProvider);
  }

  public static FantasyPresenter newFantasyPresenter(FantasyMVP.View view, ServerAPI api,
      MetaDataManager metaDataManager) {
    return new FantasyPresenter(view, api, metaDataManager);
  }
}

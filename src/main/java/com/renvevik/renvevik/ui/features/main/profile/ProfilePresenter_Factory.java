/*
 * Builds ProfilePresenter instances from five providers, one for each constructor argument. get
 * calls every provider and constructs a new presenter on each call, so nothing is cached here.
 * create wraps the providers, and newProfilePresenter builds a presenter from ready values without
 * providers.
 */
package com.renvevik.renvevik.ui.features.main.profile;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network_eventer.interfaces.EventerServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * This provider, like the others, is read only inside get, so nothing is resolved when the
   * factory is built.
   */
  private final Provider<ServerAPI> apiProvider;

  private final Provider<EventerServerAPI> eventerApiProvider;

  /**
   * Supplies the view that the presenter answers through loadEventerUrl.
   */
  private final Provider<ProfileMVP.View> viewProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public ProfilePresenter_Factory(Provider<ServerAPI> apiProvider,
      Provider<EventerServerAPI> eventerApiProvider, Provider<ProfileMVP.View> viewProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.apiProvider = apiProvider;
    this.eventerApiProvider = eventerApiProvider;
    this.viewProvider = viewProvider;
    this.userManagerProvider = userManagerProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The argument order must match the ProfilePresenter constructor: api, eventerApi, view,
    // userManager, metaDataManager.
    return new ProfilePresenter(apiProvider.get(), eventerApiProvider.get(), viewProvider.get(), userManagerProvider.get(), metaDataManagerProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<ServerAPI> apiProvider,
      Provider<EventerServerAPI> eventerApiProvider, Provider<ProfileMVP.View> viewProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new ProfilePresenter_Factory(apiProvider, eventerApiProvider, viewProvider, userManagerProvider, metaDataManagerProvider);
  }

  public static ProfilePresenter newProfilePresenter(ServerAPI api, EventerServerAPI eventerApi,
      ProfileMVP.View view, UserManager userManager, MetaDataManager metaDataManager) {
    return new ProfilePresenter(api, eventerApi, view, userManager, metaDataManager);
  }
}

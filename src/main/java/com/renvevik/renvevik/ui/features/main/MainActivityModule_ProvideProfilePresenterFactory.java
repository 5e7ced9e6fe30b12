/*
 * Builds the profile presenter from five inputs, each held as a provider: a ServerAPI, an
 * EventerServerAPI, the profile view, the user manager and the metadata manager. get() resolves
 * all five and passes them to the static proxy. The proxy calls the module's
 * provideProfilePresenter and refuses a null result. Nothing is resolved when the factory is
 * constructed or created, so every provider call happens inside get().
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network_eventer.interfaces.EventerServerAPI;
import com.renvevik.renvevik.ui.features.main.profile.ProfileMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideProfilePresenterFactory
    implements Factory<ProfileMVP.Presenter> {
  private final MainActivityModule module;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<EventerServerAPI> eventerApiProvider;

  private final Provider<ProfileMVP.View> viewProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public MainActivityModule_ProvideProfilePresenterFactory(
      MainActivityModule module,
      Provider<ServerAPI> apiProvider,
      Provider<EventerServerAPI> eventerApiProvider,
      Provider<ProfileMVP.View> viewProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.eventerApiProvider = eventerApiProvider;
    this.viewProvider = viewProvider;
    this.userManagerProvider = userManagerProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public ProfileMVP.Presenter get() {
    // Arguments are evaluated left to right, so the providers are asked in the order API, eventer
    // API, view, user manager, metadata manager. If one throws, the later ones are not asked and
    // the module method is not called.
    return proxyProvideProfilePresenter(
        module,
        apiProvider.get(),
        eventerApiProvider.get(),
        viewProvider.get(),
        userManagerProvider.get(),
        metaDataManagerProvider.get());
  }

  public static MainActivityModule_ProvideProfilePresenterFactory create(
      MainActivityModule module,
      Provider<ServerAPI> apiProvider,
      Provider<EventerServerAPI> eventerApiProvider,
      Provider<ProfileMVP.View> viewProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new MainActivityModule_ProvideProfilePresenterFactory(
        module,
        apiProvider,
        eventerApiProvider,
        viewProvider,
        userManagerProvider,
        metaDataManagerProvider);
  }

  public static ProfileMVP.Presenter proxyProvideProfilePresenter(
      MainActivityModule instance,
      ServerAPI api,
      EventerServerAPI eventerApi,
      ProfileMVP.View view,
      UserManager userManager,
      MetaDataManager metaDataManager) {
    // Here the two APIs come before the view, matching provideProfilePresenter's parameters. A
    // null return is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideProfilePresenter(api, eventerApi, view, userManager, metaDataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

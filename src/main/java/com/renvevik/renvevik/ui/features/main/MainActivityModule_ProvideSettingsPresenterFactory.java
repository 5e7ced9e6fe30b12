/*
 * Builds the settings presenter from five inputs, each held as a provider: a settings view, a
 * ServerAPI, a user manager, Android SharedPreferences and a metadata manager. get() resolves them
 * and passes them to the static proxy. The proxy calls the module's provideSettingsPresenter and
 * rejects a null result. The constructor and create() only store the providers, so all resolution
 * happens inside get().
 */
package com.renvevik.renvevik.ui.features.main;

import android.content.SharedPreferences;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSettingsPresenterFactory
    implements Factory<SettingsMVP.Presenter> {
  private final MainActivityModule module;

  private final Provider<SettingsMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Android's key-value preference store. Which preference file it reads is decided by whatever
   * binds this provider.
   */
  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public MainActivityModule_ProvideSettingsPresenterFactory(
      MainActivityModule module,
      Provider<SettingsMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public SettingsMVP.Presenter get() {
    // The providers are asked left to right, view first and metadata manager last. An exception
    // from any of them stops the call before the module method runs.
    return proxyProvideSettingsPresenter(
        module,
        viewProvider.get(),
        apiProvider.get(),
        userManagerProvider.get(),
        sharedPrefsProvider.get(),
        metaDataManagerProvider.get());
  }

  public static MainActivityModule_ProvideSettingsPresenterFactory create(
      MainActivityModule module,
      Provider<SettingsMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new MainActivityModule_ProvideSettingsPresenterFactory(
        module,
        viewProvider,
        apiProvider,
        userManagerProvider,
        sharedPrefsProvider,
        metaDataManagerProvider);
  }

  public static SettingsMVP.Presenter proxyProvideSettingsPresenter(
      MainActivityModule instance,
      SettingsMVP.View view,
      ServerAPI api,
      UserManager userManager,
      SharedPreferences sharedPrefs,
      MetaDataManager metaDataManager) {
    // A null return from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSettingsPresenter(view, api, userManager, sharedPrefs, metaDataManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

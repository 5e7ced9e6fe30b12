/*
 * Builds SettingsPresenter for Dagger from five providers, one for each constructor argument. get
 * asks every provider for a value on each call, so each call creates a new presenter that gets
 * whatever instances the providers return. create only wraps the providers. newSettingsPresenter
 * builds a presenter from values the caller already holds.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.settings;

import android.content.SharedPreferences;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsMVP.View> viewProvider;

  private final Provider<ServerAPI> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<MetaDataManager> metaDataManagerProvider;

  public SettingsPresenter_Factory(
      Provider<SettingsMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    this.viewProvider = viewProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.metaDataManagerProvider = metaDataManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The arguments follow the constructor's parameter order: view, api, user manager, shared
    // preferences, metadata manager.
    return new SettingsPresenter(
        viewProvider.get(),
        apiProvider.get(),
        userManagerProvider.get(),
        sharedPrefsProvider.get(),
        metaDataManagerProvider.get());
  }

  /**
   * Only stores the providers. None of them is called until get runs.
   */
  public static SettingsPresenter_Factory create(
      Provider<SettingsMVP.View> viewProvider,
      Provider<ServerAPI> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<MetaDataManager> metaDataManagerProvider) {
    return new SettingsPresenter_Factory(viewProvider, apiProvider, userManagerProvider, sharedPrefsProvider, metaDataManagerProvider);
  }

  /**
   * Skips the providers completely and passes the given values straight to the constructor.
   */
  public static SettingsPresenter newSettingsPresenter(SettingsMVP.View view,
      ServerAPI api, UserManager userManager, SharedPreferences sharedPrefs,
      MetaDataManager dataManager) {
    return new SettingsPresenter(view, api, userManager, sharedPrefs, dataManager);
  }
}

/*
 * Supplies the settings view contract by passing a settings fragment from its provider to the
 * module's provideSettingsView and returning the non-null result.
 */
package com.renvevik.renvevik.ui.features.main;

import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSettingsViewFactory
    implements Factory<SettingsMVP.View> {
  private final MainActivityModule module;

  private final Provider<SettingsFragment> settingsFragmentProvider;

  public MainActivityModule_ProvideSettingsViewFactory(
      MainActivityModule module, Provider<SettingsFragment> settingsFragmentProvider) {
    this.module = module;
    this.settingsFragmentProvider = settingsFragmentProvider;
  }

  @Override
  public SettingsMVP.View get() {
    // The fragment provider is asked on every call, and this factory caches nothing.
    return proxyProvideSettingsView(module, settingsFragmentProvider.get());
  }

  public static MainActivityModule_ProvideSettingsViewFactory create(
      MainActivityModule module, Provider<SettingsFragment> settingsFragmentProvider) {
    // Creates a new factory each time, storing the module and provider without invoking them.
    return new MainActivityModule_ProvideSettingsViewFactory(module, settingsFragmentProvider);
  }

  public static SettingsMVP.View proxyProvideSettingsView(
      MainActivityModule instance, SettingsFragment settingsFragment) {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSettingsView(settingsFragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

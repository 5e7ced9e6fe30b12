/*
 * Fills the injectable fields of a WelcomeActivity. It first sets the two fragment injectors that
 * the DaggerAppCompatActivity base class holds, then the activity's own permissionManager and
 * presenter fields. Each value is taken from its provider at the moment injectMembers runs, so
 * every call resolves the providers again. The static inject methods write the fields directly,
 * without reflection. This lets other code set a single field on an existing instance.
 */
package com.renvevik.renvevik.ui.features.welcome;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.managers.PermissionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<WelcomeMVP.Presenter> presenterProvider;

  public WelcomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<WelcomeMVP.Presenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<WelcomeMVP.Presenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, permissionManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Base-class fields are set before the activity's own fields, so the fragment injectors are
    // already in place when its own fields are assigned.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The permission manager is assigned before the presenter. Resolving presenterProvider may
    // build a new presenter, which can pull in its own PermissionManager.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPermissionManager(
      WelcomeActivity instance, PermissionManager permissionManager) {
    // This is a direct field write, so WelcomeActivity.permissionManager must stay visible to this
    // package. Making it private would stop this class from compiling.
    instance.permissionManager = permissionManager;
  }

  public static void injectPresenter(WelcomeActivity instance, WelcomeMVP.Presenter presenter) {
    // This is a plain assignment that replaces any presenter already set on the instance.
    instance.presenter = presenter;
  }
}

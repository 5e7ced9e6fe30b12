/*
 * Fills an activity's fields in one call: injectMembers takes one value from each of the three
 * providers and writes them into the instance. The static helper lets other code set only the
 * presenter without building an injector. It can assign the field directly because that field is
 * reachable from this package.
 */
package com.renvevik.renvevik.ui.features.notifications;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a NotificationsActivity: first the two fragment injectors inherited
 * from DaggerAppCompatActivity, then the presenter.
 */
public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<NotificationsMVP.Presenter> presenterProvider;

  public NotificationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<NotificationsMVP.Presenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<NotificationsMVP.Presenter> presenterProvider) {
    return new NotificationsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // The two fragment injectors are set through the base class's helper because those fields
    // belong to DaggerAppCompatActivity, and they are set before the presenter.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // Each call asks the presenter provider again, so injecting the same activity twice replaces
    // its presenter with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotificationsActivity instance, NotificationsMVP.Presenter presenter) {
    // This is a plain field write with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}

/*
 * Fills in a StoriesActivity's injected fields from three providers: the support and framework
 * fragment injectors that DaggerAppCompatActivity keeps, and the stories presenter. injectMembers
 * takes a fresh value from each provider on every call and sets them in that order. The static
 * injectPresenter lets the presenter alone be set on an existing instance.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class StoriesActivity_MembersInjector implements MembersInjector<StoriesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Framework fragments are android.app.Fragment, unlike the androidx Fragment of the provider
   * above, so each kind gets its own injector.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<StoriesMVP.Presenter> presenterProvider;

  public StoriesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StoriesMVP.Presenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoriesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<StoriesMVP.Presenter> presenterProvider) {
    return new StoriesActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StoriesActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StoriesActivity instance, StoriesMVP.Presenter presenter) {
    // This writes the activity's field from another class, so presenter must not be private.
    instance.presenter = presenter;
  }
}

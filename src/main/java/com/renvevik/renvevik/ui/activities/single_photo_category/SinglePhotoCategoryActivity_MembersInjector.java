/*
 * Fills the Dagger-managed members of a SinglePhotoCategoryActivity. It holds providers for the
 * support-library and framework fragment injectors. On injectMembers it takes one instance from
 * each provider and passes it to the DaggerAppCompatActivity setters. The activity declares no
 * injected fields of its own, so these two inherited members are all that gets set. create is a
 * static factory that does the same as the constructor.
 */
package com.renvevik.renvevik.ui.activities.single_photo_category;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SinglePhotoCategoryActivity_MembersInjector implements MembersInjector<SinglePhotoCategoryActivity> {
  /**
   * Providers are kept rather than their values. get is called on each injectMembers, so each
   * injected activity receives whatever the provider yields at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  public SinglePhotoCategoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<SinglePhotoCategoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider) {
    return new SinglePhotoCategoryActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SinglePhotoCategoryActivity instance) {
    // Both setters belong to the base activity's injector helper. This class only chooses which
    // provider feeds each one.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
  }
}

/*
 * Fills the injectable fields of a LoginFragment: first the child fragment injector needed by
 * DaggerFragment, then the presenter field. Each injectMembers call takes a value from each
 * provider again. create builds the injector, and injectPresenter sets only the presenter.
 */
package com.renvevik.renvevik.ui.features.welcome.login;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<LoginMVP.Presenter> presenterProvider;

  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginMVP.Presenter> presenterProvider) {
    return new LoginFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The base class field is filled first, then the fragment's own presenter.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginFragment instance, LoginMVP.Presenter presenter) {
    // Works because presenter is package-private and this class is in the same package.
    instance.presenter = presenter;
  }
}

/*
 * Fills SignupFragment's injected fields from Dagger providers. injectMembers first sets the child
 * fragment injector through DaggerFragment's own injector, then the presenter, then the permission
 * manager, calling each provider's get once per injection. The static inject methods assign the
 * fields directly, which needs those fields to be non-private and in this package.
 */
package com.renvevik.renvevik.ui.features.welcome.signup;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.managers.PermissionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SignupMVP.Presenter> presenterProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public SignupFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SignupMVP.Presenter> presenterProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SignupMVP.Presenter> presenterProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new SignupFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider, permissionManagerProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // The base class's field is injected before the fragment's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPresenter(SignupFragment instance, SignupMVP.Presenter presenter) {
    // Writes the field directly, so SignupFragment.presenter must stay visible within the package.
    instance.presenter = presenter;
  }

  public static void injectPermissionManager(SignupFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}

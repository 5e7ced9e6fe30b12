/*
 * Fills the injected fields of a ProfileFragment from three providers: the child-fragment injector
 * that DaggerFragment needs, the PermissionManager and the profile presenter. Each injectMembers
 * call calls get once on every provider. Whether instances are shared therefore depends on the
 * scopes of those providers.
 */
package com.renvevik.renvevik.ui.features.main.profile;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.managers.PermissionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<ProfileMVP.Presenter> presenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ProfileMVP.Presenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<ProfileMVP.Presenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(childFragmentInjectorProvider, permissionManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Sets the base DaggerFragment field first, then the fragment's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so ProfileFragment's injected fields must not be private and this
   * class must sit in the same package.
   */
  public static void injectPermissionManager(ProfileFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  /**
   * Static so the presenter can be set on a fragment without building the injector.
   */
  public static void injectPresenter(ProfileFragment instance, ProfileMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}

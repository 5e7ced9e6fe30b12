/*
 * Fills a ProfilePicturesFragment's injected fields from three providers. injectMembers first sets
 * the child-fragment injector through DaggerFragment's own helper, then the presenter, then the
 * permission manager. Each call asks every provider for a value, so the provider's scoping decides
 * whether a fragment gets a shared presenter or a new one. The static inject methods write the
 * fields directly. For that reason the fragment's presenter and permissionManager fields must stay
 * visible within the package and cannot be private.
 */
package com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.managers.PermissionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfilePicturesFragment_MembersInjector implements MembersInjector<ProfilePicturesFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ProfilePicturesMVP.Presenter> presenterProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public ProfilePicturesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ProfilePicturesMVP.Presenter> presenterProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<ProfilePicturesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ProfilePicturesMVP.Presenter> presenterProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    // Does nothing more than the constructor; the static form lets callers build the injector from
    // providers alone.
    return new ProfilePicturesFragment_MembersInjector(childFragmentInjectorProvider, presenterProvider, permissionManagerProvider);
  }

  @Override
  public void injectMembers(ProfilePicturesFragment instance) {
    // The superclass's injector is set before this class's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPresenter(ProfilePicturesFragment instance,
      ProfilePicturesMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionManager(ProfilePicturesFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}

/*
 * Fills MainActivity's injected fields from five providers held since construction. injectMembers
 * hands the two fragment injectors to the DaggerAppCompatActivity base-class injector, then sets
 * the presenter, permission manager and in-app notification manager through this class's public
 * static helpers, which write the activity's fields directly. Each provider's get is called on
 * every injectMembers call, so whether the activity receives a shared or a fresh instance depends
 * on how that provider is bound.
 */
package com.renvevik.renvevik.ui.features.main;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.managers.InAppNotificationManager;
import com.renvevik.renvevik.managers.PermissionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  /**
   * Supplies the androidx fragment injector; the next field supplies the one for platform
   * android.app fragments, and the two differ only in their generic type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<MainMVP.Presenter> mainPresenterProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  /**
   * Yields InAppNotificationManager instances, which injectTopSheetManager writes into the
   * activity's topSheetManager field.
   */
  private final Provider<InAppNotificationManager> topSheetManagerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MainMVP.Presenter> mainPresenterProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<InAppNotificationManager> topSheetManagerProvider) {
    this.supportFragmentInjectorProvider =supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider =frameworkFragmentInjectorProvider;
    this.mainPresenterProvider =mainPresenterProvider;
    this.permissionManagerProvider =permissionManagerProvider;
    this.topSheetManagerProvider =topSheetManagerProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and adds no checks, so a null
   * provider fails only later, when injectMembers calls get on it.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MainMVP.Presenter> mainPresenterProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<InAppNotificationManager> topSheetManagerProvider) {
    return new MainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mainPresenterProvider, permissionManagerProvider, topSheetManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Base-class fields are set through that class's own injector helpers, not by writing them
    // here.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectTopSheetManager(instance, topSheetManagerProvider.get());
  }

  /**
   * Public and static, so a caller can set this one field without building an injector or a
   * provider.
   */
  public static void injectMainPresenter(MainActivity instance, MainMVP.Presenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  public static void injectPermissionManager(MainActivity instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectTopSheetManager(MainActivity instance,
      InAppNotificationManager topSheetManager) {
    instance.topSheetManager = topSheetManager;
  }
}

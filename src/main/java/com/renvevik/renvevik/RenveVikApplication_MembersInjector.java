/*
 * Fills in the injector fields of a RenveVikApplication instance from five providers held since
 * construction. injectMembers resolves each provider with get() and passes the result to the
 * DaggerApplication setters. It then marks the instance as injected and finally stores the
 * activity injector a second time, into the application's own dispatchingAndroidInjector field.
 * The activity provider therefore feeds two fields, and whether both receive the same object
 * depends on how that provider is scoped.
 */
package com.renvevik.renvevik;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RenveVikApplication_MembersInjector implements MembersInjector<RenveVikApplication> {
  /**
   * Resolved twice per injectMembers call: once for the base activity injector and once for
   * dispatchingAndroidInjector.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorAndDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  public RenveVikApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorAndDispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider, Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider) {
    this.activityInjectorAndDispatchingAndroidInjectorProvider = activityInjectorAndDispatchingAndroidInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
  }

  /**
   * Static factory; no provider is resolved here, so each later injectMembers call draws fresh
   * values from get().
   */
  public static MembersInjector<RenveVikApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorAndDispatchingAndroidInjectorProvider, Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider, Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider) {
    return new RenveVikApplication_MembersInjector(activityInjectorAndDispatchingAndroidInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider);
  }

  @Override
  public void injectMembers(RenveVikApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorAndDispatchingAndroidInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // Runs after all five injectors are assigned, so the instance is flagged as injected only once
    // those fields are filled.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // A second get() on the same provider, this time for a field declared on RenveVikApplication
    // itself rather than its base class.
    injectDispatchingAndroidInjector(instance, activityInjectorAndDispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(RenveVikApplication instance,
      DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
    // Direct field write, so the field must stay non-private in RenveVikApplication, which shares
    // this package; making it private would break this line.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

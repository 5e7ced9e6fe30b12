/*
 * Dagger members injector for MyFirebaseMessagingService. It holds one provider per injected
 * field, and on injectMembers it asks each provider for a value and writes it straight into the
 * service. The static inject methods assign the fields directly, so this class must stay in the
 * service's package and those fields must not become private.
 */
package com.renvevik.renvevik.fcm;

import com.renvevik.renvevik.managers.PushNotificationManager;
import com.renvevik.renvevik.managers.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService>{
  private final Provider<UserManager> userManagerProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<UserManager> userManagerProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(
        userManagerProvider, pushNotificationManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The providers are queried on every call, so whether the service gets a shared or a fresh
    // manager depends on each provider's own scope.
    injectUserManager(instance, userManagerProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
  }

  public static void injectUserManager(
      MyFirebaseMessagingService instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPushNotificationManager(
      MyFirebaseMessagingService instance,
      PushNotificationManager pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }
}

/*
 * Builds the app's object graph and gives each activity, fragment and the messaging service its
 * fields through per-object subcomponents. The top-level component holds app-wide providers, most
 * of them memoized through DoubleCheck. It also holds a map from each injectable class to a
 * provider of a fresh subcomponent builder. A dispatching injector looks up an object's class in
 * that map, seeds a new builder with the object and builds a subcomponent. That subcomponent's
 * inject method then writes the object's fields, usually a presenter made from a view wrapping the
 * object plus the shared managers and server API. Construction goes through the static builder,
 * which needs an Application before build().
 */
package com.renvevik.renvevik.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;

import com.renvevik.renvevik.RenveVikApplication;
import com.renvevik.renvevik.RenveVikApplication_MembersInjector;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService_MembersInjector;
import com.renvevik.renvevik.managers.InAppNotificationManager;
import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.PushNotificationManager;
import com.renvevik.renvevik.managers.ToolTipManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network_eventer.interfaces.EventerServerAPI;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity_MembersInjector;
import com.renvevik.renvevik.ui.activities.single_photo_category.SinglePhotoCategoryActivity;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideAboutPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideAboutViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideAuthorizationPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideEnterRenveVikPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideEnterRenveVikViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideFantasyPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideFantasyViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideMainPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideMainViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideMatchingPrefsPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideMatchingPrefsViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideMyChatsPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideMyChatsViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvidePhotosGridPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvidePhotosGridViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvidePhotosPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvidePhotosViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideProfilePicturesPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideProfilePicturesViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideProfilePresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideProfileViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideSettingsPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideSettingsViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideSingleMessagePresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideSingleMessageViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideStoriesPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideStoriesViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTicketsPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTicketsViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTinderFinderPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTinderFinderViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTinderMatchesPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTinderMatchesViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTinderReportPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTinderReportViewFactory;
import com.renvevik.renvevik.ui.features.main.MainActivityModule_ProvideTinderTutorialPresenterFactory;
import com.renvevik.renvevik.ui.features.main.MainActivity_MembersInjector;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsMVP;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatMVP;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity_MembersInjector;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsMVP;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.profile.ProfileMVP;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsMVP;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesMVP;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsMVP;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderMVP;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderSoonFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesMVP;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportMVP;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialMVP;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivity;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivityModule;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivityModule_ProvideNotificationsPresenterFactory;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivityModule_ProvideNotificationsViewFactory;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivity_MembersInjector;
import com.renvevik.renvevik.ui.features.notifications.NotificationsMVP;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.splash.SplashActivityModule;
import com.renvevik.renvevik.ui.features.splash.SplashActivityModule_ProvideSplashPresenterFactory;
import com.renvevik.renvevik.ui.features.splash.SplashActivityModule_ProvideSplashViewFactory;
import com.renvevik.renvevik.ui.features.splash.SplashActivity_MembersInjector;
import com.renvevik.renvevik.ui.features.splash.SplashMVP;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideGenderPickerPresenterFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideGenderPickerViewFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideGenrePickerViewFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideGenrePresenterFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideLoginPresenterFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideLoginViewFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideOnboardingPresenterFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideOnboardingViewFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideSignupPresenterFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideSignupViewFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideVerificationPresenterFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideVerificationViewFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideWelcomePresenterFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule_ProvideWelcomeViewFactory;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity_MembersInjector;
import com.renvevik.renvevik.ui.features.welcome.WelcomeMVP;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerMVP;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerMVP;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.welcome.login.LoginMVP;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingMVP;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment_MembersInjector;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupMVP;
import com.renvevik.renvevik.ui.features.welcome.verification.VerIficiationMVP;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The constructor is private, so callers get an instance only from builder(). The subcomponent
 * classes below are non-static inner classes so they can reach this instance's memoized providers
 * through DaggerAppComponent.this. As a result, every UserManager, MetaDataManager,
 * PermissionManager, ToolTipManager and SharedPreferences they hand out is the single app-wide
 * object, not a per-screen copy.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Module passed to every app-level factory and to the proxy calls in getServerAPI,
   * getEventerServerAPI and getContext. The static Builder has no setter for it, so it is always
   * the fresh AppModule created in Builder.build().
   */
  private final AppModule appModule;

  /**
   * Kept for getContext(), which passes this same Application to the module on each call. The
   * provider graph reads the application through applicationProvider instead.
   */
  private final Application application;

  /**
   * Each builder-provider field from here through the messaging-service one backs one entry of the
   * class-to-factory map. get() on any of them returns a new, unseeded builder, so two injections
   * of the same class never share a builder or a seed instance. All of them are assigned in
   * initialize() before any map is built from them.
   */
  private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder>
      welcomeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSignupFragment.SignupFragmentSubcomponent.Builder>
      signupFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGenderPickerFragment.GenderPickerFragmentSubcomponent.Builder>
      genderPickerFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindVerificationFragment.VerificationFragmentSubcomponent.Builder>
      verificationFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindGenrePickerFragment.GenrePickerFragmentSubcomponent.Builder>
      genrePickerFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindLoginFragment.LoginFragmentSubcomponent.Builder>
      loginFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindFantasyFragment.FantasyFragmentSubcomponent.Builder>
      fantasyFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindAboutFragment.AboutFragmentSubcomponent.Builder>
      aboutFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPhotosFragment.PhotosFragmentSubcomponent.Builder>
      photosFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindPhotosGridFragment.PhotosGridFragmentSubcomponent.Builder>
      photosGridFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindEnterRenveVikFragment.EnterRenveVikFragmentSubcomponent.Builder>
      enterRenveVikFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMyMessagesFragment.MyChatsFragmentSubcomponent.Builder>
      myChatsFragmentSubcomponentBuilderProvider;

  /**
   * Its subcomponent builds the presenter from the module alone, with no view and no shared
   * manager, unlike the other main-flow fragments.
   */
  private Provider<ActivityBuilder_BindAuthorizationFragment.PendingApprovalFragmentSubcomponent.Builder>
      pendingApprovalFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindTinderMatchesFragment.TinderMatchesFragmentSubcomponent.Builder>
      tinderMatchesFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindTinderTutorialFragment.TinderTutorialFragmentSubcomponent.Builder>
      tinderTutorialFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindTinderReportFragment.TinderReportFragmentSubcomponent.Builder>
      tinderReportFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Builder>
      profileFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindProfilePicturesFragment.ProfilePicturesFragmentSubcomponent.Builder>
      profilePicturesFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>
      settingsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindMatchingPrefsFragment.MatchingPrefsFragmentSubcomponent.Builder>
      matchingPrefsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindTicketsFragment.TicketsFragmentSubcomponent.Builder>
      ticketsFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindNotificationsActivity.NotificationsActivitySubcomponent.Builder>
      notificationsActivitySubcomponentBuilderProvider;

  /**
   * This builder carries no module because its subcomponent only installs the two fragment
   * injectors and writes no presenter.
   */
  private Provider<ActivityBuilder_BindTinderProfileActivity.TinderProfileActivitySubcomponent.Builder>
      tinderProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindTinderFinderFragment.TinderFinderFragmentSubcomponent.Builder>
      tinderFinderFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindTinderFinderSoonFragment.TinderFinderSoonFragmentSubcomponent.Builder>
      tinderFinderSoonFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindOnboardingFragment.OnboardingFragmentSubcomponent.Builder>
      onboardingFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSingleMessageFragment.SingleChatFragmentSubcomponent.Builder>
      singleChatFragmentSubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindSinglePhotoCategoryActivity.SinglePhotoCategoryActivitySubcomponent.Builder>
      singlePhotoCategoryActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindFullScreenPictureActivity.FullScreenPictureActivitySubcomponent.Builder>
      fullScreenPictureActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_BindStoriesActivity.StoriesActivitySubcomponent.Builder>
      storiesActivitySubcomponentBuilderProvider;

  /**
   * The only key that is a Service rather than an activity or fragment. Every dispatching injector
   * in this component is built over the same map, so this entry sits beside the activity and
   * fragment entries in each of them.
   */
  private Provider<
          ServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent
              .Builder>
      myFirebaseMessagingServiceSubcomponentBuilderProvider;

  /**
   * Wraps the Application given to the builder. InstanceFactory returns that same object on every
   * get(), so it needs no DoubleCheck around it.
   */
  private Provider<Application> applicationProvider;

  /**
   * Not memoized, so each get() calls the module's context method again with the Application. Its
   * only consumers are the memoized preference and tooltip providers, and each of those calls it
   * at most once.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized with DoubleCheck: the first get() builds the preferences from the context, and every
   * later get() returns that object. getServerAPI, getEventerServerAPI, the user manager provider
   * and the settings presenter all read it.
   */
  private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

  /**
   * App-wide user manager built from the memoized preferences. Every presenter and the messaging
   * service that takes a UserManager receives this one object, so state it holds is visible across
   * all screens.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Memoized metadata manager built from the module alone, with no other dependency from this
   * graph. The splash, welcome, signup, login, fantasy, about, onboarding, main, profile and
   * settings presenters share it.
   */
  private Provider<MetaDataManager> provideMetaDataManagerProvider;

  /**
   * Memoized permission manager. Some objects receive it both as a field and inside their
   * presenter, such as WelcomeActivity and MainActivity, and both references point to the same
   * object.
   */
  private Provider<PermissionManager> providePermissionManagerProvider;

  /**
   * Memoized tooltip manager built from the context. Only the tinder finder presenter reads it.
   */
  private Provider<ToolTipManager> provideToolTipManagerProvider;

  /**
   * Stores the module and application before initialize() runs, so helpers that read these fields,
   * such as getServerAPI and getContext, work as soon as construction ends. initialize() reads its
   * own parameters rather than these fields, so the two assignments do not need to come first for
   * it.
   */
  private DaggerAppComponent(AppModule appModuleParam, Application applicationParam) {
    this.appModule = appModuleParam;
    this.application = applicationParam;
    initialize(appModuleParam, applicationParam);
  }

  /**
   * Returns a new Builder on each call. The caller must call application(...) before build(), or
   * build() throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on every call, so each dispatching injector below, and each one a subcomponent makes
   * for its fragments, holds its own map object with identical contents. Keys are concrete classes
   * and are matched by exact class. Each value is cast to raw Provider because a provider of a
   * specific builder type is not a Provider of AndroidInjector.Factory under Java's invariant
   * generics, though each builder is such a factory.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The capacity of 33 matches the entries below: 24 fragments, 8 activities and 1 service. An
    // entry added or removed without changing this number still works, but the presized capacity
    // no longer fits.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(33)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
        .put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentBuilderProvider)
        .put(SignupFragment.class, (Provider) signupFragmentSubcomponentBuilderProvider)
        .put(GenderPickerFragment.class, (Provider) genderPickerFragmentSubcomponentBuilderProvider)
        .put(VerificationFragment.class, (Provider) verificationFragmentSubcomponentBuilderProvider)
        .put(GenrePickerFragment.class, (Provider) genrePickerFragmentSubcomponentBuilderProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
        .put(FantasyFragment.class, (Provider) fantasyFragmentSubcomponentBuilderProvider)
        .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentBuilderProvider)
        .put(PhotosFragment.class, (Provider) photosFragmentSubcomponentBuilderProvider)
        .put(PhotosGridFragment.class, (Provider) photosGridFragmentSubcomponentBuilderProvider)
        .put(
            EnterRenveVikFragment.class,
            (Provider) enterRenveVikFragmentSubcomponentBuilderProvider)
        .put(MyChatsFragment.class, (Provider) myChatsFragmentSubcomponentBuilderProvider)
        .put(
            PendingApprovalFragment.class,
            (Provider) pendingApprovalFragmentSubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider)
        .put(
            TinderMatchesFragment.class,
            (Provider) tinderMatchesFragmentSubcomponentBuilderProvider)
        .put(
            TinderTutorialFragment.class,
            (Provider) tinderTutorialFragmentSubcomponentBuilderProvider)
        .put(TinderReportFragment.class, (Provider) tinderReportFragmentSubcomponentBuilderProvider)
        .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
        .put(
            ProfilePicturesFragment.class,
            (Provider) profilePicturesFragmentSubcomponentBuilderProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
        .put(
            MatchingPrefsFragment.class, (Provider) matchingPrefsFragmentSubcomponentBuilderProvider)
        .put(TicketsFragment.class, (Provider) ticketsFragmentSubcomponentBuilderProvider)
        .put(
            NotificationsActivity.class,
            (Provider) notificationsActivitySubcomponentBuilderProvider)
        .put(
            TinderProfileActivity.class,
            (Provider) tinderProfileActivitySubcomponentBuilderProvider)
        .put(
            TinderFinderFragment.class,
            (Provider) tinderFinderFragmentSubcomponentBuilderProvider)
        .put(
            TinderFinderSoonFragment.class,
            (Provider) tinderFinderSoonFragmentSubcomponentBuilderProvider)
        .put(OnboardingFragment.class, (Provider) onboardingFragmentSubcomponentBuilderProvider)
        .put(SingleChatFragment.class, (Provider) singleChatFragmentSubcomponentBuilderProvider)
        .put(
            SinglePhotoCategoryActivity.class,
            (Provider) singlePhotoCategoryActivitySubcomponentBuilderProvider)
        .put(
            FullScreenPictureActivity.class,
            (Provider) fullScreenPictureActivitySubcomponentBuilderProvider)
        .put(StoriesActivity.class, (Provider) storiesActivitySubcomponentBuilderProvider)
        .put(
            MyFirebaseMessagingService.class,
            (Provider) myFirebaseMessagingServiceSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Injector the application uses for activities. The second argument is the name-keyed map, which
   * is empty here, so lookup relies only on the class-keyed map. Injecting an activity whose class
   * has no key makes DispatchingAndroidInjector throw instead of skipping the activity.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Built over the same 33-entry map as the activity injector. None of its keys is a
   * BroadcastReceiver class, so a receiver passed to it finds no factory.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Framework android.app.Fragment injector, given to the application and to each activity's
   * framework-fragment field. The fragments keyed in the map are injected through the
   * support-library fragment injectors that the subcomponents build.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The messaging service is resolved through this injector by its exact class key. Looking it up
   * makes a new MyFirebaseMessagingServiceSubcomponentBuilder through its map provider.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Same map again. No key is a ContentProvider class, so no content provider has a factory here.
   */
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Calls the module on every request with the memoized preferences, and nothing here caches the
   * result. Each presenter, and FullScreenPictureActivity's api field, receives whatever the
   * module returns for that call.
   */
  private ServerAPI getServerAPI() {
    return AppModule_ProvideAPIFactory.proxyProvideAPI(
        appModule, provideDefaultSharedPreferencesProvider.get());
  }

  /**
   * Requested only by the profile presenter. Like getServerAPI, it asks the module again on each
   * call, using the same memoized preferences.
   */
  private EventerServerAPI getEventerServerAPI() {
    return AppModule_ProvideEventerAPIFactory.proxyProvideEventerAPI(
        appModule, provideDefaultSharedPreferencesProvider.get());
  }

  /**
   * Calls the module directly with the stored Application instead of going through
   * provideContextProvider. Its only caller builds the PushNotificationManager for the messaging
   * service.
   */
  private Context getContext() {
    return AppModule_ProvideContextFactory.proxyProvideContext(appModule, application);
  }

  /**
   * Assigns every provider field. Each factory captures the provider objects it is given at
   * creation, so a provider must be assigned before it is passed on. If the user manager provider
   * were created before the preferences provider, for example, it would capture null and fail on
   * its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // The builder providers come first. Each captures only the enclosing component, so their order
    // among themselves and relative to the app-level providers does not matter.
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            // A fresh builder per get(). The dispatching injector seeds it with the activity and
            // then calls build(), so handing out one shared builder would let one activity's seed
            // leak into another's subcomponent.
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.welcomeActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder get() {
            // Same pattern for WelcomeActivity. Its builder creates its own WelcomeActivityModule,
            // separate from the ones the welcome-flow fragment builders create.
            return new WelcomeActivitySubcomponentBuilder();
          }
        };
    this.signupFragmentSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSignupFragment.SignupFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSignupFragment.SignupFragmentSubcomponent.Builder get() {
            // The signup fragment gets its builder through the same top-level map as activities,
            // so fragment subcomponents are siblings of activity subcomponents, not their
            // children.
            return new SignupFragmentSubcomponentBuilder();
          }
        };
    this.genderPickerFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindGenderPickerFragment.GenderPickerFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindGenderPickerFragment.GenderPickerFragmentSubcomponent.Builder
              get() {
            return new GenderPickerFragmentSubcomponentBuilder();
          }
        };
    this.verificationFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindVerificationFragment.VerificationFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindVerificationFragment.VerificationFragmentSubcomponent
                  .Builder
              get() {
            return new VerificationFragmentSubcomponentBuilder();
          }
        };
    this.genrePickerFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindGenrePickerFragment.GenrePickerFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindGenrePickerFragment.GenrePickerFragmentSubcomponent.Builder
              get() {
            return new GenrePickerFragmentSubcomponentBuilder();
          }
        };
    this.loginFragmentSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindLoginFragment.LoginFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindLoginFragment.LoginFragmentSubcomponent.Builder get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    this.fantasyFragmentSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindFantasyFragment.FantasyFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindFantasyFragment.FantasyFragmentSubcomponent.Builder get() {
            return new FantasyFragmentSubcomponentBuilder();
          }
        };
    this.aboutFragmentSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindAboutFragment.AboutFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindAboutFragment.AboutFragmentSubcomponent.Builder get() {
            return new AboutFragmentSubcomponentBuilder();
          }
        };
    this.photosFragmentSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindPhotosFragment.PhotosFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPhotosFragment.PhotosFragmentSubcomponent.Builder get() {
            return new PhotosFragmentSubcomponentBuilder();
          }
        };
    this.photosGridFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindPhotosGridFragment.PhotosGridFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindPhotosGridFragment.PhotosGridFragmentSubcomponent.Builder
              get() {
            return new PhotosGridFragmentSubcomponentBuilder();
          }
        };
    this.enterRenveVikFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindEnterRenveVikFragment.EnterRenveVikFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindEnterRenveVikFragment.EnterRenveVikFragmentSubcomponent
                  .Builder
              get() {
            return new EnterRenveVikFragmentSubcomponentBuilder();
          }
        };
    this.myChatsFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindMyMessagesFragment.MyChatsFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMyMessagesFragment.MyChatsFragmentSubcomponent.Builder get() {
            return new MyChatsFragmentSubcomponentBuilder();
          }
        };
    this.pendingApprovalFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindAuthorizationFragment.PendingApprovalFragmentSubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindAuthorizationFragment.PendingApprovalFragmentSubcomponent
                  .Builder
              get() {
            return new PendingApprovalFragmentSubcomponentBuilder();
          }
        };
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            // MainActivity's builder. The main-flow fragments' builders are separate providers, so
            // those fragments never see anything scoped to the MainActivity subcomponent.
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.tinderMatchesFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindTinderMatchesFragment.TinderMatchesFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindTinderMatchesFragment.TinderMatchesFragmentSubcomponent
                  .Builder
              get() {
            return new TinderMatchesFragmentSubcomponentBuilder();
          }
        };
    this.tinderTutorialFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindTinderTutorialFragment.TinderTutorialFragmentSubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindTinderTutorialFragment.TinderTutorialFragmentSubcomponent
                  .Builder
              get() {
            return new TinderTutorialFragmentSubcomponentBuilder();
          }
        };
    this.tinderReportFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindTinderReportFragment.TinderReportFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindTinderReportFragment.TinderReportFragmentSubcomponent.Builder
              get() {
            return new TinderReportFragmentSubcomponentBuilder();
          }
        };
    this.profileFragmentSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Builder get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    this.profilePicturesFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindProfilePicturesFragment.ProfilePicturesFragmentSubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindProfilePicturesFragment.ProfilePicturesFragmentSubcomponent
                  .Builder
              get() {
            return new ProfilePicturesFragmentSubcomponentBuilder();
          }
        };
    this.settingsFragmentSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
            return new SettingsFragmentSubcomponentBuilder();
          }
        };
    this.matchingPrefsFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindMatchingPrefsFragment.MatchingPrefsFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMatchingPrefsFragment.MatchingPrefsFragmentSubcomponent
                  .Builder
              get() {
            return new MatchingPrefsFragmentSubcomponentBuilder();
          }
        };
    this.ticketsFragmentSubcomponentBuilderProvider =
        new Provider<ActivityBuilder_BindTicketsFragment.TicketsFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindTicketsFragment.TicketsFragmentSubcomponent.Builder get() {
            return new TicketsFragmentSubcomponentBuilder();
          }
        };
    this.notificationsActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindNotificationsActivity.NotificationsActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindNotificationsActivity.NotificationsActivitySubcomponent
                  .Builder
              get() {
            return new NotificationsActivitySubcomponentBuilder();
          }
        };
    this.tinderProfileActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindTinderProfileActivity.TinderProfileActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindTinderProfileActivity.TinderProfileActivitySubcomponent
                  .Builder
              get() {
            return new TinderProfileActivitySubcomponentBuilder();
          }
        };
    this.tinderFinderFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindTinderFinderFragment.TinderFinderFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindTinderFinderFragment.TinderFinderFragmentSubcomponent.Builder
              get() {
            return new TinderFinderFragmentSubcomponentBuilder();
          }
        };
    this.tinderFinderSoonFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindTinderFinderSoonFragment.TinderFinderSoonFragmentSubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindTinderFinderSoonFragment.TinderFinderSoonFragmentSubcomponent
                  .Builder
              get() {
            // Returns a builder whose subcomponent takes no module, matching
            // TinderFinderSoonFragmentSubcomponentImpl's one-argument constructor.
            return new TinderFinderSoonFragmentSubcomponentBuilder();
          }
        };
    this.onboardingFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindOnboardingFragment.OnboardingFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindOnboardingFragment.OnboardingFragmentSubcomponent.Builder get() {
            return new OnboardingFragmentSubcomponentBuilder();
          }
        };
    this.singleChatFragmentSubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindSingleMessageFragment.SingleChatFragmentSubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSingleMessageFragment.SingleChatFragmentSubcomponent.Builder
              get() {
            return new SingleChatFragmentSubcomponentBuilder();
          }
        };
    this.singlePhotoCategoryActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindSinglePhotoCategoryActivity.SinglePhotoCategoryActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindSinglePhotoCategoryActivity.SinglePhotoCategoryActivitySubcomponent
                  .Builder
              get() {
            return new SinglePhotoCategoryActivitySubcomponentBuilder();
          }
        };
    this.fullScreenPictureActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindFullScreenPictureActivity.FullScreenPictureActivitySubcomponent
                .Builder>() {
          @Override
          public ActivityBuilder_BindFullScreenPictureActivity.FullScreenPictureActivitySubcomponent
                  .Builder
              get() {
            return new FullScreenPictureActivitySubcomponentBuilder();
          }
        };
    this.storiesActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilder_BindStoriesActivity.StoriesActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindStoriesActivity.StoriesActivitySubcomponent.Builder get() {
            return new StoriesActivitySubcomponentBuilder();
          }
        };
    this.myFirebaseMessagingServiceSubcomponentBuilderProvider =
        new Provider<
            ServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent
                .Builder>() {
          @Override
          public ServiceModule_ContributeMyFirebaseMessagingService
                  .MyFirebaseMessagingServiceSubcomponent.Builder
              get() {
            // The service builder takes no module. Its subcomponent draws on the app-wide user
            // manager and on getContext() only.
            return new MyFirebaseMessagingServiceSubcomponentBuilder();
          }
        };
    // The Application passed to Builder.application, wrapped so the context factory can take it as
    // a provider.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Left unwrapped, so each get() reaches the module again. The DoubleCheck providers that
    // consume it each call it at most once.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider);
    // DoubleCheck makes the underlying factory run at most once even when several threads make the
    // first get() at the same time. Every later call returns the cached preferences.
    this.provideDefaultSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideDefaultSharedPreferencesFactory.create(
                appModuleParam, provideContextProvider));
    // Depends on the memoized preferences, so the user manager and both server APIs are built over
    // one SharedPreferences object.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserManagerFactory.create(
                appModuleParam, provideDefaultSharedPreferencesProvider));
    // Takes only the module, so it has no ordering constraint relative to the other app-level
    // providers.
    this.provideMetaDataManagerProvider =
        DoubleCheck.provider(AppModule_ProvideMetaDataManagerFactory.create(appModuleParam));
    this.providePermissionManagerProvider =
        DoubleCheck.provider(AppModule_ProvidePermissionManagerFactory.create(appModuleParam));
    // Reads the context provider, so it must come after provideContextProvider is assigned.
    this.provideToolTipManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideToolTipManagerFactory.create(appModuleParam, provideContextProvider));
  }

  /**
   * The overload is picked by the static type of the argument. A RenveVikApplication passed
   * through a DaggerApplication reference goes to the other overload and its own injector field is
   * left unset.
   */
  @Override
  public void inject(RenveVikApplication application) {
    injectRenveVikApplication(application);
  }

  @Override
  public void inject(DaggerApplication application) {
    // Delegates to injectDaggerApplication, which ends after the base class's injected marker.
    injectDaggerApplication(application);
  }

  /**
   * Fills the five DaggerApplication injector fields, marks the application injected, then sets
   * RenveVikApplication's own activity injector. That last injector is a separate object from the
   * one in the base field, built over an equal map.
   */
  private RenveVikApplication injectRenveVikApplication(RenveVikApplication instance) {
    // Each of these five calls builds a new dispatching injector and a new 33-entry map. The
    // application ends up holding five independent maps with identical contents.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs after all five injector fields are filled, so the base class's injected marker is never
    // set while any of them is still empty.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    RenveVikApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Same steps as injectRenveVikApplication, minus the subclass field. The five base fields are
   * written in the same order, so both paths leave the DaggerApplication part in the same state.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Builder the activity injector gets for SplashActivity; the map's provider makes a new one per
   * injection. The module field has no setter, so build() always creates a fresh
   * SplashActivityModule.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    private SplashActivityModule splashActivityModule;

    @Override
    public void seedInstance(SplashActivity instance) {
      // Rejects null with a NullPointerException at once. The seed is the activity being injected,
      // and getView later wraps it.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
      if (splashActivityModule == null) {
        this.splashActivityModule = new SplashActivityModule();
      }
      // Throws IllegalStateException naming SplashActivity if seedInstance was never called. The
      // module created just above is then discarded, and no subcomponent exists.
      Preconditions.checkBuilderRequirement(seedInstance, SplashActivity.class);
      return new SplashActivitySubcomponentImpl(splashActivityModule, seedInstance);
    }
  }

  /**
   * Per-activity subcomponent. It holds the module and the seed so getView and getPresenter can be
   * called during injection, and it keeps no cached instances of its own.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    private final SplashActivityModule splashActivityModule;

    private SplashActivity seedInstance;

    private SplashActivitySubcomponentImpl(
        SplashActivityModule splashActivityModuleParam, SplashActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.splashActivityModule = splashActivityModuleParam;
    }

    /**
     * Support-fragment injector for fragments hosted in this activity. This class has no map of
     * its own, so the call resolves to the top-level map. Fragments shown here therefore get
     * sibling subcomponents with app-wide bindings only.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Asks the module for the view bound to the seeded activity. getPresenter calls it each time,
     * so a presenter always gets a view for this activity.
     */
    private SplashMVP.View getView() {
      return SplashActivityModule_ProvideSplashViewFactory.proxyProvideSplashView(
          splashActivityModule, seedInstance);
    }

    /**
     * Presenter built from the view, the server API from getServerAPI, and the memoized user and
     * metadata managers. Arguments follow the module method's parameter order, so reordering them
     * here would pass the wrong types.
     */
    private SplashMVP.Presenter getPresenter() {
      return SplashActivityModule_ProvideSplashPresenterFactory.proxyProvideSplashPresenter(
          splashActivityModule,
          getView(),
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Installs the support-fragment injector from this subcomponent, then the framework one from
     * the top-level component, then the presenter. Each call to this method builds two new
     * dispatching injectors and one new presenter.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * WelcomeActivity's builder. Like the others, it creates its own module in build(), since the
   * module field has no setter.
   */
  private final class WelcomeActivitySubcomponentBuilder
      extends ActivityBuilder_BindWelcomeActivity.WelcomeActivitySubcomponent.Builder {
    private WelcomeActivity seedInstance;

    private WelcomeActivityModule welcomeActivityModule;

    @Override
    public void seedInstance(WelcomeActivity instance) {
      // A null activity fails here with NullPointerException, before build() is ever reached.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindWelcomeActivity.WelcomeActivitySubcomponent build() {
      if (welcomeActivityModule == null) {
        this.welcomeActivityModule = new WelcomeActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, WelcomeActivity.class);
      return new WelcomeActivitySubcomponentImpl(welcomeActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one WelcomeActivity injection. Its module instance is not shared with any
   * welcome-flow fragment subcomponent.
   */
  private final class WelcomeActivitySubcomponentImpl
      implements ActivityBuilder_BindWelcomeActivity.WelcomeActivitySubcomponent {
    private final WelcomeActivityModule welcomeActivityModule;

    private WelcomeActivity seedInstance;

    private WelcomeActivitySubcomponentImpl(
        WelcomeActivityModule welcomeActivityModuleParam, WelcomeActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.welcomeActivityModule = welcomeActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Wraps the seeded WelcomeActivity as a welcome view through the module.
     */
    private WelcomeMVP.View getView() {
      return WelcomeActivityModule_ProvideWelcomeViewFactory.proxyProvideWelcomeView(
          welcomeActivityModule, seedInstance);
    }

    /**
     * Unlike the splash presenter, this one also takes the memoized permission manager as its
     * first dependency after the module, and the view comes third.
     */
    private WelcomeMVP.Presenter getPresenter() {
      return WelcomeActivityModule_ProvideWelcomePresenterFactory.proxyProvideWelcomePresenter(
          welcomeActivityModule,
          DaggerAppComponent.this.providePermissionManagerProvider.get(),
          DaggerAppComponent.this.getServerAPI(),
          getView(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    /**
     * Writes the permission manager before the presenter. The field and the presenter's argument
     * are the same memoized PermissionManager.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      WelcomeActivity_MembersInjector.injectPermissionManager(
          instance, DaggerAppComponent.this.providePermissionManagerProvider.get());
      WelcomeActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * The welcome module also serves this fragment. The builder still creates its own
   * WelcomeActivityModule instance rather than sharing the one WelcomeActivity's subcomponent
   * holds.
   */
  private final class SignupFragmentSubcomponentBuilder
      extends ActivityBuilder_BindSignupFragment.SignupFragmentSubcomponent.Builder {
    private SignupFragment seedInstance;

    private WelcomeActivityModule welcomeActivityModule;

    @Override
    public void seedInstance(SignupFragment instance) {
      // Seed is the SignupFragment instance that getView later wraps.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindSignupFragment.SignupFragmentSubcomponent build() {
      if (welcomeActivityModule == null) {
        this.welcomeActivityModule = new WelcomeActivityModule();
      }
      // Throws IllegalStateException if the fragment was never seeded. The dispatching injector
      // always seeds before build, so direct callers must do the same.
      Preconditions.checkBuilderRequirement(seedInstance, SignupFragment.class);
      return new SignupFragmentSubcomponentImpl(welcomeActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one SignupFragment injection. Its providers are the shared app-level ones
   * reached through DaggerAppComponent.this.
   */
  private final class SignupFragmentSubcomponentImpl
      implements ActivityBuilder_BindSignupFragment.SignupFragmentSubcomponent {
    private final WelcomeActivityModule welcomeActivityModule;

    private SignupFragment seedInstance;

    private SignupFragmentSubcomponentImpl(
        WelcomeActivityModule welcomeActivityModuleParam, SignupFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.welcomeActivityModule = welcomeActivityModuleParam;
    }

    /**
     * Child-fragment injector for fragments nested inside this fragment, again built over the
     * top-level map rather than a map of this subcomponent.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private SignupMVP.View getView() {
      return WelcomeActivityModule_ProvideSignupViewFactory.proxyProvideSignupView(
          welcomeActivityModule, seedInstance);
    }

    /**
     * Signup presenter gets the view, a server API from the module, and the memoized user and
     * metadata managers. Its dependencies match the splash and login presenters.
     */
    private SignupMVP.Presenter getPresenter() {
      return WelcomeActivityModule_ProvideSignupPresenterFactory.proxyProvideSignupPresenter(
          welcomeActivityModule,
          getView(),
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(SignupFragment fragment) {
      injectSignupFragment(fragment);
    }

    /**
     * Fragments receive only the child-fragment injector from the base class, while activities
     * receive both support and framework fragment injectors. Here the presenter is written before
     * the permission manager.
     */
    private SignupFragment injectSignupFragment(SignupFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SignupFragment_MembersInjector.injectPresenter(instance, getPresenter());
      SignupFragment_MembersInjector.injectPermissionManager(
          instance, DaggerAppComponent.this.providePermissionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Gender picker builder; it creates a WelcomeActivityModule of its own on each build.
   */
  private final class GenderPickerFragmentSubcomponentBuilder
      extends ActivityBuilder_BindGenderPickerFragment.GenderPickerFragmentSubcomponent.Builder {
    private GenderPickerFragment seedInstance;

    private WelcomeActivityModule welcomeActivityModule;

    @Override
    public void seedInstance(GenderPickerFragment instance) {
      // Stores the fragment so getView can wrap it. A second call would replace the earlier seed
      // before build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindGenderPickerFragment.GenderPickerFragmentSubcomponent build() {
      if (welcomeActivityModule == null) {
        this.welcomeActivityModule = new WelcomeActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, GenderPickerFragment.class);
      return new GenderPickerFragmentSubcomponentImpl(welcomeActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one GenderPickerFragment injection.
   */
  private final class GenderPickerFragmentSubcomponentImpl
      implements ActivityBuilder_BindGenderPickerFragment.GenderPickerFragmentSubcomponent {
    private final WelcomeActivityModule welcomeActivityModule;

    private GenderPickerFragment seedInstance;

    private GenderPickerFragmentSubcomponentImpl(
        WelcomeActivityModule welcomeActivityModuleParam, GenderPickerFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.welcomeActivityModule = welcomeActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Wraps the seeded fragment as the gender picker view.
     */
    private GenderPickerMVP.View getView() {
      return WelcomeActivityModule_ProvideGenderPickerViewFactory.proxyProvideGenderPickerView(
          welcomeActivityModule, seedInstance);
    }

    /**
     * Needs only the view and a server API; no manager from the app graph is passed to this
     * presenter.
     */
    private GenderPickerMVP.Presenter getPresenter() {
      return WelcomeActivityModule_ProvideGenderPickerPresenterFactory
          .proxyProvideGenderPickerPresenter(
              welcomeActivityModule, getView(), DaggerAppComponent.this.getServerAPI());
    }

    @Override
    public void inject(GenderPickerFragment fragment) {
      injectGenderPickerFragment(fragment);
    }

    /**
     * Child-fragment injector first, then the presenter. Nothing else is written to this fragment.
     */
    private GenderPickerFragment injectGenderPickerFragment(GenderPickerFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      GenderPickerFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Verification fragment builder, again with a private WelcomeActivityModule created in build().
   */
  private final class VerificationFragmentSubcomponentBuilder
      extends ActivityBuilder_BindVerificationFragment.VerificationFragmentSubcomponent.Builder {
    private VerificationFragment seedInstance;

    private WelcomeActivityModule welcomeActivityModule;

    @Override
    public void seedInstance(VerificationFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindVerificationFragment.VerificationFragmentSubcomponent build() {
      if (welcomeActivityModule == null) {
        this.welcomeActivityModule = new WelcomeActivityModule();
      }
      // Missing seed here raises IllegalStateException naming VerificationFragment.
      Preconditions.checkBuilderRequirement(seedInstance, VerificationFragment.class);
      return new VerificationFragmentSubcomponentImpl(welcomeActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one VerificationFragment injection.
   */
  private final class VerificationFragmentSubcomponentImpl
      implements ActivityBuilder_BindVerificationFragment.VerificationFragmentSubcomponent {
    private final WelcomeActivityModule welcomeActivityModule;

    private VerificationFragment seedInstance;

    private VerificationFragmentSubcomponentImpl(
        WelcomeActivityModule welcomeActivityModuleParam, VerificationFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.welcomeActivityModule = welcomeActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The view type comes from VerIficiationMVP, while the module method and fragment use the
     * plain Verification spelling.
     */
    private VerIficiationMVP.View getView() {
      return WelcomeActivityModule_ProvideVerificationViewFactory.proxyProvideVerificationView(
          welcomeActivityModule, seedInstance);
    }

    /**
     * Takes the permission manager last, after the user manager. Among the welcome-flow fragment
     * presenters here, it is the only one that receives a PermissionManager.
     */
    private VerIficiationMVP.Presenter getPresenter() {
      return WelcomeActivityModule_ProvideVerificationPresenterFactory
          .proxyProvideVerificationPresenter(
              welcomeActivityModule,
              getView(),
              DaggerAppComponent.this.getServerAPI(),
              DaggerAppComponent.this.provideUserManagerProvider.get(),
              DaggerAppComponent.this.providePermissionManagerProvider.get());
    }

    @Override
    public void inject(VerificationFragment fragment) {
      injectVerificationFragment(fragment);
    }

    /**
     * Writes only the child-fragment injector and the presenter. The permission manager reaches
     * this screen only through its presenter.
     */
    private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      VerificationFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Genre picker builder with its own WelcomeActivityModule instance.
   */
  private final class GenrePickerFragmentSubcomponentBuilder
      extends ActivityBuilder_BindGenrePickerFragment.GenrePickerFragmentSubcomponent.Builder {
    private GenrePickerFragment seedInstance;

    private WelcomeActivityModule welcomeActivityModule;

    @Override
    public void seedInstance(GenrePickerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindGenrePickerFragment.GenrePickerFragmentSubcomponent build() {
      if (welcomeActivityModule == null) {
        this.welcomeActivityModule = new WelcomeActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, GenrePickerFragment.class);
      return new GenrePickerFragmentSubcomponentImpl(welcomeActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one GenrePickerFragment injection.
   */
  private final class GenrePickerFragmentSubcomponentImpl
      implements ActivityBuilder_BindGenrePickerFragment.GenrePickerFragmentSubcomponent {
    private final WelcomeActivityModule welcomeActivityModule;

    private GenrePickerFragment seedInstance;

    private GenrePickerFragmentSubcomponentImpl(
        WelcomeActivityModule welcomeActivityModuleParam, GenrePickerFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.welcomeActivityModule = welcomeActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Wraps the seeded fragment as the genre picker view.
     */
    private GenrePickerMVP.View getView() {
      return WelcomeActivityModule_ProvideGenrePickerViewFactory.proxyProvideGenrePickerView(
          welcomeActivityModule, seedInstance);
    }

    /**
     * The module method's name uses Genre rather than GenrePicker. It gets the view, a server API
     * and the user manager, but no metadata manager.
     */
    private GenrePickerMVP.Presenter getPresenter() {
      return WelcomeActivityModule_ProvideGenrePresenterFactory.proxyProvideGenrePresenter(
          welcomeActivityModule,
          getView(),
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.provideUserManagerProvider.get());
    }

    @Override
    public void inject(GenrePickerFragment fragment) {
      injectGenrePickerFragment(fragment);
    }

    /**
     * Same two writes as the other welcome-flow fragments that have no extra fields.
     */
    private GenrePickerFragment injectGenrePickerFragment(GenrePickerFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      GenrePickerFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Login fragment builder, one fresh WelcomeActivityModule per build.
   */
  private final class LoginFragmentSubcomponentBuilder
      extends ActivityBuilder_BindLoginFragment.LoginFragmentSubcomponent.Builder {
    private LoginFragment seedInstance;

    private WelcomeActivityModule welcomeActivityModule;

    @Override
    public void seedInstance(LoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindLoginFragment.LoginFragmentSubcomponent build() {
      if (welcomeActivityModule == null) {
        this.welcomeActivityModule = new WelcomeActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, LoginFragment.class);
      return new LoginFragmentSubcomponentImpl(welcomeActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one LoginFragment injection.
   */
  private final class LoginFragmentSubcomponentImpl
      implements ActivityBuilder_BindLoginFragment.LoginFragmentSubcomponent {
    private final WelcomeActivityModule welcomeActivityModule;

    private LoginFragment seedInstance;

    private LoginFragmentSubcomponentImpl(
        WelcomeActivityModule welcomeActivityModuleParam, LoginFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.welcomeActivityModule = welcomeActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Wraps the seeded fragment as the login view.
     */
    private LoginMVP.View getView() {
      return WelcomeActivityModule_ProvideLoginViewFactory.proxyProvideLoginView(
          welcomeActivityModule, seedInstance);
    }

    /**
     * Same dependency set as the signup presenter: view, server API, user manager and metadata
     * manager, in that order.
     */
    private LoginMVP.Presenter getPresenter() {
      return WelcomeActivityModule_ProvideLoginPresenterFactory.proxyProvideLoginPresenter(
          welcomeActivityModule,
          getView(),
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Writes the child-fragment injector, then the presenter.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      LoginFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Main-flow fragments use MainActivityModule. Each fragment builder creates its own instance,
   * separate from the one MainActivity's subcomponent holds.
   */
  private final class FantasyFragmentSubcomponentBuilder
      extends ActivityBuilder_BindFantasyFragment.FantasyFragmentSubcomponent.Builder {
    private FantasyFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(FantasyFragment instance) {
      // The seeded FantasyFragment becomes the fantasy view in getView.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindFantasyFragment.FantasyFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, FantasyFragment.class);
      return new FantasyFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one FantasyFragment injection.
   */
  private final class FantasyFragmentSubcomponentImpl
      implements ActivityBuilder_BindFantasyFragment.FantasyFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private FantasyFragment seedInstance;

    private FantasyFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, FantasyFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Wraps the seeded fragment as the fantasy view through the main module.
     */
    private FantasyMVP.View getView() {
      return MainActivityModule_ProvideFantasyViewFactory.proxyProvideFantasyView(
          mainActivityModule, seedInstance);
    }

    /**
     * Gets the view, a server API and the metadata manager, with no user manager.
     */
    private FantasyMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideFantasyPresenterFactory.proxyProvideFantasyPresenter(
          mainActivityModule,
          getView(),
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(FantasyFragment fragment) {
      injectFantasyFragment(fragment);
    }

    /**
     * Child-fragment injector, then presenter, as in the other main-flow fragments.
     */
    private FantasyFragment injectFantasyFragment(FantasyFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      FantasyFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * About fragment builder; it creates its own MainActivityModule on build.
   */
  private final class AboutFragmentSubcomponentBuilder
      extends ActivityBuilder_BindAboutFragment.AboutFragmentSubcomponent.Builder {
    private AboutFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(AboutFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindAboutFragment.AboutFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, AboutFragment.class);
      return new AboutFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one AboutFragment injection.
   */
  private final class AboutFragmentSubcomponentImpl
      implements ActivityBuilder_BindAboutFragment.AboutFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private AboutFragment seedInstance;

    private AboutFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, AboutFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private AboutMVP.View getView() {
      return MainActivityModule_ProvideAboutViewFactory.proxyProvideAboutView(
          mainActivityModule, seedInstance);
    }

    /**
     * Same dependencies as the fantasy presenter: view, server API and metadata manager.
     */
    private AboutMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideAboutPresenterFactory.proxyProvideAboutPresenter(
          mainActivityModule,
          getView(),
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }

    /**
     * Writes the child-fragment injector and presenter only.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      AboutFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Photos fragment builder with a fresh MainActivityModule per build.
   */
  private final class PhotosFragmentSubcomponentBuilder
      extends ActivityBuilder_BindPhotosFragment.PhotosFragmentSubcomponent.Builder {
    private PhotosFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(PhotosFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindPhotosFragment.PhotosFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, PhotosFragment.class);
      return new PhotosFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one PhotosFragment injection.
   */
  private final class PhotosFragmentSubcomponentImpl
      implements ActivityBuilder_BindPhotosFragment.PhotosFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private PhotosFragment seedInstance;

    private PhotosFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, PhotosFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private PhotosMVP.View getView() {
      return MainActivityModule_ProvidePhotosViewFactory.proxyProvidePhotosView(
          mainActivityModule, seedInstance);
    }

    /**
     * Needs only the view and a server API.
     */
    private PhotosMVP.Presenter getPresenter() {
      return MainActivityModule_ProvidePhotosPresenterFactory.proxyProvidePhotosPresenter(
          mainActivityModule, getView(), DaggerAppComponent.this.getServerAPI());
    }

    @Override
    public void inject(PhotosFragment fragment) {
      injectPhotosFragment(fragment);
    }

    /**
     * Presenter is written after the child-fragment injector. Each injection builds a new
     * presenter and a new server API request.
     */
    private PhotosFragment injectPhotosFragment(PhotosFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PhotosFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the grid fragment that sits under the photos feature. It is registered as its own
   * map key, not as a child of the photos subcomponent.
   */
  private final class PhotosGridFragmentSubcomponentBuilder
      extends ActivityBuilder_BindPhotosGridFragment.PhotosGridFragmentSubcomponent.Builder {
    private PhotosGridFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(PhotosGridFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindPhotosGridFragment.PhotosGridFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, PhotosGridFragment.class);
      return new PhotosGridFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one PhotosGridFragment injection.
   */
  private final class PhotosGridFragmentSubcomponentImpl
      implements ActivityBuilder_BindPhotosGridFragment.PhotosGridFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private PhotosGridFragment seedInstance;

    private PhotosGridFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, PhotosGridFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private PhotosGridMVP.View getView() {
      return MainActivityModule_ProvidePhotosGridViewFactory.proxyProvidePhotosGridView(
          mainActivityModule, seedInstance);
    }

    /**
     * Like the photos presenter, it takes only the view and a server API.
     */
    private PhotosGridMVP.Presenter getPresenter() {
      return MainActivityModule_ProvidePhotosGridPresenterFactory.proxyProvidePhotosGridPresenter(
          mainActivityModule, getView(), DaggerAppComponent.this.getServerAPI());
    }

    @Override
    public void inject(PhotosGridFragment fragment) {
      injectPhotosGridFragment(fragment);
    }

    private PhotosGridFragment injectPhotosGridFragment(PhotosGridFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      PhotosGridFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for EnterRenveVikFragment, creating its own MainActivityModule.
   */
  private final class EnterRenveVikFragmentSubcomponentBuilder
      extends ActivityBuilder_BindEnterRenveVikFragment.EnterRenveVikFragmentSubcomponent.Builder {
    private EnterRenveVikFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(EnterRenveVikFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindEnterRenveVikFragment.EnterRenveVikFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, EnterRenveVikFragment.class);
      return new EnterRenveVikFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one EnterRenveVikFragment injection.
   */
  private final class EnterRenveVikFragmentSubcomponentImpl
      implements ActivityBuilder_BindEnterRenveVikFragment.EnterRenveVikFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private EnterRenveVikFragment seedInstance;

    private EnterRenveVikFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, EnterRenveVikFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private EnterRenveVikMVP.View getView() {
      return MainActivityModule_ProvideEnterRenveVikViewFactory.proxyProvideEnterRenveVikView(
          mainActivityModule, seedInstance);
    }

    /**
     * Gets the view, a server API and the memoized user manager.
     */
    private EnterRenveVikMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideEnterRenveVikPresenterFactory
          .proxyProvideEnterRenveVikPresenter(
              mainActivityModule,
              getView(),
              DaggerAppComponent.this.getServerAPI(),
              DaggerAppComponent.this.provideUserManagerProvider.get());
    }

    @Override
    public void inject(EnterRenveVikFragment fragment) {
      injectEnterRenveVikFragment(fragment);
    }

    private EnterRenveVikFragment injectEnterRenveVikFragment(EnterRenveVikFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      EnterRenveVikFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the chat list fragment. Its map key is MyChatsFragment.
   */
  private final class MyChatsFragmentSubcomponentBuilder
      extends ActivityBuilder_BindMyMessagesFragment.MyChatsFragmentSubcomponent.Builder {
    private MyChatsFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(MyChatsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindMyMessagesFragment.MyChatsFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, MyChatsFragment.class);
      return new MyChatsFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one MyChatsFragment injection.
   */
  private final class MyChatsFragmentSubcomponentImpl
      implements ActivityBuilder_BindMyMessagesFragment.MyChatsFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private MyChatsFragment seedInstance;

    private MyChatsFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, MyChatsFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private MyChatsMVP.View getView() {
      return MainActivityModule_ProvideMyChatsViewFactory.proxyProvideMyChatsView(
          mainActivityModule, seedInstance);
    }

    /**
     * Only the view and the user manager reach this presenter; no server API is passed to it from
     * this graph.
     */
    private MyChatsMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideMyChatsPresenterFactory.proxyProvideMyChatsPresenter(
          mainActivityModule, getView(), DaggerAppComponent.this.provideUserManagerProvider.get());
    }

    @Override
    public void inject(MyChatsFragment fragment) {
      injectMyChatsFragment(fragment);
    }

    private MyChatsFragment injectMyChatsFragment(MyChatsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      MyChatsFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for PendingApprovalFragment. It still requires a seed in build(), even though its
   * subcomponent never stores it.
   */
  private final class PendingApprovalFragmentSubcomponentBuilder
      extends ActivityBuilder_BindAuthorizationFragment.PendingApprovalFragmentSubcomponent
          .Builder {
    private PendingApprovalFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(PendingApprovalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindAuthorizationFragment.PendingApprovalFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, PendingApprovalFragment.class);
      return new PendingApprovalFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Holds only the module. The presenter needs no view, so the fragment is not wrapped.
   */
  private final class PendingApprovalFragmentSubcomponentImpl
      implements ActivityBuilder_BindAuthorizationFragment.PendingApprovalFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private PendingApprovalFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, PendingApprovalFragment seedInstanceParam) {
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(PendingApprovalFragment fragment) {
      injectPendingApprovalFragment(fragment);
    }

    private PendingApprovalFragment injectPendingApprovalFragment(
        PendingApprovalFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // The presenter is created inline rather than through a getPresenter helper. It receives
      // nothing from this graph except the module, so it shares no manager with other screens.
      PendingApprovalFragment_MembersInjector.injectPresenter(
          instance,
          MainActivityModule_ProvideAuthorizationPresenterFactory
              .proxyProvideAuthorizationPresenter(mainActivityModule));
      return instance;
    }
  }

  /**
   * MainActivity builder; it creates its own MainActivityModule, separate from those the main-flow
   * fragment builders create.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(MainActivity instance) {
      // The seeded MainActivity becomes the main view in getView.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
      return new MainActivitySubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one MainActivity injection.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private final MainActivityModule mainActivityModule;

    private MainActivity seedInstance;

    private MainActivitySubcomponentImpl(
        MainActivityModule mainActivityModuleParam, MainActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    /**
     * Support-fragment injector for fragments hosted in MainActivity. The fragments it resolves
     * get their own sibling subcomponents from the top-level map.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private MainMVP.View getView() {
      return MainActivityModule_ProvideMainViewFactory.proxyProvideMainView(
          mainActivityModule, seedInstance);
    }

    /**
     * The widest presenter here: view, a server API, and the memoized permission, user and
     * metadata managers. It also gets an InAppNotificationManager made with new, so that object is
     * not shared with any other screen.
     */
    private MainMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideMainPresenterFactory.proxyProvideMainPresenter(
          mainActivityModule,
          getView(),
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.providePermissionManagerProvider.get(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get(),
          new InAppNotificationManager());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Fragment injectors are written first, then the presenter, the permission manager and the
     * notification manager, so the five field writes happen in that order.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectMainPresenter(instance, getPresenter());
      MainActivity_MembersInjector.injectPermissionManager(
          instance, DaggerAppComponent.this.providePermissionManagerProvider.get());
      // A second InAppNotificationManager is created here for the activity's field. It is a
      // different object from the one handed to the presenter in getPresenter.
      MainActivity_MembersInjector.injectTopSheetManager(instance, new InAppNotificationManager());
      return instance;
    }
  }

  /**
   * Tinder matches fragment builder with a fresh MainActivityModule per build.
   */
  private final class TinderMatchesFragmentSubcomponentBuilder
      extends ActivityBuilder_BindTinderMatchesFragment.TinderMatchesFragmentSubcomponent.Builder {
    private TinderMatchesFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(TinderMatchesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindTinderMatchesFragment.TinderMatchesFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, TinderMatchesFragment.class);
      return new TinderMatchesFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one TinderMatchesFragment injection.
   */
  private final class TinderMatchesFragmentSubcomponentImpl
      implements ActivityBuilder_BindTinderMatchesFragment.TinderMatchesFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private TinderMatchesFragment seedInstance;

    private TinderMatchesFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, TinderMatchesFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private TinderMatchesMVP.View getView() {
      return MainActivityModule_ProvideTinderMatchesViewFactory.proxyProvideTinderMatchesView(
          mainActivityModule, seedInstance);
    }

    /**
     * Needs only the view and a server API.
     */
    private TinderMatchesMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideTinderMatchesPresenterFactory
          .proxyProvideTinderMatchesPresenter(
              mainActivityModule, getView(), DaggerAppComponent.this.getServerAPI());
    }

    @Override
    public void inject(TinderMatchesFragment fragment) {
      injectTinderMatchesFragment(fragment);
    }

    /**
     * Child-fragment injector, then presenter.
     */
    private TinderMatchesFragment injectTinderMatchesFragment(TinderMatchesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      TinderMatchesFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Tinder tutorial fragment builder. It requires a seed even though its subcomponent builds no
   * view.
   */
  private final class TinderTutorialFragmentSubcomponentBuilder
      extends ActivityBuilder_BindTinderTutorialFragment.TinderTutorialFragmentSubcomponent
          .Builder {
    private TinderTutorialFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(TinderTutorialFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindTinderTutorialFragment.TinderTutorialFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, TinderTutorialFragment.class);
      return new TinderTutorialFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Holds no seed and has no getView. The presenter comes from the module and the user manager
   * only.
   */
  private final class TinderTutorialFragmentSubcomponentImpl
      implements ActivityBuilder_BindTinderTutorialFragment.TinderTutorialFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private TinderTutorialFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, TinderTutorialFragment seedInstanceParam) {
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Uses the memoized user manager, so tutorial state kept there is the same object other
     * presenters see.
     */
    private TinderTutorialMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideTinderTutorialPresenterFactory
          .proxyProvideTinderTutorialPresenter(
              mainActivityModule, DaggerAppComponent.this.provideUserManagerProvider.get());
    }

    @Override
    public void inject(TinderTutorialFragment fragment) {
      injectTinderTutorialFragment(fragment);
    }

    /**
     * Writes the child-fragment injector, then a presenter with no view.
     */
    private TinderTutorialFragment injectTinderTutorialFragment(TinderTutorialFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      TinderTutorialFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Tinder report fragment builder with its own MainActivityModule.
   */
  private final class TinderReportFragmentSubcomponentBuilder
      extends ActivityBuilder_BindTinderReportFragment.TinderReportFragmentSubcomponent.Builder {
    private TinderReportFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(TinderReportFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindTinderReportFragment.TinderReportFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, TinderReportFragment.class);
      return new TinderReportFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one TinderReportFragment injection.
   */
  private final class TinderReportFragmentSubcomponentImpl
      implements ActivityBuilder_BindTinderReportFragment.TinderReportFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private TinderReportFragment seedInstance;

    private TinderReportFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, TinderReportFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private TinderReportMVP.View getView() {
      return MainActivityModule_ProvideTinderReportViewFactory.proxyProvideTinderReportView(
          mainActivityModule, seedInstance);
    }

    /**
     * Gets the view, a server API and the user manager.
     */
    private TinderReportMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideTinderReportPresenterFactory
          .proxyProvideTinderReportPresenter(
              mainActivityModule,
              getView(),
              DaggerAppComponent.this.getServerAPI(),
              DaggerAppComponent.this.provideUserManagerProvider.get());
    }

    @Override
    public void inject(TinderReportFragment fragment) {
      injectTinderReportFragment(fragment);
    }

    /**
     * Same two writes as the other presenter-only fragments.
     */
    private TinderReportFragment injectTinderReportFragment(TinderReportFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      TinderReportFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Profile fragment builder; it creates a MainActivityModule per build.
   */
  private final class ProfileFragmentSubcomponentBuilder
      extends ActivityBuilder_BindProfileFragment.ProfileFragmentSubcomponent.Builder {
    private ProfileFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(ProfileFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindProfileFragment.ProfileFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, ProfileFragment.class);
      return new ProfileFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one ProfileFragment injection.
   */
  private final class ProfileFragmentSubcomponentImpl
      implements ActivityBuilder_BindProfileFragment.ProfileFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private ProfileFragment seedInstance;

    private ProfileFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, ProfileFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private ProfileMVP.View getView() {
      return MainActivityModule_ProvideProfileViewFactory.proxyProvideProfileView(
          mainActivityModule, seedInstance);
    }

    /**
     * The only consumer of getEventerServerAPI. Both APIs come before the view in the module's
     * parameters, and each is requested fresh from the module on every injection.
     */
    private ProfileMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideProfilePresenterFactory.proxyProvideProfilePresenter(
          mainActivityModule,
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.getEventerServerAPI(),
          getView(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * Sets the permission manager before the presenter, the reverse of the signup and profile
     * pictures fragments. Neither write reads the other, so the order does not change what each
     * field holds.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ProfileFragment_MembersInjector.injectPermissionManager(
          instance, DaggerAppComponent.this.providePermissionManagerProvider.get());
      ProfileFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Profile pictures fragment builder with a fresh MainActivityModule.
   */
  private final class ProfilePicturesFragmentSubcomponentBuilder
      extends ActivityBuilder_BindProfilePicturesFragment.ProfilePicturesFragmentSubcomponent
          .Builder {
    private ProfilePicturesFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(ProfilePicturesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindProfilePicturesFragment.ProfilePicturesFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, ProfilePicturesFragment.class);
      return new ProfilePicturesFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one ProfilePicturesFragment injection.
   */
  private final class ProfilePicturesFragmentSubcomponentImpl
      implements ActivityBuilder_BindProfilePicturesFragment.ProfilePicturesFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private ProfilePicturesFragment seedInstance;

    private ProfilePicturesFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, ProfilePicturesFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private ProfilePicturesMVP.View getView() {
      return MainActivityModule_ProvideProfilePicturesViewFactory
          .proxyProvideProfilePicturesView(mainActivityModule, seedInstance);
    }

    /**
     * Gets the view, a server API and the memoized user manager.
     */
    private ProfilePicturesMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideProfilePicturesPresenterFactory
          .proxyProvideProfilePicturesPresenter(
              mainActivityModule,
              getView(),
              DaggerAppComponent.this.getServerAPI(),
              DaggerAppComponent.this.provideUserManagerProvider.get());
    }

    @Override
    public void inject(ProfilePicturesFragment fragment) {
      injectProfilePicturesFragment(fragment);
    }

    /**
     * Presenter first, then the memoized permission manager.
     */
    private ProfilePicturesFragment injectProfilePicturesFragment(
        ProfilePicturesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ProfilePicturesFragment_MembersInjector.injectPresenter(instance, getPresenter());
      ProfilePicturesFragment_MembersInjector.injectPermissionManager(
          instance, DaggerAppComponent.this.providePermissionManagerProvider.get());
      return instance;
    }
  }

  /**
   * Settings fragment builder, creating its own MainActivityModule.
   */
  private final class SettingsFragmentSubcomponentBuilder
      extends ActivityBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(SettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindSettingsFragment.SettingsFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, SettingsFragment.class);
      return new SettingsFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one SettingsFragment injection.
   */
  private final class SettingsFragmentSubcomponentImpl
      implements ActivityBuilder_BindSettingsFragment.SettingsFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private SettingsFragment seedInstance;

    private SettingsFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, SettingsFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private SettingsMVP.View getView() {
      return MainActivityModule_ProvideSettingsViewFactory.proxyProvideSettingsView(
          mainActivityModule, seedInstance);
    }

    /**
     * Also receives the memoized SharedPreferences directly. It is the same object the server APIs
     * and the user manager were built from, so values written through it are visible to them.
     */
    private SettingsMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideSettingsPresenterFactory.proxyProvideSettingsPresenter(
          mainActivityModule,
          getView(),
          DaggerAppComponent.this.getServerAPI(),
          DaggerAppComponent.this.provideUserManagerProvider.get(),
          DaggerAppComponent.this.provideDefaultSharedPreferencesProvider.get(),
          DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Writes the child-fragment injector, then the presenter.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SettingsFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Matching preferences fragment builder with its own MainActivityModule.
   */
  private final class MatchingPrefsFragmentSubcomponentBuilder
      extends ActivityBuilder_BindMatchingPrefsFragment.MatchingPrefsFragmentSubcomponent.Builder {
    private MatchingPrefsFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(MatchingPrefsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindMatchingPrefsFragment.MatchingPrefsFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, MatchingPrefsFragment.class);
      return new MatchingPrefsFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one MatchingPrefsFragment injection.
   */
  private final class MatchingPrefsFragmentSubcomponentImpl
      implements ActivityBuilder_BindMatchingPrefsFragment.MatchingPrefsFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private MatchingPrefsFragment seedInstance;

    private MatchingPrefsFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, MatchingPrefsFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private MatchingPrefsMVP.View getView() {
      return MainActivityModule_ProvideMatchingPrefsViewFactory
          .proxyProvideMatchingPrefsView(mainActivityModule, seedInstance);
    }

    /**
     * In this module method the user manager comes before the view, and the server API comes last.
     */
    private MatchingPrefsMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideMatchingPrefsPresenterFactory
          .proxyProvideMatchingPrefsPresenter(
              mainActivityModule,
              DaggerAppComponent.this.provideUserManagerProvider.get(),
              getView(),
              DaggerAppComponent.this.getServerAPI());
    }

    @Override
    public void inject(MatchingPrefsFragment fragment) {
      injectMatchingPrefsFragment(fragment);
    }

    /**
     * Child-fragment injector, then presenter.
     */
    private MatchingPrefsFragment injectMatchingPrefsFragment(MatchingPrefsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      MatchingPrefsFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Tickets fragment builder with a fresh MainActivityModule per build.
   */
  private final class TicketsFragmentSubcomponentBuilder
      extends ActivityBuilder_BindTicketsFragment.TicketsFragmentSubcomponent.Builder {
    private TicketsFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(TicketsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindTicketsFragment.TicketsFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, TicketsFragment.class);
      return new TicketsFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one TicketsFragment injection.
   */
  private final class TicketsFragmentSubcomponentImpl
      implements ActivityBuilder_BindTicketsFragment.TicketsFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private TicketsFragment seedInstance;

    private TicketsFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, TicketsFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private TicketsMVP.View getView() {
      return MainActivityModule_ProvideTicketsViewFactory.proxyProvideTicketsView(
          mainActivityModule, seedInstance);
    }

    /**
     * Needs only the view and a server API.
     */
    private TicketsMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideTicketsPresenterFactory.proxyProvideTicketsPresenter(
          mainActivityModule, getView(), DaggerAppComponent.this.getServerAPI());
    }

    @Override
    public void inject(TicketsFragment fragment) {
      injectTicketsFragment(fragment);
    }

    /**
     * Same two writes as the other main-flow fragments.
     */
    private TicketsFragment injectTicketsFragment(TicketsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      TicketsFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Notifications activity builder. It uses its own NotificationsActivityModule, created fresh in
   * build().
   */
  private final class NotificationsActivitySubcomponentBuilder
      extends ActivityBuilder_BindNotificationsActivity.NotificationsActivitySubcomponent.Builder {
    private NotificationsActivity seedInstance;

    private NotificationsActivityModule notificationsActivityModule;

    @Override
    public void seedInstance(NotificationsActivity instance) {
      // A null activity fails here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindNotificationsActivity.NotificationsActivitySubcomponent build() {
      if (notificationsActivityModule == null) {
        this.notificationsActivityModule = new NotificationsActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, NotificationsActivity.class);
      return new NotificationsActivitySubcomponentImpl(notificationsActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one NotificationsActivity injection.
   */
  private final class NotificationsActivitySubcomponentImpl
      implements ActivityBuilder_BindNotificationsActivity.NotificationsActivitySubcomponent {
    private final NotificationsActivityModule notificationsActivityModule;

    private NotificationsActivity seedInstance;

    private NotificationsActivitySubcomponentImpl(
        NotificationsActivityModule notificationsActivityModuleParam,
        NotificationsActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.notificationsActivityModule = notificationsActivityModuleParam;
    }

    /**
     * Support-fragment injector over the top-level map for fragments this activity hosts.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private NotificationsMVP.View getView() {
      return NotificationsActivityModule_ProvideNotificationsViewFactory
          .proxyProvideNotificationsView(notificationsActivityModule, seedInstance);
    }

    /**
     * In this module method the server API comes before the view.
     */
    private NotificationsMVP.Presenter getPresenter() {
      return NotificationsActivityModule_ProvideNotificationsPresenterFactory
          .proxyProvideNotificationsPresenter(
              notificationsActivityModule, DaggerAppComponent.this.getServerAPI(), getView());
    }

    @Override
    public void inject(NotificationsActivity activity) {
      injectNotificationsActivity(activity);
    }

    /**
     * Both fragment injectors first, then the presenter.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      NotificationsActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Tinder profile activity builder. It has no module field because nothing it injects needs one.
   */
  private final class TinderProfileActivitySubcomponentBuilder
      extends ActivityBuilder_BindTinderProfileActivity.TinderProfileActivitySubcomponent
          .Builder {
    private TinderProfileActivity seedInstance;

    @Override
    public void seedInstance(TinderProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindTinderProfileActivity.TinderProfileActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, TinderProfileActivity.class);
      return new TinderProfileActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * No module and no fields of its own. Injection installs only the two fragment injectors.
   */
  private final class TinderProfileActivitySubcomponentImpl
      implements ActivityBuilder_BindTinderProfileActivity.TinderProfileActivitySubcomponent {
    private TinderProfileActivitySubcomponentImpl(TinderProfileActivity seedInstanceParam) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(TinderProfileActivity activity) {
      injectTinderProfileActivity(activity);
    }

    /**
     * Writes the support-fragment injector from this subcomponent and the framework one from the
     * top-level component, and nothing else.
     */
    private TinderProfileActivity injectTinderProfileActivity(TinderProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Tinder finder fragment builder with its own MainActivityModule.
   */
  private final class TinderFinderFragmentSubcomponentBuilder
      extends ActivityBuilder_BindTinderFinderFragment.TinderFinderFragmentSubcomponent.Builder {
    private TinderFinderFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(TinderFinderFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindTinderFinderFragment.TinderFinderFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, TinderFinderFragment.class);
      return new TinderFinderFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one TinderFinderFragment injection.
   */
  private final class TinderFinderFragmentSubcomponentImpl
      implements ActivityBuilder_BindTinderFinderFragment.TinderFinderFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private TinderFinderFragment seedInstance;

    private TinderFinderFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, TinderFinderFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private TinderFinderMVP.View getView() {
      return MainActivityModule_ProvideTinderFinderViewFactory.proxyProvideTinderFinderView(
          mainActivityModule, seedInstance);
    }

    /**
     * The only presenter that receives the memoized tooltip manager. It also gets the view, a
     * server API and the user manager.
     */
    private TinderFinderMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideTinderFinderPresenterFactory
          .proxyProvideTinderFinderPresenter(
              mainActivityModule,
              getView(),
              DaggerAppComponent.this.getServerAPI(),
              DaggerAppComponent.this.provideUserManagerProvider.get(),
              DaggerAppComponent.this.provideToolTipManagerProvider.get());
    }

    @Override
    public void inject(TinderFinderFragment fragment) {
      injectTinderFinderFragment(fragment);
    }

    /**
     * Child-fragment injector, then presenter.
     */
    private TinderFinderFragment injectTinderFinderFragment(TinderFinderFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      TinderFinderFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for the second fragment under the finder feature. It has no module and only checks
   * that a seed was given.
   */
  private final class TinderFinderSoonFragmentSubcomponentBuilder
      extends ActivityBuilder_BindTinderFinderSoonFragment.TinderFinderSoonFragmentSubcomponent
          .Builder {
    private TinderFinderSoonFragment seedInstance;

    @Override
    public void seedInstance(TinderFinderSoonFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindTinderFinderSoonFragment.TinderFinderSoonFragmentSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, TinderFinderSoonFragment.class);
      return new TinderFinderSoonFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Injecting a TinderFinderSoonFragment through this subcomponent writes none of its fields,
   * including the child-fragment injector that the other fragment subcomponents install.
   */
  private final class TinderFinderSoonFragmentSubcomponentImpl
      implements ActivityBuilder_BindTinderFinderSoonFragment.TinderFinderSoonFragmentSubcomponent {
    private TinderFinderSoonFragmentSubcomponentImpl(TinderFinderSoonFragment seedInstanceParam) {}

    @Override
    public void inject(TinderFinderSoonFragment fragment) {}
  }

  /**
   * Onboarding fragment builder. It creates a WelcomeActivityModule of its own, like the other
   * welcome-flow builders.
   */
  private final class OnboardingFragmentSubcomponentBuilder
      extends ActivityBuilder_BindOnboardingFragment.OnboardingFragmentSubcomponent.Builder {
    private OnboardingFragment seedInstance;

    private WelcomeActivityModule welcomeActivityModule;

    @Override
    public void seedInstance(OnboardingFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindOnboardingFragment.OnboardingFragmentSubcomponent build() {
      if (welcomeActivityModule == null) {
        this.welcomeActivityModule = new WelcomeActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, OnboardingFragment.class);
      return new OnboardingFragmentSubcomponentImpl(welcomeActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one OnboardingFragment injection.
   */
  private final class OnboardingFragmentSubcomponentImpl
      implements ActivityBuilder_BindOnboardingFragment.OnboardingFragmentSubcomponent {
    private final WelcomeActivityModule welcomeActivityModule;

    private OnboardingFragment seedInstance;

    private OnboardingFragmentSubcomponentImpl(
        WelcomeActivityModule welcomeActivityModuleParam, OnboardingFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.welcomeActivityModule = welcomeActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private OnboardingMVP.View getView() {
      return WelcomeActivityModule_ProvideOnboardingViewFactory.proxyProvideOnboardingView(
          welcomeActivityModule, seedInstance);
    }

    /**
     * Gets the view, a server API and the metadata manager, with no user manager.
     */
    private OnboardingMVP.Presenter getPresenter() {
      return WelcomeActivityModule_ProvideOnboardingPresenterFactory
          .proxyProvideOnboardingPresenter(
              welcomeActivityModule,
              getView(),
              DaggerAppComponent.this.getServerAPI(),
              DaggerAppComponent.this.provideMetaDataManagerProvider.get());
    }

    @Override
    public void inject(OnboardingFragment fragment) {
      injectOnboardingFragment(fragment);
    }

    /**
     * Writes the child-fragment injector, then the presenter.
     */
    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      OnboardingFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder registered under SingleChatFragment, with its own MainActivityModule.
   */
  private final class SingleChatFragmentSubcomponentBuilder
      extends ActivityBuilder_BindSingleMessageFragment.SingleChatFragmentSubcomponent.Builder {
    private SingleChatFragment seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(SingleChatFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindSingleMessageFragment.SingleChatFragmentSubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, SingleChatFragment.class);
      return new SingleChatFragmentSubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one SingleChatFragment injection.
   */
  private final class SingleChatFragmentSubcomponentImpl
      implements ActivityBuilder_BindSingleMessageFragment.SingleChatFragmentSubcomponent {
    private final MainActivityModule mainActivityModule;

    private SingleChatFragment seedInstance;

    private SingleChatFragmentSubcomponentImpl(
        MainActivityModule mainActivityModuleParam, SingleChatFragment seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private SingleChatMVP.View getView() {
      return MainActivityModule_ProvideSingleMessageViewFactory.proxyProvideSingleMessageView(
          mainActivityModule, seedInstance);
    }

    /**
     * The user manager comes before the server API here, the reverse of most presenters in this
     * class.
     */
    private SingleChatMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideSingleMessagePresenterFactory
          .proxyProvideSingleMessagePresenter(
              mainActivityModule,
              getView(),
              DaggerAppComponent.this.provideUserManagerProvider.get(),
              DaggerAppComponent.this.getServerAPI());
    }

    @Override
    public void inject(SingleChatFragment fragment) {
      injectSingleChatFragment(fragment);
    }

    /**
     * Child-fragment injector, then presenter.
     */
    private SingleChatFragment injectSingleChatFragment(SingleChatFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SingleChatFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Builder for SinglePhotoCategoryActivity. It has no module, since its subcomponent injects no
   * presenter.
   */
  private final class SinglePhotoCategoryActivitySubcomponentBuilder
      extends ActivityBuilder_BindSinglePhotoCategoryActivity
          .SinglePhotoCategoryActivitySubcomponent.Builder {
    private SinglePhotoCategoryActivity seedInstance;

    @Override
    public void seedInstance(SinglePhotoCategoryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindSinglePhotoCategoryActivity.SinglePhotoCategoryActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, SinglePhotoCategoryActivity.class);
      return new SinglePhotoCategoryActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Like the tinder profile subcomponent, it keeps neither module nor seed and only installs
   * fragment injectors.
   */
  private final class SinglePhotoCategoryActivitySubcomponentImpl
      implements ActivityBuilder_BindSinglePhotoCategoryActivity.SinglePhotoCategoryActivitySubcomponent {
    private SinglePhotoCategoryActivitySubcomponentImpl(
        SinglePhotoCategoryActivity seedInstanceParam) {}

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @Override
    public void inject(SinglePhotoCategoryActivity activity) {
      injectSinglePhotoCategoryActivity(activity);
    }

    /**
     * Support-fragment injector from this subcomponent, then the framework one from the top-level
     * component.
     */
    private SinglePhotoCategoryActivity injectSinglePhotoCategoryActivity(
        SinglePhotoCategoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Builder for FullScreenPictureActivity, with no module.
   */
  private final class FullScreenPictureActivitySubcomponentBuilder
      extends ActivityBuilder_BindFullScreenPictureActivity.FullScreenPictureActivitySubcomponent
          .Builder {
    private FullScreenPictureActivity seedInstance;

    @Override
    public void seedInstance(FullScreenPictureActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindFullScreenPictureActivity.FullScreenPictureActivitySubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, FullScreenPictureActivity.class);
      return new FullScreenPictureActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Unlike the other activity subcomponents, it installs neither fragment injector; the api field
   * is its only write.
   */
  private final class FullScreenPictureActivitySubcomponentImpl
      implements ActivityBuilder_BindFullScreenPictureActivity.FullScreenPictureActivitySubcomponent {
    private FullScreenPictureActivitySubcomponentImpl(
        FullScreenPictureActivity seedInstanceParam) {}

    @Override
    public void inject(FullScreenPictureActivity activity) {
      injectFullScreenPictureActivity(activity);
    }

    private FullScreenPictureActivity injectFullScreenPictureActivity(
        FullScreenPictureActivity instance) {
      // Receives a server API from getServerAPI, which asks the module anew for each injection.
      FullScreenPictureActivity_MembersInjector.injectApi(
          instance, DaggerAppComponent.this.getServerAPI());
      return instance;
    }
  }

  /**
   * StoriesActivity builder. It uses MainActivityModule rather than an activity-specific module
   * and creates a fresh instance per build.
   */
  private final class StoriesActivitySubcomponentBuilder
      extends ActivityBuilder_BindStoriesActivity.StoriesActivitySubcomponent.Builder {
    private StoriesActivity seedInstance;

    private MainActivityModule mainActivityModule;

    @Override
    public void seedInstance(StoriesActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityBuilder_BindStoriesActivity.StoriesActivitySubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      Preconditions.checkBuilderRequirement(seedInstance, StoriesActivity.class);
      return new StoriesActivitySubcomponentImpl(mainActivityModule, seedInstance);
    }
  }

  /**
   * Subcomponent for one StoriesActivity injection.
   */
  private final class StoriesActivitySubcomponentImpl
      implements ActivityBuilder_BindStoriesActivity.StoriesActivitySubcomponent {
    private final MainActivityModule mainActivityModule;

    private StoriesActivity seedInstance;

    private StoriesActivitySubcomponentImpl(
        MainActivityModule mainActivityModuleParam, StoriesActivity seedInstanceParam) {
      this.seedInstance = seedInstanceParam;
      this.mainActivityModule = mainActivityModuleParam;
    }

    private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private StoriesMVP.View getView() {
      return MainActivityModule_ProvideStoriesViewFactory.proxyProvideStoriesView(
          mainActivityModule, seedInstance);
    }

    /**
     * Needs only the view and a server API.
     */
    private StoriesMVP.Presenter getPresenter() {
      return MainActivityModule_ProvideStoriesPresenterFactory.proxyProvideStoriesPresenter(
          mainActivityModule, getView(), DaggerAppComponent.this.getServerAPI());
    }

    @Override
    public void inject(StoriesActivity activity) {
      injectStoriesActivity(activity);
    }

    /**
     * Both fragment injectors, then the presenter, as in the other activities that have one.
     */
    private StoriesActivity injectStoriesActivity(StoriesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      StoriesActivity_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }
  }

  /**
   * Messaging service builder. It is reached through the service injector's lookup of
   * MyFirebaseMessagingService.
   */
  private final class MyFirebaseMessagingServiceSubcomponentBuilder
      extends ServiceModule_ContributeMyFirebaseMessagingService
          .MyFirebaseMessagingServiceSubcomponent.Builder {
    private MyFirebaseMessagingService seedInstance;

    @Override
    public void seedInstance(MyFirebaseMessagingService instance) {
      // A null service fails here with NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ServiceModule_ContributeMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent
        build() {
      Preconditions.checkBuilderRequirement(seedInstance, MyFirebaseMessagingService.class);
      return new MyFirebaseMessagingServiceSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Keeps neither seed nor module. Injection draws only on the app-wide user manager and on
   * getContext().
   */
  private final class MyFirebaseMessagingServiceSubcomponentImpl
      implements ServiceModule_ContributeMyFirebaseMessagingService
          .MyFirebaseMessagingServiceSubcomponent {
    private MyFirebaseMessagingServiceSubcomponentImpl(MyFirebaseMessagingService seedInstanceParam) {}

    /**
     * A new PushNotificationManager per injection, built from getContext(), which calls the module
     * directly instead of using provideContextProvider.
     */
    private PushNotificationManager getPushNotificationManager() {
      return new PushNotificationManager(DaggerAppComponent.this.getContext());
    }

    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    /**
     * The user manager is the memoized app-wide one. The push notification manager is new for this
     * service instance.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectUserManager(
          instance, DaggerAppComponent.this.provideUserManagerProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectPushNotificationManager(
          instance, getPushNotificationManager());
      return instance;
    }
  }

  /**
   * Static, so it can be created before any component exists; builder() is its only caller here.
   * It gathers the Application and hands both it and a module to the private constructor.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public Builder application(Application applicationParam) {
      // Rejects null at once with NullPointerException instead of deferring the failure to
      // build(). Returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public AppComponent build() {
      // No setter exists for appModule, so this branch always runs and each build() gets a new
      // AppModule.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming Application if application(...) was never called. The
      // AppModule created just above is then discarded.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() returns a separate component with its own memoized providers. Two components
      // built from one Builder would not share their UserManager, preferences or other singletons.
      return new DaggerAppComponent(appModule, application);
    }
  }
}

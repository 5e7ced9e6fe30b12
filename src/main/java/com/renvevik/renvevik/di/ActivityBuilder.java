/*
 * Declares which activities and fragments can be injected through Dagger.Android, and which module
 * supplies the bindings for each. None of the abstract methods below is ever called. The return
 * type of each becomes the key of an entry in the injector-factory map, and its modules list
 * becomes the modules of that entry's subcomponent, as the companion ActivityBuilder_Bind classes
 * in this package show. The bindings fall into four groups: the welcome-flow screens on
 * WelcomeActivityModule, the splash and notifications activities each on a module of its own, and
 * all the rest on MainActivityModule. At run time a screen is injected by looking up its class in
 * that map, so a screen left out here gets no factory from this module.
 */
package com.renvevik.renvevik.di;

import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.activities.single_photo_category.SinglePhotoCategoryActivity;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.MainActivityModule;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderSoonFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivity;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivityModule;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.splash.SplashActivityModule;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivityModule;
import com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment;
import com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment;
import com.renvevik.renvevik.ui.features.welcome.login.LoginFragment;
import com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment;
import com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment;
import com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment;

import dagger.android.ContributesAndroidInjector;

/**
 * Lets Dagger.Android generate an injector subcomponent for each activity and fragment below,
 * built from the given feature module.
 */
@dagger.Module
public abstract class ActivityBuilder {

    /**
     * The six welcome-flow bindings share WelcomeActivityModule, so each of these fragments sees
     * the same set of bindings as WelcomeActivity, though each gets its own subcomponent.
     */
    @ContributesAndroidInjector(modules = WelcomeActivityModule.class)
    abstract GenderPickerFragment bindGenderPickerFragment();



    /**
     * The order of these methods has no effect, because each one only adds its own keyed entry.
     */
    @ContributesAndroidInjector(modules = WelcomeActivityModule.class)
    abstract LoginFragment bindLoginFragment();

    @ContributesAndroidInjector(modules = WelcomeActivityModule.class)
    abstract VerificationFragment bindVerificationFragment();

    @ContributesAndroidInjector(modules = WelcomeActivityModule.class)
    abstract GenrePickerFragment bindGenrePickerFragment();

    @ContributesAndroidInjector(modules = WelcomeActivityModule.class)
    abstract SignupFragment bindSignupFragment();

    @ContributesAndroidInjector(modules = WelcomeActivityModule.class)
    abstract OnboardingFragment bindOnboardingFragment();

    @ContributesAndroidInjector(modules = WelcomeActivityModule.class)
    abstract WelcomeActivity bindWelcomeActivity();


    /**
     * Splash and notifications each get a module of their own instead of sharing a group module.
     */
    @ContributesAndroidInjector(modules = SplashActivityModule.class)
    abstract SplashActivity bindSplashActivity();


    @ContributesAndroidInjector(modules = NotificationsActivityModule.class)
    abstract NotificationsActivity bindNotificationsActivity();


    /**
     * From here on every binding, whether a fragment or an activity, uses MainActivityModule, so
     * changing a provision in that module affects all of these screens at once.
     */
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity bindMainActivity();

    /**
     * The companion module is named after the method, not the returned type, which is why
     * ActivityBuilder_BindAuthorizationFragment serves PendingApprovalFragment; renaming this
     * method renames that class.
     */
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract PendingApprovalFragment bindAuthorizationFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract EnterRenveVikFragment bindEnterRenveVikFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract ProfileFragment bindProfileFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract FantasyFragment bindFantasyFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract AboutFragment bindAboutFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract PhotosFragment bindPhotosFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract TicketsFragment bindTicketsFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract TinderFinderFragment bindTinderFinderFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract TinderMatchesFragment bindTinderMatchesFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract TinderTutorialFragment bindTinderTutorialFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract TinderFinderSoonFragment bindTinderFinderSoonFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract TinderReportFragment bindTinderReportFragment();

    /**
     * TinderProfileActivity is an activity, yet it shares MainActivityModule with the main
     * fragments, so it gets the same bindings instead of a module of its own.
     */
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract TinderProfileActivity bindTinderProfileActivity();

    /**
     * The method name says messages while the type is MyChatsFragment; the map key comes from the
     * return type, so MyChatsFragment is what gets injected.
     */
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MyChatsFragment bindMyMessagesFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract SingleChatFragment bindSingleMessageFragment();

    /**
     * FullScreenPictureActivity, SinglePhotoCategoryActivity and StoriesActivity below are
     * likewise activities bound with MainActivityModule.
     */
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract FullScreenPictureActivity bindFullScreenPictureActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract SettingsFragment bindSettingsFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract ProfilePicturesFragment bindProfilePicturesFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MatchingPrefsFragment bindMatchingPrefsFragment();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract SinglePhotoCategoryActivity bindSinglePhotoCategoryActivity();

    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract PhotosGridFragment bindPhotosGridFragment();

    /**
     * Each return type may appear only once across these methods, since a second binding under the
     * same class key would be a duplicate map entry, which Dagger rejects.
     */
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract StoriesActivity bindStoriesActivity();


}

/*
 * Checks that the Dagger graph the application builds can inject every listed screen and the
 * messaging service. Each class is loaded by name and created with its no-argument constructor;
 * activities go through the application's activity injector, fragments through the support
 * fragment injector of a created splash activity, and the service through the service injector.
 * After each injection, assertInjected walks the class and its superclasses and requires every
 * @Inject field to be non-null. Nothing is attached or shown, so only field injection is tested,
 * not the screens' lifecycles.
 */
package com.renvevik.renvevik.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import com.renvevik.renvevik.AppRun;
import com.renvevik.renvevik.RenveVikApplication;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;

import dagger.android.support.DaggerAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import javax.inject.Inject;

/** The application's injector map, built by the real DaggerAppComponent, serves every screen. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    /**
     * Classes are loaded by fully qualified name, so a renamed or moved class fails with
     * ClassNotFoundException, and each needs an accessible no-argument constructor for
     * newInstance.
     */
    private static final String[] SCREENS = {
            "com.renvevik.renvevik.ui.features.welcome.gender_picker.GenderPickerFragment",
            "com.renvevik.renvevik.ui.features.welcome.login.LoginFragment",
            "com.renvevik.renvevik.ui.features.welcome.verification.VerificationFragment",
            "com.renvevik.renvevik.ui.features.welcome.genre_picker.GenrePickerFragment",
            "com.renvevik.renvevik.ui.features.welcome.signup.SignupFragment",
            "com.renvevik.renvevik.ui.features.welcome.onboarding.OnboardingFragment",
            "com.renvevik.renvevik.ui.features.welcome.WelcomeActivity",
            "com.renvevik.renvevik.ui.features.splash.SplashActivity",
            "com.renvevik.renvevik.ui.features.notifications.NotificationsActivity",
            "com.renvevik.renvevik.ui.features.main.MainActivity",
            "com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment",
            "com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment",
            "com.renvevik.renvevik.ui.features.main.profile.ProfileFragment",
            "com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment",
            "com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment",
            "com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment",
            "com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment",
            "com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment",
            "com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment",
            "com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment",
            "com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderSoonFragment",
            "com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment",
            "com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity",
            "com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment",
            "com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment",
            "com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity",
            "com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment",
            "com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment",
            "com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment",
            "com.renvevik.renvevik.ui.activities.single_photo_category.SinglePhotoCategoryActivity",
            "com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridFragment",
            "com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity",
    };

    @Test
    public void everyScreenAndTheMessagingServiceGetTheirDependencies() throws Exception {
        AppRun.backend();
        RenveVikApplication app = (RenveVikApplication) RuntimeEnvironment.getApplication();
        // Only create() runs, which is enough to have the activity's fragment injector; the
        // fragments are never added to it.
        DaggerAppCompatActivity host = Robolectric.buildActivity(SplashActivity.class).create().get();
        for (String name : SCREENS) {
            Object screen = Class.forName(name).newInstance();
            if (screen instanceof Activity) {
                // maybeInject returns false when no injector is bound for that activity class, and
                // the failure message names the class.
                assertTrue(name, app.activityInjector().maybeInject((Activity) screen));
            } else {
                // Any listed class that is not an Activity is cast to Fragment, so a class of
                // another kind fails here with ClassCastException.
                host.supportFragmentInjector().inject((Fragment) screen);
            }
            assertInjected(screen);
        }
        Service service = new MyFirebaseMessagingService();
        // The service is created directly, not started, so only its field injection is checked.
        assertTrue(app.serviceInjector().maybeInject(service));
        assertInjected(service);
    }

    private static void assertInjected(Object target) throws IllegalAccessException {
        // Stops before Object so fields declared in base classes are checked as well; only fields
        // are inspected, so constructor or method injection is not covered.
        for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    // Needed for private and package-private fields, which get() otherwise refuses
                    // with IllegalAccessException.
                    field.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(target));
                }
            }
        }
    }
}

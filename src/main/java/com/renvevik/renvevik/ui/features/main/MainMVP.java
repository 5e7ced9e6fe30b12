/*
 * Declares the two-way contract between the main screen and its presenter. View lists what the
 * presenter can ask the screen to do: show or hide progress and errors, switch the shown fragment
 * or start other activities, and update counters, pictures, notifications and ads. Presenter lists
 * what the screen can ask for: loading the main data, user, event, story and ad lookups, chat
 * connection control, approval and first-time state, and link getters. The four link getters
 * appear in both interfaces with the same signatures.
 */
package com.renvevik.renvevik.ui.features.main;

import android.app.Activity;

import com.renvevik.renvevik.network.models.Ad;
import com.renvevik.renvevik.network.models.AdminChatCategory;
import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.StoriesObj;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;

import java.util.List;
import java.util.Map;

public interface MainMVP {
    interface View {

        /**
         * Takes a boxed Boolean, so null is a possible argument; what it means is left to the
         * implementing view.
         */
        void showProgressBar(Boolean isShouldShow);

        void hideProgressBar();

        void showError(String message);

        void restartApp();

        void updateChatsCounter(int chatsCount);

        void onUpdateUserFinderProfileDone();

        void onGetFinderUserDone(FinderProfile finderProfile);

        void onGetProfileDone(FinderProfile finderProfile);

        void setUser(User user);

        void loadEnterForumFragment();

        void loadPendingApprovalFragment();

        void loadTinderTutorialFragment();

        void loadTinderFinderFragment();

        void loadTinderMatchesFragment();

        void loadMyChatsFragment();

        void loadProfileFragment();

        void loadAboutFragment();

        void loadFantasyFragment();

        void loadProfilePicturesFragment(String parentTag);

        void UpdateProfilePictureInFragment();

        void startTinderProfileActivity(FinderProfile tinderProfile, TinderProfileActivity.ProfileViewMode mode);

        /**
         * Three overloads open a single chat: from a matched profile, from a chat id with receiver
         * name and room type, or for an admin chat category.
         */
        void loadSingleChatFragment(FinderProfile tinderProfile);

        void loadSingleChatFragment(String chatId, String receiverName, Long roomType, boolean useCoolLoading);

        void loadSingleChatFragment(AdminChatCategory category);

        void loadTicketsFragment();

        void startNotificationsActivity();

        /**
         * Returns the answer instead of acting on it, so the caller decides what follows.
         */
        boolean checkForPendingFinderPhotos();

        void loadStoriesActivity();

        void loadSettingsFragment();

        void loadProfileFragment(int pos);

        void loadMatchingPrefs(String parentTag);

        void updateProfilePicture(Photo photo);

        void updateUserData(List<Photo> photos, String summary);

        void loadPhotosFragment();

        void loadMatchingPrefsFirstTime(List<Photo> photos, String about);

        String getExpressLink();

        String getTablesLink();

        String getHotelsLink();

        String getTermsOfServiceLink();

        // Push Notification
        void openEventWebView(Event event);

        /**
         * Receives the whole Notifications object to display while the app is in the foreground.
         */
        void showTopSheetNotification(Notifications inAppNotification);

        void onStoriesReceived(StoriesObj storiesObj);

        void showFullScreenAd(Ad ad);

        boolean isInChatScreen();

        void showWelcomeDialog();
    }

    interface Presenter {
        void loadMain();

        void initUploadHelper(String postUrl, List<Photo> userPhotos, String summary);

        void disconnectFromChat();

        void disconnectFromSendBird();

        void getUserById(String id);

        void getFinderUser(String id);

        void getEventById(String eventId);

        /**
         * Gets the raw push payload as a string map, together with the activity to act in.
         */
        void onInAppPushReceived(Activity activity, Map<String, String> dataDict);

        void getStories();

        int getNotificationCount();

        void getAd(String position);

        /**
         * This and the next method return ad timing values as plain ints; their unit is not fixed
         * by this interface.
         */
        int getAdAutoDismissTime();

        int getAdXBtnCloseTime();

        User getCurrentUser();

        String getAdminChatBadge(String senderId);

        void onBottomBarFinderClick();

        String getExpressLink();

        String getTablesLink();

        String getHotelsLink();

        String getTermsOfServiceLink();

        void checkForFirstTime();

        void onUserApproved();

        /**
         * Reports the connection state that disconnectFromSendBird ends; disconnectFromChat is
         * declared separately.
         */
        boolean isSendBirdConnected();

        boolean userIsApproved();

        void setFirstTimeInFinder(boolean isFirstTime);

        /**
         * Takes the concrete MainActivity instead of the View interface, so this method ties the
         * presenter to that class.
         */
        void testPush(MainActivity mainActivity);
    }
}

/*
 * Hosts the app's main screens in one container and swaps fragments by string tag, keeping the
 * header style and the bottom-bar selection in step with each swap. The injected presenter does
 * the network and session work and calls back into the view methods here to load screens, show
 * ads, dialogs and progress, or open stories. Header, bottom-bar, menu, photo-category,
 * match-dialog and push-service callbacks all funnel into the same load methods. Navigation state
 * is just two tags, current and previous: loadFragment rotates them and onBackPressed reads them,
 * because the fragment back stack is emptied on every swap. Results of started activities come
 * back through onActivityResult and are handed to whichever fragment is registered under the
 * matching tag.
 */
package com.renvevik.renvevik.ui.features.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.theartofdev.edmodo.cropper.CropImage;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.fcm.MyFirebaseMessagingService;
import com.renvevik.renvevik.managers.InAppNotificationManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.network.models.Ad;
import com.renvevik.renvevik.network.models.AdminChatCategory;
import com.renvevik.renvevik.network.models.Category;
import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.StoriesObj;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.activities.single_photo_category.SinglePhotoCategoryActivity;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.customviews.BottomBar;
import com.renvevik.renvevik.ui.customviews.HeaderView;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.dialogs.FullScreenAdDialog;
import com.renvevik.renvevik.ui.dialogs.MatchDialog;
import com.renvevik.renvevik.ui.dialogs.NoConnectionDialog;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosCategoriesDialogFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.MenuDialogFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;
import com.renvevik.renvevik.ui.features.notifications.NotificationsActivity;
import com.renvevik.renvevik.ui.features.splash.SplashActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.utils.JsonUtil;
import com.renvevik.renvevik.ui.utils.UiUtils;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainActivity extends DaggerAppCompatActivity implements MainMVP.View,
        HeaderView.HeaderViewListener,
        BottomBar.BottomBarListener,
        MenuDialogFragment.OnMenuDialogListener,
        PhotosCategoriesDialogFragment.PhotosCategoriesDialogListener,
        MyFirebaseMessagingService.FirebaseMessagingServiceListeners,
        MatchDialog.MatchDialogListener {
    /**
     * Request code shared by startTinderProfileActivity and onGetProfileDone. onActivityResult
     * matches it to read the profile screen's outcome from the result code.
     */
    private static final int TINDER_PROFILE_ACTIVITY_REQUEST_CODE = 999;
    private final static String TAG = "wowMainActivity";
    @Inject
    InAppNotificationManager topSheetManager;

    @Inject
    MainMVP.Presenter mainPresenter;

    @BindView(R.id.mainActFooterView)
    BottomBar bottomBar;

    @BindView(R.id.mainActHeaderView)
    HeaderView headerView;

    @BindView(R.id.mainActProgressBar)
    RenveVikProgressBar progressBar;

    /**
     * Set only through setUser, so it stays null until the presenter delivers a user. The
     * enter-forum, settings, welcome-dialog and back logic read it, and the null checks there fall
     * back to the unapproved path.
     */
    private User user;
    /**
     * Written only by loadFragment, which copies the old current tag here on each swap.
     * onBackPressed uses it to choose where back goes for screens reachable from more than one
     * place.
     */
    private String previousFragmentTag;
    /**
     * Normally the tag of the fragment in the container, but showFullScreenAd sets it to "ad_tag"
     * without rotating the previous tag. The next loadFragment then records "ad_tag" as the
     * previous tag.
     */
    private String currentFragmentTag;
    /**
     * True only between loadMatchingPrefsFirstTime and onUpdateUserFinderProfileDone. While it is
     * set, checkForPendingFinderPhotos uploads the two fields below, and the upload's completion
     * opens the finder screen.
     */
    private boolean shouldUpdateUserAfterMetchingPrefs = false;
    private boolean shouldOpenStoriesAct = false;
    private List<Photo> firstTimeTinderPhotos;
    private String firstTimeTinderSummery;
    /**
     * Built in onCreate by checkConnection, bound in onResume and unbound in onPause. Disconnect
     * callbacks therefore arrive only while the activity is resumed.
     */
    private Merlin merlin;

    @Inject
    PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before the listener setup and the fragment loads below, because all
        // of them touch the bound header, bottom bar and progress bar.
        ButterKnife.bind(this);

        headerView.setHeaderViewListener(this);
        bottomBar.setFooterViewListener(this);

        // Must run before onResume, which calls merlin.bind() on the field this creates.
        checkConnection();

        // Registers this activity with the messaging service so in-app pushes and background
        // message or match pushes are delivered to the callbacks below.
        MyFirebaseMessagingService.setFCMListener(this);
        headerView.setNotificationsCounter(mainPresenter.getNotificationCount());
        // Runs last because it may load fragments and call the presenter, which both need the
        // listeners and views set up above.
        initMainActivity();
    }

    @Override
    public void onTokenRefreshed(String newToken) {

    }

    @Override
    public void onInAppPushReceived(Map<String, String> data){
        // The whole push is ignored while the chat list or a single chat fills the container: no
        // counter bump, no presenter call and no action. For example, {client_action:
        // "finder_message", linkable_id: "42"} on the fantasy screen adds one notification, passes
        // the data to the presenter and counts one chat. A missing or null key becomes "", which
        // makes executePushAction return false without acting.
        if (!((getCurrentFragment() instanceof MyChatsFragment) || getCurrentFragment() instanceof SingleChatFragment)) {
            // The body touches views, so it is posted to the UI thread.
            runOnUiThread(() -> {
                Log.d("wowMain","onInAppPushReceived");
                headerView.plusOneNotification();

                mainPresenter.onInAppPushReceived(this, data);
                executePushAction(data.containsKey("client_action") && data.get("client_action") != null ? data.get("client_action") : "",
                        data.containsKey("linkable_id") && data.get("linkable_id") != null ? data.get("linkable_id") : "");
            });
        }
    }

    /**
     * A message push that came while the app was in the background: the chats tab counts it, as
     * executePushAction does for "finder_message". The service calls this off the UI thread.
     */
    @Override
    public void onMassagePushArrived(int finderId) {
        runOnUiThread(() -> updateChatsCounter(1));
    }

    /**
     * A match push that came while the app was in the background: the match flow of
     * executePushAction ("finder_match"), which ends in the match dialog. It runs only while this
     * activity can still show a dialog; otherwise tapping the system notification runs it.
     */
    @Override
    public void onMatchPushArrived(int finderId) {
        runOnUiThread(() -> {
            if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
                showProgressBar(true);
                mainPresenter.getFinderUser(String.valueOf(finderId));
            }
        });
    }

    /**
     * Hands the user to the welcome flow with the shouldFixDetails flag and finishes this
     * activity, so back cannot return to the main screens.
     */
    public void onUserDetailsFix(){
        Intent welcomeIntent = new Intent(this, WelcomeActivity.class);
        welcomeIntent.putExtra("shouldFixDetails", true);
        startActivity(welcomeIntent);
        finish();
    }

    /**
     * Reads the "action" and "actionId" extras of the intent that started this activity. It
     * returns executePushAction's answer, so the caller knows whether the push already chose a
     * screen. With no action extra it returns false.
     */
    private boolean checkForPushAction(){
        if(getIntent() != null && getIntent().getStringExtra("action")!=null){
            return executePushAction(getIntent().getStringExtra("action"),
                    getIntent().getStringExtra("actionId"));
        }
        return false;
    }

    /**
     * Returns true when the action brings its own screen, which stops initMainActivity from
     * loading the default fantasy screen and the full-screen ad. A message (which only counts in
     * the chats tab) and an unknown action return false, so a launch shows the default screen; a
     * match shows its dialog over the fantasy screen, loaded first when no screen is shown yet.
     */
    private boolean executePushAction(String clientAction, String linkableId){
        // Both values must be non-empty; otherwise nothing runs and the result is false. Each case
        // that breaks falls through to return true, including "Show Event", whose screen comes
        // later through the presenter.
        if (!UiUtils.isEmpty(clientAction) && !UiUtils.isEmpty(linkableId)) {
            Log.d("wowInAppPush", "executePushAction: action: " + clientAction + "actionId: " + linkableId);
            switch (clientAction) {
                default:
                    return false;
                case "finder_message":
                case "admin_chat":
                    updateChatsCounter(1);
                    return false;
                case "finder_match":
                    // A null tag means nothing has been loaded yet, which is the launch path.
                    // Fantasy is loaded so the match dialog has a screen behind it. On an in-app
                    // push the current screen stays.
                    if (currentFragmentTag == null)
                        loadFantasyFragment();
                    showProgressBar(true);
                    mainPresenter.getFinderUser(linkableId);
                    break;
                case "Show Event":
                    mainPresenter.getEventById(linkableId);
                    break;
                case "Fix User Details":
                    onUserDetailsFix();
                    break;
                case "Show Profile":
                    // Unapproved users are sent to the fantasy screen instead of their profile.
                    if(mainPresenter.userIsApproved())
                        loadProfileFragment();
                    else
                        loadFantasyFragment();
                    break;
                case "User Approved":
                    onUserApproved();
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public void openEventWebView(Event event){
        loadFantasyFragment();
        Intent webIntent = new Intent (MainActivity.this, WebViewActivity.class);
        webIntent.putExtra("url", event.getEventUrl());
        webIntent.putExtra("title", event.getTitle());
        startActivity(webIntent);
    }


    @Override
    public boolean isInChatScreen(){
        // Expects a screen to have been loaded already, because it calls equals on the current
        // tag.
        return this.currentFragmentTag.equals("single_message_tag");
    }

    @Override
    public void onStoriesReceived(StoriesObj stories){
        // A null response only hides the progress bar.
        if(stories == null){
            hideProgressBar();
            return;
        }
        // The list is raw-typed and is handed to StoriesActivity as a Gson JSON string under
        // "storiesJSON".
        List list = stories.getStories();
        if (list != null) {
            Log.d("wowMainActivity", "onStoriesReceived -> size: " + list.size());
            if (stories.getHasNewStories())
                headerView.spinTheStory();
            else
                headerView.stopTheStory();
            // The stories activity opens only when the fetch was started from the header button.
            // Refreshes, such as the one after the stories request returns, only update the story
            // spinner. The flag is cleared first so a later refresh cannot reopen the activity.
            // The progress bar is hidden even when the list is empty.
            if (shouldOpenStoriesAct) {
                shouldOpenStoriesAct = false;
                if (list.size() > 0) {
                    Intent intent = new Intent(this, StoriesActivity.class);
                    intent.putExtra("storiesJSON", new Gson().toJson(list));
                    // STORIES_ACTIVITY_INTENT is matched in onActivityResult, which fetches stories
                    // again so the header spinner reflects what was just viewed.
                    startActivityForResult(intent, RenveVikConstants.STORIES_ACTIVITY_INTENT);
                }
                hideProgressBar();
            }
        } else if (shouldOpenStoriesAct) {
            shouldOpenStoriesAct = false;
            hideProgressBar();
        }
    }

    private void checkConnection() {
        // On a lost connection a NoConnectionDialog is shown, and dismissing it finishes the
        // activity, so the user cannot stay on the main screens offline.
        merlin = new Merlin.Builder().withDisconnectableCallbacks().build(this);
        merlin.registerDisconnectable(() -> {
            NoConnectionDialog noConnectionDialog = new NoConnectionDialog(this);
            noConnectionDialog.setOnDismissListener(dialog -> finish());
            noConnectionDialog.show();
        });
    }

    public void initMainActivity() {
        // A pending user gets the approval screen. The push action still runs, but its return
        // value is ignored, so a push such as "User Approved" can replace the pending screen.
        if(getIntent().getBooleanExtra("isPending", false)) {
            loadPendingApprovalFragment();
            checkForPushAction();
        } else {
            // The presenter loads main data first. Fantasy and the full-screen ad load only when
            // no push action took over, so a push that opens its own screen is not covered by the
            // default screen or the ad.
            mainPresenter.loadMain();
            if(!checkForPushAction()) {
                loadFantasyFragment();
                loadFullScreenAd();
            }
        }
    }

    private void loadFullScreenAd() {
        // "fullscreen" is the ad type requested. The presenter answers through showFullScreenAd.
        mainPresenter.getAd("fullscreen");
    }

    @Override
    public void showFullScreenAd(Ad ad) {
        // A null ad shows nothing. The dialog cannot be cancelled by the user, and its
        // auto-dismiss and close-button timings come from the presenter.
        if (ad != null) {
            FullScreenAdDialog fullScreenAdDialog = new FullScreenAdDialog();
            fullScreenAdDialog.setAdAndTimeIntervals(ad, mainPresenter.getAdAutoDismissTime(), mainPresenter.getAdXBtnCloseTime());
            fullScreenAdDialog.setCancelable(false);
            fullScreenAdDialog.show(getSupportFragmentManager(), "ad_tag");
            // Only the current tag changes here. onBackPressed has no branch for "ad_tag", so back
            // does nothing while it is set.
            currentFragmentTag = "ad_tag";
        }
    }

    @Override
    public void updateChatsCounter(int counter){
        bottomBar.updateChatCounter(counter);
    }

    //#loadMethods
    private void loadFragment(DaggerFragment fragment, String tag) {
        // Skipped while the activity is finishing. Every swap hides the progress bar, which is why
        // callers that showed it (for example a finished upload) need no separate hide before
        // loading.
        if(!isFinishing()) {
            // Must run before the replace, because it inspects the fragment still in the container
            // to decide whether the chat connection ends.
            checkIfSendBirdShouldDisconnect(fragment);
            Log.d("wowCrash", "loadFragment: " + tag);
            hideProgressBar();
            // Tag rotation example: profile then settings leaves previous = "profile_tag" and
            // current = "settings_tag".
            previousFragmentTag = currentFragmentTag;
            currentFragmentTag = tag;

            // Empties the back stack so the container only ever holds the one fragment just
            // loaded. Back navigation relies entirely on the two tags.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mainContainer, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    private void checkIfSendBirdShouldDisconnect(DaggerFragment nextFragment) {
        // The chat connection stays open only when moving between the chat list and a single chat.
        // For example, SingleChat to MyChats keeps it, while SingleChat to Profile, or to another
        // SingleChat, disconnects when the presenter reports it is connected.
        if(((getCurrentFragment() instanceof SingleChatFragment && !(nextFragment instanceof MyChatsFragment)) ||
                (getCurrentFragment() instanceof MyChatsFragment && !(nextFragment instanceof SingleChatFragment))) &&
                mainPresenter.isSendBirdConnected()) {

            mainPresenter.disconnectFromSendBird();
        }
    }

    public Fragment getFragmentByTag(String tag){
        // Scans every fragment the manager holds, which includes dialogs shown with a tag, and
        // returns the first whose tag matches, or null. Because loadFragment replaces the
        // container's fragment, a screen tag is found only for the screen currently shown.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if(list != null) {
            for (Fragment fragment : list) {
                if (fragment.getTag().equals(tag))
                    return fragment;
            }
        }
        return null;
    }

    // #MainMVP.View
    @Override
    public void showError(String msg) {
        Log.v(TAG, "showError()");
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setUser(User user) {
        Log.v(TAG, "setUserAndAction done");
        this.user = user;
    }

    @Override
    public void loadFantasyFragment() {
        // Each screen loader follows the same order: header type, fragment swap, then the
        // bottom-bar selection. "no_bottom_bar_tag" is passed for screens that belong to no tab.
        headerView.setHeaderByType(HeaderView.FANTASY_TYPE);
        loadFragment(new FantasyFragment(), "fantasy_tag");
        bottomBar.setSelected("fantasy_tag");
    }

    @Override
    public void loadPendingApprovalFragment() {
        headerView.setHeaderByType(HeaderView.NO_HEADER_TYPE);
        loadFragment(new PendingApprovalFragment(), "authorization_tag");
        bottomBar.setSelected("no_bottom_bar_tag");
    }

    @Override
    public void loadEnterForumFragment() {
        headerView.setHeaderByType(HeaderView.NO_HEADER_TYPE);
        // The fragment gets the presenter's current user, but the tab choice below reads the user
        // field, which falls back to "no_bottom_bar_tag" before setUser has run or for unapproved
        // users.
        loadFragment(new EnterRenveVikFragment().setUser(mainPresenter.getCurrentUser()), "enter_the_forum_tag");

        if(user!=null && user.isApproved())
            bottomBar.setSelected("enter_the_forum_tag");
        else
            bottomBar.setSelected("no_bottom_bar_tag");
    }

    @Override
    public void loadMyChatsFragment() {
        // Tapping chats while already on the chat list refreshes that list in place instead of
        // rebuilding the fragment.
        if(currentFragmentTag != null && currentFragmentTag.equals("my_messages_tag")) {
            ((MyChatsFragment) getFragmentByTag("my_messages_tag")).refreshChatList();
        } else {
            headerView.setHeaderByType(HeaderView.MY_CHATS_TYPE);
            loadFragment(new MyChatsFragment(), "my_messages_tag");
            bottomBar.setSelected("my_messages_tag");
        }
    }

    @Override
    public void loadProfileFragment() {
        // -1 is the action passed for a plain profile open. UpdateProfilePictureInFragment passes
        // ACTION_CHANGE_PROFILE_PICTURE instead.
        loadProfileFragment(-1);
    }

    @Override
    public void loadProfileFragment(int action) {
        headerView.setHeaderByType(HeaderView.PROFILE_TYPE);
        // The action tells ProfileFragment what to do on open. The header title is taken from the
        // presenter's current user after the swap.
        loadFragment(new ProfileFragment().setUserAndAction(mainPresenter.getCurrentUser(),action), "profile_tag");
        bottomBar.setSelected("profile_tag");
        headerView.setTitle(mainPresenter.getCurrentUser().getFullName(), R.style.Assistant_Light_22);
    }

    @Override
    public void loadSettingsFragment() {
        headerView.setHeaderByType(HeaderView.SETTINGS_TYPE);
        // Settings receives the user field from setUser, not the presenter's current user.
        loadFragment(new SettingsFragment().setUser(this.user), "settings_tag");
        bottomBar.clearSelection();
    }

    @Override
    public void loadMatchingPrefs(String parentTag) {
        // parentTag is handed to the fragment as is. The first-time flow passes "".
        headerView.setHeaderByType(HeaderView.MATCHING_PREFS_TYPE);
        loadFragment(new MatchingPrefsFragment().setParentTagId(parentTag), "matching_prefs_tag");
        bottomBar.clearSelection();
    }

    @Override
    public void loadMatchingPrefsFirstTime(List<Photo> photos, String summery) {
        // The photos and summary are held here, not uploaded, until the preferences step finishes
        // and checkForPendingFinderPhotos sends them.
        this.firstTimeTinderPhotos = photos;
        this.firstTimeTinderSummery = summery;
        this.shouldUpdateUserAfterMetchingPrefs = true;
        loadMatchingPrefs("");
    }

    @Override
    public void loadStoriesActivity() {
        // The flag must be set before the request so that onStoriesReceived knows this fetch
        // should open the stories activity.
        shouldOpenStoriesAct = true;
        showProgressBar(true);
        mainPresenter.getStories();
    }

    @Override
    public boolean checkForPendingFinderPhotos(){
        // Returns true when it has started the upload of the held first-time photos through
        // updateUserData, and false when no first-time flow is pending.
        if (shouldUpdateUserAfterMetchingPrefs) {
            updateUserData(firstTimeTinderPhotos, firstTimeTinderSummery);
            return true;
        }
        return false;
    }

    @Override
    public void onUpdateUserFinderProfileDone(){
        // Acts only for the first-time flow. Clearing the flag and the held data stops later
        // profile updates from redirecting to the finder screen.
        if (shouldUpdateUserAfterMetchingPrefs) {
            shouldUpdateUserAfterMetchingPrefs = false;
            firstTimeTinderPhotos = null;
            firstTimeTinderSummery = null;
            hideProgressBar();
            loadTinderFinderFragment();
        }
    }

    @Override
    public void loadTicketsFragment() {
        headerView.setHeaderByType(HeaderView.TICKETS_TYPE);
        // Tickets are registered under "events_tag", which onBackPressed maps back to the fantasy
        // screen.
        loadFragment(new TicketsFragment(),"events_tag");
        bottomBar.clearSelection();
    }

    @Override
    public void loadProfilePicturesFragment(String parentTag) {
        headerView.setHeaderByType(HeaderView.PROFILE_PICTURES_TYPE);
        loadFragment(new ProfilePicturesFragment().setParentIdTag(parentTag), "profile_pictures_tag");
        bottomBar.clearSelection();
    }

    /**
     * Opened from onActivityResult when the profile screen asks for a report on a user id.
     */
    public void loadTinderReportFragment(long userId) {
        headerView.setHeaderByType(HeaderView.TINDER_REPORT_TYPE);
        loadFragment(new TinderReportFragment().setReportId(userId), "tinder_report_tag");
        bottomBar.clearSelection();
    }

    @Override
    public void startTinderProfileActivity(FinderProfile profile, TinderProfileActivity.ProfileViewMode profileViewMode) {
        Intent tinderProfileActivityIntent = new Intent(getBaseContext(), TinderProfileActivity.class);
        // The view mode travels as its numeric id and the profile as a JSON string, and the
        // screen's outcome returns through the shared request code.
        tinderProfileActivityIntent.putExtra("profile_view_state_key", profileViewMode.getProfileViewStateId());
        tinderProfileActivityIntent.putExtra("profile_key", JsonUtil.parseToJsonString(profile));
        startActivityForResult(tinderProfileActivityIntent, TINDER_PROFILE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void startNotificationsActivity() {
        // The header count is cleared before the notifications screen opens.
        headerView.setNotificationsCounter(0);
        Intent notificationsActivityIntent = new Intent(getBaseContext(), NotificationsActivity.class);
        startActivityForResult(notificationsActivityIntent, RenveVikConstants.NOTIFICATIONS_ACTIVITY_INTENT);
    }

    @Override
    public void loadSingleChatFragment(FinderProfile profile) {
        headerView.setHeaderByType(HeaderView.SINGLE_CHAT_TYPE);
        headerView.setFinderProfile(profile);
        // A chat with a finder profile passes null as the second argument. The admin-category
        // variant below passes the category id there instead.
        loadFragment(new SingleChatFragment().setChatPartnerId(String.valueOf(profile.getUserId()), null),  "single_message_tag");
        bottomBar.setSelected("no_bottom_bar_tag");
    }

    @Override
    public void loadSingleChatFragment(String name, String thumbnail, Long userId, boolean isAdminChat) {
        headerView.setHeaderByType(HeaderView.SINGLE_CHAT_TYPE);
        // Admin chats also show a badge that the presenter looks up by the partner's id.
        if(isAdminChat)
            headerView.setFinderProfile(name,thumbnail, mainPresenter.getAdminChatBadge(String.valueOf(userId)));
        else
            headerView.setFinderProfile(name,thumbnail);
        loadFragment(new SingleChatFragment().setChatPartnerId(String.valueOf(userId), null),  "single_message_tag");
        bottomBar.setSelected("no_bottom_bar_tag");
    }

    @Override
    public void loadSingleChatFragment(AdminChatCategory adminChatCategory) {
        headerView.setHeaderByType(HeaderView.SINGLE_CHAT_TYPE);
        headerView.setFinderProfile(adminChatCategory.getUser().getFullName(), adminChatCategory.getUser().getThumbnail(), adminChatCategory.getLogo());
        loadFragment(new SingleChatFragment().setChatPartnerId(String.valueOf(adminChatCategory.getUser().getId()), adminChatCategory.getId()),  "single_message_tag");
        bottomBar.setSelected("no_bottom_bar_tag");
    }

    @Override
    public void loadTinderFinderFragment() {
        headerView.setHeaderByType(HeaderView.TINDER_FINDER_TYPE);
        loadFragment(new TinderFinderFragment(), "tinder_finder_tag");
        bottomBar.setSelected("tinder_finder_tag");
    }

    @Override
    public void loadTinderTutorialFragment() {
        headerView.setHeaderByType(HeaderView.TINDER_FINDER_TYPE);
        // The tutorial has its own tag, which onBackPressed reads to return to it from the
        // profile pictures it opens; the bottom bar still marks the finder tab.
        loadFragment(new TinderTutorialFragment(), "tinder_tutorial_tag");
        bottomBar.setSelected("tinder_finder_tag");
    }

    @Override
    public void showProgressBar(Boolean active){
        progressBar.setBackground(active);
        progressBar.show();
    }

    @Override
    public void hideProgressBar(){
        progressBar.hide();
    }

    @Override
    public void restartApp(){
        // Restarts through the splash screen and finishes this activity, so the main screens are
        // rebuilt from scratch.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public String getTablesLink(){
        return mainPresenter.getTablesLink();
    }

    @Override
    public String getHotelsLink(){
        return mainPresenter.getHotelsLink();
    }

    @Override
    public String getExpressLink(){
        return mainPresenter.getExpressLink();
    }

    @Override
    public String getTermsOfServiceLink() {
        return mainPresenter.getTermsOfServiceLink();
    }

    @Override
    public void updateUserData(List<Photo> photos, String summary){
        // "finder_profile" uploads go through the same presenter helper as the "user"
        // profile-picture upload below, which sends a one-photo list and no summary.
        mainPresenter.initUploadHelper("finder_profile", photos, summary);
    }

    @Override
    public void updateProfilePicture (Photo photo){
        List<Photo> list = new ArrayList<>();
        list.add(photo);
        mainPresenter.initUploadHelper("user", list, null);
    }

    @Override
    public void showWelcomeDialog(){
        // The welcome dialog reuses MatchDialog with only the user set, under the same
        // "welcome_dialog_tag" as the match dialog.
        MatchDialog dialog = new MatchDialog();
        dialog.setUser(this.user);
        dialog.show(getSupportFragmentManager(), "welcome_dialog_tag");
    }

    @Override
    public void showTopSheetNotification(Notifications notifications){
    }

    @Override
    public void onGetFinderUserDone(FinderProfile profile){
        // This ends the match flow that executePushAction or onMatchPushArrived began with
        // showProgressBar and getFinderUser. The dialog gets this activity as its listener, so its
        // chat button lands in onChatClick.
        hideProgressBar();
        MatchDialog matchDialog = new MatchDialog();
        matchDialog.setUsers(mainPresenter.getCurrentUser(), profile, this);
        matchDialog.show(getSupportFragmentManager(), "welcome_dialog_tag");
    }

    @Override
    public void onChatClick(FinderProfile chatProfile) {
        Log.d("wowFinderFrag", "onChatClick: id: " + chatProfile.getUserId());
        loadSingleChatFragment(chatProfile);
    }

    @Override
    public void onGetProfileDone(FinderProfile profile){
        // Like startTinderProfileActivity, but the mode is always LEADS_PROFILE and the
        // match-buttons flag is set. The shared request code routes the result.
        Intent tinderProfileActivityIntent = new Intent(getBaseContext(), TinderProfileActivity.class);
        tinderProfileActivityIntent.putExtra("profile_view_state_key", TinderProfileActivity.ProfileViewMode.LEADS_PROFILE.getProfileViewStateId());
        tinderProfileActivityIntent.putExtra("profile_key", JsonUtil.parseToJsonString(profile));
        tinderProfileActivityIntent.putExtra("match_buttons_visibility_key", true);
        startActivityForResult(tinderProfileActivityIntent, TINDER_PROFILE_ACTIVITY_REQUEST_CODE);
    }

    @Override
    public void UpdateProfilePictureInFragment(){
        loadProfileFragment(ProfileFragment.ACTION_CHANGE_PROFILE_PICTURE);
    }

    @Override
    public void loadAboutFragment() {
        headerView.setHeaderByType(HeaderView.ABOUT_TYPE);
        loadFragment(new AboutFragment(), "about_us_tag");
        // The about screen forces the bottom bar visible, which no other loader does.
        bottomBar.setVisibility(View.VISIBLE);
        bottomBar.clearSelection();
    }

    @Override
    public void loadPhotosFragment() {
        headerView.setHeaderByType(HeaderView.PHOTOS_TYPE);
        loadFragment(new PhotosFragment(), "photos_tag");
        bottomBar.clearSelection();
    }

    @Override
    public void loadTinderMatchesFragment() {
        headerView.setHeaderByType(HeaderView.MATCHES_TYPE);
        loadFragment(new TinderMatchesFragment(), "tinder_matches_tag");
        bottomBar.setSelected("tinder_finder_tag");
    }

    //#HeaderViewListener
    @Override
    public void onHeaderMenuBtnClick() {
        // The menu is built for the current tag, so its items can depend on which screen is shown.
        MenuDialogFragment menuDialog = MenuDialogFragment.newInstance(currentFragmentTag);
        menuDialog.show(this.getSupportFragmentManager(), "menu_dialog_tag");
    }

    @Override
    public void onHeaderBackBtnClick() {
        onBackPressed();
    }

    @Override
    public void onHeaderNotificationsBtnClick(){
        startNotificationsActivity();
    }

    @Override
    public void onHeaderStoryBtnClick() {
        loadStoriesActivity();
    }

    @Override
    public void onHeaderLanguageClick() {
        // The language toggle works only while the about screen is present; otherwise the click is
        // ignored.
        Fragment fragment = getFragmentByTag("about_us_tag");
        if (fragment != null) {
            ((AboutFragment) fragment).changeLanguage();
        }
    }

    @Override
    public void onHeaderSearchClick() {
        // The search dialog opens only on the photos screen, listing that fragment's categories.
        // Picking one calls back onCategoryClick.
        PhotosFragment photosFragment= (PhotosFragment) getFragmentByTag("photos_tag");
        if (photosFragment != null) {
            List<Category> categories = photosFragment.getCategories();
            PhotosCategoriesDialogFragment dialogFragment = new PhotosCategoriesDialogFragment();
            dialogFragment.init(categories, this);
            dialogFragment.show(getSupportFragmentManager(), "search_dialog_tag");
        }
    }

    @Override
    public void onHeaderCloseClick() {
    }

    @Override
    public void onHeaderSettingsClick() {
        // Settings opens from the header only while the profile screen is shown.
        if(getFragmentByTag("profile_tag") != null) {
            hideProgressBar();
            loadSettingsFragment();
        }
    }

    @Override
    public void onHeaderSkipBtnClick() {

    }

    private Fragment getCurrentFragment() {
        // Returns the fragment in the container, as opposed to the tag lookup, which also finds
        // tagged dialogs.
        return getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    @Override
    public void onHeaderUserImageClick() {
        if(getCurrentFragment() instanceof SingleChatFragment) {
            String userId = ((SingleChatFragment) getCurrentFragment()).getChatPartnerId();
            // A null or empty partner id skips the fetch.
            if(userId != null && !userId.isEmpty()) {
                mainPresenter.getUserById(userId);
            }
        }
    }

    //#BottomBarListener
    @Override
    public void onBottomBarFantasyClick() {
        loadFantasyFragment();
    }

    @Override
    public void onBottomBarFinderClick() {
        // The finder tab does not load a screen here; the choice is left to the presenter.
        mainPresenter.onBottomBarFinderClick();
    }

    @Override
    public void onBottomBarChatsClick() {
        loadMyChatsFragment();
    }

    @Override
    public void onBottomBarProfileClick() {
        loadProfileFragment();
    }

    @Override
    public void onBottomBarEnterForumClick() {
        loadEnterForumFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE :
                // The crop result goes to the first present screen among profile, profile pictures
                // and single chat. The two profile screens get a Photo wrapping the URI, while the
                // chat gets the URI itself.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    Photo photo = new Photo();
                    photo.setUriPath(resultUri);
                    if (getFragmentByTag("profile_tag") != null) {
                        ((ProfileFragment) getFragmentByTag("profile_tag")).onMediaCaptureResult(photo);
                    } else if (getFragmentByTag("profile_pictures_tag") != null) {
                        ((ProfilePicturesFragment) getFragmentByTag("profile_pictures_tag")).onMediaCaptureResult(photo);
                    } else if (getFragmentByTag("single_message_tag") != null) {
                        ((SingleChatFragment) getFragmentByTag("single_message_tag")).onMediaCaptureResult(result.getUri());
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
                break;

            // The request code from startNotificationsActivity. The result can ask to open a chat
            // with the returned profile or to open the user's own profile.
            case RenveVikConstants.NOTIFICATIONS_ACTIVITY_INTENT:
                if (resultCode == RESULT_OK) {
                    // A returned profile opens a chat with it and takes precedence over the
                    // request for the user's own profile.
                    if (data.hasExtra("profile_key")) {
                        String profileJsonString = data.getExtras().getString("profile_key", null);
                        if (profileJsonString != null)
                            loadSingleChatFragment((FinderProfile) JsonUtil.getObjectFromJson(profileJsonString, FinderProfile.class));
                    } else if (data.hasExtra("my_profile_key")) {
                        loadProfileFragment();
                    }
                }
                break;

            // TinderProfileActivity reports its outcome in the result code: open a message, delete a
            // match, open a report, swipe in or swipe out. The
            // target fragment is looked up by tag, and the action is dropped if that screen is no
            // longer present. A user id of -1 is the sentinel for "no id sent".
            case TINDER_PROFILE_ACTIVITY_REQUEST_CODE :
                if (resultCode == TinderProfileActivity.PROFILE_ACTION_OPEN_MASSAGE) {
                    TinderMatchesFragment tinderMatchesFragment = (TinderMatchesFragment) getFragmentByTag("tinder_matches_tag");
                    // Both the open-message and delete-match results read the id from
                    // "profile_delete_match_key". For example, 57 calls preformOpenMassage(57),
                    // while a missing extra reads as -1 and the action is dropped.
                    if (tinderMatchesFragment != null && data != null && data.getExtras() != null && data.getExtras().getLong("profile_delete_match_key", -1) != -1) {
                        tinderMatchesFragment.preformOpenMassage(data.getExtras().getLong("profile_delete_match_key"));
                    }
                } else if (resultCode == TinderProfileActivity.PROFILE_ACTION_DELETE_MATCH) {
                    TinderMatchesFragment tinderMatchesFragment = (TinderMatchesFragment) getFragmentByTag("tinder_matches_tag");
                    if(tinderMatchesFragment != null && data != null && data.getExtras() != null && data.getExtras().getLong("profile_delete_match_key", -1) != -1){
                        tinderMatchesFragment.preformDeleteMatch(data.getExtras().getLong("profile_delete_match_key"));
                    }
                } else if(resultCode == TinderProfileActivity.PROFILE_ACTION_OPEN_REPORT_FRAGMENT) {
                    if(data != null && data.getExtras() != null && data.getExtras().getLong("reportUserId", -1) != -1){
                        loadTinderReportFragment(data.getExtras().getLong("reportUserId"));
                    }
                } else if(resultCode == TinderProfileActivity.PROFILE_ACTION_PREFORM_LIKE) {
                    // Like and unlike carry no id; they swipe the card on the finder screen if it
                    // is present.
                    TinderFinderFragment finderFragment = (TinderFinderFragment) getFragmentByTag("tinder_finder_tag");
                    if(finderFragment != null){
                        finderFragment.preformSwipeIn();
                    }
                } else if(resultCode == TinderProfileActivity.PROFILE_ACTION_PREFORM_UNLIKE) {
                    TinderFinderFragment finderFragment = (TinderFinderFragment) getFragmentByTag("tinder_finder_tag");
                    if(finderFragment != null){
                        finderFragment.preformSwipeOut();
                    }
                }
            break;

            case RenveVikConstants.STORIES_ACTIVITY_INTENT:
                mainPresenter.getStories();
                break;
        }
    }

    // #onBackPressed
    /**
     * The logic for onBackPressed:
     * check previous fragment tag;
     * if contains previous fragment tag, check current fragment tag
     * and load the screen to go back to, using the previous fragment tag where it matters.
     */
    @Override
    public void onBackPressed() {
        Log.d("wowMain", "onBackPressed: " + currentFragmentTag);
        // Nothing happens while no previous tag exists, and nothing happens for tags without a
        // branch, such as fantasy, finder, chats, profile or pending approval; super is not
        // called. Each branch loads a screen, which rotates the tags again. For example, settings
        // to profile pictures, then back, leaves previous = "profile_pictures_tag" and current =
        // "settings_tag".
        if(previousFragmentTag != null) {
            if(currentFragmentTag.equals("settings_tag")) {
                loadProfileFragment();
            } else if (currentFragmentTag.equals("tinder_matches_tag")) {
                loadTinderFinderFragment();
            } else if (currentFragmentTag.equals("profile_pictures_tag")) {
                if(previousFragmentTag.equals("settings_tag")) {
                    loadSettingsFragment();
                } else if(previousFragmentTag.equals("tinder_tutorial_tag")) {
                    // The first-time finder state is set again before the tutorial reloads.
                    mainPresenter.setFirstTimeInFinder(true);
                    loadTinderTutorialFragment();
                } else {
                    loadTinderFinderFragment();
                }
            } else if(currentFragmentTag.equals("single_message_tag")) {
                if(previousFragmentTag.equals("my_messages_tag")) {
                    loadMyChatsFragment();
                } else if (previousFragmentTag.equals("about_us_tag")) {
                    loadAboutFragment();
                } else {
                    loadTinderMatchesFragment();
                }
            } else if (currentFragmentTag.equals("matching_prefs_tag")) {
                if(previousFragmentTag.equals("settings_tag")) {
                    loadSettingsFragment();
                } else if(previousFragmentTag.equals("profile_pictures_tag")) {
                    // Preferences reached from profile pictures return to profile pictures with
                    // "tinder_tutorial_tag" as their parent tag.
                    loadProfilePicturesFragment("tinder_tutorial_tag");
                } else {
                    loadTinderFinderFragment();
                }
            } else if(currentFragmentTag.equals("tinder_report_tag")) {
                loadTinderFinderFragment();
            } else if(currentFragmentTag.equals("events_tag")) {
                loadFantasyFragment();
            } else if(currentFragmentTag.equals("photos_tag")) {
                loadFantasyFragment();
            } else if(currentFragmentTag.equals("about_us_tag")) {
                loadFantasyFragment();
            } else if(currentFragmentTag.equals("stories_tag")) {
                loadFantasyFragment();
            } else if(currentFragmentTag.equals("enter_the_forum_tag")) {
                // Back from the forum screen depends on approval: approved users go to fantasy,
                // others (or a null user) to the pending screen.
                if(user != null && user.isApproved()) {
                    loadFantasyFragment();
                } else {
                    loadPendingApprovalFragment();
                }
            }
        }
    }

    @Override
    public void onMenuForumClick() {
        loadTinderFinderFragment();
    }

    @Override
    public void onMenuMatchesClick() {
        loadTinderMatchesFragment();
    }

    @Override
    public void onMenuProfileClick() {
        // Profile pictures and preferences opened from the menu get "tinder_finder_tag" as their
        // parent tag.
        loadProfilePicturesFragment("tinder_finder_tag");
    }

    @Override
    public void onMenuPreferencesClick() {
        loadMatchingPrefs("tinder_finder_tag");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts connection monitoring and restarts the forum clock if that screen is present.
        // onPause undoes both.
        merlin.bind();
        if(getFragmentByTag("enter_the_forum_tag") != null)
            ((EnterRenveVikFragment) getFragmentByTag("enter_the_forum_tag")).startClock();
    }

    @Override
    protected void onDestroy() {
        // The chat connection is closed on destroy if it is still open.
        if(mainPresenter.isSendBirdConnected()) {
            mainPresenter.disconnectFromSendBird();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        merlin.unbind();
        // Leaving the foreground always asks the presenter to disconnect from chat, whichever
        // screen is shown.
        mainPresenter.disconnectFromChat();
        if (getFragmentByTag("enter_the_forum_tag") != null)
            ((EnterRenveVikFragment) getFragmentByTag("enter_the_forum_tag")).stopClock();
        super.onPause();
    }

    @Override
    public void onCategoryClick(long id) {
        // Reached from the photos category dialog opened by onHeaderSearchClick; the chosen id
        // travels as "category_id".
        Intent intent = new Intent(this, SinglePhotoCategoryActivity.class);
        intent.putExtra("category_id", id);
        startActivity(intent);
    }

    public void onUserApproved() {
        // The fantasy screen replaces the pending screen before the presenter is told about the
        // approval.
        loadFantasyFragment();
        mainPresenter.onUserApproved();
    }
}

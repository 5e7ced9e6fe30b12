package com.renvevik.renvevik.ui.features.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.network.models.Post;
import com.renvevik.renvevik.ui.activities.full_screen_picture.FullScreenPictureActivity;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.activities.web_view.WebViewActivity;
import com.renvevik.renvevik.ui.adapters.NotificationAdapter;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.utils.JsonUtil;
import com.renvevik.renvevik.ui.utils.RenveVikConstants;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's notifications. Showing an unread one marks it read; tapping one does what its client
 * action says. A chat or the user's own profile opens back in MainActivity, which started this
 * screen for request NOTIFICATIONS_ACTIVITY_INTENT: the result carries "profile_key" (the
 * partner's profile as JSON) or "my_profile_key".
 */
public class NotificationsActivity extends DaggerAppCompatActivity implements NotificationsMVP.View,
        NotificationAdapter.NotificationAdapterListener {

    public static final String PROFILE_KEY = "profile_key";
    public static final String MY_PROFILE_KEY = "my_profile_key";
    /**
     * Presenter action types of getFinderProfileById.
     */
    private static final int OPEN_PROFILE_ACTION = 100;
    private static final int OPEN_CHAT_ACTION = 101;
    private static final int TINDER_PROFILE_REQUEST_CODE = 998;

    @Inject
    NotificationsMVP.Presenter presenter;

    @BindView(R.id.notificationsActList)
    ListView listView;

    @BindView(R.id.notificationsActEmpty)
    TextView emptyText;

    @BindView(R.id.notificationsActProgressBar)
    RenveVikProgressBar progressBar;

    /**
     * The profile last opened in TinderProfileActivity, to open its chat when asked there.
     */
    private FinderProfile openedProfile;

    @OnClick(R.id.notificationsActBackBtn)
    void onBackBtnClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        progressBar.setBackground(false);
        progressBar.show();
        presenter.loadNotifications();
    }

    @Override
    public void setNotificationList(List<Notifications> list) {
        hideProgressBar();
        List<Notifications> notifications = list != null ? list : new ArrayList<Notifications>();
        listView.setAdapter(new NotificationAdapter(this, notifications, this));
        emptyText.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void hideProgressBar() {
        progressBar.hide();
    }

    @Override
    public void onNotificationRead(long notificationId) {
        presenter.setReadNotifications(notificationId);
    }

    /**
     * Acts on the notification's client action and linkable id, as a push with the same action
     * would: an event opens its page, a match the partner's profile, a message the chat, and
     * "Show Profile" the user's own profile. Other actions only mark the notification seen.
     */
    @Override
    public void onNotificationClick(Notifications notification) {
        if (notification.getClientAction() == null || notification.getClientAction().getName() == null) {
            return;
        }
        Long linkableId = notification.getLinkableId();
        switch (notification.getClientAction().getName()) {
            case RenveVikConstants.PUSH_ACTION_SHOW_EVENT:
                if (linkableId != null) presenter.getEventById(linkableId);
                break;
            case RenveVikConstants.PUSH_ACTION_FINDER_MCH:
                if (linkableId != null) presenter.getFinderProfileById(OPEN_PROFILE_ACTION, linkableId);
                break;
            case RenveVikConstants.PUSH_ACTION_FINDER_MSG:
                if (linkableId != null) presenter.getFinderProfileById(OPEN_CHAT_ACTION, linkableId);
                break;
            case RenveVikConstants.PUSH_ACTION_SHOW_PROFILE:
                Intent intent = new Intent();
                intent.putExtra(MY_PROFILE_KEY, true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void openUserProfile(FinderProfile finderProfile) {
        if (finderProfile == null) return;
        openedProfile = finderProfile;
        Intent intent = new Intent(this, TinderProfileActivity.class);
        intent.putExtra(TinderProfileActivity.PROFILE_VIEW_STATE_KEY, TinderProfileActivity.ProfileViewMode.MATCH_PROFILE.getProfileViewStateId());
        intent.putExtra(TinderProfileActivity.PROFILE_KEY, JsonUtil.parseToJsonString(finderProfile));
        startActivityForResult(intent, TINDER_PROFILE_REQUEST_CODE);
    }

    @Override
    public void openUserChat(FinderProfile finderProfile) {
        if (finderProfile == null) return;
        Intent intent = new Intent();
        intent.putExtra(PROFILE_KEY, JsonUtil.parseToJsonString(finderProfile));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void openEventWebView(Event event) {
        if (event == null) return;
        WebViewActivity.startWithUrl(this, event.getTitle(), event.getEventUrl());
    }

    @Override
    public void openPictureInFullScreen(Post post) {
        if (post == null) return;
        FullScreenPictureActivity.startSlideShow(this, 0, new ArrayList<>(Collections.singletonList(post)));
    }

    /**
     * The message button of the match's profile opens the chat with that match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TINDER_PROFILE_REQUEST_CODE
                && resultCode == TinderProfileActivity.PROFILE_ACTION_OPEN_MASSAGE
                && openedProfile != null) {
            openUserChat(openedProfile);
        }
    }
}

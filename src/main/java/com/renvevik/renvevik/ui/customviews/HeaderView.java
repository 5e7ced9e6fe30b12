/*
 * Builds the app's screen header from the header_view layout and switches its title, subtitle and
 * buttons for each screen. Construction inflates the layout and binds the child views and click
 * handlers through ButterKnife, so every other method depends on that binding having run.
 * setHeaderByType first hides everything through hideAll and then shows only the pieces a given
 * type constant asks for. Callers may then fill in text or an avatar with setTitle, setSubTitle or
 * setFinderProfile. Button presses go to the single HeaderViewListener set by
 * setHeaderViewListener, and nothing is forwarded while none is set.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.utils.UiUtils;

public class HeaderView extends FrameLayout  {

    /**
     * Log tag used by the story animation methods.
     */
    public String TAG = "wowHeaderView";

    /**
     * Screen type codes read by setHeaderByType. 0 hides the whole header; a code with no matching
     * case leaves every child hidden but the header itself visible.
     */
    public static final int NO_HEADER_TYPE = 0;
    public static final int WELCOME_TYPE = 10;
    public static final int VERIFICATION_TYPE = 11;
    public static final int GENRE_TYPE = 12;
    public static final int LOGIN_TYPE = 13;
    public static final int FANTASY_TYPE = 14;
    public static final int ABOUT_TYPE = 15;
    public static final int PHOTOS_TYPE = 16;
    public static final int MATCHES_TYPE = 17;
    public static final int MY_CHATS_TYPE = 18;
    public static final int NOTIFICATIONS_TYPE = 19;
    public static final int PROFILE_TYPE = 20;
    public static final int SETTINGS_TYPE = 21;
    public static final int MATCHING_PREFS_TYPE = 22;
    public static final int TICKETS_TYPE = 23;
    public static final int PROFILE_PICTURES_TYPE = 24;
    public static final int EDIT_PROFILE_TYPE = 25;
    public static final int TINDER_FINDER_TYPE = 26;
    public static final int SINGLE_CHAT_TYPE = 27;
    public static final int TINDER_REPORT_TYPE = 28;
    public static final int STORIES_TYPE = 29;

    /**
     * Receiver of click callbacks. It stays null until setHeaderViewListener is called, and each
     * click handler checks for null before forwarding.
     */
    private HeaderViewListener listener;

    /**
     * Child views of header_view, assigned by ButterKnife.bind in initUI; each stays null until
     * that binding has run.
     */
    @BindView(R.id.headerViewTopPadding)LinearLayout topTitlePadding;
    @BindView(R.id.headerViewSubPadding)LinearLayout subTitlePadding;
    @BindView(R.id.headerViewTopTitle)TextView topTitle;
    @BindView(R.id.headerViewSubTitle) TextView subTitle;
    @BindView(R.id.headerViewNotifications)FrameLayout notifications;
    @BindView(R.id.headerViewNotificationsCounter)TextView notificationCounter;
    @BindView(R.id.headerViewBackBtn)TextView backButton;
    @BindView(R.id.headerViewStoryBtn)LinearLayout headerViewStoryBtn;
    @BindView(R.id.headerViewLangBtn)ImageView langButton;
    @BindView(R.id.headerViewMenuBtn)ImageView menu;
    @BindView(R.id.headerViewSkipBtn)TextView skipButton;
    @BindView(R.id.headerViewSearchBtn)ImageView searchButton;
    @BindView(R.id.headerViewCloseBtn)ImageView closeButton;
    @BindView(R.id.headerViewSettingsBtn)ImageView settingsBtn;
    @BindView(R.id.headerViewDivider)View divider;
    @BindView(R.id.hederViewUserImageView)UserImageView userImageView;
    @BindView(R.id.headerViewStoryCircle)ImageView storyCircle;

    @OnClick(R.id.headerViewSkipBtn)
    void onSkipClick() {
        if (listener != null)
            listener.onHeaderSkipBtnClick();
    }

    @OnClick(R.id.headerViewMenuBtn)
    void onMenuClick() {
        if (listener != null)
            listener.onHeaderMenuBtnClick();
    }


    @OnClick(R.id.headerViewNotifications)
    void onNotificationsClick() {
        if (listener != null)
            listener.onHeaderNotificationsBtnClick();
    }

    @OnClick(R.id.headerViewBackBtn)
    void onBackClick() {
        if (listener != null) {
            listener.onHeaderBackBtnClick();
        }
    }

    @OnClick(R.id.headerViewStoryBtn)
    void onStoryClick() {
        if (listener != null) listener.onHeaderStoryBtnClick();
    }

    @OnClick(R.id.headerViewCloseBtn)
    void onCloseClick() {
        if (listener != null)
            listener.onHeaderCloseClick();
    }

    /**
     * Flips the selected state of the whole header view, not of the button, then shows the
     * drawable for the new state: selected shows hebrew, unselected shows english. The icon is
     * swapped before the listener is told, so the listener can read isSelected() to learn the new
     * state.
     */
    @OnClick(R.id.headerViewLangBtn)
    void onLanguageClick() {
        // TOGGLE on click
        setSelected(!isSelected());
        if (isSelected()) langButton.setImageResource(R.drawable.hebrew);
        else langButton.setImageResource(R.drawable.english);
        if (listener != null)
            listener.onHeaderLanguageClick();
    }

    @OnClick(R.id.headerViewSearchBtn)
    void onSearchClick() {
        if (listener != null)
            listener.onHeaderSearchClick();
    }

    @OnClick(R.id.headerViewSettingsBtn)
    void onSettingsClick() {
        if (listener != null)
            listener.onHeaderSettingsClick();
    }

    @OnClick(R.id.hederViewUserImageView)
    void onUserImageClick() {
        if (listener != null) listener.onHeaderUserImageClick();
    }

    /**
     * Increments the badge by reading its current text back rather than keeping a separate count.
     * Text that UiUtils.isEmpty reports as empty counts as 0, so the first call shows 1. Otherwise
     * the text must parse as an int, e.g. "4" becomes 5.
     */
    public void plusOneNotification() {
        int counter = 0;
        String prev = notificationCounter.getText().toString();
        if(!UiUtils.isEmpty(prev))counter = Integer.parseInt(prev);
        counter++;
        setNotificationsCounter(counter);
    }

    /**
     * Starts the rotate animation on the story ring, repeating forever and reversing direction on
     * each repeat, and makes the ring visible. It keeps running until stopTheStory clears it.
     */
    public void spinTheStory() {
        Log.d(TAG, "spinTheStory");
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setRepeatMode(Animation.REVERSE);
        storyCircle.startAnimation(rotate);
        storyCircle.setVisibility(VISIBLE);
    }

    /**
     * Clears the animation before hiding the ring, so no running animation stays attached to a
     * view that is gone.
     */
    public void stopTheStory() {
        Log.d(TAG, "stopTheStory");
        storyCircle.clearAnimation();
        storyCircle.setVisibility(GONE);
    }

    /**
     * Callbacks for the header's buttons, one per clickable child; the implementer decides what
     * each press does.
     */
    public interface HeaderViewListener{
        void onHeaderSkipBtnClick();
        void onHeaderStoryBtnClick();
        void onHeaderMenuBtnClick();
        void onHeaderSearchClick();
        void onHeaderNotificationsBtnClick();
        void onHeaderSettingsClick();
        void onHeaderBackBtnClick();
        void onHeaderCloseClick();
        void onHeaderLanguageClick();
        void onHeaderUserImageClick();
    }

    public void setHeaderViewListener(HeaderViewListener l) {
        this.listener = l;
    }

    /**
     * All three constructors run initUI, so the child views are bound whether the header is
     * created in code or inflated from XML.
     */
    public HeaderView(@NonNull Context context) {
        super(context);
        initUI(context, null);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    public HeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    /**
     * Inflates header_view with this view as parent, so its children become children of the
     * header, then binds fields and click handlers. Binding has to follow inflation because it
     * looks the views up by id inside this view.
     */
    private void initUI(Context ctx, AttributeSet attrs) {
        // view
        LayoutInflater.from(ctx).inflate(R.layout.header_view, this);
        ButterKnife.bind(this);

    }

    /**
     * Sets every optional child to GONE and both titles to black, so setHeaderByType starts from
     * the same state whatever type was shown before. The notification counter and the story ring
     * are not touched here and keep their current state.
     */
    public void hideAll() {
        topTitle.setVisibility(View.GONE);
        subTitle.setVisibility(View.GONE);
        notifications.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        headerViewStoryBtn.setVisibility(View.GONE);
        langButton.setVisibility(View.GONE);
        menu.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        topTitlePadding.setVisibility(View.GONE);
        subTitlePadding.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        settingsBtn.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        userImageView.setVisibility(GONE);
        topTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        subTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    /**
     * Applies a screen layout in three steps: hideAll, make the header visible, then show only
     * what the case lists. For example MATCHES_TYPE shows title, subtitle, the notifications
     * button and the menu, while NO_HEADER_TYPE hides the header entirely.
     */
    public void setHeaderByType(int type) {
        hideAll();
        setVisibility(VISIBLE);
        switch (type) {
            case NO_HEADER_TYPE:
                setVisibility(GONE);
                break;
            case LOGIN_TYPE:
                setTitle("התחברות לפורום", R.style.Assistant_Regular_22);
                backButton.setVisibility(VISIBLE);
                break;
            case GENRE_TYPE:
                setTitle("בקשתכם נשלחה!", R.style.Assistant_Regular_22);
                skipButton.setVisibility(VISIBLE);
                break;
            case VERIFICATION_TYPE:
                setTitle("הצטרפות לפורום", R.style.Assistant_Regular_22);
                backButton.setVisibility(VISIBLE);
                break;
            case WELCOME_TYPE:
                setTitle("הצטרפות לפורום", R.style.Assistant_Regular_22);
                backButton.setVisibility(VISIBLE);
                break;
            case FANTASY_TYPE:
                setTitle("Welcome to our", R.style.Assistant_ExtraLight_22);
                setSubTitle("FANTASY", R.style.Assistant_Light_31);
                topTitlePadding.setVisibility(View.VISIBLE);
                notifications.setVisibility(View.VISIBLE);
                headerViewStoryBtn.setVisibility(View.VISIBLE);
                break;
            case ABOUT_TYPE:
                setTitle("ABOUT US", R.style.Assistant_ExtraLight_22);
                setSubTitle("מועדון הפורום", R.style.Assistant_Light_31);
                backButton.setVisibility(View.VISIBLE);
                langButton.setVisibility(VISIBLE);
                break;
            case PHOTOS_TYPE:
                setTitle("PHOTOS", R.style.Assistant_Light_22);
                backButton.setVisibility(View.VISIBLE);
                searchButton.setVisibility(View.VISIBLE);
                break;
            case MATCHES_TYPE:
                setTitle("Find Me", R.style.Assistant_ExtraLight_22);
                setSubTitle("ההתאמות שלי", R.style.Assistant_Light_31);
                notifications.setVisibility(View.VISIBLE);
                menu.setVisibility(VISIBLE);
                break;
            case TINDER_FINDER_TYPE:
                setTitle("FIND ME", R.style.Assistant_ExtraLight_22);
                setSubTitle("עכשיו בפורום", R.style.Assistant_Light_31);
                topTitlePadding.setVisibility(View.VISIBLE);
                notifications.setVisibility(View.VISIBLE);
                menu.setVisibility(VISIBLE);
                break;
            case MY_CHATS_TYPE:
                setTitle("CHATS", R.style.Assistant_ExtraLight_22);
                setSubTitle("ההודעות שלי", R.style.Assistant_Light_31);
                notifications.setVisibility(View.VISIBLE);
                break;
            case MATCHING_PREFS_TYPE:
                setTitle("MY PROFILE", R.style.Assistant_ExtraLight_22);
                setSubTitle("ההעדפות שלי", R.style.Assistant_Light_31);
                backButton.setVisibility(View.VISIBLE);
                break;
            case EDIT_PROFILE_TYPE:
                setTitle("שינוי פרטים נדרש", R.style.Assistant_ExtraLight_22);
                break;
            case TINDER_REPORT_TYPE:
                setTitle("REPORT", R.style.Assistant_ExtraLight_22);
                setSubTitle("הדיווח שלי", R.style.Assistant_Light_31);
                backButton.setVisibility(VISIBLE);
                break;
            case PROFILE_PICTURES_TYPE:
                setTitle("MY PROFILE", R.style.Assistant_ExtraLight_22);
                setSubTitle("תמונות וסטטוס", R.style.Assistant_Light_33);
                backButton.setVisibility(VISIBLE);
                break;
            case NOTIFICATIONS_TYPE:
                setTitle("NOTIFICATIONS", R.style.Assistant_ExtraLight_22);
                setSubTitle("ועדכונים חמים", R.style.Assistant_Light_31);
                closeButton.setVisibility(View.VISIBLE);
                break;
            case PROFILE_TYPE:
                setTitle( "מיכל שחר", R.style.Assistant_Light_22);
                notifications.setVisibility(View.VISIBLE);
                settingsBtn.setVisibility(View.VISIBLE);
                break;
            // This case sets no text. It greys the subtitle, shows the divider and back button,
            // and leaves both titles hidden until setTitle, setSubTitle or setFinderProfile shows
            // them.
            case SINGLE_CHAT_TYPE:
                subTitlePadding.setVisibility(VISIBLE);
                subTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.warm_grey));
                backButton.setVisibility(View.VISIBLE);
                divider.setVisibility(VISIBLE);
                break;
            case SETTINGS_TYPE:
                setTitle("SETTINGS", R.style.Assistant_Light_22);
                backButton.setVisibility(View.VISIBLE);
                divider.setVisibility(VISIBLE);
                break;
            case TICKETS_TYPE:
                setTitle("EVENTS", R.style.Assistant_Light_22);
                backButton.setVisibility(View.VISIBLE);
                divider.setVisibility(VISIBLE);
                break;
            case STORIES_TYPE:
                setTitle("STORIES", R.style.Assistant_Regular_22);
                backButton.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Shows the first name as title and makes the avatar visible. The image is set only when the
     * photo list is non-null and non-empty, using the first photo's URI; otherwise the avatar
     * keeps whatever image it already had.
     */
    public void setFinderProfile(FinderProfile p) {
        setTitle(p.getFirstName(), R.style.Assistant_Light_22);
        userImageView.setVisibility(View.VISIBLE);
        if (p.getPhotos() != null && p.getPhotos().size() > 0) {
            userImageView.setImage(p.getPhotos().get(0).getUri());
        }
    }

    /**
     * Switches the avatar to the medium type before loading image and badge, so both are applied
     * to the resized view. A null photo or badge URI is skipped and leaves the previous one in
     * place.
     */
    public void setFinderProfile(String title, String photoUri, String badgeUri) {
        setTitle(title, R.style.Assistant_Light_22);
        userImageView.setVisibility(VISIBLE);
        userImageView.initType(UserImageView.TYPE_MEDIUM);
        if (photoUri != null) userImageView.setImage(photoUri);
        if (badgeUri != null) userImageView.setBadge(badgeUri);
    }

    /**
     * Same as the three-argument form, with no badge set.
     */
    public void setFinderProfile(String title, String photoUri) {
        setFinderProfile(title, photoUri, null);
    }

    /**
     * Writes the number and hides the badge for any value below 1. For example 0 or -2 stay as
     * text but are invisible, while 3 shows "3".
     */
    public void setNotificationsCounter(int counter) {
        notificationCounter.setText(counter+"");
        if(counter < 1) notificationCounter.setVisibility(View.GONE);
        else notificationCounter.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the text appearance after setting the text and makes the view visible, since hideAll
     * may have hidden it.
     */
    public void setTitle(String title, int style) {
        topTitle.setText(title);
        TextViewCompat.setTextAppearance(topTitle, style);
        topTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as setTitle, for the subtitle. The parameter shadows the field, hence
     * this.subTitle.
     */
    public void setSubTitle(String subTitle, int style) {
        this.subTitle.setText(subTitle);
        TextViewCompat.setTextAppearance(this.subTitle, style);
        this.subTitle.setVisibility(View.VISIBLE);
    }
}

/*
 * Holds shared string and integer constants: fragment and dialog tags, request codes, keys whose
 * values name settings such as ad timing and eventer URLs, server strings, push action and
 * notification type values, and numeric ids for genres and button images. Most are final. The
 * genre and button-image ints are plain static fields, so any code can change them at runtime, and
 * the ones never assigned hold 0.
 */
package com.renvevik.renvevik.ui.utils;

public class RenveVikConstants {

    public static final String SIGNUP_TAG = "signup_tag";
    public static final String LOGIN_TAG = "login_tag";
    public static final String UPLOAD_PICTURE_DIALOG_TAG = "upload_picture_dialog_tag";
    public static final String MENU_DIALOG_TAG = "menu_dialog_tag";
    public static final String SEARCH_DIALOG_TAG = "search_dialog_tag";
    public static final String MEDIA_DIALOG_TAG = "media_dialog_tag";
    public static final String MATCH_DIALOG_TAG = "match_dialog_tag";
    public static final String REPORT_DIALOG_TAG = "report_dialog_tag";
    public static final String WELCOME_DIALOG_TAG = "welcome_dialog_tag";
    public static final String AD_DIALOG_TAG = "ad_tag";
    public static final String FANTASY_TAG = "fantasy_tag";
    public static final String EVENTS_TAG = "events_tag";
    /**
     * The value reads my_messages_tag, not a chats wording, and SINGLE_CHAT_TAG likewise holds
     * single_message_tag, so any code matching on the string has to use the value as written.
     */
    public static final String MY_CHATS_TAG = "my_messages_tag";
    public static final String PROFILE_TAG = "profile_tag";
    public static final String COUPONS_TAG = "coupons_tag";
    public static final String STORIES_TAG = "stories_tag";
    public static final String PROFILE_PICTURES_TAG = "profile_pictures_tag";
    public static final String SETTINGS_TAG = "settings_tag";
    public static final String PHOTOS_TAG = "photos_tag";
    public static final String SINGLE_CHAT_TAG = "single_message_tag";
    public static final String ENTER_FORUM_TAG = "enter_the_forum_tag";
    public static final String ONBOARDING_TAG = "onboarding_tag";
    public static final String TINDER_FINDER_TAG = "tinder_finder_tag";
    public static final String TINDER_MATCHES_TAG = "tinder_matches_tag";
    public static final String TINDER_REPORT_TAG = "tinder_report_tag";
    public static final String TINDER_TUTORIAL_TAG = "tinder_tutorial_tag";
    public static final String TINDER_PROFILE_TAG = "tinder_profile_tag";
    public static final String MATCHING_PREFS_TAG = "matching_prefs_tag";
    public static final String PHOTO_CATEGORIES_TAG_ID = "photo_categories_tag";
    public static final String ALL_CATEGORY_TYPE = "all_category_type";
    public static final String SINGLE_CATEGORY_TYPE = "single_category_type";
    public static final String ABOUT_US_TAG = "about_us_tag";
    public static final String EVENTER_TAG = "eventer_tag";
    /**
     * This is an int, unlike the string tags around it, so it can only be used where an integer is
     * expected.
     */
    public static final int CHOOSE_CITY_TAG = 5;
    public static final String GENDER_PICKER_TAG = "gender_picker_tag";
    public static final String GENRE_PICKER_TAG = "genre_picker_tag";
    public static final String VERIFICATION_TAG = "verification_tag";
    public static final String AUTHOHRIZATION_TAG = "authorization_tag";
    public static final String NOTIFICATIONS_ACTIVITY_RESULT_TAG = "notifications_activity_tag";
    public static final String ADMIN_CHAT_CATEGORIES = "adminChatCategories";

    /**
     * Category identifiers for admin chats; the forum constant maps to general rather than forum.
     */
    public static final String CHAT_ADMIN_HOTEL = "hotels";
    public static final String CHAT_ADMIN_TABLES = "tables";
    public static final String CHAT_ADMIN_EXPRESS = "express";
    public static final String CHAT_ADMIN_FORUM = "general";



    public static final String MALE = "male";
    public static final String FEMALE = "female";


    public static final int FINDER_MAX_LEADS_ITEMS_PER_PAGE = 20;
    public static final int FINDER_LIST_MINIMUM_ITEMS = 10;
    public static final int MATCHES_MAX_ITEMS_PER_PAGE = 20;
    /**
     * The card limits differ by one: 3 without undo and 4 with it.
     */
    public static final int FINDER_CARDS_MAX_ITEMS_TO_DISPLAY = 3;
    public static final int FINDER_CARDS_MAX_ITEMS_WITH_UNDO_TO_DISPLAY = 4;


    /**
     * These request codes, together with the permission and intent codes below, are all distinct
     * (8, 87, 1122, 1129, 1151, 1152, 1419, 1420), so a result can be told apart by its code
     * alone.
     */
    public static final int MOVE_AND_SCALE_ACTIVITY = 87;
    public static final int CAMERA = 8;
    public static final int REPORT_IMAGE = 1122;
    public static final int CHAT_MEDIA_UPLOAD = 1129;

    public static final int REQUEST_SMS_PERMISSION = 1151;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 1152;

    /**
     * Type strings for pre-signed items: user for the profile and finder_profile for the finder
     * profile.
     */
    public static final String PRE_SIGNED_PROFILE_TYPE = "user";
    public static final String PRE_SIGNED_FINDER_PROFILE_TYPE = "finder_profile";


    /**
     * An int error code; a separate NOT_IN_CLUB string appears further down.
     */
    public static final int ERROR_IS_NOT_IN_CLUB = 1;
    /**
     * Strings used with eventer responses; success is a value, while message and token read as
     * field names.
     */
    public static final String EVENTER_RESPONSE_MESSAGE_RESPONSE = "success";
    public static final String EVENTER_RESPONSE_MESSAGE = "message";
    public static final String EVENTER_RESPONSE_USER_TOKEN = "token";

    public static final String SHARE_EMAIL_ADDRESS = "share_email";

    /**
     * These two keys hold the same strings as AD_DISMISS_TIME and AD_CLOSE_BTN_SHOW below, so
     * either name refers to the same entry.
     */
    public static final String FULL_SCREEN_AUTO_DISSMISAL_TIME = "fullScreenAutoDissmisalTime";
    public static final String FULL_SCREEN_ADD_SHOW_CLOSE_TIME = "fullScreenAddShowCloseTime";

    public static final String UNKNOWN = "unknown";

    /**
     * The value ends with an open user_id= parameter, so text appended to it becomes that
     * parameter's value.
     */
    public static final String VERIFY_BARCODE_URL = "http://staging.host.example/barcode?user_id=";

    public static final String SING_BIRD_IS_CONNECTED = "isConnected";

    public static final String IN_APP_TOKEN = "inAppToken";

    /**
     * FULL_SCREEN and BANNER hold the same values as AD_TYPE_FULL_SCREEN and AD_TYPE_BANNER, so
     * comparisons give the same result with either pair.
     */
    public static final String FULL_SCREEN = "fullscreen";
    public static final String BANNER = "banner";

    public static final String AD_TYPE_FULL_SCREEN = "fullscreen";
    public static final String AD_TYPE_BANNER = "banner";

    public static final String APP_ROOT = "app_root";
    public static final String FIREBASE_TOKEN = "fireBaseToken";
    public static final String NO_BOTTOM_BAR_TAG = "no_bottom_bar_tag";
    public static final long STORY_DURATION = 5000;
    public static final String EVENTER_AUTH_BASE_URL = "eventer_auth_url";
    public static final String EVENTER_PROFILE_URL = "profile_eventer_url";
    public static final String MIN_APP_VERSION = "min_android_version";
    public static final String PR_SENTENCE = "pr_sentence";
    public static final String BTN_HOTEL_EVENTER_URL= "btn_hotels_eventer_url";
    public static final String BTN_TABLE_EVENTER_URL= "btn_table_eventer_url";
    public static final String BTN_EXPRESS_EVENTER_URL= "btn_express_eventer_url";
    /**
     * The key's value names usable hours after entering the club; MAX_TIME_IN_THE_CLUB_FALL_BACK
     * holds 8 as its fallback number.
     */
    public static final String MAX_TIME_IN_THE_CLUB = "finder_usable_hours_after_enter_club";
    public static final String NOT_IN_CLUB = "NOT_IN_CLUB";
    public static final int MAX_TIME_IN_THE_CLUB_FALL_BACK = 8;
    public static final String AD_CLOSE_BTN_SHOW = "fullScreenAddShowCloseTime";
    public static final String AD_DISMISS_TIME = "fullScreenAutoDissmisalTime";


    /**
     * Push action strings. The two finder ones equal NOTIFICATION_TYPE_FINDER_MCH and
     * NOTIFICATION_TYPE_FINDER_MSG, while the others, except admin_chat, contain spaces and
     * capitals, so they must be matched exactly.
     */
    public static final String PUSH_ACTION_FINDER_MCH = "finder_match";
    public static final String PUSH_ACTION_FINDER_MSG = "finder_message";
    public static final String PUSH_ACTION_SHOW_EVENT = "Show Event";
    public static final String PUSH_ACTION_ADMIN_CHAT = "admin_chat";
    public static final String PUSH_ACTION_FIX_DETAILS = "Fix User Details";
    public static final String PUSH_ACTION_SHOW_PROFILE = "Show Profile";
    public static final String PUSH_ACTION_USER_APPROVED = "User Approved";


    /**
     * Id and visible name for an Android notification channel; the id identifies the channel and
     * the name is what users see.
     */
    public static final String DEFAULT_CHANNEL_NOTIFICATION_ID = "default_notification_channel";
    public static final String DEFAULT_CHANNEL_NOTIFICATION_NAME = "forum notifications";

    /**
     * Both names hold the same key, so the staging and regular constants read the same entry.
     */
    public static final String TERMS_OF_SERVICE_STAGING_URL = "terms_of_service_url";
    public static final String TERMS_OF_SERVICE_URL = "terms_of_service_url";

    public static final String NOTIFICATION_TYPE_USER_DECLIEND = "declined";
    public static final String NOTIFICATION_TYPE_USER_APPROVED = "approved";
    public static final String NOTIFICATION_TYPE_FINDER_MSG = "finder_message";
    public static final String NOTIFICATION_TYPE_FINDER_MCH = "finder_match";
    public static final String NOTIFICATION_TYPE_NEW_COUPON = "new_coupon";
    public static final String NOTIFICATION_TYPE_BLACK_LIST = "in_black_list";
    public static final String NOTIFICATION_TYPE_FREE_TEXT = "free_text";
    public static final String NOTIFICATION_TYPE_FIX_DETAILS = "fix_details";
    /**
     * The value is event_new, with its words in the reverse order of the constant's name.
     */
    public static final String NOTIFICATION_TYPE_NEW_EVENT = "event_new";
    public static final String NOTIFICATION_TYPE_PHOTO_DECLINED = "photo_declined";
    public static final String NOTIFICATION_TYPE_PHOTO_APPROVED = "photo_approved";

    public static final int NOTIFICATIONS_ACTIVITY_INTENT = 1419;
    public static final int STORIES_ACTIVITY_INTENT = 1420;

    /**
     * Genre ids 1 to 7 are not final, so an assignment anywhere would change them for every
     * reader.
     */
    public static int TECHNO = 1;
    public static int TRANCE = 2;
    public static int ROCK = 3;
    public static int STAND_UP = 4;
    public static int HOUSE = 5;
    public static int LIVE_MUSIC = 6;
    public static int ISRAELI = 7;

    public static int BUTTON_IMAGE_TICKETS = 1;
    public static int BUTTON_IMAGE_TABLES = 2;
    public static int BUTTON_IMAGE_HOTEL = 3;
    public static int BUTTON_IMAGE_PHOTOS = 4;
    public static int BUTTON_IMAGE_ABOUT_US = 5;
    /**
     * BUTTON_IMAGE_EXPRESS and HIP_HOP are never assigned here, so both hold 0, a value no other
     * id in their groups uses.
     */
    public static int BUTTON_IMAGE_EXPRESS;
    public static int HIP_HOP;
}

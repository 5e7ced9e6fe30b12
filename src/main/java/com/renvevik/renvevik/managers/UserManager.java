/*
 * Holds the session data for the signed-in user. Tokens and first-time flags persist in
 * SharedPreferences under fixed string keys. The current User and the notification count live only
 * in fields and are lost with this object. It also supplies device details in the forms used by
 * the server's users/me query parameters, and it opens a share chooser. The preference-backed
 * methods need the injected constructor, because the no-argument one leaves prefs unset.
 */
package com.renvevik.renvevik.managers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.User;

import javax.inject.Inject;

public class UserManager
{
    public static final int SHARE_IMAGE = 0;
    public static final int SHARE_APP = 1;

    /**
     * Both first-time flags read as true until they are set, including again after clearPrefs.
     */
    public static final String IS_FIRST_TIME_IN_FINDER = "isFirstTimeInFinder";
    public static final String IS_FIRST_TIME_IN_APP = "isFirstTimeInApp";

    private SharedPreferences prefs;
    private User currentUser;

    public static UserManager instance = null;

    //The user manager saves the following properties
    private String deviceToken;

    private boolean signBirdConnected;
    private String TAG = "wowUserManager";
    private String inAppToken;
    private int notificationCount = 0;

    public UserManager()
    {

    }

    @Inject
    public UserManager(SharedPreferences prefs)
    {
        this.prefs = prefs;
    }

    /**
     * InAppTokenInterceptor reads this same "inAppToken" key. It caches the value and rereads
     * preferences only while its cache is empty, so a token stored here may not reach requests at
     * once. apply updates the in-memory preferences immediately and writes to disk in the
     * background.
     */
    public void setInAppToken(String inAppToken)
    {
        prefs.edit().putString("inAppToken", inAppToken).apply();
    }

    /**
     * Removes every key in these preferences: tokens read as empty strings, the connected flag as
     * false and both first-time flags as true. The in-memory user and notification count are left
     * as they are.
     */
    public void clearPrefs()
    {
        prefs.edit().clear().apply();
    }

    public String getInAppToken()
    {
        return prefs.getString("inAppToken", "");
    }

    public boolean isFirstTimeInFinder()
    {
        return prefs.getBoolean(IS_FIRST_TIME_IN_FINDER, true);
    }

    public void setFirstTimeInFinder(boolean value)
    {
        prefs.edit().putBoolean(IS_FIRST_TIME_IN_FINDER, value).apply();
    }
    public boolean isFirstTimeInApp()
    {
        return prefs.getBoolean(IS_FIRST_TIME_IN_APP, true);
    }

    public void setFirstTimeInApp(boolean value)
    {
        prefs.edit().putBoolean(IS_FIRST_TIME_IN_APP, value).apply();
    }

    /**
     * When no user is set, each call returns a fresh empty User, so changes made to it are not
     * kept here.
     */
    public User getCurrentUser()
    {
        if (currentUser != null)
        {
            return currentUser;
        }
        else
        {
            Log.d("wowError", "returning empty user!");

            return new User();
        }
    }

    public void setCurrentUser(User user)
    {
        // A null user is ignored, so this method cannot clear the current user.
        if (user != null)
        {
            Log.d(TAG, "set user success");
            currentUser = user;
        }
    }

    /**
     * shareId 0 shares a string resource and 1 a fixed literal; any other value shares an empty
     * message. The chooser opens with an empty title.
     */
    public void shareCenter(Context context, int shareId)
    {
        String message = "";
        switch (shareId)
        {
            case 0:

                message = context.getResources().getText(R.string.share_text_registration).toString();

                break;

            case 1:

                message = "הפורום האפליקציה הכי שווה שיש";
                break;
        }

        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, message);
        i.setType("text/plain");
        context.startActivity(Intent.createChooser(i, ""));
    }

    public void setSignBirdConnected(boolean signBirdConnected)
    {
        prefs.edit().putBoolean("isConnected", signBirdConnected).apply();
    }

    public boolean getSignBirdConnected()
    {
        return prefs.getBoolean("isConnected",false);

    }

    public String getDeviceToken()
    {
        return prefs.getString("fireBaseToken", "");
    }

    public void setDeviceToken(String deviceToken)
    {
        prefs.edit().putString("fireBaseToken", deviceToken).apply();

    }

    /**
     * Returns 1, the value the server's os_type parameter takes for Android.
     */
    public int getOsType()
    {
        return 1;
    }

    public String getDeviceType()
    {
        return Build.DEVICE + " - " + Build.MODEL;
    }

    /**
     * The SDK level as text, for example "28".
     */
    public String getOsVersion()
    {
        return android.os.Build.VERSION.SDK_INT + "";
    }


    /**
     * Returns a fixed literal instead of reading the package's version.
     */
    public String getAppVersion()
    {
        return 54 + "";
    }

    public int getNotificationCount()
    {
        return notificationCount;
    }

    /**
     * Kept in memory only and never written to preferences.
     */
    public void setNotificationCount(int notificationCount)
    {
        Log.d(TAG, "setNotificationCount success: " + notificationCount);
        this.notificationCount = notificationCount;
    }
}

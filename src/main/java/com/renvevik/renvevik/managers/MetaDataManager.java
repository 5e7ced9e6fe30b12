/*
 * Keeps app metadata loaded from the server in memory: a list of key/value settings, plus about-us
 * entries, admin chat categories and button images. Each setter keeps the current list when given
 * null or an empty list, so an empty reload leaves the earlier data in place. The typed getters
 * scan the settings linearly and return the value of the first entry whose key matches a fixed
 * string. When the key is missing they fall back to null, an empty string, 0 or a default the
 * caller passes in.
 */
package com.renvevik.renvevik.managers;

import android.util.Log;

import com.renvevik.renvevik.network.models.AboutUsData;
import com.renvevik.renvevik.network.models.AdminChatCategory;
import com.renvevik.renvevik.network.models.ButtonImage;
import com.renvevik.renvevik.network.models.Settings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MetaDataManager {
    private String TAG = "wowMetaDataManger";

    /**
     * This field is public, so code can read or replace it directly and skip the empty-list check
     * in setSettings. It starts empty, so lookups made before any load fall back.
     */
    public List<Settings> settingsList = new ArrayList<>();
    public List<AboutUsData> aboutUsData = new ArrayList<>();
    private List<AdminChatCategory> adminChatCategories = new ArrayList<>();
    /**
     * Unlike the other lists, this one starts null, so getButtonImages returns null until a
     * non-empty list is set.
     */
    private List<ButtonImage> buttonImages;


    @Inject
    public MetaDataManager() {
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up in lookups.
     */
    public void setSettings(List<Settings> settingsList) {
        if (settingsList != null && settingsList.size() > 0) {
            Log.d(TAG, "set settings Success: " + settingsList.size());
            this.settingsList = settingsList;
        }
    }

    /**
     * Every lookup goes through this accessor.
     */
    private List<Settings> getSettings() {
        return settingsList;
    }

    /**
     * Like setSettings, a non-empty list replaces the previous one, so loading the metadata again
     * does not repeat the items. A null or empty list is ignored.
     */
    public void setAboutUsData(List<AboutUsData> aboutUsData) {
        if (aboutUsData != null && aboutUsData.size() > 0) {
            Log.d(TAG, "set about us Success: " + aboutUsData.size());
            this.aboutUsData = aboutUsData;
        }
    }

    public List<AboutUsData> getAboutUsData() {
        return aboutUsData;
    }

    /**
     * Replaces like setAboutUsData; a null or empty list is ignored.
     */
    public void setAdminChatCategories(List<AdminChatCategory> adminChatCategories) {
        if (adminChatCategories != null && adminChatCategories.size() > 0) {
            Log.d(TAG, "set admin Chat Categories Success: " + adminChatCategories.size());
            this.adminChatCategories = adminChatCategories;
        }
    }

    public List<AdminChatCategory> getAdminChatCategories() {
        return adminChatCategories;
    }


    /**
     * Lookups call equals on getKey(), so every setting needs a non-null key. This getter returns
     * null when no entry has the key, and so do the four after it.
     */
    public String getHotelsBtnEventer() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("btn_hotels_eventer_url")) {
                    return setting.getValue();
                }
            }
        }
        return null;
    }

    public String getTablesBtnEventer() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("btn_table_eventer_url")) {
                    return setting.getValue();
                }
            }
        }
        return null;
    }

    public String getExpressBtnEventer() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("btn_express_eventer_url")) {
                    return setting.getValue();
                }
            }
        }
        return null;
    }

    public String getShareEmailAddress() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("share_email")) {
                    return setting.getValue();
                }
            }
        }
        return null;
    }

    public String getTermsOfServiceLink() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("terms_of_service_url")) {
                    return setting.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Parses the first matching entry as an int. If that fails, the stack trace is printed and the
     * scan goes on, so a later entry with the same key can still supply the value. For example,
     * "6" gives 6, while "six" with no other entry gives default_max_usable_hours.
     */
    public int getMaxTimeInTheClub(int default_max_usable_hours) {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("finder_usable_hours_after_enter_club")) {
                    try {
                        return Integer.parseInt(setting.getValue());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return default_max_usable_hours;
    }

    /**
     * Follows the same keep-on-empty rule as the other setters.
     */
    public void setButtonImages(List<ButtonImage> buttonImages) {
        if (buttonImages != null && buttonImages.size() > 0) {
            Log.d(TAG, "set ImageButtons Success: " + buttonImages.size());
            this.buttonImages = buttonImages;
        }
    }

    public List<ButtonImage> getButtonImages() {
        return buttonImages;
    }

    /**
     * Unlike the getters above, this one and the next two return an empty string, not null, when
     * the key is absent.
     */
    public String getEventerBaseUrl() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("eventer_auth_url")) {
                    try {
                        return (setting.getValue());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return "";
    }

    public String getEventerProfileUrl() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("profile_eventer_url")) {
                    try {
                        return (setting.getValue());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return "";
    }

    /**
     * The version is returned as the raw string; nothing here compares it with the installed
     * version.
     */
    public String getMinAppVersion() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("min_android_version")) {
                    try {
                        return (setting.getValue());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns 0 when the key is missing or its value is not an integer; getCloseBtnShowTime below
     * works the same way.
     */
    public int getAdAutoDismissTime() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("fullScreenAutoDissmisalTime")) {
                    try {
                        return Integer.parseInt(setting.getValue());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return 0;
    }

    public int getCloseBtnShowTime() {
        if (getSettings() != null) {
            for (Settings setting : getSettings()) {
                if (setting.getKey().equals("fullScreenAddShowCloseTime")) {
                    try {
                        return Integer.parseInt(setting.getValue());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return 0;
    }
}

/*
 * Returns the stored user's first name, and turns both a missing user and a missing name into "",
 * so the caller needs only one emptiness check.
 */
package com.renvevik.renvevik.ui.features.main.tinder.tutorial;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.models.User;

/**
 * Reads what the tutorial shows from the stored user.
 */
public class TinderTutorialPresenter implements TinderTutorialMVP.Presenter {

    private final UserManager userManager;

    public TinderTutorialPresenter(UserManager userManager) {
        this.userManager = userManager;
    }

    @Override
    public String getUserFirstName() {
        User user = userManager.getCurrentUser();
        // For example, a user whose first name is null gives "" rather than null.
        if (user == null || user.getFirstName() == null) return "";
        return user.getFirstName();
    }
}

/*
 * Connects the current user to SendBird and reports the outcome to the chats screen.
 * connectToSendBird logs in with the user's id and access token and records success or failure in
 * UserManager's flag, which isSendBirdConnected later reads. On success it updates the SendBird
 * nickname and image, registers the push token, and calls view.setupChats, which loads the list.
 */
package com.renvevik.renvevik.ui.features.main.chats.my_chats;

import android.util.Log;

import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.ui.features.main.chats.managers.ConnectionManager;
import com.renvevik.renvevik.ui.features.main.chats.utils.PushUtils;

import javax.inject.Inject;

public class MyChatsPresenter implements MyChatsMVP.Presenter {

    private final UserManager userManager;

    private final MyChatsMVP.View view;

    @Inject
    public MyChatsPresenter(MyChatsMVP.View view, UserManager userManager) {
        this.view = view;
        this.userManager = userManager;
    }

    private static final String TAG = "wowMyChatsPresenter";


    @Override
    public boolean isSendBirdConnected() {
        return userManager.getSignBirdConnected();
    }

    @Override
    public long getMyUserId() {
        // Returns -1 when there is no current user, and callers receive that value in place of an
        // id.
        if(userManager != null && userManager.getCurrentUser() != null){
            return userManager.getCurrentUser().getId();
        }
        return -1;
    }

    @Override
    public void connectToSendBird() {
        // Must be called with a current user, since the id, name and token are read from
        // getCurrentUser directly.
        String sendBirdUserId = String.valueOf(userManager.getCurrentUser().getId());
        String fullName = String.valueOf(userManager.getCurrentUser().getFullName());
        ConnectionManager.login(sendBirdUserId, userManager.getCurrentUser().getAccessToken(), (user, e) -> {
            // A failed login only clears the flag. The view is not told, so the list stays
            // unloaded until a later onResume tries again.
            if(e!=null){
                userManager.setSignBirdConnected(false);
            }
            else {
                userManager.setSignBirdConnected(true);
                updateCurrentUserInfo(fullName, userManager.getCurrentUser().getThumbnail());
                updateCurrentUserPushToken();
                view.setupChats();
            }
        });
    }

    private void updateCurrentUserPushToken(){
        // Null means no callback for the registration result.
        PushUtils.registerPushTokenForCurrentUser(null);
    }


    /**
     * Updates the user's nickname and profile image.
     * @param userNickname  The new nickname of the user.
     * @param url  The new profile image url of the user.
     */
    private void updateCurrentUserInfo(String userNickname, String url) {

        // The result is only logged. setupChats doesn't wait for this update, so a failure leaves
        // the connection flag and the list untouched.
        SendBird.updateCurrentUserInfo(userNickname, url, new SendBird.UserInfoUpdateHandler() {
            @Override
            public void onUpdated(SendBirdException e) {
                if (e != null) {
                    Log.d("wowBird", "updateCurrentUserInfo failed");
                    return;
                }

                Log.d("wowBird", "updateCurrentUserInfo success");
            }
        });
    }

}

package com.renvevik.renvevik.ui.features.main.chats.utils;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sendbird.android.SendBird;

/**
 * Registers this device's push token with the chat service for the connected user. Not meant to
 * be instantiated.
 */
public class PushUtils {

    private PushUtils() {
    }

    /**
     * Reads the device token from Firebase, then hands it to SendBird. handler may be null; a
     * failure is only logged.
     */
    public static void registerPushTokenForCurrentUser(final SendBird.RegisterPushTokenHandler handler) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        SendBird.registerPushTokenForCurrentUser(instanceIdResult.getToken(), e -> {
                            if (e != null) {
                                Log.d("wowPushUtils", "registerPushToken failed: " + e.getMessage());
                            }
                            if (handler != null) {
                                handler.onRegistered(e);
                            }
                        });
                    }
                })
                .addOnFailureListener(e -> Log.d("wowPushUtils", "getInstanceId failed: " + e.getMessage()));
    }
}

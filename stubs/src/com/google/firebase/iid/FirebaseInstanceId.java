/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID). No push service can
 * be reached here, so the token is made on this device: random, made the first time it is asked for
 * and kept in the app's SharedPreferences, so it stays the same across runs of the app.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public final class FirebaseInstanceId {

    private static final String PREFS = "com.google.firebase.iid.standin";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** The instance of the default FirebaseApp. */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /** A task whose success listeners get this device's token on the main thread. */
    public Task<InstanceIdResult> getInstanceId() {
        final String token = token();
        return new Task<InstanceIdResult>() {
            @Override
            public Task<InstanceIdResult> addOnSuccessListener(final OnSuccessListener<? super InstanceIdResult> listener) {
                final InstanceIdResult result = new InstanceIdResult() {
                    @Override
                    public String getToken() {
                        return token;
                    }
                };
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
                return this;
            }

            @Override
            public Task<InstanceIdResult> addOnFailureListener(OnFailureListener listener) {
                // The token is made on this device, so the task never fails.
                return this;
            }
        };
    }

    private synchronized String token() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[48];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}

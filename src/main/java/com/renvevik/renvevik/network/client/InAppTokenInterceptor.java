package com.renvevik.renvevik.network.client;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored in-app token as the in_app_token query parameter to every request. The token is
 * cached in memory after the first non-empty read.
 */
public class InAppTokenInterceptor implements Interceptor
{
    private  String authToken = null;
    private String TAG = "wowInAppTokenInterceptor";
    private SharedPreferences sharedPreferences;

    public InAppTokenInterceptor(SharedPreferences sharedPreferences)
    {

        this.sharedPreferences = sharedPreferences;

    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {

        // Re-reads preferences while the cache is empty, so a token saved after startup is picked
        // up on the next request.
        if (TextUtils.isEmpty(authToken))
        {
            authToken = sharedPreferences.getString("inAppToken", "");

        }


        Request req = chain.request();
        String usedToken = authToken;

        HttpUrl url = req.url()
                .newBuilder()
                .addQueryParameter( "in_app_token", usedToken)
                // new param with the same key will *APPEND* to the list, not replace the existing.
                .build();

        Request authorizedRequest = req.newBuilder().url(url).build();
        Response response = chain.proceed(authorizedRequest);

        // On 401 the cached token and the stored one are cleared if the stored one is still the
        // token that was sent; putString with null removes the key. If a newer token was stored
        // meanwhile, only the cache is cleared. The next request then reads preferences again.
        if (response.code() == 401)
        {
            String storedToken = sharedPreferences.getString("inAppToken", "");
            if (TextUtils.equals(usedToken, storedToken))
            {
                updateToken(null);
            }
            else if (TextUtils.equals(authToken, usedToken))
            {
                authToken = null;
            }
        }

        return response;
    }

    private void updateToken(String token)
    {
        Log.d(TAG, "updateD Token: " + token);
        authToken = token;
        sharedPreferences.edit().putString("inAppToken", token).apply();
    }


}

package com.renvevik.renvevik.network_eventer.client;

import android.content.SharedPreferences;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the ticketing (Eventer) server. Its calls carry the in-app token
 * as a parameter of their own, so the client adds no token and a 401 from this server leaves the
 * stored token alone; the preferences are taken for the same signature as RetrofitFactory.
 */
public class EventerRetrofitFactory {

    public static Retrofit createRetrofitInstance(String baseUrl, SharedPreferences sharedPreferences) {
        OkHttpClient client = new OkHttpClient.Builder().build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

package com.renvevik.renvevik.network.client;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the app's server: Gson bodies, RxJava 2 for the Observable
 * endpoints and an OkHttp client that adds the stored in-app token to every request.
 */
public class RetrofitFactory {

    public static Retrofit createRetrofitInstance(String baseUrl, SharedPreferences sharedPreferences) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new InAppTokenInterceptor(sharedPreferences))
                .build();

        // Dates are written as ISO 8601 with milliseconds and zone; reading also takes the other
        // ISO 8601 forms (for example a trailing 'Z').
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

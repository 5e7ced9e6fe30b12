package com.renvevik.renvevik.network_eventer.interfaces;

import com.renvevik.renvevik.network_eventer.model.EventerResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the ticketing server, relative to its base URL.
 */
public interface EventerServerAPI {

    /**
     * Trades the app's in-app token for a ticketing-site token; message is "success" when it
     * worked.
     */
    @FormUrlEncoded
    @POST("user_token")
    Call<EventerResponse> getUserFromEventer(
            @Field("in_app_token") String inAppToken
    );
}

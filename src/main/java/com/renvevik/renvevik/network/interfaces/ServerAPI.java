/*
 * Declares, through Retrofit, the HTTP endpoints the app calls, one method per request, with paths
 * resolved against the Retrofit instance's base URL. Methods returning Call run through execute or
 * enqueue. Methods returning Observable need an RxJava call adapter on that instance and send
 * their request on subscription. users/me, notifications/{notification_id} and
 * admin_chat_categories/{adminChatCategoryId}/interaction each back several methods, which differ
 * only in the query parameters or body they send.
 */
package com.renvevik.renvevik.network.interfaces;

import com.renvevik.renvevik.network.models.AboutUsData;
import com.renvevik.renvevik.network.models.Ad;
import com.renvevik.renvevik.network.models.AdminChatCategory;
import com.renvevik.renvevik.network.models.ButtonImage;
import com.renvevik.renvevik.network.models.Category;
import com.renvevik.renvevik.network.models.City;
import com.renvevik.renvevik.network.models.Dj;
import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.PhotoSlide;
import com.renvevik.renvevik.network.models.Post;
import com.renvevik.renvevik.network.models.ServerResponse;
import com.renvevik.renvevik.network.models.Settings;
import com.renvevik.renvevik.network.models.StoriesObj;
import com.renvevik.renvevik.network.models.User;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServerAPI {

    /**
     * Form-encoded POST, so phone and validation_code travel in the request body rather than the
     * URL; the reply is parsed directly into a User.
     */
    @POST("login")
    @FormUrlEncoded
    Call<User> login(
            @Field("phone") String phone,
            @Field("validation_code") String code
    );

    /**
     * Sends the same request as getMeCall but returns it as an Observable.
     */
    @GET("users/me")
    Observable<User> getMe(
    );


    @GET("users/me")
    Call<User> getMeCall(
    );


    /**
     * Full sign-up form. Retrofit leaves out any field whose value is null, so a null cityId sends
     * no city_id at all.
     */
    @FormUrlEncoded
    @POST("request_access")
    Call<ServerResponse> requestAccess(
            @Field("thumbnail") String thumbnail,
            @Field("phone") String phone,
            @Field("first_name") String firstName,
            @Field("last_name") String lastName,
            @Field("city_id") Long cityId,
            @Field("date_of_birth") String DateOfBirthStringWithTimeZone,
            @Field("gender") String gender,
            @Field("is_login") boolean isLogin,
            @Field("allows_sms") boolean allowsSms

    );

    /**
     * Overload that posts only the phone number to the same endpoint.
     */
    @FormUrlEncoded
    @POST("request_access")
    Call<ServerResponse> requestAccess(
            @Field("phone") String phone // User phone number

    );



    /**
     * Device details go in the URL query with no body. The values come in the forms returned by
     * UserManager's getDeviceToken, getDeviceType, getOsType, getOsVersion and getAppVersion.
     */
    @POST("users/me")
    Call<ServerResponse<User>> postDeviceDetails (
            @Query("device_token") String token, // Firebase token
            @Query("device_type") String type, // Device type: '<device> - <model>'
            @Query("os_type") int os, // OS type. 1 means Android
            @Query("os_version") String osVers, // OS version (SDK level)
            @Query("app_version") String appVers // App version code
    );

    /**
     * Same query parameters as postDeviceDetails, plus the User serialized as the body by the
     * configured converter.
     */
    @POST("users/me")
    Call<ServerResponse<User>> postMe(
            @Body User user,
            @Query("device_token") String token, // Firebase token
            @Query("device_type") String type, // Device type: '<device> - <model>'
            @Query("os_type") int os, // OS type. 1 means Android
            @Query("os_version") String osVers, // OS version (SDK level)
            @Query("app_version") String appVers // App version code
    );


    /**
     * Body-only variant; the reply is parsed as a bare User rather than a ServerResponse wrapper.
     */
    @POST("users/me")
    Call<User> postMe(
            @Body User user
            );

    @POST("users/me")
    Call<User> postGenres(
            @Query("genre_codes_csv") String genres
    );


    @GET("events")
    Call<List<Event>> getEvents(
            @Query("page") int page,
            @Query("per_page") int count
    );

    /**
     * Sent as a GET even though the method name starts with post.
     */
    @GET("utils/presigned_url")
    Call<List<String>> postPresignedUrl(
            @Query("file_type") String fileType,
            @Query("count") int count
    );

    @GET("feed")
    Call<List<Post>> getFeed(
            @Query("page") int page,
            @Query("per_page") int count

    );



    /**
     * encoded = true puts the value into the path without URL-encoding; numeric ids need none.
     */
    @GET("events/{id}")
    Call<Event> getEventById(
            @Path(value = "id", encoded = true) long id
    );

    /**
     * The JSONArray goes into the URL as a single photos query value, converted with its toString.
     */
    @PUT("users/me/finder/profile/photos")
    Call<List<Photo>> putFinderProfilePhotos(
            @Query(value = "photos") JSONArray photos
    );

    /**
     * is_enabled is a boxed Boolean: Retrofit leaves a null value out of the query, while both age
     * bounds are always sent.
     */
    @POST("users/me/finder/profile")
    Call<FinderProfile> postFinderProfileParams(
            @Query("interested_in_gender") String gender,
            @Query("interested_in_min_age") int minAge,
            @Query("interested_in_max_age") int maxAge,
            @Query("is_enabled") Boolean is_enabled
    );

    @GET("users/me/finder/profile")
    Call<FinderProfile> getFinderProfile(

    );

    @GET("users/{id}/finder/profile")
    Call<FinderProfile> getFinderProfileById(
            @Path(value = "id", encoded = true) long id
    );

    /**
     * Posts to the same path as postFinderProfileParams but sets only description.
     */
    @POST("users/me/finder/profile")
    Call<FinderProfile> postFinderProfileSummary(
            @Query("description") String description
    );

    @GET("users/me/finder/matches")
    Call<List<FinderProfile>> getMatches(

    );

    @GET("users/me/finder/leads")
    Call<List<FinderProfile>> getFinderLeads(
            @Query("per_page") int per_page
    );


    /**
     * The id is an int here, as in deleteMatch. The raw ResponseBody comes back unparsed, and
     * OkHttp requires it to be closed after use.
     */
    @POST("users/{id}/finder/interaction")
    Call<ResponseBody> onLeadsInteraction(
            @Path(value = "id", encoded = true) int id,
            @Query("like") boolean like
    );

    @POST("users/{id}/finder/report")
    Call<ServerResponse> reportFinderUserById(
            @Path(value = "id", encoded = true) long id,
            @Query("reason") String reason
    );

    @POST("users/{id}/report")
    Call<User> reportUserById(
            @Path(value = "id", encoded = true) long id
    );

    /**
     * Posts the report text to the admin chat category's interaction endpoint, the same path
     * userLastInteractionDateWithAdmin and adminLastInteractionDate use.
     */
    @POST("admin_chat_categories/{adminChatCategoryId}/interaction")
    Call<ServerResponse> reportPostById(
            @Path(value = "adminChatCategoryId", encoded = true) long postId,
            @Query("text") String reportText
    );

    /**
     * Call<Void> discards any response body, so only the status code is available.
     */
    @DELETE("users/{id}/finder/interaction")
    Call<Void> deleteMatch(
            @Path(value = "id", encoded = true) int matchId
    );

    /**
     * Sends the same request as getFinderProfileById.
     */
    @GET("users/{id}/finder/profile")
    Call<FinderProfile> getMatch(
            @Path(value = "id", encoded = true) long id
    );

    /**
     * Sets only the thumbnail query parameter on users/me.
     */
    @POST("users/me")
    Call<User> postUserProfileImage(
            @Query("thumbnail") String url
    );

    @GET("users/{id}")
    Call<User> getUserById(
            @Path(value = "id", encoded = true) long id
    );

    @GET("cities")
    Call<List<City>> getCities(

    );

    @GET("app_settings")
    Observable<List<Settings>> getSettings();

    @GET("about_us_info")
    Observable<List<AboutUsData>> getAboutUsData();

    @GET("djs")
    Call<List<Dj>> getDjs(
            @Query("page") int page,
            @Query("per_page") int count

    );

    /**
     * The response body is parsed directly as a single integer.
     */
    @GET("notifications/count")
    Call<Integer> getNotificationsCount(

    );

    /**
     * Shares its path with getNotificationById, markNotificationSeen and markNotificationRead.
     * This one sends no parameters and expects a wrapped String.
     */
    @POST("notifications/{notification_id}")
    Call<ServerResponse<String>> postNotificationById(
            @Path(value = "notification_id", encoded = true) long id
    );

    @POST("notifications")
    Call<ServerResponse<String>> postNotifications(

    );

    @GET("photos/categories")
    Call<List<Category>> getCategories(
            @Query("page") int page,
            @Query("per_page") int count
    );

    @GET("photos/categories/{id}")
    Call<Category> getCategoryById(
            @Path(value = "id", encoded = true) long id
    );

    @GET("photos/categories/{id}/photos")
    Call<List<Post>> getPhotosByCategoryId(
            @Path(value = "id", encoded = true) long id
    );


    /**
     * Reads from posts/{post_id}, not from the photos paths above.
     */
    @GET("posts/{post_id}")
    Call<Post> getPhotoById(
            @Path(value = "post_id", encoded = true) long id
    );

    @GET("button_images")
    Call<List<PhotoSlide>> getPhotosSlide(
            @Query("page") int page,
            @Query("per_page") int count
    );

    @GET("stories")
    Call<StoriesObj> getStories();

    @POST("stories/{story_id}/seen")
    Call<Void> setSeenStory(
            @Path(value = "story_id", encoded = true) long id
    );

    //NOTIFICATIONS

    @GET("notifications")
    Observable<List<Notifications>> getNotifications(
    );

    /**
     * Call counterpart of the Observable getNotifications.
     */
    @GET("notifications")
    Call<List<Notifications>> getNotificationsCall(
    );

    /**
     * A POST with no parameters, like postNotificationById, but the reply is parsed as a
     * Notifications object.
     */
    @POST("notifications/{notification_id}")
    Call<Notifications> getNotificationById(
            @Path(value = "notification_id", encoded = true) long id
    );

    @POST("notifications/{notification_id}")
    Call<Notifications> markNotificationSeen(
            @Path(value = "notification_id", encoded = true) long id,
            @Query("is_seen") boolean isSeen
            );

    @POST("notifications/{notification_id}")
    Call<Notifications> markNotificationRead(
            @Path(value = "notification_id", encoded = true) long id,
            @Query("is_read") boolean isRead
    );

//Admin chat
    @POST("admin_chat_categories/{adminChatCategoryId}/interaction")
    Call<Void> userLastInteractionDateWithAdmin(
            @Path(value = "adminChatCategoryId", encoded = true) long id
);

    /**
     * Adds to_user to the same interaction request that userLastInteractionDateWithAdmin sends.
     */
    @POST("admin_chat_categories/{adminChatCategoryId}/interaction")
    Call<Void> adminLastInteractionDate(
            @Path(value = "adminChatCategoryId", encoded = true) long id,
            @Query("to_user") long userId

    );

//Finder
    @POST("users/{id}/finder/interaction/last_interaction_date")
    Call<Void> lastInteractionDate(
            @Path(value = "id", encoded = true) long id
    );


    @GET("ads")
    Call<Ad> getAd(
            @Query("ad_type") String adType
    );


    /**
     * Same button_images path as getPhotosSlide, but without paging and parsed into ButtonImage
     * objects.
     */
    @GET("button_images")
    Observable<List<ButtonImage>> getButtonImages(

    );

    @GET("admin_chat_categories")
    Observable<List<AdminChatCategory>> getAdminChatUser(
    );

}

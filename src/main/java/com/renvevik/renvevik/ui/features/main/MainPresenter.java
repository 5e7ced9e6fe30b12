/*
 * Connects the main screen to the server API and local managers: it loads the user and stories,
 * picks which finder screen to open, builds links, fetches profiles, events and ads, and shows
 * in-app notifications. Photo updates run in stages: initUploadHelper splits the photos into new
 * uploads and kept old ones, getPhotoPresignedUrl gets one upload URL per new photo, PutAction
 * uploads each one and reports back through onPutDone, and the last upload triggers the final
 * server call. The fields uploadedPhotos, photosMap, oldPhotos and summary carry state between
 * these stages, so a new batch should not start until the previous one has finished. Network
 * results arrive in Retrofit callbacks, which pass them to the view or store them in UserManager.
 */
package com.renvevik.renvevik.ui.features.main;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.renvevik.renvevik.managers.InAppNotificationManager;
import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Ad;
import com.renvevik.renvevik.network.models.AdminChatCategory;
import com.renvevik.renvevik.network.models.Event;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.StoriesObj;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.network.network_utils.PutAction;
import com.renvevik.renvevik.ui.features.main.chats.managers.ConnectionManager;
import com.renvevik.renvevik.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter implements MainMVP.Presenter, PutAction.PutActionListener {

    private static final String TAG = "wowMainPresenter";
    /**
     * Collects photos as their uploads finish. It is created lazily in onPutDone and set back to
     * null after every outcome of updateUserData, so each batch starts empty.
     */
    private ArrayList<Photo> uploadedPhotos;
    /**
     * Position of each photo in the list passed to initUploadHelper. getPhotosJSON goes through
     * this map to decide which photos go into the request.
     */
    private Map<Integer, Photo> photosMap;
    /**
     * Photos that already have a server id and are kept as they are.
     */
    private List<Photo> oldPhotos;
    /**
     * Changed only by a non-null argument, so an earlier summary stays in place, and is sent
     * again, when a later call passes null.
     */
    private String summary;

    MainMVP.View mainView;
    ServerAPI api;
    private final PermissionManager permissionManager;
    private final UserManager userManager;
    private final MetaDataManager dataManager;
    private final InAppNotificationManager inAppNotificationManager;
    private final PutAction putAction;

    @Inject
    public MainPresenter(MainMVP.View mainView, ServerAPI api, PermissionManager permissionManager, UserManager userManager, MetaDataManager dataManager, InAppNotificationManager inAppNotificationManager) {
        this.mainView = mainView;
        this.api = api;
        this.permissionManager = permissionManager;
        this.userManager = userManager;
        this.dataManager = dataManager;
        this.inAppNotificationManager = inAppNotificationManager;
        // The presenter listens for its own upload results, which come back through onPutDone.
        putAction = new PutAction(this);
    }

    @Override
    public void loadMain() {
        mainView.setUser(userManager.getCurrentUser());
        getStories();
        // Each load of the main screen starts with the chat connection flag cleared.
        userManager.setSignBirdConnected(false);
    }

    @Override
    public void onBottomBarFinderClick() {
        // First-time users get the tutorial. Otherwise the finder opens directly.
        if (userManager.isFirstTimeInFinder())
            mainView.loadTinderTutorialFragment();
        else mainView.loadTinderFinderFragment();
    }

    @Override
    public void setFirstTimeInFinder(boolean isFirstTime) {
        userManager.setFirstTimeInFinder(isFirstTime);
    }

    @Override
    public String getTablesLink() {
        return dataManager.getTablesBtnEventer();
    }

    @Override
    public String getHotelsLink() {
        return dataManager.getHotelsBtnEventer();
    }

    @Override
    public String getExpressLink() {
        // Adds the current user's phone number as a "phone" query parameter. This needs a current
        // user.
        return dataManager.getExpressBtnEventer() + "?phone="+userManager.getCurrentUser().getUserPhoneNumber();
    }

    @Override
    public String getTermsOfServiceLink() {
        return dataManager.getTermsOfServiceLink();
    }

    @Override
    public void initUploadHelper(String postUrl, List<Photo> newPhotos, String summary) {

        // A null summary keeps the stored one.
        if (summary != null)
            this.summary = summary;

        photosMap = new HashMap<>();
        oldPhotos = new ArrayList<>();
        List<Photo> photosToUpload = new ArrayList<>();

        // A photo with a local uri is uploaded. A photo with an id is kept as an old photo. A
        // photo with neither is not sent.
        for (int i = 0; i < newPhotos.size(); i++) {
            photosMap.put(i, newPhotos.get(i));
            if (newPhotos.get(i).getUriPath() != null)
                photosToUpload.add(newPhotos.get(i));

            if (newPhotos.get(i).getId() != null) {
                oldPhotos.add(newPhotos.get(i));
            }
        }

        // With nothing to upload, the request is sent straight away and contains only the old
        // photos, because getPhotosJSON receives null.
        if (photosToUpload.size() > 0)
            getPhotoPresignedUrl(postUrl, photosToUpload);
        else updateUserData(getPhotosJSON(postUrl, null));
    }

    @Override
    public void checkForFirstTime() {
        // the welcome dialog is shown only while the first-time flag is set
        if (userManager.isFirstTimeInApp()) {
            mainView.showWelcomeDialog();
            // Clearing the flag right after showing the dialog means it appears only once.
            userManager.setFirstTimeInApp(false);
        }
    }

    @Override
    public int getNotificationCount() {
        return userManager.getNotificationCount();
    }

    @Override
    public User getCurrentUser() {
        return userManager.getCurrentUser();
    }


    /**
     * Asks the server for as many upload URLs as there are photos, then uploads photo i to URL i.
     * The upload that has the last index is flagged so that onPutDone knows when to finish.
     */
    public void getPhotoPresignedUrl(String postUrl, List<Photo> newPhotos) {
        api.postPresignedUrl(postUrl, newPhotos.size()).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    Log.d("PostPreSignedUrl", "success !");
                    List<String> preSignedPhotosUrls = response.body();

                    // If either list is null or empty, nothing is uploaded and the flow stops here
                    // with no further call.
                    if (preSignedPhotosUrls != null && newPhotos != null && !preSignedPhotosUrls.isEmpty() && !newPhotos.isEmpty()) {
                        for (int i = 0; i < newPhotos.size(); i++) {
                            // The view is cast to MainActivity to get a Context, so this path
                            // requires the view to be a MainActivity.
                            putAction.initPutAction(((MainActivity) mainView).getBaseContext(), postUrl, preSignedPhotosUrls.get(i), newPhotos.get(i), i == newPhotos.size() - 1);
                        }
                    }


                } else {
                    Log.d("PostPreSignedUrl", "failed !");
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d("PostPreSignedUrl", "big failed !");
            }
        });
    }

    @Override
    public void onPutDone(String postUrl, Photo photo, boolean isLastPhoto) {
        if (uploadedPhotos == null)
            uploadedPhotos = new ArrayList<>();

        uploadedPhotos.add(photo);

        if (isLastPhoto) {
                if (postUrl.equals("finder_profile"))
                    updateUserData(getPhotosJSON(postUrl, uploadedPhotos));
                else if (postUrl.equals("user")) {
                    updateUserProfilePicture(photo.getFileNameFromUrl(postUrl));
                }
        }
    }

    /**
     * Builds the request body from photosMap. A photo is added when it is the same object as an
     * uploaded photo or as an old photo, and is matched by reference, not by equals. For example,
     * [A(id 5), B(uri)] with B uploaded gives [{"id":5},{"identifier":<B's file name>}], in the
     * map's iteration order.
     */
    public JSONArray getPhotosJSON(String kind, List<Photo> newPhotos) {
        JSONArray photos = new JSONArray();

        for (Map.Entry<Integer, Photo> entry : photosMap.entrySet()) {
            Photo _photo = entry.getValue();
            if (newPhotos != null) {
                for (Photo p : newPhotos) {
                    if (p == _photo)
                        photos = addToArray(kind, photos, p);
                }
            }
            for (Photo old :oldPhotos ) {
                if (old == _photo)
                    photos = addToArray(kind, photos, old);
            }
        }
        return photos;
    }

    private JSONArray addToArray(String kind, JSONArray photos, Photo photo) {

        JSONObject photoObj =null;
        // old photo to keep
        if (photo.getId() != null) {
            try {
                photoObj = new JSONObject().put("id", photo.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                String fileName = photo.getFileNameFromUrl(kind);
                photoObj = new JSONObject().put("identifier", fileName);
            } catch (JSONException e) {
                Log.d("wow", "getPhotosJson error");
                e.printStackTrace();
            }
        }

        // If the JSON put failed, photoObj is still null and null is what gets added.
        photos.put(photoObj);// insert at last insertion index

        return photos;
    }

    private void updateUserData(JSONArray photos) {
        // If the update succeeds, the photo list the server sends back replaces the local finder
        // profile photos, so the local copy matches what the server stored.
        api.putFinderProfilePhotos(photos).enqueue(new Callback<List<Photo>>() {
            @Override
            public void onResponse(Call<List<Photo>> call, Response<List<Photo>> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "putFinderProfilePhotos success");
                    List<Photo> images = response.body();
                    userManager.getCurrentUser().getFinderProfile().setPhotos(images);
                    uploadedPhotos = null;
                    mainView.onUpdateUserFinderProfileDone();
                } else {
                    Log.d(TAG, "putFinderProfilePhotos failed");
                    uploadedPhotos = null;
                }
            }

            @Override
            public void onFailure(Call<List<Photo>> call, Throwable t) {
                Log.d(TAG, "putFinderProfilePhotos big failed");
                uploadedPhotos = null;
            }
        });

        // The summary is posted separately and at the same time as the photos. It is skipped when
        // empty, and the description is changed locally only after the post succeeds.
        if (!UiUtils.isEmpty(summary)) {
            api.postFinderProfileSummary(summary).enqueue(new Callback<FinderProfile>() {
                @Override
                public void onResponse(Call<FinderProfile> call, Response<FinderProfile> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "postFinderProfileSummary success");
                        userManager.getCurrentUser().getFinderProfile().setDescription(summary);
                    } else {
                        Log.d(TAG, "postFinderProfileSummary failed");
                    }
                }

                @Override
                public void onFailure(Call<FinderProfile> call, Throwable t) {
                    Log.d(TAG, "postFinderProfileSummary big failed");
                }
            });
        }
    }

    /**
     * Only the result is logged. The local user object is not updated here.
     */
    private void updateUserProfilePicture(String fileNameFromUrl) {
        api.postUserProfileImage(fileNameFromUrl).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    Log.d("postUserProfileImage", "success !");
                } else {
                    Log.d("postUserProfileImage", "failed !");
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.d("postUserProfileImage", "big failed !");
            }
        });
    }

    @Override
    public void onInAppPushReceived(Activity context, Map<String, String> content) {

        // A missing or null key leaves the value as an empty string, so the comparisons below
        // never get null.
        String message = "";
        String action = "";
        String id = "";

        if (content.containsKey("message") && content.get("message") != null)
            message = content.get("message");

        if (content.containsKey("client_action") && content.get("client_action") != null)
            action = content.get("client_action");

        if (content.containsKey("linkable_id") && content.get("linkable_id") != null)
            id = content.get("linkable_id");

        Log.d(TAG, "onInAppPushReceived: " + message + " , " + action + " , " + id);

        // Match pushes are never shown here. Message pushes are hidden while the chat screen is
        // open.
        if (!action.equals("finder_match") && !(action.equals("finder_message") && mainView.isInChatScreen())) {
            // The anonymous listener below needs an effectively final copy of action.
            String finalAction = action;
            inAppNotificationManager.showTopNotification(context, action, id, message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a message notification goes somewhere when tapped: it opens the chats
                    // list. Tapping any other notification does nothing.
                    if (!UiUtils.isEmpty(finalAction) && finalAction.equals("finder_message")) {
                        mainView.loadMyChatsFragment();
                    }
                }
            }).show();
        }
    }

    @Override
    public void onUserApproved() {
        // Replaces the cached user, and the view's, with a fresh copy from the server. A failure
        // leaves the cached user unchanged.
        api.getMeCall().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    User user = response.body();
                    userManager.setCurrentUser(user);
                    mainView.setUser(user);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
            }
        });
    }

    @Override
    public void getFinderUser(String id) {
        if (!UiUtils.isEmpty(id)) {
            Log.d(TAG, "getFinderUser: " + id);
            api.getFinderProfileById(Long.parseLong(id)).enqueue(new Callback<FinderProfile>() {
                @Override
                public void onResponse(Call<FinderProfile> call, Response<FinderProfile> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "getFinderUser success");
                        FinderProfile finderProfile = response.body();
                        mainView.onGetFinderUserDone(finderProfile);
                    } else {
                        Log.d(TAG, "getFinderUser fail");
                        mainView.hideProgressBar();
                    }
                }

                @Override
                public void onFailure(Call<FinderProfile> call, Throwable t) {
                    Log.d(TAG, "getFinderUser big fail");
                    mainView.hideProgressBar();
                }
            });
        }
    }

    @Override
    public void getUserById(String id) {
        if (!UiUtils.isEmpty(id)) {
            Log.d(TAG, "getUserProfile: " + id);

            api.getFinderProfileById(Long.parseLong(id)).enqueue(new Callback<FinderProfile>() {
                @Override
                public void onResponse(Call<FinderProfile> call, Response<FinderProfile> response) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "getUserProfile success");
                        FinderProfile finderProfile = response.body();
                        mainView.onGetProfileDone(finderProfile);
                    } else {
                        Log.d(TAG, "getUserProfile fail");
                        mainView.hideProgressBar();
                    }
                }

                @Override
                public void onFailure(Call<FinderProfile> call, Throwable t) {
                    Log.d(TAG, "getUserProfile big fail");
                    mainView.hideProgressBar();
                }
            });
        }
    }

    @Override
    public void getEventById(String id) {
        // A non-numeric id is caught here and only printed, so no request is made and the view is
        // not told.
        try {
            long longId = Long.parseLong(id);
            api.getEventById(longId).enqueue(new Callback<Event>() {
                @Override
                public void onResponse(Call<Event> call, Response<Event> response) {
                    if (response.isSuccessful()) {
                        Log.d("wow", "getEventById success: " + response.body());
                        Event event = response.body();
                        mainView.openEventWebView(event);
                    } else {
                        Log.d("wow", "getEventById fail");
                    }
                }

                @Override
                public void onFailure(Call<Event> call, Throwable t) {
                    Log.d("wow", "getEventById big fail");
                }
            });
        } catch (NumberFormatException e) {
            System.out.println("NumberFormatException: " + e.getMessage());
        }
    }

    @Override
    public boolean userIsApproved() {
        // This needs a current user in UserManager.
        return userManager.getCurrentUser().isApproved();
    }

    @Override
    public void disconnectFromChat() {
        userManager.setSignBirdConnected(false);
    }

    @Override
    public void testPush(MainActivity context) {
    }

    @Override
    public void getStories() {
        api.getStories().enqueue(new Callback<StoriesObj>() {
            @Override
            public void onResponse(Call<StoriesObj> call, Response<StoriesObj> response) {
                if (response.isSuccessful()) {
                    StoriesObj stories = response.body();
                    // The view always gets a call: it receives the stories on success and null on
                    // any failure, so it must handle null.
                    mainView.onStoriesReceived(stories);
                } else {
                    Log.d("wow", "get stories failed");
                    mainView.onStoriesReceived(null);
                }
            }

            @Override
            public void onFailure(Call<StoriesObj> call, Throwable t) {
                Log.d("wow", "get stories big fail");
                mainView.onStoriesReceived(null);
            }
        });
    }


    @Override
    public void getAd(String adId) {
        api.getAd(adId).enqueue(new Callback<Ad>() {
            @Override
            public void onResponse(Call<Ad> call, Response<Ad> response) {
                if (response.isSuccessful()) {
                    Log.d("wowGetAd", "onResponse isSuccessful" + response.body());
                    Ad ad = response.body();
                    mainView.showFullScreenAd(ad);
                } else {
                    Log.d("wowGetAd", "onResponse fail");
                }
            }

            @Override
            public void onFailure(Call<Ad> call, Throwable t) {
                Log.d("wowGetAd", "onResponse Ahoo Shar Muta fail");
            }
        });
    }

    @Override
    public int getAdAutoDismissTime() {
        return dataManager.getAdAutoDismissTime();
    }

    @Override
    public int getAdXBtnCloseTime() {
        return dataManager.getCloseBtnShowTime();
    }

    @Override
    public String getAdminChatBadge(String senderId) {
        List<AdminChatCategory> categories = dataManager.getAdminChatCategories();
        for (AdminChatCategory c : categories
        ) {

            String categoryUserId = String.valueOf(c.getUser().getId());

            if (categoryUserId.equals(senderId)) {
                return c.getLogo();
            }
        }
        return "";
    }

    @Override
    public boolean isSendBirdConnected() {
        return userManager.getSignBirdConnected();
    }

    @Override
    public void disconnectFromSendBird() {
        // The connected flag is cleared only when logout reports back, not right away.
        ConnectionManager.logout(()->{
            userManager.setSignBirdConnected(false);
        });

    }

}

/*
 * Drives the welcome flow against the server. requestAccess, updateUserDetails and updateMyUser
 * each enqueue one Retrofit call, and on the reply update the shared UserManager and tell the view
 * which fragment or callback comes next. loadMetaData sends several requests together through Rx
 * zip and stores their results in MetaDataManager and UserManager, then posts onMetaDataDone to
 * the main thread. A photo upload takes two steps: getPhotoPresignedUrl fetches a URL and hands it
 * to the PutAction. PutAction holds this presenter as its listener, and onPutDone forwards user
 * photos to the view.
 */
package com.renvevik.renvevik.ui.features.welcome;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Notifications;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.ServerResponse;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.network.network_utils.PutAction;
import com.renvevik.renvevik.ui.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomePresenter implements WelcomeMVP.Presenter, PutAction.PutActionListener {
    private final PermissionManager permissionManager;
    ServerAPI api;
    WelcomeMVP.View welcomeView;
    private UserManager userManager;
    private boolean shouldUploadMedia;
    private PutAction putAction;
    private HashMap<Integer, Photo> photosMap;
    private MetaDataManager dataManager;



    @Inject
    public WelcomePresenter(PermissionManager permissionManager, ServerAPI api, WelcomeMVP.View welcomeView, UserManager userManager, MetaDataManager dataManager) {
        this.permissionManager = permissionManager;
        this.api = api;
        this.welcomeView = welcomeView;
        this.userManager = userManager;
        // The presenter passes itself as the PutAction listener, which is why it implements
        // PutActionListener.
        putAction = new PutAction(this);
        this.dataManager= dataManager;
    }

    @Override
    public void requestAccess( final User signingUser) {
        // The user is stored before the request, so getUser returns it whether or not the call
        // succeeds.
        userManager.setCurrentUser(signingUser);
        // getCity() and getDateOfBirth() are dereferenced while the arguments are built, so a user
        // without a city or birth date throws before anything is sent.
        api.requestAccess(signingUser.getThumbnail(), signingUser.getUserPhoneNumber(), signingUser.getFirstName(), signingUser.getLastName(),
                Long.valueOf(signingUser.getCity().getCityId()), signingUser.getDateOfBirth().toString(), signingUser.getGender(), false, false).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                welcomeView.hideProgressBar();
                // A success moves on to verification for the same phone number, and a server
                // rejection returns to signup. A transport failure in onFailure goes back to
                // onboarding, and every path hides the progress bar.
                if(response.isSuccessful()){
                    Log.d("wow","requestAccess success");
                    welcomeView.loadVerificationFragment(signingUser.getUserPhoneNumber());

                }else{
                    Log.d("wow","requestAccess fail " + response.errorBody());
                    welcomeView.loadSignupFragment();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.d("wow","requestAccess big fail");
                welcomeView.loadOnboardingFragment();
                welcomeView.hideProgressBar();
            }

        });
    }

    @Override
    public void getPhotoPresignedUrl(final String type, final Photo photo) {
        // Asks for a single presigned URL of the given type, and only the first entry of the reply
        // body is used.
        api.postPresignedUrl(type, 1).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if(response.isSuccessful()){
                    Log.d("wowWelcome", "PostPreSignedUrl success !");
                    String url = response.body().get(0);
                    // With a null photo the URL is still fetched, but no upload starts.
                    if(photo != null)
                        putAction.initPutAction(((WelcomeActivity)welcomeView).getBaseContext(), type, url, photo, true );
                }else{
                    Log.d("wowWelcome", "PostPreSignedUrl failed !");
                    welcomeView.hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d("wowWelcome", "PostPreSignedUrl big failed !");
                welcomeView.hideProgressBar();
            }
        });
    }

    @Override
    public String getTermsOfServiceLink() {
        return dataManager.getTermsOfServiceLink();
    }

    @Override
    public void updateUserDetails(final User user) {
        // The local user is replaced only once the server confirms. A failed post leaves it as it
        // was and hides the progress bar.
        api.postMe(user).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if(response.isSuccessful()){
                    Log.d("wow", "updated user!");
                    // Stores the object that was sent, not the body of the server's reply.
                    userManager.setCurrentUser(user);
                    welcomeView.onUpdateUserDone();
                }else{
                    Log.d("wow", "updated user failed!");
                    welcomeView.hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.d("wow", "updated user failed!");
                welcomeView.hideProgressBar();
            }
        });
    }

    @Override
    public User getUser() {
        return userManager.getCurrentUser();
    }

    @Override
    public void updateMyUser() {
        // On success the stored user is replaced by the server's copy and passed to the view. On
        // any failure both are left as they were.
        api.getMeCall().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                if(response.isSuccessful()){
                    Log.d("wow", "update my user success!");
                    User user = response.body();
                    userManager.setCurrentUser(user);
                    welcomeView.onUserUpdated(user);
                }else{
                    Log.d("wow", "update my user fail!");
                }

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    @Override
    public boolean checkForMetaDataExcist() {
        // Only the button image list decides this: it must be non-null and non-empty, and no other
        // metadata is checked.
        return dataManager.getButtonImages() != null && dataManager.getButtonImages().size() > 0  ;
    }

    @Override
    public void loadMetaData(final Context context) {
        // The order of these adds matters, because apply reads results by index. The indices are 0
        // button images, 1 settings, 2 about-us data and 3 admin chat users, then 4 notifications
        // and 5 the user only when a token exists.
        List<Observable<?>> requests = new ArrayList<>();
        requests.add(api.getButtonImages());
        requests.add(api.getSettings());
        requests.add(api.getAboutUsData());
        requests.add(api.getAdminChatUser());

        // notifications and the user itself are only requested for a logged-in user
        if(!UiUtils.isEmpty(userManager.getInAppToken())) {
            requests.add(api.getNotifications());
            requests.add(api.getMe());
        }


        // zip emits once, after every request has produced an item. If any request fails, or the
        // 55-second timeout passes, apply never runs, nothing is stored, and only the error
        // consumer logs.
        Observable.zip(requests, new Function<Object[], Object>() {
            @Override
            public Object apply(Object[] objects) throws Exception {
                Log.d("wowWelcome", "all server call success");

                List buttonImages = (List) objects[0];
                dataManager.setButtonImages(buttonImages);

                List settings = (List) objects[1];
                dataManager.setSettings(settings);

                // Button images and settings are stored before this check, which reads the minimum
                // version back from the data manager. If validation fails, the remaining results
                // are dropped and onMetaDataDone never fires.
                if(UiUtils.validateAppVersion(context, dataManager.getMinAppVersion())){
                    List aboutUsData = (List) objects[2];
                    dataManager.setAboutUsData(aboutUsData);

                    List adminChatUsers = (List) objects[3];
                    dataManager.setAdminChatCategories(adminChatUsers);

                    // objects.length is 4 for a guest and 6 for a logged-in user, and these length
                    // checks tell the two apart. For example, 3 notifications of which one is read
                    // give a count of 2.
                    List<Notifications> notifications = objects.length > 4 ? (List<Notifications>) objects[4] : null;
                    if(notifications != null){
                        List<Notifications> unReadNotifications = new ArrayList<>();
                        for (Notifications notification : notifications) {
                            if(!notification.isRead()){
                                unReadNotifications.add(notification);
                            }
                        }
                        userManager.setNotificationCount(unReadNotifications.size());
                    }

                    User user = objects.length > 5 ? (User) objects[5] : null;
                    if(user != null){
                        userManager.setCurrentUser(user);
                        // The token is refreshed from the returned user, so later calls use the
                        // server's current value.
                        userManager.setInAppToken(user.getInAppToken());
                        // Called only for a logged-in user whose data came back, on the main
                        // thread, since zip runs here on an io thread.
                        new Handler(Looper.getMainLooper()).post(welcomeView::onMetaDataDone);
                    }
                }
                // The returned object carries no data; all the work is done by the side effects
                // above.
                return new Object();
            }
        })
                .timeout(55000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Log.d("wowWelcome", "accept 1");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d("wowWelcome", "server timeout");
                    }
                });
    }

    @Override
    public void onPutDone(String type, Photo photo, boolean isLast) {
        // Only uploads of type "user" reach the view, and the isLast flag is not checked.
        if(type.equals("user")){
            welcomeView.finishPhotoPresignedUrl(type, photo);
        }
    }
}

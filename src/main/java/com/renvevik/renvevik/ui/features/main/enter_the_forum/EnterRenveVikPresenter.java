/*
 * Backs the entry screen with two operations. getAd queues an asynchronous ad request and pushes a
 * successful body to the view. getTodaysCoupons filters the current user's coupons to those whose
 * event is in progress right now. The view reference is held for the presenter's lifetime and used
 * from the network callback.
 */
package com.renvevik.renvevik.ui.features.main.enter_the_forum;

import android.util.Log;

import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.Ad;
import com.renvevik.renvevik.network.models.Coupon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterRenveVikPresenter implements EnterRenveVikMVP.Presenter {

    private final EnterRenveVikMVP.View view;
    private final ServerAPI api;
    private final UserManager userManager;

    @Inject
    public EnterRenveVikPresenter(EnterRenveVikMVP.View view, ServerAPI api, UserManager userManager) {
        this.view = view;
        this.api = api;
        this.userManager = userManager;
    }

    @Override
    public void getAd(String type) {
        // The call runs in the background; on Android, Retrofit delivers callbacks on the main
        // thread by default, so setBottomAd can touch views directly.
        api.getAd(type).enqueue(new Callback<Ad>() {
            @Override
            public void onResponse(Call<Ad> call, Response<Ad> response) {
                // Non-2xx responses are only logged; a successful but empty body is passed on as
                // null, which setBottomAd ignores.
                if (response.isSuccessful()) {
                    Log.d("wowGetAd", "onResponse isSuccessful" + String.valueOf(response.body()));
                    Ad ad = response.body();
                    view.setBottomAd(ad);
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
    public List<Coupon> getTodaysCoupons() {
        List<Coupon> todaysCoupons = new ArrayList<>();
        if (userManager.getCurrentUser() != null && userManager.getCurrentUser().getCoupons() != null) {
            for (Coupon coupon : userManager.getCurrentUser().getCoupons()) {
                Calendar from = Calendar.getInstance();
                Calendar to = Calendar.getInstance();
                Calendar today = Calendar.getInstance();

                from.setTime(coupon.getEvent().getDate());
                to.setTime(coupon.getEvent().getEndDate());
                today.setTime(new Date());

                if (today.after(from) && today.before(to)) {
                    todaysCoupons.add(coupon);
                }
            }
        }
        return todaysCoupons;
    }
}

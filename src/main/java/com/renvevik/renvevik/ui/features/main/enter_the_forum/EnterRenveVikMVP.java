/*
 * Declares the contract between the entry screen and its presenter: the presenter starts the ad
 * request and returns today's coupons, while the view takes the user, runs the clock and shows the
 * ad the presenter delivers.
 */
package com.renvevik.renvevik.ui.features.main.enter_the_forum;

import com.renvevik.renvevik.network.models.Ad;
import com.renvevik.renvevik.network.models.Coupon;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import dagger.android.support.DaggerFragment;

import java.util.List;

public interface EnterRenveVikMVP {

    interface Presenter{
        void getAd(String type);
        List<Coupon> getTodaysCoupons();
    }

    interface View{
        MainMVP.View getRouter();
        /**
         * Returns the fragment itself so the caller can set the user and use the fragment in one
         * step.
         */
        DaggerFragment setUser(User user);
        void startClock();
        void stopClock();
        void setBottomAd(Ad ad);
    }
}

/*
 * Shows the entry screen for a user: avatar, name, a barcode image loaded from a URL built from
 * the user id, a live clock, an animated background, a banner ad and, for approved users, today's
 * coupons. The user must be handed in through setUser before the view is created, because initUI
 * reads it once during onCreateView; with no user, only the ad request, background and clock
 * start. The injected presenter fetches the ad asynchronously and calls back into setBottomAd,
 * while it returns the coupon list synchronously. The clock Timer keeps running until stopClock,
 * which onDestroy calls.
 */
package com.renvevik.renvevik.ui.features.main.enter_the_forum;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Ad;
import com.renvevik.renvevik.network.models.Coupon;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.customviews.UserImageView;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.fragments.CouponsFragment;

import dagger.android.support.DaggerFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class EnterRenveVikFragment extends DaggerFragment implements EnterRenveVikMVP.View {

    @BindView(R.id.enterForumFragQRCode)
    ImageView barcode;
    @BindView(R.id.enterForumFragLayout)
    FrameLayout backgroundFrame;
    @BindView(R.id.enterForumFragUserImage)
    UserImageView userImageView;
    @BindView(R.id.enterForumFragNameTextView)
    TextView userNameTextView;
    @BindView(R.id.enterForumFragTimeTextView)
    TextView textTimer;
    @BindView(R.id.enterForumFragMyTicketsTitle)
    TextView myTicketsTitle;
    @BindView(R.id.enterForumFragAdLayout)
    FrameLayout bottomAdLayout;
    @BindView(R.id.enterForumFragAdImageView)
    ImageView bottomAd;
    @BindView(R.id.enterForumFragFinishBtn)
    Button backBtn;

    /**
     * Replaced on every startClock call and null until the first one.
     */
    private Timer timer;
    /**
     * Set by setUser and read only in initUI, so a user set after the view exists is not shown.
     */
    private User user;
    @Inject
    EnterRenveVikMVP.Presenter presenter;

    /**
     * The host activity must be a MainActivity, otherwise the cast throws ClassCastException.
     */
    @OnClick(R.id.enterForumFragFinishBtn)
    void onFinishButtonClick() {
        ((MainActivity) getRouter()).initMainActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enter_the_forum, container, false);
        // Binding must come before initUI, which writes to the bound views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        // The ad is requested before the user check, so the banner loads for every user; the
        // result arrives later through setBottomAd.
        presenter.getAd("banner");
        if (user != null) {
            userImageView.setImage(user.getThumbnail());
            userNameTextView.setText(user.getFullName());

            // Only the first badge is shown.
            if (user.getBadges() != null && !user.getBadges().isEmpty())
                userImageView.setBadge(user.getBadges().get(0).getThumbnail());
            // Guests get the guest badge and keep the finish button; approved users see today's
            // coupons and the button is hidden.
            if (!user.isApproved()) {
                userImageView.setBadgeForGuest();
            } else {
                setTodaysCoupons();
                backBtn.setVisibility(View.GONE);
            }
            // The user id is appended directly to the configured base URL with no separator added
            // here.
            String newLinkBarcode = com.renvevik.renvevik.FlavorConfig.VERIFY_BARCODE_URL + user.getId();
            Glide.with(getContext()).load(newLinkBarcode).into(barcode);
            Log.d("wowBarcode", "barcode: " + newLinkBarcode);
        }
        initBackground();
        startClock();
    }

    private void setTodaysCoupons() {
        Date d = Calendar.getInstance().getTime();
        // The title ends with today's date as two-digit day, month and year separated by dots,
        // followed by "):".
        SimpleDateFormat s = new SimpleDateFormat("dd.MM.yy");
        myTicketsTitle.setText(getContext().getResources().getString(R.string.enter_the_forum_frag_my_tickets_for_today) +
                " (" + s.format(d) + "):");

        List<Coupon> todaysCoupons = presenter.getTodaysCoupons();
        loadFragment(new CouponsFragment().setCoupons(todaysCoupons), "coupons_tag");
    }

    private void loadFragment(Fragment fragment, String tag) {
        // Clears the whole child back stack first so earlier coupon fragments are not left stacked
        // under the new one.
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.enterForumCouponsContainer, fragment, tag)
                .commit();
    }

    private void initBackground() {
        // The layout's background must be an AnimationDrawable or this cast fails; each frame
        // fades in and out over 4000 ms.
        AnimationDrawable frameAnimation = (AnimationDrawable) backgroundFrame.getBackground();
        frameAnimation.setEnterFadeDuration(4000);
        frameAnimation.setExitFadeDuration(4000);
        frameAnimation.start();
    }

    @Override
    public MainMVP.View getRouter() {
        // Returns null while the fragment is not attached to an activity.
        return (MainMVP.View) getActivity();
    }

    /**
     * On API 23 and above, writes manual brightness mode and the given value when the app may
     * change system settings; otherwise it opens the settings screen that grants that right and
     * leaves brightness unchanged. Below API 23 it does nothing.
     */
    @TargetApi(23)
    public void setBrightness(int brightness) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getContext())) {
                ContentResolver cResolver = getContext().getContentResolver();
                // Manual mode is set before the value so automatic brightness does not override
                // it.
                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
            } else {
                // Ask the user to grant permission to modify system settings
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    private void initBrightness() {
    }

    @Override
    public DaggerFragment setUser(User user) {
        this.user = user;
        return this;
    }

    @Override
    public void startClock() {
        // Formats the current time as, for example, "14:05:09".
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Cancels any running timer so repeated calls do not stack several clocks updating the
        // same view.
        stopClock();
        timer = new Timer();
        final Handler mHandler = new Handler(Looper.getMainLooper());
        // Fires immediately, then every 1000 ms on the Timer's own thread; the Handler moves each
        // text update onto the main thread, where views must be changed.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        textTimer.setText(sdf.format(new Date()));

                    }
                });

            }
        }, 0, 1000);
    }

    @Override
    public void stopClock() {
        // Cancelling twice is harmless, and the field is not cleared, so a later startClock simply
        // creates a new timer.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void setBottomAd(Ad ad) {
        // Skips the update when the fragment is detached or the response body was null.
        if (getActivity() != null && ad != null) {
            bottomAdLayout.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(ad.getImage()).into(bottomAd);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its thread no longer posts updates to views of a destroyed fragment.
        stopClock();
    }
}

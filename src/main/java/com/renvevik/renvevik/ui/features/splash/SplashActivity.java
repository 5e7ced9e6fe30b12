/*
 * Runs the launch screen. On create it starts the SendBird SDK and Firebase, lifts the logo and
 * fades in the titles, then after a delay asks the presenter to load startup data. The presenter
 * answers through one of the View callbacks, and each callback starts the matching next screen
 * with its extras and finishes this activity. The outdated-version case instead shows a dialog
 * whose buttons open the store page or finish this activity. A main-looper handler holds the
 * delayed load so that onDestroy can cancel it.
 */
package com.renvevik.renvevik.ui.features.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.sendbird.android.SendBird;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.dialogs.WrongVersionDialog;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.welcome.WelcomeActivity;
import com.renvevik.renvevik.ui.utils.Action;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class SplashActivity extends DaggerAppCompatActivity implements SplashMVP.View, WrongVersionDialog.WrongVersionDialogListener {
    @Inject
    SplashMVP.Presenter presenter;
    @BindView(R.id.splashActLogo)
    ImageView logo;
    @BindView(R.id.splashActTitlesLayout) LinearLayout titles;
    @BindView(R.id.splashActOverlay)
    ImageView overlay;
    /**
     * Holds only the delayed loadMetaData post; the 1000 ms animation post uses its own Handler.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must come before initUi, because its animations read logo and titles.
        ButterKnife.bind(this);
        initExternalServices();
        initUi();
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending post keeps loadMetaData from running after the activity is gone
        // when it is left within 2500 ms.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void initExternalServices() {
        // Runs before initUi, so both services are initialised before any delayed post fires.
        SendBird.init(getString(R.string.SEND_BIRD_APP_ID), this);
        FirebaseApp.initializeApp(this);
    }

    private void initUi() {
        // Timeline from onCreate: at 1000 ms the logo starts a 700 ms lift, at about 1700 ms the
        // titles start a 2000 ms fade, and at 2500 ms the data load begins, so a reply can arrive
        // while the fade is still running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                moveUpAnimation(new Action() {
                    @Override
                    public void execute() {
                        fadeInAnimation();
                    }
                });
            }
        }, 1000);

        handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadMetaData(SplashActivity.this);
            }
        }, 2500);
    }


    @Override
    public void onUserApproved() {
        // When checkForPushNotificationAction has started MainActivity itself, it returns true and
        // the plain start below is skipped, so only one MainActivity is launched.
        if (!checkForPushNotificationAction()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private boolean checkForPushNotificationAction() {
        // Any launch intent is forwarded, with action and actionId copied as they are; each is
        // null when its extra is absent.
        if (getIntent() != null) {
            String action = getIntent().getStringExtra("action");
            String actionId = getIntent().getStringExtra("actionId");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("action", action);
            intent.putExtra("actionId", actionId);
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onUserPending() {
        Intent intent = new Intent(this, MainActivity.class);
        // Same target as an approved user, but with isPending set to true.
        intent.putExtra("isPending", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUserDetailsFix() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.putExtra("shouldFixDetails", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNewUser() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void showUpdateDialog() {
        // Posted to the UI thread because the presenter calls this from its io-subscribed chain;
        // the dialog reports back through onUpdateClick or onCancelClick.
        SplashActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WrongVersionDialog dialog = new WrongVersionDialog(SplashActivity.this, SplashActivity.this);
                dialog.show();
            }
        });
    }

    @Override
    public void onUpdateClick() {
        final String appPackageName = this.getPackageName();
        try {
            // Tries the store app's market scheme first; if no activity handles it, the web store
            // page opens instead, and either way this activity finishes.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.renvevik/store/apps/details?id=" + appPackageName)));
        }
        finish();
    }

    @Override
    public void onCancelClick() {
        this.finish();
    }

    public void fadeInAnimation() {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(2000);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        // Made visible as the animation is attached, so the titles fade from alpha 0 to 1 over
        // 2000 ms on a decelerating curve.
        titles.setVisibility(android.view.View.VISIBLE);
        titles.setAnimation(animation);
    }

    public void moveUpAnimation(final Action action) {
        // The lift is a third of the logo's current height; for example, a 300 px logo moves 100
        // px up (translationY -100) over 700 ms.
        int liftDistance = logo.getHeight() / 3;
        Log.d("wowSplash", "view: " + liftDistance);
        ObjectAnimator logoAnimator = ObjectAnimator.ofFloat(logo, "translationY", -liftDistance);
        logoAnimator.setDuration(700);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(logoAnimator);
        animSetXY.start();
        // Fires once the lift ends and then runs the given action, which here chains the fade-in.
        animSetXY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                action.execute();
            }
        });
    }

    /**
     * Returns the activity itself as a Context.
     */
    public Context getContext() {
        return this;
    }
}

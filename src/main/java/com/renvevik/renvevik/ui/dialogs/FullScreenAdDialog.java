/*
 * Full-screen dialog that shows an ad image, then closes itself after a set time. The caller sets
 * the ad and the two intervals, in seconds, before showing; once the image loads, a countdown
 * ticks every 100 ms to fill the progress bar, reveals the close button after the second interval,
 * and dismisses at the end. A failed load closes the dialog at once, and destroying the view
 * cancels the timer.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.Ad;

public class FullScreenAdDialog extends DialogFragment {

    @BindView(R.id.fullScreenAdCloseBtn)
    ImageView closeBtn;

    @BindView(R.id.fullScreenAdImage)
    ImageView imageView;

    @BindView(R.id.fullScreenAdPb)
    ProgressBar pb;

    /**
     * Created only once the image is ready, so it stays null if the view is destroyed earlier.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Ticks counted so far; the progress value is derived from it rather than from the remaining
     * time.
     */
    private int counter;
    /**
     * Delay before the close button shows and total display time, both in milliseconds.
     */
    private int xBtnShow;
    private int dismissCountDown;
    private Ad ad;

    @OnClick(R.id.fullScreenAdCloseBtn)
    void onClose() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.full_screen_ad_dialog_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setAdAndTimeIntervals must run before the view is created, because ad is read here.
        // A recreated dialog has no ad, so it closes at once.
        if (ad == null) {
            dismissAllowingStateLoss();
            return;
        }
        Glide.with(getContext()).load(ad.getImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // No countdown starts on failure, so the dialog is closed here instead.
                        dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The timer starts only once the image is ready, so a slow load does not
                        // eat into the display time.
                        startCountDown();
                        // Returning false lets Glide still deliver the image to the view.
                        return false;
                    }
                })
                .into(imageView);
    }

    private void startCountDown() {
        mCountDownTimer = new CountDownTimer(dismissCountDown, 100) {

            public void onTick(long millisUntilFinished) {
                counter++;
                // Example: 5 s gives 5000 ms and 50 expected ticks, so each tick adds 100/50 = 2
                // and the tenth tick shows 20.
                int progress = counter * 100 / (dismissCountDown / 100);
                pb.setProgress(progress);

                Log.d("Log_tag", "counter: " + counter + ", Tick of Progress: " + millisUntilFinished + ", progress: " + progress);
                // Elapsed time is total minus remaining; with a 2 s interval the button appears on
                // the first tick at or past 2000 ms and is set visible again on each later tick.
                if (dismissCountDown - millisUntilFinished >= xBtnShow) {
                    Log.d("wow", "ok ok ok ");
                    closeBtn.setVisibility(View.VISIBLE);
                }
            }

            public void onFinish() {
                counter++;
                // The bar is set to 100 here whatever value the last tick showed.
                pb.setProgress(100);
                // The state-loss variant allows closing even after the host has saved its state.
                dismissAllowingStateLoss();
            }
        };

        mCountDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        if (mCountDownTimer != null) {
            // Cancelling stops further ticks from touching the views after they are gone.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }

    public void setAdAndTimeIntervals(Ad ad, int dismiss, int xBtn)
    {
        this.ad = ad;
        // Seconds become milliseconds: dismiss 5 and xBtn 2 give 5000 and 2000.
        this.dismissCountDown = dismiss*1000;
        this.xBtnShow = xBtn*1000;
    }
}

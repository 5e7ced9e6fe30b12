/*
 * A match-celebration view that inflates its layout, binds its children with ButterKnife, and
 * shows two user images and a title set through setUser or setUsers. start() animates mainLayout's
 * constraints to a new height with an overshoot transition, then, after the same 300 ms, measures
 * the heart view's window position and stores its centre in containerMiddleX and containerMiddleY.
 * The three startHeartConfetti methods read those two fields as their emission points, so they
 * only aim correctly once start has set them. Every ConfettiManager created is kept in
 * confettiManagers and terminated when the view leaves the window.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.Utils;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;
import com.github.jinatonic.confetti.confetto.Confetto;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.Photo;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MatchAnimation extends FrameLayout {
    /**
     * Used both as the ChangeBounds duration and as the delay before confetti starts, so the heart
     * is measured after the resize transition has run.
     */
    private static final long CARDS_ANIMATION_DURATION = 300;
    private Bitmap bitmap, bitmap2, bitmap3;
    /**
     * Field list that constructBitmapsForConfetti appends to and returns; it is never cleared, so
     * each call adds three more bitmaps to the same list.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    @BindView(R.id.matchAnimationViewTitle)
    TextView title;

    @BindView(R.id.matchAnimationViewUserImageView)
    UserImageView userImage;

    @BindView(R.id.matchAnimationViewOtherUser)
    UserImageView otherUserImage;

    @BindView(R.id.matchAnimationViewHeartLayout)
    FrameLayout heartLayout;

    @BindView(R.id.matchAnimationViewHeart)
    ImageView heart;

    @BindView(R.id.mainLayout)
    ConstraintLayout mainLayout;

    /**
     * Every manager started here is added so onDetachedFromWindow can stop it; the emitters
     * otherwise run with an unbounded emission duration.
     */
    private final List<ConfettiManager> confettiManagers = new ArrayList<>();

    /**
     * Emission centre in the container's coordinates, computed in start's delayed runnable; it
     * stays 0,0 until that runs.
     */
    private int containerMiddleX = 0;
    private int containerMiddleY = 0;

    private User user;

    public MatchAnimation(Context context) {
        super(context);
        initUi();
    }

    public MatchAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUi();
    }

    public MatchAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUi();
    }

    private void initUi() {
        LayoutInflater.from(getContext()).inflate(R.layout.match_animation_view1, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Terminates each emitter before clearing the list, so nothing keeps animating into a
        // detached container.
        for (ConfettiManager manager : confettiManagers) {
            manager.terminate();
        }
        confettiManagers.clear();
    }

    /**
     * The main burst: picks uniformly among the heart, spark and small-heart bitmaps and fires
     * them from the stored centre with mixed horizontal speeds and an upward acceleration. The
     * imageView argument is not read.
     */
    public void startHeartConfetti(ViewGroup container, ImageView imageView) {
        List<Bitmap> allPossibleConfetti = constructBitmapsForConfetti();
        // Captured once, so the generator only chooses among the bitmaps present at this call,
        // even though the shared list can grow later.
        final int numConfetti = allPossibleConfetti.size();
        // Define a generator that just randomly picks one of the possible confetti bitmaps
        ConfettoGenerator confettoGenerator =
                new ConfettoGenerator() {
                    @Override
                    public Confetto generateConfetto(Random random) {
                        Bitmap bitmap = allPossibleConfetti.get(random.nextInt(numConfetti));
                        return new BitmapConfetto(bitmap);
                    }
                };

        // Crank up the heat!
        ConfettiSource source = new ConfettiSource(containerMiddleX, containerMiddleY);

        // Long.MAX_VALUE emission duration means this manager keeps emitting until terminate is
        // called from onDetachedFromWindow; the X acceleration is a random value in [0, 1) chosen
        // once per start.
        ConfettiManager confettiManager =
                new ConfettiManager(getContext(), confettoGenerator, source, container)
                        .setEmissionDuration(Long.MAX_VALUE)
                        .setEmissionRate(5f)
                        .setTTL(1400)
                        .setVelocityX(-10f,150f)
                        .setAccelerationX((float) Math.random())
                        .enableFadeOut(Utils.getDefaultAlphaInterpolator())
                        .setVelocityY(-200f, 50f)
                        .setAccelerationY(-250f)
                        .setRotationalVelocity(100f,150f)
                        .setTouchEnabled(true);
        confettiManagers.add(confettiManager);
        confettiManager.animate();
    }

    /**
     * Emits the left sparks bitmap from 80 px left of and 100 px below the stored centre, drifting
     * left with a one-per-unit emission rate.
     */
    public void startHeartConfettiLeft(ViewGroup container, ImageView imageView) {
        // Define a generator that always emits the left sparks bitmap
        ConfettoGenerator confettoGenerator =
                new ConfettoGenerator() {
                    @Override
                    public Confetto generateConfetto(Random random) {
                        // Each new confetto decodes the drawable again and copies it, so every
                        // particle gets its own bitmap rather than sharing one.
                        Bitmap bitmap = constructLeftBitmap().get(0);
                        return new BitmapConfetto(bitmap);
                    }
                };

        // Crank up the heat!
        ConfettiSource source = new ConfettiSource(containerMiddleX - 80, containerMiddleY + 100);
        ConfettiManager confettiManager =
                new ConfettiManager(getContext(), confettoGenerator, source, container)
                        .setEmissionDuration(Long.MAX_VALUE)
                        .setEmissionRate(1f)
                        .setTTL(1500)
                        .setVelocityX(-40f)
                        .setAccelerationX(-25f)
                        .setVelocityY(50f)
                        .setAccelerationY(55f)
                        .enableFadeOut(Utils.getDefaultAlphaInterpolator());
        confettiManagers.add(confettiManager);
        confettiManager.animate();

    }

    /**
     * Mirror of the left emitter for the right sparks bitmap, placed 20 px right of and 20 px
     * above the centre and moving right and up with a longer lifetime.
     */
    public void startHeartConfettiRight(ViewGroup container, ImageView imageView) {
        // Define a generator that always emits the right sparks bitmap
        ConfettoGenerator confettoGenerator =
                new ConfettoGenerator() {
                    @Override
                    public Confetto generateConfetto(Random random) {
                        Bitmap bitmap = constructRightBitmap().get(0);
                        return new BitmapConfetto(bitmap);
                    }
                };

        // Crank up the heat!
        ConfettiSource source = new ConfettiSource(containerMiddleX + 20, containerMiddleY - 20);
        ConfettiManager confettiManager =
                new ConfettiManager(getContext(), confettoGenerator, source, container)
                        .setEmissionDuration(Long.MAX_VALUE)
                        .setEmissionRate(1f)
                        .setTTL(1700)
                        .setVelocityX(30f)
                        .setAccelerationX(55f)
                        .setVelocityY(-30f)
                        .setAccelerationY(-50f)
                        .enableFadeOut(Utils.getDefaultAlphaInterpolator());
        confettiManagers.add(confettiManager);
        confettiManager.animate();

    }

    /**
     * Decodes sparks_right and wraps a Bitmap.createBitmap of it in a new one-element list on
     * every call; callers take element 0.
     */
    public List<Bitmap> constructRightBitmap() {
        List<Bitmap> bitmaps = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.sparks_right);
        bitmaps.add(Bitmap.createBitmap(bitmap));
        return bitmaps;
    }

    public List<Bitmap> constructLeftBitmap() {
        List<Bitmap> bitmaps = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.sparks_left);
        bitmaps.add(Bitmap.createBitmap(bitmap));
        return bitmaps;
    }

    /**
     * Returns the view's bounds in window coordinates, or null when the view is null or
     * getLocationInWindow throws. Example: a 60x50 view at window position (100, 400) yields left
     * 100, top 400, right 160, bottom 450.
     */
    public static Rect locateView(View view) {
        int[] location = new int[2];
        Rect rect = null;
        if (view == null) {
            return null;
        }
        try {
            view .getLocationInWindow(location);
        } catch (NullPointerException npe) {
                //Happens when the view doesn't exist on screen anymore.
            return rect;
        }
        rect = new Rect();
        rect.left = location[0];
        rect.top  = location[1];
        rect.right  = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    /**
     * Builds three confetti shapes from two drawables: a mutable ARGB_8888 copy of the heart, the
     * spark, and the heart scaled down to 13 by 11 dp converted to pixels. The results are also
     * kept in the bitmap fields.
     */
    public List<Bitmap> constructBitmapsForConfetti() {
        Resources resources = getResources();
        Bitmap heartBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(resources, R.drawable.heart));
        bitmap = heartBitmap.copy(Bitmap.Config.ARGB_8888, true);

        bitmap2 = Bitmap.createBitmap(BitmapFactory.decodeResource(resources, R.drawable.spark));

        // The dp sizes are rounded to whole pixels, and filtering is off for this scale.
        bitmap3 = Bitmap.createScaledBitmap(heartBitmap, Math.round(UiUtils.getPxFromDp(getContext(), 13)), Math.round(UiUtils.getPxFromDp(getContext(), 11)), false);

        bitmaps.add(bitmap);
        bitmaps.add(bitmap2);
        bitmaps.add(bitmap3);

        return bitmaps;
    }

    /**
     * Must run on a thread with a Looper, since new Handler() binds to the calling thread's looper
     * for the delayed confetti start.
     */
    public void start(){

        ConstraintLayout mainLayout = findViewById(R.id.mainLayout);
        ConstraintSet constraintSet = new ConstraintSet();
        // Constraints come from match_animation_view, a different layout than the one inflated,
        // and mainLayout's height is then forced to 200 px.
        constraintSet.clone(getContext(), R.layout.match_animation_view);
        constraintSet.constrainHeight(R.id.mainLayout, 200);

        ChangeBounds transition = new ChangeBounds();
        transition.setInterpolator(new OvershootInterpolator(2.5f));
        transition.setDuration(CARDS_ANIMATION_DURATION);

        // Tell the system we want to animate the change in size
        TransitionManager.beginDelayedTransition(mainLayout, transition);
        // Actually change the size of the view, the system will detect that it needs to be
        // animated
        constraintSet.applyTo(mainLayout);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                /*
                Update the top of the "container middle" to cover up the offset that resulted from
                 the action bar. The Y value is at the top of the view, so
                 this offset just moves it up to the appropriate location.
                 */
                int actionBarOffset = 80;
                final TypedValue value = new TypedValue();
                // Uses the theme's actionBarSize when the theme defines it; otherwise the 80 px
                // default above stays.
                if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, value,
                        true)) {
                    actionBarOffset = TypedValue.complexToDimensionPixelSize
                            (value.data, getResources().getDisplayMetrics());
                }

                // rect is dereferenced unchecked, so the heart must still be attached when this
                // runs.
                Rect rect = locateView(heart);
                Log.d("wowWelcomeDialog", "RIGHT -> top : " + rect.top + ", right: " + rect.right + ", bottom: " + rect.bottom + ", left: " + rect.left + ", actionBarOffset: " + actionBarOffset);

                // Example: with rect (100, 400, 160, 450) and the 80 px default offset, the centre
                // becomes x 130 and y 400 + 25 - 80 = 345.
                containerMiddleX = rect.left + (rect.right - rect.left) / 2;
                containerMiddleY = rect.top + (rect.bottom - rect.top) / 2 - actionBarOffset;

                startHeartConfetti(mainLayout, heart);
                startHeartConfettiRight(mainLayout, heart);
                startHeartConfettiLeft(mainLayout, heart);
            }
        }, CARDS_ANIMATION_DURATION);
    }

    /**
     * Shows the given user's thumbnail in userImage, a fixed drawable in otherUserImage, and a
     * title that embeds the user's full name.
     */
    public void setUser(User user) {
        this.userImage.setImage(user.getThumbnail());
        this.otherUserImage.setImage(getResources().getDrawable(R.drawable.pic_forum));
        String text = "איזה כיף, " + user.getFullName() + "\nיש ביננו התאמה ;)";
        this.title.setText(text);
    }

    /**
     * otherUser's thumbnail goes into userImage and the profile's first photo into otherUserImage;
     * each image is left unchanged when its source is missing. finderProfile itself must not be
     * null, as it is dereferenced without a check.
     */
    public void setUsers(User otherUser, FinderProfile finderProfile) {

        if(otherUser != null && otherUser.getThumbnail() != null){
            this.userImage.setImage(otherUser.getThumbnail());
        }

        if(finderProfile.getPhotos() != null && finderProfile.getPhotos().size() > 0){
            Photo firstPhoto = finderProfile.getPhotos().get(0);
            this.otherUserImage.setImage(firstPhoto.getUri());
        }

        String text = "איזה כיף, \nיש לך התאמה חדשה ;)";
        this.title.setText(text);
    }
}

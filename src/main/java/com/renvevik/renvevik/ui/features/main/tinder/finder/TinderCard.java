/*
 * Holds one FinderProfile as a finder card. A binder fills its public widget fields and calls
 * onResolved, which loads the first photo and the name, age and city text. Swipe events then
 * switch a like/nope overlay through changeCardStateVisibility, the only method that sets
 * currentState, and report to an optional OnTinderCardListener. setRange uses currentState to
 * decide which range callback receives the drag value, and the other receives 0. The widget
 * fields, and swipeView for touch events, must be bound before any of these methods run.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.annotations.Layout;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.utils.UiUtils;

import java.util.Locale;

/**
 * The binders inflate this same layout and look up its ids.
 */
@Layout(R.layout.tinder_card_view)
public class TinderCard {

    public String TAG = "wowTinderCard";

    /**
     * NONE hides the overlay. SWIPE_IN shows the like overlay and SWIPE_OUT the nope overlay.
     */
    public enum CardState{
        SWIPE_IN, SWIPE_OUT, NONE
    }

    /**
     * onSwipeIn means like and onSwipeOut means nope. The range callbacks receive values from 0 to
     * 1, taken from the overlay alpha computed in onSwipeTouch.
     */
    public interface OnTinderCardListener {
        void onSwipeIn(FinderProfile profile);
        void onSwipeOut(FinderProfile profile);
        void onProfileClick(FinderProfile profile);

        void onSwipeOutRange(double value);
        void onSwipeInRange(double value);

    }

    public CardState currentState = CardState.NONE;

    public FinderProfile profile;

    public OnTinderCardListener listener;
    /**
     * Set only by the swipe binders, so it stays null when the plain or expandable binder is used.
     */
    View swipeView;

    public ImageView profileImageView;
    public TextView nameAgeTxt;
    public TextView locationNameTxt;
    public android.view.View cardStateView;
    public ImageView cardStateImage;
    public TextView cardStateMsg;

    private final Context context;


    /**
     * profile must be non-null, because the log line already calls getPhotos on it.
     */
    public TinderCard(Context context, FinderProfile profile, OnTinderCardListener listener) {
        Log.d("wowTionderCard", "constarctor: user photos count: " + (profile.getPhotos() != null ? profile.getPhotos().size() : 0));
        this.context = context;
        this.profile = profile;
        this.listener = listener;

    }

    public void onResolved() {

        Log.d("wowTionderCard","onResolved");

        loadCardUI();


    }

    public void onSwipeOutDirectional(SwipeDirection direction) {
        Log.d(TAG, "SwipeOutDirectional " + direction.name());

        // Directions are compared by their getDirection values, so any of the three rightward
        // directions counts as a like.
        if (direction.getDirection() == SwipeDirection.RIGHT.getDirection() || direction.getDirection() == SwipeDirection.RIGHT_BOTTOM.getDirection() || direction.getDirection() == SwipeDirection.RIGHT_TOP.getDirection()) {
            // user swiped right
            if (listener != null) listener.onSwipeIn(profile);
        } else {
            if (listener != null) listener.onSwipeOut(profile);
        }
        // Passing 0 makes every branch of setRange send 0 to both callbacks, whatever currentState
        // is.
        setRange(0);
    }

    public void onSwipeInDirectional(SwipeDirection direction) {
        Log.d(TAG, "SwipeInDirectional " + direction.name());
        if (listener != null) {
            listener.onSwipeIn(profile);
            setRange(0);
        }

    }

    public void onSwipingDirection(SwipeDirection direction) {
        Log.d(TAG, "SwipingDirection " + direction.name());

    }


    public void onSwipeTouch(float xStart,
                             float yStart,
                             float xCurrent,
                             float yCurrent) {

        // Example: with a card 900 px wide, a third is 300 px. A 150 px sideways drag gives alpha
        // 0.5, and 450 px gives 1.5, which is clamped to 1. Vertical movement does not count, and
        // distance is only logged.
        float xAbs = Math.abs(xCurrent - xStart);
        double distance = Math.sqrt(Math.pow(xCurrent - xStart, 2) + Math.pow(yCurrent - yStart, 2));
        // full opacity once the card has moved a third of its width
        float alpha = xAbs / ((float) swipeView.getWidth() / (float) 3.0);
        alpha = Math.min(alpha, (float) 1.0);

        Log.d(TAG, "swipeView.getWidth() : " + swipeView.getWidth() + "  , swipeView.getHeight() :" + swipeView.getHeight());
        Log.d(TAG, "onSwipeTouch  xStart : " + xStart + " yStart : " + yStart + " xCurrent : " + xCurrent + " yCurrent : " + yCurrent + " distance : " + distance + " alpha : " + alpha);

        // The overlay fades in with the drag, but setRange sends the value onward only on the side
        // set by currentState. While currentState is NONE, both ranges receive 0.
        cardStateView.setAlpha(alpha);
        setRange(alpha);


    }

    private void setRange(float value) {
        if (listener != null) {
            switch (currentState) {
                case NONE:
                    listener.onSwipeOutRange(0);
                    listener.onSwipeInRange(0);
                    break;
                case SWIPE_IN:
                    listener.onSwipeOutRange(0);
                    listener.onSwipeInRange(value);
                    break;
                case SWIPE_OUT:
                    listener.onSwipeOutRange(value);
                    listener.onSwipeInRange(0);
                    break;
            }
        }
    }

    /**
     * loadProfileImage leaves the image at half opacity. This animates it to full opacity over 100
     * ms, and fillAfter keeps it at full opacity afterwards.
     */
    public void onSwipeHead() {
        profileImageView.setAlpha(1f);
        profileImageView.startAnimation(getOnSwipeHeadAnimation());
    }

    /**
     * The directional binder forwards both this event and the directional events, and each of them
     * notifies the listener.
     */
    public void onSwipeIn() {
        Log.d(TAG, "onSwipedIn");
        if (listener != null) listener.onSwipeIn(profile);
        changeCardStateVisibility(CardState.SWIPE_IN);
    }

    public void onSwipedOut() {
        Log.d(TAG, "onSwipedOut");
        if (listener != null) listener.onSwipeOut(profile);
        changeCardStateVisibility(CardState.SWIPE_OUT);

    }

    /**
     * The overlay is hidden before the ranges reset, so a later onSwipeTouch with currentState
     * NONE keeps sending 0.
     */
    public void onSwipeCancelState() {
        Log.d(TAG, "onSwipeCancelState");
        changeCardStateVisibility(CardState.NONE);
        if (listener != null) {
            listener.onSwipeInRange(0);
            listener.onSwipeOutRange(0);
        }
    }

    /**
     * Only the overlay and currentState change here. The listener is told nothing.
     */
    public void onSwipeInState() {
        Log.d(TAG, "onSwipeInState");
        changeCardStateVisibility(CardState.SWIPE_IN);
    }

    public void onSwipeOutState() {
        Log.d(TAG, "onSwipeOutState");
        changeCardStateVisibility(CardState.SWIPE_OUT);
    }


    private void loadCardUI() {

        loadProfileImage();
        loadProfileInfo();


    }

    private void loadProfileImage() {

        String imageUrl = "";
        // imageUrl stays empty when the photo list is null or empty, or when its first entry is
        // null.
        if (profile.getPhotos() != null && profile.getPhotos().size() > 0 && profile.getPhotos().get(0) != null){
            imageUrl = profile.getPhotos().get(0).getUri();
        }


        Glide
                .with(context)
                .load(imageUrl)
                .placeholder(R.drawable.icon_person)
                .fitCenter()
                .into(profileImageView);
        // The image starts dimmed and is brought to full opacity by onSwipeHead.
        profileImageView.setAlpha(0.5f);

        //set on click
        profileImageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (listener != null) {
                    listener.onProfileClick(profile);
                }
            }
        });

    }

    private void loadProfileInfo() {

        Log.d("wowtinderCard", "load profile image for : " + profile.getUserId());

        String age = "";
        // age stays empty when date of birth is missing


        if (profile.getDateOfBirth() != null){
            // age stays an empty string when there is no date of birth, but it is still passed
            // into the format string.
            age =  String.valueOf(UiUtils.getAge(profile.getDateOfBirth()));
        }

        // Resources come from the bound view's context rather than the stored context, so
        // bindViews must have run before this.
        Resources resources = cardStateView.getContext().getResources();
        String nameAndAge = String.format(Locale.getDefault(), resources.getString(R.string.finder_profile_name_and_age_information), profile.getFirstName(), age);
        nameAgeTxt.setText(nameAndAge);

        String city = "";
        // A missing city leaves the location text empty instead of keeping stale text.
        if (profile.getCity() != null) {
            city = profile.getCity().getCityName();
        }
        locationNameTxt.setText(city);


    }

    /**
     * The image, text and colour are set before the overlay is made visible, so it never appears
     * with the previous state's content.
     */
    private void changeCardStateVisibility(CardState state) {

        switch (state) {
            case NONE:
                currentState = CardState.NONE;
                cardStateView.setVisibility(android.view.View.GONE);
                break;

            case SWIPE_IN:
                currentState = CardState.SWIPE_IN;
                cardStateImage.setImageResource(R.drawable.like_stroke);
                cardStateMsg.setText(R.string.tinder_card_like_mes);
                cardStateMsg.setTextColor(ContextCompat.getColor(cardStateView.getContext(), R.color.aqua_marine));
                cardStateView.setVisibility(android.view.View.VISIBLE);
                break;
            case SWIPE_OUT:
                currentState = CardState.SWIPE_OUT;
                cardStateImage.setImageResource(R.drawable.nope_stroke);
                cardStateMsg.setText(R.string.tinder_card_unlike_mes);
                cardStateMsg.setTextColor(ContextCompat.getColor(cardStateView.getContext(), R.color.red));
                cardStateView.setVisibility(android.view.View.VISIBLE);
                break;
        }

    }

    private AlphaAnimation getOnSwipeHeadAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(0.5F, 1.0F);
        alpha.setDuration(100);
        alpha.setFillAfter(true); // Tell it to persist after the animation ends
        return alpha;
    }


}

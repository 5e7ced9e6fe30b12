/*
 * Shows a stack of swipeable profile cards and turns swipes, button presses and presenter
 * callbacks into card changes and screen-state changes. The presenter drives it: onResume asks it
 * to initialise, and it calls back loadFirstCard, loadNewItemsAndRemoveExists, onItemLoaded or
 * undoInteraction to fill the stack, and the show and hide methods to switch between the card
 * stack, the empty-list view and the not-in-club view. Each card reports swipes and drag progress
 * through the card listener methods, which pass the decision to the presenter and grow the accept
 * or reject button. Removing a card makes the presenter refresh its list and request another item.
 * Several callbacks return early when the fragment is not attached, because they touch views or
 * the activity.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.mindorks.placeholderview.Utils;
import com.mindorks.placeholderview.listeners.ItemRemovedListener;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.activities.tinder_profile.TinderProfileActivity;
import com.renvevik.renvevik.ui.dialogs.MatchDialog;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, as the listener for every card it creates, and as the listener of
 * the match dialog it opens.
 */
public class TinderFinderFragment extends DaggerFragment implements TinderFinderMVP.View, TinderCard.OnTinderCardListener, MatchDialog.MatchDialogListener {

    private final String TAG = "wowTinderFinderFragment";
    /**
     * Extra scale added per unit of swipe alpha: at alpha 1 a button is drawn at 1 + 1.5 = 2.5
     * times its size.
     */
    private final float MAX_SCALE = 1.5f;

    /**
     * Set through TinderFinderFragment_MembersInjector.injectPresenter, which is why the field is
     * not private.
     */
    @Inject
    TinderFinderMVP.Presenter presenter;

    @BindView(R.id.rejectBtn)
    ImageView rejectBtn;
    @BindView(R.id.acceptBtn)
    ImageView acceptBtn;
    @BindView(R.id.finder_empty_list_state_view)
    View emptyListStateView;
    @BindView(R.id.finder_not_in_club_state_view)
    View notInClubStateView;
    @BindView(R.id.swipeView)
     SwipeDirectionalView swipeDirectionalView;

    public TinderFinderFragment() {}

    @OnClick(R.id.finderFragPrefsBtn)
    void onPrefsBtnClick() {
        // Routes through the hosting activity, passing a tag string that identifies this screen.
        getRouter().loadMatchingPrefs("tinder_finder_tag");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tinder_finder, container, false);
        // Binding must come before initUi, which configures the bound swipe view and buttons.
        ButterKnife.bind(this, view);

        initUi();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter setup repeats on every return to the foreground, not only on creation; the
        // card-loading callbacks skip profiles already shown as cards.
        presenter.initTinderFinderFragment();
    }


    private void initUi() {
        // The stack is configured first and then emptied of any leftover cards.
        initSwipeView();
        clearSwipeView();

        // The second argument picks the button: 0 for accept, 1 for reject.
        setImageViewOnTouchListener(acceptBtn, 0);
        setImageViewOnTouchListener(rejectBtn, 1);
    }

    @Override
    public void showToolTip() {
        // The tooltip appears only once: the flag is cleared right after, so later calls do
        // nothing.
        if (presenter.isFirstTimeInTinder()) {
            presenter.showToolTip(swipeDirectionalView);
            presenter.setFirstTimeInFinder(false);
        }
    }

    private void clearSwipeView() {
        if (swipeDirectionalView.getChildCount() > 0)
            swipeDirectionalView.removeAllViews();
    }

    /**
     * Up to three cards are shown at once; a drag counts as a swipe once it passes 50 dp either
     * way, and undo is enabled so undoInteraction can bring back the last swiped card.
     */
    private void initSwipeView() {
        swipeDirectionalView.getBuilder()
                .setDisplayViewCount(3)
                .setSwipeVerticalThreshold(Utils.dpToPx(50))
                .setSwipeHorizontalThreshold(Utils.dpToPx(50))
                .setIsUndoEnabled(true)
                .setHeightSwipeDistFactor(1)
                .setSwipeType(1)
                .setSwipeDecor(new SwipeDecor()
                        .setViewGravity(Gravity.CENTER)
                        .setPaddingTop(-50)
                        .setRelativeScale(0.02f)
                        .setAnimateScale(true));

        // Each removed card makes the presenter refresh its list first and then request one more
        // item; the count the library passes is only logged.
        swipeDirectionalView.addItemRemoveListener(new ItemRemovedListener() {

            @Override
            public void onItemRemoved(int count) {
                presenter.updateAllProfilesList();
                presenter.loadNewItem();
                Log.d(TAG, "on tinder card removed " + count + " / " + swipeDirectionalView.getChildCount());
            }
        });
    }

    /**
     * Shows the active reject image for 500 ms, then restores it and swipes the top card out; the
     * child-count check skips the swipe if the stack emptied in the meantime.
     */
    public void preformSwipeOut() {
        rejectBtn.setImageResource(R.drawable.nope_active);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rejectBtn.setImageResource(R.drawable.nope_normal);
                if (swipeDirectionalView.getChildCount() > 0)
                    swipeDirectionalView.doSwipe(false);
            }
        }, 500);
    }

    /**
     * Same as preformSwipeOut, for the accept button and an inward swipe.
     */
    public void preformSwipeIn() {
        acceptBtn.setImageResource(R.drawable.like_active);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                acceptBtn.setImageResource(R.drawable.like_normal);
                if (swipeDirectionalView.getChildCount() > 0)
                    swipeDirectionalView.doSwipe(true);
            }
        }, 500);
    }


    // type 0 is the accept button, any other value the reject button
    private void setImageViewOnTouchListener(final ImageView imageView, final int type) {
        // Press shows the active image and release performs the swipe, so the card moves when the
        // finger lifts; moves and other actions have no effect.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (type == 0) {
                            acceptBtn.setImageResource(R.drawable.like_active);
                        } else {
                            rejectBtn.setImageResource(R.drawable.nope_active);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (type == 0) {
                            acceptBtn.setImageResource(R.drawable.like_normal);
                            // The guard avoids calling doSwipe on an empty stack.
                            if (swipeDirectionalView.getChildCount() > 0)
                                swipeDirectionalView.doSwipe(true);
                        } else {
                            rejectBtn.setImageResource(R.drawable.nope_normal);
                            if (swipeDirectionalView.getChildCount() > 0)
                                swipeDirectionalView.doSwipe(false);
                        }
                        break;
                }
                // Returning true consumes the gesture, which the view needs in order to receive
                // ACTION_UP after ACTION_DOWN.
                return true;
            }
        });
    }


    @Override
    public void onProfileClick(FinderProfile profile) {
        // Opens the full profile in leads-profile mode.
        getRouter().startTinderProfileActivity(profile, TinderProfileActivity.ProfileViewMode.LEADS_PROFILE);
    }

    @Override
    public void onSwipeOut(FinderProfile profile) {
        Log.d(TAG, "swiped out: " + profile.getUserId());
        // false reports a rejection; onSwipeIn reports true for an accept.
        presenter.onLeadsInteraction(profile, false);
    }

    @Override
    public void onSwipeIn(FinderProfile profile) {
        Log.d(TAG, "swiped in: " + profile.getUserId());
        presenter.onLeadsInteraction(profile, true);
    }

    @Override
    public void onSwipeInRange(double alpha) {
        if (alpha == 0) {
            acceptBtn.setImageResource(R.drawable.like_normal);
        }
        else {
            acceptBtn.setImageResource(R.drawable.like_active);
        }
        acceptBtn.setScaleY(1.f + getMaxScale(alpha));
        acceptBtn.setScaleX(1.f + getMaxScale(alpha));
        acceptBtn.setPivotX(acceptBtn.getWidth() / 2);
        // The pivot is at the bottom centre, so the button grows upward from its base.
        acceptBtn.setPivotY(acceptBtn.getHeight());
    }

    @Override
    public void onSwipeOutRange(double alpha) {
        if (alpha == 0) {
            rejectBtn.setImageResource(R.drawable.nope_normal);
        }
        else {
            rejectBtn.setImageResource(R.drawable.nope_active);
        }
        rejectBtn.setScaleX(1.f + getMaxScale(alpha));
        rejectBtn.setScaleY(1.f + getMaxScale(alpha));
        rejectBtn.setPivotX(rejectBtn.getWidth() / 2);
        rejectBtn.setPivotY(rejectBtn.getHeight());
    }

    @Override
    public MainMVP.View getRouter() {
        // The hosting activity must implement MainMVP.View or the cast throws ClassCastException;
        // getActivity returns null when the fragment is detached.
        return (MainMVP.View)getActivity();
    }

    @Override
    public void loadFirstCard(LinkedList<FinderProfile> profiles) {

        if (! isAdded())
            return;
        // A new ArrayList, so removing from it leaves the library's resolver list untouched.
        List resolvers = new ArrayList<>(swipeDirectionalView.getAllResolvers());
        while (resolvers.size() > 0) {
            // Each resolver is cast to TinderCard, so only TinderCard views may be added to the
            // stack.
            TinderCard tinderCard = (TinderCard)resolvers.remove(0);
            for (FinderProfile profile : profiles) {
                // intValue compares the boxed ids by value rather than by reference; a null id
                // throws NullPointerException.
                if (profile.getUserId().intValue() == tinderCard.profile.getUserId().intValue()) {
                    Log.d(TAG, "removeUserId : " + profile.getUserId());
                    profiles.remove(profile);
                    // Breaking right after the removal stops the for-each before it moves on over
                    // the changed list, which would throw ConcurrentModificationException.
                    break;
                }
            }
        }

        // Three matches the display count set in initSwipeView.
        while (swipeDirectionalView.getChildCount() < 3 && profiles.size() > 0) {
            FinderProfile profile = profiles.removeFirst();
            Log.d(TAG, "ADDING NEW CARD for : " + profile.getUserId());
            swipeDirectionalView.addView(new TinderCard(getContext(), profile, TinderFinderFragment.this));
        }
    }

    @Override
    public void loadNewItemsAndRemoveExists(LinkedList<FinderProfile> newItems) {
        if (! isAdded())
            return;
        Log.d(TAG, "loadNewItemsAndRemoveExists");
        /**
         * Try to load new item but remove existing one
         */
        List resolvers = new ArrayList<>(swipeDirectionalView.getAllResolvers());
        while (resolvers.size() > 0) {
            TinderCard tinderCard = (TinderCard) resolvers.remove(0);
                for (FinderProfile profile : newItems) {
                    if (profile.getUserId().intValue() == tinderCard.profile.getUserId().intValue()) {
                        Log.d(TAG, "removeUserId : " + profile.getUserId());
                        newItems.remove(profile);
                        break;
                    }
                }
        }
        loadFirstCard(newItems);
    }

    @Override
    public void onItemLoaded(FinderProfile profile) {
        if (! isAdded())
            return;
        // Adds one card with neither the three-card cap nor the duplicate check of loadFirstCard.
        swipeDirectionalView.addView(new TinderCard(getContext(), profile, TinderFinderFragment.this));
    }


    @Override
    public void undoInteraction(FinderProfile profile) {
        if (! isAdded())
            return;
        // An empty stack may have been replaced by the empty-list state, so the stack is shown
        // again before the undo restores a card into it.
        if (swipeDirectionalView.getChildCount() == 0){
            showSwipeView();
            hideListIsEmptyView();
        }

        // The library restores the last swiped card; the profile argument is used only for
        // logging.
        swipeDirectionalView.undoLastSwipe();
        Log.d(TAG, "undo is in the house " + profile.getUserId());
    }


    @Override
    public void showFailedToGetFinderProfileCards() {
        if (! isAdded())
            return;
        // Marks the first visit as over even though loading failed.
        presenter.setFirstTimeInFinder(false);
        hideProgressBar();
        Toast.makeText(getActivity(), "fail to get FinderProfiles", Toast.LENGTH_SHORT).show();
        // The empty state is shown only when no cards remain, so cards already on screen stay
        // usable after a failed load.
        if (swipeDirectionalView.getChildCount() == 0) {
            hideSwipeView();
            showListIsEmptyView();
        }
    }

    @Override
    public void showUserNotInClubView() {
        if (! isAdded())
            return;
        notInClubStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUserNotInClubView() {
        notInClubStateView.setVisibility(View.GONE);
    }

    @Override
    public void hideListIsEmptyView() {
        if (! isAdded())
            return;
        emptyListStateView.setVisibility(View.GONE);
    }

    @Override
    public void showListIsEmptyView() {
        emptyListStateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSwipeView() {
        // The buttons are hidden together with the stack, so they cannot be pressed when there is
        // nothing to swipe.
        swipeDirectionalView.setVisibility(View.GONE);
        acceptBtn.setVisibility(View.GONE);
        rejectBtn.setVisibility(View.GONE);
    }

    @Override
    public void showSwipeView() {
        swipeDirectionalView.setVisibility(View.VISIBLE);
        acceptBtn.setVisibility(View.VISIBLE);
        rejectBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
        if (! isAdded())
            return;
        // The progress bar belongs to the hosting activity, not to this fragment.
        getRouter().showProgressBar(true);
    }

    @Override
    public void hideProgressBar() {
        if (! isAdded())
            return;
        getRouter().hideProgressBar();
    }


    @Override
    public void onFinderProfileListIsEmpty() {
        // Switches to the empty state only when no cards remain on screen;
        // showNotFoundNewFinderProfile switches without checking.
        if (swipeDirectionalView.getChildCount() == 0) {
            hideSwipeView();
            showListIsEmptyView();
        }
    }

    @Override
    public void showNotFoundNewFinderProfile() {
        hideSwipeView();
        showListIsEmptyView();
    }

    private float getMaxScale(double alpha) {
        // Returns only the extra scale, and callers add 1: alpha 1 gives 1.5.
        return ((float)(alpha * MAX_SCALE));
    }

    @Override
    public void showMatchDialog(FinderProfile other) {
        // Skips the dialog after state is saved, because committing the fragment transaction then
        // throws IllegalStateException.
        if (! isAdded() || isStateSaved())
            return;
        Log.d("wow", "show Match Dialog with: " + other.getFirstName());
        MatchDialog match = new MatchDialog();
        // The fragment is passed as the dialog's listener, so the dialog's chat choice comes back
        // through onChatClick.
        match.setUsers(presenter.getMyUser(), other, this);
        match.show(getChildFragmentManager(), "match_dialog_tag");
    }

    @Override
    public void onChatClick(FinderProfile profile) {
        Log.d("wowFinderFrag", "onChatClick: id: " + profile.getUserId());
        // Opens a one-to-one chat with the matched profile through the hosting activity.
        getRouter().loadSingleChatFragment(profile);
    }
}

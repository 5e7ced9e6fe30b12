/*
 * Declares the contract between the card screen and its presenter. Presenter holds the calls the
 * fragment makes, such as setup, swipe decisions and item requests; View holds the callbacks the
 * presenter makes to fill the card stack and to switch between loading, empty, not-in-club and
 * match states.
 */
package com.renvevik.renvevik.ui.features.main.tinder.finder;

import com.mindorks.placeholderview.SwipeDirectionalView;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import java.util.LinkedList;

public interface TinderFinderMVP {

    interface Presenter {

        void initTinderFinderFragment();

        boolean isFirstTimeInTinder();

        void showToolTip(SwipeDirectionalView swipeDirectionalView);

        /**
         * The fragment calls this after every card removal, right after updateAllProfilesList.
         */
        void loadNewItem();

        void setFirstTimeInFinder(boolean b);

        /**
         * The boolean is true for an accept (swipe in) and false for a reject (swipe out).
         */
        void onLeadsInteraction(FinderProfile profile, boolean b);

        User getMyUser();

        void updateAllProfilesList();
    }

    interface View {

        void hideUserNotInClubView();

        /**
         * Implementations may change the list passed in: the fragment removes profiles already
         * shown and the ones it turns into cards.
         */
        void loadFirstCard(LinkedList<FinderProfile> profiles);

        void loadNewItemsAndRemoveExists(LinkedList<FinderProfile> newItems);


        void onItemLoaded(FinderProfile profile);

        void showProgressBar();

        void hideProgressBar();

        void showToolTip();

        void onFinderProfileListIsEmpty();

        void hideSwipeView();

        void hideListIsEmptyView();

        void undoInteraction(FinderProfile profile);

        MainMVP.View getRouter();

        void showFailedToGetFinderProfileCards();

        void showNotFoundNewFinderProfile();

        void showUserNotInClubView();

        void showListIsEmptyView();

        void showSwipeView();

        void showMatchDialog(FinderProfile in);

    }
}

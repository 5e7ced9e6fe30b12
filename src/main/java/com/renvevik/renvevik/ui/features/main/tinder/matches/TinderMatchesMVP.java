/*
 * Contract between the matches screen and its presenter: Presenter holds the entry points the
 * screen calls, and View holds what the presenter can change on screen, plus the router used for
 * navigation.
 */
package com.renvevik.renvevik.ui.features.main.tinder.matches;

import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import java.util.List;

public interface TinderMatchesMVP {

    interface View {

        MainMVP.View getRouter();

        void loadMoreMatchesCards(List<FinderProfile> cards);

        void showFailedToGetMatchesProfiles();

        /**
         * The position lets the view put the match back at the index it came from.
         */
        void onFailToDeleteMatch(FinderProfile match, int position);

        void showMatchesList();

        void hideMatchesList();

        void showProgressBarInCenter();

        void hideProgressBarInCenter();

        void showProgressBar();

        void hideProgressBar();

        void showMatchesEmptyView();

        void hideMatchesEmptyView();

        /**
         * The id is the user id of the match whose chat got the message.
         */
        void onNewChatMassageArrived(int userId);

        void onNewMatchArrived(FinderProfile match);
    }


    interface Presenter {
        void initTinderMatchesFragment();

        void onGetMatchesProfiles();

        void onDeleteMatch(FinderProfile match);
    }
}

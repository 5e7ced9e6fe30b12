/*
 * Supplies the Dagger bindings for the main screen and its feature screens. It pairs each MVP View
 * interface with the activity or fragment that implements it, and each Presenter interface with a
 * concrete presenter. When a screen asks for its Presenter, Dagger resolves the matching View
 * through the view provider here, takes shared dependencies such as ServerAPI, UserManager or
 * MetaDataManager from elsewhere in the graph, and passes them to the presenter constructor. No
 * method carries a scope annotation, so every injection of a Presenter builds a new instance.
 */
package com.renvevik.renvevik.ui.features.main;

import android.content.SharedPreferences;

import com.renvevik.renvevik.managers.InAppNotificationManager;
import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.managers.PermissionManager;
import com.renvevik.renvevik.managers.ToolTipManager;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network_eventer.interfaces.EventerServerAPI;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalFragment;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalMVP;
import com.renvevik.renvevik.ui.features.main.authorization.PendingApprovalPresenter;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsFragment;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsMVP;
import com.renvevik.renvevik.ui.features.main.chats.my_chats.MyChatsPresenter;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatFragment;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatMVP;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.SingleChatPresenter;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikFragment;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikMVP;
import com.renvevik.renvevik.ui.features.main.enter_the_forum.EnterRenveVikPresenter;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.FantasyPresenter;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.AboutPresenter;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.PhotosPresenter;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.photos.photosGridFragment.PhotosGridPresenter;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesActivity;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.stories.StoriesPresenter;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsFragment;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.tickets.TicketsPresenter;
import com.renvevik.renvevik.ui.features.main.profile.ProfileFragment;
import com.renvevik.renvevik.ui.features.main.profile.ProfileMVP;
import com.renvevik.renvevik.ui.features.main.profile.ProfilePresenter;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsMVP;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.matching_prefs.MatchingPrefsPresenter;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesMVP;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.profile_pictures.ProfilePicturesPresenter;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsFragment;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsMVP;
import com.renvevik.renvevik.ui.features.main.profile.sub_features.settings.SettingsPresenter;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderFragment;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderMVP;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderPresenter;
import com.renvevik.renvevik.ui.features.main.tinder.finder.TinderFinderSoonFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesFragment;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesMVP;
import com.renvevik.renvevik.ui.features.main.tinder.matches.TinderMatchesPresenter;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportFragment;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportMVP;
import com.renvevik.renvevik.ui.features.main.tinder.report.TinderReportPresenter;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialFragment;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialMVP;
import com.renvevik.renvevik.ui.features.main.tinder.tutorial.TinderTutorialPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Each view provider takes the activity or fragment itself as a parameter. That instance must
 * therefore be available in the graph of whatever component includes this module, or Dagger
 * reports a missing binding.
 */
@Module
public class MainActivityModule {

    /**
     * MainActivityComponent
     */

    // VIEW
    @Provides
    MainMVP.View provideMainView(MainActivity activity) {
        // Returns the injected activity itself, upcast, so MainPresenter deals with it only
        // through MainMVP.View.
        return activity;
    }

    // PRESENTER
    @Provides
    MainMVP.Presenter provideMainPresenter(MainMVP.View view, ServerAPI serverAPI, PermissionManager permissionManager, UserManager userManager, MetaDataManager metaDataManager, InAppNotificationManager inAppNotificationManager) {
        // MainPresenter is the only presenter here that is given PermissionManager and
        // InAppNotificationManager. Dagger fills the provider's parameters by type, so their order
        // in the signature is free, but the arguments in this call must follow the constructor's
        // order.
        return new MainPresenter(view, serverAPI, permissionManager, userManager, metaDataManager, inAppNotificationManager);
    }


    /**
     * FantasyComponent
     */

    // VIEW
    @Provides
    FantasyMVP.View provideFantasyView(FantasyFragment fragment) {
        // Same upcast pattern as the main view: the fragment is handed out only as
        // FantasyMVP.View.
        return fragment;
    }

    // PRESENTER
    @Provides
    FantasyMVP.Presenter provideFantasyPresenter(FantasyMVP.View view, ServerAPI serverAPI, MetaDataManager metaDataManager) {
        // Example: a request for FantasyMVP.Presenter resolves the view through provideFantasyView
        // from the FantasyFragment binding, adds the ServerAPI and MetaDataManager bindings, and
        // yields a fresh FantasyPresenter holding all three.
        return new FantasyPresenter(view, serverAPI, metaDataManager);
    }

    /**
     * EnterRenveVikComponent
     */

    // VIEW
    @Provides
    EnterRenveVikMVP.View provideEnterRenveVikView(EnterRenveVikFragment enterRenveVikFragment) {
        // Presenters see this fragment only through the EnterRenveVikMVP.View interface.
        return enterRenveVikFragment;
    }

    // PRESENTER
    @Provides
    EnterRenveVikMVP.Presenter provideEnterRenveVikPresenter(EnterRenveVikMVP.View view, ServerAPI serverAPI, UserManager userManager) {
        // Unscoped, so two injections of this presenter produce two separate
        // EnterRenveVikPresenter objects, each built from whatever the view, ServerAPI and
        // UserManager bindings resolve to.
        return new EnterRenveVikPresenter(view, serverAPI, userManager);
    }

    /**
     * AuthorizationComponent
     */

    // VIEW
    @Provides
    PendingApprovalMVP.View provideAuthorizationView(PendingApprovalFragment pendingApprovalFragment) {
        // Makes PendingApprovalMVP.View injectable, but the presenter below is built without it.
        return pendingApprovalFragment;
    }

    // PRESENTER
    @Provides
    PendingApprovalMVP.Presenter provideAuthorizationPresenter() {
        // Takes no arguments, so this presenter receives neither its view nor any server or user
        // dependency from this module.
        return new PendingApprovalPresenter();
    }

    /**
     * AboutComponent
     */

    @Provides
    AboutMVP.View provideAboutView(AboutFragment fragment) {
        return fragment;
    }

    @Provides
    AboutMVP.Presenter provideAboutPresenter(AboutMVP.View view, ServerAPI serverAPI, MetaDataManager metaDataManager) {
        // AboutPresenter takes the same three dependencies as FantasyPresenter, in the same order:
        // the view, the ServerAPI and the MetaDataManager.
        return new AboutPresenter(view, serverAPI, metaDataManager);
    }

    /**
     * PhotosComponent
     */

    @Provides
    PhotosMVP.View providePhotosView(PhotosFragment fragment) {
        return fragment;
    }

    @Provides
    PhotosMVP.Presenter providePhotosPresenter(PhotosMVP.View view, ServerAPI serverAPI) {
        // The photos, tickets, stories and photos-grid presenters each need only their view and
        // the ServerAPI.
        return new PhotosPresenter(view, serverAPI);
    }

    /**
     * TicketsComponent
     */

    @Provides
    TicketsMVP.View provideTicketsView(TicketsFragment fragment) {
        return fragment;
    }

    @Provides
    TicketsMVP.Presenter provideTicketsPresenter(TicketsMVP.View view, ServerAPI serverAPI) {
        return new TicketsPresenter(view, serverAPI);
    }

    /**
     * StoriesComponent
     */

    @Provides
    StoriesMVP.View provideStoriesView(StoriesActivity activity) {
        // StoriesMVP.View is backed by an activity, not a fragment, so StoriesActivity itself must
        // be present in the graph for this binding.
        return activity;
    }

    @Provides
    StoriesMVP.Presenter provideStoriesPresenter(StoriesMVP.View view, ServerAPI serverAPI) {
        return new StoriesPresenter(view, serverAPI);
    }

    /**
     * PhotosGridComponent
     */

    @Provides
    PhotosGridMVP.View providePhotosGridView(PhotosGridFragment fragment) {
        return fragment;
    }

    @Provides
    PhotosGridMVP.Presenter providePhotosGridPresenter(PhotosGridMVP.View view, ServerAPI serverAPI) {
        return new PhotosGridPresenter(view, serverAPI);
    }

    /**
     * TinderFinderComponent
     */

    // VIEW
    @Provides
    TinderFinderMVP.View provideTinderFinderView(TinderFinderFragment tinderFragment) {
        // TinderFinderMVP.View comes from TinderFinderFragment. The Soon fragment provided next is
        // a separate binding that is not tied to this interface.
        return tinderFragment;
    }

    /**
     * Binds TinderFinderSoonFragment under its own concrete type rather than an MVP interface, and
     * no other provider in this module consumes it.
     */
    @Provides
    TinderFinderSoonFragment provideTinderFinderSoonView(TinderFinderSoonFragment tinderFragment) {
        return tinderFragment;
    }

    // PRESENTER
    @Provides
    TinderFinderMVP.Presenter provideTinderFinderPresenter(TinderFinderMVP.View view, ServerAPI serverAPI, UserManager userManager, ToolTipManager toolTipManager) {
        // TinderFinderPresenter is the only presenter here that receives the ToolTipManager.
        return new TinderFinderPresenter(view, serverAPI, userManager, toolTipManager);
    }


    /**
     * TinderMatchesComponent
     */
    // VIEW
    @Provides
    TinderMatchesMVP.View provideTinderMatchesView(TinderMatchesFragment tinderFragment) {
        return tinderFragment;
    }

    // PRESENTER
    @Provides
    TinderMatchesMVP.Presenter provideTinderMatchesPresenter(TinderMatchesMVP.View view, ServerAPI serverAPI) {
        // Unscoped like the others, so each injection site gets a new TinderMatchesPresenter.
        return new TinderMatchesPresenter(view, serverAPI);
    }


    /**
     * TinderTutorialComponent
     */

    // VIEW
    @Provides
    TinderTutorialMVP.View provideTinderTutorialView(TinderTutorialFragment fragment) {
        return fragment;
    }

    // PRESENTER
    @Provides
    TinderTutorialMVP.Presenter provideTinderTutorialPresenter(UserManager userManager) {
        // Built from the UserManager alone; the TinderTutorialMVP.View bound above is not passed
        // in.
        return new TinderTutorialPresenter(userManager);
    }


    /**
     * TinderReport Component
     */

    // VIEW
    @Provides
    TinderReportMVP.View provideTinderReportView(TinderReportFragment fragment) {
        return fragment;
    }

    // PRESENTER
    @Provides
    TinderReportMVP.Presenter provideTinderReportPresenter(TinderReportMVP.View view, ServerAPI serverAPI, UserManager userManager) {
        // TinderReportPresenter needs the UserManager in addition to its view and the ServerAPI.
        return new TinderReportPresenter(view, serverAPI, userManager);
    }


    /**
     * MyChatsComponent
     */

    @Provides
    MyChatsMVP.View provideMyChatsView(MyChatsFragment myChatsFragment) {
        return myChatsFragment;
    }

    @Provides
    MyChatsMVP.Presenter provideMyChatsPresenter(MyChatsMVP.View view, UserManager userManager) {
        // Gets the view and the UserManager but no ServerAPI, unlike SingleChatPresenter below.
        return new MyChatsPresenter(view, userManager);
    }

    /**
     * SingleMessageComponent
     */

    // VIEW
    @Provides
    SingleChatMVP.View provideSingleMessageView(SingleChatFragment singleMessageFragment) {
        return singleMessageFragment;
    }

    // PRESENTER
    @Provides
    SingleChatMVP.Presenter provideSingleMessagePresenter(SingleChatMVP.View view, UserManager userManager, ServerAPI serverAPI) {
        // Takes the UserManager before the ServerAPI. Most presenters here that receive both take
        // the ServerAPI first, so copy this call's order carefully when editing similar providers.
        return new SingleChatPresenter(view, userManager, serverAPI);
    }

    /**
     * ProfileComponent
     */

    // VIEW
    @Provides
    ProfileMVP.View provideProfileView(ProfileFragment profileFragment) {
        // Returns the fragment as ProfileMVP.View, and ProfilePresenter receives it as its third
        // argument.
        return profileFragment;
    }

    // PRESENTER
    @Provides
    ProfileMVP.Presenter provideProfilePresenter(ServerAPI serverAPI, EventerServerAPI EventerServerAPI, ProfileMVP.View view, UserManager userManager, MetaDataManager metaDataManager) {
        // The only presenter that receives EventerServerAPI. Its constructor takes both API
        // clients before the view, unlike most presenters in this module.
        return new ProfilePresenter(serverAPI, EventerServerAPI, view, userManager, metaDataManager);
    }

    /**
     * ProfilePicturesComponent
     */

    // VIEW
    @Provides
    ProfilePicturesMVP.View provideProfilePicturesView(ProfilePicturesFragment profilePicturesFragment) {
        return profilePicturesFragment;
    }

    // PRESENTER
    @Provides
    ProfilePicturesMVP.Presenter provideProfilePicturesPresenter(ProfilePicturesMVP.View view, ServerAPI serverAPI, UserManager userManager) {
        // ProfilePicturesPresenter gets the view, the ServerAPI and the UserManager in the same
        // order as TinderReportPresenter.
        return new ProfilePicturesPresenter(view, serverAPI, userManager);
    }

    /**
     * SettingsComponent
     */

    // VIEW
    @Provides
    SettingsMVP.View provideSettingsView(SettingsFragment settingsFragment) {
        return settingsFragment;
    }

    // PRESENTER
    @Provides
    SettingsMVP.Presenter provideSettingsPresenter(SettingsMVP.View view, ServerAPI serverAPI, UserManager userManager, SharedPreferences preferences, MetaDataManager metaDataManager) {
        // The only presenter that receives SharedPreferences, so a SharedPreferences binding must
        // exist in the graph. It also gets the ServerAPI, the UserManager and the MetaDataManager.
        return new SettingsPresenter(view, serverAPI, userManager, preferences, metaDataManager);
    }

    /**
     * MatchingPrefsComponent
     */

    // VIEW
    @Provides
    MatchingPrefsMVP.View provideMatchingPrefsView(MatchingPrefsFragment fragment) {
        return fragment;
    }

    // PRESENTER
    @Provides
    MatchingPrefsMVP.Presenter provideMatchingPrefsPresenter(UserManager userManager, MatchingPrefsMVP.View view, ServerAPI serverAPI) {
        // Takes the UserManager before the view, the reverse of most presenters here. Dagger does
        // not care about that order, but this call must follow MatchingPrefsPresenter's
        // constructor order.
        return new MatchingPrefsPresenter(userManager, view, serverAPI);
    }
}

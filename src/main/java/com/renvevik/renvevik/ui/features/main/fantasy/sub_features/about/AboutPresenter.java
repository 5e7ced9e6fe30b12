/*
 * Serves the About screen from MetaDataManager. Both methods read already-held data and answer
 * synchronously on the caller's thread, so the view's callback runs before getChatAdminUsers
 * returns.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about;

import com.renvevik.renvevik.managers.MetaDataManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.AboutUsData;
import com.renvevik.renvevik.network.models.AdminChatCategory;

import java.util.List;

import javax.inject.Inject;

public class AboutPresenter implements AboutMVP.Presenter {
    private final AboutMVP.View view;
    private final ServerAPI api;
    private final MetaDataManager metaDataManager;

    @Inject
    public AboutPresenter(AboutMVP.View view, ServerAPI api, MetaDataManager metaDataManager) {
        this.view = view;
        this.api = api;
        this.metaDataManager = metaDataManager;
    }

    @Override
    public List<AboutUsData> getAboutUsData() {
        return metaDataManager.getAboutUsData();
    }

    /**
     * Uses exact, case-sensitive equals on each category key and calls startAdminChat once for
     * every match, in list order. A null list or no match returns without calling the view, and
     * the caller then hides its own progress bar.
     */
    @Override
    public void getChatAdminUsers(String category) {
        List<AdminChatCategory> adminChatCategories = metaDataManager.getAdminChatCategories();
        if (adminChatCategories != null) {
            for (AdminChatCategory adminChatCategory : adminChatCategories) {
                if (adminChatCategory.getCategory().equals(category)) {
                    view.startAdminChat(adminChatCategory);
                }
            }
        }
    }
}

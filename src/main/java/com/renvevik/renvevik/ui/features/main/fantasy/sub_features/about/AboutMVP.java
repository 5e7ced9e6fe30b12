/*
 * Defines the contract for the About screen. The presenter supplies the list data and looks up a
 * chat category by key, reporting a match back through View.startAdminChat. getRouter exposes the
 * host screen for navigation.
 */
package com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about;

import com.renvevik.renvevik.network.models.AboutUsData;
import com.renvevik.renvevik.network.models.AdminChatCategory;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import java.util.List;

public interface AboutMVP {

    interface View {

        MainMVP.View getRouter();

        void startAdminChat(AdminChatCategory adminChatCategory);
    }


    interface Presenter {

        List<AboutUsData> getAboutUsData();

        void getChatAdminUsers(String category);
    }
}

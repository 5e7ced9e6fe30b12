/*
 * Contract for the chats list: the view sets up and reloads chats, and the presenter tracks the
 * SendBird connection and the user id.
 */
package com.renvevik.renvevik.ui.features.main.chats.my_chats;

import com.renvevik.renvevik.ui.features.main.MainMVP;

public interface MyChatsMVP {



    interface View{
        MainMVP.View getRouter();
        void setupChats();
        void refreshChatList();
    }

    interface Presenter{
        boolean isSendBirdConnected();
        long getMyUserId();
        void connectToSendBird();
    }
}

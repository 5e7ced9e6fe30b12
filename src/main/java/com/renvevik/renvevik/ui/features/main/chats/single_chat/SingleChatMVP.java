package com.renvevik.renvevik.ui.features.main.chats.single_chat;

import com.sendbird.android.BaseMessage;
import com.renvevik.renvevik.ui.features.main.MainMVP;

import java.io.File;
import java.util.List;

/**
 * Contract between the single chat screen and its presenter. Message lists are oldest first.
 */
public interface SingleChatMVP {

    interface View {
        MainMVP.View getRouter();

        void showProgressBar();

        void hideProgressBar();

        /**
         * The newest page of the conversation, shown in place of anything listed before.
         */
        void showMessages(List<BaseMessage> messages);

        /**
         * An older page, put above the listed messages.
         */
        void addPreviousMessages(List<BaseMessage> messages);

        /**
         * A message sent from here or received from the partner, put at the bottom.
         */
        void addMessage(BaseMessage message);

        /**
         * A text that could not be sent, so the user can try again.
         */
        void onTextMessageFailed(String text);

        void showError(String message);
    }

    interface Presenter {
        /**
         * Connects if needed and opens the distinct chat with the partner. adminChatCategoryId is
         * null for a member-to-member chat.
         */
        void start(String chatPartnerId, Long adminChatCategoryId);

        /**
         * Stops listening for new messages.
         */
        void stop();

        void loadPreviousMessages();

        void sendTextMessage(String text);

        void sendImageMessage(File imageFile);

        long getMyUserId();
    }
}

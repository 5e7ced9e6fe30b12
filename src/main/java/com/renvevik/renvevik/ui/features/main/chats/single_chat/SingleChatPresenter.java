/*
 * Opens the chat with one partner on SendBird and drives the screen from it. start connects first
 * when the SDK is not open, then creates or reuses the channel, unfreezes it if needed, listens
 * for incoming messages and loads the newest page. The started flag is read by every callback, so
 * replies that arrive after stop never touch the view. Paging keeps the creation time of the
 * oldest message seen and asks for the page before it, one request at a time.
 */
package com.renvevik.renvevik.ui.features.main.chats.single_chat;

import android.util.Log;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.renvevik.renvevik.managers.UserManager;
import com.renvevik.renvevik.network.interfaces.ServerAPI;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.features.main.chats.managers.ConnectionManager;
import com.renvevik.renvevik.ui.features.main.chats.utils.PushUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A chat with one partner through the distinct SendBird channel of the two users. A chat opened
 * from an admin chat category is marked with the custom type "admin_chat" and the category id as
 * its data, which is also what makes the chat list treat it as an admin chat. Every message sent
 * reports the interaction to the server: the finder's last interaction date with the partner, or
 * the admin chat category's interaction.
 */
public class SingleChatPresenter implements SingleChatMVP.Presenter {

    private static final String TAG = "wowSingleChatPresenter";
    /**
     * The same id is used to add the handler in onChannelReady and to remove it in stop.
     */
    private static final String CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_SINGLE_CHAT";
    /**
     * getAdminChatCategoryId tests a channel's custom type against this value when the chat was
     * opened without a category.
     */
    static final String ADMIN_CHAT_CUSTOM_TYPE = "admin_chat";
    /**
     * A page holding fewer than 30 messages means no older ones remain (see onPage).
     */
    private static final int PAGE_SIZE = 30;

    private final SingleChatMVP.View view;
    private final UserManager userManager;
    private final ServerAPI api;

    private String chatPartnerId;
    private Long adminChatCategoryId;
    private GroupChannel channel;
    /**
     * True from start until stop; every asynchronous callback checks it before calling the view.
     */
    private boolean started;
    /**
     * Set while a page request is in flight, so loadPreviousMessages ignores calls until that
     * request returns.
     */
    private boolean loadingPrevious;
    /**
     * Stays false until a full page comes back, so older pages are never requested for a short
     * chat.
     */
    private boolean hasPrevious;
    /**
     * Long.MAX_VALUE means no message seen yet; onPage lowers it with Math.min.
     */
    private long oldestMessageTime = Long.MAX_VALUE;

    @Inject
    public SingleChatPresenter(SingleChatMVP.View view, UserManager userManager, ServerAPI api) {
        this.view = view;
        this.userManager = userManager;
        this.api = api;
    }

    @Override
    public long getMyUserId() {
        // Returns -1 without a signed-in user. start returns before openChannel in that case, so
        // -1 never becomes a member id.
        if (userManager != null && userManager.getCurrentUser() != null) {
            return userManager.getCurrentUser().getId();
        }
        return -1;
    }

    @Override
    public void start(String chatPartnerId, Long adminChatCategoryId) {
        this.chatPartnerId = chatPartnerId;
        this.adminChatCategoryId = adminChatCategoryId;
        // Per-chat state is reset so that a second start, for example with another partner, does
        // not page from the old chat's timestamps.
        this.channel = null;
        this.started = true;
        this.hasPrevious = false;
        this.oldestMessageTime = Long.MAX_VALUE;
        // In this case nothing is shown, neither a progress bar nor an error.
        if (chatPartnerId == null || chatPartnerId.isEmpty() || userManager.getCurrentUser() == null) {
            return;
        }
        view.showProgressBar();
        // Only an OPEN connection skips login; any other state goes through connect.
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
            openChannel();
        } else {
            connect();
        }
    }

    @Override
    public void stop() {
        started = false;
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID);
    }

    /**
     * Connects as the current user the way the chat list does: the numeric id as text and the
     * access token, then the nickname, picture and push token.
     */
    private void connect() {
        final User me = userManager.getCurrentUser();
        // The user id is sent as decimal text, for example 42 becomes "42", which is the same form
        // openChannel puts in the member list.
        ConnectionManager.login(String.valueOf(me.getId()), me.getAccessToken(), (user, e) -> {
            if (e != null) {
                userManager.setSignBirdConnected(false);
                // userManager's connection flag is set even after stop; only the view calls are
                // skipped.
                if (started) {
                    view.hideProgressBar();
                    view.showError("אין חיבור לצ'אט כרגע");
                }
                return;
            }
            userManager.setSignBirdConnected(true);
            // Profile update and push registration are not awaited; their failures are only logged
            // and do not hold back opening the channel.
            SendBird.updateCurrentUserInfo(me.getFullName(), me.getThumbnail(), updateError -> {
                if (updateError != null) {
                    Log.d(TAG, "updateCurrentUserInfo failed");
                }
            });
            PushUtils.registerPushTokenForCurrentUser(null);
            if (started) {
                openChannel();
            }
        });
    }

    private void openChannel() {
        List<String> userIds = new ArrayList<>();
        // Two members, me and the partner. With distinct set to true, SendBird returns the
        // existing channel of these two users instead of making a new one.
        userIds.add(String.valueOf(getMyUserId()));
        userIds.add(chatPartnerId);
        // Both values are null for a member-to-member chat; for example, category 7 gives data "7"
        // and custom type "admin_chat".
        String customType = adminChatCategoryId != null ? ADMIN_CHAT_CUSTOM_TYPE : null;
        String data = adminChatCategoryId != null ? String.valueOf(adminChatCategoryId) : null;
        GroupChannel.createChannelWithUserIds(userIds, true, null, null, data, customType, (groupChannel, e) -> {
            // stop may have run while the request was in flight.
            if (!started) {
                return;
            }
            if (e != null) {
                view.hideProgressBar();
                view.showError("לא הצלחנו לפתוח את הצ'אט");
                return;
            }
            // A chat deleted from the chat list is frozen. Opening it again starts it anew.
            if (groupChannel.isFrozen()) {
                // The channel is used only after unfreeze succeeds; a failure shows the same error
                // as a failed open.
                groupChannel.unfreeze(unfreezeError -> {
                    if (!started) {
                        return;
                    }
                    if (unfreezeError != null) {
                        view.hideProgressBar();
                        view.showError("לא הצלחנו לפתוח את הצ'אט");
                        return;
                    }
                    onChannelReady(groupChannel);
                });
            } else {
                onChannelReady(groupChannel);
            }
        });
    }

    private void onChannelReady(GroupChannel groupChannel) {
        channel = groupChannel;
        // The handler receives messages from every channel of the connected user, so the URL check
        // keeps only this chat's messages. markAsRead marks them read while the chat is on screen.
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                if (started && channel != null && channel.getUrl().equals(baseChannel.getUrl())) {
                    view.addMessage(baseMessage);
                    channel.markAsRead();
                }
            }
        });
        // Together with hasPrevious, which is still false, this keeps loadPreviousMessages idle
        // until the first page is in.
        loadingPrevious = true;
        // A timestamp of Long.MAX_VALUE asks for the newest messages. Exclusive and not reversed,
        // so the page comes back oldest first.
        channel.getPreviousMessagesByTimestamp(Long.MAX_VALUE, false, PAGE_SIZE, false,
                BaseChannel.MessageTypeFilter.ALL, null, (list, e) -> {
                    // The flag is cleared before the started check, so a late reply arriving after
                    // stop cannot block paging.
                    loadingPrevious = false;
                    if (!started) {
                        return;
                    }
                    view.hideProgressBar();
                    if (e != null) {
                        view.showError("לא הצלחנו לטעון את ההודעות");
                        return;
                    }
                    // Paging state is set before the view gets the list, so a load of older
                    // messages triggered from showMessages sees the right hasPrevious and
                    // timestamp.
                    onPage(list);
                    view.showMessages(list);
                    channel.markAsRead();
                });
    }

    private void onPage(List<BaseMessage> list) {
        // For example, 30 messages gives true and 12 gives false. list.get(0) is the oldest
        // message because pages are not reversed.
        hasPrevious = list.size() >= PAGE_SIZE;
        if (!list.isEmpty()) {
            oldestMessageTime = Math.min(oldestMessageTime, list.get(0).getCreatedAt());
        }
    }

    @Override
    public void loadPreviousMessages() {
        // Skipped before the channel exists, while a request is running, or after a short page.
        if (channel == null || loadingPrevious || !hasPrevious) {
            return;
        }
        loadingPrevious = true;
        channel.getPreviousMessagesByTimestamp(oldestMessageTime, false, PAGE_SIZE, false,
                BaseChannel.MessageTypeFilter.ALL, null, (list, e) -> {
                    loadingPrevious = false;
                    // On an error the page is dropped silently. hasPrevious is unchanged and
                    // loadingPrevious is cleared, so the next call tries again.
                    if (!started || e != null) {
                        return;
                    }
                    onPage(list);
                    // An empty page has already set hasPrevious to false, so nothing is added and
                    // paging stops.
                    if (!list.isEmpty()) {
                        view.addPreviousMessages(list);
                    }
                });
    }

    @Override
    public void sendTextMessage(String text) {
        // Blank input such as "   " does nothing. The trimmed text is sent, but on failure the
        // view gets the text as it was typed.
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        // Before the channel is ready, the text goes straight back to the view so it is not lost.
        if (channel == null) {
            view.onTextMessageFailed(text);
            return;
        }
        channel.sendUserMessage(text.trim(), (userMessage, e) -> {
            if (e != null) {
                Log.d(TAG, "sendUserMessage failed: " + e.getMessage());
                if (started) {
                    view.onTextMessageFailed(text);
                }
                return;
            }
            if (started) {
                view.addMessage(userMessage);
            }
            // The interaction is reported even after stop; it needs only chatPartnerId and the
            // api.
            updateLastInteractionDate();
        });
    }

    @Override
    public void sendImageMessage(File imageFile) {
        if (channel == null || imageFile == null) {
            view.showError("התמונה לא נשלחה");
            return;
        }
        // The content type is guessed from the file name, so "a.png" gives "image/png". A name
        // with no known type, or a non-image type, falls back to "image/jpeg".
        String type = URLConnection.guessContentTypeFromName(imageFile.getName());
        if (type == null || !type.startsWith("image")) {
            type = "image/jpeg";
        }
        view.showProgressBar();
        channel.sendFileMessage(imageFile, imageFile.getName(), type, (int) imageFile.length(), null, (fileMessage, e) -> {
            // Unlike a text send, an image send that finishes after stop neither updates the view
            // nor reports the interaction.
            if (!started) {
                return;
            }
            view.hideProgressBar();
            if (e != null) {
                Log.d(TAG, "sendFileMessage failed: " + e.getMessage());
                view.showError("התמונה לא נשלחה");
                return;
            }
            view.addMessage(fileMessage);
            updateLastInteractionDate();
        });
    }

    /**
     * The category of an admin chat: the one the chat was opened with, or the one kept in the
     * channel when it was opened from the chat list. Null for a member-to-member chat.
     */
    private Long getAdminChatCategoryId() {
        if (adminChatCategoryId != null) {
            return adminChatCategoryId;
        }
        // A chat opened from the chat list has no category passed in, so it is read back from the
        // channel. Custom type "admin_chat" with data "7" gives 7; data that is not a number gives
        // null, which is treated as a member chat.
        if (channel != null && ADMIN_CHAT_CUSTOM_TYPE.equals(channel.getCustomType())) {
            try {
                return Long.valueOf(channel.getData());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Chooses one of three server calls: a member chat, an admin answering a member in a category,
     * or a member writing to a category's admin.
     */
    private void updateLastInteractionDate() {
        long partnerId;
        try {
            // A partner id that is not numeric skips the report entirely.
            partnerId = Long.parseLong(chatPartnerId);
        } catch (NumberFormatException e) {
            return;
        }
        Long categoryId = getAdminChatCategoryId();
        Call<Void> call;
        if (categoryId == null) {
            call = api.lastInteractionDate(partnerId);
        } else if (userManager.getCurrentUser() != null && userManager.getCurrentUser().isAdmin()) {
            // The category's admin answering a member.
            call = api.adminLastInteractionDate(categoryId, partnerId);
        } else {
            call = api.userLastInteractionDateWithAdmin(categoryId);
        }
        // The result is only logged; neither success nor failure reaches the user.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d(TAG, "last interaction date: " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d(TAG, "last interaction date failed: " + t.getMessage());
            }
        });
    }
}

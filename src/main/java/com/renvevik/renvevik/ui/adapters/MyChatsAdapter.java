/*
 * Lists SendBird group channels as swipeable rows, each drawn by a MessageItem set up with the
 * current user's id and the channel. Tapping a row finds the other member and passes that member's
 * nickname, profile URL, numeric id and a flag from the channel's custom type to the listener. The
 * delete button marks its channel as the open one and asks the listener to delete it. On each bind
 * a row is opened if its channel is the marked one and closed otherwise, until closeAll clears the
 * mark.
 */
package com.renvevik.renvevik.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.User;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.MessageItem;
import com.renvevik.renvevik.ui.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MyChatsAdapter extends RecyclerView.Adapter {

    private final Context context;

    /**
     * May be null; getItemCount and clearList allow that, and updateList creates the list when
     * needed.
     */
    private List<GroupChannel> messages;

    private final long myId;

    /**
     * Set by deleteItem to the channel it removed and its index.
     */
    private GroupChannel mRecentlyDeletedItem;
    private int mRecentlyDeletedItemPosition;

    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private GroupChannel openMsg;
    public MessagesAdapterListener listener;

    public MyChatsAdapter(
            Context context,
            List<GroupChannel> allMessages,
            MessagesAdapterListener listener,
            long myId) {
        this.context = context;
        this.messages = allMessages;
        this.listener = listener;
        this.myId = myId;
        // Limits the swipe helper to one open row at a time.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    /**
     * Sends no change notification, so the RecyclerView shows the change only after a later
     * notify, such as updateList's.
     */
    public void clearList(){
        if(messages != null) {
            messages.clear();
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * position must be valid for the list; only that row's removal is notified.
     */
    public void deleteItem(int position) {
        Log.d("wowMessagesAdapter", "delete!");
        mRecentlyDeletedItem = messages.get(position);
        mRecentlyDeletedItemPosition = position;
        messages.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Adds a page under the rows already listed (clearList empties it for a new listing).
     * _messages must not be null.
     */
    public void updateList(List<GroupChannel> _messages) {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        messages.addAll(_messages);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GroupChannel msg = messages.get(position);
        if (msg != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.messageView.init(myId, msg);
            viewHolder.messageView.setOnClickListener(view -> {
                if (listener != null) {
                    // The partner is looked up at click time from the channel's members.
                    final User partner = getPartner(myId, msg);
                    if (partner != null) {
                        // The flag is the negation of UiUtils.isEmpty on the custom type.
                        // Long.valueOf below parses the partner's string id and throws
                        // NumberFormatException if it is not a number.
                        boolean isTinderChat = !UiUtils.isEmpty(msg.getCustomType());
                        listener.onChatClick(
                                partner.getNickname(),
                                partner.getProfileUrl(),
                                Long.valueOf(partner.getUserId()),
                                isTinderChat);
                    }
                }
            });
            viewHolder.deleteBtn.setOnClickListener(view -> {
                // The holder's current position is used rather than the bind-time one, since rows
                // may have shifted; NO_POSITION, given while the row is being removed or laid out,
                // is ignored.
                final int currentPosition = holder.getAdapterPosition();
                if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                    openMsg = msg;
                    listener.onChatDelete(msg, currentPosition);
                }
            });
            // Compared by identity, so only the same channel object keeps its row open after a
            // rebind.
            if (openMsg != null && openMsg == msg) {
                viewHolder.swipeRevealLayout.open(false);
            } else {
                viewHolder.swipeRevealLayout.close(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    /**
     * Returns the first member whose id differs from userId, or null when every member has that
     * id, such as a channel holding only the current user.
     */
    private User getPartner(long userId, GroupChannel msg) {
        for (Member mem : msg.getMembers()) {
            if (!mem.getUserId().equals(String.valueOf(userId))) {
                return mem;
            }
        }

        return null;
    }

    /**
     * Rebinds all rows so each one closes without animation.
     */
    public void closeAll() {
        openMsg = null;
        notifyDataSetChanged();
    }

    public interface MessagesAdapterListener {
        void onChatClick(String name, String profileImage, Long userId, boolean isTinderChat);
        void onChatDelete(GroupChannel msg, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MessageItem messageView;
        FrameLayout deleteBtn;
        SwipeRevealLayout swipeRevealLayout;

        public ViewHolder(View view) {
            super(view);
            messageView = view.findViewById(R.id.messageBtnItem);
            deleteBtn = view.findViewById(R.id.messageBtnItemDelete);
            swipeRevealLayout = view.findViewById(R.id.messageBtnSwipeLayout);
        }
    }
}

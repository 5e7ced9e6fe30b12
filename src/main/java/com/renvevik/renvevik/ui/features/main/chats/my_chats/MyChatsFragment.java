/*
 * Lists the current user's SendBird group chats page by page, reloads the list when a message
 * arrives, and lets the user delete a chat. onResume either asks the presenter to connect, and the
 * presenter calls setupChats on success, or calls setupChats directly. setupChats registers the
 * message handler and starts a fresh listing. Pages come from the query held in channelListQuery,
 * and the isLoading and isLast flags stop overlapping or extra requests. Deleting a chat removes
 * its recent messages, freezes the channel and reloads the list, and updateList filters frozen
 * chats out of what is shown.
 */
package com.renvevik.renvevik.ui.features.main.chats.my_chats;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.adapters.MyChatsAdapter;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.dialogs.DeleteChatDialog;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.features.main.fantasy.sub_features.about.VerticalSpaceItemDecoration;
import com.renvevik.renvevik.ui.utils.UiUtils;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyChatsFragment extends DaggerFragment implements MyChatsMVP.View, MyChatsAdapter.MessagesAdapterListener {

    @Inject
    MyChatsMVP.Presenter presenter;

    /**
     * CHANNEL_HANDLER_ID is the key used both to register the message handler and to remove it in
     * onPause.
     */
    private static final String CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_CHAT";
    private static final String CONNECTION_HANDLER_ID = "CONNECTION_HANDLER_GROUP_CHAT";

    private SwipeToDeleteCallback swipeController;

    @BindView(R.id.messagesFragNoMsgs)
    LinearLayout noMsgsPanel;

    @BindView(R.id.messagesFragPb)
    RenveVikProgressBar pb;

    @BindView(R.id.messagesFragRecyclerView)
    RecyclerView recyclerView;

    /**
     * Set while removeAllMessages waits for its message fetch, so a second delete started during
     * that time returns at once.
     */
    private boolean messageListLoading;
    private MyChatsAdapter adapter;
    private GroupChannelListQuery channelListQuery;

    /**
     * isLoading blocks scroll-triggered page requests while a request is in flight. isLast stops
     * paging once a page comes back short.
     */
    private boolean isLoading = false;
    private boolean isLast = false;


    /**
     * Page size for the channel query. It also marks the last page: a page with fewer channels
     * than this sets isLast.
     */
    private int MAX_ITEMS = 20;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_chats, container, false);
        ButterKnife.bind(this, v);

        initUi();


        return v;
    }


    /**
     * The progress bar shown here stays until the first page returns. The adapter starts with a
     * null list and the user id from the presenter, which is -1 when there is no current user.
     */
    private void initUi(){
        pb.show();
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(verticalLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        VerticalSpaceItemDecoration decoration = new VerticalSpaceItemDecoration((int) UiUtils.getPxFromDp(getContext(), 10));
        recyclerView.addItemDecoration(decoration);
        adapter = new MyChatsAdapter(getContext(), null, this, presenter.getMyUserId());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only on scroll-state changes, not on every offset, and skips while a page
                // is loading.
                if(isLoading){return;}

                int mLayoutManagerChildCount = verticalLayoutManager.getChildCount();
                int mLayoutManagerItemCount = verticalLayoutManager.getItemCount();
                int mLayoutManagerFirstVisibleItemPosition = verticalLayoutManager.findFirstVisibleItemPosition();

                // Loads more when the visible rows reach within five of the end. Example: 8 rows
                // shown from position 10 of 25 gives 18 >= 20, which is false. From position 12 it
                // gives 20 >= 20, so a page is requested.
                if (mLayoutManagerChildCount + mLayoutManagerFirstVisibleItemPosition >= mLayoutManagerItemCount - 5) {
                    // Reached to Bottom
                    getNextChats();
                }
            }
        });
    }




    @Override
    public void setupChats() {
        // Does nothing unless SendBird is connected. When it isn't, the presenter calls this again
        // after its login succeeds.
        if (SendBird.getConnectionState() == SendBird.ConnectionState.OPEN) {
                    initChannelListHandler();
                    refreshChatList();
        }
    }


    void getAllOpenChats(){

        // Every call makes a new query that starts from the first page. Empty chats are included
        // here, but updateList then drops those with no last message.
        channelListQuery = GroupChannel.createMyGroupChannelListQuery();
        channelListQuery.setIncludeEmpty(true);
        channelListQuery.setLimit(MAX_ITEMS);

        getNextChats();

    }


    /**
     * Initialize ChannelList(GroupChannel) event handler
     */
    private void initChannelListHandler() {
        // An incoming message on any channel reloads the whole list from the first page and resets
        // isLast. The handler stays registered until onPause removes it.
        SendBird.addChannelHandler(CHANNEL_HANDLER_ID, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
                    refreshChatList();
            }
        });
    }


    private void getNextChats(){
        if(!isLast){
            isLoading = true;
            // Kept in a local variable so the callback can compare it with the current query.
            GroupChannelListQuery query = channelListQuery;
            query.next((list, e) -> {
                // A page of a listing that a newer one (a refresh) has replaced is dropped.
                if (query != channelListQuery) return;
                pb.hide();
                isLoading = false;
                // isLoading is already cleared at this point, so a later scroll can ask the same
                // query again.
                if(e!=null){
                    return;
                }


                updateList(list);
                // A short page ends paging. With MAX_ITEMS 20, a page of 20 keeps going and a page
                // of 7 sets isLast.
                if(list.size() < MAX_ITEMS){
                    isLast = true;
                }
            });
        }
    }

    private void updateList(List<GroupChannel> newList){

        List<GroupChannel> filterList = new ArrayList<>();
        // The hidden-state checks only log. The only filter is the last-message and frozen test
        // below.
        for(GroupChannel channel : newList){

            if(channel.getHiddenState() == GroupChannel.HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE){
                Log.d("wowGroup", "HIDDEN_ALLOW_AUTO_UNHIDE");
            }
            else if (channel.getHiddenState() == GroupChannel.HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE){
                Log.d("wowGroup", "HIDDEN_PREVENT_AUTO_UNHIDE");
            }
            else if(channel.getHiddenState() == GroupChannel.HiddenState.UNHIDDEN){
                Log.d("wowGroup", "UNHIDDEN");
            }

            if(channel.getLastMessage() != null && !channel.isFrozen()){
                filterList.add(channel);
            }
        }

        // The empty panel is shown when the list has nothing left after filtering.
        if(filterList.size() > 0){
            adapter.updateList(filterList);
            adapter.notifyDataSetChanged();
            noMsgsPanel.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else if(adapter.getItemCount() == 0){
            noMsgsPanel.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }



    @Override
    public MainMVP.View getRouter() {
        return (MainMVP.View) getActivity();
    }

    @Override
    public void refreshChatList() {
        isLast = false;
        adapter.clearList();
        getAllOpenChats();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The connection flag kept by the presenter chooses the path. When it reports no
        // connection, setupChats runs only through the presenter's login callback.
        if(!presenter.isSendBirdConnected()){
            presenter.connectToSendBird();
        } else {
            setupChats();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, incoming messages don't trigger reloads. onResume registers the handler
        // again through setupChats.
        SendBird.removeChannelHandler(CHANNEL_HANDLER_ID);
    }


    @Override
    public void onChatClick(String channelUrl, String otherUserFullName, Long otherUserId, boolean isGroup) {
        getRouter().loadSingleChatFragment(channelUrl, otherUserFullName, otherUserId, isGroup);
    }

    @Override
    public void onChatDelete(GroupChannel groupChannel, int position) {

        // Confirming shows the progress bar and starts the delete chain. Cancelling only tells the
        // adapter to close its open rows.
        new DeleteChatDialog(getContext(), new DeleteChatDialog.DeleteChatDialogListener() {
            @Override
            public void onDeleteClick() {
                pb.show();
                removeAllMessages(groupChannel, position);
            }

            @Override
            public void onCancel() {
                adapter.closeAll();
            }
        }).show();

    }

    /**
     * Fetches up to 100 messages older than the largest possible timestamp and asks SendBird to
     * delete each one. It then freezes the channel without waiting for those deletions, and each
     * deletion's result is only logged. A null channel, or a fetch already in progress, returns at
     * once.
     */
    public void removeAllMessages(GroupChannel channel, int position){

            if (channel == null) {
                return;
            }

            if (isMessageListLoading()) {
                return;
            }

            setMessageListLoading(true);

            channel.getPreviousMessagesByTimestamp(Long.MAX_VALUE, false, 100, true, BaseChannel.MessageTypeFilter.ALL, null, (list, e) -> {
                // The flag is cleared before the error check, so a failed fetch still lets a later
                // delete run.
                setMessageListLoading(false);

                if (e != null) {// Error!
                    e.printStackTrace();
                    pb.hide();
                    adapter.closeAll();
                    return;
                }

                for(BaseMessage message : list){

                    channel.deleteMessage(message, new BaseChannel.DeleteMessageHandler() {
                        @Override
                        public void onResult(SendBirdException e) {
                            Log.d("wowChats", "delete msg: " + message.getMessageId());
                        }
                    });
                }

                freezeChat(channel, position);
            });



    }


    private void freezeChat(GroupChannel channel, int position){
        // On failure the row stays. On success the list is reloaded from the first page, which
        // leaves the frozen chat out.
        channel.freeze(e -> {

            if(e!=null){
                pb.hide();
                adapter.closeAll();
                return;
            }

            Log.d("wowChats", "chat is frozen ! ");
            isLast = false;
            refreshChatList();
        });
    }



    public boolean isMessageListLoading() {
        return messageListLoading;
    }

    public void setMessageListLoading(boolean messageListLoading) {
        this.messageListLoading = messageListLoading;

    }
}

/*
 * Shows one chat and passes the user's actions to the injected presenter, which answers through
 * the SingleChatMVP.View methods below. The partner id and optional admin category come from
 * setChatPartnerId or, after recreation, from the arguments read in onCreate. onCreateView binds
 * the views, builds the list and starts the presenter, and onDestroyView stops it. Messages reach
 * MessagesAdapter through showMessages (replace), addPreviousMessages (prepend) and addMessage
 * (append), and the adapter drops any message whose id it already lists. A picked image arrives as
 * a Uri, is turned into a File and is given to the presenter to send.
 */
package com.renvevik.renvevik.ui.features.main.chats.single_chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.UserMessage;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.customviews.RenveVikProgressBar;
import com.renvevik.renvevik.ui.features.main.MainActivity;
import com.renvevik.renvevik.ui.features.main.MainMVP;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.utils.DateUtils;

import dagger.android.support.DaggerFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * A chat with one partner: the messages (older pages load when scrolled to the top), a text box,
 * send, and attach, which opens the cropper through MainActivity; MainActivity hands the cropped
 * image back through onMediaCaptureResult. The partner's name and picture are in MainActivity's
 * header, whose avatar opens the partner's profile through getChatPartnerId.
 */
public class SingleChatFragment extends DaggerFragment implements SingleChatMVP.View {

    /**
     * The category key is stored only when the category is non-null, so a bundle without it means
     * a chat between members.
     */
    private static final String ARG_CHAT_PARTNER_ID = "chat_partner_id";
    private static final String ARG_ADMIN_CHAT_CATEGORY_ID = "admin_chat_category_id";

    @Inject
    SingleChatMVP.Presenter presenter;

    @BindView(R.id.singleChatFragRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.singleChatFragNoMsgs)
    TextView noMsgsText;

    @BindView(R.id.singleChatFragEditText)
    EditText editText;

    @BindView(R.id.singleChatFragPb)
    RenveVikProgressBar pb;

    private String chatPartnerId;
    private Long adminChatCategoryId;
    private MessagesAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * adminChatCategoryId is null for a chat between members. Kept in the arguments as well, so a
     * recreated fragment opens the same chat.
     */
    public SingleChatFragment setChatPartnerId(String chatPartnerId, Long adminChatCategoryId) {
        // The fields are set directly as well as in the bundle, so getChatPartnerId answers even
        // before onCreate runs.
        this.chatPartnerId = chatPartnerId;
        this.adminChatCategoryId = adminChatCategoryId;
        Bundle args = new Bundle();
        args.putString(ARG_CHAT_PARTNER_ID, chatPartnerId);
        if (adminChatCategoryId != null) {
            args.putLong(ARG_ADMIN_CHAT_CATEGORY_ID, adminChatCategoryId);
        }
        setArguments(args);
        return this;
    }

    public String getChatPartnerId() {
        return chatPartnerId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            chatPartnerId = args.getString(ARG_CHAT_PARTNER_ID);
            // getLong returns a primitive and gives 0 for a missing key, so containsKey is needed
            // to get null back instead of 0.
            adminChatCategoryId = args.containsKey(ARG_ADMIN_CHAT_CATEGORY_ID) ? args.getLong(ARG_ADMIN_CHAT_CATEGORY_ID) : null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_single_chat, container, false);
        ButterKnife.bind(this, v);

        // initUi comes first because presenter callbacks such as showMessages write into the
        // adapter and list that initUi creates.
        initUi();
        presenter.start(chatPartnerId, adminChatCategoryId);

        return v;
    }

    private void initUi() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short conversation at the bottom, next to the text box.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessagesAdapter(presenter.getMyUserId());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Reaching the oldest listed message asks for the page before it.
                if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    presenter.loadPreviousMessages();
                }
            }
        });
    }

    @OnClick(R.id.singleChatFragSendBtn)
    void onSendClick() {
        // Only an all-blank box is ignored; otherwise the text is sent untrimmed. The box is
        // cleared before sending, and onTextMessageFailed can put the text back.
        String text = editText.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        editText.setText("");
        presenter.sendTextMessage(text);
    }

    @OnClick(R.id.singleChatFragAttachBtn)
    void onAttachClick() {
        // The crop screen is started with the host activity, which passes its result to
        // onMediaCaptureResult.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.OFF)
                .start((MainActivity) getRouter());
    }

    /**
     * The cropped image from MainActivity: sent as an image message.
     */
    public void onMediaCaptureResult(Uri uri) {
        File file = toFile(uri);
        if (file == null) {
            showError("התמונה לא נשלחה");
            return;
        }
        presenter.sendImageMessage(file);
    }

    /**
     * A file Uri is used as is; any other is copied into the cache first.
     */
    private File toFile(Uri uri) {
        if (uri == null || getContext() == null) {
            return null;
        }
        // A file Uri's path is used directly. Content and other schemes are read through the
        // ContentResolver below.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        // Each copy is named from the current time in milliseconds, so separate images get
        // separate cache files.
        File file = new File(getContext().getCacheDir(), "chat_image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null; this is treated as a failed copy.
            if (in == null) {
                return null;
            }
            // The copy runs in 8192-byte chunks. read returns -1 at the end of the stream, and
            // only the n bytes actually read are written, so a short last chunk is copied exactly.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        // This stop pairs with the start in onCreateView, once per view lifetime, and runs while
        // the views still exist.
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public MainMVP.View getRouter() {
        // The host activity must implement MainMVP.View; onAttachClick casts it further to
        // MainActivity.
        return (MainMVP.View) getActivity();
    }

    @Override
    public void showProgressBar() {
        // The null checks here and in hideProgressBar cover calls made before the views are bound.
        if (pb != null) pb.show();
    }

    @Override
    public void hideProgressBar() {
        if (pb != null) pb.hide();
    }

    @Override
    public void showMessages(List<BaseMessage> messages) {
        // A full replace jumps to the newest message. addPreviousMessages below does not scroll.
        adapter.setMessages(messages);
        updateEmptyState();
        scrollToBottom();
    }

    @Override
    public void addPreviousMessages(List<BaseMessage> messages) {
        adapter.addToTop(messages);
        updateEmptyState();
    }

    @Override
    public void addMessage(BaseMessage message) {
        // add returns false when the message id is already listed; the list then neither changes
        // nor scrolls.
        if (adapter.add(message)) {
            updateEmptyState();
            scrollToBottom();
        }
    }

    @Override
    public void onTextMessageFailed(String text) {
        // The failed text goes back only into an empty box, so anything typed since sending is not
        // overwritten. The cursor is placed after the restored text.
        if (editText != null && editText.getText().toString().isEmpty()) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
        showError("ההודעה לא נשלחה");
    }

    @Override
    public void showError(String message) {
        // getContext is null once the fragment is detached, so an error reported then is dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateEmptyState() {
        // The notice is shown exactly when the adapter holds no messages.
        noMsgsText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            // The last index holds the newest message, because the list is oldest first.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The conversation, oldest first. The user's own messages sit at the end side in aqua marine,
     * the partner's at the start side in light grey. A message already listed (by id) is not added
     * twice.
     */
    static class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {

        /**
         * ids mirrors the ids in messages and is the only duplicate check. setMessages, addToTop
         * and add each update both together.
         */
        private final List<BaseMessage> messages = new ArrayList<>();
        private final Set<Long> ids = new HashSet<>();
        private final String myId;

        MessagesAdapter(long myId) {
            // Kept as a String because it is compared with the sender's getUserId using equals;
            // for example, 42 becomes "42".
            this.myId = String.valueOf(myId);
        }

        void setMessages(List<BaseMessage> list) {
            messages.clear();
            ids.clear();
            for (BaseMessage m : list) {
                // Set.add returns false for a repeated id, so a duplicate inside the same list
                // keeps only its first occurrence.
                if (ids.add(m.getMessageId())) {
                    messages.add(m);
                }
            }
            notifyDataSetChanged();
        }

        void addToTop(List<BaseMessage> list) {
            List<BaseMessage> older = new ArrayList<>();
            for (BaseMessage m : list) {
                if (ids.add(m.getMessageId())) {
                    older.add(m);
                }
            }
            // older keeps the page's own order and goes before everything already listed. For
            // example, page [a, b] and list [c] give [a, b, c]. If every message was a duplicate,
            // the range inserted is empty.
            messages.addAll(0, older);
            notifyItemRangeInserted(0, older.size());
        }

        boolean add(BaseMessage message) {
            if (!ids.add(message.getMessageId())) {
                return false;
            }
            messages.add(message);
            notifyItemInserted(messages.size() - 1);
            return true;
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.single_chat_message_item, parent, false);
            return new MessageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            BaseMessage message = messages.get(position);
            Context context = holder.itemView.getContext();
            // A message without a sender is shown as the partner's.
            boolean mine = message.getSender() != null && myId.equals(message.getSender().getUserId());

            // Gravity, bubble colour, text colour and visibility are all set on every bind, so a
            // recycled holder keeps nothing from the message it showed before.
            holder.row.setGravity(mine ? Gravity.END : Gravity.START);
            GradientDrawable bubble = new GradientDrawable();
            bubble.setCornerRadius(18 * context.getResources().getDisplayMetrics().density);
            bubble.setColor(mine ? ContextCompat.getColor(context, R.color.aqua_marine) : Color.parseColor("#EEEEEE"));
            holder.bubble.setBackground(bubble);
            holder.text.setTextColor(mine ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.black));
            holder.time.setText(DateUtils.formatDateTime(message.getCreatedAt()));

            // A file whose type contains "image", such as image/jpeg, is shown as a picture loaded
            // from its URL. Other files show their name instead.
            if (message instanceof FileMessage && ((FileMessage) message).getType().contains("image")) {
                holder.text.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(context).load(((FileMessage) message).getUrl()).into(holder.image);
            } else {
                holder.image.setVisibility(View.GONE);
                holder.text.setVisibility(View.VISIBLE);
                if (message instanceof UserMessage) {
                    holder.text.setText(((UserMessage) message).getMessage());
                } else if (message instanceof FileMessage) {
                    holder.text.setText(((FileMessage) message).getName());
                } else {
                    // Any other message kind shows an empty bubble.
                    holder.text.setText("");
                }
            }
        }

        static class MessageViewHolder extends RecyclerView.ViewHolder {
            final LinearLayout row;
            final LinearLayout bubble;
            final TextView text;
            final ImageView image;
            final TextView time;

            MessageViewHolder(View view) {
                super(view);
                row = view.findViewById(R.id.singleChatMsgRow);
                bubble = view.findViewById(R.id.singleChatMsgBubble);
                text = view.findViewById(R.id.singleChatMsgText);
                image = view.findViewById(R.id.singleChatMsgImage);
                time = view.findViewById(R.id.singleChatMsgTime);
            }
        }
    }
}

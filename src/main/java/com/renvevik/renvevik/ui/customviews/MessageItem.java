/*
 * A chat list row built from a SendBird GroupChannel. init finds the other member, turns the
 * channel's last message into preview text (a fixed label for image, video or audio files, or the
 * message body for text), and shows the partner's nickname, avatar, the formatted send time and
 * the unread count. setMessageRead switches the row between read styling and unread styling with a
 * visible badge. The three typefaces are loaded once at construction and reused by every styling
 * change.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;
import com.renvevik.renvevik.R;
import com.renvevik.renvevik.ui.features.main.chats.single_chat.utils.DateUtils;

import java.util.List;

public class MessageItem extends FrameLayout {

    @BindView(R.id.messageItemMessageSender)
    TextView sender;

    @BindView(R.id.messageItemMessagePreview)
    TextView messageText;

    @BindView(R.id.messageItemBadgeCounter)
    TextView badgeCounter;

    @BindView(R.id.messageItemUserImageView)
    UserImageView userImageView;

    @BindView(R.id.messageItemMessageDate)
    TextView date;

    /**
     * Regular, light and semi-bold faces loaded in initUI; setMessageRead picks between them.
     */
    private Typeface face;
    private Typeface lightFace;
    private Typeface semiFace;

    /**
     * Constructor
     * @param context
     */
    public MessageItem(@NonNull Context context) {
        super(context);
        initUI(context, null);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public MessageItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context, attrs);
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public MessageItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    /**
     * Init UI
     * @param context - context
     * @param attrs - attrs
     */
    private void initUI(Context context, AttributeSet attrs){
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.message_item_new, this, true);
        // Binding must follow inflation, since it looks up the children the inflate call just
        // attached.
        ButterKnife.bind(this);

        face = ResourcesCompat.getFont(context, R.font.assistant_regular);
        lightFace = ResourcesCompat.getFont(context, R.font.assistant_light);
        semiFace = ResourcesCompat.getFont(context, R.font.assistant_semi_bold);
    }

    /**
     * Init
     * @param userId
     */
    public void init(long userId, GroupChannel channel) {
        final BaseMessage lastMessage = channel.getLastMessage();
        User partner = getPartner(userId, channel);
        // With no member other than userId, the method returns before touching any view, so a
        // reused row keeps whatever it showed before.
        if(partner == null){
            return;
        }
        String msg = "";
        // File messages get a label chosen by substring of their type; the checks run in order, so
        // a later match overwrites an earlier one, and a type matching none leaves msg empty.
        // Example: "image/jpeg" yields the image label.
        if (lastMessage instanceof FileMessage) {
            FileMessage message = ((FileMessage) lastMessage);
            String type = message.getType();
            if (type.contains("image"))  {
                msg = "תמונה";
            }

            if (type.contains("video"))  {
                msg = "וידאו";
            }

            if (type.contains("audio"))  {
                msg = "קובץ שמע";
            }
        } else if (lastMessage instanceof UserMessage) {
            msg = ((UserMessage) lastMessage).getMessage();
        }

        String name = partner.getNickname();
        String url = partner.getProfileUrl();
        sender.setText(name);
        messageText.setText(msg);
        userImageView.setImage(url);
        date.setText(DateUtils.formatDateTime(lastMessage.getCreatedAt()));
        // Unread count above zero selects unread styling and writes the count into the badge; zero
        // hides the badge through setMessageRead.
        if(channel.getUnreadMessageCount() > 0){
            setMessageRead(false);
            badgeCounter.setText("" + channel.getUnreadMessageCount());
        }else{
            setMessageRead(true);
        }
        requestLayout();
    }

    /**
     * Returns the first member whose user id string differs from userId; userId is compared as its
     * decimal string. With two members it is the other one; with more, member order decides.
     */
    private User getPartner(long userId, GroupChannel channel) {
        List<Member> members = channel.getMembers();
        for (Member member : members)
        {
            if(!member.getUserId().equals(String.valueOf(userId))){
                return member;
            }
        }
        return null;
    }

    /**
     * Read rows use the grey regular preview and light sender; unread rows use black semi-bold for
     * both. INVISIBLE hides the badge while keeping its space in the layout.
     */
    public void setMessageRead(boolean isRead){
        if(isRead){
            messageText.setTextColor(ContextCompat.getColor(getContext(), R.color.greyish));
            messageText.setTypeface(face);
            sender.setTypeface(lightFace);
            badgeCounter.setVisibility(INVISIBLE);
        }else{
            messageText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            messageText.setTypeface(semiFace);
            sender.setTypeface(semiFace);
            badgeCounter.setVisibility(VISIBLE);
        }
    }
}

package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvevik.renvevik.R;

/**
 * The main screen's bottom bar: five tabs (fantasy, finder, chats, profile, enter the forum), the
 * selected one marked by its screen tag, and an unread counter on the chats tab. Tab taps go to one
 * BottomBarListener.
 */
public class BottomBar extends FrameLayout {

    public static final String FANTASY_TAG = "fantasy_tag";
    public static final String FINDER_TAG = "tinder_finder_tag";
    public static final String CHATS_TAG = "my_messages_tag";
    public static final String PROFILE_TAG = "profile_tag";
    public static final String ENTER_FORUM_TAG = "enter_the_forum_tag";
    /**
     * Screens shown without the bar pass this tag; it hides the whole bar.
     */
    public static final String NO_BOTTOM_BAR_TAG = "no_bottom_bar_tag";

    public interface BottomBarListener {
        void onBottomBarFantasyClick();

        void onBottomBarFinderClick();

        void onBottomBarChatsClick();

        void onBottomBarProfileClick();

        void onBottomBarEnterForumClick();
    }

    private BottomBarListener listener;
    private final View[] tabs = new View[5];
    private final TextView[] labels = new TextView[5];
    private final String[] tags = {FANTASY_TAG, FINDER_TAG, CHATS_TAG, PROFILE_TAG, ENTER_FORUM_TAG};
    private TextView chatsCounter;
    private int chatCount = 0;
    private String selectedTag;

    public BottomBar(@NonNull Context context) {
        super(context);
        initUI(context);
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public BottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_bottom_bar, this, true);
        tabs[0] = findViewById(R.id.bottomBarFantasyTab);
        tabs[1] = findViewById(R.id.bottomBarFinderTab);
        tabs[2] = findViewById(R.id.bottomBarChatsTab);
        tabs[3] = findViewById(R.id.bottomBarProfileTab);
        tabs[4] = findViewById(R.id.bottomBarEnterForumTab);
        labels[0] = findViewById(R.id.bottomBarFantasyText);
        labels[1] = findViewById(R.id.bottomBarFinderText);
        labels[2] = findViewById(R.id.bottomBarChatsText);
        labels[3] = findViewById(R.id.bottomBarProfileText);
        labels[4] = findViewById(R.id.bottomBarEnterForumText);
        chatsCounter = findViewById(R.id.bottomBarChatsCounter);

        tabs[0].setOnClickListener(v -> {
            if (listener != null) listener.onBottomBarFantasyClick();
        });
        tabs[1].setOnClickListener(v -> {
            if (listener != null) listener.onBottomBarFinderClick();
        });
        tabs[2].setOnClickListener(v -> {
            // Opening the chats list counts the new messages as seen.
            resetChatCounter();
            if (listener != null) listener.onBottomBarChatsClick();
        });
        tabs[3].setOnClickListener(v -> {
            if (listener != null) listener.onBottomBarProfileClick();
        });
        tabs[4].setOnClickListener(v -> {
            if (listener != null) listener.onBottomBarEnterForumClick();
        });
        clearSelection();
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setFooterViewListener(BottomBarListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab of the given screen tag. NO_BOTTOM_BAR_TAG hides the bar; any other tag shows
     * it, and a tag with no tab of its own leaves no tab marked.
     */
    public void setSelected(String tag) {
        selectedTag = tag;
        if (NO_BOTTOM_BAR_TAG.equals(tag)) {
            setVisibility(GONE);
            markTab(null);
        } else {
            setVisibility(VISIBLE);
            markTab(tag);
        }
    }

    /**
     * Unmarks every tab; the bar's visibility is left as it is.
     */
    public void clearSelection() {
        selectedTag = null;
        markTab(null);
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    /**
     * Adds the given number of new chat messages to the chats tab's counter; the counter shows
     * while it is above zero and is cleared when the chats tab is tapped.
     */
    public void updateChatCounter(int counter) {
        chatCount = Math.max(0, chatCount + counter);
        showChatCount();
    }

    public void resetChatCounter() {
        chatCount = 0;
        showChatCount();
    }

    public int getChatCounter() {
        return chatCount;
    }

    private void showChatCount() {
        chatsCounter.setText(String.valueOf(chatCount));
        chatsCounter.setVisibility(chatCount > 0 ? VISIBLE : GONE);
    }

    private void markTab(String tag) {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.aqua_marine);
        int normalColor = ContextCompat.getColor(getContext(), R.color.warm_grey);
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = tags[i].equals(tag);
            tabs[i].setSelected(selected);
            tabs[i].setAlpha(selected ? 1f : 0.6f);
            labels[i].setTextColor(selected ? selectedColor : normalColor);
        }
    }
}

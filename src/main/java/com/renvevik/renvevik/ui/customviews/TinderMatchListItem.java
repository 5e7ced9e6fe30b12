/*
 * A list row for one FinderProfile match that inflates its layout, binds its child views and turns
 * three kinds of tap into listener calls. init must be called after construction to hand over the
 * profile, its position and the listener; until then each click handler finds a null listener and
 * does nothing. Tapping the row asks to open the profile and the message button asks to send a
 * message. The nope button passes the stored profile and position back so the caller can act on
 * that entry.
 */
package com.renvevik.renvevik.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;

public class TinderMatchListItem extends FrameLayout {

    private FinderProfile currentMatch;
    /**
     * Position in the caller's list as given to init; it is only echoed back through onNopeClick.
     */
    private int CurrentMatchPosition;
    private OnTinderMatchItemListener listener;
    @BindView(R.id.tinderMatchItem) LinearLayout match;
    @BindView(R.id.tinderMatchItemUserImageView) UserImageView profilePic;
    /**
     * Bound without a click handler; only the row, message and nope views have one.
     */
    @BindView(R.id.tinderMatchItemEnterBtn) ImageView enterProfileBtn;
    @BindView(R.id.tinderMatchItemTitle) TextView nameAndAge;
    @BindView(R.id.tinderMatchItemLocation) TextView city;
    @BindView(R.id.tinderMatchItemMsgBtn) ImageView msgBtn;
    @BindView(R.id.tinderMatchItemNopeBtn) ImageView unmatchBtn;


    @OnClick({R.id.tinderMatchItem})
    void onMatchClick() {
        if (listener!=null){
            listener.onEnterProfileClick();
        }
    }

    @OnClick(R.id.tinderMatchItemMsgBtn)
    void onMessageClick() {
        if (listener!=null){
            listener.onSendMessageClick();
        }
    }

    @OnClick(R.id.tinderMatchItemNopeBtn)
    void onNopeClick() {
        if (listener!=null){
            listener.onNopeClick(currentMatch,CurrentMatchPosition);
        }
    }

    public TinderMatchListItem(Context context) {
        super(context);
        initUI(context);
    }

    public TinderMatchListItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public TinderMatchListItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    private void initUI(Context context) {
        // Inflates into this FrameLayout as parent, so the layout's views are children before
        // binding looks them up.
        LayoutInflater.from(context).inflate(R.layout.tinder_match_list_item_view,this);
        ButterKnife.bind(this);
    }

    public void init(FinderProfile currentMatch, int position, OnTinderMatchItemListener listener){
        this.currentMatch = currentMatch;
        this.CurrentMatchPosition = position;
        this.listener = listener;
    }

    public interface OnTinderMatchItemListener {
        void onEnterProfileClick();
        void onSendMessageClick();
        void onNopeClick(FinderProfile currentMatch, int position);
    }
}

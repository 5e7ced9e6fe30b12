/*
 * Full-screen dialog announcing a match in one of two modes. setUser picks the forum mode with one
 * user and a single closing button; setUsers picks the finder mode with both users, a back button
 * and a message button that hands the other user to the listener. The mode must be set before the
 * view is built, since onCreateView reads it, and the mode and users survive recreation as JSON in
 * the saved state. The match animation starts 300 ms after the view is created.
 */
package com.renvevik.renvevik.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.network.models.User;
import com.renvevik.renvevik.ui.customviews.MatchAnimation;
import com.renvevik.renvevik.ui.utils.JsonUtil;

public class MatchDialog extends DialogFragment {

    /**
     * Mode codes are held as instance fields; type starts at 0, so a dialog shown with no setter
     * call takes the forum layout.
     */
    private int FORUM_MATCH = 0;
    private int FINDER_MATCH = 1;
    private int type;

    @BindView(R.id.matchDialogMatchAnimation)
    MatchAnimation matchAnimation;

    @BindView(R.id.matchDialogMiddleText)
    TextView middleText;

    @BindView(R.id.matchDialogNextBtn)
    Button nextBtn;

    @BindView(R.id.matchDialogBackBtn)
    Button backBtn;

    private User user;
    private FinderProfile otherUser;

    MatchDialogListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        // A dialog the system makes again after a rotation had no setter called: the mode and
        // users come back from the saved state, and the listener is the fragment or activity
        // that shows it.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            // These strings are the ones onSaveInstanceState wrote, read back into the same
            // classes.
            user = (User) JsonUtil.getObjectFromJson(savedInstanceState.getString("user"), User.class);
            otherUser = (FinderProfile) JsonUtil.getObjectFromJson(savedInstanceState.getString("other_user"), FinderProfile.class);
            listener = (MatchDialogListener) (getParentFragment() != null ? getParentFragment() : getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        // Users are stored as JSON strings, the form onCreate reads back.
        outState.putString("user", JsonUtil.parseToJsonString(user));
        outState.putString("other_user", JsonUtil.parseToJsonString(otherUser));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_dialog_fragment, container, false);
        ButterKnife.bind(this, view);

        // Forum mode: one user in the animation, the middle text shown, back hidden, and the next
        // button only closes.
        if (type == FORUM_MATCH) {
            nextBtn.setText("בילוי נעים");
            backBtn.setVisibility(View.GONE);
            matchAnimation.setUser(user);
            middleText.setVisibility(View.VISIBLE);
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            // Finder mode: both users animate, the middle text hides, and the next button opens a
            // chat before closing.
            nextBtn.setText("שליחת הודעה");
            backBtn.setVisibility(View.VISIBLE);
            matchAnimation.setUsers(user, otherUser);
            middleText.setVisibility(View.GONE);
            nextBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs before dismiss; this path needs a listener, either from setUsers or
                    // from the restored host.
                    listener.onChatClick(otherUser);
                    dismiss();
                }
            });

            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting on the view delays the start by 300 ms; the isVisible check skips it if the
        // dialog was closed or hidden meanwhile.
        matchAnimation.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisible()) {
                    matchAnimation.start();
                }
            }
        }, 300);
    }

    /**
     * Leaves listener and otherUser as they were; neither is used in this mode.
     */
    public void setUser(User user) {
        this.type = FORUM_MATCH;
        this.user = user;
    }

    /**
     * The listener is used only in this mode, by the message button. After a rotation it is the
     * host, which must then implement MatchDialogListener.
     */
    public void setUsers(User user, FinderProfile otherUser, MatchDialogListener dialogListener) {
        this.type = FINDER_MATCH;
        this.user = user;
        this.otherUser = otherUser;
        this.listener = dialogListener;
    }

    public interface MatchDialogListener {
        void onChatClick(FinderProfile otherUser);
    }
}

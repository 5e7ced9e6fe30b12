/*
 * Shows match profiles in a RecyclerView, one row per profile with first photo, a name-and-age
 * line, city, and message and delete buttons whose clicks go to the listener. The adapter edits
 * the caller's list in place through its add, move, remove and clean methods. Each edit is paired
 * with notify calls so the RecyclerView matches the list, and rows from the edit point down are
 * rebound. Lookups by user id compare the ids' int values.
 */
package com.renvevik.renvevik.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvevik.renvevik.R;
import com.renvevik.renvevik.network.models.FinderProfile;
import com.renvevik.renvevik.ui.customviews.UserImageView;
import com.renvevik.renvevik.ui.utils.UiUtils;

import java.util.List;
import java.util.Locale;

/**
 * {@link RecyclerView.Adapter} that can display a {@link FinderProfile} and makes a call to the
 * specified {@link OnTinderMatchItemListener}.
 */
public class MatchesRecyclerViewAdapter extends RecyclerView.Adapter<MatchesRecyclerViewAdapter.ViewHolder> {

    /**
     * The list passed to the constructor, kept as given; every edit here changes the caller's list
     * too.
     */
    private final List<FinderProfile> matches;
    /**
     * May be null; each click handler checks it before calling.
     */
    private OnTinderMatchItemListener listener;

    public MatchesRecyclerViewAdapter(List<FinderProfile> items,OnTinderMatchItemListener listener) {
        matches = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tinder_match_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Kept on the holder so the click handlers created below report the profile bound at that
        // moment.
        viewHolder.profile = matches.get(position);
        loadProfileInfo(viewHolder);
        String uri = "";
        // set profile image
        if (viewHolder.profile.getPhotos() != null) {
            if (viewHolder.profile.getPhotos().size() > 0) {
                // Only the first photo is used; a null or empty photo list leaves uri empty.
                uri = viewHolder.profile.getPhotos().get(0).getUri();
            }
        }
        viewHolder.profileImage.setImage(uri);
        // on enter profile click
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEnterProfileClick(viewHolder.profile);
                }
            }
        });
        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row leaves the list before the listener is told, so the listener gets the
                // profile and its old position after the list has shrunk.
                removeMatch(position);
                if (listener != null) {
                    listener.onDeleteClick(viewHolder.profile,position);
                }
            }
        });

        viewHolder.massageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSendMessageClick(viewHolder.profile);
                }
            }
        });
    }

    /**
     * Fills the name line from a string resource with two string arguments, first name then age,
     * and the city line; missing birth date or city gives an empty string for that part.
     */
    private void loadProfileInfo(ViewHolder viewHolder) {
        // load age
        String ageString = "";
        if (viewHolder.profile.getDateOfBirth() != null) {
            ageString = String.valueOf(UiUtils.getAge(viewHolder.profile.getDateOfBirth()));
        }
        // load name
        viewHolder.profileName.setText(
                String.format(
                        Locale.getDefault(),
                        viewHolder.mainLayout.getContext().getResources()
                                .getString(R.string.finder_profile_name_and_age_information),
                        viewHolder.profile.getFirstName(),
                        ageString));
        // load city
        String city = "";
        if (viewHolder.profile.getCity() != null) {
            city = viewHolder.profile.getCity().getCityName();
        }
        viewHolder.profileAddress.setText(city);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (matches == null) return 0;
        return matches.size();
    }

    /**
     * Appends after the current last row. With 5 rows and 3 results, startRange is 5 and positions
     * 5 to 7 are notified as inserted. results must not be null.
     */
    public void addMatches(List<FinderProfile> results) {
        int startRange = matches.size();
        matches.addAll(results);
        notifyItemRangeInserted(startRange, results.size());
    }

    /**
     * Moves the first profile whose id matches to index 0, rebinding from its old row. For ids [7,
     * 3, 9], moving 9 gives [9, 7, 3]. If no id matches, nothing changes.
     */
    public void moveMatchToTop(int userId) {
        for (int i =0;i<matches.size();i++) {
            if (matches.get(i).getUserId().intValue() == userId) {
                FinderProfile match = matches.remove(i);
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, matches.size());
                addMatchToTop(match);
                break;
            }
        }
    }

    public void addMatchToTop(FinderProfile match) {
        matches.add(0,match);
        notifyItemInserted(0);
        // Every row shifted down by one, so all are rebound.
        notifyItemRangeChanged(0, matches.size());
    }

    /**
     * position must be from 0 to size - 1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeMatch(int position) {
        matches.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, matches.size());
    }

    /**
     * Removes the first profile with this id and reports it to the listener as a delete, with the
     * index it had. userId must not be null.
     */
    public void removeMatch(Long userId) {
        for (int i=0;i<matches.size();i++) {
            if (userId.intValue() == matches.get(i).getUserId().intValue()){
                // Taken before removeMatch(i), which drops it from the list.
                FinderProfile match = matches.get(i);
                removeMatch(i);
                if (listener != null) {
                    listener.onDeleteClick(match,i);
                }
                break;
            }
        }
    }

    /**
     * Returns the first profile with this id, or null when none matches.
     */
    public FinderProfile getMatch(Long userId) {
        for (FinderProfile match : matches) {
            if (match.getUserId().intValue() == userId.intValue()) return match;
        }
        return null;
    }

    /**
     * position may be from 0 to size inclusive, as List.add allows; a value outside that range
     * throws.
     */
    public void addMatchInPosition(int position, FinderProfile match) {
        matches.add(position,match);
        notifyItemInserted(position);
        // The rows from it down are rebound, so each delete button holds its new position.
        notifyItemRangeChanged(position, matches.size() - position);
    }

    /**
     * Empties the shared list and redraws every row.
     */
    public void clean() {
        matches.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once when the row is inflated; profile is replaced on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View mainLayout;
        private final TextView profileName;
        private final TextView profileAddress;
        private final UserImageView profileImage;
        private final ImageView massageBtn;
        private final ImageView deleteBtn;

        private FinderProfile profile;

        public ViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.tinderMatchItem);
            profileName = view.findViewById(R.id.tinderMatchItemTitle);
            profileAddress = view.findViewById(R.id.tinderMatchItemLocation);
            profileImage = view.findViewById(R.id.tinderMatchItemUserImageView);
            massageBtn = view.findViewById(R.id.tinderMatchItemMsgBtn);
            deleteBtn = view.findViewById(R.id.tinderMatchItemNopeBtn);
        }
    }

    /**
     * onDeleteClick is called after the row has already left the list.
     */
    public interface OnTinderMatchItemListener {
        void onEnterProfileClick(FinderProfile match);
        void onSendMessageClick(FinderProfile match);
        void onDeleteClick(FinderProfile match, int position);
    }
}

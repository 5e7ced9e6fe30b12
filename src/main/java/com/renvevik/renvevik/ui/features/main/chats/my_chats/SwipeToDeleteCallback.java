/*
 * Turns a sideways swipe on a chat row into a delete request: the callback gives ItemTouchHelper
 * no drag directions and both swipe directions, and reports the swiped row's adapter position to
 * the listener passed to the constructor.
 */
package com.renvevik.renvevik.ui.features.main.chats.my_chats;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a chat row to either side asks the listener to delete the chat at that position. Rows
 * cannot be dragged.
 */
public class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {

    public interface SwipeToDeleteListener {
        void onSwipedToDelete(int position);
    }

    private final SwipeToDeleteListener listener;

    public SwipeToDeleteCallback(SwipeToDeleteListener listener) {
        // A drag flag of 0 means rows cannot be dragged. The listener may be null, which onSwiped
        // checks.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // NO_POSITION means the row is no longer tied to an adapter item, so nothing is reported
        // for it.
        int position = viewHolder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onSwipedToDelete(position);
        }
    }
}

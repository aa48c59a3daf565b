/*
 * An ItemTouchHelper callback that lets rows other than headers be dragged up and down, reporting
 * each move to an ActionCompletionContract as adapter positions. Long-press dragging is off, so a
 * drag starts only when the caller asks the ItemTouchHelper to start it. Swipe flags are 0 for
 * every row, so the swipe fade and onSwiped come into play only if those flags change.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.adapter.HeaderViewHolder;

public class SwipeAndDragHelper extends ItemTouchHelper.Callback {
    private ActionCompletionContract contract;

    public SwipeAndDragHelper(ActionCompletionContract contract) {
        this.contract = contract;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        // Header rows get no flags, so they can be neither dragged nor swiped.
        if (viewHolder instanceof HeaderViewHolder) {
            return 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades the row as it slides: a dX of 270 on a 1080-wide list gives alpha 0.75.
            final float alpha = 1 - Math.abs(dX) / (float) recyclerView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened; the contract receives the old
        // and new positions.
        contract.onViewMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        contract.onViewSwiped(viewHolder.getAdapterPosition());
    }

    public interface ActionCompletionContract {
        void onViewMoved(int oldPosition, int newPosition);

        void onViewSwiped(int position);
    }
}

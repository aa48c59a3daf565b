// Stand-in for the GestureRecycler library (not served here): attaches drag and swipe (an ItemTouchHelper) to
// a RecyclerView whose adapter is a GestureAdapter.
package com.thesurix.gesturerecycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GestureManager {
    private final ItemTouchHelper touchHelper;
    final boolean manualDragEnabled;

    private GestureManager(Builder builder) {
        manualDragEnabled = builder.manualDragEnabled;
        GestureAdapter<?, ?> adapter = (GestureAdapter<?, ?>) builder.recyclerView.getAdapter();
        adapter.gestureManager = this;
        touchHelper = new ItemTouchHelper(new TouchCallback(adapter, builder));
        touchHelper.attachToRecyclerView(builder.recyclerView);
    }

    void startDrag(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private boolean swipeEnabled = true;
        private boolean longPressDragEnabled = true;
        private boolean manualDragEnabled;
        private int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        private int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

        /**
         * The adapter must be set on the RecyclerView before build().
         */
        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder setSwipeEnabled(boolean enabled) {
            swipeEnabled = enabled;
            return this;
        }

        public Builder setLongPressDragEnabled(boolean enabled) {
            longPressDragEnabled = enabled;
            return this;
        }

        public Builder setManualDragEnabled(boolean enabled) {
            manualDragEnabled = enabled;
            return this;
        }

        public Builder setSwipeFlags(int flags) {
            swipeFlags = flags;
            return this;
        }

        public Builder setDragFlags(int flags) {
            dragFlags = flags;
            return this;
        }

        public GestureManager build() {
            return new GestureManager(this);
        }
    }

    private static class TouchCallback extends ItemTouchHelper.Callback {
        private final GestureAdapter<?, ?> adapter;
        private final Builder settings;
        private int dragFrom = -1;

        TouchCallback(GestureAdapter<?, ?> adapter, Builder settings) {
            this.adapter = adapter;
            this.settings = settings;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            GestureViewHolder<?> holder = (GestureViewHolder<?>) viewHolder;
            int drag = holder.canDrag() ? settings.dragFlags : 0;
            int swipe = settings.swipeEnabled && holder.canSwipe() ? settings.swipeFlags : 0;
            return makeMovementFlags(drag, swipe);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return settings.longPressDragEnabled;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return settings.swipeEnabled;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            adapter.removeItem(viewHolder.getAdapterPosition());
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                dragFrom = viewHolder.getAdapterPosition();
                ((GestureViewHolder<?>) viewHolder).onItemSelect();
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setAlpha(1f);
            if (dragFrom != -1) {
                int from = dragFrom;
                dragFrom = -1;
                adapter.onItemDropped(from, viewHolder.getAdapterPosition());
            }
        }
    }
}

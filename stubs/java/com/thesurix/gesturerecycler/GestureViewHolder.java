// Stand-in for the GestureRecycler library (not served here): a row that says whether it may be dragged or
// swiped, and from which handle a manual drag starts.
package com.thesurix.gesturerecycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GestureViewHolder<T> extends RecyclerView.ViewHolder {

    public GestureViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);

    public abstract boolean canDrag();

    public abstract boolean canSwipe();

    /**
     * The view that starts a drag when touched (with manual drag on); null when the row has none.
     */
    @Nullable
    public View getDraggableView() {
        return null;
    }

    /**
     * Called when the row is picked up; it is shown lifted until it is dropped.
     */
    public void onItemSelect() {
        itemView.setAlpha(0.7f);
    }
}

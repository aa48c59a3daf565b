// Stand-in for the GestureRecycler library (not served here): an adapter over a list that rows are dragged in
// (and swiped out of), telling a listener of each finished move and keeping the last moves for undo.
package com.thesurix.gesturerecycler;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public abstract class GestureAdapter<T, VH extends GestureViewHolder<T>> extends RecyclerView.Adapter<VH> {
    private List<T> data = new ArrayList<>();
    private OnDataChangeListener<T> dataChangeListener;
    private final Deque<Change<T>> undo = new ArrayDeque<>();
    private int undoSize = 1;
    GestureManager gestureManager;

    /**
     * The adapter works on the given list itself.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<T> data) {
        this.data = data;
        undo.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T getItemByViewPosition(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(data.get(position));
        View handle = holder.getDraggableView();
        if (handle != null) {
            handle.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && gestureManager != null
                        && gestureManager.manualDragEnabled && holder.canDrag()) {
                    gestureManager.startDrag(holder);
                }
                return false;
            });
        }
    }

    public void setDataChangeListener(OnDataChangeListener<T> listener) {
        dataChangeListener = listener;
    }

    /**
     * How many of the last moves and removals undoLast can take back.
     */
    public void setUndoSize(int size) {
        undoSize = size;
        while (undo.size() > undoSize) {
            undo.removeLast();
        }
    }

    /**
     * Puts the row of the last move or removal back where it was.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void undoLast() {
        Change<T> change = undo.pollFirst();
        if (change == null) {
            return;
        }
        if (change.to >= 0) {
            data.remove(change.to);
        }
        data.add(change.from, change.item);
        notifyDataSetChanged();
    }

    void moveItem(int from, int to) {
        data.add(to, data.remove(from));
        notifyItemMoved(from, to);
    }

    void onItemDropped(int from, int to) {
        if (from < 0 || to < 0) {
            return;
        }
        T item = data.get(to);
        remember(new Change<>(item, from, to));
        if (dataChangeListener != null) {
            dataChangeListener.onItemReorder(item, from, to);
        }
    }

    void removeItem(int position) {
        T item = data.remove(position);
        notifyItemRemoved(position);
        remember(new Change<>(item, position, -1));
        if (dataChangeListener != null) {
            dataChangeListener.onItemRemoved(item, position, -1);
        }
    }

    private void remember(Change<T> change) {
        undo.addFirst(change);
        setUndoSize(undoSize);
    }

    /**
     * position is where the row was, longPressDraggedPosition where it was dropped (-1 for a removal).
     */
    public interface OnDataChangeListener<T> {
        void onItemRemoved(T data, int position, int longPressDraggedPosition);

        void onItemReorder(T data, int position, int longPressDraggedPosition);
    }

    private static class Change<T> {
        final T item;
        final int from;
        final int to;

        Change(T item, int from, int to) {
            this.item = item;
            this.from = from;
            this.to = to;
        }
    }
}

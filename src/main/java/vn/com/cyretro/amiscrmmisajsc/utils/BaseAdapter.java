/*
 * Abstract RecyclerView adapter that keeps its items in an AsyncListDiffer, so a submitted list is
 * compared off the main thread and only changed rows are updated. Subclasses supply a string key
 * per item for identity, a layout per view type, the ViewHolder factory and the binding, while
 * inflation and item counting happen here.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public  abstract class BaseAdapter<T, VH extends  RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected AsyncListDiffer<T> diffResult = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<T>() {

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull @NotNull T oldItem, @NonNull @NotNull T newItem) {
            // Contents are compared by reference: a new instance with the same key counts as
            // changed and is rebound, but a mutated same instance does not.
            return oldItem == newItem;
        }

        @Override
        public boolean areItemsTheSame(@NonNull @NotNull T oldItem, @NonNull @NotNull T newItem) {
            // Identity compares the subclass keys with equals, so a null key for the old item
            // throws.
            return checkItemsTheSame(oldItem).equals(checkItemsTheSame(newItem));
        }

    });

    @Override
    @NonNull
    @NotNull
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int resourceId = getLayoutResourceItem(viewType);
        View view = layoutInflater.inflate(resourceId, parent, false);

        return getViewHolder(view, viewType);
    }

    public abstract String checkItemsTheSame(T item);
    public abstract VH getViewHolder(View view, int viewType);

    public abstract int getLayoutResourceItem(int viewType);

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        onBind(holder, position);
    }

    public abstract void onBind(VH holder, int position);

    public void addList(List<T> list) {
        // The new list is swapped in asynchronously, so getItemCount and getList return the old
        // list until diffing finishes. Submitting the same list instance again is ignored.
        diffResult.submitList(list);
    }

    @Override
    public int getItemCount() {
        return diffResult.getCurrentList().size();
    }

    public List<T> getList() {
        // Returns the differ's current list, which is read-only, so to change items submit a new
        // list through addList.
        return diffResult.getCurrentList();
    }
}

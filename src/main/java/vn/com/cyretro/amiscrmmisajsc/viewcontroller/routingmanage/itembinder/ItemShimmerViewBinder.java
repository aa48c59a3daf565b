/*
 * Inflates the item_shimmer layout into a bare holder for each ItemShimmer row; the layout alone
 * is the placeholder, so the holder keeps no view references and binding does nothing.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.itembinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.routing.ItemShimmer;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

/**
 * Loading placeholder row, shown for each ItemShimmer until the first page of data arrives.
 */
public class ItemShimmerViewBinder extends ItemViewBinder<ItemShimmer, ItemShimmerViewBinder.ViewHolder> {

    /**
     * Left empty because an ItemShimmer carries no data, so a recycled placeholder needs no reset.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemShimmer item) {

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_shimmer, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

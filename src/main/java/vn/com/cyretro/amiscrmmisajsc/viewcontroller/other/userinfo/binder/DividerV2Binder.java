/*
 * Turns each DividerV2 list item into a row inflated from the widget_item_divider layout.
 * onCreateViewHolder inflates the layout without attaching it, which leaves attachment to the
 * RecyclerView, and the holder only wraps that view.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class DividerV2Binder extends ItemViewBinder<DividerV2, DividerV2Binder.DividerViewHolder> {

    @NonNull
    @Override
    public DividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.widget_item_divider, parent, false);
        return new DividerViewHolder(root);
    }

    /**
     * Nothing to bind: DividerV2 has no fields, so each row keeps the inflated layout as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull DividerViewHolder holder, DividerV2 item) {

    }

    public class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

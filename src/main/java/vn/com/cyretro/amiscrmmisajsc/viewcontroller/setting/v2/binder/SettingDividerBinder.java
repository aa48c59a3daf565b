/*
 * Inflates widget_item_setting_divider for every SettingDivider in the list and keeps nothing
 * else; the layout alone provides the spacing.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

/**
 * Renders the space between two groups of settings rows; it has nothing to bind.
 */
public class SettingDividerBinder extends ItemViewBinder<SettingDivider, SettingDividerBinder.SettingDividerViewHolder> {

    @NonNull
    @Override
    public SettingDividerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.widget_item_setting_divider, parent, false);
        return new SettingDividerViewHolder(root);
    }

    /**
     * Nothing to bind because a divider carries no data, so recycled holders need no reset.
     */
    @Override
    public void onBindViewHolder(@NonNull SettingDividerViewHolder holder, SettingDivider item) {

    }

    public class SettingDividerViewHolder extends RecyclerView.ViewHolder {
        public SettingDividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

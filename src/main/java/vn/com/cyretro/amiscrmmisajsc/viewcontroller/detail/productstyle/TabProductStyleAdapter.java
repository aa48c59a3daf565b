/*
 * Binds the tab strip of the serial and lot screen from the base list adapter's data. Each bind
 * sets the name and quantity, picks text and background colours from the tab's error and selected
 * flags and the theme read once at construction, and installs a tap listener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemTabProductStyleBinding;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

/**
 * Tabs of the serial / lot screen, one per ProductStyleObject: its number and quantity. The chosen
 * tab is drawn in the theme colour and a tab with an error in red. A tap reports the row (id item)
 * and its position.
 */
public class TabProductStyleAdapter extends BaseListAdapter<ProductStyleObject, TabProductStyleAdapter.ViewHolder> {
    private ItemClickInterface itemClickInterface;
    /**
     * Read once in the constructor, so a theme change only shows up in a new adapter.
     */
    private int colorCache;

    public TabProductStyleAdapter(Activity activity, ItemClickInterface itemClickInterface) {
        super(activity);
        this.itemClickInterface = itemClickInterface;
        // Read with this exact key; 0 when the setting was never stored.
        colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTabProductStyleBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            ProductStyleObject tab = mData.get(position);
            holder.binding.tvTabNumber.setText(tab.getTabName());
            holder.binding.tvAmount.setText(String.valueOf(tab.getQuantity()));
            int textColor;
            // Error wins over selection for the text colour, but the background still follows
            // selection. A selected tab with an error gets red text on the hover colour.
            if (tab.isError()) {
                textColor = context.getResources().getColor(R.color.colorThemeRed);
            } else if (tab.isSeltected()) {
                textColor = ThemeColorEvent.changeThemeResource(context, colorCache);
            } else {
                textColor = context.getResources().getColor(R.color.primary);
            }
            holder.binding.tvTabNumber.setTextColor(textColor);
            holder.binding.tvAmount.setTextColor(textColor);
            if (tab.isSeltected()) {
                // themeHoverColor gives a colour resource id, resolved here, while
                // changeThemeResource already returns a colour value.
                holder.binding.item.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(colorCache)));
            } else {
                holder.binding.item.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            holder.binding.item.setOnClickListener(v -> {
                if (itemClickInterface != null) {
                    // The position is read at tap time, so it stays right if rows moved after
                    // binding. It can be RecyclerView.NO_POSITION for a row being removed.
                    itemClickInterface.onClick(v, holder.getAdapterPosition());
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        // No filtering is offered for the tabs.
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemTabProductStyleBinding binding;

        ViewHolder(ItemTabProductStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

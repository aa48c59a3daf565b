/*
 * Binds the android.location.Address items held by BaseListAdapter into rows with a title and a
 * value, and forwards a tapped address to ItemListener. The title prefers the feature name and
 * falls back to the first address line, while the value is always that first line or empty.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter;

import android.app.Activity;
import android.location.Address;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemSearchListLocationBinding;

/**
 * Places found by the address search of the record map: the place's name and its full address.
 * A tap hands the Address to the listener.
 */
public class SearchListLocationAdapter extends BaseListAdapter<Address, SearchListLocationAdapter.ViewHolder> {
    private ItemListener itemListener;

    public interface ItemListener {
        void onClick(Address address);
    }

    public SearchListLocationAdapter(Activity activity, ItemListener itemListener) {
        super(activity);
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSearchListLocationBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            Address address = getItem(position);
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
            holder.binding.tvTitle.setText(address.getFeatureName() != null ? address.getFeatureName() : line);
            holder.binding.tvValue.setText(line);
            // The listener is set again on every bind so a recycled row always reports the address
            // it currently shows; a null itemListener makes taps do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onClick(address);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSearchListLocationBinding binding;

        ViewHolder(ItemSearchListLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

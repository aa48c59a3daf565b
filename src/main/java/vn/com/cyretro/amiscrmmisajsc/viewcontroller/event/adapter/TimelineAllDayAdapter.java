/*
 * Shows a list of JsonObject events, one name per row. setData swaps the list without redrawing,
 * so the caller must notify after it. A click listener is set on every bind and captures that
 * position's object, so a tap always reaches the item the row currently shows.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemTimelineAlldayBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * All-day events above the day's timeline: each event's name. A tap hands the event to the
 * listener, which opens it.
 */
public class TimelineAllDayAdapter extends RecyclerView.Adapter<TimelineAllDayAdapter.ViewHolder> {
    private Activity activity;
    private ItemListener itemListener;
    /**
     * Starts empty; setData may replace it with null, which getItemCount treats as zero rows.
     */
    private ArrayList<JsonObject> data = new ArrayList<>();

    public interface ItemListener {
        void onClickItem(JsonObject item);
    }

    public TimelineAllDayAdapter(Activity activity, ItemListener itemListener) {
        this.activity = activity;
        this.itemListener = itemListener;
    }

    public void setData(ArrayList<JsonObject> data) {
        // No notify call here; rows refresh only when the caller notifies.
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTimelineAlldayBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JsonObject item = data.get(position);
        holder.binding.tvEventName.setText(StringUtils.getStringValue(item, EFieldName.EventName.name()));
        // Reset on each bind, so a recycled view never keeps the listener for its previous item.
        holder.itemView.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // Taps are ignored when no listener was given.
            if (itemListener != null) {
                itemListener.onClickItem(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemTimelineAlldayBinding binding;

        ViewHolder(ItemTimelineAlldayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

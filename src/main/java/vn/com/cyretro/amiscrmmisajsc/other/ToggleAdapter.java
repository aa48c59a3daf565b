/*
 * Draws each ToggleObject as a tab but never changes a select flag; it only reads the flags when
 * binding. A tap on a row, or a call to goToDiscuss, passes the position and the shared list to
 * OnClickToggle, which must move the selection. After its callback, goToDiscuss redraws every tab,
 * but a row tap does not.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemToggleBinding;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ThemeUtils;

/**
 * Horizontal strip of tabs. The selected tab is drawn in the theme colour and underlined; a tap
 * is passed to the listener, which moves the selection and refreshes the strip.
 */
public class ToggleAdapter extends RecyclerView.Adapter<ToggleAdapter.ToggleViewHolder> {

    private final Context context;
    /**
     * This is the caller's list itself; the listener receives this same list, so flag changes it
     * makes show at the next bind.
     */
    private final List<ToggleObject> data;
    private OnClickToggle onClickToggle;

    public ToggleAdapter(Context context, List<ToggleObject> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnClickToggle(OnClickToggle onClickToggle) {
        this.onClickToggle = onClickToggle;
    }

    /**
     * Acts as a tap on the discussion tab, when the strip has one.
     */
    public void goToDiscuss() {
        // Matches tab labels against the localized discuss string, ignoring case. With tabs Info,
        // Discuss and Related and the string discuss, the loop stops at index 1; only the first
        // match counts.
        String discuss = context.getString(R.string.discuss);
        for (int i = 0; i < data.size(); i++) {
            if (discuss.equalsIgnoreCase(data.get(i).getName())) {
                if (onClickToggle != null) {
                    // No view exists for this tap, so the listener gets a null view and must
                    // accept it.
                    onClickToggle.onClickToggle(null, i, data);
                }
                // Redraws even when no listener is set. When no tab matches, nothing is called or
                // redrawn.
                notifyDataSetChanged();
                return;
            }
        }
    }

    @NonNull
    @Override
    public ToggleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToggleViewHolder(ItemToggleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ToggleViewHolder holder, int position) {
        ToggleObject item = data.get(position);
        holder.binding.tvName.setText(item.getName());
        // Both branches set colour, typeface and line visibility, because a recycled holder keeps
        // whatever the last bound tab left.
        if (item.isSelect()) {
            // The theme index defaults to 0; the key keeps its trailing space.
            int themeColor = context.getResources().getColor(
                    ThemeUtils.changeThemeApplication(CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0)));
            holder.binding.tvName.setTextColor(themeColor);
            holder.binding.tvName.setTypeface(null, Typeface.BOLD);
            holder.binding.line.setBackgroundColor(themeColor);
            holder.binding.line.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvName.setTextColor(context.getResources().getColor(R.color.color_tab_no_select));
            holder.binding.tvName.setTypeface(null, Typeface.NORMAL);
            // INVISIBLE rather than GONE keeps the underline's space in the layout.
            holder.binding.line.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnClickToggle {
        void onClickToggle(View view, int position, List<ToggleObject> data);
    }

    public class ToggleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemToggleBinding binding;

        ToggleViewHolder(ItemToggleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rlToggle.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                int position = getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the item is being removed or before a
                // pending layout; such taps are dropped.
                if (onClickToggle != null && position != RecyclerView.NO_POSITION) {
                    MISACommon.disableView(view);
                    onClickToggle.onClickToggle(view, position, data);
                }
            } catch (Exception e) {
                // An exception from the listener is caught here and handed to
                // MISACommon.handleException instead of leaving the click handler.
                MISACommon.handleException(e);
            }
        }
    }
}

/*
 * onBindViewHolder shows each field's alias and paints the pair of buttons from its isSortByAsc. A
 * tap sets the direction on the ItemFieldObject, repaints at once and then reports the field with
 * the matching ESort code. Colors come from a theme index read from CacheSetting on each paint.
 * setList swaps the list without notifying, so the caller must refresh the adapter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.databinding.ViewDisplaySortBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

/**
 * Rows of the sort sheet: each sort field with its ascending / descending toggle. A tap writes the
 * direction into the field itself, then tells the listener with ESort's sort code.
 */
public class DisplayFieldSortAdapter extends RecyclerView.Adapter<DisplayFieldSortAdapter.ViewHolder> {
    private Context context;
    /**
     * The items are shared with the caller; taps change their sort direction in place.
     */
    private List<ItemFieldObject> list;
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    private IFieldSort iFieldSort;

    public DisplayFieldSortAdapter(Context context, List<ItemFieldObject> list, String module, IFieldSort iFieldSort) {
        this.context = context;
        this.list = list;
        this.iFieldSort = iFieldSort;
    }

    /**
     * Does not call notifyDataSetChanged; rows change only after the caller notifies.
     */
    public void setList(List<ItemFieldObject> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewDisplaySortBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            ItemFieldObject itemFieldObject = list.get(position);
            holder.binding.tvName.setText(itemFieldObject.getAlias());
            showSort(holder, itemFieldObject.isSortByAsc());
            holder.binding.tvAsc.setOnClickListener(v -> {
                // Stored on the item so that a later rebind, and the caller, see the chosen
                // direction.
                itemFieldObject.setSortByAsc(true);
                // Repainted directly so the change shows without waiting for a rebind.
                showSort(holder, true);
                // Called after the item is updated, so the listener sees the new direction
                // together with the code.
                iFieldSort.onClickField(itemFieldObject, ESort.SortByAsc.getSort());
            });
            holder.binding.tvDesc.setOnClickListener(v -> {
                itemFieldObject.setSortByAsc(false);
                showSort(holder, false);
                iFieldSort.onClickField(itemFieldObject, ESort.SortByDesc.getSort());
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSort(ViewHolder holder, boolean sortByAsc) {
        // Theme index cached under this key; 0 when none has been saved.
        int themeColor = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        int white = ContextCompat.getColor(context, R.color.color_white);
        // Themed color used for the text of the inactive button.
        int theme = ThemeColorEvent.changeThemeResource(context, themeColor);
        // Exactly one button gets its active background: ascending when sortByAsc is true,
        // otherwise descending.
        holder.binding.tvAsc.setBackgroundResource(sortByAsc ? ThemeColorEvent.ascActive(themeColor) : ThemeColorEvent.ascUnActive(themeColor));
        holder.binding.tvDesc.setBackgroundResource(sortByAsc ? ThemeColorEvent.descUnActive(themeColor) : ThemeColorEvent.descActive(themeColor));
        // The active button gets white text and the inactive one the theme color, mirroring the
        // backgrounds.
        holder.binding.tvAsc.setTextColor(sortByAsc ? white : theme);
        holder.binding.tvDesc.setTextColor(sortByAsc ? theme : white);
    }

    @Override
    public int getItemCount() {
        // A null list, for example before setList, shows no rows.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDisplaySortBinding binding;

        ViewHolder(ViewDisplaySortBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface IFieldSort {
        /**
         * type is the ESort code, SortByAsc or SortByDesc, matching the button tapped.
         */
        void onClickField(ItemFieldObject itemFieldObject, int type);
    }
}

/*
 * Lists the days of a week as rows with a name and a check icon, and lets each day be toggled by a
 * tap. BaseAdapter supplies the items through diffResult, and onBind puts the item at a position
 * into a WeekItemHolder. The holder's click handler passes the item to the onItemClick callback,
 * flips its selected flag and redraws that row, so bind picks the checked or unchecked icon.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.utils.BaseAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.entities.ItemWeek;

public class WeekAdapter extends BaseAdapter<ItemWeek,WeekAdapter.WeekItemHolder> {
    /**
     * Receives each tapped day. It is called before the item's selection is flipped, so it sees
     * the old state.
     */
    private onItemClick mCallBack;

    public WeekAdapter( onItemClick onItem) {
        this.mCallBack = onItem;
    }

    @Override
    public String checkItemsTheSame(ItemWeek object) {
        // The day name is the key this item hands to BaseAdapter.
        return object.getName();
    }

    @Override
    public WeekItemHolder getViewHolder(View view, int viewType) {
        return  new WeekItemHolder(view);
    }

    @Override
    public void onBind(WeekItemHolder holder, int position) {
        ItemWeek item = diffResult.getCurrentList().get(position);
        // The item is stored as the row's tag so code that holds only the view can reach it.
        holder.itemView.setTag(item);
        holder.bind(item);
    }

    @Override
    public int getLayoutResourceItem(int viewType) {
        return R.layout.item_choose_day;
    }

    public class  WeekItemHolder extends RecyclerView.ViewHolder {
        public final TextView dayName;
        public final ImageView checkIcon;
        public WeekItemHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            dayName = itemView.findViewById(R.id.tvDayName);
            checkIcon = itemView.findViewById(R.id.ivCheck);
            dayName.setSelected(true);
            itemView.setOnClickListener(v -> {
                try {
                    // Looks the row up in the current list at the holder's layout position, then
                    // tells the callback, flips the selection and rebinds just that row so the
                    // icon changes.
                    int position = getLayoutPosition();
                    ItemWeek item = diffResult.getCurrentList().get(position);
                    mCallBack.onTableMapSelected(item);
                    item.setSelected(!item.isSelected());
                    notifyItemChanged(position);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        }

        public void bind(ItemWeek data) {
            try {
                if (data.isSelected()) {
                    checkIcon.setImageResource(R.drawable.ic_check_24);
                } else {
                    checkIcon.setImageResource(R.drawable.ic_un_check24);
                }
                dayName.setText(data.getName());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface  onItemClick {
        void onTableMapSelected(ItemWeek item);
    }
}

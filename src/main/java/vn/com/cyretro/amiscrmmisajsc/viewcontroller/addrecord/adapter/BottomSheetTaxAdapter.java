/*
 * Inflates field_select rows with the adapter's own Context and fills each from its PickListItem's
 * text and selected flag. The listener passed to setItemClickInterface gets the tapped view along
 * with the position. The adapter never changes a selected flag itself, so a new radio mark appears
 * only after the list is changed and the adapter is notified.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;

/**
 * Holds PickListItem entries, the tax rates of the tax sheet, each with its radio mark from its
 * selected flag. A tap reports the row's position. The list must not be null, since getItemCount
 * reads its size directly.
 */
public class BottomSheetTaxAdapter extends RecyclerView.Adapter<BottomSheetTaxAdapter.TaxViewHolder> {

    private List<PickListItem>listItemList;
    private Context context;
    private ItemClickInterface itemClickInterface;

    public BottomSheetTaxAdapter(List<PickListItem> listItemList, Context context) {
        this.listItemList = listItemList;
        this.context = context;
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    @Override
    public TaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaxViewHolder(LayoutInflater.from(context).inflate(R.layout.field_select, parent, false));
    }

    @Override
    public void onBindViewHolder(TaxViewHolder holder, int position) {
        PickListItem item = listItemList.get(position);
        holder.tvName.setText(item.getText());
        // Both images are set on every bind, so a reused row never keeps the previous item's mark.
        holder.ivCheck.setImageResource(item.isSelected() ? R.drawable.ic_radiobutton_checked : R.drawable.ic_radiobutton_unchecked_9);
        // A new listener replaces the old one at each bind. It reads getAdapterPosition at tap
        // time, which can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickInterface != null) {
                itemClickInterface.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listItemList.size();
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivCheck;

        protected TaxViewHolder(View itemView) {
            super(itemView);
            // Views are found with plain findViewById, so field_select must contain tvName and
            // ivCheck or later binds fail.
            tvName = itemView.findViewById(R.id.tvName);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}

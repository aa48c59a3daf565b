/*
 * Lists a record's phone fields. Each row shows a ColumnItem's display text as the title and its
 * shown value as the number, and a tapped row passes its position and value to the
 * IClickInfoDetail listener. The first row gets a red top-border background, and later rows get a
 * background picked from the cached theme setting.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.event.IClickInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

public class ListPhoneAdapter  extends RecyclerView.Adapter<ListPhoneAdapter.ListPhoneViewHolder>   {
    private String getTvPhone;
    private Context context;
    private List<ColumnItem> columnItems;
    private IClickInfoDetail iClickInfoDetail;
    public class ListPhoneViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        private TextView tvTitle;
        private RelativeLayout layoutItem;
        private  TextView tvPhone;
        public ListPhoneViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPhone = itemView.findViewById(R.id.tv_date);
            layoutItem = itemView.findViewById(R.id.layout_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The value is read from columnItems at the holder's current adapter position, so it
            // matches the row's current data. The listener must be set through setiClickInfoDetail
            // before any row is tapped.
            iClickInfoDetail.onLongClick(v,getAdapterPosition(),columnItems.get(getAdapterPosition()).getValueShow().toString());
        }
    }
    public ListPhoneAdapter(Context context, List<ColumnItem> columnItems) {
        this.context = context;
        this.columnItems = columnItems;
    }



    @Override
    public ListPhoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    public void onBindViewHolder(ListPhoneViewHolder holder, int position) {
        ColumnItem item = columnItems.get(position);
        holder.tvTitle.setText(item.getDisplayText());
        holder.tvPhone.setText(item.getValueShow().toString());
        int change = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        // Only position 0 gets the red top border; every other row's background comes from
        // hoverItem applied to the cached theme value, which is 0 when none is stored.
        if (position == 0) {
            holder.layoutItem.setBackgroundResource(R.drawable.style_border_top_red);
        } else {
            holder.layoutItem.setBackgroundResource(ThemeColorEvent.hoverItem(change));
        }
    }
    @Override
    public int getItemCount() {
        return columnItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position it was created for.
        return position;
    }
    public void setiClickInfoDetail(IClickInfoDetail iClickInfoDetail) {
        this.iClickInfoDetail = iClickInfoDetail;
    }
}

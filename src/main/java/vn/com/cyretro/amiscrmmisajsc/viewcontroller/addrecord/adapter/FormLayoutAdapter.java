/*
 * Shows form layouts from DataItem entries as item_filter rows, each with its layout name and a
 * check mark when selected. Taps on the lnFilterItem area go to an ItemClickInterface with the row
 * position. Selection state is only read here, so the caller must change the items and notify the
 * adapter for the marks to move.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;

public class FormLayoutAdapter extends RecyclerView.Adapter<FormLayoutAdapter.ViewHolder> {

    /**
     * Read directly on every bind and count, so edits by the caller show only after a notify call.
     */
    private List<DataItem> list;
    private ItemClickInterface itemClickInterface;

    public FormLayoutAdapter(List<DataItem> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Setting visibility in both branches resets recycled holders, so a check mark from an
        // earlier row never remains.
        if (list.get(i).isSelected()) {
            viewHolder.iv_check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_check.setVisibility(View.GONE);
        }
        viewHolder.textView.setText(list.get(i).getLayoutName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_item_filter)
        BaseBodyTextView textView;
        @BindView(R.id.layout_select)
        RelativeLayout layoutSelect;
        @BindView(R.id.ln_filter_item)
        RelativeLayout lnFilterItem;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only lnFilterItem is clickable through this listener, not the whole itemView.
            lnFilterItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null listener silently ignores taps. The position is taken at click time and can
            // be RecyclerView.NO_POSITION during a pending update.
            if (itemClickInterface != null)
                itemClickInterface.onClick(view, getAdapterPosition());
        }
    }

    /**
     * Can be set or replaced at any time, because each click reads the field afresh.
     */
    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }
}

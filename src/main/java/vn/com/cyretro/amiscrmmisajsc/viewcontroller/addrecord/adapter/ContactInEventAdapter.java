/*
 * Lists ContactInEvent entries as item_filter rows, each showing its module text, with a check
 * mark on selected ones. Taps on a row's lnFilterItem area are forwarded to an
 * IClickContactInEvent with the row position. The adapter never changes selection itself, so the
 * caller updates the items and notifies it.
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
import vn.com.cyretro.amiscrmmisajsc.event.IClickContactInEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.ContactInEvent;

public class ContactInEventAdapter extends RecyclerView.Adapter<ContactInEventAdapter.ViewHolder> {

    /**
     * Used as given and read on every bind, so changes to it appear only after a notify call.
     */
    private List<ContactInEvent> list;
    private IClickContactInEvent itemClickInterface;

    public ContactInEventAdapter(List<ContactInEvent> list) {
        this.list = list;
    }

    public void setItemClickInterface(IClickContactInEvent itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Both branches set visibility, so a recycled holder never carries a check mark over to an
        // unselected row. GONE also removes the mark's space.
        if (list.get(i).isSelected()) {
            viewHolder.iv_check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_check.setVisibility(View.GONE);
        }
        viewHolder.textView.setText(list.get(i).getModuleText());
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
            // Only lnFilterItem listens, so taps elsewhere in the row are not reported.
            lnFilterItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks are ignored. The position is read at click time and may
            // be RecyclerView.NO_POSITION during a pending update.
            if (itemClickInterface != null)
                itemClickInterface.clickContactInEvent(view, getAdapterPosition());
        }
    }
}

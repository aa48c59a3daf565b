/*
 * Binds call rows from a list of common items. The shared row binding in EventRelatedAdapter fills
 * the text from the call name and start fields, and this adapter adds the direction icon. Tap and
 * long-press listeners are installed once per view holder and read the row position when they
 * fire, handing the whole list to the listener.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemWorkTableCallEventBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeCallRelated;
import vn.com.cyretro.amiscrmmisajsc.event.OnLongClickRelate;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Call rows of a record: the call's name, start and contact, with an inbound / outbound icon.
 * Rows whose item is not shown in the related list stay collapsed (the list decides which, by the
 * show-all flag). A tap hands the row to the listener, a long press to the related list's
 * long-click handler.
 */
public class CallRelatedAdapter extends RecyclerView.Adapter<CallRelatedAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is stored as given, so its later changes show after a notify.
     */
    private List<ItemCommonObject> data;
    private EventRelatedAdapter.OnClickItemViewRelated onClickItemViewRelated;
    private OnLongClickRelate onLongClickRelate;
    private RelatedListItem relatedParent;

    public CallRelatedAdapter(List<ItemCommonObject> data, Context context, boolean isShowCall) {
        this.data = data;
        this.context = context;
    }

    public void setOnClickItemViewRelated(EventRelatedAdapter.OnClickItemViewRelated onClickItemViewRelated) {
        this.onClickItemViewRelated = onClickItemViewRelated;
    }

    /**
     * The parent item comes with the long-press listener because the long press reads its type
     * control.
     */
    public void setOnLongClickRelate(OnLongClickRelate onLongClickRelate, RelatedListItem relatedParent) {
        this.onLongClickRelate = onLongClickRelate;
        this.relatedParent = relatedParent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWorkTableCallEventBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemCommonObject item = data.get(position);
        // Field names are passed as strings and looked up in the item's data object by the shared
        // binder.
        EventRelatedAdapter.bindRow(context, holder.binding, item, EFieldName.CallName.name(), EFieldName.CallStart.name());
        int callTypeID = StringUtils.getIntValue(item.getDataObject(), EFieldName.CallTypeID.name());
        // Only a call type equal to TYPE_2 shows the inbound icon; any other value shows outbound.
        holder.binding.ivContact.setImageResource(callTypeID == TypeCallRelated.TYPE_2 ? R.drawable.ic_iccallinbound : R.drawable.ic_iccalloutbound);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when rows move.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorkTableCallEventBinding binding;

        ViewHolder(ItemWorkTableCallEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, not on each bind. The tapped position, the module name Call and
            // the full list go to the listener, which picks the row itself.
            itemView.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    if (onClickItemViewRelated != null) {
                        onClickItemViewRelated.onClickItemViewRelated(v, getAdapterPosition(), EModule.Call.name(), data);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            itemView.setOnLongClickListener(v -> {
                try {
                    if (onLongClickRelate != null) {
                        // Passes the parent's type control, so setOnLongClickRelate must have been
                        // called with a parent before a long press.
                        onLongClickRelate.onLongClick(v, getAdapterPosition(), data, EModule.Call.name(), relatedParent.getTypeControl());
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }
}

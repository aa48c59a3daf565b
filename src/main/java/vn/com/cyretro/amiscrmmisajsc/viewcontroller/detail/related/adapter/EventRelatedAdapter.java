/*
 * Turns a list of event records into rows through the static bindRow, which takes the name and
 * start field names as arguments. onBindViewHolder always passes the event fields, while a call
 * row can reuse bindRow with its own fields. Each ViewHolder fixes its click and long-press
 * listeners once, when it is created. Each listener reads the adapter's current fields when it
 * fires, so it gets the list and callbacks set at that moment. setOnLongClickRelate supplies both
 * the handler and the parent whose type control goes with each long press.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemWorkTableCallEventBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.OnLongClickRelate;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Event rows of a record: the event's name, start and contact. Rows whose item is not shown in
 * the related list stay collapsed. A tap hands the row to the listener, a long press to the
 * related list's long-click handler.
 */
public class EventRelatedAdapter extends RecyclerView.Adapter<EventRelatedAdapter.ViewHolder> {
    /**
     * Used to inflate rows and, inside bindRow, to format the start time.
     */
    private Context context;
    /**
     * May be null, which getItemCount treats as empty; listeners receive this whole list and index
     * it by adapter position.
     */
    private List<ItemCommonObject> eventsItems;
    private OnClickItemViewRelated onClickItemViewRelated;
    private OnLongClickRelate onLongClickRelate;
    private RelatedListItem relatedParent;

    public interface OnClickItemViewRelated {
        void onClickItemViewRelated(View v, int position, String module, List<ItemCommonObject> list);
    }

    public EventRelatedAdapter(Context context, List<ItemCommonObject> eventsItems) {
        this.context = context;
        this.eventsItems = eventsItems;
    }

    /**
     * Replaces the list by reference and redraws every row, with no diffing.
     */
    public void setEventsItems(List<ItemCommonObject> eventsItems) {
        this.eventsItems = eventsItems;
        notifyDataSetChanged();
    }

    public void setOnClickItemViewRelated(OnClickItemViewRelated onClickItemViewRelated) {
        this.onClickItemViewRelated = onClickItemViewRelated;
    }

    /**
     * The parent's getTypeControl is read again on every long press.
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
        // Passes the event-specific field names; the contact field is fixed inside bindRow.
        bindRow(context, holder.binding, eventsItems.get(position), EFieldName.EventName.name(), EFieldName.EventStart.name());
    }

    /**
     * Fills a call or event row from the record's name and start fields.
     */
    static void bindRow(Context context, ItemWorkTableCallEventBinding binding, ItemCommonObject item, String nameField, String startField) {
        try {
            // Holders are recycled, so a collapsed holder may later get a visible item; that is
            // why the branch below restores both visibility and layout params.
            if (!item.isShowInRelate()) {
                binding.getRoot().setVisibility(View.GONE);
                binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                return;
            }
            binding.getRoot().setVisibility(View.VISIBLE);
            // Restores full width and wrapped height, undoing the zero-size params set when this
            // holder last showed a hidden item.
            binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.tvName.setText(StringUtils.getStringValue(item.getDataObject(), nameField));
            String start = StringUtils.getStringValue(item.getDataObject(), startField);
            // Blanks the field when the check fails, so a recycled row does not keep the previous
            // item's time.
            binding.tvStartTime.setText(StringUtils.checkNullOrEmptyString(start) ? BodyRelatedAdapter.validateDateTimeNote(context, start) : "");
            String contact = StringUtils.getStringValue(item.getDataObject(), EFieldName.ContactIDText.name());
            binding.tvContact.setText(contact);
            // Uses the same check as the start time, so the contact line is shown exactly when a
            // start time with the same value would be formatted.
            binding.lnContact.setVisibility(StringUtils.checkNullOrEmptyString(contact) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // Any failure is only handled, which can leave the row partly filled from an earlier
            // bind.
            MISACommon.handleException(e);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return eventsItems == null ? 0 : eventsItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorkTableCallEventBinding binding;

        ViewHolder(ItemWorkTableCallEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // disableView runs before the listener, which gets the adapter position, the Event
            // module name and the whole list.
            itemView.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    if (onClickItemViewRelated != null) {
                        onClickItemViewRelated.onClickItemViewRelated(v, getAdapterPosition(), EModule.Event.name(), eventsItems);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            // Returns true on every path, so the long press is consumed even when no handler is
            // set or the handler throws.
            itemView.setOnLongClickListener(v -> {
                try {
                    if (onLongClickRelate != null) {
                        onLongClickRelate.onLongClick(v, getAdapterPosition(), eventsItems, EModule.Event.name(), relatedParent.getTypeControl());
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                return true;
            });
        }
    }
}

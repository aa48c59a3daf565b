/*
 * A RecyclerView adapter that lists filter fields. Each row shows a field's alias and either its
 * current filter value with a close icon, or the "all" string with an arrow when no value is set.
 * Tapping a row passes the field and its position to the listener from setItemBaseClickListener,
 * which has to be set before rows are tapped. The list is kept by reference and changed in place
 * when the close icon clears a value, so getFieldObjectList returns the edited objects.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ViewFilterBinding;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickDisplaySetting;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ValueFilterObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

public class DisplayFieldFilterAdapter extends RecyclerView.Adapter<DisplayFieldFilterAdapter.DisplayFieldHolderAdapter> {

    private Context context;
    /**
     * Shared with the caller: setList replaces the reference, and the close icon changes its items
     * in place.
     */
    private List<ItemFieldObject> fieldObjectList;
    private ItemClickDisplaySetting itemClickDisplaySetting;

    private int mColorCache;
    private String mTypeFragment;
    private boolean mIsReset = false;

    public DisplayFieldFilterAdapter(Context context, List<ItemFieldObject> objects, String mTypeFragment) {
        this.context = context;
        this.fieldObjectList = objects;
        this.mTypeFragment = mTypeFragment;
        mColorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
    }

    /**
     * Swaps the whole list and redraws every row; no per-item diff is done.
     */
    public void setList(List<ItemFieldObject> objects){
        fieldObjectList = objects;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DisplayFieldHolderAdapter holder,
                                 @SuppressLint("RecyclerView") final int position) {
        // Any exception while binding, such as a null filter object, is printed and swallowed, and
        // the row keeps whatever its recycled views last showed.
        try {
            holder.binding.tvName.setText(fieldObjectList.get(position).getAlias());
            holder.binding.tvValue.setVisibility(View.VISIBLE);
            // The click passes the position captured when this row was bound, together with the
            // field at that position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickDisplaySetting.onClickItem(fieldObjectList.get(position),position);
                }
            });
            // no filter value: show "all" with an arrow, otherwise show the value with a clear button
            if (MISACommon.isNullOrEmpty(fieldObjectList.get(position).getValueFilterObject().getValueDisplay())){
                holder.binding.ivArrow.setVisibility(View.VISIBLE);
                holder.binding.ivClose.setVisibility(View.GONE);
                holder.binding.tvValue.setText(holder.itemView.getContext().getString(R.string.all));
            } else {
                holder.binding.ivArrow.setVisibility(View.GONE);
                holder.binding.ivClose.setVisibility(View.VISIBLE);
                holder.binding.tvValue.setText(fieldObjectList.get(position).getValueFilterObject().getValueDisplay());
            }

            holder.binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing puts a new ValueFilterObject on the shared item, and
                    // notifyItemChanged rebinds this row so the arrow or close state follows the
                    // new value.
                    fieldObjectList.get(position).setValueFilterObject(new ValueFilterObject());
                    notifyItemChanged(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public DisplayFieldHolderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    public List<ItemFieldObject> getFieldObjectList() {
        return fieldObjectList;
    }

    @Override
    public int getItemCount() {
        // The row count is read from the current list, so setList must not be given null.
        return fieldObjectList.size();
    }

    public class DisplayFieldHolderAdapter extends RecyclerView.ViewHolder {

        private final ViewFilterBinding binding;

        public DisplayFieldHolderAdapter(@NonNull View itemView) {
            super(itemView);
            // ViewFilterBinding gives typed access to the ids in view_filter (tvName, tvValue,
            // ivArrow, ivClose), and onBindViewHolder uses them.
            binding = ViewFilterBinding.bind(itemView);
        }
    }

    public void resetDefault() {
        mIsReset = true;
    }

    /**
     * The listener is stored as given; until it is set, a row tap reaches a null listener.
     */
    public void setItemBaseClickListener(ItemClickDisplaySetting itemClickDisplaySetting) {
        this.itemClickDisplaySetting = itemClickDisplaySetting;
    }

}

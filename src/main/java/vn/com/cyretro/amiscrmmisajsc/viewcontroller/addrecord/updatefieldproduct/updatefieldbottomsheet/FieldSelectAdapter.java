/*
 * Shows a list of FieldSelect options in a RecyclerView, one row per option. Each row has a
 * radio-style icon that is checked when the option's isChoose is true. Tapping a row hands the
 * option and its position to the IClickItem listener; the adapter itself changes no choice state.
 * setList swaps the backing list without notifying the RecyclerView.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.updatefieldbottomsheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldSelect;

public class FieldSelectAdapter extends RecyclerView.Adapter<FieldSelectAdapter.DisplayFieldHolderAdapter> {
    /**
     * Set through setItemBaseClickListener. The row click handler calls it without a null check,
     * so it must be set before any row is tapped.
     */
    private IClickItem itemClickDisplaySetting;
    private Context context;
    private List<FieldSelect> listData;
    private boolean mIsReset = false;

    public interface IClickItem {
        void onClickItem(FieldSelect result, int lastPosition);
    }

    public void setItemBaseClickListener(IClickItem itemClick) {
        this.itemClickDisplaySetting = itemClick;
    }

    public FieldSelectAdapter(Context context, List<FieldSelect> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setList(List<FieldSelect> listData) {
        this.listData = listData;
    }

    public void resetDefault() {
        mIsReset = true;
    }

    @Override
    public int getItemCount() {
        // listData must be non-null; a null list from the constructor or from setList makes this
        // call throw.
        return listData.size();
    }

    @Override
    public void onBindViewHolder(DisplayFieldHolderAdapter holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception while binding is only printed, which can leave the row partly filled.
        try {
            holder.tvName.setText(listData.get(position).getText());
            if (listData.get(position).isChoose()) {
                holder.ivCheck.setImageResource(R.drawable.ic_radiobutton_checked);
            } else {
                holder.ivCheck.setImageResource(R.drawable.ic_radiobutton_unchecked_9);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, and the option is read from
                    // whatever list the adapter holds when the tap happens.
                    itemClickDisplaySetting.onClickItem(listData.get(position), position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DisplayFieldHolderAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.field_select, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    public class DisplayFieldHolderAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.ivCheck)
        AppCompatImageView ivCheck;

        public DisplayFieldHolderAdapter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the same list object the adapter displays, so changes made through it show on the
     * next bind.
     */
    public List<FieldSelect> getFieldObjectList() {
        return listData;
    }
}

/*
 * Shows a list of FieldChoose entries as rows, each with a name and a check icon, and lets the
 * user toggle each one. onCreateViewHolder inflates the field_select row. onBindViewHolder draws
 * the text and icon from the item's choose flag and installs a click listener. That listener flips
 * the flag in the shared list, redraws the icon and reports the item to the IClickDisplaySetting
 * listener. The adapter keeps the caller's list reference, so toggles change the caller's own
 * FieldChoose objects, and getFieldObjectList returns that same list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldChoose;

public class FieldSelectAdapter extends RecyclerView.Adapter<FieldSelectAdapter.DisplayFieldHolderAdapter> {
    private Context context;
    private List<FieldChoose> listData;
    private IClickDisplaySetting itemClickDisplaySetting;
    private boolean mIsReset = false;

    public FieldSelectAdapter(Context requireContext, List<FieldChoose> fieldObjectList) {
        this.context = requireContext;
        listData = fieldObjectList;
    }


    @NonNull
    @Override
    public DisplayFieldHolderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.field_select, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DisplayFieldHolderAdapter holder, @SuppressLint("RecyclerView") int position) {
        try {
            holder.tvName.setText(listData.get(position).getText());

            if (listData.get(position).isChoose()) {
                holder.ivCheck.setImageResource(R.drawable.ic_check_v2);
            } else {
                holder.ivCheck.setImageResource(R.drawable.ic_checkboxes_unchecked);
            }
            // The listener is replaced on every bind, so a recycled row always acts on the item
            // and position of its latest bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listData.get(position).setChoose(!listData.get(position).isChoose());
                    if (listData.get(position).isChoose()) {
                        holder.ivCheck.setImageResource(R.drawable.ic_check_v2);
                    } else {
                        holder.ivCheck.setImageResource(R.drawable.ic_checkboxes_unchecked);
                    }
                    // A listener must be set through setItemBaseClickListener before any tap. This
                    // code runs on click, outside the bind's try block, so a null listener throws
                    // here uncaught.
                    itemClickDisplaySetting.onClickItem(listData.get(position), position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<FieldChoose> getFieldObjectList() {
        return listData;
    }

    public void resetDefault() {
        mIsReset = true;
    }

    public void setItemBaseClickListener(IClickDisplaySetting itemClickDisplaySetting) {
        this.itemClickDisplaySetting = itemClickDisplaySetting;
    }

    /**
     * Only the reference is swapped. Rows redraw once the adapter is notified through
     * RecyclerView's notify methods.
     */
    public void setList(List<FieldChoose> listData) {
        this.listData = listData;
    }

    public interface IClickDisplaySetting {
        void onClickItem(FieldChoose fieldObject, int position);
    }

    public class DisplayFieldHolderAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        AppCompatTextView tvName;
        @BindView(R.id.ivCheck)
        AppCompatImageView ivCheck;

        public DisplayFieldHolderAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Binds each EnumNumber's label and a checked or unchecked radio icon from its isChoose flag. Taps
 * pass the item and its position to the IClickItem listener. The adapter never changes isChoose
 * itself; the listener's owner must update the flags and notify the adapter for the icons to move.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumNumber;

/**
 * Radio-style list of EnumNumber values (the Number filter operators) whose icon follows each item's
 * isChoose flag, like FieldSelectEnumDateAdapter.
 */
public class FieldSelectEnumNumberAdapter extends RecyclerView.Adapter<FieldSelectEnumNumberAdapter.DisplayFieldHolderAdapter> {
    private Context context;
    private List< EnumNumber > listData;
    /**
     * Must be set through setItemBaseClickListener before any row is tapped; the click handler
     * calls it without a null check.
     */
    private IClickItem itemClickDisplaySetting;


    /**
     * Keeps the caller's list by reference, so changes to its flags show on the next rebind.
     */
    public FieldSelectEnumNumberAdapter(Context context, List< EnumNumber > listData) {

        this.context = context;
        this.listData = listData;

    }


    @Override
    public void onBindViewHolder(@NonNull final DisplayFieldHolderAdapter holderAdapter,  @SuppressLint("RecyclerView") final int position) {
        try {

            // getValue supplies the text shown for the operator.
            holderAdapter.tvName.setText( listData.get(position).getValue() );
            // The icon only mirrors the flag, so several items can appear checked if several flags
            // are true.
            if (listData.get(position).isChoose()) {
                holderAdapter.ivCheck.setImageResource(R.drawable.ic_radiobutton_checked);
            } else {
                holderAdapter.ivCheck.setImageResource(R.drawable.ic_radiobutton_unchecked_9);
            }

            holderAdapter.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the listener the item at the bound position, with that position, to
                    // update the selection.
                    itemClickDisplaySetting.onClickItem(listData.get(position), position);
                }
            });

        } catch (Exception e) {
            // A bind failure is only logged, which leaves the row with whatever the recycled view
            // showed before.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public DisplayFieldHolderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.field_select, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    @Override
    public int getItemCount() {
        // listData must not be null; an empty list shows no rows.
        return  listData.size();
    }

    public class DisplayFieldHolderAdapter extends RecyclerView.ViewHolder {
        AppCompatTextView tvName;
        AppCompatImageView ivCheck;


        public DisplayFieldHolderAdapter(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }

    public interface IClickItem {
        void onClickItem( EnumNumber object, int position);
        void onReset();
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setItemBaseClickListener(IClickItem listener) {
        itemClickDisplaySetting = listener;
    }
}

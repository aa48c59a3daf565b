/*
 * Shows EnumDate choices as radio-button rows, each with its display value and a checked or
 * unchecked icon taken from the item's isChoose flag. A tap only forwards the item and its
 * position to the IClickItem listener, so changing the selection and redrawing the rows are up to
 * that listener. setItemBaseClickListener must be called before any row is tapped.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumDate;

public class FieldSelectEnumDateAdapter extends RecyclerView.Adapter<FieldSelectEnumDateAdapter.DisplayFieldHolderAdapter> {
    private Context context;
    private List< EnumDate > listData;
    private IClickItem itemClickDisplaySetting;
    private boolean mIsReset = false;


    public FieldSelectEnumDateAdapter(Context context, List< EnumDate > listData) {

        this.context = context;
        this.listData = listData;

    }


    @Override
    public void onBindViewHolder(@NonNull final DisplayFieldHolderAdapter holderAdapter,  @SuppressLint("RecyclerView") final int position) {
        try {

            holderAdapter.tvName.setText( listData.get(position).getValue() );
            if (listData.get(position).isChoose()) {
                holderAdapter.ivCheck.setImageResource(R.drawable.ic_radiobutton_checked);
            } else {
                holderAdapter.ivCheck.setImageResource(R.drawable.ic_radiobutton_unchecked_9);
            }



            holderAdapter.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so it matches the item only
                    // until the list changes and the row is bound again.
                    itemClickDisplaySetting.onClickItem(listData.get(position), position);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public DisplayFieldHolderAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.field_select, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    public List< EnumDate > getFieldObjectList() {
        return listData;
    }

    @Override
    public int getItemCount() {
        return  listData.size();
    }

    public void resetDefault( ) {
        mIsReset = true;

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

    public interface IClickItem {
        void onClickItem( EnumDate object, int position);
        void onReset();
    }

    public void setItemBaseClickListener(IClickItem listener) {
        itemClickDisplaySetting = listener;
    }

    /**
     * Replaces the backing list without notifying; rows update only when the caller refreshes the
     * adapter.
     */
    public void setList( List< EnumDate > list) {
        this.listData = list;
    }



}

/*
 * Shows a list of DataTmsSelect entries as radio-button rows. Each row shows the item's value with
 * a checked or unchecked icon chosen by isChoose, and a tap passes the item and its position to
 * the IClickItem listener. Nothing here changes isChoose, so the icon changes only if the caller
 * updates the item and the row is bound again. setList swaps the list without any notify call, so
 * callers must refresh the RecyclerView themselves.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.synchronizedtms.adapter;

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
import vn.com.cyretro.amiscrmmisajsc.model.DataTmsSelect;

public class TmsAdapter extends RecyclerView.Adapter<TmsAdapter.DisplayFieldHolderAdapter> {
    /**
     * Shared by reference with the caller; getFieldObjectList returns this same list, so changes
     * to the items show up on the next bind.
     */
    private List<DataTmsSelect> listData;
    /**
     * Null until setItemBaseClickListener is called.
     */
    private IClickItem itemClickDisplaySetting;
    private Context context;
    private boolean mIsReset = false;

    /**
     * khởi tạo
     *
     * @param context  context
     * @param listData listData
     */

    public TmsAdapter(Context context, List<DataTmsSelect> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public void onBindViewHolder(DisplayFieldHolderAdapter holder, @SuppressLint("RecyclerView") final int position) {
        // Any exception during binding is printed, and the row keeps whatever was set before the
        // failure.
        try {

            holder.tvName.setText(listData.get(position).getValue());
            if (listData.get(position).isChoose()) {
                holder.ivCheck.setImageResource(R.drawable.ic_radiobutton_checked);

            } else {
                holder.ivCheck.setImageResource(R.drawable.ic_radiobutton_unchecked_9);

            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position the row had when it was bound; the value is refreshed
                    // only when the row is bound again.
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
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.select_tms, parent, false);
        return new DisplayFieldHolderAdapter(view);
    }

    public List<DataTmsSelect> getFieldObjectList() {
        return listData;
    }

    @Override
    public int getItemCount() {
        // listData must be non-null; an empty list shows no rows.
        return listData.size();
    }

    public void resetDefault() {
        mIsReset = true;
    }

    /**
     * hàm trả về interface
     *
     * @param itemClickDisplaySetting itemClickDisplaySetting
     */
    public void setItemBaseClickListener(IClickItem itemClickDisplaySetting) {
        this.itemClickDisplaySetting = itemClickDisplaySetting;
    }

    public interface IClickItem {
        void onClickItem(DataTmsSelect item, int position);
    }

    public void setList(List<DataTmsSelect> listData) {
        this.listData = listData;
    }

    public class DisplayFieldHolderAdapter extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        AppCompatTextView tvName;

        @BindView(R.id.ivCheck)
        AppCompatImageView ivCheck;

        /**
         * khởi tạo
         *
         * @param itemView itemView
         */
        public DisplayFieldHolderAdapter(@NonNull View itemView) {
            super(itemView);
            // Fills tvName and ivCheck through TmsAdapter$DisplayFieldHolderAdapter_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}

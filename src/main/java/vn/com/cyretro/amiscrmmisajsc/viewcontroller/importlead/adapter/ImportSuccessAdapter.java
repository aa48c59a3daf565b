/*
 * Lists the records returned by a successful import, one row per JsonObject, inflated from
 * item_import_success. Each row's text comes from the tv_import_success string, filled with a
 * 1-based index and the record's FullName field. Taps on the inner layoutSelect view are passed to
 * an optional ItemClickInterface along with the row position.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class ImportSuccessAdapter extends RecyclerView.Adapter<ImportSuccessAdapter.ViewHolder> {

    private Context context;
    private ItemClickInterface itemClickInterface;
    /**
     * The caller's list is held directly, so getItemCount and binding always read its current
     * contents.
     */
    private List<JsonObject> list;

    public ImportSuccessAdapter(Context context, ItemClickInterface itemClickInterface, List<JsonObject> list) {
        this.context = context;
        this.itemClickInterface = itemClickInterface;
        this.list = list;
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.layout_select)
        LinearLayout layoutSelect;
        @BindView(R.id.tv_name)
        BaseBodyTextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the inner layout gets the listener, so taps outside it on the row do nothing.
            layoutSelect.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The null check lets the adapter be built without a listener and have one supplied
            // later through setItemClickInterface.
            if (itemClickInterface != null) {
                itemClickInterface.onClick(view, getAdapterPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The index shown is position + 1, so the first row (position 0) shows "1", next to the
        // value read from the record's FullName key.
        holder.tvName.setText(context.getString(R.string.tv_import_success, String.valueOf(position + 1), StringUtils.getStringValue(list.get(position), EFieldName.FullName.name())));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while the stored context is used only for the
        // string resource.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_import_success, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

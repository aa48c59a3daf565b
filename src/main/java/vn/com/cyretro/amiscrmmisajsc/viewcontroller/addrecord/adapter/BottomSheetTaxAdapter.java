package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;

/**
 * Holds PickListItem entries. The list must not be null, since getItemCount reads its size
 * directly.
 */
public class BottomSheetTaxAdapter extends RecyclerView.Adapter<BottomSheetTaxAdapter.TaxViewHolder> {

    private List<PickListItem>listItemList;
    private Context context;

    public BottomSheetTaxAdapter(List<PickListItem> listItemList, Context context) {
        this.listItemList = listItemList;
        this.context = context;
    }

    @Override
    public TaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(TaxViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return listItemList.size();
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder {

        protected TaxViewHolder() {
            super(null);
        }
    }
}

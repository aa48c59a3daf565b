/*
 * Shows stock names, each with a selected mark, and hands the tapped StockEntity to an
 * ItemListener. BaseListAdapter supplies mData, mInflater and getItem. Each bind writes the row's
 * position into the root view's tag, and the click handler reads that tag back to fetch the item.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;

public class ListStockAdapter extends BaseListAdapter<StockEntity, ListStockAdapter.ViewHolder> {
    private ItemListener itemListener;
    public ListStockAdapter(Context context,ItemListener itemListener) {
        super(context);
        this.itemListener =itemListener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_list_stock, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private View contentView;
        public TextView tvStockName;
        public ImageView ivSelected;

        public ViewHolder(View contentView) {
            super(contentView);
            this.contentView = contentView;
            tvStockName = (TextView) contentView.findViewById(R.id.tvStockName);
            ivSelected = (ImageView) contentView.findViewById(R.id.ivSelected);
            // Field initializers run before the constructor body, so itemClickListener is already
            // assigned here even though it is declared below.
            this.contentView.setOnClickListener(itemClickListener);
        }

        private View.OnClickListener itemClickListener = view -> {
            try {
                MISACommon.disableView(view);
                if (itemListener != null) {
                    // The cast assumes bind has tagged this view. An untagged view fails while
                    // unboxing, and that failure goes to MISACommon.handleException.
                    itemListener.onClickItem(getItem((int) view.getTag()));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        };

        public void bind(StockEntity item, int position) {
            try {
                tvStockName.setText(MISACommon.getStringData(item.getStockName()));
                ivSelected.setVisibility(item.isSelected()?View.VISIBLE:View.GONE);
                // The tag keeps the position from the latest bind, and the click handler uses it
                // as the item index.
                this.contentView.setTag(position);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public interface ItemListener {
        void onClickItem(StockEntity item);
    }
}

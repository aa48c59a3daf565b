package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingStockEntity;

/**
 * Products counted at a visit, nested in a RoutingStockAdapter row. A tap opens the product and
 * the remove icon deletes it, both through the outer adapter's Listener.
 */
public class RoutingStockProductAdapter extends BaseListAdapter<RoutingStockEntity, RoutingStockProductAdapter.ViewHolder> {
    private RoutingStockAdapter.Listener listener;

    public RoutingStockProductAdapter(Context context, RoutingStockAdapter.Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_routing_stock_product, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvQuantity;
        private ImageView ivRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);
            ivRemove = itemView.findViewById(R.id.ivRemove);
        }

        public void bind(RoutingStockEntity item) {
            try {
                tvName.setText(MISACommon.getStringData(item.getProductIDText()));
                // Amount and unit, e.g. "12 Thùng"; no unit shows the amount alone.
                tvQuantity.setText((ContextCommon.formatMoneyNumber(Double.valueOf(item.getStockAmount())) + " " + MISACommon.getStringData(item.getUnitIDText())).trim());
                itemView.setOnClickListener(v -> {
                    MISACommon.disableView(v);
                    listener.clickProduct(item);
                });
                ivRemove.setOnClickListener(v -> {
                    MISACommon.disableView(v);
                    listener.clickRemoveProduct(item);
                });
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }
}

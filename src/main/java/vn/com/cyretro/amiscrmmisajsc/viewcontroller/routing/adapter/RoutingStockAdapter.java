/*
 * Shows stock entry as a RecyclerView of sections, each an item_routing_stock row bound to a
 * RoutingStockListEntity. A product section lists its RoutingStockEntity items through a nested
 * RoutingStockProductAdapter and shows add-product and barcode buttons. Any other section shows
 * the summed stock amount. ButterKnife.bind fills the @BindView fields through
 * RoutingStockAdapter$ViewHolder_ViewBinding, and one Listener serves the buttons here and is also
 * passed to each nested product adapter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingStockEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingStockListEntity;

public class RoutingStockAdapter extends BaseListAdapter<RoutingStockListEntity, RoutingStockAdapter.ViewHolder> {
    /**
     * Receives the add-product and barcode clicks here, and is handed to every nested
     * RoutingStockProductAdapter.
     */
    private Listener listener;


    public RoutingStockAdapter(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        try {
            // Only one row is shown while the first group has no items
            if (getData().get(0).getListData().isEmpty()) {
                return 1;
            } else {
                return super.getItemCount();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return super.getItemCount();

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_routing_stock, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }


    public interface Listener {
        void clickProduct(RoutingStockEntity product);

        void clickRemoveProduct(RoutingStockEntity product);

        void clickAddProduct();

        void clickBarcode();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View contentView;
        @BindView(R.id.tv_header_object)
        public TextView tvHeader;
        @BindView(R.id.rcv_body)
        public RecyclerView rcv_body;
        @BindView(R.id.rl_add_product)
        public RelativeLayout rlAddProduct;
        @BindView(R.id.ivBarCode)
        public ImageView ivBarCode;

        @BindView(R.id.ln_content)
        public LinearLayout lnContent;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_price)
        public TextView tvValue;

        private RoutingStockProductAdapter productAdapter;


        public ViewHolder(View itemView) {
            super(itemView);
            try {
                this.contentView = itemView;
                // Must run before any view is touched, because it fills the annotated fields that
                // the lines below dereference.
                ButterKnife.bind(this, itemView);
                // Set once here, since bind never changes tvName.
                tvName.setText(context.getString(R.string.routing_total_stock));
                rcv_body.setLayoutManager(new LinearLayoutManager(context));
                // Each row gets its own nested adapter, started with an empty list so it can be
                // attached before any data arrives; bind later swaps in the section's list.
                productAdapter = new RoutingStockProductAdapter(context, listener);
                productAdapter.setData(new ArrayList<>());
                rcv_body.setAdapter(productAdapter);

                // Both buttons share one listener, which tells them apart by view id; the row
                // itself gets no click listener.
                rlAddProduct.setOnClickListener(this.itemClickListener);
                ivBarCode.setOnClickListener(this.itemClickListener);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public void bind(RoutingStockListEntity itemData, int position) {
            try {

                this.contentView.setTag(itemData);
                if (itemData.isListProduct()) {
                    tvHeader.setText(context.getString(R.string.info_product_header));
                    rlAddProduct.setVisibility(View.VISIBLE);
                    lnContent.setVisibility(View.GONE);
                    productAdapter.setData(itemData.getListData());
                    // Makes the nested list redraw with the new section's data, which also covers
                    // a recycled row that moves to another section.
                    productAdapter.notifyDataSetChanged();
                } else {
                    tvHeader.setText(context.getString(R.string.total_money_header));
                    rlAddProduct.setVisibility(View.GONE);
                    lnContent.setVisibility(View.VISIBLE);
                    // A null or empty list shows "0" without going through number formatting.
                    if (itemData.getListData() == null || itemData.getListData().isEmpty()) {
                        tvValue.setText("0");
                    } else {
                        // Example: stock amounts 2, 3 and 5 sum to 10, which is shown as
                        // ContextCommon.formatMoneyNumber(10.0).
                        int total = 0;
                        for (RoutingStockEntity item : itemData.getListData()) {
                            total += item.getStockAmount();
                        }
                        tvValue.setText(ContextCommon.formatMoneyNumber(Double.valueOf(total)));
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    // Any id other than ivBarCode or rl_add_product falls through without calling
                    // the listener.
                    switch (v.getId()) {
                        case R.id.ivBarCode:
                            listener.clickBarcode();
                            break;
                        case R.id.rl_add_product:
                            listener.clickAddProduct();
                            break;
                    }

                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        };
    }


}

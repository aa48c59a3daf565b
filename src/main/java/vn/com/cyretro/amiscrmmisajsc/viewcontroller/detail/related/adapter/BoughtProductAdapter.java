/*
 * Shows the items of a bought-products list as rows, one per ProductItem, built on
 * BaseListAdapter, which supplies mInflater, mData and context. onCreateViewHolder inflates
 * item_bought_product, and onBindViewHolder passes the item at that position to the holder's bind.
 * bind formats the name, quantity, price, discount, tax and total, then stores the item as the
 * row's tag. A tap reads that tag back and hands the item to the ItemListener given to the
 * constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

import static vn.com.cyretro.amiscrmmisajsc.common.MISACommon.disableView;
import static vn.com.cyretro.amiscrmmisajsc.common.MISACommon.getFormatNumberConfigByTypeControl;
import static vn.com.cyretro.amiscrmmisajsc.common.MISACommon.getStringData;
import static vn.com.cyretro.amiscrmmisajsc.common.MISACommon.handleException;
import static vn.com.cyretro.amiscrmmisajsc.common.MISACommon.isNullOrEmpty;

public class BoughtProductAdapter extends BaseListAdapter<ProductItem, BoughtProductAdapter.ViewHolder> {
    /**
     * May be null; taps are then ignored.
     */
    private ItemListener listener;

    public interface ItemListener {
        void onClickItem(ProductItem item);
    }

    public BoughtProductAdapter(Context context, ItemListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * No filtering is offered: getFilter returns null.
     */
    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public BoughtProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BoughtProductAdapter.ViewHolder(mInflater.inflate(R.layout.item_bought_product, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public BaseToolBarTextView tvProductCodeAndName, tvTotal;
        public BaseSubHeaderTextView tvPrice, tvDiscount, tvTax;
        private View contentView;

        /**
         * Views are looked up by id once per holder; the click listener is attached here, while
         * the item it reports comes from the tag that bind sets.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            try {
                tvProductCodeAndName = itemView.findViewById(R.id.tvProductCodeAndName);
                tvPrice = itemView.findViewById(R.id.tvPrice);
                tvDiscount = itemView.findViewById(R.id.tvDiscount);
                tvTax = itemView.findViewById(R.id.tvTax);
                tvTotal = itemView.findViewById(R.id.tvTotal);
                contentView = itemView;
                contentView.setOnClickListener(itemClickListener);
            } catch (Exception e) {
                handleException(e);
            }
        }

        /**
         * This initializer runs after super(itemView) and before the rest of the constructor body,
         * so the listener already exists when the constructor attaches it. It reads the item from
         * the view tag rather than from a position, so it matches this row's last bind, and
         * disableView is called on the tapped view before the listener runs.
         */
        private View.OnClickListener itemClickListener = v -> {
            try {
                disableView(v);
                ProductItem item = (ProductItem) (v.getTag());
                if (listener != null) {
                    listener.onClickItem(item);
                }
            } catch (Exception ex) {
                handleException(ex);
            }
        };

        /**
         * Each text comes from a resource format string; getStringData is applied to the product
         * code and name before they are formatted.
         */
        public void bind(ProductItem item, int position) {
            try {
                tvProductCodeAndName.setText(String.format(context.getString(R.string.bought_product_code_and_name), getStringData(item.getProductCode()), getStringData(item.getProductIdText())));
                // Builds the quantity part: the quantity formatted with the configured number of
                // decimals, then a space and the unit text when it is not empty, e.g. quantity 5
                // with unit Box gives the formatted 5 followed by " Box".
                StringBuilder quantityAndUnitStringBuilder = new StringBuilder();
                // Quantity control (type 12) falls back to 2 decimals when no config is set
                int formatNumber = getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2;
                quantityAndUnitStringBuilder.append(ContextCommon.formatMoneyNumber(item.getProductQuantity(), formatNumber));
                if (!isNullOrEmpty(item.getUnitIDText())) {
                    quantityAndUnitStringBuilder.append(" ");
                    quantityAndUnitStringBuilder.append(item.getUnitIDText());
                }
                // The price line combines the quantity text, the unit price and getToCurrency,
                // with both amounts formatted by the one-argument formatMoneyNumber.
                tvPrice.setText(String.format(context.getString(R.string.bought_product_price), quantityAndUnitStringBuilder.toString(), ContextCommon.formatMoneyNumber(item.getPrice()), ContextCommon.formatMoneyNumber(item.getToCurrency())));

                // The discount and tax lines appear only when their value is not exactly 0.0; the
                // GONE branch is needed because a recycled row may still show a previous item's
                // line.
                if (item.getDiscount() != 0.0) {
                    tvDiscount.setText(String.format(context.getString(R.string.bought_product_discount), ContextCommon.formatMoneyNumber(item.getDiscount())));
                    tvDiscount.setVisibility(View.VISIBLE);
                } else {
                    tvDiscount.setVisibility(View.GONE);
                }
                if (item.getTax() != 0.0) {
                    tvTax.setText(String.format(context.getString(R.string.bought_product_tax), ContextCommon.formatMoneyNumber(item.getTax())));
                    tvTax.setVisibility(View.VISIBLE);
                } else {
                    tvTax.setVisibility(View.GONE);
                }

                tvTotal.setText(ContextCommon.formatMoneyNumber(item.getTotal()));
                // The tag is set last, after all texts, so a tap on this row reports the item just
                // bound.
                contentView.setTag(item);
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BoughtProductAdapter.ViewHolder holder, int position) {
        // Binding is left to the holder, with the item at this position in mData.
        holder.bind(mData.get(position), position);
    }
}

/*
 * Binds ProductInStockEntity items into item_product_in_stock rows that show a stock name and a
 * quantity line. With no unit set, the raw stock and outstanding amounts are shown. Once
 * setmUsageUnitEntity supplies a unit, every value is converted by that unit's rate and the whole
 * list is rebound. Like the other adapters, the quantity text picks one of two formats from the
 * PreSettingManager flag. Rows here register no click listeners.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductInStockEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;

public class ProductInStockAdapter extends BaseListAdapter<ProductInStockEntity, ProductInStockAdapter.ViewHolder> {

    /**
     * Null means quantities are shown in their stored unit, without conversion.
     */
    private UsageUnitEntity mUsageUnitEntity;

    public void setmUsageUnitEntity(UsageUnitEntity usageUnitEntity) {
        this.mUsageUnitEntity = usageUnitEntity;
        // Rebinds every visible row so each one recomputes its quantities with the new unit.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_product_in_stock, parent, false));
    }

    public ProductInStockAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View contentView;

        public CommonTextView tvName;
        public CommonTextView tvQuantity;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                contentView = itemView;
                tvName = itemView.findViewById(R.id.tvName);
                tvQuantity = itemView.findViewById(R.id.tvQuantity);

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }


        public void bind(ProductInStockEntity productItem, int position) {
            try {
                tvName.setText(MISACommon.getStringData(productItem.getStockName()));

                // Both values start at 0, so a failed conversion leaves stockSummary at 0 and the
                // row shows the empty message.
                double summary = 0;
                double stockSummary = 0;
                if (mUsageUnitEntity == null) {
                    // For example, stock 20, quantity 10 and shipped 4 give outstanding 6 and
                    // summary 14. In this branch the summary is used exactly as computed.
                    double shippingSummary = (productItem.getQuantitySummary() - productItem.getShippingAmountSummary());
                    summary = productItem.getStockQuantitySummary() - shippingSummary;
                    stockSummary = productItem.getStockQuantitySummary();
                } else {
                    try {
                        // conversion operator 2 multiplies by the rate, any other divides
                        if (mUsageUnitEntity.getConversionOperatorID() != 2) {
                            // With operator 1 and rate 12: stock 24 becomes 2, outstanding 18 - 6
                            // = 12 becomes 1, and the summary is 1.
                            stockSummary = KidCal.div(productItem.getStockQuantitySummary(), mUsageUnitEntity.getConversionRate()).get();
                            double shippingSummary = KidCal.div((KidCal.subtract(productItem.getQuantitySummary(), productItem.getShippingAmountSummary()).get()), mUsageUnitEntity.getConversionRate()).get();
                            summary = KidCal.subtract(stockSummary,shippingSummary).get();
                        } else {
                            // With operator 2 and rate 12: stock 24 becomes 288, outstanding 12
                            // becomes 144, and the summary is 144.
                            stockSummary = KidCal.mul(productItem.getStockQuantitySummary() , mUsageUnitEntity.getConversionRate()).get();
                            double shippingSummary = KidCal.mul((KidCal.subtract(productItem.getQuantitySummary(), productItem.getShippingAmountSummary()).get()) , mUsageUnitEntity.getConversionRate()).get();
                            summary = KidCal.subtract(stockSummary,shippingSummary).get();
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                // The condition uses the converted stockSummary, not the entity's raw value, so
                // the unit change decides whether the row counts as empty.
                if (stockSummary > 0) {
                    if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), false)) {
                        // A negative summary is shown as 0.
                        tvQuantity.setText(Html.fromHtml(String.format(context.getString(R.string.product_search_quantity), ContextCommon.formatMoneyNumber(summary < 0 ? 0 : summary), ContextCommon.formatMoneyNumber(stockSummary))));
                    } else {
                        // Uses stock_quantity_summary, where the batch and search adapters use
                        // product_search_stock.
                        tvQuantity.setText(Html.fromHtml(String.format(context.getString(R.string.stock_quantity_summary), ContextCommon.formatMoneyNumber(stockSummary))));
                    }
                    tvQuantity.setTextColor(ContextCommon.getColor(context, R.color.secondary));
                } else {
                    tvQuantity.setText(context.getString(R.string.product_search_quantity_empty));
                    tvQuantity.setTextColor(ContextCommon.getColor(context, R.color.colorThemeRed));
                }
                // Set at the end of bind, so an earlier exception leaves these tags holding the
                // holder's previous position.
                contentView.setTag(position);
                tvQuantity.setTag(position);

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}

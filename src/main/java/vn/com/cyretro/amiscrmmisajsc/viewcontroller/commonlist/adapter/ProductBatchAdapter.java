/*
 * Binds a list of ProductBatchEntity items into item_product_batch rows. Each row shows the stock
 * name, an optional batch number, an optional expiry date, a quantity line and a price line. bind
 * stores the row position as the tag of the row view, and a click reads that tag back through
 * getItem to pass the entity to ItemListener. The quantity text uses one of two formats, chosen by
 * a flag in PreSettingManager. setShowPrice only stores a flag that bind reads, so it changes only
 * rows bound after the call.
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
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductBatchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

public class ProductBatchAdapter extends BaseListAdapter<ProductBatchEntity, ProductBatchAdapter.ViewHolder> {

    /**
     * May be null, and then a row click only runs MISACommon.disableView.
     */
    private ItemListener itemListener;
    /**
     * Read in bind. setShowPrice does not call notify itself, so rows already on screen keep their
     * old price visibility until they are rebound.
     */
    private boolean isShowPrice;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed along so bind can store it as the row tag that the click listener
        // resolves later.
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_product_batch, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public interface ItemListener {
        void onClickItem(ProductBatchEntity data);
    }

    public ProductBatchAdapter(Context context, ItemListener listener) {
        super(context);
        this.itemListener = listener;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View contentView;

        public CommonTextView tvStockName;
        public CommonTextView tvBatchCode;
        public CommonTextView tvExpiredDate;
        public CommonTextView tvQuantity;
        public CommonTextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                contentView = itemView;
                tvStockName = itemView.findViewById(R.id.tvStockName);
                tvBatchCode = itemView.findViewById(R.id.tvBatchCode);
                tvExpiredDate = itemView.findViewById(R.id.tvExpiredDate);
                tvQuantity = itemView.findViewById(R.id.tvQuantity);
                tvPrice = itemView.findViewById(R.id.tvPrice);

                // One listener is created per holder. The item it reports comes from the tag that
                // bind sets, so a recycled holder reports the entity it currently shows.
                contentView.setOnClickListener(itemClickListener);
            } catch (Exception e) {
                // A failed lookup is only reported here and the holder is still returned. Any
                // later use of a null field throws inside bind, and bind catches it.
                MISACommon.handleException(e);
            }
        }

        /**
         * Instance initializers run right after super(), so this field is already assigned when
         * the constructor body registers it.
         */
        private View.OnClickListener itemClickListener = v -> {
            try {
                MISACommon.disableView(v);
                if (itemListener != null) {
                    // The tag is the Integer position written in bind.
                    itemListener.onClickItem(getItem((Integer) v.getTag()));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        };

        /**
         * lấy mã sản phẩm
         */
        private String getProductCode(ProductSearchEntity productItem) {
            // Builds text such as "SP01 • <formatted unit price>đ/Box". If something throws, the
            // code returns whatever was appended up to that point.
            StringBuilder productCode = new StringBuilder();
            try {
                productCode.append(productItem.getProductCode()).append(" • ").append(ContextCommon.formatMoneyNumber(productItem.getUnitPrice())).append("đ");
                // The "/unit" part is left out when the unit text is null or empty.
                if (!MISACommon.isNullOrEmpty(productItem.getUsageUnitIDText())) {
                    productCode.append("/").append(productItem.getUsageUnitIDText());
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            return productCode.toString();
        }

        private void highlightTextSearch(CommonTextView tvText, String content) {
        }

        public void bind(ProductBatchEntity productItem, int position) {
            try {
                // Set before any step that can throw, so a click still resolves to this row's
                // position even if a later step fails.
                contentView.setTag(position);
                tvPrice.setVisibility(isShowPrice ? View.VISIBLE : View.GONE);
                tvStockName.setText(MISACommon.getStringData(productItem.getStockIDText()));
                // Visibility is set on both branches because a recycled holder may still show the
                // batch row from its previous item.
                if (!MISACommon.isNullOrEmpty(productItem.getBatchNumber())) {
                    tvBatchCode.setText(MISACommon.getStringData(productItem.getBatchNumber()));
                    tvBatchCode.setVisibility(View.VISIBLE);
                } else {
                    tvBatchCode.setVisibility(View.GONE);
                }

                // This is the outstanding amount, ordered quantity minus shipped amount. For
                // example, quantity 10 and shipped 4 give 6, and with stock 20 the summary is 14.
                double shippingSummary = (productItem.getQuantitySummary() - productItem.getShippingAmountSummary());
                double summary = productItem.getStockQuantitySummary() - shippingSummary;
                // If nothing is outstanding (for example quantity 4, shipped 4, so 0), the summary
                // falls back to the full stock quantity of 20.
                summary = shippingSummary > 0 ? summary : productItem.getStockQuantitySummary();
                CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
                tvQuantity.setVisibility(View.VISIBLE);
                // A stock of zero or less always shows the empty message in the theme red,
                // whatever the flag says.
                if (productItem.getStockQuantitySummary() > 0) {
                    if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), false)) {
                        // A negative summary is shown as 0. For example, stock 5 with 8
                        // outstanding gives -3, which is displayed as 0.
                        tvQuantity.setText(Html.fromHtml(String.format(context.getString(R.string.product_search_quantity), ContextCommon.formatMoneyNumber(summary < 0 ? 0 : summary), ContextCommon.formatMoneyNumber(productItem.getStockQuantitySummary()))));
                    } else {
                        tvQuantity.setText(Html.fromHtml(String.format(context.getString(R.string.product_search_stock), ContextCommon.formatMoneyNumber(productItem.getStockQuantitySummary()))));
                    }
                    tvQuantity.setTextColor(ContextCommon.getColor(context, R.color.secondary));
                } else {
                    tvQuantity.setText(context.getString(R.string.product_search_quantity_empty));
                    tvQuantity.setTextColor(ContextCommon.getColor(context, R.color.colorThemeRed));
                }

                // Set even when tvPrice is GONE, so setShowPrice(true) followed by a rebind shows
                // it.
                tvPrice.setText(ContextCommon.formatMoneyNumber(productItem.getExistAmount()) + "đ");
                if (!MISACommon.isNullOrEmpty(productItem.getExpiryDate())) {
                    // The expiry string is parsed with DateTimeUtils.getDateFromString and
                    // reformatted as dd/MM/yyyy. If parsing throws, bind jumps to the catch block,
                    // but the tag was already set at the start.
                    tvExpiredDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(productItem.getExpiryDate()).toDate(), "dd/MM/yyyy"));
                    tvExpiredDate.setVisibility(View.VISIBLE);
                } else {
                    tvExpiredDate.setVisibility(View.GONE);
                }

                contentView.setTag(position);
            } catch (Exception e) {
                // Any exception ends bind early, and views not yet updated keep the values from
                // the holder's previous item.
                MISACommon.handleException(e);
            }
        }
    }
}

/*
 * Binds ProductSearchEntity search results into item_product_search rows. The current search key
 * is bolded wherever it is found in the product name and in a composed line of code, price and
 * unit. When isSearchInStock is set, the quantity line is shown in a color picked from the cached
 * theme setting, otherwise it is hidden. bind tags both the row and the quantity view with the
 * position. Clicks on them resolve that tag through getItem and go to onClickItem or
 * onClickQuantity. setSearchKey and setSearchInStock only store values that bind reads, so they
 * affect rows bound afterwards.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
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
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

public class ProductSearchAdapter extends BaseListAdapter<ProductSearchEntity, ProductSearchAdapter.ViewHolder> {

    /**
     * When false, the quantity view is hidden and only the name and code are shown.
     */
    private boolean isSearchInStock;
    /**
     * When null or empty, the name and code lines are set as plain text with no highlight.
     */
    private String searchKey;
    /**
     * May be null, and then clicks only run MISACommon.disableView.
     */
    private ItemListener itemListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_product_search, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public interface ItemListener {
        void onClickItem(ProductSearchEntity data);

        void onClickQuantity(ProductSearchEntity data);
    }

    public ProductSearchAdapter(Context context, ItemListener listener) {
        super(context);
        this.itemListener = listener;
    }

    public void setSearchInStock(boolean searchInStock) {
        isSearchInStock = searchInStock;
    }
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private View contentView;

        public CommonTextView tvName;
        public CommonTextView tvCode;
        public CommonTextView tvQuantity;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                contentView = itemView;
                tvName = itemView.findViewById(R.id.tvName);
                tvCode = itemView.findViewById(R.id.tvCode);
                tvQuantity = itemView.findViewById(R.id.tvQuantity);

                contentView.setOnClickListener(itemClickListener);
                // tvQuantity has its own listener, so a tap on it goes to onClickQuantity rather
                // than to the row listener.
                tvQuantity.setOnClickListener(quantityClickListener);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Instance initializers run right after super(), so both listener fields are already
         * assigned when the constructor body registers them.
         */
        private View.OnClickListener itemClickListener = v -> {
            try {
                MISACommon.disableView(v);
                if (itemListener != null){
                    itemListener.onClickItem(getItem((Integer) v.getTag()));
                }
            } catch (Exception e){
                MISACommon.handleException(e);
            }
        };

        private View.OnClickListener quantityClickListener = v -> {
            try {
                MISACommon.disableView(v);
                if (itemListener != null){
                    // This tag is the position that bind writes onto tvQuantity.
                    itemListener.onClickQuantity(getItem((Integer) v.getTag()));
                }
            } catch (Exception e){
                MISACommon.handleException(e);
            }
        };

        /**
         * lấy mã sản phẩm
         */
        private String getProductCode(ProductSearchEntity productItem){
            StringBuilder productCode = new StringBuilder();
            try{
                // Produces text such as "SP01 • <formatted unit price>đ/Box". This whole string is
                // what highlightTextSearch searches for the key.
                productCode.append(productItem.getProductCode())
                        .append(" • ").append(ContextCommon.formatMoneyNumber(productItem.getUnitPrice())).append("đ");
                // The "/unit" part is left out when the unit text is null or empty.
                if (!MISACommon.isNullOrEmpty(productItem.getUsageUnitIDText())){
                    productCode.append("/").append(productItem.getUsageUnitIDText());
                }

            }catch (Exception e){
                MISACommon.handleException(e);
            }
            return  productCode.toString();
        }

        private void highlightTextSearch(CommonTextView tvText, String content) {
            if (searchKey != null && !searchKey.isEmpty()) {
                // match against the accent-stripped text, highlight in the original
                int startPos = MISACommon.stripAcents(content.toLowerCase()).indexOf(searchKey.toLowerCase());
                // The end is computed from the key's length. For example, if the stripped
                // lowercase text is "blue shirt" and the key is "shirt", start is 5 and end is 10,
                // which bolds "Shirt" in the original content.
                int endPos = startPos + searchKey.length();

                // When no match is found, the content is set unstyled. This also replaces any span
                // left from the holder's previous item.
                if (startPos != -1) {
                    Spannable spannable = new SpannableString(content);
                    // A single empty state set matches every view state, so the highlight is black
                    // whatever state the view is in.
                    ColorStateList blackColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                    // A null family and a size of -1 keep the view's own typeface family and text
                    // size, changing only the weight and the color.
                    TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blackColor, null);
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out of
                    // the bold span.
                    spannable.setSpan(highlightSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvText.setText(spannable);
                } else {
                    tvText.setText(content);
                }
            } else {
                tvText.setText(content);
            }
        }

        public void bind(ProductSearchEntity productItem, int position) {
            try {
                highlightTextSearch(tvName, MISACommon.getStringData(productItem.getProductName()));
                highlightTextSearch(tvCode, getProductCode(productItem));


                // Same calculation as the batch rows. For example, quantity 10 and shipped 4 give
                // outstanding 6, and with stock 20 the summary is 14. If nothing is outstanding,
                // the summary falls back to the full stock.
                double shippingSummary = (productItem.getQuantitySummary() - productItem.getShippingAmountSummary());
                double summary = productItem.getStockQuantitySummary() - shippingSummary;
                summary = shippingSummary > 0 ? summary : productItem.getStockQuantitySummary();
                // The cached theme setting, with a default of 0, is passed to
                // ThemeColorEvent.changeThemeColor to choose the color resource for a row that has
                // stock.
                int themeSetting = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

                if (isSearchInStock) {
                    tvQuantity.setVisibility(View.VISIBLE);
                    // A stock of zero or less shows the empty message in the theme red instead of
                    // the themed color.
                    if (productItem.getStockQuantitySummary() > 0) {
                        if (PreSettingManager.getInstance().getBoolean(EKeyCache.cacheShowNumProductCanOrder.name(), false)) {
                            // A negative summary is shown as 0.
                            tvQuantity.setText(Html.fromHtml(String.format(context.getString(R.string.product_search_quantity), ContextCommon.formatMoneyNumber(summary < 0 ? 0 : summary), ContextCommon.formatMoneyNumber(productItem.getStockQuantitySummary()))));
                        } else {
                            tvQuantity.setText(Html.fromHtml(String.format(context.getString(R.string.product_search_stock), ContextCommon.formatMoneyNumber(productItem.getStockQuantitySummary()))));
                        }
                        tvQuantity.setTextColor(ContextCommon.getColor(context, ThemeColorEvent.changeThemeColor(themeSetting)));
                    } else {
                        tvQuantity.setText(context.getString(R.string.product_search_quantity_empty));
                        tvQuantity.setTextColor(ContextCommon.getColor(context, R.color.colorThemeRed));
                    }
                } else {
                    tvQuantity.setVisibility(View.GONE);
                }
                // Both tags are set even when tvQuantity is hidden, so each listener resolves the
                // current position.
                contentView.setTag(position);
                tvQuantity.setTag(position);

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}

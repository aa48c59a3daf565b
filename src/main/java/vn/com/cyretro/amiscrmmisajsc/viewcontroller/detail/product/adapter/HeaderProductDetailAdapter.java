/*
 * Renders the product part of a detail screen as a list of sections. The type of each
 * ProductDetail picks how the section is bound. Type 1 fills the holder's reusable
 * ProductDataItemAdapterNew with the product rows. Type 2 shows the totals through an
 * AggregateItemAdapter, together with the order discount row and the promotion row. Any other type
 * builds a new ProductDataItemAdapter. The aggregate columns of the type 2 section also supply the
 * discount and tax labels for both kinds of product list. Header buttons and inner row clicks both
 * arrive at one ItemClickInterface set by the caller. setDisableEdit and setModule do not refresh
 * anything, so they should be called before the sections bind.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;

public class HeaderProductDetailAdapter extends RecyclerView.Adapter<HeaderProductDetailAdapter.HeaderProductViewHolder> implements ItemClickInterface {
    private Context context;
    private List<ProductDetail> productDetails;
    /**
     * Receives clicks from the section buttons and, through onClick, from the inner product lists.
     * While it is null, clicks are ignored.
     */
    private ItemClickInterface itemClickInterface;
    /**
     * Form mode. The holder compares it with the view-only value to decide whether rows can be
     * swiped or dragged. It is also passed to the inner adapters and to the product count check.
     */
    private int mStatus;
    /**
     * When true, the add-product row and the discount arrow are hidden, the discount row is
     * disabled, and the inner product adapter is told to block editing.
     */
    private boolean disableEdit;
    /**
     * Read only by type 2 binds. It decides whether the discount and promotion rows appear.
     */
    private String module;

    public HeaderProductDetailAdapter(Context context, List<ProductDetail> productDetails, int mStatus) {
        this.context = context;
        this.productDetails = productDetails;
        this.mStatus = mStatus;
    }

    

    
    /**
     * Builds a single display line for a sale order discount or tax item. With checkDiscountOrTax
     * true the result is the discount label, the amount, the currency suffix and the percent in
     * brackets. With false it is the tax label, the tax amount and the suffix. The decimal count
     * comes from the Money or Decimals format config, and it falls back to 2 when the config
     * returns -1. For example, a discount of 50000 at 10 percent with no config formats both
     * numbers with 2 decimals. If formatting throws, the text built so far is returned.
     */
    private String getDiscountOrTaxText(ProductItem productItem, boolean checkDiscountOrTax) {
        
        StringBuilder discountOrTaxText = new StringBuilder();
        try {
            if (checkDiscountOrTax) {
                discountOrTaxText.append(context.getString(R.string.discount_money));
                discountOrTaxText.append(": ");
                discountOrTaxText.append(String.valueOf(ContextCommon.formatMoneyNumber(Double.valueOf(productItem.getDiscount()), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2)));
                discountOrTaxText.append("\u0111");
                discountOrTaxText.append(String.format(" (%s", String.valueOf(ContextCommon.formatMoneyNumber(Double.valueOf(productItem.getDiscountPercent()), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2))));
                discountOrTaxText.append("%)");
            } else {
                discountOrTaxText.append(context.getString(R.string.tax_money));
                discountOrTaxText.append(": ");
                discountOrTaxText.append(String.valueOf(ContextCommon.formatMoneyNumber(Double.valueOf(productItem.getTax()), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2)));
                discountOrTaxText.append("\u0111");
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
        return discountOrTaxText.toString();
    }

    /**
     * The inner product adapters receive this adapter as their click interface. Their row clicks
     * therefore pass through here with the position inside their own list, and that position is
     * forwarded unchanged.
     */
    @Override
    public void onClick(View view, int position) {
        if (itemClickInterface != null) {
            itemClickInterface.onClick(view, position);
        }
    }

    /**
     * Replaces the list reference and rebinds every section, which rebuilds the type 2 and default
     * inner adapters.
     */
    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
        notifyDataSetChanged();
    }

    public class HeaderProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_header_object)
        TextView tvHeaderObject;
        @BindView(R.id.rcv_body)
        RecyclerView rcvBody;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.layout_header)
        RelativeLayout rlItem;
        @BindView(R.id.rl_add_product)
        RelativeLayout rlAddProduct;
        @BindView(R.id.ivBarCode)
        ImageView ivBarCode;
        @BindView(R.id.rlSaleOrderDiscount)
        RelativeLayout rlSaleOrderDiscount;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvSaleOrderDiscountTotal)
        TextView tvSaleOrderDiscountTotal;
        @BindView(R.id.iv_right)
        ImageView ivArrow;
        @BindView(R.id.tvTax)
        TextView tvTax;

        @BindView(R.id.lnPromotion)
        LinearLayout lnPromotion;
        @BindView(R.id.ivPromotion)
        ImageView ivPromotion;
        @BindView(R.id.tvPromotion)
        TextView tvPromotion;
        @BindView(R.id.tvPromotionEdit)
        TextView tvPromotionEdit;

        @BindView(R.id.lnPromotionRoot)
        LinearLayout lnPromotionRoot;

        public ProductDataItemAdapterNew productAdapter;

        /**
         * The holder builds one ProductDataItemAdapterNew for its lifetime. Type 1 binds refill
         * it and set it back on rcvBody when another adapter has replaced it.
         */
        public HeaderProductViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Add product, barcode, order discount and promotion all share this holder's onClick.
            // The listener tells them apart by the view it receives.
            rlAddProduct.setOnClickListener(this);
            ivBarCode.setOnClickListener(this);
            rlSaleOrderDiscount.setOnClickListener(this);
            lnPromotion.setOnClickListener(this);

            // The inner list gets its layout manager once here. Each bind only swaps the adapter.
            rcvBody.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rcvBody.setHasFixedSize(true);

            productAdapter = new ProductDataItemAdapterNew(context, new ArrayList<>(), mStatus);

            // Swipe and drag are attached only outside view mode. The touch helper is bound to
            // productAdapter and is attached once for the holder's lifetime.
            if (mStatus != Permission.EnumFormView.view.getValue()) {
                SwipeAndDragHelper swipeAndDragHelper = new SwipeAndDragHelper(productAdapter);
                ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragHelper);
                productAdapter.setTouchHelper(touchHelper);
                touchHelper.attachToRecyclerView(rcvBody);
            }

            rcvBody.setAdapter(productAdapter);

            // This takes the disableEdit value at the moment the holder is created. Type 1 binds
            // apply it again so that later changes reach the inner adapter.
            productAdapter.setDisableEdit(disableEdit);
        }

        @Override
        public void onClick(View v) {
            MISACommon.disableView(v);
            if (itemClickInterface != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is not
                // bound to a current position. The listener then receives -1.
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

    @NonNull
    @Override
    public HeaderProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_header_object, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderProductViewHolder holder, int position) {
        try {

            // The count is taken from section 0's product items on every bind. Every section
            // therefore uses the same count, whatever its own position.
            ProductDetail productDetail = productDetails.get(position);
            int type = productDetail.getType();
            holder.tvHeaderObject.setText(productDetail.getHeader());

            int count = ModuleProductInOpportunityFragment.hasProductInModule(mStatus, productDetails.get(0).getDataItemProducts());
            switch (type) {
                case 1:
                    holder.rlItem.setVisibility(View.VISIBLE);
                    holder.rlSaleOrderDiscount.setVisibility(View.GONE);
                    holder.lnPromotionRoot.setVisibility(View.GONE);
                    if (count > 0) {
                        // count_product is a format string that receives the count as text. For
                        // example, a count of 3 passes "3". With no products, the label is
                        // cleared.
                        holder.tvCount.setText(String.format(context.getResources().getString(R.string.count_product), String.valueOf(count)));
                    } else {
                        holder.tvCount.setText("");
                    }
                    holder.rlAddProduct.setVisibility(disableEdit ? View.GONE : View.VISIBLE);
                    if (holder.productAdapter != null) {
                        holder.productAdapter.setDisableEdit(disableEdit);
                    }

                    // The raw cast needs getDataItemProducts to return an ArrayList. Any other
                    // List type throws, and the catch below handles it, so the section stays
                    // partly bound.
                    ArrayList productItems = (ArrayList) productDetail.getDataItemProducts();
                    
                    // A recycled holder may still hold an aggregate or default adapter from an
                    // earlier type 2 or other bind. Setting productAdapter again brings back its
                    // swipe setup and keeps its state.
                    if (holder.rcvBody.getAdapter() != holder.productAdapter) {
                        holder.rcvBody.setAdapter(holder.productAdapter);
                    }
                    holder.productAdapter.setDataItemProducts(productItems);
                    holder.productAdapter.setData(productItems);

                    // Copies the display text of matching aggregate rows from any type 2 section
                    // into the inner adapter as its discount or tax label. Map field names are
                    // compared ignoring case.
                    for (ProductDetail detail : productDetails) {

                        if (detail.getType() == 2) {
                            if (detail.getAggregateItems() != null && !detail.getAggregateItems().isEmpty()) {
                                for (ColumnItem columnItem : detail.getAggregateItems()) {
                                    if (columnItem.getMapFieldName().equalsIgnoreCase(EFieldName.Discount.name())) {
                                        holder.productAdapter.setDiscountText(columnItem.getDisplayText());
                                    } else if (columnItem.getMapFieldName().equalsIgnoreCase(EFieldName.Tax.name())) {
                                        holder.productAdapter.setTaxText(columnItem.getDisplayText());
                                    }
                                }
                            }
                        }
                    }

                    // Set on every bind so that row clicks in this reused inner adapter always
                    // reach this adapter's onClick.
                    holder.productAdapter.setItemClickInterface(this);
                    holder.productAdapter.notifyDataSetChanged();
                    Log.e("Adapter", "notify " + productItems.size());
                    break;

                case 2:
                    // Product adding is never offered in the totals section.
                    holder.rlAddProduct.setVisibility(View.GONE);
                    
                    holder.rlSaleOrderDiscount.setEnabled(!disableEdit);
                    // The header, the discount row and the promotion row appear only when the
                    // product list from section 0 has items. Even then, the Opportunity module,
                    // compared ignoring case, hides the discount and promotion rows.
                    if (count > 0) {
                        holder.rlItem.setVisibility(View.VISIBLE);
                        if (MISACommon.getStringData(module).equalsIgnoreCase(EModule.Opportunity.name())) {
                            holder.rlSaleOrderDiscount.setVisibility(View.GONE);
                            holder.lnPromotionRoot.setVisibility(View.GONE);
                        } else {
                            holder.rlSaleOrderDiscount.setVisibility(View.VISIBLE);
                            holder.lnPromotionRoot.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.rlItem.setVisibility(View.GONE);
                        holder.rlSaleOrderDiscount.setVisibility(View.GONE);
                        holder.lnPromotionRoot.setVisibility(View.GONE);
                    }

                    // A new adapter over this section's aggregate columns is built on every bind.
                    // It replaces productAdapter on rcvBody until a type 1 bind sets that adapter
                    // back.
                    AggregateItemAdapter adapter = new AggregateItemAdapter(context, productDetail.getAggregateItems());
                    holder.rcvBody.setAdapter(adapter);

                    
                    
                    holder.rlSaleOrderDiscount.setEnabled(!disableEdit);
                    holder.ivArrow.setVisibility(disableEdit ? View.GONE : View.VISIBLE);

                    // The discount line, the tax line and the total are filled only when a sale
                    // order discount exists with a non-zero discount. Otherwise both lines are
                    // hidden and the total shows "0".
                    if (productDetail.getSaleOrderDiscount() != null && productDetail.getSaleOrderDiscount().getDiscount() != 0.0d) {
                        // When the item's product code equals this fixed code, it is shown as the
                        // localized sale order discount label. Any other code is shown as it is.
                        if (!MISACommon.isNullOrEmpty(productDetail.getSaleOrderDiscount().getProductIdText()) && productDetail.getSaleOrderDiscount().getProductIdText().equals("CK\u0110H")) {
                            holder.tvName.setText(context.getString(R.string.sale_order_discount));
                        } else {
                            holder.tvName.setText(MISACommon.getStringData(productDetail.getSaleOrderDiscount().getProductIdText()));
                        }
                        holder.tvDiscount.setText(getDiscountOrTaxText(productDetail.getSaleOrderDiscount(), true));
                        holder.tvDiscount.setVisibility(View.VISIBLE);

                        // A zero tax hides the tax line instead of showing a zero amount.
                        if (productDetail.getSaleOrderDiscount().getTax() != 0.0d) {
                            holder.tvTax.setText(getDiscountOrTaxText(productDetail.getSaleOrderDiscount(), false));
                            holder.tvTax.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvTax.setVisibility(View.GONE);
                        }

                        holder.tvSaleOrderDiscountTotal.setText(productDetail.getSaleOrderDiscount().getResultTotal(productDetail.getSaleOrderDiscount().getTotal()));
                    } else {
                        holder.tvDiscount.setVisibility(View.GONE);
                        holder.tvTax.setVisibility(View.GONE);
                        holder.tvSaleOrderDiscountTotal.setText("0");
                    }

                    // With at least one promotion applied, the icon and text turn green and the
                    // edit link appears. With none, both take the theme colour stored in
                    // CacheSetting, which defaults to 0 when no value is stored.
                    if (productDetail.getPromotionCount() > 0) {
                        holder.ivPromotion.setColorFilter(ContextCompat.getColor(context, R.color.colorThemeGreen));
                        holder.tvPromotion.setTextColor(ContextCompat.getColor(context, R.color.colorThemeGreen));
                        holder.tvPromotion.setText(context.getString(R.string.accept_promotion_value));

                        holder.tvPromotionEdit.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivPromotion.setColorFilter(ThemeColorEvent.changeThemeResource(context, CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0)));
                        holder.tvPromotion.setTextColor(ThemeColorEvent.changeThemeResource(context, CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0)));
                        holder.tvPromotion.setText(context.getString(R.string.accept_promotion));
                        
                        holder.tvPromotionEdit.setVisibility(View.GONE);
                    }
                    break;

                default:
                    // Builds a fresh adapter with this section's own items on every bind, with the
                    // same discount and tax label lookup as type 1.
                    ProductDataItemAdapter dataItemAdapter = new ProductDataItemAdapter(context, productDetail.getDataItemProducts(), mStatus);

                    for (ProductDetail detail : productDetails) {

                        if (detail.getType() == 2) {
                            if (detail.getAggregateItems() != null && !detail.getAggregateItems().isEmpty()) {
                                for (ColumnItem columnItem : detail.getAggregateItems()) {
                                    if (columnItem.getMapFieldName().equalsIgnoreCase(EFieldName.Discount.name())) {
                                        dataItemAdapter.setDiscountText(columnItem.getDisplayText());
                                    } else if (columnItem.getMapFieldName().equalsIgnoreCase(EFieldName.Tax.name())) {
                                        dataItemAdapter.setTaxText(columnItem.getDisplayText());
                                    }
                                }
                            }
                        }
                    }

                    // This replaces whatever adapter rcvBody held. holder.productAdapter is left
                    // untouched so that a later type 1 bind can set it back.
                    holder.rcvBody.setAdapter(dataItemAdapter);
                    holder.rlSaleOrderDiscount.setVisibility(View.GONE);
                    holder.lnPromotionRoot.setVisibility(View.GONE);
                    dataItemAdapter.setItemClickInterface(this);
                    dataItemAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception exception) {
            // Any exception during binding, from a bad index, a null field or a failed cast, is
            // handed to MISACommon.handleException. The section keeps whatever had been set up to
            // that point.
            MISACommon.handleException(exception);
        }
    }

    @Override
    public int getItemCount() {
        // One row per section, whatever its type.
        return productDetails.size();
    }

    @Override
    public void changeText(String text) {
        // This callback and the three after it are passed to ItemClickDefaults with this adapter.
        // Only onClick reaches the outer listener.
        ItemClickDefaults.changeText(this, text);
    }

    @Override
    public void onCheckBox(boolean check, String id, String itemName) {
        ItemClickDefaults.onCheckBox(this, check, id, itemName);
    }

    @Override
    public void onCheckSwitch(View v, boolean check, int position) {
        ItemClickDefaults.onCheckSwitch(this, v, check, position);
    }

    @Override
    public void onClickBatch(View v, int position) {
        ItemClickDefaults.onClickBatch(this, v, position);
    }

    @Override
    public void onLongClick(View view, int position) {
        ItemClickDefaults.onLongClick(this, view, position);
    }

    
    /**
     * Does not notify. Sections that are already shown keep their old state until they are bound
     * again.
     */
    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }

    
    /**
     * May be set or replaced at any time, because each click reads this field when it happens.
     */
    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    
    /**
     * Only type 2 binds read this value, so a change shows after the totals section is bound
     * again.
     */
    public void setModule(String module) {
        this.module = module;
    }
}

/*
 * Lists product line items in a RecyclerView, built on BaseListAdapter. Each row is filled by the
 * holder's binData from the base class's mData list. The title comes from the description, else
 * the product name, else the product id text. Discount and tax lines use number precision read
 * from the app's format config, and a gift icon marks promotional items. A long press on a row
 * starts a drag through the ItemTouchHelper given to setTouchHelper, and onViewMoved reorders this
 * class's own dataItemProducts field. Clicks are forwarded with the row position to the
 * ItemClickInterface listener, if one is set.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BaseViewHolder;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

public class ProductDataItemAdapterNew extends BaseListAdapter<ProductItem,
        ProductDataItemAdapterNew.ChooseCompanyViewHolder> implements SwipeAndDragHelper.ActionCompletionContract {
    /**
     * Drag moves reorder this list, while rows are bound from the inherited mData.
     */
    private List<ProductItem> dataItemProducts;
    private int mStatus;
    /**
     * When true, binding hides ivStatus in each row.
     */
    private boolean disableEdit;
    /**
     * Both labels are read from string resources in the constructor and can be replaced through
     * the setters. A new label shows only on rows bound after the change.
     */
    private String discountText;
    private String taxText;

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    private ItemTouchHelper touchHelper;

    public ProductDataItemAdapterNew(Context context, List<ProductItem> dataItemProducts, int mStatus) {
        super(context);
        this.dataItemProducts = dataItemProducts;
        this.mStatus = mStatus;
        discountText = context.getString(R.string.discount_money);
        taxText = context.getString(R.string.tax_money);
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setTaxText(String taxText) {
        this.taxText = taxText;
    }

    @Override
    public void onViewSwiped(int position) {
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Removing first shifts every later index down by one, so the item lands exactly at
        // newPosition. For example, moving index 2 to 0 in [A,B,C] gives [A,B] and then [C,A,B].
        ProductItem targetCard = dataItemProducts.get(oldPosition);
        dataItemProducts.remove(oldPosition);
        dataItemProducts.add(newPosition, targetCard);
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseCompanyViewHolder holder, int position) {
        try {
            // Any exception thrown here is only logged, so the row can be left showing stale data.
            holder.binData(this.mData.get(position), position);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public ChooseCompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context field is inherited from the base class. attachToRoot is false because
        // RecyclerView attaches the row itself.
        return new ChooseCompanyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_info_product, parent, false));
    }

    public List<ProductItem> getDataItemProducts() {
        return dataItemProducts;
    }

    public void setDataItemProducts(List<ProductItem> dataItemProducts) {
        // Only swaps the reference and does not notify. It also does not change mData, which is
        // what binding reads.
        this.dataItemProducts = dataItemProducts;
    }

    public void setDisableEdit(boolean hasEdit) {
        // Despite the parameter name, true means editing is disabled and ivStatus is hidden.
        this.disableEdit = hasEdit;
    }

    @Override
    public Filter getFilter() {
        // Returns null, so any code that calls getFilter must handle a null filter.
        return null;
    }

    public class ChooseCompanyViewHolder extends BaseViewHolder<ProductItem> implements View.OnClickListener {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ivPromotionGift)
        ImageView ivPromotionGift;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvTax)
        TextView tvTax;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;
        @BindView(R.id.tv_result_price)
        TextView tvResultPrice;
        @BindView(R.id.rl_add_product)
        RelativeLayout rlAddProduct;

        public ChooseCompanyViewHolder(@NonNull View itemView) {
            // The view fields stay null until findViewByID binds them, and binData depends on
            // those fields.
            super(itemView);
            try {
                itemView.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }

        private boolean startDragFromView(View view) {
            if (touchHelper != null) {
                touchHelper.startDrag(this);
            }
            // Returns true even without a helper, so the long press is always consumed.
            return true;
        }
        @Override
        public void binData(ProductItem item, int position) {
            try {
                // rows whose entity state is 3 are hidden
                if (item.getmISAEntityState() == Constant.MISASTATE_DELETE) {
                    rlSelect.setVisibility(View.GONE);
                } else {
                    // Visibility is reset because holders are recycled. A row hidden for a deleted
                    // item would otherwise stay gone.
                    rlSelect.setVisibility(View.VISIBLE);
                    if (!MISACommon.isNullOrEmpty(item.getDescription())) {
                        tvTitle.setText(item.getDescription());
                    } else if (!MISACommon.isNullOrEmpty(item.getProductName())) {
                        tvTitle.setText(item.getProductName());
                    } else {
                        tvTitle.setText(item.getProductIdText());
                    }
                    // The last argument is true when either the discount or the tax is positive.
                    tvPrice.setText(item.getMultiplyMoney(item.getAmount(), item.getPrice(), item.getToCurrency(), item.getDiscount() > 0 || item.getTax() > 0));
                    if (item.getDiscount() > 0) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(getDiscountOrTaxText(item, true));
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }
                    if (item.getTax() > 0) {
                        tvTax.setVisibility(View.VISIBLE);
                        tvTax.setText(getDiscountOrTaxText(item, false));
                    } else {
                        tvTax.setVisibility(View.GONE);
                    }
                    tvResultPrice.setText(item.getResultTotal(item.getTotal()));
                    ivStatus.setVisibility(disableEdit ? View.GONE : View.VISIBLE);
                    // The add-product control is never shown by this adapter's binding.
                    rlAddProduct.setVisibility(View.GONE);
                    // isPromotion returns a Boolean that may be null. The null check avoids an
                    // unboxing exception and treats null as not promotional.
                    ivPromotionGift.setVisibility(item.isPromotion() != null && item.isPromotion() ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Builds the label, ": ", the amount and "đ", and for a discount also " (percent%)".
         * Decimal places come from the format config for Money amounts or Decimals percents, and
         * the code falls back to 2 when the config returns -1. For example, a Money config of -1
         * formats the amount with 2 places. If formatting throws, the partial text is returned.
         */
        public final String getDiscountOrTaxText(ProductItem item, boolean isDiscountType) {
            StringBuilder text = new StringBuilder();
            try {
                if (isDiscountType) {
                    text.append(discountText);
                    text.append(": ");
                    text.append(ContextCommon.formatMoneyNumber(item.getDiscount(),
                            MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ?
                                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
                    text.append("đ");
                    text.append(String.format(" (%s", ContextCommon.formatMoneyNumber(item.getDiscountPercent(),
                            MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ?
                                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2)));
                    text.append("%)");
                } else {
                    text.append(taxText);
                    text.append(": ");
                    text.append(ContextCommon.formatMoneyNumber(item.getTax(),
                            MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ?
                                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
                    text.append("đ");
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            return text.toString();
        }

        @Override
        public void findViewByID(View view) {
            try {
                // Binds the annotated fields. This must happen before the listeners below use
                // them, or they fail on null views.
                ButterKnife.bind(this, view);
                view.setOnClickListener(this);
                rlAddProduct.setOnClickListener(this);
                ivStatus.setOnClickListener(this);
                rlSelect.setOnClickListener(this);
                // A long press on the row content starts a drag through the shared touch helper.
                rlSelect.setOnLongClickListener(_view -> startDragFromView(_view));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (itemClickInterface != null) {
                    // The position is RecyclerView.NO_POSITION (-1) when the holder's position is
                    // not currently known.
                    itemClickInterface.onClick(v, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * While this is null, clicks in every row are ignored.
     */
    private ItemClickInterface itemClickInterface;

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }
}

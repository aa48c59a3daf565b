/*
 * Shows a list of product line items in a RecyclerView, one row per ProductItem, with name, price,
 * optional discount and tax lines and a result total. The adapter renders straight from a list the
 * caller passes in and keeps that same list. A long press on a row starts a drag through the
 * ItemTouchHelper set with setTouchHelper, and that helper reports moves back through onViewMoved,
 * which reorders the list in place. Clicks on the row or its controls are forwarded with the row
 * position to the ItemClickInterface listener, if one is set.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;

public class ProductDataItemAdapter extends RecyclerView.Adapter<ProductDataItemAdapter.ProductDataItemViewHolder>
        implements SwipeAndDragHelper.ActionCompletionContract {
    private Context context;
    /**
     * This is the caller's list, not a copy. getItemCount reads its size, and drag moves reorder
     * it in place, so the caller sees the new order.
     */
    private List<ProductItem> dataItemProducts;
    private int mStatus;
    /**
     * When true, binding hides ivStatus in every row.
     */
    private boolean disableEdit;
    /**
     * Both labels default to string resources and can be replaced through the setters. Rows bound
     * before a setter call keep their old text until they are bound again.
     */
    private String discountText;
    private String taxText;

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    /**
     * While this is null, a long press is still consumed but starts no drag.
     */
    private ItemTouchHelper touchHelper;

    public ProductDataItemAdapter(Context context, List<ProductItem> dataItemProducts, int mStatus) {
        this.context = context;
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

    /**
     * Builds the discount line as label, ": ", formatted amount, " đ(", formatted percent and
     * "%)", or the tax line as label, ": ", formatted tax and " đ". If formatting throws, the text
     * built so far is returned, so the row can show a partial line.
     */
    private String getDiscountOrTaxText(ProductItem item, boolean isDiscountType) {
        StringBuilder text = new StringBuilder();
        try {
            if (isDiscountType) {
                text.append(discountText);
                text.append(": ");
                text.append(ContextCommon.formatMoneyNumber(item.getDiscount()));
                text.append(" đ");
                text.append(String.format("(%s", ContextCommon.formatMoneyNumber(item.getDiscountPercent())));
                text.append("%)");
            } else {
                text.append(taxText);
                text.append(": ");
                text.append(ContextCommon.formatMoneyNumber(item.getTax()));
                text.append(" đ");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return text.toString();
    }

    @Override
    public void onViewSwiped(int position) {
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Removing first shifts every later index down by one, so inserting at newPosition puts
        // the item exactly there in the final list. For example, moving index 0 to 2 in [A,B,C]
        // gives [B,C] and then [B,C,A].
        ProductItem targetCard = dataItemProducts.get(oldPosition);
        dataItemProducts.remove(oldPosition);
        dataItemProducts.add(newPosition, targetCard);
        // Reports a move rather than a full change, so RecyclerView animates the swap without
        // rebinding every row.
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDataItemViewHolder holder, int position) {
        try {
            // Holders are recycled, so the row is made visible again before the state check.
            // Otherwise a row that was once hidden would stay gone.
            holder.rlSelect.setVisibility(View.VISIBLE);
            ProductItem item = dataItemProducts.get(position);
            // rows whose entity state is 3 are hidden
            if (item.getmISAEntityState() == Constant.MISASTATE_DELETE) {
                // Such items stay in the list and in the item count. The row only collapses, and
                // its other views keep whatever text they last held.
                holder.rlSelect.setVisibility(View.GONE);
            } else {
                // If the product name is null or empty, the title falls back to the product id
                // text.
                if (!MISACommon.isNullOrEmpty(item.getProductName())) {
                    holder.tvTitle.setText(item.getProductName());
                } else {
                    holder.tvTitle.setText(item.getProductIdText());
                }
                // The last argument is true when either the discount or the tax is positive. For
                // example, discount 0 and tax 10 gives true.
                holder.tvPrice.setText(item.getMultiplyMoney(item.getAmount(), item.getPrice(), item.getToCurrency(), item.getDiscount() > 0 || item.getTax() > 0));
                if (item.getDiscount() > 0) {
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(getDiscountOrTaxText(item, true));
                } else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                if (item.getTax() > 0) {
                    holder.tvTax.setVisibility(View.VISIBLE);
                    holder.tvTax.setText(getDiscountOrTaxText(item, false));
                } else {
                    holder.tvTax.setVisibility(View.GONE);
                }
                holder.tvResultPrice.setText(item.getResultTotal(item.getTotal()));
                // Taken together, these four lines always leave rlAddProduct hidden, and leave
                // ivStatus visible only while editing is not disabled.
                holder.rlAddProduct.setVisibility(View.VISIBLE);
                holder.ivStatus.setVisibility(View.GONE);
                holder.ivStatus.setVisibility(disableEdit ? View.GONE : View.VISIBLE);
                holder.rlAddProduct.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any exception during binding is only logged, which can leave the row partly filled
            // with old data.
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public ProductDataItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_product, parent, false);
        return new ProductDataItemViewHolder(view);
    }

    public List<ProductItem> getDataItemProducts() {
        return dataItemProducts;
    }

    public void setDataItemProducts(List<ProductItem> dataItemProducts) {
        // Only swaps the reference and does not notify. The caller must trigger a refresh so the
        // rows and the item count match the new list.
        this.dataItemProducts = dataItemProducts;
    }

    /**
     * Despite the parameter name, passing true disables editing and hides ivStatus.
     */
    public void setDisableEdit(boolean hasEdit) {
        this.disableEdit = hasEdit;
    }

    @Override
    public int getItemCount() {
        return dataItemProducts.size();
    }


    /**
     * Uses one click handler for the whole row, rlAddProduct, ivStatus and rlSelect. The listener
     * tells them apart by the view it receives.
     */
    public class ProductDataItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.iv_right)
        ImageView ivRight;
        @BindView(R.id.tv_title)
        TextView tvTitle;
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

        public ProductDataItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated fields before the listeners below use them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            rlAddProduct.setOnClickListener(this);
            ivStatus.setOnClickListener(this);
            rlSelect.setOnClickListener(this);
            rlSelect.setOnLongClickListener(view -> startDragFromView(view));
        }

        private boolean startDragFromView(View view) {
            if (touchHelper != null) {
                touchHelper.startDrag(this);
            }
            // Returns true even when no helper is set, so the long press is always consumed.
            return true;
        }

        @Override
        public void onClick(View v) {
            if (itemClickInterface != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's
                // position is not currently known, and the listener receives that value unchanged.
                itemClickInterface.onClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * While this is null, every click is ignored.
     */
    private ItemClickInterface itemClickInterface;

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }
}

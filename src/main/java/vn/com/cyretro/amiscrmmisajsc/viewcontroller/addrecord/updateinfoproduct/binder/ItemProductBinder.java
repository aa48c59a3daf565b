/*
 * Binds product line items into RecyclerView rows. Each row shows a title, price, optional
 * discount and tax lines, a total and a promotion icon, or hides its selectable area when the item
 * is marked deleted. Tapping the row flips the item's own selection flag, swaps the checkbox icon
 * and reports to the callback, while tapping the right icon asks the callback for details.
 * Selection lives on ProductItem, so each bind redraws it from the model.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct.binder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemProductBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class ItemProductBinder extends ItemViewBinder<ProductItem, ItemProductBinder.ViewHolder> {
    private Context context;
    private IClickCallback iCallback;
    /**
     * Localized labels read once in the constructor and reused by every call to
     * getDiscountOrTaxText.
     */
    private String discountText;
    private String taxText;
    public ItemProductBinder(Context context, IClickCallback iCallback) {
        this.context = context;
        this.iCallback = iCallback;
        this.discountText = context.getString(R.string.discount_money);
        this.taxText =context.getString(R.string.tax_money);

    }

    /**
     * Formats the discount or tax info of a product item
     */
    private String getDiscountOrTaxText (ProductItem item, boolean isDiscount) {
        // Fallback decimal count, used whenever the configured format for a control type comes
        // back as -1.
        int currencyFormat = 2;
        StringBuilder discountTextBuilder = new StringBuilder();
        try {
            if (isDiscount) {
                discountTextBuilder.append(this.discountText);
                discountTextBuilder.append(": ");
                // Builds text shaped like "<label>: <money><currency suffix> (<percent>%)",
                // formatting the amount with the Money config.
                discountTextBuilder.append(String.valueOf(ContextCommon.formatMoneyNumber(item.getDiscount(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : currencyFormat)));
                discountTextBuilder.append("\u0111");
                // The percent uses the Decimals config rather than Money; the closing "%)" is
                // appended next.
                discountTextBuilder.append(String.format(" (%s", String.valueOf(ContextCommon.formatMoneyNumber(item.getDiscountPercent(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : currencyFormat))));
                discountTextBuilder.append("%)");
            } else {
                discountTextBuilder.append(taxText);
                discountTextBuilder.append(": ");
                discountTextBuilder.append(String.valueOf(ContextCommon.formatMoneyNumber(item.getTax(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : currencyFormat)));
                discountTextBuilder.append("\u0111");
            }
        } catch (Exception e) {
            // On any exception the partially built text is still returned, so the row may show a
            // truncated label instead of failing.
            MISACommon.handleException(e);
        }
        return discountTextBuilder.toString();
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ProductItem item) {
        try {
            // Deleted items keep their row but hide the whole selectable area; the click listeners
            // below are still attached.
            if (item.getmISAEntityState() != Constant.MISASTATE_DELETE) {
                holder.binding.rlSelect.setVisibility(View.VISIBLE);
                // Title falls back from description to product name to product id text, using the
                // first that is neither null nor empty.
                if (!MISACommon.isNullOrEmpty(item.getDescription())) {
                    holder.binding.tvTitle.setText(item.getDescription());
                } else if (!MISACommon.isNullOrEmpty(item.getProductName())) {
                    holder.binding.tvTitle.setText(item.getProductName());
                } else {
                    holder.binding.tvTitle.setText(item.getProductIdText());
                }
                // The last argument is true when either discount or tax is positive.
                holder.binding.tvPrice.setText(item.getMultiplyMoney(item.getAmount(), item.getPrice(), item.getToCurrency(), (item.getDiscount() > 0) || (item.getTax() > 0)));
                //tax and discount info
                if (item.getDiscount() > 0) {
                    holder.binding.tvDiscount.setVisibility(View.VISIBLE);
                    holder.binding.tvDiscount.setText(getDiscountOrTaxText(item, true));
                } else {
                    holder.binding.tvDiscount.setVisibility(View.GONE);
                }

                if (item.getTax() > 0) {
                    holder.binding.tvTax.setVisibility(View.VISIBLE);
                    holder.binding.tvTax.setText(getDiscountOrTaxText(item, false));
                } else {
                    holder.binding.tvTax.setVisibility(View.GONE);
                }
                //total
                holder.binding.tvResultPrice.setText(item.getResultTotal(item.getTotal()));

                //show promotion icon
                holder.binding.ivPromotionGift.setVisibility((item.isPromotion() != null && item.isPromotion()) ? View.VISIBLE : View.GONE);
            } else {
                holder.binding.rlSelect.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so they capture this item and holder, not those
            // of the row's earlier use.
            holder.binding.rlSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model flag flips first, so both the icon and the callback see the new
                    // state.
                    item.setSelect(!item.isSelect());
                    if (item.isSelect()){
                        holder.binding.ivSelect.setImageResource(R.drawable.ic_check_v2);
                    }else{
                        holder.binding.ivSelect.setImageResource(R.drawable.ic_checkboxes_unchecked);
                    }
                    iCallback.itemClick(item);
                }
            });

            holder.binding.ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's position at click time, which may differ from its
                    // position when bound.
                    iCallback.iClickDetail(item, holder.getPosition());
                }
            });

            // Redraws the checkbox from the model on each bind so a recycled row never keeps a
            // stale check.
            if (item.isSelect()){
                holder.binding.ivSelect.setImageResource(R.drawable.ic_check_v2);
            }else{
                holder.binding.ivSelect.setImageResource(R.drawable.ic_checkboxes_unchecked);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_product, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when the
         * binding is created.
         */
        private final ItemProductBinding binding = ItemProductBinding.bind(itemView);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    /**
     * Receives row taps: itemClick after selection toggles, iClickDetail with the item and its
     * adapter position.
     */
    public interface IClickCallback {
        void itemClick(ProductItem productItem);
        void iClickDetail(ProductItem productItem,int pos);

    }
}

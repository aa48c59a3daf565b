/*
 * Shows promotion rows in a RecyclerView: each row is either a parent row for a bought product,
 * with its quantity and amount, or a child row for a promotion under it, and bindItem picks which
 * views show based on isParent(). onBind reads the entity from the base adapter's current list and
 * stores it as the row's tag. The click handlers set up once in the view holder read the item back
 * from that tag, so a reused holder always acts on the item it shows now. A row tap flips the
 * entity's selected flag and then calls onItemAllClick. A tap on the choose-any view calls
 * onItemAnyClick and leaves the flag unchanged.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EOfferProductType;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.BaseAdapter;

/**
 * adapter dùng chung cho module khuyến mãi
 */
public class PromotionV2Adapter extends BaseAdapter<PromotionEntity, PromotionV2Adapter.PromotionViewHolder> {

    /**
     * Used when binding to read string templates and colors.
     */
    private final Context mContext;
    /**
     * Gets row taps and choose-any taps from every view holder.
     */
    private final PromotionAdapterCallBack mCallBack;
    private boolean isProductPromotion;
    private boolean isSearch;

    /**
     * The callback and context are fixed for the adapter's lifetime, but the product-promotion
     * flag can be changed later through its setter.
     */
    public PromotionV2Adapter(Context context, PromotionAdapterCallBack callBack, boolean isProductPromotion) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.isProductPromotion = isProductPromotion;
    }

    /**
     * Gives the base adapter an identity key for each item, so two entities with equal
     * getIdCheckSamePromotion values count as the same item.
     */
    @Override
    public String checkItemsTheSame(PromotionEntity item) {
        return item.getIdCheckSamePromotion();
    }

    /**
     * Parent and child rows use the same layout and differ only in the visibility changes made in
     * bindItem.
     */
    @Override
    public int getLayoutResourceItem(int viewType) {
        return R.layout.item_promotion;
    }

    @Override
    public PromotionViewHolder getViewHolder(View view, int viewType) {
        return new PromotionViewHolder(view);
    }

    /**
     * Any exception, such as a position outside the current list, goes to handleException, so one
     * bad row does not stop the list from drawing.
     */
    @Override
    public void onBind(PromotionViewHolder holder, int position) {
        try {
            PromotionEntity entity = diffResult.getCurrentList().get(position);
            // Sets the row visible on every bind, because a reused view keeps whatever visibility
            // it had before.
            holder.itemView.setVisibility(View.VISIBLE);
            // onLayoutClick and onChooseAnyClick read the entity from this tag at click time.
            holder.itemView.setTag(entity);
            holder.bindItem(entity, position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public interface PromotionAdapterCallBack {
        /**
         * click vào item sản phẩm chính trong khuyến mãi
         * */
        void onItemAllClick(PromotionEntity currentPromotion, int position);

        /**
         * chọn bất kỳ sản phẩm nào trong mặt hàng
         * */
        void onItemAnyClick(PromotionEntity currentPromotion, int position);
    }

    public boolean isProductPromotion() {
        return isProductPromotion;
    }

    public void setProductPromotion(boolean productPromotion) {
        isProductPromotion = productPromotion;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    /**
     * Holds every view of a row and connects its clicks to the adapter callback; all binding goes
     * through bindItem.
     */
    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemLayout;
        public CheckBox checkBox;
        public TextView nameText;
        public TextView promotionNameText;
        public TextView promotionValueText;
        public TextView quantityText;
        public TextView toCurrencyText;
        public View parentLine;
        public View childLine;
        public View otherProductLine;
        public View chooseAnyProductView;

        public PromotionViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.lnItem);
            checkBox = itemView.findViewById(R.id.chkSelect);
            nameText = itemView.findViewById(R.id.tvName);
            promotionNameText = itemView.findViewById(R.id.tvPromotionName);
            promotionValueText = itemView.findViewById(R.id.tvPromotionValue);
            quantityText = itemView.findViewById(R.id.tvQuantity);
            toCurrencyText = itemView.findViewById(R.id.tvToCurrency);
            parentLine = itemView.findViewById(R.id.lineParent);
            childLine = itemView.findViewById(R.id.lineChild);
            otherProductLine = itemView.findViewById(R.id.lineOtherProduct);
            chooseAnyProductView = itemView.findViewById(R.id.viewChooseAnyProduct);

            // Listeners are attached once per holder. They find the item through the tag, not a
            // captured entity, so a reused holder acts on its current item.
            itemLayout.setOnClickListener(view -> onLayoutClick(itemView, view));
            chooseAnyProductView.setOnClickListener(view -> onChooseAnyClick(itemView, view));
        }

        private void onLayoutClick(View itemView, View view) {
            try {
                MISACommon.disableView(view);
                PromotionEntity currentPromotion = (PromotionEntity) itemView.getTag();
                // The flag is flipped before the callback runs, because the receiver reads
                // isSelected() to decide whether to add or remove the entity.
                currentPromotion.setSelected(!currentPromotion.isSelected());
                mCallBack.onItemAllClick(currentPromotion, getLayoutPosition());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Unlike a row tap, this leaves the selected flag alone; the receiver decides whether and
         * when to mark the entity selected.
         */
        private void onChooseAnyClick(View itemView, View view) {
            try {
                MISACommon.disableView(view);
                PromotionEntity currentPromotion = (PromotionEntity) itemView.getTag();
                mCallBack.onItemAnyClick(currentPromotion, getLayoutPosition());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Sets text and visibility for one row. Parent rows show the product name, quantity and
         * amount with the parent line; child rows show the promotion name and value with the child
         * line.
         */
        public void bindItem(PromotionEntity entity, int position) {
            try {
                // Hidden on every bind, because only a child gift row whose offer type is ANY
                // shows it again in bindPromotionValue; a reused holder would otherwise keep it
                // showing.
                chooseAnyProductView.setVisibility(View.GONE);
                // cha
                if (entity.isParent()) {
                    // thiết lập parent line
                    if (position != 0) {
                        // A divider appears above every parent row except the one at position 0,
                        // so product groups are separated without a line at the top of the list.
                        otherProductLine.setVisibility(View.VISIBLE);
                    } else {
                        otherProductLine.setVisibility(View.GONE);
                    }
                    // product code
                    if (!MISACommon.isNullOrEmpty(entity.getProductIDText())) {
                        // giống nhau thì hiển thị productCode
                        if (entity.getProductCode().trim().equals(entity.getProductIDText().trim())) {
                            nameText.setText(MISACommon.getStringData(entity.getProductCode()));
                        } else {
                            // khác nhau thì hiển thị productCode - productIdText
                            nameText.setText(String.format(mContext.getString(R.string.bought_product_code_and_name)
                                    , MISACommon.getStringData(entity.getProductCode())
                                    , MISACommon.getStringData(entity.getProductIDText())));
                        }
                    } else {
                        // With no id text, the product code is shown alone.
                        nameText.setText(MISACommon.getStringData(entity.getProductCode()));
                    }
                    // The name color is set again on each parent bind, so a reused holder starts
                    // from black.
                    nameText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    // quantity
                    quantityText.setText(Html.fromHtml(String.format(mContext.getString(R.string.promotion_quantity),
                            ContextCommon.formatMoneyNumber(entity.getAmount(),
                                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2))));
                    // to currency
                    toCurrencyText.setText(Html.fromHtml(String.format(mContext.getString(R.string.promotion_to_currency),
                            ContextCommon.formatMoneyNumber(entity.getToCurrency(),
                                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2))));
                    // visibility
                    nameText.setVisibility(View.VISIBLE);
                    // Parent rows hide the promotion name and value views and show name, quantity,
                    // amount and the parent line.
                    promotionNameText.setVisibility(View.GONE);
                    quantityText.setVisibility(View.VISIBLE);
                    toCurrencyText.setVisibility(View.VISIBLE);
                    promotionValueText.setVisibility(View.GONE);
                    parentLine.setVisibility(View.VISIBLE);
                    childLine.setVisibility(View.GONE);
                } else {
                    // thiết lập parent line
                    otherProductLine.setVisibility(View.GONE);
                    // set text
                    promotionNameText.setText(String.format(mContext.getString(R.string.bought_product_code_and_name),
                            MISACommon.getStringData(entity.getPromotionCode())
                            , MISACommon.getStringData(entity.getPromotionName())
                    ));
                    // visibility
                    nameText.setVisibility(View.GONE);
                    // The opposite of the parent row's view set: only the promotion name and value
                    // and the child line show.
                    promotionNameText.setVisibility(View.VISIBLE);
                    quantityText.setVisibility(View.GONE);
                    toCurrencyText.setVisibility(View.GONE);
                    promotionValueText.setVisibility(View.VISIBLE);
                    parentLine.setVisibility(View.GONE);
                    childLine.setVisibility(View.VISIBLE);
                    // khuyễn mãi
                    bindPromotionValue(entity);
                }
                // The checkbox follows the entity's flag for both row kinds, so a reused holder
                // never shows the check state of the row it showed before.
                checkBox.setChecked(entity.isSelected());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * thiết lập giá trị khuyến mãi con
         * */
        public final void bindPromotionValue(PromotionEntity entity) {
            try {
                switch (entity.getPromotionTypeID()) {
                    // giảm theo phần trăm
                    case 1:
                    case 4:
                    case 7:
                    case 10:
                    case 13:
                        // The percent uses the Decimals precision setting, with 2 digits when the
                        // setting is -1.
                        promotionValueText.setText(String.format(mContext.getString(R.string.promotion_discount_percent),
                                ContextCommon.formatMoneyNumber(entity.getPercentDiscount(),
                                        MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2)));
                        promotionValueText.setTextColor(ContextCompat.getColor(mContext, R.color.colorThemeRed));
                        break;
                    // giảm theo số tiền
                    case 2:
                    case 5:
                    case 8:
                    case 11:
                    case 14:
                    case 16:
                        // The money amount uses the Money precision setting, with 2 digits when
                        // the setting is -1.
                        promotionValueText.setText(String.format(mContext.getString(R.string.promotion_discount_money),
                                ContextCommon.formatMoneyNumber(entity.getMoneyDiscount(),
                                        MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2)));
                        promotionValueText.setTextColor(ContextCompat.getColor(mContext, R.color.colorThemeRed));
                        break;
                    // tặng sản phẩm
                    case 3:
                    case 6:
                    case 9:
                    case 12:
                    case 15:
                        // The entity builds the gift text itself from the context; green is used
                        // unless the offer type below is ANY.
                        promotionValueText.setText(entity.getValuePromotionProduct(mContext));
                        promotionValueText.setTextColor(ContextCompat.getColor(mContext, R.color.colorThemeGreen));
                        // mặc định ẩn view check any
                        chooseAnyProductView.setVisibility(View.GONE);
                        // mua tặng sản phẩm và giảm trên đơn
                        if (EOfferProductType.fromValue(entity.getTypeOfferProductID()) == EOfferProductType.ANY) {
                            // For an ANY offer the text turns blue and the choose-any view shows,
                            // and tapping it reaches onChooseAnyClick.
                            promotionValueText.setTextColor(ContextCompat.getColor(mContext, R.color.colorThemeBlue));
                            chooseAnyProductView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.PricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ProductInOpportunityPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;

/**
 * Screen for editing one product line. It keeps column values in sync with the item and hands the
 * item back through DoneEventInterface.
 */
public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, IModuleProductInOpportunityContact.View,
        ItemClickInterface, InfoProductAdapter.ItemFocusChange, BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {

    //view
    @BindView(R.id.rcv_info_product)
    RecyclerView rcvInfoProduct;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.ln_product_info)
    RelativeLayout lnProductInfo;


    /**
     * Plain price options shown in the price bottom sheet; selection is exclusive by ID.
     */
    private List<ItemBottomSheet> fieldOfProductObjects = new ArrayList<>();
    private List<ColumnItem> mColumnItems;
    private BaseBottomSheet baseBottomSheet;

    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private ParamProductInOpp paramProductInOpp;
    private InfoProductAdapter infoProductAdapter;
    private Boolean disableEdit = false;
    private ProductPricePolicyEntity productPricePolicy;
    private boolean isInputTax = false;


    /**
     * Second list of plain price options whose selection is kept in step with
     * fieldOfProductObjects by ID.
     */
    private final List<ItemBottomSheet> lstCurrentPrice = new ArrayList<>();

    /**
     * Hàm thực hiện các sự kiện swipe fragment
     */
    @SuppressLint("ClickableViewAccessibility")
    private void swipeLeftFragment() {
        try {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true from onDown lets the detector keep receiving the gesture,
                    // which it needs to report onFling.
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    try {
                        // A fling with more than 250 px of vertical travel is treated as a scroll,
                        // not a back swipe.
                        if (Math.abs(e1.getY() - e2.getY()) > 250) {
                            return false;
                        }
                        // A right-to-left fling never reaches the inner check. Only a
                        // left-to-right swipe of more than 120 px at more than 200 px/s closes the
                        // screen.
                        if (!(e1.getX() - e2.getX() > 120) || !(Math.abs(velocityX) > 200)) {
                            if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                                fragmentNavigation.popFragment();
                            }
                        }
                    } catch (Exception e) {

                    }
                    // Always returns false, so the fling is never marked as consumed.
                    return false;
                }
            });
            lnProductInfo.setOnTouchListener((v, event) -> _lambda$swipeLeftFragment$6(gestureDetector, v, event));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private UsageUnitEntity currentUsageUnit;
    private boolean isUsePriceAfterTax;

    /**
     * Hàm cập nhật lại data sau khi tính toán qua BL
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateDataAfterCalculate() {
        try {
            // After calculation the column list holds the values, so every field of the item is
            // read back from it in one pass.
            mDataItemProduct.setToCurrency(getValueFromColumnList(EFieldName.ToCurrency.name()));
            mDataItemProduct.setCurrencyAfterDiscount(getValueFromColumnList(EFieldName.CurrencyAfterDiscount.name()));
            mDataItemProduct.setPriceAfterDiscount(getValueFromColumnList(EFieldName.PriceAfterDiscount.name()));
            mDataItemProduct.setToCurrencyAfterDiscount(getValueFromColumnList(EFieldName.ToCurrencyAfterDiscount.name()));
            mDataItemProduct.setDiscount(getValueFromColumnList(EFieldName.Discount.name()));
            mDataItemProduct.setDiscountPercent(getValueFromColumnList(EFieldName.DiscountPercent.name()));
            mDataItemProduct.setTax(getValueFromColumnList(EFieldName.Tax.name()));
            mDataItemProduct.setTotal(getValueFromColumnList(EFieldName.Total.name()));
            mDataItemProduct.setAmount(getValueFromColumnList(EFieldName.Amount.name()));
            mDataItemProduct.setPriceAfterTaxValue(getValueFromColumnList(EFieldName.PriceAfterTax.name()));
            mDataItemProduct.setPrice(getValueFromColumnList(EFieldName.Price.name()));
            mDataItemProduct.setDescription(getValueStringFromColumnList(EFieldName.Description.name()));
            mDataItemProduct.setProductIdText(getValueStringFromColumnList(EFieldName.ProductCode.name()));
            // UnitID is read twice: once as the numeric ID and once as its display text.
            mDataItemProduct.setUnitID(getValueIntFromColumnList(EFieldName.UnitID.name()));
            mDataItemProduct.setUnitIDText(getValueStringFromColumnList(EFieldName.UnitID.name()));
            mDataItemProduct.setRatio(getValueFromColumnList(EFieldName.Ratio.name()));
            mDataItemProduct.setOperatorID(getValueIntFromColumnList(EFieldName.OperatorID.name()));
            mDataItemProduct.setUsageUnitAmount(getValueFromColumnList(EFieldName.UsageUnitAmount.name()));
            mDataItemProduct.setUsageUnitPrice(getValueFromColumnList(EFieldName.UsageUnitPrice.name()));
            mDataItemProduct.setBatchNumber(getValueStringFromColumnList(EFieldName.BatchNumber.name()));
            mDataItemProduct.setExpireDate(getValueStringFromColumnList(EFieldName.ExpireDate.name()));
            mDataItemProduct.setExistAmount(getValueFromColumnList(EFieldName.ExistAmount.name()));
            mDataItemProduct.setHeight(getValueFromColumnList(EFieldName.Height.name()));
            mDataItemProduct.setWidth(getValueFromColumnList(EFieldName.Width.name()));
            mDataItemProduct.setLength(getValueFromColumnList(EFieldName.Length.name()));
            mDataItemProduct.setRadius(getValueFromColumnList(EFieldName.Radius.name()));
            mDataItemProduct.setMass(getValueFromColumnList(EFieldName.Mass.name()));
            // The direct-discount flag is always the opposite of the percent flag set when a
            // discount type is chosen.
            mDataItemProduct.setDiscountDirectly(!mDataItemProduct.isPercentSelected());
            // Cleared after every calculation; updatePricePolicy sets it back to true only once a
            // policy is applied.
            isChoosePricePolicy = false;
            infoProductAdapter.notifyDataSetChanged();
            // clickDone is set only by the Done button. In view status it stays true and the
            // base-price check runs next. Otherwise the edited item goes to the callback and the
            // screen closes.
            if (clickDone) {
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                    productInOpportunityPresenter.checkProductByBasePrice();
                } else {
                    clickDone = false;
                    if (doneEventInterface != null) {
                        doneEventInterface.getDataProduct(mDataItemProduct);
                    }
                    fragmentNavigation.popFragment();
                }
            }
            hideProgressView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Receives the edited product when Done finishes outside view status.
     */
    public interface DoneEventInterface {
        void getDataProduct(ProductItem productItem);
    }


    private DoneEventInterface doneEventInterface;
    private JsonObject mValueDetail;
    /**
     * True only between a valid Done press and the end of the calculation it starts.
     */
    private boolean clickDone = false;

    /**
     * Hàm bắt sự kiện click
     *
     * @param v view được click
     */
    @OnClick({R.id.btn_done, R.id.layout_back})
    public void clickEvent(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_done:
                    KeyboardUtils.hideKeyBoard(getActivity());
                    rcvInfoProduct.clearFocus();
                    // Amount must be strictly positive; zero or negative shows a toast and clears
                    // clickDone so no later calculation closes the screen.
                    if (getValueFromColumnList(EFieldName.Amount.name()) > 0) {
                        clickDone = true;
                        // On failure validateCustomRequire clears clickDone itself, and no
                        // calculation starts.
                        if (validateCustomRequire())
                            calculatePrice(!isInputTax);
                    } else {
                        clickDone = false;
                        ToastUtils.showToastTop(getString(R.string.amoun_bigger_0_mes));
                    }
                    break;
                case R.id.layout_back:
                    fragmentNavigation.popFragment();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Resets clickDone so a calculation that finishes later does not close the screen.
            clickDone = false;
            MISACommon.handleException(e);
        }
    }

    private ProductItem mDataItemProduct;


    /**
     * Hàm validate trường bắt buộc tuỳ chỉnh
     */
    private boolean validateCustomRequire() {
        // Stops at the first required custom column that is empty, so only one toast is shown per
        // attempt.
        for (ColumnItem item : mColumnItems) {
            if (columnIsCustom(item) && item.isRequired()) {
                if (MISACommon.isNullOrEmpty(item.getValueShow())) {
                    String showConfirm = String.format(getString(R.string.is_not_empty), item.getDisplayText());
                    ToastUtils.showToastTop(showConfirm);
                    clickDone = false;
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void initView(View view) {
        try {
            if (productInOpportunityPresenter == null) {
                productInOpportunityPresenter = new ProductInOpportunityPresenter(getContext(), this, mCompositeDisposable, paramProductInOpp.getModule());
            }
            productInOpportunityPresenter.setItemProduct(mDataItemProduct);
            // Debt data is set only when account-debt JSON is present. The total at that moment is
            // kept as the origin total for later debt-limit checks.
            if (!MISACommon.isNullOrEmpty(paramProductInOpp.getAccountDebtJson())) {
                productInOpportunityPresenter.setAccountDebt(GsonHelper.getInstance().fromJson(paramProductInOpp.getAccountDebtJson(), AccountDebt.class));
                productInOpportunityPresenter.setTotalProductPriceOrigin(mDataItemProduct.getTotal());
            }
            if (!MISACommon.isNullOrEmpty(mDataItemProduct.getDescription())) {
                tvTitle.setText(mDataItemProduct.getDescription());
            } else if (!MISACommon.isNullOrEmpty(mDataItemProduct.getProductName())) {
                tvTitle.setText(mDataItemProduct.getProductName());
            }
            // These visibility calls run in order, so the last one that applies wins. The CKTL
            // product code check comes last and also makes the button unclickable.
            btnDone.setVisibility(paramProductInOpp.isPermissionEdit() ? View.VISIBLE : View.INVISIBLE);
            btnDone.setVisibility(ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule()) ? View.VISIBLE : View.INVISIBLE);
            if (disableEdit != null)
                btnDone.setVisibility(disableEdit ? View.INVISIBLE : View.VISIBLE);
            if (mDataItemProduct.getProductCode() != null && mDataItemProduct.getProductCode().equals("CKTL")) {
                btnDone.setVisibility(View.INVISIBLE);
                btnDone.setClickable(false);
            }
            // Runs 250 ms later on this thread's looper, so initView returns before the progress
            // view appears and usage units are requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showProgressView();
                    callServiceGetUsageUnit();
                }
            }, 250);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        try {
            convertData();
            swipeLeftFragment();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private boolean isChoosePricePolicy = false;

    /**
     * Hàm thay đổi thông tin phiếu giá
     *
     * @param pricePolicyEntity thông tin phiếu giá
     */
    private void updatePricePolicy(PricePolicyEntity pricePolicyEntity) {
        try {
            int percenTax = 0;
            // Only the first matching price column is written. In after-tax mode the policy price
            // goes to PriceAfterTax and the derived value goes to Price.
            for (int i = 0; i < mColumnItems.size(); i++) {
                if (isUsePriceAfterTax) {
                    if (mColumnItems.get(i).isFieldName(EFieldName.PriceAfterTax.name())) {
                        mColumnItems.get(i).setValueShow(String.valueOf(pricePolicyEntity.getPrice()));
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                                try {
                                    // The tax percent is taken from the TaxPercentID display text
                                    // with every "%" removed. If that text is empty or does not
                                    // parse, percenTax keeps 0 and no tax is taken off.
                                    if (!MISACommon.isNullOrEmpty(item.getValueShow())
                                            && ContextCommon.parseInt(item.getValueShow().replaceAll("%", "")) != null) {
                                        percenTax = ContextCommon.parseInt(item.getValueShow().replaceAll("%", ""));
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            }
                        }
                        // Converts the after-tax price from the price policy into the pre-tax
                        // price stored in the Price column: price / (1 + percent / 100). For
                        // example, 110 with a 10% tax gives 100. With no usable tax percent this
                        // stays equal to the policy price.
                        double priceAfterTax = pricePolicyEntity.getPrice() / (1 + percenTax / 100.0);
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Price.name())) {
                                item.setValueShow(String.valueOf(priceAfterTax));
                                checkUpdateColumnUsageUnit(item);
                                break;
                            }
                        }
                        break;
                    }
                } else {
                    if (mColumnItems.get(i).isFieldName(EFieldName.Price.name())) {
                        mColumnItems.get(i).setValueShow(String.valueOf(pricePolicyEntity.getPrice()));
                        checkUpdateColumnUsageUnit(mColumnItems.get(i));
                        break;
                    }
                }
            }
            // Discount type 1 writes a percent discount; any other value writes an amount discount
            // and clears the percent flag.
            if (pricePolicyEntity.getDiscountTypeID() == 1) {
                for (ColumnItem item : mColumnItems) {
                    if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                        item.setValueShow(String.valueOf(pricePolicyEntity.getDiscount()));
                        mDataItemProduct.setPercentSelected(true);
                        break;
                    }
                }
            } else {
                for (ColumnItem item : mColumnItems) {
                    if (item.isFieldName(EFieldName.Discount.name())) {
                        item.setValueShow(String.valueOf(pricePolicyEntity.getDiscount()));
                        mDataItemProduct.setPercentSelected(false);
                        break;
                    }
                }
            }
            infoProductAdapter.notifyDataSetChanged();
            isChoosePricePolicy = true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBeginCallApi(String keyAPI) {
        // keyAPI must be an EKeyAPI constant name, because valueOf throws for any other string.
        switch (EKeyAPI.valueOf(keyAPI)) {
            case GET_PRODUCT_STYLE_DETAIL:
                setVisibleProductStyleProgress(true);
                break;
            case GET_FIELD_OF_PRODUCT:
                showProgressView();
                break;
            case CHECK_OPEN_PRODUCT_STYLE:
                showProgressView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        try {
            // Saving is always allowed here, but the debt limit is still checked against the
            // current total.
            productInOpportunityPresenter.checkDebtLimitWhenCreateOrder(mDataItemProduct.getTotal());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet item, int position) {
        // Only "muti_price" items change prices. Any other type just closes the sheet.
        if (item.getType().equalsIgnoreCase("muti_price")) {
            // A null price policy means a plain price entry. Selection is by ID across both plain
            // lists, and every price-book selection is cleared, so only one source stays selected.
            if (item.getPricePolicy() == null) {
                for (ItemBottomSheet itemPriceNormal : fieldOfProductObjects) {
                    if (itemPriceNormal.getiD().equals(item.getiD())) {
                        itemPriceNormal.setSelect(true);
                    } else itemPriceNormal.setSelect(false);
                }
                for (ItemBottomSheet itemPriceCurrent : lstCurrentPrice) {
                    if (itemPriceCurrent.getiD().equals(item.getiD())) {
                        itemPriceCurrent.setSelect(true);
                    } else itemPriceCurrent.setSelect(false);
                }
                if (productPricePolicy != null) {
                    for (PricePolicyEntity price : productPricePolicy.getPriceBookProducts()) {
                        price.setSelect(false);
                    }
                }

                for (int i = 0; i < mColumnItems.size(); i++) {
                    if (isUsePriceAfterTax) {
                        if (mColumnItems.get(i).isFieldName(EFieldName.PriceAfterTax.name())) {
                            mColumnItems.get(i).setValueShow(String.valueOf(item.getValuePrice()));
                            int percenTax = 0;
                            for (ColumnItem columnItem : mColumnItems) {
                                if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                                    try {
                                        // Same tax-percent parsing as in updatePricePolicy: empty
                                        // or unparsable text leaves the percent at 0.
                                        if (!MISACommon.isNullOrEmpty(columnItem.getValueShow())
                                                && ContextCommon.parseInt(columnItem.getValueShow().replaceAll("%", "")) != null) {
                                            percenTax = ContextCommon.parseInt(columnItem.getValueShow().replaceAll("%", ""));
                                        }
                                    } catch (Exception e) {
                                        MISACommon.handleException(e);
                                    }
                                    break;
                                }
                            }
                            // Same pre-tax derivation as in updatePricePolicy. For example, an
                            // after-tax price of 220 with a 10% tax gives 200 in the Price column.
                            double priceAfterTax = item.getValuePrice() / (1 + percenTax / 100.0);
                            for (ColumnItem columnItem : mColumnItems) {
                                if (columnItem.isFieldName(EFieldName.Price.name())) {
                                    columnItem.setValueShow(String.valueOf(priceAfterTax));
                                    checkUpdateColumnUsageUnit(columnItem);
                                    break;
                                }
                            }
                            infoProductAdapter.notifyDataSetChanged();
                            calculatePrice();
                            break;
                        }
                    } else {
                        if (mColumnItems.get(i).isFieldName(EFieldName.Price.name())) {
                            mColumnItems.get(i).setValueShow(String.valueOf(item.getValuePrice()));
                            double value = item.getValuePrice();
                            double ratio = 1;
                            for (ColumnItem columnItem : mColumnItems) {
                                if (columnItem.isFieldName(EFieldName.Ratio.name())) {
                                    ratio = ContextCommon.parseDouble(columnItem.getValueShow());
                                    break;
                                }
                            }
                            // Derives the usage-unit price from the base price and the Ratio
                            // column. Operator 2 multiplies and any other operator divides: with
                            // price 100 and ratio 12, operator 2 gives 1200 and otherwise about
                            // 8.33. Ratio stays 1 when there is no Ratio column.
                            double valueUsage = currentUsageUnit.getConversionOperatorID() == 2 ? value * ratio : value / ratio;
                            for (int k = 0; k < mColumnItems.size(); k++) {
                                ColumnItem columnItem = mColumnItems.get(k);
                                if (columnItem.isFieldName(EFieldName.UsageUnitPrice.name())) {
                                    columnItem.setValueShow(String.valueOf(valueUsage));
                                    if (infoProductAdapter != null)
                                        infoProductAdapter.notifyItemChanged(k);
                                    break;

                                }
                            }
                            calculatePrice();
                            break;
                        }
                    }
                }
            } else {
                for (int i = 0; i < productPricePolicy.getPriceBookProducts().size(); i++) {
                    // A price-book entry's ID is its index in getPriceBookProducts, so this keeps
                    // exactly one policy selected.
                    if (i == item.getiD()) {
                        productPricePolicy.getPriceBookProducts().get(i).setSelect(true);
                    } else {
                        productPricePolicy.getPriceBookProducts().get(i).setSelect(false);
                    }
                }

                // Choosing a price-book entry clears the selection in the plain price list.
                for (ItemBottomSheet itemPriceCurrent : fieldOfProductObjects) {
                    itemPriceCurrent.setSelect(false);
                }
                updatePricePolicy(item.getPricePolicy());
                calculatePrice();
            }
        }
        // The sheet is dismissed for every item, whatever branch ran.
        baseBottomSheet.dismiss();
    }
}

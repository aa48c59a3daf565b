/*
 * Edits an order-level discount stored on a ProductItem, either as a fixed amount or as a
 * percentage of the order amount given to newInstance, together with a tax rate picked from a
 * bottom sheet. newInstance stores the item, module, amount and listener; initView then seeds tax
 * defaults, fills the inputs, sets up the number fields and listeners, and shows the input for the
 * checked type. Accept and a confirmed remove both end in processAcceptDiscount, which derives the
 * other discount form, the tax and the total, writes them onto the same item, passes it to the
 * listener and pops the screen.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiSuccessNotifier;
import unnamed.ProductInOpportunityCallbacks;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetTax;

public class SaleOrderDiscountFragment extends BaseFragment implements IModuleProductInOpportunityContact.View {

    /**
     * Receives the very ProductItem given to newInstance, after processAcceptDiscount has
     * rewritten its discount, tax and total fields.
     */
    public interface Listener {
        void onAccept(ProductItem saleOrderDiscount);
    }

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.groupType)
    RadioGroup groupType;
    @BindView(R.id.rbPrice)
    RadioButton rbPrice;
    @BindView(R.id.rbPercent)
    RadioButton rbPercent;
    @BindView(R.id.tvDiscountTypePriceTitle)
    TextView tvDiscountTypePriceTitle;
    @BindView(R.id.etPrice)
    CurrencyEditText etPrice;
    @BindView(R.id.tvDiscountTypePercentTitle)
    TextView tvDiscountTypePercentTitle;
    @BindView(R.id.etPercent)
    CurrencyEditText etPercent;
    @BindView(R.id.tvTax)
    TextView tvTax;
    @BindView(R.id.tvRemove)
    TextView tvRemove;
    @BindView(R.id.tvAccept)
    TextView tvAccept;

    private Listener mListener;

    private String module;
    private ProductItem saleOrderDiscount;
    /**
     * Order amount the discount is measured against; processAcceptDiscount uses it to turn an
     * amount into a percentage and back.
     */
    private double toCurrencyWithDiscount;

    /**
     * Set in initView when the item arrives without a tax id; in that case displayData is skipped
     * and both inputs start empty.
     */
    private boolean isDataOriginal;
    /**
     * Created once in initView and given mCompositeDisposable, which onDestroy disposes.
     */
    private ProductInOpportunityPresenter presenter;
    private boolean canGetBarCode;

    /**
     * Khoi tao display data
     */
    private void displayData() {
        try {
            // A zero discount shows an empty field rather than a number; the decimal count comes
            // from the Money format setting, or 2 when that setting returns -1.
            etPrice.setText(saleOrderDiscount.getDiscount() == 0 ? "" : ContextCommon.removeZerosInDecimal(saleOrderDiscount.getDiscount(),
                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
            // Same rule for the percentage, using the Decimals format setting with the same
            // fallback of 2.
            etPercent.setText(saleOrderDiscount.getDiscountPercent() == 0.0
                    ? "" :
                    ContextCommon
                            .removeZerosInDecimal(
                                    saleOrderDiscount.getDiscountPercent(),
                                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2));
            // Checking a button here does not run typeChangeListener, because initView calls
            // displayData before initListener attaches it; initView calls displayViewByType
            // afterwards to show the matching input.
            if (saleOrderDiscount.isDiscountDirectly()) {
                rbPrice.setChecked(true);
            } else {
                rbPercent.setChecked(true);
            }

            //thuế
            tvTax.setText(saleOrderDiscount.getTaxPercentIDText());

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * ErrorInfo: hàm hiện thị view theo giá/Phần trăm
     */
    private void displayViewByType() {
        try {
            // Exactly one title and input pair is visible: the amount pair when rbPrice is
            // checked, otherwise the percentage pair.
            if (rbPrice.isChecked()) {
                tvDiscountTypePriceTitle.setVisibility(View.VISIBLE);
                etPrice.setVisibility(View.VISIBLE);

                tvDiscountTypePercentTitle.setVisibility(View.GONE);
                etPercent.setVisibility(View.GONE);
            } else {
                tvDiscountTypePriceTitle.setVisibility(View.GONE);
                etPrice.setVisibility(View.GONE);

                tvDiscountTypePercentTitle.setVisibility(View.VISIBLE);
                etPercent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm focus ô nhập giá trị
     */
    private void focusEditText() {
        // Uses the same Decimals and Money settings, with the same fallback of 2, as displayData,
        // so an edited value keeps the precision it was shown with.
        etPercent.setCurrency(true);
        etPercent.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2);
        etPrice.setCurrency(true);
        etPrice.setDecimalDigits(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2);

        etPercent.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) { //Khi focus, dua con tro ve cuoi
                int timeDelay = 0;
                // Moving the cursor to the end is posted with zero delay rather than done inline,
                // so it runs after the current focus change has been handled on the UI thread; the
                // price field below does the same.
                new Handler().postDelayed(() -> {
                    etPercent.setSelection(etPercent.getText().length());
                }, timeDelay);
            }
        });
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) { //Khi focus, dua con tro ve cuoi
                int timeDelay = 0;
                new Handler().postDelayed(() -> {
                    etPrice.setSelection(etPrice.getText().length());
                }, timeDelay);
            }
        });
    }


    /**
     * Bat su kien
     */
    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            tvTax.setOnClickListener(taxListener);
            tvRemove.setOnClickListener(removeListener);
            tvAccept.setOnClickListener(acceptListener);
            groupType.setOnCheckedChangeListener(typeChangeListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * ErrorInfo: hàm tạo mới fragment edit chiết khấu
     * Input: sản phẩm, module, tổng tiền, listener
     */
    public static SaleOrderDiscountFragment newInstance(ProductItem saleOrderDiscount, String module, double toCurrencyWithDiscount, Listener listener) {
        // Keeps the caller's ProductItem reference, so every change made on this screen, including
        // a tax pick, lands on the caller's object.
        SaleOrderDiscountFragment fragment = new SaleOrderDiscountFragment();
        fragment.module = module;
        fragment.saleOrderDiscount = saleOrderDiscount;
        fragment.toCurrencyWithDiscount = toCurrencyWithDiscount;
        fragment.mListener = listener;
        return fragment;
    }

    /**
     * ErrorInfo: mở bottom sheet chọn thuế
     */
    private void openBottomSheetTax() {
        try {
            // The column item names TaxID as both field and lookup field, and it is passed to the
            // bottom sheet with the item and module.
            ColumnItem columnItem = new ColumnItem();
            columnItem.setFieldName(EFieldName.TaxID.name());
            columnItem.setLookupFieldName(EFieldName.TaxID.name());
            BottomSheetTax bottomSheetTax = new BottomSheetTax();
            bottomSheetTax.setData(columnItem, saleOrderDiscount, module);
            bottomSheetTax.setItemClickBottomSheet((pickListItem, position) -> {
                try {
                    Integer percentTax = null;
                    if (ContextCommon.parseInt(pickListItem.getText().replaceAll("%", "")) != null) {
                        percentTax = ContextCommon.parseInt(pickListItem.getText().replaceAll("%", ""));
                    }
                    // The pick is written to the item at once, not on Accept, and its text is what
                    // processAcceptDiscount later parses for the rate.
                    saleOrderDiscount.setTaxPercentID(pickListItem.getValue());
                    saleOrderDiscount.setTaxPercentIDText(pickListItem.getText());
                    tvTax.setText(pickListItem.getText());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            bottomSheetTax.show(getFragmentManager(), bottomSheetTax.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tinh toán lại dữ liệu sau khi bấm nút chấp nhận
     *
     * @param isRemove
     */
    private void processAcceptDiscount(boolean isRemove) {
        try {

            // Both values are always set, one from the visible input and one derived from it, so
            // the item stays consistent whichever mode was used.
            double toTalDiscount;
            double toTalDiscountPercent;

            //trường hợp trực tiếp
            if (rbPrice.isChecked()) {
                toTalDiscount = etPrice.getNumericValue();
                // Amount mode: the percentage is derived from the order amount, e.g. 100,000 of
                // 2,000,000 gives 100,000 / 2,000,000 * 100 = 5; a zero order amount yields 0
                // instead of dividing by zero.
                toTalDiscountPercent = toCurrencyWithDiscount == 0 ? 0 : toTalDiscount / toCurrencyWithDiscount * 100;
                saleOrderDiscount.setDiscountDirectly(true);

            } else {//trường hợp phần trăm
                toTalDiscountPercent = etPercent.getNumericValue();
                // Percentage mode: 5 of 2,000,000 gives 0.05 * 2,000,000 = 100,000. The flag
                // records which mode was accepted, and displayData reads it to check the same
                // button next time.
                toTalDiscount = (toTalDiscountPercent / 100) * toCurrencyWithDiscount;
                saleOrderDiscount.setDiscountDirectly(false);
            }

            saleOrderDiscount.setDiscount(toTalDiscount);
            // The OC field receives the same value as the base field; no conversion happens here.
            saleOrderDiscount.setDiscountOC(toTalDiscount);
            saleOrderDiscount.setDiscountPercent(toTalDiscountPercent);
            double percentTax = 0.0;
            try {
                // The rate is read back from the tax label with % removed, e.g. "10%" gives 10; a
                // label that is not a number, or a null label, throws and leaves the rate at 0.
                percentTax = Double.parseDouble(saleOrderDiscount.getTaxPercentIDText().replaceAll("%", "").trim());
            } catch (Exception ex) {
                //do nothing
            }
            //Tính thuế
            double totalTax = (saleOrderDiscount.getToCurrency() - saleOrderDiscount.getDiscount()) * percentTax / 100;
            saleOrderDiscount.setTax(totalTax);
            saleOrderDiscount.setTaxOC(totalTax);
            //Tính tổng tiền
            double totalProduct = saleOrderDiscount.getToCurrency() - toTalDiscount + totalTax;
            saleOrderDiscount.setTotal(totalProduct);
            saleOrderDiscount.setTotalOC(totalProduct);

            // Removal still recalculates first, so the item is passed on marked for deletion with
            // values computed from the cleared inputs.
            if (isRemove) { //trường hợp xóa
                saleOrderDiscount.setmISAEntityState(Constant.MISASTATE_DELETE);
            }
            // Any exception above skips both the listener and the pop, leaving the screen open.
            mListener.onAccept(saleOrderDiscount);
            fragmentNavigation.popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //Listener

    /**
     * ErrorInfo: listener khi bấm nút close
     */
    private View.OnClickListener backListener = view -> {
        // Back pops without calling the listener, so typed discount values are dropped, while a
        // tax already picked stays on the item.
        try {
            MISACommon.disableView(view);
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Listener đổi loại chiết khấu
     */
    private RadioGroup.OnCheckedChangeListener typeChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            try {
                // The keyboard is hidden before the visible input is swapped, so it does not stay
                // open for an input that is about to be hidden.
                ContextCommon.hideKeyBoard(getActivity());
                displayViewByType();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    };

    /**
     * listener khi bấm thuế
     */
    private View.OnClickListener taxListener = view -> {
        try {
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(getActivity());
            openBottomSheetTax();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * listener khi bấm xóa
     */
    private View.OnClickListener removeListener = view -> {
        try {
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(getActivity());
            //hiển thị hộp thoại hỏi có muốn xóa hay không
            BaseDialogView dialogView = new BaseDialogView(getContext(),
                    String.format(getString(R.string.remove_discount_confirm), saleOrderDiscount.getProductIdText()),
                    getString(R.string.app_name), getString(R.string.accept), getString(R.string.cancel));
            dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // With cancelable off, back or an outside tap does not close the dialog; it closes
            // only through the button handler set below.
            dialogView.setCancelable(false);
            dialogView.show();
            dialogView.setiClickAskRemoveCommon(isCancel -> {
                if (!isCancel) {
                    // Confirming resets the mode to amount, which runs typeChangeListener when
                    // percentage was checked; both inputs are then cleared, the tax set back to id
                    // 0 with the none label and every promotion link removed before the item is
                    // recomputed and flagged for deletion.
                    rbPrice.setChecked(true);//giá
                    etPrice.setText("");
                    etPercent.setText("");

                    saleOrderDiscount.setTaxPercentID(0);
                    saleOrderDiscount.setTaxPercentIDText(getString(R.string.none));
                    tvTax.setText(getString(R.string.none));

                    saleOrderDiscount.setPromotionDiscount(false);
                    saleOrderDiscount.setPromotionID(null);
                    saleOrderDiscount.setPromotionIDText(null);
                    saleOrderDiscount.setPromotionRowID(null);
                    saleOrderDiscount.setPromotionMasterRowID(null);

                    processAcceptDiscount(true);
                }
                // The dialog is dismissed on both cancel and confirm; cancel leaves the item
                // untouched.
                dialogView.dismiss();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * listener khi bấm nút đồng ý
     */
    private View.OnClickListener acceptListener = view -> {
        try {
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(getActivity());

            // Accept recomputes with the checked mode and leaves the item's entity state as it
            // was.
            processAcceptDiscount(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };


    //end Listener


    //override
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_order_discount;
    }

    @Override
    public void initView(View view) {
        try {
            //khoi tao presenter
            if (presenter == null) {
                // The presenter always uses the Opportunity module name, whatever module was given
                // to newInstance; the null check keeps initView from creating a second one if it
                // runs again.
                presenter = new ProductInOpportunityPresenter(getActivity(), this, mCompositeDisposable, EModule.Opportunity.getNameModule());
            }
            // A null tax id means nothing is stored yet, so tax defaults to id 0 with the none
            // label before anything reads it.
            if (saleOrderDiscount.getTaxPercentID() == null) {//trường hợp check dữ liệu khởi tạo
                isDataOriginal = true;
                saleOrderDiscount.setTaxPercentID(0);
                saleOrderDiscount.setTaxPercentIDText(getString(R.string.none));
            }
            if (!isDataOriginal) {
                displayData();
            }

            // Order matters: inputs are filled before listeners exist, and displayViewByType runs
            // last so the visible input matches the button displayData checked; if no button is
            // checked, the percentage input shows.
            focusEditText();
            initListener();
            displayViewByType();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Each view callback from here on hands this fragment and its arguments to
     * ProductInOpportunityCallbacks, except onBeginCallApi and onErrorCallApi, which do nothing,
     * and onSuccessCallApi, which goes to ApiSuccessNotifier.
     */
    @Override
    public void onSuccessFormLayout(List columnItems) {
        ProductInOpportunityCallbacks.onSuccessFormLayout(this, columnItems);
    }

    @Override
    public void onSuccessGetUsageUnit(List usageUnitEntityList) {
        ProductInOpportunityCallbacks.onSuccessGetUsageUnit(this, usageUnitEntityList);
    }

    @Override
    public void onSuccessFieldOfProduct(List pickListItems, ImageView imageView, List usageUnitEntityList) {
        ProductInOpportunityCallbacks.onSuccessFieldOfProduct(this, pickListItems, imageView, usageUnitEntityList);
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject item) {
        ProductInOpportunityCallbacks.onSuccessLoadDetailItem(this, item);
    }

    @Override
    public void onSuccessGetListOrderPromotion(List promotionEntities, double toCurrencyOrderPromotion) {
        ProductInOpportunityCallbacks.onSuccessGetListOrderPromotion(this, promotionEntities, toCurrencyOrderPromotion);
    }

    @Override
    public void onSuccessCalculateCustomFormula(int index, ColumnItem columnItem, double value, boolean success) {
        ProductInOpportunityCallbacks.onSuccessCalculateCustomFormula(this, index, columnItem, value, success);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        ProductInOpportunityCallbacks.onSuccessCheckProductByBasePrice(this, productCheckEntity);
    }

    @Override
    public void onLoadCurrentUsageUnitDefault(UsageUnitEntity usageUnitEntity) {
        ProductInOpportunityCallbacks.onLoadCurrentUsageUnitDefault(this, usageUnitEntity);
    }

    @Override
    public void onLoadListRecentPrice(List list) {
        ProductInOpportunityCallbacks.onLoadListRecentPrice(this, list);
    }

    @Override
    public void onSuccessGetRatio(SingleEmitter emitter, List usageUnitEntityList) {
        ProductInOpportunityCallbacks.onSuccessGetRatio(this, emitter, usageUnitEntityList);
    }

    @Override
    public void onSuccessGetPricePolicy(ArrayList list) {
        ProductInOpportunityCallbacks.onSuccessGetPricePolicy(this, list);
    }

    @Override
    public void onSuccessValidDupplicateSerialType(List result) {
        ProductInOpportunityCallbacks.onSuccessValidDupplicateSerialType(this, result);
    }

    @Override
    public void onProcessedListPromotion(List entities) {
        ProductInOpportunityCallbacks.onProcessedListPromotion(this, entities);
    }

    @Override
    public void onSuccessGetListPromotion(ArrayList entities) {
        ProductInOpportunityCallbacks.onSuccessGetListPromotion(this, entities);
    }

    @Override
    public void onSuccessProductDetailById(List pickListItems, ImageView imageView, List usageUnitEntityList) {
        ProductInOpportunityCallbacks.onSuccessProductDetailById(this, pickListItems, imageView, usageUnitEntityList);
    }

    /**
     * ErrorInfo: xử lý hủy api
     */
    @Override
    public void onDestroy() {
        try {

            // Disposing cancels the subscriptions the presenter added to this composite, so
            // pending calls stop delivering results to this view; it is done before
            // super.onDestroy.
            mCompositeDisposable.dispose();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onDestroy();
    }

    @Override
    public void onBeginCallApi(String api) {
    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onErrorCallApi(String api, Throwable e) {

    }


    @Override
    public void onProductQuantityInStock(String[] qty, boolean isBatch) {
        ProductInOpportunityCallbacks.onProductQuantityInStock(this, qty, isBatch);
    }

    @Override
    public void onSuccessCheckOpenProductStyle(boolean isShowProductStyle) {
        ProductInOpportunityCallbacks.onSuccessCheckOpenProductStyle(this, isShowProductStyle);
    }

    @Override
    public void onSuccessFormProductStyle(List columnItems) {
        ProductInOpportunityCallbacks.onSuccessFormProductStyle(this, columnItems);
    }

    @Override
    public void onLoadTextProductStyle(StringBuilder title) {
        ProductInOpportunityCallbacks.onLoadTextProductStyle(this, title);
    }

    @Override
    public void onSuccessProductInOpportunity(List productItems, boolean isReload) {
        ProductInOpportunityCallbacks.onSuccessProductInOpportunity(this, productItems, isReload);
    }

    @Override
    public void onSuccessProductStyleDetal(List data) {
        ProductInOpportunityCallbacks.onSuccessProductStyleDetal(this, data);
    }

    @Override
    public void onSuccessCheckDisplayAfterTax(boolean displayAfterTax) {
        ProductInOpportunityCallbacks.onSuccessCheckDisplayAfterTax(this, displayAfterTax);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit debtLimit, String debtLimitValue) {
        ProductInOpportunityCallbacks.onSaveDebtLimitWhenCreateOrder(this, debtLimit, debtLimitValue);
    }

    @Override
    public void onStartCallServiceCheckProductByBasePrice(boolean isSavePriceTypeSelected) {
        ProductInOpportunityCallbacks.onStartCallServiceCheckProductByBasePrice(this, isSavePriceTypeSelected);
    }

    @Override
    public void onBeginCallService() {
        ProductInOpportunityCallbacks.onBeginCallService(this);
    }

    @Override
    public void onCallServiceDone() {
        ProductInOpportunityCallbacks.onCallServiceDone(this);
    }

    @Override
    public void onShowWarningSaveAction(boolean isShowPriceCurrency, int typeShow) {
        ProductInOpportunityCallbacks.onShowWarningSaveAction(this, isShowPriceCurrency, typeShow);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        ProductInOpportunityCallbacks.onAlwaysAllowSaveAction(this);
    }

    //end override
}

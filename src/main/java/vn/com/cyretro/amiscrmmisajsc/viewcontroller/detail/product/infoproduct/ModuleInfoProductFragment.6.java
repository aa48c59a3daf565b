package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.TaxRateConfig;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSectorAccountProduct;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ProductInOpportunityPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.detail.ModuleProductDetailFragment;

public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, IModuleProductInOpportunityContact.View, ItemClickInterface, InfoProductAdapter.ItemFocusChange, BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {
    private ProductItem mDataItemProduct;
    private List<ItemBottomSheet> fieldOfProductObjects = new ArrayList<>();
    private int accountID = -1;
    private int idRecord = 0;
    private String amountFormula = "";
    private boolean isInputTax = false;
    private boolean isChooseTax = false;
    private JsonObject mValueDetail;
    private boolean clickDone = false;
    private HashMap<String, String> mapKey = new HashMap<>();
    private ParamProductInOpp paramProductInOpp;
    private boolean isUsePriceAfterTax;
    private int pSelected;
    private boolean isDiscountFocus = false;
    private ArrayList<UsageUnitEntity> listUnit;
    private List<ColumnItem> mColumnItems;
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private InfoProductAdapter infoProductAdapter;
    private KeyListener var;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view, int pSelected) {
        // Any exception is passed to handleException and dropped, and the remaining steps of the
        // click are skipped.
        try {
            isDiscountFocus = false;
            MISACommon.disableView(view);
            // The column is looked up before the switch. An out-of-range index throws there and is
            // swallowed by the handler, so no branch runs.
            ColumnItem columnItem = mColumnItems.get(pSelected);
            this.pSelected = pSelected;

            // The view is already disabled and pSelected already stored when this check stops the
            // click.
            if (ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule()) == false)
                return;
            switch (view.getId()) {
                case R.id.tv_product_style:
                    openProductStyleFragment();
                    break;
                case R.id.iv_price:
                    // The field list is fetched once and reused from then on. A cloned order
                    // passes 0 instead of its record id.
                    if (fieldOfProductObjects.size() > 0) {
                        showPopupFormLayout(fieldOfProductObjects);
                    } else {
                        productInOpportunityPresenter.getFieldOfProduct((ImageView) view, accountID, mDataItemProduct.getProductId(), paramProductInOpp.isOrderClone() ? 0 : idRecord);
                    }
                    break;
                case R.id.tv_lable:
                case R.id.et_value:
                case R.id.rl_click:
                case R.id.rl_content:
                    // Custom columns react only to control types 2, 7 and 8; any other type does
                    // nothing.
                    if (columnIsCustom(columnItem)) {
                        if (columnItem.isTypeConTrol(2)) {
                            openFragmentInput(columnItem, pSelected);
                        } else if (columnItem.isTypeConTrol(7)) {
                            showDialogDatePickerType7(columnItem, pSelected);
                        } else if (columnItem.isTypeConTrol(8)) {
                            showDialogDatePicker(columnItem, pSelected);
                        }
                    } else {
                        // The Amount field opens the product style screen instead of an input.
                        if (columnItem.isFieldName(EFieldName.Amount.name())) {
                            openProductStyleFragment();
                        } else if (columnItem.isTypeConTrol(2)) {
                            openFragmentInput(columnItem, pSelected);
                        } else if (columnItem.isTypeConTrol(7)) {
                            showDialogDatePickerType7(columnItem, pSelected);
                        } else {
                            openDialogByFieldName(columnItem);
                        }
                    }
                    break;
                case R.id.rl_unit_click:
                    if (columnItem.isTypeConTrol(21)) {
                        ParamDetail paramDetail = new ParamDetail();
                        paramDetail.setDataDetail(GsonHelper.getInstance().toJson(mDataItemProduct));
                        paramDetail.setTypeModule(EModule.Product.name());
                        paramDetail.setIdLayout(mDataItemProduct.getFormLayoutID());
                        paramDetail.setIdRecord(mDataItemProduct.getiD());
                        paramDetail.setIdProduct(mDataItemProduct.getProductId());
                        // Products with code "CKTL" never open the detail screen, and the
                        // ParamDetail built above is dropped.
                        if (mDataItemProduct.getProductCode() != null && mDataItemProduct.getProductCode().equals("CKTL")) {
                            return;
                        }
                        fragmentNavigation.addFragment(ModuleProductDetailFragment.newInstance(paramDetail, true), TypeAnimFragment.TYPE_NONE, ModuleProductDetailFragment.class.getSimpleName(), true);

                    } else if (!columnItem.isReadOnly()) {
                        if (columnItem.getFieldName().equalsIgnoreCase(EFieldName.StockID.name())) {
                            // The stock list is read off the main thread, and the result is
                            // delivered on the main thread where it touches views.
                            mCompositeDisposable.add(RealmController.getListStock().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> _lambda$onClick$7(list)));
                        } else if (columnItem.getFieldName().equalsIgnoreCase(EFieldName.TaxPercentID.name()))
                            openDialogByFieldName(columnItem);
                        else {
                            BottomSheetSectorAccountProduct bottomSheetSector = new BottomSheetSectorAccountProduct();
                            bottomSheetSector.setColumnItem(0, 0, EModule.Product.name(), columnItem);
                            bottomSheetSector.setItemClickBottomSheet(ModuleInfoProductFragment.this);
                            bottomSheetSector.setType(5);
                            // The unit list is handed over only when it holds entries.
                            if (listUnit != null && !listUnit.isEmpty()) {
                                bottomSheetSector.setListUnit(listUnit);
                            }
                            bottomSheetSector.show(getChildFragmentManager(), bottomSheetSector.getTag());
                        }
                    } else {
                        openDialogByFieldName(columnItem);
                    }
                    break;
                case R.id.rlSearch:
                    openDialogBatch();
                    break;
                case R.id.ivSelect:
                    // A promotion line zeroes every price, discount and tax figure, both on the
                    // product and in the matching columns.
                    if (mDataItemProduct.isPromotion()) {
                        mDataItemProduct.setPrice(0);
                        mDataItemProduct.setPriceAfterTax(0);
                        mDataItemProduct.setDiscountPercent(0);
                        mDataItemProduct.setDiscount(0);
                        mDataItemProduct.setUsageUnitPrice(0);
                        mDataItemProduct.setTax(0);
                        // The cached tax rate list must hold at least one entry. If it is empty,
                        // get(0) throws and the handler swallows it, so the recalculation and the
                        // list refresh below do not run.
                        List<TaxRateConfig> defaultTaxRateConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);

                        defaultTaxRateConfig.get(0).getTaxRateValue();
                        mDataItemProduct.setTaxPercentID(defaultTaxRateConfig.get(0).getTaxRateEnum());
                        mDataItemProduct.setTaxPercentIDText(defaultTaxRateConfig.get(0).getTaxRateText());

                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Price.name())
                                    || item.isFieldName(EFieldName.Discount.name())
                                    || item.isFieldName(EFieldName.PriceAfterTax.name())
                                    || item.isFieldName(EFieldName.DiscountPercent.name())
                                    || item.isFieldName(EFieldName.UsageUnitPrice.name())
                                    || item.isFieldName(EFieldName.Tax.name())) {
                                item.setValue("0");
                                item.setValueShow("0");
                            }
                            if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                                // The column value becomes "0" while its display shows the "no
                                // selection" text, so the two no longer match.
                                item.setValue("0");

                                item.setValueShow(getString(R.string.no_select2));
                            }
                        }
                    }
                    // This runs on every ivSelect click, promotion or not.
                    calculatePrice();
                    infoProductAdapter.notifyDataSetChanged();
                    break;
                default:
                    openDialogByFieldName(columnItem);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            productInOpportunityPresenter.onDetachView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onErrorCallApi(String keyAPI, Throwable never) {
        // keyAPI must be the name of an EKeyAPI constant, because valueOf throws for any other
        // string. Keys not listed below only hide the progress view.
        switch (EKeyAPI.valueOf(keyAPI)) {
            case CHECK_OPEN_PRODUCT_STYLE:
                ContextCommon.createDialog(getContext(), getString(R.string.product_no_has_style_mes));
                break;
            case GET_PRODUCT_STYLE_DETAIL:
                setVisibleProductStyleProgress(false);
                break;

        }
        hideProgressView();

    }

    @Override
    public void onFocusChange(View view, boolean b, int pSelected, CurrencyEditText editText, RelativeLayout rlContent) {
        try {
            isDiscountFocus = false;
            isInputTax = false;
            // Editability is re-evaluated on every focus change, before the -1 guard, so even a
            // field with no column is enabled or disabled here.
            editText.setEnabled(ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule()));
            if (pSelected == -1) return;
            ColumnItem columnItem = mColumnItems.get(pSelected);
            setTextChange(editText, b, rlContent, columnItem);
            if (!b) {
                if (columnItem.isTypeConTrol(11) || columnItem.isTypeConTrol(9) || columnItem.isTypeConTrol(12) || columnItem.isTypeConTrol(35) ||
                        columnItem.isTypeConTrol(36) || columnItem.isFieldName(EFieldName.Discount.name())) {
                    if (!columnIsCustom(columnItem)) {
                        if (StringUtils.checkNullOrEmptyString(editText.getText().toString())) {
                            // When StringUtils.checkNullOrEmptyString accepts the text, the
                            // numeric value is stored; otherwise the column shows "0".
                            columnItem.setValueShow(String.valueOf(editText.getNumericValue()));
                        } else columnItem.setValueShow("0");
                        if (columnItem.getFieldName().equalsIgnoreCase(EFieldName.PriceAfterTax.name())) {
                            double priceAfterTax = Double.parseDouble(columnItem.getValueShow());
                            if (priceAfterTax > 0) {
                                // If there is no TaxPercentID column, this default carries through
                                // and Price is set to the same value as PriceAfterTax.
                                double price = priceAfterTax;
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                                        int tax = 0;
                                        try {
                                            if (!MISACommon.isNullOrEmpty(item.getValueShow())) {
                                                if (ContextCommon.parseInt(item.getValueShow().replaceAll("%", ""))!=null)
                                                 tax = ContextCommon.parseInt(item.getValueShow().replaceAll("%", ""));
                                            }
                                        } catch (Exception ex) {
                                            MISACommon.handleException((ex));
                                        }
                                        // Price is backed out of the price after tax as
                                        // priceAfterTax / (1 + tax / 100); for example 110 at 10%
                                        // gives 100. The tax comes from the TaxPercentID display
                                        // text with "%" removed, so "10%" reads as 10. Unparsable
                                        // or empty text leaves tax at 0, which makes price equal
                                        // the price after tax.
                                        price = Double.parseDouble(columnItem.getValueShow()) / ((tax / 100.0) + 1);
                                        break;
                                    }
                                }
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.Price.name()))
                                        item.setValueShow(String.valueOf(price));
                                }
                            }
                        }
                        try {
                            if (columnItem.isFieldName(EFieldName.Discount.name())) {
                                isDiscountFocus = true;
                                double discount = Double.parseDouble(columnItem.getValueShow());
                                double amount = 0;
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.ToCurrency.name())) {
                                        amount = Double.parseDouble(item.getValueShow());
                                        break;
                                    }
                                }
                                double discountPercent = 0;
                                if (amount != 0) {
                                    // The percent is discount / ToCurrency * 100; for example 50
                                    // off 200 gives 25. A zero ToCurrency leaves the percent at 0
                                    // instead of dividing by zero.
                                    discountPercent = discount / amount * 100;
                                }
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.DiscountPercent.name()))
                                        item.setValueShow(String.valueOf(discountPercent));
                                }
                                // This flag tracks which of the pair was edited last. Editing
                                // Discount clears it, and editing DiscountPercent sets it.
                                mDataItemProduct.setPercentSelected(false);
                            }

                            if (columnItem.isFieldName(EFieldName.DiscountPercent.name())) {
                                mDataItemProduct.setPercentSelected(true);
                            }
                        } catch (Exception e) {
                            MISACommon.handleException((e));
                        }
                        checkUpdateColumnUsageUnit(columnItem);
                        // While clickDone is set, no recalculation happens on blur.
                        if (!clickDone)
                            calculatePrice();
                    }
                }
                // Gắn tính số tiền ToCurrency
                if (columnItem.isFieldName(EFieldName.ToCurrency.name()) || columnItem.isFieldName(EFieldName.ToCurrencyOC.name())) {
                    columnItem.setValueShow(String.valueOf(editText.getNumericValue()));
                    infoProductAdapter.notifyItemChanged(pSelected);
                    double amount = 0;
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.Amount.name())) {
                            amount = Double.parseDouble(item.getValueShow());
                            break;
                        }
                    }
                    if (amount > 0) {
                        for (int x = 0; x < mColumnItems.size(); x++) {
                            if (mColumnItems.get(x).isFieldName(EFieldName.Price.name())) {
                                // Unit price is the entered total divided by the Amount column;
                                // for example 1000 over 4 gives 250. When Amount is zero or less,
                                // the price columns are left unchanged and no recalculation runs.
                                mColumnItems.get(x).setValueShow(String.valueOf(editText.getNumericValue() / amount));
                                infoProductAdapter.notifyItemChanged(x);
                                checkUpdateColumnUsageUnit(mColumnItems.get(x));
                                break;
                            }
                        }
                    }
                    if (isUsePriceAfterTax) {
                        double taxRate = 0;
                        for (int x = 0; x < mColumnItems.size(); x++) {
                            if (mColumnItems.get(x).isFieldName(EFieldName.TaxPercentID.name())) {
                                // The tax rate here is parsed from the TaxPercentID value, not its
                                // display text as above. A non-numeric value throws, and the outer
                                // handler swallows it, so the rest of this blur is skipped.
                                taxRate = Double.parseDouble(mColumnItems.get(x).getValue());
                                break;
                            }
                        }
                        if (amount > 0) {
                            for (int x = 0; x < mColumnItems.size(); x++) {
                                if (mColumnItems.get(x).isFieldName(EFieldName.PriceAfterTax.name())) {
                                    // Price after tax is total * (1 + rate / 100) / Amount; for
                                    // example 1000 at 10% over 4 gives 275.
                                    mColumnItems.get(x).setValueShow(String.valueOf(editText.getNumericValue() * (1 + taxRate / 100) / amount));
                                    infoProductAdapter.notifyItemChanged(x);
                                    break;
                                }
                            }
                        }
                    }
                    if (amount > 0 && clickDone == false) {
                        calculatePrice();
                    }
                }
                if (columnItem.isFieldName(EFieldName.Description.name())) {
                    columnItem.setValueShow(editText.getText().toString());
                    mDataItemProduct.setDescription(editText.getText().toString());
                    // The description text is also written into ProductIdText.
                    mDataItemProduct.setProductIdText(editText.getText().toString());
                }
                if (columnItem.isFieldName(EFieldName.BatchNumber.name())) {
                    columnItem.setValueShow(editText.getText().toString());
                    mDataItemProduct.setBatchNumber(editText.getText().toString());
                }
                if (columnItem.isFieldName(EFieldName.Amount.name())) {
                    mDataItemProduct.setAmount(getValueFromColumnList(EFieldName.Amount.name()));
                }
                // This is a substring match, so the formula is recomputed whenever it mentions
                // this column's field name or display text.
                if (!MISACommon.isNullOrEmpty(amountFormula) && (amountFormula.contains(columnItem.getFieldName()) || amountFormula.contains(columnItem.getDisplayText()))) {
                    calAmountFormula();
                }

                if (columnIsCustom(columnItem)) {
                    // The raw text is shown first. Type 12 then overwrites it with a formatted
                    // number, using the configured decimal places, or the column's own decimal
                    // length when the config returns -1.
                    columnItem.setValueShow(editText.getText().toString());
                    switch (columnItem.getTypeControl()) {
                        case 9:
                            // Type 9 stores the value truncated to an int.
                            setDataCustomToProduct(columnItem, String.valueOf((int) editText.getNumericValue()));
                            break;
                        case 12:
                            columnItem.setValueShow(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ?
                                    MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength(), editText.getNumericValue()));
                            setDataCustomToProduct(columnItem, StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ?
                                    MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength(), editText.getNumericValue()));
                            break;
                        default:
                            setDataCustomToProduct(columnItem, editText.getText().toString());
                            break;
                    }

                }

                if (columnItem.isFieldName(EFieldName.Tax.name())) {
                    isInputTax = true;
                    isChooseTax = true;
                    try {
                        columnItem.setValueShow(String.valueOf(editText.getNumericValue()));
                        // The typed tax is registered under both "${FieldName}" and
                        // "${DisplayText}" placeholders before recalculating with false.
                        mapKey.put("${" + columnItem.getFieldName() + "}", String.valueOf(editText.getNumericValue()));
                        mapKey.put("${" + columnItem.getDisplayText() + "}", String.valueOf(editText.getNumericValue()));
                        calculatePrice(false);
                    } catch (Exception e) {
                        MISACommon.handleException((e));
                    }
                }
                // On blur the key listener is removed so the field accepts no typing until it
                // gains focus again. The saved listener in var is put back below.
                rlContent.setVisibility(View.GONE);
                editText.setKeyListener(null);
            } else {
                editText.setSelection(editText.getText().length());
                editText.setKeyListener(var);

                columnItem.setTypeInput(columnItem, editText);
                AddRecordFragment.setCurrencyFocus(columnItem, editText, b, var);
                rlContent.setVisibility(View.VISIBLE);
                // The zero delay runs the callback on this thread's looper after the current focus
                // handling finishes.
                new Handler().postDelayed(() -> _lambda$onFocusChange$13(editText), 0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


}

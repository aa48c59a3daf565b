package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.text.method.KeyListener;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.TaxRateConfig;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ProductInOpportunityPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet
        , IModuleProductInOpportunityContact.View, ItemClickInterface, InfoProductAdapter.ItemFocusChange, BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {
    @BindView(R.id.rcv_info_product)
    RecyclerView rcvInfoProduct;
    private InfoProductAdapter infoProductAdapter;
    private ParamProductInOpp paramProductInOpp;
    private List<ColumnItem> mColumnItems;
    private ProductItem mDataItemProduct;
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private boolean calledProductStyleDetail;
    private UsageUnitEntity currentUsageUnit;



    private KeyListener var;
    private Boolean disableEdit = false;
    private String amountFormula = "";
    private boolean isInputTax = false;
    private boolean isChooseTax = false;
    private boolean displayAfterTax;
    private boolean isUsePriceAfterTax;
    private boolean isUpdatePricePolicy;

    private boolean showProductStyle;


    /**
     * Keys are the lower-cased names of fields declared directly on ProductItem, so "TaxPercentID"
     * becomes "taxpercentid". Inherited fields are not included. A field that cannot be read is
     * skipped, and null field values are stored as null.
     */
    public static HashMap<String, Object> convertObjectToHashMap(ProductItem objectValue) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            for (Field field : ProductItem.class.getDeclaredFields()) {
                field.setAccessible(true);
                try {
                    hashMap.put(field.getName().toLowerCase(), field.get(objectValue));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return hashMap;
    }

    // Converts the quantity in the Amount column by the current usage unit's conversion rate
    private String getUsageUnitByRatio() {
        try {
            // If no Amount column exists, the quantity stays 0 and the result is "0.0".
            double quantity = 0;
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(EFieldName.Amount.name())) {
                    quantity = ContextCommon.parseDouble(item.getValueShow());
                    break;
                }
            }
            // Operator ID 2 divides by the conversion rate and any other ID multiplies. With a
            // quantity of 10 and a rate of 5, operator 2 gives "2.0" and any other gives "50.0".
            // Any exception, including a null current usage unit, returns "0".
            return String.valueOf(currentUsageUnit.getConversionOperatorID().intValue() == 2 ? (quantity / currentUsageUnit.getConversionRate().doubleValue()) : (quantity * currentUsageUnit.getConversionRate().doubleValue()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return "0";
        }
    }

    /**
     * There is no break, so the last matching column wins. Returns null when no column matches.
     */
    private Object getValueCustomFromColumnList(String name) {
        Object value = null;
        try {
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(name)) {
                    value = item.getValueShow();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * The last matching column wins, and the result is 0 when none matches. A parse failure ends
     * the loop and keeps whatever was already read.
     */
    private double getValueFromColumnList(String name) {

        double value = 0;
        try {
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(name)) {
                    if (StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                        value = Double.parseDouble(item.getValueShow());
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * This reads the id, not the shown value, and defaults to 1 when no column matches.
     */
    private int getValueIntFromColumnList(String name) {

        int value = 1;
        try {
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(name)) {
                    if (StringUtils.checkNullOrEmptyString(item.getIdShow())) {
                        value = Integer.parseInt(item.getIdShow());
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    private String getValueStringFromColumnList(String name) {

        String value = "";
        try {
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(name)) {
                    value = item.getValueShow();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    private void initAdapter() {
        try {
            if (mColumnItems == null) {
                mColumnItems = new ArrayList<>();
            }
            Permission.EnumFormView enumFormView;
            // View and edit both use edit permissions on the columns. Every other status is
            // treated as add.
            if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue() || paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue()) {
                enumFormView = Permission.EnumFormView.edit;
            } else {
                enumFormView = Permission.EnumFormView.add;
            }
            boolean isCalculatePrice = false;
            for (ColumnItem item : mColumnItems) {
                item.isShowPermission(enumFormView);
                if (item.isFieldName(EFieldName.PriceAfterTax.name())) {
                    item.setShow(displayAfterTax);
                    // When the after-tax price is shown and used but still empty, it takes the
                    // current Price, and Price is reduced to its pre-tax value. For example, Price
                    // 110 with tax text "10%" gives PriceAfterTax "110" and Price "100.0". The "0"
                    // set next stays only if there is no Price column.
                    if (displayAfterTax && isUsePriceAfterTax && MISACommon.isNullOrEmpty(item.getValueShow())) {
                        item.setValueShow("0");
                        for (ColumnItem item1 : mColumnItems) {
                            if (item1.isFieldName(EFieldName.Price.name())) {
                                item.setValueShow(item1.getValueShow());
                                double taxPercent = 0;
                                try {
                                    // The tax text is read as a whole number once "%" is removed.
                                    // Text that cannot be parsed leaves the rate at 0, so Price is
                                    // left unchanged.
                                    if (!MISACommon.isNullOrEmpty(mDataItemProduct.getTaxPercentIDText()) && ContextCommon.parseInt(mDataItemProduct.getTaxPercentIDText().replaceAll("%", "")) != null) {
                                        taxPercent = ContextCommon.parseInt(mDataItemProduct.getTaxPercentIDText().replaceAll("%", ""));
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                // An empty or non-numeric Price throws here. The outer catch then
                                // skips the rest of the setup, so no adapter gets attached.
                                item1.setValueShow(String.valueOf(Double.parseDouble(item1.getValueShow()) / (1 + taxPercent / 100)));
                                checkUpdateColumnUsageUnit(item1);
                                isCalculatePrice = true;
                                break;
                            }
                        }
                    }
                }
                // Without a currency, the fields in the product-disable list are hidden and forced
                // to "0" so they add nothing to the totals.
                if (!paramProductInOpp.isCurrency()) {
                    if (EFieldName.getFieldNameInProductDisable().contains(item.getFieldName())) {
                        item.setShow(false);
                        item.setValueShow("0");
                    }
                }
            }

            var = new EditText(getContext()).getKeyListener();
            infoProductAdapter = new InfoProductAdapter(getContext(), mColumnItems, paramProductInOpp.getStatus(), this.mDataItemProduct);
            infoProductAdapter.setItemClickInterface(this);
            infoProductAdapter.setDisableEdit(disableEdit);
            infoProductAdapter.setShowProductStyle(showProductStyle);
            infoProductAdapter.setItemFocusChange(this);
            infoProductAdapter.setUsePriceAfterTax(isUsePriceAfterTax);
            rcvInfoProduct.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvInfoProduct.setHasFixedSize(true);

            // Add mode has no saved record. The style-detail flag is set here, and the fetch below
            // runs only for edit and view.
            if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) {
                calledProductStyleDetail = true;
                if (mDataItemProduct.getProductStyleObjects() != null) {
                    infoProductAdapter.setByProductStyle(true);
                } else {
                    infoProductAdapter.setByProductStyle(false);
                }
            }

            rcvInfoProduct.setAdapter(infoProductAdapter);
            rcvInfoProduct.clearFocus();


            // Recalculation happens after the adapter is attached, and only when a price was
            // derived above, a price-policy update applies, or the product reports an amount
            // change.
            if (isCalculatePrice || isUpdatePricePolicy || mDataItemProduct.isAmountChange()) {
                calculatePrice();
            }
            if(showProductStyle) {
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue() || paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                    productInOpportunityPresenter.getProductStyleDetail(mDataItemProduct.getiD());
                }

            }
            // Without a product formula, amountFormula keeps its previous value.
            if (!MISACommon.isNullOrEmpty(mDataItemProduct.getQuantityFormula())) {
                amountFormula = mDataItemProduct.getQuantityFormula();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * An empty stock list shows a toast instead of opening an empty sheet.
     */
    private void _lambda$onClick$7(List list) throws Throwable {
        if (!list.isEmpty()) {
            openBottomSheetStockList(list);
        } else {
            ToastUtils.showToastTop(getString(R.string.not_found_data));
        }
    }

    /**
     * Confirming goes on to the debt-limit check using the product total. The dialog is dismissed
     * either way.
     */
    private void _lambda$onProductQuantityInStock$18(BaseDialogView dialog, boolean isCancel2) {
        if (!isCancel2) {
            productInOpportunityPresenter.checkDebtLimitWhenCreateOrder(mDataItemProduct.getTotal());
        }
        dialog.dismiss();
    }

    /**
     * Confirming leaves the screen. The dialog is dismissed either way.
     */
    private void _lambda$onSaveDebtLimitWhenCreateOrder$17(BaseDialogView dialog, boolean isCancel1) {
        if (!isCancel1) {
            popFragment();
        }
        dialog.dismiss();
    }

    private void _lambda$onSuccessCheckOpenProductStyle$14(List listSuccess, double quantity, boolean isDuplicate) {
        // Each style adds "; " followed by the quantity, a space, and the serials joined by "- ".
        // When a serial is missing, the two characters before it are dropped. For quantity 2 with
        // serials A and B, this gives "; 2 A- B". Only serial 1 gives "; 2 A".
        StringBuilder serialNumber = new StringBuilder();
        if (!MISACommon.isNullOrEmpty(listSuccess)) {
            infoProductAdapter.setByProductStyle(true);
            for (ProductStyleObject styleObject : (List<ProductStyleObject>) listSuccess) {
                serialNumber.append("; ");
                serialNumber.append(styleObject.getQuantity());
                serialNumber.append(" ");
                serialNumber.append(styleObject.getSerialNumber1());
                serialNumber.append("- ");
                if (!MISACommon.isNullOrEmpty(styleObject.getSerialNumber2())) {
                    serialNumber.append(styleObject.getSerialNumber2());
                    serialNumber.append("- ");
                    if (!MISACommon.isNullOrEmpty(styleObject.getSerialNumber3())) {
                        serialNumber.append(styleObject.getSerialNumber3());
                        serialNumber.append("- ");
                        if (!MISACommon.isNullOrEmpty(styleObject.getSerialNumber4())) {
                            serialNumber.append(styleObject.getSerialNumber4());
                            serialNumber.append("- ");
                            if (!MISACommon.isNullOrEmpty(styleObject.getSerialNumber5())) {
                                serialNumber.append(styleObject.getSerialNumber5());
                            }
                        } else {
                            serialNumber.delete(serialNumber.length() - 2, serialNumber.length());
                        }
                    } else {
                        serialNumber.delete(serialNumber.length() - 2, serialNumber.length());
                    }
                } else {
                    serialNumber.delete(serialNumber.length() - 2, serialNumber.length());
                }
            }
        }
        // The list is stored even when it is empty or null, which clears the styles. The adapter
        // flag is only switched on here, never off.
        mDataItemProduct.setProductStyleObjects(listSuccess);
        mDataItemProduct.setAllowDuplicate(isDuplicate);
        for (ColumnItem columnItem : mColumnItems) {
            if (!columnItem.isFieldName(EFieldName.Amount.name())) {
                continue;
            }
            columnItem.setValueShow(String.valueOf(quantity));
            if (serialNumber.length() > 0) {
                // Dropping the first two characters removes the leading "; ". Two styles then read
                // "2 A; 3 B".
                columnItem.setProductStyleText(serialNumber.delete(0, 2).toString());
                mDataItemProduct.setTextProductStyle(columnItem.getProductStyleText());
                mDataItemProduct.setSerialNumber(columnItem.getProductStyleText());
            } else {
                // With no serials, the placeholder title is shown instead.
                columnItem.setProductStyleText(getString(R.string.tv_product_style_title));
            }
            // Only the first Amount column is updated before the price is recalculated.
            calculatePrice();
            break;
        }
    }

    private void _lambda$onSuccessGetUsageUnit$2() {
        try {
            convertData();
            if (infoProductAdapter != null) {
                infoProductAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void _lambda$onSuccessGetUsageUnit$3(List listUsageUnit, List stockEntities) throws Throwable {
        if (!MISACommon.isNullOrEmpty(stockEntities)) {
            // The default stock comes from the first usage unit, and only when the product has no
            // stock yet. A stock the user already chose is kept.
            if (mDataItemProduct.getStockID() == null) {
                mDataItemProduct.setStockID(((UsageUnitEntity) listUsageUnit.get(0)).getDefaultStockID());
                mDataItemProduct.setStockIDText(((UsageUnitEntity) listUsageUnit.get(0)).getDefaultStockIDText());
            }
            // The refresh runs after an 800 ms delay and only when at least one stock passed the
            // filter.
            CallUtils.postDelay(() -> _lambda$onSuccessGetUsageUnit$2(), 800L);
        }
    }

    private void _lambda$onSuccessGetUsageUnit$4(List listUsageUnit, List<StockEntity> listStocks) throws Throwable {
        mCompositeDisposable.add(Observable.fromIterable(listStocks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(stock -> _lambda$onSuccessGetUsageUnit$1(listUsageUnit, stock))
                .toList()
                .subscribe(stockEntities -> _lambda$onSuccessGetUsageUnit$3(listUsageUnit, stockEntities))
        );
    }

    private void _lambda$onSuccessGetUsageUnit$5(List listUsageUnit) throws Throwable {
        // With no usage units, stocks are not loaded and nothing is refreshed.
        if (!MISACommon.isNullOrEmpty(listUsageUnit)) {
            mCompositeDisposable.add(RealmController.getListStock()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listStocks -> _lambda$onSuccessGetUsageUnit$4(listUsageUnit, listStocks))
            );
        }
    }

    private void _lambda$openBottomSheetStockList$11(BaseBottomSheet bottomSheet, ItemBottomSheet item, int position) {
        // ID 0 stands for the entry that clears the stock.
        if (item.getiD() == 0) {
            mDataItemProduct.setStockID(null);
            mDataItemProduct.setStockIDText(null);
        } else {
            mDataItemProduct.setStockID(item.getiD());
            mDataItemProduct.setStockIDText(item.getType());
        }
        convertData();
        infoProductAdapter.notifyDataSetChanged();
        bottomSheet.dismiss();
    }

    private void _lambda$openDialogByFieldName$12(PickListItem item, int position) {
        try {
            // These flags record that the tax came from the pick list rather than being typed.
            isInputTax = false;
            isChooseTax = true;
            double taxValue = 0;
            List<TaxRateConfig> lstTaxConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
            // With cached tax configs, the rate comes from the config whose enum matches. If none
            // matches, the rate stays 0 but the label is still applied. Without a cache, the label
            // is parsed instead, so "10%" gives 10.
            if (!MISACommon.isNullOrEmpty(lstTaxConfig)) {
                for (TaxRateConfig taxRateConfig : lstTaxConfig) {
                    if (item.getValue() == taxRateConfig.getTaxRateEnum()) {
                        taxValue = taxRateConfig.getTaxRateValue();
                        mDataItemProduct.setTaxPercentID(taxRateConfig.getTaxRateEnum());
                        break;
                    }
                }
            } else {
                if (ContextCommon.parseInt(item.getText().replaceAll("%", "")) != null) {
                    taxValue = ContextCommon.parseInt(item.getText().replaceAll("%", ""));
                }
            }
            mDataItemProduct.setTaxPercentIDText(item.getText());
            for (ColumnItem columnItem : mColumnItems) {
                if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                    columnItem.setValueShow(item.getText());
                    // The shown value holds the label and the value holds the numeric rate.
                    columnItem.setValue(String.valueOf(taxValue));
                    break;
                }
            }
            if (displayAfterTax || isUsePriceAfterTax) {
                double priceAfterTax = 0;
                for (ColumnItem columnItem : mColumnItems) {
                    // The first PriceAfterTax column with a non-zero value is used.
                    if (columnItem.isFieldName(EFieldName.PriceAfterTax.name()) && ContextCommon.parseDouble(columnItem.getValueShow()) != 0) {
                        priceAfterTax = ContextCommon.parseDouble(columnItem.getValueShow());
                        break;
                    }
                }

                if (priceAfterTax > 0) {
                    // Price is derived back from the after-tax price, so 110 at 10% gives 100.0. A
                    // zero after-tax price leaves Price as it is.
                    double price = priceAfterTax / (1 + taxValue / 100);
                    for (ColumnItem columnItem : mColumnItems) {
                        if (columnItem.isFieldName(EFieldName.Price.name())) {
                            columnItem.setValueShow(String.valueOf(price));
                            checkUpdateColumnUsageUnit(columnItem);
                            break;
                        }
                    }
                }

            }

            calculatePrice();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void _lambda$openFragmentInput$10(ColumnItem columnItem, int position, String data) {
        // The row is refreshed before the value is copied into the product.
        columnItem.setValueShow(data);
        infoProductAdapter.notifyItemChanged(position);
        setDataCustomToProduct(columnItem, data);
    }

    /**
     * Confirming starts the stock-quantity check. The dialog is dismissed either way.
     */
    private void _lambda$showDialogConfirm$16(BaseDialogView dialog, boolean isCancel) {
        if (!isCancel) {
            productInOpportunityPresenter.checkProductQuantityInStock();
        }
        dialog.dismiss();
    }

    private void _lambda$showDialogDatePicker$8(ColumnItem columnItem, int position, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The pattern has no zone, so the text follows the device's default time zone. The time of
        // day comes from the picked Date.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        columnItem.setError(false);
        columnItem.setValueShow(dateFormat.format(calendar.getTime()));
        columnItem.setDate(dateFormat.format(calendar.getTime()));
        infoProductAdapter.notifyItemChanged(position);
        setDataCustomToProduct(columnItem, dateFormat.format(calendar.getTime()));
    }

    private void _lambda$showDialogDatePickerType7$9(ColumnItem columnItem, int position, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Only the date fields are set, so the current time of day is kept. monthOfYear is
        // zero-based, as it is for both DatePicker and Calendar.
        calendar.set(year, monthOfYear, dayOfMonth);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        columnItem.setError(false);
        columnItem.setValueShow(dateFormat.format(calendar.getTime()));
        columnItem.setDate(dateFormat.format(calendar.getTime()));
        infoProductAdapter.notifyItemChanged(position);
        setDataCustomToProduct(columnItem, dateFormat.format(calendar.getTime()));
    }

}

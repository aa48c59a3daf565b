package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;
import android.app.DatePickerDialog;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.PricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.model.product.FieldOfProductObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.RecentPrice;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetDateAndTime;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ProductInOpportunityPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;

/**
 * Màn hình Thông tin sp detail
 */
public class ModuleInfoProductFragment extends BaseFragment implements
        BaseBottomSheet.ItemClickBottomSheet,
        
        IModuleProductInOpportunityContact.View,
        ItemClickInterface,
        InfoProductAdapter.ItemFocusChange,
        BottomSheetSector.ItemClickBottomSheet,
        MutiPriceAdapter.ClickEventInterface {


    @BindView(R.id.rcv_info_product)
    RecyclerView rcvInfoProduct;
    private InfoProductAdapter infoProductAdapter;

    private List<ColumnItem> mColumnItems;
    private ArrayList<UsageUnitEntity> listUnit;
    private List<ProductStyleObject> productStyleDetailObjects = new ArrayList<>();
    private String amountFormula = "";
    private List<ItemBottomSheet> fieldOfProductObjects = new ArrayList<>();// List bảng giá dùng trong chọn muti price
    /**
     * Becomes true after the first style response.
     */
    private boolean calledProductStyleDetail;
    private ProductPricePolicyEntity productPricePolicy;
    /**
     * Set only when a price book was actually applied.
     */
    private boolean isUpdatePricePolicy;


    private ProductInOpportunityPresenter productInOpportunityPresenter;

    private ProductItem mDataItemProduct;
    private final List<ItemBottomSheet> lstCurrentPrice = new ArrayList<>();
    /**
     * Set by onSuccessGetUsageUnit and read when converting prices.
     */
    private UsageUnitEntity currentUsageUnit;



    
    /**
     * Applies the cheapest price book for the product's unit on the first check. It then refreshes
     * the usage-unit price and builds the adapter.
     */
    @Override
    public void onSuccessGetPricePolicy(ArrayList<ProductPricePolicyEntity> lstProductPricePolicyEntity) {
        try {
            // The response is used only when its first entry belongs to the product shown.
            // Otherwise it falls through to building the adapter unchanged.
            if (lstProductPricePolicyEntity != null && !lstProductPricePolicyEntity.isEmpty() && lstProductPricePolicyEntity.get(0).getProductID() ==  mDataItemProduct.getProductId()) {
                productPricePolicy =  lstProductPricePolicyEntity.get(0);
                // Lấy ra bảng giá của đơn vị hiện tại dựa theo service chọn bảng giá
                if (productPricePolicy != null && !mDataItemProduct.isPricePolicyChecked()) {
                    List<PricePolicyEntity> pricePolicyEntities = new ArrayList<>();
                    for (PricePolicyEntity pricePolicyItem : productPricePolicy.getPriceBookProducts()) {
                        // getUnitID() must be non-null here, because a null unboxes and throws
                        // into the catch block.
                        if (pricePolicyItem.getProductUnitID() == mDataItemProduct.getUnitID().intValue()) {
                            pricePolicyEntities.add(pricePolicyItem);
                        }
                    }


                    if (!MISACommon.isNullOrEmpty(pricePolicyEntities)) {
                        // Lấy ra bảng giá có giá bán nhỏ nhất của đơn vị
                        PricePolicyEntity entity = null;
                        // Picks the price book with the lowest price. Because the comparison is
                        // strict, ties keep the earliest entry, so prices 120, 100, 100 select the
                        // first 100.
                        for (PricePolicyEntity priceBook : pricePolicyEntities) {
                            if (entity == null) {
                                entity = priceBook;
                            } else if (entity.getPrice() > priceBook.getPrice()) {
                                entity = priceBook;
                            }
                        }

                        // Gán giá và chiết khấu của bảng giá đã chọn cho sản phẩm
                        if (entity != null) {

                            mDataItemProduct.setUnitPrice(entity.getPrice());

                            for (ColumnItem item : mColumnItems) {
                                if (item.isFieldName(EFieldName.Price.name())) {
                                    item.setValueShow(String.valueOf(entity.getPrice()));
                                    break;
                                }
                            }

                            // Discount type 1 is written as a percentage and any other type as an
                            // amount. Only one of the two fields is touched.
                            if (entity.getDiscountTypeID() == 1) {
                                mDataItemProduct.setDiscountPercent(entity.getDiscount());
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                                        item.setValueShow(String.valueOf(entity.getDiscount()));
                                        break;
                                    }
                                }
                            } else {
                                mDataItemProduct.setDiscount(entity.getDiscount());
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.Discount.name())) {
                                        item.setValueShow(String.valueOf(entity.getDiscount()));
                                        break;
                                    }
                                }
                            }

                            isUpdatePricePolicy = true;
                            mDataItemProduct.setPricePolicyChecked(true);
                        }
                    }
                }

                // Converts the unit price into the usage-unit price. Operator 2 multiplies by the
                // ratio and any other operator divides by it. For example, unit price 100 with
                // ratio 12 gives 1200 under operator 2 and about 8.33 otherwise. A ratio of 0
                // under division yields Infinity rather than an exception.
                if (mDataItemProduct.isPricePolicyChecked()) {
                    double currentPrice = mDataItemProduct.getUnitPrice();
                    // Defaults to 1.0 so the price stays unchanged when no Ratio column exists.
                    double currentConversionRate = 1.0;
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.Ratio.name())) {
                            currentConversionRate = ContextCommon.parseDouble(item.getValueShow());
                            break;
                        }
                    }

                    // currentUsageUnit must already be set by onSuccessGetUsageUnit. If it is null
                    // this throws, and the catch block still marks the product checked and builds
                    // the adapter.
                    int operatorId = currentUsageUnit.getConversionOperatorID();
                    if (operatorId == 2) {
                        currentPrice *= currentConversionRate;
                    } else {
                        currentPrice /= currentConversionRate;
                    }

                    for (int i = 0; i < mColumnItems.size(); i++) {
                        ColumnItem item = mColumnItems.get(i);
                        if (item.isFieldName(EFieldName.UsageUnitPrice.name())) {
                            item.setValueShow(String.valueOf(currentPrice));
                            if (infoProductAdapter != null) {
                                infoProductAdapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }

                    calculatePrice();
                }
            }
            // The product is marked checked on every path, including an empty list or one for
            // another product, so later responses never re-run the cheapest-price selection.
            mDataItemProduct.setPricePolicyChecked(true);
            initAdapter();
            KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rcvInfoProduct);
            hideProgressView();
        } catch (Exception e) {
            MISACommon.handleException(e);
            mDataItemProduct.setPricePolicyChecked(true);
            initAdapter();
            KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rcvInfoProduct);
        }
    }

    
    /**
     * Builds the unit list with a default unit, selects the current unit from the UnitID column
     * and fills the unit-related columns.
     */
    @Override
    public void onSuccessGetUsageUnit(List<UsageUnitEntity> lstUsageUnitGroupByProductUnitIDEntity) {
        try {
            // A fresh list replaces the previous units on every call.
            listUnit = new ArrayList<>();
            if (!MISACommon.isNullOrEmpty(lstUsageUnitGroupByProductUnitIDEntity)) {
                // The quantity formula is taken from the first entry only.
                amountFormula = lstUsageUnitGroupByProductUnitIDEntity.get(0).getQuantityFormula();
                listUnit.addAll(lstUsageUnitGroupByProductUnitIDEntity);

                // Convert the first unit without a conversion unit into the default unit
                boolean mUnitIsDefault = false;
                // Only the first unit without a conversion unit is turned into a self-conversion
                // with operator 1 and ratio 1. The entity is changed in place, so the same object
                // in the caller's list changes too.
                for (UsageUnitEntity entity : listUnit)
                    if (entity.getConversionUnitID() == null) {
                        entity.setConversionUnitID(entity.getUsageUnitID());
                        entity.setUsageUnitID(entity.getUsageUnitID());
                        entity.setConversionUnitIDText(entity.getUsageUnitIDText());
                        entity.setConversionUnitPrice(entity.getUnitPrice());
                        entity.setConversionUnitPrice1(entity.getUnitPrice1());
                        entity.setConversionUnitPrice2(entity.getUnitPrice2());
                        entity.setConversionUnitPriceFixed(entity.getUnitPriceFixed());
                        entity.setConversionOperatorID(1);
                        entity.setConversionOperatorIDText("Nh\u00e2n");
                        entity.setConversionRate(1.0);
                        mUnitIsDefault = true;
                        break;
                    }

                // Add default unit to the 1st element when there's no default unit in list
                if (!mUnitIsDefault) {
                    UsageUnitEntity mUsageUnitEntity = listUnit.get(0);
                    UsageUnitEntity defaultUnit = new UsageUnitEntity();

                    // Set data for default unit from data of the 1st element of list
                    defaultUnit.setConversionUnitID(mUsageUnitEntity.getUsageUnitID());
                    defaultUnit.setUsageUnitID(mUsageUnitEntity.getUsageUnitID());
                    defaultUnit.setConversionUnitIDText(mUsageUnitEntity.getUsageUnitIDText());
                    defaultUnit.setConversionUnitPrice(mUsageUnitEntity.getUnitPrice());
                    defaultUnit.setConversionUnitPrice1(mUsageUnitEntity.getUnitPrice1());
                    defaultUnit.setConversionUnitPrice2(mUsageUnitEntity.getUnitPrice2());
                    defaultUnit.setConversionUnitPriceFixed(mUsageUnitEntity.getUnitPriceFixed());
                    defaultUnit.setConversionOperatorID(1);
                    defaultUnit.setConversionOperatorIDText("Nh\u00e2n");
                    defaultUnit.setConversionRate(1.0);

                    listUnit.add(0, defaultUnit);
                }

                // Set current conversion unit
                for (ColumnItem item : mColumnItems) {
                    if (item.isFieldName(EFieldName.UnitID.name())) {
                        for (UsageUnitEntity entity : listUnit) {
                            // Matches on the text of the conversion unit ID, ignoring case. When
                            // nothing matches, currentUsageUnit keeps whatever value it held
                            // before this call.
                            if (String.valueOf(entity.getConversionUnitID()).equalsIgnoreCase(item.getIdShow())) {
                                currentUsageUnit = entity;



                                // Operator and ratio saved on the product override those of the
                                // matched unit. This also changes the shared entity held in
                                // listUnit.
                                if (mDataItemProduct.getOperatorID() != null) {
                                    currentUsageUnit.setConversionOperatorID(mDataItemProduct.getOperatorID());
                                    // Operator 1 shows "Nhân" and any other value shows "Chia".
                                    currentUsageUnit.setConversionOperatorIDText(currentUsageUnit.getConversionOperatorID().intValue() == 1 ?
                                            "Nh\u00e2n" : "Chia");
                                }
                                if (mDataItemProduct.getRatio() != null) {
                                    currentUsageUnit.setConversionRate(mDataItemProduct.getRatio());
                                }
                                break;
                            }
                        }
                        break;
                    }
                }

                // Show data of the current unit on the interface
                if (currentUsageUnit != null) {
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.Ratio.name())) {
                            String currentConversionRate = currentUsageUnit.getConversionRate() != null ? String.valueOf(currentUsageUnit.getConversionRate()) : "1.0";
                            item.setValueShow(currentConversionRate);
                        }

                        if (
                                item.isFieldName(EFieldName.OperatorID.name())) {
                            item.setValueShow(currentUsageUnit.getConversionOperatorIDText());
                            item.setIdShow(currentUsageUnit.getConversionOperatorID() != null ? String.valueOf(currentUsageUnit.getConversionOperatorID()) : "1");
                        }
                        if (
                                item.isFieldName(EFieldName.UsageUnitAmount.name())

                        ) {
                            String amount = mDataItemProduct.getUsageUnitAmount() != null ? String.valueOf(mDataItemProduct.getUsageUnitAmount()) : "1.0";
                            item.setValueShow(amount);
                        }
                        if (
                                item.isFieldName(EFieldName.UsageUnitPrice.name())

                        ) {
                            // When the product has no usage-unit price, the unit's conversion
                            // price is shown. If both are null, toString throws into the catch
                            // block.
                            Double price = mDataItemProduct.getUsageUnitPrice() != null ? mDataItemProduct.getUsageUnitPrice() : currentUsageUnit.getConversionUnitPrice();
                            item.setValueShow(price.toString());
                        }
                    }
                    if (infoProductAdapter != null) {
                        infoProductAdapter.notifyDataSetChanged();
                    }
                }

                // Filtering is subscribed on the io scheduler and delivered on the main thread, so
                // the result handler may touch views. The subscription is held in
                // mCompositeDisposable.
                mCompositeDisposable.add(
                        Observable.fromIterable(lstUsageUnitGroupByProductUnitIDEntity)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(usageUnitGroupByProductUnitIDEntity -> _lambda$onSuccessGetUsageUnit$0(usageUnitGroupByProductUnitIDEntity))
                                .toList()
                                .subscribe(usageUnitGroupByProductUnitIDEntity -> _lambda$onSuccessGetUsageUnit$5(usageUnitGroupByProductUnitIDEntity))
                );
            } else if (currentUsageUnit == null) {
                // Init a unit model when currentUnitUsage is null (just for safe)
                productInOpportunityPresenter.processInitCurrentUsageUnitDefault(mDataItemProduct, mColumnItems);
            }

            // Runs on every path, including after an exception.
            productInOpportunityPresenter.checkDisplayPriceAfterTax();

        } catch (Exception e) {
            MISACommon.handleException(e);
            productInOpportunityPresenter.checkDisplayPriceAfterTax();
        }
    }

    
    /**
     * Rebuilds the price-book and recent-price lists, then opens the price selection.
     */
    @Override
    public void onSuccessProductDetailById(List<FieldOfProductObject> data, ImageView imgAvatarProduct, List<RecentPrice> lstRecentPrice) {
        fieldOfProductObjects.clear();
        for (FieldOfProductObject object : data) {
            // Prices equal to exactly 0.0 are left out of the selection list.
            if (object.getValue() != 0.0) {
                String price = getString(R.string.format_price, object.getAlias(),
                        ContextCommon.formatMoneyNumber(Double.valueOf(object.getValue())) + "\u0111"
                );
                fieldOfProductObjects.add(
                        new ItemBottomSheet
                                (object.getiD(),
                                        price,
                                        false,
                                        object.getValue(),
                                        "muti_price"
                                )
                );
            }
        }
        if (!MISACommon.isNullOrEmpty(lstRecentPrice)) {
            // The recent-price list is cleared only when new entries arrive. A null or empty
            // response keeps the previous entries.
            lstCurrentPrice.clear();
            for (RecentPrice object : lstRecentPrice) {
                String price = getString(R.string.format_price_current, object.getSaleOrderNo(),
                        DateTimeUtils.convertDateToString(object.getSaleOrderDate(), "dd/MM/yyyy"),
                                ContextCommon.formatMoneyNumber(Double.valueOf(object.getPrice())) + "\u0111");
                // IDs are random in the range 0 to 9999 and are not guaranteed to be distinct.
                ItemBottomSheet item = new ItemBottomSheet(
                        new Random().nextInt(10000),
                        price,
                        false,
                        object.getPrice(),
                        "muti_price"
                );
                item.setSubText(getString(R.string.current_money_label));
                item.setSubText(EFieldName.UnitPrice.name());
                lstCurrentPrice.add(item);
            }
        }

        // Only the price-book list is passed. Recent prices stay in lstCurrentPrice.
        showPopupFormLayout(fieldOfProductObjects);

    }

    
    /**
     * Stores the style details and switches the adapter into or out of product-style mode.
     */
    @Override
    public void onSuccessProductStyleDetal(List<ProductStyleObject> data) {
        try {
            setVisibleProductStyleProgress(false);
            productStyleDetailObjects.clear();
            productStyleDetailObjects.addAll(data);
            calledProductStyleDetail = true;

            // Product-style mode is off only when no styles are returned and the product has none
            // stored.
            if (data.size() == 0 && mDataItemProduct.getProductStyleObjects() == null) {
                infoProductAdapter.setByProductStyle(false);
            } else {
                infoProductAdapter.setByProductStyle(true);
                // A stored serial number takes precedence over text built from the style list.
                if (!MISACommon.isNullOrEmpty(mDataItemProduct.getSerialNumber())) {
                    mDataItemProduct.setTextProductStyle(mDataItemProduct.getSerialNumber());
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.Amount.name())) {
                            item.setProductStyleText(mDataItemProduct.getSerialNumber());
                            break;
                        }
                    }
                } else {
                    // Tạo chuỗi text hiển thị product style trên interface
                    productInOpportunityPresenter.processLoadProductStyleText(data);
                }
                infoProductAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    
    /**
     * Opens SelectDataFragment, preselecting the IDs held in the column.
     */
    public void selectDataFragment(ColumnItem columnItem) {
        try {
            String lyTitle = columnItem.getModuleRelated();
            if (!StringUtils.checkNullOrEmptyString(lyTitle)) {
                lyTitle = columnItem.getLayoutValue();
            }

            List<Integer> lstIds = new ArrayList<>();
            boolean isMutileSelect = false;

            // List id đang được chọn (nếu có)
            if (columnItem.isTypeConTrol(20)) {
                // For type control 20 (multi-select), idShow is comma-separated, so "3, 7" becomes
                // [3, 7].
                if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) {
                    String[] allItemIdEncodeStringS = columnItem.getIdShow().split(",");
                    for (String stringId : allItemIdEncodeStringS) {
                        lstIds.add(ContextCommon.parseInt(stringId.trim()));
                    }
                }
                isMutileSelect = true;
            } else {
                // For single select, an unparseable ID leaves the selection empty.
                Integer parsedInt = ContextCommon.parseInt(columnItem.getIdShow());
                if (parsedInt != null)
                    lstIds.add(parsedInt);
                isMutileSelect = false;
            }


            ParamSelectData paramSelectData = new ParamSelectData(columnItem.getTypeControl(),
                    columnItem.getModule(), lyTitle, lstIds, lyTitle, false, 0, columnItem);


            // An AccountID field under the Opportunity or SaleOrder module loads accounts through
            // the in-opportunity list call.
            if (columnItem.isFieldName(EFieldName.AccountID.name()) && (columnItem.getModule().equalsIgnoreCase(EModule.Opportunity.name())
                    || columnItem.getModule().equalsIgnoreCase(EModule.SaleOrder.name()))) {
                paramSelectData.setCallAPIListAccountInOpportunity(true);
            }
            paramSelectData.setMutileSelect(isMutileSelect);
            paramSelectData.setTitle(columnItem.getDisplayText());

            // SelectDataFragment là kdl các ô select (autocomplete, combobox) muốn chọn bản ghi
            SelectDataFragment selectDataFragment = SelectDataFragment.newInstance(paramSelectData);


            fragmentNavigation.addFragment(selectDataFragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
            selectDataFragment.setCallBackItemInterface((selectedObject, firstText, secondText) ->
                    _lambda$selectDataFragment$15(columnItem, selectedObject, firstText, secondText));


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    
    public void showDialogDatePicker(ColumnItem item, int mPos) {
        try {
            Date dateSelected = null;

            // The value must match this pattern with no zone and is parsed in the device time
            // zone. Any other format throws, the error is mailed, and no sheet is shown.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            if (StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                dateSelected = inputDateFormat.parse(item.getValueShow());
            }
            BottomSheetDateAndTime bottomSheetDateAndTime = new BottomSheetDateAndTime();
            bottomSheetDateAndTime.setColumnItem(item);
            bottomSheetDateAndTime.setDateSelected(dateSelected);
            bottomSheetDateAndTime.show(getChildFragmentManager(), bottomSheetDateAndTime.getTag());

            bottomSheetDateAndTime.setCallbackTimeInterface(date -> _lambda$showDialogDatePicker$8(item, mPos, date));


        } catch (Exception e) {
            MISACommon.handleException(e);
            // Besides the normal handling, the exception is also sent as a mail log.
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    /**
     * Uses the system date picker, prefilled from the column value when it is valid.
     */
    public void showDialogDatePickerType7(ColumnItem item, int mPos) {
        try {
            // Defaults to today in the device time zone when the field has no valid value.
            final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // Only values that pass the dd/MM/yyyy check replace the default date.
            if (StringUtils.checkNullOrEmptyString(item.getValueShow()) && DateTimeUtils.checkFormatDateIsTrue(item.getValueShow(), "dd/MM/yyyy")) {
                String[] splitStr = DateTimeUtils.convertServerDateTimeToOtherFormat(item.getValueShow(), "dd/MM/yyyy").split("/");
                day = Integer.parseInt(splitStr[0]);
                // DatePickerDialog months are 0-based, so "15/03/…" gives day 15 and month index
                // 2.
                month = Integer.parseInt(splitStr[1]) - 1;
                year = Integer.parseInt(splitStr[2]);
            }

            new DatePickerDialog(
                    this.getActivity(),
                    (view, pickedYear, pickedMonth, pickedDay) ->
                            _lambda$showDialogDatePickerType7$9(item, mPos, view, pickedYear, pickedMonth, pickedDay), //set listener to date picker
                    year,   //set year for date picker
                    month,  //set month for date picker
                    day     //set day for date picker
            ).show();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }


}

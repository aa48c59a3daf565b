package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.TaxRateConfig;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;

public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet,
        IModuleProductInOpportunityContact.View, ItemClickInterface, InfoProductAdapter.ItemFocusChange,
        BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {


    private InfoProductAdapter infoProductAdapter;
    private List<ColumnItem> mColumnItems;
    private ArrayList<ColumnItem> listItemInParent;


    private ProductItem mDataItemProduct;


    private String amountFormula = "";


    private UsageUnitEntity currentUsageUnit;


    /**
     * Recalculate the linked amount / price columns when one of them changes,
     * using the ratio column and the usage unit's conversion operator.
     *
     * @param item ColumnItem that changed
     */
    private void checkUpdateColumnUsageUnit(ColumnItem item) {
        // When no usage unit is selected, nothing is recalculated. Each branch below reads the
        // first matching column, then writes only the first matching target column. A written
        // column is not fed back through this method, so one edit updates one linked column and
        // nothing further.
        try {
            if (currentUsageUnit == null) return;
            // Amount to usage amount. With operator 2 the amount is divided by the ratio,
            // otherwise multiplied. For example, amount 8 and ratio 4 give "2.0" with operator 2,
            // or "32.0" with any other operator.
            if (item.isFieldName(EFieldName.Amount.name())) {
                double newAmount = ContextCommon.parseDouble(item.getValueShow());
                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newUsageAmount = newAmount;
                // These are double divisions, so a ratio of 0 gives Infinity or NaN in the column
                // instead of throwing.
                if (currentUsageUnit.getConversionOperatorID() == 2) {//Chia
                    newUsageAmount = newUsageAmount / oldRatio;
                } else {
                    newUsageAmount = newUsageAmount * oldRatio;
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.UsageUnitAmount.name())) {
                        itemInList.setValueShow(String.valueOf(newUsageAmount));
                        if (infoProductAdapter != null) {
                            // l is an index into mColumnItems and is used as the adapter position,
                            // so the adapter rows must line up with mColumnItems.
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }
            }
            // This is the inverse of the Amount branch: the operations are swapped so the two
            // columns convert back and forth. With operator 2 and ratio 4, a usage amount of 2
            // gives an amount of "8.0".
            if (item.isFieldName(EFieldName.UsageUnitAmount.name())) {
                double newUsageAmount = ContextCommon.parseDouble(item.getValueShow());
                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newAmount = newUsageAmount;
                if (currentUsageUnit.getConversionOperatorID() == 2) {//Chia
                    newAmount = newAmount * oldRatio;
                } else {
                    newAmount = newAmount / oldRatio;
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.Amount.name())) {
                        itemInList.setValueShow(String.valueOf(newAmount));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }

            }
            // A ratio change recomputes both the usage price and the usage amount from the current
            // Price and Amount. Price and Amount themselves are left unchanged.
            if (item.isFieldName(EFieldName.Ratio.name())) {
                double newRatio = ContextCommon.parseDouble(item.getValueShow());
                //Get old Price
                double oldPrice = 0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Price.name())) {
                        oldPrice = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                //Get old Amount
                double oldAmount = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Amount.name())) {
                        oldAmount = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newUsagePrice;
                double newUsageAmount;
                // With operator 2 and ratio 4, price 100 and amount 8 become usage price 400 and
                // usage amount 2. The price scales opposite to the amount, so price times amount
                // stays the same.
                if (currentUsageUnit.getConversionOperatorID() == 2) {//Chia
                    newUsagePrice = oldPrice * newRatio;
                    newUsageAmount = oldAmount / newRatio;
                } else { //Nhân
                    newUsagePrice = oldPrice / newRatio;
                    newUsageAmount = oldAmount * newRatio;
                }
                for (int i = 0; i < mColumnItems.size(); i++) {
                    ColumnItem itemInList = mColumnItems.get(i);
                    if (itemInList.isFieldName(EFieldName.UsageUnitPrice.name())) {
                        itemInList.setValueShow(String.valueOf(newUsagePrice));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.UsageUnitAmount.name())) {
                        itemInList.setValueShow(String.valueOf(newUsageAmount));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }
            }
            // A ToCurrency or ToCurrencyOC value is written into Price, using the same direction
            // as Amount to usage amount. Because Price is set directly here, UsageUnitPrice is not
            // refreshed by this change.
            if (item.isFieldName(EFieldName.ToCurrency.name())
                    || item.isFieldName(EFieldName.ToCurrencyOC.name())) {
                double newAmount = ContextCommon.parseDouble(item.getValueShow());
                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }

                double newPrice = newAmount;

                if (currentUsageUnit.getConversionOperatorID() == 2) {//Chia
                    newPrice = newPrice / oldRatio;
                } else {
                    newPrice = newPrice * oldRatio;
                }

                for (int j = 0; j < mColumnItems.size(); j++) {
                    ColumnItem itemInList = mColumnItems.get(j);
                    if (itemInList.isFieldName(EFieldName.Price.name())) {
                        itemInList.setValueShow(String.valueOf(newPrice));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(j);
                        }
                        break;
                    }
                }
            }
            // Price to usage price uses the inverse of the amount direction. With operator 2 and
            // ratio 4, price 100 gives usage price "400.0".
            if (item.isFieldName(EFieldName.Price.name())) {
                double newPrice = ContextCommon.parseDouble(item.getValueShow());

                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newUsagePrice = newPrice;
                if (currentUsageUnit.getConversionOperatorID() == 2) {//Chia
                    newUsagePrice = newUsagePrice * oldRatio;
                } else {
                    newUsagePrice = newUsagePrice / oldRatio;
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.UsageUnitPrice.name())) {
                        itemInList.setValueShow(String.valueOf(newUsagePrice));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }
            }

            // Usage price back to price. With operator 2 and ratio 4, usage price 400 gives price
            // "100.0".
            if (item.isFieldName(EFieldName.UsageUnitPrice.name())) {
                double newUsagePrice = ContextCommon.parseDouble(item.getValueShow());

                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newPrice = newUsagePrice;
                if (currentUsageUnit.getConversionOperatorID() == 2) {//Chia
                    newPrice = newPrice / oldRatio;
                } else {
                    newPrice = newPrice * oldRatio;
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.Price.name())) {
                        itemInList.setValueShow(String.valueOf(newPrice));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check column is custom
     *
     * @param item ColumnItem
     */
    private boolean columnIsCustom(ColumnItem item) {
        // Only CustomField1 to CustomField10 count as custom. If the check throws, the column is
        // reported as not custom.
        boolean isCustom = false;
        try {
            if (item.isFieldName(EFieldName.CustomField1.name())
                    || item.isFieldName(EFieldName.CustomField2.name())
                    || item.isFieldName(EFieldName.CustomField3.name())
                    || item.isFieldName(EFieldName.CustomField4.name())
                    || item.isFieldName(EFieldName.CustomField5.name())
                    || item.isFieldName(EFieldName.CustomField6.name())
                    || item.isFieldName(EFieldName.CustomField7.name())
                    || item.isFieldName(EFieldName.CustomField8.name())
                    || item.isFieldName(EFieldName.CustomField9.name())
                    || item.isFieldName(EFieldName.CustomField10.name())
            ) {
                isCustom = true;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return isCustom;
    }

    /**
     * Build the "${field}" / "${display text}" value map of the parent and product columns.
     */
    private HashMap<String, String> convertColumnItemToHashMap() {
        // Every value goes in twice, under "${fieldName}" and under "${displayText}", so a formula
        // may refer to a column either way. Parent columns are added first, and product columns
        // added later replace any parent entry with the same key.
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            if (listItemInParent != null && !listItemInParent.isEmpty()) {
                for (ColumnItem item : listItemInParent) {
                    // The tax column is matched by field name before any control type, so it never
                    // takes the number or string path.
                    if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                        addDataTypeTax(hashMap, item);
                    } else if (item.isTypeConTrol(17)) {
                        // An empty type-17 value is stored as "false" and an empty type-5 value as
                        // "0", so formulas always get a value for these keys.
                        if (MISACommon.isNullOrEmpty(item.getValue())) {
                            hashMap.put("${" + item.getFieldName() + "}", "false");
                            hashMap.put("${" + item.getDisplayText() + "}", "false");
                        } else {
                            hashMap.put("${" + item.getFieldName() + "}", item.getValue());
                            hashMap.put("${" + item.getDisplayText() + "}", item.getValue());
                        }
                    } else if (item.isTypeConTrol(5)) {
                        if (MISACommon.isNullOrEmpty(item.getValue())) {
                            hashMap.put("${" + item.getFieldName() + "}", "0");
                            hashMap.put("${" + item.getDisplayText() + "}", "0");
                        } else {
                            hashMap.put("${" + item.getFieldName() + "}", item.getValue());
                            hashMap.put("${" + item.getDisplayText() + "}", item.getValue());
                        }
                    } else if (item.isTypeConTrol(9)
                            || item.isTypeConTrol(11)
                            || item.isTypeConTrol(12)
                            || item.isTypeConTrol(13)
                            || item.isTypeConTrol(35)
                            || item.isTypeConTrol(36)
                            || item.isTypeConTrol(14)
                    ) {
                        addDataTypeNumber(hashMap, item);
                    } else if (item.isTypeConTrol(19)) {
                        if (StringUtils.checkNullOrEmptyString(item.getResultType())) {
                            EFieldName.EResultType resultType = null;
                            try {
                                // A result type that is not an EResultType name is logged and
                                // treated as string.
                                resultType = EFieldName.EResultType.valueOf(item.getResultType());
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                                resultType = EFieldName.EResultType.string;
                            }
                            // currency and decimal also get a numeric entry. addDataTypeString
                            // still runs after it for every result type.
                            switch (resultType) {
                                case currency:
                                case decimal: {
                                    addDataTypeNumber(hashMap, item);
                                    break;
                                }
                            }
                            addDataTypeString(hashMap, item);
                        } else {
                            addDataTypeNumber(hashMap, item);
                        }
                    } else {
                        addDataTypeString(hashMap, item);
                    }
                }
            }
            // This is the same mapping as for the parent list. It runs even when there are no
            // parent columns.
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                    addDataTypeTax(hashMap, item);
                } else if (item.isTypeConTrol(17)) {
                    if (MISACommon.isNullOrEmpty(item.getValue())) {
                        hashMap.put("${" + item.getFieldName() + "}", "false");
                        hashMap.put("${" + item.getDisplayText() + "}", "false");
                    } else {
                        hashMap.put("${" + item.getFieldName() + "}", item.getValue());
                        hashMap.put("${" + item.getDisplayText() + "}", item.getValue());
                    }
                } else if (item.isTypeConTrol(5)) {
                    if (MISACommon.isNullOrEmpty(item.getValue())) {
                        hashMap.put("${" + item.getFieldName() + "}", "0");
                        hashMap.put("${" + item.getDisplayText() + "}", "0");
                    } else {
                        hashMap.put("${" + item.getFieldName() + "}", item.getValue());
                        hashMap.put("${" + item.getDisplayText() + "}", item.getValue());
                    }
                } else if (item.isTypeConTrol(9)
                        || item.isTypeConTrol(11)
                        || item.isTypeConTrol(12)
                        || item.isTypeConTrol(13)
                        || item.isTypeConTrol(35)
                        || item.isTypeConTrol(36)
                        || item.isTypeConTrol(14)
                ) {
                    addDataTypeNumber(hashMap, item);
                } else if (item.isTypeConTrol(19)) {
                    if (StringUtils.checkNullOrEmptyString(item.getResultType())) {
                        EFieldName.EResultType resultType = null;
                        try {
                            resultType = EFieldName.EResultType.valueOf(item.getResultType());
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                            resultType = EFieldName.EResultType.string;
                        }
                        switch (resultType) {
                            case currency:
                            case decimal: {
                                addDataTypeNumber(hashMap, item);
                                break;
                            }
                        }
                        addDataTypeString(hashMap, item);
                    } else {
                        addDataTypeNumber(hashMap, item);
                    }
                } else {
                    addDataTypeString(hashMap, item);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return hashMap;
    }

    private HashMap<String, String> convertColumnItemToHashMapAmountFormula() {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            for (ColumnItem item : mColumnItems) {
                // Only columns whose field name or display text occurs in amountFormula are
                // mapped. This is a plain substring test, so a name that is part of a longer name
                // in the formula also matches. Unlike the full map, there is no special case here
                // for the tax column or for control types 17 and 5.
                if (amountFormula.contains(MISACommon.getStringData(item.getFieldName())) || amountFormula.contains(MISACommon.getStringData(item.getDisplayText()))) {
                    if (item.isTypeConTrol(9)
                            || item.isTypeConTrol(11)
                            || item.isTypeConTrol(12)
                            || item.isTypeConTrol(13)
                            || item.isTypeConTrol(35)
                            || item.isTypeConTrol(36)
                            || item.isTypeConTrol(14)
                    ) {
                        addDataTypeNumber(hashMap, item);
                    } else if (item.isTypeConTrol(19)) {
                        if (StringUtils.checkNullOrEmptyString(item.getResultType())) {
                            EFieldName.EResultType resultType = null;
                            try {
                                resultType = EFieldName.EResultType.valueOf(item.getResultType());
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                                resultType = EFieldName.EResultType.string;
                            }
                            switch (resultType) {
                                case currency:
                                case decimal: {
                                    addDataTypeNumber(hashMap, item);
                                    break;
                                }
                            }
                            addDataTypeString(hashMap, item);
                        } else {
                            addDataTypeNumber(hashMap, item);
                        }

                    } else {
                        addDataTypeString(hashMap, item);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return hashMap;
    }

    private void convertData() {
        try {
            if (mDataItemProduct != null) {
                // mapData is keyed by lower-case property name. For select controls, the display
                // text is stored under the same key followed by "text".
                HashMap<String, Object> mapData = convertObjectToHashMap(mDataItemProduct);
                for (ColumnItem item : mColumnItems) {
                    // fill column values from the product data by lower-case field name
                    if(mapData.get(item.getFieldName().toLowerCase()) != null&& !item.isFieldName(EFieldName.PriceAfterTax.name())) {
                        item.setValueShow(mapData.get(item.getFieldName().toLowerCase()).toString());
                    }
                    // Select controls keep the raw id in idShow and show the "text" entry when
                    // there is one. Otherwise they show the raw value that was just copied.
                    if(mapData.get(item.getFieldName().toLowerCase()) != null && item.isSelectTypeControl()){
                        item.setIdShow(mapData.get(item.getFieldName().toLowerCase()).toString());
                        if(mapData.get(item.getFieldName().toLowerCase()+"text") != null)  {
                            item.setValueShow(mapData.get(item.getFieldName().toLowerCase()+"text").toString());
                        }
                    }
                    // The checks below run after the generic copy and replace its result. For
                    // example, ProductID shows the product code, not the id.
                    if (item.isFieldName(EFieldName.ProductID.name())) {
                        item.setValueShow(mDataItemProduct.getProductCode());
                    }
                    if(item.isFieldName(EFieldName.PriceAfterTax.name()) && mDataItemProduct.getPriceAfterTaxValue() != null) {
                        item.setValueShow(String.valueOf(mDataItemProduct.getPriceAfterTaxValue()));
                    }
                    // set Value for Tax field
                    if(item.isFieldName(EFieldName.TaxPercentID.name())) {
                        // The tax column shows the tax text, and its value holds the rate found in
                        // the cached TaxRateConfig list for the product's tax enum. The value
                        // stays "0" when there is no tax id, no cache, or no matching entry. The
                        // product's TaxID is also set from TaxPercentID as a side effect.
                        item.setValueShow(mDataItemProduct.getTaxPercentIDText());
                        item.setValue("0");
                        if (mDataItemProduct.getTaxPercentID() != null) {
                            mDataItemProduct.setTaxID(String.valueOf(mDataItemProduct.getTaxPercentID()));
                            List<TaxRateConfig> listTaxConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                            if(!MISACommon.isNullOrEmpty(listTaxConfig)) {
                                for (TaxRateConfig taxRate : listTaxConfig) {
                                    if (taxRate.getTaxRateEnum() == mDataItemProduct.getTaxPercentID()) {
                                        item.setValue(String.valueOf(taxRate.getTaxRateValue()));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Operator 1 shows "Nhân". Every other non-null operator shows "Chia".
                    if (item.isFieldName(EFieldName.OperatorID.name()) && mDataItemProduct.getOperatorID() != null) {
                        // update operator
                        item.setValueShow(mDataItemProduct.getOperatorID() == 1 ? "Nhân" : "Chia");
                    }
                    // A unit id that is null or 0 means no unit, so the column is shown blank.
                    if(item.isFieldName(EFieldName.UnitID.name()) && (mDataItemProduct.getUnitID() == null || mDataItemProduct.getUnitID() != null && mDataItemProduct.getUnitID() == 0)) {
                        item.setValueShow("");
                    }
                    if (item.isFieldName(EFieldName.UsageUnitID.name()) && mDataItemProduct.getUsageUnitID() == 0){
                        item.setValueShow("");
                    }
                }

                // A single full refresh happens after all columns are filled, rather than one per
                // column.
                if (infoProductAdapter != null) {
                    infoProductAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.TaxRateConfig;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

/**
 * Fragment that builds product detail rows for an opportunity from selected items and promotions,
 * and maps column values to "${...}" placeholder keys.
 */
public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {

    List<ProductDetail> list;

    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();
    private boolean isChooseTax = false;
    private Listener listenerInParent;
    private ArrayList<Integer> listKeySet;
    private Map<Integer, ItemCommonObject> listItemTemp;
    private ProductItem productItemTemp;
    private ProductItem saleOrderDiscount;

    /**
     * Builds a map keyed by both "${FieldName}" and "${DisplayText}" for each column. Parent
     * columns are added first and header columns second, so a header column with the same key
     * replaces the parent's value. Any exception is logged and the partly filled map is still
     * returned.
     */
    private HashMap<String, String> convertColumnItemToHashMap(ArrayList<ColumnItem> lstColumnInHeader) {
        HashMap<String, String> mHashMap = new HashMap<>();
        try {
            if (this.listenerInParent != null) {
                for (ColumnItem columnItem : this.listenerInParent.getListColumnParent()) {
                    if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                        addDataTypeTax(mHashMap, columnItem);
                    } else if (columnItem.isTypeConTrol(17)) {
                        // An empty type-17 value is stored as "false" so the placeholder never
                        // stays blank.
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            mHashMap.put("${" + columnItem.getFieldName() + "}", "false");
                            mHashMap.put("${" + columnItem.getDisplayText() + "}", "false");
                        } else {
                            mHashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            mHashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }
                    } else if (columnItem.isTypeConTrol(5)) {
                        // An empty type-5 value is stored as "0".
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            mHashMap.put("${" + columnItem.getFieldName() + "}", "0");
                            mHashMap.put("${" + columnItem.getDisplayText() + "}", "0");
                        } else {
                            mHashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            mHashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }
                    } else if (columnItem.isTypeConTrol(9) || columnItem.isTypeConTrol(11)
                            || columnItem.isTypeConTrol(12) || columnItem.isTypeConTrol(13)
                            || columnItem.isTypeConTrol(14)) {
                        // control types whose values are added as numbers
                        addDataTypeNumber(mHashMap, columnItem);
                    } else if (columnItem.isTypeConTrol(19)) {
                        if (StringUtils.checkNullOrEmptyString(columnItem.getResultType())) {
                            EFieldName.EResultType type;
                            // valueOf throws for a name that is not an EResultType constant, and
                            // the catch then treats the column as a string.
                            try {
                                type = EFieldName.EResultType.valueOf(columnItem.getResultType());
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                type = EFieldName.EResultType.string;
                            }
                            // decimal and currency results go to the number map and then to the
                            // string map. Every other result type goes to the string map only.
                            switch (type) {
                                case decimal:
                                case currency:
                                    addDataTypeNumber(mHashMap, columnItem);
                                    break;
                                default:
                                    break;
                            }
                            addDataTypeString(mHashMap, columnItem);
                        } else {
                            addDataTypeNumber(mHashMap, columnItem);
                        }
                    } else {
                        addDataTypeString(mHashMap, columnItem);
                    }
                }
            }
            // Same rules as the parent loop. Running second is what gives header columns priority
            // on shared keys.
            for (ColumnItem columnitem : lstColumnInHeader) {
                if (columnitem.isFieldName(EFieldName.TaxPercentID.name())) {
                    addDataTypeTax(mHashMap, columnitem);
                } else if (columnitem.isTypeConTrol(17)) {
                    if (MISACommon.isNullOrEmpty(columnitem.getValue())) {
                        mHashMap.put("${" + columnitem.getFieldName() + "}", "false");
                        mHashMap.put("${" + columnitem.getDisplayText() + "}", "false");
                    } else {
                        mHashMap.put("${" + columnitem.getFieldName() + "}", columnitem.getValue());
                        mHashMap.put("${" + columnitem.getDisplayText() + "}", columnitem.getValue());
                    }
                } else if (columnitem.isTypeConTrol(5)) {
                    if (MISACommon.isNullOrEmpty(columnitem.getValue())) {
                        mHashMap.put("${" + columnitem.getFieldName() + "}", "0");
                        mHashMap.put("${" + columnitem.getDisplayText() + "}", "0");
                    } else {
                        mHashMap.put("${" + columnitem.getFieldName() + "}", columnitem.getValue());
                        mHashMap.put("${" + columnitem.getDisplayText() + "}", columnitem.getValue());
                    }
                } else if (columnitem.isTypeConTrol(9) || columnitem.isTypeConTrol(11)
                        || columnitem.isTypeConTrol(12) || columnitem.isTypeConTrol(13)
                        || columnitem.isTypeConTrol(14)) {
                    // control types whose values are added as numbers
                    addDataTypeNumber(mHashMap, columnitem);
                } else if (columnitem.isTypeConTrol(19)) {
                    if (StringUtils.checkNullOrEmptyString(columnitem.getResultType())) {
                        EFieldName.EResultType type;
                        try {
                            type = EFieldName.EResultType.valueOf(columnitem.getResultType());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            type = EFieldName.EResultType.string;
                        }
                        switch (type) {
                            case decimal:
                            case currency:
                                addDataTypeNumber(mHashMap, columnitem);
                                break;
                            default:
                                break;
                        }
                        addDataTypeString(mHashMap, columnitem);
                    } else {
                        addDataTypeNumber(mHashMap, columnitem);
                    }
                } else {
                    addDataTypeString(mHashMap, columnitem);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return mHashMap;
    }

    /**
     * Copies values from a ProductItem into the given columns, matching field names
     * case-insensitively through convertObjectToHashMap. A null item leaves the columns unchanged.
     */
    private void convertData(ProductItem data, ArrayList<ColumnItem> mColumnItems) {
        try {
            if (data != null) {
                HashMap<String, Object> map = convertObjectToHashMap(data);
                for (ColumnItem columnItem : mColumnItems) {
                    // PriceAfterTax is skipped here because it is filled from
                    // getPriceAfterTaxValue below. A null map value keeps the column's current
                    // valueShow.
                    if (map.get(columnItem.getFieldName().toLowerCase()) != null && !columnItem.isFieldName(EFieldName.PriceAfterTax.name())) {
                        columnItem.setValueShow(map.get(columnItem.getFieldName().toLowerCase()) == null ? "" : map.get(columnItem.getFieldName().toLowerCase()).toString());
                    }
                    if (columnItem.isFieldName(EFieldName.ProductID.name())) {
                        columnItem.setValueShow(data.getProductCode());
                    }
                    if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                        columnItem.setValueShow(data.getTaxPercentIDText());
                        // The value defaults to "0" and is replaced by the rate of the first
                        // cached TaxRateConfig whose enum equals the parsed tax ID. -1 is the
                        // parse fallback.
                        columnItem.setValue("0");
                        List<TaxRateConfig> mList = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                        if (!MISACommon.isNullOrEmpty(mList)) {
                            for (TaxRateConfig taxRateConfig : mList) {
                                if (taxRateConfig.getTaxRateEnum() == ContextCommon.parseInt(data.getTaxID(), -1).intValue()) {
                                    columnItem.setValue(String.valueOf(taxRateConfig.getTaxRateValue()));
                                    break;
                                }
                            }
                        }
                    }
                    if (columnItem.isFieldName(EFieldName.UnitID.name())) {
                        columnItem.setValueShow(data.getUsageUnitIDText());
                        columnItem.setIdShow(String.valueOf(data.getUsageUnitID()));
                    }
                    if (columnItem.isFieldName(EFieldName.UsageUnitID.name())) {
                        columnItem.setValueShow(data.getUsageUnitIDText());
                        columnItem.setIdShow(String.valueOf(data.getUsageUnitID()));
                    }
                    if (columnItem.isFieldName(EFieldName.PriceAfterTax.name())) {
                        if (data.getPriceAfterTaxValue() != null) {
                            columnItem.setValueShow(String.valueOf(data.getPriceAfterTaxValue()));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reflects only the fields declared on ProductItem itself, not inherited ones. Keys are
     * lower-cased so callers can look up column field names regardless of case. Null field values
     * are stored as null.
     */
    public static HashMap<String, Object> convertObjectToHashMap(ProductItem object) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            Class clazz = ProductItem.class;
            Field[] fields = clazz.getDeclaredFields(); //get the fields of class
            for (Field field : fields) {
                // Needed to read private fields. Without it, get() throws IllegalAccessException.
                field.setAccessible(true);
                try {
                    hashMap.put(field.getName().toLowerCase(), field.get(object));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return hashMap;
    }


    /**
     * Handles only the first pending key per call. When no keys are pending, it hands off to
     * updateProductInOpportunity instead.
     */
    private void convertToProduct() {
        try {
            if (this.listKeySet == null || this.listKeySet.isEmpty()) {
                updateProductInOpportunity();
            } else {
                int key = listKeySet.get(0);
                ItemCommonObject mItemCommonObject = this.listItemTemp.get(key);
                this.productItemTemp = new Gson().fromJson(mItemCommonObject.getDataObject().toString(), ProductItem.class);
                if (productItemTemp != null) {
                    productItemTemp.setiD(mItemCommonObject.getiD());
                    productItemTemp.setFormLayoutID(mItemCommonObject.getFormLayoutID());
                    // A product counts as having a chosen tax whenever its tax ID is non-empty.
                    isChooseTax = !MISACommon.isNullOrEmpty(productItemTemp.getTaxID());
                }
                if (productItemTemp.getTaxPercentID() == null) {
                    // Worked example: unit price 200 and amount 3 give 600. At a 10% rate, tax is
                    // 60 and the total with tax is 660.
                    double totalToCurrency = productItemTemp.getUnitPrice() * productItemTemp.getAmount();
                    double currentTaxValue = 0;
                    try {
                        if (productItemTemp.getTaxPercentID() != null) {
                            productItemTemp.setTaxID("" + productItemTemp.getTaxPercentID());
                        }
                        // The rate comes from the cached config whose enum matches the tax ID.
                        // With no cache, "10%" style text is parsed to 10. Any parse failure falls
                        // back to 0 below.
                        List<TaxRateConfig> mList = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                        if (!MISACommon.isNullOrEmpty(mList)) {
                            for (TaxRateConfig taxRateConfig : mList) {
                                if (ContextCommon.parseInt(productItemTemp.getTaxID(), -1).intValue() == taxRateConfig.getTaxRateEnum()) {
                                    currentTaxValue = taxRateConfig.getTaxRateValue();
                                    break;
                                }
                            }
                        } else {
                            currentTaxValue = Double.parseDouble(productItemTemp.getTaxIDText().replaceAll("%", "").trim());
                        }
                    } catch (Exception ex) {
                        currentTaxValue = 0;
                    }
                    for (ColumnItem columnItem : columnDetailProduct) {
                        if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                            // Written into the shared template columns before they are cloned
                            // below, so every clone starts with this rate.
                            columnItem.setValue(String.valueOf(currentTaxValue));
                            break;
                        }
                    }
                    double taxPercent = currentTaxValue * totalToCurrency / 100;
                    double totalPlusTaxPercent = totalToCurrency + taxPercent;
                    productItemTemp.setProductCode(productItemTemp.getProductCode());
                    productItemTemp.setProductDetailText(productItemTemp.getProductName());
                    productItemTemp.setmISAEntityState(1);
                    productItemTemp.setToCurrency(totalToCurrency);
                    productItemTemp.setTax(taxPercent);
                    productItemTemp.setCurrencyAfterDiscount(totalPlusTaxPercent);
                    productItemTemp.setPrice(productItemTemp.getUnitPrice());
                    productItemTemp.setPriceAfterDiscount(productItemTemp.getPrice());
                    productItemTemp.setUnitID(productItemTemp.getUsageUnitID());
                    productItemTemp.setUnitIDText(productItemTemp.getUsageUnitIDText());
                    productItemTemp.setTotal(totalPlusTaxPercent);
                    productItemTemp.setToCurrencyAfterDiscount(totalPlusTaxPercent);
                    productItemTemp.setProductId(productItemTemp.getiD());
                    productItemTemp.setChoose(true);
                    // Random number from 0 to 999. It is not guaranteed to be unique across rows.
                    productItemTemp.setNo(new Random().nextInt(1000));
                    if (!StringUtils.checkNullOrEmptyString(productItemTemp.getTaxID())) {
                        setTaxDefault(productItemTemp);
                    } else {
                        List<TaxRateConfig> mList = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                        if (!MISACommon.isNullOrEmpty(mList)) {
                            for (TaxRateConfig taxRateConfig : mList) {
                                if (Integer.parseInt(productItemTemp.getTaxID()) == taxRateConfig.getTaxRateEnum()) {
                                    currentTaxValue = taxRateConfig.getTaxRateValue();
                                    productItemTemp.setTaxPercentID(taxRateConfig.getTaxRateEnum());
                                    break;
                                }
                            }
                        }
                        productItemTemp.setTaxPercentIDText(productItemTemp.getTaxIDText());
                    }
                    productItemTemp.setHeight(1);
                    productItemTemp.setWidth(1);
                    productItemTemp.setMass(1);
                    productItemTemp.setRadius(1);
                    productItemTemp.setLength(1);
                }
                // PriceAfterTax is only acted on when it holds Boolean true. The null check on
                // PriceAfterTaxValue keeps the price from being reduced twice.
                if (productItemTemp.getPriceAfterTax() != null && productItemTemp.getPriceAfterTax() instanceof Boolean) {
                    boolean isPriceIncludeTax = (boolean) productItemTemp.getPriceAfterTax();
                    if (isPriceIncludeTax && productItemTemp.getPriceAfterTaxValue() == null) {
                        // Keeps the tax-inclusive price before price is replaced by the pre-tax
                        // amount.
                        productItemTemp.setPriceAfterTaxValue(productItemTemp.getPrice());
                        int taxValuePercent = 0;
                        try {
                            if (!MISACommon.isNullOrEmpty(productItemTemp.getTaxPercentIDText())) {
                                if (ContextCommon.parseInt(productItemTemp.getTaxPercentIDText().replaceAll("%", "")) != null) {
                                    taxValuePercent = ContextCommon.parseInt(productItemTemp.getTaxPercentIDText().replaceAll("%", ""));
                                }
                            }
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                        // Backs the tax out of an inclusive price. For example, 110 at 10% becomes
                        // 110 / 1.1 = 100. The (double) cast prevents integer division, which
                        // would make the 10 / 100 term 0.
                        double priceAfterCalTax = productItemTemp.getPrice() / (1 + (taxValuePercent / (double) 100));
                        productItemTemp.setPrice(priceAfterCalTax);
                    }
                }
                // Each product gets its own cloned columns, so convertData does not overwrite the
                // values in columnDetailProduct.
                mColumnItemsTemp = new ArrayList<>();
                for (ColumnItem columnItem : columnDetailProduct) {
                    try {
                        mColumnItemsTemp.add((ColumnItem) columnItem.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                convertData(productItemTemp, mColumnItemsTemp);
                this.calculatePrice(productItemTemp, true);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Appends one negative-valued discount row for an accumulation promotion to the first detail
     * list. this.list must be non-empty. Any exception is logged and no row is added.
     */
    private void createAccumulationProduct(boolean isProductBasedOnProduct, PromotionEntity promotionEntity) {
        try {
            ProductItem object = new ProductItem();
            object.setProductIdText("CKTL");
            object.setProductCode("CKTL");
            String descriptionAccumulation = "Giảm theo CTTL " + promotionEntity.getPromotionName();
            object.setProductDetailText(descriptionAccumulation);
            object.setDescription(descriptionAccumulation);
            object.setmISAEntityState(1);
            object.setToCurrency(0);
            object.setToCurrencyOC(0);
            object.setTax(0);
            object.setTaxOC(0);
            // The new row is appended to this same list at the end, so it is not part of the sums
            // computed here.
            List<ProductItem> detailList = this.list.get(0).getDataItemProducts();
            if (isProductBasedOnProduct) {
                double toCurrencyDB = 0;
                for (int i = 0; i < detailList.size(); i++) {
                    if (promotionEntity.isBuyMore()) {
                        for (ProductItem productItem : promotionEntity.getProductList()) {
                            // Promotion product iD and rowID are 1-based row numbers, compared
                            // against the 0-based index i.
                            if (i == productItem.getiD() - 1) {
                                ProductItem detail = detailList.get(i);
                                // Rows whose product ID is 0 add nothing to the base.
                                if (detail.getProductId() != 0)
                                    toCurrencyDB += detail.getPrice() * detail.getAmount() - detail.getPrice() * detail.getAmount() * detail.getDiscountPercent() / 100;
                            }
                        }
                    } else {
                        if (i == promotionEntity.getRowID() - 1) {
                            ProductItem detail = detailList.get(i);
                            // giá trị ban đầu chưa thuế của mỗi sản phẩm
                            if (detail.getProductId() != 0)
                                toCurrencyDB += detail.getPrice() * detail.getAmount() - (detail.getPrice() * detail.getAmount() * detail.getDiscountPercent() / 100);
                        }
                    }
                }
                // Discount amounts are stored as negative totals so the row reduces the order sum.
                if (promotionEntity.isDiscountMoney()) {// giảm số tiền
                    object.setCurrencyAfterDiscount(0 - promotionEntity.getMoneyDiscount());
                    object.setDiscount(promotionEntity.getMoneyDiscount());
                    object.setDiscountOC(promotionEntity.getMoneyDiscount());
                    object.setTotal(0 - promotionEntity.getMoneyDiscount());
                    object.setTotalOC(0 - promotionEntity.getMoneyDiscount());
                    // If the matched rows sum to 0, this double division gives Infinity or NaN
                    // rather than throwing.
                    object.setDiscountPercent(promotionEntity.getMoneyDiscount() / toCurrencyDB * 100);
                }
                if (promotionEntity.isDiscountPercent()) {// giảm theo phần trăm
                    // Example: base 1,000, accumulated 500 and a 10% discount give (1,000 + 500) ×
                    // 0.1 = 150.
                    double moneyDiscount = (toCurrencyDB + promotionEntity.getToCurrencyAccumulation()) * (promotionEntity.getPercentDiscount() / 100);
                    object.setCurrencyAfterDiscount(0 - moneyDiscount);
                    object.setDiscount(moneyDiscount);
                    object.setDiscountOC(moneyDiscount);
                    object.setTotal(0 - moneyDiscount);
                    object.setTotalOC(0 - moneyDiscount);
                    object.setDiscountPercent(promotionEntity.getPercentDiscount());
                }
            } else {
                // Here the base covers every row with a non-zero product ID, not just the promoted
                // rows.
                double toCurrencyDB = 0;
                for (int i = 0; i < detailList.size(); i++) {
                    ProductItem detail = detailList.get(i);
                    if (detail.getProductId() != 0)
                        toCurrencyDB += detail.getPrice() * detail.getAmount() - (detail.getPrice() * detail.getAmount() * detail.getDiscountPercent() / 100);
                }
                double percent, moneyDiscount;
                // discount on the order total
                if (promotionEntity.isDiscountPercent()) {
                    percent = promotionEntity.getPercentDiscount();
                    // saleOrderDiscount must be set before this branch runs. The order-level
                    // discount is taken off before the percentage is applied.
                    moneyDiscount = (toCurrencyDB + promotionEntity.getToCurrencyAccumulation() - saleOrderDiscount.getDiscount()) * promotionEntity.getPercentDiscount() / 100;
                    object.setDiscountDirectly(true);
                    object.setPercentSelected(true);
                } else {
                    double totalAfterDiscount = toCurrencyDB + promotionEntity.getToCurrencyAccumulation() - saleOrderDiscount.getDiscount();
                    // Algebraically this is the promotion's fixed money discount, apart from
                    // floating-point rounding.
                    moneyDiscount = totalAfterDiscount - (totalAfterDiscount - promotionEntity.getMoneyDiscount());
                    // The percent is measured against getTotalToCurrencyWithDiscount, not against
                    // totalAfterDiscount.
                    percent = moneyDiscount / getTotalToCurrencyWithDiscount() * 100;
                    object.setDiscountDirectly(true);
                    object.setPercentSelected(false);
                }
                object.setCurrencyAfterDiscount(0 - moneyDiscount);
                object.setDiscount(moneyDiscount);
                object.setDiscountOC(moneyDiscount);
                object.setTotal(0 - moneyDiscount);
                object.setTotalOC(0 - moneyDiscount);
                object.setDiscountPercent(percent);
            }
            object.setPrice(0);
            object.setNo(new Random().nextInt(1000));
            // The discount row carries no tax rate, so it adds no tax to the order.
            object.setTaxPercentID(0);
            object.setTaxPercentIDText(getString(R.string.none));
            object.setHeight(1);
            object.setWidth(1);
            object.setMass(1);
            object.setRadius(1);
            object.setLength(1);
            object.setPriceAfterTaxValue(0D);
            // Amount 0 and price 0 mean the row's effect comes only from its negative totals.
            object.setAmount(0);
            // Links the row back to the promotion by ID and code.
            object.setPromotionID(String.valueOf(promotionEntity.getID()));
            object.setPromotionIDText(promotionEntity.getPromotionCode());
            this.list.get(0).getDataItemProducts().add(object);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Supplied by the parent screen. It provides the parent's columns for the placeholder map and
     * receives the checked product list.
     */
    public interface Listener {
        ArrayList<ColumnItem> getListColumnParent();

        void onCheckListProduct(List<ProductItem> productItems);
    }
}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.Calculator;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.mxparser.MXParserCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.CalculateCustomFormulaParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductRequest;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

/**
 * Product detail view for a record. It builds requests for promotions, price policies and custom
 * formulas, and recalculates row values from formula columns.
 */
public class ModuleProductInOpportunityFragment extends BaseFragment
        implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {
    List<ConfigItem> configList;
    List<ProductDetail> list;
    private String mTableName;
    private JsonObject mValueItem;
    public ParamProductInOpp paramProductInOpp;
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private CustomProgress progress;
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();
    private HashMap<String, String> mapKey = new HashMap<>();
    /**
     * Index of the formula column being evaluated, or -1 when no pass is in progress.
     */
    private int positionCal = -1;
    AddRecordPresenter mAddRecordPresenter;
    private ArrayList<Integer> listKeySet;
    private Map<Integer, ItemCommonObject> itemClone;
    private ProductItem productClone;
    private int accountID = -1;

    /**
     * Sends the account (-1 when unset) with the product IDs in listKeySet. Failures go to
     * handleException.
     */
    private void callServiceGetPricePolicy() {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(EFieldName.AccountID.name(), accountID);
            jsonObject.add("ProductIDs", new Gson().toJsonTree(listKeySet));
            productInOpportunityPresenter.getPricePolicy(jsonObject);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callServiceGetListPromotion() {
        try {
            // Any dialog still showing is closed first, so only one is ever open.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
            progress = ContextCommon.createProgressDialog(getActivity());
            progress.show();

            JsonObject jsonObject1 = new JsonObject();

            List<ProductRequest> productRequests = new ArrayList<>();

            List<ProductItem> mListProductItem = new ArrayList<>();

            // Only the products of the first entry are sent, and promotion rows are left out.
            for (ProductItem productItem : list.get(0).getDataItemProducts()) {
                // isPromotion returns a Boolean that may be null, so it is checked before
                // unboxing.
                if (productItem.isPromotion() != null && productItem.isPromotion()) {
                    continue;
                }
                mListProductItem.add(productItem);
            }

            if (MISACommon.isNullOrEmpty(mListProductItem)) {
                // no request is sent, so nothing else will close the progress dialog
                progress.dismiss();
                return;
            }

            // SortOrder comes from the position in the filtered list, so skipped rows leave gaps.
            // For example, if the second of three rows has ID 0, the others get 1 and 3.
            for (int i = 0; i < mListProductItem.size(); i++) {
                ProductItem dataItem = mListProductItem.get(i);
                // Rows with ID 0 are not sent.
                if (dataItem.getiD() == 0) {
                    continue;
                }
                ProductRequest item = new ProductRequest();
                item.setSortOrder(i + 1);
                item.setProductCode(dataItem.getProductCode());
                item.setTableName(mTableName);
                item.setProductID(dataItem.getProductId());
                item.setiD(dataItem.getiD());
                // don vi tinh
                String unitName = !MISACommon.isNullOrEmpty(dataItem.getUnitIDText()) ? MISACommon.getStringData(dataItem.getUnitIDText()) : dataItem.getUsageUnitIDText();
                item.setUnitIDText(unitName);
                // Without a unit ID, the usage unit ID is used instead.
                item.setUnitID(dataItem.getUnitID() != null ? dataItem.getUnitID().intValue() : dataItem.getUsageUnitID());
                // so luong
                item.setAmount(dataItem.getAmount());
                // don gia
                int typeControl = MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2;
                // The decimal count comes from the format config for type control 11, or 2 when
                // the config returns -1.
                item.setPrice(StringUtils.convertDoubleToString(typeControl, dataItem.getPrice()));

                // thanh tien
                item.setToCurrency(dataItem.getToCurrency());
                // The OC fields carry the same values as the base fields.
                item.setToCurrencyOC(dataItem.getToCurrency());

                // chiet khau
                item.setDiscount(dataItem.getDiscount());
                item.setDiscountOC(dataItem.getDiscount());

                // % thue
                item.setTaxPercentID(dataItem.getTaxPercentID() == null || dataItem.getTaxPercentID() == 0 ? null : dataItem.getTaxPercentID());
                item.setTaxPercentIDText(dataItem.getTaxPercentIDText());

                //thue
                item.setTax(dataItem.getTax());
                item.setTaxOC(dataItem.getTax());

                item.setTotal(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2, dataItem.getTotal()));
                item.setTotalOC(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2, dataItem.getTotal()));
                // tùy chọn số lượng phụ
                item.setUsageUnitID(dataItem.getUsageUnitID());
                item.setUsageUnitIDText(dataItem.getUsageUnitIDText());
                item.setRatio(dataItem.getRatio());
                item.setOperatorID(dataItem.getOperatorID() != null ? dataItem.getOperatorID() : null);
                // Operator 1 gets the first label; any other non-null operator gets the second.
                item.setOperatorIDText(dataItem.getOperatorID() != null ? dataItem.getOperatorID() == 1 ? "Nhân" : "Chia" : null);
                item.setUsageUnitAmount(dataItem.getUsageUnitAmount());
                // Without a usage unit price, the normal price is sent.
                item.setUsageUnitPrice(dataItem.getUsageUnitPrice() == null ? dataItem.getPrice() : dataItem.getUsageUnitPrice());
                // On an add form every row is sent in the add state, whatever state the row itself
                // holds.
                item.setmISAEntityState(paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue() ? Permission.EnumFormView.add.getValue() : dataItem.getmISAEntityState());
                item.setAsyncID(dataItem.getAsyncID());
                JsonObject objectStyle = new JsonObject();
                objectStyle.addProperty("FieldName", "serial_type");
                // The style objects are serialised to a JSON string and then wrapped again as the
                // Value of a JSON object.
                String value = new Gson().toJson(dataItem.getProductStyleObjects());
                objectStyle.addProperty("Value", value);
                item.setSerialType(objectStyle.toString());
                item.setDescription(dataItem.getDescription());
                if (StringUtils.checkNullOrEmptyString(dataItem.getDescription())) {
                    item.setProductIDText(dataItem.getProductCode());
                } else {
                    item.setProductIDText(dataItem.getProductCode());
                }
                item.setDiscountPercent(dataItem.getDiscountPercent());
                item.setPriceAfterTax(dataItem.getPriceAfterTaxValue());
                item.setProductStyleObjects(dataItem.getProductStyleObjects());
                item.setAllowDuplicate(dataItem.isAllowDuplicate());
                item.setSaleOrderID(dataItem.getSaleOrderID());
                item.setSaleOrderIDText(dataItem.getSaleOrderIDText());

                item.setShippingAmount(dataItem.getShippingAmount());

                item.setStockID(dataItem.getStockID());
                item.setStockIDText(dataItem.getStockIDText());

                item.setCustomField1(dataItem.getCustomField1());
                item.setCustomField2(dataItem.getCustomField2());
                item.setCustomField3(dataItem.getCustomField3());
                item.setCustomField4(dataItem.getCustomField4());
                item.setCustomField5(dataItem.getCustomField5());
                item.setCustomField6(dataItem.getCustomField6());
                item.setCustomField7(dataItem.getCustomField7());
                item.setCustomField8(dataItem.getCustomField8());
                item.setCustomField9(dataItem.getCustomField9());
                item.setCustomField10(dataItem.getCustomField10());

                item.setHeight(dataItem.getHeight());
                item.setWidth(dataItem.getWidth());
                item.setLength(dataItem.getLength());
                item.setRadius(dataItem.getRadius());
                item.setMass(dataItem.getMass());

                item.setBatchNumber(dataItem.getBatchNumber());
                item.setExpireDate(dataItem.getExpireDate());
                item.setExistAmount(dataItem.getExistAmount());

                item.setDiscountOverall(dataItem.isDiscountOverall());
                item.setPromotion(dataItem.isPromotion());
                item.setPromotionDiscount(dataItem.isPromotionDiscount());
                item.setPromotionID(dataItem.getPromotionID());
                item.setPromotionIDText(dataItem.getPromotionIDText());
                item.setPromotionRowID(dataItem.getPromotionRowID());
                item.setPromotionMasterRowID(dataItem.getPromotionMasterRowID());

                productRequests.add(item);
            }

            jsonObject1.add("Products", new Gson().toJsonTree(productRequests));

            // A cloned order is sent with record ID 0, and an unset account (-1) is sent as 0.
            productInOpportunityPresenter.getPromotionList(paramProductInOpp.getModule(), paramProductInOpp.isOrderClone() ? 0 : paramProductInOpp.getIdRecord(), accountID != -1 ? accountID : 0, jsonObject1);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void callServiceCalculateCustomFormula(int id, ColumnItem columnItem, List<String> listKey) {
        try {
            ArrayList<CalculateCustomFormulaParamEntity> listParam = new ArrayList<>();
            for (String key : listKey) {
                // Each placeholder is typed before sending. A parsable number (comma read as a
                // point) becomes a BigDecimal, and an empty TaxPercentID becomes 0. A text that
                // parses as a boolean becomes a Boolean; anything else is sent as the raw string.
                Object value = mapKey.get(key) == null || !ContextCommon.canParseDouble(mapKey.get(key).replaceAll(",", ".")) ?
                        key.contains(EFieldName.TaxPercentID.name())
                                && MISACommon.isNullOrEmpty(mapKey.get(key)) ?
                                0 : key.contains(EFieldName.PriceAfterTax.name()) ?
                                BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", "."))) :
                                ContextCommon.canParseBolean(mapKey.get(key)) ? Boolean.valueOf(mapKey.get(key)) : mapKey.get(key)
                        : BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", ".")));

                // Keys arrive as "${Field}", and the server receives the bare field name.
                String fieldName = key.replaceAll("\\$\\{", "");
                fieldName = fieldName.replaceAll("\\}", "");

                // Repeated placeholders are sent once. Names are compared ignoring case, and the
                // first value wins.
                boolean isExist = false;
                for (CalculateCustomFormulaParamEntity entity : listParam) {
                    if (entity.getFieldName().equalsIgnoreCase(fieldName)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    listParam.add(new CalculateCustomFormulaParamEntity(fieldName, value));
                }
            }

            JsonObject body = new JsonObject();
            body.addProperty("FormulaContent", columnItem.getFormulaContent());
            body.add("Params", new Gson().toJsonTree(listParam));

            productInOpportunityPresenter.calculateCustomFormula(id, columnItem, body);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends ID and unit price either for every picked item or for a single product. Only one of
     * itemClone and productClone is kept, and it records which source the pending check belongs
     * to.
     */
    private void checkProductByBaseUnit(Map<Integer, ItemCommonObject> items, ProductItem productItem) {
        try {
            ArrayList<JsonObject> jsonObjects = new ArrayList<>();
            if (items != null) {
                itemClone = new HashMap<>(items);
                productClone = null;
                for (Map.Entry<Integer, ItemCommonObject> item : items.entrySet()) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("ID", item.getKey());
                    // Each picked item must carry UnitPrice; otherwise the exception is handled
                    // and no check is sent.
                    jsonObject.addProperty("UnitPrice", item.getValue().getDataObject().get(EFieldName.UnitPrice.name()).getAsDouble());
                    jsonObjects.add(jsonObject);
                }
            } else {
                itemClone = null;
                productClone = productItem;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("ID", productItem.getiD());
                jsonObject.addProperty("UnitPrice", productItem.getPrice());
                jsonObjects.add(jsonObject);
            }
            mAddRecordPresenter.checkProductByBasePrice(jsonObjects);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds a comma-separated list of detail field names. Aggregate columns are skipped, and a
     * select column adds its extra field. For example, a plain column A gives "A,ID,AsyncID".
     */
    private String columnFieldSubForm(boolean mustRemoveSaleOrder) {
        String str = "";
        try {
            for (ColumnItem columnItem : columnDetailProduct) {
                // FieldType 3: cột tổng hợp, không lấy ở đây
                if (columnItem.getFieldType() != 3) {
                    if (mustRemoveSaleOrder) {
                        if (!columnItem.isFieldName(EFieldName.SaleOrderID.name())) {
                            str = str + "," + columnItem.getFieldName();
                            if (columnItem.isSelectTypeControl()) {
                                str = str + "," + columnItem.getFieldNameOfSelectTypeControl();
                            }
                        }
                    } else {
                        str = str + "," + columnItem.getFieldName();
                        if (columnItem.isSelectTypeControl()) {
                            str = str + "," + columnItem.getFieldNameOfSelectTypeControl();
                        }
                    }
                }
            }
            str += ",ID";
            str += "," + EFieldName.AsyncID.name();

            // An unknown module name makes valueOf throw; the exception is handled and the
            // promotion fields are left out.
            if (EModule.valueOf(paramProductInOpp.getModule()).isRequiredProductInModule()) {
                str += ",IsDiscountOverall";
                str += "," + EFieldName.IsPromotion.name();
                str += "," + EFieldName.PromotionRowID.name();
                str += "," + EFieldName.PromotionMasterRowID.name();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Only the first comma, which is the leading one, is removed.
        return str.replaceFirst(",", "");
    }

    /**
     * Lists only aggregate columns of product layouts, and returns "" when there are none.
     */
    private String columnAggregateSubForm() {
        String str = "";
        try {
            for (ConfigItem itemConfig : configList) {
                if (itemConfig.isLayoutProduct()) {
                    for (ColumnItem columnItem : itemConfig.getGroupBoxFields()) {
                        // FieldType 3: cột tổng hợp
                        if (columnItem.getFieldType() == 3) {
                            str = str + "," + columnItem.getFieldName();
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return str.replaceFirst(",", "");
    }

    /**
     * Tính lại đơn giá bao gồm cả khuyến mãi
     */
    private void calculatePriceWithPromotion(ProductItem clone) {
        try {
            // -1 means no pass is in progress, so mapKey is rebuilt from the current column values
            // before the pass starts.
            if (positionCal == -1) {
                mapKey = convertColumnItemToHashMap(mColumnItemsTemp);
                positionCal = 0;
            }
            for (int j = positionCal; j < mColumnItemsTemp.size(); j++) {
                ColumnItem item = mColumnItemsTemp.get(j);
                // positionCal records the column being evaluated. On an exception it is not reset,
                // so the next call resumes from that column and reuses the existing mapKey instead
                // of rebuilding it.
                positionCal = j;
                // TypeControl 19: cột công thức
                if (item.getTypeControl() == 19
                        && !MISACommon.isNullOrEmpty(item.getFormulaContent())
                        && (!item.isFieldName(EFieldName.Discount.name())
                        || (item.isFieldName(EFieldName.Discount.name()) && clone.isPercentSelected()))) {
                    double valueCaculate;

                    String formulaContent = item.getFormulaContent();

                    // chọn vế công thức theo việc bản ghi có dùng ngoại tệ hay không
                    if (formulaContent.contains("If(${IsUseCurrency}") || formulaContent.contains("If(${IsUseForeignCurrency}")) {
                        String[] strings = formulaContent.split(",");
                        if (strings.length == 3) {
                            if (!ContextCommon.checkRecordUseCurrency(mValueItem, paramProductInOpp.getModule())) {
                                String item1 = strings[1];
                                formulaContent = item1;
                            } else {
                                String item2 = strings[2].substring(0, strings[2].length() - 1);
                                formulaContent = item2;
                            }
                        }
                    }

                    List<String> list = new ArrayList<>();
                    // Collects "${...}" placeholders lazily and never across a second "${". For
                    // example, "${Price}*${Amount}" gives "${Price}" and "${Amount}".
                    Matcher m = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})").matcher(formulaContent);
                    while (m.find()) {
                        list.add(m.group());
                    }

                    // sua formula theo gia tri
                    if (!list.isEmpty()) {
                        for (String key : list) {
                            String value;
                            // Numeric values are written as plain decimals with commas read as
                            // points, so "5" becomes "5.0" and "1,5" becomes "1.5".
                            if (mapKey.get(key) != null && ContextCommon.canParseDouble(mapKey.get(key).replaceAll(",", "."))) {
                                value = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", "."))).toPlainString();
                                if (!value.contains(".")) {
                                    value = value + ".0";
                                }
                            } else {
                                // A non-numeric TaxPercentID becomes 0.0, and any other
                                // non-numeric value is inserted as it is. A null or empty value
                                // ends up as "0".
                                value = key.contains(EFieldName.TaxPercentID.name()) ? "0.0" : mapKey.get(key);
                            }
                            value = MISACommon.isNullOrEmpty(value) ? "0" : value;
                            formulaContent = formulaContent.replace(key, value);
                        }
                    }

                    // Evaluation tries Calculator first, then MXParser, and falls back to 0 when
                    // neither accepts the expression.
                    if (Calculator.checkCanCalculate(getActivity(), formulaContent, item.getDisplayText(), item.getFormulaContent()))
                        valueCaculate = Calculator.calculate(formulaContent);
                    // check xem có sử dụng MxParser không, nếu có thì dùng
                    else if (MXParserCommon.canUseMXParser(formulaContent))
                        valueCaculate = MXParserCommon.processMXParser(formulaContent);
                    else
                        valueCaculate = 0;

                    item.setValueShow(String.valueOf(BigDecimal.valueOf(valueCaculate).toPlainString()));

                    // In amount mode the Discount column keeps the value already on the clone
                    // instead of the formula result.
                    valueCaculate = item.isFieldName(EFieldName.Discount.name()) ? clone.isPercentSelected() ? valueCaculate : clone.getDiscount() : valueCaculate;
                    item.setValueShow(item.isFieldName(EFieldName.Discount.name()) ? String.valueOf(clone.isPercentSelected() ? item.getValueShow() : BigDecimal.valueOf(clone.getDiscount()).toPlainString()) : item.getValueShow());
                    // Each result is stored under both "${FieldName}" and "${DisplayText}", so
                    // later formulas can refer to it either way. Column order therefore matters: a
                    // formula column sees only values computed by columns before it.
                    mapKey.put("${" + item.getFieldName() + "}", String.valueOf(valueCaculate));
                    mapKey.put("${" + item.getDisplayText() + "}", String.valueOf(valueCaculate));
                }

                /**
                 * set lai du lieu cho ProductItem
                 */
                if (positionCal >= mColumnItemsTemp.size() - 1) {
                    positionCal = -1;
                    // Thành Tiền
                    clone.setToCurrency(getValueFromColumnList(mColumnItemsTemp, EFieldName.ToCurrency.name()));
                    clone.setToCurrencyOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.ToCurrency.name()));
                    clone.setCurrencyAfterDiscount(getValueFromColumnList(mColumnItemsTemp, "CurrencyAfterDiscount"));
                    // Chiết Khấu
                    clone.setDiscount(getValueFromColumnList(mColumnItemsTemp, EFieldName.Discount.name()));
                    clone.setDiscountOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.Discount.name()));
                    clone.setDiscountPercent(getValueFromColumnList(mColumnItemsTemp, EFieldName.DiscountPercent.name()));

                    // Thuế
                    clone.setTax(getValueFromColumnList(mColumnItemsTemp, EFieldName.Tax.name()));
                    clone.setTaxOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.Tax.name()));

                    // Tổng tiền
                    clone.setTotal(getValueFromColumnList(mColumnItemsTemp, EFieldName.Total.name()));
                    clone.setTotalOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.Total.name()));

                    // Amount
                    clone.setAmount(getValueFromColumnList(mColumnItemsTemp, EFieldName.Amount.name()));

                    // Đơn Giá Sau Thuế
                    clone.setPriceAfterTaxValue(getValueFromColumnList(mColumnItemsTemp, EFieldName.PriceAfterTax.name()));

                    // Đơn Giá
                    clone.setPrice(getValueFromColumnList(mColumnItemsTemp, EFieldName.Price.name()));

                    clone.setDescription(getValueStringFromColumnList(mColumnItemsTemp, EFieldName.Description.name()));
                    clone.setProductIdText(getValueStringFromColumnList(mColumnItemsTemp, EFieldName.ProductCode.name()));

                    if (!clone.isPercentSelected()) {
                        for (ColumnItem col : mColumnItemsTemp) {
                            if (col.isFieldName(EFieldName.DiscountPercent.name())) {
                                // The percent is rebuilt from the amounts, for example a discount
                                // of 50 on 200 gives 25. Only the first DiscountPercent column is
                                // updated.
                                double discountPercent = (clone.getDiscount() / clone.getToCurrency()) * 100;
                                // The number of decimals comes from the format config for type
                                // control 12, or 2 when the config returns -1.
                                int discountConfig = MISACommon.getFormatNumberConfigByTypeControl(12) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(12) : 2;
                                col.setValueShow(ContextCommon.removeZerosInDecimal(discountPercent, discountConfig));
                                clone.setDiscountPercent(discountPercent);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Closes the progress dialog when the calculation fails.
            if (progress != null)
                progress.dismiss();
        }
    }

}

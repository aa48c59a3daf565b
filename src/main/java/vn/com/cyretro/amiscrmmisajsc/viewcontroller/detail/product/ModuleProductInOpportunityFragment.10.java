package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.add.ColumnRequest;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductRequest;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {

    /**
     * These form-layout columns are the only source of the field columns built in
     * sentDataFieldsRequest.
     */
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    /**
     * This table name is stamped on every column and product request built here.
     */
    private String mTableName;
    public ParamProductInOpp paramProductInOpp;
    /**
     * Kept apart from the product list and sent as one extra row after the products.
     */
    private ProductItem saleOrderDiscount;
    /**
     * Only the first element is read when building product requests.
     */
    List<ProductDetail> list;

    /**
     * Builds the column list sent with the record. Any exception is swallowed, so callers may get
     * only the columns added before the failure.
     */
    public List<ColumnRequest> sentDataFieldsRequest() {

        List<ColumnRequest> sentData = new ArrayList<>();
        try {
            for (ColumnItem value : columnDetailProduct) {
                // Columns with field type 3 are dropped entirely, before any request object is
                // built.
                if (value.getFieldType() != 3) {

                    ColumnRequest columns = new ColumnRequest();

                    columns.setRequired(value.isRequired());
                    columns.setTableName(mTableName);
                    columns.setCustomRoundDigit(value.getCustomRoundDigit());
                    columns.setiD(value.getiD());
                    columns.setResultType(value.getResultType());
                    columns.setTypeControl(value.getTypeControl());
                    columns.setFormLayoutID(value.getFormLayoutID());
                    columns.setFieldName(value.getFieldName());
                    columns.setMaxLength(value.getMaxLength());
                    columns.setFieldConnectACT(value.isFieldConnectACT());
                    columns.setProductCustomField(value.isProductCustomField());
                    // This is a local copy, so remapping it only changes the decimal-length lookup
                    // below. The column itself keeps the original type control set a few lines
                    // above.
                    int typeControl = value.getTypeControl();
                    // formula fields take the number format of their result type
                    if (typeControl == 19 || typeControl == 22) {
                        // An unknown result-type name makes valueOf throw. Catching it here keeps
                        // the column in the list with its original type control, rather than
                        // aborting the whole loop.
                        try {
                            // A null or empty result type leaves the type control unchanged.
                            // Result types other than currency and decimal also leave it
                            // unchanged.
                            if (!MISACommon.isNullOrEmpty(value.getResultType())) {
                                EFieldName.EResultType eResultType = EFieldName.EResultType.valueOf(value.getResultType());
                                switch (eResultType) {

                                    case currency:
                                        typeControl = 11;
                                        break;
                                    case decimal:
                                        typeControl = 12;
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);

                        }
                    }
                    // A configured format of -1 means no setting for this type control. In that
                    // case the column's own decimal length is used.
                    columns.setDecimalLength(MISACommon.getFormatNumberConfigByTypeControl(typeControl) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(typeControl) : value.getDecimalLength());

                    columns.setDisplayText(value.getDisplayText());

                    // The Avatar column is built like the others but never added.
                    if (!value.isFieldName(EFieldName.Avatar.name())) {
                        sentData.add(columns);
                    }

                }
            }

            // The entity state and ID columns are appended after all form fields, whatever the
            // form layout contains.
            ColumnRequest mISAEntityState = new ColumnRequest();
            mISAEntityState.setFieldName(EFieldName.MISAEntityState.name());
            mISAEntityState.setTypeControl(9);
            mISAEntityState.setTableName(mTableName);

            ColumnRequest id = new ColumnRequest();
            id.setFieldName(EFieldName.ID.name());
            id.setTypeControl(9);
            id.setTableName(mTableName);

            sentData.add(mISAEntityState);
            sentData.add(id);
            // valueOf throws if the module name is not an EModule constant. The outer catch then
            // returns the fields plus state and ID, without the promotion columns.
            if (EModule.valueOf(paramProductInOpp.getModule()).isRequiredProductInModule()) {
                ColumnRequest promotion = new ColumnRequest();
                promotion.setFieldName(EFieldName.IsPromotion.name());
                // Promotion columns go out with an empty value and no type control. They are added
                // only for modules that require products.
                promotion.setValue("");
                promotion.setTableName(mTableName);
                sentData.add(promotion);

                ColumnRequest promotionRowID = new ColumnRequest();
                promotionRowID.setFieldName(EFieldName.PromotionRowID.name());
                promotionRowID.setValue("");
                promotionRowID.setTableName(mTableName);
                sentData.add(promotionRowID);

                ColumnRequest promotionMasterRowID = new ColumnRequest();
                promotionMasterRowID.setFieldName(EFieldName.PromotionMasterRowID.name());
                promotionMasterRowID.setValue("");
                promotionMasterRowID.setTableName(mTableName);
                sentData.add(promotionMasterRowID);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return sentData;
    }

    //send list product related to module, example opportunity
    public List<ProductRequest> sentProductRequest() {
        // Only the first ProductDetail is read. If list is null or empty, or a row fails, the
        // catch returns whatever was built so far, which may be empty.
        List<ProductRequest> sentProduct = new ArrayList<>();
        try {
            //product in module
            int productItemInListSize = list.get(0).getDataItemProducts().size();
            for (int i = 0; i < productItemInListSize; i++) {
                ProductItem productItem = list.get(0).getDataItemProducts().get(i);
                ProductRequest request = new ProductRequest();
                // Sort order is 1-based and follows list order. The third item gets 3.
                request.setSortOrder(i + 1);
                request.setProductCode(productItem.getProductCode());
                request.setDescriptionProduct(productItem.getDescriptionProduct());
                request.setSaleDescription(productItem.getSaleDescription());
                request.setTableName(mTableName);
                request.setDiscountDirectly(productItem.isDiscountDirectly());
                request.setProductID(productItem.getProductId());
                // For invoice requests the product id is sent a second time as the sale-order
                // product id.
                if (paramProductInOpp.getModule().equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                    request.setSaleOrderProductID(productItem.getProductId());
                }
                request.setiD(productItem.getiD());
                // The unit falls back to the usage unit when the item has no unit of its own. This
                // applies to both the text and the id.
                request.setUnitIDText(!MISACommon.isNullOrEmpty(productItem.getUnitIDText()) ? MISACommon.getStringData(productItem.getUnitIDText()) : productItem.getUsageUnitIDText());
                request.setUnitID(productItem.getUnitID() != null ? productItem.getUnitID() : productItem.getUsageUnitID());
                request.setAmount(productItem.getAmount());
                // Price is sent as text, rounded to the digit count configured for type control
                // 11, or 2 digits when none is configured.
                request.setPrice(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2, productItem.getPrice()));
                request.setToCurrency(productItem.getToCurrency());
                // The OC fields receive the same values as their base fields. No conversion is
                // applied here.
                request.setToCurrencyOC(productItem.getToCurrency());
                request.setDiscount(productItem.getDiscount());
                request.setDiscountOC(productItem.getDiscount());
                // A tax id of 0 is sent as null, the same as having no tax.
                request.setTaxPercentID(productItem.getTaxPercentID() != null && productItem.getTaxPercentID() != 0 ? productItem.getTaxPercentID() : null);
                request.setTaxPercentIDText(productItem.getTaxPercentIDText());
                request.setTax(productItem.getTax());
                request.setTaxOC(productItem.getTax());
                // Total and TotalOC use the same rounding rule as price, but are sent as decimals
                // rather than text.
                request.setTotal(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2, productItem.getTotal()));
                request.setTotalOC(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2, productItem.getTotal()));
                request.setUsageUnitID(productItem.getUsageUnitID());
                request.setUsageUnitIDText(productItem.getUsageUnitIDText());
                request.setRatio(productItem.getRatio());
                request.setOperatorID(productItem.getOperatorID());
                // Operator 1 gets the first label and any other non-null operator gets the second.
                // A null operator sends a null label.
                request.setOperatorIDText(productItem.getOperatorID() != null ? (productItem.getOperatorID() == 1 ? "Nh\u00e2n" : "Chia") : null);
                request.setUsageUnitAmount(productItem.getUsageUnitAmount());
                // When no usage-unit price is set, the item price is sent in its place.
                request.setUsageUnitPrice(productItem.getUsageUnitPrice() == null ? productItem.getPrice() : productItem.getUsageUnitPrice());
                //nếu đang add product thì gửi lên trạng thái add
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue())
                    request.setmISAEntityState(Permission.EnumFormView.add.getValue());
                else {
                    // Outside add mode, each row keeps the entity state the item already carries.
                    request.setmISAEntityState(productItem.getmISAEntityState());
                }
                request.setAsyncID(productItem.getAsyncID());
                // Value holds the style objects serialized to a JSON string inside the outer
                // object, so it is a string, not a nested array. Null style objects serialize as
                // the text null.
                JsonObject serialTypes = new JsonObject();
                serialTypes.addProperty("FieldName", "serial_type");
                serialTypes.addProperty("Value", new Gson().toJson(productItem.getProductStyleObjects()));
                request.setSerialType(serialTypes.toString());
                request.setDescription(productItem.getDescription());
                request.setProductIDText(StringUtils.checkNullOrEmptyString(productItem.getDescription()) ? productItem.getProductCode() : productItem.getProductCode());

                request.setDiscountPercent(productItem.getDiscountPercent());
                request.setPriceAfterTax(productItem.getPriceAfterTaxValue());
                request.setProductStyleObjects(productItem.getProductStyleObjects());

                request.setAllowDuplicate(productItem.isAllowDuplicate());

                request.setSaleOrderID(productItem.getSaleOrderID());
                request.setSaleOrderIDText(productItem.getSaleOrderIDText());
                request.setShippingAmount(productItem.getShippingAmount());
                request.setStockID(productItem.getStockID());
                request.setStockIDText(productItem.getStockIDText());
                request.setCustomField1(productItem.getCustomField1());
                request.setCustomField2(productItem.getCustomField2());
                request.setCustomField3(productItem.getCustomField3());
                request.setCustomField4(productItem.getCustomField4());
                request.setCustomField5(productItem.getCustomField5());
                request.setCustomField6(productItem.getCustomField6());
                request.setCustomField7(productItem.getCustomField7());
                request.setCustomField8(productItem.getCustomField8());
                request.setCustomField9(productItem.getCustomField9());
                request.setCustomField10(productItem.getCustomField10());

                request.setHeight(productItem.getHeight());
                request.setWidth(productItem.getWidth());
                request.setLength(productItem.getLength());
                request.setRadius(productItem.getRadius());
                request.setMass(productItem.getMass());
                request.setBatchNumber(productItem.getBatchNumber());
                request.setExpireDate(productItem.getExpireDate());
                request.setExistAmount(productItem.getExistAmount());
                request.setDiscountOverall(productItem.isDiscountOverall());
                request.setPromotion(productItem.isPromotion());
                request.setPromotionDiscount(productItem.isPromotionDiscount());
                request.setPromotionID(MISACommon.getStringData(productItem.getPromotionID()));
                request.setPromotionIDText(MISACommon.getStringData(productItem.getPromotionIDText()));
                request.setPromotionRowID(MISACommon.getStringData(productItem.getPromotionRowID()));
                request.setPromotionMasterRowID(MISACommon.getStringData(productItem.getPromotionMasterRowID()));
                request.setPriceAfterDiscount(productItem.getPriceAfterDiscount());
                request.setToCurrencyAfterDiscount(productItem.getToCurrencyAfterDiscount());
                request.setToCurrencyOCAfterDiscount(productItem.getToCurrencyAfterDiscount());
                request.setSerialNumber(productItem.getSerialNumber());
                sentProduct.add(request);
            }

            //sale order discount product
            if (saleOrderDiscount != null && saleOrderDiscount.getTaxPercentID() != null && (saleOrderDiscount.getDiscount() > 0 || saleOrderDiscount.getDiscountPercent() > 0 || saleOrderDiscount.getDiscountOC() > 0 || paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue())) {
                ProductRequest request = new ProductRequest();
                // The discount row always sorts last. With four product rows it gets sort order 5.
                request.setSortOrder(sentProduct.size() + 1);
                request.setProductCode(saleOrderDiscount.getProductCode());
                request.setTableName(mTableName);
                request.setProductID(saleOrderDiscount.getProductId());
                request.setiD(saleOrderDiscount.getiD());
                request.setUnitIDText(!MISACommon.isNullOrEmpty(saleOrderDiscount.getUnitIDText()) ? MISACommon.getStringData(saleOrderDiscount.getUnitIDText()) : saleOrderDiscount.getUsageUnitIDText());
                request.setUnitID(saleOrderDiscount.getUnitID() != null ? saleOrderDiscount.getUnitID() : saleOrderDiscount.getUsageUnitID());
                request.setAmount(saleOrderDiscount.getAmount());
                request.setPrice(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2, saleOrderDiscount.getPrice()));
                request.setToCurrency(saleOrderDiscount.getToCurrency());
                request.setToCurrencyOC(saleOrderDiscount.getToCurrency());
                request.setDiscount(saleOrderDiscount.getDiscount());
                request.setDiscountOC(saleOrderDiscount.getDiscount());
                request.setTaxPercentID(saleOrderDiscount.getTaxPercentID() != null && saleOrderDiscount.getTaxPercentID() != 0 ? saleOrderDiscount.getTaxPercentID() : null);
                request.setTaxPercentIDText(saleOrderDiscount.getTaxPercentIDText());
                request.setTax(saleOrderDiscount.getTax());
                request.setTaxOC(saleOrderDiscount.getTax());
                request.setTotal(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2, saleOrderDiscount.getTotal()));
                request.setTotalOC(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(11) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(11) : 2, saleOrderDiscount.getTotal()));
                request.setUsageUnitID(saleOrderDiscount.getUsageUnitID());
                request.setUsageUnitIDText(saleOrderDiscount.getUsageUnitIDText());
                request.setRatio(saleOrderDiscount.getRatio());
                request.setOperatorID(saleOrderDiscount.getOperatorID());
                request.setOperatorIDText(saleOrderDiscount.getOperatorID() != null ? (saleOrderDiscount.getOperatorID() == 1 ? "Nh\u00e2n" : "Chia") : null);
                request.setUsageUnitAmount(saleOrderDiscount.getUsageUnitAmount());
                // For the discount row the fallback is ToCurrency rather than price.
                request.setUsageUnitPrice(saleOrderDiscount.getUsageUnitPrice() == null ? saleOrderDiscount.getToCurrency() : saleOrderDiscount.getUsageUnitPrice());
                //nếu đang add product thì gửi lên trạng thái add
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue())
                    request.setmISAEntityState(Permission.EnumFormView.add.getValue());
                else {
                    request.setmISAEntityState(saleOrderDiscount.getmISAEntityState());
                }
                request.setAsyncID(saleOrderDiscount.getAsyncID());
                JsonObject serialTypes = new JsonObject();
                serialTypes.addProperty("FieldName", "serial_type");
                // The discount row never carries styles, so its Value is always the string [].
                serialTypes.addProperty("Value", new Gson().toJson(new ArrayList()));
                request.setSerialType(serialTypes.toString());
                // Description, product text and product name all come from the discount item's
                // product id text.
                request.setDescription(saleOrderDiscount.getProductIdText());
                request.setProductIDText(saleOrderDiscount.getProductIdText());
                request.setProductName(saleOrderDiscount.getProductIdText());

                request.setDiscountPercent(saleOrderDiscount.getDiscountPercent());
                request.setPriceAfterTax(saleOrderDiscount.getPriceAfterTaxValue());
                request.setProductStyleObjects(saleOrderDiscount.getProductStyleObjects());

                request.setAllowDuplicate(saleOrderDiscount.isAllowDuplicate());

                request.setSaleOrderID(saleOrderDiscount.getSaleOrderID());
                request.setSaleOrderIDText(saleOrderDiscount.getSaleOrderIDText());
                request.setShippingAmount(saleOrderDiscount.getShippingAmount());
                request.setStockID(saleOrderDiscount.getStockID());
                request.setStockIDText(saleOrderDiscount.getStockIDText());
                request.setCustomField1(saleOrderDiscount.getCustomField1());
                request.setCustomField2(saleOrderDiscount.getCustomField2());
                request.setCustomField3(saleOrderDiscount.getCustomField3());
                request.setCustomField4(saleOrderDiscount.getCustomField4());
                request.setCustomField5(saleOrderDiscount.getCustomField5());
                request.setCustomField6(saleOrderDiscount.getCustomField6());
                request.setCustomField7(saleOrderDiscount.getCustomField7());
                request.setCustomField8(saleOrderDiscount.getCustomField8());
                request.setCustomField9(saleOrderDiscount.getCustomField9());
                request.setCustomField10(saleOrderDiscount.getCustomField10());

                request.setHeight(saleOrderDiscount.getHeight());
                request.setWidth(saleOrderDiscount.getWidth());
                request.setLength(saleOrderDiscount.getLength());
                request.setRadius(saleOrderDiscount.getRadius());
                request.setMass(saleOrderDiscount.getMass());
                request.setBatchNumber(saleOrderDiscount.getBatchNumber());
                request.setExpireDate(saleOrderDiscount.getExpireDate());
                request.setExistAmount(saleOrderDiscount.getExistAmount());
                request.setDiscountOverall(saleOrderDiscount.isDiscountOverall());
                request.setDiscountDirectly(saleOrderDiscount.isDiscountDirectly());
                request.setPromotion(saleOrderDiscount.isPromotion());
                request.setPromotionDiscount(saleOrderDiscount.isPromotionDiscount());
                request.setPromotionID(MISACommon.getStringData(saleOrderDiscount.getPromotionID()));
                request.setPromotionIDText(MISACommon.getStringData(saleOrderDiscount.getPromotionIDText()));
                request.setPromotionRowID(MISACommon.getStringData(saleOrderDiscount.getPromotionRowID()));
                request.setPromotionMasterRowID(MISACommon.getStringData(saleOrderDiscount.getPromotionMasterRowID()));

                sentProduct.add(request);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return sentProduct;
    }

}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import com.google.gson.JsonObject;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import unnamed.ItemClickDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BarCodeScanData;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.RxErrorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.ColumnRequest;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

/**
 * Product tab of an opportunity or sale order. It keeps the product rows and summary totals, runs
 * price calculation for newly chosen products, and builds the summary values sent upward.
 */
public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon
{
    private JsonObject mValueItem;
    private String mTableName;
    public ParamDetail mParamDetail = new ParamDetail();
    public ParamProductInOpp paramProductInOpp;
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    private boolean isCallApi = true;
    private int orderStatus = -1;
    private int accountID = -1;
    private double totalSaleAmount = 0;

    /**
     * tính tiền
     */

    private ArrayList<Integer> listKeySet;
    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();

    /**
     * thêm biến cờ khi chọn mở tính tiền
     */
    private boolean needOpenSaleOrderDiscountFragment;

    /**
     * Entry 0 holds the product rows and entry 1 holds the aggregate summary items.
     */
    List<ProductDetail> list;
    // biến tạm xử lý sản phẩm khi tính tiền lỗi
    private ProductItem productItemTemp;

    // List sản phẩm tính tiền lỗi
    private ArrayList<String> listProductCalculateError = new ArrayList<>();

    // Dialog progress
    private CustomProgress progress;

    private ProductItem saleOrderDiscount;
    private int tempID;

    private boolean isAllowEditOrder;
    private Listener listenerInParent;

    private Boolean canApproval;

    private double stageProbability;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_related;
    }

    /**
     * Implemented by the host. It gets the product list after each product calculation.
     */
    public interface Listener {
        ArrayList<ColumnItem> getListColumnParent();
        void onCheckListProduct(List<ProductItem> productItemList);
    }

    public boolean isAllowEditOrder() {
        return isAllowEditOrder;
    }

    public List<ColumnRequest> sentSummaryFieldObject() {
        List<ColumnRequest> columnRequestList = new ArrayList<>();
        try {
            // Aggregate summary items are read from the second entry of list. If list is null or
            // has fewer than two entries, the exception is caught and whatever was collected so
            // far is returned.
            for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
                ColumnRequest columnRequest = new ColumnRequest();
                columnRequest.setRequired(columnItem.isRequired());
                columnRequest.setCustomRoundDigit(columnItem.getCustomRoundDigit());
                columnRequest.setiD(columnItem.getiD());
                columnRequest.setTableName(columnItem.getTableName());
                columnRequest.setTypeControl(columnItem.getTypeControl());
                columnRequest.setFormLayoutID(columnItem.getFormLayoutID());
                columnRequest.setFieldName(columnItem.getFieldName());
                columnRequest.setMaxLength(columnItem.getMaxLength());
                // Result types decimal and currency map 19 and 22 to 12 and 11, but only in this
                // local copy. The request keeps the original type set above; the mapped type only
                // picks the decimal length.
                int typeControl = columnItem.getTypeControl();
                if (typeControl == 19 || typeControl == 22) {
                    try {
                        if (!MISACommon.isNullOrEmpty(columnItem.getResultType())) {
                            switch (EFieldName.EResultType.valueOf(columnItem.getResultType())) {
                                case decimal:
                                    typeControl = 12;
                                    break;
                                case currency:
                                    typeControl = 11;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                // A config of -1 means no number format exists for that type, so the column's own
                // decimal length is used instead.
                columnRequest.setDecimalLength(MISACommon.getFormatNumberConfigByTypeControl(typeControl) == -1 ? columnItem.getDecimalLength() : MISACommon.getFormatNumberConfigByTypeControl(typeControl));
                columnRequest.setDisplayText(columnItem.getDisplayText());
                columnRequest.setValue(columnItem.getValueShow());
                columnRequestList.add(columnRequest);
            }
            // Overall discount, tax and total entries are added only when a discount item exists
            // and has a tax percent ID. Each OC field carries the same value as its base field.
            if (saleOrderDiscount != null && saleOrderDiscount.getTaxPercentID() != null) {
                ColumnRequest discount = new ColumnRequest();
                discount.setFieldName(EFieldName.DiscountOverall.name());
                discount.setTypeControl(11);
                discount.setValue(saleOrderDiscount.getDiscount());
                columnRequestList.add(discount);

                ColumnRequest discountOC = new ColumnRequest();
                discountOC.setFieldName(EFieldName.DiscountOverallOC.name());
                discountOC.setTypeControl(11);
                discountOC.setValue(saleOrderDiscount.getDiscount());
                columnRequestList.add(discountOC);

                ColumnRequest discountPercent = new ColumnRequest();
                discountPercent.setFieldName(EFieldName.DiscountPercentOverall.name());
                discountPercent.setTypeControl(13);
                discountPercent.setValue(saleOrderDiscount.getDiscountPercent());
                columnRequestList.add(discountPercent);

                ColumnRequest isDiscountDirectlyOverall = new ColumnRequest();
                isDiscountDirectlyOverall.setFieldName(EFieldName.IsDiscountDirectlyOverall.name());
                isDiscountDirectlyOverall.setTypeControl(17);
                isDiscountDirectlyOverall.setValue(false);
                columnRequestList.add(isDiscountDirectlyOverall);

                ColumnRequest tax = new ColumnRequest();
                tax.setFieldName(EFieldName.TaxOverall.name());
                tax.setTypeControl(11);
                tax.setValue(saleOrderDiscount.getTax());
                columnRequestList.add(tax);

                ColumnRequest taxOverallOC = new ColumnRequest();
                taxOverallOC.setFieldName(EFieldName.TaxOverallOC.name());
                taxOverallOC.setTypeControl(11);
                taxOverallOC.setValue(saleOrderDiscount.getTax());
                columnRequestList.add(taxOverallOC);

                ColumnRequest taxPercentID = new ColumnRequest();
                taxPercentID.setFieldName(EFieldName.TaxPercentOverallID.name());
                taxPercentID.setTypeControl(5);
                // A tax percent ID of 0 is sent as null, so 0 and a missing ID look the same on
                // the request.
                taxPercentID.setValue((saleOrderDiscount.getTaxPercentID() != null && saleOrderDiscount.getTaxPercentID() != 0) ? saleOrderDiscount.getTaxPercentID() : null);
                columnRequestList.add(taxPercentID);

                ColumnRequest total = new ColumnRequest();
                total.setFieldName(EFieldName.TotalOverall.name());
                total.setTypeControl(11);
                total.setValue(saleOrderDiscount.getTotal());
                columnRequestList.add(total);

                ColumnRequest ocTotal = new ColumnRequest();
                ocTotal.setFieldName(EFieldName.TotalOverallOC.name());
                ocTotal.setTypeControl(11);
                ocTotal.setValue(saleOrderDiscount.getTotal());
                columnRequestList.add(ocTotal);

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return columnRequestList;
    }

    public JsonObject sentSummaryObject() {
        JsonObject jsonObject = new JsonObject();
        try {

            // Same source as sentSummaryFieldObject. A failure part way through returns the
            // properties added before it.
            for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
                if (ContextCommon.canParseDouble(columnItem.getValueShow())) {
                    jsonObject.addProperty(columnItem.getFieldName(), ContextCommon.parseDouble(columnItem.getValueShow()));

                    // The parsed OC summary value is overwritten by the value of its non-OC
                    // counterpart. If no counterpart exists, the OC field keeps its own parsed
                    // value.
                    if (columnItem.isFieldName(EFieldName.ToCurrencySummaryOC.name())) {
                        for (ColumnItem item : list.get(1).getAggregateItems()) {
                            if (item.isFieldName(EFieldName.ToCurrencySummary.name())) {
                                jsonObject.addProperty(columnItem.getFieldName(), ContextCommon.parseDouble(item.getValueShow()));
                                break;
                            }
                        }
                        continue;
                    } else if (columnItem.isFieldName(EFieldName.DiscountSummaryOC.name())) {
                        for (ColumnItem item : list.get(1).getAggregateItems()) {
                            if (item.isFieldName(EFieldName.DiscountSummary.name())) {
                                jsonObject.addProperty(columnItem.getFieldName(), ContextCommon.parseDouble(item.getValueShow()));
                                break;
                            }
                        }
                        continue;
                    } else if (columnItem.isFieldName(EFieldName.TaxSummaryOC.name())) {
                        for (ColumnItem item : list.get(1).getAggregateItems()) {
                            if (item.isFieldName(EFieldName.TaxSummary.name())) {
                                jsonObject.addProperty(columnItem.getFieldName(), ContextCommon.parseDouble(item.getValueShow()));
                                break;
                            }
                        }
                        continue;
                    } else if (columnItem.isFieldName(EFieldName.TotalSummaryOC.name())) {
                        for (ColumnItem item : list.get(1).getAggregateItems()) {
                            if (item.isFieldName(EFieldName.TotalSummary.name())) {
                                jsonObject.addProperty(columnItem.getFieldName(), ContextCommon.parseDouble(item.getValueShow()));
                                break;
                            }
                        }
                    }
                } else {
                    // Values that cannot be parsed as numbers are sent as their raw text.
                    jsonObject.addProperty(columnItem.getFieldName(), columnItem.getValueShow());
                }
            }
            if (saleOrderDiscount != null && saleOrderDiscount.getTaxPercentID() != null) {

                jsonObject.addProperty(EFieldName.DiscountOverall.name(), saleOrderDiscount.getDiscount());
                jsonObject.addProperty(EFieldName.DiscountOverallOC.name(), saleOrderDiscount.getDiscount());
                jsonObject.addProperty(EFieldName.DiscountPercentOverall.name(), saleOrderDiscount.getDiscountPercent());
                jsonObject.addProperty(EFieldName.IsDiscountDirectlyOverall.name(), false);
                jsonObject.addProperty(EFieldName.TaxOverall.name(), saleOrderDiscount.getTax());
                jsonObject.addProperty(EFieldName.TaxOverallOC.name(), saleOrderDiscount.getTax());
                // Gson stores a null Number as JsonNull, so an ID of 0 reaches the JSON as an
                // explicit null.
                jsonObject.addProperty(EFieldName.TaxPercentOverallID.name(), (saleOrderDiscount.getTaxPercentID() != null && saleOrderDiscount.getTaxPercentID() != 0) ? saleOrderDiscount.getTaxPercentID() : null);
                jsonObject.addProperty(EFieldName.TotalOverall.name(), saleOrderDiscount.getTotal());
                jsonObject.addProperty(EFieldName.TotalOverallOC.name(), saleOrderDiscount.getTotal());

                // Promotion fields go only into the JSON summary, not into the column request
                // list.
                jsonObject.addProperty(EFieldName.IsPromotionDiscountOverAll.name(), saleOrderDiscount.isPromotionDiscount());
                jsonObject.addProperty(EFieldName.PromotionOverAllID.name(), saleOrderDiscount.getPromotionID());
                jsonObject.addProperty(EFieldName.PromotionOverAllIDText.name(), saleOrderDiscount.getPromotionIDText());


            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return jsonObject;
    }

    /**
     * gọi api sản phẩm khi cần thiết
     */
    public void setCallApi() {
        try {
            if (paramProductInOpp != null) {
                // Products are loaded only for the view and edit form statuses. isCallApi is
                // cleared once the request is issued.
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue() ||
                        paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue()) {
                    callApiProductOpportunity();
                    isCallApi = false;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * cập nhật trạng thái đơn hàng
     */
    public void setOrderStatus(int orderStatus, boolean isShouldReload) {
        try {
            this.orderStatus = orderStatus;
            if (isShouldReload) {
                processData(EModule.SaleOrder.name(), orderStatus, true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void getSaleOrderDiscount(boolean isDirect) {
        try {
            // No products means no request is made.
            if (list.get(0).getDataItemProducts() == null || list.get(0).getDataItemProducts().isEmpty()) {
                return;
            }
            ArrayList<Integer> listProductId = new ArrayList<>();
            // Only the first product's ID is sent. tempID keeps that ID.
            ProductItem productItem = list.get(0).getDataItemProducts().get(0);
            int productID = productItem.getiD();
            tempID = productID;
            listProductId.add(productID);
            // The progress dialog is replaced only when one is already showing and the call is
            // direct.
            if (progress != null && progress.isShowing() && isDirect) {
                progress.dismiss();
                progress = ContextCommon.createProgressDialog(getActivity());
                progress.show();
            }
            // The flag is stored before the request is issued, so it holds this call's value by
            // the time the presenter answers.
            needOpenSaleOrderDiscountFragment = isDirect;
            productInOpportunityPresenter.getUsageUnitList(listProductId, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Returns the first matching column's text, or an empty string when none matches.
     */
    private String getValueStringFromColumnList(ArrayList<ColumnItem> columnItems, String fieldName) {
        String value = "";
        try {
            for (ColumnItem columnItem : columnItems) {
                if (columnItem.isFieldName(fieldName)) {
                    value = columnItem.getValueShow();
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return value;
    }

    /**
     * xử lý tính tiền lỗi
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(RxErrorEvent event) {
        try {
            Log.e("Rxerror", "Process");
            // A calculation error finishes the pending product with value 0 and success false. It
            // uses the position and column the presenter stored, so the item ends up in the error
            // list instead of the product list.
            onSuccessCalculateCustomFormula(productInOpportunityPresenter.positionTemp, productInOpportunityPresenter.columnTemp, 0, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the first matching column whose text passes StringUtils.checkNullOrEmptyString,
     * parsed as a double. No match or unparsable text gives 0.
     */
    private double getValueFromColumnList(ArrayList<ColumnItem> columnItems, String fieldName) {
        double value = 0;
        try {
            for (ColumnItem columnItem : columnItems) {
                if (columnItem.isFieldName(fieldName) && StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                    value = Double.parseDouble(columnItem.getValueShow());
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return value;
    }


    @Override
    public void changeText(String tile) {
        ItemClickDefaults.changeText(this,tile);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BarCodeScanData data) {
        try {
            processAfterChooseProduct(data.getDataItemSelected());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * cập nhật dữ liệu sau tính tiền
     *
     * @param isCalculateSuccess
     */
    private void updateDataAfterCalculate(boolean isCalculateSuccess) {
        try {
            // OC fields are filled from the same columns as their base fields.
            productItemTemp.setToCurrency(getValueFromColumnList(mColumnItemsTemp, EFieldName.ToCurrency.name()));
            productItemTemp.setToCurrencyOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.ToCurrency.name()));
            productItemTemp.setCurrencyAfterDiscount(getValueFromColumnList(mColumnItemsTemp, "CurrencyAfterDiscount"));
            productItemTemp.setDiscount(getValueFromColumnList(mColumnItemsTemp, EFieldName.Discount.name()));
            productItemTemp.setDiscountOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.Discount.name()));
            productItemTemp.setDiscountPercent(getValueFromColumnList(mColumnItemsTemp, EFieldName.DiscountPercent.name()));
            productItemTemp.setTax(getValueFromColumnList(mColumnItemsTemp, EFieldName.Tax.name()));
            productItemTemp.setTaxOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.Tax.name()));
            productItemTemp.setTotal(getValueFromColumnList(mColumnItemsTemp, EFieldName.Total.name()));
            productItemTemp.setTotalOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.Total.name()));
            productItemTemp.setAmount(getValueFromColumnList(mColumnItemsTemp, EFieldName.Amount.name()));
            productItemTemp.setPriceAfterTaxValue(getValueFromColumnList(mColumnItemsTemp, EFieldName.PriceAfterTax.name()));
            productItemTemp.setPrice(getValueFromColumnList(mColumnItemsTemp, EFieldName.Price.name()));
            productItemTemp.setDescription(getValueStringFromColumnList(mColumnItemsTemp, EFieldName.Description.name()));
            productItemTemp.setProductIdText(getValueStringFromColumnList(mColumnItemsTemp, EFieldName.ProductCode.name()));
            if (!productItemTemp.isPercentSelected()) {
                for (ColumnItem item : mColumnItemsTemp) {
                    if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                        // When the discount was entered as an amount rather than a percent, the
                        // percent is derived from it and written back to both the column and the
                        // item. For example, a discount of 15 on a price of 200 gives 7.5, shown
                        // with at most 2 decimals.
                        double finalValue = ((productItemTemp.getDiscount() / productItemTemp.getPrice()) * 100);
                        item.setValueShow(ContextCommon.removeZerosInDecimal(finalValue, 2));
                        productItemTemp.setDiscountPercent(finalValue);
                        break;
                    }
                }
            }
            // On success the item gets a sort order equal to the current count, so it is appended
            // last. With 3 products it gets sort order 3. On failure only the product name is
            // kept, in listProductCalculateError.
            if (isCalculateSuccess) {
                productItemTemp.setSortOrder(list.get(0).getDataItemProducts().size());
                list.get(0).getDataItemProducts().add(productItemTemp);
            } else
                listProductCalculateError.add(productItemTemp.getProductName());

            // Totals are recalculated and the progress dialog closed only when listKeySet is null
            // or empty. The dismiss is posted to the UI thread.
            if (listKeySet == null || listKeySet.isEmpty()) {

                calculateMoney(false);
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null)
                            progress.dismiss();
                    }
                });
            }
            // The parent is told about the product list after every item, whether or not totals
            // were recalculated.
            listenerInParent.onCheckListProduct(list.get(0).getDataItemProducts());


        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // The dialog is dismissed here on the current thread, not posted like above.
            if (progress != null)
                progress.dismiss();
        }
    }

    /**
     * Ascending by sort order.
     */
    private static int compareBySortOrder(ColumnItem columnItem1, ColumnItem columnItem2) {
        return columnItem1.getSortOrder() - columnItem2.getSortOrder();
    }

    /**
     * Ascending by field type.
     */
    private static int compareByFieldType(ColumnItem columnItem1, ColumnItem columnItem2) {
        return columnItem1.getFieldType() - columnItem2.getFieldType();
    }

    /**
     * Xóa tất cả các promotion
     */
    private Single<Boolean> observableClearAllPromotion() {
        // Single.create is lazy, so the promotions are cleared once per subscription and never
        // before one.
        return Single.create(emitter -> clearAllPromotion(emitter));
    }


    /**
     * Đồng ý apply promotion
     */
    private Single<Boolean> observableProcessAcceptPromotion() {
        // Runs processAcceptPromotion once per subscription. Nothing happens until subscribed.
        return Single.create(emitter -> processAcceptPromotion(emitter));
    }

    /**
     * sắp xếp lại danh sách sản phẩm
     *
     * @param productItems
     */
    private Single<List<ProductItem>> observerSortList(List<ProductItem> productItems) {
        // The sort runs when subscribed, and the result comes from sortProductList through the
        // emitter.
        return Single.create(emitter -> sortProductList(productItems, emitter));
    }

    /**
     * rquest permission
     */
    private void requestMultiplePermissions() {
        // The result arrives in onRequestPermissionsResult with request code 3.
        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 3);
    }

    public void callApiProductOpportunity() {
        // Requires paramProductInOpp to be set. Loads the related products for its module and
        // record.
        productInOpportunityPresenter.getProductInTabRelated(paramProductInOpp.getModule(), paramProductInOpp.getIdRecord(), paramProduct(false, mTableName), false);
    }

    public double getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public List<ColumnItem> getColumnDetailProduct() {
        return columnDetailProduct;
    }

    public int getCountProductSelected() {
        // Needs both paramProductInOpp and the first entry of list to be set.
        return hasProductInModule(paramProductInOpp.getStatus(), list.get(0).getDataItemProducts());
    }

    public ParamProductInOpp getParamProductInOpp() {
        return paramProductInOpp;
    }

    public JsonObject getmValueItem() {
        return mValueItem;
    }

    public ParamDetail getmParamDetail() {
        return mParamDetail;
    }

    public int getAccountID() {
        return accountID;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getmTableName() {
        return mTableName;
    }

    public Listener getListenerInParent() {
        return listenerInParent;
    }

    public Boolean getCanApproval() {
        return canApproval;
    }

    public List<ProductDetail> getList() {
        return list;
    }

    public double getStageProbability() {
        return stageProbability;
    }

    public List<ProductItem> getListProduct(){
        // Returns the same list object held in entry 0, not a copy.
        return list.get(0).getDataItemProducts();
    }
}

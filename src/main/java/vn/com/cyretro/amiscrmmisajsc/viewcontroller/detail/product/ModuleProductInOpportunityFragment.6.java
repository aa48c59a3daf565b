package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumDiscountType;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.HeaderProductDetailAdapter;

/**
 * Chứa các hàm xử lý tính toán trong sản phẩm
 */
public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {
    private HeaderProductDetailAdapter adapter;
    private boolean disableEdit;
    private boolean showProductStyle; // Show combobox chọn nhiều serial
    private CustomProgress progress;
    private ArrayList<Integer> listKeySet;
    private Map<Integer, ItemCommonObject> listItemTemp;
    public ParamProductInOpp paramProductInOpp;
    private Boolean canApproval;
    private HashMap<String, ColumnItem> hashMapItemMiddle;

    /**
     * -1 is the value before any order status is set. Only statuses 2 and 3 are checked in
     * processData.
     */
    private int orderStatus = -1; // Trạng thái của đơn hàng
    /**
     * -1 means no account. processAfterChooseProduct then skips the price-policy call.
     */
    private int accountID = -1;

    List<ConfigItem> configList;
    // Tab sản phẩm
    List<ProductDetail> list;
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    private String mTableName;

    private Thread calculateThread;

    /**
     * Is cumulative promotion boolean: true: tinh theo tich luy , false tinh theo mua tu so luong
     */
    private boolean isCumulativePromotion = true;

    private List<PromotionEntity> mListOrderPromotion = new ArrayList<>();
    private ProductItem saleOrderDiscount;
    private double moneyDisCountBuyMore = 0.0;
    private boolean isEditSaleOrderDiscount = true;

    /**
     * Applies each order-level promotion in turn. Discount promotions are spread over the product
     * rows by quantity or by money, or are put on the sale order discount row. Other promotions
     * become gift rows. One catch covers the whole loop, so a failure partway keeps the promotions
     * already applied.
     */
    private void processAcceptSaleOrderPromotion() {
        try {
            if (!mListOrderPromotion.isEmpty()) {
                // The tax is set to "none" with ID 0 before any branch runs, so the tax parse
                // below falls back to 0 when no rate was chosen.
                if (saleOrderDiscount.getTaxPercentID() == null) {
                    saleOrderDiscount.setTaxPercentID(0);
                    saleOrderDiscount.setTaxPercentIDText(getString(R.string.none));
                }
                for (PromotionEntity orderProductEntity : mListOrderPromotion) {
                    if (orderProductEntity.isDiscountPromotion()) {
                        // Index 0 of the list holds the product rows, and index 1 holds the
                        // aggregates and the sale order discount.
                        List<ProductItem> listProduct = list.get(0).getDataItemProducts();

                        if (orderProductEntity.getDiscountTypeID() == EnumDiscountType.DistributedByQuantity.getType()) { // Phan bo tu so luong
                            double totalBase = 0;
                            for (ProductItem productItem : listProduct) {
                                // This condition holds only when isPromotion() is null or false.
                                // Gift rows never share the discount and never count toward the
                                // base.
                                if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                        || productItem.isPromotion() == null) {
                                    totalBase += productItem.getAmount();
                                }
                            }
                            if (orderProductEntity.isDiscountMoney()) {
                                for (ProductItem productItem : listProduct) {
                                    if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                            || productItem.isPromotion() == null) {
                                        // The money discount is split by each row's amount. A
                                        // discount of 100 over amounts 2 and 3 (base 5) gives 40
                                        // and 60.
                                        double diamondDiscount = orderProductEntity.getMoneyDiscount() * productItem.getAmount() / totalBase;
                                        updateProductDiscount(orderProductEntity, productItem, diamondDiscount);
                                    }
                                }
                            }

                            if (orderProductEntity.isDiscountPercent()) {
                                for (ProductItem productItem : listProduct) {
                                    if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                            || productItem.isPromotion() == null) {
                                        // The percent applies to the row value after its existing
                                        // discount: 10% of (1000 - 200) gives 80.
                                        double diamondDiscount = orderProductEntity.getPercentDiscount() * ((productItem.getToCurrency() - productItem.getDiscount()) / 100.0);
                                        updateProductDiscount(orderProductEntity, productItem, diamondDiscount);
                                    }
                                }
                            }
                        } else if (orderProductEntity.getDiscountTypeID() == EnumDiscountType.DistributedByMoney.getType()) { // Phan bo rụng theo thanh tien
                            double thanhTien = 0;
                            for (ProductItem productItem : listProduct) {
                                if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                        || productItem.isPromotion() == null) {
                                    thanhTien += productItem.getToCurrency();
                                }
                            }

                            if (orderProductEntity.isDiscountMoney()) {
                                for (ProductItem productItem : listProduct) {
                                    if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                            || productItem.isPromotion() == null) {
                                        // The money discount is split by each row's toCurrency. A
                                        // discount of 100 over 300 and 700 gives 30 and 70.
                                        double diamondDiscount = orderProductEntity.getMoneyDiscount() * productItem.getToCurrency() / thanhTien;
                                        updateProductDiscount(orderProductEntity, productItem, diamondDiscount);
                                    }
                                }
                            }

                            if (orderProductEntity.isDiscountPercent()) {
                                for (ProductItem productItem : listProduct) {
                                    if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                            || productItem.isPromotion() == null) {
                                        // This is the same formula as in the
                                        // distribute-by-quantity branch. Only the money split
                                        // differs between the two types.
                                        double diamondDiscount = orderProductEntity.getPercentDiscount() * ((productItem.getToCurrency() - productItem.getDiscount()) / 100.0);
                                        updateProductDiscount(orderProductEntity, productItem, diamondDiscount);
                                    }
                                }
                            }
                        } else {
                            if (orderProductEntity.isAccumulation() && orderProductEntity.isAddCumulativeDiscountLine()) {
                                // A separate accumulation line is added only when cumulative
                                // promotion is on. Otherwise this promotion changes nothing.
                                if (isCumulativePromotion) {
                                    createAccumulationProduct(false, orderProductEntity);
                                }
                            } else {
                                // Chiet khau truc tiep
                                double amountDisCount;
                                double percent;
                                if (orderProductEntity.isDiscountPercent()) {
                                    if (moneyDisCountBuyMore > 0) {
                                        // The buy-more amount is already off the total, so the
                                        // percent applies only to the rest and the buy-more amount
                                        // is then added back. The percent is recomputed as a share
                                        // of the full total: a total of 1000, buy-more of 100 and
                                        // 10% give 900 * 0.1 + 100 = 190, which is 19%.
                                        amountDisCount = (getTotalToCurrencyWithDiscount() - moneyDisCountBuyMore) * (orderProductEntity.getPercentDiscount() / 100.0);
                                        amountDisCount = amountDisCount + moneyDisCountBuyMore;

                                        percent = amountDisCount / getTotalToCurrencyWithDiscount() * 100;
                                    } else {
                                        percent = orderProductEntity.getPercentDiscount();
                                        amountDisCount = getTotalToCurrencyWithDiscount() * (percent / 100.0);
                                    }

                                    if (orderProductEntity.isAccumulation()) { // cộng thẳng vào sản phẩm luôn
                                        // The accumulated discount is the percent of the earlier
                                        // accumulated amount plus this order's total, less the
                                        // amount already on the sale order discount row. For
                                        // example, 5% of (2000 + 1000 - 0) = 150, which is 15% of
                                        // a total of 1000. This replaces the amount worked out
                                        // above.
                                        double accumulationMoney = KidCal.mul(KidCal.div(orderProductEntity.getPercentDiscount(), 100.0).get(),
                                                KidCal.add(orderProductEntity.getToCurrencyAccumulation(), KidCal.subtract(getTotalToCurrencyWithDiscount(), saleOrderDiscount.getAmount()).get()).get()).get();
                                        amountDisCount = accumulationMoney;
                                        percent = KidCal.div(amountDisCount, getTotalToCurrencyWithDiscount()).mul(100.0).get();
                                        saleOrderDiscount.setDiscountDirectly(true);
                                    } else {
                                        saleOrderDiscount.setDiscountDirectly(false);
                                    }
                                    saleOrderDiscount.setPercentSelected(true);
                                    // A max amount of 0 or less means no cap. When the cap
                                    // applies, the percent is recomputed so that the amount and
                                    // the percent still agree.
                                    if (orderProductEntity.getMaxAmount() > 0 && amountDisCount > orderProductEntity.getMaxAmount()) {
                                        amountDisCount = orderProductEntity.getMaxAmount();
                                        percent = KidCal.div(amountDisCount, getTotalToCurrencyWithDiscount()).mul(100.0).get();
                                    }
                                } else {
                                    if (moneyDisCountBuyMore > 0) {
                                        amountDisCount = orderProductEntity.getMoneyDiscount() + moneyDisCountBuyMore;
                                    } else {
                                        amountDisCount = orderProductEntity.getMoneyDiscount();
                                    }
                                    percent = amountDisCount / getTotalToCurrencyWithDiscount() * 100;
                                    saleOrderDiscount.setDiscountDirectly(true);
                                    saleOrderDiscount.setPercentSelected(false);
                                }
                                saleOrderDiscount.setDiscount(amountDisCount);
                                saleOrderDiscount.setDiscountOC(amountDisCount);
                                saleOrderDiscount.setDiscountPercent(percent);

                                double taxPercent = 0;

                                // The tax rate comes from the display text with "%" stripped. Text
                                // that does not parse, such as the "none" text set above, or null
                                // text keeps the rate at 0.
                                try {
                                    taxPercent = Double.parseDouble(saleOrderDiscount.getTaxPercentIDText().replaceAll("%", "").trim());
                                } catch (Exception e) {
                                }

                                // Tax is charged on the value after the discount. For example,
                                // toCurrency 1000, discount 190 and 10% give 81, so the total is
                                // 1000 - 190 + 81 = 891.
                                double tax = (saleOrderDiscount.getToCurrency() - saleOrderDiscount.getDiscount()) * taxPercent / 100;
                                saleOrderDiscount.setTax(tax);
                                saleOrderDiscount.setTaxOC(tax);
                                double total = saleOrderDiscount.getToCurrency() - amountDisCount + tax;
                                saleOrderDiscount.setTotal(total);
                                saleOrderDiscount.setTotalOC(total);
                                saleOrderDiscount.setPromotionDiscount(true);
                                if (MISACommon.isNullOrEmpty(saleOrderDiscount.getPromotionID())) {
                                    saleOrderDiscount.setPromotionID(String.valueOf(orderProductEntity.getID()));
                                    saleOrderDiscount.setPromotionIDText(orderProductEntity.getPromotionCode());
                                } else {
                                    // Chuyen ve set de khong duplicate data
                                    Set<String> promotionIDs = new HashSet<>(Arrays.asList(saleOrderDiscount.getPromotionID().split(",")));
                                    promotionIDs.add(String.valueOf(orderProductEntity.getID()));

                                    Set<String> promotionIDsText = new HashSet<>(Arrays.asList(saleOrderDiscount.getPromotionIDText().split(",")));
                                    promotionIDsText.add(String.valueOf(orderProductEntity.getPromotionCode()));

                                    saleOrderDiscount.setPromotionID(TextUtils.join(",", promotionIDs));
                                    saleOrderDiscount.setPromotionIDText(TextUtils.join(",", promotionIDsText));
                                }

                                isEditSaleOrderDiscount = true;

                                // The updated discount row is stored back on the aggregate entry,
                                // index 1.
                                list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                            }
                        }
                    } else {
                        // A promotion that is not a discount adds gift rows instead.
                        createPromotionProductGift(saleOrderDiscount, orderProductEntity, true);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý sau khi chọn sản phẩm
     */
    private void processAfterChooseProduct(Map<Integer, ItemCommonObject> mItem) {
        try {
            // The keys and the map are copied, but the items are shared, so the price-policy flag
            // written below changes the caller's objects too.
            listKeySet = new ArrayList<>();
            listKeySet.addAll(mItem.keySet());
            listItemTemp = new HashMap<>();
            listItemTemp.putAll(mItem);
            // An open progress dialog is reused, not stacked.
            if (progress == null || !progress.isShowing()) {
                progress = ContextCommon.createProgressDialog(getActivity());
                progress.show();
            }
            // An account ID of -1 means no account. The price-policy call is skipped, and every
            // chosen product is marked as already checked.
            if (accountID != -1) {
                callServiceGetPricePolicy();
            } else {
                ItemCommonObject itemCommonObject;
                for (int key : listKeySet) {
                    itemCommonObject = listItemTemp.get(key);
                    ProductItem productItem = new Gson().fromJson(itemCommonObject.getDataObject().toString(), ProductItem.class);
                    productItem.setPricePolicyChecked(true);
                    itemCommonObject.setDataObject(ContextCommon.convertStringtoJObject(MISACommon.convertObjectToJsonString(productItem)));
                }
                calculateThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        convertToProduct();
                    }
                });
                // A Handler made with no arguments posts to the looper of the calling thread. The
                // conversion thread starts 500 ms later, and convertToProduct then runs off that
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        calculateThread.start();
                    }
                }, 500);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý sau khi sửa sản phẩm ở màn hình add sản phẩm
     */
    private void processAfterEditProduct(ProductItem productItem) {
        try {
            for (int i = 0; i < list.get(0).getDataItemProducts().size(); i++) {
                // The edited row replaces the first row with the same No, at the same index, so
                // the order is kept. With no match the list is unchanged but is still recalculated
                // and saved.
                if (list.get(0).getDataItemProducts().get(i).getNo() == productItem.getNo()) {
                    list.get(0).getDataItemProducts().remove(i);
                    list.get(0).getDataItemProducts().add(i, productItem);
                    break;
                }
            }
            // Totals are recalculated before saving so that the saved record carries the new
            // amounts.
            calculateMoney(false);
            updateProductInOpportunity();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý dữ liệu mới của từng cột trong view config recycle view
     *
     * @param item item ConfigObject lấy từ server
     */
    private void processColumnTypeBox2(ConfigItem item, int formView) {
        try {
            //Check quyền form ở đây
            mTableName = item.getTableName();
            List<ColumnItem> children = item.getGroupBoxFields();
            for (ColumnItem column : children) {
                if (column.isTypeConTrol(7)) {
                    column.isShowPermission(Permission.EnumFormView.getEnumFormView(formView));
                }
                column.isShowPermission(Permission.EnumFormView.getEnumFormView(formView));
                column.setLayoutProduct(true);
                // Type 22 columns go to the aggregate list at index 1. All other columns are
                // detail columns tagged with the table name.
                if (column.isTypeConTrol(22)) {
                    // Without paramProductInOpp, the disabled product fields are hidden and shown
                    // as "0".
                    if (paramProductInOpp == null && EFieldName.getFieldNameInProductDisable().contains(column.getFieldName())) {
                        column.setShow(false);
                        column.setValueShow("0");
                    }
                    list.get(1).getAggregateItems().add(column);
                } else {
                    column.setTableName(mTableName);
                    columnDetailProduct.add(column);
                }
            }

            // An aggregate item is linked to a detail column when its aggregate field text matches
            // the column's display text, trimmed and ignoring case. It then takes the column's
            // sort order and field name. If the column has no result type, type 12 becomes decimal
            // and type 11 becomes currency.
            for (ColumnItem columnItem : columnDetailProduct) {
                for (ColumnItem item1 : list.get(1).getAggregateItems()) {
                    if (item1.getAggregateFieldsData().trim().equalsIgnoreCase(columnItem.getDisplayText().trim())) {
                        item1.setSortOrder(columnItem.getSortOrder());
                        item1.setMapFieldName(columnItem.getFieldName());
                        if (MISACommon.isNullOrEmpty(columnItem.getResultType())) {
                            if (columnItem.getTypeControl() == 12)
                                item1.setResultType(EFieldName.EResultType.decimal.name());
                            else if (columnItem.getTypeControl() == 11)
                                item1.setResultType(EFieldName.EResultType.currency.name());
                        } else {
                            item1.setResultType(columnItem.getResultType());
                        }
                    }
                }
            }

            // Collections.sort is stable. The second sort gives the final order, and the first
            // sort's order survives only among items the second sort treats as equal.
            Collections.sort(list.get(1).getAggregateItems(), (item1, item2) -> _lambda$processColumnTypeBox2$0(item1, item2));
            Collections.sort(list.get(1).getAggregateItems(), (item1, item2) -> _lambda$processColumnTypeBox2$1(item1, item2));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý dữ liệu mới
     */
    private void processData(String tableName, int formView, boolean isDialog) {
        if (configList == null) return;
        columnDetailProduct = new ArrayList<>();
        if (list != null) {
            // The aggregates and the detail columns are rebuilt on every call, so they are cleared
            // first to avoid duplicates.
            list.get(1).getAggregateItems().clear();
            for (ConfigItem item : configList) {
                if (item.isLayoutProduct()) {
                    // Status 2 checks the edit-state permission and status 3 checks the save-state
                    // permission. A dialog always allows editing, and other statuses leave
                    // disableEdit unchanged.
                    if (orderStatus == 2 || orderStatus == 3) {
                        disableEdit = !ColumnItem.checkEditPermission(orderStatus == 2 ? Permission.EnumFormView.saleOrderStateEdit : Permission.EnumFormView.SaleOrderSaveState, item.getEditPermission());
                        if (adapter != null) {
                            adapter.setDisableEdit(disableEdit);
                        }
                    } else if (isDialog) {
                        disableEdit = false;
                        if (adapter != null) {
                            adapter.setDisableEdit(disableEdit);
                        }
                    }
                    // When several layout-product items exist, the last one sets this flag.
                    showProductStyle = item.isShowSelectSerialType();
                    // For an invoice request, only items flagged for invoice requests are
                    // processed.
                    if (tableName.equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                        if (item.isProductInInvoiceRequest()) {
                            processColumnTypeBox2(item, formView);
                        }
                    } else {
                        processColumnTypeBox2(item, formView);
                    }
                }
            }
        }
        for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
            // The ID and the value saved in hashMapItemMiddle are put back onto the rebuilt
            // aggregate item with the same field name.
            if (hashMapItemMiddle != null && hashMapItemMiddle.containsKey(columnItem.getFieldName()) && StringUtils.checkNullOrEmptyString(hashMapItemMiddle.get(columnItem.getFieldName()).getValueShow())) {
                columnItem.setIdShow(hashMapItemMiddle.get(columnItem.getFieldName()).getIdShow());
                columnItem.setValueShow(hashMapItemMiddle.get(columnItem.getFieldName()).getValueShow());
            }
        }
        // canApproval can only disable editing. It has no effect when editing is already disabled.
        if (canApproval != null && adapter != null && !disableEdit)
            adapter.setDisableEdit(!canApproval);

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void processOpenBarCodeActivity() {
        try {
            // Runtime permission is checked only from Android M. Below M, the scanner opens
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA)) {
                    Intent barCodeActivity = new Intent(getActivity(), BarCodeActivity.class);
                    // The scan result comes back to onActivityResult with request code 1111.
                    startActivityForResult(barCodeActivity, 1111);
                } else {
                    // This branch runs only when the camera permission is missing, so isCamera is
                    // false here and the camera text is always appended.
                    boolean isCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    // A custom dialog is shown where the helper says so. Otherwise the system
                    // permission request runs.
                    if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA)) {
                        StringBuilder strPermission = new StringBuilder();
                        if (!isCamera) {
                            strPermission.append(getString(R.string.permission_camera)).append(", ");
                        }
                        // The substring drops the trailing ", " left by the last append.
                        String listPermission = strPermission.substring(0, strPermission.length() - 2);
                        DialogPermission newInstance = DialogPermission.newInstance(getActivity(), listPermission);
                        newInstance.show(getActivity().getSupportFragmentManager());
                    } else {
                        requestMultiplePermissions();
                    }
                }
            } else {
                Intent barCodeActivity = new Intent(getActivity(), BarCodeActivity.class);
                startActivityForResult(barCodeActivity, 1111);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void processingApplyOrderPromotion() {
        try {
            // All promotions are cleared on the IO thread, and the result is handled on the main
            // thread. The subscription is added to mCompositeDisposable so it is disposed with the
            // others.
            mCompositeDisposable.add(observableClearAllPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> _lambda$processingApplyOrderPromotion$9(aBoolean)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processingApplyPromotionOrderAndProduct() {
        try {
            // This follows the same clear-then-apply order as processingApplyOrderPromotion, with
            // a different handler for the result.
            mCompositeDisposable.add(observableClearAllPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> _lambda$processingApplyPromotionOrderAndProduct$7(aBoolean)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xoá promotion gift
     *
     * @param productItem sản phẩm có chứa quà tặng
     */
    private void removePromotionGift(ProductItem productItem) {
        try {
            // Rows with no promotion ID are left untouched.
            if (!MISACommon.isNullOrEmpty(productItem.getPromotionID())) {
                if (productItem.isPromotion() != null && productItem.isPromotion()) {
                    // When a gift row belongs to the order discount, its ID and code are taken out
                    // of the discount row. Otherwise they are taken out of the first product row
                    // whose row ID matches the gift's master row ID.
                    if (saleOrderDiscount != null && !MISACommon.isNullOrEmpty(saleOrderDiscount.getPromotionRowID()) && productItem.getPromotionMasterRowID().equalsIgnoreCase(saleOrderDiscount.getPromotionRowID())) {
                        List<String> productIDs = new ArrayList<>(Arrays.asList(MISACommon.getStringData(saleOrderDiscount.getPromotionID()).split(",")));
                        List<String> productIDText = new ArrayList<>(Arrays.asList(MISACommon.getStringData(saleOrderDiscount.getPromotionIDText()).split(",")));
                        // List.remove(Object) removes only the first equal entry.
                        productIDs.remove(productItem.getPromotionID());
                        productIDText.remove(productItem.getPromotionIDText());
                        saleOrderDiscount.setPromotionID(TextUtils.join(",", productIDs));
                        saleOrderDiscount.setPromotionIDText(TextUtils.join(",", productIDText));
                    } else {
                        for (ProductItem productItem1 : list.get(0).getDataItemProducts()) {
                            if (productItem.getPromotionMasterRowID().equalsIgnoreCase(productItem1.getPromotionRowID())) {

                                List<String> productIDs = new ArrayList<>(Arrays.asList(MISACommon.getStringData(productItem1.getPromotionID()).split(",")));
                                List<String> productIDText = new ArrayList<>(Arrays.asList(MISACommon.getStringData(productItem1.getPromotionIDText()).split(",")));
                                productIDs.remove(productItem.getPromotionID());
                                productIDText.remove(productItem.getPromotionIDText());
                                productItem1.setPromotionID(TextUtils.join(",", productIDs));
                                productItem1.setPromotionIDText(TextUtils.join(",", productIDText));
                                break;
                            }
                        }
                    }
                } else {
                    // The row holds the promotion itself. Its gift rows are those whose master row
                    // ID matches its row ID.
                    for (ProductItem productItem1 : list.get(0).getDataItemProducts()) {
                        if (productItem1.isPromotion() != null && productItem1.isPromotion()) {
                            if (MISACommon.getStringData(productItem.getPromotionRowID()).equalsIgnoreCase(productItem1.getPromotionMasterRowID())) {
                                // This is a substring test on the comma-joined ID string.
                                if (productItem.getPromotionID().contains(String.valueOf(productItem1.getProductId()))) {
                                    // Matching gift rows are set to entity state 3 and are not
                                    // removed from the list.
                                    productItem1.setmISAEntityState(3);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

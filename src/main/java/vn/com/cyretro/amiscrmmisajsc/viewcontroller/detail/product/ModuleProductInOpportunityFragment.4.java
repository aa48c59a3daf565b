package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import io.reactivex.rxjava3.core.SingleEmitter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OrderApplyPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.HeaderProductDetailAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.PromotionFragmentV2;

public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {
    public ParamProductInOpp paramProductInOpp;
    List<ProductDetail> list;
    private ProductInOpportunityPresenter productInOpportunityPresenter;

    private HashMap<String, ColumnItem> hashMapItemMiddle;

    private List<ColumnItem> columnDetailProduct = new ArrayList<>();

    private boolean disableEdit;
    private Boolean canApproval;

    // load recycleview view
    @BindView(R.id.rv_related)
    RecycleViewCustom rvRelated;
    private HeaderProductDetailAdapter adapter;
    private boolean isAllowEditOrder;
    private int accountID = -1;

    private ProductItem saleOrderDiscount;
    private boolean isCumulativePromotion = true;
    private List<PromotionEntity> mListProductPromotion = new ArrayList<>();
    private List<PromotionEntity> mListOrderPromotion = new ArrayList<>();
    private double moneyDisCountBuyMore = 0;
    private boolean isEditSaleOrderDiscount = true;
    /**
     * bản sao các cột chi tiết sản phẩm dùng khi bỏ chiết khấu khuyến mại của sản phẩm
     */
    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();

    /**
     * tạo danh sách sản phẩm quà tặng theo chương trình khuyến mại
     *
     * @param productItem : sản phẩm được áp dụng khuyến mại
     * @param promotion   : chương trình khuyến mại
     * @param isAddNew    : true thì thêm quà tặng trực tiếp vào danh sách sản phẩm
     */
    private void createPromotionProductGift(ProductItem productItem, PromotionEntity promotion, boolean isAddNew) {
        try {
            // The row id is assigned only once. Each gift points back to it through
            // PromotionMasterRowID.
            if (MISACommon.isNullOrEmpty(productItem.getPromotionRowID())) {
                productItem.setPromotionRowID(UUID.randomUUID().toString());
            }
            if (MISACommon.isNullOrEmpty(productItem.getPromotionID())) {
                productItem.setPromotionID(String.valueOf(promotion.getID()));
                productItem.setPromotionIDText(promotion.getPromotionCode());
            } else {
                // The lists are merged through sets, so a repeated id is kept once and order is
                // not kept. For example "5,7" plus 7 stays two entries. Ids and codes are merged
                // separately, so their positions need not line up.
                Set<String> promotionID = new HashSet<String>(Arrays.asList(productItem.getPromotionID().split(",")));
                promotionID.add(String.valueOf(promotion.getID()));

                Set<String> promotionIDText = new HashSet<String>(Arrays.asList(productItem.getPromotionIDText().split(",")));
                promotionIDText.add(String.valueOf(promotion.getPromotionCode()));

                productItem.setPromotionID(TextUtils.join(",", promotionID));
                productItem.setPromotionIDText(TextUtils.join(",", promotionIDText));
            }
            Type type = new TypeToken<List<JsonObject>>() {
            }.getType();
            // The promotion id is already attached above. A null or empty offer list returns here
            // and the product keeps that id without any gifts.
            ArrayList<JsonObject> listTemp = new Gson().fromJson(promotion.getOfferProductIDText(), type);

            if (listTemp == null || listTemp.isEmpty()) {
                return;
            }

            List<ProductItem> mListChild = new ArrayList<>();
            for (JsonObject item : listTemp) {
                ProductItem productItemGift = new ProductItem();
                // A missing or null ProductID or Amount throws. The catch stops the loop, and
                // gifts already added directly stay in the list.
                productItemGift.setiD(item.get(EFieldName.ProductID.name()).getAsInt());
                productItemGift.setProductId(item.get(EFieldName.ProductID.name()).getAsInt());
                productItemGift.setFormLayoutID(productItem.getFormLayoutID());
                productItemGift.setProductCode(StringUtils.getStringValue(item, "ProductIDText"));

                productItemGift.setProductDetailText(StringUtils.getStringValue(item, EFieldName.ProductName.name()));
                productItemGift.setDescription(StringUtils.getStringValue(item, EFieldName.ProductName.name()));
                productItemGift.setmISAEntityState(1);

                productItemGift.setToCurrency(0);
                productItemGift.setToCurrencyOC(0d);

                productItemGift.setTax(0);
                productItemGift.setTaxOC(0d);

                productItemGift.setCurrencyAfterDiscount(0d);

                productItemGift.setDiscount(0);
                productItemGift.setDiscountOC(0d);

                productItemGift.setDiscountPercent(0d);
                productItemGift.setPrice(0d);


                // A UnitID given as JSON null maps to no unit.
                productItemGift.setUnitID(item.get(EFieldName.UnitID.name()).isJsonNull() ? null : item.get(EFieldName.UnitID.name()).getAsInt());
                productItemGift.setUnitIDText(StringUtils.getStringValue(item, EFieldName.UnitIDText.name()));

                productItemGift.setTotal(0d);
                productItemGift.setTotalOC(0d);

                // No is random in 0 to 999, so two rows can get the same number.
                productItemGift.setNo(new Random().nextInt(1000));
                productItemGift.setTaxPercentID(0);
                productItemGift.setTaxPercentIDText(getString(R.string.none));

                productItemGift.setHeight(1d);
                productItemGift.setWidth(1d);
                productItemGift.setMass(1d);
                productItemGift.setRadius(1d);
                productItemGift.setLength(1d);

                productItemGift.setPriceAfterTaxValue(0d);

                productItemGift.setAmount(item.get(EFieldName.Amount.name()).getAsDouble());
                productItemGift.setPromotion(true);
                productItemGift.setPromotionID(String.valueOf(promotion.getID()));
                productItemGift.setPromotionIDText(promotion.getPromotionCode());
                productItemGift.setPromotionMasterRowID(productItem.getPromotionRowID());
                // With isAddNew the gift joins the product section directly. Otherwise it is
                // grouped under the product.
                if (isAddNew) {
                    list.get(0).getDataItemProducts().add(productItemGift);
                } else {
                    mListChild.add(productItemGift);
                }
            }
            // The group is appended even when isAddNew left it empty. observerSortList later
            // places these groups right after their parent.
            productItem.getLstProductGift().add(mListChild);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * gắn mã chương trình khuyến mại vào sản phẩm
     *
     * @param productItem : sản phẩm click chọn
     * @param promotion   : thông tin chương trinh khuyễn mại
     */
    private void createPromotionProductGiftBuyMore(ProductItem productItem, PromotionEntity promotion) {
        try {
            if (MISACommon.isNullOrEmpty(productItem.getPromotionID())) {
                productItem.setPromotionID(String.valueOf(promotion.getID()));
                productItem.setPromotionIDText(promotion.getPromotionCode());
            } else {
                Set<String> promotionID = new HashSet<String>(Arrays.asList(productItem.getPromotionID().split(",")));
                promotionID.add(String.valueOf(promotion.getID()));

                Set<String> promotionIDText = new HashSet<String>(Arrays.asList(productItem.getPromotionIDText().split(",")));
                promotionIDText.add(String.valueOf(promotion.getPromotionCode()));

                productItem.setPromotionID(TextUtils.join(",", promotionID));
                productItem.setPromotionIDText(TextUtils.join(",", promotionIDText));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Bundle truyền dữ liệu
     * <p>
     */
    private void getBundle() {
        try {
            Bundle bundle = getArguments();
            // With no arguments this throws and is caught, and paramProductInOpp stays unset.
            if (bundle.containsKey("datakey")) {
                paramProductInOpp = (ParamProductInOpp) bundle.getSerializable("datakey");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lấy thông tin chính sách giá của san pham được chon
     *
     * @param productId
     * @param policies
     * @return
     */
    private ProductPricePolicyEntity getProductPricePolicy(Integer productId, ArrayList<ProductPricePolicyEntity> policies) {
        try {
            for (ProductPricePolicyEntity policy : policies) {
                // Returns the first policy that matches. A null productId throws inside the try
                // and yields null.
                if (policy.getProductID() == productId.intValue()) {
                    return policy;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    /**
     * tính tổng sản phẩm sau chiết khấu
     * return
     */
    private double getTotalToCurrencyWithDiscount() {
        // Sum over the product section of ToCurrency minus Discount. For example rows 100/10 and
        // 50/0 give 140. This is the order total sent when asking for order promotions.
        double total = 0;
        try {
            if (list.get(0).getDataItemProducts() == null || list.get(0).getDataItemProducts().isEmpty()) {
                return 0;
            }
            for (ProductItem item : list.get(0).getDataItemProducts()) {
                total += item.getToCurrency() - item.getDiscount();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return total;
    }

    /**
     * lấy giá trị boolean từ list column
     *
     * @param columnItems:    danh sach cac column
     * @param columnFieldName : tên trường cần tìm
     * @return
     */
    private Boolean getValueBooleanFromColumnList(ArrayList<ColumnItem> columnItems, String columnFieldName) {
        Boolean value = false;
        try {
            // The last matching column wins. Any text other than "true", in any case, gives false.
            for (ColumnItem columnItem : columnItems) {
                if (columnItem.isFieldName(columnFieldName)) {
                    value = Boolean.parseBoolean(columnItem.getValueShow());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * lấy giá trị từ list column layout
     *
     * @param columnFieldName : tên cột
     * @return
     */
    private double getValueFromColumnList(String columnFieldName) {
        double value = 0;
        try {
            for (ColumnItem columnItem : columnDetailProduct) {
                // The last matching column wins. A parse failure keeps the value reached so far,
                // which is 0 if none.
                if (columnItem.isFieldName(columnFieldName) && StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                    value = Double.parseDouble(columnItem.getValueShow());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * lấy giá trị idshow từ list column layout
     *
     * @param columnFieldName : tên cột
     * @return
     */
    private int getValueIntFromColumnList(String columnFieldName) {
        // Defaults to 1 when no matching column has an id.
        int value = 1;
        try {
            for (ColumnItem columnItem : columnDetailProduct) {
                if (columnItem.isFieldName(columnFieldName) && StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) {
                    value = Integer.parseInt(columnItem.getIdShow());
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * lấy dữ liệu ở cột string từ list column
     *
     * @param columnFieldName : tên cột
     * @return
     */
    private String getValueStringFromColumnList(String columnFieldName) {
        String value = "";
        try {
            for (ColumnItem columnItem : columnDetailProduct) {
                if (columnItem.isFieldName(columnFieldName)) {
                    value = columnItem.getValueShow();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * Type 1 counts every row. Any other type leaves out rows in state 3. Returns 0 on error.
     */
    public static int hasProductInModule(int type, List<ProductItem> dataItemProducts) {
        try {
            if (type == 1) {
                if (dataItemProducts.size() == 0) {
                    return 0;
                }
            } else {
                // không tính các sản phẩm đã đánh dấu xóa
                int count = dataItemProducts.size();
                for (ProductItem item : dataItemProducts) {
                    if (item.getmISAEntityState() == 3) {
                        count--;
                    }
                }
                return count;
            }
            return dataItemProducts.size();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return 0;
        }
    }

    private void initAdapter() {
        try {
            hashMapItemMiddle = new HashMap<>();
            // Built once with two sections. Index 0 holds the products and index 1 the totals, and
            // the rest of the class reads them by these indices.
            if (list == null) {

                list = new ArrayList<>();
                list.add(new ProductDetail(getString(R.string.info_product_header), new ArrayList<>(), new ArrayList<>(), 1));
                list.add(new ProductDetail(getString(R.string.total_money_header), new ArrayList<>(), new ArrayList<>(), 2));
            }
            adapter = new HeaderProductDetailAdapter(this.getActivity(), list, paramProductInOpp.getStatus());
            adapter.setDisableEdit(disableEdit);
            adapter.setModule(paramProductInOpp.getModule());
            // canApproval can only disable editing further. It never re-enables editing that
            // disableEdit turned off.
            if (canApproval != null && !disableEdit) {
                adapter.setDisableEdit(!canApproval);
            }
            adapter.setItemClickInterface(this);
            rvRelated.setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * hàm update dòng chưong trinh khuyễn mại
     *
     * @param isShow
     * @throws Throwable
     */
    private void _lambda$calculateMoney$16(Boolean isShow) throws Throwable {
        // The totals section holds 1 to show the promotion row and -1 to hide it. Only item 1 is
        // redrawn.
        if (isShow) {
            list.get(1).setPromotionCount(1);
        } else {
            list.get(1).setPromotionCount(-1);
        }
        adapter.notifyItemChanged(1);
    }

    private void _lambda$observableClearAllPromotion$11(SingleEmitter<Boolean> emitter) throws Throwable {
        try {
            for (ProductItem item : list.get(0).getDataItemProducts()) {
                if (!MISACommon.isNullOrEmpty(item.getLstProductGift())) {
                    item.getLstProductGift().clear();
                }
            }

            // Walk backwards so that removing a row by index does not shift the rows still to be
            // visited.
            for (int i = list.get(0).getDataItemProducts().size() - 1; i >= 0; i--) {
                ProductItem productItem = list.get(0).getDataItemProducts().get(i);
                // Rows with product id 0 are always dropped, whatever their promotion state.
                if (productItem.getProductId() == 0) {
                    list.get(0).getDataItemProducts().remove(i);
                    continue;
                }
                // Rows that are not gifts stay. Only those with a promotion discount are reset to
                // no discount, no promotion ids and no row links, then repriced.
                if (productItem.isPromotion() == null || !productItem.isPromotion()) {
                    if (productItem.isPromotionDiscount()) {
                        productItem.setDiscountPercent(0.0);
                        productItem.setDiscount(0d);
                        productItem.setDiscountOC(0d);
                        productItem.setPromotionDiscount(false);
                        productItem.setPromotionID(null);
                        productItem.setPromotionIDText(null);
                        productItem.setPromotionRowID(null);
                        productItem.setPromotionMasterRowID(null);
                        // The column snapshot is taken only once, while it is still empty. Later
                        // clears reuse it, so it keeps the column values from the first clear. An
                        // item whose clone fails is left out of the snapshot.
                        if ((mColumnItemsTemp == null || mColumnItemsTemp.isEmpty()) && columnDetailProduct != null) {
                            mColumnItemsTemp = new ArrayList<>();
                            for (ColumnItem item : columnDetailProduct) {
                                try {
                                    mColumnItemsTemp.add((ColumnItem) item.clone());
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        convertData(productItem, mColumnItemsTemp);
                        calculatePriceWithPromotion(productItem);
                    }
                    continue;
                }
                // In view status, gift rows are marked with state 3 instead of being removed, and
                // hasProductInModule no longer counts them.
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                    if (EModule.valueOf(paramProductInOpp.getModule()).isRequiredProductInModule()) {
                        if (hasProductInModule(paramProductInOpp.getStatus(), list.get(0).getDataItemProducts()) >= 1) {
                            productItem.setmISAEntityState(3);
                        } else {
                            // A Single keeps only its first signal, so this false stands even
                            // though the end of the method emits true. The row itself is left
                            // unmarked.
                            emitter.onSuccess(false);
                        }
                    } else {
                        productItem.setmISAEntityState(3);
                    }
                } else {
                    // Outside view status, gift rows are removed from the list outright.
                    list.get(0).getDataItemProducts().remove(i);
                }
            }

            // The order discount is reset only when it carries a promotion id. It goes back to a
            // direct, non-percent, zero discount and can be edited again.
            if (saleOrderDiscount != null && !MISACommon.isNullOrEmpty(saleOrderDiscount.getPromotionID())) {
                saleOrderDiscount.setPromotionID(null);
                saleOrderDiscount.setPromotionIDText(null);
                saleOrderDiscount.setDiscountDirectly(true);
                saleOrderDiscount.setPercentSelected(false);
                saleOrderDiscount.setDiscount(0d);
                saleOrderDiscount.setDiscountOC(0d);
                saleOrderDiscount.setDiscountPercent(0d);
                saleOrderDiscount.setTax(0d);
                saleOrderDiscount.setTaxOC(0d);
                saleOrderDiscount.setTotal(0d);
                saleOrderDiscount.setTotalOC(0d);
                saleOrderDiscount.setPromotionDiscount(false);
                isEditSaleOrderDiscount = true;
                list.get(1).setSaleOrderDiscount(saleOrderDiscount);
            }
            emitter.onSuccess(true);
        } catch (
                Exception ex) {
            // The error is signalled before logging, so subscribers see the failure and not a
            // success.
            emitter.onError(ex);
            MISACommon.handleException(ex);
        }
    }

    private static void _lambda$observableHasApplyPromotion$17(ProductItem discount, List<ProductItem> dataItemProducts, SingleEmitter emitter) throws Throwable {
        try {
            boolean result = false;
            // The result is true if the order discount or any product row carries a promotion id.
            // The loop stops at the first product row that has one.
            if (discount != null) {
                result = !MISACommon.isNullOrEmpty(discount.getPromotionID());
            }
            for (ProductItem item : dataItemProducts) {
                if (!MISACommon.isNullOrEmpty(item.getPromotionID())) {
                    result = true;
                    break;
                }
            }
            emitter.onSuccess(result);
        } catch (
                Exception ex) {
            // Failures are reported as false, never as an error signal.
            emitter.onSuccess(false);
            MISACommon.handleException(ex);
        }
    }

    private void _lambda$observableProcessAcceptPromotion$10(SingleEmitter<Boolean> emitter) throws Throwable {
        try {
            // Product promotions are applied before order promotions.
            processAcceptProductPromotion();
            processAcceptSaleOrderPromotion();
            if (list.get(0).getDataItemProducts().size() > 0) {
                ArrayList<Integer> listProductPromotionId = new ArrayList<>();
                for (ProductItem item : list.get(0).getDataItemProducts()) {
                    if (item.isPromotion() != null && item.isPromotion()) {
                        listProductPromotionId.add(item.getiD());
                    }
                }
                if (listProductPromotionId.size() > 0) {
                    // The presenter receives the emitter and completes it once the ratios arrive.
                    // This method does not signal in that case.
                    productInOpportunityPresenter.getRatioByProduct(emitter, listProductPromotionId);
                } else {
                    emitter.onSuccess(true);
                }
            } else {
                emitter.onSuccess(true);
            }
        } catch (Exception ex) {
            emitter.onSuccess(false);
            MISACommon.handleException(ex);
        }
    }

    private static void _lambda$observerSortList$12(List<ProductItem> dataItemProducts, SingleEmitter emitter) throws Throwable {
        // Each product is followed by its gift groups. Gifts added directly to the section keep
        // their own place. On error the partial list is still emitted.
        List<ProductItem> sortedList = new ArrayList<>();
        try {
            for (ProductItem productItem : dataItemProducts) {
                sortedList.add(productItem);
                if (!MISACommon.isNullOrEmpty(productItem.getLstProductGift())) {
                    for (List<ProductItem> listGift : productItem.getLstProductGift()) {
                        sortedList.addAll(listGift);
                    }
                }
            }
            emitter.onSuccess(sortedList);
        } catch (Exception ex) {
            emitter.onSuccess(sortedList);
            MISACommon.handleException(ex);
        }
    }

    private void _lambda$onClick$2(ProductItem item) {
        isAllowEditOrder = true;
        // In view status, units are checked against the base unit before the edit is processed.
        if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
            checkProductByBaseUnit(null, item);
        } else {
            processAfterEditProduct(item);
        }
    }

    private void _lambda$onSuccessGetListPromotion$3(List<PromotionEntity> listPromotionProduct, List<PromotionEntity> listPromotionOrder,
                                                     double moneyCumulative, boolean isCumulativePromotion) {
        try {
            // The event is posted on every return, saying whether any product or order promotion
            // was chosen.
            EventBus.getDefault().post(new OrderApplyPromotionEvent(!MISACommon.isNullOrEmpty(listPromotionProduct) || !MISACommon.isNullOrEmpty(listPromotionOrder)));
            this.isCumulativePromotion = isCumulativePromotion;
            this.moneyDisCountBuyMore = moneyCumulative;
            // Both stored lists are replaced, not merged.
            mListProductPromotion.clear();
            mListOrderPromotion.clear();
            // Collections.sort is stable, so non-accumulation promotions come first (0 before 1)
            // and the order within each group is kept.
            Collections.sort(listPromotionProduct, (p1, p2) -> {
                int p1Priority = p1.isAccumulation() ? 1 : 0;
                int p2Priority = p2.isAccumulation() ? 1 : 0;
                return Integer.compare(p1Priority, p2Priority);
            });
            mListProductPromotion.addAll(listPromotionProduct);
            Collections.sort(listPromotionOrder, (p1, p2) -> {
                int p1Priority = p1.isAccumulation() ? 1 : 0;
                int p2Priority = p2.isAccumulation() ? 1 : 0;
                return Integer.compare(p1Priority, p2Priority);
            });
            mListOrderPromotion.addAll(listPromotionOrder);
            processingApplyPromotionOrderAndProduct();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void _lambda$onSuccessGetListPromotion$4(ArrayList<PromotionEntity> list, Boolean isSuccess) throws Throwable {
        if (isSuccess) {
            if (!MISACommon.isNullOrEmpty(list)) {
                final List<ProductItem> listChooseProduct = new ArrayList<>();
                for (ProductItem item : this.list.get(0).getDataItemProducts()) {
                    // Rows with iD 0 are not passed to the promotion screen.
                    if (item.getiD() != 0) {
                        listChooseProduct.add(item);
                    }
                }

                PromotionFragmentV2 promotionFragment = PromotionFragmentV2.newInstance(
                        GsonHelper.getInstance().toJson(list),
                        GsonHelper.getInstance().toJson(listChooseProduct),
                        paramProductInOpp.getModule(),
                        accountID,
                        paramProductInOpp.isOrderClone(),
                        (listPromotionProduct, listPromotionOrder, moneyCumulative, isCumulativePromotion) ->
                                _lambda$onSuccessGetListPromotion$3(listPromotionProduct, listPromotionOrder, moneyCumulative, isCumulativePromotion));
                fragmentNavigation.addFragment(promotionFragment, TypeAnimFragment.TYPE_1, PromotionFragmentV2.class.getSimpleName(), true);
            } else {
                // With no product promotions, order promotions are requested right away. The order
                // total is sent, and an accountID of -1 is sent as 0.
                productInOpportunityPresenter.getOrderPromotionList(paramProductInOpp.getModule(), getTotalToCurrencyWithDiscount(), accountID != -1 ? accountID : 0);
            }
        }
    }

    private void _lambda$openAddProduct$14(Map listItem, String type) {
        isAllowEditOrder = true;
        // In view status, chosen products go through the base-unit check first.
        if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
            checkProductByBaseUnit(listItem, null);
        } else {
            processAfterChooseProduct(listItem);
        }
    }

    private void _lambda$openSelectDataFragment$13(BaseDialogView dialog, boolean isRemove) {
        // The add screen opens only when isRemove is false. The dialog is dismissed either way.
        if (!isRemove) {
            openAddProduct();
        }
        dialog.dismiss();
    }

    private void _lambda$processingApplyOrderPromotion$8(Boolean isAccept) throws Throwable {
        // Product info is refreshed only after the order promotion is accepted.
        if (isAccept) {
            updateInfoProduct();
        }
    }
}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;

/**
 * Shows and edits the product rows of an opportunity or order and applies promotions to them. It
 * also opens the selection and order-discount screens.
 */
public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {

    private ProductInOpportunityPresenter productInOpportunityPresenter;
    AddRecordPresenter mAddRecordPresenter;
    private JsonObject mValueItem;
    List<ProductDetail> list;
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    private Listener listenerInParent;
    /**
     * -1 means no customer is chosen, which triggers the sale-order confirmation.
     */
    private int accountID = -1;
    private boolean isShowDialogConfirmAddProduct;
    private ProductItem productClone;
    private Map<Integer, ItemCommonObject> itemClone;
    private ProductItem saleOrderDiscount;
    private boolean showProductStyle;
    private boolean isCumulativePromotion = true;

    /**
     * This total is sent with the debt figures when opening product selection.
     */
    private double totalSaleAmount = 0;
    private List<PromotionEntity> mListProductPromotion = new ArrayList<>();
    private double moneyDisCountBuyMore = 0;
    public ParamProductInOpp paramProductInOpp;

    private boolean isEditSaleOrderDiscount = true;

    /**
     * The parent receives the updated product rows and supplies its own columns to the selection
     * screen.
     */
    public interface Listener {
        void onCheckListProduct(List<ProductItem> productItems);

        ArrayList<ColumnItem> getListColumnParent();
    }

    /**
     * The check result gates applying the order promotion: false shows the quantity error and
     * applies nothing.
     */
    private void _lambda$processingApplyOrderPromotion$9(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            mCompositeDisposable.add(observableProcessAcceptPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(promotionEntityList -> _lambda$processingApplyOrderPromotion$8(promotionEntityList)));
        } else {
            ToastUtils.showToastTop(getString(R.string.erro_number_produce_mes));
        }
    }
    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();


    /**
     * The sorted rows replace list 0's products. Rows marked as promotions need their ratio
     * fetched before the info refresh. With no such rows, or no rows at all, the info is refreshed
     * at once.
     */
    private void _lambda$processingApplyPromotionOrderAndProduct$5(List productItems) throws Throwable {
        try {
            this.list.get(0).setDataItemProducts(productItems);
            if (this.list.get(0).getDataItemProducts().size() > 0) {
                ArrayList<Integer> ids = new ArrayList<>();
                for (ProductItem productItem : this.list.get(0).getDataItemProducts()) {
                    if (productItem.isPromotion() != null && productItem.isPromotion()) {
                        ids.add(productItem.getiD());
                    }
                }
                if (ids.size() > 0) {
                    productInOpportunityPresenter.getRatioByProduct(null, ids);
                } else {
                    updateInfoProduct();
                }
            } else {
                updateInfoProduct();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sorting runs off the main thread, and its result is consumed back on the main thread.
     */
    private void _lambda$processingApplyPromotionOrderAndProduct$6(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            mCompositeDisposable.add(observerSortList(list.get(0).getDataItemProducts())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(productItems -> _lambda$processingApplyPromotionOrderAndProduct$5(productItems)));
        }
    }

    /**
     * The same gate as the order-only path, but a successful apply continues into re-sorting the
     * product rows.
     */
    private void _lambda$processingApplyPromotionOrderAndProduct$7(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            mCompositeDisposable.add(observableProcessAcceptPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(promotionEntityList -> _lambda$processingApplyPromotionOrderAndProduct$6(promotionEntityList)));
        } else {
            ToastUtils.showToastTop(getString(R.string.erro_number_produce_mes));
        }
    }

    /**
     * Choosing the negative button re-runs processing with the held selection. Pending chosen
     * items take precedence over the cloned edited product.
     */
    private void _lambda$showDialogConfirm$15(BaseDialogView dialog, boolean isPositive) {
        if (!isPositive) {
            if (itemClone != null) {
                processAfterChooseProduct(itemClone);
            } else {
                processAfterEditProduct(productClone);
            }
        }
        dialog.dismiss();
    }

    public static ModuleProductInOpportunityFragment newInstance(ParamProductInOpp paramProductInOpp) {
        Bundle args = new Bundle();
        // The parameters are stored under "datakey" as a Serializable.
        args.putSerializable("datakey", paramProductInOpp);
        ModuleProductInOpportunityFragment fragment = new ModuleProductInOpportunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openAddProduct() {
        try {

            // Set before navigating, so the no-customer confirmation in openSelectDataFragment is
            // not shown again on later opens.
            isShowDialogConfirmAddProduct = true;
            ParamSelectData paramSelectData = new ParamSelectData(20, paramProductInOpp.getModule(), EModule.Product.name(), new ArrayList<>(), paramProductInOpp.getModule(), false, 0, null);
            paramSelectData.setUpdateProductInDetail(true);
            paramSelectData.setMutileSelect(true);
            paramSelectData.setAccountDebtJson(GsonHelper.getInstance().toJson(new AccountDebt(mAddRecordPresenter.getDebt(), mAddRecordPresenter.getDebtLimit(), totalSaleAmount)));
            SelectDataFragment selectDataFragment = SelectDataFragment.newInstance(paramSelectData);
            selectDataFragment.setColumnDetailProduct(columnDetailProduct);
            selectDataFragment.setStatus(paramProductInOpp.getStatus());
            selectDataFragment.setShowProductStyle(showProductStyle);
            selectDataFragment.setAccountID(accountID);
            selectDataFragment.setOrderDetail(mValueItem);
            if (listenerInParent != null) {
                selectDataFragment.setListItemInParent(listenerInParent.getListColumnParent());
            }
            fragmentNavigation.addFragment(selectDataFragment, TypeAnimFragment.TYPE_1,
                    SelectDataFragment.class.getSimpleName(), true);
            // The callback is attached after the fragment is added, and it handles both the chosen
            // rows and the string result.
            selectDataFragment.setCallBackListItemInterface((map, s) -> _lambda$openAddProduct$14(map, s));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openSaleOrderDiscountFragment() {
        try {
            double totalToCurrencyWithDiscount = getTotalToCurrencyWithDiscount();
            // A clone is passed, so edits in the discount screen leave saleOrderDiscount untouched
            // until the listener reports back.
            SaleOrderDiscountFragment saleOrderDiscountFragment = SaleOrderDiscountFragment.newInstance((ProductItem) saleOrderDiscount.clone(), paramProductInOpp.getModule(), totalToCurrencyWithDiscount, saleOrderDiscountListener);
            fragmentNavigation.addFragment(saleOrderDiscountFragment, TypeAnimFragment.TYPE_1,
                    SelectDataFragment.class.getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void openSelectDataFragment(View view) {
        try {
            // Add or edit permission is picked from the form status. The module permission and
            // isPermissionEdit must both allow it.
            if (Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue() ? Permission.EModulePermission.add : Permission.EModulePermission.edit, paramProductInOpp.getSharePermission()) && paramProductInOpp.isPermissionEdit()) {
                // The confirmation appears only for sale orders with no customer chosen (accountID
                // -1) and only before the first open.
                if (accountID == -1 && !isShowDialogConfirmAddProduct &&
                        paramProductInOpp.getModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    BaseDialogView dialogView = new BaseDialogView(getContext(),
                            getString(R.string.confirm_add_product_when_customer_empty),
                            getString(R.string.app_name), getString(R.string.accept),
                            getString(R.string.cancel));
                    // The window background is made transparent, so only the dialog's own layout
                    // shows.
                    dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The dialog cannot be dismissed without choosing, so the callback always
                    // decides whether to continue.
                    dialogView.setCancelable(false);
                    dialogView.show();
                    dialogView.setiClickAskRemoveCommon(isPositive -> {
                        _lambda$openSelectDataFragment$13(dialogView, isPositive);
                    });
                } else {
                    openAddProduct();
                }
            } else {
                ToastUtils.showToastTop(getString(R.string.MP_Edit));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns one sub-form descriptor. The list is empty if building it throws.
     */
    private List<JsonObject> paramProduct(boolean isEdit, String module) {
        List<JsonObject> jsonObjects = new ArrayList<>();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(EFieldParam.ColumnFieldSubForm.name(), columnFieldSubForm(isEdit));
            jsonObject.addProperty(EFieldParam.ColumnAggregateSubForm.name(), columnAggregateSubForm());
            jsonObject.addProperty(EFieldParam.TableName.name(), module);
            jsonObject.addProperty(EFieldParam.IsSystem.name(), true);
            jsonObjects.add(jsonObject);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return jsonObjects;
    }

    /**
     * Applies each entry of mListProductPromotion to the products in list 0 or to
     * saleOrderDiscount. An empty list changes nothing.
     */
    private void processAcceptProductPromotion() {
        try {
            if (!mListProductPromotion.isEmpty()) {
                for (PromotionEntity item : mListProductPromotion) {
                    // Accumulated discount promotions that add their own line are checked first.
                    // They take effect only while isCumulativePromotion is set.
                    if (item.isDiscountPromotion() && item.isAccumulation() && item.isAddCumulativeDiscountLine()) {
                        if (isCumulativePromotion) {
                            createAccumulationProduct(true, item);
                        }
                    } else if (item.isBuyMore()) {
                        if (!MISACommon.isNullOrEmpty(item.getProductList())) {
                            for (ProductItem productItem : item.getProductList()) {

                                // Promotion product IDs here are 1-based row positions into list
                                // 0's products, so 1 maps to index 0. An out-of-range ID throws
                                // into the outer catch, and the promotions after it are skipped.
                                ProductItem productPromotion = list.get(0).getDataItemProducts().get(productItem.getiD() - 1);
                                if (item.isDiscountPromotion()) {
                                    double discountAmount = 0;
                                    if (item.isDiscountPercent()) {
                                        productPromotion.setDiscountPercent(item.getPercentDiscount());
                                        productPromotion.setPercentSelected(true);
                                        discountAmount = item.getPercentDiscount() / 100 * productPromotion.getToCurrency();
                                        double percentDiscount = item.getPercentDiscount();
                                        // The cap applies only when getMaxAmount() is positive.
                                        // The percent is then recomputed from the capped amount:
                                        // 10% of 5,000,000 is 500,000, capped at 300,000, which
                                        // stores 6%.
                                        if (item.getMaxAmount() > 0 && discountAmount > item.getMaxAmount()) {
                                            discountAmount = item.getMaxAmount();
                                            percentDiscount = KidCal.div(discountAmount, productPromotion.getToCurrency()).mul(100).get();
                                        }
                                        productPromotion.setDiscountPercent(percentDiscount);
                                        productPromotion.setPercentSelected(true);
                                        productPromotion.setDiscount(discountAmount);
                                        productPromotion.setDiscountOC(discountAmount);
                                    }
                                    productPromotion.setPromotionDiscount(true);
                                    if (MISACommon.isNullOrEmpty(productPromotion.getPromotionID())) {
                                        productPromotion.setPromotionID(String.valueOf(item.getID()));
                                        productPromotion.setPromotionIDText(item.getPromotionCode());
                                    } else {
                                        // These are HashSets, so a repeated ID or code is stored
                                        // once and the joined order is not fixed. The ID and code
                                        // strings are built from separate sets.
                                        Set<String> set1 = new HashSet<>(Arrays.asList(productPromotion.getPromotionID().split(",")));
                                        set1.add(String.valueOf(item.getID()));
                                        Set<String> set2 = new HashSet<>(Arrays.asList(productPromotion.getPromotionIDText().split(",")));
                                        set2.add(String.valueOf(item.getPromotionCode()));
                                        productPromotion.setPromotionID(TextUtils.join(",", set1));
                                        productPromotion.setPromotionIDText(TextUtils.join(",", set2));
                                    }
                                    // Column definitions are cloned once and reused, so
                                    // convertData works on copies. Later changes to
                                    // columnDetailProduct are not picked up while this list is
                                    // non-empty. A column whose clone fails is left out.
                                    if (mColumnItemsTemp == null || mColumnItemsTemp.isEmpty()) {
                                        if (columnDetailProduct != null) {
                                            mColumnItemsTemp = new ArrayList<>();
                                            for (ColumnItem columnItem : columnDetailProduct) {
                                                try {
                                                    mColumnItemsTemp.add((ColumnItem) columnItem.clone());
                                                } catch (CloneNotSupportedException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    convertData(productPromotion, mColumnItemsTemp);
                                    calculatePriceWithPromotion(productPromotion);
                                } else {
                                    createPromotionProductGiftBuyMore(productPromotion, item);
                                }


                            }

                            // attach the promotion to the first product matching the promotion's first product
                            List<ProductItem> dataItemProducts = this.list.get(0).getDataItemProducts();
                            if (dataItemProducts.size() > 0) {
                                for (ProductItem product : dataItemProducts) {
                                    if (product.getProductId() == item.getProductList().get(0).getProductId()) {
                                        addProductPromotion(product, item);
                                        break;
                                    }
                                }
                            }
                            if (item.isDiscountMoney()) {
                                // With no tax set, the line is given ID 0 and the "none" label, so
                                // the text parse below has a value to read.
                                if (saleOrderDiscount.getTaxPercentID() == null) {
                                    saleOrderDiscount.setTaxPercentID(0);
                                    saleOrderDiscount.setTaxPercentIDText(getString(R.string.none));
                                }

                                saleOrderDiscount.setDiscountDirectly(true);
                                saleOrderDiscount.setPercentSelected(false);
                                // A positive moneyDisCountBuyMore takes precedence over the
                                // promotion's own money discount.
                                double saleOrderDiscountPrice = moneyDisCountBuyMore > 0 ? moneyDisCountBuyMore : item.getMoneyDiscount();
                                saleOrderDiscount.setDiscount(saleOrderDiscountPrice);
                                saleOrderDiscount.setDiscountOC(saleOrderDiscountPrice);
                                // The percent is expressed against the order total with discounts,
                                // not against this line's toCurrency.
                                saleOrderDiscount.setDiscountPercent(KidCal.div(saleOrderDiscountPrice, getTotalToCurrencyWithDiscount()).mul(100).get());
                                double saleOrderDiscountTaxPercent = 0;
                                try {
                                    // Tax text such as "10%" parses to 10. If the text cannot be
                                    // parsed, the tax rate stays 0.
                                    saleOrderDiscountTaxPercent = Double.parseDouble(saleOrderDiscount.getTaxPercentIDText().replaceAll("%", "").trim());
                                } catch (Exception ex) {
                                }
                                // Tax is charged after discount. For example, toCurrency
                                // 1,000,000, discount 200,000 and 10% give tax 80,000 and total
                                // 880,000.
                                double total = (saleOrderDiscount.getToCurrency() - saleOrderDiscount.getDiscount()) * saleOrderDiscountTaxPercent / 100;
                                saleOrderDiscount.setTax(total);
                                saleOrderDiscount.setTaxOC(total);
                                total = saleOrderDiscount.getToCurrency() - saleOrderDiscountPrice + total;
                                saleOrderDiscount.setTotal(total);
                                saleOrderDiscount.setTotalOC(total);
                                saleOrderDiscount.setPromotionDiscount(true);
                                if (MISACommon.isNullOrEmpty(saleOrderDiscount.getPromotionID())) {
                                    saleOrderDiscount.setPromotionID(String.valueOf(item.getID()));
                                    saleOrderDiscount.setPromotionIDText(item.getPromotionCode());
                                } else {
                                    Set<String> set1 = new HashSet<>(Arrays.asList(saleOrderDiscount.getPromotionID().split(",")));
                                    set1.add(String.valueOf(item.getID()));
                                    Set<String> set2 = new HashSet<>(Arrays.asList(saleOrderDiscount.getPromotionIDText().split(",")));
                                    set2.add(String.valueOf(item.getPromotionCode()));
                                    saleOrderDiscount.setPromotionID(TextUtils.join(",", set1));
                                    saleOrderDiscount.setPromotionIDText(TextUtils.join(",", set2));
                                }
                                isEditSaleOrderDiscount = true;
                                // Index 1 of the list holds the order-level discount, while index
                                // 0 holds the product rows.
                                this.list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                            }
                        }

                    } else {
                        // getRowID() is a 1-based row position into list 0's products, matching
                        // the offset used for buy-more items.
                        ProductItem productItem = list.get(0).getDataItemProducts().get(item.getRowID() - 1);
                        if (item.isDiscountPromotion()) {
                            if (item.isAccumulation() && item.isAddCumulativeDiscountLine()) {
                                if (isCumulativePromotion) {
                                    createAccumulationProduct(true, item);
                                }
                            } else {
                                double discountAmount = 0;
                                if (item.isDiscountPercent()) {
                                    productItem.setPercentSelected(true);
                                    if (item.isAccumulation()) {
                                        // Accumulated promotions take the percent of this row's
                                        // amount plus getToCurrencyAccumulation(), then restate it
                                        // against this row alone. For example, 10% of (1,000,000 +
                                        // 500,000) gives 150,000, which is 15% of a 1,000,000 row.
                                        discountAmount = KidCal.mul(KidCal.div(item.getPercentDiscount(), 100).get(), KidCal.add(productItem.getToCurrency(), (item.getToCurrencyAccumulation())).get()).get();
                                        double percentDiscount = KidCal.div(discountAmount, productItem.getToCurrency()).mul(100).get();
                                        productItem.setDiscountDirectly(true);
                                        productItem.setDiscountPercent(percentDiscount);
                                        productItem.setDiscount(discountAmount);
                                        productItem.setDiscountOC(discountAmount);
                                    } else {
                                        discountAmount = KidCal.div(item.getPercentDiscount(), 100).mul(productItem.getToCurrency()).get();
                                        double percentDiscount = item.getPercentDiscount();
                                        // Same cap as buy-more: a positive max amount limits the
                                        // discount, and the stored percent is recomputed from the
                                        // capped value.
                                        if (item.getMaxAmount() > 0 && discountAmount > item.getMaxAmount()) {
                                            discountAmount = item.getMaxAmount();
                                            percentDiscount = KidCal.div(discountAmount, productItem.getToCurrency()).mul(100).get();
                                        }
                                        productItem.setDiscountPercent(percentDiscount);
                                        productItem.setDiscount(discountAmount);
                                        productItem.setDiscountOC(discountAmount);
                                    }
                                } else {
                                    // Money discounts add to the row's existing discount, so
                                    // several promotions on one row accumulate. The percent is
                                    // then derived from the combined amount.
                                    productItem.setDiscount(productItem.getDiscount() + item.getMoneyDiscount());
                                    productItem.setDiscountOC(productItem.getDiscount());
                                    productItem.setPercentSelected(false);
                                    productItem.setDiscountPercent(KidCal.div(productItem.getDiscount(), productItem.getToCurrency()).mul(100).get());
                                    if (item.isAccumulation()) {
                                        productItem.setDiscountDirectly(true);
                                    } else {
                                        productItem.setDiscountDirectly(false);
                                    }
                                }

                                productItem.setPromotionDiscount(true);

                                if (MISACommon.isNullOrEmpty(productItem.getPromotionID())) {
                                    productItem.setPromotionID(String.valueOf(item.getID()));
                                    productItem.setPromotionIDText(item.getPromotionCode());
                                } else {
                                    // Unlike the buy-more branch, these are lists: a repeated ID
                                    // or code is appended again and the existing order is kept.
                                    ArrayList<String> set1 = new ArrayList<>(Arrays.asList(productItem.getPromotionID().split(",")));
                                    set1.add(String.valueOf(item.getID()));
                                    ArrayList<String> set2 = new ArrayList<>(Arrays.asList(productItem.getPromotionIDText().split(",")));
                                    set2.add(String.valueOf(item.getPromotionCode()));
                                    productItem.setPromotionID(TextUtils.join(",", set1));
                                    productItem.setPromotionIDText(TextUtils.join(",", set2));
                                }
                                if (mColumnItemsTemp == null || mColumnItemsTemp.isEmpty()) {
                                    if (columnDetailProduct != null) {
                                        mColumnItemsTemp = new ArrayList<>();
                                        for (ColumnItem columnItem : columnDetailProduct) {
                                            try {
                                                mColumnItemsTemp.add((ColumnItem) columnItem.clone());
                                            } catch (CloneNotSupportedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                convertData(productItem, mColumnItemsTemp);
                                calculatePriceWithPromotion(productItem);
                            }
                        } else {
                            createPromotionProductGift(productItem, item,false);
                        }

                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}

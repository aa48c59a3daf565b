package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OrderApplyPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateCustomTableSuccess;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateProductSaleOrder;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.PricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionListDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate.DataAggregateSubFormItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate.DataItemProduct;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.HeaderProductDetailAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.PromotionFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.order.OrderPromotionFragment;

public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {
    private HeaderProductDetailAdapter adapter;
    private Thread calculateThread;
    List<ConfigItem> configList;
    private Map<Integer, ItemCommonObject> itemClone;
    List<ProductDetail> list;
    private Map<Integer, ItemCommonObject> listItemTemp;
    /**
     * Keys of items still waiting for price policy or formula work. The head is the one being
     * processed.
     */
    private ArrayList<Integer> listKeySet;
    AddRecordPresenter mAddRecordPresenter;
    private JsonObject mValueItem;
    private boolean needOpenSaleOrderDiscountFragment;
    private ProductItem productClone;
    private ProductItem productItemTemp;
    private CustomProgress progress;
    private ProductItem saleOrderDiscount;
    private double stageProbability;
    private int tempID;
    /**
     * Holds the cumulative choice from the last promotion apply. It starts as true.
     */
    private boolean isCumulativePromotion = true;
    private List<PromotionEntity> mListOrderPromotion = new ArrayList<>();
    List<DataAggregateSubFormItem> dataAggregateSubFormItems = new ArrayList<>();
    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();
    private HashMap<String, String> mapKey = new HashMap<>();
    /**
     * -1 means no formula pass is in progress.
     */
    private int positionCal = -1;
    /**
     * Set while a loaded result is being applied, and reset by a timer.
     */
    private boolean isProcessing = false;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateProductSaleOrder event) {
        try {
            // The current lines are cleared, and then the event's list becomes section 0's lines
            // before the screen is refreshed.
            list.get(0).getDataItemProducts().clear();
            list.get(0).setDataItemProducts(event.getDataItemProducts());
            updateInfoProduct();

        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt data) {
        try {
            mAddRecordPresenter.setDebt(data.getDebt());
            mAddRecordPresenter.setDebtLimit(data.getDebtLimit());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs once per formula column. positionCal indexes mColumnItemsTemp, and -1 means no pass is
     * running. When isLoopCalculate is true, each result starts the next column until the last
     * index is reached. Otherwise a single result ends the pass.
     */
    @Override
    public void onSuccessCalculateCustomFormula(int x, ColumnItem columnItem, double total, boolean isLoopCalculate) {
        try {
            positionCal = x;
            columnItem.setValueShow(BigDecimal.valueOf(total).toPlainString());
            ProductItem productItem = productItemTemp;
            // For an amount discount (percent not selected), the entered discount replaces the
            // formula result, both in the shown value and in the value fed to later formulas.
            if (columnItem.isFieldName(EFieldName.Discount.name())) {
                if (!productItemTemp.isPercentSelected()) {
                    columnItem.setValueShow(BigDecimal.valueOf(productItem.getDiscount()).toPlainString());
                    total = productItemTemp.getDiscount();
                }
            }

            // Each result is stored under both "${FieldName}" and "${DisplayText}", so later
            // formulas can refer to a column either way. A display text equal to another column's
            // field name overwrites that entry.
            mapKey.put("${" + columnItem.getFieldName() + "}", String.valueOf(total));
            mapKey.put("${" + columnItem.getDisplayText() + "}", String.valueOf(total));
            if (isLoopCalculate) {
                // After the last column, the head of listKeySet is dropped before the data is
                // rebuilt. This makes the next pending item the head.
                if (positionCal >= mColumnItemsTemp.size() - 1) {
                    positionCal = -1;
                    if (listKeySet != null && !listKeySet.isEmpty()) {
                        listKeySet.remove(0);
                    }

                    updateDataAfterCalculate(true);
                    convertToProduct();
                } else {
                    positionCal++;
                    calculatePrice(productItemTemp, true);
                }
            } else {
                positionCal = -1;
                if (listKeySet != null && !listKeySet.isEmpty()) {
                    listKeySet.remove(0);
                }
                updateDataAfterCalculate(false);
                convertToProduct();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity data) {
        try {
            // Types 2 and 3 need confirmation. Type 1, any other type, missing products or a
            // failure all continue directly. itemClone being set selects the choose-product path;
            // otherwise the edit path runs with productClone.
            if (data != null && data.getProducts() != null && !data.getProducts().isEmpty() && data.getType() != 1) {
                if (data.getType() == 2 || data.getType() == 3) {
                    showDialogConfirm(data);
                } else {
                    if (itemClone != null) {
                        processAfterChooseProduct(itemClone);
                    } else {
                        processAfterEditProduct(productClone);
                    }
                }
            } else {
                if (itemClone != null) {
                    processAfterChooseProduct(itemClone);
                } else {
                    processAfterEditProduct(productClone);

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (itemClone != null) {
                processAfterChooseProduct(itemClone);
            } else {
                processAfterEditProduct(productClone);

            }
        }
    }

    @Override
    public void onSuccessFormLayout(List<ConfigItem> configItems) {
        Log.e("=vvv===", configItems.toString());
    }

    @Override
    public void onSuccessGetListOrderPromotion(List<PromotionListDataEntity> data, double subTotal) {
        try {
            // Only the first entry's promotion list is offered. Null or empty data shows the "no
            // promotion" dialog instead.
            if (!MISACommon.isNullOrEmpty(data) && !MISACommon.isNullOrEmpty(data.get(0).getPromotionList())) {
                OrderPromotionFragment fragment = OrderPromotionFragment.newInstance(new OrderPromotionFragment.IOrderPromotionCallBack() {
                    @Override
                    public void onApplyPromotion(List<PromotionEntity> itemsCheck, boolean cumulative) {
                        try {
                            isCumulativePromotion = cumulative;
                            // The event carries whether anything was selected, and it is posted
                            // before the list is rebuilt.
                            EventBus.getDefault().post(new OrderApplyPromotionEvent(!MISACommon.isNullOrEmpty(itemsCheck)));
                            mListOrderPromotion.clear();
                            // Non-accumulative promotions first
                            Collections.sort(itemsCheck, new Comparator<PromotionEntity>() {
                                @Override
                                public int compare(PromotionEntity o1, PromotionEntity o2) {
                                    int x = 0;
                                    int y = 0;
                                    if (o1.isAccumulation()) {
                                        x = 1;
                                    }
                                    if (o2.isAccumulation()) {
                                        y = 1;
                                    }
                                    return (x < y) ? -1 : ((x == y) ? 0 : 1);
                                }
                            });

                            mListOrderPromotion.addAll(itemsCheck);
                            processingApplyOrderPromotion();
                        } catch (Exception e) {

                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onClose() {

                    }
                }, GsonHelper.getInstance().toJson(data.get(0).getPromotionList()), subTotal , false );

                fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_1, PromotionFragmentV2.class.getSimpleName(), true);
            } else {
                showDialogNotHavePromotion();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetListPromotion(ArrayList<PromotionListDataEntity> data) {
        try {
            if (progress != null)
                progress.dismiss();

            // Clearing existing promotions runs on the io scheduler. The new list is handled on
            // the main thread afterwards.
            observableClearAllPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> _lambda$onSuccessGetListPromotion$4(data, b));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * For each pending key, the item takes the lowest-priced policy whose unit matches its usage
     * unit. Among equal prices the first one wins, because the comparison is strict: for prices
     * 120, 100, 100, the first 100 is chosen.
     */
    @Override
    public void onSuccessGetPricePolicy(ArrayList<ProductPricePolicyEntity> listData) {
        try {
            if (listData != null) {

                for (Integer key : listKeySet
                ) {
                    ProductPricePolicyEntity priceEntityTemp = getProductPricePolicy(key, listData);
                    if (priceEntityTemp != null) {
                        ItemCommonObject itemCommonObject = listItemTemp.get(key);
                        ProductItem productItem = new Gson().fromJson(itemCommonObject.getDataObject().toString(), ProductItem.class);
                        List<PricePolicyEntity> pricePolicyEntities = new ArrayList<>();

                        for (PricePolicyEntity data : priceEntityTemp.getPriceBookProducts()) {
                            if (data.getProductUnitID() == productItem.getUsageUnitID()) {
                                pricePolicyEntities.add(data);
                            }
                        }

                        if (!MISACommon.isNullOrEmpty(pricePolicyEntities)) {
                            // Pick the policy with the lowest price
                            PricePolicyEntity pricePolicyEntityTemp = null;
                            for (PricePolicyEntity temp : pricePolicyEntities
                            ) {
                                if (pricePolicyEntityTemp == null) {
                                    pricePolicyEntityTemp = temp;
                                } else {
                                    if (pricePolicyEntityTemp.getPrice() > temp.getPrice()) {
                                        pricePolicyEntityTemp = temp;
                                    }
                                }
                            }
                            if (pricePolicyEntityTemp != null) {
                                // Prices and discounts are applied only once per item. The checked
                                // flag keeps a later policy load from overwriting them, and lines
                                // loaded from the server are already flagged.
                                if (!productItem.isPricePolicyChecked()) {
                                    productItem.setUnitPrice(pricePolicyEntityTemp.getPrice());
                                    //Loại chiết khấu bằng %
                                    if (pricePolicyEntityTemp.getDiscountTypeID() == 1) {
                                        productItem.setDiscountPercent(pricePolicyEntityTemp.getDiscount());
                                        productItem.setPercentSelected(true);
                                    } else {
                                        productItem.setDiscount(pricePolicyEntityTemp.getDiscount());
                                        productItem.setPercentSelected(false);
                                    }
                                    productItem.setPricePolicyChecked(true);
                                }

                                // The item's JSON is rewritten even when the policy was not
                                // applied.
                                itemCommonObject.setDataObject(ContextCommon.convertStringtoJObject(MISACommon.convertObjectToJsonString(productItem)));
                            }
                        }
                    }

                }

            }
            // convertToProduct runs on a new background thread. It runs even when listData is null
            // or processing threw, so conversion always follows a policy load.
            calculateThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    convertToProduct();
                }
            });

            calculateThread.start();


        } catch (Exception e) {
            MISACommon.handleException(e);
            calculateThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    convertToProduct();
                }
            });

            calculateThread.start();
        }
    }

    @Override
    public void onSuccessGetRatio(SingleEmitter<Boolean> emitter, List<UsageUnitEntity> listRatio) {
        try {
            List<ProductItem> productItemList = list.get(0).getDataItemProducts();
            for (ProductItem productItem : productItemList
            ) {
                for (UsageUnitEntity data : listRatio
                ) {
                    // A product matches a ratio entry by product id and unit id, and only the
                    // first match per product is used. Operator 1 multiplies: amount 3 with rate
                    // 12 gives 36. Any other operator divides: 3 / 12 gives 0.25. A null operator
                    // leaves the usage amount unchanged.
                    if (productItem.getiD() == data.getProductID().intValue() && productItem.getUnitID().equals(data.getConversionUnitID())) {

                        productItem.setRatio(data.getConversionRate());
                        productItem.setOperatorID(data.getConversionOperatorID());
                        if (data.getConversionOperatorID() != null) {
                            if (data.getConversionOperatorID().intValue() == 1) {
                                productItem.setUsageUnitAmount(productItem.getAmount() * data.getConversionRate().doubleValue());
                            } else {
                                productItem.setUsageUnitAmount(productItem.getAmount() / data.getConversionRate().doubleValue());
                            }
                        }
                        break;
                    }
                }
            }

            // With an emitter the caller continues the chain. Without one this screen refreshes
            // itself.
            if (emitter != null) {
                emitter.onSuccess(true);
            } else {
                updateInfoProduct();
            }
        } catch (Exception e) {
            emitter.onSuccess(false);
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetUsageUnit(List<UsageUnitEntity> list) {
        try {
            // The spinner is dismissed here only when this load was started to open the discount
            // screen.
            if (progress != null && needOpenSaleOrderDiscountFragment)
                progress.dismiss();
            if (list != null && !list.isEmpty()) {
                for (UsageUnitEntity usageUnitEntity : list) {
                    // Takes the first unit whose product id differs from tempID as the
                    // overall-discount line. If none qualifies, saleOrderDiscount keeps its
                    // earlier value.
                    if (usageUnitEntity.getProductID().intValue() != tempID) {
                        saleOrderDiscount = new ProductItem();
                        saleOrderDiscount.setProductId(usageUnitEntity.getProductID());
                        saleOrderDiscount.setProductCode(usageUnitEntity.getProductCode());
                        saleOrderDiscount.setProductIdText(usageUnitEntity.getProductCode());
                        saleOrderDiscount.setDiscountOverall(true);
                        saleOrderDiscount.setAsyncID(usageUnitEntity.getAsyncID());
                        // Built here with state 1, whereas lines loaded from the server are set to
                        // state 2.
                        saleOrderDiscount.setmISAEntityState(1);
                        break;
                    }
                }
            }

            if (saleOrderDiscount != null && needOpenSaleOrderDiscountFragment) {
                openSaleOrderDiscountFragment();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject data) {
        try {
            mValueItem = data;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessProductInOpportunity(List<DataItemProduct> data, boolean isRefresh) {
        try {
            if (progress != null)
                progress.showDoneStatus();

            // Once a result is accepted, any others arriving within 3000 ms are ignored entirely,
            // including their refresh data.
            if (!isProcessing) {
                if (data != null && !data.isEmpty() && data.get(0).getDataFieldSubForm() != null) {

                    isProcessing = true;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isProcessing = false;
                        }
                    }, 3000);

                    // A refresh appends to the current lines. Otherwise the loaded lines replace
                    // them.
                    if (!isRefresh) {
                        list.get(0).getDataItemProducts().clear();
                    }

                    for (DataItemProduct dataItemProduct : data
                    ) {
                        if (dataItemProduct.getDataFieldSubForm() != null) {
                            //Tìm phần object tính chiết khấu tổng cho drawer dưới
                            for (int i = dataItemProduct.getDataFieldSubForm().size() - 1; i >= 0; i--) {
                                ProductItem productItemTemp = dataItemProduct.getDataFieldSubForm().get(i);
                                if (productItemTemp.isDiscountOverall()) {
                                    saleOrderDiscount = productItemTemp;
                                    saleOrderDiscount.setmISAEntityState(2);
                                    if (saleOrderDiscount.getTaxPercentID() == null) {
                                        saleOrderDiscount.setTaxPercentID(0);
                                        saleOrderDiscount.setTaxPercentIDText(getString(R.string.none));
                                    }
                                    dataItemProduct.getDataFieldSubForm().remove(i);
                                    // Section 1 is the totals section that holds the overall
                                    // discount.
                                    list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                                    break;
                                }
                            }

                            for (ProductItem productItemTemp : dataItemProduct.getDataFieldSubForm()
                            ) {
                                // No is random in 0..999, so two lines can get the same value.
                                productItemTemp.setNo(new Random().nextInt(1000));
                                productItemTemp.setmISAEntityState(2);
                                productItemTemp.setPricePolicyChecked(true);
                                if (productItemTemp.getTaxPercentID() == null) {
                                    productItemTemp.setTaxPercentID(0);
                                }

                                // Only a Double price-after-tax is copied. Any other type leaves
                                // PriceAfterTaxValue unchanged.
                                if (productItemTemp.getPriceAfterTax() != null && productItemTemp.getPriceAfterTax() instanceof Double) {
                                    productItemTemp.setPriceAfterTaxValue((Double) productItemTemp.getPriceAfterTax());
                                }
                                list.get(0).getDataItemProducts().add(productItemTemp);
                            }

                            // This list is never cleared here, so across calls index 0 stays the
                            // first aggregate ever received.
                            dataAggregateSubFormItems.addAll(dataItemProduct.getDataAggregateSubForm());
                        }
                    }

                    // Convert sang model
                    if (dataAggregateSubFormItems.size() > 0) {
                        JsonObject jsonObject = (new JsonParser()).parse(new Gson().toJson(dataAggregateSubFormItems.get(0))).getAsJsonObject();
                        for (ColumnItem columnItem : list.get(1).getAggregateItems()
                        ) {
                            columnItem.setValueShow(StringUtils.getStringValue(jsonObject, columnItem.getFieldName()));
                        }

                        Collections.sort(list.get(0).getDataItemProducts(), new Comparator<ProductItem>() {
                            @Override
                            public int compare(ProductItem t1, ProductItem t2) {
                                // Ascending sortOrder.
                                return t1.getSortOrder() - t2.getSortOrder();
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }

                    calculateMoney(false);

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        if (progress != null)
            progress.dismiss();
        EventBus.getDefault().post(new UpdateCustomTableSuccess());
    }

    public void receiverDataDetail(JsonObject data) {
        try {
            mValueItem = data;
            // Stage probability is read from the detail's Probability field.
            stageProbability = StringUtils.getDoubleValue(data, EFieldName.Probability.name());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void receiverFormLayout(List<ConfigItem> configItems, String currencyCode, int currencyPrecision) {
        try {
            if (configItems != null) {
                this.configList = configItems;
                // The list is built once: index 0 is the product lines section (type 1) and index
                // 1 is the totals section (type 2). Other handlers read those indexes directly.
                if (list == null) {
                    list = new ArrayList<>();
                    list.add(new ProductDetail(MSApplication.ApplicationHolder.application.getResources().getString(R.string.info_product_header), new ArrayList<>(), new ArrayList<>(), 1));
                    list.add(new ProductDetail(MSApplication.ApplicationHolder.application.getResources().getString(R.string.total_money_header), new ArrayList<>(), new ArrayList<>(), 2));
                }

                processData(currencyCode, currencyPrecision, false);
                // The API is called only after the record detail has arrived.
                if (mValueItem != null)
                    setCallApi();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.Calculator;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.mxparser.MXParserCommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview.RecycleViewCustom;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassProductData;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.TaxRateConfig;
import vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate.DataAggregateSubFormItem;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.HeaderProductDetailAdapter;
import com.google.gson.Gson;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.CalculateCustomFormulaParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductRequest;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import android.view.View;
import java.lang.reflect.Field;
import java.util.Iterator;
import android.os.Bundle;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import de.greenrobot.event.EventBus;
import io.reactivex.rxjava3.core.SingleEmitter;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OrderApplyPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.PromotionFragmentV2;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumDiscountType;
import android.app.Dialog;
import vn.com.cyretro.amiscrmmisajsc.business.ProbabilityBusinuss;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.PassMoneyEvent;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import android.annotation.SuppressLint;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.ETableName;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AccountDebtEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallApiGetProductSaleOrderEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ResetPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductFragment;
import android.util.Log;
import com.google.gson.JsonParser;
import java.util.Comparator;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateCustomTableSuccess;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateProductSaleOrder;
import vn.com.cyretro.amiscrmmisajsc.model.PricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionListDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate.DataItemProduct;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.order.OrderPromotionFragment;
import vn.com.cyretro.amiscrmmisajsc.model.add.ColumnRequest;
import androidx.core.app.ActivityCompat;
import io.reactivex.rxjava3.core.Single;
import unnamed.ItemClickDefaults;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.BarCodeScanData;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.RxErrorEvent;
import android.util.Pair;
import android.widget.ImageView;
import unnamed.AddRecordViewBridge;
import unnamed.ProductInOpportunityCallbacks;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadEvent;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;

/**
 * Shows the products of a record, adds promotion products and recalculates
 * the formula columns of each product.
 */
public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {

    @BindView(R.id.ln_detail_related)
    RelativeLayout lnDetailRelated;
    @BindView(R.id.ln_animation)
    LinearLayout lnAnimation;

    /**
     * Progress dialog shared by the product, promotion and update flows. Several paths replace it
     * with a new instance, so each dismiss closes only whichever dialog the field holds at that
     * moment, and a path that shows one relies on a later callback or on updateDataAfterCalculate
     * to close it.
     */
    private CustomProgress progress;
    /**
     * Created in initView with the record's module. It runs the base-price check for chosen or
     * edited products, holds the customer's debt and debt limit passed to the picker, and sends
     * updateCustomTable, which saves product changes while the record is in view mode.
     */
    AddRecordPresenter mAddRecordPresenter;

    @BindView(R.id.rv_related)
    RecycleViewCustom rvRelated;

    /**
     * Created once in initView. Its requests (product list, price policy, promotions, unit ratios,
     * usage units, server formulas) answer through the callbacks of this class, and several of
     * those callbacks continue a chain that a method here started, so the request order below
     * matters.
     */
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private HeaderProductDetailAdapter adapter;

    /**
     * Columns of the product rows, taken from every product group box except those with control
     * type 22. Each calculation clones this list, so the template keeps no product's values. It is
     * also the field list sent to the server and handed to the picker and the product info screen.
     */
    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    /**
     * Starts true and becomes false once setCallApi has requested the product list for a viewed or
     * edited record; isCallApi exposes it to the parent.
     */
    private boolean isCallApi = true;

    /**
     * Detail JSON of the record. The formula loops read it to decide whether the record uses
     * foreign currency, onClick checks it before any edit, and updateProductInOpportunity reads
     * QuoteCode from it when building the save body.
     */
    private JsonObject mValueItem;
    private String mTableName;
    /**
     * -1 until setOrderStatus is called. The values 2 and 3 make processData take editability from
     * the layout's edit permission for that state, and make onClick pass that lock to the product
     * info screen instead of using only the approval rule.
     */
    private int orderStatus = -1;
    /**
     * -1 means the record has no customer. Then the price-policy request is skipped, promotion
     * requests send 0 as account, and adding products to a sale order first asks for confirmation.
     */
    private int accountID = -1;


    /**
     * Arguments read from the bundle in onAttach. Its status (add, edit or view) decides most
     * branches: view saves every change at once through updateCustomTable, add keeps rows locally
     * and drops deleted ones, edit leaves saving to the parent.
     */
    public ParamProductInOpp paramProductInOpp;

    /**
     * ID of the first product row at the time the usage unit list is requested.
     * onSuccessGetUsageUnit builds the order-wide discount line from the first returned unit whose
     * product ID differs from it.
     */
    private int tempID;


    /**
     * Delete confirmation dialog opened from the status icon of a row. askRemoveCommon dismisses
     * it and, when asked, deletes the row stored in productPosition.
     */
    private BaseDialogView baseDialogView;
    /**
     * Background thread that runs convertToProduct for the chosen products.
     * updateProductInOpportunity clears the reference, which only drops it; a thread already
     * running is not stopped by that.
     */
    private Thread calculateThread;
    /**
     * True when product rows may not be edited. processData sets it from the layout's edit
     * permission for order states 2 and 3 and clears it when the layout is reloaded for a dialog;
     * the adapter and the info screen read it.
     */
    private boolean disableEdit;
    /**
     * Last computed aggregate column per field name. calculateMoney and
     * calculateTotalWithSaleOrderDiscount store into it, and processData copies the stored text
     * and ID back after the layout is rebuilt, so totals on screen survive a reload.
     */
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    /**
     * Products chosen in the picker while their base-price check runs. checkProductByBaseUnit sets
     * exactly one of itemClone and productClone, and the non-null one tells the result handlers
     * whether to resume the choose flow or the edit flow.
     */
    private Map<Integer, ItemCommonObject> itemClone;
    /**
     * Chosen products keyed by ID. convertToProduct deserializes each queued product from here,
     * and the price-policy handler rewrites entries with policy prices before the calculation
     * starts.
     */
    private Map<Integer, ItemCommonObject> listItemTemp;
    /**
     * Queue of chosen product IDs still to calculate. Its head is the product in progress; it is
     * removed only when that product's last column is done, and convertToProduct then takes the
     * next head. An empty or null queue means the batch is finished.
     */
    private ArrayList<Integer> listKeySet;


    /**
     * Set when the user changes products, the order-wide discount or promotions. In edit status
     * calculateMoney posts PassMoneyEvent only while it is true, so merely opening a record for
     * editing does not push totals to the parent.
     */
    private boolean isAllowEditOrder;
    /**
     * Remembers whether the usage unit request came from tapping the discount row; in that case
     * onSuccessGetUsageUnit closes the progress dialog and opens the discount screen with the new
     * line.
     */
    private boolean needOpenSaleOrderDiscountFragment;
    /**
     * Probability read from the record detail in receiverDataDetail; getStageProbability exposes
     * it.
     */
    private double stageProbability;
    /**
     * Whether product style selection is shown. processData sets it from the layout's serial type
     * flag, and it is passed to the picker and the product info screen.
     */
    private boolean showProductStyle;
    /**
     * Null means no approval rule applies. False disables editing in the adapter and in the
     * product info screen, and makes the promotion button show a message instead of loading
     * promotions.
     */
    private Boolean canApproval;
    /**
     * Whether accumulation promotions may add their own discount line. The promotion screens set
     * it; the product and order steps skip createAccumulationProduct while it is false.
     */
    private boolean isCumulativePromotion = true;
    /**
     * Set by openAddProduct, so the confirmation asked for a sale order without customer appears
     * only once; later taps open the picker directly.
     */
    private boolean isShowDialogConfirmAddProduct;
    /**
     * Parent screen callback. It supplies the parent form's columns, whose values formulas may
     * reference, and receives the product list after each add or delete. Several paths call it
     * without a null check, so the parent is expected to set it.
     */
    private Listener listenerInParent;
    /**
     * TotalSummary figure from the last calculateMoney. It is passed with debt and debt limit to
     * the picker and the info screen so they can compare the order amount with the limit.
     */
    private double totalSaleAmount = 0;
    /**
     * Product promotions chosen on the promotion screen, stored with non-accumulation promotions
     * first; processAcceptProductPromotion applies them in this order.
     */
    private List<PromotionEntity> mListProductPromotion = new ArrayList<>();
    /**
     * Order promotions chosen by the user, sorted the same way and applied by
     * processAcceptSaleOrderPromotion after the product promotions.
     */
    private List<PromotionEntity> mListOrderPromotion = new ArrayList<>();
    /**
     * Detail parameters set by the parent; onClick reads its module type to name the module in the
     * approval message.
     */
    public ParamDetail mParamDetail = new ParamDetail();
    /**
     * Products and discount line handed over by the parent; initData binds them only when the
     * record is being added.
     */
    PassProductData passProductData;
    /**
     * Row index of the delete dialog opened from onClick; askRemoveCommon reads it after the user
     * answers.
     */
    int productPosition;
    /**
     * The two adapter sections: index 0 holds the product rows, index 1 the aggregate columns, the
     * promotion count and the order-wide discount line. Nearly every method reads these two
     * positions directly, so the list must hold both sections before any of them runs; initAdapter
     * and receiverFormLayout create them.
     */
    List<ProductDetail> list;
    /**
     * Aggregate rows from the latest product list response; only the first one is bound to the
     * total section.
     */
    List<DataAggregateSubFormItem> dataAggregateSubFormItems = new ArrayList<>();
    /**
     * Product currently being converted and calculated. The background thread, the server formula
     * callback and updateDataAfterCalculate all work on this one field, which is why products are
     * calculated strictly one after another.
     */
    private ProductItem productItemTemp;

    /**
     * Bundle key for the arguments. newInstance and getBundle use the same literal text rather
     * than this constant, so a change here must be made there as well.
     */
    public static final String DATA_KEY = "datakey";
    /**
     * Cumulative money amount passed back from the promotion screen. When positive, the buy-more
     * money discount uses it instead of the promotion's own amount, and direct order discounts add
     * it on top.
     */
    private double moneyDisCountBuyMore = 0;
    /**
     * One-shot flag for calculateTotalWithSaleOrderDiscount. While true, the next call keeps the
     * discount line's figures and resets the flag, so values just entered or just set by a
     * promotion are not recomputed from a stale percentage or amount.
     */
    private boolean isEditSaleOrderDiscount = true;
    /**
     * Order-wide discount line. It is never one of the product rows: list index 1 shows it,
     * calculateTotalWithSaleOrderDiscount adds it to the summaries, and sentProductRequest appends
     * it after all rows. Null until loaded from the server or built from the usage unit list.
     */
    private ProductItem saleOrderDiscount;
    /**
     * Receives the discount line edited on SaleOrderDiscountFragment. The screen was given a
     * clone, so the edited values replace the field only when the user accepts.
     */
    private SaleOrderDiscountFragment.Listener saleOrderDiscountListener = new SaleOrderDiscountFragment.Listener() {
        @Override
        public void onAccept(ProductItem productItem) {
            try {
                saleOrderDiscount = productItem;
                // The entered values are final; the flag stops the next totals pass from
                // recomputing them from the other half of the amount and percent pair.
                isEditSaleOrderDiscount = true;
                // The total section shows this line, so it gets the new object before the totals
                // are redrawn.
                list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                calculateMoney(false);
                adapter.notifyItemChanged(1);
                // In view mode each change is saved at once; in add and edit mode the parent saves
                // the record later.
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                    updateProductInOpportunity();
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };


    /**
     * Per-product clone of columnDetailProduct holding one product's values during a calculation.
     * The formula loops read and write it by position, and the result is copied back into the row
     * afterwards.
     */
    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();
    /**
     * True when the product being converted has a TaxID; convertToProduct sets it for each
     * product.
     */
    private boolean isChooseTax = false;

    /**
     * Formula placeholder values for the current calculation. Each column is stored twice, as
     * ${FieldName} and as ${DisplayText}, since formulas may use either. It is rebuilt when
     * positionCal is -1 and updated with every computed result, so later formulas see earlier
     * results.
     */
    private HashMap<String, String> mapKey = new HashMap<>();
    /**
     * Index of the column being evaluated, or -1 when no calculation is in progress. It lets
     * calculatePrice resume after a server formula call, and -1 tells both formula loops to
     * rebuild mapKey first.
     */
    private int positionCal = -1;
    /**
     * Names of products whose server formula failed. calculateMoney shows their count in one
     * dialog and clears the list.
     */
    private ArrayList<String> listProductCalculateError = new ArrayList<>();


    /**
     * Adds a column value as a number under both placeholder keys. An empty value becomes 0;
     * otherwise % signs are removed and the text KCT and the localized none label become 0, so 10%
     * is bound as 10 and a none tax as 0.
     */
    private void addDataTypeNumber(HashMap<String, String> mapKey, ColumnItem columnItem) {
        if (MISACommon.isNullOrEmpty(columnItem.getValueShow())) {
            mapKey.put("${" + columnItem.getFieldName() + "}", "0");
            mapKey.put("${" + columnItem.getDisplayText() + "}", "0");
        } else {
            // The same cleaned text goes under the field name and under the display text, because
            // formulas may reference either form.
            mapKey.put("${" + columnItem.getFieldName() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            mapKey.put("${" + columnItem.getDisplayText() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }

    /**
     * Adds a column value for text formulas. The cleaning matches addDataTypeNumber, but an empty
     * value becomes an empty string instead of 0.
     */
    private void addDataTypeString(HashMap<String, String> mapKey, ColumnItem columnItem) {
        if (MISACommon.isNullOrEmpty(columnItem.getValueShow())) {
            mapKey.put("${" + columnItem.getFieldName() + "}", "");
            mapKey.put("${" + columnItem.getDisplayText() + "}", "");
        } else {
            mapKey.put("${" + columnItem.getFieldName() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            mapKey.put("${" + columnItem.getDisplayText() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }

    /**
     * Binds the tax column as its numeric rate. The rate is looked up in the cached tax
     * configuration by productItemTemp's TaxID, whatever product the map is built for, and written
     * into the column's stored value; without a match the column keeps its previous value.
     */
    private void addDataTypeTax(HashMap<String, String> mapKey, ColumnItem columnItem) {

        List<TaxRateConfig> taxRateConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
        if (!MISACommon.isNullOrEmpty(taxRateConfig)) {
            for (TaxRateConfig taxRateConfig1 : taxRateConfig) {
                // A missing or unparseable TaxID becomes -1 and so matches no configured rate.
                if (ContextCommon.parseInt(productItemTemp.getTaxID(), -1).intValue() == taxRateConfig1.getTaxRateEnum()) {
                    columnItem.setValue(String.valueOf(taxRateConfig1.getTaxRateValue()));
                    break;
                }
            }
        }
        // This reads the stored value, the rate set above or by convertData, not the shown text;
        // an empty rate binds as 0.
        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
            mapKey.put("${" + columnItem.getFieldName() + "}", "0");
            mapKey.put("${" + columnItem.getDisplayText() + "}", "0");
        } else {
            mapKey.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
            mapKey.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
        }
    }

    /**
     * Adds gift rows for a buy-more promotion from its offer JSON. Each gift costs nothing,
     * carries the promotion's ID and code, and takes the form layout of the given product. Rows
     * are appended at the end of the product list, not into the product's gift lists.
     */
    private void addProductPromotion(ProductItem productItem, PromotionEntity promotionEntity) {
        try {
            List<ProductItem> listProduct;
            // The offer text is a JSON list of products; a list that parses empty adds nothing.
            listProduct = GsonHelper.convertJsonToListObject(promotionEntity.getOfferProductIDText(), ProductItem.class);
            if (!MISACommon.isNullOrEmpty(listProduct)) {
                for (ProductItem item : listProduct) {
                    ProductItem baseModel = new ProductItem();
                    // Both ID and product ID are the offered product's ID, as for rows chosen in
                    // the picker.
                    baseModel.setiD(item.getProductId());
                    baseModel.setProductId(item.getProductId());
                    baseModel.setFormLayoutID(productItem.getFormLayoutID());
                    baseModel.setProductCode(item.getProductIdText());
                    baseModel.setProductDetailText(item.getProductName());
                    baseModel.setDescription(item.getProductName());
                    // New rows are sent in the add state when the order is saved.
                    baseModel.setmISAEntityState(Constant.MISASTATE_ADD);
                    baseModel.setToCurrency(0D);
                    baseModel.setToCurrencyOC(0D);
                    baseModel.setTax(0D);
                    baseModel.setTaxOC(0D);
                    baseModel.setCurrencyAfterDiscount(0D);
                    baseModel.setDiscount(0D);
                    baseModel.setDiscountOC(0D);
                    baseModel.setDiscountPercent(0D);
                    baseModel.setPrice(0D);
                    baseModel.setUnitID(item.getUnitID());
                    baseModel.setUnitIDText(item.getUnitIDText());
                    baseModel.setTotal(0D);
                    baseModel.setTotalOC(0D);
                    // No is a random number from 0 to 999 used later to find the row when it is
                    // edited; two rows may draw the same number.
                    baseModel.setNo(new Random().nextInt(1000));
                    baseModel.setTaxPercentID(0);
                    baseModel.setTaxPercentIDText(getString(R.string.none));
                    // Dimensions default to 1, matching rows built in convertToProduct.
                    baseModel.setHeight(1D);
                    baseModel.setWidth(1D);
                    baseModel.setMass(1D);
                    baseModel.setRadius(1D);
                    baseModel.setLength(1D);
                    baseModel.setPriceAfterTaxValue(0D);
                    baseModel.setAmount(item.getAmount());
                    // The promotion flag marks a gift row, so later promotion passes skip it when
                    // collecting products and remove it when clearing.
                    baseModel.setPromotion(Boolean.TRUE);
                    baseModel.setPromotionID(String.valueOf(promotionEntity.getID()));
                    baseModel.setPromotionIDText(promotionEntity.getPromotionCode());
                    // Appended to section 0 directly; sortProductList leaves it where it is
                    // because it is in no gift list.
                    list.get(0).getDataItemProducts().add(baseModel);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Evaluates the formula columns of productItemTemp in column order, resuming at positionCal.
     * Each result goes into the column and into mapKey so later columns can use it. A formula
     * neither Calculator nor MXParser handles is sent to the server and the loop returns; the
     * callback resumes at the next column. After the last column the product is finished: its
     * queue entry is removed, updateDataAfterCalculate adds it and convertToProduct starts the
     * next product.
     */
    private void calculatePrice(ProductItem productItem, boolean isChooseSaleOrderDiscount) {
        try {
            // -1 marks a fresh product: the placeholder map is rebuilt from the cloned columns and
            // the cursor starts at the first column.
            if (positionCal == -1) {
                mapKey = convertColumnItemToHashMap(mColumnItemsTemp);
                positionCal = 0;
            }
            // Resumes from positionCal when a previous pass stopped for a server-side formula
            for (int i = positionCal; i < mColumnItemsTemp.size(); i++) {
                ColumnItem columnItem = mColumnItemsTemp.get(i);

                // The cursor is updated before evaluation so a server call and its callback know
                // which column they belong to.
                positionCal = i;
                if (columnItem.getTypeControl() == TypeControl.Formula) {
                    if (!MISACommon.isNullOrEmpty(columnItem.getFormulaContent())) {
                        // A Discount formula runs only when the product's discount is a
                        // percentage; with an amount discount the entered amount is kept and no
                        // formula is evaluated for it.
                        if (!columnItem.isFieldName(EFieldName.Discount.name()) || (columnItem.isFieldName(EFieldName.Discount.name()) && productItem.isPercentSelected())) {
                            String valueAfterBinding = columnItem.getFormulaContent();

                            // Currency-dependent formulas are reduced to one branch before
                            // binding. For If(${IsUseCurrency},X,Y) the comma split gives three
                            // pieces: without currency the formula becomes X, with currency it
                            // becomes Y with the closing bracket cut off. Branches containing
                            // commas split into more pieces and the formula stays unchanged.
                            if(valueAfterBinding.contains("If(${IsUseCurrency}") || valueAfterBinding.contains("If(${IsUseForeignCurrency}")){
                                boolean enableCurrency = ContextCommon.checkRecordUseCurrency(mValueItem, paramProductInOpp.getModule());
                                String[] stringSplit = valueAfterBinding.split(",");
                                if(stringSplit.length == 3){
                                    if(!enableCurrency){
                                        valueAfterBinding = stringSplit[1];
                                    }else {
                                        valueAfterBinding = stringSplit[2].substring(0, stringSplit[2].length() - 1);
                                    }
                                }
                            }
                            // Collects the ${...} placeholders of the formula
                            List<String> listKey = new ArrayList<>();
                            // Matches each ${...} placeholder without running into the next one,
                            // so ${Price}*${Amount} yields ${Price} and ${Amount}.
                            Matcher m = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})").matcher(valueAfterBinding);
                            while (m.find()) {
                                listKey.add(m.group());
                            }

                            if (!listKey.isEmpty()) {
                                for (String s : listKey) {
                                    String value;
                                    // Numeric values are normalized: a comma becomes a dot and the
                                    // number is written in plain notation with at least one
                                    // decimal, so 3 binds as 3.0 and 1,5 as 1.5.
                                    if (mapKey.get(s) != null && ContextCommon.canParseDouble(mapKey.get(s).replaceAll(",", "."))) {
                                        value = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(s).replaceAll(",", "."))).toPlainString();
                                        if (!value.contains("."))
                                            value += ".0";
                                    } else {
                                        // Non-numeric values are inserted as text, except tax
                                        // percent placeholders, which become 0.0.
                                        value = mapKey.get(s);

                                        if (s.contains(EFieldName.TaxPercentID.name()))
                                            value = "0.0";
                                    }
                                    // A placeholder with no value at all binds as 0.
                                    if (MISACommon.isNullOrEmpty(value))
                                        value = "0";
                                    // String.replace replaces every occurrence, so a placeholder
                                    // used twice is bound in both places.
                                    valueAfterBinding = valueAfterBinding.replace(s, value);
                                }

                            }

                            // Evaluation order: the built-in Calculator first, then MXParser, and
                            // only when neither accepts the expression a server request.
                            if (Calculator.checkCanCalculate(getActivity(), valueAfterBinding, columnItem.getDisplayText(), columnItem.getFormulaContent())) {

                                double value = Calculator.calculate(valueAfterBinding);
                                columnItem.setValueShow(BigDecimal.valueOf(value).toPlainString());
                                // For Discount this is reached only when percent is selected, so
                                // the override applies only if the flag changed; otherwise the
                                // entered amount is shown and stored.
                                if (columnItem.isFieldName(EFieldName.Discount.name()) && !productItem.isPercentSelected()) {
                                    columnItem.setValueShow(BigDecimal.valueOf(productItem.getDiscount()).toPlainString());
                                    value = productItem.getDiscount();
                                }
                                // The result is stored under both keys, so any later column
                                // referencing this one uses the new value rather than the value
                                // copied from the row.
                                mapKey.put("${" + columnItem.getFieldName() + "}", String.valueOf(value));
                                mapKey.put("${" + columnItem.getDisplayText() + "}", String.valueOf(value));

                            } else {
                                // The server path returns at once. onSuccessCalculateCustomFormula
                                // stores the result and calls back into this method at the next
                                // position, or finishes the product when this was the last column.
                                if (!MXParserCommon.canUseMXParser(valueAfterBinding)) {
                                    callServiceCalculateCustomFormula(positionCal, columnItem, listKey);
                                    return;
                                } else {
                                    double value = MXParserCommon.processMXParser(valueAfterBinding);
                                    if (columnItem.isFieldName(EFieldName.Discount.name()) && !productItem.isPercentSelected()) {
                                        columnItem.setValueShow(BigDecimal.valueOf(productItem.getDiscount()).toPlainString());
                                        value = productItem.getDiscount();
                                    }
                                    columnItem.isFieldName(EFieldName.Tax.name());
                                    columnItem.setValueShow(BigDecimal.valueOf(value).toPlainString());
                                    mapKey.put("${" + columnItem.getFieldName() + "}", String.valueOf(value));
                                    mapKey.put("${" + columnItem.getDisplayText() + "}", String.valueOf(value));
                                }
                            }

                        }
                    }
                }

                // Reached on the last column. The product's key leaves the queue before
                // updateDataAfterCalculate, which decides from the queue whether this was the last
                // product; convertToProduct then takes the next key or saves when none is left.
                if (positionCal >= mColumnItemsTemp.size() - 1) {
                    positionCal = -1;
                    if (listKeySet != null && !listKeySet.isEmpty()) {
                        listKeySet.remove(0);
                    }

                    updateDataAfterCalculate(isChooseSaleOrderDiscount);
                    convertToProduct();
                }

            }
        } catch (Exception ex) {
            // A failure leaves positionCal at the failed column and closes the progress dialog;
            // the remaining queued products are not started from here.
            MISACommon.handleException(ex);
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    /**
     * Product edited on the info screen while its base-price check runs; onBasePriceDialogResult
     * and onSuccessCheckProductByBasePrice hand it to processAfterEditProduct.
     */
    private ProductItem productClone;

    /**
     * Guard for onSuccessProductInOpportunity, true for 3000 ms after a response is accepted.
     */
    private boolean isProcessing = false;
    /**
     * Layout group boxes received in receiverFormLayout; processData and columnAggregateSubForm
     * read the product boxes from it.
     */
    List<ConfigItem> configList;

    /**
     * Callback implemented by the parent screen that hosts this tab.
     */
    public interface Listener {

        /**
         * Columns of the parent form. Their values are bound into formulas before the product's
         * own columns, which override equal keys.
         */
        ArrayList<ColumnItem> getListColumnParent();

        /**
         * Called with the product rows after a product is added or deleted; does nothing unless
         * the parent overrides it.
         */
        default void onCheckListProduct(List<ProductItem> productItems) {
        }
    }

    /**
     * Asks for price policies of the queued products for the current customer. The body holds
     * AccountID and ProductIDs, the keys of listKeySet; onSuccessGetPricePolicy applies the answer
     * and starts the calculation thread.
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

    /**
     * Sends the current product rows to learn which promotions apply. Gift rows and rows with ID 0
     * are left out. The response arrives in onSuccessGetListPromotion, which dismisses the
     * progress dialog shown here.
     */
    private void callServiceGetListPromotion() {
        try {
            // Any visible progress dialog is replaced by a new one for this request.
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
            progress = ContextCommon.createProgressDialog(getActivity());
            progress.show();

            JsonObject promotionParam = new JsonObject();

            List<ProductRequest> productRequests = new ArrayList<>();

            List<ProductItem> mListProductItem = new ArrayList<>();

            // Rows flagged as promotion are gifts and are never sent; a null flag counts as an
            // ordinary product.
            for (ProductItem productItem : list.get(0).getDataItemProducts()) {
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

            // SortOrder is the index in the filtered list plus one, so rows skipped for ID 0 leave
            // gaps in the numbering.
            for (int i = 0; i < mListProductItem.size(); i++) {
                ProductItem dataItem = mListProductItem.get(i);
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
                // The unit ID falls back to the usage unit ID in the same way.
                item.setUnitID(dataItem.getUnitID() != null ? dataItem.getUnitID().intValue() : dataItem.getUsageUnitID());
                // so luong
                item.setAmount(dataItem.getAmount());
                // don gia
                int priceDecimalDigits = MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2;
                // Price is sent as text rounded to the configured money decimals, or 2 decimals
                // when none is configured.
                item.setPrice(StringUtils.convertDoubleToString(priceDecimalDigits, dataItem.getPrice()));

                // thanh tien
                item.setToCurrency(dataItem.getToCurrency());
                // Converted and original-currency amounts are sent with the same value.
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

                // Totals are converted with the same money decimals, 2 by default.
                item.setTotal(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2, dataItem.getTotal()));
                item.setTotalOC(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2, dataItem.getTotal()));
                // tùy chọn số lượng phụ
                item.setUsageUnitID(dataItem.getUsageUnitID());
                item.setUsageUnitIDText(dataItem.getUsageUnitIDText());
                item.setRatio(dataItem.getRatio());
                item.setOperatorID(dataItem.getOperatorID() != null ? dataItem.getOperatorID() : null);
                // The operator text follows OperatorID: one label for the multiply constant,
                // another for any other value, and null when no operator is set.
                item.setOperatorIDText(dataItem.getOperatorID() != null ? dataItem.getOperatorID() == Constant.OPERATOR_MULTIPLY ? "Nhân" : "Chia" : null);
                item.setUsageUnitAmount(dataItem.getUsageUnitAmount());
                // Without a usage unit price, the row's price stands in.
                item.setUsageUnitPrice(dataItem.getUsageUnitPrice() == null ? dataItem.getPrice() : dataItem.getUsageUnitPrice());
                // While the record is being added every row is sent in the add state, whatever
                // state the row holds.
                item.setmISAEntityState(paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue() ? Permission.EnumFormView.add.getValue() : dataItem.getmISAEntityState());
                item.setAsyncID(dataItem.getAsyncID());
                // Serial types are wrapped as an object whose Value is the product style list
                // serialized to a JSON string, and the whole object is sent as text.
                JsonObject objectStyle = new JsonObject();
                objectStyle.addProperty("FieldName", "serial_type");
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

            promotionParam.add("Products", new Gson().toJsonTree(productRequests));

            // A cloned order asks with record ID 0, and a record without customer with account 0.
            productInOpportunityPresenter.getPromotionList(paramProductInOpp.getModule(), paramProductInOpp.isOrderClone() ? 0 : paramProductInOpp.getIdRecord(), accountID != -1 ? accountID : 0, promotionParam);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds the parameter list for a server formula and sends it. Each placeholder becomes a
     * field name and a typed value: numbers become BigDecimal, an empty tax percent becomes 0,
     * text that parses as a boolean becomes Boolean, anything else stays text. The id is the
     * column position and comes back with the result.
     */
    private void callServiceCalculateCustomFormula(int id, ColumnItem columnItem, List<String> listKey) {
        try {
            ArrayList<CalculateCustomFormulaParamEntity> listParam = new ArrayList<>();
            for (String key : listKey) {
                Object value = mapKey.get(key) == null || !ContextCommon.canParseDouble(mapKey.get(key).replaceAll(",", ".")) ?
                        key.contains(EFieldName.TaxPercentID.name())
                                && MISACommon.isNullOrEmpty(mapKey.get(key)) ?
                                0 : key.contains(EFieldName.PriceAfterTax.name()) ?
                                BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", "."))) :
                                ContextCommon.canParseBolean(mapKey.get(key)) ? Boolean.valueOf(mapKey.get(key)) : mapKey.get(key)
                        : BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", ".")));

                // ${Price} is reduced to Price.
                String fieldName = key.replaceAll("\\$\\{", "");
                fieldName = fieldName.replaceAll("\\}", "");

                // Name and display-text placeholders can reduce to the same name; only the first
                // one is sent, compared ignoring case.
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
            // The server receives the layout formula as written, not the bound or currency-reduced
            // text; the values travel separately in Params.
            body.addProperty("FormulaContent", columnItem.getFormulaContent());
            body.add("Params", new Gson().toJsonTree(listParam));

            // The result arrives in onSuccessCalculateCustomFormula; a failure arrives as
            // RxErrorEvent and finishes the product as failed.
            productInOpportunityPresenter.calculateCustomFormula(id, columnItem, body);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sends ID and UnitPrice of each chosen product, or of one edited product, for the base-price
     * check. The source used is kept in itemClone or productClone, so the result handler resumes
     * the matching flow.
     */
    private void checkProductByBaseUnit(Map<Integer, ItemCommonObject> items, ProductItem productItem) {
        try {
            ArrayList<JsonObject> jsonObjects = new ArrayList<>();
            if (items != null) {
                // A copy, so later changes to the picker's map do not affect the pending check.
                itemClone = new HashMap<>(items);
                productClone = null;
                for (Map.Entry<Integer, ItemCommonObject> item : items.entrySet()) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("ID", item.getKey());
                    // Each chosen item must carry UnitPrice in its data object; a missing value
                    // throws and no check is sent.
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
            // The answer arrives in onSuccessCheckProductByBasePrice.
            mAddRecordPresenter.checkProductByBasePrice(jsonObjects);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Comma-separated field names to fetch for product rows. Aggregate columns (FieldType 3) are
     * left out, select controls add their companion field, and ID and AsyncID always follow, so
     * Price and Amount give Price,Amount,ID,AsyncID. With mustRemoveSaleOrder the SaleOrderID
     * column is left out too.
     */
    private String columnFieldSubForm(boolean mustRemoveSaleOrder) {
        String fieldNames = "";
        try {
            for (ColumnItem columnItem : columnDetailProduct) {
                // FieldType 3: cột tổng hợp, không lấy ở đây
                if (columnItem.getFieldType() != 3) {
                    if (mustRemoveSaleOrder) {
                        if (!columnItem.isFieldName(EFieldName.SaleOrderID.name())) {
                            fieldNames = fieldNames + "," + columnItem.getFieldName();
                            if (columnItem.isSelectTypeControl()) {
                                fieldNames = fieldNames + "," + columnItem.getFieldNameOfSelectTypeControl();
                            }
                        }
                    } else {
                        fieldNames = fieldNames + "," + columnItem.getFieldName();
                        if (columnItem.isSelectTypeControl()) {
                            fieldNames = fieldNames + "," + columnItem.getFieldNameOfSelectTypeControl();
                        }
                    }
                }
            }
            // ID and AsyncID are needed to update existing rows later.
            fieldNames += ",ID";
            fieldNames += "," + EFieldName.AsyncID.name();

            // Modules that require products also fetch the discount-line flag and the promotion
            // link fields the promotion logic depends on.
            if (EModule.valueOf(paramProductInOpp.getModule()).isRequiredProductInModule()) {
                fieldNames += ",IsDiscountOverall";
                fieldNames += "," + EFieldName.IsPromotion.name();
                fieldNames += "," + EFieldName.PromotionRowID.name();
                fieldNames += "," + EFieldName.PromotionMasterRowID.name();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Each name was added with a leading comma; replaceFirst removes the one before the first
        // name.
        return fieldNames.replaceFirst(",", "");
    }

    /**
     * Comma-separated names of the aggregate columns (FieldType 3) in every product group box, or
     * an empty string when there are none.
     */
    private String columnAggregateSubForm() {
        String fieldNames = "";
        try {
            for (ConfigItem itemConfig : configList) {
                if (itemConfig.isLayoutProduct()) {
                    for (ColumnItem columnItem : itemConfig.getGroupBoxFields()) {
                        // FieldType 3: cột tổng hợp
                        if (columnItem.getFieldType() == 3) {
                            fieldNames = fieldNames + "," + columnItem.getFieldName();
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return fieldNames.replaceFirst(",", "");
    }

    /**
     * Tính lại đơn giá bao gồm cả khuyến mãi
     */
    private void calculatePriceWithPromotion(ProductItem clone) {
        // Recalculates one existing row after a promotion changed its discount and writes the
        // results into that row. Unlike calculatePrice it never calls the server: an expression
        // neither evaluator accepts yields 0, and the loop runs to the end in one call without
        // touching the product queue.
        try {
            // As in calculatePrice, -1 means the placeholder map must be rebuilt from
            // mColumnItemsTemp, which the caller has just filled with this row's values.
            if (positionCal == -1) {
                mapKey = convertColumnItemToHashMap(mColumnItemsTemp);
                positionCal = 0;
            }
            // The loop normally starts at 0, since positionCal returns to -1 at the end of each
            // pass.
            for (int j = positionCal; j < mColumnItemsTemp.size(); j++) {
                ColumnItem item = mColumnItemsTemp.get(j);
                positionCal = j;
                // TypeControl 19: cột công thức
                if (item.getTypeControl() == TypeControl.Formula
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
                                formulaContent = strings[1];
                            } else {
                                formulaContent = strings[2].substring(0, strings[2].length() - 1);
                            }
                        }
                    }

                    List<String> list = new ArrayList<>();
                    // Same placeholder pattern as calculatePrice.
                    Matcher m = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})").matcher(formulaContent);
                    while (m.find()) {
                        list.add(m.group());
                    }

                    // sua formula theo gia tri
                    if (!list.isEmpty()) {
                        for (String key : list) {
                            String value;
                            // Binding follows calculatePrice: numbers in plain form with a decimal
                            // point, tax percent text as 0.0, missing values as 0.
                            if (mapKey.get(key) != null && ContextCommon.canParseDouble(mapKey.get(key).replaceAll(",", "."))) {
                                value = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", "."))).toPlainString();
                                if (!value.contains(".")) {
                                    value = value + ".0";
                                }
                            } else {
                                value = key.contains(EFieldName.TaxPercentID.name()) ? "0.0" : mapKey.get(key);
                            }
                            value = MISACommon.isNullOrEmpty(value) ? "0" : value;
                            formulaContent = formulaContent.replace(key, value);
                        }
                    }

                    // With no server fallback, a formula both evaluators reject is taken as 0.
                    if (Calculator.checkCanCalculate(getActivity(), formulaContent, item.getDisplayText(), item.getFormulaContent()))
                        valueCaculate = Calculator.calculate(formulaContent);
                    // check xem có sử dụng MxParser không, nếu có thì dùng
                    else if (MXParserCommon.canUseMXParser(formulaContent))
                        valueCaculate = MXParserCommon.processMXParser(formulaContent);
                    else
                        valueCaculate = 0;

                    // The computed value is shown first; the Discount override below may replace
                    // it.
                    item.setValueShow(String.valueOf(BigDecimal.valueOf(valueCaculate).toPlainString()));

                    // For Discount with an amount discount the row's entered amount replaces the
                    // computed one, in the map and in the shown text.
                    valueCaculate = item.isFieldName(EFieldName.Discount.name()) ? clone.isPercentSelected() ? valueCaculate : clone.getDiscount() : valueCaculate;
                    item.setValueShow(item.isFieldName(EFieldName.Discount.name()) ? String.valueOf(clone.isPercentSelected() ? item.getValueShow() : BigDecimal.valueOf(clone.getDiscount()).toPlainString()) : item.getValueShow());
                    mapKey.put("${" + item.getFieldName() + "}", String.valueOf(valueCaculate));
                    mapKey.put("${" + item.getDisplayText() + "}", String.valueOf(valueCaculate));
                }

                /**
                 * set lai du lieu cho ProductItem
                 */
                if (positionCal >= mColumnItemsTemp.size() - 1) {
                    // After the last column the results are copied into the row and the cursor is
                    // reset, so the next row starts with a fresh map.
                    positionCal = -1;
                    // Thành Tiền
                    clone.setToCurrency(getValueFromColumnList(mColumnItemsTemp, EFieldName.ToCurrency.name()));
                    clone.setToCurrencyOC(getValueFromColumnList(mColumnItemsTemp, EFieldName.ToCurrency.name()));
                    // CurrencyAfterDiscount is read by its literal field name.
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

                    // Description and product code text come from the columns too, so the values
                    // set by convertData travel back into the row.
                    clone.setDescription(getValueStringFromColumnList(mColumnItemsTemp, EFieldName.Description.name()));
                    clone.setProductIdText(getValueStringFromColumnList(mColumnItemsTemp, EFieldName.ProductCode.name()));

                    // With an amount discount the percent column is derived from it: a discount of
                    // 50 on a line amount of 400 gives 12.5, shown with the configured decimal
                    // digits or 2. A line amount of 0 gives a non-finite percent.
                    if (!clone.isPercentSelected()) {
                        for (ColumnItem col : mColumnItemsTemp) {
                            if (col.isFieldName(EFieldName.DiscountPercent.name())) {
                                double discountPercent = (clone.getDiscount() / clone.getToCurrency()) * 100;
                                int discountConfig = MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2;
                                col.setValueShow(ContextCommon.removeZerosInDecimal(discountPercent, discountConfig));
                                clone.setDiscountPercent(discountPercent);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On failure the progress dialog is closed; the row keeps whatever values were copied
            // before the error.
            MISACommon.handleException(e);
            if (progress != null)
                progress.dismiss();
        }
    }

    /**
     * Builds the placeholder map for one calculation. Parent form columns go in first and the
     * product's columns second, so a product column with the same field name or display text
     * replaces the parent value. Each column is classified by tax field, then by control type, and
     * bound as number, boolean text or plain text.
     */
    private HashMap<String, String> convertColumnItemToHashMap(ArrayList<ColumnItem> lstColumnInHeader) {
        HashMap<String, String> mHashMap = new HashMap<>();
        try {
            // Without a parent listener only the product columns are bound.
            if (this.listenerInParent != null) {
                for (ColumnItem columnItem : this.listenerInParent.getListColumnParent()) {
                    // The tax percent column is checked first, so it is bound as a rate whatever
                    // its control type.
                    if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                        addDataTypeTax(mHashMap, columnItem);
                    } else if (columnItem.isTypeConTrol(17)) {
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            mHashMap.put("${" + columnItem.getFieldName() + "}", "false");
                            mHashMap.put("${" + columnItem.getDisplayText() + "}", "false");
                        } else {
                            mHashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            mHashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }
                    } else if (columnItem.isTypeConTrol(5)) {
                        // Control type 5 binds its stored value unchanged, with no cleaning, or 0
                        // when empty.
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
                        // Control type 19 is bound by its result type: decimal and currency as
                        // numbers, any other or unknown name as text; the other branch of the
                        // check binds it as a number.
                        if (StringUtils.checkNullOrEmptyString(columnItem.getResultType())) {
                            EFieldName.EResultType type;
                            try {
                                type = EFieldName.EResultType.valueOf(columnItem.getResultType());
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                // An unknown result type name is treated as string rather than
                                // failing the whole map.
                                type = EFieldName.EResultType.string;
                            }
                            // decimal and currency results go to the number map. Every other
                            // result type goes to the string map.
                            switch (type) {
                                case decimal:
                                case currency:
                                    addDataTypeNumber(mHashMap, columnItem);
                                    break;
                                default:
                                    addDataTypeString(mHashMap, columnItem);
                                    break;
                            }
                        } else {
                            addDataTypeNumber(mHashMap, columnItem);
                        }
                    } else {
                        // Everything not matched above is bound as text.
                        addDataTypeString(mHashMap, columnItem);
                    }
                }
            }
            // Product columns are bound after the parent's, so their values win on equal keys.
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
                                addDataTypeString(mHashMap, columnitem);
                                break;
                        }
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
        // An exception part way through returns the entries added so far.
        return mHashMap;
    }

    /**
     * Copies a row's values into the cloned columns before calculation. Columns match ProductItem
     * fields by name ignoring case; then the product, tax, unit and price-after-tax columns get
     * special values.
     */
    private void convertData(ProductItem data, ArrayList<ColumnItem> mColumnItems) {
        try {
            if (data != null) {
                // Reflection map of the row, keyed by lowercase field name.
                HashMap<String, Object> map = convertObjectToHashMap(data);
                for (ColumnItem columnItem : mColumnItems) {
                    // Price after tax is skipped here and set from PriceAfterTaxValue below,
                    // because the row's PriceAfterTax field may hold a flag rather than a price.
                    if (map.get(columnItem.getFieldName().toLowerCase()) != null && !columnItem.isFieldName(EFieldName.PriceAfterTax.name())) {
                        columnItem.setValueShow(map.get(columnItem.getFieldName().toLowerCase()) == null ? "" : map.get(columnItem.getFieldName().toLowerCase()).toString());
                    }
                    // The product column shows the product code rather than the ID.
                    if (columnItem.isFieldName(EFieldName.ProductID.name())) {
                        columnItem.setValueShow(data.getProductCode());
                    }
                    // The tax column shows the tax text and stores the numeric rate from the
                    // cache, 0 when TaxID matches none; addDataTypeTax later binds the stored
                    // rate.
                    if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                        columnItem.setValueShow(data.getTaxPercentIDText());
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
                    // Both unit columns show the usage unit text and ID.
                    if (columnItem.isFieldName(EFieldName.UnitID.name())) {
                        columnItem.setValueShow(data.getUsageUnitIDText());
                        columnItem.setIdShow(String.valueOf(data.getUsageUnitID()));
                    }
                    if (columnItem.isFieldName(EFieldName.UsageUnitID.name())) {
                        columnItem.setValueShow(data.getUsageUnitIDText());
                        columnItem.setIdShow(String.valueOf(data.getUsageUnitID()));
                    }
                    // Only a non-null after-tax value overwrites the column.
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
     * Maps each field declared in ProductItem itself, inherited fields excluded, to its value
     * under a lowercase name. Null values are stored too, so containsKey is true while get returns
     * null. convertData and calculateMoney read rows through it.
     */
    public static HashMap<String, Object> convertObjectToHashMap(ProductItem object) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            Class clazz = ProductItem.class;
            Field[] fields = clazz.getDeclaredFields(); //get the fields of class
            for (Field field : fields) {
                // Private fields need setAccessible before reflection can read them.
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
     * Takes the head of listKeySet, turns its picker data into productItemTemp with initial prices
     * and tax, clones the column template, copies the row into it and starts calculatePrice.
     * calculatePrice calls back here after each product, so the queue is worked off one product at
     * a time; when it is empty the rows are saved or redrawn.
     */
    private void convertToProduct() {
        try {
            if (this.listKeySet == null || this.listKeySet.isEmpty()) {
                // No product is left: save in view mode, and redraw in every mode.
                updateProductInOpportunity();
            } else {
                // The key stays in the queue during calculation and is removed when the product's
                // last column is done.
                int key = listKeySet.get(0);
                ItemCommonObject mItemCommonObject = this.listItemTemp.get(key);
                // Picker data is parsed into a ProductItem; its ID and form layout come from the
                // wrapper object.
                this.productItemTemp = new Gson().fromJson(mItemCommonObject.getDataObject().toString(), ProductItem.class);
                if (productItemTemp != null) {
                    productItemTemp.setiD(mItemCommonObject.getiD());
                    productItemTemp.setFormLayoutID(mItemCommonObject.getFormLayoutID());
                    isChooseTax = !MISACommon.isNullOrEmpty(productItemTemp.getTaxID());
                }
                // Rows from the picker have no TaxPercentID yet, so their starting figures are set
                // up here before the formulas run.
                if (productItemTemp.getTaxPercentID() == null) {
                    // Line amount before tax: unit price 50 and amount 4 give 200.
                    double totalToCurrency = productItemTemp.getUnitPrice() * productItemTemp.getAmount();
                    double currentTaxValue = 0;
                    try {
                        if (productItemTemp.getTaxPercentID() != null) {
                            productItemTemp.setTaxID("" + productItemTemp.getTaxPercentID());
                        }
                        // The rate is looked up by TaxID in the cached configuration. Without a
                        // cache the percent is parsed from TaxIDText, so 10% gives 10; any failure
                        // gives 0.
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
                    // The rate is written into the template tax column, so the clones made below
                    // start from it.
                    for (ColumnItem columnItem : columnDetailProduct) {
                        if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                            columnItem.setValue(String.valueOf(currentTaxValue));
                            break;
                        }
                    }
                    // A rate of 10 on 200 gives tax 20 and 220 after tax, which also fills the
                    // after-discount amounts.
                    double taxPercent = currentTaxValue * totalToCurrency / 100;
                    double totalPlusTaxPercent = totalToCurrency + taxPercent;
                    productItemTemp.setProductCode(productItemTemp.getProductCode());
                    productItemTemp.setProductDetailText(productItemTemp.getProductName());
                    productItemTemp.setmISAEntityState(Constant.MISASTATE_ADD);
                    productItemTemp.setToCurrency(totalToCurrency);
                    productItemTemp.setTax(taxPercent);
                    productItemTemp.setCurrencyAfterDiscount(totalPlusTaxPercent);
                    productItemTemp.setPrice(productItemTemp.getUnitPrice());
                    // Before any discount the price after discount equals the price.
                    productItemTemp.setPriceAfterDiscount(productItemTemp.getPrice());
                    productItemTemp.setUnitID(productItemTemp.getUsageUnitID());
                    productItemTemp.setUnitIDText(productItemTemp.getUsageUnitIDText());
                    productItemTemp.setTotal(totalPlusTaxPercent);
                    productItemTemp.setToCurrencyAfterDiscount(totalPlusTaxPercent);
                    // In the picker the record ID is the product ID.
                    productItemTemp.setProductId(productItemTemp.getiD());
                    productItemTemp.setChoose(true);
                    // Random row number from 0 to 999, later used to find the row when it is
                    // edited.
                    productItemTemp.setNo(new Random().nextInt(1000));
                    // Depending on TaxID, the tax comes from the layout default through
                    // setTaxDefault, or from a cache lookup that also sets TaxPercentID; the tax
                    // text is then copied from TaxIDText.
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
                    // Dimension fields default to 1, matching the gift rows.
                    productItemTemp.setHeight(1D);
                    productItemTemp.setWidth(1D);
                    productItemTemp.setMass(1D);
                    productItemTemp.setRadius(1D);
                    productItemTemp.setLength(1D);
                }
                // PriceAfterTax may be a Boolean saying the price includes tax. Then, when no
                // after-tax price is stored, the given price is kept as after-tax price and the
                // price is reduced by the tax percent: 110 with 10% becomes 100.
                if (productItemTemp.getPriceAfterTax() != null && productItemTemp.getPriceAfterTax() instanceof Boolean) {
                    boolean isPriceIncludeTax = (boolean) productItemTemp.getPriceAfterTax();
                    if (isPriceIncludeTax && productItemTemp.getPriceAfterTaxValue() == null) {
                        productItemTemp.setPriceAfterTaxValue(productItemTemp.getPrice());
                        int taxValuePercent = 0;
                        try {
                            if (!MISACommon.isNullOrEmpty(productItemTemp.getTaxPercentIDText())) {
                                // A tax text that does not parse as a whole number leaves the
                                // percent at 0.
                                if (ContextCommon.parseInt(productItemTemp.getTaxPercentIDText().replaceAll("%", "")) != null) {
                                    taxValuePercent = ContextCommon.parseInt(productItemTemp.getTaxPercentIDText().replaceAll("%", ""));
                                }
                            }
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                        double priceAfterCalTax = productItemTemp.getPrice() / (1 + (taxValuePercent / (double) 100));
                        productItemTemp.setPrice(priceAfterCalTax);
                    }
                }
                // A fresh clone of the template for each product, so the previous product's values
                // do not stay in the columns.
                mColumnItemsTemp = new ArrayList<>();
                for (ColumnItem columnItem : columnDetailProduct) {
                    try {
                        mColumnItemsTemp.add((ColumnItem) columnItem.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                // The flag true sends the finished product to the list rather than to the error
                // list.
                convertData(productItemTemp, mColumnItemsTemp);
                this.calculatePrice(productItemTemp, true);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds a separate discount line for an accumulation promotion and appends it to the product
     * rows. Its totals are negative and no product ID is set on it. With isProductBasedOnProduct
     * the base is the promotion's own rows, otherwise every row with a product ID.
     */
    private void createAccumulationProduct(boolean isProductBasedOnProduct, PromotionEntity promotionEntity) {
        try {
            ProductItem object = new ProductItem();
            // The line is identified by a fixed code text.
            object.setProductIdText("CKTL");
            object.setProductCode("CKTL");
            // The description is a fixed prefix followed by the promotion name.
            String descriptionAccumulation = "Giảm theo CTTL " + promotionEntity.getPromotionName();
            object.setProductDetailText(descriptionAccumulation);
            object.setDescription(descriptionAccumulation);
            object.setmISAEntityState(Constant.MISASTATE_ADD);
            // Line amount and tax are 0, so the line changes only the discount and total sums.
            object.setToCurrency(0);
            object.setToCurrencyOC(0);
            object.setTax(0);
            object.setTaxOC(0);
            // Row numbers in the promotion are 1-based positions in this list.
            List<ProductItem> detailList = this.list.get(0).getDataItemProducts();
            if (isProductBasedOnProduct) {
                double toCurrencyDB = 0;
                for (int i = 0; i < detailList.size(); i++) {
                    // Buy-more promotions list their rows in getProductList; other promotions name
                    // one row by RowID.
                    if (promotionEntity.isBuyMore()) {
                        for (ProductItem productItem : promotionEntity.getProductList()) {
                            if (i == productItem.getiD() - 1) {
                                ProductItem detail = detailList.get(i);
                                // Rows without a product ID are not counted. Each counted row adds
                                // price times amount less its percent discount: price 100, amount
                                // 3 and 10% give 270.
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
                // Money discount: the line carries the promotion amount, and its percent is taken
                // against the base, so 27 on 270 gives 10.
                if (promotionEntity.isDiscountMoney()) {// giảm số tiền
                    object.setCurrencyAfterDiscount(0 - promotionEntity.getMoneyDiscount());
                    object.setDiscount(promotionEntity.getMoneyDiscount());
                    object.setDiscountOC(promotionEntity.getMoneyDiscount());
                    object.setTotal(0 - promotionEntity.getMoneyDiscount());
                    object.setTotalOC(0 - promotionEntity.getMoneyDiscount());
                    object.setDiscountPercent(promotionEntity.getMoneyDiscount() / toCurrencyDB * 100);
                }
                // Percent discount: the base plus the customer's accumulated amount times the
                // percent, so (270 + 230) at 10% gives 50.
                if (promotionEntity.isDiscountPercent()) {// giảm theo phần trăm
                    double moneyDiscount = (toCurrencyDB + promotionEntity.getToCurrencyAccumulation()) * (promotionEntity.getPercentDiscount() / 100);
                    object.setCurrencyAfterDiscount(0 - moneyDiscount);
                    object.setDiscount(moneyDiscount);
                    object.setDiscountOC(moneyDiscount);
                    object.setTotal(0 - moneyDiscount);
                    object.setTotalOC(0 - moneyDiscount);
                    object.setDiscountPercent(promotionEntity.getPercentDiscount());
                }
            } else {
                // Order-level base: every row with a product ID, after its own percent discount.
                double toCurrencyDB = 0;
                for (int i = 0; i < detailList.size(); i++) {
                    ProductItem detail = detailList.get(i);
                    if (detail.getProductId() != 0)
                        toCurrencyDB += detail.getPrice() * detail.getAmount() - (detail.getPrice() * detail.getAmount() * detail.getDiscountPercent() / 100);
                }
                double percent, moneyDiscount;
                // discount on the order total
                if (promotionEntity.isDiscountPercent()) {
                    // The order-wide discount already present is subtracted before the percent:
                    // (1000 + 500 - 100) at 5% gives 70. saleOrderDiscount must exist here.
                    percent = promotionEntity.getPercentDiscount();
                    moneyDiscount = (toCurrencyDB + promotionEntity.getToCurrencyAccumulation() - saleOrderDiscount.getDiscount()) * promotionEntity.getPercentDiscount() / 100;
                    object.setDiscountDirectly(true);
                    object.setPercentSelected(true);
                } else {
                    double totalAfterDiscount = toCurrencyDB + promotionEntity.getToCurrencyAccumulation() - saleOrderDiscount.getDiscount();
                    // This works out to the promotion's money discount itself, since the
                    // accumulated total cancels.
                    moneyDiscount = totalAfterDiscount - (totalAfterDiscount - promotionEntity.getMoneyDiscount());
                    // The percent is shown against the product total after row discounts, not
                    // against the base above.
                    percent = moneyDiscount / getTotalToCurrencyWithDiscount() * 100;
                    object.setDiscountDirectly(true);
                    object.setPercentSelected(false);
                }
                // Discount is positive while after-discount amount and totals are its negatives,
                // so adding the line to the sums lowers them.
                object.setCurrencyAfterDiscount(0 - moneyDiscount);
                object.setDiscount(moneyDiscount);
                object.setDiscountOC(moneyDiscount);
                object.setTotal(0 - moneyDiscount);
                object.setTotalOC(0 - moneyDiscount);
                object.setDiscountPercent(percent);
            }
            // Price and amount are 0, so the line never adds to quantity or amount sums.
            object.setPrice(0);
            object.setNo(new Random().nextInt(1000));
            object.setTaxPercentID(0);
            object.setTaxPercentIDText(getString(R.string.none));
            object.setHeight(1D);
            object.setWidth(1D);
            object.setMass(1D);
            object.setRadius(1D);
            object.setLength(1D);
            object.setPriceAfterTaxValue(0D);
            object.setAmount(0);
            object.setPromotionID(String.valueOf(promotionEntity.getID()));
            object.setPromotionIDText(promotionEntity.getPromotionCode());
            // Appended at the end; sortProductList leaves it there.
            this.list.get(0).getDataItemProducts().add(object);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * tạo danh sách sản phẩm quà tặng theo chương trình khuyến mại
     *
     * @param productItem : sản phẩm được áp dụng khuyến mại
     * @param promotion   : chương trình khuyến mại
     * @param isAddNew    : true thì thêm quà tặng trực tiếp vào danh sách sản phẩm
     */
    private void createPromotionProductGift(ProductItem productItem, PromotionEntity promotion, boolean isAddNew) {
        // Links a promotion to a product and creates its gift rows. The product gets a promotion
        // row ID once, and each gift stores it as master row ID, which removePromotionGift later
        // uses to find related rows.
        try {
            if (MISACommon.isNullOrEmpty(productItem.getPromotionRowID())) {
                productItem.setPromotionRowID(UUID.randomUUID().toString());
            }
            // A further promotion on the same product merges into its comma lists. The sets drop
            // repeats, but the joined order is not fixed, so IDs and codes may come out in
            // different orders.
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
            // The offer text is a JSON array of objects with ProductID, ProductIDText,
            // ProductName, UnitID, UnitIDText and Amount.
            Type type = new TypeToken<List<JsonObject>>() {
            }.getType();
            ArrayList<JsonObject> listTemp = new Gson().fromJson(promotion.getOfferProductIDText(), type);

            // Without offered products only the promotion link above remains.
            if (listTemp == null || listTemp.isEmpty()) {
                return;
            }

            List<ProductItem> mListChild = new ArrayList<>();
            for (JsonObject item : listTemp) {
                ProductItem productItemGift = new ProductItem();
                // ProductID, UnitID and Amount must be present; a missing key throws, the handler
                // catches it, and the remaining gifts are not created.
                productItemGift.setiD(item.get(EFieldName.ProductID.name()).getAsInt());
                productItemGift.setProductId(item.get(EFieldName.ProductID.name()).getAsInt());
                productItemGift.setFormLayoutID(productItem.getFormLayoutID());
                productItemGift.setProductCode(StringUtils.getStringValue(item, "ProductIDText"));

                productItemGift.setProductDetailText(StringUtils.getStringValue(item, EFieldName.ProductName.name()));
                productItemGift.setDescription(StringUtils.getStringValue(item, EFieldName.ProductName.name()));
                productItemGift.setmISAEntityState(Constant.MISASTATE_ADD);

                productItemGift.setToCurrency(0);
                productItemGift.setToCurrencyOC(0d);

                productItemGift.setTax(0);
                productItemGift.setTaxOC(0d);

                productItemGift.setCurrencyAfterDiscount(0d);

                productItemGift.setDiscount(0);
                productItemGift.setDiscountOC(0d);

                productItemGift.setDiscountPercent(0d);
                productItemGift.setPrice(0d);


                // A JSON null unit becomes a null UnitID instead of failing.
                productItemGift.setUnitID(item.get(EFieldName.UnitID.name()).isJsonNull() ? null : item.get(EFieldName.UnitID.name()).getAsInt());
                productItemGift.setUnitIDText(StringUtils.getStringValue(item, EFieldName.UnitIDText.name()));

                productItemGift.setTotal(0d);
                productItemGift.setTotalOC(0d);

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
                // Links the gift to its parent product row.
                productItemGift.setPromotionMasterRowID(productItem.getPromotionRowID());
                // isAddNew puts gifts straight into the product list, as for order promotions on
                // the discount line; otherwise they go into the parent's gift list and
                // sortProductList places them right after it.
                if (isAddNew) {
                    list.get(0).getDataItemProducts().add(productItemGift);
                } else {
                    mListChild.add(productItemGift);
                }
            }
            // The child list is added even when isAddNew left it empty.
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
        // Buy-more gifts are added separately by addProductPromotion, so the chosen row only
        // records the promotion ID and code here, merged into its comma lists without repeats.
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
        // Reads the ParamProductInOpp that newInstance stored. Missing arguments throw inside the
        // try and leave the field as it was.
        try {
            Bundle bundle = getArguments();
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
        // Returns the first policy whose product ID matches, or null when none does; a null
        // productId fails the unboxing and also ends in null.
        try {
            for (ProductPricePolicyEntity policy : policies) {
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
        // Sum of line amount minus discount over all rows of section 0, including gift and deleted
        // rows: (1000, 100) and (500, 0) give 1400. Empty or missing rows give 0. Promotion
        // percentages are measured against this figure.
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
        // Scans every column and keeps the last match; false when no column matches.
        Boolean value = false;
        try {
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
        // Reads from the layout template columnDetailProduct, not from a per-product clone.
        // Without a break the last matching column wins; text that does not parse leaves the
        // earlier result, 0 by default.
        double value = 0;
        try {
            for (ColumnItem columnItem : columnDetailProduct) {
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
        // Same scan over the ID shown, with 1 as default.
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
        // Returns the shown text of the last matching column, or an empty string.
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
     * Counts product rows for a form status. For status 1 it is the list size, 0 when empty; for
     * any other status rows in the delete state are not counted, so three rows with one deleted
     * give 2. Any failure, such as a null list, gives 0.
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
                    if (item.getmISAEntityState() == Constant.MISASTATE_DELETE) {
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

    /**
     * Creates the two sections if receiverFormLayout has not, and attaches the adapter with the
     * form status, module and edit lock.
     */
    private void initAdapter() {
        try {
            hashMapItemMiddle = new HashMap<>();
            if (list == null) {

                list = new ArrayList<>();
                list.add(new ProductDetail(getString(R.string.info_product_header), new ArrayList<>(), new ArrayList<>(), 1));
                list.add(new ProductDetail(getString(R.string.total_money_header), new ArrayList<>(), new ArrayList<>(), 2));
            }
            adapter = new HeaderProductDetailAdapter(this.getActivity(), list, paramProductInOpp.getStatus());
            adapter.setDisableEdit(disableEdit);
            adapter.setModule(paramProductInOpp.getModule());
            // An approval rule overrides the lock only when editing is not already disabled.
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
    private void updatePromotionRow(Boolean isShow) throws Throwable {
        // The adapter reads 1 or -1 as show or hide the promotion row.
        if (isShow) {
            list.get(1).setPromotionCount(1);
        } else {
            list.get(1).setPromotionCount(-1);
        }
        adapter.notifyItemChanged(1);
    }

    /**
     * Removes every applied promotion and emits whether that succeeded. Gift lists are emptied,
     * rows with product ID 0 removed, promotion discounts on ordinary rows reset and recalculated,
     * gift rows removed or marked deleted, and the order-wide discount loses its promotion values.
     * Every promotion chain starts with this step.
     */
    private void clearAllPromotion(SingleEmitter<Boolean> emitter) throws Throwable {
        try {
            for (ProductItem item : list.get(0).getDataItemProducts()) {
                if (!MISACommon.isNullOrEmpty(item.getLstProductGift())) {
                    item.getLstProductGift().clear();
                }
            }

            // Walking backwards lets rows be removed without skipping the next one.
            for (int i = list.get(0).getDataItemProducts().size() - 1; i >= 0; i--) {
                ProductItem productItem = list.get(0).getDataItemProducts().get(i);
                // Rows whose product ID is 0 are removed outright, whatever their state.
                if (productItem.getProductId() == 0) {
                    list.get(0).getDataItemProducts().remove(i);
                    continue;
                }
                // Ordinary rows stay; only those with a promotion discount are reset to no
                // discount and recalculated.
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
                        // The column template is cloned once if no calculation has done so yet.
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
                // Saved records keep gift rows marked deleted so the server removes them; unsaved
                // records drop them.
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                    if (EModule.valueOf(paramProductInOpp.getModule()).isRequiredProductInModule()) {
                        if (hasProductInModule(paramProductInOpp.getStatus(), list.get(0).getDataItemProducts()) >= 1) {
                            productItem.setmISAEntityState(Constant.MISASTATE_DELETE);
                        } else {
                            // In a module that requires products, having none emits false; a
                            // Single keeps only its first value, so the true at the end is then
                            // ignored.
                            emitter.onSuccess(false);
                        }
                    } else {
                        productItem.setmISAEntityState(Constant.MISASTATE_DELETE);
                    }
                } else {
                    list.get(0).getDataItemProducts().remove(i);
                }
            }

            // An order-wide discount that came from a promotion is reset to a direct 0 discount
            // and marked as edited, so the next totals pass keeps it at 0.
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
            // Errors are passed to the emitter.
            emitter.onError(ex);
            MISACommon.handleException(ex);
        }
    }

    /**
     * Emits true when the order-wide discount or any row carries a promotion ID; calculateMoney
     * uses it to show or hide the promotion row. Failures emit false.
     */
    private static void emitHasApplyPromotion(ProductItem discount, List<ProductItem> dataItemProducts, SingleEmitter emitter) throws Throwable {
        try {
            boolean result = false;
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
            emitter.onSuccess(false);
            MISACommon.handleException(ex);
        }
    }

    /**
     * Applies the stored product promotions, then the order promotions, then, if gift rows exist,
     * asks for their unit ratios. onSuccessGetRatio completes the emitter in that case; otherwise
     * it completes here with true.
     */
    private void processAcceptPromotion(SingleEmitter<Boolean> emitter) throws Throwable {
        try {
            processAcceptProductPromotion();
            processAcceptSaleOrderPromotion();
            if (list.get(0).getDataItemProducts().size() > 0) {
                ArrayList<Integer> listProductPromotionId = new ArrayList<>();
                for (ProductItem item : list.get(0).getDataItemProducts()) {
                    if (item.isPromotion() != null && item.isPromotion()) {
                        // Gift rows need their conversion ratio before totals are redrawn.
                        listProductPromotionId.add(item.getiD());
                    }
                }
                if (listProductPromotionId.size() > 0) {
                    productInOpportunityPresenter.getRatioByProduct(emitter, listProductPromotionId);
                } else {
                    emitter.onSuccess(true);
                }
            } else {
                emitter.onSuccess(true);
            }
        } catch (Exception ex) {
            // A failure completes the Single with false, so the chain stops at the next step.
            emitter.onSuccess(false);
            MISACommon.handleException(ex);
        }
    }

    /**
     * Flattens the rows so each product is followed by its gift lists: A with gifts [g1] and B
     * give A, g1, B. On error the partly built list is still emitted.
     */
    private static void sortProductList(List<ProductItem> dataItemProducts, SingleEmitter emitter) throws Throwable {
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

    /**
     * Edited product from the info screen. In view mode the base-price check runs first; otherwise
     * the row is replaced at once.
     */
    private void onProductEdited(ProductItem item) {
        isAllowEditOrder = true;
        if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
            checkProductByBaseUnit(null, item);
        } else {
            processAfterEditProduct(item);
        }
    }

    /**
     * Called by the promotion screen. The chosen lists are stored with non-accumulation promotions
     * first, so accumulation discounts are computed after the others have changed the amounts;
     * then the clear, apply and sort chain starts.
     */
    private void onPromotionsChosen(List<PromotionEntity> listPromotionProduct, List<PromotionEntity> listPromotionOrder,
                                                     double moneyCumulative, boolean isCumulativePromotion) {
        try {
            // Tells other screens whether any promotion is now applied.
            EventBus.getDefault().post(new OrderApplyPromotionEvent(!MISACommon.isNullOrEmpty(listPromotionProduct) || !MISACommon.isNullOrEmpty(listPromotionOrder)));
            this.isCumulativePromotion = isCumulativePromotion;
            this.moneyDisCountBuyMore = moneyCumulative;
            mListProductPromotion.clear();
            mListOrderPromotion.clear();
            // Collections.sort is stable, so promotions of equal priority keep the screen's order.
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

    /**
     * Opens the promotion screen when product promotions exist; otherwise asks for order
     * promotions on the current total. Nothing happens when clearing failed.
     */
    private void showPromotionList(ArrayList<PromotionListDataEntity> list, Boolean isSuccess) throws Throwable {
        if (isSuccess) {
            if (!MISACommon.isNullOrEmpty(list)) {
                final List<ProductItem> listChooseProduct = new ArrayList<>();
                for (ProductItem item : this.list.get(0).getDataItemProducts()) {
                    // Rows with ID 0 are left out of the products passed to the screen.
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
                                onPromotionsChosen(listPromotionProduct, listPromotionOrder, moneyCumulative, isCumulativePromotion));
                fragmentNavigation.addFragment(promotionFragment, TypeAnimFragment.TYPE_1, PromotionFragmentV2.class.getSimpleName(), true);
            } else {
                // The answer arrives in onSuccessGetListOrderPromotion.
                productInOpportunityPresenter.getOrderPromotionList(paramProductInOpp.getModule(), getTotalToCurrencyWithDiscount(), accountID != -1 ? accountID : 0);
            }
        }
    }

    /**
     * Picker result. In view mode the base-price check runs first; otherwise the products are
     * calculated at once.
     */
    private void onProductsChosen(Map listItem, String type) {
        isAllowEditOrder = true;
        if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
            checkProductByBaseUnit(listItem, null);
        } else {
            processAfterChooseProduct(listItem);
        }
    }

    /**
     * The dialog reports false for accept, which opens the picker.
     */
    private void onAddProductDialogResult(BaseDialogView dialog, boolean isRemove) {
        if (!isRemove) {
            openAddProduct();
        }
        dialog.dismiss();
    }

    /**
     * Redraws and saves only when applying succeeded.
     */
    private void onOrderPromotionAccepted(Boolean isAccept) throws Throwable {
        if (isAccept) {
            updateInfoProduct();
        }
    }

    /**
     * Runs the apply step off the main thread after clearing; a false from clearing means the
     * module would be left without products.
     */
    private void applyOrderPromotion(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            mCompositeDisposable.add(observableProcessAcceptPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isAccepted -> onOrderPromotionAccepted(isAccepted)));
        } else {
            ToastUtils.showToastTop(getString(R.string.erro_number_produce_mes));
        }
    }

    /**
     * Installs the sorted rows, then fetches ratios for gift rows or redraws at once;
     * onSuccessGetRatio without emitter also redraws.
     */
    private void onProductRowsSorted(List productItems) throws Throwable {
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
     * Sorting only follows a successful apply.
     */
    private void sortProductRows(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            mCompositeDisposable.add(observerSortList(list.get(0).getDataItemProducts())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(productItems -> onProductRowsSorted(productItems)));
        }
    }

    /**
     * Second stage of the full promotion chain: apply after a successful clear, or report that
     * products are required.
     */
    private void applyPromotionsAndSort(Boolean aBoolean) throws Throwable {
        if (aBoolean) {
            mCompositeDisposable.add(observableProcessAcceptPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isAccepted -> sortProductRows(isAccepted)));
        } else {
            ToastUtils.showToastTop(getString(R.string.erro_number_produce_mes));
        }
    }

    /**
     * False means the user chose to continue despite the base price, so the pending flow resumes;
     * true only closes the dialog.
     */
    private void onBasePriceDialogResult(BaseDialogView dialog, boolean isPositive) {
        if (!isPositive) {
            if (itemClone != null) {
                processAfterChooseProduct(itemClone);
            } else {
                processAfterEditProduct(productClone);
            }
        }
        dialog.dismiss();
    }

    /**
     * Arguments go into the bundle under the same key getBundle reads.
     */
    public static ModuleProductInOpportunityFragment newInstance(ParamProductInOpp paramProductInOpp) {
        Bundle args = new Bundle();
        args.putSerializable("datakey", paramProductInOpp);
        ModuleProductInOpportunityFragment fragment = new ModuleProductInOpportunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the multi-select product picker with the layout columns, customer, record detail and
     * debt data; chosen products come back through onProductsChosen.
     */
    private void openAddProduct() {
        try {

            // Marks the confirmation as done, so later taps open the picker directly.
            isShowDialogConfirmAddProduct = true;
            ParamSelectData paramSelectData = new ParamSelectData(20, paramProductInOpp.getModule(), EModule.Product.name(), new ArrayList<>(), paramProductInOpp.getModule(), false, 0, null);
            paramSelectData.setUpdateProductInDetail(true);
            paramSelectData.setMutileSelect(true);
            // Debt, debt limit and the current TotalSummary are passed as JSON so the picker can
            // compare them.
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
            // The callback is set after the fragment is added.
            selectDataFragment.setCallBackListItemInterface((map, s) -> onProductsChosen(map, s));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the discount screen with a clone of the discount line, so its changes apply only
     * through onAccept. The product total after row discounts is passed as the base for its
     * percent.
     */
    private void openSaleOrderDiscountFragment() {
        try {
            double totalToCurrencyWithDiscount = getTotalToCurrencyWithDiscount();
            SaleOrderDiscountFragment saleOrderDiscountFragment = SaleOrderDiscountFragment.newInstance((ProductItem) saleOrderDiscount.clone(), paramProductInOpp.getModule(), totalToCurrencyWithDiscount, saleOrderDiscountListener);
            fragmentNavigation.addFragment(saleOrderDiscountFragment, TypeAnimFragment.TYPE_1,
                    SelectDataFragment.class.getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Checks add or edit permission before opening the picker. A sale order without customer asks
     * for confirmation once.
     */
    private void openSelectDataFragment(View view) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue() ? Permission.EModulePermission.add : Permission.EModulePermission.edit, paramProductInOpp.getSharePermission()) && paramProductInOpp.isPermissionEdit()) {
                if (accountID == -1 && !isShowDialogConfirmAddProduct &&
                        paramProductInOpp.getModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    BaseDialogView dialogView = new BaseDialogView(getContext(),
                            getString(R.string.confirm_add_product_when_customer_empty),
                            getString(R.string.app_name), getString(R.string.accept),
                            getString(R.string.cancel));
                    dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogView.setCancelable(false);
                    dialogView.show();
                    dialogView.setiClickAskRemoveCommon(isPositive -> {
                        onAddProductDialogResult(dialogView, isPositive);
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
     * Request body for the product list: the subform fields, the aggregate fields, the table name
     * and IsSystem true. isEdit drops SaleOrderID from the fields.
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
     * Applies each chosen product promotion to the rows. Accumulation discounts with their own
     * line get createAccumulationProduct; buy-more promotions change or tag each listed row and
     * may move a money discount to the order-wide line; other promotions change the row named by
     * RowID or give it gifts.
     */
    private void processAcceptProductPromotion() {
        try {
            if (!mListProductPromotion.isEmpty()) {
                for (PromotionEntity item : mListProductPromotion) {
                    // Runs only while cumulative promotions are allowed.
                    if (item.isDiscountPromotion() && item.isAccumulation() && item.isAddCumulativeDiscountLine()) {
                        if (isCumulativePromotion) {
                            createAccumulationProduct(true, item);
                        }
                    } else if (item.isBuyMore()) {
                        if (!MISACommon.isNullOrEmpty(item.getProductList())) {
                            for (ProductItem productItem : item.getProductList()) {

                                // getiD() of each listed product is used as a 1-based position in
                                // section 0.
                                ProductItem productPromotion = list.get(0).getDataItemProducts().get(productItem.getiD() - 1);
                                if (item.isDiscountPromotion()) {
                                    double discountAmount = 0;
                                    if (item.isDiscountPercent()) {
                                        productPromotion.setDiscountPercent(item.getPercentDiscount());
                                        productPromotion.setPercentSelected(true);
                                        // 10% of a line amount of 2000 gives 200; with a maximum
                                        // of 150 the discount becomes 150 and the percent 7.5.
                                        discountAmount = item.getPercentDiscount() / 100 * productPromotion.getToCurrency();
                                        double percentDiscount = item.getPercentDiscount();
                                        if (item.getMaxAmount() > 0 && discountAmount > item.getMaxAmount()) {
                                            discountAmount = item.getMaxAmount();
                                            percentDiscount = KidCal.div(discountAmount, productPromotion.getToCurrency()).mul(100).get();
                                        }
                                        productPromotion.setDiscountPercent(percentDiscount);
                                        productPromotion.setPercentSelected(true);
                                        productPromotion.setDiscount(discountAmount);
                                        productPromotion.setDiscountOC(discountAmount);
                                    }
                                    // The promotion discount flag lets clearAllPromotion undo this
                                    // later.
                                    productPromotion.setPromotionDiscount(true);
                                    if (MISACommon.isNullOrEmpty(productPromotion.getPromotionID())) {
                                        productPromotion.setPromotionID(String.valueOf(item.getID()));
                                        productPromotion.setPromotionIDText(item.getPromotionCode());
                                    } else {
                                        Set<String> set1 = new HashSet<>(Arrays.asList(productPromotion.getPromotionID().split(",")));
                                        set1.add(String.valueOf(item.getID()));
                                        Set<String> set2 = new HashSet<>(Arrays.asList(productPromotion.getPromotionIDText().split(",")));
                                        set2.add(String.valueOf(item.getPromotionCode()));
                                        productPromotion.setPromotionID(TextUtils.join(",", set1));
                                        productPromotion.setPromotionIDText(TextUtils.join(",", set2));
                                    }
                                    // The template is cloned once if no calculation has cloned it
                                    // yet.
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
                                    // The row's new discount is copied into the columns and the
                                    // formulas rerun, so tax and totals follow.
                                    convertData(productPromotion, mColumnItemsTemp);
                                    calculatePriceWithPromotion(productPromotion);
                                } else {
                                    // Non-discount buy-more promotions only tag the row; gifts
                                    // come from addProductPromotion below.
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
                            // A buy-more money discount goes to the order-wide line rather than to
                            // the rows.
                            if (item.isDiscountMoney()) {
                                // Without a tax choice the line gets tax 0 with the none label,
                                // which also lets it be sent.
                                if (saleOrderDiscount.getTaxPercentID() == null) {
                                    saleOrderDiscount.setTaxPercentID(0);
                                    saleOrderDiscount.setTaxPercentIDText(getString(R.string.none));
                                }

                                saleOrderDiscount.setDiscountDirectly(true);
                                saleOrderDiscount.setPercentSelected(false);
                                // The cumulative amount from the promotion screen takes precedence
                                // when positive.
                                double saleOrderDiscountPrice = moneyDisCountBuyMore > 0 ? moneyDisCountBuyMore : item.getMoneyDiscount();
                                saleOrderDiscount.setDiscount(saleOrderDiscountPrice);
                                saleOrderDiscount.setDiscountOC(saleOrderDiscountPrice);
                                // An amount of 100 on a product total of 2000 gives 5 percent.
                                saleOrderDiscount.setDiscountPercent(KidCal.div(saleOrderDiscountPrice, getTotalToCurrencyWithDiscount()).mul(100).get());
                                double saleOrderDiscountTaxPercent = 0;
                                try {
                                    saleOrderDiscountTaxPercent = Double.parseDouble(saleOrderDiscount.getTaxPercentIDText().replaceAll("%", "").trim());
                                } catch (Exception ex) {
                                }
                                // Tax is on line amount minus discount at the line's tax percent,
                                // 0 when the text does not parse. Total is line amount minus
                                // discount plus tax.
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
                                // Marked as edited, so the next totals pass keeps these values.
                                isEditSaleOrderDiscount = true;
                                this.list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                            }
                        }

                    } else {
                        // Other promotions name one row by its 1-based RowID.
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
                                        // Accumulation percent applies to line amount plus
                                        // accumulated amount: 10% of (1000 + 500) is 150, shown as
                                        // 15 percent of the line.
                                        discountAmount = KidCal.mul(KidCal.div(item.getPercentDiscount(), 100).get(), KidCal.add(productItem.getToCurrency(), (item.getToCurrencyAccumulation())).get()).get();
                                        double percentDiscount = KidCal.div(discountAmount, productItem.getToCurrency()).mul(100).get();
                                        productItem.setDiscountDirectly(true);
                                        productItem.setDiscountPercent(percentDiscount);
                                        productItem.setDiscount(discountAmount);
                                        productItem.setDiscountOC(discountAmount);
                                    } else {
                                        // A plain percent, capped by the maximum the same way as
                                        // in the buy-more case.
                                        discountAmount = KidCal.div(item.getPercentDiscount(), 100).mul(productItem.getToCurrency()).get();
                                        double percentDiscount = item.getPercentDiscount();
                                        if (item.getMaxAmount() > 0 && discountAmount > item.getMaxAmount()) {
                                            discountAmount = item.getMaxAmount();
                                            percentDiscount = KidCal.div(discountAmount, productItem.getToCurrency()).mul(100).get();
                                        }
                                        productItem.setDiscountPercent(percentDiscount);
                                        productItem.setDiscount(discountAmount);
                                        productItem.setDiscountOC(discountAmount);
                                    }
                                } else {
                                    // A money discount adds to any discount already on the row,
                                    // and the percent follows from the total: 50 on 1000 gives 5.
                                    productItem.setDiscount(productItem.getDiscount() + item.getMoneyDiscount());
                                    productItem.setDiscountOC(productItem.getDiscount());
                                    productItem.setPercentSelected(false);
                                    productItem.setDiscountPercent(KidCal.div(productItem.getDiscount(), productItem.getToCurrency()).mul(100).get());
                                    // Accumulation money discounts count as direct amounts; others
                                    // do not.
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
                                    // Unlike the other merges, this one uses lists, which keep
                                    // order and also keep repeated IDs.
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
                            // Non-discount promotions put gifts into the row's gift list.
                            createPromotionProductGift(productItem, item,false);
                        }

                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Applies each chosen order promotion. Discounts are spread over the ordinary rows by quantity
     * or by amount, or else put on the order-wide discount line; gift promotions add their gifts
     * directly to the product list.
     */
    private void processAcceptSaleOrderPromotion() {
        try {
            if (!mListOrderPromotion.isEmpty()) {
                // Without a tax choice the discount line gets tax 0 with the none label.
                if (saleOrderDiscount.getTaxPercentID() == null) {
                    saleOrderDiscount.setTaxPercentID(0);
                    saleOrderDiscount.setTaxPercentIDText(getString(R.string.none));
                }
                for (PromotionEntity orderProductEntity : mListOrderPromotion) {
                    if (orderProductEntity.isDiscountPromotion()) {
                        List<ProductItem> listProduct = list.get(0).getDataItemProducts();

                        if (orderProductEntity.getDiscountTypeID() == EnumDiscountType.DistributedByQuantity.getType()) { // Phan bo tu so luong
                            double totalBase = 0;
                            for (ProductItem productItem : listProduct) {
                                // The condition keeps rows whose promotion flag is false or null,
                                // that is every row that is not a gift.
                                if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                        || productItem.isPromotion() == null) {
                                    // The base is the total quantity of those rows.
                                    totalBase += productItem.getAmount();
                                }
                            }
                            if (orderProductEntity.isDiscountMoney()) {
                                for (ProductItem productItem : listProduct) {
                                    if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                            || productItem.isPromotion() == null) {
                                        // A money discount is split by quantity share: 300 over
                                        // quantities 1 and 2 gives 100 and 200. A total quantity
                                        // of 0 gives non-finite shares.
                                        double diamondDiscount = orderProductEntity.getMoneyDiscount() * productItem.getAmount() / totalBase;
                                        updateProductDiscount(orderProductEntity, productItem, diamondDiscount);
                                    }
                                }
                            }

                            if (orderProductEntity.isDiscountPercent()) {
                                for (ProductItem productItem : listProduct) {
                                    if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                            || productItem.isPromotion() == null) {
                                        // A percent discount applies to each row's amount after
                                        // its own discount: 10% of (1000 - 100) gives 90.
                                        double diamondDiscount = orderProductEntity.getPercentDiscount() * ((productItem.getToCurrency() - productItem.getDiscount()) / 100.0);
                                        updateProductDiscount(orderProductEntity, productItem, diamondDiscount);
                                    }
                                }
                            }
                        } else if (orderProductEntity.getDiscountTypeID() == EnumDiscountType.DistributedByMoney.getType()) { // Phan bo rụng theo thanh tien
                            // The base is the sum of non-gift line amounts.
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
                                        // 300 over line amounts 1000 and 2000 gives 100 and 200.
                                        double diamondDiscount = orderProductEntity.getMoneyDiscount() * productItem.getToCurrency() / thanhTien;
                                        updateProductDiscount(orderProductEntity, productItem, diamondDiscount);
                                    }
                                }
                            }

                            if (orderProductEntity.isDiscountPercent()) {
                                for (ProductItem productItem : listProduct) {
                                    if ((productItem.isPromotion() != null && !(productItem.isPromotion() == null || productItem.isPromotion()))
                                            || productItem.isPromotion() == null) {
                                        double diamondDiscount = orderProductEntity.getPercentDiscount() * ((productItem.getToCurrency() - productItem.getDiscount()) / 100.0);
                                        updateProductDiscount(orderProductEntity, productItem, diamondDiscount);
                                    }
                                }
                            }
                        } else {
                            // Accumulation promotions with their own line are added only while
                            // cumulative promotions are allowed.
                            if (orderProductEntity.isAccumulation() && orderProductEntity.isAddCumulativeDiscountLine()) {
                                if (isCumulativePromotion) {
                                    createAccumulationProduct(false, orderProductEntity);
                                }
                            } else {
                                // Chiet khau truc tiep
                                double amountDisCount;
                                double percent;
                                if (orderProductEntity.isDiscountPercent()) {
                                    // With a cumulative amount the percent applies to the rest of
                                    // the total and the amount is added: 10% of (1000 - 100) plus
                                    // 100 gives 190, which is 19 percent of 1000.
                                    if (moneyDisCountBuyMore > 0) {
                                        amountDisCount = (getTotalToCurrencyWithDiscount() - moneyDisCountBuyMore) * (orderProductEntity.getPercentDiscount() / 100.0);
                                        amountDisCount = amountDisCount + moneyDisCountBuyMore;

                                        percent = amountDisCount / getTotalToCurrencyWithDiscount() * 100;
                                    } else {
                                        percent = orderProductEntity.getPercentDiscount();
                                        // Without it the percent applies to the whole product
                                        // total after row discounts.
                                        amountDisCount = getTotalToCurrencyWithDiscount() * (percent / 100.0);
                                    }

                                    // Accumulation recomputes the amount as the percent of the
                                    // accumulated amount plus the product total less the discount
                                    // line's amount, replacing the value above.
                                    if (orderProductEntity.isAccumulation()) { // cộng thẳng vào sản phẩm luôn
                                        double accumulationMoney = KidCal.mul(KidCal.div(orderProductEntity.getPercentDiscount(), 100.0).get(),
                                                KidCal.add(orderProductEntity.getToCurrencyAccumulation(), KidCal.subtract(getTotalToCurrencyWithDiscount(), saleOrderDiscount.getAmount()).get()).get()).get();
                                        amountDisCount = accumulationMoney;
                                        percent = KidCal.div(amountDisCount, getTotalToCurrencyWithDiscount()).mul(100.0).get();
                                        saleOrderDiscount.setDiscountDirectly(true);
                                    } else {
                                        saleOrderDiscount.setDiscountDirectly(false);
                                    }
                                    saleOrderDiscount.setPercentSelected(true);
                                    // A maximum caps the amount, and the percent is recomputed
                                    // against the product total.
                                    if (orderProductEntity.getMaxAmount() > 0 && amountDisCount > orderProductEntity.getMaxAmount()) {
                                        amountDisCount = orderProductEntity.getMaxAmount();
                                        percent = KidCal.div(amountDisCount, getTotalToCurrencyWithDiscount()).mul(100.0).get();
                                    }
                                } else {
                                    // A money discount adds the cumulative amount when there is
                                    // one.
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

                                // The discount line's tax follows from its tax text, 0 when that
                                // text does not parse.
                                double taxPercent = 0;

                                try {
                                    taxPercent = Double.parseDouble(saleOrderDiscount.getTaxPercentIDText().replaceAll("%", "").trim());
                                } catch (Exception e) {
                                }

                                double tax = (saleOrderDiscount.getToCurrency() - saleOrderDiscount.getDiscount()) * taxPercent / 100;
                                saleOrderDiscount.setTax(tax);
                                saleOrderDiscount.setTaxOC(tax);
                                // Total equals line amount minus discount plus tax.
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

                                // Keeps these values through the next totals pass.
                                isEditSaleOrderDiscount = true;

                                list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                            }
                        }
                    } else {
                        // Gift promotions on the order attach to the discount line and put their
                        // gifts straight into the product list.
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
        // Stores the chosen products as the calculation queue and starts it. With a customer the
        // price policy comes first and onSuccessGetPricePolicy starts the thread; without one each
        // product is marked as policy-checked and the thread starts after 500 ms.
        try {
            listKeySet = new ArrayList<>();
            listKeySet.addAll(mItem.keySet());
            listItemTemp = new HashMap<>();
            listItemTemp.putAll(mItem);
            // An existing visible dialog is reused.
            if (progress == null || !progress.isShowing()) {
                progress = ContextCommon.createProgressDialog(getActivity());
                progress.show();
            }
            if (accountID != -1) {
                callServiceGetPricePolicy();
            } else {
                ItemCommonObject itemCommonObject;
                for (int key : listKeySet) {
                    itemCommonObject = listItemTemp.get(key);
                    ProductItem productItem = new Gson().fromJson(itemCommonObject.getDataObject().toString(), ProductItem.class);
                    // Marked as checked, the product keeps its picker price through any later
                    // policy handling.
                    productItem.setPricePolicyChecked(true);
                    itemCommonObject.setDataObject(ContextCommon.convertStringtoJObject(MISACommon.convertObjectToJsonString(productItem)));
                }
                // convertToProduct runs off the main thread; results reach the UI through
                // runOnUiThread in updateDataAfterCalculate.
                calculateThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        convertToProduct();
                    }
                });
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
        // Replaces the row whose No matches the edited product, recalculates the totals and saves
        // or redraws. With two rows sharing a No the first is replaced; with no match nothing is
        // replaced.
        try {
            for (int i = 0; i < list.get(0).getDataItemProducts().size(); i++) {
                if (list.get(0).getDataItemProducts().get(i).getNo() == productItem.getNo()) {
                    list.get(0).getDataItemProducts().remove(i);
                    list.get(0).getDataItemProducts().add(i, productItem);
                    break;
                }
            }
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
        // Splits one product group box into row columns and aggregate columns. Each aggregate
        // column is linked to the row column whose display text equals its aggregate field text,
        // taking its sort order, field name and result type; calculateMoney then sums that field.
        try {
            //Check quyền form ở đây
            mTableName = item.getTableName();
            List<ColumnItem> children = item.getGroupBoxFields();
            for (ColumnItem column : children) {
                // Control type 7 gets the same permission check as every column below.
                if (column.isTypeConTrol(7)) {
                    column.isShowPermission(Permission.EnumFormView.getEnumFormView(formView));
                }
                column.isShowPermission(Permission.EnumFormView.getEnumFormView(formView));
                column.setLayoutProduct(true);
                // Control type 22 columns belong to the total section; without parameters, those
                // in the disabled-product list are hidden and show 0.
                if (column.isTypeConTrol(22)) {
                    if (paramProductInOpp == null && EFieldName.getFieldNameInProductDisable().contains(column.getFieldName())) {
                        column.setShow(false);
                        column.setValueShow("0");
                    }
                    list.get(1).getAggregateItems().add(column);
                } else {
                    // Row columns remember their table name for sending.
                    column.setTableName(mTableName);
                    columnDetailProduct.add(column);
                }
            }

            for (ColumnItem columnItem : columnDetailProduct) {
                for (ColumnItem item1 : list.get(1).getAggregateItems()) {
                    if (item1.getAggregateFieldsData().trim().equalsIgnoreCase(columnItem.getDisplayText().trim())) {
                        item1.setSortOrder(columnItem.getSortOrder());
                        item1.setMapFieldName(columnItem.getFieldName());
                        // A row column without result type gives decimal for Decimals and currency
                        // for Money controls.
                        if (MISACommon.isNullOrEmpty(columnItem.getResultType())) {
                            if (columnItem.getTypeControl() == TypeControl.Decimals)
                                item1.setResultType(EFieldName.EResultType.decimal.name());
                            else if (columnItem.getTypeControl() == TypeControl.Money)
                                item1.setResultType(EFieldName.EResultType.currency.name());
                        } else {
                            item1.setResultType(columnItem.getResultType());
                        }
                    }
                }
            }

            // Collections.sort is stable, so sorting by sort order and then by field type groups
            // columns by field type, ordered by sort order within each group.
            Collections.sort(list.get(1).getAggregateItems(), (item1, item2) -> compareBySortOrder(item1, item2));
            Collections.sort(list.get(1).getAggregateItems(), (item1, item2) -> compareByFieldType(item1, item2));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý dữ liệu mới
     */
    private void processData(String tableName, int formView, boolean isDialog) {
        // Nothing can be built until the layout has arrived; receiverFormLayout calls this again
        // when it does.
        if (configList == null) return;
        // Row columns are rebuilt from scratch, and the aggregate list is emptied before the boxes
        // fill it again.
        columnDetailProduct = new ArrayList<>();
        if (list != null) {
            list.get(1).getAggregateItems().clear();
            for (ConfigItem item : configList) {
                if (item.isLayoutProduct()) {
                    // Order states 2 and 3 take editability from the layout's edit permission for
                    // that state.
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
                    // Product style selection follows the last product box's flag.
                    showProductStyle = item.isShowSelectSerialType();
                    // For invoice requests only boxes marked for invoice request products are
                    // used.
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
        // Aggregate values computed before the reload are restored from hashMapItemMiddle.
        for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
            if (hashMapItemMiddle != null && hashMapItemMiddle.containsKey(columnItem.getFieldName()) && StringUtils.checkNullOrEmptyString(hashMapItemMiddle.get(columnItem.getFieldName()).getValueShow())) {
                columnItem.setIdShow(hashMapItemMiddle.get(columnItem.getFieldName()).getIdShow());
                columnItem.setValueShow(hashMapItemMiddle.get(columnItem.getFieldName()).getValueShow());
            }
        }
        // The approval rule applies last, unless editing is already disabled.
        if (canApproval != null && adapter != null && !disableEdit)
            adapter.setDisableEdit(!canApproval);

        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Opens the barcode screen with request code 1111 when the camera may be used. Without
     * permission it shows the app's permission dialog when needed, or asks the system.
     */
    private void processOpenBarCodeActivity() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA)) {
                    Intent barCodeActivity = new Intent(getActivity(), BarCodeActivity.class);
                    startActivityForResult(barCodeActivity, 1111);
                } else {
                    boolean isCamera = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA)) {
                        StringBuilder strPermission = new StringBuilder();
                        if (!isCamera) {
                            strPermission.append(getString(R.string.permission_camera)).append(", ");
                        }
                        // The trailing comma and space are cut from the permission list.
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

    /**
     * Chain for order promotions only: clear, apply, then redraw.
     */
    private void processingApplyOrderPromotion() {
        try {
            mCompositeDisposable.add(observableClearAllPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> applyOrderPromotion(aBoolean)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chain for product and order promotions: clear, apply, sort gifts under their products, then
     * ratios and redraw.
     */
    private void processingApplyPromotionOrderAndProduct() {
        try {
            mCompositeDisposable.add(observableClearAllPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> applyPromotionsAndSort(aBoolean)));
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
        // Removes promotion links between a gift row and its parent, or marks a parent's gifts
        // deleted. For a gift, the ID and code are taken out of the discount line when its row ID
        // is the gift's master, else out of the first row whose row ID matches. For an ordinary
        // row, matching gifts are marked deleted.
        try {
            if (!MISACommon.isNullOrEmpty(productItem.getPromotionID())) {
                if (productItem.isPromotion() != null && productItem.isPromotion()) {
                    if (saleOrderDiscount != null && !MISACommon.isNullOrEmpty(saleOrderDiscount.getPromotionRowID()) && productItem.getPromotionMasterRowID().equalsIgnoreCase(saleOrderDiscount.getPromotionRowID())) {
                        List<String> productIDs = new ArrayList<>(Arrays.asList(MISACommon.getStringData(saleOrderDiscount.getPromotionID()).split(",")));
                        List<String> productIDText = new ArrayList<>(Arrays.asList(MISACommon.getStringData(saleOrderDiscount.getPromotionIDText()).split(",")));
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
                    for (ProductItem productItem1 : list.get(0).getDataItemProducts()) {
                        if (productItem1.isPromotion() != null && productItem1.isPromotion()) {
                            if (MISACommon.getStringData(productItem.getPromotionRowID()).equalsIgnoreCase(productItem1.getPromotionMasterRowID())) {
                                if (productItem.getPromotionID().contains(String.valueOf(productItem1.getProductId()))) {
                                    productItem1.setmISAEntityState(Constant.MISASTATE_DELETE);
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

    /**
     * Applies the layout's default tax to a new row. A none entry is inserted at the head of the
     * TaxID pick list and the row takes the value and text of that head entry. Any failure sets 0
     * and the none label.
     */
    private void setTaxDefault(ProductItem productItem) {
        try {
            EModule module = EModule.valueOf(paramProductInOpp.getModule());
            FormLayoutObject cacheFormLayout = module.getFormLayoutCache();
            if (cacheFormLayout != null && cacheFormLayout.getData().getPickListProduct() != null) {
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                HashMap<String, List<PickListItem>> hashMapPickLidt = new Gson().fromJson(cacheFormLayout.getData().getPickListProduct().toString(), type);
                String fieldName = EFieldName.TaxID.name();
                if (hashMapPickLidt.containsKey(fieldName)) {
                    List<PickListItem> pickListItems = hashMapPickLidt.get(fieldName);
                    PickListItem pickListItem = new PickListItem(0, getString(R.string.none));
                    pickListItems.add(0, pickListItem);
                    productItem.setTaxPercentID(pickListItems.get(0).getValue());
                    productItem.setTaxPercentIDText(pickListItems.get(0).getText());
                    pickListItems.addAll(hashMapPickLidt.get(fieldName));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            productItem.setTaxPercentID(0);
            productItem.setTaxPercentIDText(getString(R.string.none));
        }
    }

    /**
     * Lists each distinct product code under the base price and asks the user. Type 2 uses the
     * confirm wording and accept button, type 3 shows a single button; the answer goes to
     * onBasePriceDialogResult.
     */
    private void showDialogConfirm(ProductCheckEntity productCheckEntity) {
        try {
            StringBuilder contentProduct = new StringBuilder();
            for (ProductItem item : productCheckEntity.getProducts()) {
                // Codes are deduplicated by searching the text built so far.
                if (!contentProduct.toString().contains(item.getProductCode())) {
                    contentProduct.append(item.getProductCode());
                    contentProduct.append("; ");
                }
            }
            BaseDialogView baseDialogView = new BaseDialogView(getContext(),
                    productCheckEntity.getType() == 2 ?
                            String.format(getString(R.string.price_is_lower_base_price_confirm), contentProduct.substring(0, contentProduct.length() - 2)) :
                            String.format(getString(R.string.price_is_lower_base_price), contentProduct.substring(0, contentProduct.length() - 2)),
                    getString(R.string.app_name),
                    productCheckEntity.getType() == 2 ? getString(R.string.accept) : getString(R.string.check_license_close),
                    getString(R.string.cancel));
            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            baseDialogView.setCancelable(false);
            baseDialogView.setOneButtonControl(productCheckEntity.getType() == 3);
            baseDialogView.show();
            baseDialogView.setiClickAskRemoveCommon(isAccept -> onBasePriceDialogResult(baseDialogView, isAccept));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Shown when the order promotion list comes back empty.
     */
    private void showDialogNotHavePromotion() {
        try {
            BaseDialogView baseDialogView = new BaseDialogView(getActivity(), String.format(getString(R.string.not_have_promotion),
                    EModule.valueOf(paramProductInOpp.getModule()).getNameDisplayModule()), getString(R.string.app_name), getString(R.string.check_license_close), true);
            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            baseDialogView.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Copies figures into a row from the layout template columns, marks an amount discount as
     * direct, and continues by form status: view mode starts the presenter's base-price check,
     * other statuses go to processAfterEditProduct.
     */
    private void updateDataAfterCalculate(ProductItem productItem) {
        try {
            productItem.setToCurrency(getValueFromColumnList(EFieldName.ToCurrency.name()));
            productItem.setCurrencyAfterDiscount(getValueFromColumnList(EFieldName.CurrencyAfterDiscount.name()));
            productItem.setPriceAfterDiscount(getValueFromColumnList(EFieldName.PriceAfterDiscount.name()));
            productItem.setToCurrencyAfterDiscount(getValueFromColumnList(EFieldName.ToCurrencyAfterDiscount.name()));
            productItem.setDiscount(getValueFromColumnList(EFieldName.Discount.name()));
            productItem.setDiscountPercent(getValueFromColumnList(EFieldName.DiscountPercent.name()));
            productItem.setTax(getValueFromColumnList(EFieldName.Tax.name()));
            productItem.setTotal(getValueFromColumnList(EFieldName.Total.name()));
            productItem.setAmount(getValueFromColumnList(EFieldName.Amount.name()));
            productItem.setPriceAfterTaxValue(getValueFromColumnList(EFieldName.PriceAfterTax.name()));
            productItem.setPrice(getValueFromColumnList(EFieldName.Price.name()));

            productItem.setDescription(getValueStringFromColumnList(EFieldName.Description.name()));
            productItem.setProductIdText(getValueStringFromColumnList(EFieldName.ProductCode.name()));
            productItem.setUnitID(getValueIntFromColumnList(EFieldName.UnitID.name()));
            productItem.setUnitIDText(getValueStringFromColumnList(EFieldName.UnitID.name()));
            productItem.setRatio(getValueFromColumnList(EFieldName.Ratio.name()));
            productItem.setOperatorID(getValueIntFromColumnList(EFieldName.OperatorID.name()));

            productItem.setUsageUnitAmount(getValueFromColumnList(EFieldName.UsageUnitAmount.name()));
            productItem.setUsageUnitPrice(getValueFromColumnList(EFieldName.UsageUnitPrice.name()));
            productItem.setBatchNumber(getValueStringFromColumnList(EFieldName.BatchNumber.name()));
            productItem.setExpireDate(getValueStringFromColumnList(EFieldName.ExpireDate.name()));
            productItem.setExistAmount(getValueFromColumnList(EFieldName.ExistAmount.name()));
            productItem.setHeight(getValueFromColumnList(EFieldName.Height.name()));
            productItem.setWidth(getValueFromColumnList(EFieldName.Width.name()));
            productItem.setLength(getValueFromColumnList(EFieldName.Length.name()));
            productItem.setRadius(getValueFromColumnList(EFieldName.Radius.name()));
            productItem.setMass(getValueFromColumnList(EFieldName.Mass.name()));

            productItem.setDiscountDirectly(!productItem.isPercentSelected());
            if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                productInOpportunityPresenter.checkProductByBasePrice();
            } else if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                checkProductByBaseUnit(null, productItem);
            } else {
                processAfterEditProduct(productItem);
            }
            hideProgressView();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Recalculates totals, redraws and, in view mode, saves.
     */
    private void updateInfoProduct() {
        calculateMoney(false);
        adapter.notifyDataSetChanged();
        if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
            updateProductInOpportunity();
        }
    }

    /**
     * Adds a distributed order promotion to one row: the amount joins any existing discount, the
     * discount becomes an amount, the promotion is recorded, and the formulas rerun so tax and
     * total follow.
     */
    private void updateProductDiscount(PromotionEntity promotionEntity, ProductItem productItem, double totalPromotion) {
        productItem.setDiscount(productItem.getDiscount() + totalPromotion);
        productItem.setDiscountOC(productItem.getDiscount());
        productItem.setPercentSelected(false);
        productItem.setPromotionDiscount(true);
        if (MISACommon.isNullOrEmpty(productItem.getPromotionID())) {
            productItem.setPromotionID(String.valueOf(promotionEntity.getID()));
            productItem.setPromotionIDText(promotionEntity.getPromotionCode());
        } else {
            Set<String> valuesID = new HashSet<>(Arrays.asList(productItem.getPromotionID().split(",")));
            valuesID.add(String.valueOf(promotionEntity.getID()));
            Set<String> valuesIDText = new HashSet<>(Arrays.asList(productItem.getPromotionIDText().split(",")));
            valuesIDText.add(String.valueOf(promotionEntity.getPromotionCode()));
            productItem.setPromotionID(TextUtils.join(",", valuesID));
            productItem.setPromotionIDText(TextUtils.join(",", valuesIDText));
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

    /**
     * Runs on the UI thread because the calculation thread calls it. In view mode with edit
     * permission it builds the update body and sends it 350 ms later; in add mode rows marked
     * deleted are dropped. Each path ends by redrawing.
     */
    private void updateProductInOpportunity() {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                            if (Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), Permission.EModulePermission.edit, paramProductInOpp.getSharePermission())
                                    && paramProductInOpp.isPermissionEdit()) {
                                if (progress == null || !progress.isShowing()) {
                                    progress = ContextCommon.createProgressDialog(getActivity());
                                    progress.show();
                                }
                                String name = StringUtils.getStringValue(mValueItem, EFieldName.QuoteCode.name());
                                // The body is built from this fragment's state through
                                // ProbabilityBusinuss with the record's QuoteCode.
                                JsonObject object = ProbabilityBusinuss.paramUpdateProductInOppturnity(paramProductInOpp.getModule(), 2, paramProductInOpp.getIdRecord(), name, ModuleProductInOpportunityFragment.this);
                                // The presenter call is delayed by 350 ms; the answer arrives in
                                // onSuccessUpdateCustomTable.
                                new Handler().postDelayed(() -> mAddRecordPresenter.updateCustomTable(object, paramProductInOpp.getModule()), 350);
                            }
                        } else if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) {
                            if (null != list.get(0).getDataItemProducts()) {
                                for (int i = 0; i < list.get(0).getDataItemProducts().size(); i++) {
                                    // Stepping the index back after a removal keeps the next row
                                    // from being skipped.
                                    if (list.get(0).getDataItemProducts().get(i).getmISAEntityState() == Constant.MISASTATE_DELETE) {
                                        list.get(0).getDataItemProducts().remove(i);
                                        i--;
                                    }
                                }
                            }
                        }
                        if (null != calculateThread) {
                            calculateThread = null;
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });


        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }


    }

    @Override
    public void askRemoveCommon(boolean isRemove) {
        // Answer of the delete dialog: true only closes it, false marks the row at productPosition
        // deleted, recalculates and saves or redraws. In view mode of a module requiring products
        // the last remaining row cannot be deleted. The parent is told the new list afterwards.
        try {
            if (isRemove) {
                baseDialogView.dismiss();
            } else {
                baseDialogView.dismiss();
                ProductItem tmpProductItem = list.get(0).getDataItemProducts().get(productPosition);
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {//chuc nang update
                    EModule module = EModule.valueOf(paramProductInOpp.getModule());
                    if (module.isRequiredProductInModule()) {
                        // More than one remaining row is required, so at least one stays.
                        if (ModuleProductInOpportunityFragment.this.hasProductInModule(paramProductInOpp.getStatus(), list.get(0).getDataItemProducts()) > 1) {
                            tmpProductItem.setmISAEntityState(Constant.MISASTATE_DELETE);
                            calculateMoney(false);
                            updateProductInOpportunity();
                        } else {
                            ToastUtils.showToastTop(getString(R.string.erro_number_produce_mes));
                        }
                    } else {
                        list.get(0).getDataItemProducts().get(productPosition).setmISAEntityState(Constant.MISASTATE_DELETE);
                        calculateMoney(false);
                        updateProductInOpportunity();
                    }
                } else {
                    list.get(0).getDataItemProducts().get(productPosition).setmISAEntityState(Constant.MISASTATE_DELETE);
                    calculateMoney(false);
                    updateProductInOpportunity();
                }
                listenerInParent.onCheckListProduct(list.get(0).getDataItemProducts());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Recomputes the total section. Each aggregate column sums its mapped field over rows not
     * marked deleted; then the order-wide discount line is folded in, the after-discount total
     * set, calculation errors reported, and the totals posted in PassMoneyEvent with isCleanData
     * passed along.
     */
    public void calculateMoney(boolean isCleanData) {
        try {
            Double baseAmount = 0d;
            Double discount = 0.0;
            Double toCurreny = 0.0;
            for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
                double total = 0d;
                for (ProductItem productItem : list.get(0).getDataItemProducts()) {
                    // Deleted rows stay in the list until saving but never count.
                    if (productItem.getmISAEntityState() != Constant.MISASTATE_DELETE) {
                        HashMap<String, Object> productItemHashMap = convertObjectToHashMap(productItem);
                        // A column changes only when the row has its mapped field; with no rows
                        // the column keeps its previous text.
                        if (productItemHashMap.containsKey(columnItem.getMapFieldName().toLowerCase())) {
                            try {
                                total += Double.parseDouble(productItemHashMap.get(columnItem.getMapFieldName().toLowerCase()).toString());
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                            int typeFormat = columnItem.getTypeControl();

                            try {
                                if (MISACommon.isNullOrEmpty(columnItem.getResultType())) {//khong co result type
                                } else {//co result type:
                                    // Decimal and currency results are formatted as Decimals.
                                    if (typeFormat == TypeControl.Aggregate || typeFormat == TypeControl.Formula) {//neu field do la so => set lai
                                        EFieldName.EResultType type;
                                        try {
                                            type = EFieldName.EResultType.valueOf(columnItem.getResultType());
                                        } catch (Exception e) {
                                            MISACommon.handleException(e);
                                            type = EFieldName.EResultType.string;
                                        }
                                        switch (type) {
                                            case decimal:
                                            case currency:
                                                typeFormat = TypeControl.Decimals;
                                                break;
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                            // Decimal digits come from the configuration for the type, else from
                            // the column.
                            int decimalDigits = MISACommon.getFormatNumberConfigByTypeControl(typeFormat) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(typeFormat) : columnItem.getDecimalLength();
                            columnItem.setValueShow(StringUtils.convertDoubleToString(decimalDigits, total));
                            if (columnItem.isFieldName(EFieldName.TotalSummary.name())) {
                                // TotalSummary, ToCurrencySummary and DiscountSummary are kept for
                                // the discount and after-discount figures below.
                                baseAmount = total;
                            }
                            if (columnItem.isFieldName(EFieldName.ToCurrencySummary.name())) {
                                toCurreny = total;
                            }
                            if (columnItem.isFieldName(EFieldName.DiscountSummary.name())) {
                                discount = total;
                            }
                        }
                    }
                }
                // Stored so a layout reload can restore it.
                hashMapItemMiddle.put(columnItem.getFieldName(), columnItem);
            }
            //tinh tien khuyen mai
            if (saleOrderDiscount != null) {
                // Total discount is the order discount plus the row discounts;
                // calculateTotalWithSaleOrderDiscount gets line amount minus row discounts as its
                // base.
                double totalDiscount = KidCal.add(saleOrderDiscount.getDiscount(), discount).get();
                calculateTotalWithSaleOrderDiscount(toCurreny - discount);

                try {
                    // TotalSummary now includes the discount line, so the base amount is read back
                    // from it.
                    if (hashMapItemMiddle.get(EFieldName.TotalSummary.name()) != null)
                        baseAmount = Double.parseDouble(hashMapItemMiddle.get(EFieldName.TotalSummary.name()).getValueShow());

                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                discount = totalDiscount;
            }

            //tinh sau khuyen mai
            for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
                // After-discount total equals amount minus all discounts: 1000 with row discounts
                // 100 and an order discount 50 gives 850.
                if (columnItem.isFieldName(EFieldName.ToCurrencyAfterDiscountSummary.name())) {
                    int typeFormat = columnItem.getTypeControl();
                    if (typeFormat == TypeControl.Aggregate) {//neu field do la so => set lai
                        EFieldName.EResultType type;
                        try {
                            type = EFieldName.EResultType.valueOf(columnItem.getResultType());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            type = EFieldName.EResultType.string;
                        }
                        switch (type) {
                            case decimal:
                                typeFormat = TypeControl.Decimals;
                                break;
                            case currency:
                                typeFormat = TypeControl.Money;
                                break;
                        }
                    }
                    int decimalDigits = MISACommon.getFormatNumberConfigByTypeControl(typeFormat) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(typeFormat) : columnItem.getDecimalLength();
                    columnItem.setValueShow(StringUtils.convertDoubleToString(decimalDigits, KidCal.subtract(toCurreny, discount).get()));
                    break;
                }
            }
            // Calculation errors are shown once with their count, and the list is cleared.
            if (!listProductCalculateError.isEmpty()) {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            int numberError = listProductCalculateError.size();
                            listProductCalculateError.clear();
                            Dialog dialog = new BaseDialogView(getActivity(), String.format(getString(R.string.error_calculate), String.valueOf(numberError)), getString(R.string.app_name),
                                    getString(R.string.check_license_close), true);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();

                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                });

            }
            // Kept for the debt comparison in the picker and the info screen.
            totalSaleAmount = baseAmount;
            // In edit mode totals are posted only after the user changed something; in other modes
            // always.
            if (paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue()) {
                if (isAllowEditOrder) {
                    EventBus.getDefault().post(new PassMoneyEvent(baseAmount, (ArrayList<ColumnItem>) list.get(1).getAggregateItems(), isCleanData));
                }
            } else {
                EventBus.getDefault().post(new PassMoneyEvent(baseAmount, (ArrayList<ColumnItem>) list.get(1).getAggregateItems(), isCleanData));
            }
            // Shows or hides the promotion row depending on whether any promotion is applied.
            mCompositeDisposable.add(observableHasApplyPromotion(list.get(0).getDataItemProducts(), list.get(1).getSaleOrderDiscount())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(hasApply -> updatePromotionRow(hasApply)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Folds the order-wide discount line into the summaries. Unless the one-shot edit flag is set,
     * its amount or percent is recomputed from the other against totalWhenNotDiscount, then its
     * tax and total. Its discount, tax and total are added to the discount, tax and total summary
     * cells.
     */
    public void calculateTotalWithSaleOrderDiscount(double totalWhenNotDiscount) {
        try {
            // The flag is consumed here, so only the first pass after an edit skips recomputing.
            if (isEditSaleOrderDiscount) {
                isEditSaleOrderDiscount = false;
            } else {
                double discountSOPercent, discountSoAmount;
                // A direct discount keeps its amount: 90 on 900 gives 10 percent. Otherwise the
                // percent is kept: 10 percent of 900 gives 90. A base of 0 with a direct discount
                // gives a non-finite percent.
                if (saleOrderDiscount.isDiscountDirectly()) {
                    discountSoAmount = saleOrderDiscount.getDiscount();
                    discountSOPercent = (discountSoAmount / totalWhenNotDiscount) * 100;
                } else {
                    discountSOPercent = saleOrderDiscount.getDiscountPercent();
                    discountSoAmount = totalWhenNotDiscount * (discountSOPercent / 100);
                }

                saleOrderDiscount.setDiscount(discountSoAmount);
                saleOrderDiscount.setDiscountOC(discountSoAmount);
                saleOrderDiscount.setDiscountPercent(discountSOPercent);
                double taxSOAmount = 0;
                double taxPercent = 0;
                try {
                    taxPercent = Double.parseDouble(saleOrderDiscount.getTaxPercentIDText().replaceAll("%", "").trim());
                } catch (Exception ex) {
                }
                // Tax is on the line amount less its discount at the tax text's percent, 0 when
                // unparseable.
                taxSOAmount = (saleOrderDiscount.getToCurrency() - saleOrderDiscount.getDiscount()) * taxPercent / 100;
                saleOrderDiscount.setTax(taxSOAmount);
                saleOrderDiscount.setTaxOC(taxSOAmount);
                double totalOrderAmount = saleOrderDiscount.getToCurrency() - discountSoAmount + taxSOAmount;
                saleOrderDiscount.setTotal(totalOrderAmount);
                saleOrderDiscount.setTotalOC(totalOrderAmount);
            }

            //Lấy data cho view
            ProductDetail productDetailTotal = list.get(1);
            List<ColumnItem> aggregateItemList = productDetailTotal.getAggregateItems();
            for (ColumnItem item : aggregateItemList) {
                int typeControl = item.getTypeControl();
                // Aggregate cells are formatted by their result type.
                if (typeControl == TypeControl.Aggregate) {
                    try {
                        EFieldName.EResultType eResultType;
                        try {
                            eResultType = EFieldName.EResultType.valueOf(item.getResultType());
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                            eResultType = EFieldName.EResultType.string;
                        }
                        switch (eResultType) {
                            case currency:
                                typeControl = TypeControl.Money;
                                break;
                            case decimal:
                                typeControl = TypeControl.Decimals;
                                break;
                            case string:
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                if (item.getFieldName().equalsIgnoreCase(EFieldName.DiscountSummary.name())
                        || item.getFieldName().equalsIgnoreCase(EFieldName.DiscountSummaryOC.name())) {
                    // Gán ô tổng chiết khấu
                    double totalDiscount = Double.parseDouble(item.getValueShow());
                    // The discount line's amount is added to what calculateMoney summed.
                    totalDiscount += saleOrderDiscount.getDiscount();

                    String text = StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(typeControl) != -1
                            ? MISACommon.getFormatNumberConfigByTypeControl(typeControl) : item.getDecimalLength(), totalDiscount);
                    item.setValueShow(text);
                }
                if (item.getFieldName().equalsIgnoreCase(EFieldName.TaxSummary.name()) || item.getFieldName().equalsIgnoreCase(EFieldName.TaxSummaryOC.name())) {
                    // Gán ô thuế
                    double totalTax = Double.parseDouble(item.getValueShow());
                    // Its tax is added to the tax summary.
                    totalTax += saleOrderDiscount.getTax();

                    String text = StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(typeControl) != -1
                            ? MISACommon.getFormatNumberConfigByTypeControl(typeControl) : item.getDecimalLength(), totalTax);
                    item.setValueShow(text);
                }
                if (item.getFieldName().equalsIgnoreCase(EFieldName.TotalSummary.name()) || item.getFieldName().equalsIgnoreCase(EFieldName.TotalSummaryOC.name())) {
                    // Gán tạm tính
                    double totalPrice = Double.parseDouble(item.getValueShow());
                    // Its total is added to the total summary, which calculateMoney then reads
                    // back.
                    totalPrice += saleOrderDiscount.getTotal();

                    String text = StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(typeControl) != -1
                            ? MISACommon.getFormatNumberConfigByTypeControl(typeControl) : item.getDecimalLength(), totalPrice);
                    item.setValueShow(text);
                }
                hashMapItemMiddle.put(item.getFieldName(), item);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * clear all promotion of each product when copy
     *
     * @param list
     */
    public void clearAllPromotionWhenCopy(List<ProductDetail> list, ProductItem productItem) {
        // Resets promotions on a copied record: gift rows are marked deleted, other rows lose
        // discount and promotion links and are recalculated, and the discount line in the given
        // list is cleared; the saleOrderDiscount field itself is left as it is.
        try {
            // clear promotion of each product
            for (int i = list.get(0).getDataItemProducts().size() - 1; i >= 0; i--) {
                ProductItem productItemDefault = list.get(0).getDataItemProducts().get(i);
                if (productItemDefault.isPromotion() != null && productItemDefault.isPromotion()) {
                    productItemDefault.setmISAEntityState(Constant.MISASTATE_DELETE);
                } else {
                    productItemDefault.setDiscountPercent(0);
                    productItemDefault.setDiscount(0);
                    productItemDefault.setDiscountOC(0);
                    productItemDefault.setPromotionDiscount(false);
                    productItemDefault.setPromotionID(null);
                    productItemDefault.setPromotionIDText(null);
                    productItemDefault.setPromotionRowID(null);
                    productItemDefault.setPromotionMasterRowID(null);
                    // The template is cloned once when no calculation has done so.
                    if(mColumnItemsTemp == null || mColumnItemsTemp.isEmpty())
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
                    convertData(productItemDefault, mColumnItemsTemp);
                    calculatePriceWithPromotion(productItemDefault);
                }
            }
            list.get(1).setSaleOrderDiscount(null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void disableFieldNameCurrency() {
        // Without currency, aggregate columns in the disabled-product list are hidden and show 0.
        if (list.get(1).getAggregateItems() != null) {
            for (ColumnItem item : list.get(1).getAggregateItems()) {
                if (!paramProductInOpp.isCurrency() &&
                        EFieldName.getFieldNameInProductDisable().contains(item.getFieldName())) {
                    item.setShow(false);
                    item.setValueShow("0");
                }

            }
        }
    }

    public ProductItem getSaleOrderDiscount() {
        // The discount line, null until loaded or built.
        return this.saleOrderDiscount;
    }

    @Override
    public void initData() {
        // Only a new record binds products handed over by the parent.
        if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue() && passProductData != null) {
            if (passProductData.getProductDetails() != null) {
                try {
                    for (ProductItem productItem : passProductData.getProductDetails().get(0).getDataItemProducts()) {
                        // Rows without a tax choice get 0.
                        if (productItem.getTaxPercentID() == null) {
                            productItem.setTaxPercentID(0);
                        }
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                // bind data for product tab
                ProductDetail productDetail = passProductData.getProductDetails().get(0);
                if (productDetail != null) {
                    // Section 0 takes the passed row list itself.
                    list.get(0).setDataItemProducts(productDetail.getDataItemProducts());
                }


                // bind data for SO discount tab
                ProductDetail detailTotal = passProductData.getProductDetails().get(1);
                if (detailTotal != null) {
                    // Section 1 of the passed data supplies the discount line.
                    saleOrderDiscount = detailTotal.getSaleOrderDiscount();
                }
                if (list.get(1) != null) {
                    list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                }


                // Totals are computed before the adapter refreshes, so the first draw shows the
                // bound data. Without lines the record keeps its amount, as a loaded record does.
                if (!list.get(0).getDataItemProducts().isEmpty()) {
                    calculateMoney(true);
                }
                adapter.notifyDataSetChanged();

            }

        }
    }

    @Override
    public void initView(View view) {
        try {
            // Hides the animation, builds the adapter and presenters, and loads products when the
            // status requires.
            lnAnimation.setVisibility(View.GONE);
            initAdapter();
            if (productInOpportunityPresenter == null) {
                // The presenter is created with the Opportunity module name.
                productInOpportunityPresenter = new ProductInOpportunityPresenter(getActivity(), this, mCompositeDisposable, EModule.Opportunity.getNameModule());
            }
            mAddRecordPresenter = new AddRecordPresenter(this,mCompositeDisposable,getActivity(), paramProductInOpp.getModule());
            lnDetailRelated.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            rvRelated.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvRelated.setHasFixedSize(true);
            // View and edit records load their products here; receiverFormLayout also calls it
            // once the detail is known.
            setCallApi();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAccountDebtEvent(AccountDebtEvent accountDebtEvent) {
        // Only sale orders track customer debt.
        if (EModule.valueOf(paramProductInOpp.getModule()) == EModule.SaleOrder)
            mAddRecordPresenter.callServiceGetDebtAndDebtLimitAccount(accountDebtEvent.getAccountID());
    }

    @Override
    public void onAttach(Context context) {
        // Arguments are read before EventBus registration, so event handlers find
        // paramProductInOpp set.
        super.onAttach(context);
        getBundle();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBeginCallService() {
        try {
            // Shows loading while a presenter request runs.
            showLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCallApiGetProductSaleOrderEvent(CallApiGetProductSaleOrderEvent callApiGetProductSaleOrderEvent) {
        try {
            // Rows not marked as chosen are removed before the products of the selected orders are
            // fetched; in view mode nothing is fetched.
            if (callApiGetProductSaleOrderEvent.getIdSaleOrderList().size() > 0) {
                // Bỏ các sp hợp đồng cũ trong màn thêm sp
                for (int i = list.get(0).getDataItemProducts().size() - 1; i >= 0; i--) {
                    if (!list.get(0).getDataItemProducts().get(i).isChoose()) {
                        list.get(0).getDataItemProducts().remove(i);
                    }
                }
                if (paramProductInOpp.getStatus() != Permission.EnumFormView.view.getValue()) {
                    // sau khi chọn hợp đồng, khai báo lấy list sản phẩm
                    for (Integer idSaleOrder : callApiGetProductSaleOrderEvent.getIdSaleOrderList()) {
                        // One request per selected order; each response arrives as a refresh and
                        // is appended.
                        productInOpportunityPresenter.getProductInTabRelated(callApiGetProductSaleOrderEvent.getModule(), idSaleOrder,
                                paramProduct(true, ETableName.sale_order_product.name()), true);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCallServiceDone() {
        try {
            hideLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClearAllPromotionApplied(ResetPromotionEvent resetPromotionEvent) {
        // Removes every promotion: the lists are emptied, then the full clear and apply chain runs
        // with nothing to apply.
        EventBus.getDefault().post(new OrderApplyPromotionEvent(false));
        mListProductPromotion.clear();
        mListOrderPromotion.clear();
        processingApplyPromotionOrderAndProduct();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view, int position) {
        // Handles the row, delete, discount, promotion, barcode and add buttons. Each edit path
        // first checks that the record's currency allows editing and that the user has add or edit
        // permission.
        try {
            String messageNotAllowEdit = getString(R.string.not_allow_edit_product_mes, EModule.valueOf(paramProductInOpp.getModule()).getNameDisplayModule());
            // The tapped view is disabled briefly to stop double taps.
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.rl_select: {
                    // The info screen gets a clone, so edits apply only through onProductEdited.
                    ProductItem productItemClone = (ProductItem) list.get(0).getDataItemProducts().get(position).clone();
                    if (productItemClone.getProductName() != null)
                        productItemClone.setProductDetailText(productItemClone.getProductName());
                    // A Double PriceAfterTax is moved into PriceAfterTaxValue and the field
                    // cleared before editing.
                    if (productItemClone.getPriceAfterTax() instanceof Double) {
                        productItemClone.setPriceAfterTaxValue((Double) productItemClone.getPriceAfterTax());
                        productItemClone.setPriceAfterTax(null);
                    }
                    // For sale orders the current debt data goes along for the limit check.
                    if (EModule.valueOf(paramProductInOpp.getModule()) == EModule.SaleOrder) {
                        paramProductInOpp.setAccountDebtJson(GsonHelper.getInstance().toJson(new AccountDebt(mAddRecordPresenter.getDebt(),
                                mAddRecordPresenter.getDebtLimit(), totalSaleAmount)));
                    }
                    ModuleInfoProductFragment moduleInfoProductFragment = ModuleInfoProductFragment.newInstance(mValueItem, columnDetailProduct, productItemClone, showProductStyle, paramProductInOpp);
                    // Outside states 2 and 3 only an approval rule locks the screen; in those
                    // states the layout permission lock applies, tightened by the approval rule.
                    if (orderStatus != 2 && orderStatus != 3) {
                        if (canApproval != null && !canApproval) {
                            moduleInfoProductFragment.setDisableEdit(true);
                        }
                    } else {
                        if (canApproval != null && !canApproval) {
                            disableEdit = true;
                        }
                        moduleInfoProductFragment.setDisableEdit(disableEdit);
                    }
                    moduleInfoProductFragment.setAccountID(accountID);
                    moduleInfoProductFragment.setChooseTax(!MISACommon.isNullOrEmpty(productItemClone.getTaxID()));
                    moduleInfoProductFragment.setIdRecord(paramProductInOpp.getIdRecord());
                    if (listenerInParent != null)
                        moduleInfoProductFragment.setListItemInParent(listenerInParent.getListColumnParent());
                    fragmentNavigation.addFragment(moduleInfoProductFragment, TypeAnimFragment.TYPE_1, ModuleInfoProductFragment.class.getSimpleName(), true);
                    moduleInfoProductFragment.setDoneEventInterface(this::onProductEdited);
                    break;
                }
                case R.id.iv_status: {
                    if (ContextCommon.checkRecordUseCurrency(getActivity(), mValueItem, paramProductInOpp.getModule(), messageNotAllowEdit)) {
                        if (!Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) ? Permission.EModulePermission.add : Permission.EModulePermission.edit, paramProductInOpp.getSharePermission()) || !paramProductInOpp.isPermissionEdit()) {
                            ToastUtils.showToastTop(getString(R.string.MP_Edit));
                        } else {
                            // Remembers the row for askRemoveCommon.
                            productPosition = position;
                            baseDialogView = new BaseDialogView(requireContext(),
                                    getString(R.string.are_you_sure_want_delete_product), getString(R.string.app_name));
                            baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            baseDialogView.setiClickAskRemoveCommon(ModuleProductInOpportunityFragment.this);
                            baseDialogView.show();
                        }
                    }
                    break;
                }
                case R.id.rlSaleOrderDiscount: {
                    try {
                        if (ContextCommon.checkRecordUseCurrency(getActivity(), mValueItem, paramProductInOpp.getModule(), messageNotAllowEdit)) {
                            if (!Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) ? Permission.EModulePermission.add : Permission.EModulePermission.edit, paramProductInOpp.getSharePermission()) || !paramProductInOpp.isPermissionEdit()) {
                                ToastUtils.showToastTop(getString(R.string.MP_Edit));
                            } else {
                                // Without a discount line one is built from the usage unit list
                                // first, and the screen opens when it arrives.
                                if (saleOrderDiscount != null) {
                                    openSaleOrderDiscountFragment();
                                } else {
                                    getSaleOrderDiscount(true);
                                }
                                // Counts as a user change, so edit-mode totals are posted.
                                this.isAllowEditOrder = true;
                            }
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                    break;
                }
                case R.id.lnPromotion: {
                    // Promotions cannot be applied when editing is disabled or approval forbids
                    // it.
                    if (!disableEdit) {
                        if (canApproval != null && !canApproval) {
                            String content = getString(R.string.can_not_approval, EModule.valueOf(mParamDetail.getTypeModule()).getNameDisplayModule());
                            ContextCommon.createDialog(getActivity(), content);
                            return;
                        }

                        if (ContextCommon.checkRecordUseCurrency(getActivity(), mValueItem, paramProductInOpp.getModule(), messageNotAllowEdit)) {
                            if (!Permission.EModulePermission.getPermissionByModule(getActivity(), paramProductInOpp.getModule(), (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) ? Permission.EModulePermission.add : Permission.EModulePermission.edit, paramProductInOpp.getSharePermission()) || !paramProductInOpp.isPermissionEdit()) {
                                ToastUtils.showToastTop(getString(R.string.MP_Edit));
                            } else {
                                // The promotion list request starts; a missing discount line is
                                // prepared alongside without opening its screen.
                                callServiceGetListPromotion();
                                if (saleOrderDiscount == null) {
                                    getSaleOrderDiscount(false);
                                }
                            }
                        }
                    } else ToastUtils.showToastTop(getString(R.string.MP_Edit));
                    break;
                }
                case R.id.ivBarCode:
                    // Barcode results arrive as BarCodeScanData events.
                    processOpenBarCodeActivity();
                    break;
                case R.id.rl_add_product: {
                    // Adding products also requires the currency check.
                    if (ContextCommon.checkRecordUseCurrency(getActivity(), mValueItem, paramProductInOpp.getModule(), messageNotAllowEdit)) {
                        openSelectDataFragment(view);
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops pending promotion chains from touching the view after it is gone.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Matches the registration in onAttach.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onErrorCallApi(String keyCallApi, Throwable error) {
        // Every error closes the progress dialog; only add-record errors are shown.
        if (progress != null) {
            progress.dismiss();
        }
        // keyCallApi must name an EKeyAPI constant, else valueOf throws.
        switch (EKeyAPI.valueOf(keyCallApi)) {
            case ADD_RECORD:
                ToastUtils.showToastTop(error.getMessage());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(UpdateProductSaleOrder event) {
        try {
            // The event's rows replace the list, then totals are recalculated and redrawn.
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
            // Stores the customer's debt figures for the picker and info screen.
            mAddRecordPresenter.setDebt(data.getDebt());
            mAddRecordPresenter.setDebtLimit(data.getDebtLimit());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessCalculateCustomFormula(int x, ColumnItem columnItem, double total, boolean isLoopCalculate) {
        // Server formula result for column x of productItemTemp, stored like a local result. With
        // isLoopCalculate the loop resumes at the next column or finishes the product; without it
        // the product is finished at once as failed and goes to the error list.
        try {
            positionCal = x;
            columnItem.setValueShow(BigDecimal.valueOf(total).toPlainString());
            ProductItem productItem = productItemTemp;
            // An amount discount keeps the row's entered amount.
            if (columnItem.isFieldName(EFieldName.Discount.name())) {
                if (!productItemTemp.isPercentSelected()) {
                    columnItem.setValueShow(BigDecimal.valueOf(productItem.getDiscount()).toPlainString());
                    total = productItemTemp.getDiscount();
                }
            }

            mapKey.put("${" + columnItem.getFieldName() + "}", String.valueOf(total));
            mapKey.put("${" + columnItem.getDisplayText() + "}", String.valueOf(total));
            // isLoopCalculate is false only when the RxErrorEvent handler reports a failure, with
            // total 0.
            if (isLoopCalculate) {
                if (positionCal >= mColumnItemsTemp.size() - 1) {
                    positionCal = -1;
                    if (listKeySet != null && !listKeySet.isEmpty()) {
                        listKeySet.remove(0);
                    }

                    updateDataAfterCalculate(true);
                    convertToProduct();
                } else {
                    // calculatePrice resumes at the next position because positionCal is not -1.
                    positionCal++;
                    calculatePrice(productItemTemp, true);
                }
            } else {
                positionCal = -1;
                if (listKeySet != null && !listKeySet.isEmpty()) {
                    listKeySet.remove(0);
                }
                // False sends the product to the error list instead of adding it.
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
            // Only types 2 and 3 with products listed need a dialog; type 1, an empty list, a null
            // result or an error continue directly.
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
        // Only logs the layout.
        Log.e("=vvv===", configItems.toString());
    }

    @Override
    public void onSuccessGetListOrderPromotion(List<PromotionListDataEntity> data, double subTotal) {
        try {
            // Only the first entry's promotion list is used.
            if (!MISACommon.isNullOrEmpty(data) && !MISACommon.isNullOrEmpty(data.get(0).getPromotionList())) {
                OrderPromotionFragment fragment = OrderPromotionFragment.newInstance(new OrderPromotionFragment.IOrderPromotionCallBack() {
                    @Override
                    public void onApplyPromotion(List<PromotionEntity> itemsCheck, boolean cumulative) {
                        try {
                            // Order-only apply: the choice is stored and the clear, apply, redraw
                            // chain runs.
                            isCumulativePromotion = cumulative;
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
                                    // Non-accumulation promotions sort before accumulation ones.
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

                // The order promotion screen is added under the promotion screen's tag.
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
            // The list is shown only after promotions are cleared, so the user picks from a clean
            // state.
            if (progress != null)
                progress.dismiss();

            mCompositeDisposable.add(observableClearAllPromotion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> showPromotionList(data, b)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetPricePolicy(ArrayList<ProductPricePolicyEntity> listData) {
        try {
            // For each queued product with a policy, policies for its usage unit are filtered and
            // the cheapest applied: among 120, 100 and 110 the 100 entry wins. Products already
            // policy-checked keep their price.
            if (listData != null) {

                for (Integer key : listKeySet
                ) {
                    ProductPricePolicyEntity priceEntityTemp = getProductPricePolicy(key, listData);
                    if (priceEntityTemp != null) {
                        ItemCommonObject itemCommonObject = listItemTemp.get(key);
                        ProductItem productItem = new Gson().fromJson(itemCommonObject.getDataObject().toString(), ProductItem.class);
                        List<PricePolicyEntity> pricePolicyEntities = new ArrayList<>();

                        for (PricePolicyEntity data : priceEntityTemp.getPriceBookProducts()) {
                            // Only policies for the product's usage unit apply.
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
                                if (!productItem.isPricePolicyChecked()) {
                                    productItem.setUnitPrice(pricePolicyEntityTemp.getPrice());
                                    //Loại chiết khấu bằng %
                                    if (pricePolicyEntityTemp.getDiscountTypeID() == 1) {
                                        // Discount type 1 stores a percent, others an amount.
                                        productItem.setDiscountPercent(pricePolicyEntityTemp.getDiscount());
                                        productItem.setPercentSelected(true);
                                    } else {
                                        productItem.setDiscount(pricePolicyEntityTemp.getDiscount());
                                        productItem.setPercentSelected(false);
                                    }
                                    productItem.setPricePolicyChecked(true);
                                }

                                // The updated product is written back, so convertToProduct reads
                                // it.
                                itemCommonObject.setDataObject(ContextCommon.convertStringtoJObject(MISACommon.convertObjectToJsonString(productItem)));
                            }
                        }
                    }

                }

            }
            // The calculation starts whether or not policies were found.
            calculateThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    convertToProduct();
                }
            });

            calculateThread.start();


        } catch (Exception e) {
            MISACommon.handleException(e);
            // Even after a failure the calculation thread starts with whatever data exists.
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
            // For each row the first ratio with the same product ID and conversion unit sets ratio
            // and operator, and the usage amount follows: amount 5 with rate 12 gives 60 for
            // operator 1, else 5 divided by 12.
            List<ProductItem> productItemList = list.get(0).getDataItemProducts();
            for (ProductItem productItem : productItemList
            ) {
                for (UsageUnitEntity data : listRatio
                ) {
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

            // With an emitter the promotion chain continues; without one the list is redrawn.
            if (emitter != null) {
                emitter.onSuccess(true);
            } else {
                updateInfoProduct();
            }
        } catch (Exception e) {
            if (emitter != null) {
                emitter.onSuccess(false);
            }
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetUsageUnit(List<UsageUnitEntity> list) {
        try {
            // The progress is closed only when the request came from the discount row.
            if (progress != null && needOpenSaleOrderDiscountFragment)
                progress.dismiss();
            if (list != null && !list.isEmpty()) {
                for (UsageUnitEntity usageUnitEntity : list) {
                    // The first unit not belonging to the first product row becomes the new
                    // discount line.
                    if (usageUnitEntity.getProductID().intValue() != tempID) {
                        // The new line is a discount-overall row in the add state.
                        saleOrderDiscount = new ProductItem();
                        saleOrderDiscount.setProductId(usageUnitEntity.getProductID());
                        saleOrderDiscount.setProductCode(usageUnitEntity.getProductCode());
                        saleOrderDiscount.setProductIdText(usageUnitEntity.getProductCode());
                        saleOrderDiscount.setDiscountOverall(true);
                        saleOrderDiscount.setAsyncID(usageUnitEntity.getAsyncID());
                        saleOrderDiscount.setmISAEntityState(Constant.MISASTATE_ADD);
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
            // Loads the record's rows. The discount-overall row is taken out into
            // saleOrderDiscount, the rest get a row number, the update state and a checked policy,
            // and are added; aggregates fill the total section and rows are sorted by sort order.
            if (progress != null)
                progress.showDoneStatus();

            // Once a result is accepted, other non-refresh results arriving within 3000 ms are
            // ignored entirely. Refresh data is always accepted.
            if (!isProcessing || isRefresh) {
                // A response without subform data changes nothing.
                if (data != null && !data.isEmpty() && data.get(0).getDataFieldSubForm() != null) {

                    isProcessing = true;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isProcessing = false;
                        }
                    }, 3000);

                    // A non-refresh response replaces the rows; a refresh appends them.
                    if (!isRefresh) {
                        list.get(0).getDataItemProducts().clear();
                    }
                    dataAggregateSubFormItems.clear();

                    for (DataItemProduct dataItemProduct : data
                    ) {
                        if (dataItemProduct.getDataFieldSubForm() != null) {
                            //Tìm phần object tính chiết khấu tổng cho drawer dưới
                            for (int i = dataItemProduct.getDataFieldSubForm().size() - 1; i >= 0; i--) {
                                ProductItem productItemTemp = dataItemProduct.getDataFieldSubForm().get(i);
                                // Searching from the end, the first discount-overall row becomes
                                // the order discount line in update state; without a tax choice it
                                // gets 0 and none.
                                if (productItemTemp.isDiscountOverall()) {
                                    saleOrderDiscount = productItemTemp;
                                    saleOrderDiscount.setmISAEntityState(Constant.MISASTATE_UPDATE);
                                    if (saleOrderDiscount.getTaxPercentID() == null) {
                                        saleOrderDiscount.setTaxPercentID(0);
                                        saleOrderDiscount.setTaxPercentIDText(getString(R.string.none));
                                    }
                                    dataItemProduct.getDataFieldSubForm().remove(i);
                                    list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                                    break;
                                }
                            }

                            for (ProductItem productItemTemp : dataItemProduct.getDataFieldSubForm()
                            ) {
                                // Row numbers from 0 to 999, used to match rows after editing.
                                productItemTemp.setNo(new Random().nextInt(1000));
                                productItemTemp.setmISAEntityState(Constant.MISASTATE_UPDATE);
                                productItemTemp.setPricePolicyChecked(true);
                                if (productItemTemp.getTaxPercentID() == null) {
                                    productItemTemp.setTaxPercentID(0);
                                }

                                // A Double PriceAfterTax is the after-tax price and is copied to
                                // PriceAfterTaxValue.
                                if (productItemTemp.getPriceAfterTax() != null && productItemTemp.getPriceAfterTax() instanceof Double) {
                                    productItemTemp.setPriceAfterTaxValue((Double) productItemTemp.getPriceAfterTax());
                                }
                                list.get(0).getDataItemProducts().add(productItemTemp);
                            }

                            // The list is cleared for each response, so index 0 is the first
                            // aggregate of this response.
                            dataAggregateSubFormItems.addAll(dataItemProduct.getDataAggregateSubForm());
                        }
                    }

                    // Convert sang model
                    if (dataAggregateSubFormItems.size() > 0) {
                        // The first aggregate is serialized and each column reads its own field
                        // name from it.
                        JsonObject jsonObject = (new JsonParser()).parse(new Gson().toJson(dataAggregateSubFormItems.get(0))).getAsJsonObject();
                        for (ColumnItem columnItem : list.get(1).getAggregateItems()
                        ) {
                            columnItem.setValueShow(StringUtils.getStringValue(jsonObject, columnItem.getFieldName()));
                        }

                        // Rows are ordered by the SortOrder from the server.
                        Collections.sort(list.get(0).getDataItemProducts(), new Comparator<ProductItem>() {
                            @Override
                            public int compare(ProductItem t1, ProductItem t2) {
                                return t1.getSortOrder() - t2.getSortOrder();
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }

                    // Totals are recalculated after loading, including the discount line.
                    calculateMoney(false);

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        // Save finished; listeners learn it through UpdateCustomTableSuccess.
        if (progress != null)
            progress.dismiss();
        EventBus.getDefault().post(new UpdateCustomTableSuccess());
    }

    public void receiverDataDetail(JsonObject data) {
        try {
            // Stores the detail and its Probability.
            mValueItem = data;
            stageProbability = StringUtils.getDoubleValue(data, EFieldName.Probability.name());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void receiverFormLayout(List<ConfigItem> configItems, String currencyCode, int currencyPrecision) {
        try {
            // Stores the layout, creates the sections if needed, rebuilds the columns and, when
            // the detail is already known, loads the products.
            if (configItems != null) {
                this.configList = configItems;
                if (list == null) {
                    list = new ArrayList<>();
                    list.add(new ProductDetail(MSApplication.ApplicationHolder.application.getResources().getString(R.string.info_product_header), new ArrayList<>(), new ArrayList<>(), 1));
                    list.add(new ProductDetail(MSApplication.ApplicationHolder.application.getResources().getString(R.string.total_money_header), new ArrayList<>(), new ArrayList<>(), 2));
                }

                // currencyCode and currencyPrecision fill processData's tableName and formView
                // parameters.
                processData(currencyCode, currencyPrecision, false);
                if (mValueItem != null)
                    setCallApi();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public List<ColumnRequest> sentDataFieldsRequest() {

        // Describes each row column for saving: required flag, rounding, ID, types, layout, field
        // name, length and decimals. Aggregate (FieldType 3) and Avatar columns are left out; the
        // entity state and ID columns are always added, and modules requiring products add the
        // promotion link fields.
        List<ColumnRequest> sentData = new ArrayList<>();
        try {
            for (ColumnItem value : columnDetailProduct) {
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
                    int typeControl = value.getTypeControl();
                    // formula fields take the number format of their result type
                    if (typeControl == TypeControl.Formula || typeControl == TypeControl.Aggregate) {
                        // Formula and aggregate columns take decimals from their result type:
                        // currency as Money, decimal as Decimals.
                        try {
                            if (!MISACommon.isNullOrEmpty(value.getResultType())) {
                                EFieldName.EResultType eResultType = EFieldName.EResultType.valueOf(value.getResultType());
                                switch (eResultType) {

                                    case currency:
                                        typeControl = TypeControl.Money;
                                        break;
                                    case decimal:
                                        typeControl = TypeControl.Decimals;
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);

                        }
                    }
                    // Configured decimals win; without configuration the column's own length is
                    // used.
                    columns.setDecimalLength(MISACommon.getFormatNumberConfigByTypeControl(typeControl) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(typeControl) : value.getDecimalLength());

                    columns.setDisplayText(value.getDisplayText());

                    if (!value.isFieldName(EFieldName.Avatar.name())) {
                        sentData.add(columns);
                    }

                }
            }

            ColumnRequest mISAEntityState = new ColumnRequest();
            mISAEntityState.setFieldName(EFieldName.MISAEntityState.name());
            mISAEntityState.setTypeControl(TypeControl.Number);
            mISAEntityState.setTableName(mTableName);

            ColumnRequest id = new ColumnRequest();
            id.setFieldName(EFieldName.ID.name());
            id.setTypeControl(TypeControl.Number);
            id.setTableName(mTableName);

            sentData.add(mISAEntityState);
            sentData.add(id);
            // Promotion fields are sent with empty values.
            if (EModule.valueOf(paramProductInOpp.getModule()).isRequiredProductInModule()) {
                ColumnRequest promotion = new ColumnRequest();
                promotion.setFieldName(EFieldName.IsPromotion.name());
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
        // Turns every product row, in list order and including rows marked deleted, into a save
        // request with sort order from 1, then appends the discount line when it has a tax choice
        // and either some discount or the record is viewed.
        List<ProductRequest> sentProduct = new ArrayList<>();
        try {
            //product in module
            int productItemInListSize = list.get(0).getDataItemProducts().size();
            for (int i = 0; i < productItemInListSize; i++) {
                ProductItem productItem = list.get(0).getDataItemProducts().get(i);
                ProductRequest request = new ProductRequest();
                request.setSortOrder(i + 1);
                request.setProductCode(productItem.getProductCode());
                request.setDescriptionProduct(productItem.getDescriptionProduct());
                request.setSaleDescription(productItem.getSaleDescription());
                request.setTableName(mTableName);
                request.setDiscountDirectly(productItem.isDiscountDirectly());
                request.setProductID(productItem.getProductId());
                // For invoice requests the product ID also goes into SaleOrderProductID.
                if (paramProductInOpp.getModule().equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                    request.setSaleOrderProductID(productItem.getProductId());
                }
                request.setiD(productItem.getiD());
                request.setUnitIDText(!MISACommon.isNullOrEmpty(productItem.getUnitIDText()) ? MISACommon.getStringData(productItem.getUnitIDText()) : productItem.getUsageUnitIDText());
                request.setUnitID(productItem.getUnitID() != null ? productItem.getUnitID() : productItem.getUsageUnitID());
                request.setAmount(productItem.getAmount());
                request.setPrice(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2, productItem.getPrice()));
                request.setToCurrency(productItem.getToCurrency());
                request.setToCurrencyOC(productItem.getToCurrency());
                request.setDiscount(productItem.getDiscount());
                request.setDiscountOC(productItem.getDiscount());
                // Tax percent 0 is sent as null.
                request.setTaxPercentID(productItem.getTaxPercentID() != null && productItem.getTaxPercentID() != 0 ? productItem.getTaxPercentID() : null);
                request.setTaxPercentIDText(productItem.getTaxPercentIDText());
                request.setTax(productItem.getTax());
                request.setTaxOC(productItem.getTax());
                request.setTotal(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2, productItem.getTotal()));
                request.setTotalOC(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2, productItem.getTotal()));
                request.setUsageUnitID(productItem.getUsageUnitID());
                request.setUsageUnitIDText(productItem.getUsageUnitIDText());
                request.setRatio(productItem.getRatio());
                request.setOperatorID(productItem.getOperatorID());
                // The operator text uses the same labels as the promotion request.
                request.setOperatorIDText(productItem.getOperatorID() != null ? (productItem.getOperatorID() == Constant.OPERATOR_MULTIPLY ? "Nh\u00e2n" : "Chia") : null);
                request.setUsageUnitAmount(productItem.getUsageUnitAmount());
                request.setUsageUnitPrice(productItem.getUsageUnitPrice() == null ? productItem.getPrice() : productItem.getUsageUnitPrice());
                //nếu đang add product thì gửi lên trạng thái add
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue())
                    request.setmISAEntityState(Permission.EnumFormView.add.getValue());
                else {
                    // Other statuses send the row's own state, so deleted rows are sent as
                    // deleted.
                    request.setmISAEntityState(productItem.getmISAEntityState());
                }
                request.setAsyncID(productItem.getAsyncID());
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
                // Promotion fields are normalized by getStringData before sending.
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
                // The discount line comes after all product rows.
                ProductRequest request = new ProductRequest();
                request.setSortOrder(sentProduct.size() + 1);
                request.setProductCode(saleOrderDiscount.getProductCode());
                request.setTableName(mTableName);
                request.setProductID(saleOrderDiscount.getProductId());
                request.setiD(saleOrderDiscount.getiD());
                request.setUnitIDText(!MISACommon.isNullOrEmpty(saleOrderDiscount.getUnitIDText()) ? MISACommon.getStringData(saleOrderDiscount.getUnitIDText()) : saleOrderDiscount.getUsageUnitIDText());
                request.setUnitID(saleOrderDiscount.getUnitID() != null ? saleOrderDiscount.getUnitID() : saleOrderDiscount.getUsageUnitID());
                request.setAmount(saleOrderDiscount.getAmount());
                request.setPrice(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2, saleOrderDiscount.getPrice()));
                request.setToCurrency(saleOrderDiscount.getToCurrency());
                request.setToCurrencyOC(saleOrderDiscount.getToCurrency());
                request.setDiscount(saleOrderDiscount.getDiscount());
                request.setDiscountOC(saleOrderDiscount.getDiscount());
                request.setTaxPercentID(saleOrderDiscount.getTaxPercentID() != null && saleOrderDiscount.getTaxPercentID() != 0 ? saleOrderDiscount.getTaxPercentID() : null);
                request.setTaxPercentIDText(saleOrderDiscount.getTaxPercentIDText());
                request.setTax(saleOrderDiscount.getTax());
                request.setTaxOC(saleOrderDiscount.getTax());
                request.setTotal(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2, saleOrderDiscount.getTotal()));
                request.setTotalOC(StringUtils.convertDoubleToDecimal(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2, saleOrderDiscount.getTotal()));
                request.setUsageUnitID(saleOrderDiscount.getUsageUnitID());
                request.setUsageUnitIDText(saleOrderDiscount.getUsageUnitIDText());
                request.setRatio(saleOrderDiscount.getRatio());
                request.setOperatorID(saleOrderDiscount.getOperatorID());
                request.setOperatorIDText(saleOrderDiscount.getOperatorID() != null ? (saleOrderDiscount.getOperatorID() == Constant.OPERATOR_MULTIPLY ? "Nh\u00e2n" : "Chia") : null);
                request.setUsageUnitAmount(saleOrderDiscount.getUsageUnitAmount());
                // Without a usage unit price the line amount stands in.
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
                // The discount line sends an empty serial type list.
                serialTypes.addProperty("Value", new Gson().toJson(new ArrayList()));
                request.setSerialType(serialTypes.toString());
                // The product code text fills description, product text and name.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_related;
    }

    public boolean isAllowEditOrder() {
        return isAllowEditOrder;
    }

    public List<ColumnRequest> sentSummaryFieldObject() {
        // Each aggregate column is sent with its shown value and decimals for its type; with a
        // discount line that has a tax choice, its discount, percent, tax, tax choice and total
        // are added as overall fields, the direct flag sent as false.
        List<ColumnRequest> columnRequestList = new ArrayList<>();
        try {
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
                int typeControl = columnItem.getTypeControl();
                if (typeControl == TypeControl.Formula || typeControl == TypeControl.Aggregate) {
                    try {
                        if (!MISACommon.isNullOrEmpty(columnItem.getResultType())) {
                            switch (EFieldName.EResultType.valueOf(columnItem.getResultType())) {
                                case decimal:
                                    typeControl = TypeControl.Decimals;
                                    break;
                                case currency:
                                    typeControl = TypeControl.Money;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
                // Configured decimals win; -1 means none and the column's own length is used.
                columnRequest.setDecimalLength(MISACommon.getFormatNumberConfigByTypeControl(typeControl) == -1 ? columnItem.getDecimalLength() : MISACommon.getFormatNumberConfigByTypeControl(typeControl));
                columnRequest.setDisplayText(columnItem.getDisplayText());
                columnRequest.setValue(columnItem.getValueShow());
                columnRequestList.add(columnRequest);
            }
            if (saleOrderDiscount != null && saleOrderDiscount.getTaxPercentID() != null) {
                ColumnRequest discount = new ColumnRequest();
                discount.setFieldName(EFieldName.DiscountOverall.name());
                discount.setTypeControl(TypeControl.Money);
                discount.setValue(saleOrderDiscount.getDiscount());
                columnRequestList.add(discount);

                ColumnRequest discountOC = new ColumnRequest();
                discountOC.setFieldName(EFieldName.DiscountOverallOC.name());
                discountOC.setTypeControl(TypeControl.Money);
                discountOC.setValue(saleOrderDiscount.getDiscount());
                columnRequestList.add(discountOC);

                ColumnRequest discountPercent = new ColumnRequest();
                discountPercent.setFieldName(EFieldName.DiscountPercentOverall.name());
                discountPercent.setTypeControl(TypeControl.Percent);
                discountPercent.setValue(saleOrderDiscount.getDiscountPercent());
                columnRequestList.add(discountPercent);

                ColumnRequest isDiscountDirectlyOverall = new ColumnRequest();
                isDiscountDirectlyOverall.setFieldName(EFieldName.IsDiscountDirectlyOverall.name());
                isDiscountDirectlyOverall.setTypeControl(TypeControl.CheckBox);
                isDiscountDirectlyOverall.setValue(false);
                columnRequestList.add(isDiscountDirectlyOverall);

                ColumnRequest tax = new ColumnRequest();
                tax.setFieldName(EFieldName.TaxOverall.name());
                tax.setTypeControl(TypeControl.Money);
                tax.setValue(saleOrderDiscount.getTax());
                columnRequestList.add(tax);

                ColumnRequest taxOverallOC = new ColumnRequest();
                taxOverallOC.setFieldName(EFieldName.TaxOverallOC.name());
                taxOverallOC.setTypeControl(TypeControl.Money);
                taxOverallOC.setValue(saleOrderDiscount.getTax());
                columnRequestList.add(taxOverallOC);

                ColumnRequest taxPercentID = new ColumnRequest();
                taxPercentID.setFieldName(EFieldName.TaxPercentOverallID.name());
                taxPercentID.setTypeControl(TypeControl.List);
                // Tax choice 0 is sent as null.
                taxPercentID.setValue((saleOrderDiscount.getTaxPercentID() != null && saleOrderDiscount.getTaxPercentID() != 0) ? saleOrderDiscount.getTaxPercentID() : null);
                columnRequestList.add(taxPercentID);

                ColumnRequest total = new ColumnRequest();
                total.setFieldName(EFieldName.TotalOverall.name());
                total.setTypeControl(TypeControl.Money);
                total.setValue(saleOrderDiscount.getTotal());
                columnRequestList.add(total);

                ColumnRequest ocTotal = new ColumnRequest();
                ocTotal.setFieldName(EFieldName.TotalOverallOC.name());
                ocTotal.setTypeControl(TypeControl.Money);
                ocTotal.setValue(saleOrderDiscount.getTotal());
                columnRequestList.add(ocTotal);

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return columnRequestList;
    }

    public JsonObject sentSummaryObject() {
        // Builds the summary JSON. Numeric cells go as numbers, and the OC variants of amount,
        // discount, tax and total take their base cell's value; text cells go as text. The
        // discount line's overall fields and promotion links are added when it has a tax choice.
        JsonObject jsonObject = new JsonObject();
        try {

            for (ColumnItem columnItem : list.get(1).getAggregateItems()) {
                if (ContextCommon.canParseDouble(columnItem.getValueShow())) {
                    jsonObject.addProperty(columnItem.getFieldName(), ContextCommon.parseDouble(columnItem.getValueShow()));

                    // The OC cell overwrites its own property with the base cell's value.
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
                    jsonObject.addProperty(columnItem.getFieldName(), columnItem.getValueShow());
                }
            }
            if (saleOrderDiscount != null && saleOrderDiscount.getTaxPercentID() != null) {

                jsonObject.addProperty(EFieldName.DiscountOverall.name(), saleOrderDiscount.getDiscount());
                jsonObject.addProperty(EFieldName.DiscountOverallOC.name(), saleOrderDiscount.getDiscount());
                jsonObject.addProperty(EFieldName.DiscountPercentOverall.name(), saleOrderDiscount.getDiscountPercent());
                // The direct-discount flag is always sent as false.
                jsonObject.addProperty(EFieldName.IsDiscountDirectlyOverall.name(), false);
                jsonObject.addProperty(EFieldName.TaxOverall.name(), saleOrderDiscount.getTax());
                jsonObject.addProperty(EFieldName.TaxOverallOC.name(), saleOrderDiscount.getTax());
                jsonObject.addProperty(EFieldName.TaxPercentOverallID.name(), (saleOrderDiscount.getTaxPercentID() != null && saleOrderDiscount.getTaxPercentID() != 0) ? saleOrderDiscount.getTaxPercentID() : null);
                jsonObject.addProperty(EFieldName.TotalOverall.name(), saleOrderDiscount.getTotal());
                jsonObject.addProperty(EFieldName.TotalOverallOC.name(), saleOrderDiscount.getTotal());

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
        // Only viewed or edited records have products to load.
        try {
            if (paramProductInOpp != null) {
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
        // Stores the order state and, when asked, rebuilds the columns for a sale order so
        // editability follows the new state.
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
        // Builds the discount line from the usage units of the first product. With isDirect a
        // progress dialog is shown and the discount screen opens when the units arrive.
        try {
            // With no rows there is nothing to base the line on.
            if (list.get(0).getDataItemProducts() == null || list.get(0).getDataItemProducts().isEmpty()) {
                return;
            }
            ArrayList<Integer> listProductId = new ArrayList<>();
            ProductItem productItem = list.get(0).getDataItemProducts().get(0);
            int productID = productItem.getiD();
            tempID = productID;
            listProductId.add(productID);
            if (progress != null && progress.isShowing() && isDirect) {
                progress.dismiss();
                progress = ContextCommon.createProgressDialog(getActivity());
                progress.show();
            }
            needOpenSaleOrderDiscountFragment = isDirect;
            productInOpportunityPresenter.getUsageUnitList(listProductId, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    private String getValueStringFromColumnList(ArrayList<ColumnItem> columnItems, String fieldName) {
        // Returns the shown text of the first matching column in the given list, or an empty
        // string.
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
            // A failed server formula finishes the current product as failed with value 0, using
            // the position and column the presenter kept.
            onSuccessCalculateCustomFormula(productInOpportunityPresenter.positionTemp, productInOpportunityPresenter.columnTemp, 0, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private double getValueFromColumnList(ArrayList<ColumnItem> columnItems, String fieldName) {
        // Reads the first matching column of the given list; text that does not parse leaves 0.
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
        // Forwarded to ItemClickDefaults with this fragment.
        ItemClickDefaults.changeText(this,tile);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(BarCodeScanData data) {
        try {
            // Scanned products enter the same queue as products chosen in the picker.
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
        // Copies the calculated columns into productItemTemp, derives the percent for an amount
        // discount, then on the UI thread adds the row or records it as failed. Totals and closing
        // the progress dialog wait until the queue is empty.
        try {
            // Both currency variants receive the same computed value.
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
                        // item. For example, a discount of 15 on a line amount of 200 gives 7.5,
                        // shown with at most 2 decimals.
                        double finalValue = ((productItemTemp.getDiscount() / productItemTemp.getToCurrency()) * 100);
                        item.setValueShow(ContextCommon.removeZerosInDecimal(finalValue, 2));
                        productItemTemp.setDiscountPercent(finalValue);
                        break;
                    }
                }
            }
            // Row and queue state are captured now, since productItemTemp and listKeySet change
            // once convertToProduct continues with the next product.
            final ProductItem calculatedItem = productItemTemp;
            final boolean isLastItem = listKeySet == null || listKeySet.isEmpty();
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isCalculateSuccess) {
                            // Sort order is the row count before adding, so rows keep their order
                            // of arrival.
                            calculatedItem.setSortOrder(list.get(0).getDataItemProducts().size());
                            list.get(0).getDataItemProducts().add(calculatedItem);
                        } else
                            listProductCalculateError.add(calculatedItem.getProductName());

                        // Totals are recalculated and the progress dialog closed only when
                        // listKeySet is null or empty. This work runs on the UI thread.
                        if (isLastItem) {
                            calculateMoney(false);
                            if (progress != null)
                                progress.dismiss();
                        }
                        // The parent sees the list after every product, not only after the last.
                        listenerInParent.onCheckListProduct(list.get(0).getDataItemProducts());
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                        if (progress != null)
                            progress.dismiss();
                    }
                }
            });


        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progress != null)
                progress.dismiss();
        }
    }

    private static int compareBySortOrder(ColumnItem columnItem1, ColumnItem columnItem2) {
        // Ascending sort order.
        return columnItem1.getSortOrder() - columnItem2.getSortOrder();
    }

    private static int compareByFieldType(ColumnItem columnItem1, ColumnItem columnItem2) {
        // Ascending field type.
        return columnItem1.getFieldType() - columnItem2.getFieldType();
    }

    /**
     * Xóa tất cả các promotion
     */
    private Single<Boolean> observableClearAllPromotion() {
        // Wraps clearAllPromotion as a Single; nothing runs until subscribed.
        return Single.create(emitter -> clearAllPromotion(emitter));
    }

    /**
     * Đồng ý apply promotion
     */
    private Single<Boolean> observableProcessAcceptPromotion() {
        // Wraps processAcceptPromotion; completion may come later from onSuccessGetRatio.
        return Single.create(emitter -> processAcceptPromotion(emitter));
    }

    /**
     * sắp xếp lại danh sách sản phẩm
     *
     * @param productItems
     */
    private Single<List<ProductItem>> observerSortList(List<ProductItem> productItems) {
        // Wraps sortProductList for the given rows.
        return Single.create(emitter -> sortProductList(productItems, emitter));
    }

    /**
     * rquest permission
     */
    private void requestMultiplePermissions() {
        // Asks the system for the camera permission with request code 3.
        ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.CAMERA"}, 3);
    }

    public void callApiProductOpportunity() {
        // Fetches the record's rows; the response is not a refresh, so it replaces the list.
        productInOpportunityPresenter.getProductInTabRelated(paramProductInOpp.getModule(), paramProductInOpp.getIdRecord(), paramProduct(false, mTableName), false);
    }

    public double getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public List<ColumnItem> getColumnDetailProduct() {
        return columnDetailProduct;
    }

    public int getCountProductSelected() {
        // Counts rows the same way as the delete check, by the current form status.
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
        // Section 0 rows directly; changes to the returned list change the screen.
        return list.get(0).getDataItemProducts();
    }

    public boolean isCallApi() {
        return isCallApi;
    }

    public boolean isShowProductStyle() {
        return showProductStyle;
    }

    public Single<Boolean> observableHasApplyPromotion(List<ProductItem> list, ProductItem item) {
        // Emits on subscribe whether any promotion is applied.
        return Single.create(emitter -> emitHasApplyPromotion(item, list, emitter));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReloadData(ReloadEvent event) {
        // Reloads the rows; the response replaces the current list.
        this.productInOpportunityPresenter.getProductInTabRelated(
                this.paramProductInOpp.getModule(),
                this.paramProductInOpp.getIdRecord(),
                paramProduct(false, mTableName),
                false);
    }

    @Override
    public void onBeginCallApi(String mTagCall) {

    }

    @Override
    public void onCheckBox(boolean mIsChecked, String mParentTag, String mTag) {
        // Forwarded to ItemClickDefaults with this fragment.
        ItemClickDefaults.onCheckBox(this, mIsChecked, mParentTag, mTag);
    }

    @Override
    public void onCheckSwitch(View view, boolean isCheck, int type) {
        ItemClickDefaults.onCheckSwitch(this, view, isCheck, type);
    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onAsynchorizonedSuccess() {
        // Forwarded to AddRecordViewBridge with this fragment.
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onSuccessValidDupplicateSerialType(List listSerialTypeEntity) {
        // Forwarded to ProductInOpportunityCallbacks with this fragment.
        ProductInOpportunityCallbacks.onSuccessValidDupplicateSerialType(this, listSerialTypeEntity);
    }

    @Override
    public void onProductQuantityInStock(String[] resultCallApi, boolean isValidParam) {

    }

    @Override
    public void onUpdateDataDueDate(Pair result) {
        AddRecordViewBridge.onUpdateDataDueDate(this, result);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String stateAccount) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, stateAccount);
    }

    @Override
    public void onSuccessCheckDisplayAfterTax(boolean isShowTaxToSaleAmount) {
        ProductInOpportunityCallbacks.onSuccessCheckDisplayAfterTax(this, isShowTaxToSaleAmount);
    }

    @Override
    public void onStartCallServiceCheckProductByBasePrice(boolean isCreatingAddRecord) {
        ProductInOpportunityCallbacks.onStartCallServiceCheckProductByBasePrice(this, isCreatingAddRecord);
    }

    @Override
    public void onSuccessCheckOpenProductStyle(boolean isOpenProductStyle) {
        ProductInOpportunityCallbacks.onSuccessCheckOpenProductStyle(this, isOpenProductStyle);
    }

    @Override
    public void onClickBatch(View view, int position) {
        ItemClickDefaults.onClickBatch(this, view, position);

    }

    @Override
    public void onLoadTextProductStyle(final StringBuilder innerHTMLTextProductStyle) {
        ProductInOpportunityCallbacks.onLoadTextProductStyle(this, innerHTMLTextProductStyle);
    }

    @Override
    public void onLongClick(View view, int pos) {
        ItemClickDefaults.onLongClick(this, view, pos);
    }

    @Override
    public void onProcessedListPromotion(final List processedListPromotion) {
        ProductInOpportunityCallbacks.onProcessedListPromotion(this, processedListPromotion);
    }

    @Override
    public void onLoadCurrentUsageUnitDefault(final UsageUnitEntity unit) {
        ProductInOpportunityCallbacks.onLoadCurrentUsageUnitDefault(this, unit);
    }

    @Override
    public void onLoadListRecentPrice(final List productDetailNewList) {
        ProductInOpportunityCallbacks.onLoadListRecentPrice(this, productDetailNewList);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(final EDebtLimit eDebtLimit, final String contactName) {

    }

    @Override
    public void onShowWarningSaveAction(final boolean result, final int actionType) {

    }

    @Override
    public void onSuccessFieldDependancy(List data) {
        AddRecordViewBridge.onSuccessFieldDependancy(this, data);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject data) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, data);
    }

    @Override
    public void onSuccessConvert(JsonObject response) {
        AddRecordViewBridge.onSuccessConvert(this, response);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List fieldNameMappingConvertObjects) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, fieldNameMappingConvertObjects);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject detailAccount, String action, int typeConvert, List data) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, detailAccount, action, typeConvert, data);
    }

    @Override
    public void onSuccessAddRecord(JsonObject data) {
        // After adding, the new record data is posted as an Opportunity callback event.
        EventBus.getDefault().post(new CallBackDataAddEvent(EModule.Opportunity.getNameModule(), data));
    }

    public void setAccountID(int accountID) {
        // Set by the parent; -1 keeps the no-customer behavior.
        this.accountID = accountID;
    }

    public void setAllowEditOrder(boolean isAllowEditOrder) {
        // Lets the parent mark the order as changed so edit-mode totals are posted.
        this.isAllowEditOrder = isAllowEditOrder;
    }

    public void setCanApproval(Boolean canApproval) {
        this.canApproval = canApproval;
    }

    public void setColumnDetailProduct(List<ColumnItem> columnDetailProduct) {
        // Replaces the row column template; later calculations clone from it.
        this.columnDetailProduct = columnDetailProduct;
    }

    public void setListProduct(List<ProductItem> listProducts) {
        // Replaces the rows of section 0; totals are not recalculated here.
        list.get(0).setDataItemProducts(listProducts);
    }

    public void setListenerInParent(Listener listenerInParent) {
        this.listenerInParent = listenerInParent;
    }

    public void setParamProductInOpp(ParamProductInOpp paramProductInOpp) {
        // Replaces the arguments read in onAttach.
        this.paramProductInOpp = paramProductInOpp;
    }

    public void setPassProductData(PassProductData passProductData) {
        // initData binds it only when the status is add.
        this.passProductData = passProductData;
    }

    public void setShowProductStyle(boolean showProductStyle) {
        this.showProductStyle = showProductStyle;
    }

    public void setTotalSaleAmount(double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public void setmParamDetail(ParamDetail mParamDetail) {
        // Read in onClick for the approval message.
        this.mParamDetail = mParamDetail;
    }

    public void setmValueItem(JsonObject mValueItem) {
        // Currency checks and formula branches read it.
        this.mValueItem = mValueItem;
    }

    @Override
    public void onSuccessOwnerList(List resultUser) {
        AddRecordViewBridge.onSuccessOwnerList(this, resultUser);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List data, String secondState) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, data, secondState);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String type, List data) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, type, data);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List data) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, data);
    }

    @Override
    public void onSuccessDetailDependancyReason(List data) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, data);
    }

    @Override
    public void onSuccessSearchSector(List data) {
        AddRecordViewBridge.onSuccessSearchSector(this, data);
    }

    @Override
    public void onSuccessAllCountry(List data) {
        AddRecordViewBridge.onSuccessAllCountry(this, data);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List data) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, data);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject response, ResponeFormLayoutContactAndAccount data) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, response, data);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity data, String tag) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, data, tag);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List data) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, data);
    }

    @Override
    public void onSuccessSearchProductCategory(List data) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, data);
    }

    @Override
    public void onSuccessProductStyleDetal(List data) {
        ProductInOpportunityCallbacks.onSuccessProductStyleDetal(this, data);
    }

    @Override
    public void onSuccessProductCategory(List data) {
        AddRecordViewBridge.onSuccessProductCategory(this, data);
    }

    @Override
    public void onSuccessFormLayoutList(List response) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, response);
    }

    @Override
    public void onSuccessFieldOfProduct(List data, ImageView ic_empty_list, List listColumnItem) {
        ProductInOpportunityCallbacks.onSuccessFieldOfProduct(this, data, ic_empty_list, listColumnItem);
    }

    @Override
    public void onSuccessFormProductStyle(List data) {
        ProductInOpportunityCallbacks.onSuccessFormProductStyle(this, data);
    }

    @Override
    public void onSuccessProductDetailById(List productDetailByIdList, ImageView imgProductIntroduction, List columnDetailProductStyle) {
        ProductInOpportunityCallbacks.onSuccessProductDetailById(this, productDetailByIdList, imgProductIntroduction, columnDetailProductStyle);
    }
}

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

/**
 * Shows the products of a record, adds promotion products and recalculates
 * the formula columns of each product.
 */
public class ModuleProductInOpportunityFragment extends BaseFragment implements IAddRecord.View, IModuleProductInOpportunityContact.View, ItemClickInterface, BaseDialogView.IClickAskRemoveCommon {

    @BindView(R.id.ln_detail_related)
    RelativeLayout lnDetailRelated;
    @BindView(R.id.ln_animation)
    LinearLayout lnAnimation;

    private CustomProgress progress;
    AddRecordPresenter mAddRecordPresenter;

    @BindView(R.id.rv_related)
    RecycleViewCustom rvRelated;

    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private HeaderProductDetailAdapter adapter;

    private List<ColumnItem> columnDetailProduct = new ArrayList<>();
    private boolean isCallApi = true;

    private JsonObject mValueItem;
    private String mTableName;
    private int orderStatus = -1;
    private int accountID = -1;


    public ParamProductInOpp paramProductInOpp;

    private int tempID;


    private BaseDialogView baseDialogView;
    private Thread calculateThread;
    private boolean disableEdit;
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    private Map<Integer, ItemCommonObject> itemClone;
    private Map<Integer, ItemCommonObject> listItemTemp;
    private ArrayList<Integer> listKeySet;


    private boolean isAllowEditOrder;
    private boolean needOpenSaleOrderDiscountFragment;
    private double stageProbability;
    private boolean showProductStyle;
    private Boolean canApproval;
    private boolean isCumulativePromotion = true;
    private boolean isShowDialogConfirmAddProduct;
    private Listener listenerInParent;
    private double totalSaleAmount = 0;
    private List<PromotionEntity> mListProductPromotion = new ArrayList<>();
    private List<PromotionEntity> mListOrderPromotion = new ArrayList<>();
    public ParamDetail mParamDetail = new ParamDetail();
    PassProductData passProductData;
    int productPosition;
    List<ProductDetail> list;
    List<DataAggregateSubFormItem> dataAggregateSubFormItems = new ArrayList<>();
    private ProductItem productItemTemp;

    public static final String DATA_KEY = "datakey";
    private double moneyDisCountBuyMore = 0;
    private boolean isEditSaleOrderDiscount = true;
    private ProductItem saleOrderDiscount;
    /**
     * Receives the discount chosen on the sale order discount screen. The discount lives on the
     * second entry of list, so list must hold at least two entries.
     */
    private SaleOrderDiscountFragment.Listener saleOrderDiscountListener = new SaleOrderDiscountFragment.Listener() {
        @Override
        public void onAccept(ProductItem productItem) {
            try {
                saleOrderDiscount = productItem;
                isEditSaleOrderDiscount = true;
                list.get(1).setSaleOrderDiscount(saleOrderDiscount);
                calculateMoney(false);
                adapter.notifyItemChanged(1);
                // Only in view mode is the change saved at once; in other modes it stays local
                // until the record is saved.
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                    updateProductInOpportunity();
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };


    private ArrayList<ColumnItem> mColumnItemsTemp = new ArrayList<>();
    private boolean isChooseTax = false;

    /**
     * Maps each "${name}" placeholder to its current value. Every column is keyed by both field
     * name and display text, so a formula may use either.
     */
    private HashMap<String, String> mapKey = new HashMap<>();
    /**
     * Index of the next column to evaluate; -1 means no calculation pass is in progress.
     */
    private int positionCal = -1;
    private ArrayList<String> listProductCalculateError = new ArrayList<>();


    /**
     * Empty values become "0" so a formula never gets an empty operand. "%" is stripped, and "KCT"
     * and the none text become "0", so "10%" binds as "10".
     */
    private void addDataTypeNumber(HashMap<String, String> mapKey, ColumnItem columnItem) {
        if (MISACommon.isNullOrEmpty(columnItem.getValueShow())) {
            mapKey.put("${" + columnItem.getFieldName() + "}", "0");
            mapKey.put("${" + columnItem.getDisplayText() + "}", "0");
        } else {
            mapKey.put("${" + columnItem.getFieldName() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            mapKey.put("${" + columnItem.getDisplayText() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }

    /**
     * Same as the number case, except that an empty value binds as "" instead of "0".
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
     * Needs productItemTemp to be set. The first rate whose enum equals the product's TaxID wins.
     * A TaxID that does not parse becomes -1 and matches only a rate with that enum.
     */
    private void addDataTypeTax(HashMap<String, String> mapKey, ColumnItem columnItem) {

        List<TaxRateConfig> taxRateConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
        if (!MISACommon.isNullOrEmpty(taxRateConfig)) {
            for (TaxRateConfig taxRateConfig1 : taxRateConfig) {
                if (ContextCommon.parseInt(productItemTemp.getTaxID(), -1).intValue() == taxRateConfig1.getTaxRateEnum()) {
                    columnItem.setValue(String.valueOf(taxRateConfig1.getTaxRateValue()));
                    break;
                }
            }
        }
        // Reads getValue, not getValueShow, because the looked-up rate is written to value.
        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
            mapKey.put("${" + columnItem.getFieldName() + "}", "0");
            mapKey.put("${" + columnItem.getDisplayText() + "}", "0");
        } else {
            mapKey.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
            mapKey.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
        }
    }

    /**
     * Each offered product becomes a new line at zero price, tax and discount. It keeps the
     * offered amount and unit, has all dimensions at 1 and is tagged with the promotion's ID and
     * code. If one item fails, the lines already appended stay in the list.
     */
    private void addProductPromotion(ProductItem productItem, PromotionEntity promotionEntity) {
        try {
            List<ProductItem> listProduct;
            listProduct = GsonHelper.convertJsonToListObject(promotionEntity.getOfferProductIDText(), ProductItem.class);
            if (!MISACommon.isNullOrEmpty(listProduct)) {
                for (ProductItem item : listProduct) {
                    ProductItem baseModel = new ProductItem();
                    baseModel.setiD(item.getProductId());
                    baseModel.setProductId(item.getProductId());
                    baseModel.setFormLayoutID(productItem.getFormLayoutID());
                    baseModel.setProductCode(item.getProductIdText());
                    baseModel.setProductDetailText(item.getProductName());
                    baseModel.setDescription(item.getProductName());
                    baseModel.setmISAEntityState(1);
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
                    // Random number below 1000, so two lines can get the same value.
                    baseModel.setNo(new Random().nextInt(1000));
                    baseModel.setTaxPercentID(0);
                    baseModel.setTaxPercentIDText(getString(R.string.none));
                    baseModel.setHeight(1D);
                    baseModel.setWidth(1D);
                    baseModel.setMass(1D);
                    baseModel.setRadius(1D);
                    baseModel.setLength(1D);
                    baseModel.setPriceAfterTaxValue(0D);
                    baseModel.setAmount(item.getAmount());
                    baseModel.setPromotion(Boolean.TRUE);
                    baseModel.setPromotionID(String.valueOf(promotionEntity.getID()));
                    baseModel.setPromotionIDText(promotionEntity.getPromotionCode());
                    // Promotion lines are appended to the first entry's products.
                    list.get(0).getDataItemProducts().add(baseModel);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Evaluates formula columns in list order, and each result goes back into mapKey. A column can
     * therefore only use results from columns before it.
     */
    private void calculatePrice(ProductItem productItem, boolean isChooseSaleOrderDiscount) {
        try {
            // A fresh pass rebuilds mapKey. A resumed pass keeps the values computed before the
            // server call.
            if (positionCal == -1) {
                mapKey = convertColumnItemToHashMap(mColumnItemsTemp);
                positionCal = 0;
            }
            // Resumes from positionCal when a previous pass stopped for a server-side formula
            for (int i = positionCal; i < mColumnItemsTemp.size(); i++) {
                ColumnItem columnItem = mColumnItemsTemp.get(i);

                // Set before evaluation so that a server call resumes at this same column.
                positionCal = i;
                if (columnItem.getTypeControl() == 19) {
                    if (!MISACommon.isNullOrEmpty(columnItem.getFormulaContent())) {
                        // An amount-type discount is not computed. Its formula runs only when the
                        // discount is entered as a percent.
                        if (!columnItem.isFieldName(EFieldName.Discount.name()) || (columnItem.isFieldName(EFieldName.Discount.name()) && productItem.isPercentSelected())) {
                            String valueAfterBinding = columnItem.getFormulaContent();

                            // Expects the form If(${IsUseCurrency},A,B) and keeps A or B. Example:
                            // "If(${IsUseCurrency},x,y)" splits into 3 parts. With currency on it
                            // keeps "y" after dropping the trailing ")". Any other comma count
                            // leaves the formula unchanged.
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
                            // Matches the shortest "${...}" that holds no nested "${".
                            Matcher m = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})").matcher(valueAfterBinding);
                            while (m.find()) {
                                listKey.add(m.group());
                            }

                            if (!listKey.isEmpty()) {
                                for (String s : listKey) {
                                    String value;
                                    // Commas become dots and toPlainString avoids exponent
                                    // notation. ".0" forces a decimal literal, so "1,5" gives
                                    // "1.5" and "3" gives "3.0".
                                    if (mapKey.get(s) != null && ContextCommon.canParseDouble(mapKey.get(s).replaceAll(",", "."))) {
                                        value = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(s).replaceAll(",", "."))).toPlainString();
                                        if (!value.contains("."))
                                            value += ".0";
                                    } else {
                                        value = mapKey.get(s);

                                        // A tax placeholder whose value is not numeric, such as a
                                        // label, binds as 0.
                                        if (s.contains(EFieldName.TaxPercentID.name()))
                                            value = "0.0";
                                    }
                                    if (MISACommon.isNullOrEmpty(value))
                                        value = "0";
                                    valueAfterBinding = valueAfterBinding.replace(s, value);
                                }

                            }

                            // Tries the local Calculator first, then MXParser. Only if both cannot
                            // handle the formula is the server asked.
                            if (Calculator.checkCanCalculate(getActivity(), valueAfterBinding, columnItem.getDisplayText(), columnItem.getFormulaContent())) {

                                double value = Calculator.calculate(valueAfterBinding);
                                columnItem.setValueShow(BigDecimal.valueOf(value).toPlainString());
                                // For amount discounts the entered discount replaces the computed
                                // value, both on screen and in mapKey.
                                if (columnItem.isFieldName(EFieldName.Discount.name()) && !productItem.isPercentSelected()) {
                                    columnItem.setValueShow(BigDecimal.valueOf(productItem.getDiscount()).toPlainString());
                                    value = productItem.getDiscount();
                                }
                                mapKey.put("${" + columnItem.getFieldName() + "}", String.valueOf(value));
                                mapKey.put("${" + columnItem.getDisplayText() + "}", String.valueOf(value));

                            } else {
                                if (!MXParserCommon.canUseMXParser(valueAfterBinding)) {
                                    callServiceCalculateCustomFormula(positionCal, columnItem, listKey);
                                    // Stops the pass here. The server callback is expected to
                                    // continue from positionCal.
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

                // Reached only at the last column. With no columns the loop never runs, so this
                // step is never reached.
                if (positionCal >= mColumnItemsTemp.size() - 1) {
                    positionCal = -1;
                    if (listKeySet != null && !listKeySet.isEmpty()) {
                        // Drops the key of the product just finished, so the next product is at
                        // index 0.
                        listKeySet.remove(0);
                    }

                    updateDataAfterCalculate(isChooseSaleOrderDiscount);
                    convertToProduct();
                }

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // A failed pass dismisses the progress dialog. positionCal keeps its value.
            if (progress != null) {
                progress.dismiss();
            }
        }
    }

    private ProductItem productClone;

    private boolean isProcessing = false;
    List<ConfigItem> configList;

    /**
     * Implemented by the parent screen. It supplies the column layout and receives the current
     * product lines.
     */
    public interface Listener {

        ArrayList<ColumnItem> getListColumnParent();

        void onCheckListProduct(List<ProductItem> productItems);
    }
}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.annotation.SuppressLint;
import android.text.method.KeyListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.Calculator;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.mxparser.MXParserCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.CalculateCustomFormulaParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductBatchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.ProductBatchAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ProductInOpportunityPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;

/**
 * Product detail screen inside a record. It shows product fields as editable columns and
 * recomputes the formula columns whenever the inputs change.
 */
public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet,
        IModuleProductInOpportunityContact.View, ItemClickInterface, InfoProductAdapter.ItemFocusChange, BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {

    public interface DoneEventInterface {
        void getDataProduct(ProductItem productItem);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.btn_done)
    BaseSubHeaderTextView btnDone;
    @BindView(R.id.rcv_info_product)
    RecyclerView rcvInfoProduct;
    @BindView(R.id.ln_product_info)
    RelativeLayout lnProductInfo;
    private boolean calledProductStyleDetail;
    /**
     * Dataitem
     */
    private ProductItem mDataItemProduct;
    private JsonObject mValueDetail;
    private ArrayList<ColumnItem> listItemInParent;
    private UsageUnitEntity currentUsageUnit;
    private ProductPricePolicyEntity productPricePolicy;
    private List<ProductStyleObject> productStyleDetailObjects = new ArrayList<>();
    private List<ItemBottomSheet> fieldOfProductObjects = new ArrayList<>();
    private List<ColumnItem> mColumnItems;
    private ArrayList<UsageUnitEntity> listUnit;
    private InfoProductAdapter infoProductAdapter;
    private Boolean disableEdit = false;
    private int pSelected;
    private int accountID = -1;
    private int idRecord = 0;
    private KeyListener var;

    private ParamProductInOpp paramProductInOpp;
    private DoneEventInterface doneEventInterface;
    private String amountFormula = "";
    private boolean isUpdatePricePolicy;
    private boolean isInputTax = false;
    private boolean isUsePriceAfterTax = false;
    private boolean displayAfterTax = false;
    private boolean isChooseTax = false;
    private boolean showProductStyle;
    private final List<ItemBottomSheet> lstCurrentPrice = new ArrayList<>();
    //Kiểm tra xem đã click Done chưa, nếu rồi thì không tính toán nữa
    private boolean clickDone = false;
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    private BaseBottomSheet baseBottomSheet;
    private BatchBottomSheet bottomSheet;
    /**
     * Picking a batch closes the sheet and copies the batch number, expiry date and existing
     * amount into the matching columns, then refreshes the whole list.
     */
    private ProductBatchAdapter.ItemListener itemListener = new ProductBatchAdapter.ItemListener() {
        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onClickItem(ProductBatchEntity entity) {
            try {
                bottomSheet.dismiss();
                for (ColumnItem columnItem : mColumnItems) {

                    if (columnItem.isFieldName(EFieldName.BatchNumber.name())) {
                        columnItem.setValueShow(MISACommon.getStringData(entity.getBatchNumber()));
                    }
                    if (columnItem.isFieldName(EFieldName.ExpireDate.name())) {
                        columnItem.setValueShow(MISACommon.getStringData(entity.getExpiryDate()));
                    }
                    if (columnItem.isFieldName(EFieldName.ExistAmount.name())) {
                        columnItem.setValueShow(String.valueOf(entity.getExistAmount()));
                    }
                }
                infoProductAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                try {
                    MISACommon.handleException(e);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        }
    };

    //Map luữ những key mà phép tính cần thay đổi
    private HashMap<String, String> mapKey = new HashMap<>();
    //Lưu lại vị trí item tính toán
    private int positionCal = -1;
    //Kiểm tra xem có chọn chính sách giá ko, để update lại thông tin khác
    private boolean isChoosePricePolicy = false;
    /**
     * Rebuilt from the columns on every Amount calculation.
     */
    private HashMap<String, String> mapKeyAmountFormula = new HashMap<>();
    /**
     * Once set in calculatePrice, the discount percent is no longer recomputed from the discount
     * amount.
     */
    private boolean isDiscountFocus = false;

    /**
     * Registers the value under both the field name and the display text, so a formula may refer
     * to either. An empty value becomes "0". "%" is removed, and "KCT" and the localized "none"
     * text become "0", so "10%" is stored as "10".
     */
    private void addDataTypeNumber(HashMap<String, String> mapKey, ColumnItem item) {
        if (MISACommon.isNullOrEmpty(item.getValueShow())) {
            mapKey.put("${" + item.getFieldName() + "}", "0");
            mapKey.put("${" + item.getDisplayText() + "}", "0");
        } else {
            mapKey.put("${" + item.getFieldName() + "}", item.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            mapKey.put("${" + item.getDisplayText() + "}", item.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }


    /**
     * Same as for numbers, but an empty value is stored as an empty string instead of "0".
     */
    private void addDataTypeString(HashMap<String, String> mapKey, ColumnItem item) {
        if (MISACommon.isNullOrEmpty(item.getValueShow())) {
            mapKey.put("${" + item.getFieldName() + "}", "");
            mapKey.put("${" + item.getDisplayText() + "}", "");
        } else {
            mapKey.put("${" + item.getFieldName() + "}", item.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            mapKey.put("${" + item.getDisplayText() + "}", item.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }

    /**
     * Uses the underlying value, not the shown text, and an empty one becomes "0".
     */
    private void addDataTypeTax(HashMap<String, String> mapKey, ColumnItem item) {
        if (MISACommon.isNullOrEmpty(item.getValue())) {
            mapKey.put("${" + item.getFieldName() + "}", "0");
            mapKey.put("${" + item.getDisplayText() + "}", "0");
        } else {
            mapKey.put("${" + item.getFieldName() + "}", item.getValue());
            mapKey.put("${" + item.getDisplayText() + "}", item.getValue());
        }
    }

    /**
     * Evaluates the Amount formula with the current column values. It tries Calculator first, then
     * MXParser, and falls back to 0.0 when neither accepts the formula.
     */
    private void calAmountFormula() {
        try {
            mapKeyAmountFormula = convertColumnItemToHashMapAmountFormula();//put vô toàn bộ col dt
            String amountFormula = this.amountFormula;
            boolean canCalculate;
            double amountValue;
            double value;
            // Expects exactly three comma-separated parts: "If(${IsUseCurrency}", the branch for
            // records without currency, and the currency branch with the closing bracket. For
            // example, "If(${IsUseCurrency},${A}*2,${A}*3)" becomes "${A}*2" or "${A}*3". If a
            // branch contains a comma, the split gives more parts and the formula stays unchanged.
            if (amountFormula.contains("If(${IsUseCurrency}")
                    || amountFormula.contains("If(${IsUseForeignCurrency}")) {
                String[] listIfValue = amountFormula.split(",");
                if (listIfValue.length == 3) {
                    if (!ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule()))
                        amountFormula = listIfValue[1];
                    else
                        amountFormula = listIfValue[2].substring(0, listIfValue[2].length() - 1);

                }
            }
            List<String> allMatches = new ArrayList<>();

            // Each match is one ${...} token and cannot run across another "${". The lazy match
            // stops at the first "}", so "${A}+${B}" yields "${A}" and "${B}".
            Matcher m = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})")
                    .matcher(amountFormula);
            while (m.find()) {
                allMatches.add(m.group());
            }
            if (!allMatches.isEmpty()) {
                for (String key : allMatches) {
                    String replacement = "";
                    if (ContextCommon.canParseDouble(mapKeyAmountFormula.get(key).replaceAll(",", "."))) {
                        try {
                            replacement = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", ".")))
                                    .toPlainString();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            replacement = mapKeyAmountFormula.get(key);
                        }
                        // Appends ".0" to numbers that print without a decimal point, such as
                        // 1.0E7, which prints as "10000000" and becomes "10000000.0".
                        if (!replacement.contains("."))
                            replacement += ".0";
                    } else {
                        replacement = mapKeyAmountFormula.get(key);
                    }

                    amountFormula = amountFormula.replace(key, replacement);
                }
            }

            canCalculate = Calculator.checkCanCalculate(getActivity(), amountFormula, "", "");
            if (canCalculate) {
                value = Calculator.calculate(amountFormula);
            } else if (MXParserCommon.canUseMXParser(amountFormula)) {
                value = MXParserCommon.processMXParser(amountFormula);
            } else {
                value = 0.0d;
            }
            // Only the first Amount column is updated. The price pass runs afterwards unless Done
            // was already pressed.
            for (int i = 0; i < mColumnItems.size(); i++) {
                ColumnItem currentObject = mColumnItems.get(i);
                if (currentObject.isFieldName(EFieldName.Amount.name())) {
                    amountValue = value;
                    currentObject.setValueShow(BigDecimal.valueOf(amountValue).toPlainString());
                    infoProductAdapter.notifyItemChanged(i);
                    checkUpdateColumnUsageUnit(currentObject);
                    if (!clickDone) {
                        calculatePrice();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Walks the column list in order and evaluates every formula column, storing each result in
     * mapKey under both its field name and its display text. A column therefore sees the values of
     * earlier columns from this pass, and the initial values of later ones. The walk can stop
     * midway for a server call, and positionCal remembers where it stopped.
     */
    private void calculatePrice(boolean updateTax) {
        try {
            // -1 means no pass is in progress, so the map is rebuilt from the current column
            // values. Any other value resumes the pass from that index and keeps the map built so
            // far.
            if (positionCal == -1) {
                mapKey = convertColumnItemToHashMap();
                positionCal = 0;
            }

            //Mapkey sẽ lưu lại những trường có giá trị tính toán được
            for (int i = positionCal; i < mColumnItems.size(); i++) {
                ColumnItem currentObject = mColumnItems.get(i);
                // Saved before any work on the column, so an early return leaves positionCal
                // pointing at the column still to be computed.
                positionCal = i;
                //Mapkey sẽ lưu lại những trường có giá trị tính toán được
                if (currentObject.getTypeControl() == 19 && !MISACommon.isNullOrEmpty(currentObject.getFormulaContent())) {

                    // After a price policy is chosen in amount-discount mode, the Discount formula
                    // is skipped once and the flag is cleared. This keeps the discount amount
                    // instead of recomputing it.
                    if (isChoosePricePolicy && currentObject.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                        isChoosePricePolicy = false;
                    } else if (!currentObject.isFieldName(EFieldName.Discount.name()) || mDataItemProduct.getToCurrency() != 0 || getValueFromColumnList(EFieldName.DiscountPercent.name()) != 0) {

                        String formula = currentObject.getFormulaContent();
                        if (formula.contains("If(${IsUseCurrency}")
                                || formula.contains("If(${IsUseForeignCurrency}")) {
                            String[] listIfValue = formula.split(",");
                            if (listIfValue.length == 3) {
                                if (!ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule()))
                                    formula = listIfValue[1];
                                else
                                    formula = listIfValue[2].substring(0, listIfValue[2].length() - 1);

                            }
                        }
                        List<String> allMatches = new ArrayList<>();

                        Matcher m = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})")
                                .matcher(formula);
                        while (m.find()) {
                            allMatches.add(m.group());
                        }
                        if (!allMatches.isEmpty()) {
                            for (String key : allMatches) {
                                String replacement = "";
                                if (mapKey.get(key) != null && ContextCommon.canParseDouble(mapKey.get(key).replaceAll(",", "."))) {
                                    replacement = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", ".")))
                                            .toPlainString();
                                    if (!replacement.contains("."))
                                        replacement += ".0";
                                } else {
                                    replacement = mapKey.get(key);
                                }
                                // A token with no value in the map is replaced by "0" so the
                                // formula stays parseable.
                                if (MISACommon.isNullOrEmpty(replacement)) {
                                    replacement = "0";
                                }
                                formula = formula.replace(key, replacement);

                            }
                        }

                        if (Calculator.checkCanCalculate(getActivity(), formula, currentObject.getDisplayText(), currentObject.getFormulaContent())) {

                            double value = Calculator.calculate(formula);
                            currentObject.setValueShow(BigDecimal.valueOf(value).toPlainString());

                            // In amount-discount mode the product's own discount overrides the
                            // computed result. Both the shown value and mapKey get that amount.
                            if (currentObject.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                                value = mDataItemProduct.getDiscount();
                                currentObject.setValueShow(BigDecimal.valueOf(mDataItemProduct.getDiscount()).toPlainString());
                            }

                            mapKey.put("${" + currentObject.getFieldName() + "}", String.valueOf((value)));
                            mapKey.put("${" + currentObject.getDisplayText() + "}", String.valueOf((value)));
                        } else {
                            // Neither local evaluator accepts the formula, so the value is
                            // requested from the server. The return skips the rest of the walk and
                            // skips updateDataAfterCalculate, and positionCal is left at i.
                            if (!MXParserCommon.canUseMXParser(formula)) {
                                callServiceCalculateCustomFormula(i, currentObject, allMatches);
                                return;
                            } else {
                                double value = MXParserCommon.processMXParser(formula);
                                // Tính lại % chiết khấu = chiết khấu(VNĐ) / thành tiền * 100
                                if (!isDiscountFocus && !mDataItemProduct.isPercentSelected() && currentObject.isFieldName(EFieldName.ToCurrency.name())) {

                                    for (ColumnItem columnItem : mColumnItems) {
                                        if (columnItem.isFieldName(EFieldName.DiscountPercent.name())) {
                                            double discount = 0d;
                                            try {
                                                discount = getValueFromColumnList(EFieldName.Discount.name());
                                            } catch (Exception e) {
                                                MISACommon.handleException(e);
                                            }
                                            if (discount > 0) {
                                                double discountPercent = discount / value * 100.0;
                                                columnItem.setValueShow(String.valueOf(discountPercent));
                                                mDataItemProduct.setDiscountPercent(discountPercent);
                                                mapKey.put("${" + columnItem.getFieldName() + "}", String.valueOf((discountPercent)));
                                                mapKey.put("${" + columnItem.getDisplayText() + "}", String.valueOf((discountPercent)));
                                                isDiscountFocus = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // In amount-discount mode the computed value is dropped, and the
                                // first Discount column keeps the amount already shown.
                                if (currentObject.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                                    double discount = 0d;
                                    for (ColumnItem columnItem : mColumnItems) {
                                        if (columnItem.isFieldName(EFieldName.Discount.name())) {
                                            discount = Double.parseDouble(columnItem.getValueShow());
                                            break;
                                        }
                                    }
                                    currentObject.setValueShow(BigDecimal.valueOf(discount).toPlainString());
                                    mapKey.put("${" + currentObject.getFieldName() + "}", String.valueOf((discount)));
                                    mapKey.put("${" + currentObject.getDisplayText() + "}", String.valueOf((discount)));

                                } else if (currentObject.isFieldName(EFieldName.Tax.name())) {
                                    // Without updateTax, the Tax column keeps its shown value and
                                    // its initial mapKey entry.
                                    if (updateTax) {
                                        currentObject.setValueShow(BigDecimal.valueOf(value).toPlainString());
                                        mapKey.put("${" + currentObject.getFieldName() + "}", String.valueOf((value)));
                                        mapKey.put("${" + currentObject.getDisplayText() + "}", String.valueOf((value)));

                                    }
                                } else {
                                    currentObject.setValueShow(BigDecimal.valueOf(value).toPlainString());
                                    mapKey.put("${" + currentObject.getFieldName() + "}", String.valueOf((value)));
                                    mapKey.put("${" + currentObject.getDisplayText() + "}", String.valueOf((value)));
                                }

                            }
                        }
                    }

                }
                // Runs only on the last column. Resetting to -1 makes the next call rebuild mapKey
                // from scratch.
                if (positionCal >= mColumnItems.size() - 1) {
                    positionCal = -1;
                    updateDataAfterCalculate();
                }

            }

        } catch (Exception e) {
            MISACommon.handleException(e);
            // Hides a progress view in case one was shown for a server calculation.
            hideProgressView();

        }
    }

    /**
     * Sends the unsubstituted formula with typed parameters. Numbers become BigDecimal, an empty
     * TaxPercentID becomes 0, PriceAfterTax is always parsed as a number, "true"/"false" become
     * Boolean, and anything else is sent as the raw string. The index and column are passed along
     * so the result can be applied to that column.
     */
    private void callServiceCalculateCustomFormula(int i, ColumnItem currentObject, List<String> allMatches) {
        try {
            ArrayList<CalculateCustomFormulaParamEntity> lstParams = new ArrayList<>();
            for (String key : allMatches) {
                Object replacement;
                if (ContextCommon.canParseDouble(mapKey.get(key).replaceAll(",", "."))) {
                    replacement = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", ".")));
                } else if (key.contains(EFieldName.TaxPercentID.name()) && MISACommon.isNullOrEmpty(mapKey.get(key))) {
                    replacement = 0;
                } else if (key.contains(EFieldName.PriceAfterTax.name())) {
                    replacement = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", ".")));
                } else if (ContextCommon.canParseBolean(mapKey.get(key))) {
                    replacement = Boolean.parseBoolean(mapKey.get(key));
                } else {
                    replacement = mapKey.get(key);
                }
                // Strips the ${ } wrapper so the server receives bare names.
                key = key.replaceAll("\\$\\{", "").replaceAll("\\}", "");
                boolean isExist = false;
                // Keeps only the first entry for each name, compared case-insensitively, so
                // repeated tokens in the formula produce one parameter.
                for (CalculateCustomFormulaParamEntity existParam : lstParams) {
                    if (existParam.getFieldName().equalsIgnoreCase(key)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    lstParams.add(new CalculateCustomFormulaParamEntity(key, replacement));
                }
            }
            JsonObject params = new JsonObject();
            params.addProperty("FormulaContent", currentObject.getFormulaContent());
            params.add("Params", new Gson().toJsonTree(lstParams));
            showProgressView();
            productInOpportunityPresenter.calculateCustomFormula(i, currentObject, params);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Requests price policies for the current account and this single product.
     */
    private void callServiceGetPricePolicy() {
        try {

            JsonObject param = new JsonObject();
            param.addProperty(EFieldName.AccountID.name(), accountID);
            ArrayList<Integer> productIDs = new ArrayList<>();
            productIDs.add(mDataItemProduct.getProductId());
            param.add("ProductIDs", new Gson().toJsonTree(productIDs));
            productInOpportunityPresenter.getPricePolicy(param);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Requests usage units for this single product.
     */
    private void callServiceGetUsageUnit() {
        try {
            ArrayList<Integer> arrProductIDs = new ArrayList<>();
            arrProductIDs.add(mDataItemProduct.getProductId());
            productInOpportunityPresenter.getUsageUnitList(arrProductIDs, true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}

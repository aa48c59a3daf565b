/*
 * Edits one product line of a parent record as a list of columns and keeps its quantity, unit,
 * price, discount and tax columns consistent with the record's formulas. Loading is a chain of
 * presenter callbacks: usage units first, then the after-tax display check, then optional price
 * policies, ending in initAdapter. Each edit updates mColumnItems, and calculatePrice walks the
 * formula columns in order through the shared mapKey; it pauses at positionCal for server-side
 * formulas and resumes in onSuccessCalculateCustomFormula. A finished walk copies the columns into
 * the ProductItem and, after Done, either runs the save checks or returns the product and closes.
 */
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
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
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
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.product.TaxRateConfig;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import java.util.Objects;
import unnamed.BottomSheetItemClickListener;
import unnamed.ColumnInputCallback;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.PricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddNoteRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetTax;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import butterknife.OnClick;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import android.widget.ImageView;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSectorAccountProduct;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.detail.ModuleProductDetailFragment;
import java.util.Iterator;
import java.util.Random;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.ProductQuantityInStock;
import vn.com.cyretro.amiscrmmisajsc.model.product.FieldOfProductObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.RecentPrice;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.ProductStyleFragment;
import android.app.DatePickerDialog;
import java.util.TimeZone;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetDateAndTime;

/**
 * Fragment that is the view for ProductInOpportunityPresenter and the listener for its adapter and
 * bottom sheets. The Realm stock queries and list filters subscribe on the io scheduler and
 * observe on the main thread, so their handlers may touch views and columns directly.
 */
public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet,
        IModuleProductInOpportunityContact.View, ItemClickInterface, InfoProductAdapter.ItemFocusChange, BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {

    /**
     * Receives the finished ProductItem when the screen closes through Done. It is called from
     * popFragment and updateDataAfterCalculate, and both skip it when no listener was set.
     */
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
    /**
     * Set once style details have loaded, or at once in add mode. openProductStyleFragment asks
     * the presenter to open the style screen only while this is true.
     */
    private boolean calledProductStyleDetail;
    /**
     * Dataitem
     */
    private ProductItem mDataItemProduct;
    /**
     * Parent record JSON. ContextCommon.checkRecordUseCurrency reads it to choose the branch of
     * If(${IsUseCurrency}...) formulas and to decide whether rows react to clicks. Its ID becomes
     * MasterID in the stock-quantity request.
     */
    private JsonObject mValueDetail;
    /**
     * Columns of the parent record. convertColumnItemToHashMap adds them to the formula value map
     * before this product's columns, so a product column with the same key replaces the parent
     * value.
     */
    private ArrayList<ColumnItem> listItemInParent;
    /**
     * Unit whose conversion operator and rate drive every amount and price conversion. It stays
     * null until the usage-unit callbacks set it, and checkUpdateColumnUsageUnit does nothing
     * while it is null.
     */
    private UsageUnitEntity currentUsageUnit;
    /**
     * First price-policy entry returned for this product. Its PriceBookProducts feed the
     * cheapest-price choice and the price-book rows of the price sheet, whose row IDs are indexes
     * into that list.
     */
    private ProductPricePolicyEntity productPricePolicy;
    /**
     * Style rows loaded for the edit or view screen, handed to ProductStyleFragment when it opens.
     */
    private List<ProductStyleObject> productStyleDetailObjects = new ArrayList<>();
    /**
     * Rows for the price sheet, built from the product's price fields that have a non-zero value.
     * onLoadListRecentPrice may insert recent prices before the last row.
     */
    private List<ItemBottomSheet> fieldOfProductObjects = new ArrayList<>();
    /**
     * This screen's own copies of the columns, cloned in newInstance with an avatar column in
     * front, and shared with the adapter. Positions in this list are the positions the adapter is
     * told to redraw.
     */
    private List<ColumnItem> mColumnItems;
    /**
     * Units offered in the unit sheet, with a base unit either at index 0 or converted in place
     * from the first unit that had no conversion unit.
     */
    private ArrayList<UsageUnitEntity> listUnit;
    private InfoProductAdapter infoProductAdapter;
    /**
     * Boxed flag. When set it hides the Done button in initView and is passed to the adapter in
     * initAdapter.
     */
    private Boolean disableEdit = false;
    /**
     * Position of the last clicked row, read back when the unit sheet reports a choice in
     * clickBottomSheet(PickListItem, int).
     */
    private int pSelected;
    /**
     * Account of the parent record. -1 means no account, and then onSuccessCheckDisplayAfterTax
     * skips the price-policy request and builds the adapter directly.
     */
    private int accountID = -1;
    /**
     * Record ID sent with the price-field request; onClick sends 0 instead when the order is a
     * clone.
     */
    private int idRecord = 0;
    /**
     * Key listener captured from a fresh EditText in initAdapter. onFocusChange removes the
     * listener from a field on blur and restores this one on focus, so a field accepts typing only
     * while it is focused.
     */
    private KeyListener var;

    private ParamProductInOpp paramProductInOpp;
    private DoneEventInterface doneEventInterface;
    /**
     * Quantity formula, taken from the first usage unit, or from the product when the product has
     * one. An edit to any column it names triggers calAmountFormula.
     */
    private String amountFormula = "";
    /**
     * Set when a price policy was applied during loading, so that initAdapter runs calculatePrice
     * once.
     */
    private boolean isUpdatePricePolicy;
    /**
     * True after the Tax column was typed. Done then calls calculatePrice(false), so that
     * calculation keeps the typed tax instead of recomputing it. Cleared on each focus change and
     * when a tax rate is picked.
     */
    private boolean isInputTax = false;
    /**
     * Product setting, read from getPriceAfterTax when that is a Boolean. In this mode
     * PriceAfterTax is the entered price and Price is derived from it by removing the tax rate.
     */
    private boolean isUsePriceAfterTax = false;
    /**
     * Whether the PriceAfterTax column is shown; set from the display check callback.
     */
    private boolean displayAfterTax = false;
    private boolean isChooseTax = false;
    /**
     * Whether product styles apply. It enables the style detail request in edit and view modes and
     * the style progress on the Amount row.
     */
    private boolean showProductStyle;
    /**
     * Recent sale prices offered in the price sheet. They are cleared and rebuilt on each
     * price-field load.
     */
    private final List<ItemBottomSheet> lstCurrentPrice = new ArrayList<>();
    //Kiểm tra xem đã click Done chưa, nếu rồi thì không tính toán nữa
    private boolean clickDone = false;
    /**
     * Created lazily in initView with this fragment as its view; detached in onDestroyView.
     */
    private ProductInOpportunityPresenter productInOpportunityPresenter;
    /**
     * Price sheet currently shown. clickBottomSheet dismisses it after every choice, and
     * onLoadListRecentPrice refreshes it when it exists.
     */
    private BaseBottomSheet baseBottomSheet;
    /**
     * Batch picker, kept so that itemListener can dismiss it after a pick.
     */
    private BatchBottomSheet bottomSheet;
    /**
     * Copies the picked batch's number, expiry date and existing amount into their columns and
     * redraws the whole list. An exception thrown while logging is logged a second time instead of
     * escaping.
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
     * Placeholder values for the quantity formula only; calAmountFormula rebuilds it on every run.
     */
    private HashMap<String, String> mapKeyAmountFormula = new HashMap<>();
    /**
     * Set once a discount percentage was derived from the discount amount, or when the Discount
     * field lost focus. While set, evaluating the ToCurrency formula no longer rederives
     * DiscountPercent. Reset on every row click and focus change.
     */
    private boolean isDiscountFocus = false;

    /**
     * Registers the column under both ${FieldName} and ${DisplayText}, so formulas may use either
     * name. An empty value becomes 0. Otherwise the percent sign is removed, and the literal KCT
     * and the localized none text become 0, so "10%" is stored as "10".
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
     * Same keys and the same text cleanup as addDataTypeNumber, except that an empty value becomes
     * an empty string rather than 0.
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
     * Tax columns are keyed by their stored value, not their shown text. convertData and
     * onTaxPercentSelected put the numeric rate in value and a label in valueShow. A missing value
     * gives 0.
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
     * Evaluates the quantity formula with the current column values and writes the result into the
     * Amount column. It then updates the usage-unit amount and, unless Done is in progress, reruns
     * the price formulas.
     */
    private void calAmountFormula() {
        try {
            mapKeyAmountFormula = convertColumnItemToHashMapAmountFormula();//put vô toàn bộ col dt
            // A local copy shadows the field, so the branch choice and the placeholder
            // substitution below leave the stored formula unchanged.
            String amountFormula = this.amountFormula;
            boolean canCalculate;
            double amountValue;
            double value;
            // A currency-switch formula is split on commas and used only when it has exactly three
            // parts. With "If(${IsUseCurrency},${A}*2,${A}*3)", a record that fails the currency
            // check keeps "${A}*2", and any other record keeps "${A}*3" once the closing
            // parenthesis is cut. Formulas with more commas stay as they are.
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

            // Collects each ${...} placeholder. The lazy body cannot cross another "${", so
            // "${Price}*${Amount}" yields ${Price} and then ${Amount}.
            Matcher m = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})")
                    .matcher(amountFormula);
            while (m.find()) {
                allMatches.add(m.group());
            }
            if (!allMatches.isEmpty()) {
                for (String key : allMatches) {
                    String replacement = "";
                    // A numeric value has its commas read as decimal points and is written through
                    // BigDecimal.toPlainString, which never uses exponent notation. For example,
                    // 1.0E7 becomes "10000000", and then ".0" is appended to give "10000000.0".
                    // Any other value is inserted as stored.
                    if (ContextCommon.canParseDouble(mapKeyAmountFormula.get(key).replaceAll(",", "."))) {
                        try {
                            replacement = BigDecimal.valueOf(ContextCommon.parseDouble(mapKeyAmountFormula.get(key).replaceAll(",", ".")))
                                    .toPlainString();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            replacement = mapKeyAmountFormula.get(key);
                        }
                        if (!replacement.contains("."))
                            replacement += ".0";
                    } else {
                        replacement = mapKeyAmountFormula.get(key);
                    }

                    amountFormula = amountFormula.replace(key, replacement);
                }
            }

            // Calculator is tried first and MXParser second. A formula that neither accepts yields
            // 0; this path never calls the server.
            canCalculate = Calculator.checkCanCalculate(getActivity(), amountFormula, "", "");
            if (canCalculate) {
                value = Calculator.calculate(amountFormula);
            } else if (MXParserCommon.canUseMXParser(amountFormula)) {
                value = MXParserCommon.processMXParser(amountFormula);
            } else {
                value = 0.0d;
            }
            // Only the first Amount column receives the result, and the loop stops there.
            for (int i = 0; i < mColumnItems.size(); i++) {
                ColumnItem currentObject = mColumnItems.get(i);
                if (currentObject.isFieldName(EFieldName.Amount.name())) {
                    amountValue = value;
                    currentObject.setValueShow(BigDecimal.valueOf(amountValue).toPlainString());
                    // The row is redrawn before the usage-unit sync, because
                    // checkUpdateColumnUsageUnit reads this column's new shown value.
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
     * Variant used after Done or a typed tax. It walks the formula columns like calculatePrice(),
     * but in the MXParser branch it writes the Tax column only when updateTax is true, so
     * calculatePrice(false) keeps a tax typed by the user. A server-side formula resumes through
     * onSuccessCalculateCustomFormula, which continues with calculatePrice() rather than with this
     * variant.
     */
    private void calculatePrice(boolean updateTax) {
        try {
            // positionCal is -1 only at the start of a walk. In that case the value map is rebuilt
            // from all columns and the walk starts at index 0. Any other value means a walk paused
            // for a server call, and it resumes at that position with the existing map.
            if (positionCal == -1) {
                mapKey = convertColumnItemToHashMap();
                positionCal = 0;
            }

            //Mapkey sẽ lưu lại những trường có giá trị tính toán được
            for (int i = positionCal; i < mColumnItems.size(); i++) {
                ColumnItem currentObject = mColumnItems.get(i);
                // Recorded before evaluating, so that a server call knows which column to resume
                // from.
                positionCal = i;
                //Mapkey sẽ lưu lại những trường có giá trị tính toán được
                if (currentObject.getTypeControl() == TypeControl.Formula && !MISACommon.isNullOrEmpty(currentObject.getFormulaContent())) {

                    // Right after a price policy gave an amount discount, the Discount formula is
                    // skipped once so the policy's amount stays, and the flag is cleared.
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
                                // A placeholder with no entry, or with a non-numeric value, is
                                // inserted as stored, and a missing or empty one becomes 0, so a
                                // raw ${...} is never left in the evaluated formula.
                                if (mapKey.get(key) != null && ContextCommon.canParseDouble(mapKey.get(key).replaceAll(",", "."))) {
                                    replacement = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(key).replaceAll(",", ".")))
                                            .toPlainString();
                                    if (!replacement.contains("."))
                                        replacement += ".0";
                                } else {
                                    replacement = mapKey.get(key);
                                }
                                if (MISACommon.isNullOrEmpty(replacement)) {
                                    replacement = "0";
                                }
                                formula = formula.replace(key, replacement);

                            }
                        }

                        // Local Calculator result. An amount-type discount is replaced by the
                        // product's stored discount, and the value is put back into the map under
                        // both keys so later columns can use it.
                        if (Calculator.checkCanCalculate(getActivity(), formula, currentObject.getDisplayText(), currentObject.getFormulaContent())) {

                            double value = Calculator.calculate(formula);
                            currentObject.setValueShow(BigDecimal.valueOf(value).toPlainString());

                            if (currentObject.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                                value = mDataItemProduct.getDiscount();
                                currentObject.setValueShow(BigDecimal.valueOf(mDataItemProduct.getDiscount()).toPlainString());
                            }

                            // Storing the result under both keys lets formulas further down the
                            // list refer to this column by field name or by display text.
                            mapKey.put("${" + currentObject.getFieldName() + "}", String.valueOf((value)));
                            mapKey.put("${" + currentObject.getDisplayText() + "}", String.valueOf((value)));
                        } else {
                            // A formula neither evaluator can handle is sent to the server and
                            // this walk stops here, with positionCal still pointing at this
                            // column.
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
                                // For an amount discount, the Discount column keeps its current
                                // shown value instead of the formula result.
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
                // After the last column the walk ends: positionCal returns to -1 and the results
                // are copied into the product.
                if (positionCal >= mColumnItems.size() - 1) {
                    positionCal = -1;
                    updateDataAfterCalculate();
                }

            }

        } catch (Exception e) {
            // Any failure abandons this walk, and the progress view started by a server call is
            // hidden.
            MISACommon.handleException(e);
            hideProgressView();

        }
    }

    /**
     * Sends the raw formula and its placeholder values to the server for one column. Each
     * placeholder becomes a parameter: numbers as BigDecimal, an empty TaxPercentID as 0, booleans
     * as Boolean, and anything else as text. Parameters whose names are equal ignoring case are
     * sent once. On an exception the walk is reset by setting positionCal to -1.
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
                // Strips the ${ } wrapper, so "${Price}" is sent as the parameter name Price.
                key = key.replaceAll("\\$\\{", "").replaceAll("\\}", "");
                boolean isExist = false;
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
            // The request body holds the untouched FormulaContent, not the currency-branch text,
            // together with the collected Params list.
            JsonObject params = new JsonObject();
            params.addProperty("FormulaContent", currentObject.getFormulaContent());
            params.add("Params", new Gson().toJsonTree(lstParams));
            showProgressView();
            // The presenter answers in onSuccessCalculateCustomFormula with this position and
            // column.
            productInOpportunityPresenter.calculateCustomFormula(i, currentObject, params);
        } catch (Exception e) {
            MISACommon.handleException(e);
            positionCal = -1;
            hideProgressView();
        }
    }

    /**
     * Requests price policies for this product and account; the answer arrives in
     * onSuccessGetPricePolicy.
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
     * Requests the usage units of this product; the answer arrives in onSuccessGetUsageUnit.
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

    /**
     * Recalculate the linked amount / price columns when one of them changes,
     * using the ratio column and the usage unit's conversion operator.
     *
     * @param item ColumnItem that changed
     */
    private void checkUpdateColumnUsageUnit(ColumnItem item) {
        // The ratio is read from the Ratio column, or 1.0 if there is none. With the divide
        // operator and ratio 12, an Amount of 24 gives UsageUnitAmount 2 and a Price of 5 gives
        // UsageUnitPrice 60. With multiply they give 288 and about 0.42. The reverse branches
        // invert these, so values round-trip. A ratio of 0 gives infinite or NaN results under
        // double arithmetic.
        try {
            if (currentUsageUnit == null) return;
            // Amount changed: derive UsageUnitAmount.
            if (item.isFieldName(EFieldName.Amount.name())) {
                double newAmount = ContextCommon.parseDouble(item.getValueShow());
                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newUsageAmount = newAmount;
                if (currentUsageUnit.getConversionOperatorID() == Constant.OPERATOR_DIVIDE) {//Chia
                    newUsageAmount = newUsageAmount / oldRatio;
                } else {
                    newUsageAmount = newUsageAmount * oldRatio;
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.UsageUnitAmount.name())) {
                        itemInList.setValueShow(String.valueOf(newUsageAmount));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }
            }
            // UsageUnitAmount changed: derive Amount, the inverse of the branch above.
            if (item.isFieldName(EFieldName.UsageUnitAmount.name())) {
                double newUsageAmount = ContextCommon.parseDouble(item.getValueShow());
                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newAmount = newUsageAmount;
                if (currentUsageUnit.getConversionOperatorID() == Constant.OPERATOR_DIVIDE) {//Chia
                    newAmount = newAmount * oldRatio;
                } else {
                    newAmount = newAmount / oldRatio;
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.Amount.name())) {
                        itemInList.setValueShow(String.valueOf(newAmount));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }

            }
            // Ratio changed: both usage columns are recomputed from the current Price (0 if
            // absent) and Amount (1.0 if absent) using the new ratio.
            if (item.isFieldName(EFieldName.Ratio.name())) {
                double newRatio = ContextCommon.parseDouble(item.getValueShow());
                //Get old Price
                double oldPrice = 0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Price.name())) {
                        oldPrice = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                //Get old Amount
                double oldAmount = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Amount.name())) {
                        oldAmount = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newUsagePrice;
                double newUsageAmount;
                if (currentUsageUnit.getConversionOperatorID() == Constant.OPERATOR_DIVIDE) {//Chia
                    newUsagePrice = oldPrice * newRatio;
                    newUsageAmount = oldAmount / newRatio;
                } else { //Nhân
                    newUsagePrice = oldPrice / newRatio;
                    newUsageAmount = oldAmount * newRatio;
                }
                for (int i = 0; i < mColumnItems.size(); i++) {
                    ColumnItem itemInList = mColumnItems.get(i);
                    if (itemInList.isFieldName(EFieldName.UsageUnitPrice.name())) {
                        itemInList.setValueShow(String.valueOf(newUsagePrice));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.UsageUnitAmount.name())) {
                        itemInList.setValueShow(String.valueOf(newUsageAmount));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }
            }
            // ToCurrency or ToCurrencyOC changed: Price is set from it using the same operator
            // direction as Amount to UsageUnitAmount.
            if (item.isFieldName(EFieldName.ToCurrency.name())
                    || item.isFieldName(EFieldName.ToCurrencyOC.name())) {
                double newAmount = ContextCommon.parseDouble(item.getValueShow());
                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }

                double newPrice = newAmount;

                if (currentUsageUnit.getConversionOperatorID() == Constant.OPERATOR_DIVIDE) {//Chia
                    newPrice = newPrice / oldRatio;
                } else {
                    newPrice = newPrice * oldRatio;
                }

                for (int j = 0; j < mColumnItems.size(); j++) {
                    ColumnItem itemInList = mColumnItems.get(j);
                    if (itemInList.isFieldName(EFieldName.Price.name())) {
                        itemInList.setValueShow(String.valueOf(newPrice));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(j);
                        }
                        break;
                    }
                }
            }
            // Price changed: derive UsageUnitPrice.
            if (item.isFieldName(EFieldName.Price.name())) {
                double newPrice = ContextCommon.parseDouble(item.getValueShow());

                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newUsagePrice = newPrice;
                if (currentUsageUnit.getConversionOperatorID() == Constant.OPERATOR_DIVIDE) {//Chia
                    newUsagePrice = newUsagePrice * oldRatio;
                } else {
                    newUsagePrice = newUsagePrice / oldRatio;
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.UsageUnitPrice.name())) {
                        itemInList.setValueShow(String.valueOf(newUsagePrice));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }
            }

            // UsageUnitPrice changed: derive Price, the inverse of the branch above.
            if (item.isFieldName(EFieldName.UsageUnitPrice.name())) {
                double newUsagePrice = ContextCommon.parseDouble(item.getValueShow());

                //Get old ratio
                double oldRatio = 1.0;
                for (ColumnItem itemInList : mColumnItems) {
                    if (itemInList.isFieldName(EFieldName.Ratio.name())) {
                        oldRatio = ContextCommon.parseDouble(itemInList.getValueShow());
                        break;
                    }
                }
                double newPrice = newUsagePrice;
                if (currentUsageUnit.getConversionOperatorID() == Constant.OPERATOR_DIVIDE) {//Chia
                    newPrice = newPrice / oldRatio;
                } else {
                    newPrice = newPrice * oldRatio;
                }
                for (int l = 0; l < mColumnItems.size(); l++) {
                    ColumnItem itemInList = mColumnItems.get(l);
                    if (itemInList.isFieldName(EFieldName.Price.name())) {
                        itemInList.setValueShow(String.valueOf(newPrice));
                        if (infoProductAdapter != null) {
                            infoProductAdapter.notifyItemChanged(l);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check column is custom
     *
     * @param item ColumnItem
     */
    private boolean columnIsCustom(ColumnItem item) {
        // True only for CustomField1 to CustomField10. These columns go through the text input,
        // date and custom-value paths instead of the price paths.
        boolean isCustom = false;
        try {
            if (item.isFieldName(EFieldName.CustomField1.name())
                    || item.isFieldName(EFieldName.CustomField2.name())
                    || item.isFieldName(EFieldName.CustomField3.name())
                    || item.isFieldName(EFieldName.CustomField4.name())
                    || item.isFieldName(EFieldName.CustomField5.name())
                    || item.isFieldName(EFieldName.CustomField6.name())
                    || item.isFieldName(EFieldName.CustomField7.name())
                    || item.isFieldName(EFieldName.CustomField8.name())
                    || item.isFieldName(EFieldName.CustomField9.name())
                    || item.isFieldName(EFieldName.CustomField10.name())
            ) {
                isCustom = true;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return isCustom;
    }

    /**
     * Build the "${field}" / "${display text}" value map of the parent and product columns.
     */
    private HashMap<String, String> convertColumnItemToHashMap() {
        // Each column is mapped by its kind. TaxPercentID uses its stored rate. Type control 17
        // gives its value or "false", and type control 5 its value or "0". The listed numeric
        // controls go through addDataTypeNumber, type control 19 is mapped by result type, and
        // everything else is mapped as text.
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            if (listItemInParent != null && !listItemInParent.isEmpty()) {
                for (ColumnItem item : listItemInParent) {
                    if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                        addDataTypeTax(hashMap, item);
                    } else if (item.isTypeConTrol(17)) {
                        if (MISACommon.isNullOrEmpty(item.getValue())) {
                            hashMap.put("${" + item.getFieldName() + "}", "false");
                            hashMap.put("${" + item.getDisplayText() + "}", "false");
                        } else {
                            hashMap.put("${" + item.getFieldName() + "}", item.getValue());
                            hashMap.put("${" + item.getDisplayText() + "}", item.getValue());
                        }
                    } else if (item.isTypeConTrol(5)) {
                        if (MISACommon.isNullOrEmpty(item.getValue())) {
                            hashMap.put("${" + item.getFieldName() + "}", "0");
                            hashMap.put("${" + item.getDisplayText() + "}", "0");
                        } else {
                            hashMap.put("${" + item.getFieldName() + "}", item.getValue());
                            hashMap.put("${" + item.getDisplayText() + "}", item.getValue());
                        }
                    } else if (item.isTypeConTrol(9)
                            || item.isTypeConTrol(11)
                            || item.isTypeConTrol(12)
                            || item.isTypeConTrol(13)
                            || item.isTypeConTrol(35)
                            || item.isTypeConTrol(36)
                            || item.isTypeConTrol(14)
                    ) {
                        addDataTypeNumber(hashMap, item);
                    } else if (item.isTypeConTrol(19)) {
                        // A result type name that is not an EResultType constant falls back to
                        // string, and a result type that fails the text check is treated as
                        // numeric.
                        if (StringUtils.checkNullOrEmptyString(item.getResultType())) {
                            EFieldName.EResultType resultType = null;
                            try {
                                resultType = EFieldName.EResultType.valueOf(item.getResultType());
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                                resultType = EFieldName.EResultType.string;
                            }
                            // currency and decimal get a numeric entry; every other result type
                            // gets a string entry.
                            switch (resultType) {
                                case currency:
                                case decimal: {
                                    addDataTypeNumber(hashMap, item);
                                    break;
                                }
                                default:
                                    addDataTypeString(hashMap, item);
                                    break;
                            }
                        } else {
                            addDataTypeNumber(hashMap, item);
                        }
                    } else {
                        addDataTypeString(hashMap, item);
                    }
                }
            }
            // Product columns come second, so they overwrite parent entries that have the same
            // key.
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                    addDataTypeTax(hashMap, item);
                } else if (item.isTypeConTrol(17)) {
                    if (MISACommon.isNullOrEmpty(item.getValue())) {
                        hashMap.put("${" + item.getFieldName() + "}", "false");
                        hashMap.put("${" + item.getDisplayText() + "}", "false");
                    } else {
                        hashMap.put("${" + item.getFieldName() + "}", item.getValue());
                        hashMap.put("${" + item.getDisplayText() + "}", item.getValue());
                    }
                } else if (item.isTypeConTrol(5)) {
                    if (MISACommon.isNullOrEmpty(item.getValue())) {
                        hashMap.put("${" + item.getFieldName() + "}", "0");
                        hashMap.put("${" + item.getDisplayText() + "}", "0");
                    } else {
                        hashMap.put("${" + item.getFieldName() + "}", item.getValue());
                        hashMap.put("${" + item.getDisplayText() + "}", item.getValue());
                    }
                } else if (item.isTypeConTrol(9)
                        || item.isTypeConTrol(11)
                        || item.isTypeConTrol(12)
                        || item.isTypeConTrol(13)
                        || item.isTypeConTrol(35)
                        || item.isTypeConTrol(36)
                        || item.isTypeConTrol(14)
                ) {
                    addDataTypeNumber(hashMap, item);
                } else if (item.isTypeConTrol(19)) {
                    if (StringUtils.checkNullOrEmptyString(item.getResultType())) {
                        EFieldName.EResultType resultType = null;
                        try {
                            resultType = EFieldName.EResultType.valueOf(item.getResultType());
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                            resultType = EFieldName.EResultType.string;
                        }
                        switch (resultType) {
                            case currency:
                            case decimal: {
                                addDataTypeNumber(hashMap, item);
                                break;
                            }
                            default:
                                addDataTypeString(hashMap, item);
                                break;
                        }
                    } else {
                        addDataTypeNumber(hashMap, item);
                    }
                } else {
                    addDataTypeString(hashMap, item);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return hashMap;
    }

    /**
     * Builds values only for columns whose field name or display text appears anywhere in the
     * quantity formula as plain text. Unlike convertColumnItemToHashMap, it has no tax, type 17 or
     * type 5 cases and reads no parent columns.
     */
    private HashMap<String, String> convertColumnItemToHashMapAmountFormula() {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            for (ColumnItem item : mColumnItems) {
                if (amountFormula.contains(MISACommon.getStringData(item.getFieldName())) || amountFormula.contains(MISACommon.getStringData(item.getDisplayText()))) {
                    if (item.isTypeConTrol(9)
                            || item.isTypeConTrol(11)
                            || item.isTypeConTrol(12)
                            || item.isTypeConTrol(13)
                            || item.isTypeConTrol(35)
                            || item.isTypeConTrol(36)
                            || item.isTypeConTrol(14)
                    ) {
                        addDataTypeNumber(hashMap, item);
                    } else if (item.isTypeConTrol(19)) {
                        if (StringUtils.checkNullOrEmptyString(item.getResultType())) {
                            EFieldName.EResultType resultType = null;
                            try {
                                resultType = EFieldName.EResultType.valueOf(item.getResultType());
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                                resultType = EFieldName.EResultType.string;
                            }
                            switch (resultType) {
                                case currency:
                                case decimal: {
                                    addDataTypeNumber(hashMap, item);
                                    break;
                                }
                                default:
                                    addDataTypeString(hashMap, item);
                                    break;
                            }
                        } else {
                            addDataTypeNumber(hashMap, item);
                        }

                    } else {
                        addDataTypeString(hashMap, item);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return hashMap;
    }

    /**
     * Fills the columns from the ProductItem. Each column whose lowercase field name matches a
     * ProductItem field gets that value as text. Select columns also take the value as their ID
     * and show the matching "...text" field. A few columns are handled specially below, and
     * columns with no matching field keep what they had.
     */
    private void convertData() {
        try {
            if (mDataItemProduct != null) {
                HashMap<String, Object> mapData = convertObjectToHashMap(mDataItemProduct);
                for (ColumnItem item : mColumnItems) {
                    // fill column values from the product data by lower-case field name
                    if(mapData.get(item.getFieldName().toLowerCase()) != null&& !item.isFieldName(EFieldName.PriceAfterTax.name())) {
                        item.setValueShow(mapData.get(item.getFieldName().toLowerCase()).toString());
                    }
                    // For a select column such as unitID, the ID comes from the key "unitid" and
                    // the label from "unitidtext".
                    if(mapData.get(item.getFieldName().toLowerCase()) != null && item.isSelectTypeControl()){
                        item.setIdShow(mapData.get(item.getFieldName().toLowerCase()).toString());
                        if(mapData.get(item.getFieldName().toLowerCase()+"text") != null)  {
                            item.setValueShow(mapData.get(item.getFieldName().toLowerCase()+"text").toString());
                        }
                    }
                    // The ProductID column shows the product code rather than the ID.
                    if (item.isFieldName(EFieldName.ProductID.name())) {
                        item.setValueShow(mDataItemProduct.getProductCode());
                    }
                    // PriceAfterTax was skipped above; it is set here only when the product has a
                    // stored after-tax value.
                    if(item.isFieldName(EFieldName.PriceAfterTax.name()) && mDataItemProduct.getPriceAfterTaxValue() != null) {
                        item.setValueShow(String.valueOf(mDataItemProduct.getPriceAfterTaxValue()));
                    }
                    // set Value for Tax field
                    if(item.isFieldName(EFieldName.TaxPercentID.name())) {
                        // The shown text is the product's tax label, and the value is the numeric
                        // rate found in the cached TaxRateConfig by rate enum. Without a match or
                        // a cache the value stays "0", which is what the formula map reads.
                        item.setValueShow(mDataItemProduct.getTaxPercentIDText());
                        item.setValue("0");
                        if (mDataItemProduct.getTaxPercentID() != null) {
                            // The rate enum is mirrored into TaxID as text.
                            mDataItemProduct.setTaxID(String.valueOf(mDataItemProduct.getTaxPercentID()));
                            List<TaxRateConfig> listTaxConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                            if(!MISACommon.isNullOrEmpty(listTaxConfig)) {
                                for (TaxRateConfig taxRate : listTaxConfig) {
                                    if (taxRate.getTaxRateEnum() == mDataItemProduct.getTaxPercentID()) {
                                        item.setValue(String.valueOf(taxRate.getTaxRateValue()));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // The operator column shows one of two labels, chosen by whether the stored
                    // operator equals OPERATOR_MULTIPLY.
                    if (item.isFieldName(EFieldName.OperatorID.name()) && mDataItemProduct.getOperatorID() != null) {
                        // update operator
                        item.setValueShow(mDataItemProduct.getOperatorID() == Constant.OPERATOR_MULTIPLY ? "Nhân" : "Chia");
                    }
                    // A null or 0 unit ID shows an empty unit; usage unit 0 is blanked the same
                    // way below.
                    if(item.isFieldName(EFieldName.UnitID.name()) && (mDataItemProduct.getUnitID() == null || mDataItemProduct.getUnitID() != null && mDataItemProduct.getUnitID() == 0)) {
                        item.setValueShow("");
                    }
                    if (item.isFieldName(EFieldName.UsageUnitID.name()) && mDataItemProduct.getUsageUnitID() == 0){
                        item.setValueShow("");
                    }
                }

                if (infoProductAdapter != null) {
                    infoProductAdapter.notifyDataSetChanged();
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reads every field declared directly on ProductItem by reflection, keyed by lowercase name;
     * inherited fields are not included. Null values are kept as null entries, which convertData
     * treats as having no data.
     */
    public static HashMap<String, Object> convertObjectToHashMap(ProductItem objectValue) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            for (Field field : ProductItem.class.getDeclaredFields()) {
                field.setAccessible(true);
                try {
                    hashMap.put(field.getName().toLowerCase(), field.get(objectValue));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return hashMap;
    }

    // Converts the quantity in the Amount column by the current usage unit's conversion rate
    private String getUsageUnitByRatio() {
        // Operator ID 2 divides the Amount by the conversion rate, and any other operator
        // multiplies: Amount 10 with rate 5 gives "2.0" or "50.0". Any failure, such as having no
        // current unit, gives "0".
        try {
            double quantity = 0;
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(EFieldName.Amount.name())) {
                    quantity = ContextCommon.parseDouble(item.getValueShow());
                    break;
                }
            }
            return String.valueOf(currentUsageUnit.getConversionOperatorID().intValue() == 2 ? (quantity / currentUsageUnit.getConversionRate().doubleValue()) : (quantity * currentUsageUnit.getConversionRate().doubleValue()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return "0";
        }
    }

    private Object getValueCustomFromColumnList(String name) {
        // Returns the shown value of the last column with this field name, or null when none
        // matches.
        Object value = null;
        try {
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(name)) {
                    value = item.getValueShow();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    private double getValueFromColumnList(String name) {

        // Returns the numeric value of the last matching column. A missing or empty column gives
        // 0, and text that fails to parse is logged and leaves the value from any earlier match.
        double value = 0;
        try {
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(name)) {
                    if (StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                        value = Double.parseDouble(item.getValueShow());
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    private int getValueIntFromColumnList(String name) {

        // Parses the ID, not the shown text, of the last matching column. Defaults to 1 when no
        // column matches or the ID is empty.
        int value = 1;
        try {
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(name)) {
                    if (StringUtils.checkNullOrEmptyString(item.getIdShow())) {
                        value = Integer.parseInt(item.getIdShow());
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    private String getValueStringFromColumnList(String name) {

        // Returns the shown text of the last matching column, or "" when none matches.
        String value = "";
        try {
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(name)) {
                    value = item.getValueShow();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    private void initAdapter() {
        // Builds the list adapter once the unit, after-tax and price-policy data are in. It
        // applies view permissions and PriceAfterTax visibility and defaults, and hides fields
        // that are not used without currency. It then runs calculatePrice when a price was derived
        // here, a price policy was applied, or the product's amount changed.
        try {
            if (mColumnItems == null) {
                mColumnItems = new ArrayList<>();
            }
            Permission.EnumFormView enumFormView;
            // View and edit both use edit permissions; any other status uses add.
            if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue() || paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue()) {
                enumFormView = Permission.EnumFormView.edit;
            } else {
                enumFormView = Permission.EnumFormView.add;
            }
            boolean isCalculatePrice = false;
            for (ColumnItem item : mColumnItems) {
                item.isShowPermission(enumFormView);
                if (item.isFieldName(EFieldName.PriceAfterTax.name())) {
                    item.setShow(displayAfterTax);
                    // On the first display with after-tax pricing and no after-tax value, the
                    // current Price is taken as the after-tax price and Price becomes the pre-tax
                    // price. For example, Price 110 with tax text "10%" gives PriceAfterTax 110
                    // and Price 100.
                    if (displayAfterTax && isUsePriceAfterTax && MISACommon.isNullOrEmpty(item.getValueShow())) {
                        item.setValueShow("0");
                        for (ColumnItem item1 : mColumnItems) {
                            if (item1.isFieldName(EFieldName.Price.name())) {
                                item.setValueShow(item1.getValueShow());
                                double taxPercent = 0;
                                try {
                                    // The tax percent comes from the product's tax label with "%"
                                    // removed, used only when it parses as an integer; otherwise
                                    // it stays 0 and Price is copied unchanged.
                                    if (!MISACommon.isNullOrEmpty(mDataItemProduct.getTaxPercentIDText()) && ContextCommon.parseInt(mDataItemProduct.getTaxPercentIDText().replaceAll("%", "")) != null) {
                                        taxPercent = ContextCommon.parseInt(mDataItemProduct.getTaxPercentIDText().replaceAll("%", ""));
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                item1.setValueShow(String.valueOf(Double.parseDouble(item1.getValueShow()) / (1 + taxPercent / 100)));
                                checkUpdateColumnUsageUnit(item1);
                                isCalculatePrice = true;
                                break;
                            }
                        }
                    }
                }
                // Records without currency hide the fields listed by
                // EFieldName.getFieldNameInProductDisable and set them to 0, so formulas read zero
                // for them.
                if (!paramProductInOpp.isCurrency()) {
                    if (EFieldName.getFieldNameInProductDisable().contains(item.getFieldName())) {
                        item.setShow(false);
                        item.setValueShow("0");
                    }
                }
            }

            // Keeps a default key listener for onFocusChange to restore when a field gains focus.
            var = new EditText(getContext()).getKeyListener();
            // The adapter shares mColumnItems and the product object, so later edits to either
            // show after a notify call.
            infoProductAdapter = new InfoProductAdapter(getContext(), mColumnItems, paramProductInOpp.getStatus(), this.mDataItemProduct);
            infoProductAdapter.setItemClickInterface(this);
            infoProductAdapter.setDisableEdit(disableEdit);
            infoProductAdapter.setShowProductStyle(showProductStyle);
            infoProductAdapter.setItemFocusChange(this);
            infoProductAdapter.setUsePriceAfterTax(isUsePriceAfterTax);
            rcvInfoProduct.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvInfoProduct.setHasFixedSize(true);

            // In add mode no style detail is loaded, so opening styles is allowed at once, and the
            // style display follows whether the product already carries style objects.
            if (paramProductInOpp.getStatus() == Permission.EnumFormView.add.getValue()) {
                calledProductStyleDetail = true;
                if (mDataItemProduct.getProductStyleObjects() != null) {
                    infoProductAdapter.setByProductStyle(true);
                } else {
                    infoProductAdapter.setByProductStyle(false);
                }
            }

            rcvInfoProduct.setAdapter(infoProductAdapter);
            rcvInfoProduct.clearFocus();


            if (isCalculatePrice || isUpdatePricePolicy || mDataItemProduct.isAmountChange()) {
                calculatePrice();
            }
            if(showProductStyle) {
                // Edit and view modes load the saved style detail; the answer arrives in
                // onSuccessProductStyleDetal.
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue() || paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                    productInOpportunityPresenter.getProductStyleDetail(mDataItemProduct.getiD());
                }

            }
            // A quantity formula stored on the product replaces the one taken from the usage
            // units.
            if (!MISACommon.isNullOrEmpty(mDataItemProduct.getQuantityFormula())) {
                amountFormula = mDataItemProduct.getQuantityFormula();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void onStockListLoaded(List list) throws Throwable {
        // Opens the stock sheet, or shows a not-found toast when the list is empty.
        if (!list.isEmpty()) {
            openBottomSheetStockList(list);
        } else {
            ToastUtils.showToastTop(getString(R.string.not_found_data));
        }
    }

    private void onStockQuantityDialogResult(BaseDialogView dialog, boolean isCancel) {
        // Next save step after the stock-quantity dialog: when the dialog's flag is false, the
        // debt-limit check runs with the product total. The dialog closes in every case.
        if (!isCancel) {
            productInOpportunityPresenter.checkDebtLimitWhenCreateOrder(mDataItemProduct.getTotal());
        }
        dialog.dismiss();
    }

    private void onDebtLimitDialogResult(BaseDialogView dialog, boolean isCancel) {
        // Last save step: when the debt-limit dialog's flag is false, the product is handed back
        // and the screen closes.
        if (!isCancel) {
            popFragment();
        }
        dialog.dismiss();
    }

    private void onProductStylesChosen(List listSuccess, double quantity, boolean isDuplicate) {
        // Builds the style summary as "; quantity serial1- serial2..." for each style, ending each
        // entry at the last non-empty serial. A style with quantity 2, serial1 "A" and no serial2
        // adds "; 2 A- " and then drops the trailing "- ". The leading "; " is removed when the
        // text is stored on the Amount column.
        StringBuilder serialNumber = new StringBuilder();
        if (!MISACommon.isNullOrEmpty(listSuccess)) {
            infoProductAdapter.setByProductStyle(true);
            for (ProductStyleObject styleObject : (List<ProductStyleObject>) listSuccess) {
                serialNumber.append("; ");
                serialNumber.append(styleObject.getQuantity());
                serialNumber.append(" ");
                serialNumber.append(styleObject.getSerialNumber1());
                serialNumber.append("- ");
                if (!MISACommon.isNullOrEmpty(styleObject.getSerialNumber2())) {
                    serialNumber.append(styleObject.getSerialNumber2());
                    serialNumber.append("- ");
                    if (!MISACommon.isNullOrEmpty(styleObject.getSerialNumber3())) {
                        serialNumber.append(styleObject.getSerialNumber3());
                        serialNumber.append("- ");
                        if (!MISACommon.isNullOrEmpty(styleObject.getSerialNumber4())) {
                            serialNumber.append(styleObject.getSerialNumber4());
                            serialNumber.append("- ");
                            if (!MISACommon.isNullOrEmpty(styleObject.getSerialNumber5())) {
                                serialNumber.append(styleObject.getSerialNumber5());
                            }
                        } else {
                            serialNumber.delete(serialNumber.length() - 2, serialNumber.length());
                        }
                    } else {
                        serialNumber.delete(serialNumber.length() - 2, serialNumber.length());
                    }
                } else {
                    serialNumber.delete(serialNumber.length() - 2, serialNumber.length());
                }
            }
        }
        // An empty choice still replaces the product's styles and duplicate flag, and the Amount
        // column then shows the default style title.
        mDataItemProduct.setProductStyleObjects(listSuccess);
        mDataItemProduct.setAllowDuplicate(isDuplicate);
        for (ColumnItem columnItem : mColumnItems) {
            if (!columnItem.isFieldName(EFieldName.Amount.name())) {
                continue;
            }
            // The Amount column takes the total quantity chosen on the style screen before the
            // prices are recalculated.
            columnItem.setValueShow(String.valueOf(quantity));
            if (serialNumber.length() > 0) {
                columnItem.setProductStyleText(serialNumber.delete(0, 2).toString());
                mDataItemProduct.setTextProductStyle(columnItem.getProductStyleText());
                mDataItemProduct.setSerialNumber(columnItem.getProductStyleText());
            } else {
                columnItem.setProductStyleText(getString(R.string.tv_product_style_title));
            }
            calculatePrice();
            break;
        }
    }

    private void convertDataAndRefresh() {
        try {
            // Refills the columns from the product and redraws them all; used by the delayed
            // default-stock refresh.
            convertData();
            if (infoProductAdapter != null) {
                infoProductAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void onDefaultStocksFiltered(List listUsageUnit, List stockEntities) throws Throwable {
        // When the product's default stock exists locally and the product has no stock yet, the
        // default stock of the first matching unit is applied. The column refresh is posted 800 ms
        // later.
        if (!MISACommon.isNullOrEmpty(stockEntities)) {
            if (mDataItemProduct.getStockID() == null) {
                mDataItemProduct.setStockID(((UsageUnitEntity) listUsageUnit.get(0)).getDefaultStockID());
                mDataItemProduct.setStockIDText(((UsageUnitEntity) listUsageUnit.get(0)).getDefaultStockIDText());
            }
            CallUtils.postDelay(() -> convertDataAndRefresh(), 800L);
        }
    }

    private void filterDefaultStocks(List listUsageUnit, List<StockEntity> listStocks) throws Throwable {
        // Keeps only the stocks whose ID equals the default stock of the first unit in the list.
        // The filtering runs off the main thread and the result is handled on it.
        mCompositeDisposable.add(Observable.fromIterable(listStocks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(stock -> matchesDefaultStock(listUsageUnit, stock))
                .toList()
                .subscribe(stockEntities -> onDefaultStocksFiltered(listUsageUnit, stockEntities))
        );
    }

    private void loadStocksForUsageUnits(List listUsageUnit) throws Throwable {
        // Loads all stocks from Realm for the units that have a default stock; nothing happens for
        // an empty list.
        if (!MISACommon.isNullOrEmpty(listUsageUnit)) {
            mCompositeDisposable.add(RealmController.getListStock()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listStocks -> filterDefaultStocks(listUsageUnit, listStocks))
            );
        }
    }

    private void onStockListSelected(BaseBottomSheet bottomSheet, ItemBottomSheet item, int position) {
        // Row ID 0 is the none row that openBottomSheetStockList adds first, and it clears the
        // stock. Any other row stores its ID and the text held in its type field.
        if (item.getiD() == 0) {
            mDataItemProduct.setStockID(null);
            mDataItemProduct.setStockIDText(null);
        } else {
            mDataItemProduct.setStockID(item.getiD());
            mDataItemProduct.setStockIDText(item.getType());
        }
        convertData();
        infoProductAdapter.notifyDataSetChanged();
        bottomSheet.dismiss();
    }

    private void onTaxPercentSelected(PickListItem item, int position) {
        // Applies a picked tax rate. The rate comes from the cached TaxRateConfig whose enum
        // equals the item's value, or, without a cache, from the item text with "%" removed ("8%"
        // gives 8). The TaxPercentID column shows the text and stores the rate.
        try {
            // A picked rate replaces a typed tax, so Done recomputes the tax again.
            isInputTax = false;
            isChooseTax = true;
            double taxValue = 0;
            List<TaxRateConfig> lstTaxConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
            if (!MISACommon.isNullOrEmpty(lstTaxConfig)) {
                for (TaxRateConfig taxRateConfig : lstTaxConfig) {
                    if (item.getValue() == taxRateConfig.getTaxRateEnum()) {
                        taxValue = taxRateConfig.getTaxRateValue();
                        mDataItemProduct.setTaxPercentID(taxRateConfig.getTaxRateEnum());
                        break;
                    }
                }
            } else {
                if (ContextCommon.parseInt(item.getText().replaceAll("%", "")) != null) {
                    taxValue = ContextCommon.parseInt(item.getText().replaceAll("%", ""));
                }
            }
            mDataItemProduct.setTaxPercentIDText(item.getText());
            for (ColumnItem columnItem : mColumnItems) {
                if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                    columnItem.setValueShow(item.getText());
                    columnItem.setValue(String.valueOf(taxValue));
                    break;
                }
            }
            // With after-tax pricing and a non-zero PriceAfterTax, Price is recomputed as
            // priceAfterTax / (1 + rate / 100), so 108 at 8 gives 100, and the usage-unit price
            // follows.
            if (displayAfterTax || isUsePriceAfterTax) {
                double priceAfterTax = 0;
                for (ColumnItem columnItem : mColumnItems) {
                    if (columnItem.isFieldName(EFieldName.PriceAfterTax.name()) && ContextCommon.parseDouble(columnItem.getValueShow()) != 0) {
                        priceAfterTax = ContextCommon.parseDouble(columnItem.getValueShow());
                        break;
                    }
                }

                if (priceAfterTax > 0) {
                    double price = priceAfterTax / (1 + taxValue / 100);
                    for (ColumnItem columnItem : mColumnItems) {
                        if (columnItem.isFieldName(EFieldName.Price.name())) {
                            columnItem.setValueShow(String.valueOf(price));
                            checkUpdateColumnUsageUnit(columnItem);
                            break;
                        }
                    }
                }

            }

            calculatePrice();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void onFragmentInputResult(ColumnItem columnItem, int position, String data) {
        // Stores text from the note input screen in the column, and for custom fields and the
        // description also in the product.
        columnItem.setValueShow(data);
        infoProductAdapter.notifyItemChanged(position);
        setDataCustomToProduct(columnItem, data);
    }

    private void onConfirmDialogResult(BaseDialogView dialog, boolean isCancel) {
        // After the base-price dialog: when its flag is false the stock-quantity check runs.
        if (!isCancel) {
            productInOpportunityPresenter.checkProductQuantityInStock();
        }
        dialog.dismiss();
    }

    private void onDateTimePicked(ColumnItem columnItem, int position, Date date) {
        // Stores a picked date and time in the server format yyyy-MM-dd'T'HH:mm:ss, and clears the
        // column's error flag so the row no longer shows an error.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        columnItem.setError(false);
        columnItem.setValueShow(dateFormat.format(calendar.getTime()));
        columnItem.setDate(dateFormat.format(calendar.getTime()));
        infoProductAdapter.notifyItemChanged(position);
        setDataCustomToProduct(columnItem, dateFormat.format(calendar.getTime()));
    }

    private void onDatePicked(ColumnItem columnItem, int position, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar.set keeps the current time of day, so only the date part reflects the pick.
        // monthOfYear is zero-based, as DatePicker reports it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        columnItem.setError(false);
        columnItem.setValueShow(dateFormat.format(calendar.getTime()));
        columnItem.setDate(dateFormat.format(calendar.getTime()));
        infoProductAdapter.notifyItemChanged(position);
        setDataCustomToProduct(columnItem, dateFormat.format(calendar.getTime()));
    }

    public static ModuleInfoProductFragment newInstance(JsonObject mValueDetail, List<ColumnItem> mColumnItems, ProductItem itemProduct
            , boolean isShowProductStyle, ParamProductInOpp paramProductInOpp) {
        // Creates the screen from the parent record, its product columns and the product line.
        // Fields are assigned directly, not through the arguments bundle, so they are set only on
        // this instance.
        Bundle bundle = new Bundle();
        ModuleInfoProductFragment fragment = new ModuleInfoProductFragment();
        ColumnItem avatarColumn = new ColumnItem();
        avatarColumn.setTypeControl(TypeControl.Avatar);
        avatarColumn.setFieldName(EFieldName.Avatar.name());
        fragment.setArguments(bundle);
        fragment.showProductStyle = isShowProductStyle;
        fragment.paramProductInOpp = paramProductInOpp;
        fragment.mColumnItems = new ArrayList<>();
        fragment.mValueDetail = mValueDetail;
        // Columns are cloned so edits here do not reach the caller's list; a column whose clone
        // fails is skipped.
        for (ColumnItem columnItem : mColumnItems) {
            try {
                fragment.mColumnItems.add((ColumnItem) columnItem.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        fragment.mDataItemProduct = itemProduct;
        // The discount mode follows the product: a direct discount means an amount, otherwise a
        // percentage.
        fragment.mDataItemProduct.setPercentSelected(!itemProduct.isDiscountDirectly());

        // put the avatar column first when it is not there yet
        if (fragment.mColumnItems != null
                && fragment.mColumnItems.size() > 0
                && !fragment.mColumnItems.get(0).isTypeConTrol(96)) {
            // The avatar column is inserted only when the list is non-empty and its first column
            // is not type control 96.
            fragment.mColumnItems.add(0, avatarColumn);
        }
        return fragment;
    }

    /**
     * Show bottom sheet to select stock for product
     */
    private void openBottomSheetStockList(List<StockEntity> dataList) {
        try {
            // Lists a none row with ID 0 followed by the stocks, and selects the product's stock.
            // The choice comes back through BottomSheetItemClickListener.
            BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("contact");
            baseBottomSheet.setItemClickBottomSheet(new BottomSheetItemClickListener(this, baseBottomSheet));
            baseBottomSheet.setEnum(null);
            baseBottomSheet.setTitle(getString(R.string.stock));
            List<ItemBottomSheet> list = new ArrayList<>();
            // add data for list
            list.add(new ItemBottomSheet(0, getString(R.string.none), false));
            for (StockEntity item : dataList) {
                list.add(new ItemBottomSheet(item.getID(), item.getStockName()
                        , item.getStockCode(), false));
            }

            boolean isForCheckNone = true;
            for (ItemBottomSheet item : list) {
                // Objects.equals tolerates a null stock ID. When no row matches, including for a
                // product without a stock, the none row is selected below.
                if (Objects.equals(item.getiD(), mDataItemProduct.getStockID())) {
                    item.setSelect(true);
                    isForCheckNone = false;
                    break;
                }
            }
            if (isForCheckNone) {
                list.get(0).setSelect(true);
            }
            baseBottomSheet.setList(list);
            baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Show popup to select product batch
     */
    private void openDialogBatch() {
        try {
            // get productCode to load search
            String productCode = "";
            for (ColumnItem item : mColumnItems) {
                if (item.isFieldName(EFieldName.ProductCode.name())) {
                    productCode = item.getValueShow();
                }
            }
            if (!MISACommon.isNullOrEmpty(productCode)) {
                this.bottomSheet = BatchBottomSheet.newInstance(productCode);
                this.bottomSheet.setKeySearch(productCode);
                this.bottomSheet.setmListener(itemListener);
                this.bottomSheet.show(getActivity().getSupportFragmentManager(), this.bottomSheet.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @SuppressLint("CommitTransaction")
    private void openDialogByFieldName(ColumnItem columnItem) {
        try {
            // Only TaxPercentID opens a picker here, and other known names do nothing. A field
            // name that is not an EFieldName constant throws in valueOf and is logged.
            EFieldName fieldName = EFieldName.valueOf(columnItem.getFieldName());
            switch (fieldName) {

                case TaxPercentID:
                    // use the TaxID column when there is one
                    ColumnItem columnItemTax = columnItem;
                    // The tax sheet is configured with the TaxID column when the list has one,
                    // otherwise with the clicked column.
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.TaxID.name())) {
                            columnItemTax = item;
                            break;
                        }
                    }
                    BottomSheetTax bottomSheetTax = new BottomSheetTax();
                    bottomSheetTax.setData(columnItemTax, mDataItemProduct, paramProductInOpp.getModule());
                    // The picked rate is handled by onTaxPercentSelected, which recalculates the
                    // prices.
                    bottomSheetTax.setItemClickBottomSheet((item, position) -> onTaxPercentSelected(item, position));
                    bottomSheetTax.show(getChildFragmentManager(), bottomSheetTax.getTag());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open fragment for input str
     */
    private void openFragmentInput(ColumnItem columnItem, int positonType) {
        try {
            // Opens the note input screen for a text column. The callback object receives this
            // fragment, the column and its position.
            AddNoteRecordFragment addNoteRecordFragment = AddNoteRecordFragment.newInstance("", 1);
            fragmentNavigation.addFragment(addNoteRecordFragment, TypeAnimFragment.TYPE_1, AddNoteRecordFragment.class.getSimpleName(), true);
            addNoteRecordFragment.setColumnItem(columnItem);
            addNoteRecordFragment.setCallBack(new ColumnInputCallback(this, columnItem, positonType));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * open fragment product style detail
     */

    private void openProductStyleFragment() {
        try {
            // The focus is cleared first, so a field being edited commits its value through
            // onFocusChange before the amount is checked.
            rcvInfoProduct.clearFocus();
            KeyboardUtils.hideKeyBoard(getContext());
            // Only a positive product amount lets the presenter check whether styles exist, and
            // only after style details have loaded or in add mode. The answer arrives in
            // onSuccessCheckOpenProductStyle.
            if (mDataItemProduct.getAmount() > 0) {
                if (calledProductStyleDetail) {
                    productInOpportunityPresenter.checkOpenProductStyle(mDataItemProduct.getProductId());
                }
            } else {
                ToastUtils.showToastTop(getString(R.string.amoun_bigger_0_mes));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * pop fragment and get data
     */
    private void popFragment() {
        // clickDone is cleared before the product is handed back, so later focus changes
        // recalculate again.
        clickDone = false;
        if (doneEventInterface != null) {
            doneEventInterface.getDataProduct(mDataItemProduct);
        }
        fragmentNavigation.popFragment();
    }

    /**
     * Process after selected data from fragment select sale order .... data return
     */
    @SuppressLint("NotifyDataSetChanged")
    private void processAfterSelectedData(ColumnItem columnItem, ItemCommonObject commonEntity, String moduleText, String module) {
        // A null selection changes nothing.
        if (commonEntity != null) {
            columnItem.setError(false);
            // get Id
            columnItem.setIdShow(String.valueOf(StringUtils.getIntValue(commonEntity.getDataObject(), EFieldName.ID.name())));
            // get name show
            if (columnItem.isFieldName(EFieldName.SaleOrderID.name())) {
                columnItem.setValueShow(StringUtils.getStringValue(commonEntity.getDataObject(), EFieldName.SaleOrderNo.name()));
                // add item to list update
                mDataItemProduct.setSaleOrderID(StringUtils.getIntValue(commonEntity.getDataObject(), EFieldName.ID.name()));
                mDataItemProduct.setSaleOrderIDText(columnItem.getValueShow());
            } else {
                columnItem.setValueShow(StringUtils.getStringValue(commonEntity.getDataObject(), EModule.valueOf(module).getModuleName()));
            }
            // update UI items
            infoProductAdapter.notifyDataSetChanged();

        }
    }

    /**
     * set data custom for column
     */
    private void setDataCustomToProduct(ColumnItem columnItem, String text) {
        try {
            // Copies the text into the matching CustomField1..10 or DescriptionProduct of the
            // product; other columns are ignored.
            if (columnItem.isFieldName(EFieldName.CustomField1.name())) {
                mDataItemProduct.setCustomField1(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField2.name())) {
                mDataItemProduct.setCustomField2(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField3.name())) {
                mDataItemProduct.setCustomField3(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField4.name())) {
                mDataItemProduct.setCustomField4(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField5.name())) {
                mDataItemProduct.setCustomField5(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField6.name())) {
                mDataItemProduct.setCustomField6(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField7.name())) {
                mDataItemProduct.setCustomField7(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField8.name())) {
                mDataItemProduct.setCustomField8(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField9.name())) {
                mDataItemProduct.setCustomField9(text);
            } else if (columnItem.isFieldName(EFieldName.CustomField10.name())) {
                mDataItemProduct.setCustomField10(text);
            } else if (columnItem.isFieldName(EFieldName.DescriptionProduct.name())) {
                mDataItemProduct.setDescriptionProduct(text);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set price cho sản phẩm khi chọn đơn vị tính
     */
    private void setPriceDataFromUsageUnit() {
        // Runs after a unit change. With after-tax pricing, PriceAfterTax takes the unit's
        // conversion price and Price removes the integer tax percent from it, so 220 at "10%"
        // gives 200. Otherwise the cheapest price book for the product's unit is applied. With no
        // such book, the Price column takes the unit's conversion price and both discounts reset
        // to 0.
        try {
            for (int i = 0; i < mColumnItems.size(); i++) {
                // setDataChange if  use priceAfterTax
                if (isUsePriceAfterTax) {
                    if (mColumnItems.get(i).isFieldName(EFieldName.PriceAfterTax.name())) {
                        mColumnItems.get(i).setValueShow(String.valueOf(currentUsageUnit.getConversionUnitPrice()));
                        int taxPercent = 0;
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                                try {
                                    if (!MISACommon.isNullOrEmpty(item.getValueShow())) {
                                        if (ContextCommon.parseInt((item.getValueShow().replaceAll("%", ""))) != null) {
                                            taxPercent = ContextCommon.parseInt((item.getValueShow().replaceAll("%", "")));
                                        }
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            }
                        }
                        // Dividing by 100.0 keeps the fraction, since taxPercent is an int.
                        double priceAfterTax = currentUsageUnit.getConversionUnitPrice()
                                / ((taxPercent / 100.0 + 1));
                        // set price unChange
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Price.name())) {
                                item.setValueShow(String.valueOf(priceAfterTax));
                                checkUpdateColumnUsageUnit(item);
                                break;
                            }
                        }
                        break;
                    }
                } else {
                    // if setting has price can select then update price
                    List<PricePolicyEntity> listData = new ArrayList<>();
                    // Price books are matched on the product's current UnitID.
                    if (productPricePolicy != null && !MISACommon.isNullOrEmpty(productPricePolicy.getPriceBookProducts())) {
                        for (PricePolicyEntity item : productPricePolicy.getPriceBookProducts()) {
                            if (item.getProductUnitID() == mDataItemProduct.getUnitID()) {
                                listData.add(item);
                            }
                        }
                    }
                    if (!MISACommon.isNullOrEmpty(listData)) {
                        // find min price
                        PricePolicyEntity minPrice = null;
                        for (PricePolicyEntity item :
                                listData) {
                            if (minPrice == null) {
                                minPrice = item;
                                continue;
                            }
                            // Only a strictly lower price wins, so of two equal prices the first
                            // one is kept.
                            if (minPrice.getPrice() > item.getPrice()) {
                                minPrice = item;
                            }
                        }
                        if (minPrice != null) {
                            updatePricePolicy(minPrice);
                        }
                    }  // if none Policy auto update and change discount Percent to 0 and discount = "0"
                    else if (mColumnItems.get(i).isFieldName(EFieldName.Price.name())) {
                        mColumnItems.get(i).setValueShow(String.valueOf(currentUsageUnit.getConversionUnitPrice()));
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                                item.setValueShow("0");
                                break;
                            }
                        }
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Discount.name())) {
                                item.setValueShow("0");
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Show the layout while the text is not empty, if it may be visible.
     */
    private void setTextChange(CurrencyEditText currencyEditText, boolean isVisible, RelativeLayout relativeLayout, ColumnItem columnItem) {
        try {
            // Attaches a watcher that shows the layout while the field has text and isVisible is
            // true, and hides it otherwise; onFocusChange passes the focus state as isVisible.
            currencyEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // hide or show
                        if (isVisible) {
                            if (editable.length() > 0) {
                                relativeLayout.setVisibility(View.VISIBLE);
                            } else {
                                relativeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            relativeLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * setVisibleProductStyle
     */
    private void setVisibleProductStyleProgress(boolean isVisible) {
        try {
            // Toggles the style progress on the Amount row, only when styles apply and the screen
            // is in edit status.
            for (int i = 0; i < mColumnItems.size(); i++) {
                if (mColumnItems.get(i).isFieldName(EFieldName.Amount.name())) {
                    if (showProductStyle && paramProductInOpp.getStatus() == Permission.EnumFormView.edit.getValue()) {
                        mColumnItems.get(i).setVisibleProductStyle(isVisible);
                        infoProductAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * show dialog confirm
     */
    private void showDialogConfirm(ProductCheckEntity check) {
        try {
            // Type 2 asks the user to confirm a price below the base price, with an accept button.
            // Other types show the plain message, and type 3 shows only one button. The dialog
            // cannot be dismissed by back or outside touch.
            BaseDialogView baseDialogView = new BaseDialogView(requireContext(),
                    check.getType() == 2 ? String.format(getString(R.string.price_is_lower_base_price_confirm), mDataItemProduct.getProductCode())
                            : String.format(getString(R.string.price_is_lower_base_price), mDataItemProduct.getProductCode())
                    , getString(R.string.app_name), check.getType() == 2 ? getString(R.string.accept) : getString(R.string.check_license_close), getString(R.string.cancel));
            baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // cannot cancel
            baseDialogView.setCancelable(false);
            baseDialogView.setOneButtonControl(check.getType() == 3);
            baseDialogView.show();

            // The dialog's flag goes to onConfirmDialogResult, which continues with the
            // stock-quantity check when the flag is false.
            baseDialogView.setiClickAskRemoveCommon(isAccepted -> onConfirmDialogResult(baseDialogView, isAccepted));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void showPopupFormLayout(List<ItemBottomSheet> items) {
        try {
            // With no recent prices, no price rows and no price books, the toast tells the user
            // the product has only one price. Otherwise the sheet lists the given rows, the price
            // books for the current unit and the recent prices.
            if (MISACommon.isNullOrEmpty(lstCurrentPrice) &&
                    (items.size() <= 0 && (productPricePolicy == null || productPricePolicy.getPriceBookProducts() == null || productPricePolicy.getPriceBookProducts().isEmpty()))) {
                ToastUtils.showToastTop(getString(R.string.product_has_only_price_mes));
            } else {
                baseBottomSheet = new BaseBottomSheet();
                baseBottomSheet.setmType("muti_price");
                baseBottomSheet.setItemClickBottomSheet(this);
                baseBottomSheet.isMutiselect(false);
                baseBottomSheet.setSetMinHeight(true);
                baseBottomSheet.setTitle(getString(R.string.tv_select_price));
                baseBottomSheet.setList(items);
                if (productPricePolicy != null && productPricePolicy.getPriceBookProducts() != null && !productPricePolicy.getPriceBookProducts().isEmpty()) {
                    List<ItemBottomSheet> listPricePolicy = new ArrayList<>();
                    for (int i = 0; i < productPricePolicy.getPriceBookProducts().size(); i++) {
                        final PricePolicyEntity item = productPricePolicy.getPriceBookProducts().get(i);
                        // Price-book rows use their index in PriceBookProducts as ID;
                        // clickBottomSheet relies on this to mark the chosen book.
                        if (mDataItemProduct.getUnitID() == item.getProductUnitID()) {
                            String priceBookText = getString(R.string.format_price, item.getPriceBookCode(), ContextCommon.formatMoneyNumber(item.getPrice()) + "đ");
                            ItemBottomSheet itemBottomSheet = new ItemBottomSheet(i
                                    , priceBookText
                                    , false, item.getPrice(), "muti_price");
                            itemBottomSheet.setSelect(item.isSelect());
                            itemBottomSheet.setPricePolicy(item);
                            listPricePolicy.add(itemBottomSheet);
                        }
                    }
                    if (!listPricePolicy.isEmpty()) {
                        baseBottomSheet.setListPricePolicy(listPricePolicy);
                    }
                }
                baseBottomSheet.setListCurrentPrice(lstCurrentPrice);
                baseBottomSheet.show(getChildFragmentManager(), baseBottomSheet.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm thực hiện các sự kiện swipe fragment
     */
    @SuppressLint("ClickableViewAccessibility")
    private void swipeLeftFragment() {
        // A fling that moves more than 120 px to the right at over 200 px/s horizontally, with at
        // most 250 px of vertical travel, closes the screen. Leftward flings do nothing.
        try {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    try {
                        if (Math.abs(e1.getY() - e2.getY()) > 250) {
                            return false;
                        }
                        if (!(e1.getX() - e2.getX() > 120) || !(Math.abs(velocityX) > 200)) {
                            if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200) {
                                fragmentNavigation.popFragment();
                            }
                        }
                    } catch (Exception e) {

                    }
                    return false;
                }
            });
            lnProductInfo.setOnTouchListener((v, event) -> onSwipeTouch(gestureDetector, v, event));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm cập nhật lại data sau khi tính toán qua BL
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateDataAfterCalculate() {
        // Copies every computed column into the ProductItem. A missing numeric column gives 0, and
        // a missing unit or operator ID gives 1, through the getters above.
        try {
            mDataItemProduct.setToCurrency(getValueFromColumnList(EFieldName.ToCurrency.name()));
            mDataItemProduct.setCurrencyAfterDiscount(getValueFromColumnList(EFieldName.CurrencyAfterDiscount.name()));
            mDataItemProduct.setPriceAfterDiscount(getValueFromColumnList(EFieldName.PriceAfterDiscount.name()));
            mDataItemProduct.setToCurrencyAfterDiscount(getValueFromColumnList(EFieldName.ToCurrencyAfterDiscount.name()));
            mDataItemProduct.setDiscount(getValueFromColumnList(EFieldName.Discount.name()));
            mDataItemProduct.setDiscountPercent(getValueFromColumnList(EFieldName.DiscountPercent.name()));
            mDataItemProduct.setTax(getValueFromColumnList(EFieldName.Tax.name()));
            mDataItemProduct.setTotal(getValueFromColumnList(EFieldName.Total.name()));
            mDataItemProduct.setAmount(getValueFromColumnList(EFieldName.Amount.name()));
            mDataItemProduct.setPriceAfterTaxValue(getValueFromColumnList(EFieldName.PriceAfterTax.name()));
            mDataItemProduct.setPrice(getValueFromColumnList(EFieldName.Price.name()));
            mDataItemProduct.setDescription(getValueStringFromColumnList(EFieldName.Description.name()));
            mDataItemProduct.setProductIdText(getValueStringFromColumnList(EFieldName.ProductCode.name()));
            mDataItemProduct.setUnitID(getValueIntFromColumnList(EFieldName.UnitID.name()));
            mDataItemProduct.setUnitIDText(getValueStringFromColumnList(EFieldName.UnitID.name()));
            mDataItemProduct.setRatio(getValueFromColumnList(EFieldName.Ratio.name()));
            mDataItemProduct.setOperatorID(getValueIntFromColumnList(EFieldName.OperatorID.name()));
            mDataItemProduct.setUsageUnitAmount(getValueFromColumnList(EFieldName.UsageUnitAmount.name()));
            mDataItemProduct.setUsageUnitPrice(getValueFromColumnList(EFieldName.UsageUnitPrice.name()));
            mDataItemProduct.setBatchNumber(getValueStringFromColumnList(EFieldName.BatchNumber.name()));
            mDataItemProduct.setExpireDate(getValueStringFromColumnList(EFieldName.ExpireDate.name()));
            mDataItemProduct.setExistAmount(getValueFromColumnList(EFieldName.ExistAmount.name()));
            mDataItemProduct.setHeight(getValueFromColumnList(EFieldName.Height.name()));
            mDataItemProduct.setWidth(getValueFromColumnList(EFieldName.Width.name()));
            mDataItemProduct.setLength(getValueFromColumnList(EFieldName.Length.name()));
            mDataItemProduct.setRadius(getValueFromColumnList(EFieldName.Radius.name()));
            mDataItemProduct.setMass(getValueFromColumnList(EFieldName.Mass.name()));
            // The stored discount mode is the inverse of the percent flag.
            mDataItemProduct.setDiscountDirectly(!mDataItemProduct.isPercentSelected());
            isChoosePricePolicy = false;
            infoProductAdapter.notifyDataSetChanged();
            // When Done started this walk, view status continues with the base-price, stock and
            // debt-limit checks, while other statuses hand back the product and close.
            if (clickDone) {
                if (paramProductInOpp.getStatus() == Permission.EnumFormView.view.getValue()) {
                    productInOpportunityPresenter.checkProductByBasePrice();
                } else {
                    clickDone = false;
                    if (doneEventInterface != null) {
                        doneEventInterface.getDataProduct(mDataItemProduct);
                    }
                    fragmentNavigation.popFragment();
                }
            }
            hideProgressView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm bắt sự kiện click
     *
     * @param v view được click
     */
    @OnClick({R.id.btn_done, R.id.layout_back})
    public void clickEvent(View v) {
        // Done requires a positive Amount and filled required custom fields; the final calculation
        // ends in updateDataAfterCalculate, which returns the product. When the tax was typed,
        // false is passed so that calculation keeps it.
        try {
            switch (v.getId()) {
                case R.id.btn_done:
                    KeyboardUtils.hideKeyBoard(getActivity());
                    // Clearing the focus first lets a field being edited commit its value through
                    // onFocusChange before Amount is read.
                    rcvInfoProduct.clearFocus();
                    if (getValueFromColumnList(EFieldName.Amount.name()) > 0) {
                        clickDone = true;
                        if (validateCustomRequire())
                            calculatePrice(!isInputTax);
                    } else {
                        clickDone = false;
                        ToastUtils.showToastTop(getString(R.string.amoun_bigger_0_mes));
                    }
                    break;
                case R.id.layout_back:
                    fragmentNavigation.popFragment();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            clickDone = false;
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm validate trường bắt buộc tuỳ chỉnh
     */
    private boolean validateCustomRequire() {
        // Stops at the first required custom column with no value, shows its display name in a
        // toast and clears clickDone.
        for (ColumnItem item : mColumnItems) {
            if (columnIsCustom(item) && item.isRequired()) {
                if (MISACommon.isNullOrEmpty(item.getValueShow())) {
                    String showConfirm = String.format(getString(R.string.is_not_empty), item.getDisplayText());
                    ToastUtils.showToastTop(showConfirm);
                    clickDone = false;
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void initView(View view) {
        try {
            // The presenter is created once and receives the product before any request is made.
            if (productInOpportunityPresenter == null) {
                productInOpportunityPresenter = new ProductInOpportunityPresenter(getContext(), this, mCompositeDisposable, paramProductInOpp.getModule());
            }
            productInOpportunityPresenter.setItemProduct(mDataItemProduct);
            // With account debt data, the presenter receives the debt and the product's current
            // total for the later debt-limit checks.
            if (!MISACommon.isNullOrEmpty(paramProductInOpp.getAccountDebtJson())) {
                productInOpportunityPresenter.setAccountDebt(GsonHelper.getInstance().fromJson(paramProductInOpp.getAccountDebtJson(), AccountDebt.class));
                productInOpportunityPresenter.setTotalProductPriceOrigin(mDataItemProduct.getTotal());
            }
            // The title prefers the product description and falls back to the product name.
            if (!MISACommon.isNullOrEmpty(mDataItemProduct.getDescription())) {
                tvTitle.setText(mDataItemProduct.getDescription());
            } else if (!MISACommon.isNullOrEmpty(mDataItemProduct.getProductName())) {
                tvTitle.setText(mDataItemProduct.getProductName());
            }
            btnDone.setVisibility(paramProductInOpp.isPermissionEdit() ? View.VISIBLE : View.INVISIBLE);
            btnDone.setVisibility(ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule()) ? View.VISIBLE : View.INVISIBLE);
            if (disableEdit != null)
                btnDone.setVisibility(disableEdit ? View.INVISIBLE : View.VISIBLE);
            // Product code CKTL hides and disables Done.
            if (mDataItemProduct.getProductCode() != null && mDataItemProduct.getProductCode().equals("CKTL")) {
                btnDone.setVisibility(View.INVISIBLE);
                btnDone.setClickable(false);
            }
            // The usage-unit request, which starts the load chain, runs after 250 ms with a
            // progress indicator shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showProgressView();
                    callServiceGetUsageUnit();
                }
            }, 250);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        try {
            // Fills the columns from the product and installs the swipe-to-close gesture.
            convertData();
            swipeLeftFragment();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm thay đổi thông tin phiếu giá
     *
     * @param pricePolicyEntity thông tin phiếu giá
     */
    private void updatePricePolicy(PricePolicyEntity pricePolicyEntity) {
        // Applies a price book. In after-tax mode its price becomes PriceAfterTax, and Price
        // removes the tax percent taken from the TaxPercentID text; otherwise its price becomes
        // Price. Both paths update the usage-unit price.
        try {
            int percenTax = 0;
            for (int i = 0; i < mColumnItems.size(); i++) {
                if (isUsePriceAfterTax) {
                    if (mColumnItems.get(i).isFieldName(EFieldName.PriceAfterTax.name())) {
                        mColumnItems.get(i).setValueShow(String.valueOf(pricePolicyEntity.getPrice()));
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                                try {
                                    if (!MISACommon.isNullOrEmpty(item.getValueShow())
                                            && ContextCommon.parseInt(item.getValueShow().replaceAll("%", "")) != null) {
                                        percenTax = ContextCommon.parseInt(item.getValueShow().replaceAll("%", ""));
                                    }
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                break;
                            }
                        }
                        double priceAfterTax = pricePolicyEntity.getPrice() / (1 + percenTax / 100.0);
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Price.name())) {
                                item.setValueShow(String.valueOf(priceAfterTax));
                                checkUpdateColumnUsageUnit(item);
                                break;
                            }
                        }
                        break;
                    }
                } else {
                    if (mColumnItems.get(i).isFieldName(EFieldName.Price.name())) {
                        mColumnItems.get(i).setValueShow(String.valueOf(pricePolicyEntity.getPrice()));
                        checkUpdateColumnUsageUnit(mColumnItems.get(i));
                        break;
                    }
                }
            }
            // Discount type 1 writes DiscountPercent and marks percent mode; any other type writes
            // the Discount amount. isChoosePricePolicy then makes the next walk skip the Discount
            // formula once.
            if (pricePolicyEntity.getDiscountTypeID() == 1) {
                for (ColumnItem item : mColumnItems) {
                    if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                        item.setValueShow(String.valueOf(pricePolicyEntity.getDiscount()));
                        mDataItemProduct.setPercentSelected(true);
                        break;
                    }
                }
            } else {
                for (ColumnItem item : mColumnItems) {
                    if (item.isFieldName(EFieldName.Discount.name())) {
                        item.setValueShow(String.valueOf(pricePolicyEntity.getDiscount()));
                        mDataItemProduct.setPercentSelected(false);
                        break;
                    }
                }
            }
            infoProductAdapter.notifyDataSetChanged();
            isChoosePricePolicy = true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBeginCallApi(String keyAPI) {
        // A key name that is not an EKeyAPI constant throws from valueOf.
        switch (EKeyAPI.valueOf(keyAPI)) {
            case GET_PRODUCT_STYLE_DETAIL:
                setVisibleProductStyleProgress(true);
                break;
            case GET_FIELD_OF_PRODUCT:
                showProgressView();
                break;
            case CHECK_OPEN_PRODUCT_STYLE:
                showProgressView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        // Skips the base-price and stock confirmations and goes straight to the debt-limit check.
        try {
            productInOpportunityPresenter.checkDebtLimitWhenCreateOrder(mDataItemProduct.getTotal());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet item, int position) {
        // Handles a choice from the price sheet, where rows carry the "muti_price" type.
        if (item.getType().equalsIgnoreCase("muti_price")) {
            // A plain or recent price has no policy. The row with the same ID is marked in both
            // lists, and all price books are unmarked. The price goes to PriceAfterTax with Price
            // derived, or to Price with UsageUnitPrice derived, and the prices are recalculated.
            if (item.getPricePolicy() == null) {
                for (ItemBottomSheet itemPriceNormal : fieldOfProductObjects) {
                    if (itemPriceNormal.getiD().equals(item.getiD())) {
                        itemPriceNormal.setSelect(true);
                    } else itemPriceNormal.setSelect(false);
                }
                for (ItemBottomSheet itemPriceCurrent : lstCurrentPrice) {
                    if (itemPriceCurrent.getiD().equals(item.getiD())) {
                        itemPriceCurrent.setSelect(true);
                    } else itemPriceCurrent.setSelect(false);
                }
                if (productPricePolicy != null && productPricePolicy.getPriceBookProducts() != null) {
                    for (PricePolicyEntity price : productPricePolicy.getPriceBookProducts()) {
                        price.setSelect(false);
                    }
                }

                for (int i = 0; i < mColumnItems.size(); i++) {
                    if (isUsePriceAfterTax) {
                        if (mColumnItems.get(i).isFieldName(EFieldName.PriceAfterTax.name())) {
                            mColumnItems.get(i).setValueShow(String.valueOf(item.getValuePrice()));
                            int percenTax = 0;
                            for (ColumnItem columnItem : mColumnItems) {
                                if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                                    try {
                                        if (!MISACommon.isNullOrEmpty(columnItem.getValueShow())
                                                && ContextCommon.parseInt(columnItem.getValueShow().replaceAll("%", "")) != null) {
                                            percenTax = ContextCommon.parseInt(columnItem.getValueShow().replaceAll("%", ""));
                                        }
                                    } catch (Exception e) {
                                        MISACommon.handleException(e);
                                    }
                                    break;
                                }
                            }
                            // Price is derived from the after-tax price, so 110 at "10%" gives
                            // 100.
                            double priceAfterTax = item.getValuePrice() / (1 + percenTax / 100.0);
                            for (ColumnItem columnItem : mColumnItems) {
                                if (columnItem.isFieldName(EFieldName.Price.name())) {
                                    columnItem.setValueShow(String.valueOf(priceAfterTax));
                                    checkUpdateColumnUsageUnit(columnItem);
                                    break;
                                }
                            }
                            infoProductAdapter.notifyDataSetChanged();
                            calculatePrice();
                            break;
                        }
                    } else {
                        if (mColumnItems.get(i).isFieldName(EFieldName.Price.name())) {
                            mColumnItems.get(i).setValueShow(String.valueOf(item.getValuePrice()));
                            double value = item.getValuePrice();
                            double ratio = 1;
                            for (ColumnItem columnItem : mColumnItems) {
                                if (columnItem.isFieldName(EFieldName.Ratio.name())) {
                                    ratio = ContextCommon.parseDouble(columnItem.getValueShow());
                                    break;
                                }
                            }
                            // With divide and ratio 12, price 50 becomes usage price 600; with
                            // multiply it becomes about 4.17.
                            double valueUsage = currentUsageUnit.getConversionOperatorID() == Constant.OPERATOR_DIVIDE ? value * ratio : value / ratio;
                            for (int k = 0; k < mColumnItems.size(); k++) {
                                ColumnItem columnItem = mColumnItems.get(k);
                                if (columnItem.isFieldName(EFieldName.UsageUnitPrice.name())) {
                                    columnItem.setValueShow(String.valueOf(valueUsage));
                                    if (infoProductAdapter != null)
                                        infoProductAdapter.notifyItemChanged(k);
                                    break;

                                }
                            }
                            calculatePrice();
                            break;
                        }
                    }
                }
            } else {
                // A book row marks the book at the index equal to its ID, unmarks the plain prices
                // and applies the book through updatePricePolicy before recalculating.
                for (int i = 0; i < productPricePolicy.getPriceBookProducts().size(); i++) {
                    if (i == item.getiD()) {
                        productPricePolicy.getPriceBookProducts().get(i).setSelect(true);
                    } else {
                        productPricePolicy.getPriceBookProducts().get(i).setSelect(false);
                    }
                }

                for (ItemBottomSheet itemPriceCurrent : fieldOfProductObjects) {
                    itemPriceCurrent.setSelect(false);
                }
                updatePricePolicy(item.getPricePolicy());
                calculatePrice();
            }
        }
        // The sheet closes after every choice.
        baseBottomSheet.dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view, int pSelected) {
        // Routes a click in a row to the matching picker or screen.
        try {
            isDiscountFocus = false;
            MISACommon.disableView(view);
            ColumnItem columnItem = mColumnItems.get(pSelected);
            this.pSelected = pSelected;

            // Nothing happens when the record fails the currency check.
            if (ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule()) == false)
                return;
            switch (view.getId()) {
                case R.id.tv_product_style:
                    openProductStyleFragment();
                    break;
                case R.id.iv_price:
                    // Price fields are requested only once; after that the stored rows are shown.
                    if (fieldOfProductObjects.size() > 0) {
                        showPopupFormLayout(fieldOfProductObjects);
                    } else {
                        // A cloned order sends record ID 0.
                        productInOpportunityPresenter.getFieldOfProduct((ImageView) view, accountID, mDataItemProduct.getProductId(), paramProductInOpp.isOrderClone() ? 0 : idRecord);
                    }
                    break;
                case R.id.tv_lable:
                case R.id.et_value:
                case R.id.rl_click:
                case R.id.rl_content:
                    // Custom columns open text input for type control 2, the type-7 date dialog
                    // for 7 and the date-time sheet for 8. A non-custom Amount column opens the
                    // styles.
                    if (columnIsCustom(columnItem)) {
                        if (columnItem.isTypeConTrol(2)) {
                            openFragmentInput(columnItem, pSelected);
                        } else if (columnItem.isTypeConTrol(7)) {
                            showDialogDatePickerType7(columnItem, pSelected);
                        } else if (columnItem.isTypeConTrol(8)) {
                            showDialogDatePicker(columnItem, pSelected);
                        }
                    } else {
                        if (columnItem.isFieldName(EFieldName.Amount.name())) {
                            openProductStyleFragment();
                        } else if (columnItem.isTypeConTrol(2)) {
                            openFragmentInput(columnItem, pSelected);
                        } else if (columnItem.isTypeConTrol(7)) {
                            showDialogDatePickerType7(columnItem, pSelected);
                        } else {
                            openDialogByFieldName(columnItem);
                        }
                    }
                    break;
                case R.id.rl_unit_click:
                    // Type control 21 opens the product detail screen, except for product code
                    // CKTL. Editable stock and tax columns open their pickers. Other editable
                    // columns open the unit sheet with type 5, whose choice arrives in
                    // clickBottomSheet(PickListItem, int).
                    if (columnItem.isTypeConTrol(21)) {
                        ParamDetail paramDetail = new ParamDetail();
                        paramDetail.setDataDetail(GsonHelper.getInstance().toJson(mDataItemProduct));
                        paramDetail.setTypeModule(EModule.Product.name());
                        paramDetail.setIdLayout(mDataItemProduct.getFormLayoutID());
                        paramDetail.setIdRecord(mDataItemProduct.getiD());
                        paramDetail.setIdProduct(mDataItemProduct.getProductId());
                        if (mDataItemProduct.getProductCode() != null && mDataItemProduct.getProductCode().equals("CKTL")) {
                            return;
                        }
                        fragmentNavigation.addFragment(ModuleProductDetailFragment.newInstance(paramDetail, true), TypeAnimFragment.TYPE_NONE, ModuleProductDetailFragment.class.getSimpleName(), true);

                    } else if (!columnItem.isReadOnly()) {
                        if (columnItem.getFieldName().equalsIgnoreCase(EFieldName.StockID.name())) {
                            mCompositeDisposable.add(RealmController.getListStock().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> onStockListLoaded(list)));
                        } else if (columnItem.getFieldName().equalsIgnoreCase(EFieldName.TaxPercentID.name()))
                            openDialogByFieldName(columnItem);
                        else {
                            BottomSheetSectorAccountProduct bottomSheetSector = new BottomSheetSectorAccountProduct();
                            bottomSheetSector.setColumnItem(0, 0, EModule.Product.name(), columnItem);
                            bottomSheetSector.setItemClickBottomSheet(ModuleInfoProductFragment.this);
                            bottomSheetSector.setType(5);
                            if (listUnit != null && !listUnit.isEmpty()) {
                                bottomSheetSector.setListUnit(listUnit);
                            }
                            bottomSheetSector.show(getChildFragmentManager(), bottomSheetSector.getTag());
                        }
                    } else {
                        openDialogByFieldName(columnItem);
                    }
                    break;
                case R.id.rlSearch:
                    openDialogBatch();
                    break;
                case R.id.ivSelect:
                    // For a promotion item, the prices, discounts and tax become 0, and the tax
                    // rate becomes the first cached config entry, shown with the no-selection
                    // label. The list is recalculated in every case.
                    if (mDataItemProduct.isPromotion()) {
                        mDataItemProduct.setPrice(0);
                        mDataItemProduct.setPriceAfterTax(0);
                        mDataItemProduct.setDiscountPercent(0);
                        mDataItemProduct.setDiscount(0);
                        mDataItemProduct.setUsageUnitPrice(0D);
                        mDataItemProduct.setTax(0);
                        List<TaxRateConfig> defaultTaxRateConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);

                        defaultTaxRateConfig.get(0).getTaxRateValue();
                        mDataItemProduct.setTaxPercentID(defaultTaxRateConfig.get(0).getTaxRateEnum());
                        mDataItemProduct.setTaxPercentIDText(defaultTaxRateConfig.get(0).getTaxRateText());

                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Price.name())
                                    || item.isFieldName(EFieldName.Discount.name())
                                    || item.isFieldName(EFieldName.PriceAfterTax.name())
                                    || item.isFieldName(EFieldName.DiscountPercent.name())
                                    || item.isFieldName(EFieldName.UsageUnitPrice.name())
                                    || item.isFieldName(EFieldName.Tax.name())) {
                                item.setValue("0");
                                item.setValueShow("0");
                            }
                            if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                                item.setValue("0");

                                item.setValueShow(getString(R.string.no_select2));
                            }
                        }
                    }
                    calculatePrice();
                    infoProductAdapter.notifyDataSetChanged();
                    break;
                default:
                    openDialogByFieldName(columnItem);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Detaching the presenter after the view is gone.
            productInOpportunityPresenter.onDetachView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onErrorCallApi(String keyAPI, Throwable never) {
        // A failed style check tells the user the product has no styles, and a failed style load
        // hides the row progress. The progress view is hidden for any key.
        switch (EKeyAPI.valueOf(keyAPI)) {
            case CHECK_OPEN_PRODUCT_STYLE:
                ContextCommon.createDialog(getContext(), getString(R.string.product_no_has_style_mes));
                break;
            case GET_PRODUCT_STYLE_DETAIL:
                setVisibleProductStyleProgress(false);
                break;

        }
        hideProgressView();

    }

    @Override
    public void onFocusChange(View view, boolean b, int pSelected, CurrencyEditText editText, RelativeLayout rlContent) {
        try {
            isDiscountFocus = false;
            isInputTax = false;
            // The field is enabled only when the record passes the currency check; this applies
            // even when pSelected is -1.
            editText.setEnabled(ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule()));
            if (pSelected == -1) return;
            ColumnItem columnItem = mColumnItems.get(pSelected);
            setTextChange(editText, b, rlContent, columnItem);
            if (!b) {
                // Numeric controls and Discount store the parsed number, or 0 for empty text.
                if (columnItem.isTypeConTrol(11) || columnItem.isTypeConTrol(9) || columnItem.isTypeConTrol(12) || columnItem.isTypeConTrol(35) ||
                        columnItem.isTypeConTrol(36) || columnItem.isFieldName(EFieldName.Discount.name())) {
                    if (!columnIsCustom(columnItem)) {
                        if (StringUtils.checkNullOrEmptyString(editText.getText().toString())) {
                            columnItem.setValueShow(String.valueOf(editText.getNumericValue()));
                        } else columnItem.setValueShow("0");
                        // Typing PriceAfterTax derives Price by removing the integer tax percent:
                        // 330 at "10%" gives 300.
                        if (columnItem.getFieldName().equalsIgnoreCase(EFieldName.PriceAfterTax.name())) {
                            double priceAfterTax = Double.parseDouble(columnItem.getValueShow());
                            if (priceAfterTax > 0) {
                                double price = priceAfterTax;
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.TaxPercentID.name())) {
                                        int tax = 0;
                                        try {
                                            if (!MISACommon.isNullOrEmpty(item.getValueShow())) {
                                                if (ContextCommon.parseInt(item.getValueShow().replaceAll("%", ""))!=null)
                                                 tax = ContextCommon.parseInt(item.getValueShow().replaceAll("%", ""));
                                            }
                                        } catch (Exception ex) {
                                            MISACommon.handleException((ex));
                                        }
                                        price = Double.parseDouble(columnItem.getValueShow()) / ((tax / 100.0) + 1);
                                        break;
                                    }
                                }
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.Price.name()))
                                        item.setValueShow(String.valueOf(price));
                                }
                            }
                        }
                        try {
                            // Typing Discount makes it an amount discount and sets DiscountPercent
                            // to discount / ToCurrency * 100; for example, 50 of 1000 gives 5.0.
                            // With a ToCurrency of 0 the percent is 0.
                            if (columnItem.isFieldName(EFieldName.Discount.name())) {
                                isDiscountFocus = true;
                                double discount = Double.parseDouble(columnItem.getValueShow());
                                double amount = 0;
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.ToCurrency.name())) {
                                        amount = Double.parseDouble(item.getValueShow());
                                        break;
                                    }
                                }
                                double discountPercent = 0;
                                if (amount != 0) {
                                    discountPercent = discount / amount * 100;
                                }
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.DiscountPercent.name()))
                                        item.setValueShow(String.valueOf(discountPercent));
                                }
                                mDataItemProduct.setPercentSelected(false);
                            }

                            // Typing DiscountPercent switches the line to percent mode, so the
                            // Discount formula is recomputed.
                            if (columnItem.isFieldName(EFieldName.DiscountPercent.name())) {
                                mDataItemProduct.setPercentSelected(true);
                            }
                        } catch (Exception e) {
                            MISACommon.handleException((e));
                        }
                        // Recalculation is skipped while Done is running, since that path
                        // calculates once itself.
                        checkUpdateColumnUsageUnit(columnItem);
                        if (!clickDone)
                            calculatePrice();
                    }
                }
                // Gắn tính số tiền ToCurrency
                if (columnItem.isFieldName(EFieldName.ToCurrency.name()) || columnItem.isFieldName(EFieldName.ToCurrencyOC.name())) {
                    columnItem.setValueShow(String.valueOf(editText.getNumericValue()));
                    infoProductAdapter.notifyItemChanged(pSelected);
                    double amount = 0;
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.Amount.name())) {
                            amount = Double.parseDouble(item.getValueShow());
                            break;
                        }
                    }
                    if (amount > 0) {
                        for (int x = 0; x < mColumnItems.size(); x++) {
                            if (mColumnItems.get(x).isFieldName(EFieldName.Price.name())) {
                                mColumnItems.get(x).setValueShow(String.valueOf(editText.getNumericValue() / amount));
                                infoProductAdapter.notifyItemChanged(x);
                                checkUpdateColumnUsageUnit(mColumnItems.get(x));
                                break;
                            }
                        }
                    }
                    if (isUsePriceAfterTax) {
                        double taxRate = 0;
                        for (int x = 0; x < mColumnItems.size(); x++) {
                            if (mColumnItems.get(x).isFieldName(EFieldName.TaxPercentID.name())) {
                                taxRate = Double.parseDouble(mColumnItems.get(x).getValue());
                                break;
                            }
                        }
                        if (amount > 0) {
                            for (int x = 0; x < mColumnItems.size(); x++) {
                                if (mColumnItems.get(x).isFieldName(EFieldName.PriceAfterTax.name())) {
                                    mColumnItems.get(x).setValueShow(String.valueOf(editText.getNumericValue() * (1 + taxRate / 100) / amount));
                                    infoProductAdapter.notifyItemChanged(x);
                                    break;
                                }
                            }
                        }
                    }
                    if (amount > 0 && clickDone == false) {
                        calculatePrice();
                    }
                }
                // The description is copied into both the description and the product ID text of
                // the product.
                if (columnItem.isFieldName(EFieldName.Description.name())) {
                    columnItem.setValueShow(editText.getText().toString());
                    mDataItemProduct.setDescription(editText.getText().toString());
                    mDataItemProduct.setProductIdText(editText.getText().toString());
                }
                if (columnItem.isFieldName(EFieldName.BatchNumber.name())) {
                    columnItem.setValueShow(editText.getText().toString());
                    mDataItemProduct.setBatchNumber(editText.getText().toString());
                }
                if (columnItem.isFieldName(EFieldName.Amount.name())) {
                    mDataItemProduct.setAmount(getValueFromColumnList(EFieldName.Amount.name()));
                }
                // Any column named in the quantity formula reruns calAmountFormula.
                if (!MISACommon.isNullOrEmpty(amountFormula) && (amountFormula.contains(columnItem.getFieldName()) || amountFormula.contains(columnItem.getDisplayText()))) {
                    calAmountFormula();
                }

                if (columnIsCustom(columnItem)) {
                    columnItem.setValueShow(editText.getText().toString());
                    switch (columnItem.getTypeControl()) {
                        case TypeControl.Number:
                            // Number custom fields store the value truncated to an int, so 3.7 is
                            // stored as "3".
                            setDataCustomToProduct(columnItem, String.valueOf((int) editText.getNumericValue()));
                            break;
                        case TypeControl.Decimals:
                            // Decimals are formatted with the configured decimal count, or with
                            // the column's own when the config gives -1.
                            columnItem.setValueShow(StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ?
                                    MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength(), editText.getNumericValue()));
                            setDataCustomToProduct(columnItem, StringUtils.convertDoubleToString(MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ?
                                    MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength(), editText.getNumericValue()));
                            break;
                        default:
                            setDataCustomToProduct(columnItem, editText.getText().toString());
                            break;
                    }

                }

                // A typed tax is stored in the column and the map, and calculatePrice(false) then
                // keeps it. If a new walk starts, the map is rebuilt from the column, which
                // already holds the tax.
                if (columnItem.isFieldName(EFieldName.Tax.name())) {
                    isInputTax = true;
                    isChooseTax = true;
                    try {
                        columnItem.setValueShow(String.valueOf(editText.getNumericValue()));
                        mapKey.put("${" + columnItem.getFieldName() + "}", String.valueOf(editText.getNumericValue()));
                        mapKey.put("${" + columnItem.getDisplayText() + "}", String.valueOf(editText.getNumericValue()));
                        calculatePrice(false);
                    } catch (Exception e) {
                        MISACommon.handleException((e));
                    }
                }
                rlContent.setVisibility(View.GONE);
                // Removing the key listener makes the field read-only until it is focused again.
                editText.setKeyListener(null);
            } else {
                editText.setSelection(editText.getText().length());
                editText.setKeyListener(var);

                columnItem.setTypeInput(columnItem, editText);
                AddRecordFragment.setCurrencyFocus(columnItem, editText, b, var);
                rlContent.setVisibility(View.VISIBLE);
                // The cursor is moved again in a posted task, so it ends up after the input type
                // and focus setup above.
                new Handler().postDelayed(() -> moveCursorToEnd(editText), 0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onLoadCurrentUsageUnitDefault(UsageUnitEntity usageUnitEntity) {
        try {
            // Uses a unit built by the presenter when the unit list came back empty. Ratio
            // defaults to 1.0, operator ID to 1 and usage amount to 1.0; usage price takes the
            // product's stored value or the unit's conversion price.
            this.currentUsageUnit = usageUnitEntity;

            for (ColumnItem columnItem : mColumnItems) {
                if (columnItem.isFieldName(EFieldName.Ratio.name())) {
                    columnItem.setValueShow(this.currentUsageUnit.getConversionRate() != null
                            ? this.currentUsageUnit.getConversionRate().toString() : "1.0");

                }

                if (columnItem.isFieldName(EFieldName.OperatorID.name())) {
                    columnItem.setValueShow(this.currentUsageUnit.getConversionOperatorIDText());
                    columnItem.setIdShow(this.currentUsageUnit.getConversionOperatorID() != null
                            ? this.currentUsageUnit.getConversionOperatorID().toString() : "1");
                }

                if (columnItem.isFieldName(EFieldName.UsageUnitAmount.name())) {
                    columnItem.setValueShow(mDataItemProduct.getUsageUnitAmount() != null ?
                            String.valueOf(mDataItemProduct.getUsageUnitAmount()) : "1.0");
                }

                if (columnItem.isFieldName(EFieldName.UsageUnitPrice.name())) {
                    columnItem.setValueShow((mDataItemProduct.getUsageUnitPrice() == null
                            ? this.currentUsageUnit.getConversionUnitPrice()
                            : mDataItemProduct.getUsageUnitPrice()).toString());
                }
            }

            if (infoProductAdapter != null) {
                infoProductAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadListRecentPrice(List<RecentPrice> lstResutl) {
        try {
            // Adds recent sale prices to the price rows, each inserted before the current last row
            // with a random ID below 10000, then refreshes an open sheet.
            for (RecentPrice recentPrice : lstResutl) {
                ItemBottomSheet item = new ItemBottomSheet(new Random().nextInt(10000), getString(R.string.format_price_current, recentPrice.getSaleOrderNo(), DateTimeUtils.convertDateToString(recentPrice.getSaleOrderDate(), "dd/MM/yyyy"), ContextCommon.formatMoneyNumber(recentPrice.getPrice()) + "\u0111"), false, recentPrice.getPrice(), "muti_price");
                item.setSubText(getString(R.string.current_money_label));
                item.setFieldName(EFieldName.UnitPrice.name());
                if (fieldOfProductObjects.size() > 0) {
                    fieldOfProductObjects.add(fieldOfProductObjects.size() - 1, item);
                } else {
                    fieldOfProductObjects.add(item);
                }
            }
            if (baseBottomSheet != null) {
                baseBottomSheet.onNotifyDataSetChanged();
            }

        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onLoadTextProductStyle(StringBuilder multiProduct) {
        try {
            // Shows the presenter-built style text on the Amount row after dropping its first two
            // characters, the leading separator; empty text shows the default title.
            for (ColumnItem the : mColumnItems) {
                if (the.isFieldName(EFieldName.Amount.name())) {
                    if (multiProduct.length() > 0) {
                        the.setProductStyleText(multiProduct.delete(0, 2).toString());
                        mDataItemProduct.setTextProductStyle(the.getProductStyleText());
                        mDataItemProduct.setSerialNumber(the.getProductStyleText());
                    } else {
                        the.setProductStyleText(getString(R.string.tv_product_style_title));
                    }
                    break;
                }
            }
            infoProductAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onProductQuantityInStock(String[] productCodes, boolean isDenied) {
        try {
            // Warns about stock quantity using the first two entries of productCodes. A denied
            // result gets a single button, and the dialog's flag is passed to
            // onStockQuantityDialogResult.
            BaseDialogView dialog = new BaseDialogView(requireContext(), isDenied ? String.format(getString(R.string.title_denied_check_quantity_stock), productCodes[0], productCodes[1]) : String.format(getString(R.string.title_warning_check_quantity_stock), productCodes[0], productCodes[1]), getString(R.string.app_name),
                    isDenied ? getString(R.string.accept) : getString(R.string.continued), getString(R.string.check_license_close));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            //Bật chế độ 1 nút bấm xử lý
            dialog.setOneButtonControl(isDenied);
            dialog.show();
            dialog.setiClickAskRemoveCommon(isYes -> onStockQuantityDialogResult(dialog, isYes));
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String message) {
        try {
            // AutoSave returns the product at once. Any other result shows the message, with a
            // single button when it is Denied.
            if (eDebtLimit == EDebtLimit.AutoSave) {
                popFragment();
            } else {
                BaseDialogView dialog = new BaseDialogView(requireContext(), message,
                        getString(R.string.app_name),
                        eDebtLimit == EDebtLimit.Denied ? getString(R.string.accept) :
                                getString(R.string.continued),
                        getString(R.string.check_license_close));

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setOneButtonControl(eDebtLimit == EDebtLimit.Denied);
                dialog.show();
                dialog.setiClickAskRemoveCommon(isYes -> onDebtLimitDialogResult(dialog, isYes));
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onShowWarningSaveAction(boolean needRecheckProductQuantity, int checkBy) {
        try {
            // Builds the stock-quantity request for this single product line: quantity, unit text,
            // operator and ratio, the optional stock, and the CheckBy value.
            JsonObject param = new JsonObject();

            //param Data Sản phầm
            List<ProductQuantityInStock> productQuantityInStocks = new ArrayList<>();

            ProductQuantityInStock q = new ProductQuantityInStock();
            q.setProductId(mDataItemProduct.getProductId());
            q.setProductCode(mDataItemProduct.getProductCode());
            q.setQuantityOrder(mDataItemProduct.getAmount());

            //set thong tin don vi tinh

            q.setUnitID(mDataItemProduct.getUnitIDText());
            q.setOperatorID(mDataItemProduct.getOperatorID());
            q.setRatio(mDataItemProduct.getRatio());

            if (mDataItemProduct.getStockIDText() != null) {
                q.setStockCode(mDataItemProduct.getStockIDText());
            }
            if (mDataItemProduct.getStockID() != null) {
                q.setStockId(mDataItemProduct.getStockID().intValue());
            }
            productQuantityInStocks.add(q);

            param.add("DataProducts", GsonHelper.getInstance().toJsonTree(productQuantityInStocks));

            param.addProperty("CheckBy", checkBy);

            // MasterID is the parent record's ID, or 0 when there is no record or no ID.
            if (mValueDetail != null && !MISACommon.isNullKeyJson(mValueDetail, "ID")) {
                param.addProperty("MasterID", mValueDetail.get("ID").getAsInt());
            } else {
                param.addProperty("MasterID", 0);
            }

            productInOpportunityPresenter.getProductQuantityInStock(param, needRecheckProductQuantity, checkBy);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStartCallServiceCheckProductByBasePrice(boolean isCheck) {
        // Shows or hides the loading view around the base-price check.
        if (isCheck) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void onSuccessCalculateCustomFormula(int position, ColumnItem columnItemAmount, double mOutputCal, boolean isDone) {
        // Resumes the formula walk after the server returns the result for one column. The value
        // is stored in the column and the map, except that an amount discount keeps the product's
        // discount.
        try {
            positionCal = position;

            columnItemAmount.setValueShow(BigDecimal.valueOf(mOutputCal).toPlainString());

            if (columnItemAmount.isFieldName(EFieldName.Discount.name())) {
                if (!mDataItemProduct.isPercentSelected()) {
                    columnItemAmount.setValueShow(BigDecimal.valueOf(mDataItemProduct.getDiscount()).toPlainString());
                    mOutputCal = mDataItemProduct.getDiscount();
                }
            }

            mapKey.put("${" + columnItemAmount.getFieldName() + "}", String.valueOf(mOutputCal));
            mapKey.put("${" + columnItemAmount.getDisplayText() + "}", String.valueOf(mOutputCal));


            // The walk finishes when this was the last column; otherwise it continues at the next
            // position with calculatePrice().
            if (positionCal >= mColumnItems.size() - 1) {
                positionCal = -1;

                updateDataAfterCalculate();

            } else {
                positionCal = positionCal + 1;
                calculatePrice();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            hideProgressView();
        }
    }

    @Override
    public void onSuccessCheckDisplayAfterTax(boolean isChecked) {
        // Without a loaded after-tax value, the product detail is reloaded first. Otherwise a
        // Boolean sets after-tax mode, a Double becomes the after-tax price, and loading continues
        // with price policies when an account is set, or with the adapter directly. Errors also
        // fall through to the adapter so the screen still appears.
        try {
            //chưa có giá sau thuế , call service láy lại toàn bộ dữ liệu sản phẩm
            if (this.mDataItemProduct.getPriceAfterTax() == null) {

                showProgressView();
                //call load san pham
                productInOpportunityPresenter.loadDetailForCheckUsePriceAfterTax(
                        this.mDataItemProduct, isChecked);

            } else {

                if (this.mDataItemProduct.getPriceAfterTax() instanceof Boolean) {
                    isUsePriceAfterTax = (boolean) this.mDataItemProduct.getPriceAfterTax();
                } else if (this.mDataItemProduct.getPriceAfterTax() instanceof Double) {
                    this.mDataItemProduct.setPriceAfterTaxValue(
                            (double) this.mDataItemProduct.getPriceAfterTax());
                }

                displayAfterTax = isChecked;

                //call service get chinh sach gia
                if (accountID != -1) {
                    showProgressView();
                    callServiceGetPricePolicy();

                } else {
                    initAdapter();
                    //scroll màn hình
                    KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rcvInfoProduct);
                }

            }
            hideProgressView();

        } catch (Exception exception) {
            MISACommon.handleException(exception);
            initAdapter();
            KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rcvInfoProduct);
        }
    }

    @Override
    public void onSuccessCheckOpenProductStyle(boolean isOpenProductStyle) {
        // Opens the style screen with the loaded style rows when the product has styles, and
        // collects the result in onProductStylesChosen; otherwise it explains that the product has
        // no styles.
        try {
            if (isOpenProductStyle) {
                ProductStyleFragment productStyleFragment = ProductStyleFragment.newInstance(mDataItemProduct, paramProductInOpp, productStyleDetailObjects);
                productStyleFragment.setCallBackProductStyle((objList, totalAmount, isBrack) ->
                        onProductStylesChosen(objList, totalAmount, isBrack));

                fragmentNavigation.addFragment(productStyleFragment, TypeAnimFragment.TYPE_2, ProductStyleFragment.class.getSimpleName(), true);
            } else {
                ContextCommon.createDialog(requireContext(), getString(R.string.product_no_has_style_mes));
            }
            hideProgressView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        // Types 2 and 3 with listed products need the user's answer. Any other result, an empty
        // product list, a null entity or an error goes straight to the stock-quantity check.
        try {
            if (productCheckEntity != null) {
                if (!MISACommon.isNullOrEmpty(productCheckEntity.getProducts())) {
                    if (productCheckEntity.getType() == 2 || productCheckEntity.getType() == 3) {
                        showDialogConfirm(productCheckEntity);
                    } else {
                        productInOpportunityPresenter.checkProductQuantityInStock();
                    }
                } else {
                    productInOpportunityPresenter.checkProductQuantityInStock();
                }
            } else {
                productInOpportunityPresenter.checkProductQuantityInStock();
            }
        } catch (Exception e) {
            productInOpportunityPresenter.checkProductQuantityInStock();
            MISACommon.handleException(e);
        }
    }

    /**
     * cập nhật đơn giá
     *
     * @param fieldOfProductObjects
     * @param imageView
     * @param lstResult
     */
    @Override
    public void onSuccessFieldOfProduct(List<FieldOfProductObject> fieldOfProductObjects, ImageView imageView, List<RecentPrice> lstResult) {
        // Runs when the price fields arrive.
        try {

            // When the current unit is not flagged isInitDefault, the price fields take that
            // unit's conversion prices (0.0 when missing), zero prices are dropped, recent prices
            // are rebuilt and the sheet opens. Otherwise the product detail is fetched, and the
            // sheet opens in onSuccessProductDetailById.
            if (!currentUsageUnit.isInitDefault()) {
                for (FieldOfProductObject field : fieldOfProductObjects) {
                    if (field.getFieldName() != null) {
                        if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice.name())) {
                            field.setValue(currentUsageUnit.getConversionUnitPrice() != null ?
                                    currentUsageUnit.getConversionUnitPrice() : 0.0);
                        } else if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice1.name())) {
                            field.setValue(currentUsageUnit.getConversionUnitPrice1() != null ?
                                    currentUsageUnit.getConversionUnitPrice1() : 0.0);
                        } else if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice2.name())) {
                            field.setValue(currentUsageUnit.getConversionUnitPrice2() != null ?
                                    currentUsageUnit.getConversionUnitPrice2() : 0.0);
                        } else if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPriceFixed.name())) {
                            field.setValue(currentUsageUnit.getConversionUnitPriceFixed() != null ?
                                    currentUsageUnit.getConversionUnitPriceFixed() : 0.0);
                        }
                    }
                }
                this.fieldOfProductObjects.clear();
                for (FieldOfProductObject field : fieldOfProductObjects) {
                    if (field.getValue() != 0) {
                        ItemBottomSheet item = new ItemBottomSheet(field.getiD(), getString(R.string.format_price, field.getAlias(), ContextCommon.formatMoneyNumber(field.getValue()) + "\u0111"), false, field.getValue(), "muti_price");
                        item.setSubText(field.getAlias());
                        item.setFieldName(field.getFieldName());
                        this.fieldOfProductObjects.add(item);
                    }
                }
                lstCurrentPrice.clear();
                if (!MISACommon.isNullOrEmpty(lstResult)) {
                    for (RecentPrice recentPrice : lstResult) {
                        ItemBottomSheet item = new ItemBottomSheet(new Random().nextInt(10000), getString(R.string.format_price_current, recentPrice.getSaleOrderNo(), DateTimeUtils.convertDateToString(recentPrice.getSaleOrderDate(), "dd/MM/yyyy"), ContextCommon.formatMoneyNumber(recentPrice.getPrice()) + "\u0111"), false, recentPrice.getPrice(), "muti_price");
                        item.setSubText(getString(R.string.current_money_label));
                        item.setFieldName(EFieldName.UnitPrice.name());
                        lstCurrentPrice.add(item);
                    }
                }

                showPopupFormLayout(this.fieldOfProductObjects);

            } else {
                productInOpportunityPresenter.getProductDetailById(mDataItemProduct.getProductId(), fieldOfProductObjects, imageView, lstResult);
            }

            hideProgressView();

        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void onSuccessGetPricePolicy(ArrayList<ProductPricePolicyEntity> lstProductPricePolicyEntity) {
        // Used only when the first entry belongs to this product.
        try {
            if (lstProductPricePolicyEntity != null && !lstProductPricePolicyEntity.isEmpty() && lstProductPricePolicyEntity.get(0).getProductID() ==  mDataItemProduct.getProductId()) {
                productPricePolicy =  lstProductPricePolicyEntity.get(0);
                // Lấy ra bảng giá của đơn vị hiện tại dựa theo service chọn bảng giá
                if (productPricePolicy != null && !mDataItemProduct.isPricePolicyChecked()) {
                    List<PricePolicyEntity> pricePolicyEntities = new ArrayList<>();
                    for (PricePolicyEntity pricePolicyItem : productPricePolicy.getPriceBookProducts()) {
                        if (pricePolicyItem.getProductUnitID() == mDataItemProduct.getUnitID().intValue()) {
                            pricePolicyEntities.add(pricePolicyItem);
                        }
                    }


                    if (!MISACommon.isNullOrEmpty(pricePolicyEntities)) {
                        // Lấy ra bảng giá có giá bán nhỏ nhất của đơn vị
                        PricePolicyEntity entity = null;
                        for (PricePolicyEntity priceBook : pricePolicyEntities) {
                            if (entity == null) {
                                entity = priceBook;
                            } else if (entity.getPrice() > priceBook.getPrice()) {
                                entity = priceBook;
                            }
                        }

                        // Gán giá và chiết khấu của bảng giá đã chọn cho sản phẩm
                        if (entity != null) {

                            mDataItemProduct.setUnitPrice(entity.getPrice());

                            for (ColumnItem item : mColumnItems) {
                                if (item.isFieldName(EFieldName.Price.name())) {
                                    item.setValueShow(String.valueOf(entity.getPrice()));
                                    break;
                                }
                            }

                            if (entity.getDiscountTypeID() == 1) {
                                mDataItemProduct.setDiscountPercent(entity.getDiscount());
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                                        item.setValueShow(String.valueOf(entity.getDiscount()));
                                        break;
                                    }
                                }
                            } else {
                                mDataItemProduct.setDiscount(entity.getDiscount());
                                for (ColumnItem item : mColumnItems) {
                                    if (item.isFieldName(EFieldName.Discount.name())) {
                                        item.setValueShow(String.valueOf(entity.getDiscount()));
                                        break;
                                    }
                                }
                            }

                            isUpdatePricePolicy = true;
                            mDataItemProduct.setPricePolicyChecked(true);
                        }
                    }
                }

                // Once checked, UsageUnitPrice is derived from the unit price with the ratio: 100
                // at ratio 12 with divide gives 1200. The prices are then recalculated.
                if (mDataItemProduct.isPricePolicyChecked()) {
                    double currentPrice = mDataItemProduct.getUnitPrice();
                    double currentConversionRate = 1.0;
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.Ratio.name())) {
                            currentConversionRate = ContextCommon.parseDouble(item.getValueShow());
                            break;
                        }
                    }

                    int operatorId = currentUsageUnit.getConversionOperatorID();
                    if (operatorId == Constant.OPERATOR_DIVIDE) {
                        currentPrice *= currentConversionRate;
                    } else {
                        currentPrice /= currentConversionRate;
                    }

                    for (int i = 0; i < mColumnItems.size(); i++) {
                        ColumnItem item = mColumnItems.get(i);
                        if (item.isFieldName(EFieldName.UsageUnitPrice.name())) {
                            item.setValueShow(String.valueOf(currentPrice));
                            if (infoProductAdapter != null) {
                                infoProductAdapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }

                    calculatePrice();
                }
            }
            // The product is marked checked and the adapter is built in every path, including
            // errors, so the screen always appears.
            mDataItemProduct.setPricePolicyChecked(true);
            initAdapter();
            KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rcvInfoProduct);
            hideProgressView();
        } catch (Exception e) {
            MISACommon.handleException(e);
            mDataItemProduct.setPricePolicyChecked(true);
            initAdapter();
            KeyboardUtils.scrollRecyclerHideKeyBroad(getContext(), rcvInfoProduct);
        }
    }

    @Override
    public void onSuccessGetUsageUnit(List<UsageUnitEntity> lstUsageUnitGroupByProductUnitIDEntity) {
        // Sets up the unit list and the current unit, fills the unit columns, starts the
        // default-stock lookup, and then moves on to the after-tax check.
        try {
            listUnit = new ArrayList<>();
            if (!MISACommon.isNullOrEmpty(lstUsageUnitGroupByProductUnitIDEntity)) {
                // The quantity formula is taken from the first unit.
                amountFormula = lstUsageUnitGroupByProductUnitIDEntity.get(0).getQuantityFormula();
                listUnit.addAll(lstUsageUnitGroupByProductUnitIDEntity);

                // Convert the first unit without a conversion unit into the default unit
                boolean mUnitIsDefault = false;
                // The first unit without a conversion unit becomes the base unit, with its own
                // unit and prices, multiply and rate 1.0.
                for (UsageUnitEntity entity : listUnit)
                    if (entity.getConversionUnitID() == null) {
                        entity.setConversionUnitID(entity.getUsageUnitID());
                        entity.setUsageUnitID(entity.getUsageUnitID());
                        entity.setConversionUnitIDText(entity.getUsageUnitIDText());
                        entity.setConversionUnitPrice(entity.getUnitPrice());
                        entity.setConversionUnitPrice1(entity.getUnitPrice1());
                        entity.setConversionUnitPrice2(entity.getUnitPrice2());
                        entity.setConversionUnitPriceFixed(entity.getUnitPriceFixed());
                        entity.setConversionOperatorID(Constant.OPERATOR_MULTIPLY);
                        entity.setConversionOperatorIDText("Nh\u00e2n");
                        entity.setConversionRate(1.0);
                        mUnitIsDefault = true;
                        break;
                    }

                // Add default unit to the 1st element when there's no default unit in list
                if (!mUnitIsDefault) {
                    UsageUnitEntity mUsageUnitEntity = listUnit.get(0);
                    UsageUnitEntity defaultUnit = new UsageUnitEntity();

                    // Set data for default unit from data of the 1st element of list
                    defaultUnit.setConversionUnitID(mUsageUnitEntity.getUsageUnitID());
                    defaultUnit.setUsageUnitID(mUsageUnitEntity.getUsageUnitID());
                    defaultUnit.setConversionUnitIDText(mUsageUnitEntity.getUsageUnitIDText());
                    defaultUnit.setConversionUnitPrice(mUsageUnitEntity.getUnitPrice());
                    defaultUnit.setConversionUnitPrice1(mUsageUnitEntity.getUnitPrice1());
                    defaultUnit.setConversionUnitPrice2(mUsageUnitEntity.getUnitPrice2());
                    defaultUnit.setConversionUnitPriceFixed(mUsageUnitEntity.getUnitPriceFixed());
                    defaultUnit.setConversionOperatorID(Constant.OPERATOR_MULTIPLY);
                    defaultUnit.setConversionOperatorIDText("Nh\u00e2n");
                    defaultUnit.setConversionRate(1.0);

                    listUnit.add(0, defaultUnit);
                }

                // Set current conversion unit
                for (ColumnItem item : mColumnItems) {
                    if (item.isFieldName(EFieldName.UnitID.name())) {
                        for (UsageUnitEntity entity : listUnit) {
                            // The current unit is the one whose conversion unit ID, as text,
                            // matches the UnitID column's ID ignoring case.
                            if (String.valueOf(entity.getConversionUnitID()).equalsIgnoreCase(item.getIdShow())) {
                                currentUsageUnit = entity;



                                // These writes change the entity inside listUnit, so the unit
                                // sheet also sees the product's saved operator and ratio. Operator
                                // 1 gets one label and any other operator the second.
                                if (mDataItemProduct.getOperatorID() != null) {
                                    currentUsageUnit.setConversionOperatorID(mDataItemProduct.getOperatorID());
                                    currentUsageUnit.setConversionOperatorIDText(currentUsageUnit.getConversionOperatorID().intValue() == 1 ?
                                            "Nh\u00e2n" : "Chia");
                                }
                                if (mDataItemProduct.getRatio() != null) {
                                    currentUsageUnit.setConversionRate(mDataItemProduct.getRatio());
                                }
                                break;
                            }
                        }
                        break;
                    }
                }

                // Show data of the current unit on the interface
                if (currentUsageUnit != null) {
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.Ratio.name())) {
                            String currentConversionRate = currentUsageUnit.getConversionRate() != null ? String.valueOf(currentUsageUnit.getConversionRate()) : "1.0";
                            item.setValueShow(currentConversionRate);
                        }

                        if (
                                item.isFieldName(EFieldName.OperatorID.name())) {
                            item.setValueShow(currentUsageUnit.getConversionOperatorIDText());
                            item.setIdShow(currentUsageUnit.getConversionOperatorID() != null ? String.valueOf(currentUsageUnit.getConversionOperatorID()) : "1");
                        }
                        if (
                                item.isFieldName(EFieldName.UsageUnitAmount.name())

                        ) {
                            String amount = mDataItemProduct.getUsageUnitAmount() != null ? String.valueOf(mDataItemProduct.getUsageUnitAmount()) : "1.0";
                            item.setValueShow(amount);
                        }
                        if (
                                item.isFieldName(EFieldName.UsageUnitPrice.name())

                        ) {
                            Double price = mDataItemProduct.getUsageUnitPrice() != null ? mDataItemProduct.getUsageUnitPrice() : currentUsageUnit.getConversionUnitPrice();
                            item.setValueShow(price.toString());
                        }
                    }
                    if (infoProductAdapter != null) {
                        infoProductAdapter.notifyDataSetChanged();
                    }
                }

                // In the background, the units of this product that have a default stock lead to
                // loading the local stock list and applying a default stock.
                mCompositeDisposable.add(
                        Observable.fromIterable(lstUsageUnitGroupByProductUnitIDEntity)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(usageUnitGroupByProductUnitIDEntity -> matchesProductUsageUnit(usageUnitGroupByProductUnitIDEntity))
                                .toList()
                                .subscribe(usageUnitGroupByProductUnitIDEntity -> loadStocksForUsageUnits(usageUnitGroupByProductUnitIDEntity))
                );
            } else if (currentUsageUnit == null) {
                // Init a unit model when currentUnitUsage is null (just for safe)
                productInOpportunityPresenter.processInitCurrentUsageUnitDefault(mDataItemProduct, mColumnItems);
            }

            // The after-tax check runs in every case, including errors, so loading always
            // continues.
            productInOpportunityPresenter.checkDisplayPriceAfterTax();

        } catch (Exception e) {
            MISACommon.handleException(e);
            productInOpportunityPresenter.checkDisplayPriceAfterTax();
        }
    }

    @Override
    public void onSuccessProductDetailById(List<FieldOfProductObject> data, ImageView imgAvatarProduct, List<RecentPrice> lstRecentPrice) {
        // Rebuilds the price rows from the product detail, keeping non-zero prices. Recent prices
        // are replaced only when some came back. Then the sheet opens.
        fieldOfProductObjects.clear();
        for (FieldOfProductObject object : data) {
            if (object.getValue() != 0.0) {
                String price = getString(R.string.format_price, object.getAlias(),
                        ContextCommon.formatMoneyNumber(Double.valueOf(object.getValue())) + "\u0111"
                );
                fieldOfProductObjects.add(
                        new ItemBottomSheet
                                (object.getiD(),
                                        price,
                                        false,
                                        object.getValue(),
                                        "muti_price"
                                )
                );
            }
        }
        if (!MISACommon.isNullOrEmpty(lstRecentPrice)) {
            lstCurrentPrice.clear();
            for (RecentPrice object : lstRecentPrice) {
                String price = getString(R.string.format_price_current, object.getSaleOrderNo(),
                        DateTimeUtils.convertDateToString(object.getSaleOrderDate(), "dd/MM/yyyy"),
                                ContextCommon.formatMoneyNumber(Double.valueOf(object.getPrice())) + "\u0111");
                ItemBottomSheet item = new ItemBottomSheet(
                        new Random().nextInt(10000),
                        price,
                        false,
                        object.getPrice(),
                        "muti_price"
                );
                item.setSubText(getString(R.string.current_money_label));
                item.setFieldName(EFieldName.UnitPrice.name());
                lstCurrentPrice.add(item);
            }
        }

        showPopupFormLayout(fieldOfProductObjects);

    }

    @Override
    public void onSuccessProductStyleDetal(List<ProductStyleObject> data) {
        // Stores the loaded styles and allows opening the style screen.
        try {
            setVisibleProductStyleProgress(false);
            productStyleDetailObjects.clear();
            productStyleDetailObjects.addAll(data);
            calledProductStyleDetail = true;

            // With no styles loaded and none on the product, the row shows no style text.
            // Otherwise a saved serial number is shown as it is, or the presenter builds the text
            // from the styles.
            if (data.size() == 0 && mDataItemProduct.getProductStyleObjects() == null) {
                infoProductAdapter.setByProductStyle(false);
            } else {
                infoProductAdapter.setByProductStyle(true);
                if (!MISACommon.isNullOrEmpty(mDataItemProduct.getSerialNumber())) {
                    mDataItemProduct.setTextProductStyle(mDataItemProduct.getSerialNumber());
                    for (ColumnItem item : mColumnItems) {
                        if (item.isFieldName(EFieldName.Amount.name())) {
                            item.setProductStyleText(mDataItemProduct.getSerialNumber());
                            break;
                        }
                    }
                } else {
                    // Tạo chuỗi text hiển thị product style trên interface
                    productInOpportunityPresenter.processLoadProductStyleText(data);
                }
                infoProductAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public void selectDataFragment(ColumnItem columnItem) {
        // Opens the record picker for a lookup column.
        try {
            String lyTitle = columnItem.getModuleRelated();
            // The layout title falls back to the layout value when the related module name fails
            // the text check.
            if (!StringUtils.checkNullOrEmptyString(lyTitle)) {
                lyTitle = columnItem.getLayoutValue();
            }

            List<Integer> lstIds = new ArrayList<>();
            boolean isMutileSelect = false;

            // List id đang được chọn (nếu có)
            if (columnItem.isTypeConTrol(20)) {
                if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) {
                    String[] allItemIdEncodeStringS = columnItem.getIdShow().split(",");
                    for (String stringId : allItemIdEncodeStringS) {
                        lstIds.add(ContextCommon.parseInt(stringId.trim()));
                    }
                }
                isMutileSelect = true;
            } else {
                Integer parsedInt = ContextCommon.parseInt(columnItem.getIdShow());
                if (parsedInt != null)
                    lstIds.add(parsedInt);
                isMutileSelect = false;
            }


            ParamSelectData paramSelectData = new ParamSelectData(columnItem.getTypeControl(),
                    columnItem.getModule(), lyTitle, lstIds, lyTitle, false, 0, columnItem);


            // An AccountID column in the Opportunity or SaleOrder module asks the picker for the
            // accounts list of the opportunity.
            if (columnItem.isFieldName(EFieldName.AccountID.name()) && (columnItem.getModule().equalsIgnoreCase(EModule.Opportunity.name())
                    || columnItem.getModule().equalsIgnoreCase(EModule.SaleOrder.name()))) {
                paramSelectData.setCallAPIListAccountInOpportunity(true);
            }
            paramSelectData.setMutileSelect(isMutileSelect);
            paramSelectData.setTitle(columnItem.getDisplayText());

            // SelectDataFragment là kdl các ô select (autocomplete, combobox) muốn chọn bản ghi
            SelectDataFragment selectDataFragment = SelectDataFragment.newInstance(paramSelectData);


            fragmentNavigation.addFragment(selectDataFragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
            // The picked record comes back through onDataFragmentSelected.
            selectDataFragment.setCallBackItemInterface((selectedObject, firstText, secondText) ->
                    onDataFragmentSelected(columnItem, selectedObject, firstText, secondText));


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void showDialogDatePicker(ColumnItem item, int mPos) {
        // Opens the date-time sheet preset to the column's value, parsed as yyyy-MM-dd'T'HH:mm:ss.
        // An unparsable value is logged and passed to sendMailLogData, and no sheet opens.
        try {
            Date dateSelected = null;

            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            if (StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                dateSelected = inputDateFormat.parse(item.getValueShow());
            }
            BottomSheetDateAndTime bottomSheetDateAndTime = new BottomSheetDateAndTime();
            bottomSheetDateAndTime.setColumnItem(item);
            bottomSheetDateAndTime.setDateSelected(dateSelected);
            bottomSheetDateAndTime.show(getChildFragmentManager(), bottomSheetDateAndTime.getTag());

            bottomSheetDateAndTime.setCallbackTimeInterface(date -> onDateTimePicked(item, mPos, date));


        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    public void showDialogDatePickerType7(ColumnItem item, int mPos) {
        // Opens a date picker preset to today, or to the column's date when it is valid as
        // dd/MM/yyyy.
        try {
            final Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            if (StringUtils.checkNullOrEmptyString(item.getValueShow()) && DateTimeUtils.checkFormatDateIsTrue(item.getValueShow(), "dd/MM/yyyy")) {
                String[] splitStr = DateTimeUtils.convertServerDateTimeToOtherFormat(item.getValueShow(), "dd/MM/yyyy").split("/");
                day = Integer.parseInt(splitStr[0]);
                // The month is lowered by 1 because DatePickerDialog counts months from 0, so a
                // month part of 12 becomes 11.
                month = Integer.parseInt(splitStr[1]) - 1;
                year = Integer.parseInt(splitStr[2]);
            }

            new DatePickerDialog(
                    this.getActivity(),
                    (view, pickedYear, pickedMonth, pickedDay) ->
                            onDatePicked(item, mPos, view, pickedYear, pickedMonth, pickedDay), //set listener to date picker
                    year,   //set year for date picker
                    month,  //set month for date picker
                    day     //set day for date picker
            ).show();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    public ArrayList<UsageUnitEntity> getListUnit() {
        return listUnit;
    }

    public void setListUnit(ArrayList<UsageUnitEntity> listUnit) {
        this.listUnit = listUnit;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void clickBottomSheet(PickListItem data, int viewID) {
        // Handles a choice from the unit sheet, which was opened with type 5.
        if (viewID == 5) {
                try {
                    ColumnItem columnItem = mColumnItems.get(pSelected);
                    // Columns linked to the ACT field store the picked text as both value and ID.
                    if (columnItem.isFieldConnectACT()) {
                        columnItem.setValueShow(data.getText());
                        columnItem.setIdShow(data.getText());
                        setDataCustomToProduct(columnItem, data.getText());
                    }

                    boolean changeUnit = false;
                    if (columnItem.isFieldName(EFieldName.UnitID.name())) {
                        // An empty-unit entry changes nothing.
                        if (data.isEmptyUnit()) {
                            return;
                        }
                        // A real unit is stored on the product and, when listUnit has a matching
                        // conversion unit, becomes the current unit. -1 clears the unit text
                        // instead.
                        if (data.getValue() != -1) {
                            mDataItemProduct.setUnitID(data.getValue());
                            mDataItemProduct.setUnitIDText(data.getText());

                            // check changeUnit (neu co unit thi moi chuyen gia len lai)
                            try {
                                if (this.listUnit != null && !this.listUnit.isEmpty()) {
                                    for (UsageUnitEntity unit : this.listUnit) {
                                        if (unit.getConversionUnitID() != null && unit.getConversionUnitID()
                                                == data.getValue()) {
                                            changeUnit = true;
                                            this.currentUsageUnit = unit;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }

                        } else {
                            mDataItemProduct.setUnitID(data.getValue());
                            mDataItemProduct.setUnitIDText(null);
                        }
                    }

                    // The columns are refilled from the product first, so the unit columns below
                    // replace whatever convertData wrote.
                    convertData();
                    //update usage unit lai vao cot thuong mai
                    if (this.currentUsageUnit != null) {
                        for (ColumnItem item : mColumnItems) {
                            if (item.isFieldName(EFieldName.Ratio.name())) {
                                item.setValueShow(this.currentUsageUnit.getConversionRate().toString());
                            }
                            if (item.isFieldName(EFieldName.OperatorID.name())) {
                                item.setValueShow(this.currentUsageUnit.getConversionOperatorIDText());
                                item.setIdShow(this.currentUsageUnit.getConversionOperatorID().toString());
                            }
                            if (item.isFieldName(EFieldName.UsageUnitAmount.name())) {
                                // The usage amount is recomputed from Amount using the new unit's
                                // rate.
                                item.setValueShow(getUsageUnitByRatio());
                            }
                            if (item.isFieldName(EFieldName.UsageUnitPrice.name())) {
                                item.setValueShow((this.currentUsageUnit.getUnitPrice() == null
                                        ? this.currentUsageUnit.getConversionUnitPrice()
                                        : this.currentUsageUnit.getUnitPrice()).toString());
                            }
                        }
                        if (this.infoProductAdapter != null) {
                            this.infoProductAdapter.notifyDataSetChanged();
                        }
                    }
                    //cap nhat du lieu trong gia mg
                    if (changeUnit) {
                        if (this.fieldOfProductObjects != null && !this.fieldOfProductObjects.isEmpty()) {
                            // Price rows keep their labels but take the new unit's conversion
                            // prices (0 when missing), and all rows are unselected.
                            for (ItemBottomSheet field : this.fieldOfProductObjects) {

                                field.setSelect(false);
                                if (field.getFieldName() != null) {
                                    if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice.name())) {
                                        //cot gia
                                        field.setValuePrice(0);
                                        if (this.currentUsageUnit.getConversionUnitPrice() != null) {
                                            field.setValuePrice(this.currentUsageUnit.getConversionUnitPrice());
                                        }
                                        field.setText(getString(R.string.format_price, field.getSubText(), ContextCommon
                                                .formatMoneyNumber(field.getValuePrice()) + "\u0111"));
                                        continue;
                                    }
                                    if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice1.name())) {
                                        //cot gia 1
                                        field.setValuePrice(0);
                                        if (this.currentUsageUnit.getConversionUnitPrice1() != null) {
                                            field.setValuePrice(this.currentUsageUnit.getConversionUnitPrice1());
                                        }
                                        field.setText(getString(R.string.format_price, field.getSubText(), ContextCommon
                                                .formatMoneyNumber(field.getValuePrice()) + "\u0111"));
                                        continue;
                                    }
                                    if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPrice2.name())) {
                                        //cot gia 2
                                        field.setValuePrice(0);
                                        if (this.currentUsageUnit.getConversionUnitPrice2() != null) {
                                            field.setValuePrice(this.currentUsageUnit.getConversionUnitPrice2());
                                        }
                                        field.setText(getString(R.string.format_price, field.getSubText(), ContextCommon
                                                .formatMoneyNumber(field.getValuePrice()) + "\u0111"));
                                        continue;
                                    }
                                    if (field.getFieldName().equalsIgnoreCase(EFieldName.UnitPriceFixed.name())) {
                                        //cot gia co dinh
                                        field.setValuePrice(0);
                                        if (this.currentUsageUnit.getConversionUnitPriceFixed() != null) {
                                            field.setValuePrice(this.currentUsageUnit.getConversionUnitPriceFixed());
                                        }
                                        field.setText(getString(R.string.format_price, field.getSubText(), ContextCommon
                                                .formatMoneyNumber(field.getValuePrice()) + "\u0111"));
                                        continue;
                                    }
                                }
                            }
                        }
                        setPriceDataFromUsageUnit();
                        //gan gia moi cho cot thuong mai
                        calculatePrice();
                    }

                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
        }
    }

    /**
     * Main formula walk, used after most edits. It differs from calculatePrice(boolean) in two
     * ways: a TaxPercentID placeholder without a numeric value is inserted as 0.0, and the
     * MXParser branch always writes the Tax column.
     */
    private void calculatePrice() {
        try {
            if (positionCal == -1) {
                mapKey = convertColumnItemToHashMap();
                positionCal = 0;
            }
            for (int i = positionCal; i < mColumnItems.size(); i++) {
                ColumnItem column = mColumnItems.get(i);
                positionCal = i;
                if (column.getTypeControl() == TypeControl.Formula && !MISACommon.isNullOrEmpty(column.getFormulaContent())) {
                    // neu discountPercent = 0 thi khong tinh discount
                    if (isChoosePricePolicy && column.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                        isChoosePricePolicy = false;
                    } else {
                        if (!column.isFieldName(EFieldName.Discount.name()) || this.mDataItemProduct.getToCurrency() != 0
                                || this.getValueFromColumnList(EFieldName.DiscountPercent.name()) != 0) {
                            // case truong hop co su dung ngoai te voi cong thuc If(${IsUseCurrency}
                            String valueTemp = column.getFormulaContent();
                            // Same three-part currency switch as in calAmountFormula.
                            if (valueTemp.contains("If(${IsUseCurrency}") || valueTemp.contains("If(${IsUseForeignCurrency}")) {
                                String[] splitArray = column.getFormulaContent().split(",");
                                if (splitArray.length == 3) {
                                    if (!ContextCommon.checkRecordUseCurrency(mValueDetail, paramProductInOpp.getModule())) {
                                        valueTemp = splitArray[1];
                                    } else {
                                        valueTemp = splitArray[2].substring(0, splitArray[2].length() - 1);
                                    }
                                }
                            }
                            List<String> listMatches = new ArrayList<>();
                            Pattern p = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})");
                            Matcher m = p.matcher(valueTemp);
                            while (m.find()) {
                                listMatches.add(m.group());
                            }
                            if (!listMatches.isEmpty()) {
                                for (String s : listMatches) {
                                    String value;
                                    // Numeric values go through BigDecimal.toPlainString with ".0"
                                    // appended when there is no decimal point, as in
                                    // calAmountFormula.
                                    if (mapKey.get(s) != null && ContextCommon.canParseDouble(mapKey.get(s).replaceAll(",", "."))) {
                                        BigDecimal dec = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(s).replaceAll(",", ".")));
                                        value = dec.toPlainString();
                                        if (!value.contains(".")) {
                                            value += ".0";
                                        }
                                    } else {
                                        value = mapKey.get(s);
                                        if (s.contains(EFieldName.TaxPercentID.name())) {
                                            value = "0.0";
                                        }
                                    }
                                    if (MISACommon.isNullOrEmpty(value)) {
                                        value = "0";
                                    }
                                    valueTemp = valueTemp.replace(s, value);
                                }
                            }

                            // neu khong tinh duoc thi dung mxparser
                            if (Calculator.checkCanCalculate(getActivity(), valueTemp, column.getDisplayText(), column.getFormulaContent())) {
                                double value = Calculator.calculate(valueTemp);
                                BigDecimal dec = BigDecimal.valueOf(value);
                                String textValue = dec.toPlainString();
                                column.setValueShow(textValue);
                                // An amount discount keeps the product's stored discount instead
                                // of the formula result.
                                if (column.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                                    column.setValueShow(BigDecimal.valueOf(mDataItemProduct.getDiscount()).toPlainString());
                                    value = mDataItemProduct.getDiscount();
                                }
                                mapKey.put("${" + column.getFieldName() + "}", String.valueOf(value));
                                mapKey.put("${" + column.getDisplayText() + "}", String.valueOf(value));
                            } else {
                                if (MXParserCommon.canUseMXParser(valueTemp)) {
                                    double value = MXParserCommon.processMXParser(valueTemp);

                                    if (!isDiscountFocus && !mDataItemProduct.isPercentSelected() && column.isFieldName(EFieldName.ToCurrency.name())) {//neu voi % chiet khau item: thi tuong doi cho chiet khau %, khi tinh thanh tien/tong thanh tien (ban ngoai te) thi chiet khau % cung se thay doi theo
                                        ColumnItem discountItem = null;
                                        double discountItemValue = 0.0;
                                        for (ColumnItem item : mColumnItems) {
                                            if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                                                discountItem = item;
                                                break;
                                            }
                                        }
                                        if (discountItem != null) {
                                            try {
                                                discountItemValue = getValueFromColumnList(EFieldName.Discount.name());
                                            } catch (Exception e) {
                                                MISACommon.handleException(e);
                                            }
                                            if (discountItemValue > 0) {
                                                discountItemValue = (discountItemValue / value) * 100;
                                                discountItem.setValueShow(String.valueOf(discountItemValue));
                                                mDataItemProduct.setDiscountPercent(discountItemValue);
                                                mapKey.put("${" + discountItem.getFieldName() + "}", String.valueOf(discountItemValue));
                                                mapKey.put("${" + discountItem.getDisplayText() + "}", String.valueOf(discountItemValue));
                                                isDiscountFocus = true;
                                            }
                                        }
                                    }

                                    // For an amount discount the Discount column keeps its current
                                    // shown value.
                                    if (column.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                                        //truong hop % chiet khau khong hien thi tren giao dien thi luon lay gia tri ben server
                                        double discountPercent = 0.0;
                                        for (ColumnItem item : mColumnItems) {
                                            if (item.isFieldName(EFieldName.Discount.name())) {
                                                discountPercent = Double.parseDouble(item.getValueShow());
                                                break;
                                            }
                                        }
                                        column.setValueShow(BigDecimal.valueOf(discountPercent).toPlainString());
                                        mapKey.put("${" + column.getFieldName() + "}", String.valueOf(discountPercent));
                                        mapKey.put("${" + column.getDisplayText() + "}", String.valueOf(discountPercent));
                                    } else if (column.isFieldName(EFieldName.Tax.name())) {
                                        //truong hop % chiet khau k dc them vao danh sach o day
                                        column.setValueShow(BigDecimal.valueOf(value).toPlainString());
                                        mapKey.put("${" + column.getFieldName() + "}", String.valueOf(value));
                                        mapKey.put("${" + column.getDisplayText() + "}", String.valueOf(value));
                                    } else {
                                        column.setValueShow(BigDecimal.valueOf(value).toPlainString());
                                        mapKey.put("${" + column.getFieldName() + "}", String.valueOf(value));
                                        mapKey.put("${" + column.getDisplayText() + "}", String.valueOf(value));
                                    }

                                } else {
                                    //goi service
                                    callServiceCalculateCustomFormula(positionCal, column, listMatches);
                                    // The server result resumes the walk in
                                    // onSuccessCalculateCustomFormula at positionCal + 1.
                                    return;
                                }
                            }


                        }
                    }

                }
                // After the last column, positionCal returns to -1 and the results are copied into
                // the product.
                if (positionCal >= mColumnItems.size() - 1) {
                    positionCal = -1;
                    updateDataAfterCalculate();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            hideProgressView();
        }
    }

    /**
     * Public static bridge that lets listener classes outside this class reach the private stock
     * handler.
     */
    public static void dispatchStockListSelected(
            ModuleInfoProductFragment fragment,
            BaseBottomSheet sheet,
            ItemBottomSheet item,
            int pos) {
        fragment.onStockListSelected(sheet, item, pos);
    }

    /**
     * Passes touches on the info layout to the gesture detector; returning its result lets the
     * detector consume the touch.
     */
    private static boolean onSwipeTouch(GestureDetector gt, View r, MotionEvent e) {
        return gt.onTouchEvent(e);
    }

    /**
     * Public static bridge to the private handler for text returned by the input screen.
     */
    public static void dispatchFragmentInputResult(
            ModuleInfoProductFragment fragment, ColumnItem item, int pB, String s) {
        fragment.onFragmentInputResult(item, pB, s);
    }

    /**
     * Puts the cursor after the last character.
     */
    private static void moveCursorToEnd(CurrencyEditText edC) {
        edC.setSelection(edC.getText().length());
    }

    /**
     * Compares the stock ID with the default stock of the first unit in the filtered list.
     */
    private static boolean matchesDefaultStock(
            List listUnit, StockEntity stockEntity) throws Throwable {
        return stockEntity.getID()
                == ((UsageUnitEntity) listUnit.get(0)).getDefaultStockID();
    }

    /**
     * Keeps the units of this product that have a default stock.
     */
    private boolean matchesProductUsageUnit(UsageUnitEntity usageUnitEntity) throws Throwable {
        return usageUnitEntity.getProductID() != null
                && usageUnitEntity.getProductID()
                == mDataItemProduct.getProductId()
                && usageUnitEntity.getDefaultStockID() != null;
    }

    /**
     * The callback's first text is passed on as the module name and the second as the module text.
     */
    private void onDataFragmentSelected(
            ColumnItem item,
            ItemCommonObject mItemCommon,
            String s,
            String i) {
        processAfterSelectedData(item, mItemCommon, i, s);
    }

    /**
     * Empty: this screen has nothing to do with a multi-select pick-list result.
     */
    @Override
    public void clickDone(List<PickListItem> list) {
    }

    @Override
    public void clickPrice(View view, int position) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_info;
    }

    @Override
    public void onClickBatch(View view, int position) {
        openDialogBatch();
    }

    /**
     * -1, the default, skips the price-policy request.
     */
    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public void setChooseTax(boolean isChooseTax) {
        this.isChooseTax = isChooseTax;
    }

    /**
     * Read in initView and initAdapter, so a call after those has no effect on the current button
     * or adapter.
     */
    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }

    /**
     * The listener receives the product when the screen closes through Done.
     */
    public void setDoneEventInterface(DoneEventInterface doneEventInterface) {
        this.doneEventInterface = doneEventInterface;
    }

    /**
     * Sent with the price-field request unless the order is a clone.
     */
    public void setIdRecord(int idRecord) {
        this.idRecord = idRecord;
    }

    /**
     * Parent columns whose values formulas may read; null or empty means only the product columns
     * are used.
     */
    public void setListItemInParent(ArrayList<ColumnItem> listItemInParent) {
        this.listItemInParent = listItemInParent;
    }
}

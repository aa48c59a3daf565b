package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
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
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamProductInOpp;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.InfoProductAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.adapter.MutiPriceAdapter;

public class ModuleInfoProductFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet
        , IModuleProductInOpportunityContact.View, ItemClickInterface, InfoProductAdapter.ItemFocusChange, BottomSheetSector.ItemClickBottomSheet, MutiPriceAdapter.ClickEventInterface {

    /**
     * Price options shown in the price picker; their prices follow the selected usage unit.
     */
    private List<ItemBottomSheet> fieldOfProductObjects = new ArrayList<>();
    private int pSelected;
    private ProductItem mDataItemProduct;
    private Boolean disableEdit = false;
    private List<ColumnItem> mColumnItems;
    private int accountID = -1;
    private int idRecord = 0;
    private boolean isChooseTax = false;
    private JsonObject mValueDetail;
    private ParamProductInOpp paramProductInOpp;
    private boolean clickDone = false;
    /**
     * Maps "${Name}" tokens to their current values for formula substitution.
     */
    private HashMap<String, String> mapKey = new HashMap<>();
    /**
     * Index of the column being evaluated; -1 when no calculation pass is running.
     */
    private int positionCal = -1;
    private ArrayList<ColumnItem> listItemInParent;
    private DoneEventInterface doneEventInterface;
    private boolean isChoosePricePolicy = false;
    /**
     * Set once the discount percent has been derived from ToCurrency during calculation.
     */
    private boolean isDiscountFocus = false;
    private ArrayList<UsageUnitEntity> listUnit;
    /**
     * The usage unit matched by the last unit pick that found a match.
     */
    private UsageUnitEntity currentUsageUnit;
    private InfoProductAdapter infoProductAdapter;

    public ArrayList<UsageUnitEntity> getListUnit() {
        return listUnit;
    }

    public void setListUnit(ArrayList<UsageUnitEntity> listUnit) {
        this.listUnit = listUnit;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void clickBottomSheet(PickListItem data, int viewID) {
        // Only the picker with view ID 5 is handled here; other IDs do nothing.
        if (viewID == 5) {
                try {
                    ColumnItem columnItem = mColumnItems.get(pSelected);
                    // For these fields the picked text serves as both the shown value and the ID.
                    if (columnItem.isFieldConnectACT()) {
                        columnItem.setValueShow(data.getText());
                        columnItem.setIdShow(data.getText());
                        setDataCustomToProduct(columnItem, data.getText());
                    }

                    boolean changeUnit = false;
                    if (columnItem.isFieldName(EFieldName.UnitID.name())) {
                        // Picking the empty unit returns before convertData, so nothing else on
                        // the product changes.
                        if (data.isEmptyUnit()) {
                            return;
                        }
                        // A value of -1 clears the unit text while still storing -1 as the unit
                        // ID.
                        if (data.getValue() != -1) {
                            mDataItemProduct.setUnitID(data.getValue());
                            mDataItemProduct.setUnitIDText(data.getText());

                            // check changeUnit (neu co unit thi moi chuyen gia len lai)
                            try {
                                // Finds the usage unit whose conversion unit ID equals the picked
                                // value. Only a match marks the unit as changed, which is what
                                // later triggers the price reload. currentUsageUnit is assigned
                                // only on a match, so it may still hold an earlier pick.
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
                                item.setValueShow(getUsageUnitByRatio());
                            }
                            if (item.isFieldName(EFieldName.UsageUnitPrice.name())) {
                                // The unit's own price is preferred, and the conversion price is
                                // used when that is null.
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
                            for (ItemBottomSheet field : this.fieldOfProductObjects) {

                                // Every price option is deselected before its price is replaced
                                // from the new unit.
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
                        // The order matters: the price list is refreshed first, then the price is
                        // taken from the usage unit, and only then are the formulas recalculated.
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
     * Evaluates formula columns in list order and writes each result back into mapKey, so a later
     * column's formula sees the values of earlier columns. The loop can stop partway and pick up
     * again from positionCal.
     */
    private void calculatePrice() {
        try {
            // A positionCal of -1 means no pass is in progress. The token map is rebuilt from the
            // current column values only then, so a resumed pass keeps the results already written
            // by earlier columns.
            if (positionCal == -1) {
                mapKey = convertColumnItemToHashMap();
                positionCal = 0;
            }
            for (int i = positionCal; i < mColumnItems.size(); i++) {
                ColumnItem column = mColumnItems.get(i);
                positionCal = i;
                if (column.getTypeControl() == 19 && !MISACommon.isNullOrEmpty(column.getFormulaContent())) {
                    // neu discountPercent = 0 thi khong tinh discount
                    if (isChoosePricePolicy && column.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                        isChoosePricePolicy = false;
                    } else {
                        // The Discount formula is evaluated only when ToCurrency or
                        // DiscountPercent is non-zero. All other formula columns are always
                        // evaluated.
                        if (!column.isFieldName(EFieldName.Discount.name()) || this.mDataItemProduct.getToCurrency() != 0
                                || this.getValueFromColumnList(EFieldName.DiscountPercent.name()) != 0) {
                            // case truong hop co su dung ngoai te voi cong thuc If(${IsUseCurrency}
                            String valueTemp = column.getFormulaContent();
                            // Handles an If(${IsUseCurrency},a,b) formula by keeping one branch.
                            // Part 1 is kept when the record does not use currency; otherwise part
                            // 2 is kept with its trailing ")" removed. For example,
                            // "If(${IsUseCurrency},${Amount},${ToCurrency})" becomes "${Amount}"
                            // or "${ToCurrency}". A formula that splits into anything other than
                            // exactly 3 parts is left whole.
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
                            // Collects every ${...} token, stopping at the first closing brace and
                            // never spanning a nested "${". For example, "${Price}*${Quantity}"
                            // yields ["${Price}", "${Quantity}"].
                            Pattern p = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})");
                            Matcher m = p.matcher(valueTemp);
                            while (m.find()) {
                                listMatches.add(m.group());
                            }
                            if (!listMatches.isEmpty()) {
                                for (String s : listMatches) {
                                    String value;
                                    // Decimal commas are turned into dots before parsing.
                                    // toPlainString avoids exponent notation, and ".0" is added to
                                    // whole numbers, so 5 is substituted as "5.0".
                                    if (mapKey.get(s) != null && ContextCommon.canParseDouble(mapKey.get(s).replaceAll(",", "."))) {
                                        BigDecimal dec = BigDecimal.valueOf(ContextCommon.parseDouble(mapKey.get(s).replaceAll(",", ".")));
                                        value = dec.toPlainString();
                                        if (!value.contains(".")) {
                                            value += ".0";
                                        }
                                    } else {
                                        value = mapKey.get(s);
                                        // A TaxPercentID token with no parseable number is
                                        // substituted as 0.0.
                                        if (s.contains(EFieldName.TaxPercentID.name())) {
                                            value = "0.0";
                                        }
                                    }
                                    // A token that has no entry in the map, or whose entry is
                                    // empty, is substituted as 0.
                                    if (MISACommon.isNullOrEmpty(value)) {
                                        value = "0";
                                    }
                                    // Replaces every occurrence of the token, so a field used
                                    // twice in one formula is filled in both places.
                                    valueTemp = valueTemp.replace(s, value);
                                }
                            }

                            // neu khong tinh duoc thi dung mxparser
                            if (Calculator.checkCanCalculate(getActivity(), valueTemp, column.getDisplayText(), column.getFormulaContent())) {
                                double value = Calculator.calculate(valueTemp);
                                BigDecimal dec = BigDecimal.valueOf(value);
                                String textValue = dec.toPlainString();
                                column.setValueShow(textValue);
                                // When the discount is an amount rather than a percent, the amount
                                // already on the product wins over the formula result. That amount
                                // is also what gets stored in the map.
                                if (column.isFieldName(EFieldName.Discount.name()) && !mDataItemProduct.isPercentSelected()) {
                                    column.setValueShow(BigDecimal.valueOf(mDataItemProduct.getDiscount()).toPlainString());
                                    value = mDataItemProduct.getDiscount();
                                }
                                // Each result is stored under both the field name and the display
                                // text, because formulas may refer to a column by either.
                                mapKey.put("${" + column.getFieldName() + "}", String.valueOf(value));
                                mapKey.put("${" + column.getDisplayText() + "}", String.valueOf(value));
                            } else {
                                if (MXParserCommon.canUseMXParser(valueTemp)) {
                                    double value = MXParserCommon.processMXParser(valueTemp);

                                    // When ToCurrency is recomputed and the discount is an amount,
                                    // the discount percent is derived from it. For example, a
                                    // discount of 50 on a ToCurrency of 1000 gives 5.
                                    // isDiscountFocus stops this from repeating within later
                                    // passes until the flag is cleared.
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

                                    // For an amount discount, the value shown in the Discount
                                    // column is kept instead of the MXParser result.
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
                                    return;
                                }
                            }


                        }
                    }

                }
                // Only reaching the last column ends the pass. It resets positionCal to -1 and
                // pushes the results out, so an early return through the service path skips
                // updateDataAfterCalculate.
                if (positionCal >= mColumnItems.size() - 1) {
                    positionCal = -1;
                    updateDataAfterCalculate();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // On any failure the progress view is hidden, because the pass will not reach
            // updateDataAfterCalculate.
            hideProgressView();
        }
    }


    public static void dispatchStockListSelected(
            ModuleInfoProductFragment fragment,
            BaseBottomSheet sheet,
            ItemBottomSheet item,
            int pos) {
        fragment.onStockListSelected(sheet, item, pos);
    }

    private static boolean onSwipeTouch(GestureDetector gt, View r, MotionEvent e) {
        return gt.onTouchEvent(e);
    }

    public static void dispatchFragmentInputResult(
            ModuleInfoProductFragment fragment, ColumnItem item, int pB, String s) {
        fragment.onFragmentInputResult(item, pB, s);
    }

    /**
     * Puts the caret after the last character of the field.
     */
    private static void moveCursorToEnd(CurrencyEditText edC) {
        edC.setSelection(edC.getText().length());
    }

    /**
     * Compares only against the first unit in the list, so the list must not be empty.
     */
    private static boolean matchesDefaultStock(
            List listUnit, StockEntity stockEntity) throws Throwable {
        return stockEntity.getID()
                == ((UsageUnitEntity) listUnit.get(0)).getDefaultStockID();
    }

    /**
     * True only when the unit has a product ID equal to this product's ID and also has a default
     * stock.
     */
    private boolean matchesProductUsageUnit(UsageUnitEntity usageUnitEntity) throws Throwable {
        return usageUnitEntity.getProductID() != null
                && usageUnitEntity.getProductID()
                == mDataItemProduct.getProductId()
                && usageUnitEntity.getDefaultStockID() != null;
    }

    private void onDataFragmentSelected(
            ColumnItem item,
            ItemCommonObject mItemCommon,
            String s,
            String i) {
        processAfterSelectedData(item, mItemCommon, i, s);
    }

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

    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public void setChooseTax(boolean isChooseTax) {
        this.isChooseTax = isChooseTax;
    }

    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
    }

    public void setDoneEventInterface(DoneEventInterface doneEventInterface) {
        this.doneEventInterface = doneEventInterface;
    }

    public void setIdRecord(int idRecord) {
        this.idRecord = idRecord;
    }

    public void setListItemInParent(ArrayList<ColumnItem> listItemInParent) {
        this.listItemInParent = listItemInParent;
    }

    /**
     * Receives the product item once editing is done.
     */
    public interface DoneEventInterface {
        void getDataProduct(ProductItem productItem);
    }
}

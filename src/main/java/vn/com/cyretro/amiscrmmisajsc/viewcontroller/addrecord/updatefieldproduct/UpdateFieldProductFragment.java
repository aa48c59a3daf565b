/*
 * Lets the user pick product-line fields (stock, amount, price, price after tax, discount, tax
 * rate and product custom fields), give each one value, and apply those values to every product
 * marked as selected, then recompute formula fields for each product. initView builds the pickable
 * fields from the cached form layout, and initRecyclerView shows picked and unpicked fields as two
 * lists that items move between. Click handlers open pickers that write into each ColumnItem's
 * valueShow and idShow. On save, updateField turns the products into JSON, patches the picked
 * fields, derives usage-unit amount and price, runs updateFiledFomulaProduct, then pops the screen
 * and posts the rebuilt products on EventBus. Usage units arrive later from the presenter through
 * onSuccessGetUsageUnit, and columnDetailProduct is shared and rewritten for each product during
 * the save.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FragmentBackStackHelper;
import unnamed.NoteCallbackListener;
import unnamed.StockItemClickListener;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.BaseMVPFragment;
import vn.com.cyretro.amiscrmmisajsc.common.Calculator;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.mxparser.MXParserCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentUpdateFieldProductBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.UpdateProductSaleOrder;
import vn.com.cyretro.amiscrmmisajsc.model.CalculateCustomFormulaParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldSelect;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.TaxRateConfig;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.RealmController;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddNoteRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetDateAndTime;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetTax;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.updatefieldbottomsheet.FieldSelectAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.updatefieldbottomsheet.UpdateFieldBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.CalendarPickerViewBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;

public class UpdateFieldProductFragment extends BaseMVPFragment<UpdateFieldProductPresenter> implements IUpdateFieldProductContact.IView, BaseFragment.FragmentNavigation {
    /**
     * View binding created in initView; every listener and adapter callback reads it, so none of
     * them may run before initView.
     */
    private FragmentUpdateFieldProductBinding binding;
    private ModuleProductInOpportunityFragment.Listener listenerInParent;
    /**
     * Adapter over listSelect (the picked fields); pickers write a value into a ColumnItem and
     * then notify this adapter at the row position they were opened from.
     */
    private DisplayFieldUpdateAdapter displayFieldAdapter;
    // hiển thị cho các trường chưa được chon
    private DisplayFieldUpdateAdapter displayFieldAdapterNoSelect;

    //List trường tất cả các sản phẩm
    private List<ColumnItem> columnDetailProduct;
    //List trường tất cả các sản phẩm
    private static List<ColumnItem> mItemFieldObjectList;

    //List trường tất cả các sản phẩm chưa được chọn
    List<ColumnItem> listNoSelect = new ArrayList<>();
    //List trường đã được chọn
    private List<ColumnItem> listSelect = new ArrayList<>();

    /**
     * Form layout ID that initView matches against the module's cached layouts to find the
     * product-table config that supplies the fields.
     */
    private int idFormLayout;
    /**
     * Kept as a field so the item-click callback built in onSuccessDataByTypeControlSelect can
     * dismiss the sheet that contains it.
     */
    private UpdateFieldBottomSheet updateFieldBottomSheet;
    /**
     * Products to update. updateField indexes this list in step with the JSON array built from it,
     * so its order and size must not change during a save.
     */
    private List<ProductItem> listProduct;
    private CalendarPickerViewBottomSheet calendarPickerViewBottomSheet;
    /**
     * Usage units for the listed products; null until the presenter calls onSuccessGetUsageUnit,
     * and updateUsageUnitPrice skips its work while it is null.
     */
    private List<UsageUnitEntity> listUnit;

    // lấy các module từ mã đối tượng
    private String mTypeModule;

    /**
     * Puts a tax column into the formula map under both ${FieldName} and ${DisplayText}, so a
     * formula may name either one. It reads value (the numeric rate set from the tax config), not
     * the shown text; an empty value becomes "0", so a tax of "10%" with value "10" gives both
     * keys "10".
     */
    private void addDataTypeTax(HashMap<String, String> hashMap, ColumnItem columnItem) {
        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
            hashMap.put("${" + columnItem.getFieldName() + "}", "0");
            hashMap.put("${" + columnItem.getDisplayText() + "}", "0");
        } else {
            hashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
            hashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
        }
    }

    /**
     * Text version of the map entry: valueShow with "%" removed and the "KCT" marker and the
     * localized none label both turned into "0"; an empty valueShow maps to "". For example "5%"
     * is stored as "5" under both keys.
     */
    private void addDataTypeString(HashMap<String, String> hashMap, ColumnItem columnItem) {
        if (MISACommon.isNullOrEmpty(columnItem.getValueShow())) {
            hashMap.put("${" + columnItem.getFieldName() + "}", "");
            hashMap.put("${" + columnItem.getDisplayText() + "}", "");
        } else {
            hashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            hashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }

    /**
     * Same cleanup as addDataTypeString, but an empty valueShow becomes "0" instead of "", so
     * numeric formulas always get a number to substitute.
     */
    private void addDataTypeNumber(HashMap<String, String> hashMap, ColumnItem columnItem) {
        if (MISACommon.isNullOrEmpty(columnItem.getValueShow())) {
            hashMap.put("${" + columnItem.getFieldName() + "}", "0");
            hashMap.put("${" + columnItem.getDisplayText() + "}", "0");
        } else {
            hashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
            hashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValueShow().replaceAll("%", "").replaceAll("KCT", "0").replaceAll(getString(R.string.none), "0"));
        }
    }
    /**
     * Builds the ${name} to value map that formula substitution reads. TaxPercentID is matched by
     * field name before control type, so it always takes the rate value. Checkboxes default to
     * "false", lists to "0" and use the raw value (an ID), number-like controls use cleaned
     * valueShow, and formulas choose by result type. Each column writes two keys, so when one
     * column's display text equals another's field name, the later column in the list wins. Any
     * exception is handled and the map built so far is returned.
     */
    private HashMap<String, String> convertColumnItemToHashMap(List<ColumnItem> listColumns, ProductItem productItem) {
        HashMap<String, String> hashMap = new HashMap<>();
        //lọc các cột dữ liệu theo tên trường và ghi lên trên
        try {
            if (listColumns != null && !(listColumns.isEmpty())) {
                for (ColumnItem columnItem : listColumns) {
                    // Tax comes first so a TaxPercentID column of List control type does not fall
                    // into the List branch and yield its picklist ID.
                    if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                        addDataTypeTax(hashMap, columnItem);
                    } else {
                        if (columnItem.isTypeConTrol(TypeControl.CheckBox)) {
                            if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                                hashMap.put("${" + columnItem.getFieldName() + "}", "false");
                                hashMap.put("${" + columnItem.getDisplayText() + "}", "false");
                            } else {
                                hashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                                hashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                            }
                        } else if (columnItem.isTypeConTrol(TypeControl.List)) {
                            if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                                hashMap.put("${" + columnItem.getFieldName() + "}", "0");
                                hashMap.put("${" + columnItem.getDisplayText() + "}", "0");
                            } else {
                                hashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                                hashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                            }
                        } else if (columnItem.isTypeConTrol(TypeControl.Number) ||
                                columnItem.isTypeConTrol(TypeControl.Money) ||
                                columnItem.isTypeConTrol(TypeControl.Decimals) ||
                                columnItem.isTypeConTrol(TypeControl.Percent) ||
                                columnItem.isTypeConTrol(TypeControl.UnitPriceValue1) ||
                                columnItem.isTypeConTrol(TypeControl.UnitPriceValue2) ||
                                columnItem.isTypeConTrol(TypeControl.Interger)) {
                            addDataTypeNumber(hashMap, columnItem);
                        } else if (columnItem.isTypeConTrol(TypeControl.Formula)) {
                            // A formula column is mapped to the numeric or text rules by its
                            // declared result type.
                            if (StringUtils.checkNullOrEmptyString(columnItem.getResultType())) {
                                EFieldName.EResultType eResultType;
                                try {
                                    // valueOf throws for a name that is not an EResultType
                                    // constant; that case is handled and treated as string, so
                                    // only decimal and currency results get the numeric "0"
                                    // default.
                                    eResultType = EFieldName.EResultType.valueOf(columnItem.getResultType());
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                    eResultType = EFieldName.EResultType.string;
                                }
                                switch (eResultType) {
                                    case decimal:
                                    case currency:
                                        addDataTypeNumber(hashMap, columnItem);
                                        break;
                                    default:
                                        addDataTypeString(hashMap, columnItem);
                                        break;
                                }
                            } else {
                                // A formula column that takes this branch is treated as numeric,
                                // so an empty result becomes "0".
                                addDataTypeNumber(hashMap, columnItem);
                            }
                        } else {
                            addDataTypeString(hashMap, columnItem);
                        }
                    }
                }
            }
            for (ColumnItem columnItem : listColumns) {
                if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                    addDataTypeTax(hashMap, columnItem);
                } else {
                    if (columnItem.isTypeConTrol(TypeControl.CheckBox)) {
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            hashMap.put("${" + columnItem.getFieldName() + "}", "false");
                            hashMap.put("${" + columnItem.getDisplayText() + "}", "false");
                        } else {
                            hashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            hashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }
                    } else if (columnItem.isTypeConTrol(TypeControl.List)) {
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            hashMap.put("${" + columnItem.getFieldName() + "}", "0");
                            hashMap.put("${" + columnItem.getDisplayText() + "}", "0");
                        } else {
                            hashMap.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            hashMap.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }
                    } else if (columnItem.isTypeConTrol(TypeControl.Number) ||
                            columnItem.isTypeConTrol(TypeControl.Money) ||
                            columnItem.isTypeConTrol(TypeControl.Decimals) ||
                            columnItem.isTypeConTrol(TypeControl.Percent) ||
                            columnItem.isTypeConTrol(TypeControl.UnitPriceValue1) ||
                            columnItem.isTypeConTrol(TypeControl.UnitPriceValue2) ||
                            columnItem.isTypeConTrol(TypeControl.Interger)) {
                        addDataTypeNumber(hashMap, columnItem);
                    } else if (columnItem.isTypeConTrol(TypeControl.Formula)) {
                        if (StringUtils.checkNullOrEmptyString(columnItem.getResultType())) {
                            EFieldName.EResultType eResultType;
                            try {
                                eResultType = EFieldName.EResultType.valueOf(columnItem.getResultType());
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                eResultType = EFieldName.EResultType.string;
                            }
                            switch (eResultType) {
                                case decimal:
                                case currency:
                                    addDataTypeNumber(hashMap, columnItem);
                                    break;
                                default:
                                    addDataTypeString(hashMap, columnItem);
                                    break;
                            }
                        } else {
                            addDataTypeNumber(hashMap, columnItem);
                        }
                    } else {
                        addDataTypeString(hashMap, columnItem);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return hashMap;
    }

    /**
     * Returns clones so formula evaluation can change valueShow on the copies without touching the
     * caller's ColumnItem objects. An item whose clone throws CloneNotSupportedException is left
     * out, so the result may be shorter than the input.
     */
    public static List<ColumnItem> cloneList(List<ColumnItem> listColumnItems) {
        List<ColumnItem> clonedList = new ArrayList<>(listColumnItems.size());
        for (ColumnItem columnItem : listColumnItems) {
            try {
                clonedList.add((ColumnItem) columnItem.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return clonedList;
    }
    /**
     * Reads every field declared on ProductItem itself by reflection (inherited fields are not
     * included) and stores it under the lower-cased field name, so callers can look it up with
     * columnItem.getFieldName().toLowerCase(). A field declared as unitID is stored as "unitid";
     * null field values are stored as null.
     */
    public static HashMap<String, Object> convertObjectToHashMap(ProductItem productItem) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            Class<?> objClass = ProductItem.class;
            Field[] fields = objClass.getDeclaredFields();
            for (Field field : fields) {
                // Needed to read private fields; without it field.get throws
                // IllegalAccessException and that field is left out of the map.
                field.setAccessible(true);
                try {
                    Object value = field.get(productItem);
                    String fieldName = field.getName();
                    map.put(fieldName.toLowerCase(), value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return map;

    }

    /**
     * Writes UsageUnitAmount into the product JSON by scaling the entered amount with the JSON
     * Ratio. Operator 2 divides and any other operator multiplies. For example "1.500,5" becomes
     * 1500.5 after the "." is dropped and "," becomes "."; with Ratio 12 it gives 125.0416...
     * under operator 2 or 18006.0 otherwise. Any exception is handled and leaves the JSON without
     * a new UsageUnitAmount.
     */
    private void updateUsageUnitAmount(JSONObject object, ColumnItem columnItem) {
        try {
            double value = 1;
            UsageUnitEntity usageUnitSelected = null;
            double amount = 0;
            List<UsageUnitEntity> list = new ArrayList<>();
            // lọc các đơn vị trong đơn vị cung và đơn vị qui đổi , dựa theo mã
            for (UsageUnitEntity usageUnitEntity : listUnit) {
                // Keeps only the units whose product ID equals the JSON ProductID, compared after
                // parsing its string form as an int.
                if (object.has(EFieldName.ProductID.name()) && usageUnitEntity.getProductID() == Integer.parseInt(object.get(EFieldName.ProductID.name()).toString())) {
                    list.add(usageUnitEntity);
                }
            }
            if (list.size() > 0) {
                //lẩy id đơn vị chia hoặc nhân
                boolean isUsageUnitNull = true;
                // The first unit with no conversion unit ID is turned, in place, into the base
                // unit: rate 1, operator 1, and prices copied from its own unit prices. Only the
                // first such unit is changed, and because these objects come from listUnit the
                // change stays for later products.
                for (UsageUnitEntity entity : list) {
                    if (entity.getConversionUnitID() == null) {
                        entity.setConversionUnitID(entity.getUsageUnitID());
                        entity.setUsageUnitID(entity.getUsageUnitID());
                        entity.setConversionUnitIDText(entity.getUsageUnitIDText());
                        entity.setConversionUnitPrice(entity.getUnitPrice());
                        entity.setConversionUnitPrice1(entity.getUnitPrice1());
                        entity.setConversionUnitPrice2(entity.getUnitPrice2());
                        entity.setConversionUnitPriceFixed(entity.getUnitPriceFixed());
                        entity.setConversionOperatorID(1);
                        entity.setConversionOperatorIDText("Nhân");
                        entity.setConversionRate((double) 1);
                        isUsageUnitNull = false;
                        break;
                    }
                }
                //Nếu đơn vị cung bằng null thì lấy đơn vị tính.
                if (isUsageUnitNull) {
                    // When every unit already has a conversion unit, a new base entry is built
                    // from the first unit and put at index 0 so the base unit can still be
                    // matched.
                    UsageUnitEntity usageUnitUpdate = list.get(0);
                    UsageUnitEntity entity = new UsageUnitEntity();
                    entity.setConversionUnitID(usageUnitUpdate.getUsageUnitID());
                    entity.setUsageUnitID(usageUnitUpdate.getUsageUnitID());
                    entity.setConversionUnitIDText(usageUnitUpdate.getUsageUnitIDText());
                    entity.setConversionUnitPrice(usageUnitUpdate.getUnitPrice());
                    entity.setConversionUnitPrice1(usageUnitUpdate.getUnitPrice1());
                    entity.setConversionUnitPrice2(usageUnitUpdate.getUnitPrice2());
                    entity.setConversionUnitPriceFixed(usageUnitUpdate.getUnitPriceFixed());
                    entity.setConversionOperatorID(1);
                    entity.setConversionOperatorIDText("Nhân");
                    entity.setConversionRate((double) 1);
                    list.add(0, entity);
                }
                //tìm đơn vị trong list , trong list đã sét cứng operatorID;
                loop:
                for (ColumnItem columnUnit : columnDetailProduct) {
                    // Only the first UnitID column is checked: the labelled break ends both loops
                    // on a match, and the plain break stops after that column even without one.
                    // The column holds the current product's unit because
                    // updateColumnDetailProduct runs first, and the JSON OperatorID and Ratio
                    // override the matched entry.
                    if (columnUnit.isFieldName(EFieldName.UnitID.name())) {
                        for (UsageUnitEntity entity : list) {
                            if (String.valueOf(entity.getConversionUnitID()).equalsIgnoreCase(columnUnit.getIdShow())) {
                                usageUnitSelected = entity;
                                if (object.has(EFieldName.OperatorID.name())) {
                                    usageUnitSelected.setConversionOperatorID(Integer.parseInt(object.get(EFieldName.OperatorID.name()).toString()));
                                    usageUnitSelected.setConversionOperatorIDText(usageUnitSelected.getConversionOperatorID() == 1
                                            ? "Nhân" : "Chia");
                                }
                                if (object.has(EFieldName.Ratio.name())) {
                                    usageUnitSelected.setConversionRate(Double.parseDouble(object.get(EFieldName.Ratio.name()).toString()));
                                }
                                break loop;
                            }
                        }
                        break;
                    }
                }
            }
            // Without a matching unit, the defaults operator 1 and rate 1 apply, so the amount is
            // multiplied by the Ratio from the JSON.
            if (usageUnitSelected == null) {
                usageUnitSelected = new UsageUnitEntity();
                usageUnitSelected.setConversionOperatorID(1);
                usageUnitSelected.setConversionOperatorIDText("Nhân");
                usageUnitSelected.setConversionRate((double) 1);
            }
            // valueShow uses "." for thousands and "," for decimals; both are rewritten so
            // "2.000,5" parses as 2000.5.
            amount = ContextCommon.parseDouble(columnItem.getValueShow().replace(".", "").replace(",", "."));
            // The factor comes from the JSON Ratio, not from the matched unit's rate; without
            // Ratio it stays 1 and the amount is unchanged.
            if (object.has(EFieldName.Ratio.name())) {
                value = Double.parseDouble(object.get(EFieldName.Ratio.name()).toString());
            }
            if (usageUnitSelected.getConversionOperatorID() == 2) {
                amount = amount / value;
            } else {
                amount = amount * value; //nhân
            }
            // Stored as a string; Gson turns it back into a number when updateField rebuilds the
            // ProductItem.
            object.put(EFieldName.UsageUnitAmount.name(), String.valueOf(amount));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Writes UsageUnitPrice, the inverse of updateUsageUnitAmount: operator 2 multiplies by Ratio
     * and any other operator divides. For "120.000" with Ratio 12 this gives 10000.0 under
     * operator 1 or 1440000.0 under operator 2. Only "." is removed here, so only whole-number
     * prices give these results. JSON errors are thrown to the caller.
     */
    private void updateUsageUnitPrice(JSONObject object, ColumnItem columnItem) throws JSONException {
        // Units are not loaded yet, so UsageUnitPrice keeps whatever value the product already
        // had.
        if (listUnit == null) {
            return;
        }
        double value = 1;
        UsageUnitEntity usageUnitSelected = null;
        List<UsageUnitEntity> list = new ArrayList<>();
        for (UsageUnitEntity usageUnitEntity : listUnit) {
            // Same product filter as in updateUsageUnitAmount: units whose product ID matches the
            // JSON ProductID.
            if (object.has(EFieldName.ProductID.name()) && usageUnitEntity.getProductID() == Integer.parseInt(object.get(EFieldName.ProductID.name()).toString())) {
                list.add(usageUnitEntity);
            }
        }
        if (list.size() > 0) {
            //lẩy id đơn vị chia hoặc nhân
            boolean isUsageUnitNull = true;
            // Same in-place base-unit setup as in updateUsageUnitAmount; it changes the shared
            // listUnit entries.
            for (UsageUnitEntity entity : list) {
                if (entity.getConversionUnitID() == null) {
                    entity.setConversionUnitID(entity.getUsageUnitID());
                    entity.setUsageUnitID(entity.getUsageUnitID());
                    entity.setConversionUnitIDText(entity.getUsageUnitIDText());
                    entity.setConversionUnitPrice(entity.getUnitPrice());
                    entity.setConversionUnitPrice1(entity.getUnitPrice1());
                    entity.setConversionUnitPrice2(entity.getUnitPrice2());
                    entity.setConversionUnitPriceFixed(entity.getUnitPriceFixed());
                    entity.setConversionOperatorID(1);
                    entity.setConversionOperatorIDText("Nhân");
                    entity.setConversionRate((double) 1);
                    isUsageUnitNull = false;
                    break;
                }
            }
            //Nếu đơn vị cung bằng null thì lấy đơn vị tính.
            if (isUsageUnitNull) {
                // Adds a synthetic base entry at index 0 when every unit already has a conversion
                // unit.
                UsageUnitEntity usageUnitUpdate = list.get(0);
                UsageUnitEntity entity = new UsageUnitEntity();
                entity.setConversionUnitID(usageUnitUpdate.getUsageUnitID());
                entity.setUsageUnitID(usageUnitUpdate.getUsageUnitID());
                entity.setConversionUnitIDText(usageUnitUpdate.getUsageUnitIDText());
                entity.setConversionUnitPrice(usageUnitUpdate.getUnitPrice());
                entity.setConversionUnitPrice1(usageUnitUpdate.getUnitPrice1());
                entity.setConversionUnitPrice2(usageUnitUpdate.getUnitPrice2());
                entity.setConversionUnitPriceFixed(usageUnitUpdate.getUnitPriceFixed());
                entity.setConversionOperatorID(1);
                entity.setConversionOperatorIDText("Nhân");
                entity.setConversionRate((double) 1);
                list.add(0, entity);
            }
            //tìm đơn vị trong list , trong list đã sét cứng operatorID;
            loop:
            for (ColumnItem columnUnit : columnDetailProduct) {
                // Matches the first UnitID column's idShow against each conversion unit ID;
                // OperatorID and Ratio from the JSON override the match.
                if (columnUnit.isFieldName(EFieldName.UnitID.name())) {
                    for (UsageUnitEntity entity : list) {
                        if (String.valueOf(entity.getConversionUnitID()).equalsIgnoreCase(columnUnit.getIdShow())) {
                            usageUnitSelected = entity;
                            if (object.has(EFieldName.OperatorID.name())) {
                                usageUnitSelected.setConversionOperatorID(Integer.parseInt(object.get(EFieldName.OperatorID.name()).toString()));
                                usageUnitSelected.setConversionOperatorIDText(usageUnitSelected.getConversionOperatorID() == 1
                                        ? "Nhân" : "Chia");
                            }
                            if (object.has(EFieldName.Ratio.name())) {
                                usageUnitSelected.setConversionRate(Double.parseDouble(object.get(EFieldName.Ratio.name()).toString()));
                            }
                            break loop;
                        }
                    }
                    break;
                }
            }

        }

        // Unlike the amount path there is no default here: with no matched unit, UsageUnitPrice is
        // left as it is.
        if (usageUnitSelected != null) {
            double amount = 0;
            amount = ContextCommon.parseDouble(columnItem.getValueShow().replace(".", ""));
            if (object.has(EFieldName.Ratio.name())) {
                value = Double.parseDouble(object.get(EFieldName.Ratio.name()).toString());
            }
            // Converting a price goes the other way from converting an amount: where the amount is
            // divided, the price is multiplied.
            if (usageUnitSelected.getConversionOperatorID() == 2) {
                amount = amount * value;
            } else {
                amount = amount / value;
            }
            object.put(EFieldName.UsageUnitPrice.name(), String.valueOf(amount));
        }
    }

    /**
     * All inputs go into fields on the new instance; the argument bundle stays empty. The product
     * list and the field list are held by reference, so changes made during a save (column values,
     * product tax IDs) are visible to the caller.
     */
    public static UpdateFieldProductFragment newInstance(ModuleProductInOpportunityFragment.Listener listener, List<ColumnItem> listFieldDetail, List<ProductItem> listProduct, int idFormLayout, String typeModule) {

        Bundle args = new Bundle();
        UpdateFieldProductFragment fragment = new UpdateFieldProductFragment();
        fragment.setArguments(args);
        fragment.listenerInParent = listener;
        fragment.columnDetailProduct = listFieldDetail;
        fragment.idFormLayout = idFormLayout;
        fragment.listProduct = listProduct;
        fragment.mTypeModule = typeModule;
        return fragment;
    }

    /**
     * Wires back, clear-search, save and background taps. In both confirmation dialogs the action
     * runs when the callback reports false, and a true answer only dismisses the dialog.
     */
    private void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            // A false answer leaves the screen; a true answer keeps the user here.
            private void handleCancelAnswer(BaseDialogView customView, boolean isAgree) {
                if (!isAgree) {
                    getActivity().onBackPressed();
                    customView.dismiss();
                } else {
                    customView.dismiss();
                }
            }

            @Override
            public void onClick(View v) {
                // Leaving with picked fields asks for confirmation first; with nothing picked,
                // back runs at once.
                if (listSelect.size() > 0) {
                    BaseDialogView customView = new BaseDialogView(getContext(),
                            getString(R.string.are_you_sure_want_cancel),
                            getString(R.string.app_name),
                            getString(R.string.yes),
                            getString(R.string.no_title)
                    );
                    customView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    customView.show();
                    customView.setiClickAskRemoveCommon(isAgree -> {
                        handleCancelAnswer(customView, isAgree);
                    });
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        // Clears the search box and hides the clear icon.
        binding.ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.edtSearch.getText().clear();
                binding.ivClearText.setVisibility(View.GONE);

            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            // A false answer saves anyway, so picked fields left empty are removed from each
            // selected product's JSON by updateField.
            private void handleSaveAnswer(BaseDialogView customView, boolean isAgree) {
                if (!isAgree) {
                    updateField();
                    customView.dismiss();
                } else {
                    customView.dismiss();
                }
            }

            @Override
            public void onClick(View v) {
                // When every picked field has a value, the save runs without a prompt.
                if (validateAllFieldSelect()) {
                    updateField();
                } else {
                    // Collects the names of the empty fields: empty Price and Discount give
                    // "Price, Discount, ", and the substring drops the last ", " before the list
                    // is shown in bold.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ColumnItem columnItem : listSelect) {
                        if (MISACommon.isNullOrEmpty(columnItem.getValueShow())) {
                            stringBuilder.append(columnItem.getDisplayText()).append(", ");
                        }
                    }

                    if (stringBuilder.length() > 0) {
                        BaseDialogView customView = new BaseDialogView(getContext(),
                                getString(R.string.validate_all_field_select, "<b>" + stringBuilder.substring(0, stringBuilder.length() - 2) + "</b>"),
                                getString(R.string.app_name),
                                getString(R.string.yes),
                                getString(R.string.no_title)
                        );
                        customView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customView.show();
                        customView.setiClickAskRemoveCommon(isAgree -> {
                            handleSaveAnswer(customView, isAgree);
                        });

                    }
                }
            }
        });
        // Tapping the background only hides the soft keyboard.
        binding.layoutSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyBoard(getActivity());
            }
        });
    }

    /**
     * True only when every picked field has a non-empty valueShow; an empty list passes, though
     * the save button is disabled then.
     */
    private boolean validateAllFieldSelect() {
        for (ColumnItem columnItem : listSelect) {
            if (MISACommon.isNullOrEmpty(columnItem.getValueShow())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads the product at position into the shared columnDetailProduct, so unit matching and
     * formula evaluation see that product's values. A column whose reflected value is null keeps
     * what the previous product left in it. Select columns take the ID as idShow and the
     * "<name>text" field as valueShow. ProductID shows the product code, tax takes its rate from
     * the cached config, and unit IDs of null or 0 show as empty.
     */
    private void updateColumnDetailProduct(int position) {
        ProductItem productItem = listProduct.get(position);
        HashMap<String, Object> hashMapObject = convertObjectToHashMap(productItem);
        for (ColumnItem columnItem : columnDetailProduct) {
            // PriceAfterTax is skipped here and set from getPriceAfterTaxValue further down.
            if (hashMapObject.get(columnItem.getFieldName().toLowerCase()) != null && !(columnItem.isFieldName(EFieldName.PriceAfterTax.name()))) {
                columnItem.setValueShow(hashMapObject.get(columnItem.getFieldName().toLowerCase()).toString());
            }
            if (hashMapObject.get(columnItem.getFieldName().toLowerCase()) != null && columnItem.isSelectTypeControl()) {
                columnItem.setIdShow(hashMapObject.get(columnItem.getFieldName().toLowerCase()).toString());
                if (hashMapObject.get(columnItem.getFieldName().toLowerCase() + "text") != null) {
                    columnItem.setValueShow(hashMapObject.get(columnItem.getFieldName().toLowerCase() + "text").toString());
                }
            }
            // The product column shows the product code instead of its numeric ID.
            if (columnItem.isFieldName(EFieldName.ProductID.name())) {
                columnItem.setValueShow(productItem.getProductCode());
            }
            if (columnItem.isFieldName(EFieldName.PriceAfterTax.name()) && productItem.getPriceAfterTaxValue() != null) {
                columnItem.setValueShow(String.valueOf(productItem.getPriceAfterTaxValue()));
            }
            if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                columnItem.setValueShow(productItem.getTaxPercentIDText());
                // Reset to "0" before the lookup so a product with no matching tax config does not
                // keep the previous product's rate.
                columnItem.setValue("0");
                if (productItem.getTaxPercentID() != null) {
                    // Copies TaxPercentID into taxID on the product object itself, which is the
                    // same object held in listProduct.
                    productItem.setTaxID(String.valueOf(productItem.getTaxPercentID()));

                }
                List<TaxRateConfig> listTaxRateConfig = new ArrayList<>();
                listTaxRateConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                if (!MISACommon.isNullOrEmpty(listTaxRateConfig)) {
                    for (TaxRateConfig config : listTaxRateConfig) {
                        // A missing or non-numeric taxID parses to -1, which matches only a config
                        // whose enum is -1.
                        if (config.getTaxRateEnum() == ContextCommon.parseInt(productItem.getTaxID(), -1).intValue()) {
                            columnItem.setValue(String.valueOf(config.getTaxRateValue()));
                            break;
                        }
                    }
                }
            }
            // Operator 1 and any other operator get different fixed labels.
            if (columnItem.isFieldName(EFieldName.OperatorID.name()) && productItem.getOperatorID() != null) {
                columnItem.setValueShow(productItem.getOperatorID() == 1 ? "Nhân" : "Chia");
            }
            if (columnItem.isFieldName(EFieldName.UnitID.name())) {
                if (productItem.getUnitID() == null) {
                    columnItem.setValueShow("");
                } else if (productItem.getUnitID() != null && productItem.getUnitID() == 0) {
                    columnItem.setValueShow("");
                }
            }
            if (columnItem.isFieldName(EFieldName.UsageUnitID.name()))
                if (productItem.getUsageUnitID() == 0) {
                    columnItem.setValueShow("");
                }
        }
    }

    /**
     * For each product index: reload the shared columns, patch the JSON with the picked values
     * (only when isSelect is true), recompute formulas on cloned columns, then rebuild a
     * ProductItem from the JSON. Every product, selected or not, passes through formula
     * recalculation. A JSONException ends the whole save in the outer catch, so the screen stays
     * open and no event is posted.
     */
    private void updateField() {
        List<ProductItem> listItemExport = new ArrayList<>();
        // The JSON array is made from listProduct, so index i in the array and in listProduct is
        // the same product.
        String jsonString = GsonHelper.getInstance().toJson(listProduct);
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                updateColumnDetailProduct(i);
                JSONObject itemJson = jsonArray.getJSONObject(i);
                //Update lại cho trường PriceAfterTax
                if (listProduct.get(i).getPriceAfterTaxValue() != null && listProduct.get(i).getPriceAfterTaxValue() != 0) {
                    itemJson.put(EFieldName.PriceAfterTax.name(), String.valueOf(listProduct.get(i).getPriceAfterTaxValue()));
                }
                // JSONObject.get throws when "isSelect" is absent, which ends the save through the
                // outer catch.
                if (Boolean.parseBoolean(itemJson.get("isSelect").toString())) {
                    // Fields are applied in the order they were picked, which matters:
                    // PriceAfterTax reads the tax text already in the JSON, so a TaxPercentID
                    // picked before it is used, and one picked after it is not.
                    for (ColumnItem universalFormModel : listSelect) {
                        try {
                            if (!MISACommon.isNullOrEmpty(universalFormModel.getValueShow())) {
                                if (!universalFormModel.isCustomField()) { // trường cơ bản
                                    // The stock ID is stored as an int from idShow. Choosing the
                                    // none entry gives an empty valueShow, so StockID is removed
                                    // by the branch below.
                                    if (universalFormModel.getFieldName().equals("StockID")) {
                                        itemJson.put(universalFormModel.getFieldName(), Integer.parseInt(universalFormModel.getIdShow()));
                                        itemJson.put("StockIDText", universalFormModel.getValueShow());
                                    } else if (universalFormModel.getFieldName().equals("TaxPercentID")) {
                                        List<TaxRateConfig> listTaxRateConfig = new ArrayList<>();
                                        listTaxRateConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                                        if(!MISACommon.isNullOrEmpty(listTaxRateConfig)){
                                            for (TaxRateConfig config:listTaxRateConfig) {
                                                if(universalFormModel.getValueShow().equals(config.getTaxRateText())){
                                                    itemJson.put(universalFormModel.getFieldName(), config.getTaxRateEnum());
                                                    break;
                                                }
                                            }
                                        }
                                        itemJson.put("TaxPercentIDText",universalFormModel.getValueShow());
                                    } else if (universalFormModel.getFieldName().equals("Amount")) {
                                        // "1.234,5" is stored as 1234.5, then the usage-unit
                                        // amount is derived from the same text.
                                        itemJson.put(universalFormModel.getFieldName(), Double.parseDouble(universalFormModel.getValueShow().replace(".", "").replace(",", ".")));
                                        updateUsageUnitAmount(itemJson, universalFormModel);
                                    } else if (universalFormModel.getFieldName().equals("Price")) {
                                        itemJson.put(universalFormModel.getFieldName(), Double.parseDouble(universalFormModel.getValueShow().replace(".", "").replace(",", ".")));
                                        updateUsageUnitPrice(itemJson, universalFormModel);
                                    } else if (universalFormModel.getFieldName().equals("Discount")) {
                                        itemJson.put(universalFormModel.getFieldName(), Double.parseDouble(universalFormModel.getValueShow().replace(".", "").replace(",", ".")));
                                    } else if (universalFormModel.getFieldName().equals("PriceAfterTax")) {
                                        // Price is backed out of the after-tax price using the tax
                                        // text in the JSON: "110.000" with "10%" gives 110000 /
                                        // 1.1 = 100000. A zero or negative after-tax price leaves
                                        // Price unchanged.
                                        double priceAfterTax = Double.parseDouble(universalFormModel.getValueShow().replace(".", "").replace(",", "."));
                                        itemJson.put(universalFormModel.getFieldName(), priceAfterTax);
                                        if (priceAfterTax > 0) {
                                            double percent = !MISACommon.isNullOrEmpty(itemJson.get(EFieldParam.TaxPercentIDText.name()).toString()) ? Double.parseDouble(itemJson.get(EFieldParam.TaxPercentIDText.name()).toString().replace("%", "")) : 0;
                                            itemJson.put(EFieldName.Price.name(), Double.parseDouble(universalFormModel.getValueShow().replace(".", "").replace(",", ".")) / ((percent / 100) + 1));
                                        }
                                        updateUsageUnitPrice(itemJson, universalFormModel);
                                    } else {
                                        // Other standard fields are stored as the shown text.
                                        itemJson.put(universalFormModel.getFieldName(), universalFormModel.getValueShow());
                                    }
                                } else {
                                    itemJson.put(universalFormModel.getFieldName(), universalFormModel.getValueShow()); // trường tùy biến
                                }
                            } else {
                                // A picked field left empty is removed, so the rebuilt ProductItem
                                // gets no value for it from the JSON.
                                itemJson.remove(universalFormModel.getFieldName());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //Sau khi update các trường vào item json. gọi hàm tính lại suất Tính lại công thức
                updateFiledFomulaProduct(cloneList(columnDetailProduct), itemJson);

                // Rebuilds the product from the patched JSON. Formula results were stored as
                // numeric strings, which Gson reads into numeric fields; keys added under display
                // texts set nothing unless a ProductItem field has that name.
                Type listType = new TypeToken<ProductItem>() {
                }.getType();
                ProductItem entity = new Gson().fromJson(String.valueOf(itemJson), listType);
                listItemExport.add(entity);
            }
            // Leaves the screen first, then posts the rebuilt products in the same order as
            // listProduct.
            getActivity().onBackPressed();
            EventBus.getDefault().post(new UpdateProductSaleOrder(listItemExport, true));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback for a list field. The sheet's pick writes the text and ID into the
     * column, refreshes the row at the position from when the request was made, and closes the
     * sheet.
     */
    @Override
    public void onSuccessDataByTypeControlSelect(int position, ColumnItem columnItem, List<FieldSelect> listField) {
        updateFieldBottomSheet = UpdateFieldBottomSheet.newInstance(columnItem, listField, new FieldSelectAdapter.IClickItem() {
            @Override
            public void onClickItem(FieldSelect item, int positionItem) {
                columnItem.setValueShow(item.getText());
                columnItem.setIdShow(String.valueOf(item.getId()));
                displayFieldAdapter.notifyItemChanged(position);
                updateFieldBottomSheet.dismiss();
            }
        });
        updateFieldBottomSheet.show(getActivity().getSupportFragmentManager(), updateFieldBottomSheet.getTag());
    }

    /**
     * Fallback used when neither local evaluator can handle the formula. Each ${...} token becomes
     * a param: a number with "," read as "." goes as BigDecimal; otherwise an empty tax becomes 0,
     * PriceAfterTax is still read as a number, "true"/"false" become Boolean, and anything else
     * stays text. The raw formula and params go to the presenter, whose answer comes back through
     * onSuccessCalculateCustomFormula.
     */
    private void callServiceCalculateCustomFormula(JSONObject productItemJsonObject, ProductItem dataItem, HashMap<String, String> mapParentValue, int index, ColumnItem customFieldItem, List<String> listParameter) {
        try {
            ArrayList<CalculateCustomFormulaParamEntity> listParam = new ArrayList<>();
            for (String param : listParameter) {
                Object value;
                //Lấy ra các trường số
                if (mapParentValue.get(param) == null || !ContextCommon.canParseDouble(mapParentValue.get(param).replaceAll(",", "."))) {
                    value = param.contains(EFieldName.TaxPercentID.name()) && MISACommon.isNullOrEmpty(mapParentValue.get(param)) ? 0
                            : param.contains(EFieldName.PriceAfterTax.name()) ? BigDecimal.valueOf(ContextCommon.parseDouble(mapParentValue.get(param).replaceAll(",", "."))) : ContextCommon.canParseBolean(mapParentValue.get(param)) ? Boolean.valueOf(mapParentValue.get(param)) : mapParentValue.get(param);
                } else {
                    value = BigDecimal.valueOf(ContextCommon.parseDouble(mapParentValue.get(param).replaceAll(",", ".")));
                }

                // Strips the delimiters, so "${Amount}" becomes the param name "Amount".
                String fieldName = param.replaceAll("\\$\\{", "").replaceAll("\\}", "");
                //tranh long cac truongf
                boolean isCheck = false;
                // Names are compared ignoring case and the first one kept, so a formula that uses
                // a token twice sends one param.
                for (CalculateCustomFormulaParamEntity calculateCustomFormulaParamEntity : listParam) {
                    if (calculateCustomFormulaParamEntity.getFieldName().equalsIgnoreCase(fieldName)) {
                        isCheck = true;
                        break;
                    }
                }
                if (!isCheck) {
                    listParam.add(new CalculateCustomFormulaParamEntity(fieldName, value));
                }
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("FormulaContent", customFieldItem.getFormulaContent());
            JsonElement jsonElement = new Gson().toJsonTree(listParam);
            jsonObject.add("Params", jsonElement);
            mPresenter.calculateCustomFormula(productItemJsonObject, dataItem, index, customFieldItem, jsonObject);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * Stores the text typed on the note screen and refreshes that row.
     */
    private void onNoteSaved(ColumnItem columnItem, int position, String result) {
        columnItem.setValueShow(result);
        displayFieldAdapter.notifyItemChanged(position);

    }

    /**
     * Static entry point to the private onNoteSaved for callers outside this class.
     */
    public static void dispatchNoteSaved(UpdateFieldProductFragment fragment, ColumnItem columnItem, int position, String result) {
        fragment.onNoteSaved(columnItem, position, result);
    }

    /**
     * Mở fragment nhập dữ liệu. Bấm oked -> Lưu giá trị
     */
    private void openFragmentInput(ColumnItem columnItem, int position) {
        try {
            // The note screen is added first, then given the column and a callback that holds this
            // fragment, the column and its row position.
            AddNoteRecordFragment noteRecordFragment = AddNoteRecordFragment.newInstance("", 1);
            fragmentNavigation.addFragment(noteRecordFragment, TypeAnimFragment.TYPE_1, AddNoteRecordFragment.class.getSimpleName(), true);
            noteRecordFragment.setColumnItem(columnItem);
            noteRecordFragment.setCallBack(new NoteCallbackListener(UpdateFieldProductFragment.this, columnItem, position));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Works on cloned columns and the product JSON. It copies JSON values into the columns (tax
     * through the config enum), builds the substitution map, then evaluates each formula column in
     * list order. Every result goes back into the map and the JSON, so a formula sees the results
     * of formulas listed before it. Handing a formula to the remote service returns early and
     * leaves the rest of the list unevaluated in this call.
     */
    private void updateFiledFomulaProduct(List<ColumnItem> listUpdateFormula, JSONObject jsonObjectNew) {
        //Update các trường cũng như text vào ColumnItem

        for (ColumnItem columnItem : listUpdateFormula) {
            try {

                if (jsonObjectNew.has(columnItem.getFieldName())) {
                    // Tax is shown by its config text and carries the config rate as value, both
                    // found by matching the stored enum.
                    if (columnItem.getFieldName().equals(EFieldName.TaxPercentID.name())) {
                        List<TaxRateConfig> listTaxRateConfig = new ArrayList<>();
                        listTaxRateConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                        if (!MISACommon.isNullOrEmpty(listTaxRateConfig)) {
                            for (TaxRateConfig config : listTaxRateConfig) {
                                if (config.getTaxRateEnum() == Integer.parseInt(String.valueOf(jsonObjectNew.get(columnItem.getFieldName())))) {
                                    columnItem.setValue(String.valueOf(config.getTaxRateValue()));
                                    columnItem.setValueShow(config.getTaxRateText());
                                    break;
                                }
                            }
                        }
                    } else {
                        // Other fields take the string form of their JSON value, so 1234.5 becomes
                        // "1234.5" for substitution.
                        columnItem.setValueShow(String.valueOf(jsonObjectNew.get(columnItem.getFieldName())));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Type listType = new TypeToken<ProductItem>() {
        }.getType();
        // Product snapshot taken before any formula runs; its discount flags and values steer the
        // Discount and ToCurrency cases below.
        ProductItem dataItem = new Gson().fromJson(String.valueOf(jsonObjectNew), listType);
        HashMap<String, String> mapParentValue = convertColumnItemToHashMap(listUpdateFormula, dataItem);
        for (int i = 0; i < listUpdateFormula.size(); i++) {
            ColumnItem customFieldItem = listUpdateFormula.get(i);
            if (customFieldItem.getTypeControl() == TypeControl.Formula && !MISACommon.isNullOrEmpty(customFieldItem.getFormulaContent())) {
                // A Discount formula is skipped when the product's ToCurrency is 0 and the
                // DiscountPercent column holds 0.
                if (customFieldItem.isFieldName(EFieldName.Discount.name()) && dataItem.getToCurrency() == 0 && getValueFromColumnList((ArrayList<ColumnItem>) listUpdateFormula, EFieldName.DiscountPercent.name()) == 0) {
                    continue;
                }
                String formulaContent = customFieldItem.getFormulaContent();
                // For an If on the currency flag, the branch is chosen here instead of being
                // evaluated. "If(${IsUseCurrency},A,B)" splits on "," into three parts; a record
                // using currency takes "B" with its ")" removed, and any other takes "A". When the
                // split does not give exactly three parts, the formula is left unchanged.
                if (formulaContent.contains("If(${IsUseCurrency}") || formulaContent.contains("If(${IsUseForeignCurrency}")) {
                    String[] result = formulaContent.split(",");
                    if (result.length == 3) {
                        if (ContextCommon.checkRecordUseCurrency((JsonObject) new JsonParser().parse(jsonObjectNew.toString()), EModule.SaleOrder.name())) {
                            String number = result[2];
                            formulaContent = number.substring(0, number.length() - 1);
                        } else {
                            formulaContent = result[1];
                        }
                    }
                }
                List<String> listParameter = new ArrayList<>();
                //Viết regex lấy ra trước và sau công thức.
                Pattern pattern = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})");
                Matcher matcher = pattern.matcher(formulaContent);
                while (matcher.find()) {
                    listParameter.add(matcher.group());
                }

                if (!listParameter.isEmpty()) {
                    for (String param : listParameter) {
                        String correctValue;
                        // Numbers are written in plain decimal form with a point. A value of 1e10
                        // prints as "10000000000" and gets ".0" added; "2,5" becomes "2.5".
                        if (mapParentValue.get(param) != null && ContextCommon.canParseDouble(mapParentValue.get(param).replaceAll(",", "."))) {
                            correctValue = BigDecimal.valueOf(ContextCommon.parseDouble(mapParentValue.get(param).replaceAll(",", "."))).toPlainString();
                            if (!correctValue.contains(".")) {
                                correctValue = correctValue + ".0";
                            }
                        } else {
                            correctValue = mapParentValue.get(param);
                        }
                        // A token missing from the map, or empty, is replaced by "0" so the
                        // expression stays complete.
                        if (MISACommon.isNullOrEmpty(correctValue)) {
                            correctValue = "0";
                        }
                        // String.replace changes every occurrence of the token in the formula.
                        formulaContent = formulaContent.replace(param, correctValue);
                    }
                }
                // The Calculator path is tried first; when it cannot handle the expression, the
                // MXParser path or the remote service is used.
                if (Calculator.checkCanCalculate(getActivity(), formulaContent, customFieldItem.getDisplayText(), customFieldItem.getFormulaContent())) {
                    double mid = Calculator.calculate(formulaContent);
                    customFieldItem.setValueShow(BigDecimal.valueOf(mid).toPlainString());

                    if (customFieldItem.isFieldName(EFieldName.Discount.name())) {
                        // When the discount is not a percent, the product's own Discount amount
                        // replaces the computed result.
                        if (!dataItem.isPercentSelected()) {
                            customFieldItem.setValueShow(BigDecimal.valueOf(dataItem.getDiscount()).toPlainString());
                            mid = dataItem.getDiscount();
                        }
                    }
                    // Both map keys and both JSON keys get the result, so later formulas and the
                    // rebuilt product see it.
                    mapParentValue.put("${" + customFieldItem.getFieldName() + "}", String.valueOf(mid));
                    mapParentValue.put("${" + customFieldItem.getDisplayText() + "}", String.valueOf(mid));
                    try {
                        jsonObjectNew.put(customFieldItem.getFieldName(), String.valueOf(mid));
                        jsonObjectNew.put(customFieldItem.getDisplayText(), String.valueOf(mid));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The remote call receives the original tokens, not the substituted formula.
                    if (!MXParserCommon.canUseMXParser(formulaContent)) {
                        callServiceCalculateCustomFormula(jsonObjectNew, dataItem, mapParentValue, i, customFieldItem, listParameter);
                        return;
                    }
                    double mid = MXParserCommon.processMXParser(formulaContent);
                    // With an amount discount, the DiscountPercent column is rebuilt from the
                    // ToCurrency result: a discount of 50000 on 500000 gives 10. Nothing changes
                    // when the discount is 0 or less.
                    if (!dataItem.isPercentSelected() && customFieldItem.isFieldName(EFieldName.ToCurrency.name())) {
                        for (ColumnItem item : listUpdateFormula) {
                            if (item.isFieldName(EFieldName.DiscountPercent.name())) {
                                double discount = 0;
                                try {
                                    discount = getValueFromColumnList((ArrayList<ColumnItem>) listUpdateFormula, EFieldName.Discount.name());
                                } catch (Exception e) {
                                    MISACommon.handleException(e);
                                }
                                if (discount > 0) {
                                    double percentDiscount = (discount / mid) * 100;
                                    item.setValueShow(String.valueOf(percentDiscount));
                                    dataItem.setDiscountPercent(percentDiscount);
                                    mapParentValue.put("${" + item.getFieldName() + "}", String.valueOf(percentDiscount));
                                    mapParentValue.put("${" + item.getDisplayText() + "}", String.valueOf(percentDiscount));
                                    try {
                                        jsonObjectNew.put(item.getFieldName(), String.valueOf(percentDiscount));
                                        jsonObjectNew.put(item.getDisplayText(), String.valueOf(percentDiscount));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // For an amount discount, the Discount column keeps its current value instead
                    // of the formula result. The continue skips the JSON write below because this
                    // branch has already written both keys.
                    if (customFieldItem.isFieldName(EFieldName.Discount.name()) && !dataItem.isPercentSelected()) {
                        // chiết khấu theo số
                        double discount = 0;
                        for (ColumnItem item : listUpdateFormula) {
                            if (item.isFieldName(EFieldName.Discount.name())) {
                                discount = Double.parseDouble(item.getValueShow());
                                break;
                            }
                        }
                        customFieldItem.setValueShow(BigDecimal.valueOf(discount).toPlainString());
                        mapParentValue.put("${" + customFieldItem.getFieldName() + "}", String.valueOf(discount));
                        mapParentValue.put("${" + customFieldItem.getDisplayText() + "}", String.valueOf(discount));

                        try {
                            jsonObjectNew.put(customFieldItem.getFieldName(), String.valueOf(discount));
                            jsonObjectNew.put(customFieldItem.getDisplayText(), String.valueOf(discount));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        continue;
                    } else if (customFieldItem.isFieldName(EFieldName.Tax.name())) {
                        customFieldItem.setValueShow(BigDecimal.valueOf(mid).toPlainString());
                        mapParentValue.put("${" + customFieldItem.getFieldName() + "}", String.valueOf(mid));
                        mapParentValue.put("${" + customFieldItem.getDisplayText() + "}", String.valueOf(mid));
                    } else {
                        customFieldItem.setValueShow(BigDecimal.valueOf(mid).toPlainString());
                        mapParentValue.put("${" + customFieldItem.getFieldName() + "}", String.valueOf(mid));
                        mapParentValue.put("${" + customFieldItem.getDisplayText() + "}", String.valueOf(mid));
                    }
                    try {
                        jsonObjectNew.put(customFieldItem.getFieldName(), String.valueOf(mid));
                        jsonObjectNew.put(customFieldItem.getDisplayText(), String.valueOf(mid));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the value of the first column with this field name that passes the valueShow check,
     * parsed as a double. It gives 0 when no column matches or when parsing throws.
     */
    private double getValueFromColumnList(ArrayList<ColumnItem> listUpdateFormula, String name) {
        double value = 0;
        try {
            for (ColumnItem columnItem : listUpdateFormula) {
                if (columnItem.isFieldName(name) && StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                    value = Double.parseDouble(columnItem.getValueShow());
                    break;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return value;
    }

    /**
     * Sets up both lists and the picked-field count shown in brackets, for example "(2)".
     */
    @SuppressLint("SetTextI18n")
    private void initRecyclerView() {
        binding.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvData.setHasFixedSize(false);
        binding.rvDataNoSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDataNoSelect.setHasFixedSize(false);
        binding.tvNumberSelect.setText("("+listSelect.size()+")");
        //RV trường đã biểu thị
        displayFieldAdapter = new DisplayFieldUpdateAdapter(getContext(), listSelect, true, new DisplayFieldUpdateAdapter.ItemClickUpdateField() {
            @Override
            public void onCheck(ColumnItem columnItem, int position) {
                // Unpicking removes the item and puts it back at the top of the unpicked list. The
                // range refresh keeps the positions handed to the click handlers correct for the
                // rows that moved.
                listSelect.remove(position);
                displayFieldAdapter.notifyItemRemoved(position);
                displayFieldAdapter.notifyItemRangeChanged(position, displayFieldAdapter.getFieldObjectList().size());
                checkEnableSave();
                binding.tvNumberSelect.setText("("+listSelect.size()+")");
                //Add lại vào list bên dưới
                displayFieldAdapterNoSelect.getFieldObjectList().add(0, columnItem);
                displayFieldAdapterNoSelect.notifyDataSetChanged();
            }

            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            public void onClickItem(ColumnItem columnItem, int position) {
                // Chooses the editor by control type: note screen for multiline, date picker for
                // Date, date-and-time sheet for DateTime, and a picker for List fields. Other
                // control types do nothing on tap here.
                if (columnItem.isTypeConTrol(TypeControl.MultiLine)) {
                    // Mở màn popup nhập
                    openFragmentInput(columnItem, position);
                } else if (columnItem.isTypeConTrol(TypeControl.Date)) {
                    showDialogDatePickerType7(columnItem, position);
                } else if (columnItem.isTypeConTrol(TypeControl.DateTime)) {
                    showDialogDatePicker(columnItem, position);
                } else if (columnItem.getTypeControl() == TypeControl.List) {
                    if (columnItem.getFieldName().equalsIgnoreCase(EFieldName.StockID.name())) {
                        // Stocks are read on the IO scheduler and shown on the main thread; an
                        // empty result shows a toast instead of the sheet.
                        RealmController.getListStock().subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(listStockEntities -> {
                                    if (!listStockEntities.isEmpty()) {
                                        openBottomSheetStockList(columnItem, listStockEntities, position);
                                    } else {
                                        ToastUtils.showToastTop(getString(R.string.not_found_data));
                                    }
                                });

                    } else if (columnItem.getFieldName().equalsIgnoreCase(EFieldName.TaxPercentID.name())) {
                        // The tax field uses its own sheet instead of the generic list picker.
                        openDialogByFieldName(columnItem);
                    } else {
                        //show bottomsheet và truyền dữ liệu
                        mPresenter.getDataByTypeControlSelect(position, columnItem, EModule.Product.getNameModule(), 0);
                    }

                }

            }

        });
        binding.rvData.setAdapter(displayFieldAdapter);

        //Rv trường chưa biểu thị
        displayFieldAdapterNoSelect = new DisplayFieldUpdateAdapter(getContext(), listNoSelect, false, new DisplayFieldUpdateAdapter.ItemClickUpdateField() {
            @Override
            public void onCheck(ColumnItem columnItem, int position) {
                addListCheck(columnItem, position);
            }

            @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
            @Override
            public void onClickItem(ColumnItem columnItem, int position) {
                addListCheck(columnItem, position);
            }
        });
        binding.rvDataNoSelect.setAdapter(displayFieldAdapterNoSelect);
    }

    /**
     * Appends the field to the end of the picked list and removes it from the unpicked list by
     * adapter position, then refreshes the shifted rows.
     */
    private void addListCheck(ColumnItem columnItem, int position) {
        listSelect.add(columnItem);
        displayFieldAdapter.notifyItemInserted(listSelect.size() - 1);
        checkEnableSave();
        displayFieldAdapterNoSelect.getFieldObjectList().remove(position);
        binding.tvNumberSelect.setText("("+listSelect.size()+")");
        displayFieldAdapterNoSelect.notifyItemRemoved(position);
        displayFieldAdapterNoSelect.notifyItemRangeChanged(position, displayFieldAdapterNoSelect.getFieldObjectList().size());
    }

    /**
     * Save is enabled only while at least one field is picked; otherwise it is dimmed to 0.6
     * alpha.
     */
    private void checkEnableSave() {
        if (listSelect.size() > 0) {
            binding.tvSave.setAlpha(1.0f);
            binding.tvSave.setEnabled(true);
        } else {
            binding.tvSave.setAlpha(0.6f);
            binding.tvSave.setEnabled(false);

        }
    }

    /**
     * Result of the remote formula: it is written into the column and under both JSON keys. An
     * amount discount again keeps the product's own Discount value.
     */
    @Override
    public void onSuccessCalculateCustomFormula(JSONObject productItemJsonObject, ProductItem dataItem, int index, ColumnItem customFieldItem, double dataValueNumber, boolean showValueErr) {
        try {

            customFieldItem.setValueShow(BigDecimal.valueOf(dataValueNumber).toPlainString());
            if (customFieldItem.isFieldName(EFieldName.Discount.name())) {
                if (!dataItem.isPercentSelected()) {
                    customFieldItem.setValueShow(BigDecimal.valueOf(dataItem.getDiscount()).toPlainString());
                    dataValueNumber = dataItem.getDiscount();
                }
            }

            productItemJsonObject.put(customFieldItem.getFieldName(), String.valueOf(dataValueNumber));
            productItemJsonObject.put(customFieldItem.getDisplayText(), String.valueOf(dataValueNumber));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @SuppressLint("CommitTransaction")
    private void openDialogByFieldName(ColumnItem columnItem) {
        try {
            EFieldName eFieldName = EFieldName.valueOf(columnItem.getFieldName());
            switch (eFieldName) {
                case TaxPercentID:
                    //mở dialog tax
                    BottomSheetTax bottomSheetTax = new BottomSheetTax();
                    bottomSheetTax.setData(columnItem, new ProductItem(), EModule.SaleOrder.getNameModule());
                    // Refreshes the whole picked list after storing the chosen tax text.
                    bottomSheetTax.setItemClickBottomSheet((pickListItem, position) -> {
                        try {

                            double taxRatePercent = -1;
                            List<TaxRateConfig> listTaxRateConfig = new ArrayList<>();
                            listTaxRateConfig = GsonHelper.getListDataFromCache(EKeyCache.cacheTaxRateConfig.name(), TaxRateConfig.class);
                            if (!MISACommon.isNullOrEmpty(listTaxRateConfig)) {
                                for (TaxRateConfig config : listTaxRateConfig) {
                                    if (pickListItem.getValue() == config.getTaxRateEnum()) {
                                        taxRatePercent = config.getTaxRateValue();
                                        break;
                                    }
                                }
                            } else {
                                if (ContextCommon.parseInt(pickListItem.getText().replaceAll("%", "")) != null) {
                                    taxRatePercent = ContextCommon.parseInt(pickListItem.getText().replaceAll("%", "")).intValue();
                                }

                            }
                            columnItem.setValueShow(pickListItem.getText());
                            displayFieldAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    });
                    bottomSheetTax.show(getChildFragmentManager(), bottomSheetTax.getTag());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // Cập nhật kho đã chọn
    private void onStockItemSelected(ColumnItem columnItem, int position, BaseBottomSheet bottomSheet, ItemBottomSheet itemBottomSheet, int itemPosition) {
        // ID 0 is the none entry at the top of the list: it gives an empty valueShow, which counts
        // as unfilled in validation and removes StockID on save, while idShow becomes "0".
        if (itemBottomSheet.getiD().intValue() == 0) {
            columnItem.setValueShow("");
        } else {
            columnItem.setValueShow(itemBottomSheet.getText());
        }
        columnItem.setIdShow(String.valueOf(itemBottomSheet.getiD()));
        displayFieldAdapter.notifyItemChanged(position);
        bottomSheet.dismiss();
    }

    /**
     * Static entry point to the private onStockItemSelected for callers outside this class.
     */
    public static void dispatchStockItemSelected(UpdateFieldProductFragment fragment, ColumnItem columnItem, int position, BaseBottomSheet bottomSheet, ItemBottomSheet itemBottomSheet, int itemPosition) {
        fragment.onStockItemSelected(columnItem, position, bottomSheet, itemBottomSheet, itemPosition);
    }

    //Danh sách kho
    private void openBottomSheetStockList(ColumnItem columnItem, List<StockEntity> listStock, int position) {
        // The list is the none entry (ID 0) followed by each stock with its ID and code. The entry
        // whose ID equals idShow is marked selected, or none when there is no match. A non-numeric
        // idShow throws, which is handled, and no sheet opens.
        try {
            BaseBottomSheet baseBottomSheetObject = new BaseBottomSheet();
            baseBottomSheetObject.setmType("contact");
            baseBottomSheetObject.setItemClickBottomSheet(new StockItemClickListener(this, columnItem, position, baseBottomSheetObject));
            baseBottomSheetObject.setEnum(null);
            baseBottomSheetObject.setTitle(getString(R.string.stock));
            List<ItemBottomSheet> listItemBottomSheet = new ArrayList<>();
            //mặc định là rỗng
            listItemBottomSheet.add(new ItemBottomSheet(0, getString(R.string.none), false));

            for (StockEntity stockEntity : listStock) {
                listItemBottomSheet.add(new ItemBottomSheet(stockEntity.getID(), stockEntity.getStockCode(), stockEntity.getStockCode(), false));
            }
            boolean isNeedUpdateNoneVal = true;
            if (!MISACommon.isNullOrEmpty(columnItem.getIdShow())) {
                for (ItemBottomSheet item : listItemBottomSheet) {
                    if (Objects.equals(item.getiD(), Integer.parseInt(columnItem.getIdShow()))) {
                        isNeedUpdateNoneVal = false;
                        item.setSelect(true);
                        break;
                    }
                }
            }
            if (isNeedUpdateNoneVal) {
                listItemBottomSheet.get(0).setSelect(true);
            }
            baseBottomSheetObject.setList(listItemBottomSheet);
            baseBottomSheetObject.show(getActivity().getSupportFragmentManager(), baseBottomSheetObject.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update_field_product;
    }

    /**
     * Asks the presenter for the usage units of every listed product; listUnit stays null until
     * the answer arrives.
     */
    @Override
    public void initData() {
        ArrayList<Integer> productIDlist = new ArrayList<>();
        for (ProductItem item : listProduct) {
            productIDlist.add(item.getProductId());
        }
        mPresenter.getUsageUnitList(productIDlist, true);
    }

    @Override
    public void initView(View view) {
        try {
            binding = FragmentUpdateFieldProductBinding.bind(view);
            // The static field list is rebuilt each time the view is created.
            mItemFieldObjectList = new ArrayList<>();

            FormLayoutObject formLayoutObject = EModule.valueOf(mTypeModule).getFormLayoutCache();
            if (formLayoutObject != null) {
                DataItem dataItem = null;
                List<DataItem> listItems = formLayoutObject.getData().getFormLayouts();
                for (DataItem formLayoutItem : listItems) {
                    if (formLayoutItem.getiD() == idFormLayout) {
                        dataItem = formLayoutItem;
                        break;
                    }
                }
                // lấy bố cục chi tiết sản phẩm  nếu có config
                if (dataItem != null && dataItem.getConfig().size() > 0) {
                    String tableName = null;
                    // Only sale order, opportunity, quote and invoice request have a product table
                    // name; for any other module no config matches and the field list stays empty.
                    if (mTypeModule.equals(EModule.SaleOrder.getNameModule())) {
                        tableName = "sale_order_product";
                    } else if (mTypeModule.equals(EModule.Opportunity.getNameModule())) {
                        tableName = "opportunity_product";
                    } else if (mTypeModule.equals(EModule.Quote.getNameModule())) {
                        tableName = "quote_product";
                    } else if (mTypeModule.equals(EModule.InvoiceRequest.getNameModule())) {
                        tableName = "invoice_request_product";
                    }

                    for (ConfigItem itemConfig : dataItem.getConfig()) {
                        // Lấy ra config bảng sản phẩm
                        if (!MISACommon.isNullOrEmpty(tableName) && !MISACommon.isNullOrEmpty(itemConfig.getTableName()) && itemConfig.getTableName().equals(tableName)) {
                            for (ColumnItem columnItem : itemConfig.getGroupBoxFields()) {
                                // kho ban đầu, số lượng, đơn giá, đơn giá sau thuế, chiết khấu, thuế
                                boolean isFound = false;
                                for (String s : "StockID,Amount,Price,PriceAfterTax,Discount,TaxPercentID".split(",")) {
                                    if (s.equals(columnItem.getFieldName())) {
                                        isFound = true;
                                        mItemFieldObjectList.add(columnItem);
                                        break;
                                    }
                                }
                                if (!isFound) {
                                    if (columnItem.isProductCustomField()) {
                                        mItemFieldObjectList.add(columnItem);
                                    }
                                }
                            }
                            // Only the first config whose table name matches is used.
                            break;
                        }
                    }
                }
            }
            // Layout order [Discount, CustomA, Amount] becomes [Amount, Discount, CustomA]:
            // standard fields first in the fixed order, then the rest in layout order.
            if (mItemFieldObjectList.size() > 0) {
                for (String s : "StockID,Amount,Price,PriceAfterTax,Discount,TaxPercentID".split(",")) {
                    for (ColumnItem columnItem : mItemFieldObjectList) {
                        if (s.equals(columnItem.getFieldName())) {
                            listNoSelect.add(columnItem);
                            break;
                        }
                    }
                }
                if (listNoSelect.size() > 0) {
                    for (ColumnItem columnItem : mItemFieldObjectList) {
                        boolean isAdd = false;
                        for (ColumnItem item : listNoSelect) {
                            if (item.getFieldName().equals(columnItem.getFieldName())) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (!isAdd) {
                            listNoSelect.add(columnItem);
                        }
                    }
                } else {
                    // With no standard field present, the unpicked list becomes the static list
                    // itself, so adapter removals change that list as well.
                    listNoSelect = mItemFieldObjectList;
                }
            }
            // Called before the lists exist, so save starts disabled because listSelect is empty.
            checkEnableSave();
            initRecyclerView();
            initListener();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoading(boolean isLoading) {

    }

    @OnClick(R.id.layout_setting)
    public void clickLayout() {

    }

    @Override
    public UpdateFieldProductPresenter createPresenter() {
        // Presenter whose callbacks are the onSuccess methods of this fragment.
        return new UpdateFieldProductPresenter(this, getContext());
    }

    @Override
    public void addFragment(Fragment fragment, int[] anim, String nameFragment, boolean isShowToolbar) {
        // Child screens go into the setting container of the fragment manager that holds this
        // fragment.
        FragmentUtils.addFragment(getFragmentManager(), R.id.frm_container_setting_module, anim, fragment, nameFragment, isShowToolbar);
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] anim, String nameFragment, boolean isShowToolbar) {
        FragmentUtils.replaceFragment(getFragmentManager(), R.id.frm_container_setting_module, anim, fragment, nameFragment, isShowToolbar);
    }
    @Override
    public void popFragment() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void popFragment(String name, boolean inclusive) {
        // Pops the named entry by way of FragmentBackStackHelper, honouring inclusive.
        FragmentBackStackHelper.popFragment(this, name, inclusive);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSuccessGetUsageUnit(List<UsageUnitEntity> unitEntityList) {
        // Replaces the unit list; the two usage-unit methods later change its entries in place
        // during a save.
        listUnit = unitEntityList;
    }

    /**
     * Opens the date-and-time sheet with the current value parsed as "HH:mm dd/MM/yyyy". An
     * unparseable value throws before the sheet opens and is passed to handleException and
     * sendMailLogData.
     */
    public void showDialogDatePicker(ColumnItem columnItem, int position) {
        try {
            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm dd/MM/yyyy");
            Date dateShow = null;
            if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                dateShow = sdfTime.parse(columnItem.getValueShow());
            }
            BottomSheetDateAndTime layoutSelectTimeVerticalBottomSheet = new BottomSheetDateAndTime();
            layoutSelectTimeVerticalBottomSheet.setColumnItem(columnItem);
            layoutSelectTimeVerticalBottomSheet.setDateSelected(dateShow);
            layoutSelectTimeVerticalBottomSheet.show(getChildFragmentManager(), layoutSelectTimeVerticalBottomSheet.getTag());
            // The picked time is written in the same pattern to valueShow and date, the error flag
            // is cleared, and the row is refreshed.
            layoutSelectTimeVerticalBottomSheet.setCallbackTimeInterface(itemDate -> {
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.setTime(itemDate);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm dd/MM/yyyy");
                columnItem.setError(false);
                columnItem.setValueShow(sdf.format(myCalendar.getTime()));
                columnItem.setDate(sdf.format(myCalendar.getTime()));

                displayFieldAdapter.notifyItemChanged(position);
            });

        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * Opens the system date picker at today, or at the stored dd/MM/yyyy value when it passes the
     * format check. The month is reduced by one because Calendar months start at 0, so a stored
     * month of 4 opens at Calendar month 3.
     */
    public void showDialogDatePickerType7(ColumnItem columnItem, int position) {
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.DATE);
            //gán ngày đang có vào ngày đã chọn
            if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                if (DateTimeUtils.checkFormatDateIsTrue(columnItem.getValueShow(), "dd/MM/yyyy")) {
                    String arrayDate[] = columnItem.getValueShow().split("/");
                    mDay = Integer.parseInt(arrayDate[0]);
                    mMonth = Integer.parseInt(arrayDate[1]) - 1;
                    mYear = Integer.parseInt(arrayDate[2]);
                }
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.MyDatePickerDialogTheme, (view, year, monthOfYear, dayOfMonth) -> {
                Calendar myCalendar = Calendar.getInstance();
                // Only the date is formatted, so the time of day left in the Calendar does not
                // affect the stored text.
                myCalendar.set(year, monthOfYear, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                columnItem.setError(false);
                columnItem.setValueShow(sdf.format(myCalendar.getTime()));
                columnItem.setDate(sdf.format(myCalendar.getTime()));
                displayFieldAdapter.notifyItemChanged(position);
            }, mYear, mMonth, mDay);

            datePickerDialog.show();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }
}

/*
 * Binds one order-detail row in a RecyclerView: up to five text cells are filled from the item
 * fields named in a caller-supplied field list, and a tap on the row hands the item to a callback.
 * The constructor reads two per-module settings once: whether values get a field-title prefix, and
 * whether fields keep their list position. The AccountNew/AccountPurchase and
 * SaleOrderPay/SaleOrderDelivery modules read the Account and SaleOrder keys instead. Each bind
 * turns the item into JSON with Gson, looks every listed field up by name, formats its value and
 * merges earlier secondary and tertiary values into later cells, so the order of the field list
 * decides what each cell shows.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.orderdetailoverview.binder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemOrderDetailBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrderDetailData;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

public class ItemOrderDetailBinder extends ItemViewBinder<OrderDetailData, ItemOrderDetailBinder.ViewHolder> {
    private Context context;
    private IClickCallback iCallback;
    /**
     * Fields to show, in order. The constructor replaces this empty list with the caller's list,
     * and each entry's secondary index decides how its value is merged with values stored by
     * earlier entries.
     */
    private List<ItemFieldObject> displayFields = new ArrayList<>();
    /**
     * Rebuilt on every bind to map slot index 0 to 4 onto the holder's five cells, so it only
     * points at the views of the row being bound.
     */
    private HashMap<Integer, CommonTextView> hashMap;
    /**
     * Whether each value is prefixed by its field alias followed by ": ".
     */
    private boolean isShowTitle;
    private String searchString = "";
    /**
     * When true a field writes the cell at its position in displayFields; when false it writes the
     * cell given by its getIndexFieldDefault value, if that is not null.
     */
    boolean changeDisplay;

    /**
     * Only reads settings. mModuleName must not be null, since equals is called on it, and both
     * settings default to false when nothing is stored.
     */
    public ItemOrderDetailBinder(Context context, List<ItemFieldObject> propertiesShow, String mModuleName, IClickCallback iCallback) {
        this.context = context;
        this.iCallback = iCallback;
        this.displayFields = propertiesShow;
        if (mModuleName.equals(EModule.AccountNew.getNameModule()) || mModuleName.equals(EModule.AccountPurchase.getNameModule())) {
            isShowTitle = PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + EModule.Account.getNameModule(), false);
            changeDisplay = CacheSetting.getInstance().getBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + EModule.Account.getNameModule(), false);

        } else if (mModuleName.equals(EModule.SaleOrderPay.getNameModule()) || mModuleName.equals(EModule.SaleOrderDelivery.getNameModule())) {
            isShowTitle = PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + EModule.SaleOrder.getNameModule(), false);
            changeDisplay = CacheSetting.getInstance().getBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + EModule.SaleOrder.getNameModule(), false);
        } else {
            isShowTitle = PreferenceHelper.getInstance().getBoolean(EKeyCache.showFieldNameByModule.name() + mModuleName, false);
            changeDisplay = CacheSetting.getInstance().getBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + mModuleName, false);
        }
    }

    /**
     * set data cho text view
     */
    private void setTextField(AppCompatTextView textView, String text) {
        // Hides the view rather than showing empty text, so a null or empty text takes no space in
        // the layout.
        if (!MISACommon.isNullOrEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * set data cho cell text view
     */
    private void showTextCell(List<ContentCommon> lstData, CommonTextView commonTextView) {
        // An empty list hides the cell. A non-empty list shows the cell only when the first
        // entry's name passes StringUtils.checkNullOrEmptyString; otherwise the cell's visibility
        // is left as it was, which on a recycled row may be visible or gone.
        if (lstData.size() > 0) {
            if (StringUtils.checkNullOrEmptyString(lstData.get(0).getName())) {
                commonTextView.setVisibility(View.VISIBLE);
                // The cast holds because every list passed in here is built as an ArrayList in
                // onBindViewHolder.
                commonTextView.setData((ArrayList<ContentCommon>) lstData, searchString);
            }
        } else {
            commonTextView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderDetailData item) {
        // With no fields to show, no cell is touched, but the click listener below is still set.
        if (displayFields.size() > 0) {
            /**
             * Mapping holder textView theo điều kiện hasMap
             */
            hashMap = new HashMap<>();
            hashMap.put(0, holder.binding.tvField1);
            hashMap.put(1, holder.binding.tvField2);
            hashMap.put(2, holder.binding.tvField3);
            hashMap.put(3, holder.binding.tvField4);
            hashMap.put(4, holder.binding.tvField5);
            // Gson serialises the item so each field can be looked up by its JSON name instead of
            // by a getter. A field name not present in that JSON is treated as missing.
            String jsonStr = new Gson().toJson(item);
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // These carry over between loop turns within one bind and start empty on each
                // bind. An entry with secondary index 1 or 2 therefore shows whatever earlier
                // entries stored, or empty text if none came first.
                String secondaryName = "";
                String tertiaryName = "";
                int inputTypeSecondary = 0;
                int inputTypeTertiary = 0;
                for (int i = 0; i < displayFields.size(); i++) {
                    /**
                     * Set lại id tương ứng với holder khi thay đổi vị trí field
                     */
                    int id = i;
                    ItemFieldObject itemFieldObject = displayFields.get(i);

                    // id picks which of the five cells this field writes. For example, with
                    // changeDisplay false and getIndexFieldDefault 3, the field at i = 0 goes to
                    // tvField4.
                    if (changeDisplay) id = i;
                    else {
                        if (itemFieldObject.getIndexFieldDefault() != null)
                            id = itemFieldObject.getIndexFieldDefault();
                        // Clearing the field here lasts beyond this bind, so every later row bound
                        // by this binder also starts with titles off.
                        isShowTitle = false;
                    }
                    String title = displayFields.get(i).getAlias();
                    String fieldName = displayFields.get(i).getFieldNameByTypeControl();
                    if (jsonObject.has(displayFields.get(i).getFieldNameByTypeControl())) {
                        String value = jsonObject.get(displayFields.get(i).getFieldNameByTypeControl()).toString();
                        // Formatted by the field's input and result types before any check, so the
                        // checks below test the displayed text.
                        value = StringUtils.showValueByTypeControl(context, value, displayFields.get(i).getInputType(), displayFields.get(i).getResultType(), 2, 1);
                        List<ContentCommon> lstData = new ArrayList<>();
                        // Index 0 stores its value and input type for later entries and fills its
                        // own cell. When the value fails the check, the list stays empty and
                        // showTextCell hides the cell.
                        if (itemFieldObject.getIndexFieldSecondaryDefault() == 0) {
                            inputTypeSecondary = itemFieldObject.getInputType();
                            secondaryName = value;
                            if (StringUtils.checkNullOrEmptyString(secondaryName)) {
                                if (i == 0) {
                                    /*
                                     * Nếu là phần tử đầu tiên thì truyền cờ true cho ContentCommon
                                     * */
                                    if(isShowTitle)
                                        lstData.add(new ContentCommon(title + ": ", -1, true, fieldName));
                                    lstData.add(new ContentCommon(secondaryName, itemFieldObject.getInputType(), true, fieldName));
                                } else {
                                    if(isShowTitle)
                                        lstData.add(new ContentCommon(title + ": ", -1, false, fieldName));
                                    lstData.add(new ContentCommon(secondaryName, itemFieldObject.getInputType(), fieldName));
                                }
                            }
                        } else if (itemFieldObject.getIndexFieldSecondaryDefault() == 1) {
                            tertiaryName = value;
                            if (i == 0) {
                                if(isShowTitle)
                                    lstData.add(new ContentCommon(title + ": ", -1, true, fieldName));
                                lstData.add(new ContentCommon(secondaryName, inputTypeSecondary, true, fieldName));
                                if (StringUtils.checkNullOrEmptyString(secondaryName) && StringUtils.checkNullOrEmptyString(tertiaryName))
                                    lstData.add(new ContentCommon(" • ", -1, fieldName));
                                lstData.add(new ContentCommon(tertiaryName, itemFieldObject.getInputType(), true, fieldName));
                            } else {
                                if(isShowTitle)
                                    lstData.add(new ContentCommon(title + ": ", -1, false, fieldName));
                                lstData.add(new ContentCommon(secondaryName, inputTypeSecondary, fieldName));
                                if (StringUtils.checkNullOrEmptyString(secondaryName) && StringUtils.checkNullOrEmptyString(tertiaryName))
                                    lstData.add(new ContentCommon(" • ", -1, fieldName));
                                lstData.add(new ContentCommon(tertiaryName, itemFieldObject.getInputType(), fieldName));
                            }
                            // Saved after this cell is built, so only an index 2 entry later in
                            // the list uses it.
                            inputTypeTertiary = itemFieldObject.getInputType();
                        } else if (itemFieldObject.getIndexFieldSecondaryDefault() == 2) {
                            if (i == 0) {
                                if(isShowTitle)
                                    lstData.add(new ContentCommon(title + ": ", -1, true, fieldName));
                                lstData.add(new ContentCommon(secondaryName, inputTypeSecondary, true, fieldName));
                                if (StringUtils.checkNullOrEmptyString(secondaryName) && StringUtils.checkNullOrEmptyString(tertiaryName))
                                    lstData.add(new ContentCommon(" • ", -1, fieldName));
                                lstData.add(new ContentCommon(tertiaryName, inputTypeTertiary, true, fieldName));
                                if (StringUtils.checkNullOrEmptyString(tertiaryName) && StringUtils.checkNullOrEmptyString(value))
                                    lstData.add(new ContentCommon(" • ", -1, fieldName));
                                lstData.add(new ContentCommon(value, itemFieldObject.getInputType(), true, fieldName));
                            } else {
                                if(isShowTitle)
                                    lstData.add(new ContentCommon(title + ": ", -1, false, fieldName));
                                lstData.add(new ContentCommon(secondaryName, inputTypeSecondary, fieldName));
                                if (StringUtils.checkNullOrEmptyString(secondaryName) && StringUtils.checkNullOrEmptyString(tertiaryName))
                                    lstData.add(new ContentCommon(" • ", -1, fieldName));
                                lstData.add(new ContentCommon(tertiaryName, inputTypeTertiary, fieldName));
                                if (StringUtils.checkNullOrEmptyString(tertiaryName) && StringUtils.checkNullOrEmptyString(value))
                                    lstData.add(new ContentCommon(" • ", -1, fieldName));
                                lstData.add(new ContentCommon(value, itemFieldObject.getInputType(), fieldName));
                            }
                        }
                        // Only ids 0 to 4 have a cell in hashMap.
                        showTextCell(lstData, hashMap.get(id));
                    } else {
                        // A field missing from the JSON hides the slot chosen by id, the same slot
                        // it would fill. Slots past 4 hide nothing.
                        if (id == 0) holder.binding.tvField1.setVisibility(View.GONE);
                        else if (id == 1) holder.binding.tvField2.setVisibility(View.GONE);
                        else if (id == 2) holder.binding.tvField3.setVisibility(View.GONE);
                        else if (id == 3) holder.binding.tvField4.setVisibility(View.GONE);
                        else if (id == 4) holder.binding.tvField5.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                // A JSON error stops the loop, so fields after it keep whatever the recycled row
                // last showed, and the click listener below is still set.
                e.printStackTrace();
            }
        }
        // Set on every bind, so a tap passes the item from the latest bind of this view rather
        // than one a recycled row held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iCallback.itemClick(item);
            }
        });
    }

    /**
     * Trường Số tiền thanh toán trong SaleOrder: hiện không xử lý, luôn trả về false
     */
    private boolean processBalanceReceiptInSaleOrder(ItemCommonObject data, List<ContentCommon> lstData) {
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_order_detail, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemOrderDetailBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // View binding gives typed access to the five field cells used in onBindViewHolder.
            binding = ItemOrderDetailBinding.bind(itemView);
        }
    }

    /**
     * Receives the bound item when its row is tapped.
     */
    public interface IClickCallback {
        void itemClick(OrderDetailData value);
    }

}

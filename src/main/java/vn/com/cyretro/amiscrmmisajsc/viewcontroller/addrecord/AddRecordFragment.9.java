package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet, IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {

    ParamFormAdd paramFormAdd;
    /**
     * Form columns keyed by field name. These must be filled before any setDataDefault method
     * runs, or every containsKey check fails and nothing is defaulted.
     */
    private HashMap<String, ColumnItem> hashMapColumnItem;
    /**
     * Columns whose defaults were set here.
     */
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    FormLayoutObject formLayoutObject;

    /**
     * Gán dữ liệu mặc định đầu vào
     */
    private void setDataDefaultCopySaleOrder(List<ConfigItem> listConfig) {
        // All resets share one try block. If any step throws, for example a missing SaleOrderNo in
        // the parent JSON, every later default is skipped and the form keeps the values already
        // set.
        try {
            // Only the SaleOrder module is touched. If the module type is null, equals throws, and
            // the exception is logged and mailed by the catch.
            if (paramFormAdd.getmTypeModule().equals(EModule.SaleOrder.name())) {
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                // Picklists are parsed into a map from field name to options. SaleOrderTypeID and
                // CurrencyTypeID take the first option as their default. A missing key or an empty
                // list leaves that field unchanged.
                HashMap<String, List<PickListItem>> hashMap = new Gson().fromJson(formLayoutObject.getData().getPickList().toString(), type);
                // Khi là đơn hàng con sẽ lấy sẵn đơn hàng đó cho đơn hàng con
                if (paramFormAdd.isAddSaleOrderChild()) {
                    // The detail map holds the parent order as JSON. ParentID is prefilled so the
                    // child order points at it.
                    JsonObject jsonObject = new Gson().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
                    if (hashMapColumnItem.containsKey(EFieldName.ParentID.name())) {
                        String textDisplay = jsonObject.get(EFieldName.SaleOrderNo.name()).getAsString();
                        // The name is appended only when the key holds a non-null, non-empty
                        // string. Example: number "SO-12" and name "Retail" show as
                        // "SO-12-Retail". If the key is absent, get returns null and the call
                        // throws into the catch.
                        if (!jsonObject.get(EFieldName.SaleOrderName.name()).isJsonNull() && !MISACommon.isNullOrEmpty(jsonObject.get(EFieldName.SaleOrderName.name()).getAsString())) {
                            textDisplay += "-" + jsonObject.get(EFieldName.SaleOrderName.name()).getAsString();
                        }
                        hashMapColumnItem.get(EFieldName.ParentID.name()).setValueShow(textDisplay);
                        hashMapColumnItem.get(EFieldName.ParentID.name()).setIdShow(String.valueOf(StringUtils.getIntValue(jsonObject, EFieldName.ID.name())));
                    }
                }
                // For status fields, an existing value is copied into the display pair along with
                // its text. An empty value clears the display, so the form shows nothing instead
                // of a stale label.
                if (hashMapColumnItem.containsKey(EFieldName.StatusID.name())) {
                    if (MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.StatusID.name()).getValue())) {
                        hashMapColumnItem.get(EFieldName.StatusID.name()).setValueShow("");
                        hashMapColumnItem.get(EFieldName.StatusID.name()).setIdShow(null);
                    } else {
                        hashMapColumnItem.get(EFieldName.StatusID.name()).setValueShow(hashMapColumnItem.get(EFieldName.StatusID.name()).getText());
                        hashMapColumnItem.get(EFieldName.StatusID.name()).setIdShow(String.valueOf(hashMapColumnItem.get(EFieldName.StatusID.name()).getValue()));
                    }
                }
                if (hashMapColumnItem.containsKey(EFieldName.StatusIDText.name())) {
                    if (MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.StatusIDText.name()).getValue())) {
                        hashMapColumnItem.get(EFieldName.StatusIDText.name()).setValueShow("");
                        hashMapColumnItem.get(EFieldName.StatusIDText.name()).setIdShow(null);
                    } else {
                        hashMapColumnItem.get(EFieldName.StatusIDText.name()).setValueShow(hashMapColumnItem.get(EFieldName.StatusIDText.name()).getText());
                        hashMapColumnItem.get(EFieldName.StatusIDText.name()).setIdShow(String.valueOf(hashMapColumnItem.get(EFieldName.StatusIDText.name()).getValue()));
                    }
                }
                if (hashMapColumnItem.containsKey(EFieldName.RevenueStatusID.name())) {
                    if (MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).getValue())) {
                        hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).setValueShow("");
                        hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).setIdShow(null);
                    } else {
                        hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).setValueShow(hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).getText());
                        hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).setIdShow(String.valueOf(hashMapColumnItem.get(EFieldName.RevenueStatusID.name()).getValue()));
                    }
                }
                // Received and balance amounts are reset only on the display pair
                // (ValueShow/IdShow). getValue still holds the source order's figure.
                if (hashMapColumnItem.containsKey("TotalReceiptedAmount")) {
                    hashMapColumnItem.get("TotalReceiptedAmount").setValueShow("0");
                    hashMapColumnItem.get("TotalReceiptedAmount").setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.TotalReceiptedAmountOC.name())) {
                    hashMapColumnItem.get(EFieldName.TotalReceiptedAmountOC.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.TotalReceiptedAmountOC.name()).setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.BalanceReceiptAmount.name())) {
                    hashMapColumnItem.get(EFieldName.BalanceReceiptAmount.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.BalanceReceiptAmount.name()).setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.BalanceReceiptAmountOC.name())) {
                    hashMapColumnItem.get(EFieldName.BalanceReceiptAmountOC.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.BalanceReceiptAmountOC.name()).setIdShow(null);
                }
                // Date fields are cleared in all four slots, including value and date, so nothing
                // from the source order is left behind. The invoice fields below clear the value
                // but not the date.
                if (hashMapColumnItem.containsKey("PaidDate")) {
                    hashMapColumnItem.get("PaidDate").setValueShow(null);
                    hashMapColumnItem.get("PaidDate").setIdShow(null);
                    hashMapColumnItem.get("PaidDate").setValue(null);
                    hashMapColumnItem.get("PaidDate").setDate(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.DeliveryDate.name())) {
                    hashMapColumnItem.get(EFieldName.DeliveryDate.name()).setValueShow(null);
                    hashMapColumnItem.get(EFieldName.DeliveryDate.name()).setIdShow(null);
                    hashMapColumnItem.get(EFieldName.DeliveryDate.name()).setValue(null);
                    hashMapColumnItem.get(EFieldName.DeliveryDate.name()).setDate(null);
                }
                if (hashMapColumnItem.containsKey("BookDate")) {
                    hashMapColumnItem.get("BookDate").setValueShow(null);
                    hashMapColumnItem.get("BookDate").setIdShow(null);
                    hashMapColumnItem.get("BookDate").setValue(null);
                    hashMapColumnItem.get("BookDate").setDate(null);
                }
                if (hashMapColumnItem.containsKey("IsInvoiced")) {
                    hashMapColumnItem.get("IsInvoiced").setValueShow("");
                    hashMapColumnItem.get("IsInvoiced").setIdShow(null);
                    hashMapColumnItem.get("IsInvoiced").setValue(null);
                }
                if (hashMapColumnItem.containsKey("UnInvoicedAmount")) {
                    hashMapColumnItem.get("UnInvoicedAmount").setValueShow("");
                    hashMapColumnItem.get("UnInvoicedAmount").setIdShow(null);
                    hashMapColumnItem.get("UnInvoicedAmount").setValue(null);
                }
                if (hashMapColumnItem.containsKey("InvoicedAmount")) {
                    hashMapColumnItem.get("InvoicedAmount").setValueShow("");
                    hashMapColumnItem.get("InvoicedAmount").setIdShow(null);
                    hashMapColumnItem.get("InvoicedAmount").setValue(null);
                }
                if (hashMapColumnItem.containsKey("InvoiceDate")) {
                    hashMapColumnItem.get("InvoiceDate").setValueShow("");
                    hashMapColumnItem.get("InvoiceDate").setIdShow(null);
                    hashMapColumnItem.get("InvoiceDate").setValue(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingAmountSummary.name())) {
                    hashMapColumnItem.get(EFieldName.ShippingAmountSummary.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.ShippingAmountSummary.name()).setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingAmount.name())) {
                    hashMapColumnItem.get(EFieldName.ShippingAmount.name()).setValueShow("0");
                    hashMapColumnItem.get(EFieldName.ShippingAmount.name()).setIdShow(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow("");
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setIdShow(null);
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setValue(null);
                }
                if (hashMapColumnItem.containsKey(EFieldName.PayStatusID.name())) {
                    if (MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.PayStatusID.name()).getValue())) {
                        hashMapColumnItem.get(EFieldName.PayStatusID.name()).setValueShow("");
                        hashMapColumnItem.get(EFieldName.PayStatusID.name()).setIdShow(null);
                    } else {
                        hashMapColumnItem.get(EFieldName.PayStatusID.name()).setValueShow(hashMapColumnItem.get(EFieldName.PayStatusID.name()).getText());
                        hashMapColumnItem.get(EFieldName.PayStatusID.name()).setIdShow(String.valueOf(hashMapColumnItem.get(EFieldName.PayStatusID.name()).getValue()));
                    }
                }
                if (hashMapColumnItem.containsKey(EFieldName.SaleOrderTypeID.name()) && hashMap.containsKey(EFieldName.SaleOrderTypeID.name()) && hashMap.get(EFieldName.SaleOrderTypeID.name()).size() > 0) {
                    hashMapColumnItem.get(EFieldName.SaleOrderTypeID.name()).setValueShow(hashMap.get(EFieldName.SaleOrderTypeID.name()).get(0).getText());
                    hashMapColumnItem.get(EFieldName.SaleOrderTypeID.name()).setIdShow(String.valueOf(hashMap.get(EFieldName.SaleOrderTypeID.name()).get(0).getValue()));
                    // Only the picklist-derived defaults are registered in hashMapItemMiddle. The
                    // cleared and zeroed fields are changed in place only.
                    hashMapItemMiddle.put(EFieldName.SaleOrderTypeID.name(), hashMapColumnItem.get(EFieldName.SaleOrderTypeID.name()));
                }
                // The currency settings are locked together: currency off, exchange rate 1, and
                // currency type read-only with the first picklist entry.
                if (hashMapColumnItem.containsKey(EFieldName.IsUseCurrency.name())) {
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setValueShow("false");
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setReadOnly(true);
                }
                if (hashMapColumnItem.containsKey(EFieldName.ExchangeRate.name())) {
                    hashMapColumnItem.get(EFieldName.ExchangeRate.name()).setValueShow("1");
                    hashMapColumnItem.get(EFieldName.ExchangeRate.name()).setReadOnly(true);
                }
                if (hashMapColumnItem.containsKey(EFieldName.CurrencyTypeID.name())) {
                    hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setReadOnly(true);
                    if (hashMap.containsKey(EFieldName.CurrencyTypeID.name()) && hashMap.get(EFieldName.CurrencyTypeID.name()).size() > 0) {
                        hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setValueShow(hashMap.get(EFieldName.CurrencyTypeID.name()).get(0).getText());
                        hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setIdShow(String.valueOf(hashMap.get(EFieldName.CurrencyTypeID.name()).get(0).getValue()));
                        hashMapItemMiddle.put(EFieldName.CurrencyTypeID.name(), hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()));
                    }
                }
                if (hashMapColumnItem.containsKey(EFieldName.DeliveryStatusID.name())) {
                    hashMapColumnItem.get(EFieldName.DeliveryStatusID.name()).setValueShow(getContext().getString(R.string.deliveryStatus_value));
                    // Id "1" is paired with the deliveryStatus_value string, so the two must be
                    // changed together.
                    hashMapColumnItem.get(EFieldName.DeliveryStatusID.name()).setIdShow("1");
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // The exception is logged and mailed, and the fragment goes on with whatever defaults
            // were applied.
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * Gán dữ liệu mặc định cho cuộc gọi
     */
    private void setDataDefaultInCall() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Call.name())) {
                if (paramFormAdd.isCallingViaStringee()) {
                    if (hashMapColumnItem.containsKey(EFieldName.CallStart.name())) {
                        // This format carries no zone or offset, for example "2000-01-01T09:30:00"
                        // in the device's local time. The parser of these fields must read the
                        // same pattern.
                        String textDialog = DateTimeUtils.convertDateToString(paramFormAdd.getStartCallingCalendar().getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        hashMapColumnItem.get(EFieldName.CallStart.name()).setValueShow(textDialog);
                        hashMapItemMiddle.put(EFieldName.CallStart.name(), hashMapColumnItem.get(EFieldName.CallStart.name()));
                    }
                    // A positive duration means the call ran, so CallEnd is taken as the current
                    // time. Otherwise CallEnd equals CallStart, giving a zero-length call.
                    if (paramFormAdd.getTimeDuration() > 0) {
                        if (hashMapColumnItem.containsKey(EFieldName.CallEnd.name())) {
                            Calendar calendar = Calendar.getInstance();
                            String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                            hashMapColumnItem.get(EFieldName.CallEnd.name()).setValueShow(textDialog);
                            hashMapItemMiddle.put(EFieldName.CallEnd.name(), hashMapColumnItem.get(EFieldName.CallEnd.name()));
                        }
                    } else {
                        if (hashMapColumnItem.containsKey(EFieldName.CallEnd.name())) {
                            Calendar calendar = paramFormAdd.getStartCallingCalendar();
                            String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                            hashMapColumnItem.get(EFieldName.CallEnd.name()).setValueShow(textDialog);
                            hashMapItemMiddle.put(EFieldName.CallEnd.name(), hashMapColumnItem.get(EFieldName.CallEnd.name()));
                        }
                    }
                    if (hashMapColumnItem.containsKey(EFieldName.CallDuration.name())) {
                        hashMapColumnItem.get(EFieldName.CallDuration.name()).setValueShow(String.valueOf(paramFormAdd.getTimeDuration()));
                        hashMapItemMiddle.put(EFieldName.CallDuration.name(), hashMapColumnItem.get(EFieldName.CallDuration.name()));
                    }
                } else {
                    // Without a live call, the start is the passed date or now, then rounded.
                    // CallEnd is left unset, and the duration is "0".
                    Calendar calendar = Calendar.getInstance();
                    if (paramFormAdd.getDateParam() != null) {
                        calendar.setTime(DateTimeUtils.getDateFromString(paramFormAdd.getDateParam()).toDate());
                    }
                    calendar = DateTimeUtils.roundDateTime(calendar);
                    // Cuộc gọi bắt đầu
                    if (hashMapColumnItem.containsKey(EFieldName.CallStart.name())) {
                        String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        hashMapColumnItem.get(EFieldName.CallStart.name()).setValueShow(textDialog);
                        hashMapItemMiddle.put(EFieldName.CallStart.name(), hashMapColumnItem.get(EFieldName.CallStart.name()));
                    }
                    if (hashMapColumnItem.containsKey(EFieldName.CallDuration.name())) {
                        hashMapColumnItem.get(EFieldName.CallDuration.name()).setValueShow("0");
                        hashMapItemMiddle.put(EFieldName.CallDuration.name(), hashMapColumnItem.get(EFieldName.CallDuration.name()));
                    }
                }

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * Fills EventStart and EventEnd for a new Event, one hour apart. Unlike the call and sale
     * order defaults, it has no try/catch, so a null module type or an unparsable date param
     * reaches the caller.
     */
    private void setDataDefaultInEvent() {
        if (paramFormAdd.getmTypeModule().equals(EModule.Event.name())) {
            Calendar calendar = Calendar.getInstance();
            if (paramFormAdd.getDateParam() != null) {
                calendar.setTime(DateTimeUtils.getDateFromString(paramFormAdd.getDateParam()).toDate());
            }
            calendar = DateTimeUtils.roundDateTime(calendar);
            // Sự kiện bắt đầu
            if (hashMapColumnItem.containsKey(EFieldName.EventStart.name())) {
                String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.EventStart.name()).setValueShow(textDialog);
                hashMapItemMiddle.put(EFieldName.EventStart.name(), hashMapColumnItem.get(EFieldName.EventStart.name()));
            }
            // Sự kiện kết thúc sau thời điểm bắt đầu 1 giờ
            if (hashMapColumnItem.containsKey(EFieldName.EventEnd.name())) {
                // Calendar is lenient by default, so adding an hour at 23:00 rolls over to 00:00
                // on the next day rather than failing. This mutates the same calendar after
                // EventStart was formatted, so the start string must be built first. Example: a
                // start of 09:00:00 gives an end of 10:00:00.
                calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
                String textDialog = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.EventEnd.name()).setValueShow(textDialog);
                hashMapItemMiddle.put(EFieldName.EventEnd.name(), hashMapColumnItem.get(EFieldName.EventEnd.name()));
            }
        }
    }
}

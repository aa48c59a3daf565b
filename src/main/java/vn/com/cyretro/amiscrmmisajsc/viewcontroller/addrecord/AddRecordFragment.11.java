package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.net.Uri;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetTime;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * Form fragment for adding or editing a record, driven by a list of ColumnItem fields; it also
 * receives the callbacks of the bottom sheets, dialogs and field events it opens.
 */
public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet,IAddRecord.View
        , IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected,ItemFocusChange , BaseDialogView.IClickAskRemoveCommon,
        IClickAddNoteRecord
        , IRelatedContact.View

{
    /**
     * When this is non-null, the avatar item at index 0 is shown with its stored value and marked
     * UPLOADSUCCESS; when null, the avatar item is cleared and marked NOUPDALOAD.
     */
    public JsonObject jsonObjectDetail;
    List<String> fieldNameLocationList;
    List<String> addressByFieldLocation;
    boolean validate = true;
    private AddRecordAdapter addRecordAdapter;
    private Listener callBackListener;
    private List<ColumnItem> columnItemListRoot;
    AddRecordPresenter mAddRecordPresenter;
    ParamFormAdd paramFormAdd;
    private Uri uriTakePhoto;
    /**
     * Hooks the host implements: the two save variants, and onChooseCustomer, which is passed the
     * parsed id of any AccountID field that already holds a value.
     */
    public interface Listener {
        void save();
        void saveAndAsynchorized();
        void onChooseCustomer(int type);
    }

    /**
     * Gán giá trị mặc định cho form thêm đơn hàng
     */
    private void setDataDefaultSaleOrder() {
        try {
            if(paramFormAdd.getmTypeModule().equals(EModule.SaleOrder.name())){
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>(){}.getType();
                // The picklist JSON is parsed again into a map from field name to its options, to
                // find the first option for each field.
                String dataSt=formLayoutObject.getData().getPickList().toString();
                HashMap<String, List<PickListItem>> pickListHashMap = new Gson().fromJson(dataSt, type);

                if(hashMapColumnItem.containsKey(EFieldName.StatusID.name())){
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setValueShow("false");
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setReadOnly(true);
                }
                //loại đơn hàng
                if(hashMapColumnItem.containsKey(EFieldName.SaleOrderTypeID.name()) && pickListHashMap.containsKey(EFieldName.SaleOrderTypeID.name()) &&
                        pickListHashMap.get(EFieldName.SaleOrderTypeID.name()).size()>0){
                    // The order type goes into hashMapItemMiddle only when its picklist has at
                    // least one option.
                    hashMapItemMiddle.put(EFieldName.SaleOrderTypeID.name(), hashMapColumnItem.get(EFieldName.SaleOrderTypeID.name()));
                }
                //Sử dụng đa tiền tệ
                if(hashMapColumnItem.containsKey(EFieldName.IsUseCurrency.name())){
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setValueShow("false");
                    hashMapColumnItem.get(EFieldName.IsUseCurrency.name()).setReadOnly(true);
                }
                if(hashMapColumnItem.containsKey(EFieldName.ExchangeRate.name())){
                    // The exchange rate is fixed at "1" and locked, matching the single currency
                    // forced just above.
                    hashMapColumnItem.get(EFieldName.ExchangeRate.name()).setValueShow("1");
                    hashMapColumnItem.get(EFieldName.ExchangeRate.name()).setReadOnly(true);
                }
                // loại tiền tệ
                if(hashMapColumnItem.containsKey(EFieldName.CurrencyTypeID.name())){
                    hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setReadOnly(true);
                    if(pickListHashMap.containsKey(EFieldName.CurrencyTypeID.name()) && pickListHashMap.get(EFieldName.CurrencyTypeID.name()).size()>0){
                        // The first picklist entry becomes the default currency. Its text is shown
                        // and its value is stored as the id.
                        hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setValueShow(pickListHashMap.get(EFieldName.CurrencyTypeID.name()).get(0).getText());
                        hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()).setIdShow(String.valueOf(pickListHashMap.get(EFieldName.CurrencyTypeID.name()).get(0).getValue()));
                        hashMapItemMiddle.put(EFieldName.CurrencyTypeID.name(), hashMapColumnItem.get(EFieldName.CurrencyTypeID.name()));
                    }
                }
                // trạng thái giao hàng
                if(hashMapColumnItem.containsKey(EFieldName.DeliveryStatusID.name())){
                    hashMapColumnItem.get(EFieldName.DeliveryStatusID.name()).setValueShow(getContext().getString(R.string.deliveryStatus_value));
                    // The delivery status shows the text from the string resource together with id
                    // "1".
                    hashMapColumnItem.get(EFieldName.DeliveryStatusID.name()).setIdShow("1");
                }
            }
        }catch (Exception e){
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }

    }

    private void setDataFormAddSaleOrderChild() {
        try {
            // This local shadows the field. The avatar value passed to setEnableAvatar comes from
            // the paramFormAdd detail, while the status branch below tests the field
            // this.jsonObjectDetail.
            JsonObject jsonObjectDetail = new Gson().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
            setEnableAvatar(StringUtils.getStringValue(jsonObjectDetail, EFieldName.Avatar.name()));
            processShowSmartEnter();

            if (columnItemList.size() > 0 && columnItemList.get(0).isTypeConTrol(96)) {
                if (this.jsonObjectDetail != null) {
                    columnItemList.get(0).setValueShow(StringUtils.getStringValue(this.jsonObjectDetail, EFieldName.Avatar.name()));
                    columnItemList.get(0).setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
                } else {
                    columnItemList.get(0).setUploadAvatarStatus(ColumnItem.NOUPDALOAD);
                    columnItemList.get(0).setValueShow(null);
                }
            }
            addRecordAdapter.notifyDataSetChanged();
            // Every AccountID item that already has an id notifies the listener, so the host
            // learns the chosen customer when the form is filled.
            for (ColumnItem columnItem : columnItemListRoot) {
                if (columnItem.isFieldName(EFieldName.AccountID.name()) && columnItem.getIdShow() != null && callBackListener != null) {
                    callBackListener.onChooseCustomer(ContextCommon.parseInt(columnItem.getIdShow()));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    private void setDataFormEdit(List<ColumnItem> list) {
        try {
            // Both lists are cleared and then refilled from the same source so they start
            // identical, before setEnableAvatar may prepend the avatar item to both.
            columnItemList.clear();
            columnItemListRoot.clear();

            columnItemList.addAll(list);
            columnItemListRoot.addAll(list);

            JsonObject jsonObjectDetail = new Gson().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
            setEnableAvatar(StringUtils.getStringValue(jsonObjectDetail, EFieldName.Avatar.name()));
            processShowSmartEnter();
            if (columnItemList.size() > 0 && columnItemList.get(0).isTypeConTrol(96)) {
                if (this.jsonObjectDetail != null) {
                    columnItemList.get(0).setValueShow(StringUtils.getStringValue(this.jsonObjectDetail, EFieldName.Avatar.name()));
                    columnItemList.get(0).setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
                } else {
                    columnItemList.get(0).setUploadAvatarStatus(ColumnItem.NOUPDALOAD);
                    columnItemList.get(0).setValueShow(null);
                }
            }

            addRecordAdapter.notifyDataSetChanged();
            for (ColumnItem columnItem : columnItemListRoot) {
                if (columnItem.isFieldName(EFieldName.AccountID.name()) && columnItem.getIdShow() != null && callBackListener != null) {
                    callBackListener.onChooseCustomer(ContextCommon.parseInt(columnItem.getIdShow()));
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }


    private void setDefaultDueDate() {
        try{
            if(hashMapColumnItem.containsKey(EFieldName.DueDate.name())){
                if (!MISACommon.isNullOrEmpty(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow())) {
                    Calendar calendar = DateTimeUtils.tryParseStringToCalendar(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                    // Adds the presenter's number of owed days to the order date. Calendar is
                    // lenient by default, so overflow rolls into the next month, e.g. 2024-01-30
                    // plus 5 days gives 2024-02-04.
                    calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + mAddRecordPresenter.getNumberOfDaysOwed());
                    String dueDate = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    // Clears a previous error on the due date, because a value has now been filled
                    // in.
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(dueDate);
                    hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(dueDate);
                }
            }
        }catch (Exception e){
            // Errors here are only handled and are not mailed, unlike most methods in this class.
            MISACommon.handleException(e);
        }
    }

    /**
     * Gán quyền sửa cho các trường theo module
     */
    private void setEditPermissionByModule(List<ColumnItem> columnItems) {
        try {
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                JsonObject jsonObjectDetail = new Gson().fromJson(paramFormAdd.getDetailHashMap(), JsonObject.class);
                // Applies only to SaleOrder, compared case-insensitively. If the order passes the
                // edit check or the status is 1, every field becomes editable. Otherwise each
                // field takes the record's RevenueStatusID as its permission value.
                if (ModuleDetailFragment.checkEditSaleOrderPermission(jsonObjectDetail) || paramFormAdd.getmStatus() == 1) {
                    for (ColumnItem columnItem : columnItems) {
                        columnItem.setEditPermission(Permission.EnumFormView.edit);
                    }
                } else {
                    for (ColumnItem columnItem : columnItems) {
                        columnItem.setEditPermission(StringUtils.getIntValue(jsonObjectDetail, EFieldName.RevenueStatusID.name()));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * setEnableAvatar
     * them chip anh vao dau danh sach
     */
    private void setEnableAvatar(String value) {
        // EModule.valueOf throws for a module name it does not know, and this method has no catch
        // of its own. Only Lead, Contact and Product get an avatar item.
        EModule module = EModule.valueOf(paramFormAdd.getmTypeModule());
        switch (module) {

            case Lead:
            case Contact:
            case Product:
                // The list must not be empty here. The check keeps repeated calls from inserting a
                // second avatar item.
                if (!columnItemList.get(0).isTypeConTrol(96)) {
                    ColumnItem columnItem = new ColumnItem();
                    columnItem.setTypeControl(96);
                    columnItem.setFieldName(EFieldName.Avatar.name());
                    columnItem.setAvatarUri(uriTakePhoto);

                    //nếu là sửa lấy theo file đã lưu
                    if (StringUtils.checkNullOrEmptyString(value)) {
                        columnItem.setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
                    }
                    columnItem.setValueShow(value);

                    columnItem.setMaxLength(300);
                    // The avatar item is inserted at index 0 of both lists so their positions stay
                    // aligned; the rest of the fragment looks for it at index 0 by type control
                    // 96.
                    columnItemList.add(0, columnItem);
                    columnItemListRoot.add(0, columnItem);
                }
                break;
        }
    }

    /**
     * Cập nhật tên đầy đủ
     */
    private void setFullName() {
        try {
            EModule eModule = EModule.valueOf(paramFormAdd.getmTypeModule());
            if (eModule.isLeadOrContact()) {
                if (hashMapColumnItem.containsKey(paramFormAdd.getmTypeModule() + "Name")) {
                    String firstName = "";
                    String lastName = "";
                    if (hashMapColumnItem.containsKey(EFieldName.FirstName.name()) && StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(EFieldName.FirstName.name()).getValueShow())) {
                        firstName = hashMapColumnItem.get(EFieldName.FirstName.name()).getValueShow();
                    }

                    if (hashMapColumnItem.containsKey(EFieldName.LastName.name())) {
                        String lastNames = hashMapColumnItem.get(EFieldName.LastName.name()).getValueShow();
                        if (StringUtils.checkNullOrEmptyString(lastNames)) {
                            lastName=lastNames;
                        }
                    }

                    // First name comes before last name. Blank parts are left as "", and trim
                    // removes the leftover space, e.g. "" and "Nguyen" gives "Nguyen".
                    String fullName =new StringBuilder(firstName).append(" ").append(lastName).toString();
                    hashMapColumnItem.get(paramFormAdd.getmTypeModule() + "Name").setValueShow(fullName.trim());

                    // Only the first row with the matching name field is refreshed, instead of the
                    // whole list.
                    for (int i = 0; i < columnItemList.size(); i++) {
                        ColumnItem columnItem = columnItemList.get(i);
                        if (columnItem.isFieldName(paramFormAdd.getmTypeModule() + "Name")) {
                            addRecordAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void setLocationDefault(String fieldNameLocation) {

        // Sets the default country, then rebuilds the address with no street passed in.
        hashMapColumnItem.get(fieldNameLocation).setValueShow("Việt Nam");
        hashMapColumnItem.get(fieldNameLocation).setIdShow("230");
        fieldNameLocationList = EFieldName.getListFieldNameLocation(fieldNameLocation);
        updateAddress(null);
    }

    private List<ColumnItem> columnItemList;


    private HashMap<String, ColumnItem> hashMapColumnItem;
    private HashMap<String, ColumnItem> hashMapItemMiddle;

    FormLayoutObject formLayoutObject;


    private void setStatusAvatar() {
        try {
            // Marks the avatar upload as in progress and redraws only row 0.
            if (columnItemList.get(0).isTypeConTrol(96)) {
                columnItemList.get(0).setUploadAvatarStatus(ColumnItem.UPLOADING);
                addRecordAdapter.notifyItemChanged(0);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void showDialogWheelTime(ColumnItem columnItemTime, int position) {
        try {
            BottomSheetTime bottomSheetTime = new BottomSheetTime();
            bottomSheetTime.setColumnItem(columnItemTime);
            // A value that cannot be parsed as an int opens the wheel at 0.
            bottomSheetTime.setTimeSelected(ContextCommon.parseInt(columnItemTime.getValueShow()) != null ? ContextCommon.parseInt(columnItemTime.getValueShow()) : 0);
            bottomSheetTime.show(getFragmentManager(), bottomSheetTime.getTag());
            // The callback keeps the item and its adapter position, so the chosen time is written
            // back to the right row.
            bottomSheetTime.setCallbackTimeInterface((hour, minute) -> _lambda$showDialogWheelTime$4(columnItemTime, position, hour, minute));

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    private void updateAddress(String street) {
        try {
            // The address is rebuilt from scratch on every call. Location values that are empty or
            // equal to the "not selected" text are skipped.
            addressByFieldLocation = new ArrayList<>();
            if (fieldNameLocationList != null) {
                for (String fieldName : fieldNameLocationList) {
                    if (hashMapColumnItem.containsKey(fieldName)) {
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldName).getValueShow())
                                && !hashMapColumnItem.get(fieldName).getValueShow().equals(getString(R.string.not_select))
                        ) {
                            addressByFieldLocation.add(hashMapColumnItem.get(fieldName).getValueShow());
                        }
                    }
                }

                if (fieldNameLocationList.size() > 0) {
                    // Entry 3 of the location field list is the key from which the street and
                    // full-address field names are derived.
                    String fieldStreetName_3 = EFieldName.getStreetByCountry(fieldNameLocationList.get(3));
                    if (hashMapColumnItem.containsKey(fieldStreetName_3)) {
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldStreetName_3).getValueShow())) {
                            // The street goes first, e.g. street "12 Le Loi" with parts "Ha Noi"
                            // and "Viet Nam" gives "12 Le Loi, Ha Noi, Viet Nam".
                            addressByFieldLocation.add(0, hashMapColumnItem.get(fieldStreetName_3).getValueShow());
                        }
                    }

                    String fieldAddressName_3 = EFieldName.getAddressByCountry(fieldNameLocationList.get(3));

                    if (hashMapColumnItem.containsKey(fieldAddressName_3)) {
                        hashMapColumnItem.get(fieldAddressName_3).setValueShow(TextUtils.join(", ", addressByFieldLocation));
                        // Coordinates are refreshed only when the form has a full-address field to
                        // hold the joined text.
                        updateLatLogOfFieldLocation(street);
                    }
                }

                addRecordAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    /**
     * tu dong cap nhat calendar id cho record
     */
    private void updateCalendarIDRecord(long eventId, int recordId) {
        try {
            JsonObject detailOptionMore = new JsonObject();
            List<JsonObject> fieldsCustom = new ArrayList<>();
            List<String> fieldsBaseUpdate = new ArrayList<>();
            fieldsBaseUpdate.add(EFieldName.EventCalendarID.name());
            // fieldsBaseUpdate holds only EventCalendarID here, so Fields carries a single entry
            // whose value is the event id as a string.
            if (fieldsBaseUpdate.size() > 0) {
                for (String newFieldUpdate : fieldsBaseUpdate) {
                    JsonObject jsonObjectFieldUpdate = new JsonObject();
                    jsonObjectFieldUpdate.addProperty(EFieldParam.FieldName.name(), newFieldUpdate);
                    jsonObjectFieldUpdate.addProperty(EFieldParam.TypeControl.name(), 1);
                    jsonObjectFieldUpdate.addProperty(EFieldParam.Value.name(), String.valueOf(eventId));
                    fieldsCustom.add(jsonObjectFieldUpdate);
                }
            }
            detailOptionMore.addProperty(EFieldParam.ID.name(), recordId);
            detailOptionMore.addProperty(EFieldParam.MISAEntityState.name(), 2);
            detailOptionMore.addProperty(EFieldParam.IsGetDetail.name(), true);
            // The event id is sent both as a top-level number and inside Fields.
            detailOptionMore.addProperty(EFieldName.EventCalendarID.name(), eventId);

            detailOptionMore.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fieldsCustom)));
            // The empty lists are serialized to JSON arrays "[]", so these keys are always present
            // in the request.
            detailOptionMore.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(new ArrayList<>())));
            detailOptionMore.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(new ArrayList<>())));
            mAddRecordPresenter.updateField(detailOptionMore, paramFormAdd.getmTypeModule());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void updateDataProbability(String value, boolean isClosingDate) {
        try {
            ColumnItem columnItemPro = hashMapColumnItem.get(EFieldName.Probability.name());
            if (columnItemPro != null) {
                columnItemPro.setValueShow(value);
                ColumnItem columnClosingDate = hashMapColumnItem.get(EFieldName.ReasonWinLostID.name());
                // The ReasonWinLostID item is shown and required only when isClosingDate is true.
                // Either way its id and value are cleared, so a value from an earlier choice is
                // not kept.
                if (columnClosingDate != null) columnClosingDate.setShow(isClosingDate);
                if (columnClosingDate != null) {
                    if (isClosingDate) {
                        columnClosingDate.setRequired(true);
                    } else {
                        // Clears any earlier error, because the field is no longer required.
                        columnClosingDate.setError(false);
                        columnClosingDate.setRequired(false);
                    }
                    columnClosingDate.setIdShow(null);
                    columnClosingDate.setValueShow(null);
                }
                if (isClosingDate) {
                    ColumnItem columnItemClosingDate = hashMapColumnItem.get(EFieldName.ClosingDate.name());
                    if (columnItemClosingDate != null) {
                        // On closing, ClosingDate is stamped with the current time in the form's
                        // date format.
                        columnItemClosingDate.setValueShow(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                    }
                }
            }
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }


    private void updateStreet(ColumnItem columnItem) {
        try {
            // Only an edit to the street field of the current location set triggers an address
            // rebuild.
            if (fieldNameLocationList != null && fieldNameLocationList.size() > 0) {
                String fieldStreetName_3 = EFieldName.getStreetByCountry(fieldNameLocationList.get(3));
                if (columnItem.isFieldName(fieldStreetName_3)) {
                    updateAddress(columnItem.getValueShow());
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void validateBeforAddInEvent() {
        try {
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Event.name())) {
                Date eventStart = null;
                Date eventEnd = null;
                if (hashMapColumnItem.containsKey(EFieldName.EventStart.name())) {
                    eventStart = (DateTimeUtils.getDateFromString(hashMapColumnItem.get(EFieldName.EventStart.name()).getValueShow(), "yyyy-MM-dd'T'HH:mm:ss"));
                }
                if (hashMapColumnItem.containsKey(EFieldName.EventEnd.name())) {
                    eventEnd = (DateTimeUtils.getDateFromString(hashMapColumnItem.get(EFieldName.EventEnd.name()).getValueShow(), "yyyy-MM-dd'T'HH:mm:ss"));
                }
                // The check runs only when both dates parse. Equal start and end times pass. This
                // method only sets validate to false and never sets it back to true.
                if (eventStart != null && eventEnd != null && eventStart.after(eventEnd)) {
                    validate = false;
                    ToastUtils.showToastTop(getString(R.string.tv_date_start_not_less_date_end));
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddModuleSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.DuplicateRecordEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportOrganizationActivity;

public class AddRecordFragment extends BaseFragment implements
        BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet, IAddRecord.View, IModuleDetailContact.View,
        ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord,
        IRelatedContact.View {

    private List<ColumnItem> columnItemList;
    ParamFormAdd paramFormAdd;

    public JsonObject jsonObjectDetail;

    private boolean mIsRelated = false;
    private AddBaseFragment.CallBackDataUpdate callBackDataUpdate;

    private Uri uriTakePhoto;

    private BaseBottomSheet bottomSheetImage;

    private int mIdLayoutSelected;
    private String mModule;
    private List<StageProbability> stageList;

    /**
     * Scans from currentPosition to position inclusive. Returns true only if a shown item comes
     * before any control of type 0. Any exception, such as an index past the list end, is logged
     * and gives false.
     */
    private boolean needAddHeader(List<ColumnItem> columnItemList, int position, int currentPosition) {
        boolean addHeader = false;
        try {
            for (int i = currentPosition; i <= position; i++) {
                //nếu gặp control header thì dừng, không add header
                if (columnItemList.get(i).isTypeConTrol(0)) {
                    break;
                } else if (columnItemList.get(i).isShow()) {
                    addHeader = true;
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return addHeader;
    }

    public static AddRecordFragment newInstances(ParamFormAdd paramFormAdd) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable argument under "datakey", so the form parameters come back when
        // the fragment is recreated.
        bundle.putSerializable("datakey", paramFormAdd);
        AddRecordFragment fragment = new AddRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //mở danh sách bottom sheet của ảnh
    private void openBottomSheetImage(ColumnItem columnItem) {
        try {
            List<ItemBottomSheet> itemImage = new ArrayList<>();
            // With no photo taken and a value already shown, only camera and gallery are offered.
            // In every other case, view and delete are added too.
            if (uriTakePhoto == null && !StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                itemImage.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "image"));
                itemImage.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "image"));
            } else {
                itemImage.add(new ItemBottomSheet(R.drawable.ic_iccamera, getContext().getResources().getString(R.string.camera), "image"));
                itemImage.add(new ItemBottomSheet(R.drawable.ic_photo, getContext().getResources().getString(R.string.gallery), "image"));
                itemImage.add(new ItemBottomSheet(R.drawable.ic_icpreview, getContext().getResources().getString(R.string.view), "image"));
                itemImage.add(new ItemBottomSheet(R.drawable.ic_icdelete, getContext().getResources().getString(R.string.delete), "image"));
            }
            // A fresh sheet is built on every call and replaces any earlier reference in
            // bottomSheetImage.
            bottomSheetImage = new BaseBottomSheet();
            bottomSheetImage.setmType("image");
            bottomSheetImage.setItemClickBottomSheet(this);
            bottomSheetImage.setEnum(null);
            bottomSheetImage.setList(itemImage);
            bottomSheetImage.show(getActivity().getSupportFragmentManager(), bottomSheetImage.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    /**
     * mở dialog xin quyền tạo calendar
     *
     * @param context getActivity()
     */
    private void openDialogAskCreateEvent(Activity context, JsonObject jsonObject) {
        try {
            BaseDialogView baseDialog = new BaseDialogView(getContext(), getString(R.string.create_event), getString(R.string.app_name), getString(R.string.accept), getString(R.string.cancel));
            baseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the dialog closes only through accept or cancel, which reach the
            // callback with isConfirm.
            baseDialog.setCancelable(false);
            baseDialog.show();
            baseDialog.setiClickAskRemoveCommon((isConfirm) -> _lambda$openDialogAskCreateEvent$10(jsonObject, baseDialog, isConfirm));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mở màn hình lựa chọn phòng ban khi chọn function
     *
     * @param columnItem item object
     */
    private void openOrganizationFragment(ColumnItem columnItem) {
        try {
            // The preselected unit is built from the column's ID and shown name, so the
            // organization screen opens with the current choice marked.
            OrganizationEntity organizationSelected = new OrganizationEntity();
            organizationSelected.setID(ContextCommon.parseInt(columnItem.getIdShow()));
            organizationSelected.setOrganizationUnitName(columnItem.getValueShow());
            //Lấy danh sách phòng ban đã được  cache trước đó
            ArrayList<OrganizationEntity> listOriganization = MISACommon.convertJsonStringToList(PreSettingManager.getInstance().getString(EKeyCache.cacheListAllOrganization.name(), ""), new TypeToken<ArrayList<OrganizationEntity>>() {
            }.getType());
            //mở màn hình
            Intent intent = new Intent(getActivity(), ReportOrganizationActivity.class);
            intent.putExtra("ORGANIZATION_LIST", listOriganization);
            intent.putExtra("ORGANIZATION_SELECTED", organizationSelected);
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mở bottomsheet xác suất
     *
     * @param columnItem item mở bottomheet
     */
    private void openStageBottomSheet(ColumnItem columnItem) {
        try {
            // Stays -1 when the ID cannot be parsed. The failure is logged, but the sheet still
            // opens with no stage preselected.
            int idStageSelect = -1;
            try {
                idStageSelect = ContextCommon.parseInt(columnItem.getIdShow());
            } catch (Exception exception) {
                ContextCommon.sendMailLogData(getActivity(), exception);
            }

            // Stages are filtered by the selected layout and the module type, with the current
            // stage passed as the selection.
            ProbabilityBottomSheet resultBottomSheet = new ProbabilityBottomSheet(stageList, mIdLayoutSelected, paramFormAdd.getmTypeModule(), idStageSelect, true);
            resultBottomSheet.setItemClickBottomSheet((itemSelect, probability, itemClickType) -> _lambda$openStageBottomSheet$5(columnItem, resultBottomSheet, itemSelect, probability, itemClickType));
            resultBottomSheet.setTitle(columnItem.getDisplayText());
            resultBottomSheet.show(getActivity().getSupportFragmentManager(), resultBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * thêm sự kiện vào calendar của máy
     *
     * @param jsonObject object cần thêm sự kiện
     */
    private void processAddEventToDeviceCalendar(JsonObject jsonObject) {
        try {
            //lấy dữ liệu nhất định cần lưu
            if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR) && ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR)) {
                // Both write and read calendar permissions must be granted before anything is
                // inserted.
                long calID = getCalendarID();
                //lấy thời gian diễn ra sự kiện
                java.util.Calendar cal = java.util.Calendar.getInstance();
                // StartTime and EndTime are parsed from strings into epoch milliseconds for
                // DTSTART and DTEND.
                cal.setTime(DateTimeUtils.getDateFromString(jsonObject.get("StartTime").getAsString()).toDate());
                long startTime = cal.getTimeInMillis();

                //lấy thời gian kết thúc
                java.util.Calendar calEndTime = java.util.Calendar.getInstance();
                calEndTime.setTime(DateTimeUtils.getDateFromString(jsonObject.get("EndTime").getAsString()).toDate());
                long endTime = calEndTime.getTimeInMillis();

                ContentResolver cr = getActivity().getContentResolver();
                ContentValues values = new ContentValues();

                values.put(CalendarContract.Events.DTSTART, startTime); //thời gian bắt đầu sự kiện
                values.put(CalendarContract.Events.DTEND, endTime); //kết thúc sự kiện
                values.put(CalendarContract.Events.TITLE, jsonObject.get(EFieldName.EventName.name()).getAsString()); //lấy tên sự kiện
                // Description and IsDate may be JSON null, which becomes "" and false. EventName,
                // StartTime, EndTime and ID are read with no null check.
                values.put(CalendarContract.Events.DESCRIPTION, jsonObject.get(EFieldName.Description.name()).isJsonNull() ? "" : jsonObject.get(EFieldName.Description.name()).getAsString()); // lấy ra phần mô tả sự kiện
                values.put(CalendarContract.Events.ALL_DAY, jsonObject.get(EFieldName.IsDate.name()).isJsonNull() ? false : jsonObject.get(EFieldName.IsDate.name()).getAsBoolean()); //kiểm tra sự kiện xem có phải là cả ngày không
                values.put(CalendarContract.Events.CALENDAR_ID, calID);
                values.put(CalendarContract.Events.HAS_ALARM, true);
                // The event time zone is the device default, the same zone the Calendar instances
                // above use to turn the parsed dates into milliseconds.
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                // The record ID goes into ORIGINAL_SYNC_ID, which links the device event back to
                // the CRM record.
                values.put(CalendarContract.Events.ORIGINAL_SYNC_ID, jsonObject.get(EFieldName.ID.name()).getAsInt());
                Uri eventUri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                // The new event's ID is the last path segment of the URI returned by the insert.
                long eventID = Long.parseLong(eventUri.getLastPathSegment());
                if (eventID != -1) {
                    // The event ID is saved against the record before its reminder is added.
                    updateCalendarIDRecord(eventID, jsonObject.get(EFieldName.ID.name()).getAsInt());
                    ContentValues values1 = new ContentValues();
                    values1.put(CalendarContract.Reminders.EVENT_ID, eventID);
                    // One alert reminder, 5 minutes before the event starts.
                    values1.put(CalendarContract.Reminders.MINUTES, 5);
                    values1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    getActivity().getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values1);
                }
            } else {
                boolean isGrantedRead = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
                boolean isGrantedWrite = ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR);
                //kiểm tra xem có dialog xin quyền nào có thể show k
                boolean isShowRequestReadContactPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
                boolean isShowRequestWriteContactPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.READ_CALENDAR);

                // The system permission request runs only when neither calendar permission may
                // show the custom dialog. Otherwise a DialogPermission naming the calendar
                // permission is shown and nothing is requested here.
                if (!isShowRequestReadContactPermission && !isShowRequestWriteContactPermission)
                    requestContactPermission();
                else {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!(isGrantedRead && isGrantedWrite)) {
                        stringBuilder.append(getString(R.string.permission_calendar));
                        stringBuilder.append(", ");
                    }

                    // Drops the trailing ", " added above, so the text passed to the dialog is the
                    // permission_calendar string alone.
                    String permission = stringBuilder.toString().substring(0, stringBuilder.length() - 2);
                    DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), permission);
                    dialogPermission.show(getActivity().getSupportFragmentManager());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý sau khi thêm record thành công
     *
     * @param jsonObject obi=ject add thành công
     */
    private void processAfterAddRecordSuccess(JsonObject jsonObject) {
        try {
            if (mIsRelated) {//trường hợp tạo record nằm trong màn hình chi tiết
                // When created from a detail screen, the new record goes out with mModule so that
                // screen can update its related list.
                EventBus.getDefault().post(new AddModuleSuccessEvent(jsonObject, mModule));
                if (paramFormAdd.isCommingCall()) {
                    // Result code 117 is set only for the call flow. It must come before finish()
                    // for the caller to receive it.
                    getActivity().setResult(117);
                }
                getActivity().finish();
            } else {
                // A record added from the common list only closes the screen. Caching and opening
                // the detail screen happen in the other branch.
                if (paramFormAdd.ismIsAddActiveFromCommonList()) {//trường hợp tạo recprd từ list chung
                    if (paramFormAdd.isCommingCall()) {
                        getActivity().setResult(117);
                    }
                    getActivity().finish();
                } else {//trường hợp thêm từ các module khác ở ngoài màn hình
                    //Add vào cache
                    ItemCommonObject itemCommonObject = new ItemCommonObject();
                    itemCommonObject.setDataObject(jsonObject);
                    itemCommonObject.setDataCommon();
                    itemCommonObject.setTimeSave(Calendar.getInstance().getTimeInMillis());
                    CommonBusiness.saveRecordToCache(itemCommonObject, paramFormAdd.getmTypeModule());
                    // bắn sự kiện để cập nhật lại danh sách module
                    EventBus.getDefault().post(new AddRecordSuccessEvent(paramFormAdd.getmTypeModule(), null, 0, 1));
                    //gửi sự kiện thêm nhanh thành công
                    EventBus.getDefault().post(new DuplicateRecordEvent(true));
                    // mở màn hình chi tiết
                    ParamDetail paramDetail = new ParamDetail(paramFormAdd.getmTypeModule(), StringUtils.getIntValue(jsonObject, EFieldName.ID.name()), 0);
                    DetailActivity.newInstance(getActivity(), paramDetail);
                    if (paramFormAdd.isCommingCall()) {
                        getActivity().setResult(117);
                    }
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý sau khi edit record thành công
     *
     * @param jsonObject obi=ject add thành công
     */
    private void processAfterEditRecordSuccess(JsonObject jsonObject) {
        try {
            // The callback is optional. When it is set, the screen that opened the edit gets the
            // updated object first.
            if (callBackDataUpdate != null)
                callBackDataUpdate.getDataUpdate(jsonObject);//Cập nhật lại danh sách nếu edit thành công từ màn hình chi tiết
            // Only when the first column is control type 96 is its shown value copied into
            // jsonObjectDetail as Avatar. An empty columnItemList throws here and is caught, so
            // the event and finish below are skipped.
            if (columnItemList.get(0).isTypeConTrol(96)) {
                jsonObjectDetail.addProperty(EFieldName.Avatar.name(), this.columnItemList.get(0).getValueShow());
            }
            EventBus.getDefault().post(new CallBackDataAddEvent(paramFormAdd.getmTypeModule(), jsonObject));
            if (paramFormAdd.isCommingCall()) {
                getActivity().setResult(117);
            }
            getActivity().finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


}

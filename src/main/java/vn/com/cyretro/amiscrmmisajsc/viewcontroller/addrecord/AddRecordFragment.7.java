package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.text.InputType;
import android.text.method.KeyListener;
import android.util.Log;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.CameraUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GalleryUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * Screen for entering a new record. The shown list is a filtered or full copy of
 * columnItemListRoot, and hashMapColumnItem looks cells up by field name.
 */
public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet,
        IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected,  ItemFocusChange, BaseDialogView.IClickAskRemoveCommon,
        IClickAddNoteRecord, IRelatedContact.View {

    AddRecordPresenter mAddRecordPresenter;

    @BindView(R.id.rv_column)
    public RecyclerView rvColumn;

    @BindView(R.id.bbt_smart_enter)
    public BaseBodyTextView bbtSmartEnter;

    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    private List<FieldDependancy> dependancyList;
    private AddRecordAdapter addRecordAdapter;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    ParamFormAdd paramFormAdd;
    private GenerateData generateData;
    ResponseLogin dataAuthor;
    boolean isSmartEnter = true;
    private String addressField;
    private LocationUtils.GetListLocationCallback getListLocationCallback;

    private void processEditEventInDeviceCalendar(JsonObject dataObject) {
        try {
            // Without both calendar permissions this returns silently and asks for nothing.
            if (!ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_CALENDAR) ||
                    !ContextCommon.isHavePermission(getActivity(), Manifest.permission.READ_CALENDAR)) {
                return;
            }

            // EventCalendarID becomes -1 when it is JSON null or fails the int check, and -1 skips
            // the device update. If the key is absent, get() returns null and the exception is
            // caught below.
            long calendarId = dataObject.get(EFieldName.EventCalendarID.name()).isJsonNull() ||
                    !ContextCommon.canParseInt(dataObject.get(EFieldName.EventCalendarID.name()).getAsString())
                    ? -1 : dataObject.get(EFieldName.EventCalendarID.name()).getAsLong();

            // The device row is only updated when it still exists for this calendar id and record
            // ID. A deleted device event is not recreated here.
            if (calendarId != -1 && isEventExistInDevice(calendarId, dataObject.get(EFieldName.ID.name()).getAsInt())) {
                Calendar beginTime = Calendar.getInstance();
                beginTime.setTime(DateTimeUtils.getDateFromString(dataObject.get("StartTime").getAsString()).toDate());
                long startMillis = beginTime.getTimeInMillis();


                Calendar endTime = Calendar.getInstance();
                endTime.setTime(DateTimeUtils.getDateFromString(dataObject.get("EndTime").getAsString()).toDate());
                long endMillis = endTime.getTimeInMillis();

                ContentResolver cr = getActivity().getContentResolver();
                ContentValues values = new ContentValues();


                values.put(CalendarContract.Events.DTSTART, startMillis);
                values.put(CalendarContract.Events.DTEND, endMillis);
                values.put(CalendarContract.Events.TITLE, dataObject.get(EFieldName.EventName.name()).getAsString());
                values.put(CalendarContract.Events.DESCRIPTION, dataObject.get(EFieldName.Description.name()).isJsonNull() ? "" :
                        dataObject.get(EFieldName.Description.name()).getAsString());
                // A JSON null IsDate is written as not all-day.
                values.put(CalendarContract.Events.ALL_DAY, !dataObject.get(EFieldName.IsDate.name()).isJsonNull() && dataObject.get(EFieldName.IsDate.name()).getAsBoolean());
                values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                // The record ID is kept in ORIGINAL_SYNC_ID next to the calendar fields.
                values.put(CalendarContract.Events.ORIGINAL_SYNC_ID, dataObject.get(EFieldName.ID.name()).getAsInt());


                // The row id is appended to the Events URI and the selection is null, so the
                // update targets only that one event row.
                Uri updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, calendarId);
                int updated = cr.update(updateUri, values, null, null);
                // A count of 0 means no row matched the id.
                Log.e("Calendar", "Rows updated: " + updated);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý địa chỉ trong form add
     *
     * @param columnItem    trường dữ liệu hiện tại đang xét tới
     * @param addressString địa chỉ dạng string mà người dùng chọn được
     * @param showDialog    có lấy danh sách vị trí từ địa chỉ không ?
     */
    private void processLocationWithAddress(ColumnItem columnItem, String addressString, boolean showDialog) {
        try {
            // An empty address resets the related map fields to "0". An existing field in the root
            // list is overwritten; a missing one is appended.
            if (MISACommon.isNullOrEmpty(addressString)) {
                //Lấy ra mảng các tên trường dữ liệu địa chỉ bản đồ
                for (String fieldName : EFieldName.getFieldNameAddressLatLog(columnItem.getFieldName())) {
                    boolean isExistField = false;
                    //Tạo mới 1 cột dữ liệu truyền lên api
                    ColumnItem column = new ColumnItem(50, 1, fieldName, String.valueOf(0), false);
                    for (ColumnItem itemForeach : columnItemListRoot) {
                        if (itemForeach.isFieldName(fieldName)) {
                            itemForeach.setValueShow(String.valueOf(0));
                            isExistField = true;
                            break;
                        }
                    }
                    if (!isExistField) {
                        // This appends to the root list, not the shown list, so the new column
                        // only becomes visible when the list is rebuilt from the root.
                        columnItemListRoot.add(column);
                    }
                }

            } else if (showDialog) {
                // Records which field the address lookup belongs to before the lookup starts.
                addressField = columnItem.getFieldName();
                // The lookup subscription joins mCompositeDisposable, so it shares that
                // disposable's lifetime.
                LocationUtils.newInstance().getListLocationFromAddress(getActivity(), addressString, getListLocationCallback, mCompositeDisposable);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Kiểm tra trên mobile có phân quyền cho ứng dụng nào không
     * - Trong trường hợp chưa có thì request các quyền cần thiết hoặc hiển thị dialog thông báo
     * - Khi đã có quyền thì mở camera
     */
    private void processOpenCamera() {
        try {
            // Runtime permissions start at API 23. Below that, permissions come with install and
            // the camera opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                boolean cameraPermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                boolean storagePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //xử lí kiểm tra có cho phép xin quyền từ hệ thống hay không
                if (cameraPermission && storagePermission) {
                    CameraUtils.openCamera(getActivity(), this, (fileTakePhoto, uriTakePhoto) ->
                            _lambda$processOpenCamera$13(fileTakePhoto, uriTakePhoto));
                } else {
                    boolean cameraHavePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.CAMERA);
                    boolean storageHavePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean showCameraPermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.CAMERA);
                    boolean showStoragePermission = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    //show dialog khi đang không có quyền ứng dụng
                    if (showCameraPermission || showStoragePermission) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!cameraHavePermission) {
                            stringBuilder.append(getString(R.string.permission_camera)).append(", ");
                        }
                        if (!storageHavePermission) {
                            stringBuilder.append(getString(R.string.permission_storage)).append(", ");
                        }
                        // Cuts the trailing ", ", e.g. "Camera, Storage, " becomes "Camera,
                        // Storage". This branch runs only when a permission is missing, so at
                        // least one name was appended and the cut never underflows.
                        DialogPermission.newInstance(getActivity(), stringBuilder.toString().substring(0, stringBuilder.length() - 2)).show(getActivity().getSupportFragmentManager());
                    } else {
                        // READ_EXTERNAL_STORAGE is requested as well, although only CAMERA and
                        // WRITE_EXTERNAL_STORAGE were checked. The camera is not opened after the
                        // request.
                        requestMultiplePermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            } else {
                CameraUtils.openCamera(getActivity(), this, (fileTakePhoto, uriTakePhoto) ->
                        _lambda$processOpenCamera$14(fileTakePhoto, uriTakePhoto));
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Kiểm tra trên mobile có phân quyền cho ứng dụng nào không
     * - Trong trường hợp chưa có thì request các quyền cần thiết hoặc hiển thị dialog thông báo
     * - Khi đã có quyền thì mở thư viện ảnh
     */
    private void processOpenGallery() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                boolean permission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //xử lí kiểm tra có cho phép xin quyền từ hệ thống hay không
                if (permission) {
                    GalleryUtils.openGallery(getActivity(), this);
                } else {
                    boolean permissionHavePermission = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isNotShowRequest = ContextCommon.isShouldShowCustomDialogPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    //show dialog khi đang không có quyền ứng dụng
                    if (isNotShowRequest) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!permissionHavePermission) {
                            stringBuilder.append(getString(R.string.permission_storage)).append(", ");
                        }
                        // Reached only when storage is missing, so the builder holds one entry and
                        // the cut leaves just its name.
                        DialogPermission.newInstance(getActivity(), stringBuilder.toString().substring(0, stringBuilder.length() - 2)).show(getActivity().getSupportFragmentManager());
                    } else {
                        requestMultiplePermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            } else {
                GalleryUtils.openGallery(getActivity(), this);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * xừ lí hiển thị list data
     */
    private void processShowSmartEnter() {
        try {
            // Drops focus before the list is swapped, so no row keeps focus across the change.
            rvColumn.clearFocus();
            // isSmartEnter true means the full layout is showing. This branch filters it down to
            // smart cells, and the button then offers the full layout.
            if (isSmartEnter) {
                List<ColumnItem> columnItemArrayList = new ArrayList<>();
                for (int i = 0; i < columnItemList.size(); i++) {
                    ColumnItem columnItem = columnItemList.get(i);
                    if (columnItem.checkCellInSmartLayout(paramFormAdd.getmTypeModule(), columnItem.getFieldName())) {
                        columnItemArrayList.add(columnItem);
                    }
                }
                // columnItemArrayList is a separate list, so clearing columnItemList does not lose
                // the filtered items.
                columnItemList.clear();
                columnItemList.addAll(removeHeaderIfItemNull(columnItemArrayList));
                bbtSmartEnter.setText(getString(R.string.show_all_layout));
                isSmartEnter = false;
            } else {
                columnItemList.clear();
                bbtSmartEnter.setText(getString(R.string.show_smart_layout));
                isSmartEnter = true;
                // The full layout is always rebuilt from the root list, which restores hidden
                // cells and cells appended elsewhere.
                columnItemList.addAll(removeHeaderIfItemNull(columnItemListRoot));
                JsonObject params = new JsonObject();
                params.addProperty("SmartViewFormlayout", true);
                // The analytics event is logged only when switching back to the full layout.
                FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.SmartViewFormlayout.name(), params, true);
            }
            // The adapter gets the same list instance that this fragment keeps editing.
            addRecordAdapter.setList(columnItemList);
            setDataDefaultAccount();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Xoá dữ liệu người nhận (tên, email, số điện thoại) trong form hoá đơn
     */
    private void removeDataContactOfAccountInVoice() {
        try {
            // Only the recipient cells present in the form are cleared. The name cell also loses
            // its id.
            ColumnItem linkManItem = hashMapColumnItem.get(EFieldName.RecipientName.name());
            if (linkManItem != null) {
                linkManItem.setIdShow(null);
                linkManItem.setValueShow(null);
            }
            ColumnItem linkManMail = hashMapColumnItem.get(EFieldName.RecipientEmail.name());
            if (linkManMail != null) {
                linkManMail.setValueShow(null);
            }
            ColumnItem linkManPhone = hashMapColumnItem.get(EFieldName.RecipientPhone.name());
            if (linkManPhone != null) {
                linkManPhone.setValueShow(null);
            }
            // The whole list is refreshed because three separate cells may have changed.
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Gọi hàm cấp quyền cho ứng dụng
     *
     * @param permissions các quyền cần cấp
     */
    private void requestMultiplePermissions(String[] permissions) {
        try {
            // Request code 3 goes through the activity, so the result reaches the activity's
            // permission callback.
            ActivityCompat.requestPermissions(getActivity(), permissions, 3);
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Lấy cache dữ liệu field phụ thuộc, nếu chưa có thì gọi api
     */
    private void saveFieldDependancyCache() {
        //cache dữ liệu liên quan field phụ thuộc
        String dataCache = PreSettingManager.getInstance().getString(EKeyCache.fieldDependancy.name() + paramFormAdd.getmTypeModule(), "");
        // The cached JSON is parsed when the check passes. Otherwise the dependency list is
        // fetched from the API, and it stays unset until that call answers.
        if (StringUtils.checkNullOrEmptyString(dataCache)) {
            Type type = new TypeToken<List<FieldDependancy>>() {
            }.getType();
            dependancyList = new Gson().fromJson(dataCache, type);
        } else {
            mAddRecordPresenter.getFieldDependancyAPI(0);
        }
    }


    /**
     * Gắn xử lý sự kiện chạm cho danh sách trường dữ liệu
     */
    private void scrollRecyclerEvent() {
        try {
            rvColumn.setOnTouchListener((view, event) -> _lambda$scrollRecyclerEvent$0(view, event));
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }

    /**
     * Mở màn hình chọn hàng hoá theo loại hàng hoá hoặc hàng hoá đã chọn
     */
    private void selectCommodityFragment() {
        try {
            // The product category id takes priority over the product id. A value that
            // ContextCommon.parseInt returns null for is sent as 0, and a form with neither field
            // opens the unfiltered screen.
            if (hashMapColumnItem.containsKey(EFieldName.ProductCategoryID.name())) {
                ColumnItem column = hashMapColumnItem.get(EFieldName.ProductCategoryID.name());
                CommodityActivity.newInstance(getActivity(), paramFormAdd.getmTypeModule(), ContextCommon.parseInt(column.getIdShow()) != null ?
                        ContextCommon.parseInt(column.getIdShow()) : 0);
            } else {
                if (hashMapColumnItem.containsKey(EFieldName.ProductID.name())) {
                    ColumnItem column = hashMapColumnItem.get(EFieldName.ProductID.name());
                    CommodityActivity.newInstance(getActivity(), paramFormAdd.getmTypeModule(), ContextCommon.parseInt(column.getIdShow()) != null ?
                            ContextCommon.parseInt(column.getIdShow()) : 0);
                } else {
                    CommodityActivity.newInstance(getActivity(), paramFormAdd.getmTypeModule());
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Set enable EditText
     *
     * @param isCurrency type of EditText nhập số tiền
     */
    public static void setCurrencyFocus(ColumnItem item, CurrencyEditText editText, boolean isCurrency, KeyListener listener) {
        // Only decimal cells are touched.
        if (item.isTypeControlDecimal()) {
            if (!isCurrency) {
                editText.setCurrency(false);
                // A null key listener keeps the text visible but blocks keyboard input.
                editText.setKeyListener(null);
            } else {
                editText.setCurrency(true);
                editText.setKeyListener(listener);
                // The phone keypad gives digit and separator keys. The current text is reformatted
                // after currency mode is switched on.
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                editText.setTextInternal(editText.format(editText.getText().toString()));
            }
        }
    }

    /**
     * Xử lý thiết lập dữ liệu mặc định trong EFieldName CRM
     */
    private void setDataDefault() {
        try {
            // Order matters: module defaults run first, and the common defaults below can
            // overwrite the same fields afterwards.
            setDataDefaultInEvent();
            setDataDefaultInCall();
            setDataDefaultInOpportunity();
            setDataDefaultInMission();
            setDataDefaultInInvoiceRequest();
            setDataDefaultQuote();
            setDataDefaultSaleOrder();
            //Nếu có bất kì trường quốc gia nào thì thiết lập vị trí mặc định
            if (hashMapColumnItem != null) {
                for (String fieldNameDefault : EFieldName.getListFieldNameCountry()) {
                    if (hashMapColumnItem.containsKey(fieldNameDefault)) {
                        setLocationDefault(fieldNameDefault);
                    }
                }
            }
            //kiểm tra dữ liệu quét trả về
            if (paramFormAdd.getScanData() != null) {
                setDataDefaultLead();
            }
            //sinh dữ liệu từ bản ghi nguồn sang bản ghi mới
            if (isGenerateAccount() || isGenerateOpportunity() || isGenerateContact()) {
                mAddRecordPresenter.getFieldNameMappingConvert(generateData.getModuleDes(),
                        generateData.getModuleSource(), generateData.getFormLayoutIdSource(), paramFormAdd.getIdFormLayout());
            }
            //sinh dữ liệu và set dữ liệu giao qua hỗ trợ màn tạo mới cơ hội
            if (isGenerateOpportunity()) {
                processDataAndViewWithGenOpportunity();
            }
            //mặc định ngày bán hàng là ngày hiện tại
            if (hashMapColumnItem.containsKey(EFieldName.SaleOrderDate.name())) {
                // The current local time is written without a zone, matching the pattern's format.
                String newValue = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).setValueShow(newValue);
                // hashMapItemMiddle collects the cells filled by defaults here.
                hashMapItemMiddle.put(EFieldName.SaleOrderDate.name(), hashMapColumnItem.get(EFieldName.SaleOrderDate.name()));
            }

            //mặc định người phụ trách và tổ chức là người dùng hiện tại
            String dataString = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            // When the login cache check does not pass, dataAuthor keeps whatever value it already
            // had.
            if (StringUtils.checkNullOrEmptyString(dataString)) {
                dataAuthor = new Gson().fromJson(dataString, ResponseLogin.class);
            }
            if (hashMapColumnItem.containsKey(EFieldName.OwnerID.name()) && dataAuthor != null) {
                hashMapColumnItem.get(EFieldName.OwnerID.name()).setIdShow(String.valueOf(dataAuthor.getDataObject().getId()));
                if (!MISACommon.isNullOrEmpty(dataAuthor.getDataObject().getEmployeecode())) {
                    // Shown as "Full Name (E01)" when an employee code exists, otherwise just the
                    // full name.
                    hashMapColumnItem.get(EFieldName.OwnerID.name()).setValueShow(String.format("%s (%s)", dataAuthor.getDataObject().getFullName(),
                            dataAuthor.getDataObject().getEmployeecode()));
                } else {
                    hashMapColumnItem.get(EFieldName.OwnerID.name()).setValueShow(dataAuthor.getDataObject().getFullName());
                }
                hashMapItemMiddle.put(EFieldName.OwnerID.name(), hashMapColumnItem.get(EFieldName.OwnerID.name()));
            }
            if (hashMapColumnItem.containsKey(EFieldName.OrganizationUnitID.name()) && dataAuthor != null) {
                hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()).setIdShow(String.valueOf(dataAuthor.getDataObject().getOrganizationunitid()));
                hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()).setValueShow(dataAuthor.getDataObject().getOrganizationunitname());
                hashMapItemMiddle.put(EFieldName.OrganizationUnitID.name(), hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()));
            }
            //số ngày nợ mặc định lấy từ presenter
            if (hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(mAddRecordPresenter.getNumberOfDaysOwed()));
            }
            // Due date, account and contact defaults run after owner, organization and debt days
            // are set.
            setDefaultDueDate();
            setDataDefaultAccount();
            setDataDefaultContact();
            // One notify covers every default set above.
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }
}

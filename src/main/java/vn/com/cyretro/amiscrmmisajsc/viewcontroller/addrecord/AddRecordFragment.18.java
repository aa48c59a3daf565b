package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import android.Manifest;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonObject;
import com.pchmn.materialchips.ChipsInput;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import unnamed.ApiCallbackDispatcher;
import unnamed.BottomSheetCallbacks;
import unnamed.AddRecordViewBridge;
import unnamed.ItemClickDefaults;
import unnamed.RelatedSuccessCallbacks;
import unnamed.PositionPickCallbacks;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OrderApplyPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.model.DataTmsSelect;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetDateAndTime;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * chức năng thêm mới bản ghi
 */

public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet,
        IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {
    @BindView(R.id.rv_column)
    public RecyclerView rvColumn;
    @BindView(R.id.tvSave)
    public AppCompatTextView tvSave;
    @BindView(R.id.tvSaveAndSynchronized)
    public AppCompatTextView tvSaveAndSynchronized;
    @BindView(R.id.rl_foot)
    public RelativeLayout rlFoot;
    public JsonObject jsonObjectDetail;

    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;

    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    private AddRecordAdapter addRecordAdapter;
    AddRecordPresenter mAddRecordPresenter;
    private Listener callBackListener;
    private String mModule;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private String titleModule;
    private int positionSelectedColumn;
    private AddBaseFragment.CallBackDataUpdate callBackDataUpdate;
    private int activityID;
    private boolean mIsRelated = false;
    private boolean isOrderHasPromotion;
    /**
     * Starts as an empty selection rather than null, but the setter accepts whatever is passed in.
     */
    private DataTmsSelect departmentSelect = new DataTmsSelect();
    private DataTmsSelect groupSelect = new DataTmsSelect();
    /**
     * Debt and its limit stay 0 until the setters are called.
     */
    private double debt = 0;
    private double debtLimit = 0;
    ParamFormAdd paramFormAdd;

    /**
     * Lets the host react to choosing a customer and to the two save buttons.
     */
    public interface Listener {
        void onChooseCustomer(int positionSelected);

        void save();

        void saveAndAsynchorized();

    }

    //cập nhật dữ liệu từ bản ghi được chọn
    public void setHashMapAdd(final String typeModule, final JsonObject jsonObject) {
        // A null record changes nothing and does not refresh the list.
        if (jsonObject != null) {
            // Reads the column the user last opened a picker from. positionSelectedColumn must
            // still index columnItemList, otherwise get throws.
            final ColumnItem selectedColumnItem = columnItemList.get(positionSelectedColumn);
            // When checkNullOrEmptyString accepts the column's related display field, that key is
            // read from the picked record. Otherwise the key is the module name plus "Name", so
            // "Account" reads "AccountName".
            if (StringUtils.checkNullOrEmptyString(selectedColumnItem.getDisplayRelatedField())) {
                selectedColumnItem.setValueShow(StringUtils.getStringValue(jsonObject, selectedColumnItem.getDisplayRelatedField()));
            } else {
                selectedColumnItem.setValueShow(StringUtils.getStringValue(jsonObject, typeModule + "Name"));
            }
            // The picked record's "ID" becomes the column's id. The Account branch below parses it
            // as an int.
            selectedColumnItem.setIdShow(StringUtils.getStringValue(jsonObject, EFieldName.ID.name()));
            // A ClosingDate column keeps its date equal to the shown text, so both stay in step.
            if (selectedColumnItem.isFieldName(EFieldName.ClosingDate.name())) {
                selectedColumnItem.setDate(selectedColumnItem.getValueShow());
            }
            ColumnItem tmp;
            // EModule.valueOf throws IllegalArgumentException for a name that is not an enum
            // constant. Nothing here catches it, so the list is not refreshed in that case.
            switch (EModule.valueOf(typeModule)) {
                case Account:
                    tmp = hashMapColumnItem.get(EFieldName.OpportunityName.name());
                    if (tmp != null) {
                        // Picking an account fills the opportunity name from the account's
                        // AccountName and clears that column's error. This happens only if the
                        // form has an OpportunityName column.
                        tmp.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(jsonObject, EFieldName.AccountName.name())));
                        tmp.setError(false);
                    }
                    // Integer.parseInt needs a numeric id. A missing or non-numeric ID throws
                    // before notifyDataSetChanged runs.
                    mAddRecordPresenter.getContactOfAccount(jsonObject, EFieldName.IsMainContact.name(), Integer.parseInt(selectedColumnItem.getIdShow()));
                    break;
                case Contact:
                    tmp = hashMapColumnItem.get(EFieldName.AccountID.name());
                    // A contact renames the opportunity only when the form's AccountID column
                    // already shows a value. With no account chosen, the opportunity name is left
                    // untouched.
                    if (tmp != null && !StringUtils.checkNullOrEmptyString(tmp.getValueShow())) {
                        tmp = hashMapColumnItem.get(EFieldName.OpportunityName.name());
                        if (tmp != null) {
                            tmp.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(jsonObject, EFieldName.ContactName.name())));
                            tmp.setError(false);
                        }
                    }
                    break;
                default:
                    break;
            }
            // One full refresh after all columns are updated, so every change above shows
            // together.
            addRecordAdapter.notifyDataSetChanged();
        }
    }

    //show picker date time
    public void showDialogDatePicker(ColumnItem columnItem, int position) {
        try {
            Date date = null;
            // The picker opens on the stored value only when checkNullOrEmptyString accepts it.
            // Otherwise the date passed is null. The server format here must match the one
            // BookDate is written in, or the sheet cannot reopen that value.
            if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                DateFormat dateFormatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                date = dateFormatServer.parse(columnItem.getValueShow());
            }
            final BottomSheetDateAndTime bottomSheetDateAndTime = new BottomSheetDateAndTime();
            bottomSheetDateAndTime.setColumnItem(columnItem);
            bottomSheetDateAndTime.setDateSelected(date);
            bottomSheetDateAndTime.show(getFragmentManager(), bottomSheetDateAndTime.getTag());
            bottomSheetDateAndTime.setCallbackTimeInterface(timeSelected -> {
                onDatePickerDateSelected(columnItem, position, timeSelected);
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }

    public void showDialogDatePickerType7(ColumnItem columnItem, int position) {
        try {
            // Starts from today in the device time zone when the stored value cannot be used.
            Calendar mCalendar = Calendar.getInstance(TimeZone.getDefault());
            int mYear = mCalendar.get(Calendar.YEAR);
            int mMonth = mCalendar.get(Calendar.MONTH);
            int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

            // The stored value is used only if it passes the dd/MM/yyyy check. It is then
            // converted and split on "/" into day, month and year.
            if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow()) && DateTimeUtils.checkFormatDateIsTrue(columnItem.getValueShow(), "dd/MM/yyyy")) {
                String dateFormat = DateTimeUtils.convertServerDateTimeToOtherFormat(columnItem.getValueShow(), "dd/MM/yyyy");
                String[] dateSelect = dateFormat.split("/");
                mDay = Integer.parseInt(dateSelect[0]);
                // DatePickerDialog takes a zero-based month. A month part "08" becomes 7, and a
                // day part "15" stays 15.
                mMonth = Integer.parseInt(dateSelect[1]) - 1;
                mYear = Integer.parseInt(dateSelect[2]);
            }
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> onDatePickerType7DateSet(columnItem, position, view, year, monthOfYear, dayOfMonth), mYear, mMonth, mDay);
            mDatePickerDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    //validate dữ liệu
    public boolean validateEvent() {
        // Clearing focus first lets any focus-change handling for the field being edited run
        // before validation() reads the columns.
        rvColumn.clearFocus();
        return validation();
    }

    //check xem có thông tin hợp lệ k để bật tắt màu nút lưu
    public void validateSave(String arrEmailSave) {
        // Both save buttons are always switched together. A non-empty string enables them at full
        // opacity; null or empty disables them at 0.6 opacity.
        if (!MISACommon.isNullOrEmpty(arrEmailSave)) {
            tvSave.setAlpha(1f);
            tvSave.setEnabled(true);
            tvSaveAndSynchronized.setAlpha(1f);
            tvSaveAndSynchronized.setEnabled(true);
        } else {
            tvSave.setAlpha(0.6f);
            tvSave.setEnabled(false);
            tvSaveAndSynchronized.setAlpha(0.6f);
            tvSaveAndSynchronized.setEnabled(false);
        }
    }

    //fun callback bottomsheet
    @Override
    public void clickBottomSheet(PickListItem item, int type) {
        // Only picker type 5 is handled here; other types are ignored.
        if (type == 5) {
            ColumnItem columnItem = columnItemList.get(positionSelectedColumn);

            // Picking the value the column already holds clears it, so a second tap deselects. The
            // id is compared as text, ignoring case.
            if (columnItem.getIdShow() != null && columnItem.getIdShow().equalsIgnoreCase(String.valueOf(item.getValue()))) {
                columnItem.setValueShow(null);
                columnItem.setIdShow(null);
            } else  {
                columnItem.setValueShow(item.getText());
                columnItem.setIdShow(String.valueOf(item.getValue()));
            }

            // A value of -1 always leaves the column empty, even after the branch above set it.
            if (item.getValue() == -1) {
                columnItem.setValueShow(null);
                columnItem.setIdShow(null);
            }

            // For a required column the error follows only the picked value: -1 flags it with the
            // required-field message, and any other value clears the flag.
            if (columnItem.isRequired()) {
                if (item.getValue() != -1) {
                    columnItem.setError(false);
                } else {
                    columnItem.setError(true);
                    columnItem.setValueError(getString(R.string.required_field, columnItem.getDisplayText()));
                }
            }

            //trang thai so ke = 2 va bookdate trong thi mac dinh bookdate la thoi diem hien tai
            if (columnItem.isFieldName(EFieldName.RevenueStatusID.name()) && (item.getValue() == 2)
                    && hashMapColumnItem.containsKey("BookDate")
                    && MISACommon.isNullOrEmpty(hashMapColumnItem.get("BookDate").getValueShow())) {
                // BookDate gets the current device time in the same server format the date sheet
                // parses. The shown value and the date field hold the same string.
                Calendar calendar = Calendar.getInstance();
                DateFormat dateFormatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

                hashMapColumnItem.get("BookDate").setError(false);
                hashMapColumnItem.get("BookDate").setValueShow(dateFormatServer.format(calendar.getTime()));
                hashMapColumnItem.get("BookDate").setDate(dateFormatServer.format(calendar.getTime()));
            }
            // The list is refreshed and the footer shown before formula processing runs on the
            // changed column.
            addRecordAdapter.notifyDataSetChanged();
            rlFoot.setVisibility(View.VISIBLE);
            processBeforeCheckFormula(columnItem);
        }
    }

    private void checkValidateSave() {
    }

    private void onSuccessAddRecordDialog(JsonObject jsonObject) {
        openDialogAskCreateEvent(getActivity(), jsonObject);
    }


    private void requestContactPermission() {
        // Asks for write and read calendar access under request code 3. The permission result
        // handler must match on 3.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 3);
    }

    private void setTitle() {
        // paramFormAdd must be set before this runs. An unknown module name makes EModule.valueOf
        // throw.
        titleModule = EModule.valueOf(paramFormAdd.getmTypeModule()).getNameDisplayModule();
    }

    private void updateLatLogOfFieldLocation(String addressInfo) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_lead;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAsynchorizonedSuccess() {
        ToastUtils.showToastTop(getString(R.string.post_data_tms_success));
    }


    /**
     * Returns the live list, not a copy; callers share it with this fragment.
     */
    public List<ColumnItem> getColumnItemListRoot() {
        return columnItemListRoot;
    }

    public double getDebt() {
        return debt;
    }

    public double getDebtLimit() {
        return debtLimit;
    }

    public DataTmsSelect getDepartmentSelect() {
        return departmentSelect;
    }

    public DataTmsSelect getGroupSelect() {
        return groupSelect;
    }

    @Override
    public void onBeginCallApi(String keyApi) {
        // valueOf still throws for a key that is not an EKeyAPI constant, even though every case
        // does nothing.
        switch (EKeyAPI.valueOf(keyApi)) {
            default:
                break;
        }
    }

    @Override
    public void onBeginCallService() {
        // Loading for service calls goes through showLoading and hideLoading. onSuccessCallApi
        // instead hides lnLoading directly.
        showLoading();
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event. It refreshes the
     * adapter, so the event must be posted from the main thread.
     */
    @Subscribe
    public void onCallBackDataAddEvent(CallBackDataAddEvent event) {
        setHashMapAdd(event.getTypeModule(), event.getJsonObject());
    }

    /**
     * Runs on the main thread and only records whether the order has a promotion applied. Nothing
     * is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOrderPromotionListener(OrderApplyPromotionEvent event) {
        isOrderHasPromotion = event.isApplyPromotion;
    }

    /**
     * From here on most view callbacks hand this fragment to static helpers, which read and change
     * its public fields and getters.
     */
    @Override
    public void onProductQuantityInStock(String[] arrId, boolean isGift) {
        AddRecordViewBridge.onProductQuantityInStock(this, arrId, isGift);
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public void setCallBackDataUpdate(AddBaseFragment.CallBackDataUpdate callBackDataUpdate) {
        this.callBackDataUpdate = callBackDataUpdate;
    }

    public void setCallBackListener(Listener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setDebt(double debt) {
        this.debt = debt;
    }

    public void setDebtLimit(double debtLimit) {
        this.debtLimit = debtLimit;
    }

    public void setDepartmentSelect(DataTmsSelect departmentSelect) {
        this.departmentSelect = departmentSelect;
    }

    public void setGroupSelect(DataTmsSelect groupSelect) {
        this.groupSelect = groupSelect;
    }

    public void setJsonObjectDetail(JsonObject jsonObjectDetail) {
        this.jsonObjectDetail = jsonObjectDetail;
    }

    @Override
    public void clickBottomSheetContactEmail(ItemBottomSheet itemBottomSheetDetail, ChipsInput
            chipsInputEmail) {
        BottomSheetCallbacks.clickBottomSheetContactEmail(this, itemBottomSheetDetail, chipsInputEmail);
    }

    @Override
    public void clickBottomSheetWithPositionSelected(PickListItem item, int position) {
        PositionPickCallbacks.clickBottomSheetWithPositionSelected(this, item, position);
    }

    @Override
    public void clickStatusSalerOrder(ItemBottomSheet itemBottomSheet, int position) {
        BottomSheetCallbacks.clickStatusSalerOrder(this, itemBottomSheet, position);
    }

    public void setIsRelated(boolean mIsRelated) {
        this.mIsRelated = mIsRelated;
    }

    @Override
    public void onSuccesDeleteExecuteMappingDetail(String message) {
        RelatedSuccessCallbacks.onSuccesDeleteExecuteMappingDetail(this, message);
    }

    @Override
    public void onSuccessAccountInCampaign(List data) {
        RelatedSuccessCallbacks.onSuccessAccountInCampaign(this, data);
    }

    @Override
    public void onSuccessActive(List data, String statusCode, int position) {
        RelatedSuccessCallbacks.onSuccessActive(this, data, statusCode, position);
    }

    @Override
    public void onSuccessChildrenCampaignInCampaign(List data) {
        RelatedSuccessCallbacks.onSuccessChildrenCampaignInCampaign(this, data);
    }

    @Override
    public void onSuccessDataCommonInRelate(String module, List data, boolean isReload, boolean isAddData, int totalPage) {
        RelatedSuccessCallbacks.onSuccessDataCommonInRelate(this, module, data, isReload, isAddData, totalPage);
    }

    public void setModule(String module) {
        this.mModule = module;
    }

    @Override
    public void onSuccessExecuteMappingDetail() {
        RelatedSuccessCallbacks.onSuccessExecuteMappingDetail(this);
    }

    @Override
    public void onSuccessRemoveAttachment(int position, int count) {
        RelatedSuccessCallbacks.onSuccessRemoveAttachment(this, position, count);
    }

    @Override
    public void onSuccessRemoveNote(int position, int count) {
        RelatedSuccessCallbacks.onSuccessRemoveNote(this, position, count);
    }

    @Override
    public void onSuccessRemoveNoteAttachment(int position, int count) {
        RelatedSuccessCallbacks.onSuccessRemoveNoteAttachment(this, position, count);
    }

    @Override
    public void onSuccessLoadDataRecycleView(List list) {
        RelatedSuccessCallbacks.onSuccessLoadDataRecycleView(this, list);
    }

    @Override
    public void onSuccessCustomerInCampaign(List listAccountInCampaign, String statusCode, String description, boolean isReadRelated, int totalPage) {
        RelatedSuccessCallbacks.onSuccessCustomerInCampaign(this, listAccountInCampaign, statusCode, description, isReadRelated, totalPage);
    }

    @Override
    public void onShowWarningSaveAction(boolean isLock, int typeApproval) {
        AddRecordViewBridge.onShowWarningSaveAction(this, isLock, typeApproval);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit typeLimit, String total) {
        AddRecordViewBridge.onSaveDebtLimitWhenCreateOrder(this, typeLimit, total);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String statusMessage) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, statusMessage);
    }

    @Override
    public void onCallServiceDone() {
        hideLoading();
    }

    @Override
    public void onSuccessCheckApproval(boolean isSaveAndSubmit, CheckApprovalEntity checkApprovalEntity) {
        ApiCallbackDispatcher.onSuccessCheckApproval(this, isSaveAndSubmit, checkApprovalEntity);
    }

    @Override
    public void onSuccessCallApi() {
        lnLoading.setVisibility(View.GONE);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        AddRecordViewBridge.onAlwaysAllowSaveAction(this);
    }

    @Override
    public void onSuccessSummaryOfAccount(JsonObject jsonObject) {
        RelatedSuccessCallbacks.onSuccessSummaryOfAccount(this, jsonObject);
    }

    //các hàm nhận dữ liệu trả về
    @Override
    public void onSuccessFormLayout(List listDataFormLayout) {
        ApiCallbackDispatcher.onSuccessFormLayout(this, listDataFormLayout);
    }

    @Override
    public void onSuccessSearchListOffer(String statusCode, List data, boolean isSendEmail) {
        ApiCallbackDispatcher.onSuccessSearchListOffer(this, statusCode, data, isSendEmail);
    }

    @Override
    public void onSuccessUpdateOffer(List data) {
        ApiCallbackDispatcher.onSuccessUpdateOffer(this, data);
    }

    @Override
    public void onSuccessStatusListOffer(List data) {
        ApiCallbackDispatcher.onSuccessStatusListOffer(this, data);
    }

    @Override
    public void onLoadDataRecyclerView(List addRecordEntityList) {
        RelatedSuccessCallbacks.onLoadDataRecyclerView(this, addRecordEntityList);
    }

    @Override
    public void onClickBatch(View view, int position) {
        ItemClickDefaults.onClickBatch(this, view, position);
    }

    @Override
    public void onLongClick(View v, int position) {
        ItemClickDefaults.onLongClick(this, v, position);
    }

    @Override
    public void onSuccessProductCategory(List productCategoryEntityList) {
        AddRecordViewBridge.onSuccessProductCategory(this, productCategoryEntityList);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List itemCommonObjectList) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, itemCommonObjectList);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List itemCommonObjectList) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, itemCommonObjectList);
    }

    @Override
    public void onSuccessSearchSector(List itemCommonObjectList) {
        AddRecordViewBridge.onSuccessSearchSector(this, itemCommonObjectList);
    }

    @Override
    public void onSuccessSearchProductCategory(List productCategoryEntityList) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, productCategoryEntityList);
    }

    @Override
    public void onSuccessListByModuleSever(List data, boolean isReload, boolean isAddData, String contactList) {
        RelatedSuccessCallbacks.onSuccessListByModuleSever(this, data, isReload, isAddData, contactList);
    }

    /**
     * Picks passed here are ignored.
     */
    @Override
    public void passPick(List<PickListItem> listPick) {

    }

    @Override
    public void onSuccessDeleteRecord(List successIds) {
        ApiCallbackDispatcher.onSuccessDeleteRecord(this, successIds);
    }

    @Override
    public void onSuccessUpdateStatusSaleOrder(JsonObject successIds) {
        ApiCallbackDispatcher.onSuccessUpdateStatusSaleOrder(this, successIds);
    }

    @Override
    public void onSuccessCheckboxMission(int position, boolean isReload, JsonObject jsonObject, SpinKitView spinKitView, ItemCommonObject rowSelected, CheckBox checkBox) {
        ApiCallbackDispatcher.onSuccessCheckboxMission(this, position, isReload, jsonObject, spinKitView, rowSelected, checkBox);
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject jo) {
        ApiCallbackDispatcher.onSuccessLoadDetailItem(this, jo);
    }

    @Override
    public void onSuccessOwnerList(List data) {
        AddRecordViewBridge.onSuccessOwnerList(this, data);
    }

    @Override
    public void onSuccessUpdateContactType() {
        RelatedSuccessCallbacks.onSuccessUpdateContactType(this);
    }

    @Override
    public void onSuccessDetailOffer(int activityId, List columnActivities, boolean isOfferTransactionHistory) {
        ApiCallbackDispatcher.onSuccessDetailOffer(this, activityId, columnActivities, isOfferTransactionHistory);
    }

    @Override
    public void onSuccessDebtFromACT(List data) {
        ApiCallbackDispatcher.onSuccessDebtFromACT(this, data);
    }

    @Override
    public void onSuccessCancelSaleOrder(boolean isChangeLayout) {
        ApiCallbackDispatcher.onSuccessCancelSaleOrder(this, isChangeLayout);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, productCheckEntity);
    }

    @Override
    public void selectedMutileData(int position, List itemCommonObjectList) {
        BottomSheetCallbacks.selectedMutileData(this, position, itemCommonObjectList);
    }

    @Override
    public void onSuccessProcessTicket() {
        ApiCallbackDispatcher.onSuccessProcessTicket(this);
    }

    @Override
    public void onSuccessUpdateAvatar(String url) {
        ApiCallbackDispatcher.onSuccessUpdateAvatar(this, url);
    }

    @Override
    public void onSuccessQuickUploadAvatar(String url) {
        ApiCallbackDispatcher.onSuccessQuickUploadAvatar(this, url);
    }

    @Override
    public void onSuccessApproval(boolean isSucess) {
        ApiCallbackDispatcher.onSuccessApproval(this, isSucess);
    }

    @Override
    public void onSuccessDetailDependancyReason(List checkApprovalEntityList) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, checkApprovalEntityList);
    }

    @Override
    public void onSuccessGetAllNote(List noteEntityList) {
        RelatedSuccessCallbacks.onSuccessGetAllNote(this, noteEntityList);
    }

    @Override
    public void onSuccessGetAllAttachment(List attachmentEntityList) {
        RelatedSuccessCallbacks.onSuccessGetAllAttachment(this, attachmentEntityList);
    }

    @Override
    public void onSuccessGetAllRoutingHistory(List routingHistoryEntityList) {
        RelatedSuccessCallbacks.onSuccessGetAllRoutingHistory(this, routingHistoryEntityList);
    }

    @Override
    public void onLoadListRevenueRecognition(List revenueRecognitionEntityList) {
        RelatedSuccessCallbacks.onLoadListRevenueRecognition(this, revenueRecognitionEntityList);
    }

    @Override
    public void onRemoveRoutingSuccess() {
        RelatedSuccessCallbacks.onRemoveRoutingSuccess(this);
    }

    @Override
    public void onSuccessGetListBoughtProduct(ArrayList listItemCommonObectBoughtProduct, int totalCount) {
        RelatedSuccessCallbacks.onSuccessGetListBoughtProduct(this, listItemCommonObectBoughtProduct, totalCount);
    }

    @Override
    public void onSuccessGetProductPurchased(List data, int type, String summary) {
        RelatedSuccessCallbacks.onSuccessGetProductPurchased(this, data, type, summary);
    }

    @Override
    public void onSuccessFormLayoutList(List data) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, data);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List listInfoCompanyData, String url) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, listInfoCompanyData, url);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject data) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, data);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List data) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, data);
    }

}

/*
 * Shows the detail screen of an opportunity pool record and lets the user change its status or
 * call the phone number in the header. onAttach reads the ParamDetail argument, and initView
 * builds the AddRecordPresenter that every request here goes through. The presenter reports back
 * through onSuccessLoadDetailItem and onSuccessAddRecord, which store the record JSON and redraw
 * the header. Tapping the status line asks the presenter for status options and shows them in a
 * sheet. clickBottomSheet either saves the chosen status at once or, for value 7, first asks for a
 * reason, which selectedMutileData then saves with the status. One progress dialog field is shared
 * by all requests and is dismissed in the success and error callbacks.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunitypool;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.OpportunityPoolObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.ModuleDetailSaleOrderFragment;

public class ModuleDetailOpportunityPoolFragment extends ModuleDetailFragment implements IAddRecord.View {
    /**
     * The sheet currently on screen, kept so the next step can dismiss it; a new instance replaces
     * it each time a sheet is shown.
     */
    private BaseBottomSheet baseBottomSheet;
    private AddRecordPresenter mAddRecordPresenter;
    /**
     * Shown before each presenter request and dismissed in onErrorCallApi, onSuccessAddRecord or
     * onSuccessGetValueStatusInOppPool; each request creates a new dialog.
     */
    private CustomProgress progress;
    /**
     * Last record JSON from a load or save; the current status and reason IDs are read from it.
     */
    private JsonObject hashMapDetail;
    /**
     * Update items for a status change: the status pick, plus the reason pick when status 7 needs
     * one. selectedMutileData appends to this list, so clickBottomSheet must have filled it first.
     */
    List<ItemBottomSheet> itemBottomSheets;

    /**
     * Restores the ParamDetail that newInstance stored under "datakey"; with no arguments,
     * mParamDetail keeps its previous value. Runs from onAttach so the value is set before
     * initView needs it.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null)
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
    }

    /**
     * Parses the record JSON into OpportunityPoolObject and fills the four header lines, with
     * salutation and name on line one, then status, company and phone.
     */
    private void mapDataHeader(JsonObject hashMapDetail) {
        try {
            OpportunityPoolObject opportunityPoolObject = new Gson().fromJson(hashMapDetail.toString(), OpportunityPoolObject.class);
            String title = opportunityPoolObject.getSalutationIDText() != null ? opportunityPoolObject.getSalutationIDText() : "";
            String name = opportunityPoolObject.getOpportunityPoolName() != null ? opportunityPoolObject.getOpportunityPoolName() : "";
            // A null part becomes "", so a missing salutation with name "Pool A" gives " Pool A",
            // which the trim below reduces to "Pool A".
            String headerName = String.valueOf(new StringBuilder(title).append(" ").append(name));

            tvHeaderDetailOne.setText(headerName.trim());
            tvHeaderDetailTwo.setText(opportunityPoolObject.getOpportunityPoolStatusIDText());
            tvHeaderDetailThree.setText(opportunityPoolObject.getCompanyName());
            tvHeaderDetailFour.setText(showPhoneInHeader());
            tvHeaderDetailFour.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            tvHeaderDetailTwo.setTextColor(ThemeColorEvent.changeThemeResource(getContext(), colorCache));
            // Lines two to four are hidden when their text is empty, so no blank rows are left;
            // line one always stays visible.
            if (tvHeaderDetailTwo.getText().toString().equals("")) {
                tvHeaderDetailTwo.setVisibility(View.GONE);
            } else {
                tvHeaderDetailTwo.setVisibility(View.VISIBLE);
            }
            if (tvHeaderDetailFour.getText().toString().equals("")) {
                tvHeaderDetailFour.setVisibility(View.GONE);
            } else {
                tvHeaderDetailFour.setVisibility(View.VISIBLE);
            }
            if (tvHeaderDetailThree.getText().toString().equals("")) {
                tvHeaderDetailThree.setVisibility(View.GONE);
            } else {
                tvHeaderDetailThree.setVisibility(View.VISIBLE);
            }
            // set avatar:
            setStatusAvatar(hashMapDetail);
            fullName = ContextCommon.getDisplayContact(displayName, getContext());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Stores paramDetail under the same "datakey" that getBundle reads. Passing it as arguments
     * rather than a field means it is restored when Android re-creates the fragment.
     */
    public static ModuleDetailOpportunityPoolFragment newInstance(ParamDetail paramDetail) {
        Bundle args = new Bundle();
        args.putSerializable("datakey", paramDetail);
        ModuleDetailOpportunityPoolFragment fragment = new ModuleDetailOpportunityPoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread when a CallBackDataAddEvent is posted; it marks the screen for
     * reload and fetches the detail again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent callBackDataAddEvent) {
        try {
            isReload = true;
            getDataDetail();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm click vào các item trong bottomsheet
     */
    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
        try {
            super.clickBottomSheet(itemBottomSheet, position);
            // Only the status sheet built in onSuccessGetValueStatusInOppPool has this type. The
            // base class has already handled the click for other sheets.
            if (itemBottomSheet.getType() == "reason_opportunitypool") {
                if (baseBottomSheet != null) {
                    baseBottomSheet.dismiss();
                }
                // A fresh list each time, so a choice from an earlier status change is not sent
                // again.
                itemBottomSheets = new ArrayList<>();
                itemBottomSheets.add(itemBottomSheet);
                // Status value 7 needs a reason, so nothing is saved here. Instead a sheet of
                // ReasonID picklist items opens, and the save happens in selectedMutileData. If
                // pickList is null or lacks ReasonID, no sheet appears and nothing is saved.
                if (itemBottomSheet.getValue() == 7) {

                    // hiện bottomsheet cho lý do
                    if (pickList != null) {
                        // The record's current reason is used to tick the matching item; for
                        // example, a reasonId of 3 ticks the item whose value is 3.
                        int reasonId = StringUtils.getIntValue(hashMapDetail, EFieldName.ReasonID.name());
                        if (pickList.containsKey(EFieldName.ReasonID.name())) {
                            List<ItemBottomSheet> itemBottomSheetList = new ArrayList<>();
                            for (PickListItem pickListItem : pickList.get(EFieldName.ReasonID.name())) {
                                ItemBottomSheet bottomSheet = new ItemBottomSheet(pickListItem.getValue(), pickListItem.getText(), pickListItem.getiD());
                                // Typed "contact" rather than "reason_opportunitypool", so a click
                                // in this sheet does not re-enter the status branch above.
                                bottomSheet.setType("contact");
                                // gán tick select
                                if (reasonId == pickListItem.getValue()) {
                                    bottomSheet.setSelect(true);
                                }
                                bottomSheet.setFieldName(EFieldName.ReasonID.name());
                                itemBottomSheetList.add(bottomSheet);
                            }

                            baseBottomSheet = new BaseBottomSheet();
                            baseBottomSheet.setmType("contact");
                            baseBottomSheet.setItemClickBottomSheet(this);
                            baseBottomSheet.setReasonStatusSelect(true);
                            baseBottomSheet.setTitle(getString(R.string.tv_choose_reason));
                            baseBottomSheet.setList(itemBottomSheetList);
                            baseBottomSheet.show(getFragmentManager(), baseBottomSheet.getTag());
                        }
                    }
                } else {
                    // For any other status, the single status item is turned into update params
                    // for this record and module and saved. The result arrives in
                    // onSuccessAddRecord or onErrorCallApi.
                    progress = ContextCommon.createProgressDialog(getContext());
                    progress.show();
                    mAddRecordPresenter.addRecord(ModuleDetailSaleOrderFragment.paramUpdateRecord(itemBottomSheets, mParamDetail.getIdRecord(), mParamDetail.getTypeModule()), mParamDetail.getTypeModule());
                    FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ChangeStatusOpportunityPool.name(), null, false);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.tv_header_detail_four, R.id.tv_header_detail_two})
    public void clickTextView(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.tv_header_detail_two:
                    // Without edit permission for this module, with the record's share permission
                    // taken into account, tapping the status does nothing.
                    if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(), Permission.EModulePermission.edit, mParamDetail.getPermissionShare())) {
                        // Despite its name, this holds the current OpportunityPoolStatusID, passed
                        // so the presenter can work from the current status.
                        int reasonId = StringUtils.getIntValue(hashMapDetail, EFieldName.OpportunityPoolStatusID.name());
                        progress = ContextCommon.createProgressDialog(getContext());
                        progress.show();
                        mAddRecordPresenter.getValueStatusInOpportunityPool(mParamDetail.getTypeModule(), reasonId, EFieldName.OpportunityPoolStatusID.name());
                    }
                    break;
                case R.id.tv_header_detail_four:
                    // The PhoneOptOut flag is passed to the phone sheet as isDnc.
                    boolean isDnc = StringUtils.getBooleanValue(valueItem, EFieldName.PhoneOptOut.name());
                    // Wraps the record for call logging; the share permission is copied only when
                    // Permission is present and not JSON null.
                    ItemCommonObject detail = new ItemCommonObject();
                    detail.setDataObject(valueItem);
                    detail.setDataCommon();
                    if (valueItem.get(EFieldName.Permission.name()) != null && !valueItem.get(EFieldName.Permission.name()).isJsonNull()) {
                        detail.setSharePermission(valueItem.get(EFieldName.Permission.name()).getAsInt());
                    }
                    ContextCommon.openBottomSheetMobile(getActivity(), tvHeaderDetailFour.getText().toString(), isDnc, new ContextCommon.MyPhoneCallListener.CallListioner() {
                        @Override
                        public void endCall(int duration) {
                            // lưu lịch sử gọi
                            EventBus.getDefault().post(new SaveCallAutoEvent(duration,
                                    mParamDetail.getTypeModule(), detail, getActivity(), mParamDetail.getTypeModule()));
                        }
                    }, mParamDetail.getTypeModule(), detail);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Needs mParamDetail from onAttach; the presenter shares mCompositeDisposable with the
        // base fragment.
        mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getBundle();
    }

    @Override
    public void onErrorCallApi(String key, Throwable throwable) {
        // The progress dialog is dismissed for any failed key, but only ADD_RECORD shows a toast.
        // The key must name an EKeyAPI constant, or valueOf throws IllegalArgumentException, which
        // is not caught here.
        super.onErrorCallApi(key, throwable);
        if (progress != null) {
            progress.dismiss();
        }
        switch (EKeyAPI.valueOf(key)) {
            case ADD_RECORD:
                ToastUtils.showToastTop(throwable.getMessage());
                break;
        }
    }

    @Override
    public void overWriteHeader() {

    }

    @Override
    public void onSuccessAddRecord(JsonObject hashMapDetail) {
        // The saved record replaces both hashMapDetail and valueItem, so later status and phone
        // taps use the new data.
        this.hashMapDetail = hashMapDetail;
        this.valueItem = hashMapDetail;
        mapDataHeader(hashMapDetail);
        isReload = true;
        if (progress != null) {
            progress.dismiss();
        }
    }

    /**
     * call api chi tiết thành công load dữ liệu lên lấy được đối tượng
     */
    @Override
    public void onSuccessLoadDetailItem(JsonObject hashMapDetail) {
        // The base class handles the loaded record first, then the header is mapped from the same
        // JSON.
        super.onSuccessLoadDetailItem(hashMapDetail);
        this.hashMapDetail = hashMapDetail;
        mapDataHeader(hashMapDetail);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List<ItemBottomSheet> itemList) {
        try {
            if (progress != null) {
                progress.dismiss();
            }
            baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("reason_opportunitypool");
            baseBottomSheet.setItemClickBottomSheet(this);
            baseBottomSheet.setTitle(getString(R.string.tv_status));
            baseBottomSheet.setList(itemList);
            baseBottomSheet.show(getFragmentManager(), baseBottomSheet.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void selectedMutileData(int position, List<ItemBottomSheet> listSelected) {
        try {
            baseBottomSheet.dismiss();
            itemBottomSheets.addAll(listSelected);
            progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
            FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.ChangeStatusOpportunityPool.name(), null, false);
            mAddRecordPresenter.addRecord(ModuleDetailSaleOrderFragment.paramUpdateRecord(itemBottomSheets, mParamDetail.getIdRecord(), mParamDetail.getTypeModule()), mParamDetail.getTypeModule());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Like the other empty callbacks below, this does nothing on this screen.
     */
    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onBeginCallService() {

    }

    @Override
    public void onCallServiceDone() {

    }

    @Override
    public void onProductQuantityInStock(String[] items, boolean flag) {

    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit debtLimit, String value) {

    }

    @Override
    public void onShowWarningSaveAction(boolean show, int code) {

    }
}

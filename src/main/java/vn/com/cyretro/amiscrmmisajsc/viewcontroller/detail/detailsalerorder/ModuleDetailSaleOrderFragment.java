/*
 * Drives the detail screen for sale-order records. It extends the generic module detail fragment
 * with a sale-order header and lets the user change the revenue status and the pay status from
 * bottom sheets built from the cached form-layout pick lists. A status choice goes through
 * moduleDetailPresenter.updateStatusSaleOrder, and a pay-status choice goes through
 * mAddRecordPresenter.addRecord. The success callbacks store the returned record JSON in
 * hashMapDetail and valueItem, rebuild saleOrderObject and refresh the header. hashMapDetail
 * supplies the current status codes that block some changes, and mParamDetail is read from the
 * arguments in onAttach, before the view is set up.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.detail.SaleOrderObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.UpdateStatusSaleOrderObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.historyapprove.HistoryApproveFragment;

public class ModuleDetailSaleOrderFragment extends ModuleDetailFragment implements IAddRecord.View, HeaderSaleOrderDetail.OnClickItem {
    private HeaderSaleOrderDetail headerSaleOrderDetail;
    private AddRecordPresenter mAddRecordPresenter;
    SaleOrderObject saleOrderObject;
    FormLayoutObject formLayoutObject;
    /**
     * Form-layout pick lists keyed by field name, such as RevenueStatusID and PayStatusID. It
     * stays null when no form layout is cached, and then neither status sheet can be opened.
     */
    HashMap<String, List<PickListItem>> pickList;
    private BaseBottomSheet baseBottomSheet;
    /**
     * One progress dialog shared by the status and pay-status updates. It is closed in the success
     * callbacks, in onErrorCallApi, or right away when a status change is refused.
     */
    private CustomProgress progress;
    /**
     * Latest record JSON from loading, adding or updating. The RevenueStatusID and PayStatusID
     * codes read from it decide which status changes are allowed and which sheet entry is
     * preselected.
     */
    private JsonObject hashMapDetail;
    public ModuleDetailPresenter moduleDetailPresenter;

    /**
     * Reads the ParamDetail that newInstance stored under "datakey". With no arguments,
     * mParamDetail keeps whatever value it already had.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    /**
     * hàm get instance
     *
     * @return fragment
     */
    public static ModuleDetailSaleOrderFragment newInstance(ParamDetail mParamDetail) {
        Bundle args = new Bundle();
        ModuleDetailSaleOrderFragment fragment = new ModuleDetailSaleOrderFragment();
        fragment.setArguments(args);
        // The key must match the one getBundle reads back when the fragment is attached.
        args.putSerializable("datakey", mParamDetail);
        return fragment;
    }

    /**
     * lưu dữ liệu
     */
    public static JsonObject paramUpdateRecord(List<ItemBottomSheet> fieldItem, int idRecord, String mTypeModule) {
        JsonObject bodyRequest = new JsonObject();
        try {
            final List<JsonObject> jsonPostDatas = new ArrayList<>();
            final List<Object> jsonCustom = new ArrayList<>();
            final List<Object> relatedModuleIds = new ArrayList<>();
            // Each item yields two field entries: its value as a List control under its field
            // name, and its display text as a OneLine control under the field name plus "Text".
            // For example, a PayStatusID item gives PayStatusID and PayStatusIDText.
            for (ItemBottomSheet item : fieldItem
                    ) {
                JsonObject jsonObjectMain = new JsonObject();
                jsonObjectMain.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
                jsonObjectMain.addProperty(EFieldParam.FieldName.name(), item.getFieldName());
                jsonObjectMain.addProperty(EFieldParam.Value.name(), item.getValue());
                jsonPostDatas.add(jsonObjectMain);

                JsonObject jsonObjectMainText = new JsonObject();
                jsonObjectMainText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                jsonObjectMainText.addProperty(EFieldParam.FieldName.name(), item.getFieldName() + "Text");
                jsonObjectMainText.addProperty(EFieldParam.Value.name(), item.getText());
                jsonPostDatas.add(jsonObjectMainText);
            }
            // For sale orders, the organization unit from the cached login info is also sent, as a
            // Tree field plus its Text companion. It is added only when checkNullOrEmptyString
            // accepts the cached string, so without a login cache the body leaves it out.
            if (mTypeModule.equalsIgnoreCase(EModule.SaleOrder.name())) {
                String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
                if (StringUtils.checkNullOrEmptyString(loginInfo)) {
                    ResponseLogin responseLogin = new Gson().fromJson(loginInfo, ResponseLogin.class);
                    JsonObject jsonObjectMain = new JsonObject();
                    jsonObjectMain.addProperty(EFieldParam.FieldName.name(), EFieldParam.OrganizationUnitID.name());
                    jsonObjectMain.addProperty(EFieldParam.TypeControl.name(), TypeControl.Tree);
                    jsonObjectMain.addProperty(EFieldParam.Value.name(), responseLogin.getDataObject().getOrganizationunitid());
                    jsonPostDatas.add(jsonObjectMain);

                    JsonObject jsonObjectMainText = new JsonObject();
                    jsonObjectMainText.addProperty(EFieldParam.FieldName.name(), EFieldParam.OrganizationUnitIDText.name());
                    jsonObjectMainText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                    jsonObjectMainText.addProperty(EFieldParam.Value.name(), responseLogin.getDataObject().getOrganizationunitid());
                    jsonPostDatas.add(jsonObjectMainText);
                }
            }
            // Copies each entry to the top level of the body as fieldName: value, but only where
            // checkNullOrEmptyString accepts the value. The Fields array below still carries every
            // entry.
            for (JsonObject jo : jsonPostDatas) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(jo, EFieldParam.Value.name())))
                    bodyRequest.addProperty(StringUtils.getStringValue(jo, EFieldParam.FieldName.name()), StringUtils.getStringValue(jo, EFieldParam.Value.name()));
            }
            // Marks the request as an update of record idRecord that asks for the full detail
            // back. FieldsCustom and CustomTables go out as empty arrays, since nothing is added
            // to jsonCustom or relatedModuleIds.
            bodyRequest.addProperty(EFieldParam.ID.name(), idRecord);
            bodyRequest.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_UPDATE);
            bodyRequest.addProperty(EFieldParam.IsGetDetail.name(), true);
            bodyRequest.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(jsonPostDatas)));
            bodyRequest.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(jsonCustom)));
            bodyRequest.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(relatedModuleIds)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return bodyRequest;
    }

    /**
     * lưu dữ liệu của trạng thái đơn bán hàng
     */
    private JsonObject paramUpdateStatusSaler(ItemBottomSheet item, int idRecord, String mTypeModule, SaleOrderObject saleOrderObject) {
        // Builds a single-field change request for RevenueStatusID. The new value and text come
        // from the chosen item, the old ones from the loaded saleOrderObject, and the record is
        // addressed through the ID primary key.
        UpdateStatusSaleOrderObject updateStatusSaleOrderObject = new UpdateStatusSaleOrderObject();
        updateStatusSaleOrderObject.setFieldName(EFieldName.RevenueStatusID.name());
        updateStatusSaleOrderObject.setPrimaryKeyName(EFieldName.ID.name());
        updateStatusSaleOrderObject.setPrimaryKeyValue(String.valueOf(idRecord));
        updateStatusSaleOrderObject.setText(item.getText());
        updateStatusSaleOrderObject.setValue(String.valueOf(item.getValue()));
        updateStatusSaleOrderObject.setLayoutCode(mTypeModule);
        updateStatusSaleOrderObject.setmISAEntityState(0);
        updateStatusSaleOrderObject.setModule("");
        updateStatusSaleOrderObject.setModuleRelated("");
        updateStatusSaleOrderObject.setRelatedSave(false);
        updateStatusSaleOrderObject.setShareLookup(false);
        updateStatusSaleOrderObject.setComparedValue(null);
        updateStatusSaleOrderObject.setGetDetail(true);
        updateStatusSaleOrderObject.setOldText(saleOrderObject.getStatusIDText());
        updateStatusSaleOrderObject.setOldValue(String.valueOf(saleOrderObject.getStatusID()));
        updateStatusSaleOrderObject.setFormLayoutID(saleOrderObject.getFormLayoutID());
        // Copies field metadata from the first column item for RevenueStatusID and stops there. If
        // the layout has no such column, these properties keep their defaults.
        for (ColumnItem c : columnItems
        ) {
            if (c.isFieldName(EFieldName.RevenueStatusID.name())){
                updateStatusSaleOrderObject.setId(c.getiD());
                updateStatusSaleOrderObject.setTypeControl(c.getTypeControl());
                updateStatusSaleOrderObject.setCustomField(c.isCustomField());
                updateStatusSaleOrderObject.setLable(c.getDisplayText());
                updateStatusSaleOrderObject.setRequired(c.isRequired());
                updateStatusSaleOrderObject.setUnique(c.isUnique());
                updateStatusSaleOrderObject.setMaxLength(c.getMaxLength());
                updateStatusSaleOrderObject.setCustomRoundDigit(c.getCustomRoundDigit());
                // Uses the number format configured for the control type, unless that lookup
                // returns -1, in which case the column's own decimal length is kept.
                updateStatusSaleOrderObject.setDecimalLength(MISACommon.getFormatNumberConfigByTypeControl(c.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(c.getTypeControl()) : c.getDecimalLength());
                break;
            }
        }
        // Gson turns the request object into a JSON tree, which is cast to JsonObject for the
        // presenter.
        return (JsonObject) new Gson().toJsonTree(updateStatusSaleOrderObject);
    }

    /**
     * Call lại api form layout để cập nhất dữ liệu
     */
    private void reCallFormLayoutAPI() {
        // The form layout is reloaded only when checkEditSaleOrderPermission rejects the current
        // record JSON in valueItem. This check runs again after each status update, against the
        // new record.
        if (!ModuleDetailFragment.checkEditSaleOrderPermission(valueItem)) {
            mCommonPresenter.loadFormLayout(mParamDetail.getTypeModule());
        }
    }

    /**
     * EventBus calls this on the main thread whenever a CallBackDataAddEvent is posted. The info
     * tab is redrawn from the current columns, isReload is set, and the detail and the product tab
     * are fetched again.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent event) {
        try {
            if (infoDetailFragment != null) {
                infoDetailFragment.updateAdapter(columnItems);
            }
            isReload = true;
            getDataDetail();
            if (productDetailFragment != null) {
                Log.e("Adapter", "getProductInTabRelated callApiProductOpportunity OnCallBackDataAddEvent");
                productDetailFragment.callApiProductOpportunity();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet item, int position) {
        try {
            // The base handling runs first. The two branches below act only on items whose type is
            // one of the sheet types set in onClickItem.
            super.clickBottomSheet(item, position);
            if (item.getType() == "status_saleorder") {
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                // A record whose status code is 2 or 3 cannot go back to 1. For example, old 3
                // with choice 1 shows a toast, while old 2 with choice 3 is sent. Otherwise the
                // progress is closed by onSuccessUpdateStatusSaleOrder or onErrorCallApi.
                int valueOld = StringUtils.getIntValue(hashMapDetail, EFieldName.RevenueStatusID.name());
                if ((valueOld == 2 || valueOld == 3) && item.getValue() == 1) {
                    progress.dismiss();
                    ToastUtils.showToastTop(getString(R.string.not_update_order_status));
                } else {
                    moduleDetailPresenter.updateStatusSaleOrder(paramUpdateStatusSaler(item, mParamDetail.getIdRecord(), mParamDetail.getTypeModule(), saleOrderObject), mParamDetail.getTypeModule());
                }
                if (baseBottomSheet != null)
                    baseBottomSheet.dismiss();
            }
            if (item.getType() == "paystatus") {
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                // The pay status is saved as an ordinary record update that holds only this one
                // field. The progress is closed by onSuccessAddRecord, or by onErrorCallApi on
                // failure.
                List<ItemBottomSheet> list = new ArrayList<>();
                list.add(item);
                mAddRecordPresenter.addRecord(paramUpdateRecord(list, mParamDetail.getIdRecord(), mParamDetail.getTypeModule()), mParamDetail.getTypeModule());
                if (baseBottomSheet != null)
                    baseBottomSheet.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        try {
            lnShortInfo.setVisibility(View.GONE);
            // EModule.valueOf throws for a type name not in the enum. The catch below then leaves
            // both presenters unset.
            formLayoutObject = EModule.valueOf(mParamDetail.getTypeModule()).getFormLayoutCache();
            moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mParamDetail.getTypeModule());
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
            if (formLayoutObject != null) {
                // Parses the cached pick-list JSON into a map from field name to items. Without a
                // cached layout, pickList stays null.
                Type type2 = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                pickList = new Gson().fromJson(formLayoutObject.getData().getPickList().toString(), type2);
            }
            reCallFormLayoutAPI();

            //check over in quantity
            if (EModule.valueOf(mParamDetail.getTypeModule()) == EModule.SaleOrder) {
                // The in-stock quantity check is started only for the SaleOrder module.
                mAddRecordPresenter.checkOrderInQuantityFromService();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs at attach time, before the fragment's view is created, so mParamDetail is ready for
        // view setup.
        getBundle();
    }

    @Override
    public void onClickItem(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.lnAccount:
                    // Opens the linked account's detail when its ID, turned into text, passes
                    // checkNullOrEmptyString.
                    if (StringUtils.checkNullOrEmptyString(String.valueOf(saleOrderObject.getAccountID()))) {
                        ParamDetail paramDetail = new ParamDetail(EModule.Account.name(), saleOrderObject.getAccountID(), 0);
                        DetailActivity.newInstance(getActivity(), paramDetail);
                    }
                    break;
                case R.id.tv_textThree:
                    // Revenue status can be changed only after validateApproval passes and the
                    // user has edit permission on the module, shared permission included. Status 3
                    // cannot be changed and shows a toast instead.
                    if (!validateApproval()) return;
                    if (Permission.EModulePermission.getPermissionByModule(getContext(),
                            mParamDetail.getTypeModule(), Permission.EModulePermission.edit,
                            mParamDetail.getPermissionShare()))
                    {
                        int valueOld = StringUtils.getIntValue(hashMapDetail, EFieldName.RevenueStatusID.name());
                        if (valueOld == 3) {
                            ToastUtils.showToastTop(getString(R.string.can_not_update_order_status));
                            return;
                        }
                        // Builds one sheet item per RevenueStatusID pick-list entry and marks the
                        // entry equal to the current code as selected. clickBottomSheet handles
                        // the choice by its "status_saleorder" type.
                        if (pickList != null) {
                            if (pickList.containsKey(EFieldName.RevenueStatusID.name())) {
                                List<ItemBottomSheet> list = new ArrayList<>();
                                for (PickListItem p : pickList.get(EFieldName.RevenueStatusID.name())
                                ) {
                                    ItemBottomSheet item = new ItemBottomSheet(p.getValue(), p.getText(), p.getiD());
                                    item.setType("status_saleorder");
                                    item.setFieldName(EFieldName.RevenueStatusID.name());
                                    if (p.getValue() == valueOld) item.setSelect(true);
                                    list.add(item);
                                }
                                baseBottomSheet = new BaseBottomSheet();
                                baseBottomSheet.setmType("status_saleorder");
                                baseBottomSheet.setItemClickBottomSheet(this);
                                baseBottomSheet.setShowTitle(false);
                                baseBottomSheet.setList(list);
                                baseBottomSheet.show(getFragmentManager(), baseBottomSheet.getTag());
                            }
                        }
                    }
                    break;
                case R.id.tv_textFour:
                    if (!validateApproval()) return;
                    if (Permission.EModulePermission.getPermissionByModule(getContext(),
                            mParamDetail.getTypeModule(), Permission.EModulePermission.edit,
                            mParamDetail.getPermissionShare()))
                    {
                        int valueOld = StringUtils.getIntValue(hashMapDetail, EFieldName.RevenueStatusID.name());
                        // Pay status is locked while the revenue status is 2 or 3. For example,
                        // revenue status 1 lets the pay-status sheet open.
                        if (valueOld == 2 || valueOld == 3) {
                            ToastUtils.showToastTop(getString(R.string.not_edit_order_status_suggest_recoding));
                            return;
                        }
                        if (pickList != null) {
                            if (pickList.containsKey(EFieldName.PayStatusID.name())) {
                                // valueOld is reused to hold the current PayStatusID, so the
                                // matching pay-status entry is preselected.
                                valueOld = StringUtils.getIntValue(hashMapDetail, EFieldName.PayStatusID.name());
                                List<ItemBottomSheet> list = new ArrayList<>();
                                for (PickListItem p : pickList.get(EFieldName.PayStatusID.name())
                                ) {
                                    ItemBottomSheet item = new ItemBottomSheet(p.getValue(), p.getText(), p.getiD());
                                    item.setType("paystatus");
                                    item.setFieldName(EFieldName.PayStatusID.name());
                                    if (p.getValue() == valueOld) item.setSelect(true);
                                    list.add(item);
                                }
                                baseBottomSheet = new BaseBottomSheet();
                                baseBottomSheet.setmType("paystatus");
                                baseBottomSheet.setItemClickBottomSheet(this);
                                baseBottomSheet.setShowTitle(false);
                                baseBottomSheet.setList(list);
                                baseBottomSheet.show(getFragmentManager(), baseBottomSheet.getTag());
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onErrorCallApi(String key, Throwable e) {
        super.onErrorCallApi(key, e);
        // Closes the shared progress for any failed call. Only a failed status update gets a
        // toast: the error message when it passes checkNullOrEmptyString, and a generic text
        // otherwise.
        if (progress != null) progress.dismiss();
        switch (EKeyAPI.valueOf(key)) {
            case UPDATE_STATUS_SALEORDER:
                if (StringUtils.checkNullOrEmptyString(e.getMessage()))
                    ToastUtils.showToastTop(e.getMessage());
                else ToastUtils.showToastTop(getString(R.string.error_call_api));
                break;

        }
    }

    @Override
    public void onHistoryApprove() {
        // Needs saleOrderObject, which is set only after a detail response arrives while the
        // header exists. Pushes the approval history for this module and record ID onto the
        // navigation stack.
        HistoryApproveFragment historyApproveFragment = HistoryApproveFragment.newInstance(mParamDetail.getTypeModule(), String.valueOf(saleOrderObject.getiD()));
        fragmentNavigation.addFragment(historyApproveFragment, TypeAnimFragment.TYPE_1, HistoryApproveFragment.class.getSimpleName(), true);
    }

    @Override
    public void onSuccessAddRecord(JsonObject hashMapDetail) {
        try {
            // Points hashMapDetail and valueItem at the saved record, then refreshes the edit
            // button and the header. saleOrderObject is rebuilt only when the header exists;
            // otherwise it keeps the old record.
            this.hashMapDetail = hashMapDetail;
            valueItem = this.hashMapDetail;
            setVisibleEditButton();
            if (headerSaleOrderDetail != null) {
                saleOrderObject = new Gson().fromJson(hashMapDetail.toString(), SaleOrderObject.class);
                headerSaleOrderDetail.updateData(saleOrderObject, approvalEntity);
            }
            isReload = true;
            if (progress != null)
                progress.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject hashMapDetail) {
        // The base class handles the loaded record first. Here it is only cached for the status
        // rules and mapped to saleOrderObject for the header.
        super.onSuccessLoadDetailItem(hashMapDetail);
        try {
            this.hashMapDetail = hashMapDetail;
            if (headerSaleOrderDetail != null) {
                saleOrderObject = new Gson().fromJson(hashMapDetail.toString(), SaleOrderObject.class);
                headerSaleOrderDetail.updateData(saleOrderObject, approvalEntity);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessUpdateStatusSaleOrder(JsonObject hashMapDetail) {
        try {
            this.hashMapDetail = hashMapDetail;
            valueItem = this.hashMapDetail;
            // Writes the new RevenueStatusID code, and its label from RevenueStatusIDText, into
            // every column with that field name, so the columns hold the new status.
            for (ColumnItem columnItem : columnItems
            ) {
                if (!MISACommon.isNullOrEmpty(columnItem.getFieldName()) && columnItem.getFieldName().equalsIgnoreCase(EFieldName.RevenueStatusID.name())) {
                    columnItem.setValue(StringUtils.getStringValue(hashMapDetail, EFieldName.RevenueStatusID.name()));
                    columnItem.setIdShow(StringUtils.getStringValue(hashMapDetail, EFieldName.RevenueStatusID.name()));
                    columnItem.setValueShow(StringUtils.getStringValue(hashMapDetail, EFieldName.RevenueStatusID.name() + "Text"));
                    columnItem.setText(StringUtils.getStringValue(hashMapDetail, EFieldName.RevenueStatusID.name() + "Text"));
                }
            }
            // Re-runs the permission-gated layout reload and the edit-button check against the
            // updated record.
            reCallFormLayoutAPI();
            setVisibleEditButton();
            if (headerSaleOrderDetail != null) {
                saleOrderObject = new Gson().fromJson(hashMapDetail.toString(), SaleOrderObject.class);
                headerSaleOrderDetail.updateData(saleOrderObject, approvalEntity);
            }
            isReload = true;
            if (progress != null)
                progress.dismiss();

            // For sale orders, the product tab is given the new status code.
            if (mParamDetail.getTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                if (productDetailFragment != null) {
                    productDetailFragment.setOrderStatus(StringUtils.getIntValue(hashMapDetail, EFieldName.RevenueStatusID.name()), true);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void overWriteHeader() {
        // Replaces the default header with the sale-order header. This fragment handles the
        // header's clicks, and an approval update from its sheet triggers onRefresh.
        headerSaleOrderDetail = new HeaderSaleOrderDetail(getContext());
        headerSaleOrderDetail.setOnClickItem(this);
        headerSaleOrderDetail.setmActivity(getActivity());
        headerSaleOrderDetail.setLayoutCode(mParamDetail.getTypeModule());
        headerSaleOrderDetail.setApprovalBottomSheetListener(new ApprovalBottomSheet.Listener() {
            @Override
            public void onUpdateDetail() {
                try {
                    ModuleDetailSaleOrderFragment.this.onRefresh();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        });
        frameHeader.addView(headerSaleOrderDetail);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onBeginCallService() {
        // Presenter calls toggle the base loading view, which is separate from the progress dialog
        // used for status updates.
        showLoading();
    }

    @Override
    public void onCallServiceDone() {
        hideLoading();
    }

    /**
     * Save warnings, debt-limit results and stock-quantity results from the add-record presenter
     * are ignored on this screen.
     */
    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onShowWarningSaveAction(boolean is, int screenType) {

    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String idAccount) {

    }

    @Override
    public void onProductQuantityInStock(String[] ArrProductRes, boolean requestSuccess) {

    }
}

/*
 * Shows the detail screen of a call activity on top of the shared detail fragment: the short info
 * row is hidden and a HeaderDetailCall is added to the header frame. When record JSON arrives,
 * either from a normal load or from a save, onSuccessLoadDetailItem fills the header with the done
 * state, name, start time, direction icon, duration, and the contact and related rows. It also
 * sets listeners that open linked records. Tapping the status area with edit permission sends a
 * CallDone toggle built by paramUpdateRecord through the add-record presenter, and the saved
 * record returns through onSuccessAddRecord to the same filling path. Most IAddRecord.View
 * callbacks go to AddRecordViewBridge or do nothing, and an EventBus event triggers a fresh detail
 * fetch.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.call;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddRecordViewBridge;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeCallRelated;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.BodyRelatedAdapter;

/**
 * Detail fragment that also acts as the add-record view, so the presenter's save results come back
 * through the IAddRecord.View methods below.
 */
public class ModuleDetailCallFragment extends ModuleDetailFragment implements IAddRecord.View {

    /**
     * Created in overWriteHeader; the header filling and listener code dereference it, so
     * overWriteHeader must run before any record is shown.
     */
    private HeaderDetailCall headerDetailCall;
    /**
     * Built in initView for the module type in mParamDetail; used only to send the CallDone update
     * from the status tap.
     */
    private AddRecordPresenter mAddRecordPresenter;

    public static ModuleDetailCallFragment newInstance(ParamDetail paramDetail) {
        Bundle args = new Bundle();
        ModuleDetailCallFragment mModuleDetailQuotesFragment = new ModuleDetailCallFragment();
        mModuleDetailQuotesFragment.setArguments(args);
        // The key is put after setArguments and still reaches getBundle, because the fragment
        // keeps this same Bundle object.
        args.putSerializable("datakey", paramDetail);
        return mModuleDetailQuotesFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        lnShortInfo.setVisibility(View.GONE);
        // Reads mParamDetail, so it must already be set when initView runs, or this line throws.
        mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
    }

    /**
     * Left empty; this screen fills its header only in onSuccessLoadDetailItem.
     */
    @Override
    public void initData() {
    }


    @Override
    public void overWriteHeader() {
        // The header goes into the base frameHeader container, then mParamDetail is read again
        // from the arguments.
        headerDetailCall = new HeaderDetailCall(getContext());
        frameHeader.addView(headerDetailCall);
        getBundle();
    }

    /**
     * Leaves mParamDetail unchanged when there are no arguments; a bundle without datakey yields
     * null.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    @Override
    public void onErrorCallApi(String apiKey, Throwable e) {
        super.onErrorCallApi(apiKey, e);
        // valueOf throws IllegalArgumentException when apiKey is not an EKeyAPI constant name. Of
        // the known keys, only ADD_RECORD adds a toast with the exception message after the base
        // handling.
        EKeyAPI eKeyAPI = EKeyAPI.valueOf(apiKey);
        switch (eKeyAPI) {
            case ADD_RECORD:
                ToastUtils.showToastTop(e.getMessage());
                break;
        }
    }

    @Override
    public void onBeginCallService() {

    }

    @Override
    public void onCallServiceDone() {

    }

    /**
     * This callback and the ones after it either pass this fragment and their arguments unchanged
     * to AddRecordViewBridge or have empty bodies, so their effect lies in that bridge.
     */
    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String updateAddress) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, updateAddress);
    }

    @Override
    public void onSuccessFormLayoutList(List formLayouts) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, formLayouts);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject jsonObject, ResponeFormLayoutContactAndAccount responeFormLayoutContactAndAccount) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, jsonObject, responeFormLayoutContactAndAccount);
    }

    @Override
    public void onSuccessOwnerList(List users) {
        AddRecordViewBridge.onSuccessOwnerList(this, users);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List fieldNameMappings) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, fieldNameMappings);
    }

    @Override
    public void onSuccessSearchSector(List sectorEntities) {
        AddRecordViewBridge.onSuccessSearchSector(this, sectorEntities);
    }

    @Override
    public void onSuccessFieldDependancy(List fieldDependancies) {
        AddRecordViewBridge.onSuccessFieldDependancy(this, fieldDependancies);
    }

    @Override
    public void onSuccessAllCountry(List countries) {
        AddRecordViewBridge.onSuccessAllCountry(this, countries);
    }

    @Override
    public void onSuccessProductCategory(List productCategories) {
        AddRecordViewBridge.onSuccessProductCategory(this, productCategories);
    }

    @Override
    public void onSuccessSearchProductCategory(List productCategories) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, productCategories);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String IDFieldForLocation, List location) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, IDFieldForLocation, location);
    }

    @Override
    public void onSuccessDetailDependancyReason(List locationItems) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, locationItems);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List result) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, result);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List result) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, result);
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt accountDebt) {
        AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this, accountDebt);
    }

    /**
     * Empty, like the always-allow, stock quantity and debt-limit callbacks below: this screen
     * gives no response to them.
     */
    @Override
    public void onShowWarningSaveAction(boolean isShowWarning, int amountDebt) {
    }

    @Override
    public void onAlwaysAllowSaveAction() {
    }

    @Override
    public void onSuccessConvert(JsonObject jsonConvert) {
        AddRecordViewBridge.onSuccessConvert(this, jsonConvert);
    }

    @Override
    public void onUpdateDataDueDate(Pair pair) {
        AddRecordViewBridge.onUpdateDataDueDate(this, pair);
    }

    @Override
    public void onProductQuantityInStock(String[] messages, boolean isUseProduct) {
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String warningContent) {
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject infoCompanyObject) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, infoCompanyObject);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List oppPoolList) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, oppPoolList);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject jsonObject, String accountCode, int key, List listContact) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, jsonObject, accountCode, key, listContact);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, productCheckEntity);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity formlayoutCustomFormulaEntity, String timeFieldName) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, formlayoutCustomFormulaEntity, timeFieldName);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List infoCompanyObjects, String taxCode) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, infoCompanyObjects, taxCode);
    }

    @Override
    public void onBeginCallApi(String keyApi) {
        // Only forwards to the base class, and onBeginCallService and onCallServiceDone are empty,
        // so no extra loading state is shown here.
        super.onBeginCallApi(keyApi);
    }

    @Override
    public void onSuccessAddRecord(JsonObject data) {
        // The save response replaces valueItem and is rendered through the same path as a normal
        // load. The header then reflects what the save returned, including CallDone.
        this.valueItem = data;
        onSuccessLoadDetailItem(valueItem);
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject jsonObject) {
        // The base class renders first; the header values below are read from the same JSON
        // through the StringUtils getters.
        super.onSuccessLoadDetailItem(jsonObject);
        boolean callDone = StringUtils.getBooleanValue(jsonObject, EFieldName.CallDone.name());
        int callTypeID = StringUtils.getIntValue(jsonObject, EFieldName.CallTypeID.name());
        int callDuration = StringUtils.getIntValue(jsonObject, EFieldName.CallDuration.name());
        String callName = StringUtils.getStringValue(jsonObject, EFieldName.CallName.name());
        String callStart = StringUtils.getStringValue(jsonObject, EFieldName.CallStart.name());

        headerDetailCall.cbDone.setChecked(callDone);
        headerDetailCall.tvName.setText(callName);
        try {
            // If the start time cannot be parsed, the exception is only printed and tvTime keeps
            // its previous text.
            String dateTime = BodyRelatedAdapter.validateDateTimeNote(getContext(),callStart);
            headerDetailCall.tvTime.setText(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Visibility is reset first because an earlier render of this header may have hidden the
        // icon. A callTypeID equal to TYPE_2 shows the inbound icon and TYPE_1 shows the outbound
        // one. Any other value hides the icon but keeps its space.
        headerDetailCall.ivCall.setVisibility(View.VISIBLE);
        if (callTypeID == TypeCallRelated.TYPE_2) {
            headerDetailCall.ivCall.setImageResource(R.drawable.ic_iccallinbound);
        } else if (callTypeID == TypeCallRelated.TYPE_1) {
            headerDetailCall.ivCall.setImageResource(R.drawable.ic_iccalloutbound);
        } else {
            headerDetailCall.ivCall.setVisibility(View.INVISIBLE);
        }
        headerDetailCall.tvCallDuration.setText(DateTimeUtils.convertNumbertToTimeFormat(getContext(),callDuration));
        String contactIDLayout = StringUtils.getStringValue(jsonObject, EFieldName.ContactIDLayout.name());
        String contactIDText = StringUtils.getStringValue(jsonObject, EFieldName.ContactIDText.name());
        int contactID = StringUtils.getIntValue(jsonObject, EFieldName.ContactID.name());

        // The row is shown, then hidden again unless contactID is non-zero and
        // checkNullOrEmptyString returns true for its layout code. Because of the reset, a reload
        // whose record has no contact hides a row that was shown before.
        headerDetailCall.rlLayoutContact.setVisibility(View.VISIBLE);
        if (contactID != 0 && StringUtils.checkNullOrEmptyString(contactIDLayout)) {
            // valueOf throws IllegalArgumentException if the layout code is not an EModule
            // constant name; the title shows that module's display name.
            EModule eModule = EModule.valueOf(contactIDLayout);
            headerDetailCall.tvContactTitle.setText(eModule.getNameDisplayModule());
            headerDetailCall.tvContactName.setText(contactIDText);
        } else headerDetailCall.rlLayoutContact.setVisibility(View.GONE);

        String relatedToIDLayout = StringUtils.getStringValue(jsonObject, EFieldName.RelatedToIDLayout.name());
        String relatedToIDText = StringUtils.getStringValue(jsonObject, EFieldName.RelatedToIDText.name());
        int relatedToID = StringUtils.getIntValue(jsonObject, EFieldName.RelatedToID.name());

        // Same rule for the related record row, driven by RelatedToID and RelatedToIDLayout.
        headerDetailCall.rlRelated.setVisibility(View.VISIBLE);
        if (relatedToID != 0 && StringUtils.checkNullOrEmptyString(relatedToIDLayout)) {
            EModule eModule = EModule.valueOf(relatedToIDLayout);
            headerDetailCall.tvRelatedTitle.setText(eModule.getNameDisplayModule());
            headerDetailCall.tvRelatedName.setText(relatedToIDText);
        } else headerDetailCall.rlRelated.setVisibility(View.GONE);

        // Listeners are replaced on every render, so each tap uses the ids and layout codes of the
        // latest loaded record.
        clickEventHeader(contactID, contactIDLayout, relatedToID, relatedToIDLayout);
    }

    private void clickEventHeader(int contactID, String contactIDLayout, int relatedToID, String relatedToIDLayout) {
        headerDetailCall.rlRelated.setOnClickListener(view -> {
            // The tapped view is passed to MISACommon.disableView before the linked record's
            // detail screen opens, with 0 as the third ParamDetail argument.
            MISACommon.disableView(view);
            ParamDetail paramDetail = new ParamDetail(relatedToIDLayout, relatedToID, 0);
            DetailActivity.newInstance(getActivity(),paramDetail);
        });
        headerDetailCall.rlLayoutContact.setOnClickListener(view -> {
            MISACommon.disableView(view);
            ParamDetail paramDetail = new ParamDetail(contactIDLayout, contactID, 0);
            DetailActivity.newInstance(getActivity(),paramDetail);
        });
        headerDetailCall.rlStatusCall.setOnClickListener(view -> {
            // Edit permission on this module is checked together with permissionShare; without it
            // the tap does nothing.
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mParamDetail.getTypeModule(),
                    Permission.EModulePermission.edit, permissionShare)) {
                // Sends the opposite of the checkbox's current state. The checkbox itself is not
                // changed here and updates only when the save result arrives in
                // onSuccessAddRecord.
                mAddRecordPresenter.addRecord(paramUpdateRecord(!headerDetailCall.cbDone.isChecked(),
                        mParamDetail.getIdRecord(), mParamDetail.getTypeModule()), mParamDetail.getTypeModule());
            }
        });
    }

    /**
     * Builds an update payload that changes only CallDone on one record. For example, done true,
     * idRecord 15 and layout code L give ID 15, LayoutCode and ActiveLayoutCode Activity, and
     * ChildrenLayoutCode L. Fields holds one object with TypeControl CheckBox, FieldName CallDone
     * and Value true, and FieldsCustom and CustomTables are empty arrays.
     */
    public static JsonObject paramUpdateRecord(boolean done, int idRecord, String activeLayoutCode) {
        JsonObject data = new JsonObject();
        List<JsonObject> listValueItem = new ArrayList<>();
        ArrayList<String> listFieldCustom = new ArrayList<>();
        ArrayList<String> customTables = new ArrayList<>();

        JsonObject jsonObject = new JsonObject();
        // 17: checkbox control type
        jsonObject.addProperty(EFieldParam.TypeControl.name(), TypeControl.CheckBox);
        jsonObject.addProperty(EFieldParam.FieldName.name(), EFieldName.CallDone.name());
        jsonObject.addProperty(EFieldParam.Value.name(), done);
        listValueItem.add(jsonObject);
        data.addProperty(EFieldParam.ID.name(), idRecord);
        // activeLayoutCode must be an EModule constant name or valueOf throws; ModuleType comes
        // from that module's valueOfActivityModule.
        data.addProperty(EFieldParam.ModuleType.name(), EModule.valueOf(activeLayoutCode).valueOfActivityModule());
        // 2: update entity state
        data.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_UPDATE);
        data.addProperty(EFieldParam.IsGetDetail.name(), true);
        data.addProperty(EFieldParam.LayoutCode.name(), EModule.Activity.name());
        data.addProperty(EFieldParam.ChildrenLayoutCode.name(), activeLayoutCode);
        data.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
        data.addProperty(EFieldParam.IsSaveMulti.name(), false);
        // Each list is serialized with Gson and parsed back so it can be added as a JSON array;
        // the two empty lists become [].
        data.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(listValueItem)));
        data.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(listFieldCustom)));
        data.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(customTables)));
        return data;
    }

    /**
     * Runs on the main thread when a CallBackDataAddEvent is posted. isReload is set before
     * getDataDetail so the fetch runs with the base class's reload flag on, and any exception goes
     * to MISACommon.handleException.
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
}

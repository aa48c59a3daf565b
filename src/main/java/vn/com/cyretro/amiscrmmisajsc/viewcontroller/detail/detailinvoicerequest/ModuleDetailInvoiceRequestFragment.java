/*
 * Shows the detail screen of an invoice request record, with its own header and a status picker
 * that saves a new status straight back to the server. onAttach reads the ParamDetail, initView
 * loads the cached form layout's pick lists and creates the presenter, and overWriteHeader
 * installs the header whose clicks reach onClickItem. Loaded or updated record JSON is kept in
 * hashMapDetail and parsed for the header. A chosen status goes through clickBottomSheet,
 * paramUpdateRecord and the presenter, and the reply arrives in onSuccessAddRecord or
 * onErrorCallApi.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailinvoicerequest;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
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

import unnamed.AddRecordViewBridge;
import unnamed.HistoryApproveBridge;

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
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.detail.InvoiceRequestObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.HeaderSaleOrderDetail;

public class ModuleDetailInvoiceRequestFragment extends ModuleDetailFragment implements IAddRecord.View, HeaderSaleOrderDetail.OnClickItem {
    /**
     * Header model parsed from the latest record JSON; onClickItem reads the buyer and account ids
     * from it, so it is only filled once a load or update has succeeded.
     */
    InvoiceRequestObject invoiceRequestObject;
    private HeaderInvoiceRequestDetail headerInvoiceRequestDetail;
    /**
     * Created in initView and used only to send the status update; its replies come back through
     * the IAddRecord.View callbacks below.
     */
    private AddRecordPresenter mAddRecordPresenter;
    /**
     * A new dialog is created on each status choice; onSuccessAddRecord and onErrorCallApi dismiss
     * it.
     */
    private CustomProgress progress;
    FormLayoutObject formLayoutObject;
    /**
     * Kept so that clickBottomSheet can dismiss the sheet once the update has been sent.
     */
    private BaseBottomSheet baseBottomSheet;
    /**
     * Raw JSON of the last loaded or updated record; the current StatusID shown as selected in the
     * picker is read from it.
     */
    private JsonObject hashMapDetail;
    /**
     * Maps a field name to its pick list options, taken from the cached form layout; only the
     * StatusID entry is used here, and it stays null when no layout is cached.
     */
    HashMap<String,List<PickListItem>> pickList;

    // lấy bundle
    private void getBundle() {
        // Called from onAttach, which runs before initView, so mParamDetail is set before initView
        // reads it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    public static ModuleDetailInvoiceRequestFragment newInstance(ParamDetail paramDetail) {
        Bundle bundle = new Bundle();
        ModuleDetailInvoiceRequestFragment fragment = new ModuleDetailInvoiceRequestFragment();
        fragment.setArguments(bundle);
        // The put comes after setArguments but still reaches the fragment, because the fragment
        // holds a reference to this same Bundle object.
        bundle.putSerializable("datakey", paramDetail);
        return fragment;
    }

    /**
     * Hàm tạo param update
     */
    public static JsonObject paramUpdateRecord(List<ItemBottomSheet> listItem, int ID) {
        // The result is built for a single save request: each item becomes a pair of field
        // entries, and the custom field and custom table lists stay empty, so they are sent as
        // empty JSON arrays.
        JsonObject jsonParams = new JsonObject();
        try {
            List<JsonObject> fields = new ArrayList<>();
            List<Object> fieldsCustom = new ArrayList<>();
            List<JsonObject> customTables = new ArrayList<>();

            for (ItemBottomSheet i : listItem) {
                // The first entry of the pair holds the item's stored value under its own field
                // name, for example StatusID.
                JsonObject valueObject = new JsonObject();
                valueObject.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
                valueObject.addProperty(EFieldParam.FieldName.name(), i.getFieldName());
                valueObject.addProperty(EFieldParam.Value.name(), i.getValue());
                fields.add(valueObject);

                // The second entry holds the display text under the field name plus "Text", so a
                // StatusID item also yields a StatusIDText entry.
                JsonObject textObject = new JsonObject();
                textObject.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                textObject.addProperty(EFieldParam.FieldName.name(), i.getFieldName() + "Text");
                textObject.addProperty(EFieldParam.Value.name(), i.getText());
                fields.add(textObject);
            }
            jsonParams.addProperty(EFieldParam.ID.name(), ID);
            jsonParams.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_UPDATE);
            // Asks the server to return the full record in the save reply, which
            // onSuccessAddRecord then uses as the new detail.
            jsonParams.addProperty(EFieldParam.IsGetDetail.name(), true);
            jsonParams.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fields)));
            jsonParams.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(fieldsCustom)));
            jsonParams.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(customTables)));
        } catch (Exception e) {
            // If serialization fails, the object is returned with only the properties added before
            // the failure.
            MISACommon.handleException(e);
        }
        return jsonParams;

    }

    /**
     * Runs on the main thread when another screen posts CallBackDataAddEvent. It refreshes the
     * info tab with the current columns, marks the screen for reload, fetches the detail again and
     * reloads the product list if that tab exists.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent event) {
        try {
            if (infoDetailFragment != null) {
                infoDetailFragment.updateAdapter(columnItems);
            }
            isReload = true;
            getDataDetail();
            if (productDetailFragment != null) {
                productDetailFragment.callApiProductOpportunity();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int ID) {
        try {
            // The parent handles the click first. After that, this method shows a progress dialog
            // and sends an update holding only the chosen item for the current record id.
            super.clickBottomSheet(itemBottomSheet, ID);
            progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
            List<ItemBottomSheet> listItem = new ArrayList<>();
            listItem.add(itemBottomSheet);
            mAddRecordPresenter.addRecord(paramUpdateRecord(listItem, mParamDetail.getIdRecord()), mParamDetail.getTypeModule());
            // The sheet is dismissed right after the request is sent, so the user sees the
            // progress dialog while waiting for the reply.
            if (baseBottomSheet != null) {
                baseBottomSheet.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initView(View view) {
        try {
            super.initView(view);
            // The short info row of the base layout is hidden; this screen shows its summary in
            // its own header instead.
            lnShortInfo.setVisibility(View.GONE);
            // EModule.valueOf throws if the type module is not an EModule constant; the catch
            // below then leaves both the presenter and pickList unset.
            formLayoutObject= EModule.valueOf(mParamDetail.getTypeModule()).getFormLayoutCache();
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
            if(formLayoutObject!=null){
                Type listType = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                // Re-serializes the layout's pick list node and reads it back as a typed map,
                // giving for example StatusID mapped to its list of options.
                pickList=new Gson().fromJson(formLayoutObject.getData().getPickList().toString(),listType);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments are read here so that mParamDetail is ready before initView, which runs
        // later in the fragment lifecycle.
        getBundle();
    }

    @Override
    public void onClickItem(View v) {

        try {
            // Disables the tapped view before it opens anything, presumably to stop repeated taps
            // from opening several screens.
            MISACommon.disableView(v);
            switch (v.getId()) {
                case R.id.rl_layout_contact:
                    // Opens the Contact detail for the invoice request's buyer; the third argument
                    // is passed as 0, as in the account case.
                    ParamDetail paramDetailContact = new ParamDetail(EModule.Contact.name(), invoiceRequestObject.getBuyerID(), 0);
                    DetailActivity.newInstance(getActivity(), paramDetailContact);
                    break;
                case R.id.rl_related:
                    ParamDetail paramDetailAccount = new ParamDetail(EModule.Account.name(), invoiceRequestObject.getAccountID(), 0);
                    DetailActivity.newInstance(getActivity(), paramDetailAccount);
                    break;
                // The status text opens the picker only when the user has edit permission for this
                // module, with sharing taken into account, and the layout has a StatusID pick
                // list; otherwise the tap does nothing.
                case R.id.tv_textFour:
                    if(Permission.EModulePermission.getPermissionByModule(getContext(),mParamDetail.getTypeModule(), Permission.EModulePermission.edit,mParamDetail.getPermissionShare())){
                        if(pickList!=null&&pickList.containsKey(EFieldName.StatusID.name())){
                            // Current status from the record JSON. For example, with a stored
                            // status of 3 and options 1, 2 and 3, only option 3 is marked
                            // selected.
                            int codeType=StringUtils.getIntValue(hashMapDetail,EFieldName.StatusID.name());
                            List<ItemBottomSheet> list = new ArrayList<>();
                            for (PickListItem item : pickList.get(EFieldName.StatusID.name())) {
                                ItemBottomSheet itemBottomSheet = new ItemBottomSheet(item.getValue(), item.getText(), item.getiD());
                                itemBottomSheet.setType("contact");
                                itemBottomSheet.setFieldName(EFieldName.StatusID.name());
                                if (item.getValue() == codeType) {
                                    itemBottomSheet.setSelect(true);
                                }
                                list.add(itemBottomSheet);
                            }
                            baseBottomSheet = new BaseBottomSheet();
                            baseBottomSheet.setmType("contact");
                            // The sheet calls back into clickBottomSheet of this fragment with the
                            // item the user chose.
                            baseBottomSheet.setItemClickBottomSheet(this);
                            baseBottomSheet.setShowTitle(false);
                            baseBottomSheet.setList(list);
                            baseBottomSheet.show(getFragmentManager(), baseBottomSheet.getTag());
                        }

                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onErrorCallApi(String key, Throwable throwable) {
        // The progress dialog is dismissed for every failed call. Only an ADD_RECORD failure shows
        // the error message as a toast; other keys are left to the parent. The key must name an
        // EKeyAPI constant.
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
    public void onSuccessAddRecord(JsonObject hashMapDetail) {
        try {
            // The update reply becomes the new record state. It is stored both here and in
            // valueItem, which setVisibleEditButton and the base class use.
            this.hashMapDetail=hashMapDetail;
            valueItem=hashMapDetail;
            setVisibleEditButton();
            if (headerInvoiceRequestDetail != null) {
                invoiceRequestObject = new Gson().fromJson(hashMapDetail.toString(), InvoiceRequestObject.class);
                headerInvoiceRequestDetail.updateData(invoiceRequestObject);
            }
            // Marks the screen for reload, as OnCallBackDataAddEvent also does.
            isReload = true;
            if (progress != null) {
                progress.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject hashMapDetail) {
        // The parent processes the loaded detail first; this method then keeps the raw JSON for
        // the status picker and refreshes the header.
        super.onSuccessLoadDetailItem(hashMapDetail);
        try {
            this.hashMapDetail=hashMapDetail;
            if (headerInvoiceRequestDetail != null) {
                invoiceRequestObject = new Gson().fromJson(hashMapDetail.toString(), InvoiceRequestObject.class);
                headerInvoiceRequestDetail.updateData(invoiceRequestObject);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void overWriteHeader() {
        // Replaces the base header with the invoice request header and makes this fragment its
        // click listener; it is the source of the clicks that onClickItem handles.
        headerInvoiceRequestDetail = new HeaderInvoiceRequestDetail(getContext());
        headerInvoiceRequestDetail.setOnClickItem(this);
        frameHeader.addView(headerInvoiceRequestDetail);
    }

    @Override
    public void initData() {
        // Adds nothing to the parent's data loading.
        super.initData();
    }

    /**
     * From here on, the IAddRecord.View callbacks either pass this fragment and their arguments to
     * AddRecordViewBridge or HistoryApproveBridge, or have empty bodies and ignore the call.
     */
    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    /**
     * The begin, always-allow-save and done notifications are ignored; progress on this screen is
     * handled only around the status update.
     */
    @Override
    public void onBeginCallService() {

    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onCallServiceDone() {

    }

    /**
     * The debt data is passed on unchanged together with this fragment.
     */
    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt debtLimit) {
        AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this,debtLimit);
    }

    @Override
    public void onHistoryApprove() {
        // The only callback here that goes to HistoryApproveBridge instead of AddRecordViewBridge.
        HistoryApproveBridge.onHistoryApprove(this);
    }

    /**
     * Stock quantity, debt limit and save warning results are ignored on this screen.
     */
    @Override
    public void onProductQuantityInStock(String[] productArray, boolean isNegative) {

    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit debtLimitEnum, String errorMessage) {

    }

    @Override
    public void onShowWarningSaveAction(boolean isShow, int idModule) {

    }

    @Override
    public void onSuccessAllCountry(List countryModels) {
        AddRecordViewBridge.onSuccessAllCountry(this,countryModels);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity formlayoutCustomFormulaEntity, String idField) {
        // idField is passed on so the receiver knows which field the formula result belongs to.
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this,formlayoutCustomFormulaEntity,idField);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntities) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this,productCheckEntities);
    }

    @Override
    public void onSuccessConvert(JsonObject jsonObject) {
        AddRecordViewBridge.onSuccessConvert(this,jsonObject);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List arrayList) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this,arrayList);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List arrayList) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this,arrayList);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String fieldNameParent, List itemDetailLocations) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this,fieldNameParent,itemDetailLocations);
    }

    @Override
    public void onSuccessDetailDependancyReason(List list) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this,list);
    }

    @Override
    public void onSuccessFieldDependancy(List fieldDepedantLocationEntities) {
        AddRecordViewBridge.onSuccessFieldDependancy(this,fieldDepedantLocationEntities);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List stringList) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this,stringList);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject jsonObject, ResponeFormLayoutContactAndAccount responeFormLayoutContactAndAccount) {
        // Both the raw JSON and the parsed layout response are passed on unchanged.
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this,jsonObject,responeFormLayoutContactAndAccount);
    }

    @Override
    public void onSuccessFormLayoutList(List formLayoutItems) {
        AddRecordViewBridge.onSuccessFormLayoutList(this,formLayoutItems);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject jsonObject, String typeModule, int idRecord, List list) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this,jsonObject,typeModule,idRecord,list);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject infoCompanyObject) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this,infoCompanyObject);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List list, String v) {
        // The second argument is passed on as it arrives, alongside the company list.
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this,list,v);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List list) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this,list);
    }

    @Override
    public void onSuccessOwnerList(List owners) {
        AddRecordViewBridge.onSuccessOwnerList(this,owners);
    }

    @Override
    public void onSuccessProductCategory(List list) {
        AddRecordViewBridge.onSuccessProductCategory(this,list);
    }

    @Override
    public void onSuccessSearchProductCategory(List list) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this,list);
    }

    @Override
    public void onSuccessSearchSector(List list) {
        AddRecordViewBridge.onSuccessSearchSector(this,list);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        // Has no payload; only this fragment is passed on.
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onUpdateDataDueDate(Pair dataDueDate) {
        // The due date pair is passed on unchanged with this fragment.
        AddRecordViewBridge.onUpdateDataDueDate(this,dataDueDate);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String title) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this,title);
    }
}

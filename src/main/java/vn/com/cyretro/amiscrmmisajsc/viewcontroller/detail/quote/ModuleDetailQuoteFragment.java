/*
 * Shows the detail screen for a quote record by extending the shared module detail fragment with a
 * sale-order style header, and acts as the view for an AddRecordPresenter. A ParamDetail arrives
 * in the arguments bundle and is read in onAttach; initView then loads the module's cached form
 * layout and its pick lists. JSON from a detail load or a save is parsed into quoteObject and
 * pushed into the header, whose clicks open the linked account or the approval history.
 * paramUpdateRecord turns bottom-sheet choices plus the quote code into an update payload, and
 * most presenter callbacks are passed straight to AddRecordViewBridge with this fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.quote;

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
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataAddEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.detail.QuoteObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.ApprovalBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.HeaderSaleOrderDetail;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.historyapprove.HistoryApproveFragment;

/**
 * Most IAddRecord.View callbacks delegate to AddRecordViewBridge, some are empty, and the two that
 * deliver record JSON are handled here to refresh the header.
 */
public class ModuleDetailQuoteFragment extends ModuleDetailFragment implements IAddRecord.View, HeaderSaleOrderDetail.OnClickItem {
    private BaseBottomSheet baseBottomSheet;
    /**
     * Set only when JSON arrives while headerQuoteDetail exists, so it stays null until
     * overWriteHeader has run and a record has loaded.
     */
    QuoteObject quoteObject;


    private HeaderSaleOrderDetail headerQuoteDetail;
    private CustomProgress progress;
    FormLayoutObject formLayoutObject;
    /**
     * The last record JSON received from either a detail load or a save.
     */
    private JsonObject hashMapDetail;
    /**
     * Pick-list items keyed by string, parsed from the cached form layout; stays null when the
     * module has no cached layout.
     */
    HashMap<String, List<PickListItem>> pickList;
    private AddRecordPresenter mAddRecordPresenter;

    /**
     * Reads the ParamDetail stored under "datakey" by newInstance; with no arguments mParamDetail
     * is left as it was.
     */
    private void getBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParamDetail = (ParamDetail) bundle.getSerializable("datakey");
        }
    }

    /**
     * The bundle is attached before the ParamDetail is put into it, which still works because
     * setArguments keeps this same Bundle object.
     */
    public static ModuleDetailQuoteFragment newInstance(ParamDetail mParamDetail) {
        Bundle bundle = new Bundle();
        ModuleDetailQuoteFragment mFragment = new ModuleDetailQuoteFragment();
        mFragment.setArguments(bundle);
        bundle.putSerializable("datakey", mParamDetail);
        return mFragment;
    }


    /**
     * EventBus delivers this on the main thread after a record is added elsewhere, so the info
     * list, the detail data and the product list are all reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackDataAddEvent(CallBackDataAddEvent configEvent) {
        try {
            if (infoDetailFragment != null) {
                infoDetailFragment.updateAdapter(columnItems);
            }
            // Marks the screen for reload before getDataDetail is called.
            isReload = true;
            getDataDetail();
            if (productDetailFragment != null) {
                productDetailFragment.callApiProductOpportunity();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            super.initView(view);
            lnShortInfo.setVisibility(View.GONE);
            // EModule.valueOf throws IllegalArgumentException if the module type is not an EModule
            // constant; the catch below then leaves formLayoutObject and pickList null.
            formLayoutObject = EModule.valueOf(mParamDetail.getTypeModule()).getFormLayoutCache();
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mParamDetail.getTypeModule());
            if (formLayoutObject != null) {
                // An anonymous TypeToken subclass keeps the generic map type at runtime, which
                // Gson needs to build List<PickListItem> values instead of untyped maps.
                Type mapType = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                pickList = new Gson().fromJson(formLayoutObject.getData().getPickList().toString(), mapType);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
        super.clickBottomSheet(itemBottomSheet, position);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Android calls onAttach before the fragment creates its view, so mParamDetail is set
        // before initView and overWriteHeader read it.
        getBundle();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClickItem(View view) {
        // Disables the tapped view before routing the click by its id.
        MISACommon.disableView(view);
        switch (view.getId()) {
            // the quote's header is the order's, whose account row is lnAccount
            case R.id.lnAccount:
            case R.id.rl_related:
                // Before the quote has loaded there is no account to open.
                if (quoteObject == null) {
                    break;
                }
                // ContextCommon.parseInt can return null, and the account ID 0 is passed in that
                // case; the ID string is parsed twice, once for the check and once for the value.
                ParamDetail paramDetail = new ParamDetail(EModule.Account.name()
                        , ContextCommon.parseInt(quoteObject.getAccountID()) != null ? ContextCommon.parseInt(quoteObject.getAccountID()) : 0
                        , 0);
                DetailActivity.newInstance(getActivity(), paramDetail);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorCallApi(String message, Throwable throwable) {
        super.onErrorCallApi(message, throwable);
        // progress is only dismissed when it has been assigned.
        if (progress != null) {
            progress.dismiss();
        }
    }


    @Override
    public void onHistoryApprove() {
        // Opens the approval history for this module and the quote's ID, pushed onto the
        // navigation stack with the TYPE_1 animation.
        HistoryApproveFragment historyApproveFragment = HistoryApproveFragment.newInstance(mParamDetail.getTypeModule(), String.valueOf(quoteObject.getID()));
        fragmentNavigation.addFragment(historyApproveFragment, TypeAnimFragment.TYPE_1, HistoryApproveFragment.class.getSimpleName(), true);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String message) {

    }

    @Override
    public void onSuccessAllCountry(List arrayList) {
        AddRecordViewBridge.onSuccessAllCountry(this, arrayList);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List arrayList) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, arrayList);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List arrayList) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, arrayList);
    }

    @Override
    public void onSuccessProductCategory(List arrayList) {
        AddRecordViewBridge.onSuccessProductCategory(this, arrayList);
    }

    @Override
    public void onSuccessSearchProductCategory(List arrayList) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, arrayList);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject infoCompanyObject) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, infoCompanyObject);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List arrayList) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, arrayList);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity formlayoutCustomFormulaEntity, String name) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, formlayoutCustomFormulaEntity, name);
    }

    @Override
    public void onSuccessSearchSector(List arrayList) {
        AddRecordViewBridge.onSuccessSearchSector(this, arrayList);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject jsonObject, ResponeFormLayoutContactAndAccount responeFormLayoutContactAndAccount) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, jsonObject, responeFormLayoutContactAndAccount);
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt accountDebt) {
        AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this, accountDebt);
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, productCheckEntity);
    }

    @Override
    public void onSuccessConvert(JsonObject jsonObject) {
        AddRecordViewBridge.onSuccessConvert(this, jsonObject);
    }

    @Override
    public void onProductQuantityInStock(String[] strings, boolean b) {

    }

    @Override
    public void onUpdateDataDueDate(Pair pair) {
        AddRecordViewBridge.onUpdateDataDueDate(this, pair);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List arrayList, String s) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, arrayList, s);
    }

    @Override
    public void onCallServiceDone() {

    }

    @Override
    public void onSuccessFormLayoutList(List arrayList) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, arrayList);
    }

    @Override
    public void onSuccessFieldDependancy(List arrayList) {
        AddRecordViewBridge.onSuccessFieldDependancy(this, arrayList);
    }

    @Override
    public void onSuccessDetailDependancyReason(List arrayList) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, arrayList);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String s, List arrayList) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, s, arrayList);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject jsonObject, String s, int i, List arrayList) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, jsonObject, s, i, arrayList);
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String s) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, s);
    }

    @Override
    public void onSuccessOwnerList(List arrayList) {
        AddRecordViewBridge.onSuccessOwnerList(this, arrayList);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List arrayList) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, arrayList);
    }

    @Override
    public void onSuccessAddRecord(JsonObject jsonObject) {

        try {
            // After a save the returned JSON becomes both the stored detail and valueItem, so the
            // edit button state and the header reflect the saved record.
            hashMapDetail = jsonObject;
            valueItem = jsonObject;
            setVisibleEditButton();
            if (headerQuoteDetail != null) {
                quoteObject = new Gson().fromJson(jsonObject.toString(), QuoteObject.class);
                headerQuoteDetail.updateData(quoteObject, approvalEntity);
            }
            // Flags the screen as changed so a later return reloads it.
            isReload = true;
            if (progress != null) {
                progress.dismiss();
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject jsonObject) {
        // The base class handles the loaded item first; this override only adds the header refresh
        // from the same JSON.
        super.onSuccessLoadDetailItem(jsonObject);
        try {
            hashMapDetail = jsonObject;
            if (headerQuoteDetail != null) {
                // Gson builds a fresh QuoteObject from the JSON text each time, replacing any
                // earlier one.
                quoteObject = new Gson().fromJson(jsonObject.toString(), QuoteObject.class);
                headerQuoteDetail.updateData(quoteObject, approvalEntity);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onShowWarningSaveAction(boolean b, int i) {

    }

    @Override
    public void onBeginCallService() {

    }

    @Override
    public void overWriteHeader() {
        // Builds the header that replaces the base one; its click listener is this fragment, so
        // account and related-row taps reach onClickItem.
        headerQuoteDetail = new HeaderSaleOrderDetail(getContext());
        headerQuoteDetail.setOnClickItem(this);
        headerQuoteDetail.setmActivity(getActivity());
        headerQuoteDetail.setLayoutCode(mParamDetail.getTypeModule());
        headerQuoteDetail.setApprovalBottomSheetListener(new ApprovalBottomSheet.Listener() {
            @Override
            public void onUpdateDetail() {
                try {
                    // A change made in the approval bottom sheet triggers a full refresh of the
                    // detail.
                    onRefresh();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

        });
        frameHeader.addView(headerQuoteDetail);
    }

    /**
     * Builds the update payload for record id: each bottom-sheet item becomes two Fields entries,
     * its value as a List control and its text as a OneLine control on the field name plus "Text",
     * followed by the quote code. For example, an item with field name "Status", value "2" and
     * text "Done" adds Status=2 and StatusText="Done".
     */
    public JsonObject paramUpdateRecord(List<ItemBottomSheet> data, int id) {
        JsonObject modelParam = new JsonObject();
        try {
            List<JsonObject> fields = new ArrayList<>();
            List<Object> fieldsCustoms = new ArrayList<>();
            List<Object> customTables = new ArrayList<>();
            for (ItemBottomSheet item : data) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
                jsonObject.addProperty(EFieldParam.FieldName.name(), item.getFieldName());
                // Integer.valueOf throws on a non-numeric value; the catch then returns modelParam
                // while it is still empty.
                jsonObject.addProperty(EFieldParam.Value.name(), Integer.valueOf(item.getValue()));
                fields.add(jsonObject);

                JsonObject jsonObjectText = new JsonObject();
                jsonObjectText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                jsonObjectText.addProperty(EFieldParam.FieldName.name(), item.getFieldName() + "Text");
                jsonObjectText.addProperty(EFieldParam.Value.name(), item.getText());
                fields.add(jsonObjectText);
            }
            JsonObject jsonObjectQuoteCode = new JsonObject();
            jsonObjectQuoteCode.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
            jsonObjectQuoteCode.addProperty(EFieldParam.FieldName.name(), EFieldName.QuoteCode.name());
            // Reads quoteObject directly, so it must have been loaded before this is called.
            jsonObjectQuoteCode.addProperty(EFieldParam.Value.name(), quoteObject.getQuoteCode());
            fields.add(jsonObjectQuoteCode);

            // Each field whose value makes StringUtils.checkNullOrEmptyString return true is also
            // copied as a top-level property named by its FieldName.
            for (JsonObject jsonObjectValue : fields) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(jsonObjectValue, EFieldParam.Value.name())))
                    modelParam.addProperty(StringUtils.getStringValue(jsonObjectValue, EFieldParam.FieldName.name()), StringUtils.getStringValue(jsonObjectValue, EFieldParam.Value.name()));
            }
            // Marks the payload as an update of record id and asks for the detail back in the
            // response.
            modelParam.addProperty(EFieldParam.ID.name(), id);
            modelParam.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_UPDATE);
            modelParam.addProperty(EFieldParam.IsGetDetail.name(), true);
            // The field list is serialized through Gson and parsed back into a JSON tree so it can
            // be added as an element; FieldsCustom and CustomTables are always sent as empty
            // arrays.
            modelParam.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fields)));
            modelParam.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(fieldsCustoms)));
            modelParam.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(customTables)));
            return modelParam;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return modelParam;

    }


}

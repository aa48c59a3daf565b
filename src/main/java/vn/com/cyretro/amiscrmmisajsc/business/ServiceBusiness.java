/*
 * Builds check-in records for CRM activities, posts them to the server, and loads or serves the
 * per-module form layouts that those records depend on. A caller registers listeners through the
 * setters. It then calls checkAndSaveCache so the module's form layout is in the EModule cache,
 * either already there or fetched through SetupRouter, and then calls checkIn. checkIn collects
 * the payload's field entries in the shared field list, partly through columnFieldOther, and hands
 * the payload to editLocationData, which sends it with MainRouter.addRecord. Outcomes are reported
 * through the registered listeners, and each non-null Disposable is added to the caller's
 * CompositeDisposable.
 */
package vn.com.cyretro.amiscrmmisajsc.business;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.location.LocationObject;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class ServiceBusiness {
    /**
     * Receives a successful add-record result. editLocationData passes the check-in state as
     * tabMission, the EKeyAPI.ADD_RECORD name as key, and the module.
     */
    public interface OnSuccess {
        void onSuccessBusiness(int tabMission, String key, String module);
    }

    /**
     * Receives a module's form layouts, either straight from the EModule cache or after a fresh
     * download has been cached.
     */
    public interface OnSuccessFormLayoutList {
        void onFormLayoutList(List<DataItem> list);
    }

    /**
     * Called with the EKeyAPI.ADD_RECORD name when the add-record request starts.
     */
    public interface OnBeginCallApi{
        void onBeginCallApiBusiness(String key);
    }

    /**
     * Receives either the transport failure or an Exception that carries the error text of an
     * unsuccessful ResponseAPI, keyed by the ADD_RECORD name.
     */
    public interface OnErrorCallApi{
        void onErrorCallApiBusiness(String key, Throwable throwable);
    }
    /**
     * All four listeners start as null and each is checked before use, so any listener left unset
     * is skipped.
     */
    private OnSuccessFormLayoutList onSuccessFormLayoutList;
    private OnSuccess sOnSuccess;
    private OnBeginCallApi sOnBeginCallApi;
    private OnErrorCallApi sOnErrorCallApi;
    /**
     * Holds the field entries of the payload being built. checkIn replaces it with a new list on
     * each non-view call and columnFieldOther appends to it, so columnFieldOther only works after
     * checkIn has created the list. Because the list is shared per instance, one instance builds
     * one payload at a time.
     */
    private List<JsonObject> field;

    /**
     * Appends a field entry that is neither required nor unique, typing its value by field name.
     * Lat and Long are parsed as Double, so "10.5" becomes the number 10.5. ContactID and
     * RelatedToID are parsed as int. Any other value stays a string. A value that fails to parse,
     * or a null field list, throws inside the try; handleException then runs and no entry is
     * added.
     */
    private void columnFieldOther(String fieldName, int typeControl, String value) {
        try {
            JsonObject modifiedDate = new JsonObject();
            modifiedDate.addProperty(EFieldParam.FieldName.name(), fieldName);
            modifiedDate.addProperty(EFieldParam.IsRequired.name(), false);
            modifiedDate.addProperty(EFieldParam.IsUnique.name(), false);
            modifiedDate.addProperty(EFieldParam.TypeControl.name(), typeControl);

            if (fieldName.equals(EFieldParam.Lat.name()) || fieldName.equals(EFieldParam.Long.name())){
                modifiedDate.addProperty(EFieldParam.Value.name(), Double.valueOf(value));
            }else if (fieldName.equals(EFieldName.ContactID.name()) || fieldName.equals(EFieldName.RelatedToID.name())){
                modifiedDate.addProperty(EFieldParam.Value.name(), Integer.parseInt(value));
            }else {
                modifiedDate.addProperty(EFieldParam.Value.name(), value);
            }

            field.add(modifiedDate);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds a full field entry from a layout column. For event start, event end and event name,
     * the value is generated instead of read from the column. Other columns use getValueShow. If
     * anything throws, the properties added before the failure are still returned.
     */
    public static JsonObject columnsProperty(ColumnItem columnItem, int entityState) {
        JsonObject jsonObject = new JsonObject();
        try {
            // The type-control number format config wins unless it returns -1. For example, a
            // config of 2 gives 2, while -1 falls back to the column's own getDecimalLength.
            int decimalLength = MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ?
                    MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength();
            jsonObject.addProperty(EFieldParam.DecimalLength.name(), decimalLength);
            jsonObject.addProperty(EFieldParam.IsRequired.name(), columnItem.isRequired());
            jsonObject.addProperty(EFieldParam.ID.name(), columnItem.getiD());
            jsonObject.addProperty(EFieldParam.CustomRoundDigit.name(), columnItem.getCustomRoundDigit());
            jsonObject.addProperty(EFieldParam.IsUnique.name(), columnItem.isUnique());
            jsonObject.addProperty(EFieldParam.TypeControl.name(), columnItem.getTypeControl());
            jsonObject.addProperty(EFieldParam.FieldName.name(), columnItem.getFieldName());
            jsonObject.addProperty(EFieldParam.DisplayText.name(), columnItem.getDisplayText());
            jsonObject.addProperty(EFieldParam.MaxLength.name(), columnItem.getMaxLength());
            if (columnItem.isFieldName(EFieldParam.EventStart.name())) {
                jsonObject.addProperty(EFieldParam.Value.name(), DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd'T'HH:mm:ss"));
            } else if (columnItem.isFieldName(EFieldParam.EventEnd.name())) {
                // The end is computed separately as the current time plus one hour in the same
                // format, so a new event defaults to a one-hour span.
                jsonObject.addProperty(EFieldParam.Value.name(), DateTimeUtils.getDateAfterAddHour("yyyy-MM-dd'T'HH:mm:ss", 1));
            }else if (columnItem.isFieldName(EFieldName.EventName.name())){
                // The event name is the localized check_in_at text filled with the current time as
                // "HH:mm dd/MM/yyyy".
                jsonObject.addProperty(EFieldParam.Value.name(), MSApplication.ApplicationHolder.application.getString(R.string.check_in_at, DateTimeUtils.getCurrentDateTimeWithFormat("HH:mm dd/MM/yyyy")));
            }else {
                jsonObject.addProperty(EFieldParam.Value.name(), columnItem.getValueShow());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return jsonObject;
    }

    /**
     * Picks the layout recorded on a check-in, returned as an object holding its ID and its name
     * under Value. A one-item list returns that item even if it is not marked default. A longer
     * list returns the first item with isDefault, so for [A, B default, C default] it returns B.
     * An empty list, or a list with no default, gives an empty JsonObject. A null list throws,
     * since nothing here catches it.
     */
    public static JsonObject getFormLayoutDefault(List<DataItem> list){
        if (list.size() == 1){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(EFieldParam.ID.name(), list.get(0).getiD());
            jsonObject.addProperty(EFieldParam.Value.name(), list.get(0).getLayoutName());
            return jsonObject;
        }
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).isDefault()){
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(EFieldParam.ID.name(), list.get(i).getiD());
                jsonObject.addProperty(EFieldParam.Value.name(), list.get(i).getLayoutName());
                return jsonObject;
            }
        }
        return new JsonObject();
    }

    /**
     * Downloads the module's form layout, stores it in the EModule cache and passes the cached
     * layouts to onSuccessFormLayoutList.
     */
    private void loadFormLayout(String module, CompositeDisposable disposable) {
        try {
            // Event, Mission and Call share the activity resource and are requested under
            // "activity/event", "activity/mission" and "activity/call". Any other module name is
            // used as the path unchanged.
            String layout = module.equals(EModule.Event.name()) ? "activity/event" : module.equals(EModule.Mission.name()) ? "activity/mission" : module.equals(EModule.Call.name()) ? "activity/call" : module;
            Disposable disposableRxjava = SetupRouter.getInstance(
                    MSApplication.ApplicationHolder.application).
                    getFormLayout(layout, new ResponeAmisCRM() {
                        @Override
                        public void onResult(String result) {
                            // The listener receives the list read back from the cache after
                            // saving, so it gets the same object that getFormLayoutCache serves. A
                            // null cache read skips the notification.
                            EModule.valueOf(module).saveFormLayoutCache(result);
                            FormLayoutObject object = EModule.valueOf(module).getFormLayoutCache();
                            if (object != null && onSuccessFormLayoutList != null) {
                                onSuccessFormLayoutList.onFormLayoutList(object.getData().getFormLayouts());
                            }
                        }

                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
            // The request is added to the caller's CompositeDisposable so the caller can dispose
            // it.
            if (disposableRxjava != null) disposable.add(disposableRxjava);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Makes sure the module's form layout is available and reports it. A cached layout is
     * delivered to onSuccessFormLayoutList at once; otherwise loadFormLayout fetches it and the
     * listener fires when the response arrives. checkIn reads this cache for every non-view state,
     * so this method must run first. A module name that is not an EModule constant throws
     * IllegalArgumentException, which is only printed.
     */
    public void checkAndSaveCache(String module, CompositeDisposable disposable) {
        try {
            EModule.valueOf(module).getSettingParamCache();
            EModule.valueOf(module).getFilterCache();
            FormLayoutObject formLayoutObject = EModule.valueOf(module).getFormLayoutCache();
            if (formLayoutObject == null) {
                loadFormLayout(module, disposable);
            } else {
                if (onSuccessFormLayoutList != null) {
                    onSuccessFormLayoutList.onFormLayoutList(EModule.valueOf(module).getFormLayoutCache().getData().getFormLayouts());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the check-in payload and sends it through editLocationData. In the view state, data
     * is passed through as is, except that IsGetDetail is set to false on that same object. Every
     * other state reads the module's form layout cache without a null check. An empty cache
     * therefore ends in handleException and no request is sent.
     */
    public void checkIn(int state, String module, JsonObject data, LocationObject location, CompositeDisposable compositeDisposable, boolean isEditDetail) {
        try {
            JsonObject jData = new JsonObject();
            if (state == Permission.EnumFormView.view.getValue()){
                jData = data;
            }else {
                List<ColumnItem> listGroupBox = new ArrayList<>();
                // Group-box fields are collected only from layouts whose FormLayoutType is 1,
                // across all of their config items.
                for (DataItem dataItem : EModule.valueOf(module).getFormLayoutCache().getData().getFormLayouts()){
                    if (dataItem.getFormLayoutType() == 1){
                        for (ConfigItem configItem : dataItem.getConfig()){
                            listGroupBox.addAll(configItem.getGroupBoxFields());
                        }
                    }
                }
                field = new ArrayList<>();
                // State 1 seeds the list with the layout's event start, end and name columns.
                // columnsProperty gives them the current time, one hour later, and a check-in
                // title.
                if (state == 1){
                    for (ColumnItem columnItem : listGroupBox){
                        if (columnItem.isFieldName(EFieldParam.EventStart.name()) ||
                        columnItem.isFieldName(EFieldParam.EventEnd.name()) ||
                        columnItem.isFieldName(EFieldParam.EventName.name())){
                            field.add(ServiceBusiness.columnsProperty(columnItem,state));
                        }
                    }
                }
                // The default layout supplies both the FormLayoutID number and its display text,
                // FormLayoutIDText.
                JsonObject formLayoutDefault = getFormLayoutDefault(EModule.valueOf(module).getFormLayoutCache().getData().getFormLayouts());

                JsonObject formLayoutID = new JsonObject();
                formLayoutID.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutID.name());
                formLayoutID.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
                formLayoutID.addProperty(EFieldParam.Value.name(), StringUtils.getIntValue(formLayoutDefault, EFieldParam.ID.name()));
                field.add(formLayoutID);

                JsonObject formLayoutIDText = new JsonObject();
                formLayoutIDText.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutIDText.name());
                formLayoutIDText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                formLayoutIDText.addProperty(EFieldParam.Value.name(), StringUtils.getStringValue(formLayoutDefault, EFieldParam.Value.name()));
                field.add(formLayoutIDText);

                JsonObject checkInTime = new JsonObject();
                checkInTime.addProperty(EFieldParam.FieldName.name(), EFieldParam.EventCheckinTime.name());
                checkInTime.addProperty(EFieldParam.TypeControl.name(), TypeControl.DateTime);
                checkInTime.addProperty(EFieldParam.Value.name(), DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd'T'HH:mm:ss"));
                field.add(checkInTime);

                // Coordinates are passed as strings and turned back into Double values by
                // columnFieldOther.
                columnFieldOther(EFieldParam.Lat.name(), TypeControl.Decimals, String.valueOf(location.getmLat()));
                columnFieldOther(EFieldParam.Long.name(), TypeControl.Decimals, String.valueOf(location.getmLong()));
                columnFieldOther(EFieldParam.CheckInAddress.name(), TypeControl.OneLine, location.getCheckInAdress());

                // State 2 copies ID, ModifiedDate, ModifiedBy and the event name, start and end
                // from data. Each value is added both as a field entry and as a top-level jData
                // property. The event name also fills ActivityName, and EventStart and EventEnd
                // are sent as StartTime and EndTime.
                if (state == 2){
                    jData.addProperty(EFieldParam.ID.name(), StringUtils.getIntValue(data, EFieldName.ID.name()));

                    JsonObject modifiedDate = new JsonObject();
                    modifiedDate.addProperty(EFieldParam.FieldName.name(), EFieldName.ModifiedDate.name());
                    modifiedDate.addProperty(EFieldParam.TypeControl.name(), TypeControl.DateTime);
                    modifiedDate.addProperty(EFieldParam.Value.name(), StringUtils.getStringValue(data, EFieldName.ModifiedDate.name()));
                    field.add(modifiedDate);
                    jData.addProperty(EFieldName.ModifiedDate.name(), StringUtils.getStringValue(data, EFieldName.ModifiedDate.name()));

                    JsonObject modifiedBy = new JsonObject();
                    modifiedBy.addProperty(EFieldParam.FieldName.name(), EFieldName.ModifiedBy.name());
                    modifiedBy.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                    modifiedBy.addProperty(EFieldParam.Value.name(), StringUtils.getStringValue(data, EFieldName.ModifiedBy.name()));
                    field.add(modifiedBy);
                    jData.addProperty(EFieldName.ModifiedBy.name(), StringUtils.getStringValue(data, EFieldName.ModifiedBy.name()));

                    JsonObject eventName = new JsonObject();
                    eventName.addProperty(EFieldParam.FieldName.name(), EFieldParam.EventName.name());
                    eventName.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                    eventName.addProperty(EFieldParam.Value.name(), StringUtils.getStringValue(data, EFieldName.EventName.name()));
                    field.add(eventName);
                    jData.addProperty(EFieldParam.EventName.name(), StringUtils.getStringValue(data, EFieldName.EventName.name()));

                    JsonObject activityName = new JsonObject();
                    activityName.addProperty(EFieldParam.FieldName.name(), EFieldName.ActivityName.name());
                    activityName.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                    activityName.addProperty(EFieldParam.Value.name(), StringUtils.getStringValue(data, EFieldName.EventName.name()));
                    field.add(activityName);
                    jData.addProperty(EFieldName.ActivityName.name(), StringUtils.getStringValue(data, EFieldName.EventName.name()));

                    JsonObject startTime = new JsonObject();
                    startTime.addProperty(EFieldParam.FieldName.name(), "StartTime");
                    startTime.addProperty(EFieldParam.TypeControl.name(), TypeControl.DateTime);
                    startTime.addProperty(EFieldParam.Value.name(), StringUtils.getStringValue(data, EFieldName.EventStart.name()));
                    field.add(startTime);
                    jData.addProperty("StartTime", StringUtils.getStringValue(data, EFieldName.EventStart.name()));

                    JsonObject endTime = new JsonObject();
                    endTime.addProperty(EFieldParam.FieldName.name(), EFieldName.EndTime.name());
                    endTime.addProperty(EFieldParam.TypeControl.name(), TypeControl.DateTime);
                    endTime.addProperty(EFieldParam.Value.name(), StringUtils.getStringValue(data, EFieldName.EventEnd.name()));
                    field.add(endTime);
                    jData.addProperty(EFieldName.EndTime.name(), StringUtils.getStringValue(data, EFieldName.EventEnd.name()));
                }else {
                    // Any other state links the check-in to the record in data, chosen by the
                    // location's module. Account, Contact and Lead records become the contact; any
                    // other module becomes the related-to record. The display name key is built
                    // from the module, so Account reads AccountName from data. A module not in
                    // EModule throws, and nothing is sent.
                    switch (EModule.valueOf(location.getModule())){
                        case Account:
                        case Contact:
                        case Lead:
                            columnFieldOther(EFieldParam.ContactID.name(), TypeControl.DynamicLookup, StringUtils.getStringValue(data, EFieldName.ID.name()));
                            columnFieldOther(EFieldParam.ContactIDText.name(), TypeControl.OneLine, StringUtils.getStringValue(data, location.getModule() + "Name"));
                            columnFieldOther(EFieldParam.ContactIDLayout.name(), TypeControl.OneLine, location.getModule());
                            break;
                        default:
                            columnFieldOther(EFieldParam.RelatedToID.name(), TypeControl.DynamicLookup, StringUtils.getStringValue(data, EFieldName.ID.name()));
                            columnFieldOther(EFieldParam.RelatedToIDText.name(), TypeControl.OneLine, StringUtils.getStringValue(data, location.getModule() +"Name"));
                            columnFieldOther(EFieldParam.RelatedToIDLayout.name(), TypeControl.OneLine, location.getModule());

                            jData.addProperty(EFieldParam.RelatedToID.name(), StringUtils.getStringValue(data, EFieldParam.ID.name()));
                            jData.addProperty(EFieldParam.RelatedToIDText.name(), location.getModule() + "Name");
                            jData.addProperty(EFieldParam.RelatedToIDLayout.name(), location.getModule());
                    }
                }

                // The field list is serialized by Gson and parsed back, so Fields holds a JSON
                // array of all the entries.
                jData.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(field)));
                // The payload is always flagged as a check-in with ModuleType 2 and Activity
                // layout codes, and the module is recorded as the child layout code.
                jData.addProperty(EFieldParam.MISAEntityState.name(), state);
                jData.addProperty(EFieldParam.IsCheckIn.name(), true);
                jData.addProperty(EFieldParam.ModuleType.name(), 2);
                jData.addProperty(EFieldParam.ChildrenLayoutCode.name(), module);
                jData.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
                jData.addProperty(EFieldParam.LayoutCode.name(), EModule.Activity.name());

                // Each entry whose value passes StringUtils.checkNullOrEmptyString is also set as
                // a top-level jData property named by its FieldName. This can overwrite top-level
                // values added earlier, such as those copied in state 2.
                for (JsonObject object : field){
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(object, EFieldParam.Value.name()))){
                        jData.addProperty(StringUtils.getStringValue(object, EFieldParam.FieldName.name()), StringUtils.getStringValue(object, EFieldParam.Value.name()));
                    }

                }
            }

            jData.addProperty(EFieldParam.IsGetDetail.name(), false);
            editLocationData(state, module, jData, compositeDisposable);

        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Posts the payload through MainRouter.addRecord and reports the outcome to the listeners,
     * each tagged with the ADD_RECORD key. A module name outside EModule makes valueOf throw,
     * which goes to handleException without a request.
     */
    public void editLocationData(int state, String module, JsonObject jData, CompositeDisposable compositeDisposable){
        try{
            // Call, Event and Mission are posted to the "activity" entity; any other module is
            // posted under its own name.
            String entity = EModule.valueOf(module).equals(EModule.Call) || EModule.valueOf(module).equals(EModule.Event) || EModule.valueOf(module).equals(EModule.Mission)? "activity" : module;
            Disposable disposable = MainRouter.getInstance(MSApplication.ApplicationHolder.application, module).addRecord(entity, jData, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    if (sOnBeginCallApi != null){
                        sOnBeginCallApi.onBeginCallApiBusiness(EKeyAPI.ADD_RECORD.name());
                    }
                }

                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    // An HTTP result still counts as a failure unless ResponseAPI marks it
                    // successful. In that case the error listener receives its error text wrapped
                    // in an Exception.
                    if (responseAPI.isSuccessApi()){
                        // The check-in state is handed back in the tabMission slot.
                        if (sOnSuccess != null) sOnSuccess.onSuccessBusiness(state, EKeyAPI.ADD_RECORD.name(), module);
                    }else {
                        if (sOnErrorCallApi != null) sOnErrorCallApi.onErrorCallApiBusiness(EKeyAPI.ADD_RECORD.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (sOnErrorCallApi != null) sOnErrorCallApi.onErrorCallApiBusiness(EKeyAPI.ADD_RECORD.name(), throwable);
                }
            });
            if (disposable != null){
                compositeDisposable.add(disposable);
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Each instance has its own listeners and its own field list.
     */
    public static ServiceBusiness newInstance() {
        return new ServiceBusiness();
    }

    /**
     * Listeners can be replaced or set to null at any time; a null listener is skipped when its
     * event fires.
     */
    public void setOnSuccess(OnSuccess sOnSuccess) {
        this.sOnSuccess = sOnSuccess;
    }

    public void setOnSuccessFormLayoutList(OnSuccessFormLayoutList onSuccessFormLayoutList) {
        this.onSuccessFormLayoutList = onSuccessFormLayoutList;
    }

    public void setsOnBeginCallApi(OnBeginCallApi sOnBeginCallApi) {
        this.sOnBeginCallApi = sOnBeginCallApi;
    }

    public void setsOnErrorCallApi(OnErrorCallApi sOnErrorCallApi) {
        this.sOnErrorCallApi = sOnErrorCallApi;
    }
}

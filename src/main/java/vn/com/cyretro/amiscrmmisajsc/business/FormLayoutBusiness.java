/*
 * Builds the request bodies for adding a call activity from a form layout, and fills that layout's
 * fields with defaults and data taken from a source record. getColumnList picks a layout through
 * onSuccessFormLayoutList and turns its group boxes into a map of ColumnItem keyed by field name.
 * mapDataActivityModule then writes call and related-record values into that same map in place.
 * createParamAddCall walks the map and turns each filled field into request entries through
 * columnRequest, so values set on the map after it runs are not in its result.
 * convertColumnItemList builds an ordered list form of a layout for a given form view mode,
 * filling values from a cell detail response.
 */
package vn.com.cyretro.amiscrmmisajsc.business;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.add.MappingDataObject;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Every method is static except convertColumnItemList, which is an instance method; the class
 * declares no fields, so no state is kept between calls.
 */
public class FormLayoutBusiness {
    /**
     * Builds one request entry for a column and appends it, plus any companion entries, to
     * fieldList or to fieldsCustomList. Both lists are owned by the caller and are only appended
     * to.
     */
    public static void columnRequest(ColumnItem columnItem, List<JsonObject> fieldList, List<JsonObject> fieldsCustomList) {
        JsonObject param = new JsonObject();
        // A number format configured for the whole type control takes precedence over the column's
        // own DecimalLength, and -1 means no such config exists. For example, a config of 2 sends
        // 2 even when the column says 0.
        param.addProperty(EFieldParam.DecimalLength.name(), MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(columnItem.getTypeControl()) : columnItem.getDecimalLength());
        param.addProperty(EFieldParam.IsRequired.name(), columnItem.isRequired());
        param.addProperty(EFieldParam.ID.name(), columnItem.getiD());
        param.addProperty(EFieldParam.CustomRoundDigit.name(), columnItem.getCustomRoundDigit());
        param.addProperty(EFieldParam.IsUnique.name(), columnItem.isUnique());
        param.addProperty(EFieldParam.TypeControl.name(), columnItem.getTypeControl());
        param.addProperty(EFieldParam.FieldName.name(), columnItem.getFieldName());
        param.addProperty(EFieldParam.Module.name(), columnItem.getModule());
        param.addProperty(EFieldParam.ModuleRelated.name(), columnItem.getModuleRelated());
        param.addProperty(EFieldParam.IsRelatedSave.name(), columnItem.isRelatedSave());
        param.addProperty(EFieldParam.IsShareLookup.name(), columnItem.isShareLookup());
        param.addProperty(EFieldParam.DisplayText.name(), columnItem.getDisplayText());
        //add 1 số trường
        param.addProperty(EFieldParam.MaxLength.name(), columnItem.getMaxLength());
        // Header rows, and fields rejected by checkFieldNameSendRequest, add nothing to either
        // list, so the metadata built above is dropped.
        if (columnItem.checkFieldNameSendRequest() && !columnItem.isTypeConTrol(TypeControl.Header)) {
            // Select controls send their ID as Value and their display text in a separate
            // companion entry named FieldName + "Text". A field connected to ACT sends its shown
            // text as Value instead.
            if (columnItem.isSelectTypeControl()) {
                if(columnItem.isFieldConnectACT()) {
                    param.addProperty(EFieldParam.Value.name(), columnItem.getValueShow());
                }else if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) {
                    param.addProperty(EFieldParam.Value.name(), columnItem.getIdShow());
                }
                // The companion entry is appended before the main entry, so for a field CallTypeID
                // the list reads CallTypeIDText and then CallTypeID.
                JsonObject paramText = new JsonObject();
                paramText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                paramText.addProperty(EFieldParam.FieldName.name(), columnItem.getFieldName() + "Text");
                if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                    paramText.addProperty(EFieldParam.Value.name(), columnItem.getValueShow());
                }
                // Custom fields go into the FieldsCustom list and are tagged IsCustomField. The
                // same routing applies to the Layout entry and to the main entry below.
                if(columnItem.isCustomField()) {
                    paramText.addProperty("IsCustomField", true);
                    fieldsCustomList.add(paramText);
                }else {
                    fieldList.add(paramText);
                }
                // Dynamic lookups also send the module the lookup points at, as a FieldName +
                // "Layout" entry. Its Value comes from getLayoutValue but is included only when
                // the ID passes the check, not the layout value.
                if (columnItem.isTypeConTrol(TypeControl.DynamicLookup)) {
                    JsonObject paramLayout = new JsonObject();
                    paramLayout.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
                    paramLayout.addProperty(EFieldParam.FieldName.name(), columnItem.getFieldName() + "Layout");
                    if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) {
                        paramLayout.addProperty(EFieldParam.Value.name(), columnItem.getLayoutValue());
                    }
                    if(columnItem.isCustomField()) {
                        paramLayout.addProperty("IsCustomField", true);
                        fieldsCustomList.add(paramLayout);
                    }else {
                        fieldList.add(paramLayout);
                    }
                }
            } else {
                // For other controls Value is the shown text, and it is left out when that text
                // fails the check.
                if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                    param.addProperty(EFieldParam.Value.name(), columnItem.getValueShow());
                }
            }
            if(columnItem.isCustomField()) {
                param.addProperty("IsCustomField", true);
                fieldsCustomList.add(param);
            }else {
                fieldList.add(param);
            }
        }
    }

    /**
     * Picks the layout, converts each shown and filled column through columnRequest, and collects
     * link data for Searchs fields. It then appends the layout ID and name, sets the call module
     * codes and copies the Fields values to the top level. Any exception is passed to
     * MISACommon.handleException and an empty JsonObject is returned. This includes a null layout
     * from onSuccessFormLayoutList, which fails at dataItem.getiD().
     */
    public static JsonObject createParamAddCall(List<DataItem> formLayoutObject, HashMap<String, ColumnItem> mapList, int direction) {
        try {
            DataItem dataItem = onSuccessFormLayoutList(formLayoutObject);
            JsonObject paramBody = new JsonObject();
            List<JsonObject> fieldList = new ArrayList<>();
            ArrayList<JsonObject> fieldsCustomList = new ArrayList<>();
            List<MappingDataObject> mappingDatas = new ArrayList<>();

            // HashMap iteration order is unspecified, so the order of entries in Fields,
            // FieldsCustom and MappingDatas is not fixed.
            for (Map.Entry<String, ColumnItem> entry : mapList.entrySet()) {
                // A column is sent only when it is shown and is not a CheckBookCopy control. Its
                // shown value must also pass the StringUtils check, unless it is a
                // NumberSelfGrowth control, which is sent even when empty.
                if ((StringUtils.checkNullOrEmptyString(entry.getValue().getValueShow()) || entry.getValue().isTypeConTrol(TypeControl.NumberSelfGrowth)) && entry.getValue().isShow() && !entry.getValue().isTypeConTrol(TypeControl.CheckBookCopy)) {
                    if (StringUtils.checkNullOrEmptyString(entry.getValue().getValueShow()) || entry.getValue().isTypeConTrol(TypeControl.NumberSelfGrowth)) {
                        columnRequest(entry.getValue(), fieldList, fieldsCustomList);
                    }
                    //map data
                    if (entry.getValue().isTypeConTrol(TypeControl.Searchs)) {
                        // The comma-separated ID string becomes a list of integers. For example,
                        // "12, 34" splits into "12" and " 34", which are trimmed and parsed to
                        // [12, 34]. An ID that fails the check gives an empty list, but a
                        // MappingDataObject is still added for the field.
                        List<Integer> mutipleIDs = new ArrayList<>();
                        if (StringUtils.checkNullOrEmptyString(entry.getValue().getIdShow())) {
                            String id = entry.getValue().getIdShow();
                            String[] ids = id.split(",");
                            for (String item : ids) {
                                mutipleIDs.add(ContextCommon.parseInt(item.trim()));
                            }
                        }
                        mappingDatas.add(new MappingDataObject(mutipleIDs, entry.getValue().getModuleRelated(), entry.getValue().getModule()));
                    }
                }
            }
            // The chosen layout is always sent as a FormLayoutID entry plus a FormLayoutIDText
            // entry with its name, even though neither is a column of the map.
            JsonObject paramFLayout = new JsonObject();
            paramFLayout.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutID.name());
            paramFLayout.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
            paramFLayout.addProperty(EFieldParam.Value.name(), dataItem.getiD());
            fieldList.add(paramFLayout);

            JsonObject paramFLayoutText = new JsonObject();
            paramFLayoutText.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutIDText.name());
            paramFLayoutText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
            paramFLayoutText.addProperty(EFieldParam.Value.name(), dataItem.getLayoutName());
            fieldList.add(paramFLayoutText);

            // The ID property carries the direction argument as given, next to the add entity
            // state and a request for the detail.
            paramBody.addProperty(EFieldParam.ID.name(), direction);
            paramBody.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_ADD);
            paramBody.addProperty(EFieldParam.IsGetDetail.name(), true);

            // EModule.valueOf(EModule.Call.name()) resolves to EModule.Call itself, so this block
            // depends only on whether Call reports itself as an activity module. When it does, the
            // body names Activity as the layout code and Call as the child layout code.
            if (EModule.valueOf(EModule.Call.name()).isActivityModule()) {
                paramBody.addProperty(EFieldParam.ModuleType.name(), EModule.valueOf(EModule.Call.name()).valueOfActivityModule());
                paramBody.addProperty(EFieldParam.LayoutCode.name(), EModule.Activity.name());
                paramBody.addProperty(EFieldParam.ChildrenLayoutCode.name(), EModule.Call.name());
                paramBody.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
                paramBody.addProperty(EFieldParam.IsSaveMulti.name(), false);
            }

            // Each list is serialised with Gson and parsed back into a JsonElement so it can be
            // attached with add. toJson(null) yields the text null, which parses to a JSON null
            // for CustomTables.
            paramBody.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fieldList)));
            paramBody.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(fieldsCustomList)));
            paramBody.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(null)));
            paramBody.add(EFieldParam.MappingDatas.name(), new JsonParser().parse(new Gson().toJson(mappingDatas)));

            // Each Fields entry whose Value passes the check is also copied as a top-level string
            // property named by its FieldName. A later entry with the same FieldName overwrites an
            // earlier one, and FieldsCustom entries are never copied this way.
            for (JsonObject item : fieldList) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(item, EFieldParam.Value.name()))) {
                    paramBody.addProperty(StringUtils.getStringValue(item, EFieldParam.FieldName.name()), StringUtils.getStringValue(item, EFieldParam.Value.name()));
                }
            }
            return paramBody;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return new JsonObject();
        }
    }

    /**
     * Turns the chosen layout into a map of ColumnItem keyed by field name, skipping product
     * layout groups. It pre-fills add-mode permissions, default list selections, call start and
     * end times and the owner. The layout is used directly, so onSuccessFormLayoutList must find
     * one; otherwise the exception reaches the caller.
     */
    public static HashMap<String, ColumnItem> getColumnList(List<DataItem> formLayoutObjectData, boolean ageStartCall, int direction, Calendar startTimeCall) {
        HashMap<String, ColumnItem> mapList = new HashMap<>();
        DataItem dataItem = onSuccessFormLayoutList(formLayoutObjectData);
        List<ConfigItem> configItemList = dataItem.getConfig();
        for (ConfigItem configItem : configItemList) {
            if (!configItem.isLayoutProduct()) {
                // Every group's header uses the same key, Header, so the containsKey check keeps
                // only the first group's header in the map.
                ColumnItem headerItem = new ColumnItem();
                headerItem.setTypeControl(TypeControl.Header);
                headerItem.setDisplayText(configItem.getGroupBoxText());
                headerItem.setFieldName(EFieldName.Header.name());
                if (!mapList.containsKey(headerItem.getFieldName())) {
                    mapList.put(headerItem.getFieldName(), headerItem);
                }
                List<ColumnItem> columnItemList = configItem.getGroupBoxFields();
                for (ColumnItem columnItem : columnItemList) {
                    columnItem.setEditPermission(Permission.EnumFormView.add);
                    columnItem.isShowPermission(Permission.EnumFormView.add);
                    // List and MultiSelect controls carry their default selection in value and
                    // text. Copying these into idShow and valueShow lets that default be sent by
                    // createParamAddCall.
                    if (columnItem.isTypeConTrol(TypeControl.List) || columnItem.isTypeConTrol(TypeControl.MultiSelect)) {
                        columnItem.setIdShow(columnItem.getValue());
                        columnItem.setValueShow(columnItem.getText());
                    }
                    // With ageStartCall set, CallStart is startTimeCall. CallEnd is the current
                    // time when direction is positive and startTimeCall otherwise, so a direction
                    // of 0 or below gives equal start and end. Times use the pattern
                    // yyyy-MM-dd'T'HH:mm:ss.
                    if (ageStartCall) {
                        if (columnItem.isFieldName(EFieldName.CallStart.name())) {
                            columnItem.setValueShow(DateTimeUtils.convertDateToString(startTimeCall.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                        }
                        if (direction > 0) {
                            if (columnItem.isFieldName(EFieldName.CallEnd.name())) {
                                columnItem.setValueShow(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                            }
                        } else {
                            if (columnItem.isFieldName(EFieldName.CallEnd.name())) {
                                columnItem.setValueShow(DateTimeUtils.convertDateToString(startTimeCall.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                            }
                        }
                    } else {
                        // Without ageStartCall, startTimeCall is not read and CallStart is the
                        // current time passed through DateTimeUtils.roundDateTime. CallEnd keeps
                        // whatever the layout gave it.
                        if (columnItem.isFieldName(EFieldName.CallStart.name())) {
                            Calendar now = Calendar.getInstance();
                            Calendar callStartTime = DateTimeUtils.roundDateTime(now);
                            columnItem.setValueShow(DateTimeUtils.convertDateToString(callStartTime.getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
                        }
                    }
                    // The owner defaults to the logged-in user, read from the login JSON cached
                    // under loginInfo. When that cached text fails the check, the owner field
                    // keeps its layout value.
                    if (columnItem.isFieldName(EFieldName.OwnerID.name())) {
                        String data = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
                        if (StringUtils.checkNullOrEmptyString(data)) {
                            ResponseLogin profileInfo = new Gson().fromJson(data, ResponseLogin.class);
                            columnItem.setIdShow(String.valueOf(profileInfo.getDataObject().getId()));
                            columnItem.setValueShow(profileInfo.getDataObject().getFullName());
                        }
                    }
                    // A field name already in the map keeps its first ColumnItem. A later
                    // duplicate is dropped, although its permissions and values were still set
                    // above.
                    if (!mapList.containsKey(columnItem.getFieldName())) {
                        mapList.put(columnItem.getFieldName(), columnItem);
                    }
                }
            }
        }
        return mapList;
    }

    /**
     * Writes call outcome and related-record data into mapList in place, only when moduleSelected
     * names an activity module. The source record is read from item's detail JSON, and fields
     * missing from mapList are skipped by the containsKey checks. EModule.valueOf throws
     * IllegalArgumentException for a name that matches no constant, and that exception is not
     * caught here.
     */
    public static void mapDataActivityModule(Activity activity, String moduleSelected, ActivityObject item, HashMap<String, ColumnItem> mapList, FormLayoutObject formLayoutObject, boolean isStringee, String urlRecord, String phoneNumber, boolean selectTypeCall) {
        if (EModule.valueOf(moduleSelected).isActivityModule()) {
            JsonObject jsonObject = new Gson().fromJson(item.getDataDetail(), JsonObject.class);
            // The call outcome fields (name, type, done, duration, recording) are filled only for
            // a record added after a call.
            if (item.isAddAfterCall()) {
                if (mapList.containsKey(EFieldName.CallName.name())) {
                    String callName = "";
                    // The call name uses the call_to string with the contact's name field from the
                    // detail JSON. When isStringee is set, it uses the calling_to_stringee_title
                    // string with the phone number instead.
                    if (!isStringee) {
                        callName = activity.getString(R.string.call_to, StringUtils.getStringValue(jsonObject, EModule.valueOf(item.getModuleContact()).getModuleName()));
                    } else {
                        callName = activity.getString(R.string.calling_to_stringee_title, phoneNumber);
                    }
                    mapList.get(EFieldName.CallName.name()).setValueShow(callName);
                }
                if (mapList.containsKey(EFieldName.CallTypeID.name()) && formLayoutObject != null) {
                    Type requestType = new TypeToken<HashMap<String, List<PickListItem>>>() {
                    }.getType();
                    // The layout's pick list is turned into text and parsed through the TypeToken
                    // into a map from field name to its items. A missing CallTypeID key makes
                    // map.get return null.
                    HashMap<String, List<PickListItem>> map = new Gson().fromJson(formLayoutObject.getData().getPickList().toString(), requestType);
                    List<PickListItem> listPicklistCallType = map.get(EFieldName.CallTypeID.name());
                    String selectedValue = "";
                    // Finds the first item whose value is 1; when none matches, selectedValue
                    // stays empty.
                    for (PickListItem pickListItem : listPicklistCallType) {
                        if (pickListItem.getValue() == 1) {
                            selectedValue = pickListItem.getText();
                            break;
                        }
                    }
                    // With selectTypeCall, the text comes from the pick list entry at index 1 and
                    // the ID is 2, so the list needs at least two entries. Otherwise the text of
                    // the value-1 item is paired with ID 1. In both cases the ID is a literal and
                    // is not read from the chosen item.
                    if (selectTypeCall) {
                        mapList.get(EFieldName.CallTypeID.name()).setValueShow(map.get(EFieldName.CallTypeID.name()).get(1).getText());
                        mapList.get(EFieldName.CallTypeID.name()).setIdShow(String.valueOf(2));
                    } else {
                        mapList.get(EFieldName.CallTypeID.name()).setValueShow(selectedValue);
                        mapList.get(EFieldName.CallTypeID.name()).setIdShow(String.valueOf(1));
                    }
                }
                // CallDone is set to the text "true", CallDuration to item.getTime() as text, and
                // CallRecord to urlRecord only when isStringee is set.
                if (mapList.containsKey(EFieldName.CallDone.name())) {
                    mapList.get(EFieldName.CallDone.name()).setValueShow("true");
                }
                if (mapList.containsKey(EFieldName.CallDuration.name())) {
                    mapList.get(EFieldName.CallDuration.name()).setValueShow(String.valueOf(item.getTime()));
                }
                if (isStringee) {
                    if (mapList.containsKey(EFieldName.CallRecord.name())) {
                        mapList.get(EFieldName.CallRecord.name()).setValueShow(urlRecord);
                    }
                }
            }
            // For a Lead, Contact or Account source, the record fills ContactID and a related
            // module is chosen for RelatedToID. For any other source, the record itself becomes
            // RelatedToID.
            if (EModule.valueOf(item.getModuleContact()).isLeadOrContactorAccount()) {
                String moduleName = "";
                // moduleName is set only when ContactID is in the map, so without that field the
                // RelatedToID mapping below falls back to Account.
                if (mapList.containsKey(EFieldParam.ContactID.name())) {
                    moduleName = item.getModuleContact();
                    mapList.get(EFieldParam.ContactID.name()).setDisplayText(EModule.valueOf(item.getModuleContact()).getNameDisplayModule());
                    mapList.get(EFieldParam.ContactID.name()).setLayoutValue(moduleName);
                    // For an offer record, the name comes from FullName when typeAccount is 1, or
                    // from the module's name field when it is 2; any other value leaves the shown
                    // text unchanged. The ID comes from EntityID in the detail JSON, and for
                    // non-offer records it is item.getIdRecord().
                    if (item.isModuleOffer()) {
                        if (item.getTypeAccount() == 1) {
                            mapList.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(jsonObject, EFieldName.FullName.name()));
                        } else if (item.getTypeAccount() == 2) {
                            mapList.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(jsonObject, EModule.valueOf(item.getModuleContact()).getModuleName()));
                        }
                        mapList.get(EFieldParam.ContactID.name()).setIdShow(StringUtils.getStringValue(jsonObject, EFieldName.EntityID.name()));
                    } else {
                        mapList.get(EFieldParam.ContactID.name()).setIdShow(String.valueOf(item.getIdRecord()));
                        mapList.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(jsonObject, EModule.valueOf(item.getModuleContact()).getModuleName()));
                    }
                }
                // The related module follows the contact module: Lead maps to Campaign, Contact to
                // Account, Account to Opportunity, and anything else keeps Account. RelatedToID
                // then gets that module's display name and module code.
                if (mapList.containsKey(EFieldParam.RelatedToID.name())) {
                    String layoutVaue = EModule.Account.name();
                    if (moduleName.equalsIgnoreCase(EModule.Lead.name())) {
                        layoutVaue = EModule.Campaign.name();
                    } else if (moduleName.equalsIgnoreCase(EModule.Contact.name())) {
                        layoutVaue = EModule.Account.name();
                    } else if (moduleName.equalsIgnoreCase(EModule.Account.name())) {
                        layoutVaue = EModule.Opportunity.name();
                    }

                    mapList.get(EFieldParam.RelatedToID.name()).setLayoutValue(layoutVaue);
                    mapList.get(EFieldName.RelatedToID.name()).setRelatedName(EModule.valueOf(layoutVaue).getNameDisplayModule());
                    mapList.get(EFieldName.RelatedToID.name()).setModuleRelated(EModule.valueOf(layoutVaue).name());
                }
                // Only a Contact source yields an account ID and name, from AccountNameID and
                // AccountNameIDText. For Lead or Account both stay empty, so RelatedToID's shown
                // ID and text are set to empty strings.
                String idAccount = "";
                String nameAccount = "";
                if (item.getModuleContact().equalsIgnoreCase(EModule.Contact.name())) {
                    idAccount = StringUtils.getStringValue(jsonObject, EFieldName.AccountNameID.name());
                    nameAccount = StringUtils.getStringValue(jsonObject, EFieldName.AccountNameIDText.name());
                }
                if (item.getModuleContact().equalsIgnoreCase(EModule.Contact.name())) {
                    idAccount = StringUtils.getStringValue(jsonObject, EFieldName.AccountNameID.name());
                    nameAccount = StringUtils.getStringValue(jsonObject, EFieldName.AccountNameIDText.name());
                }
                if (mapList.containsKey(EFieldParam.RelatedToID.name())) {
                    mapList.get(EFieldParam.RelatedToID.name()).setIdShow(idAccount);
                    mapList.get(EFieldParam.RelatedToID.name()).setValueShow(nameAccount);
                }

            } else {
                // RelatedToID points at the source record and takes its module, display name, ID
                // and name field from the detail JSON.
                if (mapList.containsKey(EFieldParam.RelatedToID.name())) {
                    mapList.get(EFieldParam.RelatedToID.name()).setLayoutValue(item.getModuleContact());
                    mapList.get(EFieldParam.RelatedToID.name()).setDisplayText(EModule.valueOf(item.getModuleContact()).getNameDisplayModule());
                    mapList.get(EFieldParam.RelatedToID.name()).setIdShow(String.valueOf(item.getIdRecord()));
                    mapList.get(EFieldParam.RelatedToID.name()).setValueShow(StringUtils.getStringValue(jsonObject, EModule.valueOf(item.getModuleContact()).getModuleName()));
                }

                // For these sales records, ContactID takes the record's account when AccountID
                // passes the check, or else its contact when ContactID passes. When neither
                // passes, ContactID is left as it was.
                if (item.getModuleContact().equalsIgnoreCase(EModule.Opportunity.name())
                        || item.getModuleContact().equalsIgnoreCase(EModule.Quote.name())
                        || item.getModuleContact().equalsIgnoreCase(EModule.SaleOrder.name())
                        || item.getModuleContact().equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(jsonObject, EFieldName.AccountID.name()))) {
                        if (mapList.containsKey(EFieldParam.ContactID.name())) {
                            mapList.get(EFieldParam.ContactID.name()).setLayoutValue(EModule.Account.name());
                            mapList.get(EFieldParam.ContactID.name()).setDisplayText(EModule.valueOf(EModule.Account.name()).getNameDisplayModule());
                            mapList.get(EFieldParam.ContactID.name()).setIdShow(StringUtils.getStringValue(jsonObject, EFieldName.AccountID.name()));
                            mapList.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(jsonObject, EFieldName.AccountIDText.name()));
                        }
                    } else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(jsonObject, EFieldName.ContactID.name()))) {
                        if (mapList.containsKey(EFieldParam.ContactID.name())) {
                            mapList.get(EFieldParam.ContactID.name()).setLayoutValue(EModule.Contact.name());
                            mapList.get(EFieldParam.ContactID.name()).setDisplayText(EModule.valueOf(EModule.Contact.name()).getNameDisplayModule());
                            mapList.get(EFieldParam.ContactID.name()).setIdShow(StringUtils.getStringValue(jsonObject, EFieldName.ContactID.name()));
                            mapList.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(jsonObject, EFieldName.ContactIDText.name()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a single layout whatever its default flag; with several, it returns the first one
     * marked default. It returns null for an empty list, for several layouts with none marked
     * default, or after MISACommon.handleException handles an exception such as a null list.
     */
    public static DataItem onSuccessFormLayoutList(List<DataItem> listLayout) {
        DataItem dataItem = null;
        try {
            if (listLayout.size() == 1) {
                dataItem = listLayout.get(0);
            } else {
                for (int i = 0; i < listLayout.size(); i++) {
                    if (listLayout.get(i).isDefault()) {
                        dataItem = listLayout.get(i);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return dataItem;
    }

    /**
     * Builds an ordered list of a layout's fields, with a header row before each non-product
     * group. Unlike getColumnList, every header and every duplicate field name is kept. It reads
     * no instance state.
     */
    public List<ColumnItem> convertColumnItemList(List<ConfigItem> configItemList, JsonObject cellDetailResponse, Permission.EnumFormView enumFormView) {
        List<ColumnItem> mapList = new ArrayList<>();
        for (ConfigItem configItem : configItemList) {
            if (!configItem.isLayoutProduct()) {
                ColumnItem headerItem = new ColumnItem();
                headerItem.setTypeControl(TypeControl.Header);
                headerItem.setDisplayText(configItem.getGroupBoxText());
                headerItem.setFieldName(EFieldName.Header.name());
                mapList.add(headerItem);
                List<ColumnItem> columnItemList = configItem.getGroupBoxFields();
                for (ColumnItem columnItem : columnItemList) {
                    // Values from cellDetailResponse are filled in only when it is present and the
                    // field passes the view permission check. This happens before the requested
                    // form view permissions are applied.
                    if (cellDetailResponse != null && columnItem.isShowPermission(Permission.EnumFormView.view)) {
                        columnItem.addValueToCellDetail(cellDetailResponse);
                    }
                    columnItem.setEditPermission(enumFormView);
                    columnItem.isShowPermission(enumFormView);
                    mapList.add(columnItem);
                }
            }
        }
        return mapList;
    }
    /**
     * Builds the same add body as the three-argument overload, with the same column filter, link
     * data, layout entries, call module codes and empty-object result on failure. It also sends a
     * fixed status and the given callID.
     */
    public static JsonObject createParamAddCall(List<DataItem> formLayoutObject, HashMap<String, ColumnItem> mapList, int direction, String callID) {
        try {
            DataItem dataItem = onSuccessFormLayoutList(formLayoutObject);
            JsonObject paramBody = new JsonObject();
            List<JsonObject> fieldList = new ArrayList<>();
            ArrayList<JsonObject> fieldsCustomList = new ArrayList<>();
            List<MappingDataObject> mappingDatas = new ArrayList<>();

            for (Map.Entry<String, ColumnItem> entry : mapList.entrySet()) {
                // The filter matches the three-argument overload: the field is shown, is not
                // CheckBookCopy, and is either filled or a NumberSelfGrowth control.
                if ((StringUtils.checkNullOrEmptyString(entry.getValue().getValueShow()) || entry.getValue().isTypeConTrol(TypeControl.NumberSelfGrowth)) && entry.getValue().isShow() && !entry.getValue().isTypeConTrol(TypeControl.CheckBookCopy)) {
                    if (StringUtils.checkNullOrEmptyString(entry.getValue().getValueShow()) || entry.getValue().isTypeConTrol(TypeControl.NumberSelfGrowth)) {
                        columnRequest(entry.getValue(), fieldList, fieldsCustomList);
                    }
                    //map data
                    if (entry.getValue().isTypeConTrol(TypeControl.Searchs)) {
                        List<Integer> mutipleIDs = new ArrayList<>();
                        if (StringUtils.checkNullOrEmptyString(entry.getValue().getIdShow())) {
                            String id = entry.getValue().getIdShow();
                            String[] ids = id.split(",");
                            for (String item : ids) {
                                mutipleIDs.add(ContextCommon.parseInt(item.trim()));
                            }
                        }
                        mappingDatas.add(new MappingDataObject(mutipleIDs, entry.getValue().getModuleRelated(), entry.getValue().getModule()));
                    }
                }
            }
            JsonObject paramFLayout = new JsonObject();
            paramFLayout.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutID.name());
            paramFLayout.addProperty(EFieldParam.TypeControl.name(), TypeControl.List);
            paramFLayout.addProperty(EFieldParam.Value.name(), dataItem.getiD());
            fieldList.add(paramFLayout);

            // StatusID is sent as 1 with a fixed StatusIDText. Both are Fields entries, so the
            // loop below also copies them to the top level.
            JsonObject paramStatusID = new JsonObject();
            paramStatusID.addProperty(EFieldParam.FieldName.name(), EFieldParam.StatusID.name());
            paramStatusID.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
            paramStatusID.addProperty(EFieldParam.Value.name(), 1);
            fieldList.add(paramStatusID);

            JsonObject paramStatusText = new JsonObject();
            paramStatusText.addProperty(EFieldParam.FieldName.name(), EFieldParam.StatusIDText.name());
            paramStatusText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
            paramStatusText.addProperty(EFieldParam.Value.name(), "Hoàn thành");
            fieldList.add(paramStatusText);

            JsonObject paramFLayoutText = new JsonObject();
            paramFLayoutText.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutIDText.name());
            paramFLayoutText.addProperty(EFieldParam.TypeControl.name(), TypeControl.OneLine);
            paramFLayoutText.addProperty(EFieldParam.Value.name(), dataItem.getLayoutName());
            fieldList.add(paramFLayoutText);

            paramBody.addProperty(EFieldParam.ID.name(), direction);
            paramBody.addProperty(EFieldParam.MISAEntityState.name(), Constant.MISASTATE_ADD);
            paramBody.addProperty(EFieldParam.IsGetDetail.name(), true);

            if (EModule.valueOf(EModule.Call.name()).isActivityModule()) {
                paramBody.addProperty(EFieldParam.ModuleType.name(), EModule.valueOf(EModule.Call.name()).valueOfActivityModule());
                paramBody.addProperty(EFieldParam.LayoutCode.name(), EModule.Activity.name());
                paramBody.addProperty(EFieldParam.ChildrenLayoutCode.name(), EModule.Call.name());
                paramBody.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
                paramBody.addProperty(EFieldParam.IsSaveMulti.name(), false);
            }

            paramBody.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(fieldList)));
            paramBody.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(fieldsCustomList)));
            paramBody.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(null)));
            paramBody.add(EFieldParam.MappingDatas.name(), new JsonParser().parse(new Gson().toJson(mappingDatas)));

            // CallID is added before the copying loop, so a Fields entry whose FieldName is CallID
            // would overwrite this value.
            paramBody.addProperty("CallID", callID);

            for (JsonObject item : fieldList) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(item, EFieldParam.Value.name()))) {
                    paramBody.addProperty(StringUtils.getStringValue(item, EFieldParam.FieldName.name()), StringUtils.getStringValue(item, EFieldParam.Value.name()));
                }
            }
            return paramBody;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return new JsonObject();
        }
    }
}

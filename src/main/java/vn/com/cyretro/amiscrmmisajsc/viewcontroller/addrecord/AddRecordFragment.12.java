package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.net.Uri;
import android.view.View;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stfalcon.frescoimageviewer.ImageViewer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.FormLayoutBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.add.CustomTable;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.add.MappingDataObject;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

public class AddRecordFragment extends BaseFragment implements
        BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet,
        IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected,
        ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {
    ParamFormAdd paramFormAdd;
    private String originRevenueStatusID;
    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    private Uri uriTakePhoto;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private List<Uri> uriList;
    private boolean isAddFromList;
    private AddRecordAdapter addRecordAdapter;
    private int mIdLayoutSelected;
    FormLayoutObject formLayoutObject;
    private BaseDialogView baseDialogView;
    public JsonObject jsonObjectDetail;
    private int positionSelectedColumn;//vi tri phan tu dang duoc chon
    private List<FieldDependancy> dependancyList;
    private BaseBottomSheet bottomSheetImage;
    private int activityID;
    public HashMap<String, ColumnItem> hashMapCheckChangeData = new HashMap<>();

    /**
     * validate du lieu
     *
     */
    boolean validate = true;

    /**
     * Resets the flag on every run so that a failure from an earlier call does not carry over. The
     * root list is checked into hsError. Entries for fields that also sit in the visible
     * columnItemList are then dropped, so only errors on root-only fields open the smart-enter
     * screen.
     */
    private boolean validation() {
        validate = true;
        HashMap<String, String> hsError = new HashMap<>();
        getErrorByList(columnItemList, null);
        getErrorByList(columnItemListRoot, hsError);
        // loai bo tac dong cua text bot dang gan o root
        for (ColumnItem col : columnItemList) {
            if (hsError.containsKey(col.getFieldName())) {
                hsError.remove(col.getFieldName());
            }
        }
        validateBeforAddInEvent();
        if (hsError.size() > 0) {
            processShowSmartEnter();
        }
        return validate;
    }


    @Override
    public void askRemoveCommon(boolean isRemove) {
        try {
            if (isRemove) {//khong xoa
                baseDialogView.dismiss();
            } else {//xoa
                uriTakePhoto = null;
                baseDialogView.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * tinh gia tri du kien
     */
    public void calculateExpectedRevenue() {
        try {
            int result = -1;
            ColumnItem cm01 = hashMapColumnItem.get(EFieldName.Probability.name());//xac xuat
            ColumnItem cm02 = hashMapColumnItem.get(EFieldName.Amount.name());//gia tri co hoi
            ColumnItem cm03 = hashMapColumnItem.get(EFieldName.ExpectedRevenue.name());//gia tri du kien
            // Nothing is computed when the form has no ExpectedRevenue field.
            if (cm03 != null) {
                double value01 = 0, value02 = 0, value03 = 0;
                if (cm02 != null && StringUtils.checkNullOrEmptyString(cm02.getValueShow())) {
                    value02 = ContextCommon.parseDouble(cm02.getValueShow());//gia tri co hoi
                }
                if (cm01 != null && StringUtils.checkNullOrEmptyString(cm01.getValueShow())) {
                    value03 = Double.parseDouble(cm01.getValueShow());//xac xuat
                }
                // neu gia tri co hoi va xac xuat ko rong thi gan gia tri. nguoc lai xoa gia tri hien thi
                if (StringUtils.checkNullOrEmptyString(cm02.getValueShow())
                        && StringUtils.checkNullOrEmptyString(cm01.getValueShow())) {
                    if (MISACommon.getFormatNumberConfigByTypeControl(cm02.getTypeControl()) != -1) {
                        result = MISACommon.getFormatNumberConfigByTypeControl(cm02.getTypeControl());
                    } else {
                        result = cm03.getDecimalLength();
                    }
                    // Probability is a percentage. For example, Amount 1000 and Probability 25
                    // give 1000 * (25 / 100) = 250. Decimal places come from Amount's type-control
                    // format setting, or from ExpectedRevenue's own decimal length when that
                    // setting is -1.
                    value01 = value02 * (value03 / 100);
                    cm03.setValueShow(StringUtils.convertDoubleToString(result, value01));
                } else if (StringUtils.checkNullOrEmptyString(cm02.getValueShow())
                        && !StringUtils.checkNullOrEmptyString(cm01.getValueShow())) {
                    if (MISACommon.getFormatNumberConfigByTypeControl(cm02.getTypeControl()) != -1) {
                        result = MISACommon.getFormatNumberConfigByTypeControl(cm02.getTypeControl());
                    } else {
                        result = cm03.getDecimalLength();
                    }
                    // With an Amount but no Probability, the expected value equals the Amount
                    // unchanged.
                    value01 = value02;
                    cm03.setValueShow(StringUtils.convertDoubleToString(result, value01));
                } else {
                    // Without an Amount the expected value is cleared, whatever the Probability
                    // holds.
                    cm03.setValueShow(null);
                }
                addRecordAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void changeText(String value) {
        // Save validation runs only when the first column is a keyboard-input control.
        if (columnItemList.size() > 0 && columnItemList.get(0).isTypeControlNeedShowKeyBroad()) {
            validateSave(value);
        }
    }

    /**
     * kiem tra du lieu co thay doi so voi ban dau
     */
    public boolean checkChangeData() {
        boolean isChange = false;
        try {
            for (Map.Entry<String, ColumnItem> entry : hashMapCheckChangeData.entrySet()) {
                String key = entry.getKey();
                ColumnItem oldItem = entry.getValue();
                String newValue = "";
                String oldValue = oldItem.getValueShow() != null ? oldItem.getValueShow() : "";
                if (hashMapColumnItem.containsKey(key) && hashMapColumnItem.get(key).getValueShow() != null) {
                    newValue = hashMapColumnItem.get(key).getValueShow();
                }
                // Compared case-insensitively, with null treated as "". A snapshot key that is
                // missing from hashMapColumnItem counts as "", so a snapshot with a value for that
                // key reports a change. Keys that exist only in the current map are never
                // compared.
                if (!oldValue.equalsIgnoreCase(newValue)) {
                    isChange = true;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return isChange;
    }

    /**
     * xu ly click item bottom sheet anh
     */
    @Override
    public void clickBottomSheet(ItemBottomSheet item, int pos) {
        switch (item.getType()) {
            case "image":
                bottomSheetImage.dismiss();
                // Options are matched by their localized label text, so each item's text must
                // equal these string resources exactly.
                if (item.getText().equals(getString(R.string.camera))) {
                    processOpenCamera();
                } else if (item.getText().equals(getString(R.string.gallery))) {
                    processOpenGallery();
                } else if (item.getText().equals(getString(R.string.view))) {
                    // Without a loaded detail record the local photo uri is shown. Otherwise the
                    // Avatar link from the detail JSON is shown.
                    if (jsonObjectDetail == null) {
                        uriList.clear();
                        uriList.add(uriTakePhoto);
                        new ImageViewer.Builder<>(getContext(), uriList)
                                .show();
                    } else {
                        List<String> img = new ArrayList<>();
                        String urlImg = ImageUtils.getLinkImage((StringUtils.getStringValue(jsonObjectDetail, EFieldName.Avatar.name())), 1);
                        img.add(urlImg);
                        new ImageViewer.Builder<>(getContext(), img)
                                .show();
                    }
                } else if (item.getText().equals(getString(R.string.delete))) {
                    uriTakePhoto = null;
                    // Only the first row of each list is cleared, and only when it has type
                    // control 96.
                    if (columnItemList.get(0).isTypeConTrol(96)) {
                        columnItemList.get(0).setUploadAvatarStatus(ColumnItem.NOUPDALOAD);
                        columnItemList.get(0).setAvatarUri(null);
                        columnItemList.get(0).setValueShow(null);
                        addRecordAdapter.notifyItemChanged(0);
                    }
                    if (columnItemListRoot.get(0).isTypeConTrol(96)) {
                        columnItemListRoot.get(0).setValueShow(null);
                    }
                }
                break;
        }
    }

    /**
     * tra ve danh sach pickmultiselect
     */
    @Override
    public void clickDone(List<PickListItem> pickListItems) {
        try {
            StringBuilder idBuilder = new StringBuilder();
            StringBuilder textBuilder = new StringBuilder();
            ColumnItem columnItem = columnItemList.get(positionSelectedColumn);
            if (pickListItems.size() > 0) {
                for (PickListItem pickListItem : pickListItems) {
                    idBuilder.append(pickListItem.getValue());
                    idBuilder.append(", ");
                    textBuilder.append(pickListItem.getText());
                    textBuilder.append(", ");
                }
                // Each entry is followed by ", ", so the last two characters are cut off. For
                // example, values 1 and 2 with texts "A" and "B" become idShow "1, 2" and
                // valueShow "A, B". createParamAddRecord later splits this id string on "," and
                // trims each part.
                columnItem.setValueShow(textBuilder.substring(0, textBuilder.length() - 2));
                columnItem.setIdShow(idBuilder.substring(0, idBuilder.length() - 2));
                addRecordAdapter.notifyItemChanged(positionSelectedColumn);
            } else {
                columnItem.setValueShow(null);
                columnItem.setIdShow(null);
                addRecordAdapter.notifyItemChanged(positionSelectedColumn);
            }
            // The stored selection is replaced, not merged, so it always equals the last list
            // returned.
            columnItem.getPickMultiSecleteDone().clear();
            columnItem.getPickMultiSecleteDone().addAll(pickListItems);
            // Only required fields get their error flag refreshed. The flag is set when the joined
            // text ends up without a value.
            if (columnItem.isRequired()) {
                if (StringUtils.checkNullOrEmptyString(columnItem.getValueShow())) {
                    columnItem.setError(false);
                } else {
                    columnItem.setError(true);
                }
                addRecordAdapter.notifyItemChanged(positionSelectedColumn);
            }
            processBeforeCheckFormula(columnItem);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * xu ly su kien click
     */
    @OnClick({2131363366})
    public void clickEvent(View view) {
        try {
            MISACommon.disableView(view);
            KeyboardUtils.hideKeyBoard(getActivity());
            switch (view.getId()) {
                case R.id.rl_foot:
                    processShowSmartEnter();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * tao param them ban ghi
     */
    public JsonObject createParamAddRecord(int status, int recordID, List<CustomTable> customTables, boolean isAddFromList, boolean validate) {
        try {
            JsonObject jsonObject = new JsonObject();
            List<JsonObject> jsonObjectList = new ArrayList<>();
            ArrayList<JsonObject> FieldCustom = new ArrayList<>();
            List<MappingDataObject> mappingDataList = new ArrayList<>();
            for (ColumnItem item : columnItemListRoot) {
                // A field is sent when it is shown and not type control 97.
                // OpportunityPoolStatusID is sent even when hidden.
                if ((item.isShow() && (!item.isTypeConTrol(97)))
                        || item.isFieldName(EFieldName.OpportunityPoolStatusID.name())) {
                    addFistandLastName(item);
                    // For a SaleOrder with no delivery status value, id "1" and its label are
                    // filled in before the field is serialized.
                    if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())
                            && item.isFieldName(EFieldName.DeliveryStatusID.name())
                            && !StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                        item.setIdShow("1");
                        item.setValueShow(getContext().getString(R.string.deliveryStatus_value));
                    }
                    // Status 2 is update mode. Every non-read-only field is sent there, empty ones
                    // included. In add mode only fields with an id or a shown value are sent, plus
                    // type control 10 fields always.
                    if (paramFormAdd.getmStatus() == 2) {///them cho mode update ban ghi
                        if (!item.isReadOnly()) {
                            FormLayoutBusiness.columnRequest(item, jsonObjectList, FieldCustom);
                        }
                    } else {
                        if ((StringUtils.checkNullOrEmptyString(item.getIdShow())
                                || StringUtils.checkNullOrEmptyString(item.getValueShow()))
                                || item.isTypeConTrol(10)) {
                            FormLayoutBusiness.columnRequest(item, jsonObjectList, FieldCustom);
                        }
                    }
                    // Type control 20 fields also yield a MappingDataObject. SaleOrderID holds a
                    // single id. Other fields hold the comma list built by clickDone, and an empty
                    // id still adds an object with an empty list.
                    if (item.isTypeConTrol(20)) {
                        List<Integer> listValue = new ArrayList<>();
                        if (item.isFieldName(EFieldName.SaleOrderID.name())) {
                            int value = ContextCommon.parseInt(item.getIdShow());
                            listValue.add(value);
                            MappingDataObject dataObject = new MappingDataObject(listValue, item.getModuleRelated(), item.getModule());
                            mappingDataList.add(dataObject);
                        } else {
                            if (StringUtils.checkNullOrEmptyString(item.getIdShow())) {
                                String[] value = item.getIdShow().split(",");
                                for (String stringValue : value) {
                                    int intValue = ContextCommon.parseInt(stringValue.trim());
                                    listValue.add(intValue);
                                }
                            }
                            MappingDataObject dataObject = new MappingDataObject(listValue, item.getModuleRelated(), item.getModule());
                            mappingDataList.add(dataObject);
                        }
                    }
                }
            }
            // them truong kinh do va vi do
            for (ColumnItem item : columnItemListRoot) {
                if (item.getFieldName().contains(EFieldName.Lat.name()) || item.getFieldName().contains(EFieldName.Long.name())) {
                    if (paramFormAdd.getmStatus() == 2) {///them cho mode update ban ghi
                        if (!item.isReadOnly()) {
                            FormLayoutBusiness.columnRequest(item, jsonObjectList, FieldCustom);
                        }
                    } else {
                        if ((StringUtils.checkNullOrEmptyString(item.getIdShow())
                                || StringUtils.checkNullOrEmptyString(item.getValueShow()))
                                || item.isTypeConTrol(10)) {
                            FormLayoutBusiness.columnRequest(item, jsonObjectList, FieldCustom);
                        }
                    }
                }
            }
            /// formlayout id
            JsonObject params16 = new JsonObject();
            params16.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutID.name());
            params16.addProperty(EFieldParam.TypeControl.name(), 5);
            params16.addProperty(EFieldParam.Value.name(), mIdLayoutSelected);
            jsonObjectList.add(params16);
            // cuoc goi stringee
            if (paramFormAdd.isCallingViaStringee()) {
                // status Id
                JsonObject params17 = new JsonObject();
                params17.addProperty(EFieldParam.FieldName.name(), EFieldParam.StatusID.name());
                params17.addProperty(EFieldParam.TypeControl.name(), 1);
                params17.addProperty(EFieldParam.Value.name(), 1);
                jsonObjectList.add(params17);
                // status IDText
                JsonObject params18 = new JsonObject();
                params18.addProperty(EFieldParam.FieldName.name(), EFieldParam.StatusIDText.name());
                params18.addProperty(EFieldParam.TypeControl.name(), 1);
                params18.addProperty(EFieldParam.Value.name(), getString(R.string.calling_success_status_label));
                jsonObjectList.add(params18);
            }
            /// formlayout text
            String layoutName = "";
            if (formLayoutObject != null) {
                for (DataItem item : formLayoutObject.getData().getFormLayouts()) {
                    if (item.getiD() == mIdLayoutSelected) {
                        layoutName = item.getLayoutName();
                        break;
                    }
                }
            }
            JsonObject params17 = new JsonObject();
            params17.addProperty(EFieldParam.FieldName.name(), EFieldParam.FormLayoutIDText.name());
            params17.addProperty(EFieldParam.TypeControl.name(), 1);
            params17.addProperty(EFieldParam.Value.name(), layoutName);
            jsonObjectList.add(params17);
            // them record id,status
            jsonObject.addProperty(EFieldParam.ID.name(), recordID);
            jsonObject.addProperty(EFieldParam.MISAEntityState.name(), status);
            jsonObject.addProperty(EFieldParam.OldAvatar.name(), StringUtils.getStringValue(jsonObjectDetail, EFieldName.Avatar.name()));
            jsonObject.addProperty(EFieldParam.IsGetDetail.name(), true);
            // them moduleType
            if (EModule.valueOf(paramFormAdd.getmTypeModule()).isActivityModule()) {
                jsonObject.addProperty(EFieldParam.ModuleType.name(), EModule.valueOf(paramFormAdd.getmTypeModule()).valueOfActivityModule());
                jsonObject.addProperty(EFieldParam.LayoutCode.name(), EModule.Activity.name());
                jsonObject.addProperty(EFieldParam.ChildrenLayoutCode.name(), paramFormAdd.getmTypeModule());
                jsonObject.addProperty(EFieldParam.ActiveLayoutCode.name(), EModule.Activity.name());
                jsonObject.addProperty(EFieldParam.IsSaveMulti.name(), false);
            }
            // add organization unit for saleOrder
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                // The organization unit comes from the cached login. It is added only when the
                // fields do not already contain it, so a value from the form takes precedence.
                String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
                if (StringUtils.checkNullOrEmptyString(loginInfo)) {
                    Gson gson = new Gson();
                    ResponseLogin responseLogin = gson.fromJson(loginInfo, ResponseLogin.class);
                    //param16 => groupId
                    params16 = new JsonObject();
                    params16.addProperty(EFieldParam.FieldName.name(), EFieldParam.OrganizationUnitID.name());
                    params16.addProperty(EFieldParam.TypeControl.name(), 27);
                    params16.addProperty(EFieldParam.Value.name(), responseLogin.getDataObject().getOrganizationunitid());
                    if (!fieldIsExist(jsonObjectList, EFieldParam.OrganizationUnitID.name())) {
                        jsonObjectList.add(params16);
                    }
                    // groupIDText
                    JsonObject params02 = new JsonObject();
                    params02.addProperty(EFieldParam.FieldName.name(), EFieldParam.OrganizationUnitIDText.name());
                    params02.addProperty(EFieldParam.TypeControl.name(), 1);
                    params02.addProperty(EFieldParam.Value.name(), responseLogin.getDataObject().getOrganizationunitname());
                    if (!fieldIsExist(jsonObjectList, EFieldParam.OrganizationUnitIDText.name())) {
                        jsonObjectList.add(params02);
                    }
                }
                // xoa key RevenueStatusID khi sua va trang thai goc la 2 hoac 3
                if (status == 2 && !MISACommon.isNullOrEmpty(originRevenueStatusID)) {
                    if (originRevenueStatusID.equalsIgnoreCase("2") || originRevenueStatusID.equalsIgnoreCase("3")) {
                        // Iterates backwards so that remove(i) does not shift entries that are
                        // still to be checked.
                        for (int i = jsonObjectList.size() - 1; i >= 0; i--) {
                            JsonObject object = jsonObjectList.get(i);
                            if (StringUtils.getStringValue(object, EFieldParam.FieldName.name()).equalsIgnoreCase(EFieldName.RevenueStatusID.name())
                                    || StringUtils.getStringValue(object, EFieldParam.FieldName.name()).equalsIgnoreCase(EFieldName.RevenueStatusID.name() + "Text")) {
                                jsonObjectList.remove(i);
                            }
                        }
                    }
                }
            }
            // ActivityID is sent both inside Fields and as a top-level property below.
            if (activityID != 0) {
                JsonObject params12 = new JsonObject();
                params12.addProperty(EFieldParam.FieldName.name(), "ActivityID");
                params12.addProperty(EFieldParam.TypeControl.name(), 1);
                params12.addProperty(EFieldParam.Value.name(), this.activityID);
                jsonObjectList.add(params12);
            }
            // Gson round-trips each list into a JsonElement so it can be nested in the request
            // object.
            jsonObject.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(jsonObjectList)));
            jsonObject.add(EFieldParam.FieldsCustom.name(), new JsonParser().parse(new Gson().toJson(FieldCustom)));
            jsonObject.add(EFieldParam.CustomTables.name(), new JsonParser().parse(new Gson().toJson(customTables)));
            jsonObject.add(EFieldParam.MappingDatas.name(), new JsonParser().parse(new Gson().toJson(mappingDataList)));
            this.isAddFromList = isAddFromList;
            // Every field with a value is also copied to the top level under its own field name.
            // Type control 31 is skipped, and type control 9 is written as an int. The unbraced if
            // governs the whole inner if/else.
            for (JsonObject object : jsonObjectList) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(object, EFieldParam.Value.name()))) {
                    if (object.get(EFieldParam.TypeControl.name()).getAsInt() != 31)
                        if (StringUtils.getIntValue(object, EFieldParam.TypeControl.name()) == 9) {
                            jsonObject.addProperty(StringUtils.getStringValue(object, EFieldParam.FieldName.name()), StringUtils.getIntValue(object, EFieldParam.Value.name()));
                        } else {
                            jsonObject.addProperty(StringUtils.getStringValue(object, EFieldParam.FieldName.name()), StringUtils.getStringValue(object, EFieldParam.Value.name()));
                        }
                }
            }
            if (this.activityID != 0) {
                jsonObject.addProperty("ActivityID", this.activityID);
            }
            return jsonObject;
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
            return new JsonObject();
        }
    }

    /**
     * Returns the first dependency whose destination is the given field. Returns null when there
     * is none or no dependency list has been set.
     */
    public FieldDependancy getIdFeildDependancy(String feildName) {
        try {
            if (dependancyList != null) {
                for (FieldDependancy item : dependancyList) {
                    if (item.isDestinationField(feildName)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return null;
    }

}

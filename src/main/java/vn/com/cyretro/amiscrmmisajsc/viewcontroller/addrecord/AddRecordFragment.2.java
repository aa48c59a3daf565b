package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;
import vn.com.cyretro.amiscrmmisajsc.model.error.ResponseError;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet,
        IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange,
        BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {

    @BindView(R.id.rv_column)
    public RecyclerView rvColumn;
    private AddRecordAdapter addRecordAdapter;
    /**
     * Rows currently shown by the adapter.
     */
    private List<ColumnItem> columnItemList;
    /**
     * All columns of the form, used for formula keys and cross-field updates.
     */
    private List<ColumnItem> columnItemListRoot;
    private JsonObject dataObject;
    private GenerateData generateData;
    /**
     * Columns keyed by field name, for direct lookups such as "RoleCreatorID".
     */
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private ArrayList<ColumnItem> listColumnInProduct;
    ParamFormAdd paramFormAdd;
    private int mIdLayoutSelected;
    private String originRevenueStatusID;
    /**
     * One entry per formula column with the "${...}" keys its formula refers to.
     */
    private ArrayList<FormlayoutCustomFormulaEntity> listCustomFormula = new ArrayList<>();

    private void chooseOwner(ColumnItem columnItem, final int pos) {
        try {
            // "0" is passed when the field has no id yet. The last argument is true only for
            // RelatedUsersID, the field that comes back through setRelatedUsers.
            OwnerFragment ownerFragment = OwnerFragment.newInstance(paramFormAdd.getmTypeModule(),
                    columnItem.getIdShow() != null ? columnItem.getIdShow() : "0",
                    columnItem.getDisplayText(),
                    columnItem.getFieldName().equalsIgnoreCase(EFieldName.RelatedUsersID.name()));
            fragmentNavigation.addFragment(ownerFragment, TypeAnimFragment.TYPE_1, OwnerFragment.class.getSimpleName(), true);
            ownerFragment.setSetOwnerInterface(new OwnerFragment.SetOwnerInterface() {
                @Override
                public void setOwner(OwnerItem data) {
                    try {
                        if (!MISACommon.isNullOrEmpty(data.getEmployeeCode())) {
                            // An owner with a code shows as "Name (Code)", for example "An
                            // (NV01)". An owner without one shows just the name.
                            columnItem.setValueShow(String.format("%s (%s)", data.getFullName(), data.getEmployeeCode()));
                        } else {
                            columnItem.setValueShow(data.getFullName());
                        }
                        columnItem.setIdShow(String.valueOf(data.getiD()));
                        // This loop variable hides the selected column. Only the first
                        // OrganizationUnitID column takes the owner's unit id and name.
                        for (ColumnItem columnItem : columnItemListRoot) {
                            if (columnItem.isFieldName(EFieldName.OrganizationUnitID.name())) {
                                columnItem.setIdShow(String.valueOf(data.getUnitID()));
                                columnItem.setValueShow(data.getOrganizationUnitName());
                                break;
                            }

                        }
                        // columnItem here is again the picked field, not the loop variable.
                        // Picking a GenerateUserID also fills the role and organization unit
                        // columns that exist in the map.
                        if (columnItem.isFieldName("GenerateUserID")) {
                            if (hashMapColumnItem.containsKey("RoleCreatorID")) {

                                // An owner without a role clears both the shown value and the id
                                // of RoleCreatorID.
                                if (MISACommon.isNullOrEmpty(data.getRoleID())) {
                                    hashMapColumnItem.get("RoleCreatorID").setValueShow("");
                                    hashMapColumnItem.get("RoleCreatorID").setIdShow("");
                                } else {
                                    hashMapColumnItem.get("RoleCreatorID").setValueShow(data.getRoleName());
                                    hashMapColumnItem.get("RoleCreatorID").setIdShow(data.getRoleID());
                                }
                            }
                            if (hashMapColumnItem.containsKey("GenerateOrganizationUnitID")) {
                                hashMapColumnItem.get("GenerateOrganizationUnitID").setValueShow(data.getOrganizationUnitName());
                                hashMapColumnItem.get("GenerateOrganizationUnitID").setIdShow(String.valueOf(data.getUnitID()));
                            }
                        }
                        // The whole list is refreshed because other rows, not only pos, may have
                        // changed.
                        addRecordAdapter.notifyDataSetChanged();
                        // Formulas are recomputed after the new value is set, so they read the
                        // chosen owner.
                        processBeforeCheckFormula(columnItem);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        ContextCommon.sendMailLogData(getActivity(), e);
                    }
                }

                @Override
                public void setRelatedUsers(ArrayList<OwnerItem> emailsSelected) {
                    try {
                        // Names and ids are joined from the same list, so both strings share its
                        // order.
                        columnItem.setValueShow(joinValueFromList(emailsSelected, false));
                        columnItem.setIdShow(joinValueFromList(emailsSelected, true));
                        addRecordAdapter.notifyItemChanged(pos);
                        processBeforeCheckFormula(columnItem);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        ContextCommon.sendMailLogData(getActivity(), e);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * function click edit text nhap noi dung -> mo man hinh nhap text
     */
    private void clickListenerTextInput(EditText etText, ColumnItem columnItem, final int pos) {
        try {
            // Opens the text entry screen. The picked column and module are set on it after it is
            // added.
            AddNoteRecordFragment addNoteRecordFragment = AddNoteRecordFragment.newInstance("", 1);
            fragmentNavigation.addFragment(addNoteRecordFragment, TypeAnimFragment.TYPE_1, AddNoteRecordFragment.class.getSimpleName(), true);
            addNoteRecordFragment.setColumnItem(columnItem);
            addNoteRecordFragment.setModule(paramFormAdd.getmTypeModule());
            addNoteRecordFragment.setCallBack(new AddNoteRecordFragment.SetNoteCallBack() {
                @Override
                public void callBackAddress(String address, boolean getNow) {
                    try {
                        columnItem.setValueShow(address);
                        addRecordAdapter.notifyItemChanged(pos);
                        processBeforeCheckFormula(columnItem);
                        // The location is processed after formulas are recalculated, using the
                        // typed address and the getNow flag.
                        processLocationWithAddress(columnItem, address, getNow);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void callBackNote(String dataSelect) {
                    try {
                        columnItem.setValueShow(dataSelect);
                        addRecordAdapter.notifyItemChanged(pos);
                        processBeforeCheckFormula(columnItem);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }


    /**
     * Handles a click on a multi-select field.
     */
    private void clickSelectMultiTypeEvent(ColumnItem columnItem) {
        try {
            BottomSheetSector bottomSheetSector = new BottomSheetSector();
            bottomSheetSector.setColumnItem(mIdLayoutSelected, getIdStage(), paramFormAdd.getmTypeModule(), columnItem);
            bottomSheetSector.setItemClickBottomSheet(this);
            bottomSheetSector.setType(6);
            bottomSheetSector.show(getFragmentManager(), bottomSheetSector.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Handles a click on a select field.
     */
    private void clickSelectTypeEvent(ColumnItem columnItem, final int pos) {
        try {

            // StageID gets its own sheet only in the Opportunity module. In other modules it falls
            // through to the generic select sheet.
            if (columnItem.isFieldName(EFieldName.StageID.name()) && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Opportunity.name())) {
                openStageBottomSheet(columnItem);
            } else if (columnItem.isFieldName(EFieldName.OwnerID.name())) {
                chooseOwner(columnItem, pos);
            } else if (EFieldName.isFieldNameLocation(columnItem.getFieldName())) {
                openLocationBottomSheet(columnItem.getFieldName());
            } else {
                BottomSheetSector bottomSheetSector = new BottomSheetSector();
                bottomSheetSector.setColumnItem(mIdLayoutSelected, getIdStage(), paramFormAdd.getmTypeModule(), columnItem);
                bottomSheetSector.setItemClickBottomSheet(this);
                // Type 5 is the single-select sheet. clickSelectMultiTypeEvent uses type 6 for
                // multi-select.
                bottomSheetSector.setType(5);
                bottomSheetSector.show(getFragmentManager(), bottomSheetSector.getTag());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }

    }


    private HashMap<String, String> convertColumnItemToHashMap() {
        HashMap<String, String> hashMapResult = new HashMap<>();
        // Every column is stored under two keys, "${FieldName}" and "${DisplayText}". An exception
        // stops the loop and returns whatever was put so far.
        try {
            if (listColumnInProduct != null && !listColumnInProduct.isEmpty()) {
                for (ColumnItem columnItem : listColumnInProduct) {
                    if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                        addDataTypeString(hashMapResult, columnItem);
                    } else if (columnItem.isTypeConTrol(17)) {
                        // An empty type 17 value becomes "false" and an empty type 5 value becomes
                        // "0", so formulas always get a literal to substitute.
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            hashMapResult.put("${" + columnItem.getFieldName() + "}", "false");
                            hashMapResult.put("${" + columnItem.getDisplayText() + "}", "false");
                        } else {
                            hashMapResult.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            hashMapResult.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }
                    } else if (columnItem.isTypeConTrol(5)) {
                        if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                            hashMapResult.put("${" + columnItem.getFieldName() + "}", "0");
                            hashMapResult.put("${" + columnItem.getDisplayText() + "}", "0");
                        } else {
                            hashMapResult.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                            hashMapResult.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                        }

                    } else if (columnItem.isTypeConTrol(9)
                            || columnItem.isTypeConTrol(11)
                            || columnItem.isTypeConTrol(12)
                            || columnItem.isTypeConTrol(13)
                            || columnItem.isTypeConTrol(14)) {
                        addDataTypeNumber(hashMapResult, columnItem);
                    } else if (columnItem.isTypeConTrol(19)) {
                        // With a result type set, currency and decimal are added as numbers first,
                        // and every result type is then also added as a string. An unknown result
                        // type falls back to string.
                        if (StringUtils.checkNullOrEmptyString(columnItem.getResultType())) {
                            EFieldName.EResultType resultType;
                            try {
                                resultType = EFieldName.EResultType.valueOf(columnItem.getResultType());
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                resultType = EFieldName.EResultType.string;
                            }
                            switch (resultType) {
                                case currency:
                                case decimal:
                                    addDataTypeNumber(hashMapResult, columnItem);
                                    break;
                                default:
                                    break;
                            }
                            addDataTypeString(hashMapResult, columnItem);
                        } else {
                            addDataTypeNumber(hashMapResult, columnItem);
                        }
                    } else {
                        addDataTypeString(hashMapResult, columnItem);
                    }
                }

            }
            // The root list runs after the product list, so a key present in both ends up with the
            // root column's value.
            for (ColumnItem columnItem : columnItemListRoot) {
                if (columnItem.isFieldName(EFieldName.TaxPercentID.name())) {
                    addDataTypeString(hashMapResult, columnItem);
                } else if (columnItem.isTypeConTrol(17)) {
                    if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                        hashMapResult.put("${" + columnItem.getFieldName() + "}", "false");
                        hashMapResult.put("${" + columnItem.getDisplayText() + "}", "false");
                    } else {
                        hashMapResult.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                        hashMapResult.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                    }
                } else if (columnItem.isTypeConTrol(5)) {
                    if (MISACommon.isNullOrEmpty(columnItem.getValue())) {
                        hashMapResult.put("${" + columnItem.getFieldName() + "}", "0");
                        hashMapResult.put("${" + columnItem.getDisplayText() + "}", "0");
                    } else {
                        hashMapResult.put("${" + columnItem.getFieldName() + "}", columnItem.getValue());
                        hashMapResult.put("${" + columnItem.getDisplayText() + "}", columnItem.getValue());
                    }

                } else if (columnItem.isTypeConTrol(9)
                        || columnItem.isTypeConTrol(11)
                        || columnItem.isTypeConTrol(12)
                        || columnItem.isTypeConTrol(13)
                        || columnItem.isTypeConTrol(14)) {
                    addDataTypeNumber(hashMapResult, columnItem);
                } else if (columnItem.isTypeConTrol(19)) {
                    if (StringUtils.checkNullOrEmptyString(columnItem.getResultType())) {
                        EFieldName.EResultType resultType;
                        try {
                            resultType = EFieldName.EResultType.valueOf(columnItem.getResultType());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            resultType = EFieldName.EResultType.string;
                        }
                        switch (resultType) {
                            case currency:
                            case decimal:
                                addDataTypeNumber(hashMapResult, columnItem);
                                break;
                            default:
                                break;
                        }
                        addDataTypeString(hashMapResult, columnItem);
                    } else {
                        addDataTypeNumber(hashMapResult, columnItem);
                    }
                } else {
                    addDataTypeString(hashMapResult, columnItem);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return hashMapResult;
    }


    /**
     * Creates the adapter that shows the column list.
     */
    private void createAdapterView() {
        try {
            // The adapter keeps this list instance, so it must exist before the adapter is built,
            // and later changes to it need a notify call.
            if (columnItemList == null) {
                columnItemList = new ArrayList<>();
            }
            if (columnItemListRoot == null) {
                columnItemListRoot = new ArrayList<>();
            }
            addRecordAdapter = new AddRecordAdapter(columnItemList, getActivity(), paramFormAdd.getmTypeModule(), paramFormAdd.getmStatus(), paramFormAdd.getAddress());
            addRecordAdapter.setItemClickInterface(this);
            addRecordAdapter.setClickAddNoteRecord(this);
            addRecordAdapter.setItemFocusChange(this);
            rvColumn.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvColumn.setHasFixedSize(true);
            rvColumn.setAdapter(addRecordAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Marks the fields named in an API error response as invalid.
     */
    private void errorProcess(String error) {
        try {
            Type listResponseError = new TypeToken<List<ResponseError>>() {
            }.getType();
            // The error text is read as a JSON array of ResponseError. Errors for fields not in
            // the map are ignored.
            List<ResponseError> responseErrors = new Gson().fromJson(error, listResponseError);
            if (hashMapColumnItem != null) {
                for (ResponseError responseError : responseErrors) {
                    if (hashMapColumnItem.containsKey(responseError.getAdditionInfo().getFieldName())) {
                        hashMapColumnItem.get(responseError.getAdditionInfo().getFieldName()).setError(true);
                        hashMapColumnItem.get(responseError.getAdditionInfo().getFieldName()).setValueError(responseError.getErrorMessage());
                    }
                }
                // The list refreshes only when the map exists, since errors can touch any row.
                addRecordAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Checks whether the organization unit text field exists in the list.
     */
    private boolean fieldIsExist(List<JsonObject> jsonArray, String fieldName) {
        // false is returned for an empty list, on an exception, or when no FieldName equals
        // OrganizationUnitIDText ignoring case. The loop stops at the first match.
        boolean result = false;
        try {
            for (JsonObject json : jsonArray) {
                String value = MISACommon.getStringData(json.get(EFieldParam.FieldName.name()).getAsString());
                if (value.equalsIgnoreCase(EFieldParam.OrganizationUnitIDText.name())) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * Focuses the first input column.
     */
    private void focusToFirstCell() {
        try {
            if (columnItemList.size() > 0) {
                // Only the first three rows are looked at. A leading type 0 row moves focus to row
                // 1, and a leading type 96 row followed by a type 0 row moves it to row 2.
                if (columnItemList.get(0).isTypeControlNeedShowKeyBroad()) {
                    columnItemList.get(0).setFocusAndShowKeyBroad(true);
                    addRecordAdapter.notifyItemChanged(0);
                } else if (columnItemList.get(0).isTypeConTrol(0)) {
                    if (columnItemList.get(1).isTypeControlNeedShowKeyBroad()) {
                        columnItemList.get(1).setFocusAndShowKeyBroad(true);
                        addRecordAdapter.notifyItemChanged(1);
                    }
                } else if (columnItemList.get(0).isTypeConTrol(96)) {
                    if (columnItemList.get(1).isTypeConTrol(0)) {
                        if (columnItemList.get(2).isTypeControlNeedShowKeyBroad()) {
                            columnItemList.get(2).setFocusAndShowKeyBroad(true);
                            addRecordAdapter.notifyItemChanged(2);
                        }
                    } else {
                        if (columnItemList.get(1).isTypeControlNeedShowKeyBroad()) {
                            columnItemList.get(1).setFocusAndShowKeyBroad(true);
                            addRecordAdapter.notifyItemChanged(1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * cap nhat cac vi tri cua cong thuc
     */
    private void getAllCustomFormula() {
        try {
            // The list is rebuilt from scratch on every call. An exception partway through leaves
            // only the formulas collected before it.
            listCustomFormula = new ArrayList<>();
            for (ColumnItem columnItem : columnItemListRoot) {
                // Only type 19 columns with non-empty formula content become formula entries.
                if (columnItem.getTypeControl() == 19 && !MISACommon.isNullOrEmpty(columnItem.getFormulaContent())) {
                    FormlayoutCustomFormulaEntity formlayoutCustomFormulaEntity = new FormlayoutCustomFormulaEntity(columnItem.getFieldName(), columnItem.getFormulaContent());
                    ArrayList<String> listKey = new ArrayList<>();
                    // The pattern takes each "${" up to the nearest "}" that has no other "${" in
                    // between, so "${A}+${B}" gives ["${A}", "${B}"] and "${x${A}" gives only
                    // "${A}". These keys use the same "${...}" form that
                    // convertColumnItemToHashMap builds.
                    Pattern pattern = Pattern.compile("(\\$\\{)(?:(?!(\\$\\{)).)*?(\\})");
                    Matcher matcher = pattern.matcher(columnItem.getFormulaContent());
                    while (matcher.find()) {
                        String group = matcher.group();
                        listKey.add(group);
                    }
                    formlayoutCustomFormulaEntity.setListKey(listKey);
                    listCustomFormula.add(formlayoutCustomFormulaEntity);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void getBundle() {
        try {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // The form parameters arrive as a Serializable under "datakey".
                paramFormAdd = (ParamFormAdd) bundle.getSerializable("datakey");
                if (paramFormAdd != null && paramFormAdd.getGenerateData() != null) {
                    generateData = paramFormAdd.getGenerateData();
                    // dataObject is filled only when generated data is present, from its JSON
                    // text.
                    dataObject = new Gson().fromJson(generateData.getData(), JsonObject.class);
                }
                // When mStatus is 2 in the SaleOrder module, the incoming RevenueStatusID value is
                // kept. If several columns match, the last one wins.
                if (paramFormAdd.getmStatus() == 2
                        && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    for (ColumnItem item : paramFormAdd.getColumnItemList()) {
                        if (item.getFieldName().equalsIgnoreCase(EFieldName.RevenueStatusID.name())) {
                            originRevenueStatusID = item.getValue();
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Returns the id of the primary visible calendar, else of the first visible one, else -1.
     */
    private long getCalendarID() {
        try {
            Uri uri = CalendarContract.Calendars.CONTENT_URI;
            String[] projection = {"_id", "calendar_displayName"};
            Cursor cursor = getActivity().getContentResolver()
                    .query(uri, projection, "visible = 1 AND isPrimary=1", null, "_id ASC");
            // The first query asks only for the primary visible calendar. If it returns no rows,
            // the cursor is closed before the same query runs again without isPrimary. A null
            // cursor skips straight to -1.
            if (cursor != null && cursor.getCount() <= 0) {
                cursor.close();
                cursor = getActivity().getContentResolver().query(uri, projection, "visible = 1", null, "_id ASC");
            }
            if (cursor != null && cursor.moveToFirst()) {
                // Rows are sorted by "_id ASC", so this is the lowest matching id.
                long calendarId = cursor.getLong(cursor.getColumnIndex(projection[0]));
                cursor.close();
                return calendarId;
            }
            if (cursor != null) {
                cursor.close();
            }
            // -1 means no visible calendar was found or the query failed.
            return -1L;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return -1L;
        }
    }


}

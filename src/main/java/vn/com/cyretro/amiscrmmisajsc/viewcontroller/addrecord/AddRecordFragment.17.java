package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.add.CustomTable;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamSelectData;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * The screen that adds or edits a record. It builds its fields from a form layout, keeps them in
 * maps keyed by field name, and opens pickers for location, dependent and related fields.
 */
public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet
        , BottomSheetSector.ItemClickBottomSheet, IAddRecord.View,
        IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange,
        BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {

    private CustomProgress progress;
    ParamFormAdd paramFormAdd;
    String moduleRelate;

    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    /**
     * Field items that already had a value before the latest layout was received, keyed by field
     * name.
     */
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    AddRecordPresenter mAddRecordPresenter;
    List<String> fieldNameLocationList;
    private int mIdLayoutSelected;
    Integer formlayoutIdAccount;
    Integer formlayoutIdContact;
    /**
     * Copied location groups from the caller, replaced on every edit-path load.
     */
    HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();

    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;

    private GenerateData generateData;

    public void openLocationBottomSheet(String nameFieldName) {
        try {
            // valueOf throws for any name that is not an EFieldName constant; the catch below logs
            // and mails it, so such fields open nothing. The default branch is reached only by
            // enum constants not listed in the cases.
            EFieldName eFieldName = EFieldName.valueOf(nameFieldName);
            Type listLocation;
            switch (eFieldName) {
                case CountryID:
                case OtherCountryID:
                case BillingCountryID:
                case ShippingCountryID:
                case MailingCountryID:
                    String data = PreSettingManager.getInstance().getString(EKeyCache.country.name(), "");
                    // The branches treat a true result from this check as "the text has content".
                    // The cached JSON is used directly, and only an empty cache triggers a
                    // request.
                    if (StringUtils.checkNullOrEmptyString(data)) {
                        listLocation = new TypeToken<List<Country>>() {
                        }.getType();
                        openBottomSheetLocation(new Gson().fromJson(data, listLocation));
                    } else {
                        lnLoading.setVisibility(View.VISIBLE);
                        mAddRecordPresenter.getCountryAPI(0);
                    }
                    List<String> listFieldFull = EFieldName.getListFieldNameLocation(eFieldName.name());
                    // An empty result leaves the previous fieldNameLocationList in place rather
                    // than clearing it.
                    if (listFieldFull.size() > 0) {
                        fieldNameLocationList = listFieldFull;
                    }
                    break;
                case CityID:
                case OtherCityID:
                case BillingCityID:
                case ShippingCityID:
                case MailingCityID:
                case ProvinceID:
                case OtherProvinceID:
                case BillingProvinceID:
                case ShippingProvinceID:
                case MailingProvinceID:
                    FieldDependancy fieldDependancy = getIdFeildDependancy(nameFieldName);
                    if (fieldDependancy != null) {
                        if (!hashMapColumnItem.containsKey(fieldDependancy.getSourceField())) {
                            // The parent field is not on this form, so the switch ends with no
                            // toast, no request and no change to fieldNameLocationList.
                            break;
                        }
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldDependancy.getSourceField())
                                .getIdShow())){
                            // The cache key is the dependency ID followed by the parent's selected
                            // id, e.g. ID 12 and parent id "5" give "125", so each parent value
                            // caches its own child list.
                            String keyCache = fieldDependancy.getiD() + hashMapColumnItem.get(fieldDependancy.getSourceField()).getIdShow();
                            String dataList = PreSettingManager.getInstance().getString(keyCache, "");
                            if (StringUtils.checkNullOrEmptyString(dataList)) {
                                listLocation = new TypeToken<List<Country>>() {
                                }.getType();
                                openBottomSheetLocation(new Gson().fromJson(dataList, listLocation));
                            } else {
                                lnLoading.setVisibility(View.VISIBLE);
                                // The first argument is the level: 1 for city and province, 2 for
                                // district, 3 for ward. The parent id is passed twice, and 0 is
                                // used when it does not parse.
                                mAddRecordPresenter.getCountryChildAPI(1, ContextCommon.parseInt(hashMapColumnItem
                                        .get(fieldDependancy.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancy.getSourceField()).getIdShow())
                                                : 0,
                                        fieldDependancy.getiD(),
                                        ContextCommon.parseInt(hashMapColumnItem
                                                .get(fieldDependancy.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancy.getSourceField()).getIdShow())
                                                : 0);
                            }
                        } else {
                            // No parent value is selected yet. The parent's display text is put
                            // into the message so the user knows which field to fill first.
                            ToastUtils.showToastTop(getString(R.string.enter_location_error, hashMapColumnItem.get(fieldDependancy.getSourceField()).getDisplayText()));
                        }

                        // The location group is taken from the parent field, so selecting a child
                        // still records the whole address group it belongs to.
                        List<String> listFull = EFieldName.getListFieldNameLocation(fieldDependancy.getSourceField());
                        if (listFull.size() > 0) {
                            fieldNameLocationList = listFull;
                        }
                    }
                    break;
                case DistrictID:
                case OtherDistrictID:
                case BillingDistrictID:
                case ShippingDistrictID:
                case MailingDistrictID:
                    FieldDependancy fieldDependancyDist = getIdFeildDependancy(nameFieldName);
                    if (fieldDependancyDist != null) {
                        if (!hashMapColumnItem.containsKey(fieldDependancyDist.getSourceField())) {
                            break;
                        }
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldDependancyDist.getSourceField())
                                .getIdShow())){
                            String keyCache = fieldDependancyDist.getiD() + hashMapColumnItem.get(fieldDependancyDist.getSourceField()).getIdShow();
                            String dataList = PreSettingManager.getInstance().getString(keyCache, "");
                            if (StringUtils.checkNullOrEmptyString(dataList)) {
                                listLocation = new TypeToken<List<Country>>() {
                                }.getType();
                                openBottomSheetLocation(new Gson().fromJson(dataList, listLocation));
                            } else {
                                lnLoading.setVisibility(View.VISIBLE);
                                mAddRecordPresenter.getCountryChildAPI(2, ContextCommon.parseInt(hashMapColumnItem
                                        .get(fieldDependancyDist.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyDist.getSourceField()).getIdShow())
                                                : 0,
                                        fieldDependancyDist.getiD(),
                                        ContextCommon.parseInt(hashMapColumnItem
                                                .get(fieldDependancyDist.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyDist.getSourceField()).getIdShow())
                                                : 0);
                            }
                        } else {
                            ToastUtils.showToastTop(getString(R.string.enter_location_error, hashMapColumnItem.get(fieldDependancyDist.getSourceField()).getDisplayText()));
                        }

                        List<String> listFull = EFieldName.getListFieldNameLocation(fieldDependancyDist.getSourceField());
                        if (listFull.size() > 0) {
                            fieldNameLocationList = listFull;
                        }
                    }
                    break;
                case WardID:
                case OtherWardID:
                case BillingWardID:
                case ShippingWardID:
                case MailingWardID:
                    FieldDependancy fieldDependancyWard = getIdFeildDependancy(nameFieldName);
                    if (fieldDependancyWard != null) {
                        if (!hashMapColumnItem.containsKey(fieldDependancyWard.getSourceField())) {
                            break;
                        }
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldDependancyWard.getSourceField())
                                .getIdShow())){
                            String keyCache = fieldDependancyWard.getiD() + hashMapColumnItem.get(fieldDependancyWard.getSourceField()).getIdShow();
                            String dataList = PreSettingManager.getInstance().getString(keyCache, "");
                            if (StringUtils.checkNullOrEmptyString(dataList)) {
                                listLocation = new TypeToken<List<Country>>() {
                                }.getType();
                                openBottomSheetLocation(new Gson().fromJson(dataList, listLocation));
                            } else {
                                lnLoading.setVisibility(View.VISIBLE);
                                mAddRecordPresenter.getCountryChildAPI(3, ContextCommon.parseInt(hashMapColumnItem
                                        .get(fieldDependancyWard.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyWard.getSourceField()).getIdShow())
                                                : 0,
                                        fieldDependancyWard.getiD(),
                                        ContextCommon.parseInt(hashMapColumnItem
                                                .get(fieldDependancyWard.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyWard.getSourceField()).getIdShow())
                                                : 0);
                            }
                        } else {
                            ToastUtils.showToastTop(getString(R.string.enter_location_error, hashMapColumnItem.get(fieldDependancyWard.getSourceField()).getDisplayText()));
                        }

                        List<String> listFull = EFieldName.getListFieldNameLocation(fieldDependancyWard.getSourceField());
                        if (listFull.size() > 0) {
                            fieldNameLocationList = listFull;
                        }
                    }
                    break;
                default:
                    FieldDependancy fieldDependancyAll = getIdFeildDependancy(nameFieldName);
                    if (fieldDependancyAll != null) {
                        if (!hashMapColumnItem.containsKey(fieldDependancyAll.getSourceField())) {
                            break;
                        }
                        if (StringUtils.checkNullOrEmptyString(hashMapColumnItem.get(fieldDependancyAll.getSourceField())
                                .getIdShow())){
                            String keyCache = fieldDependancyAll.getiD() + hashMapColumnItem.get(fieldDependancyAll.getSourceField()).getIdShow();
                            String dataList = PreSettingManager.getInstance().getString(keyCache, "");
                            if (StringUtils.checkNullOrEmptyString(dataList)) {
                                listLocation = new TypeToken<List<Country>>() {
                                }.getType();
                                openBottomSheetLocation(new Gson().fromJson(dataList, listLocation));
                            } else {
                                lnLoading.setVisibility(View.VISIBLE);
                                // Dependencies that are not location fields use the generic
                                // dependency request with the parent id, or 0 when it does not
                                // parse.
                                mAddRecordPresenter.getDetailDependancy(fieldDependancyAll.getiD(), ContextCommon.parseInt(hashMapColumnItem
                                        .get(fieldDependancyAll.getSourceField()).getIdShow()) != null ?
                                                ContextCommon.parseInt(hashMapColumnItem
                                                        .get(fieldDependancyAll.getSourceField()).getIdShow())
                                                : 0);
                            }
                        } else {
                            ToastUtils.showToastTop(getString(R.string.enter_location_error, hashMapColumnItem.get(fieldDependancyAll.getSourceField()).getDisplayText()));
                        }

                        List<String> listFull = EFieldName.getListFieldNameLocation(fieldDependancyAll.getSourceField());
                        if (listFull.size() > 0){
                            fieldNameLocationList = listFull;
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    public void receiverFormLayout(int idLayoutSelected, List<ConfigItem> configItemList, List<ColumnItem> columnItemList
            , HashMap<String, List<ColumnItem>> columnItemHashMap, boolean isCopyPrice) {
        this.mIdLayoutSelected = idLayoutSelected;
        getStageProbability(idLayoutSelected);
        hashMapItemMiddle = new HashMap<>();
        // The map is reset to empty here, so addListToHashMp must run before anything below reads
        // hashMapColumnItem (setDataDefaultCopy, the NumberOfDaysOwed lookup, setDataDefault).
        hashMapColumnItem = new HashMap<>();
        if (this.columnItemList != null) {
            // This reads the field list from the previous call, not the parameter of the same
            // name. For each field name the first item with a value is kept, before the new layout
            // replaces the list.
            for (ColumnItem item : this.columnItemList) {
                if (StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                    if (!hashMapItemMiddle.containsKey(item.getFieldName())) {
                        hashMapItemMiddle.put(item.getFieldName(), item);
                    }
                }
            }
        }
        getSmartViewCache();
        // The edit path runs when a field list is supplied and this is not a child sale order.
        // Otherwise the form is built fresh from configItemList.
        if (columnItemList != null && !paramFormAdd.isAddSaleOrderChild()) {
            // This replaces the map the field was initialised with, so it holds whatever the
            // caller passed, including null.
            locationCopyHapMap = columnItemHashMap;
            // Only the single last item is dropped, and only when it has type 95. A type-95 item
            // elsewhere in the list stays.
            if (columnItemList.size() > 0 && columnItemList.get(columnItemList.size() - 1).isTypeConTrol(95)) {
                columnItemList.remove(columnItemList.size() - 1);
            }

            setEditPermissionByModule(columnItemList);
            setDataFormEdit(columnItemList);

            addListToHashMp();
            // Copy defaults are applied here only for SaleOrder with status 1. The child sale
            // order path below always applies them.
            if(paramFormAdd.getmStatus() == 1 && paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.SaleOrder.name())){
                setDataDefaultCopy(configItemList);
            }

            if (hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                // This overwrites any loaded value with the presenter's figure, and only when the
                // field is on the form.
                hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(mAddRecordPresenter.getNumberOfDaysOwed()));
            }
        } else {
            loadFormLayoutSelected(configItemList);
            processShowSmartEnter();
            if (!paramFormAdd.isAddSaleOrderChild()) {
                addListToHashMp();
                setDataDefault();
            } else {
                if (columnItemList.size() > 0 && columnItemList.get(columnItemList.size() - 1).isTypeConTrol(95)) {
                    columnItemList.remove(columnItemList.size() - 1);
                }
                // Each root item is replaced by the first incoming item whose field name matches,
                // ignoring case. Root items with no match keep their own state.
                for (int i = 0; i < columnItemListRoot.size(); i++) {
                    ColumnItem columnItem1 = columnItemListRoot.get(i);
                    for (ColumnItem columnItem2 : columnItemList) {
                        if (columnItem1.getFieldName().equalsIgnoreCase(columnItem2.getFieldName())) {
                            columnItemListRoot.set(i, columnItem2);
                            break;
                        }
                    }
                }
                setEditPermissionByModule(columnItemListRoot);
                setDataFormAddSaleOrderChild();
                addListToHashMp();
                setDataDefaultCopy(configItemList);
            }
            mapDataRelated();
        }

        // When copying a price, change tracking is not started for this load.
        if (!isCopyPrice) {
            addDataChange();
        }
    }

    /**
     * Type-0 items are handled as headers. An earlier header is kept only when needAddHeader
     * accepts what follows it. The last item is kept only if it is not a header and isShow is
     * true, while other non-header items are kept whatever isShow says. An empty list returns an
     * empty list. Any exception returns whatever had been collected.
     */
    public List<ColumnItem> removeHeaderIfItemNull(List<ColumnItem> list) {
        List<ColumnItem> columnItemList = new ArrayList<>();
        try {
            int itemLastListIndex = list.size() - 1;
            for (int i = 0; i < list.size(); i++) {
                if (i < itemLastListIndex) {
                    if (list.get(i).isTypeConTrol(0)) {
                        if (needAddHeader(list, itemLastListIndex, i + 1)) {
                            columnItemList.add(list.get(i));
                        }
                    } else columnItemList.add(list.get(i));
                } else if (i == itemLastListIndex) {
                    if (!list.get(itemLastListIndex).isTypeConTrol(0)) {
                        if (list.get(i).isShow()) columnItemList.add(list.get(itemLastListIndex));
                    }
                }
            }
            int countTypeHeader = 0;
            for (ColumnItem item : columnItemList) {
                if (item.isTypeConTrol(0)) countTypeHeader++;
            }
            // With exactly one header left, it is dropped as well. For example, [H1, a, H2, b]
            // where H2 has nothing after it to show becomes [H1, a, b], and then [a, b]. Two or
            // more headers are all kept.
            if (countTypeHeader == 1) {
                for (int j = 0; j < columnItemList.size(); j++) {
                    if (columnItemList.get(j).isTypeConTrol(0)) columnItemList.remove(j);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
        return columnItemList;
    }

    public void saveAction(int isBookmark, int isFollow, List<CustomTable> customTables, boolean isSaveInset) {
        try {
            JsonObject jsonObject = createParamAddRecord(isBookmark, isFollow, customTables, isSaveInset, mAddRecordPresenter.isCorrectRoute());
            // Account and opportunity generation first fetch both form layouts, then send the
            // payload. Contact generation converts directly with the stored layout ids and opens
            // no progress dialog here.
            if (isGenerateAccount() || isGenerateOpportunity()) {
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                mAddRecordPresenter.getFormLayoutContactAndAccount(jsonObject, isFollow, generateData.getModuleDes()
                        , generateData.getModuleSource());
            } else {
                if (isGenerateContact()) {
                    processConvertSingle(jsonObject, formlayoutIdAccount, formlayoutIdContact);
                } else {
                    progress = ContextCommon.createProgressDialog(getContext());
                    progress.show();
                    if (paramFormAdd.isCallingViaStringee()) {
                        // CallEnd and CallStart must both be in the payload. If either is missing,
                        // the getAsString call throws, the catch below runs and addRecord is not
                        // called.
                        jsonObject.addProperty(EFieldName.EndTime.name(), jsonObject.get(EFieldName.CallEnd.name()).getAsString());
                        jsonObject.addProperty(EFieldName.StartTime.name(), jsonObject.get(EFieldName.CallStart.name()).getAsString());
                        jsonObject.addProperty(EFieldParam.StatusID.name(), 1);
                        jsonObject.addProperty(EFieldParam.StatusIDText.name(), getString(R.string.calling_success_status_label));
                    }
                    mAddRecordPresenter.addRecord(jsonObject, paramFormAdd.getmTypeModule());

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    public void selectDataFragment(ColumnItem columnItem) {
        try {

            String layoutValue;
            // As above, a true check means the related module is set. Then layoutValue is used,
            // otherwise moduleRelated is passed through.
            if (!StringUtils.checkNullOrEmptyString(columnItem.getModuleRelated())) {
                layoutValue = columnItem.getLayoutValue();
            } else {
                layoutValue = columnItem.getModuleRelated();
            }

            List<Integer> childs;
            boolean isMutileSelect;

            // Type 20 is multi-select: the stored ids are comma separated and trimmed, so "3, 7"
            // gives [3, 7]. Other types pass at most one id, and an id that does not parse gives
            // an empty list.
            if (columnItem.isTypeConTrol(20)) {
                childs = new ArrayList<>();
                isMutileSelect = true;
                if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow())) {
                    String[] itemIds = columnItem.getIdShow().split(",");
                    for (String item : itemIds) {
                        childs.add(ContextCommon.parseInt(item.trim()));
                    }
                }
            } else {
                childs = new ArrayList<>();
                isMutileSelect = false;
                Integer id = ContextCommon.parseInt(columnItem.getIdShow());
                if (id != null) {
                    childs.add(id);
                }
            }
            ParamSelectData paramSelectData = new ParamSelectData(columnItem.getTypeControl(), EModule.covnertModuleName(
                    columnItem.getModule() != null ? columnItem.getModule() : paramFormAdd.getmTypeModule()),
                    layoutValue, childs, layoutValue, false, 0, columnItem);

            //xử lý trường hợp Tài khoản khách hàng bên phần đơn bán hàng cho call api data lấy tài khoản theo cơ hội
            if (columnItem.isFieldName(EFieldName.AccountID.name())) {
                // A sale order or opportunity account field asks the picker to load only accounts
                // tied to the opportunity.
                if (columnItem.getModule().equalsIgnoreCase(EModule.Opportunity.name())
                        || columnItem.getModule().equalsIgnoreCase(EModule.SaleOrder.name())) {
                    paramSelectData.setCallAPIListAccountInOpportunity(true);
                }
            }

            paramSelectData.setMutileSelect(isMutileSelect);
            paramSelectData.setTitle(columnItem.getDisplayText());
            SelectDataFragment selectDataFragment = SelectDataFragment.newInstance(paramSelectData);
            selectDataFragment.setAddOnlineCustomer(true);
            if (columnItem.getModuleRelated() != null) {
                if (columnItem.getModuleRelated().equals(EModule.Contact.name())) {
                    // For Contact pickers, type 25 filters by this fragment's moduleRelate, and
                    // other types filter by the item's own module. The related id is looked up in
                    // hashMapColumnItem.
                    if (columnItem.isTypeConTrol(25)) {
                        paramSelectData.setModuleRelate(moduleRelate);
                        paramSelectData.setIdModuleRelate(hashMapColumnItem, moduleRelate);
                    } else {
                        paramSelectData.setModuleRelate(columnItem.getModule());
                        paramSelectData.setIdModuleRelate(hashMapColumnItem, columnItem.getModule());
                    }
                }
            }
            fragmentNavigation.addFragment(selectDataFragment, TypeAnimFragment.TYPE_1, SelectDataFragment.class.getSimpleName(), true);
            // The result callback is attached after the picker is pushed, still within this call.
            callBackData(selectDataFragment, columnItem);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }


}

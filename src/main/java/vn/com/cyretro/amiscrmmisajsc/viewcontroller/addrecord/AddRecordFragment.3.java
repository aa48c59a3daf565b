package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.ProbabilityBusinuss;
import vn.com.cyretro.amiscrmmisajsc.business.ValidateBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallApiGetProductSaleOrderEvent;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetCountry;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.saleproject.SaleProjectResponse;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet, IAddRecord.View, IModuleDetailContact.View
        , ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {

    @BindView(R.id.rv_column)
    public RecyclerView rvColumn;

    @BindView(R.id.tvSave)
    public AppCompatTextView tvSave;

    @BindView(R.id.tvSaveAndSynchronized)
    public AppCompatTextView tvSaveAndSynchronized;

    ModuleDetailPresenter moduleDetailPresenter;

    @BindView(R.id.rl_foot)
    public RelativeLayout rlFoot;

    private boolean isAsynchorized;
    ParamFormAdd paramFormAdd;


    private AddRecordAdapter addRecordAdapter;
    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    String moduleRelate;
    private ColumnItem columnItem;
    private Listener callBackListener;
    private int positionSelectedColumn;
    private JsonObject dataObject;
    private List<StageProbability> stageList;
    boolean isSmartEnter = true;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private GenerateData generateData;
    Integer formlayoutIdContact, formlayoutIdAccount;

    private String addressField;
    List<String> fieldNameLocationList;

    /**
     * Description: check dữ liệu đúng hay sai, nếu sai thì scroll tới vị trí đầu tiên sai
     *
     */
    boolean validate = true;


    /**
     * Description: get stage probability by type id
     *
     * @param idData
     */
    private void getStageProbability(int idData) {
        try {
            // stageList is replaced on every call. A non-null cache, even an empty one, is used
            // directly. Only a null cache triggers the API request, whose result arrives later.
            stageList = new ArrayList<>();
            List<StageProbability> probabilityList = ProbabilityBusinuss.getProbabilityCache(idData);
            if (probabilityList != null) {
                stageList.clear();
                stageList.addAll(probabilityList);
                // An empty cached list is filled with the default stages for this form layout.
                if (stageList.size() == 0) {
                    ProbabilityBottomSheet.setProbabilityListDefault(stageList, true, paramFormAdd.getIdFormLayout());
                }
            } else {
                moduleDetailPresenter.getStageProbabilityAPI(idData);

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }


    /**
     * get id current stage into detail opportunity
     *
     * @return
     */
    private int getIdStage() {
        // Returns 0 when the form has no StageID field or the id check fails. Otherwise the shown
        // id is parsed.
        if (hashMapColumnItem.containsKey(EFieldName.StageID.name())) {
            ColumnItem columnItem = hashMapColumnItem.get(EFieldName.StageID.name());
            if (StringUtils.checkNullOrEmptyString(columnItem.getIdShow()))
                return ContextCommon.parseInt(columnItem.getIdShow());
        }
        return 0;
    }


    /**
     * Description: lấy ra các field bị lỗi để kiểm tra xem có trường bắt buộc nhập nào không
     *
     * @param itemLst
     * @param hashMap
     */
    private void getErrorByList(List<ColumnItem> itemLst, HashMap<String, String> hashMap) {
        // x ends as the index of the last failing visible item, and the final scroll lands there.
        int x = 0;
        for (int i = 0; i < itemLst.size(); i++) {
            ColumnItem item = itemLst.get(i);
            // Hidden fields are never validated.
            if (!item.isShow()) continue;
            if (item.isRequired()) {
                // A required field with a value still goes through type validation. One without a
                // value gets the required-field message.
                if (StringUtils.checkNullOrEmptyString(item.getValueShow())) {
                    if (!ValidateBusiness.validateTypeControlOfItem(item, getContext())) {
                        validate = false;
                        x = i;
                    }
                    addRecordAdapter.setClickBtnAdd(false);
                } else {
                    validate = false;
                    item.setError(true);
                    item.setValueError(getString(R.string.required_field, item.getDisplayText()));
                    x = i;
                    rvColumn.smoothScrollToPosition(x);
                    addRecordAdapter.setClickBtnAdd(true);
                    // The map is used as a set of failing field names. Null means the caller does
                    // not collect them.
                    if (hashMap != null)
                        hashMap.put(item.getFieldName(), item.getFieldName());
                }

            } else {
                // For optional fields the existing error flag decides. No new error message is set
                // here.
                if (!item.isError()) {
                    item.setError(false);
                    addRecordAdapter.setClickBtnAdd(false);
                } else {
                    validate = false;
                    item.setError(true);
                    x = i;
                    rvColumn.smoothScrollToPosition(x);
                    addRecordAdapter.setClickBtnAdd(true);
                    if (hashMap != null)
                        hashMap.put(item.getFieldName(), item.getFieldName());
                }
            }
        }
        // validate is only ever set false in this method and never reset, so the caller must set
        // it true before each pass.
        if (!validate) {
            rvColumn.smoothScrollToPosition(x);
        }
        // A full refresh is needed since any number of rows may have changed their error state.
        addRecordAdapter.notifyDataSetChanged();
    }

    /**
     * Description: lấy ra fieldName lỗi xong đưa lên đầu tiên,
     *
     * @param item
     */
    private void getFieldNameError(ColumnItem item) {
        // This only acts when the given item has no error. It then scrolls to the first visible
        // field still in error and refreshes just that row.
        if (!item.isError()) {
            for (int i = 0; i < columnItemList.size(); i++) {
                ColumnItem item1 = columnItemList.get(i);
                if (item1.isShow() && item1.isError()) {
                    validate = false;
                    item1.setError(true);
                    rvColumn.smoothScrollToPosition(i);
                    addRecordAdapter.setClickBtnAdd(true);
                    addRecordAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    private void getSmartViewCache() {
        try {
            // Any status other than 2 reads the add-record setting. On an exception isSmartEnter
            // keeps its previous value.
            if (paramFormAdd.getmStatus() == 2) {//nếu đang ở chế độ sửa bản ghi
                isSmartEnter = SettingEnum.layoutSmartViewEditRecord.getCacheStatus();
            } else {//add mode
                isSmartEnter = SettingEnum.layoutSmartViewAddRecord.getCacheStatus();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    private void initListener() {
        tvSaveAndSynchronized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the callback so it already holds the chosen mode while
                // the save runs.
                isAsynchorized = true;
                callBackListener.saveAndAsynchorized();
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAsynchorized = false;
                callBackListener.save();

            }
        });
    }


    /**
     * Check event exist or not
     *
     * @param startMillis: id of the event row in the device calendar
     * @param eventId:     sync id of the event
     * @return true if event exist, else false
     */

    @SuppressLint("Range")
    private boolean isEventExistInDevice(long startMillis, int eventId) {
        boolean isExist = false;
        try {
            Uri uri = CalendarContract.Events.CONTENT_URI;
            // startMillis is used as the event row id, so the query returns at most that one row.
            uri = ContentUris.withAppendedId(uri, startMillis);
            Cursor cursor;
            // The four-argument ContentResolver query with a Bundle exists from API 26. Older
            // versions use the activity's managed query.
            if (Build.VERSION.SDK_INT >= 26) {
                cursor = getActivity().getContentResolver().query(uri, null, null, null);
            } else {
                cursor = getActivity().managedQuery(uri,
                        null, null, null, null);
            }
            // A null cursor or a missing column throws here, is logged, and yields false.
            if (cursor.moveToFirst()) {
                do {
                    // an event marked as deleted counts as not existing
                    int isDeleted = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.DELETED));
                    if (isDeleted == 1) {
                        cursor.close();
                        return false;
                    }
                    // The sync id is read as an int and must equal eventId exactly.
                    int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Events.ORIGINAL_SYNC_ID));
                    if (id == eventId) {
                        isExist = true;
                        cursor.close();
                        return true;
                    }
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // This is reached only when no row matched or an exception was caught, so it is always
        // false here.
        return isExist;
    }

    /**
     * The generate type selects the target: 1 contact, 2 account, 3 opportunity. Both generateData
     * and dataObject must be set.
     */
    private boolean isGenerateAccount() {
        return generateData != null && dataObject != null && generateData.getType() == 2;
    }

    private boolean isGenerateContact() {
        return generateData != null && dataObject != null && generateData.getType() == 1;
    }

    private boolean isGenerateOpportunity() {
        return generateData != null && dataObject != null && generateData.getType() == 3;
    }

    /**
     * Description: nối id hoặc tên của danh sách owner, cách nhau bởi dấu phẩy
     *
     * @param ownerItems
     * @param isGetId true thì lấy id, false thì lấy tên
     * @return
     */
    private String joinValueFromList(ArrayList<OwnerItem> ownerItems, boolean isGetId) {
        // For example, owners with ids 5 and 12 give "5,12". Null or empty input gives an empty
        // string.
        StringBuilder result = new StringBuilder();
        if (ownerItems != null) {
            try {
                if (!ownerItems.isEmpty()) {
                    for (OwnerItem ownerItem : ownerItems) {
                        result.append(isGetId ? String.valueOf(ownerItem.getiD()) : ownerItem.getFullName());
                        result.append(",");
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
                ContextCommon.sendMailLogData(getActivity(), ex);
            }
        }
        // Each value is followed by a comma, and the last one is cut off here. If an exception
        // stops the loop, the partial result is still returned trimmed.
        return MISACommon.isNullOrEmpty(result.toString()) ? result.toString()
                : result.substring(0, result.length() - 1);
    }

    private void onModuleRelateSelected(ColumnItem columnItem,
                                        ItemCommonObject moduleRelateSelected, String relatedModule, String moduleName) {
        // The related module is kept on the fragment before the selection is processed.
        moduleRelate = relatedModule;
        processAfterSelectedData(columnItem, moduleRelateSelected, moduleName, relatedModule);
    }

    private void onSelectedItemsCallback(ColumnItem columnItem,
                                         Map<Integer, ItemCommonObject> mapSelected, String moduleTypeName) {
        // set danh sách value show: product 1, product 2
        StringBuilder valueID = new StringBuilder();
        StringBuilder valueName = new StringBuilder();

        List<Integer> idProductLst = new ArrayList<>();
        // The row updated is the one at positionSelectedColumn, not necessarily the columnItem
        // argument, which only goes to the formula check.
        ColumnItem item = columnItemList.get(positionSelectedColumn);
        if (mapSelected.size() > 0) {
            item.setError(false);
            for (Map.Entry<Integer, ItemCommonObject> entry : mapSelected.entrySet()) {
                idProductLst.add(entry.getKey());
                // Keys and names are joined with ", " and the last two characters are cut off. For
                // example, keys 3 and 8 give idShow "3, 8". The order follows the map's iteration
                // order.
                valueID.append(entry.getKey()).append(", ");
                valueName.append(StringUtils.getStringValue(
                        entry.getValue().getDataObject(), EModule.valueOf(moduleTypeName).getDisplayNameTypeSearch())).append(", ");
            }
            item.setValueShow(valueName.substring(0, valueName.length() - 2));
            item.setIdShow(valueID.substring(0, valueID.length() - 2));
            addRecordAdapter.notifyItemChanged(positionSelectedColumn);
            // Lấy ra danh sách product theo mã product id search theo object
            if (moduleTypeName.equalsIgnoreCase(EModule.SaleOrder.name())) {
                // Only sale orders request product details for the chosen ids.
                EventBus.getDefault().post(new CallApiGetProductSaleOrderEvent(idProductLst, moduleTypeName));
            }
        } else {
            // An empty selection clears both the shown text and the ids.
            item.setValueShow(null);
            item.setIdShow(null);
            addRecordAdapter.notifyItemChanged(positionSelectedColumn);
        }
        // The formula check runs whether the selection was filled or cleared.
        processBeforeCheckFormula(columnItem);
    }

    private boolean onEditorActionNext(int position, TextView v, int actionId, KeyEvent event) {
        // When the next row cannot take focus, focus is dropped, the keyboard is hidden and the
        // action is consumed. On the last row the default IME handling goes on.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (position + 1 < columnItemList.size() && columnItemList.get(position + 1).isTypeControlNoFocus()) {
                rvColumn.clearFocus();
                KeyboardUtils.hideKeyBoard(getContext());
                return true;
            }
        }
        return false;
    }


    /**
     * process address found
     *
     * @param listAddress
     */
    private void onAddressFound(List listAddress) {
        try {
            // Only the first geocoder result is used.
            if (listAddress == null || listAddress.isEmpty()) return;
            Address address = (Address) listAddress.get(0);
            // Index 0 is the latitude field name and index 1 the longitude field name for the
            // current address field.
            List<String> fieldNameLatLngList = EFieldName.getFieldNameAddressLatLog(addressField);
            if (fieldNameLatLngList == null) return;
            // check field Latitude exist hay chưa

            ColumnItem latitudeItem = new ColumnItem(50, 1, fieldNameLatLngList.get(0), String.valueOf(address.getLatitude()), false);
            boolean isContainLatitude = false;
            // An existing field in the root list is updated in place. Otherwise a new item is
            // appended, so each coordinate appears once.
            for (ColumnItem item : columnItemListRoot) {
                if (item.isFieldName(fieldNameLatLngList.get(0))) {
                    isContainLatitude = true;
                    item.setValueShow(String.valueOf(address.getLatitude()));
                    break;
                }
            }
            if (!isContainLatitude) {
                columnItemListRoot.add(latitudeItem);
            }
            // check field Longitude exist hay chưa
            ColumnItem longitudeItem = new ColumnItem(50, 1, fieldNameLatLngList.get(1), String.valueOf(address.getLongitude()), false);
            boolean isContainLongitude = false;
            for (ColumnItem item : columnItemListRoot) {
                if (item.isFieldName(fieldNameLatLngList.get(1))) {
                    isContainLongitude = true;
                    item.setValueShow(String.valueOf(address.getLongitude()));
                    break;
                }
            }
            if (!isContainLongitude) {
                columnItemListRoot.add(longitudeItem);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
            ContextCommon.sendMailLogData(getActivity(), exception);
        }
    }


    private void onSaleProjectSelected(ColumnItem columnItem, SaleProjectResponse saleProjectResponse) {
        try {
            // A null response clears the field. value holds the project code and the shown text
            // the name. The map entry for the same field name is updated too, and a missing entry
            // throws and is only logged.
            if (saleProjectResponse == null) {
                columnItem.setValueShow("");
                columnItem.setValue("");
                hashMapColumnItem.get(columnItem.getFieldName()).setValueShow("");
            } else {
                columnItem.setValueShow(saleProjectResponse.getSaleProjectName());
                columnItem.setValue(saleProjectResponse.getSaleProjectCode());
                hashMapColumnItem.get(columnItem.getFieldName()).setValueShow(saleProjectResponse.getSaleProjectName());
            }
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    private void onDialogConfirmSelect(ColumnItem columnItem, BaseDialogView dialogView,
                                       boolean isCancel) {
        // The dialog is dismissed whether or not the selection goes ahead.
        if (!isCancel) {
            selectDataFragment(columnItem);
        }
        dialogView.dismiss();
    }

    private void onFormLayoutLoaded(JsonObject newDataObject, List dataItems) {
        // When several layouts share a code, the last one wins. If none matches, the previous id
        // stays, which may be null.
        for (DataItem dataItem : (List<DataItem>) dataItems) {
            if (dataItem.getLayoutCode().equals(EModule.Account.name())) {
                formlayoutIdAccount = dataItem.getiD();
            }
            if (dataItem.getLayoutCode().equals(EModule.Contact.name())) {
                formlayoutIdContact = dataItem.getiD();
            }
        }
        processConvertSingle(newDataObject, formlayoutIdAccount, formlayoutIdContact);
    }


    private void onLocationSelected(BottomSheetCountry bottomSheetCountry, Country country,
                                    int positionSelected) {
        try {
            // columnItem here is the fragment field, not a parameter. The street field is cleared
            // only when a previous id exists and differs from the newly chosen one.
            if (ContextCommon.parseInt(hashMapColumnItem.get(columnItem.getFieldName()).getIdShow()) != null
                    && ContextCommon.parseInt(hashMapColumnItem.get(columnItem.getFieldName()).getIdShow()).intValue() != country.getValueNew()) {
                // location changed: reset id, value of the street field
                if (fieldNameLocationList != null && fieldNameLocationList.size() > 0) {
                    // Index 3 of fieldNameLocationList names the field whose street field gets
                    // reset.
                    String fieldNameStreet = EFieldName.getStreetByCountry(fieldNameLocationList.get(3));
                    if (hashMapColumnItem.containsKey(fieldNameStreet)) {
                        hashMapColumnItem.get(fieldNameStreet).setValueShow(null);
                        hashMapColumnItem.get(fieldNameStreet).setIdShow(null);
                    }
                }
                String fieldState = columnItem.getFieldName();
                for (int i = 0; i < 4; i++) {
                    fieldState = getSourceField(fieldState);
                }
            }
            // set value for item
            if (country == null || country.getValueNew() == -1) {
                columnItem.setValueShow(null);
                columnItem.setIdShow(null);
            } else {
                if (!MISACommon.isNullOrEmpty(country.getTextNew())) {
                    columnItem.setValueShow(country.getTextNew());
                }
                columnItem.setIdShow(String.valueOf(country.getValueNew()));
                columnItem.setError(false);
                //set zipcode get from country
                if (!MISACommon.isNullOrEmpty(country.getPostalCode())) {
                    if (columnItem.getFieldName().equals(EFieldName.ShippingCityID.name())
                            || columnItem.getFieldName().equals(EFieldName.ShippingDistrictID.name())
                            || columnItem.getFieldName().equals(EFieldName.ShippingWardID.name())) {
                        if (hashMapColumnItem.get(EFieldName.ShippingCode.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ShippingCode.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.ShippingCode.name()).setIdShow(country.getPostalCode());
                        }
                        if (hashMapColumnItem.get(EFieldName.ShippingZip.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ShippingZip.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.ShippingZip.name()).setIdShow(country.getPostalCode());
                        }
                    } else if (columnItem.getFieldName().equals(EFieldName.BillingCityID.name())
                            || columnItem.getFieldName().equals(EFieldName.BillingDistrictID.name())
                            || columnItem.getFieldName().equals(EFieldName.BillingWardID.name())) {
                        if (hashMapColumnItem.get(EFieldName.BillingCode.name()) != null) {
                            hashMapColumnItem.get(EFieldName.BillingCode.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.BillingCode.name()).setIdShow(country.getPostalCode());
                        }

                    } else if (columnItem.getFieldName().equals(EFieldName.MailingCityID.name())
                            || columnItem.getFieldName().equals(EFieldName.MailingDistrictID.name())
                            || columnItem.getFieldName().equals(EFieldName.MailingWardID.name())) {
                        if (hashMapColumnItem.get(EFieldName.MailingZip.name()) != null) {
                            hashMapColumnItem.get(EFieldName.MailingZip.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.MailingZip.name()).setIdShow(country.getPostalCode());
                        }
                    } else if (columnItem.getFieldName().equals(EFieldName.CityID.name())
                            || columnItem.getFieldName().equals(EFieldName.DistrictID.name())
                            || columnItem.getFieldName().equals(EFieldName.WardID.name())) {
                        if (hashMapColumnItem.get(EFieldName.ZipCode.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ZipCode.name()).setValueShow(country.getPostalCode());
                            hashMapColumnItem.get(EFieldName.ZipCode.name()).setIdShow(country.getPostalCode());
                        }
                    }
                }
            }
            // The formula check runs last, after the address, footer and list have been refreshed
            // and the sheet dismissed.
            updateAddress(null);
            rlFoot.setVisibility(View.VISIBLE);
            addRecordAdapter.notifyDataSetChanged();
            bottomSheetCountry.dismiss();
            processBeforeCheckFormula(columnItem);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    private void onCreateEventDialogResult(JsonObject jsonObject, BaseDialogView dialogView, boolean isCancel) {
        // The event is added to the calendar only when confirmed. Post-save processing and
        // dismissal run in both cases.
        if (!isCancel)
            processAddEventToDeviceCalendar(jsonObject);

        processAfterAddRecordSuccess(jsonObject);
        dialogView.dismiss();
    }

    private void onStageSelected(ColumnItem columnItem, ProbabilityBottomSheet bottomSheet, ItemCommonObject object, StageProbability stage, int position) {
        if (stage != null) {
            columnItem.setError(false);
        }
        // set display|id current stage
        columnItem.setValueShow(String.valueOf(stage.getText()));
        // The stage value becomes idShow, which getIdStage parses back later.
        columnItem.setIdShow(String.valueOf(stage.getValue()));

        // update probability data
        updateDataProbability(stage.getProbability() != null ? String.valueOf(stage.getProbability()) : "", stage.isWinOrFailStage());

        // update expected revenue
        calculateExpectedRevenue();

        // update data ui
        addRecordAdapter.notifyDataSetChanged();

        bottomSheet.dismiss();
        processBeforeCheckFormula(columnItem);
    }


}

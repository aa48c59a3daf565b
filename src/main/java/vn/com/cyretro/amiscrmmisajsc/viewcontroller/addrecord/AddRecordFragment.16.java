package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import com.google.gson.JsonObject;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetCountry;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * Luong xu ly tong quat
 *
 */
public class AddRecordFragment extends BaseFragment implements ICallBackPickSelected, ItemFocusChange, BaseBottomSheet.ItemClickBottomSheet, IAddRecord.View, IRelatedContact.View, IModuleDetailContact.View, ItemClickInterface, BottomSheetSector.ItemClickBottomSheet, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord {
    private AddRecordFragment.Listener callBackListener;
    //List cac control cua modul
    private List<ColumnItem> columnItemListRoot;
    private List<ColumnItem> columnItemList;
    private AddRecordAdapter addRecordAdapter;
    private int positionSelectedColumn;//Luu vi tri control user vua chon
    private Uri uriTakePhoto;

    AddRecordPresenter mAddRecordPresenter;

    ParamFormAdd paramFormAdd;
    private HashMap<String, ColumnItem> hashMapColumnItem;

    private ColumnItem columnItem;

    private List<StageProbability> stageList;



    /**
     * Callbacks to the host screen. onChooseCustomer receives the customer ID parsed from the
     * AccountID column.
     */
    public interface Listener {
        void save();
        void saveAndAsynchorized();
        void onChooseCustomer(int customerId);
    }







    /**
     * Lay thong tin account tra ve
     *
     * @param moduleName
     * @param data
     */
    @Override
    public void onSuccessLoadDetailItem(String moduleName, JsonObject data) {
        // Any exception is logged and mailed, but fields updated before the failure stay changed
        // and the adapter refresh is skipped.
        try {
            if (moduleName.equalsIgnoreCase(EModule.Contact.name())) {
                if (hashMapColumnItem.get(EFieldName.Phone.name()) != null) {
                    // lay so dien thoai dau tien khong rong
                    for (String fieldNameMap : EFieldName.fieldNameCallInMap()) {
                        // Candidate phone fields are tried in the order fieldNameCallInMap returns
                        // them, and only the first non-empty one is shown.
                        if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(data, fieldNameMap))) {
                            hashMapColumnItem.get(EFieldName.Phone.name()).setValueShow(StringUtils.getStringValue(data, fieldNameMap));
                            break;
                        }
                    }
                }
            } else if (moduleName.equalsIgnoreCase(EModule.Account.name())) {
                mapDataAfterSelectInInvoiceRequest(data);
                mapDataAfterSelectInQuote(data);
                // lay ve dia ban
                if (hashMapColumnItem.containsKey(EFieldName.BillingCountryID.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingCountryID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingCountryIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.BillingCountryID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.BillingCountryID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingProvinceID.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingProvinceID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingProvinceIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.BillingProvinceID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.BillingProvinceID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingDistrictID.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingDistrictID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingDistrictIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.BillingDistrictID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.BillingDistrictID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingWardID.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingWardID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingWardIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.BillingWardID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.BillingWardID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingCode.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingCode.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingCode.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingStreet.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingStreet.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingStreet.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.BillingAddress.name())) {
                    this.hashMapColumnItem.get(EFieldName.BillingAddress.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.BillingAddress.name()));
                }
                //shipping
                if (hashMapColumnItem.containsKey(EFieldName.ShippingCountryID.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingCountryID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingCountryIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.ShippingCountryID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.ShippingCountryID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingProvinceID.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingProvinceID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingProvinceIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.ShippingProvinceID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.ShippingProvinceID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingDistrictID.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingDistrictID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingDistrictIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.ShippingDistrictID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.ShippingDistrictID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingWardID.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingWardID.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingWardIDText.name()));
                    this.hashMapColumnItem.get(EFieldName.ShippingWardID.name()).setIdShow(StringUtils.getStringValue(data, EFieldName.ShippingWardID.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingCode.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingCode.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingCode.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingStreet.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingStreet.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingStreet.name()));
                }
                if (hashMapColumnItem.containsKey(EFieldName.ShippingAddress.name())) {
                    this.hashMapColumnItem.get(EFieldName.ShippingAddress.name()).setValueShow(StringUtils.getStringValue(data, EFieldName.ShippingAddress.name()));
                }
                // lay ve danh sach contact of acc
                mAddRecordPresenter.getContactOfAccount(data, EFieldName.IsMainContact.name(), StringUtils.getIntValue(data, EFieldName.ID.name()));
            }
            // This runs after either module branch, including Contact. valueOf throws for a type
            // name that is not an EModule constant, and that exception is caught below.
            if (EModule.valueOf(paramFormAdd.getmTypeModule()) == EModule.SaleOrder) {
                // Days owed are only replaced when the response carries the key. Otherwise the
                // presenter keeps its earlier value, and the due date below is computed from that.
                if (!MISACommon.isNullKeyJson(data, EFieldName.NumberOfDaysOwed.name()))
                    mAddRecordPresenter.setNumberOfDaysOwed(ContextCommon.parseInt(data.get(EFieldName.NumberOfDaysOwed.name()).toString(), 0));
                if (this.hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                    // This assumes a SaleOrderDate column exists whenever DueDate does. If it is
                    // missing, get returns null and the exception lands in the catch below.
                    Calendar c = DateTimeUtils.tryParseStringToCalendar(this.hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                    // Calendar is lenient by default, so adding days past the month end rolls into
                    // the next month. For example, a sale order dated 2024-01-30 with 5 days owed
                    // gives 2024-02-04. DATE and DAY_OF_MONTH are the same field.
                    c.set(Calendar.DATE, c.get(Calendar.DAY_OF_MONTH) + mAddRecordPresenter.getNumberOfDaysOwed());
                    // The time of day parsed from the sale order date is kept, e.g.
                    // "2024-02-04T09:30:00".
                    String result = DateTimeUtils.convertDateToString(c.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    this.hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                    this.hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(result);
                    this.hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(result);
                }

                if (this.hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                    this.hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(mAddRecordPresenter.getNumberOfDaysOwed()));
                }
            }
            // The whole list is refreshed once, after all mapped fields are set.
            addRecordAdapter.notifyDataSetChanged();
            // The root list is scanned, so an AccountID column is reported to the listener even if
            // it is not in the displayed list. It is reported only when it has an ID.
            for (ColumnItem it : columnItemListRoot) {
                if (it.isFieldName(EFieldName.AccountID.name())) {
                    if (it.getIdShow() != null)
                        if (callBackListener != null)
                            callBackListener.onChooseCustomer(ContextCommon.parseInt(it.getIdShow()));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(AddRecordFragment.this.getActivity(), e);
        }


    }


    /**
     * Danh sach probility
     *
     * @param stageProbabilityList
     */

    @Override
    public void onSuccessStageProbability(List<StageProbability> stageProbabilityList) {
        // The list is refilled in place, so it must already be created. Anything holding this same
        // list sees the new stages.
        stageList.clear();
        stageList.addAll(stageProbabilityList);
        // An empty response is replaced by the default probabilities, and opportunity defaults are
        // applied in either case.
        if (stageList.size() == 0) {
            ProbabilityBottomSheet.setProbabilityListDefault(stageList, true, paramFormAdd.getIdFormLayout());
        }
         setDataDefaultInOpportunity();

    }

    /**
     * Cap nhap du lieu tra ve khi upload lenh leen sucess
     *
     * @param pathImageServer
     */
    @Override
    public void onSuccessUploadAvatar(String pathImageServer) {
        try {
            // The root and displayed lists are checked separately at index 0, and only when that
            // column is control type 96. An empty list throws and is caught below.
            if (columnItemListRoot.get(0).isTypeConTrol(96)) {
                columnItemListRoot.get(0).setValueShow(pathImageServer);
                columnItemListRoot.get(0).setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
            }
            if (columnItemList.get(0).isTypeConTrol(96)) {
                columnItemList.get(0).setUploadAvatarStatus(ColumnItem.UPLOADSUCCESS);
                // The server path is stored on the root item. The displayed item gets the local
                // photo URI, so its preview shows the taken photo.
                columnItemListRoot.get(0).setValueShow(pathImageServer);
                columnItemList.get(0).setAvatarUri(uriTakePhoto);
            }
            // Only the first row is redrawn, since the avatar is expected there.
            addRecordAdapter.notifyItemChanged(0);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(AddRecordFragment.this.getActivity(), e);
        }
    }

    @Override
    public void onUpdateDataDueDate(Pair<String, Integer> data) {
        if (this.hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
            this.hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
            this.hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(data.first);
            this.hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(data.first);
            addRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hàm xử lý Bottom Sheet dia ban
     *
     * @param listCountryData List cac country
     */
    public void openBottomSheetLocation(List<Country> listCountryData) {
        try {
            // Only a list with two or more countries opens the sheet. An empty or single-entry
            // list shows the not-found toast.
            if (listCountryData.size() > 1) {
                // The selected column is kept in a field so the sheet and its click callback act
                // on the column that opened it. The position indexes the displayed list, not the
                // root list.
                columnItem = columnItemList.get(positionSelectedColumn);
                BottomSheetCountry bottomSheetCountry = new BottomSheetCountry();
                bottomSheetCountry.setList(listCountryData);
                bottomSheetCountry.setColumnItem(columnItem);
                bottomSheetCountry.show(getFragmentManager(), bottomSheetCountry.getTag());
                // The click handler is attached after show and is tied to this sheet instance.
                bottomSheetCountry.setItemClickBottomSheet((country, position) -> _lambda$openBottomSheetLocation$15(bottomSheetCountry, country, position));
            } else {
                ToastUtils.showToastTop(getString(R.string.not_found_data));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(AddRecordFragment.this.getActivity(), ex);
        }
    }
}

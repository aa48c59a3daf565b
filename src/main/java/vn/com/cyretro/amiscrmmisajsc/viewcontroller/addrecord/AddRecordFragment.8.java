package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

public class AddRecordFragment extends BaseFragment implements
        BaseBottomSheet.ItemClickBottomSheet,
        BottomSheetSector.ItemClickBottomSheet,
        IAddRecord.View,
        IModuleDetailContact.View,
        ItemClickInterface,
        ICallBackPickSelected,
        ItemFocusChange,
        BaseDialogView.IClickAskRemoveCommon,
        IClickAddNoteRecord,
        IRelatedContact.View {

    private AddRecordAdapter addRecordAdapter;
    AddRecordPresenter mAddRecordPresenter;
    ParamFormAdd paramFormAdd;
    ResponseLogin dataAuthor;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    private GenerateData generateData;
    private JsonObject dataObject;

    private void setDataDefaultAccount(){
        // Every key read here must exist in dataObject. Only an explicit JSON null is skipped.
        if(isGenerateAccount()){
            if (!dataObject.get(EFieldName.CompanyName.name()).isJsonNull()){
                if(hashMapColumnItem.containsKey(EFieldName.AccountName.name())){
                    hashMapColumnItem.get(EFieldName.AccountName.name()).setValueShow(dataObject.get(EFieldName.CompanyName.name()).getAsString());
                    // Fields filled here are also recorded in hashMapItemMiddle. The contact
                    // defaults below fill values only and add nothing to it.
                    hashMapItemMiddle.put(EFieldName.AccountName.name(),hashMapColumnItem.get(EFieldName.AccountName.name()));
                }
            }

            if (!dataObject.get("TaxCode").isJsonNull()){
                if(hashMapColumnItem.containsKey("TaxCode")){
                    hashMapColumnItem.get("TaxCode").setValueShow(dataObject.get("TaxCode").getAsString());
                    hashMapItemMiddle.put("TaxCode",hashMapColumnItem.get("TaxCode"));
                }
            }

            if (hashMapColumnItem.containsKey(EFieldName.OfficeEmail.name())){
                if(!dataObject.get("Email").isJsonNull()){
                    hashMapColumnItem.get(EFieldName.OfficeEmail.name()).setValueShow(dataObject.get("Email").getAsString());
                    hashMapItemMiddle.put(EFieldName.OfficeEmail.name(),hashMapColumnItem.get(EFieldName.OfficeEmail.name()));
                }
            }

            if (hashMapColumnItem.containsKey(EFieldName.OfficeTel.name())){
                // The account's office phone is taken from the source Mobile value.
                if(!dataObject.get(EFieldName.Mobile.name()).isJsonNull()){
                    hashMapColumnItem.get(EFieldName.OfficeTel.name()).setValueShow(dataObject.get(EFieldName.Mobile.name()).getAsString());
                    hashMapItemMiddle.put(EFieldName.OfficeTel.name(),hashMapColumnItem.get(EFieldName.OfficeTel.name()));
                }
            }
        }
    }

    private void setDataDefaultContact(){
        if(isGenerateContact()){
            if (!dataObject.get(EFieldName.FirstName.name()).isJsonNull() && hashMapColumnItem.containsKey(EFieldName.FirstName.name())){
                hashMapColumnItem.get(EFieldName.FirstName.name()).setValueShow(dataObject.get(EFieldName.FirstName.name()).getAsString());
            }

            if (!dataObject.get(EFieldName.LastName.name()).isJsonNull() && hashMapColumnItem.containsKey(EFieldName.LastName.name())){
                hashMapColumnItem.get(EFieldName.LastName.name()).setValueShow(dataObject.get(EFieldName.LastName.name()).getAsString());
            }

            if (!dataObject.get(EFieldName.Mobile.name()).isJsonNull() && hashMapColumnItem.containsKey(EFieldName.Mobile.name())){
                hashMapColumnItem.get(EFieldName.Mobile.name()).setValueShow(dataObject.get(EFieldName.Mobile.name()).getAsString());
            }
            if (!dataObject.get(EFieldName.OfficeEmail.name()).isJsonNull() && hashMapColumnItem.containsKey(EFieldName.OfficeEmail.name())){
                hashMapColumnItem.get(EFieldName.OfficeEmail.name()).setValueShow(dataObject.get(EFieldName.OfficeEmail.name()).getAsString());
            }
            // Only the display text comes from the *Text field. The SalutationID entry gets no id
            // here.
            if (!dataObject.get(EFieldName.SalutationIDText.name()).isJsonNull()){
                if(hashMapColumnItem.containsKey(EFieldName.SalutationID.name())){
                    hashMapColumnItem.get(EFieldName.SalutationID.name()).setValueShow(dataObject.get(EFieldName.SalutationIDText.name()).getAsString());
                }
            }
            if (!dataObject.get(EFieldName.TitleIDText.name()).isJsonNull()){
                if(hashMapColumnItem.containsKey(EFieldName.TitleID.name())){
                    hashMapColumnItem.get(EFieldName.TitleID.name()).setValueShow(dataObject.get(EFieldName.TitleIDText.name()).getAsString());
                }
            }
        }
    }

    /**
     * Copied sale-order and scan data are applied first, then the fixed defaults below overwrite
     * fields such as SaleOrderDate, owner, unit, BookDate and DueDate. Any exception stops the
     * remaining steps, and the adapter is not refreshed.
     */
    private void setDataDefaultCopy(List<ConfigItem> hashMap){
        try{
            setDataDefaultCopySaleOrder(hashMap);
            if(paramFormAdd.getScanData() != null){
                setDataDefaultLead();
            }

            if(isGenerateAccount() || isGenerateOpportunity() || isGenerateContact()){
                // This applies only when generating an account, opportunity or contact. It asks
                // for the field mapping between the source and destination modules and forms.
                mAddRecordPresenter.getFieldNameMappingConvert(generateData.getModuleDes(),generateData.getModuleSource(),generateData.getFormLayoutIdSource(),paramFormAdd.getIdFormLayout());
            }
            if(isGenerateOpportunity()){
                processDataAndViewWithGenOpportunity();
            }


            // SET DATE DEFAULT

            if (hashMapColumnItem.containsKey(EFieldName.SaleOrderDate.name())){
                Date currentTime = Calendar.getInstance().getTime();
                String date = DateTimeUtils.convertDateToString(currentTime, "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).setValueShow(date);
                // This stores the current time as the sale order date. The DueDate step below
                // depends on it.
                hashMapItemMiddle.put(EFieldName.SaleOrderDate.name(), hashMapColumnItem.get(EFieldName.SaleOrderDate.name()));
            }

            // SET USER OWNER
            String cache = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            // dataAuthor is replaced only when this check passes. Otherwise it keeps its earlier
            // value or stays null, and the owner and unit defaults below are skipped.
            if (StringUtils.checkNullOrEmptyString(cache)) {
                dataAuthor = new Gson().fromJson(cache, ResponseLogin.class);
            }

            if (hashMapColumnItem.containsKey(EFieldName.OwnerID.name()) && dataAuthor != null){
                // The owner defaults to the logged-in user, stored as an id and a display name.
                hashMapColumnItem.get(EFieldName.OwnerID.name()).setIdShow(String.valueOf(dataAuthor.getDataObject().getId()));
                hashMapColumnItem.get(EFieldName.OwnerID.name()).setValueShow(dataAuthor.getDataObject().getFullName());
                hashMapItemMiddle.put(EFieldName.OwnerID.name(), hashMapColumnItem.get(EFieldName.OwnerID.name()));
            }

            // SET UNIT DEFAULT CURRENT USER
            if (hashMapColumnItem.containsKey(EFieldName.OrganizationUnitID.name()) && dataAuthor != null){
                hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()).setIdShow(String.valueOf(dataAuthor.getDataObject().getOrganizationunitid()));
                hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()).setValueShow( dataAuthor.getDataObject().getOrganizationunitname());
                hashMapItemMiddle.put(EFieldName.OrganizationUnitID.name(),hashMapColumnItem.get(EFieldName.OrganizationUnitID.name()));
            }

            // SET DEFAULT BOOK DATE
            if(hashMapColumnItem.containsKey(EFieldName.BookDate.name())){
                Calendar myCalendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                // The error flag is cleared because the field now holds a valid default.
                hashMapColumnItem.get(EFieldName.BookDate.name()).setError(false);
                hashMapColumnItem.get(EFieldName.BookDate.name()).setValueShow(dateFormat.format(myCalendar.getTime()));
                // The shown value and the date come from the same Calendar reading, so both hold
                // the same timestamp.
                hashMapColumnItem.get(EFieldName.BookDate.name()).setDate(dateFormat.format(myCalendar.getTime()));
            }

            // SET DEFAULT DUE DATE = SALE ORDER DATE + NUMBER OF DAYS OWED
            if(hashMapColumnItem.containsKey(EFieldName.DueDate.name())){
                // SaleOrderDate must already be in the map and filled above, because DueDate is
                // built from its shown value. Moving this block before the SaleOrderDate step
                // would read an unset value.
                Calendar calendar = DateTimeUtils.tryParseStringToCalendar(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Calendar is lenient by default, so an overflowing day rolls forward. For
                // example, day 25 of a 31-day month plus 10 days owed gives day 35, which becomes
                // day 4 of the next month.
                calendar.set(Calendar.DAY_OF_MONTH, day + mAddRecordPresenter.getNumberOfDaysOwed());
                String date = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(date);
                hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(date);
            }
            // SET DEFAULT DeadlineDate
            if(hashMapColumnItem.containsKey(EFieldName.DeadlineDate.name())){
                // Both the shown text and the value are cleared, so no copied deadline carries
                // over.
                hashMapColumnItem.get(EFieldName.DeadlineDate.name()).setValueShow("");
                hashMapColumnItem.get(EFieldName.DeadlineDate.name()).setValue(null);
            }
            // One refresh is done after all map edits, so the list redraws once.
            addRecordAdapter.notifyDataSetChanged();

        }catch (Exception ex){
            // A failure is handled and its log data mailed, and the form keeps whatever defaults
            // were set before the error.
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(),ex);
        }
    }
}

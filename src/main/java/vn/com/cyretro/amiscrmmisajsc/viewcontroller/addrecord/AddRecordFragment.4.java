package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.app.Activity;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.FormLayoutBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet
        , IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {
    @BindView(R.id.rv_column)
    public RecyclerView rvColumn;
    @BindView(R.id.rl_foot)
    public RelativeLayout rlFoot;
    private AddRecordAdapter addRecordAdapter;

    private Listener callBackListener;

    AddRecordPresenter mAddRecordPresenter;
    ModuleDetailPresenter moduleDetailPresenter;
    private List<ColumnItem> columnItemList;
    private List<ColumnItem> columnItemListRoot;
    ParamFormAdd paramFormAdd;
    private File fileTakePhoto;
    private Uri uriTakePhoto;
    /**
     * Starts as an empty string rather than null, so the name checks below never see null before
     * mapping.
     */
    private String opportunityNameMapping = "";
    /**
     * Rows keyed by field name. Lookups are guarded by containsKey or a null check because a
     * layout may lack any field.
     */
    private HashMap<String, ColumnItem> hashMapColumnItem;
    /**
     * Key is a field name containing CountryID, and the value is the whole field list of its
     * group.
     */
    HashMap<String, List<ColumnItem>> locationCopyHapMap = new HashMap<>();

    HashMap<String, String> configNameHapMap = new HashMap<>();


    private String idAccount;
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    FormLayoutObject formLayoutObject;

    /**
     * Keeps the photo file and its Uri so the camera result can be matched to them later.
     */
    private void _lambda$processOpenCamera$13(File file, Uri uri) {
        this.fileTakePhoto = file;
        this.uriTakePhoto = uri;
    }

    private void _lambda$processOpenCamera$14(File file, Uri uri) {
        this.fileTakePhoto = file;
        this.uriTakePhoto = uri;
    }


    /**
     * Returning false leaves the touch unconsumed, so the RecyclerView still scrolls while the
     * keyboard is hidden and the footer shown.
     */
    private boolean _lambda$scrollRecyclerEvent$0(View v, MotionEvent event) {
        // Hide keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        rvColumn.clearFocus();
        rlFoot.setVisibility(View.VISIBLE);
        return false;
    }

    private void _lambda$showDialogDatePicker$8(ColumnItem columnItem, int position, Date selectedDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        // The pattern has no zone suffix, so the stored string is local time in the same form as
        // the other date pickers.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        columnItem.setError(false);
        columnItem.setValueShow(sdf.format(calendar.getTime()));
        columnItem.setDate(sdf.format(calendar.getTime()));
        addRecordAdapter.notifyItemChanged(position);
        processBeforeCheckFormula(columnItem);
    }

    private void _lambda$showDialogDatePickerType7$3(ColumnItem columnItem, int position, DatePicker
            datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day, so the saved string carries the pick
        // moment's hours, minutes and seconds. DatePicker months are 0-based like Calendar's, so
        // no offset is applied.
        calendar.set(year, month, day);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        columnItem.setError(false);
        columnItem.setValueShow(sdf.format(calendar.getTime()));
        columnItem.setDate(sdf.format(calendar.getTime()));
        addRecordAdapter.notifyItemChanged(position);
        /*xử lý gán DueDate trên SaleOrder*/
        if (columnItem.getFieldName().equals(EFieldName.SaleOrderDate.name()) && mAddRecordPresenter.isAccountIDSelected()
                || columnItem.getFieldName().equals(EFieldName.SaleOrderDate.name()) && mAddRecordPresenter.isAccountIDSelected() && paramFormAdd.isGena()) {
            mAddRecordPresenter.calculateDueDate(calendar, hashMapColumnItem);
        }
        /*sau khi đã có DueDate và sét ngày nhận thì tính số ngày chậm*/
        if (columnItem.getFieldName().equals(EFieldName.DueDate.name()) || columnItem.getFieldName().equals(EFieldName.DueDate.name()) && paramFormAdd.isGena()) {
            // This reads the shown value of the SaleOrderDate item. That item must be in
            // hashMapColumnItem, because there is no null guard before getValueShow.
            ColumnItem dueDate = hashMapColumnItem.get(EFieldName.SaleOrderDate.name());
            Calendar calendarSaleOrderDate = DateTimeUtils.tryParseStringToCalendar(dueDate.getValueShow());
            // Negative results are clamped to 0 below, so a due date earlier than the sale order
            // date shows no days owed. Example: sale order on the 10th and due date on the 25th
            // gives 15.
            int numberOfDaysOwed = (int) DateTimeUtils.calendarDaysBetween(calendarSaleOrderDate, calendar);
            if (numberOfDaysOwed < 0) {
                numberOfDaysOwed = 0;
            }
            mAddRecordPresenter.setNumberOfDaysOwed(numberOfDaysOwed);
            if (hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(numberOfDaysOwed));
                // The NumberOfDaysOwed row's adapter position is not known here, so the whole list
                // is refreshed.
                addRecordAdapter.notifyDataSetChanged();
            }

        }

        processBeforeCheckFormula(columnItem);


    }


    private void _lambda$showDialogWheelTime$4(ColumnItem columnItem, int position, Integer
            hours, Integer minutes) {
        // The duration is stored as total minutes in text form, so 1 hour 30 minutes is saved as
        // "90".
        columnItem.setValueShow(String.valueOf(hours * 60 + minutes));
        columnItem.setError(false);
        addRecordAdapter.notifyItemChanged(position);
        processBeforeCheckFormula(columnItem);
    }

    /**
     * Rebuilds the form rows from the chosen layout. Both lists are cleared in place rather than
     * replaced, so any holder of the same list instance sees the new rows.
     */
    private void loadFormLayoutSelected(List<ConfigItem> list) {
        try {
            if (this.columnItemList != null) {
                this.columnItemList.clear();
            } else {
                this.columnItemList = new ArrayList<>();
            }
            if (this.columnItemListRoot != null) {
                this.columnItemListRoot.clear();
            } else {
                this.columnItemListRoot = new ArrayList<>();
            }
            for (ConfigItem item : list) {
                // Product layout groups are skipped. Every other group adds a header row
                // (typeControl 0, fieldName Header) followed by its fields.
                if (!item.isLayoutProduct()) {
                    ColumnItem columnItem = new ColumnItem();
                    columnItem.setTypeControl(0);
                    columnItem.setDisplayText(item.getGroupBoxText());
                    columnItem.setFieldName(EFieldName.Header.name());
                    this.columnItemList.add(columnItem);
                    for (ColumnItem column : item.getGroupBoxFields()) {
                        column.setEditPermission(Permission.EnumFormView.add);
                        column.isShowPermission(Permission.EnumFormView.add);
                        // For type 5 and 6 controls, a preloaded value becomes the id and its text
                        // becomes the shown value.
                        if (column.isTypeConTrol(5) || column.isTypeConTrol(6)) {
                            if (column.getValue() != null) {
                                column.setIdShow(column.getValue());
                                column.setValueShow(column.getText());
                            }
                        }
                        // Matching uses contains, so any field name that includes CountryID is
                        // recorded. A later group with the same field name overwrites the earlier
                        // entry.
                        if (column.getFieldName().contains(EFieldName.CountryID.name())) {
                            locationCopyHapMap.put(column.getFieldName(), item.getGroupBoxFields());
                            configNameHapMap.put(column.getFieldName(), item.getGroupBoxText());
                        }

                        this.columnItemList.add(column);
                    }
                }
            }

            //view edit  nên mapping lại value view add -> edit
            if (hashMapItemMiddle.size() > 0) {
                for (int i = 0; i < columnItemList.size(); i++) {
                    if (hashMapItemMiddle.get(columnItemList.get(i).getFieldName()) != null) {
                        ColumnItem columnItem = this.hashMapItemMiddle.get(columnItemList.get(i).getFieldName());
                        this.columnItemList.get(i).setValueShow(columnItem.getValueShow());
                        this.columnItemList.get(i).setIdShow(columnItem.getIdShow());

                    }
                }
            }
            // The root list holds the same ColumnItem objects as columnItemList, not copies, so
            // edits through either list affect both.
            this.columnItemListRoot.addAll(columnItemList);
            /*notify listener of the selected customer*/
            for (ColumnItem columnItem : columnItemListRoot) {
                if (columnItem.isFieldName(EFieldName.AccountID.name())) {
                    if (columnItem.getIdShow() != null) {
                        if (callBackListener != null) {
                            callBackListener.onChooseCustomer(ContextCommon.parseInt(columnItem.getIdShow()));
                            break;
                        }
                    }
                }
            }
            /*XỬ LÝ thông tin tạo hóa đơn khi mà xuất từ Hóa đơn*/
            for (ColumnItem columnItem : columnItemListRoot) {
                // Only an invoice request generated from a record gets its first SaleOrderID row
                // prefilled from paramFormAdd.
                if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name()))

                    if (paramFormAdd.isGena()) {
                        if (columnItem.isFieldName(EFieldName.SaleOrderID.name())) {
                            columnItem.setIdShow(String.valueOf(paramFormAdd.getIdRecordGena()));
                            columnItem.setValueShow(paramFormAdd.getSaleOrderNoGen());
                            break;
                        }
                    }
            }

            setEnableAvatar(null);


            rvColumn.smoothScrollToPosition(0);
            getAllCustomFormula();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void mapDataAfterSelectInInvoiceRequest(JsonObject dataObject) {
        if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name())) {
            if (hashMapColumnItem.containsKey(EFieldName.Address.name()))
                hashMapColumnItem.get(EFieldName.Address.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BillingAddress.name()));
            if (hashMapColumnItem.containsKey(EFieldName.TaxBudgetCode.name())) {
                // TaxCode takes precedence, and BudgetCode is only considered when the TaxCode
                // check fails.
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.TaxCode.name())))
                    hashMapColumnItem.get(EFieldName.TaxBudgetCode.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.TaxCode.name()));
                else {
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.BudgetCode.name())))
                        hashMapColumnItem.get(EFieldName.TaxBudgetCode.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BudgetCode.name()));
                }
            }
            if (hashMapColumnItem.containsKey(EFieldName.BankName.name()))
                if (hashMapColumnItem.containsKey(EFieldName.BankName.name()))
                    hashMapColumnItem.get(EFieldName.BankName.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BankName.name()));
            if (hashMapColumnItem.containsKey(EFieldName.BankAccount.name()))
                if (hashMapColumnItem.containsKey(EFieldName.BankAccount.name()))
                    hashMapColumnItem.get(EFieldName.BankAccount.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BankAccount.name()));
        }

    }

    private void mapDataAfterSelectInQuote(JsonObject dataObject) {
        if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.Quote.name())) {

            if (hashMapColumnItem.containsKey(EFieldName.Address.name()))
                hashMapColumnItem.get(EFieldName.Address.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.BillingAddress.name()));
            if (hashMapColumnItem.containsKey(EFieldName.TaxCode.name()))
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.TaxCode.name())))
                    hashMapColumnItem.get(EFieldName.TaxCode.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.TaxCode.name()));
        }
    }

    private void mapDataAfterSelectInSaleOrder(ColumnItem columnItem, ItemCommonObject
            itemCommonObject, String moduleSelect, String mTypeModule) {
        if (columnItem.isFieldName(EFieldName.AccountID.name())) {
            if (hashMapColumnItem.containsKey(EFieldName.BillingAccountID.name()) && moduleSelect.equals(EModule.SaleOrder.name())) {
                // EModule.valueOf throws IllegalArgumentException if mTypeModule is not an EModule
                // constant name. The module name found there is the key read from the data object.
                hashMapColumnItem.get(EFieldName.BillingAccountID.name()).setValueShow
                        (StringUtils.getStringValue(itemCommonObject.getDataObject(), EModule.valueOf(mTypeModule).getModuleName()));
                hashMapColumnItem.get(EFieldName.BillingAccountID.name()).setIdShow(String.valueOf
                        (StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name())));
            }
        }
    }

    /***
     *@param dataObject
     *Xử lý mapping dữ liệu của người nhận trên hóa đơn
     * */
    private void mapDataContactofAccounInVoice(List<JsonObject> dataObject) {
        // Only the first contact in the list is used. An empty list throws
        // IndexOutOfBoundsException, which is logged below.
        try {
            ColumnItem columnItem = hashMapColumnItem.get(EFieldName.RecipientName.name());
            if (columnItem != null) {
                columnItem.setIdShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.ID.name()));
                columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.ContactName.name()));
            }
            columnItem = hashMapColumnItem.get(EFieldName.RecipientEmail.name());
            // Email priority is OfficeEmail, then Email.
            if (columnItem != null)
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.OfficeEmail.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.OfficeEmail.name()));
                else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.Email.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.Email.name()));
            columnItem = hashMapColumnItem.get(EFieldName.RecipientPhone.name());
            // Phone priority is Mobile, then OtherPhone, then OfficeTel.
            if (columnItem != null)
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.Mobile.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.Mobile.name()));
                else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.OtherPhone.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.OtherPhone.name()));
                else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject.get(0), EFieldName.OfficeTel.name())))
                    columnItem.setValueShow(StringUtils.getStringValue(dataObject.get(0), EFieldName.OfficeTel.name()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * mapping dữ liệu related vào màn hình add
     */
    private void mapDataRelated() {
        try {
            if (paramFormAdd.ismIsRelated() && paramFormAdd.getHashMapRelated() != null) {
                // getHashMapRelated holds JSON text. Anything that is not a JSON object throws
                // here and is logged below.
                JsonObject jsonObject = new JsonParser().parse(paramFormAdd.getHashMapRelated()).getAsJsonObject();//dữ liệu mảng relate nhận về
                for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                    // Every row whose field name equals the key is filled, not just the first. The
                    // id comes from the row's own field, and the shown text comes from its
                    // reference field.
                    for (ColumnItem columnItem : columnItemListRoot) {
                        if (columnItem.isFieldName(entry.getKey())) {
                            String fieldNameOfReference = columnItem.getFieldNameOfSelectTypeControl();
                            if (columnItem.isSelectTypeControl()) {
                                columnItem.setIdShow(StringUtils.getStringValue(jsonObject, columnItem.getFieldName()));
                            }
                            columnItem.setValueShow(StringUtils.getStringValue(jsonObject, fieldNameOfReference));
                            if (entry.getKey().equals(EFieldName.AccountID.name())) {
                                idAccount = StringUtils.getStringValue(jsonObject, EFieldName.AccountID.name());
                                moduleDetailPresenter.loadDetailAPI(EModule.Account.name(), ContextCommon.parseInt(idAccount));
                                // Integer.parseInt throws on a null or non-numeric id, unlike
                                // ContextCommon.parseInt on the line above. The exception ends the
                                // whole mapping.
                                mAddRecordPresenter.getContactOfAccount(jsonObject, EFieldName.IsMainContact.name(), Integer.parseInt(columnItem.getIdShow()));
                                opportunityNameMapping = StringUtils.getStringValue(jsonObject, fieldNameOfReference);
                            }
                            //nếu trường hợp người liên hệ thì mới gọi api lấy dữ liệu
                            else if (entry.getKey().equals(EFieldName.ContactID.name())) {
                                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(jsonObject, columnItem.getFieldName()))) {
                                    if (!StringUtils.checkNullOrEmptyString(opportunityNameMapping)) {
                                        opportunityNameMapping = StringUtils.getStringValue(jsonObject, fieldNameOfReference);
                                    }
                                    //gán dữ liệu vào  shiping contact khi có contact id
                                    moduleDetailPresenter.loadDetailAPI(EModule.Contact.name(), ContextCommon.parseInt(StringUtils.getStringValue(jsonObject, columnItem.getFieldName())));
                                    // When a contact id is mapped, the shipping contact row takes
                                    // the same id and name.
                                    ColumnItem shippingContact = hashMapColumnItem.get(EFieldName.ShippingContactID.name());
                                    if (shippingContact != null) {
                                        shippingContact.setIdShow(StringUtils.getStringValue(jsonObject, columnItem.getFieldName()));
                                        shippingContact.setValueShow(StringUtils.getStringValue(jsonObject, columnItem.getFieldNameOfSelectTypeControl()));
                                    }

                                }
                            }
                        }
                    }
                }
                /*XỬ LY DỮ LIỆU CHO TÊN DỰ KIẾN*/
                if (hashMapColumnItem.containsKey(EFieldName.OpportunityName.name()) && StringUtils.checkNullOrEmptyString(opportunityNameMapping)) {
                    String myName = getString(R.string.buy_to, opportunityNameMapping);
                    hashMapColumnItem.get(EFieldName.OpportunityName.name()).setValueShow(myName);
                }
                /*XỬ LY DỮ LIỆU CHO TÊN DỰ KIẾN SALEORDER NAME*/
                if (hashMapColumnItem.containsKey(EFieldName.SaleOrderName.name()) && StringUtils.checkNullOrEmptyString(opportunityNameMapping)) {
                    String myName = getString(R.string.buy_to, opportunityNameMapping);
                    hashMapColumnItem.get(EFieldName.SaleOrderName.name()).setValueShow(myName);
                }
                //XỬ LY DU LIEU CHO KHÁCH HÀNG CUA SALE ORDER
                if (hashMapColumnItem.containsKey(EFieldName.BillingAccountID.name())) {
                    hashMapColumnItem.get(EFieldName.BillingAccountID.name()).setValueShow(opportunityNameMapping);
                    //XỬ LÝ ID TRONG SAEORDER PUT ID  MAPPING LẠI
                    hashMapColumnItem.get(EFieldName.BillingAccountID.name()).setIdShow(idAccount);

                }
                addRecordAdapter.notifyDataSetChanged();
            }
            // Runs for every form, related or not, so activity and call data are mapped even
            // without related data.
            FormLayoutBusiness.mapDataActivityModule(getActivity(), paramFormAdd.getmTypeModule(), paramFormAdd.getActivityObject(), hashMapColumnItem,
                    formLayoutObject, paramFormAdd.isCallingViaStringee(), CallUtils.createLinkFileAudio(paramFormAdd.getCallID()), paramFormAdd.getCallToForStringee(), paramFormAdd.isCommingCall());
            addRecordAdapter.notifyDataSetChanged();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }
    }

    /**
     * Lắng nghe hành động enter của bàn phím
     */

    private void moveNextEditText(EditText editTextFocus, final int position) {
        try {
            // Each call replaces the EditText's editor action listener, so only the latest
            // position is used.
            editTextFocus.setOnEditorActionListener((v, actionId, event) -> _lambda$moveNextEditText$12(position, v, actionId, event));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            ContextCommon.sendMailLogData(getActivity(), ex);
        }

    }


    /**
     * Host callbacks for saving and for reporting the chosen customer id.
     */
    public interface Listener {
        void save();

        void saveAndAsynchorized();

        void onChooseCustomer(int idCustomer);

    }
}

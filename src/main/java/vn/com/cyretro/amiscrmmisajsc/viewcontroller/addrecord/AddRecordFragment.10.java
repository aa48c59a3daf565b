package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.model.add.ScanCardResponseData;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * Form screen for creating a record. The setDataDefault methods each fill starting values for
 * their own module and do nothing for any other module.
 */
public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet, IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {

    /**
     * Holds the same ColumnItem objects that sit in hashMapColumnItem, not copies, so a later
     * change made through either map shows in both.
     */
    private HashMap<String, ColumnItem> hashMapItemMiddle;
    FormLayoutObject formLayoutObject;
    /**
     * Keyed by field name, either an EFieldName name() or a string literal. Each default is
     * written only when the form layout contains that key.
     */
    private HashMap<String, ColumnItem> hashMapColumnItem;
    ParamFormAdd paramFormAdd;
    private List<StageProbability> stageList;
    ResponseLogin dataAuthor;

    /**
     * AddRecord: thêm mới Yêu cầu xuất hóa đơn
     */
    private void setDataDefaultInInvoiceRequest() {
        try {
            // The module name is compared against the enum's name(). A null module type throws and
            // is caught below, so no defaults are set.
            if (paramFormAdd.getmTypeModule().equals(EModule.InvoiceRequest.name()) ) {
                // Parsing the pick list comes before every default here, so a null or malformed
                // pick list throws at once and the catch skips all of this module's defaults,
                // including RequestDate.
                HashMap<String, List<PickListItem>> pickListItems = new Gson().fromJson(
                        formLayoutObject.getData().getPickList().toString(), new TypeToken<HashMap<String, List<PickListItem>>>() {
                        }.getType()
                );
                //ngày yêu cầu(current date)
                if (hashMapColumnItem.containsKey(EFieldName.RequestDate.name())) {
                    EFieldName eFieldName = EFieldName.RequestDate;
                    // The pattern has no zone offset, so the value is the device's local time at
                    // the moment this runs.
                    String nowDate = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(nowDate);
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                //Là ngoại tệ (không)
                if (hashMapColumnItem.containsKey(EFieldName.IsUseForeignCurrency.name())) {
                    EFieldName eFieldName = EFieldName.IsUseForeignCurrency;
                    // In an invoice request the foreign currency flag starts as "false" but stays
                    // editable. The quote path sets the same flag read-only.
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("false");
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(false);
                }

                //Tỉ giá(1)
                if (hashMapColumnItem.containsKey(EFieldName.ExchangeRate.name())) {
                    EFieldName eFieldName = EFieldName.ExchangeRate;
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("1");
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                }
                //Theo hóa đơn TotalReceiptedAmount (0)
                if (hashMapColumnItem.containsKey("TotalReceiptedAmount")) {
                    // This key is a string literal, while the OC variant below goes through
                    // EFieldName.
                    String field = "TotalReceiptedAmount";
                    hashMapColumnItem.get(field).setValueShow("0");
                    // The id is cleared so that only the shown amount "0" is set.
                    hashMapColumnItem.get(field).setIdShow(null);
                }
                //Theo hóa đơn TotalReceiptedAmountOC (0)
                if (hashMapColumnItem.containsKey(EFieldName.TotalReceiptedAmountOC.name())) {
                    // Only some defaults are added to hashMapItemMiddle. The foreign currency
                    // flag, the exchange rate and both receipted amounts are changed in place in
                    // hashMapColumnItem only.
                    EFieldName eFieldName = EFieldName.TotalReceiptedAmountOC;
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("0");
                    hashMapColumnItem.get(eFieldName.name()).setIdShow(null);
                }
                //Loại tiền CurrencyTypeID (mục đầu tiên trong picklist)
                if (hashMapColumnItem.containsKey(EFieldName.CurrencyTypeID.name())) {
                    EFieldName eFieldName = EFieldName.CurrencyTypeID;
                    // The field is locked even when the pick list has no CurrencyTypeID entry,
                    // which leaves it read-only with no value.
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                    if (pickListItems.containsKey(eFieldName.name()) && pickListItems.get(eFieldName.name()).size() > 0) {
                        hashMapColumnItem.get(eFieldName.name()).setValueShow(pickListItems.get(eFieldName.name()).get(0).getText());
                        hashMapColumnItem.get(eFieldName.name()).setIdShow(String.valueOf(pickListItems.get(eFieldName.name()).get(0).getValue()));
                        hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                    }
                }

            }
        } catch (Exception e) {
            // Each failure is logged and also mailed, and any defaults already set before the
            // error are kept.
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }
    }


    //add mới nhiệm vụ
    private void setDataDefaultInMission() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Mission.name())) {
                //đổ thời gian mặc định (đã làm tròn)
                Calendar calendar = Calendar.getInstance();
                // With no date parameter the due date starts from the current time.
                if (paramFormAdd.getDateParam() != null) {
                    // The date string is parsed through DateTimeUtils. A parse failure ends the
                    // method before any defaults are set.
                    calendar.setTime(DateTimeUtils.getDateFromString(paramFormAdd.getDateParam()).toDate());
                }
                // Rounding applies to both sources, the date passed in the form parameter and the
                // current time.
                calendar = DateTimeUtils.roundDateTime(calendar);
                if (hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                    EFieldName eFieldName = EFieldName.DueDate;
                    String timeOut = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(timeOut);
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                //mặc định độ ưu tiên Priority
                if (hashMapColumnItem.containsKey(EFieldName.PriorityID.name())) {
                    EFieldName eFieldName = EFieldName.PriorityID;
                    ColumnItem columnItem = hashMapColumnItem.get(eFieldName.name());
                    // Priority and status take their defaults from the column item's own value and
                    // text, which are copied into the shown id and text.
                    hashMapColumnItem.get(eFieldName.name()).setIdShow(columnItem.getValue());
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(columnItem.getText());
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                //mặc định trạng thái Status
                if (hashMapColumnItem.containsKey(EFieldName.StatusID.name())) {
                    EFieldName eFieldName = EFieldName.StatusID;
                    ColumnItem columnItem = hashMapColumnItem.get(eFieldName.name());
                    hashMapColumnItem.get(eFieldName.name()).setIdShow(columnItem.getValue());
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(columnItem.getText());
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }
    }


    /**
     * Khởi tạo dữ liệu mặc định cho add record cơ hội bán hàng
     */
    private void setDataDefaultInOpportunity() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Opportunity.name())) {
                //đổ thời gian mặc định (+15 ngày) closingDate
                if (hashMapColumnItem.containsKey(EFieldName.ClosingDate.name())) {
                    EFieldName eFieldName = EFieldName.ClosingDate;
                    Calendar time = Calendar.getInstance();
                    // Calendar.add rolls over month and year boundaries and keeps the time of day.
                    // For example, day 20 of a 31-day month becomes day 4 of the next month.
                    time.add(Calendar.DAY_OF_MONTH, 15);
                    String timeOut = DateTimeUtils.convertDateToString(time.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(timeOut);
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                //giai đoạn: lấy giai đoạn đầu tiên trong stageList
                if (hashMapColumnItem.containsKey(EFieldName.StageID.name())) {
                    EFieldName eFieldName = EFieldName.StageID;
                    // With no stages loaded, StageID is left empty and the probability is not
                    // updated.
                    if (stageList != null && !stageList.isEmpty()) {
                        hashMapColumnItem.get(eFieldName.name()).setValueShow(stageList.get(0).getText());
                        hashMapColumnItem.get(eFieldName.name()).setIdShow(String.valueOf(stageList.get(0).getValue()));
                        // A null probability is passed on as an empty string, together with the
                        // stage's win or fail flag.
                        updateDataProbability(stageList.get(0).getProbability() != null ? String.valueOf(stageList.get(0).getProbability()) : "", stageList.get(0).isWinOrFailStage());
                    }
                }
                String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
                if (StringUtils.checkNullOrEmptyString(loginInfo)) {
                    // This runs only when checkNullOrEmptyString returns true. When it does not,
                    // dataAuthor keeps whatever value it already held, which may be null.
                    dataAuthor = new Gson().fromJson(loginInfo, ResponseLogin.class);
                }
                // Creator role, unit and prospector are filled from the logged-in user's data and
                // are skipped when none was loaded.
                if (dataAuthor != null) {
                    //chức vụ phòng ban
                    if (hashMapColumnItem.containsKey("RoleCreatorID")) {
                        // An empty RoleID clears both the shown text and the id, rather than
                        // showing a role name with no id behind it.
                        if (MISACommon.isNullOrEmpty(dataAuthor.getDataObject().getRoleID())) {
                            hashMapColumnItem.get("RoleCreatorID").setValueShow("");
                            hashMapColumnItem.get("RoleCreatorID").setIdShow("");
                        } else {
                            hashMapColumnItem.get("RoleCreatorID").setValueShow(dataAuthor.getDataObject().getRoleName());
                            hashMapColumnItem.get("RoleCreatorID").setIdShow(dataAuthor.getDataObject().getRoleID());
                        }
                    }
                    // đơn vị
                    if (hashMapColumnItem.containsKey("GenerateOrganizationUnitID")) {
                        hashMapColumnItem.get("GenerateOrganizationUnitID").setValueShow(dataAuthor.getDataObject().getOrganizationunitname());
                        // The unit id is converted with String.valueOf, so a missing id would show
                        // as the text "null" rather than an empty value.
                        hashMapColumnItem.get("GenerateOrganizationUnitID").setIdShow(String.valueOf(dataAuthor.getDataObject().getOrganizationunitid()));
                    }

                    // prospector
                    if (hashMapColumnItem.containsKey("GenerateUserID")) {
                        hashMapColumnItem.get("GenerateUserID").setValueShow(dataAuthor.getDataObject().getFullName());
                        hashMapColumnItem.get("GenerateUserID").setIdShow(String.valueOf(dataAuthor.getDataObject().getId()));
                    }


                    // kênh khai thác (chỉ với vai trò MDR, SDR, AE)
                    if (hashMapColumnItem.containsKey("ExploitRoleID")) {
                        // These are case-sensitive substring checks, so any role name containing
                        // "AE" anywhere also matches.
                        if (MISACommon.getStringData(dataAuthor.getDataObject().getRoleName()).contains("MDR") ||
                                MISACommon.getStringData(dataAuthor.getDataObject().getRoleName()).contains("SDR") ||
                                MISACommon.getStringData(dataAuthor.getDataObject().getRoleName()).contains("AE")) {
                            if (MISACommon.isNullOrEmpty(dataAuthor.getDataObject().getRoleID())) {
                                hashMapColumnItem.get("ExploitRoleID").setValueShow("");
                                hashMapColumnItem.get("ExploitRoleID").setIdShow("");
                            } else {
                                hashMapColumnItem.get("ExploitRoleID").setValueShow(dataAuthor.getDataObject().getRoleName());
                                hashMapColumnItem.get("ExploitRoleID").setIdShow(dataAuthor.getDataObject().getRoleID());
                            }

                            // Nhân viên
                            if (hashMapColumnItem.containsKey("ExploitUserID")) {
                                hashMapColumnItem.get("ExploitUserID").setValueShow(dataAuthor.getDataObject().getFullName());
                                hashMapColumnItem.get("ExploitUserID").setIdShow(String.valueOf(dataAuthor.getDataObject().getId()));
                            }

                            // Đơn vị
                            if (hashMapColumnItem.containsKey("ExploitOrganizationUnitID")) {
                                hashMapColumnItem.get("ExploitOrganizationUnitID").setValueShow(dataAuthor.getDataObject().getOrganizationunitname());
                                hashMapColumnItem.get("ExploitOrganizationUnitID").setIdShow(String.valueOf(dataAuthor.getDataObject().getOrganizationunitid()));
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }
    }


    /**
     * AddRecord: Sẽ đổ dữ liệu quét được vào đó, mặc định là New record
     */
    private void setDataDefaultLead() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Lead.name()) || paramFormAdd.getmTypeModule().equals(EModule.Contact.name())) {
                // No null check is made here. If there is no scan data, the first field that
                // exists in the form throws, and the catch stops all further filling.
                ScanCardResponseData scanCardResponseData = paramFormAdd.getScanData();
                //địa chỉ(đang để để address)
                if (hashMapColumnItem.containsKey(EFieldName.Address.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getAddress())) {
                        hashMapColumnItem.get(EFieldName.Address.name()).setValueShow(scanCardResponseData.getAddress());
                        hashMapItemMiddle.put(EFieldName.Address.name(), hashMapColumnItem.get(EFieldName.Address.name()));
                    }

                }
                //đang để Mailing address
                if (hashMapColumnItem.containsKey(EFieldName.MailingAddress.name())) {
                    // Address and MailingAddress both take the same scanned address.
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getAddress())) {
                        hashMapColumnItem.get(EFieldName.MailingAddress.name()).setValueShow(scanCardResponseData.getAddress());
                        hashMapItemMiddle.put(EFieldName.MailingAddress.name(), hashMapColumnItem.get(EFieldName.MailingAddress.name()));
                    }
                }
                //công ty
                if (hashMapColumnItem.containsKey(EFieldName.CompanyName.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getCompany())) {
                        hashMapColumnItem.get(EFieldName.CompanyName.name()).setValueShow(scanCardResponseData.getCompany());
                        hashMapItemMiddle.put(EFieldName.CompanyName.name(), hashMapColumnItem.get(EFieldName.CompanyName.name()));
                    }

                }
                //email  list email
                if (hashMapColumnItem.containsKey(EFieldName.Email.name())) {
                    if (scanCardResponseData.getEmail() != null && !scanCardResponseData.getEmail().isEmpty()) {
                        hashMapColumnItem.get(EFieldName.Email.name()).setValueShow(scanCardResponseData.getEmail().get(0));
                        hashMapItemMiddle.put(EFieldName.Email.name(), hashMapColumnItem.get(EFieldName.Email.name()));
                        //email thứ hai vào OfficeEmail
                        if (hashMapColumnItem.containsKey(EFieldName.OfficeEmail.name()) && scanCardResponseData.getEmail().size() > 1) {
                            hashMapColumnItem.get(EFieldName.OfficeEmail.name()).setValueShow(scanCardResponseData.getEmail().get(1));
                            hashMapItemMiddle.put(EFieldName.OfficeEmail.name(), hashMapColumnItem.get(EFieldName.OfficeEmail.name()));
                        }
                    }

                }
                //fax
                if (hashMapColumnItem.containsKey(EFieldName.Fax.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getFax())) {
                        hashMapColumnItem.get(EFieldName.Fax.name()).setValueShow(scanCardResponseData.getFax());
                        hashMapItemMiddle.put(EFieldName.Fax.name(), hashMapColumnItem.get(EFieldName.Fax.name()));
                    }
                }
                //first name | ho
                if (hashMapColumnItem.containsKey(EFieldName.FirstName.name())) {
                    // FirstName is filled from getLname() and LastName from getFname().
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getLname())) {
                        hashMapColumnItem.get(EFieldName.FirstName.name()).setValueShow(scanCardResponseData.getLname());
                        hashMapItemMiddle.put(EFieldName.FirstName.name(), hashMapColumnItem.get(EFieldName.FirstName.name()));
                    }
                }

                //last name | tên
                if (hashMapColumnItem.containsKey(EFieldName.LastName.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getFname())) {
                        hashMapColumnItem.get(EFieldName.LastName.name()).setValueShow(scanCardResponseData.getFname());
                        hashMapItemMiddle.put(EFieldName.LastName.name(), hashMapColumnItem.get(EFieldName.LastName.name()));
                    }
                }
                //sđt
                if (hashMapColumnItem.containsKey(EFieldName.Mobile.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getMobile())) {
                        hashMapColumnItem.get(EFieldName.Mobile.name()).setValueShow(scanCardResponseData.getMobile());
                        hashMapItemMiddle.put(EFieldName.Mobile.name(), hashMapColumnItem.get(EFieldName.Mobile.name()));
                    }

                }
                //name
                if (hashMapColumnItem.containsKey(EFieldName.Name.name())) {
                    if (!MISACommon.isNullOrEmpty(scanCardResponseData.getName())) {
                        hashMapColumnItem.get(EFieldName.Name.name()).setValueShow(scanCardResponseData.getName());
                        hashMapItemMiddle.put(EFieldName.Name.name(), hashMapColumnItem.get(EFieldName.Name.name()));
                    }
                }
                //website
                if (hashMapColumnItem.containsKey(EFieldName.Website.name())) {
                    if (scanCardResponseData.getWebsite() != null && !scanCardResponseData.getWebsite().isEmpty()) {
                        // Only the first scanned website is used.
                        hashMapColumnItem.get(EFieldName.Website.name()).setValueShow(scanCardResponseData.getWebsite().get(0));
                        hashMapItemMiddle.put(EFieldName.Website.name(), hashMapColumnItem.get(EFieldName.Website.name()));
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this method go only to handleException, without the sendMailLogData call
            // the other default methods make.
            MISACommon.handleException(e);
        }
    }


    /**
     * Khởi tạo dữ liệu mặc định cho add record Báo giá
     */
    private void setDataDefaultQuote() {
        try {
            if (paramFormAdd.getmTypeModule().equals(EModule.Quote.name())) {
                //ngày báo giá(current date)
                if (hashMapColumnItem.containsKey(EFieldName.QuoteDate.name())) {
                    EFieldName eFieldName = EFieldName.QuoteDate;
                    Calendar time = Calendar.getInstance();
                    String timeOut = DateTimeUtils.convertDateToString(time.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                    hashMapColumnItem.get(eFieldName.name()).setValueShow(timeOut);
                    hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                }
                // Unlike the invoice request path, QuoteDate is filled before this parse, so it
                // survives a pick list failure while the currency defaults that follow are
                // skipped.
                HashMap<String, List<PickListItem>> pickListItems = new Gson().fromJson(
                        formLayoutObject.getData().getPickList().toString(), new TypeToken<HashMap<String, List<PickListItem>>>() {
                        }.getType()
                );
                //Là ngoại tệ (không)
                if (hashMapColumnItem.containsKey(EFieldName.IsUseForeignCurrency.name())) {
                    EFieldName eFieldName = EFieldName.IsUseForeignCurrency;
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("false");
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                }

                //Tỉ giá(1)
                if (hashMapColumnItem.containsKey(EFieldName.ExchangeRate.name())) {
                    EFieldName eFieldName = EFieldName.ExchangeRate;
                    hashMapColumnItem.get(eFieldName.name()).setValueShow("1");
                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                }
                //Loại tiền CurrencyTypeID (mục đầu tiên trong picklist)
                if (hashMapColumnItem.containsKey(EFieldName.CurrencyTypeID.name())) {
                    EFieldName eFieldName = EFieldName.CurrencyTypeID;

                    hashMapColumnItem.get(eFieldName.name()).setReadOnly(true);
                    if (pickListItems.containsKey(eFieldName.name()) && pickListItems.get(eFieldName.name()).size() > 0) {
                        hashMapColumnItem.get(eFieldName.name()).setValueShow(pickListItems.get(eFieldName.name()).get(0).getText());
                        hashMapColumnItem.get(eFieldName.name()).setIdShow(String.valueOf(pickListItems.get(eFieldName.name()).get(0).getValue()));
                        hashMapItemMiddle.put(eFieldName.name(), hashMapColumnItem.get(eFieldName.name()));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(),e);
        }
    }
}

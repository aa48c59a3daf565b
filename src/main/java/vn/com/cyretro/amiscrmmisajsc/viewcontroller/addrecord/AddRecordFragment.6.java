package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ICallBackPickSelected;
import vn.com.cyretro.amiscrmmisajsc.event.IClickAddNoteRecord;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.ItemFocusChange;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ResetPromotionEvent;
import vn.com.cyretro.amiscrmmisajsc.model.DataColumnItemCheckFormula;
import vn.com.cyretro.amiscrmmisajsc.model.GenerateData;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldMapping;
import vn.com.cyretro.amiscrmmisajsc.model.add.ParamConvertSingle;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * This is the add-record form. It receives picks from bottom sheets and lookup lists, plus
 * presenter results for detail, related and conversion calls.
 */
public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet,
        IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon
        , IClickAddNoteRecord, IRelatedContact.View {
    AddRecordPresenter mAddRecordPresenter;
    private CustomProgress progress;
    ModuleDetailPresenter moduleDetailPresenter;
    private int mIdLayoutSelected;
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private AddRecordAdapter addRecordAdapter;
    private JsonObject dataObject;
    private GenerateData generateData;
    private Listener callBackListener;
    private boolean isOrderHasPromotion;
    /**
     * This is the contact module type seen on the last event-form pick, and it is null before the
     * first one.
     */
    private String moduleContactInEvent;
    /**
     * Both debt values start at 0 and hold the values of the last account picked.
     */
    private double debt = 0D;
    private double debtLimit = 0D;

    /**
     * Callbacks to the host. onChooseCustomer receives the picked account ID.
     */
    public interface Listener {
        void onChooseCustomer(int customerId);

        void save();

        void saveAndAsynchorized();
    }

    /**
     * This applies a pick from a lookup list to the selected column and the columns that depend on
     * it. It then refreshes the list and triggers the formula check. Any exception is logged and
     * mailed instead of being thrown.
     */
    private void processAfterSelectedData(ColumnItem itemSelected, ItemCommonObject itemCommonObject, String moduleParent, String moduleName) {
        try {
            if (itemCommonObject != null) {
                itemSelected.setError(false);
                // Picking the record that is already shown toggles the field off. With idShow "42"
                // and a picked ID of 42, both value and ID are cleared.
                if (!MISACommon.isNullOrEmpty(itemSelected.getIdShow()) && itemSelected.getIdShow().equalsIgnoreCase(String.valueOf(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name())))) {
                    itemSelected.setValueShow("");
                    itemSelected.setIdShow("");
                } else {
                    if (StringUtils.checkNullOrEmptyString(itemSelected.getDisplayRelatedField())) {
                        if (itemSelected.isFieldName(EFieldName.ParentID.name())) {
                            String orderCode = itemCommonObject.getDataObject().get(EFieldName.SaleOrderNo.name()).getAsString();
                            // The JsonNull check must come first because Gson's getAsString throws
                            // on JsonNull. SaleOrderNo "A1" with SaleOrderName "B" shows "A1-B". A
                            // null or empty name shows "A1".
                            if (!itemCommonObject.getDataObject().get(EFieldName.SaleOrderName.name()).isJsonNull() && !MISACommon.isNullOrEmpty(itemCommonObject.getDataObject().get(EFieldName.SaleOrderName.name()).getAsString())) {
                                orderCode += "-" + itemCommonObject.getDataObject().get(EFieldName.SaleOrderName.name()).getAsString();
                            }
                            itemSelected.setValueShow(orderCode);
                        } else {
                            itemSelected.setValueShow(StringUtils.getStringValue(itemCommonObject.getDataObject(), itemSelected.getDisplayRelatedField()));
                        }
                    } else {
                        // The default text comes from the module's name field. For a SaleOrder
                        // parent, the checks below overwrite it for ParentID and OpportunityID.
                        itemSelected.setValueShow(StringUtils.getStringValue(itemCommonObject.getDataObject(), EModule.valueOf(moduleName).getModuleName()));
                        if (moduleParent != null) {
                            if (moduleParent.equals(EModule.SaleOrder.name()) && itemSelected.isFieldName(EFieldName.ParentID.name())) {
                                itemSelected.setValueShow(getString(R.string.tv_saleorder_by, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.AccountIDText.name())));
                            }
                            if (moduleParent.equals(EModule.SaleOrder.name()) && itemSelected.isFieldName(EFieldName.OpportunityID.name())) {
                                itemSelected.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), moduleName + "Name")));
                            }
                        }
                    }
                    // The ID is stored as the string form of the int value, which is what the
                    // toggle comparison above matches against.
                    itemSelected.setIdShow(String.valueOf(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name())));
                    if (itemSelected.isFieldName(EFieldName.ClosingDate.name())) {
                        itemSelected.setDate(itemSelected.getValueShow());
                    }
                }
            }
            moduleDetailPresenter.loadDetailAPI(moduleName, StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name()));
            EModule module = EModule.valueOf(moduleName);
            // Only Account and Contact get extra mapping. Other modules go straight to the common
            // steps after the switch.
            switch (module) {
                case Account:
                    ColumnItem itemOppEt = hashMapColumnItem.get(EFieldName.OpportunityName.name());
                    if (itemOppEt != null) {
                        itemOppEt.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.AccountName.name())));
                        itemOppEt.setError(false);
                    }
                    ColumnItem itemSaleOrderNameEt = hashMapColumnItem.get(EFieldName.SaleOrderName.name());
                    if (itemSaleOrderNameEt != null) {
                        itemSaleOrderNameEt.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.AccountName.name())));
                    }
                    // Control type 25 is handled by processContactInEvent, so no main-contact
                    // lookup is made for it.
                    if (!itemSelected.isTypeConTrol(25)) {
                        mAddRecordPresenter.getContactOfAccount(itemCommonObject.getDataObject(), EFieldName.IsMainContact.name(), itemCommonObject.getiD());
                    }
                    //Xử lý thêm map của Sale Order
                    mapDataAfterSelectInSaleOrder(itemSelected, itemCommonObject, moduleParent, moduleName);
                    //xử lý thêm map cho hoá đơn yêu cầu
                    mapDataAfterSelectInInvoiceRequest(itemCommonObject.getDataObject());
                    //xử lý thêm map cho báo giá
                    mapDataAfterSelectInQuote(itemCommonObject.getDataObject());
                    // The due date is the SaleOrderDate value plus NumberOfDaysOwed days. Calendar
                    // rolls past the end of the month, so the 28th of a 31-day month plus 5 days
                    // gives the 2nd of the next month. This step expects a SaleOrderDate column
                    // whenever a DueDate column exists.
                    if (hashMapColumnItem.containsKey(EFieldName.DueDate.name())) {
                        // Stays 0 when the account has no NumberOfDaysOwed or it cannot be parsed,
                        // so the due date then equals the order date.
                        int numberOfDaysOwed = 0;
                        try {
                            numberOfDaysOwed = ContextCommon.parseInt(itemCommonObject.getDataObject().get(EFieldName.NumberOfDaysOwed.name()).toString(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = DateTimeUtils.tryParseStringToCalendar(hashMapColumnItem.get(EFieldName.SaleOrderDate.name()).getValueShow());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + numberOfDaysOwed);
                        // The pattern has no time zone, so the value is local time.
                        String dueDate = DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setError(false);
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setValueShow(dueDate);
                        hashMapColumnItem.get(EFieldName.DueDate.name()).setDate(dueDate);
                        // This tells the presenter that an account was chosen and how many days
                        // are owed.
                        mAddRecordPresenter.setAccountIDSelected(true);
                        mAddRecordPresenter.setNumberOfDaysOwed(numberOfDaysOwed);

                        if (hashMapColumnItem.containsKey(EFieldName.NumberOfDaysOwed.name())) {
                            hashMapColumnItem.get(EFieldName.NumberOfDaysOwed.name()).setValueShow(String.valueOf(numberOfDaysOwed));
                        }
                    }
                    // debt
                    if (!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), "Debt")) {
                        try {
                            debt = itemCommonObject.getDataObject().get("Debt").getAsDouble();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                    if (!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), "DebtLimit")) {
                        try {
                            debtLimit = itemCommonObject.getDataObject().get("DebtLimit").getAsDouble();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                    if (!MISACommon.isNullKeyJson(itemCommonObject.getDataObject(), EFieldName.ID.name())) {
                        try {
                            // The route check runs only when the account carries an ID.
                            mAddRecordPresenter.processCheckCorrectRoute(EModule.Account.name(), itemCommonObject.getDataObject().get(EFieldName.ID.name()).getAsInt());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                    if (callBackListener != null) {
                        callBackListener.onChooseCustomer(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name()));
                    }

                    // Changing the customer on an order with a promotion posts a reset, so
                    // promotions get re-evaluated for the new customer.
                    if (isOrderHasPromotion) {
                        EventBus.getDefault().post(new ResetPromotionEvent());
                    }

                    break;
                case Contact:
                    ColumnItem itemAccountNameEt = hashMapColumnItem.get(EFieldName.AccountID.name());
                    // Opportunity and sale order names take the contact name only when an account
                    // is already chosen.
                    if (itemAccountNameEt != null && !StringUtils.checkNullOrEmptyString(itemAccountNameEt.getValueShow())) {
                        ColumnItem itemOpportunityEt = hashMapColumnItem.get(EFieldName.OpportunityName.name());
                        if (itemOpportunityEt != null) {
                            itemOpportunityEt.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.ContactName.name())));
                            itemOpportunityEt.setError(false);
                        }
                        ColumnItem itemSaleOrderNameEt2 = hashMapColumnItem.get(EFieldName.SaleOrderName.name());
                        if (itemSaleOrderNameEt2 != null) {
                            itemSaleOrderNameEt2.setValueShow(getString(R.string.buy_to, StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.ContactName.name())));
                            itemSaleOrderNameEt2.setError(false);
                        }
                    }
                    // moduleParent must be non-null here. Unlike the branch above, it is not
                    // checked.
                    if (itemSelected.isFieldName(EFieldName.ContactID.name()) && moduleParent.equals(EModule.SaleOrder.name())) {
                        if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(StringUtils.getStringValue(itemCommonObject.getDataObject(), EModule.valueOf(moduleName).getModuleName()));
                            hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(String.valueOf(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ID.name())));
                        }
                        ColumnItem itemPhone = hashMapColumnItem.get(EFieldName.Phone.name());
                        if (itemPhone != null) {
                            // show the first phone field of the contact that has a value
                            boolean found = false;
                            // The first phone field that has a value wins, in the order of
                            // fieldNameCallInMap. If none has a value, the phone is cleared to
                            // null.
                            for (String field : EFieldName.fieldNameCallInMap()) {
                                String phone = StringUtils.getStringValue(itemCommonObject.getDataObject(), field);
                                if (StringUtils.checkNullOrEmptyString(phone)) {
                                    found = true;
                                    itemPhone.setValueShow(phone);
                                    break;
                                }
                            }
                            if (!found) {
                                itemPhone.setValueShow(null);
                            }
                        }
                    }
                    break;
            }
            // Related-to linkage is updated before the list refresh so the adapter shows it. The
            // formula check runs last, on the fully updated item.
            processContactInEvent(moduleName, itemSelected);
            addRecordAdapter.notifyDataSetChanged();
            processBeforeCheckFormula(itemSelected);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    /**
     * Xử lý các dữ liệu trước khi gọi API check công thức tự động tính
     *
     * @param itemColumnUpdate
     */
    private void processBeforeCheckFormula(ColumnItem itemColumnUpdate) {
        try {
            // The formula check is sent only the single column that just changed.
            ArrayList<ColumnItem> listColumnItem = new ArrayList<>();
            listColumnItem.add(itemColumnUpdate);
            checkCustomFormula(new DataColumnItemCheckFormula(
                    listColumnItem));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cập nhật module liên quan của trường RelatedToID theo liên hệ đã chọn trong sự kiện
     */
    private void processContactInEvent(String moduleName, ColumnItem currentItem) {
        // Only control type 25 drives the event contact and related-to linkage.
        if (currentItem.isTypeConTrol(25)) {
            if (currentItem.isFieldName(EFieldName.ContactID.name())) {
                hashMapColumnItem.get(EFieldName.ContactID.name()).setModuleRelated(moduleName);
                hashMapColumnItem.get(EFieldName.ContactID.name()).setLayoutValue(moduleName);
                hashMapColumnItem.get(EFieldName.ContactID.name()).setDisplayText(EModule.valueOf(moduleName).getNameDisplayModule());
            }
            String contact = hashMapColumnItem.get(EFieldName.ContactID.name()).getLayoutValue();
            if (contact != null) {
                if (hashMapColumnItem.containsKey(EFieldName.RelatedToID.name())) {
                    // The RelatedToID module follows the contact's module type. If the picked
                    // module is the same as that type, it becomes Lead to Campaign, Contact to
                    // Account, or Account to Opportunity. Otherwise the picked module is used as
                    // is.
                    if (contact.equals(EModule.Lead.name())) {
                        if (moduleName.equalsIgnoreCase(EModule.Lead.name()))
                            moduleName = EModule.Campaign.name();
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setLayoutValue(moduleName);
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setRelatedName(EModule.valueOf(moduleName).getNameDisplayModule());
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setModuleRelated(moduleName);

                    } else if (contact.equals(EModule.Contact.name())) {
                        if (moduleName.equalsIgnoreCase(EModule.Contact.name()))
                            moduleName = EModule.Account.name();
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setLayoutValue(moduleName);
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setRelatedName(EModule.valueOf(moduleName).getNameDisplayModule());
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setModuleRelated(moduleName);
                    } else if (contact.equals(EModule.Account.name())) {
                        if (moduleName.equalsIgnoreCase(EModule.Account.name()))
                            moduleName = EModule.Opportunity.name();
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setLayoutValue(moduleName);
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setRelatedName(EModule.valueOf(moduleName).getNameDisplayModule());
                        hashMapColumnItem.get(EFieldName.RelatedToID.name()).setModuleRelated(moduleName);
                    }

                    // The related value and ID are cleared only when the contact module type
                    // differs from the one seen on the previous call. On the first call nothing is
                    // cleared.
                    if (moduleContactInEvent != null) {
                        if (!contact.equals(moduleContactInEvent)) {
                            hashMapColumnItem.get(EFieldName.RelatedToID.name()).setValueShow(null);
                            hashMapColumnItem.get(EFieldName.RelatedToID.name()).setIdShow(null);
                        }
                    }
                    // Remembered so that the next call can detect a change of contact module type.
                    moduleContactInEvent = contact;
                }
            }
        }
    }


    /**
     * ham xu ly convert single
     *
     * @param data
     * @param idOpportunity
     * @param idAccount
     */
    private void processConvertSingle(JsonObject data, Integer idOpportunity, Integer idAccount) {
        try {

            // An already showing dialog is reused, so repeated calls do not stack progress
            // dialogs.
            if (progress == null || !progress.isShowing()) {
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
            }
            ParamConvertSingle paramConvertSingle = new ParamConvertSingle(generateData.getIdSource(), generateData.getType());

            // Source data goes into the opportunity pool slot for opportunity_pool sources and
            // into the lead slot for all others.
            if (generateData.getModuleSource().equals(EFieldName.opportunity_pool.name())) {
                paramConvertSingle.setOpportunityPool(new Gson().fromJson(generateData.getData(), JsonObject.class));
            } else {
                paramConvertSingle.setLead(new Gson().fromJson(generateData.getData(), JsonObject.class));
            }

            // The destination is checked in the order opportunity, account, contact. Contact
            // conversion passes 0 for both the account and opportunity IDs. If none matches, no
            // field mapping or destination data is set.
            if (isGenerateOpportunity()) {
                FieldMapping fieldMapping = new FieldMapping(mIdLayoutSelected, idAccount,
                        generateData.getModuleDes(), idOpportunity, Integer.valueOf(generateData.getFormLayoutIdSource()), generateData.getModuleSource());
                paramConvertSingle.setFieldMapping(fieldMapping);
                paramConvertSingle.setOpportunity(data);
            } else {
                if (isGenerateAccount()) {
                    FieldMapping fieldMapping = new FieldMapping(idAccount,
                            generateData.getModuleDes(), idOpportunity, Integer.valueOf(generateData.getFormLayoutIdSource()), generateData.getModuleSource());
                    paramConvertSingle.setFieldMapping(fieldMapping);
                    paramConvertSingle.setAccount(data);
                } else {
                    if (isGenerateContact()) {
                        FieldMapping fieldMapping = new FieldMapping(0,
                                generateData.getModuleDes(), 0, Integer.valueOf(generateData.getFormLayoutIdSource()), generateData.getModuleSource());
                        paramConvertSingle.setFieldMapping(fieldMapping);
                        paramConvertSingle.setContact(data);
                    }
                }
            }
            // A bean serializes to a JSON object, which is what makes the cast below hold.
            JsonElement jsonElement = new Gson().toJsonTree(paramConvertSingle);
            mAddRecordPresenter.convertSingle((JsonObject) jsonElement);
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    private void processDataAndViewWithGenOpportunity() {
        try {

            hashMapColumnItem.get(EFieldName.AccountID.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.CompanyName.name()));
            // buyTo starts as the company name and may be replaced by the lead or pool name below.
            // The result fills the buy_to format for the opportunity name.
            String buyTo = StringUtils.getStringValue(dataObject, EFieldName.CompanyName.name());
            // Both AccountID and ContactID get ID "1" whatever the source module is.
            hashMapColumnItem.get(EFieldName.AccountID.name()).setIdShow("1");
            hashMapColumnItem.get(EFieldName.ContactID.name()).setIdShow("1");

            if (generateData.getModuleSource().equalsIgnoreCase(EModule.Lead.name())) {
                hashMapColumnItem.get(EFieldName.ContactID.name()).setValueShow(StringUtils.getStringValue(dataObject, EFieldName.LeadName.name()));
                if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.CompanyName.name()))) {
                    buyTo = StringUtils.getStringValue(dataObject, EFieldName.LeadName.name());
                }
            } else if (generateData.getModuleSource().equalsIgnoreCase(EFieldName.opportunity_pool.name())) {
                hashMapColumnItem.get(EFieldName.ContactID.name()).setValueShow(StringUtils.getStringValue(dataObject, EModule.valueOf(EModule.OpportunityPool.name()).getModuleName()));
                if (!StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataObject, EFieldName.CompanyName.name()))) {
                    buyTo = StringUtils.getStringValue(dataObject, EModule.valueOf(EModule.OpportunityPool.name()).getModuleName());
                }
            }
            hashMapColumnItem.get(EFieldName.OpportunityName.name()).setValueShow(String.format(getString(R.string.buy_to), buyTo));
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

}

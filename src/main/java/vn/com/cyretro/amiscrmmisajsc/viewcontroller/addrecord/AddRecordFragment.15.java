package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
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
import vn.com.cyretro.amiscrmmisajsc.model.ListContactAccount;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.AddRecordAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetFormLayoutAccountContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * Add-record screen. It serves as the callback target for bottom sheets, dialogs, item clicks,
 * focus changes and presenter results, and it edits the form through the column items mapped
 * below.
 */
public class AddRecordFragment extends BaseFragment implements BaseBottomSheet.ItemClickBottomSheet, BottomSheetSector.ItemClickBottomSheet, IAddRecord.View, IModuleDetailContact.View, ItemClickInterface, ICallBackPickSelected, ItemFocusChange, BaseDialogView.IClickAskRemoveCommon, IClickAddNoteRecord, IRelatedContact.View {

    private AddRecordAdapter addRecordAdapter;

    /**
     * Null until a layout response yields a single layout or the generate-account branch picks the
     * first one.
     */
    Integer formlayoutIdContact;
    Integer formlayoutIdAccount;

    ParamFormAdd paramFormAdd;
    /**
     * Keyed by EFieldName constant names, such as Phone, ContactID and ShippingContactIDText. A
     * field missing from the form gives null, so every write below checks for null first.
     */
    private HashMap<String, ColumnItem> hashMapColumnItem;
    private CustomProgress progress;
    AddRecordPresenter mAddRecordPresenter;
    /**
     * True while an IsInvoiceContact request is pending for the current account. It keeps the
     * invoice response from sending yet another request.
     */
    boolean callInvoiceContact;

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject data, ResponeFormLayoutContactAndAccount responeFormLayoutContactAndAccount) {
        try {
            if (responeFormLayoutContactAndAccount.getFormLayoutContacts().size() == 1) {
                formlayoutIdContact = ((DataItem) responeFormLayoutContactAndAccount.getFormLayoutContacts().get(0)).getiD();
            }
            if (responeFormLayoutContactAndAccount.getFormLayoutAccounts().size() == 1) {
                formlayoutIdAccount = ((DataItem) responeFormLayoutContactAndAccount.getFormLayoutAccounts().get(0)).getiD();
            }
            // A direct conversion happens only when both lists hold exactly one layout. Any other
            // mix falls to the generate-account branch or to the picker.
            if (responeFormLayoutContactAndAccount.getFormLayoutContacts().size() == 1 && responeFormLayoutContactAndAccount.getFormLayoutAccounts().size() == 1) {
                processConvertSingle(data, formlayoutIdAccount, formlayoutIdContact);
            } else if (isGenerateAccount()) {
                // Takes the first layout of each list without a size check. Both lists must be
                // non-empty, or the get throws and the catch below handles it.
                formlayoutIdAccount = ((DataItem) responeFormLayoutContactAndAccount.getFormLayoutAccounts().get(0)).getiD();
                formlayoutIdContact = ((DataItem) responeFormLayoutContactAndAccount.getFormLayoutContacts().get(0)).getiD();
                processConvertSingle(data, formlayoutIdAccount, formlayoutIdContact);
            } else {
                // The progress is dismissed before the picker opens so the user can choose
                // layouts. The conversion continues in the callback with the picked list.
                if (progress != null) {
                    progress.dismiss();
                }
                BottomSheetFormLayoutAccountContact bottomSheetConvertDialog = new BottomSheetFormLayoutAccountContact();
                bottomSheetConvertDialog.setData(responeFormLayoutContactAndAccount);
                bottomSheetConvertDialog.show(getFragmentManager(), bottomSheetConvertDialog.getTag());
                bottomSheetConvertDialog.setCallBackData(list -> _lambda$onSuccessFormLayoutContactAndAccount$16(data, list));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            // Dismissed here so a failed conversion does not leave the progress on screen.
            if (progress != null) {
                progress.dismiss();
            }
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject accountData, String fieldName, int accountID, List<ListContactAccount> listContactAccounts) {
        try {
            // A new main-contact result clears the flag. For an invoice request this lets the
            // invoice contacts be fetched again for the new account.
            if (fieldName.equalsIgnoreCase(EFieldName.IsMainContact.name()) && callInvoiceContact) {
                callInvoiceContact = false;
            }
            // Example: IsMainContact arrives, so the flag goes false, the request is sent and the
            // flag goes true. When IsInvoiceContact arrives, the flag stays true, so no second
            // request is made.
            if (paramFormAdd.getmTypeModule().equalsIgnoreCase(EModule.InvoiceRequest.name()) && !callInvoiceContact) {
                removeDataContactOfAccountInVoice();
                mAddRecordPresenter.getContactOfAccount(accountData, EFieldName.IsInvoiceContact.name(), accountID);
                callInvoiceContact = true;
            }

            if (fieldName.equalsIgnoreCase(EFieldName.IsMainContact.name())) {
                ListContactAccount objMainContact = null;
                ListContactAccount objShippingContact = null;
                // Exact, case-sensitive match on the group name. Without a break, the last
                // matching group wins. A MainContact group must be present, or objMainContact is
                // null and the code below throws into the catch.
                for (ListContactAccount contactAccount : listContactAccounts) {
                    if (contactAccount.getFieldName().equals("MainContact")) {
                        objMainContact = contactAccount;
                    }
                    if (contactAccount.getFieldName().equals("ShippingContact")) {
                        objShippingContact = contactAccount;
                    }
                }

                Type type = new TypeToken<List<JsonObject>>() {
                }.getType();
                // The typed list is round-tripped through Gson into JsonObjects so StringUtils can
                // read fields by name.
                List<JsonObject> main_ContactOfAccount = new Gson().fromJson(new Gson().toJson(objMainContact.getContactOfAccounts()), type);
                JsonObject obj_ContactOfAccount = new JsonObject();
                // With no main contact, this stays an empty object, and every read from it below
                // sees no fields.
                if (main_ContactOfAccount.size() > 0) {
                    obj_ContactOfAccount = main_ContactOfAccount.get(0);
                }
                // When a shipping contact exists, it fills the shipping field and the phone
                // instead of the main contact.
                if (objShippingContact != null && objShippingContact.getContactOfAccounts().size() > 0) {
                    type = new TypeToken<List<JsonObject>>() {
                    }.getType();
                    List<JsonObject> shipping_ContaOfAccount = new Gson().fromJson(new Gson().toJson(objShippingContact.getContactOfAccounts()), type);
                    if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                        hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(StringUtils.getStringValue(shipping_ContaOfAccount.get(0), EFieldName.ContactName.name()));
                        hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(String.valueOf(StringUtils.getIntValue(shipping_ContaOfAccount.get(0), EFieldName.ID.name())));
                    }
                    ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Phone.name());
                    if (columnItem != null) {
                        // Fields are tried in fieldNameCallInMap order. The first one for which
                        // checkNullOrEmptyString holds is used, then the loop stops.
                        for (String item : EFieldName.fieldNameCallInMap()) {
                            String value = StringUtils.getStringValue(shipping_ContaOfAccount.get(0), item);
                            if (StringUtils.checkNullOrEmptyString(value)) {
                                columnItem.setValueShow(value);
                                break;
                            }
                        }
                    }

                } else {
                    if (objMainContact.getContactOfAccounts().size() == 0) {
                        // With no main contact, a personal account stands in for its own shipping
                        // contact, using the account name and ID.
                        if (StringUtils.getBooleanValue(accountData, EFieldName.IsPersonal.name())) {
                            if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                                hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(StringUtils.getStringValue(accountData, EFieldName.AccountName.name()));
                                hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(String.valueOf(StringUtils.getIntValue(accountData, EFieldName.ID.name())));
                            }
                            ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Phone.name());
                            if (columnItem != null) {
                                for (String item : EFieldName.fieldNameCallInMap()) {
                                    String value = StringUtils.getStringValue(accountData, item);
                                    if (StringUtils.checkNullOrEmptyString(value)) {
                                        columnItem.setValueShow(value);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // For a non-personal account with no contacts, the shipping field and
                            // the phone are cleared so nothing from a previously chosen account
                            // remains.
                            if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                                hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(null);
                                hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(null);
                            }
                            ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Phone.name());
                            if (columnItem != null) {
                                columnItem.setValueShow(null);
                                columnItem.setIdShow(null);
                            }
                        }

                    } else {
                        if (hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()) != null) {
                            hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ContactName.name()));
                            hashMapColumnItem.get(EFieldName.ShippingContactIDText.name()).setIdShow(String.valueOf(StringUtils.getIntValue(obj_ContactOfAccount, EFieldName.ID.name())));
                        }
                        ColumnItem columnItem = hashMapColumnItem.get(EFieldName.Phone.name());
                        if (columnItem != null) {
                            for (String item : EFieldName.fieldNameCallInMap()) {
                                String value = StringUtils.getStringValue(obj_ContactOfAccount, item);
                                if (StringUtils.checkNullOrEmptyString(value)) {
                                    columnItem.setValueShow(value);
                                    break;
                                }
                            }
                        }
                    }
                }

                //thêm object contactid
                ColumnItem columnItem = hashMapColumnItem.get(EFieldName.ContactID.name());
                {
                    if (columnItem != null) {
                        // This checks the whole result list, not the main-contact entries. If the
                        // list is non-empty but the main contact has no entries, the values come
                        // from the empty object.
                        if (listContactAccounts.size() > 0) {
                            columnItem.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ID.name()));
                            columnItem.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ContactName.name()));
                        } else {
                            columnItem.setIdShow(null);
                            columnItem.setValueShow(null);
                        }
                    }
                }
                //-Thêm object BillingContactID
                ColumnItem columnItemBillingContactID = hashMapColumnItem.get(EFieldName.BillingContactID.name());
                {
                    if (columnItemBillingContactID != null) {
                        if (listContactAccounts.size() > 0) {
                            columnItemBillingContactID.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ID.name()));
                            columnItemBillingContactID.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ContactName.name()));
                        } else {
                            columnItemBillingContactID.setIdShow(null);
                            columnItemBillingContactID.setValueShow(null);
                        }
                    }
                }

                //-Thêm object BuyerID
                ColumnItem columnItemBuyerID = hashMapColumnItem.get(EFieldName.BuyerID.name());
                {
                    if (columnItemBuyerID != null) {
                        if (listContactAccounts.size() > 0) {
                            columnItemBuyerID.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ID.name()));
                            columnItemBuyerID.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.ContactName.name()));
                        } else {
                            columnItemBuyerID.setIdShow(null);
                            columnItemBuyerID.setValueShow(null);
                        }
                    }
                }
                //cập nhật số điện thoại từ liên hệ chính: Mobile, OtherPhone rồi OfficeTel
                if (hashMapColumnItem.containsKey(EFieldName.Phone.name())) {
                    ColumnItem phoneCol = hashMapColumnItem.get(EFieldName.Phone.name());
                    if (phoneCol != null) {
                        if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.Mobile.name()))) {
                            phoneCol.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.Mobile.name()));
                            phoneCol.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.Mobile.name()));
                        } else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OtherPhone.name()))) {
                            phoneCol.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OtherPhone.name()));
                            phoneCol.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OtherPhone.name()));
                        } else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OfficeTel.name()))) {
                            phoneCol.setValueShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OfficeTel.name()));
                            phoneCol.setIdShow(StringUtils.getStringValue(obj_ContactOfAccount, EFieldName.OfficeTel.name()));
                        }
                    }
                }

            } else if (listContactAccounts.size() > 0 && fieldName.equalsIgnoreCase(EFieldName.IsInvoiceContact.name())) {
                ListContactAccount objInvoiceContact = null;
                for (ListContactAccount contactAccount : listContactAccounts) {
                    if (contactAccount.getFieldName().equals("InvoiceContact")) {
                        objInvoiceContact = contactAccount;
                        break;
                    }
                }
                Type type = new TypeToken<List<JsonObject>>() {
                }.getType();
                // Same Gson round trip as above, turning the typed contacts into JsonObjects for
                // the invoice mapping.
                List<JsonObject> data = new Gson().fromJson(new Gson().toJson(objInvoiceContact.getContactOfAccounts()), type);
                mapDataContactofAccounInVoice(data);

            }
            // A single full refresh after all column items are updated. It also runs when neither
            // branch matched.
            addRecordAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
            ContextCommon.sendMailLogData(getActivity(), e);
        }
    }

}

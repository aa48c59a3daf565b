/*
 * Static helpers for the Stringee VoIP call flow. They read the cached Stringee token and caller
 * numbers and build pick lists and the calling-type sheet, whose listener ends in
 * startCallViaStringee launching VoiceCallingOutActivity. Other helpers build display text and
 * avatar links for the call screen as RxJava Singles that run only when subscribed, fill an
 * activity form after a call, and build search parameters to find Account, Contact or Lead records
 * by phone. callsMap and isInCall are mutable statics shared by every user of the class.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.stringee.call.StringeeCall;

import io.reactivex.rxjava3.core.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.ECallingType;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.PhoneStringeeNumber;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.stringee.CallingStringeeInfo;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callout.VoiceCallingOutActivity;

public class CallUtils {
    /**
     * Plain HashMap reachable from anywhere in the app; callers share it with no locking shown
     * here.
     */
    public static Map<String, StringeeCall> callsMap = new HashMap<>();
    public static final int REQUEST_PERMISSION_CALL = 1;
    /**
     * App-wide flag; nothing in this class sets it, so its meaning depends on the code that writes
     * it.
     */
    public static boolean isInCall = false;
    public static final String CACHE_IS_LOGIN = "CACHE_IS_LOGIN";
    /**
     * Request and result codes for activity results; they must stay distinct from each other.
     */
    public static final int CALL_REQUEST_MAIN = 113;
    public static final int CALL_RESULT_MAIN = 115;
    public static final int CALL_REQUEST_ADD_CALL = 116;
    public static final int CALL_RESULT_ADD_CALL= 117;
    public static String ANIM_FOLDER = "anim/";
    /**
     * Animation files under ANIM_FOLDER from which getRandomAnim picks.
     */
    public static String[] lstAnim = {"anim1.json","anim3.json","anim4.json","anim5.json","anim7.json","anim10.json","anim11.json"};

    /**
     * Kiểm tra xem đã nhập và đăng nhập thành công hay chưa
     * */
    public static boolean checkDeniedCallingViaStringee() {
        // Returns true, meaning Stringee calling is blocked, when the cached token is null or
        // empty or the cached number list is null or empty. Both must be present before a call is
        // allowed.
        String json = CacheLogin.getInstance().getString(EFieldName.StrineePhone.name(), "");
        List<PhoneStringeeNumber> phones = GsonHelper.convertJsonToListObject(json, PhoneStringeeNumber.class);
        String tokenStringee = CacheLogin.getInstance().getString(EFieldName.StringeeToken.name(), "");
        return MISACommon.isNullOrEmpty(tokenStringee) || MISACommon.isNullOrEmpty(phones);
    }

    /**
     * Lấy danh sách số điện thoại Stringee đã lưu dưới dạng pick list
     */
    public static List<PickListItem> getListPhoneStringeeNumber() {
        List<PickListItem> lstPickList = new ArrayList<>();
        String json = CacheLogin.getInstance().getString(EFieldName.StrineePhone.name(), "");
        List<PhoneStringeeNumber> lst = GsonHelper.convertJsonToListObject(json, PhoneStringeeNumber.class);
        // Each item's value is its index in the saved list and its text is the number. For
        // example, two saved numbers give values 0 and 1.
        for (int i = 0; i < lst.size(); i++) {
            PickListItem item = new PickListItem(i, lst.get(i).getNumber(), false);
            lstPickList.add(item);
        }
        return lstPickList;
    }

    public static List<PickListItem> getListPhoneStringeeNumberToPickList(List<PhoneStringeeNumber> lst) {
        List<PickListItem> lstPickList = new ArrayList<>();
        // Same mapping as getListPhoneStringeeNumber, but for a list the caller has already
        // parsed, so the cache is not read twice.
        for (int i = 0; i < lst.size(); i++) {
            PickListItem item = new PickListItem(i, lst.get(i).getNumber(), false);
            lstPickList.add(item);
        }
        return lstPickList;
    }

    /**
     * Tạo biến link để play nghe audio
     */
    public static String createLinkFileAudio(String fileName) {
        // The path depends on the cached login flag. For fileName "a.mp3", true gives base +
        // "/crm/call-audio/a.mp3" and false gives base + "/v2/crm2/call-audio/a.mp3". fileName is
        // appended as is, without encoding.
        StringBuilder builder = new StringBuilder(DevEnvironment.getInstance().getBaseURL());
        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
            builder.append("/crm/call-audio/");
            builder.append(fileName);
        } else {
            builder.append("/v2/crm2/call-audio/");
            builder.append(fileName);
        }
        return builder.toString();
    }

    public static List<PickListItem> listCallingType(Context context) {
        List<PickListItem> lstCallingType = new ArrayList<>();
        // Order sets the sheet rows: normal call first, then VoIP. The values come from
        // ECallingType so CallTypeClickListener can map the pick back.
        PickListItem pick = new PickListItem(ECallingType.NORMAL.getValue(), context.getString(R.string.calling_type_normal), false);
        lstCallingType.add(pick);
        PickListItem pick1 = new PickListItem(ECallingType.VOIDP.getValue(), context.getString(R.string.calling_type_voip_stringee), false);
        lstCallingType.add(pick1);
        return lstCallingType;
    }

    /**
     * Mở bottom sheet để chọn dịch vụ gọi
     */
    public static void openBottomSheetChooseTypeCalling(FragmentActivity activity, String phoneNumber, String typeModule, ItemCommonObject itemCommonObject) {
        try {
            String title = activity.getString(R.string.calling_type_label);
            BottomSheetSector callingType = new BottomSheetSector(true, listCallingType(activity), title, false);
            // The listener gets the sheet itself so it can dismiss it, and it gets the call target
            // so it can start the call or open the follow-up sheet.
            callingType.setItemClickBottomSheet(new CallTypeClickListener(callingType, activity, phoneNumber, typeModule, itemCommonObject));
            callingType.setType(5);
            // Shows the sheet only when isShowDialog reports it is not already showing.
            if (!callingType.isShowDialog())
                callingType.show(activity.getSupportFragmentManager(), callingType.getTag());
        } catch (Exception ex) {
            // On any failure the error is handed to the shared handler and no sheet appears.
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm báo lỗi lên
     */
    public static void reportMessage(Context context, String message) {
        // Long, centred toast; the context must be able to show UI.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Lấy thông tin trả về cần
     */
    public static Single<String> loadInformation(String jsonInfo, String numberPhone) {
        // Runs only on subscribe. It parses the JSON list and formats only its first entry. An
        // empty or null list yields the formatted numberPhone instead, so that case still
        // succeeds.
        return Single.create(emitter -> {
            try {
                List<CallingStringeeInfo> lst = GsonHelper.convertJsonToListObject(jsonInfo, CallingStringeeInfo.class);
                if (!MISACommon.isNullOrEmpty(lst)) {
                    CallingStringeeInfo call = lst.get(0);
                    StringBuilder builder = new StringBuilder("");
                    if (!MISACommon.isNullOrEmpty(call.getFullName())) {
                        // A full name starting with '0', '8' or '+' is treated as a number and
                        // formatted. For example, FullName "0123" with OrganizationUnitIDText
                        // "Sales" yields the formatted "0123", a newline, then "Sales". A name and
                        // unit both empty give "".
                        if (call.getFullName().charAt(0) == '0'
                                || call.getFullName().charAt(0) == '8'
                                || call.getFullName().charAt(0) == '+')
                            builder.append(ContextCommon.getPhoneNumberStringee(call.getFullName()));
                        else
                            builder.append(call.getFullName());
                    }
                    if (!MISACommon.isNullOrEmpty(call.getOrganizationUnitIDText())) {
                        builder.append("\n");
                        builder.append(call.getOrganizationUnitIDText());
                    }
                    emitter.onSuccess(builder.toString());
                } else {
                    emitter.onSuccess(ContextCommon.getPhoneNumberStringee(numberPhone));
                }
            } catch (Exception ex) {
                // The error is emitted to the subscriber first and then logged.
                emitter.onError(ex);
                MISACommon.handleException(ex);
            }
        });
    }

    /**
     * Lấy tên của người gọi
     */
    public static Single<String> getUserInformationCalling(String module, ItemCommonObject dataItem, String numberPhone) {
        // This Single never emits an error. If EModule.valueOf rejects the module, or a required
        // field is missing so get returns null and getAsString fails, the catch still succeeds
        // with the formatted number.
        return Single.create(emitter -> {
            try {
                JsonObject dataObject = dataItem.getDataObject();
                StringBuilder builder = new StringBuilder("");
                switch (EModule.valueOf(module)) {
                    case Lead:
                        // Lead shows the field named by the module, then the company name on a
                        // second line if one is present.
                        builder.append(dataObject.get(EModule.Lead.getModuleName()).getAsString());
                        JsonElement companyName = dataObject.get(EFieldName.CompanyName.name());
                        if (companyName != null && !MISACommon.isNullOrEmpty(companyName.getAsString())) {
                            builder.append("\n");
                            builder.append(companyName.getAsString());
                        }
                        break;
                    case Account:
                        builder.append(dataObject.get(EModule.Account.getModuleName()).getAsString());
                        break;
                    case Contact:
                        builder.append(dataObject.get(EModule.Contact.getModuleName()).getAsString());
                        // Contact adds the linked account name on a second line if one is present.
                        JsonElement accountName = dataObject.get(EFieldName.AccountNameIDText.name());
                        if (accountName != null && !MISACommon.isNullOrEmpty(accountName.getAsString())) {
                            builder.append("\n");
                            builder.append(accountName.getAsString());
                        }
                        break;
                    default:
                        break;
                }
                // Modules without a case, or records whose fields are all empty, fall back to
                // showing the formatted number.
                if (builder.length() <= 0)
                    builder.append(ContextCommon.getPhoneNumberStringee(numberPhone));
                emitter.onSuccess(builder.toString());
            } catch (Exception e) {
                emitter.onSuccess(ContextCommon.getPhoneNumberStringee(numberPhone));
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Unlike loadInformation, this emits an error when the list is empty or the built image link
     * is empty. Subscribers must handle onError to keep a default avatar.
     */
    public static Single<String> getImageUserURL(String jsonInfo) {
        return Single.create(emitter -> {
            try {
                List<CallingStringeeInfo> lst = GsonHelper.convertJsonToListObject(jsonInfo, CallingStringeeInfo.class);
                if (!MISACommon.isNullOrEmpty(lst)) {
                    String img = ImageUtils.getLinkImage(lst.get(0).getAvatar(), 1);
                    if (MISACommon.isNullOrEmpty(img))
                        emitter.onError(new Throwable("GET URL IMAGE FAILED !!!"));
                    else
                        emitter.onSuccess(img);
                } else {
                    emitter.onError(new Throwable("GET URL IMAGE FAILED !!!"));
                }
            } catch (Exception ex) {
                emitter.onError(ex);
                MISACommon.handleException(ex);
            }
        });
    }

    /**
     * Gán dữ liệu cuộc gọi vào các trường của form hoạt động
     */
    public static void mapDataActivityModule(Activity context, String module, ActivityObject action, HashMap<String, ColumnItem> hashMap, FormLayoutObject formLayout, String urlRecord, String numberPhone, boolean isStringee, String callID) {
        // Only activity modules are filled; any other module returns with the map unchanged. Every
        // field is written only when its key exists in hashMap, so layouts without a field are
        // simply skipped.
        EModule e = EModule.valueOf(module);
        if (!e.isActivityModule())
            return;
        Gson gson = new Gson();
        JsonObject dataDetail = gson.fromJson(action.getDataDetail(), JsonObject.class);
        // Call result fields are filled only when the activity is being added after a call.
        if (action.isAddAfterCall()) {
            if (hashMap.containsKey(EFieldName.CallName.name())) {
                String namePhoneCall = context.getString(R.string.calling_to_stringee_title, numberPhone);
                hashMap.get(EFieldName.CallName.name()).setValueShow(namePhoneCall);
            }
            if (hashMap.containsKey(EFieldName.CallTypeID.name()) && formLayout != null) {
                // A TypeToken is needed because the generic map type is erased at runtime. The
                // pick-list JSON is re-parsed from formLayout's data on each call.
                Type type = new TypeToken<HashMap<String, List<PickListItem>>>() {
                }.getType();
                HashMap<String, List<PickListItem>> hashDataPickList = new Gson().fromJson(formLayout.getData().getPickList().toString(), type);
                String textShow = "";
                // Finds the text of the CallTypeID item whose value is 1; textShow stays "" if
                // none matches.
                for (PickListItem pickListItem : hashDataPickList.get(EFieldName.CallTypeID.name())) {
                    if (pickListItem.getValue() == 1) {
                        textShow = pickListItem.getText();
                        break;
                    }
                }
                // Stringee calls take the text at position 1 of the list, regardless of its value,
                // and id "2". Other calls use the value-1 text and id "1". For example, [1:"A",
                // 2:"B"] gives "B"/2 for Stringee and "A"/1 otherwise.
                if (isStringee) {
                    hashMap.get(EFieldName.CallTypeID.name()).setValueShow(hashDataPickList.get(EFieldName.CallTypeID.name()).get(1).getText());
                    hashMap.get(EFieldName.CallTypeID.name()).setIdShow(String.valueOf(2));
                } else {
                    hashMap.get(EFieldName.CallTypeID.name()).setValueShow(textShow);
                    hashMap.get(EFieldName.CallTypeID.name()).setIdShow(String.valueOf(1));
                }
            }
            if (hashMap.containsKey(EFieldName.CallDone.name())) {
                hashMap.get(EFieldName.CallDone.name()).setValueShow("true");
            }
            if (hashMap.containsKey(EFieldName.CallDuration.name())) {
                // Duration is whatever action.getTime() holds, written as a decimal string.
                hashMap.get(EFieldName.CallDuration.name()).setValueShow(String.valueOf(action.getTime()));
            }
            // The recording link is set only when one was provided, so a call without a recording
            // leaves the field as it was.
            if (hashMap.containsKey(EFieldName.CallRecord.name()) && !MISACommon.isNullOrEmpty(urlRecord)) {
                hashMap.get(EFieldName.CallRecord.name()).setValueShow(urlRecord);
            }
        }
        // Record opened from a module for which isLeadOrContactorAccount() is true: ContactID
        // points to that record and RelatedToID gets a module derived from it. Otherwise
        // RelatedToID points to the record.
        if (EModule.valueOf(action.getModuleContact()).isLeadOrContactorAccount()) {
            // Stays "" when the form has no ContactID field, which makes RelatedToID fall to the
            // Account default below.
            String moduleContact = "";
            if (hashMap.containsKey(EFieldParam.ContactID.name())) {
                moduleContact = action.getModuleContact();
                hashMap.get(EFieldParam.ContactID.name()).setDisplayText(EModule.valueOf(action.getModuleContact()).getNameDisplayModule());
                hashMap.get(EFieldParam.ContactID.name()).setLayoutValue(moduleContact);
                // For module offers the id comes from EntityID in the detail. Type 1 shows
                // FullName and type 2 shows the module's name field. Any other type leaves the
                // shown value as it was.
                if (action.isModuleOffer()) {
                    if (action.getTypeAccount() == 1) {
                        hashMap.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(dataDetail, EFieldName.FullName.name()));
                    } else if (action.getTypeAccount() == 2) {
                        hashMap.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(dataDetail, EModule.valueOf(action.getModuleContact()).getModuleName()));
                    }
                    hashMap.get(EFieldParam.ContactID.name()).setIdShow(StringUtils.getStringValue(dataDetail, EFieldName.EntityID.name()));
                } else {
                    hashMap.get(EFieldParam.ContactID.name()).setIdShow(String.valueOf(action.getIdRecord()));
                    hashMap.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(dataDetail, EModule.valueOf(action.getModuleContact()).getModuleName()));
                }
            }
            if (hashMap.containsKey(EFieldParam.RelatedToID.name())) {
                String relatedModule;
                // Maps the contact module to the related module: Lead to Campaign, Contact to
                // Account, Account to Opportunity, and anything else, including "", to Account.
                if (moduleContact.equalsIgnoreCase(EModule.Lead.name())) {
                    relatedModule = EModule.Campaign.name();
                } else if (moduleContact.equalsIgnoreCase(EModule.Contact.name())) {
                    relatedModule = EModule.Account.name();
                } else if (moduleContact.equalsIgnoreCase(EModule.Account.name())) {
                    relatedModule = EModule.Opportunity.name();
                } else {
                    relatedModule = EModule.Account.name();
                }
                hashMap.get(EFieldParam.RelatedToID.name()).setLayoutValue(relatedModule);
                hashMap.get(EFieldName.RelatedToID.name()).setRelatedName(EModule.valueOf(relatedModule).getNameDisplayModule());
                hashMap.get(EFieldName.RelatedToID.name()).setModuleRelated(EModule.valueOf(relatedModule).name());
            }
            // Only a Contact record supplies a related account id and name. For Lead and Account
            // both stay "", so RelatedToID's id and text are cleared to empty.
            String relatedID = "";
            String idRelated = "";
            if (action.getModuleContact().equalsIgnoreCase(EModule.Contact.name())) {
                idRelated = StringUtils.getStringValue(dataDetail, EFieldName.AccountNameID.name());
                relatedID = StringUtils.getStringValue(dataDetail, EFieldName.AccountNameIDText.name());
            }
            if (action.getModuleContact().equalsIgnoreCase(EModule.Contact.name())) {
                idRelated = StringUtils.getStringValue(dataDetail, EFieldName.AccountNameID.name());
                relatedID = StringUtils.getStringValue(dataDetail, EFieldName.AccountNameIDText.name());
            }
            if (hashMap.containsKey(EFieldParam.RelatedToID.name())) {
                hashMap.get(EFieldParam.RelatedToID.name()).setIdShow(idRelated);
                hashMap.get(EFieldParam.RelatedToID.name()).setValueShow(relatedID);
            }
        } else {
            // The record itself becomes the related item, with its id from action.getIdRecord()
            // and its name from the module's name field.
            if (hashMap.containsKey(EFieldParam.RelatedToID.name())) {
                hashMap.get(EFieldParam.RelatedToID.name()).setLayoutValue(action.getModuleContact());
                hashMap.get(EFieldParam.RelatedToID.name()).setDisplayText(EModule.valueOf(action.getModuleContact()).getNameDisplayModule());
                hashMap.get(EFieldParam.RelatedToID.name()).setIdShow(String.valueOf(action.getIdRecord()));
                hashMap.get(EFieldParam.RelatedToID.name()).setValueShow(StringUtils.getStringValue(dataDetail, EModule.valueOf(action.getModuleContact()).getModuleName()));
            }
            // For these sales modules, ContactID is filled from the account when
            // StringUtils.checkNullOrEmptyString(AccountID) returns true. Otherwise it is filled
            // from the contact when the same test on ContactID returns true. When neither test
            // passes, ContactID is left untouched.
            if (action.getModuleContact().equalsIgnoreCase(EModule.Opportunity.name())
                    || action.getModuleContact().equalsIgnoreCase(EModule.Quote.name())
                    || action.getModuleContact().equalsIgnoreCase(EModule.SaleOrder.name())
                    || action.getModuleContact().equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataDetail, EFieldName.AccountID.name()))) {
                    if (hashMap.containsKey(EFieldParam.ContactID.name())) {
                        hashMap.get(EFieldParam.ContactID.name()).setLayoutValue(EModule.Account.name());
                        hashMap.get(EFieldParam.ContactID.name()).setDisplayText(EModule.valueOf(EModule.Account.name()).getNameDisplayModule());
                        hashMap.get(EFieldParam.ContactID.name()).setIdShow(StringUtils.getStringValue(dataDetail, EFieldName.AccountID.name()));
                        hashMap.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(dataDetail, EFieldName.AccountIDText.name()));
                    }
                } else if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(dataDetail, EFieldName.ContactID.name()))) {
                    if (hashMap.containsKey(EFieldParam.ContactID.name())) {
                        hashMap.get(EFieldParam.ContactID.name()).setLayoutValue(EModule.Contact.name());
                        hashMap.get(EFieldParam.ContactID.name()).setDisplayText(EModule.valueOf(EModule.Contact.name()).getNameDisplayModule());
                        hashMap.get(EFieldParam.ContactID.name()).setIdShow(StringUtils.getStringValue(dataDetail, EFieldName.ContactID.name()));
                        hashMap.get(EFieldParam.ContactID.name()).setValueShow(StringUtils.getStringValue(dataDetail, EFieldName.ContactIDText.name()));
                    }
                }
            }
        }
    }

    public static void postDelay(Runnable runnable, long delay) {
        // A new main-looper Handler is made on each call, so it can be called from any thread and
        // the runnable always runs on the UI thread after delay milliseconds.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    /**
     * Package-private entry point that VoIP calls go through. The item is serialized to JSON only
     * when present, so the extra is absent rather than null. A non-Activity context would need
     * FLAG_ACTIVITY_NEW_TASK; the listeners here pass a FragmentActivity. Failures are logged and
     * no call screen opens.
     */
    static void startCallViaStringee(Context context, String fromPhone, String toPhone, String typeModule, String rawPhone, Object itemCommonObject) {
        try {
            Intent intent = new Intent(context, VoiceCallingOutActivity.class);
            intent.putExtra(VoiceCallingOutActivity.FROM_PHONE_NUMBER, fromPhone);
            intent.putExtra(VoiceCallingOutActivity.TYPE_MODULE, typeModule);
            intent.putExtra(VoiceCallingOutActivity.RAW_PHONE, rawPhone);
            intent.putExtra(VoiceCallingOutActivity.TO_PHONE_NUMBER, toPhone);
            if (itemCommonObject != null) {
                Gson gson = GsonHelper.getInstance();
                intent.putExtra(VoiceCallingOutActivity.ITEM_COMMON, gson.toJson(itemCommonObject));
            }
            context.startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Same formatting rule as the JSON overload, but for one ready object. There is no phone
     * fallback, so an empty name and unit give "". A null info ends in onError.
     */
    public static Single<String> loadInformation(CallingStringeeInfo info) {
        return Single.create(emitter -> {
            try {
                StringBuilder builder = new StringBuilder("");
                if (!MISACommon.isNullOrEmpty(info.getFullName())) {
                    if (info.getFullName().charAt(0) == '0'
                            || info.getFullName().charAt(0) == '8'
                            || info.getFullName().charAt(0) == '+')
                        builder.append(ContextCommon.getPhoneNumberStringee(info.getFullName()));
                    else
                        builder.append(info.getFullName());
                }
                if (!MISACommon.isNullOrEmpty(info.getOrganizationUnitIDText())) {
                    builder.append("\n");
                    builder.append(info.getOrganizationUnitIDText());
                }
                emitter.onSuccess(builder.toString());
            } catch (Exception ex) {
                emitter.onError(ex);
                MISACommon.handleException(ex);
            }
        });
    }

    /**
     * Tạo tham số tìm bản ghi của một module theo số điện thoại và ID
     */
    public static List<JsonObject> paramGetInfoByPhoneNumber(String module, String numberPhone, int entityId) {
        // Drops one leading '0' so that, for example, "0123" is matched as "123". An empty string
        // throws here, because this overload has no catch.
        if (numberPhone.charAt(0) == '0')
            numberPhone = numberPhone.substring(1);
        // This ID filter is added to every module's filter list, so the search is also limited to
        // entityId.
        Filters filter = new Filters(11, EFieldName.ID.name(), false, "", 2, 1, entityId);
        List<JsonObject> lst = new ArrayList<>();
        List<Filters> lstFilterAccount = new ArrayList<>();
        Filters filterAccountObj = new Filters(1, "OfficeTel", "", false, 2, 1, numberPhone);
        lstFilterAccount.add(filterAccountObj);
        lstFilterAccount.add(filter);
        ArrayList<SortsItem> lstSortsAccount = new ArrayList<>();
        // All three requests are built, but only the one picked by the switch below is serialized
        // and returned. Account searches OfficeTel, Contact searches Mobile, OfficeTel and
        // OtherPhone, and Lead searches Mobile, OfficeTel and OtherMobile.
        DataPaging paramAccountObj = new DataPaging("SUQsQWNjb3VudE5hbWUsQXN5bmNJRCxPcmdhbml6YXRpb25Vbml0SURUZXh0", 1, false, false, false, EModule.Account.name(), 0, lstFilterAccount, false, lstSortsAccount, false, 1000, true);
        List<Filters> lstFilterContact = new ArrayList<>();
        Filters filterContactObj = new Filters(1, "Mobile", "", false, 2, 1, numberPhone);
        lstFilterContact.add(filterContactObj);
        Filters filterContactObj1 = new Filters(1, "OfficeTel", "", false, 2, 1, numberPhone);
        lstFilterContact.add(filterContactObj1);
        Filters filterContactObj2 = new Filters(1, "OtherPhone", "", false, 2, 1, numberPhone);
        lstFilterContact.add(filterContactObj2);
        lstFilterContact.add(filter);
        ArrayList<SortsItem> lstSortsContact = new ArrayList<>();
        DataPaging paramContactObj = new DataPaging("SUQsQ29udGFjdE5hbWUsQXN5bmNJRCxPcmdhbml6YXRpb25Vbml0SURUZXh0", 1, false, false, false, EModule.Contact.name(), 0, lstFilterContact, false, lstSortsContact, false, 1000, true);
        List<Filters> lstFilterLead = new ArrayList<>();
        Filters filterLeadObj = new Filters(1, "Mobile", "", false, 2, 1, numberPhone);
        lstFilterLead.add(filterLeadObj);
        Filters filterLeadObj1 = new Filters(1, "OfficeTel", "", false, 2, 1, numberPhone);
        lstFilterLead.add(filterLeadObj1);
        Filters filterLeadObj2 = new Filters(1, "OtherMobile", "", false, 2, 1, numberPhone);
        lstFilterLead.add(filterLeadObj2);
        lstFilterLead.add(filter);
        ArrayList<SortsItem> lstSortsLead = new ArrayList<>();
        DataPaging paramLead = new DataPaging("SUQsTGVhZE5hbWUsQXN5bmNJRCxPcmdhbml6YXRpb25Vbml0SURUZXh0", 1, false, false, false, EModule.Lead.name(), 0, lstFilterLead, false, lstSortsLead, false, 1000, true);
        // EModule values other than Lead, Account and Contact fall back to the Lead request. Names
        // not in EModule throw from valueOf.
        switch (EModule.valueOf(module)) {
            case Lead:
                lst.add(GsonHelper.getInstance().toJsonTree(paramLead).getAsJsonObject());
                break;
            case Account:
                lst.add(GsonHelper.getInstance().toJsonTree(paramAccountObj).getAsJsonObject());
                break;
            case Contact:
                lst.add(GsonHelper.getInstance().toJsonTree(paramContactObj).getAsJsonObject());
                break;
            default:
                lst.add(GsonHelper.getInstance().toJsonTree(paramLead).getAsJsonObject());
                break;
        }
        return lst;
    }

    /**
     * Tạo tham số tìm bản ghi Account, Contact, Lead theo số điện thoại
     */
    public static List<JsonObject> paramGetInfoByPhoneNumber(String numberPhone) {
        // Same filters as the overload above but without the ID filter. It returns three requests
        // in the order Account, Contact, Lead. All adds happen at the end, so any failure, such as
        // an empty number, returns an empty list.
        List<JsonObject> lst = new ArrayList<>();
        try {
            if (numberPhone.charAt(0) == '0')
                numberPhone = numberPhone.substring(1);
            List<Filters> lstFilter = new ArrayList<>();
            Filters filterObj = new Filters(1, "OfficeTel", "", false, 2, 1, numberPhone);
            lstFilter.add(filterObj);
            ArrayList<SortsItem> lstSorts = new ArrayList<>();
            DataPaging paramObj = new DataPaging("SUQsQWNjb3VudE5hbWUsQXN5bmNJRCxPcmdhbml6YXRpb25Vbml0SURUZXh0", 1, false, false, false, EModule.Account.name(), 0, lstFilter, false, lstSorts, false, 1000, true);
            List<Filters> lstFilterContact = new ArrayList<>();
            Filters filterContactObj = new Filters(1, "Mobile", "", false, 2, 1, numberPhone);
            lstFilterContact.add(filterContactObj);
            Filters filterContactObj1 = new Filters(1, "OfficeTel", "", false, 2, 1, numberPhone);
            lstFilterContact.add(filterContactObj1);
            Filters filterContactObj2 = new Filters(1, "OtherPhone", "", false, 2, 1, numberPhone);
            lstFilterContact.add(filterContactObj2);
            ArrayList<SortsItem> lstSortsContact = new ArrayList<>();
            DataPaging paramObjContact = new DataPaging("SUQsQ29udGFjdE5hbWUsQXN5bmNJRCxPcmdhbml6YXRpb25Vbml0SURUZXh0",
                    1,
                    false,
                    false,
                    false,
                    EModule.Contact.name(),
                    0,
                    lstFilterContact,
                    false,
                    lstSortsContact,
                    false,
                    1000,
                    true);
            List<Filters> lstFilterLead = new ArrayList<>();
            Filters filterLeadObj = new Filters(1, "Mobile", "", false, 2, 1, numberPhone);
            lstFilterLead.add(filterLeadObj);
            Filters filterLeadObj1 = new Filters(1, "OfficeTel", "", false, 2, 1, numberPhone);
            lstFilterLead.add(filterLeadObj1);
            Filters filterLeadObj2 = new Filters(1, "OtherMobile", "", false, 2, 1, numberPhone);
            lstFilterLead.add(filterLeadObj2);
            ArrayList<SortsItem> lstSortsLead = new ArrayList<>();
            DataPaging paramObjLead = new DataPaging("SUQsTGVhZE5hbWUsQXN5bmNJRCxPcmdhbml6YXRpb25Vbml0SURUZXh0",
                    1,
                    false,
                    false,
                    false,
                    EModule.Lead.name(),
                    0,
                    lstFilterLead,
                    false,
                    lstSortsLead,
                    false,
                    1000,
                    true);
            lst.add(GsonHelper.getInstance().toJsonTree(paramObj).getAsJsonObject());
            lst.add(GsonHelper.getInstance().toJsonTree(paramObjContact).getAsJsonObject());
            lst.add(GsonHelper.getInstance().toJsonTree(paramObjLead).getAsJsonObject());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return lst;
    }

    public static String getRandomAnim(){
        // A new Random is made each call. nextInt(7) gives 0..6, so index 2, for example, returns
        // "anim/anim4.json".
        return ANIM_FOLDER+lstAnim[new Random().nextInt(lstAnim.length)];
    }
}

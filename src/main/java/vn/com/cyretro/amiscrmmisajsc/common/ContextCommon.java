/*
 * Static helpers for number and money formatting with the app-wide separators, phone-number
 * conversion, dialogs and bottom-sheet sizing, permission checks, intents for mail, SMS, web pages
 * and calls, and JSON field reads. The calling helpers form a chain. openBottomSheetMobile picks
 * between the native call dialog and a calling-type sheet whose listeners end in
 * startCallViaStringee. openCallDiaglog places a native call and attaches MyPhoneCallListener to
 * count its seconds. Network state is shared through MSApplication: checkInternetConnection writes
 * the flag that checkNetwork later reads. Many helpers catch their exceptions and pass them to
 * MISACommon.handleException instead of throwing.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.HttpException;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.enums.BuildType;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.GlobalSeparator;
import vn.com.cyretro.amiscrmmisajsc.model.auth.Data;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.platform.base.ICallbackResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.URLUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callout.VoiceCallingOutActivity;

import unnamed.CallHelper;

/**
 * Has only static members plus the nested MyPhoneCallListener; the one static field is the
 * CALL_PHONE request code.
 */
public class ContextCommon {

    /**
     * kiểm tra có kết nối internet hay không
     *
     */
    public static void checkInternetConnection(Context context) {
        // Stores the result in MSApplication so checkNetwork can answer later without asking the
        // system; no active network counts as offline, and a failure leaves the flag as it was.
        try {
            android.net.ConnectivityManager cm
                    = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                MSApplication.Companion.setHaveInternetConnection(true);
            } else {
                MSApplication.Companion.setHaveInternetConnection(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * animate button width success
     *
     * @param view
     * @param mContext
     */
    public static void animateButtonWidthSuccess(final View view, final Context mContext) {
        // Animates the width from the view's current measured width to the _45sdp dimension over
        // 250 ms; a view not yet measured starts from 0.
        ValueAnimator anim = ValueAnimator.ofInt(view.getMeasuredWidth(),
                (int) mContext.getResources().getDimension(R.dimen._45sdp));
        anim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Each frame writes the animated value into the existing LayoutParams and
            // requestLayout applies it, so the view must already have LayoutParams.
            layoutParams.width = val;
            view.requestLayout();
        });
        anim.setDuration(250);
        anim.start();
    }

    /**
     * Returns false when the record uses a currency, and true otherwise. SaleOrder reads
     * IsUseCurrency; Quote and InvoiceRequest read IsUseForeignCurrency. Any other module, a null
     * object or a failing read leaves the default true.
     */
    public static boolean checkRecordUseCurrency(JsonObject jsonObject, String module) {
        boolean isShowText = true;
        try {
            if (jsonObject != null) {
                // A null module throws here; the exception is handled and true is returned.
                if (module.equalsIgnoreCase(EModule.SaleOrder.name()))
                    isShowText = !StringUtils.getBooleanValue(jsonObject, EFieldName.IsUseCurrency.name());
                else if (module.equalsIgnoreCase(EModule.Quote.name())
                        || module.equalsIgnoreCase(EModule.InvoiceRequest.name()))
                    isShowText = !StringUtils.getBooleanValue(jsonObject, EFieldName.IsUseForeignCurrency.name());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return isShowText;
    }

    /**
     * kiểm tra bản ghi có dùng ngoại tệ, nếu có thì hiện dialog cảnh báo
     *
     * @param context
     * @param jsonObject
     * @param module
     * @param mesWarning
     * @return
     */
    public static boolean checkRecordUseCurrency(Context context, JsonObject jsonObject, String module, String mesWarning) {
        boolean isShowText = true;
        // Same test as the two-argument overload, but a false result also shows mesWarning through
        // createDialog. A null jsonObject skips both and returns true without touching module.
        if (jsonObject != null) {
            try {
                if (module.equalsIgnoreCase(EModule.SaleOrder.name())) {
                    isShowText = !StringUtils.getBooleanValue(jsonObject, EFieldName.IsUseCurrency.name());
                } else if (module.equalsIgnoreCase(EModule.Quote.name())
                        || module.equalsIgnoreCase(EModule.InvoiceRequest.name())) {
                    isShowText = !StringUtils.getBooleanValue(jsonObject, EFieldName.IsUseForeignCurrency.name());
                }
                // The dialog is shown only when the record uses a currency; the caller still gets
                // false to stop its own action.
                if (!isShowText) {
                    createDialog(context, mesWarning);
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
        return isShowText;
    }

    /**
     * Full display width in pixels; the createDialog overloads subtract 40dp from it for the
     * dialog width.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * dialog lỗi
     *
     * @param context
     */
    public static void createErrorDialog(Context context, Permission.EModulePermission eModulePermission) {
        // The message comes from Permission.EModulePermission.getMesError for the given module
        // permission; the accept button only cancels the dialog.
        String title = context.getString(R.string.app_name);
        String message = Permission.EModulePermission.getMesError(eModulePermission);
        new android.app.AlertDialog.Builder(context, 5)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.accept, (dialog, id) -> dialog.cancel()).show();
    }

    /**
     * hiển thị dialog
     *
     * @param activity
     * @param itemDialog
     * @param title
     * @param textColor
     */
    public static void displayAlertDialog(Activity activity, String itemDialog, String title, int textColor) {
        try {
            // Inflates view_aler_dialog without a parent and fills tv_title and tv_Content.
            // textColor applies to the content only, and a failure such as a missing view is
            // handled rather than thrown.
            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.view_aler_dialog, null);
            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            TextView tvItem = dialogView.findViewById(R.id.tv_Content);
            tvTitle.setText(title);
            tvItem.setText(itemDialog);
            tvItem.setTextColor(textColor);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * format kích thước file
     *
     * @param size
     * @return
     */
    public static String formatFileSize(long size) {
        // 0.0009765625 is 1/1024, so tmp is in KB and tmp1 in MB, and values above 1023 KB switch
        // to MB. Example: 2,097,152 bytes gives tmp 2048 and tmp1 2, so format_MB gets "2". 1,536
        // bytes gives tmp 1.5, so format_KB gets "1.5".
        NumberFormat num = new DecimalFormat("##.##");
        double tmp = size * 0.0009765625;
        double tmp1 = tmp * 0.0009765625;
        if (tmp > 1023) {
            String temp = num.format(tmp1);
            // "##.##" uses the locale's decimal mark, so a comma is turned into a dot and the text
            // always uses dots.
            temp = temp.replaceAll(",", ".");
            return MSApplication.ApplicationHolder.application.getString(R.string.format_MB, temp);
        } else {
            String temp = num.format(tmp);
            temp = temp.replaceAll(",", ".");

            return MSApplication.ApplicationHolder.application.getString(R.string.format_KB, temp);
        }
    }

    /**
     * chuyển đổi dp sang px
     *
     * @param px
     * @param context
     * @return
     */
    public static int convertDpToPx(float px, Context context) {
        // Scales by the physical horizontal xdpi over the 160 dpi baseline and rounds: 40 on a
        // screen with xdpi 320 gives 80. This follows xdpi, not the densityDpi that convertPxToDp
        // divides by.
        return Math.round(px * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * chuyển đổi px sang dp
     */
    public static int convertPxToDp(float px, Context context) {
        // Divides by densityDpi/160 and truncates toward zero: 90 px at densityDpi 480 gives 30,
        // and 100 px gives 33.
        float displayDensity = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return (int) (px / displayDensity);
    }

    /**
     * Only views whose layout params support margins are changed; other views are left untouched
     * and no layout pass is requested.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * trả về info công ty dựa theo field
     *
     * @return
     */
    public static List<ColumnItem> columnItemInfoCompany() {
        // Builds 17 pairs of tax-info key and localised label in a fixed order. The keys are the
        // lower-case EFieldName constants that mappingInfoCompany uses as its values.
        List<ColumnItem> items = new ArrayList<>();
        items.add(new ColumnItem(EFieldName.taxCode.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_taxcode)));
        items.add(new ColumnItem(EFieldName.companyName.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_company_name)));
        items.add(new ColumnItem(EFieldName.foundedDate.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_foundedDate)));
        items.add(new ColumnItem(EFieldName.activeStatus.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_activeStatus)));
        items.add(new ColumnItem(EFieldName.engName.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_engName)));
        items.add(new ColumnItem(EFieldName.addressForTaxAdminRegistration.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_addressForTaxAdminRegistration)));
        items.add(new ColumnItem(EFieldName.addressForTaxNotices.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infoxtax_addressForTaxNotices)));
        items.add(new ColumnItem(EFieldName.addressForTaxPayment.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_addressForTaxPayment)));
        items.add(new ColumnItem(EFieldName.registedDate.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_registedDate)));
        items.add(new ColumnItem(EFieldName.businessLicensingAgencies.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_businessLicensingAgencies)));
        items.add(new ColumnItem(EFieldName.businessType.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_businessType)));
        items.add(new ColumnItem(EFieldName.contactName.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_contactName)));
        items.add(new ColumnItem(EFieldName.contactPhoneNumber.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_contactPhoneNumber)));
        items.add(new ColumnItem(EFieldName.owner.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_owner)));
        items.add(new ColumnItem(EFieldName.province.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_info_tax_province)));
        items.add(new ColumnItem(EFieldName.district.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotax_district)));
        items.add(new ColumnItem(EFieldName.address.name(), MSApplication.ApplicationHolder.application.getString(R.string.tv_infotaxt_ownerAddress)));
        return items;
    }

    public static HashMap<String, String> mappingInfoCompany(String module) {
        // Maps a record field name to the tax-info key whose value fills it. TaxCode, OfficeTel
        // and BillingAddress are mapped for every module. Lead records use the literal CompanyName
        // field, and other modules use AccountName. A null module throws.
        HashMap<String, String> data = new HashMap<>();
        data.put(EFieldName.TaxCode.name(), EFieldName.taxCode.name());
        if (module.equalsIgnoreCase(EModule.Lead.name())) {
            data.put("CompanyName", EFieldName.companyName.name());
        } else {
            data.put(EFieldName.AccountName.name(), EFieldName.companyName.name());
        }
        data.put(EFieldName.OfficeTel.name(), EFieldName.contactPhoneNumber.name());
        data.put(EFieldName.BillingAddress.name(), EFieldName.address.name());
        return data;
    }

    /**
     * Removes every non-digit character, so "09-12 345" becomes "0912345"; a null argument throws.
     */
    public static String getStringValue(String s) {
        return s.replaceAll("\\D+", "");
    }

    public static double getDoubleValue(String s) {
        double result = 0;
        // Stripping non-digits also drops the minus sign and decimal point, so "-12.5" parses as
        // 125.0; text with no digits becomes empty and yields 0.
        s = s.replaceAll("\\D+", "");
        try {
            result = Double.parseDouble(s);

        } catch (NumberFormatException e) {
            result = 0;
        }
        return result;
    }

    /**
     * chuyển từ string sang json obj
     *
     * @param content
     * @return
     */
    public static JsonObject convertStringtoJObject(String content) {
        // Throws when the text is not valid JSON or its root is not an object, for example an
        // array, so callers must handle the exception.
        JsonParser parser = new JsonParser();
        return parser.parse(content).getAsJsonObject();
    }

    /**
     * Turns an international number into a domestic one that starts with 0, and returns null
     * unless more than nine characters remain.
     */
    public static String getPhoneNumberStringee(String phoneNumber) {
        try {
            // "+84912345678" drops its first three characters and "84912345678" its first two,
            // both giving "0912345678". Any other first character except 0 empties the number,
            // which then fails the length test.
            if (phoneNumber.charAt(0) == '+') {
                phoneNumber = "0" + phoneNumber.substring(3);
            } else if (phoneNumber.charAt(0) == '8') {
                phoneNumber = "0" + phoneNumber.substring(2);
            } else if (phoneNumber.charAt(0) != '0') {
                phoneNumber = "";
            }
            // "0912345678" has 10 characters and is returned, while "0912345" gives null. An empty
            // or null input fails in charAt, is handled, and also gives null.
            if (phoneNumber.length() > 9)
                return phoneNumber;
            else return null;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;

    }

    /**
     * chuyển số điện thoại sang dạng gọi qua stringee
     *
     * @param phone
     * @return
     */
    public static String getPhoneNumberStringeeCalling(String phone) {
        // Produces the country-code form without a plus sign: "0912345678" becomes "84912345678",
        // "+84912345678" loses the plus, a number starting with 8 is kept, and anything else
        // becomes empty. An empty string makes charAt throw to the caller.
        if (phone.charAt(0) == '0') {
            phone = "84" + phone.substring(1);
        } else if (phone.charAt(0) == '8') {
            // giữ nguyên
        } else if (phone.charAt(0) == '+') {
            phone = phone.substring(1);
        } else {
            phone = "";
        }
        return phone;
    }

    /**
     * Package-private so the calling-type and number listeners in this package can open
     * VoiceCallingOutActivity. The caller number, callee in 84 form, raw callee and module type go
     * in as extras.
     */
    static void startCallViaStringee(Context context, String fromPhoneNumber, String toPhoneNumber, String moduleName, String rawPhone, Object itemCommon) {
        try {
            Intent i = new Intent(context, VoiceCallingOutActivity.class);
            i.putExtra(VoiceCallingOutActivity.FROM_PHONE_NUMBER, fromPhoneNumber);
            i.putExtra(VoiceCallingOutActivity.TYPE_MODULE, moduleName);
            i.putExtra(VoiceCallingOutActivity.RAW_PHONE, rawPhone);
            i.putExtra(VoiceCallingOutActivity.TO_PHONE_NUMBER, toPhoneNumber);
            // The record is serialised to JSON with GsonHelper and added only when present, so the
            // call screen must handle a missing ITEM_COMMON extra.
            if (itemCommon != null) {
                i.putExtra(VoiceCallingOutActivity.ITEM_COMMON, GsonHelper.getInstance().toJson(itemCommon));
            }
            // The listeners pass an activity here. A failure to start the activity is handled
            // rather than thrown.
            context.startActivity(i);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xoá data khỏi danh bạ
     *
     * @param context
     * @param mPhone
     * @param mName
     * @return
     */
    public static boolean deleteContact(Context context, String mPhone, String mName) {
        // The number is matched through PhoneLookup's filter URI, so the contacts provider's phone
        // matching applies rather than exact text comparison.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(mPhone));
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor == null) {
                return false;
            }
            // Deletes only the first row whose display name equals mName, ignoring case, through
            // its lookup key, and then returns true. No match, a null cursor or any exception
            // returns false.
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    if (name.equalsIgnoreCase(mName)) {
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, id);
                        context.getContentResolver().delete(contactUri, null, null);
                        return true;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            return false;
        } finally {
            // The finally block closes the cursor on every path, including the returns inside the
            // try block.
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * mở dialog call phone
     *
     * @param context
     * @param phoneNumber
     * @param listenerSafe
     */
    public static void openCallDiaglog(FragmentActivity context, String phoneNumber, MyPhoneCallListener.CallListioner listenerSafe) {
        try {
            // Shows a dialog with the number (dashes removed) and a call button. The call path
            // runs only when the callback reports false; true just dismisses the dialog.
            final BaseDialogView dialogAskRemove = new BaseDialogView(context, "",
                    phoneNumber.replaceAll("-", ""),
                    context.getResources().getString(R.string.Menu_Call), "");
            dialogAskRemove.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            dialogAskRemove.show();
            dialogAskRemove.setiClickAskRemoveCommon(agree -> {
                try {
                    if (!agree) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // With CALL_PHONE granted, the number is dialled directly with
                            // ACTION_CALL. A MyPhoneCallListener is registered for call-state
                            // changes so listenerSafe hears the start and the counted seconds.
                            if (ContextCommon.isHavePermission(context, Manifest.permission.CALL_PHONE)) {
                                // The URI uses the dash-free number, so "091-234-5678" becomes
                                // "tel: 0912345678".
                                String uri = String.format("tel: %s", phoneNumber.replaceAll("-", ""));
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse(uri));
                                checkForPhonePermission(context);
                                context.startActivity(intent);
                                TelephonyManager mTelephonyManager =
                                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                MyPhoneCallListener listener = new MyPhoneCallListener(context, listenerSafe, mTelephonyManager);
                                // The listener stops itself after the call ends, but only when the
                                // SIM reports ready at that moment.
                                mTelephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                                dialogAskRemove.dismiss();
                            } else {
                                // Without permission no call is placed. The user sees either an
                                // explanation or the system request, and must tap call again after
                                // granting.
                                boolean haveContactPermission = ContextCommon.isHavePermission(context, Manifest.permission.CALL_PHONE);
                                boolean isShouldShow = ContextCommon.isShouldShowCustomDialogPermission(context, Manifest.permission.CALL_PHONE);
                                // When the system advises a rationale, DialogPermission explains
                                // it. The label gets the permission name plus ", ", and the last
                                // two characters are cut, leaving just the name.
                                if (isShouldShow) {
                                    StringBuilder lable = new StringBuilder();
                                    if (!haveContactPermission) {
                                        lable.append(context.getString(R.string.permission_contact));
                                        lable.append(", ");
                                    }
                                    String message = lable.toString();
                                    message = message.substring(0, message.length() - 2);
                                    DialogPermission dialogPermission = DialogPermission.newInstance(context, message);
                                    dialogPermission.show(context.getSupportFragmentManager());
                                } else {
                                    // Otherwise the system request runs with request code 3, which
                                    // arrives in the activity's permission-result callback.
                                    ActivityCompat.requestPermissions(context,
                                            new String[]{Manifest.permission.CALL_PHONE},
                                            3);
                                }
                            }

                        }
                    } else {
                        dialogAskRemove.dismiss();
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }

            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    private static void checkForPhonePermission(Activity context) {
        // Requests CALL_PHONE with MY_PERMISSIONS_REQUEST_CALL_PHONE only when it is not yet
        // granted; otherwise it does nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
    }

    /**
     * Request code used by checkForPhonePermission; openCallDiaglog's direct request uses 3, so a
     * result handler can tell the two apart.
     */
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;


    /**
     * mở bottomsheet theo loại gọi
     *
     * @param context     fragmentactivity
     * @param phoneNumber
     * @param isModile
     */
    public static void openBottomSheetMobile(FragmentActivity context, String phoneNumber,
                                             boolean isModile, MyPhoneCallListener.CallListioner listenerSafe,
                                             String moduleType, ItemCommonObject itemCommon) {
        // Two entry paths. With isModile false the calling choice is made at once. With true, a
        // warning dialog comes first, and the same choice runs only after it reports false.
        if (!isModile) {
            // When CallUtils says calling through Stringee is denied, the native call dialog
            // opens; otherwise the calling-type sheet is shown.
            if (CallUtils.checkDeniedCallingViaStringee()) {
                openCallDiaglog(context, phoneNumber, listenerSafe);
            } else {
                List<PickListItem> listCallingType = CallUtils.listCallingType(context);
                BottomSheetSector typeSheet = new BottomSheetSector(true,
                        listCallingType, context.getString(R.string.calling_type_label), false);
                // This path uses CallTypeSelectListenerSafe, which starts no call when no Stringee
                // number is cached. The warning path below uses CallTypeSelectListener, which
                // falls back to the native dialog instead.
                typeSheet.setItemClickBottomSheet(new CallTypeSelectListenerSafe(typeSheet, context,
                        phoneNumber, moduleType, itemCommon, listenerSafe));
                typeSheet.setType(5);
                typeSheet.show(context.getSupportFragmentManager(), typeSheet.getTag());
            }
        } else {
            final BaseDialogView dialogAskRemove = new BaseDialogView(context,
                    context.getString(R.string.calling_warning),
                    context.getString(R.string.showdialogsave),
                    context.getResources().getString(R.string.Menu_Call), "");
            dialogAskRemove.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            dialogAskRemove.show();
            dialogAskRemove.setiClickAskRemoveCommon(agree -> {

                if (!agree) {
                    if (CallUtils.checkDeniedCallingViaStringee()) {
                        openCallDiaglog(context, phoneNumber, listenerSafe);
                    } else {
                        List<PickListItem> listCallingType = CallUtils.listCallingType(context);
                        BottomSheetSector typeSheet = new BottomSheetSector(true,
                                listCallingType, context.getString(R.string.calling_type_label), false);
                        typeSheet.setItemClickBottomSheet(new CallTypeSelectListener(typeSheet, context,
                                phoneNumber, moduleType, itemCommon, listenerSafe));
                        typeSheet.setType(5);
                        typeSheet.show(context.getSupportFragmentManager(), typeSheet.getTag());
                    }
                }
                // The warning dialog is dismissed after either answer; on true nothing else
                // happens.
                dialogAskRemove.dismiss();
            });
        }
    }

    /**
     * dialog warning
     *
     * @param context
     * @param mesWarning
     */
    public static void createDialog(Context context, String mesWarning) {
        // Builds an alert titled with the app name and a single accept button that cancels it. It
        // is sized to the screen width less 40dp (converted through xdpi) and centred.
        String title = context.getString(R.string.app_name);
        Dialog dialog = new android.app.AlertDialog.Builder(context, 5)
                .setTitle(title)
                .setMessage(mesWarning)
                .setCancelable(true)
                .setPositiveButton(R.string.accept, (dialogInterface, id) -> dialogInterface.cancel()).create();
        // Width example: a 1080 px screen with xdpi 320 gives 1080 - 80 = 1000 px; the height
        // wraps the content.
        Window window = dialog.getWindow();
        window.setLayout(ContextCommon.getScreenWidth(context) - ContextCommon.convertDpToPx(40, context),
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * dialog hỏi xác nhận huỷ
     *
     * @param context
     * @param dialogView
     * @param clickAskRemoveCommon
     * @return
     */
    public static BaseDialogView createDialog(Context context, BaseDialogView dialogView,
                                              BaseDialogView.IClickAskRemoveCommon clickAskRemoveCommon) {
        // Builds a cancel-confirmation dialog and attaches the listener before showing it. The
        // dialog is returned so the caller can dismiss it later.
        BaseDialogView dialogAskRemove = new BaseDialogView(context,
                context.getString(R.string.are_you_sure_want_to_cancel_fragment),
                context.getString(R.string.app_name));
        dialogAskRemove.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogAskRemove.setiClickAskRemoveCommon(clickAskRemoveCommon);
        dialogAskRemove.show();
        return dialogAskRemove;
    }

    /**
     * dialog thông báo theo tiêu đề
     *
     * @param context
     * @param message
     * @param title
     */
    public static void createDialog(Context context, String message, String title) {
        // Has no buttons, so it closes only by back or a touch outside; width and centring follow
        // the other createDialog overloads.
        Dialog dialog = new android.app.AlertDialog.Builder(context, 5)
                .setTitle(title)
                .setMessage(message).create();
        Window window = dialog.getWindow();
        window.setLayout(ContextCommon.getScreenWidth(context) - ContextCommon.convertDpToPx(40, context),
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    public static void createDialogWithActionAccept(Context context, String mesWarning, DialogInterface.OnClickListener onClickListener) {
        // Like the single-message createDialog, but the accept button runs onClickListener;
        // AlertDialog dismisses itself after that handler returns.
        String title = context.getString(R.string.app_name);
        Dialog dialog = new android.app.AlertDialog.Builder(context, 5)
                .setTitle(title)
                .setMessage(mesWarning)
                .setCancelable(true)
                .setPositiveButton(R.string.accept, onClickListener).create();
        Window window = dialog.getWindow();
        window.setLayout(ContextCommon.getScreenWidth(context) - ContextCommon.convertDpToPx(40, context),
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * mở email theo default
     *
     * @param context
     * @param email
     */
    public static void openEmail(Context context, String email) {
        // Delegates to sendContentMail with an empty subject and body.
        sendContentMail(context, email, "", "");
    }

    public static void sendContentMail(Context context, String email, String subject, String body) {
        // The message/rfc822 type targets apps that handle email. The address goes in as a
        // one-element EXTRA_EMAIL array, and a chooser is always shown instead of a default app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, "Localize"));

    }

    /**
     * Parses leniently, so loosely formed JSON such as unquoted names or single-quoted strings is
     * accepted; a new Gson instance is built on every call.
     */
    public static <T> T getGson(String responseErrorString, Class<T> tClass) {
        com.google.gson.Gson eg = new GsonBuilder().disableHtmlEscaping().create();
        JsonReader reader = new JsonReader(new StringReader(responseErrorString));
        reader.setLenient(true);
        return eg.fromJson(reader, tClass);
    }

    /**
     * format text số tiền
     *
     * @param value
     * @return
     */
    public static String formatMoneyNumber(Double value) {

        // Separators come from setDecimalSeparator, with grouping every three digits. The fraction
        // limit is the Money config, or 2 when the config is -1 or reading it fails. With default
        // separators and 2 digits, 1234567.891 gives "1.234.567,89"; null gives "0".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        setDecimalSeparator(symbols);
        DecimalFormat df = new DecimalFormat("#,###.##");
        df.setDecimalFormatSymbols(symbols);
        try {
            df.setMaximumFractionDigits(MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        if (value != null)
            return df.format(value);
        return "0";
    }

    /**
     * format số tiền theo số chữ số thập phân tối đa
     *
     * @param value
     * @return
     */
    public static String formatMoneyNumber(Double value, int maxSlereTwo) {
        // Same formatting with the fraction limit passed in. A limit of 0 drops the fraction with
        // DecimalFormat's half-even rounding, so 2.5 gives "2" and 3.5 gives "4".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        setDecimalSeparator(symbols);
        DecimalFormat df = new DecimalFormat("#,###.##");
        df.setDecimalFormatSymbols(symbols);
        df.setMaximumFractionDigits(maxSlereTwo);
        if (value != null)
            return df.format(value);
        return "0";
    }

    /**
     * return true -> giá trị là số nguyên
     * return false -> có phần thập phân
     *
     * @param value
     * @return
     */
    public static boolean checkDoubleIsInt(Double value) {
        // Compares the value with its truncated int: 3.0 gives true and 3.5 false. Values outside
        // the int range clamp in intValue and compare false, and null throws on unboxing.
        return value == value.intValue();
    }

    /**
     * set input text kết thúc bằng done
     *
     * @param edt
     */
    public static void setMultiLineCapSentencesAndDoneAction(EditText edt) {
        // The raw input type gives the keyboard the multi-line and sentence-capitalisation flags,
        // while the IME action is Done.
        edt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edt.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }

    /**
     * Accepts only plain decimal integers within the int range; null, blank, "1.0" or "2147483648"
     * return false.
     */
    public static boolean canParseInt(String value) {
        try {
            Integer.parseInt(value);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public static boolean canParseDouble(String value) {
        try {
            // Commas become dots first, so "1,5" passes, but "1,234.5" becomes "1.234.5" and
            // fails; null fails through the caught exception.
            Double.parseDouble(value.replaceAll(",", "."));
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    public static boolean canParseBolean(String value) {
        try {
            // Only "true" or "false" in any letter case pass; null also returns false because
            // equalsIgnoreCase(null) is false.
            if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * định dạng số điện thoại
     *
     * @param phone
     * @return
     */
    public static String formatPhoneNumber(String phone) {
        // Keeps digits only, then inserts dashes by length. Ten or more digits get two dashes
        // ("0912345678" becomes "091-2345-678"), and seven to nine get one after the third digit
        // ("0912345" becomes "091-2345"). Shorter numbers get none. A value rejected by
        // StringUtils.checkNullOrEmptyString gives "".
        if (StringUtils.checkNullOrEmptyString(phone)) {
            StringBuilder phoneNumber = new StringBuilder(phone.replaceAll("\\D+", ""));
            if (phoneNumber.length() > 9)
                phoneNumber.insert(3, "-").insert(8, "-");
            else if (phoneNumber.length() > 6)
                phoneNumber.insert(3, "-");
            return phoneNumber.toString();
        } else
            return "";
    }

    /**
     * Returns the bits least significant first, zero-padded up to sizeBrinary. Decimal 5 with size
     * 4 gives "101", padded to "0101" and reversed to [1, 0, 1, 0]. A longer binary form is not
     * cut, and a negative value yields its 32 two's-complement bits.
     */
    public static List<Integer> convertDecimalToBinary(int sizeBrinary, int decimal) {
        List<Integer> lstReturnInteger = new ArrayList<>();
        String decimalString = String.valueOf(decimal);
        int decimalValue = Integer.parseInt(decimalString);
        String brinaryNumberString = Integer.toBinaryString(decimalValue);
        if (sizeBrinary > brinaryNumberString.length()) {
            int sub = sizeBrinary - brinaryNumberString.length();
            for (int i = 0; i < sub; i++) {
                brinaryNumberString = "0" + brinaryNumberString;
            }
        }
        StringBuilder builderStr = new StringBuilder(brinaryNumberString);
        builderStr = builderStr.reverse();
        String reverseStr = builderStr.toString();
        char[] bits = reverseStr.toCharArray();
        for (char bit : bits) {
            // Each bit character goes through this class's parseInt(String), giving Integer 0 or
            // 1.
            lstReturnInteger.add(parseInt(String.valueOf(bit)));
        }
        return lstReturnInteger;
    }

    /**
     * Disables and focuses the view now and re-enables it after 1500 ms (100 * 15), so repeated
     * taps in that window have no effect; a null view is ignored.
     */
    public static void disableView(final View view) {
        if (view != null) {
            try {
                view.setEnabled(false);
                view.requestFocus();
                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, normally the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (view != null) {
                                view.setEnabled(true);
                            }
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                }, 100 * 15);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Opens the store page for the package that isSkypeClientInstalled checks. NEW_TASK lets a
     * non-activity context start it, and a device with no store app ends in handleException.
     */
    public static void goToMarket(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=com.skype.raider");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reads the ro.product.device property through reflection on the hidden
     * android.os.SystemProperties class. The method is static, so the object passed to invoke is
     * ignored. Any reflection failure is handled and gives "".
     */
    public static String getDeviceName() {
        String deviceName = "";
        try {
            @SuppressLint("PrivateApi") Class<?> c = Class.forName("android.os.SystemProperties");
            Method getKeyValue = c.getMethod("get", String.class);
            Object deviceProperty = getKeyValue.invoke(new Object(), "ro.product.device");
            if (deviceProperty != null) {
                deviceName = (String) deviceProperty;
            }
            return deviceName;
        } catch (Exception ignored) {
            MISACommon.handleException(ignored);
        }
        return "";
    }

    /**
     * Kiểm tra quyền
     *
     * @param fragmentActivity
     * @param permission
     * @return
     */
    public static boolean isShouldShowCustomDialogPermission(Activity fragmentActivity, String permission) {
        // True when the system advises explaining the permission before asking again; a failure
        // gives false.
        try {
            return ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, permission);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    /**
     * @param context
     * @param permission
     */
    public static boolean isHavePermission(Context context, String permission) {
        // Compares the current grant state with PERMISSION_GRANTED; a failing check counts as not
        // granted.
        try {
            return ContextCompat.checkSelfPermission(context,
                    permission)
                    == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    /**
     * xin quyền
     *
     * @param permissions
     * @param groupPermissionSystemContactPhoneSms
     */
    public static void requestPermission(Activity fragmentActivity, String[] permissions, int groupPermissionSystemContactPhoneSms) {
        // The answer arrives in the activity's permission-result callback with the given request
        // code; failures are handled.
        try {
            ActivityCompat.requestPermissions(fragmentActivity, permissions, groupPermissionSystemContactPhoneSms);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Gives the sheet container a fixed height and the same peek height in pixels, then collapses
     * it to that peek. A missing design_bottom_sheet view is handled and nothing changes.
     */
    public static void setupHeight(BottomSheetDialog dialog, int peekHeightResult) {
        try {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            int windowHeight = peekHeightResult;
            // A null LayoutParams is passed back to setLayoutParams unchanged rather than replaced
            // with a new one.
            if (layoutParams != null) {
                layoutParams.height = windowHeight;
            }
            bottomSheet.setLayoutParams(layoutParams);
            behavior.setPeekHeight(windowHeight);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Full display height in pixels from the activity's window manager; getScreenHeight gives the
     * same figure through a Context.
     */
    public static int getWindowHeight(Activity context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static void setupFullHeight(BottomSheetDialog dialog, Context context) {
        try {
            // Makes the sheet container as tall as the screen and expands it; unlike the other two
            // setups, no peek height is set.
            int windowHeight = ContextCommon.getScreenHeight(context);

            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = windowHeight;
            }
            bottomSheet.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static void setupHalfHeight(BottomSheetDialog dialog, Context context) {
        try {
            // Uses half the screen height for both container and peek, then collapses: a 1920 px
            // screen gives 960, with integer division for odd heights.
            int windowHeight = ContextCommon.getScreenHeight(context);

            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = windowHeight / 2;
            }
            bottomSheet.setLayoutParams(layoutParams);
            behavior.setPeekHeight(windowHeight / 2);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * parse object từ string json
     *
     * @param strResult
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T tryParseObject(String strResult, Class<T> clazz) throws IllegalAccessException, InstantiationException {
        // When parsing throws, it falls back to a fresh instance from the no-argument constructor.
        // That constructor must be accessible, or the declared exceptions reach the caller. A null
        // returned by the parser is passed back as is.
        T response;
        try {
            response = GsonHelper.getInstance().fromJson(strResult, clazz);
        } catch (Exception e) {
            MISACommon.handleException(e);
            response = clazz.newInstance();
        }
        return response;
    }


    /**
     * The cast through float leaves the integer pixel count unchanged.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return (int) (float) metrics.heightPixels;
    }

    /**
     * get url path
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getPath(Context context, Uri uri) {
        // Reads the media DATA column for the uri and returns the first row's value, or null when
        // the query gives no cursor. The uri must match at least one row, and the cursor is closed
        // in finally either way.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }


    /**
     * Returns the fallback, after logging through handleException, when the key is missing, holds
     * JSON null or cannot be read as a string; numbers come back as their text.
     */
    public static String getStringValueFromJsonObject(String itemname, JsonObject jsonObject, String value) {
        try {
            return jsonObject.get(itemname).getAsString();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return value;
    }

    /**
     * Returns null for the text "null" in any case, for unparsable text and for a null argument,
     * without logging anything.
     */
    public static Integer parseInt(String valueParse) {
        try {
            if (valueParse.equalsIgnoreCase("null"))
                return null;
            return Integer.parseInt(valueParse);
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Returns the fallback when StringUtils.checkNullOrEmptyString rejects the text or parsing
     * fails: "12" gives 12 and "x" gives the fallback.
     */
    public static Integer parseInt(String valueParse, int returnvalue) {
        try {
            if (!StringUtils.checkNullOrEmptyString(valueParse))
                return returnvalue;
            return Integer.parseInt(valueParse);
        } catch (Exception ex) {

        }
        return returnvalue;
    }

    /**
     * Returns the fallback, after logging, when the key is missing or the value cannot be read as
     * an int; a string "12" converts to 12, "abc" does not.
     */
    public static int getIntValueFromJsonObject(String itemname, JsonObject jsonObject, int value) {
        try {
            return jsonObject.get(itemname).getAsInt();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return value;
    }

    /**
     * Builds initials from the text before the first '(': its first character, plus the first
     * letter of the last space-separated word when there are several. "Red Team (Sales)" gives
     * "Red Team ", so "R" plus "T" becomes "RT". Input that is rejected or fails, such as one
     * starting with '(', gives "".
     */
    public static String getNoAvatar(String combo) {
        try {
            String noAvatar = "";
            if (StringUtils.checkNullOrEmptyString(combo)) {
                String preTitle = combo.split("[(]")[0];
                noAvatar = preTitle.substring(0, 1);
                String[] split = preTitle.split(" ");
                if (split.length > 1) {
                    noAvatar += split[split.length - 1].substring(0, 1).toUpperCase();
                }
            }
            return noAvatar.trim().toUpperCase();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return "";
    }

    public static String getDisplayContact(String value, Context context) {
        // Only when the contact display setting equals the name_first string is the last word
        // moved to the front: "Red Team Blue" becomes "Blue Red Team". With any other setting the
        // value is returned unchanged, even null.
        String formatContactDisplay = CacheSetting.getInstance().getString(SettingEnum.contactDisplayFormat.getKeyCache(), context.getString(R.string.name_first));
        if (formatContactDisplay.equals(context.getString(R.string.name_first))) {
            if (StringUtils.checkNullOrEmptyString(value)) {
                String[] spl = value.split(" ");
                if (spl.length > 1) {
                    int index = value.lastIndexOf(" ");
                    String firstName = value.substring(index + 1);
                    int index1 = value.lastIndexOf(' ');
                    String lastName = value.substring(0, index1);
                    value = firstName + " " + lastName;
                }
            } else {
                // Under the name_first setting, a value rejected by
                // StringUtils.checkNullOrEmptyString becomes "".
                value = "";
            }
            return value;
        } else {
            return value;
        }

    }

    /**
     * Returns Settings.Secure.ANDROID_ID as the platform reports it, reading it on every call.
     */
    public static String getAndroidID(Context context) {
        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return android_id;
    }

    /**
     * set font text
     *
     * @param context
     * @param tvName
     * @param assetsFileName
     */
    public static void setTypeFont(Context context, TextView tvName, String assetsFileName) {
        // The path is relative to the app's assets folder; a missing file is handled and leaves
        // the current typeface.
        try {
            Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), assetsFileName);
            tvName.setTypeface(myTypeface);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * lấy từ cuối cùng của chuỗi
     *
     * @param value
     * @return
     */
    public static String getLastString(String value) {
        // Splits on single spaces, and split drops trailing empty parts. So "a b " gives "b", and
        // "   " gives an empty array and therefore "". A null value throws.
        String[] mList = value.split(" ");
        if (mList.length > 0) {
            return mList[mList.length - 1];
        }
        return "";
    }

    /**
     * tách chuỗi theo dấu ","
     *
     * @param str
     * @return
     */
    public static String[] splitString(String str) {
        // Returns an empty array when the text is rejected. Inner empty parts are kept, so "a,,b"
        // gives ["a", "", "b"], while trailing ones are dropped.
        try {
            if (StringUtils.checkNullOrEmptyString(str)) {
                return str.split(",");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return new String[0];
    }

    /**
     * tách tiêu đề: dòng đầu hoặc 200 ký tự đầu, phần còn lại là nội dung
     *
     * @param title
     * @return
     */
    public static String[] sliptTitle(String title) {
        String content = "";
        if (StringUtils.checkNullOrEmptyString(title)) {
            // Everything after the first line becomes content, so "T\nC1\nC2"
            // gives ["T", "C1\nC2"]. A single line over 200 chars is cut at 200. Null gives ["", ""].
            String[] lines = title.split("\\n", 2);
            if (lines.length > 1) {
                title = lines[0];
                content = lines[1];
            } else if (title.length() > 200) {
                String head = title.substring(0, 200);
                content = title.substring(200, title.length());
                title = head;
            }
        } else {
            title = "";
        }
        return new String[]{title, content};
    }

    public static void sendMailLogData(Context context, Exception data) {
    }

    /**
     * show log e
     *
     * @param classOfView
     * @param content
     */
    public static void showLogE(String classOfView, String content) {
        // The class name is wrapped in == marks to form the log tag.
        Log.e("==" + classOfView + "==", content);
    }

    /**
     * khởi tạo progress dialog
     *
     * @param mContext
     * @return
     */
    public static CustomProgress createProgressDialog(Context mContext) {
        return new CustomProgress(mContext, "", true, false, null);
    }

    /**
     * check email
     *
     * @param target
     * @return
     */
    public static boolean validateEmail(CharSequence target) {
        // Null or empty input is rejected first; otherwise the whole text must match the platform
        // EMAIL_ADDRESS pattern.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * check network
     *
     * @param mContext
     * @return
     */
    public static boolean checkNetwork(Context mContext) {
        // LOCAL builds always count as online. Otherwise the answer is the flag last written by
        // checkInternetConnection, so it is only as current as that call.
        if (PreManager.getInstance().getBuildType() == BuildType.LOCAL)
            return true;
        else {
            return MSApplication.Companion.isHaveInternetConnection();
        }
    }

    public static boolean checkNetworkWithToast(Context mContext) {
        if (PreManager.getInstance().getBuildType() == BuildType.LOCAL)
            return true;
        else {
            // Queries ConnectivityManager now instead of using the cached flag. LOCAL builds still
            // skip the check.
            android.net.ConnectivityManager cm
                    = (android.net.ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

            boolean isConnected = cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
            if (isConnected) {
                return true;
            } else {
                // The toast is posted to the main looper so this method can be called off the main
                // thread; false is returned before the toast appears.
                new Handler(Looper.getMainLooper()).post(() -> {
                    ToastUtils.showToastTop(mContext.getString(R.string.need_network));
                });
                return false;
            }
        }
    }

    public static boolean isSkypeClientInstalled(Context myContext) {
        // Counts as installed when the package manager knows the package; NameNotFoundException
        // maps to false.
        PackageManager myPackageMgr = myContext.getPackageManager();
        try {
            myPackageMgr.getPackageInfo("com.skype.raider", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return (false);
        }
        return (true);
    }

    /**
     * Mở trang skype
     *
     * @param context
     * @param skypeName
     */
    public static void openSkype(Context context, String skypeName) {
        try {
            // Without the client the store page opens through goToMarket. Otherwise the name is
            // appended to the URI scheme shown and viewed in a new task.
            boolean isAppInstalled = isSkypeClientInstalled(context);
            if (!isAppInstalled) {
                goToMarket(context);
            } else {
                Uri uri = Uri.parse("skype:" + skypeName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * mở màn hình soạn tin nhắn
     *
     * @param activity
     * @param content
     * @param phoneNumber
     */
    public static void openSmsMessage(Activity activity, String content, String phoneNumber) {
        try {
            // smsto with ACTION_SENDTO opens a messaging app with the number as recipient.
            Uri uri = Uri.parse("smsto:" + phoneNumber);
            activity.startActivity(new Intent(Intent.ACTION_SENDTO, uri));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mở trang web trong bottom sheet
     *
     * @param activity
     * @param url
     */
    public static void openWebView(Activity activity, String url) {
        try {
            if (!url.startsWith("https://")) {
                url = URLUtils.URLify(URLUtils.addHTTPS(url));
            }
            View view = activity.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_webview, null);
            BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
            dialog.setContentView(view);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            ImageView ivBrowser = dialog.findViewById(R.id.iv_browser);
            WebView webView = dialog.findViewById(R.id.webview);
            ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
            LinearLayout layoutSecurity = dialog.findViewById(R.id.layout_security);
            TextView tvTitleSecurity = dialog.findViewById(R.id.tv_title_security);
            tvTitle.setText(url);
            ivClose.setOnClickListener(v -> dialog.dismiss());
            // An effectively final copy is needed because url was reassigned above and the lambda
            // captures it.
            String finalUrl = url;
            ivBrowser.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))));
            // The drawable is mutated before tinting so the colour filter applies only to this bar
            // and not to drawables sharing the same state.
            Drawable drawable = progressBar.getProgressDrawable().mutate();
            drawable.setColorFilter(activity.getResources().getColor(R.color.colorThemeRedHover), PorterDuff.Mode.SRC_IN);
            progressBar.setProgressDrawable(drawable);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar reappears when a new load reports below 100 and hides again at
                    // exactly 100.
                    if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String pageUrl) {
                    super.onPageFinished(view, pageUrl);
                    // A page URL containing "https" shows the security row with the original URL.
                    // Other pages hide that row and show the URL in the title instead; both use
                    // bold green text.
                    if (pageUrl.contains("https")) {
                        layoutSecurity.setVisibility(View.VISIBLE);
                        tvTitleSecurity.setText(view.getOriginalUrl());
                        tvTitleSecurity.setTextColor(activity.getResources().getColor(R.color.colorThemeGreen));
                        ContextCommon.setTypeFont(activity, tvTitleSecurity, "fonts/sf_pro_text_bold.otf");
                    } else {
                        layoutSecurity.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvTitle.setText(view.getOriginalUrl());
                        tvTitle.setTextColor(activity.getResources().getColor(R.color.colorThemeGreen));
                        ContextCommon.setTypeFont(activity, tvTitle, "fonts/sf_pro_text_bold.otf");
                    }
                }
            });
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            dialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * format số
     *
     * @param value
     * @return
     */
    public static String formatNumber(double value) {
        // At most two fraction digits, no grouping, default-locale separators and half-even
        // rounding: 3.14159 gives "3.14", and 1234.5 gives "1234.5", or "1234,5" where the comma
        // is the decimal mark.
        DecimalFormat numberFormat = new DecimalFormat("##.##");
        return numberFormat.format(value);
    }

    /**
     * làm tròn số tiền theo số chữ số thập phân
     *
     * @param num
     * @param maxCharacteristic
     * @return
     */
    public static double roundMoney(double num, int maxCharacteristic) {
        try {
            // BigDecimal.valueOf starts from the double's decimal text, so 2.345 rounded HALF_UP
            // to 2 places gives 2.35. A failure, such as a NaN input, returns num unchanged.
            num = BigDecimal.valueOf(num).setScale(maxCharacteristic, RoundingMode.HALF_UP).doubleValue();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return num;
    }

    /**
     * Commas become dots, so "1,5" gives 1.5. Rejected text gives 0, and a parse failure is logged
     * and also gives 0.
     */
    public static double parseDouble(String valueParse) {
        double result = 0;
        try {
            if (StringUtils.checkNullOrEmptyString(valueParse))
                result = Double.parseDouble(valueParse.replaceAll(",", "."));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            result = 0;
        }

        return result;
    }

    public static void hideKeyBoard(final Context context) {
        try {
            // The context must be an Activity; a failing cast is handled. The keyboard is hidden
            // through the focused view's window token, and nothing happens when no view has focus.
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void hideKeyBoard(final Context context, EditText editText) {
        try {
            // Hides the keyboard through the field's window token and then clears its focus; a
            // null field is ignored.
            if (editText != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Minimum fraction digits of 0 removes trailing zeros: with 2 allowed and default separators,
     * 12.50 gives "12,5", 3.0 gives "3" and 1234.5 gives "1.234,5".
     */
    public static String removeZerosInDecimal(double value, int decimalBitAvailable) {
        DecimalFormat df = new DecimalFormat("#,###.##");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        setDecimalSeparator(symbols);
        df.setDecimalFormatSymbols(symbols);
        df.setMaximumFractionDigits(decimalBitAvailable);
        df.setMinimumFractionDigits(0);
        return df.format(value);
    }

    /**
     * Applies the app-wide separators from MSApplication, using only the first character of each
     * text. Missing settings fall back to ',' for decimals and '.' for grouping, so 1234.5 prints
     * as "1.234,5".
     */
    private static void setDecimalSeparator(DecimalFormatSymbols symbols) {
        GlobalSeparator globalSeparator = MSApplication.Companion.getGlobalSeparator();
        if (globalSeparator != null) {
            String radixText = globalSeparator.getRadixPointText();
            if (!MISACommon.isNullOrEmpty(radixText)) {
                symbols.setDecimalSeparator(radixText.charAt(0));
            } else {
                symbols.setDecimalSeparator(',');
            }
            String groupText = globalSeparator.getGroupSeparatorText();
            if (!MISACommon.isNullOrEmpty(groupText)) {
                symbols.setGroupingSeparator(groupText.charAt(0));
            } else {
                symbols.setGroupingSeparator('.');
            }
        } else {
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
        }
    }

    public static void scrollRecyclerHideKeyBroad(Context context, RecyclerView view) {
        try {
            // Each touch hides the keyboard and clears focus. Returning false leaves the event to
            // the RecyclerView so scrolling still works.
            view.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                view.clearFocus();
                return false;
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static void dialContactPhone(Context c, String phoneNumber, boolean isCall) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so CALL_PHONE is not
            // needed; otherwise an sms: URI is viewed. Failures are printed, not passed to
            // handleException.
            if (isCall) {
                c.startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", phoneNumber, null)));
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("sms:" + phoneNumber));
                c.startActivity(sendIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * chuyển bitmap sang chuỗi base64
     *
     * @param bitmap
     * @return
     */
    public static String encodeImage(Bitmap bitmap) {
        // Compresses at JPEG quality 100 and encodes with Base64.DEFAULT, which breaks the output
        // into lines; JPEG keeps no alpha channel.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * lấy màu theo resource, lỗi thì trả về màu đen
     *
     * @param context
     * @param colorRes
     * @return
     */
    public static int getColor(Context context, int colorRes) {
        int color;
        try {
            // API 23 and above use the overload with a null theme; a missing resource is handled
            // and gives black.
            color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getResources().getColor(colorRes, null)
                    : context.getResources().getColor(colorRes);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            color = Color.BLACK;
        }
        return color;
    }

    /**
     * lấy tên người dùng đăng nhập
     *
     * @return
     */
    public static String getUserName() {
        try {
            // Parses the stored author JSON into Data and returns its full name as stored; a
            // missing or unreadable value gives "".
            Data data = new Gson().fromJson(PreManager.getInstance().getAuthor(), Data.class);
            if (data != null) {
                return data.getFullName();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return "";
    }

    /**
     * xử lý lỗi request, bỏ qua lỗi 401
     *
     * @param context
     * @param throwable
     * @param callbackResponse
     */
    public static void handleError(Context context, Throwable throwable, ICallbackResponse callbackResponse) {
        try {
            // Calls iCallbackFail for every error except a Retrofit HttpException with code 401;
            // with a null callback nothing is called.
            if ((!(throwable instanceof HttpException) || ((HttpException) throwable).code() != 401)
                    && callbackResponse != null) {
                callbackResponse.iCallbackFail();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Times a native call placed by openCallDiaglog. OFFHOOK starts a one-second counter and
     * notifies startCall. The first IDLE after that stops the counter and reports it to endCall.
     */
    public static class MyPhoneCallListener extends PhoneStateListener {

        /**
         * Receives the start of a native call and its counted seconds; startCall defaults to
         * handing this listener to CallHelper.startCall.
         */
        public interface CallListioner {
            default void startCall() {
                CallHelper.startCall(this);
            }

            void endCall(int timeCall);
        }

        /**
         * Set on OFFHOOK so an IDLE report before the call starts does not end the timing.
         */
        private boolean returningFromOffHook = false;

        Activity activity;
        TelephonyManager mTelephonyManager;
        CallListioner callListioner;
        /**
         * A cancelled Timer cannot schedule again, so each call needs a new listener;
         * openCallDiaglog creates one per call.
         */
        Timer timer;
        /**
         * Incremented on the timer's thread once per second and read when the call goes idle.
         */
        int timeCall;

        public MyPhoneCallListener(Activity activity, CallListioner callListioner, TelephonyManager mTelephonyManager) {
            this.activity = activity;
            this.callListioner = callListioner;
            this.mTelephonyManager = mTelephonyManager;
            timer = new Timer();
            timeCall = 0;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    returningFromOffHook = true;
                    if (callListioner != null) {
                        callListioner.startCall();
                        // The first run has no delay, so the count is 1 at pick-up, and a call
                        // lasting 5.5 s reports 6.
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                timeCall++;
                            }
                        }, 0, 1000);
                    }

                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (returningFromOffHook) {
                        if (callListioner != null) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            callListioner.endCall(timeCall);
                        }
                        // Listening stops only when the SIM reports ready; otherwise this listener
                        // stays registered.
                        if (mTelephonyManager != null)
                            if (mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                                mTelephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                            }

                    }
                    break;

            }
        }
    }
}

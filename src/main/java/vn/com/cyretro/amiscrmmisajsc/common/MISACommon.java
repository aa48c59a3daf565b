/*
 * Static helpers shared across the app: date and duration formatting, Gson conversion, string,
 * phone and accent clean-up, map distances, image rotation and shrinking, permission-gated gallery
 * and scanner launch, job scheduling for location sync, opening and downloading files, and OkHttp
 * TLS setup. Most methods catch their own exceptions and pass them to handleException, then return
 * a fallback such as null, "" or -1. Three static fields carry state between calls: a lazily built
 * Gson, the Language string and a lazily built trust manager. The download path works only on an
 * instance: downloadFile registers a receiver, whose onReceive calls
 * openDownloadedAttachment(long), which in turn calls openDownloadedAttachment(Uri, String).
 * Images pass through checkOrientation, then scaleDown, then WEBP compression inside resizeImage.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.maps.android.SphericalUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.jsoup.helper.StringUtil;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.DialogPermission;
import vn.com.cyretro.amiscrmmisajsc.model.FormatNumberConfig;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GalleryUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.MISALogger;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CameraActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.UpgradeAppDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.work.SyncLocationService;

/**
 * Class dùng để khai báo biến, hằng số dùng chung của ứng dụng
 */
public class MISACommon {

    /**
     * Request code passed by checkPermissionCamera to ActivityCompat.requestPermissions; the
     * activity must test for it in onRequestPermissionsResult.
     */
    public static final int MY_CAMERA_REQUEST_CODE = 0;
    /**
     * Shared delay values; in this class only TIME_DELAY_350 is used, as a postDelayed delay in
     * milliseconds in disableView.
     */
    public static final int TIME_DELAY_10 = 10;
    public static final int TIME_DELAY_100 = 100;
    public static final int TIME_DELAY_1000 = 1000;
    public static final int TIME_DELAY_150 = 150;
    public static final int TIME_DELAY_1500 = 1500;
    public static final int TIME_DELAY_2000 = 2000;
    public static final int TIME_DELAY_250 = 250;
    public static final int TIME_DELAY_300 = 300;
    public static final int TIME_DELAY_350 = 350;
    public static final int TIME_DELAY_4000 = 4000;
    public static final int TIME_DELAY_500 = 500;

    /**
     * Returns true only when the system reports an active network that is connected; with no
     * default network getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean checkNetwork(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * <strong> Phương thức convert date </strong>
     *
     * @param dateIntput đối tượng date cần convert
     * @param format     kiểu dữ liệu
     * @return Sét về kiểu String trả về là kiểu dữ liệu ta cần
     */
    public static String convertDateToString(Date dateIntput, String format) {
        // A null date returns null rather than throwing, so callers must handle a null string.
        if (dateIntput == null) return null;
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads; the vi-VN locale affects localized parts such as month or day names.
        SimpleDateFormat mSimpleTime = new SimpleDateFormat(format, new Locale("vi", "VN"));
        return mSimpleTime.format(dateIntput);
    }

    /**
     * <pre> Convert kiểu dữ liệu thời gian dùng cho chức năng đồng bộ dữ liệu </pre>
     *
     * @param dateIntput đối tượng date cần convert
     * @return Sét về kiểu String trả về là kiểu dữ liệu ta cần
     */

    public static String convertDateToStringToSync(Date dateIntput) {

        // A null date returns null, just like convertDateToString.
        if (dateIntput == null) return null;

        // "hh" with "a" yields a 12-hour clock with an AM/PM marker, so a late-evening time is
        // written with hour 11 and PM, not 23. The formatter uses the default locale and time
        // zone.
        String dateText = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a").format(dateIntput);
        try {
            // "ZZZZZ" adds an offset like +07:00. It is computed for the current instant, not for
            // dateIntput, and is joined straight onto the text with no space.
            String timeZone = new SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(System.currentTimeMillis());
            dateText = dateText + timeZone;
        }catch (Exception e)
        {
            // If the offset cannot be produced, the date text is still returned without it.
            handleException(e);
        }

        return dateText;
    }

    /**
     * Uses integer arithmetic on the system densityDpi, so the result is truncated; for dp 10 at
     * densityDpi 480 the value is 4800 / 160 = 30.
     */
    public static int convertDpToPixel(int dp) {
        // Resources.getSystem() reads the device-wide display metrics, not any per-activity
        // configuration.
        return dp * Resources.getSystem().getDisplayMetrics().densityDpi / 160;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for dp 10 at density 2.625 this
     * is (int)(26.25 + 0.5) = 26.
     */
    public static int convertDpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void logViaEmail(String fileName, String message) {
    }

    /**
     * <strong>Phương thức kiểm tra một kiểu dữ liệu có là null hoặc rỗng hay không.</strong>
     *
     * @param text chuỗi cần kiểm tra
     * @return true or false
     */
    public static boolean isNullOrEmpty(String text) {
        // Starts at true, so any exception leaves the answer "empty".
        boolean bResult = true;
        try {
            // Whitespace counts as empty: "   " trims to "" and returns true.
            if (text != null && !text.trim().isEmpty()) {
                bResult = false;
            }
        } catch (Exception ex) {
            handleException(ex);
        }
        return bResult;
    }

    /**
     * <strong>Phương thức kiểm tra list có là null hoặc rỗng hay không.</strong>
     *
     * @param list danh sách dữ liệu cần xử lý
     * @return true or false
     */
    public static <T> boolean isNullOrEmpty(List<T> list) {

        // Only null or size zero count as empty; a list that holds only null elements is not
        // empty.
        return list == null || list.isEmpty();
    }

    /**
     * <strong>Phương thức kiểm tra có dữ liệu hay không.</strong>
     *
     * @param data dữ liệu cần kiểm tra
     * @return chuỗi "" nếu không có dữ liệu
     */
    public static String getStringData(String data) {
        // Blank input such as "  " becomes "", while any other text is returned unchanged,
        // including its surrounding spaces.
        return isNullOrEmpty(data) ? "" : data;
    }

    /**
     * <strong>Phương thức kiểm tra một string có là null hay không.</strong>
     *
     * @param text giá trị cần được kiểm tra
     * @return true or false
     */
    public static boolean isNullString(String text) {
        // Unlike isNullOrEmpty, the empty string "" returns false here; only null returns true.
        boolean result = false;
        if (text == null) {
            result = true;
        }
        return result;
    }

    /**
     * <strong>Phương thức kiểm tra một Json Object có key là null hoặc rỗng hay không.</strong>
     *
     * @param jsonObject đối tượng Json
     * @param jsonKey    key của Json Object
     * @return true or false
     */
    public static boolean isNullKeyJson(JsonObject jsonObject, String jsonKey) {
        // Both an absent key and an explicit JSON null give true; jsonObject itself must not be
        // null.
        return jsonObject.get(jsonKey) == null || jsonObject.get(jsonKey).isJsonNull();
    }

    /**
     * <strong>Phương thức convert một string json sang dạng object.</strong>
     *
     * @param jsonString chuỗi json
     * @param T          lớp muốn convert sang
     * @return 1 Object là được convert từ Json
     */
    public static <T> T convertJsonToObject(String jsonString, Class<T> T) {
        // Returns null when the JSON is malformed; only JsonSyntaxException is caught, so other
        // Gson failures still propagate.
        T object = null;
        try {
            // The shared mGson is created lazily on the first call and reused on later calls.
            if (mGson == null) {
                mGson = new Gson();
            }
            object = mGson.fromJson(jsonString, T);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * <strong>phương thức convert từ 1 đối tượng object sang string json.</strong>
     *
     * @param object Đối tương object truyền vào
     * @return Chuỗi đối tượng sau khi được convert sang json
     */
    public static String convertObjectToJsonString(Object object) {
        // A fresh default Gson is built each call; a null object is serialised as the text "null".
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * <strong>phương thức convert từ 1 chuỗi string sang 1 đối tượng object.</strong>
     *
     * @param json Đối tương string truyền vào
     * @return Đối tượng sau khi được convert sang 1 Object
     */
    public static <T> T convertJsonStringToObject(String json, Class<T> cls) {
        // Nothing is caught here, so malformed JSON throws JsonSyntaxException to the caller,
        // unlike convertJsonToObject.
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }

    /**
     * type must describe the list, for example one built with a Gson TypeToken; on any failure the
     * method logs it through handleException and returns null.
     */
    public static <I> ArrayList<I> convertJsonStringToList(String json, Type type) {
        try {
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Lazily created Gson with default settings, shared only by convertJsonToObject.
     */
    private static Gson mGson;

    /**
     * <strong>phương thức lấy ra tên thứ trong tuần của ngày.</strong>
     *
     * @param date    ngày cần format
     * @param context đối tượng context
     * @return chuỗi ngày mà ta cần
     */
    public static String convertDateForDaily(Date date, Context context) {
        // Uses the default time zone and locale calendar; a null date throws from setTime because
        // nothing here catches it.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_WEEK);
        String result = "";
        // All seven DAY_OF_WEEK values are covered, so the initial "" is returned only if the
        // calendar reports something outside them.
        switch (day) {
            case Calendar.SUNDAY:
                result = context.getString(R.string.Sunday);
                break;
            case Calendar.MONDAY:
                result = context.getString(R.string.Monday);
                break;
            case Calendar.TUESDAY:
                result = context.getString(R.string.Tuesday);
                break;
            case Calendar.WEDNESDAY:
                result = context.getString(R.string.Webnesday);
                break;
            case Calendar.THURSDAY:
                result = context.getString(R.string.Thusday);
                break;
            case Calendar.FRIDAY:
                result = context.getString(R.string.Friday);
                break;
            case Calendar.SATURDAY:
                result = context.getString(R.string.Saturday);
                break;
        }
        return result;
    }

    /**
     * Thêm số 0 phía trước các ngày từ 1 đến 9
     *
     * @param day chuỗi ngày
     * @return chuỗi ngày đã định dạng
     */
    public static String convertNumberDay(String day) {
        // Pads one-digit positive numbers: "5" becomes "05", "12" stays "12", and "0" or "-3" are
        // returned without padding.
        try {
            if (!isNullOrEmpty(day)) {
                // Integer.valueOf does not trim, so " 5" or "abc" throw NumberFormatException,
                // which is logged and turned into "".
                int dayValue = Integer.valueOf(day);
                if (dayValue > 0 && dayValue < 10) {
                    return "0" + String.valueOf(dayValue);
                }
                return String.valueOf(dayValue);
            }
        } catch (Exception ex) {
            handleException(ex);
        }
        return "";
    }

    /**
     * <strong>phương thức getGsonISODate</strong>
     *
     * @return 1 đôi tượng Gson đã format dạng date
     */
    public static Gson createGsonISODate() {
        // Builds a Gson that reads and writes dates as month/day/year with a 12-hour clock and
        // AM/PM, the same pattern that convertDateToStringToSync uses before it appends the
        // offset.
        return createGsonFormatDate("MM/dd/yyyy hh:mm:ss a");
    }

    /**
     * <strong>Phương thức tạo đối tượng Gson với format kiểu date.</strong>
     *
     * @param format kiểu date
     * @return 1 đối tượng gson đã format kiểu date
     */
    public static Gson createGsonFormatDate(String format) {
        // setDateFormat is applied twice with the same pattern; the second call simply sets the
        // same value again.
        return new GsonBuilder().setDateFormat(format)
                .setDateFormat(format).create();
    }

    /**
     * <strong>Phương thức handle một exception trong hàm của bạn.</strong>
     *
     * @param ex lỗi cần xử lý
     */
    public static void handleException(Exception ex) {
        // Prints the stack trace, appends the message to a log file in internal storage through
        // the application holder, and logs it under the tag "Error".
        try {
            ex.printStackTrace();
            MISALogger.logFileInInternalStorage(MSApplication.ApplicationHolder.application,
                    ex.getMessage()   );
            Log.e("Error", ex.getMessage());
        } catch (Exception ex1) {
            // Any failure while logging is reported under its own tag, so handleException itself
            // never throws to its caller.
            Log.e("Error Exception", ex1.getMessage());
        }
    }

    /**
     * <strong>Mã hóa một chuỗi string </strong>
     *
     * @param strDecode chuỗi đầu vô
     * @return chuỗi mã hóa
     */
    public static String encrypt(String strDecode) {
        // Base64 encodes the UTF-8 bytes; with Base64.DEFAULT the output wraps lines and ends with
        // a newline, so "abc" becomes "YWJj" followed by "\n".
        String strEncoded = "";
        try {
            // Null or blank input returns "" without being encoded.
            if (!MISACommon.isNullOrEmpty(strDecode)) {
                strEncoded = Base64.encodeToString(strDecode.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            }
            return strEncoded;
        } catch (Exception ex) {
            handleException(ex);
        }
        return "";
    }

    /**
     * <strong>Phương thức này giải mã dữ giệu </strong>
     *
     * @param strEncode dữ liệu đầu vô
     * @return giải mã dữ liệu thành công hoăc thất bại
     */
    public static String decrypt(String strEncode) {

        // Reverses encrypt: Base64 decode, then read the bytes as UTF-8; blank input and
        // undecodable text both return "".
        String strDecode = "";
        try {
            if (!MISACommon.isNullOrEmpty(strEncode)) {
                byte[] data = Base64.decode(strEncode, Base64.DEFAULT);
                strDecode = new String(data, "UTF-8");
                return strDecode;
            }
        } catch (Exception ex) {
            handleException(ex);
        }
        return strDecode;
    }

    /**
     * Bỏ dấu chấm hoặc gạch ngang trong số điện thoại
     *
     * @param phone số điện thoại
     * @return số điện thoại đã xử lý
     */
    public static String detachPhoneNumber(String phone) {
        // Only one kind of separator is removed: dots when any are present, otherwise hyphens. For
        // "090.123-456" the result passed on is "090123-456".
        try {
            if (phone.contains(".")) {
                phone = StringUtil.join(Arrays.asList(phone.split("\\.")), "");
            } else if (phone.contains("-")) {
                phone = StringUtil.join(Arrays.asList(phone.split("-")), "");
            }
            // The cleaned number is passed on to ContextCommon.getPhoneNumberStringee, which
            // produces the result; a null phone throws inside the try and returns "".
            return ContextCommon.getPhoneNumberStringee(phone);
        } catch (Exception ex) {
            handleException(ex);
            return "";
        }
    }

    /**
     * Khoảng cách giữa hai tọa độ, tính bằng km
     */
    public static double distanceKM(double lat1, double lng1, double lat2, double lng2) {
        // computeDistanceBetween returns metres on a sphere; multiplying by 0.001 through
        // KidCal.mul and reading .get() gives kilometres.
        return KidCal.mul(SphericalUtil.computeDistanceBetween(new LatLng(lat1, lng1), new LatLng(lat2, lng2)), 0.001).get();
    }

    /**
     * Khoảng cách giữa hai tọa độ theo công thức haversine, tính bằng km
     */
    public static double haversine(double lat1, double lng1, double lat2, double lng2) {
        // Latitude and longitude differences are converted to radians first, because Math.sin and
        // Math.cos take radians.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double halfLat = dLat / 2.0;
        double sinLat = Math.sin(halfLat) * Math.sin(halfLat);
        double cosProduct = Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2));
        double halfLng = dLng / 2.0;
        // a is the haversine term sin²(dLat/2) + cos(lat1)·cos(lat2)·sin²(dLng/2), which stays
        // between 0 and 1 for valid coordinates.
        double a = sinLat + cosProduct * Math.sin(halfLng) * Math.sin(halfLng);
        // 6371 is the mean Earth radius in km, and 2·atan2(√a, √(1−a)) is the central angle. Two
        // points one degree of latitude apart on the same meridian give about 111.2 km.
        return 6371 * (Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0);
    }

    /**
     * Trả về true nếu chuỗi là "1"
     */
    public static boolean getBooleanFromString(String value) {
        try {
            // Putting the literal first makes null safe: null, "0", "true" or " 1" all return
            // false, and only "1" returns true.
            return "1".equalsIgnoreCase(value);
        } catch (Exception ex) {
            handleException(ex);
            return false;
        }
    }

    /**
     * set language cho app
     *
     * @param s
     */
    public static void setLanguage(String s) {
        // Null or empty input is stored as "VN", which is a different value from the "vi-VN" that
        // getLanguage supplies when nothing was ever set.
        if (s == null || s.length() == 0) {
            s = "VN";
        }
        Language = s;
    }

    public static String getLanguage() {
        // The default is filled in lazily only when Language is still null; once setLanguage has
        // run, its value is returned as it stands.
        if (Language == null) {
            Language = "vi-VN";
        }
        return Language;
    }

    /**
     * Public and static, so any code can write it directly without going through setLanguage.
     */
    public static String Language;

    /**
     * Lấy ra số chữ số thập phân cấu hình theo loại control
     *
     * @param typeControl loại control
     * @return số chữ số, -1 nếu không có cấu hình
     */
    public static int getFormatNumberConfigByTypeControl(int typeControl) {
        // Returns the digit count of the first config whose type control matches; when the list is
        // empty, has no match, or reading it fails, the result is -1.
        try {
            MSApplication.Companion companion = MSApplication.Companion;
            if (companion.getListFormatNumber().isEmpty()) {
                return -1;
            }
            for (FormatNumberConfig config : companion.getListFormatNumber()) {
                if (config.getTypeControl() == typeControl) {
                    return config.getDigit();
                }
            }
        } catch (Exception ex) {
            handleException(ex);
        }
        return -1;
    }

    public static List<ItemFieldObject> getListFieldGroupBy(ParamSettingObject paramSetting) {
        // Always returns a new list, holding the group-by field or nothing; a null paramSetting
        // gives an empty list.
        List<ItemFieldObject> result = new ArrayList<>();
        if (paramSetting != null && paramSetting.getGroupBy() != null) {
            result.add(paramSetting.getGroupBy());
        }
        return result;
    }

    public static List<ItemFieldObject> getListFieldObjectDisplay(ParamSettingObject paramSetting) {
        // Copies only fields that have a non-blank alias into new ItemFieldObject instances, so
        // later edits to the result do not touch paramSetting.
        List<ItemFieldObject> result = new ArrayList<>();
        if (paramSetting != null && paramSetting.getDisplayField() != null && paramSetting.getDisplayField().size() > 0) {
            for (int i = 0; i < paramSetting.getDisplayField().size(); i++) {
                ItemFieldObject field = paramSetting.getDisplayField().get(i);
                if (field != null && !isNullOrEmpty(field.getAlias())) {
                    ItemFieldObject item = new ItemFieldObject();
                    item.setFieldName(field.getFieldName());
                    item.setAlias(field.getAlias());
                    item.setSortByAsc(field.isSortByAsc());
                    item.setInputType(field.getInputType());
                    // Stores the position in the original display list, gaps included: with
                    // display fields A (alias), B (no alias) and C (alias), the result is A with
                    // index 0 and C with index 2.
                    item.setIndexFiels(i);
                    result.add(item);
                }
            }
        }
        return result;
    }

    public static List<ItemFieldObject> getListFieldObjectSearch(ParamSettingObject paramSetting) {
        // A shallow copy: the new list holds the same ItemFieldObject instances as paramSetting.
        List<ItemFieldObject> result = new ArrayList<>();
        if (paramSetting != null && paramSetting.getSearchField() != null && paramSetting.getSearchField().size() > 0) {
            result.addAll(paramSetting.getSearchField());
        }
        return result;
    }

    public static List<ItemFieldObject> getListFieldObjectSort(ParamSettingObject paramSetting) {
        // Holds at most two entries, primary before secondary; if only the secondary sort is set,
        // it comes first.
        List<ItemFieldObject> result = new ArrayList<>();
        if (paramSetting != null) {
            if (paramSetting.getPrimarySort() != null) {
                result.add(paramSetting.getPrimarySort());
            }
            if (paramSetting.getSecondarySort() != null) {
                result.add(paramSetting.getSecondarySort());
            }
        }
        return result;
    }

    public static List<ItemFieldObject> getListFilterField(ParamSettingObject paramSetting) {
        // A shallow copy of the filter fields; null or empty input gives an empty list.
        List<ItemFieldObject> result = new ArrayList<>();
        if (paramSetting != null && paramSetting.getFilterField() != null && paramSetting.getFilterField().size() > 0) {
            result.addAll(paramSetting.getFilterField());
        }
        return result;
    }

    /**
     * lấy ra chiều cao của màn hình
     */
    public static int getScreenHeight(Activity activity) {
        // Reads the metrics of the default display through the activity's WindowManager and
        // returns the height in pixels.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * lấy ra ngày hiện tại
     * @return
     */
    public static Date getCurrentDay() {
        // Today at 00:00:00.000 in the default time zone; it returns null only if the calendar
        // throws.
        try {
            int HOUR = 0;
            int MINUTE = 0;
            int SECOND = 0;
            int MILISECOND = 0;
            Calendar mCalendar = Calendar.getInstance();
            // HOUR_OF_DAY is used rather than HOUR, so midnight is set whatever the AM/PM state.
            mCalendar.set(Calendar.HOUR_OF_DAY, HOUR);
            mCalendar.set(Calendar.MINUTE, MINUTE);
            mCalendar.set(Calendar.SECOND, SECOND);
            mCalendar.set(Calendar.MILLISECOND, MILISECOND);
            return mCalendar.getTime();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    /**
     * thực hiện lấy ra ngày đầu của năm
     * @return
     */
    public static Date getFirstDayOfYear() {
        try {
            Calendar cal = Calendar.getInstance();  // get calendar instance
            //get first day of the current year
            cal.set(Calendar.DAY_OF_YEAR, cal.getActualMinimum(Calendar.DAY_OF_YEAR));
            return cal.getTime();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    /**
     * lấy ra ngày cuối của năm
     * @return
     */
    public static Date getEndDayOfYearCurrent() {
        try {
            Calendar cal = Calendar.getInstance();  // get calendar instance
            //get last day of the current year
            cal.set(Calendar.MONTH, Calendar.DECEMBER);
            cal.set(Calendar.DAY_OF_MONTH, 31);
            return cal.getTime();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    /**
     * lấy ra ngày đầu của năm nhập vào
     * @return
     */
    public static Date getFirstDayOfYear(int year) {
        try {
            Calendar mCalendar = Calendar.getInstance();
            // Year is set before day of year so that getActualMinimum and the day change apply to
            // the requested year; the time of day stays as it is now.
            mCalendar.set(Calendar.YEAR, year);
            //get first day of the year
            mCalendar.set(Calendar.DAY_OF_YEAR, mCalendar.getActualMinimum(Calendar.DAY_OF_YEAR));
            return mCalendar.getTime();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }
    /**
     * lấy ra ngày cuối của năm nhập vào
     * @param year năm muốn lấy ra
     * @return
     */
    public static Date getEndDayByYear(int year) {
        // Like getEndDayOfYearCurrent but for the given year: December 31 at the current time of
        // day.
        try {
            int DAY = 31;
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, Calendar.DECEMBER);
            mCalendar.set(Calendar.DAY_OF_MONTH, DAY);
            return mCalendar.getTime();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    /**
     * Tạm khóa click của view trong một khoảng thời gian ngắn
     */
    public static void disableView(View button) {
        try {
            // The re-enable is queued first but runs 350 ms later, while setClickable(false) takes
            // effect at once; a null view throws and is only logged.
            button.postDelayed(() -> button.setClickable(true), TIME_DELAY_350);
            button.setClickable(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * di chuyển đến con trỏ đến vị trí của editText
     * @param editText
     */
    public static void showKeyboardWithEditText(EditText editText)  {
        try {
            // Focus comes first so that the synthetic tap below lands on the focused field.
            editText.requestFocus();
            // A fake down/up tap at (0, 0) makes the EditText react as if the user touched it; the
            // caret is then moved to the end of the text.
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0, 0, 0));
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0, 0, 0));
            editText.setSelection(editText.length());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * di chuyển đến vị trí position của editText
     * @param editText
     * @param position :vị trí cần đến
     */
    public static void showKeyboardWithEditText(EditText editText,int position) {
        try {
            // Same synthetic tap as the overload above, but the caret goes to position; a position
            // outside 0..length throws and is only logged.
            editText.requestFocus();
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0, 0, 0));
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0, 0, 0));
            editText.setSelection(position);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hiển thị time cho cuộc gọi dạng 00:08
     *
     * @param timeSecond giá trị time
     * @return return String
     */
    public static String getStringTimeCallDuration(int timeSecond, boolean isHour) {
        // Splits seconds into h:mm:ss. 3725 gives hours 1, minutes 125 / 60 = 2 and seconds 5, so
        // "01:02:05".
        try {
            final int DEFAULT_CAPACITY = 8;
            // DEFAULT_MINUTES and DEFAULT_TO_HOUR are both 3600 seconds: one is used for the
            // modulo that drops whole hours, the other for dividing into hours.
            final int DEFAULT_MINUTES = 3600; // tính từ giờ
            final int DEFAULT_TO_HOUR = 3600;
            final int DEFAULT_TIME = 60;
            StringBuilder callDuration = new StringBuilder(DEFAULT_CAPACITY);
            int hours = timeSecond / DEFAULT_TO_HOUR;
            int minutes = (timeSecond % DEFAULT_MINUTES) / DEFAULT_TIME;
            int seconds = timeSecond % DEFAULT_TIME;
            // The hour part appears only when at least one hour has passed; under one hour, isHour
            // adds a single "0:" prefix, so 65 seconds gives "0:01:05", and without isHour
            // "01:05".
            if (timeSecond >= DEFAULT_MINUTES) {
                callDuration.append(String.format(Locale.getDefault(), "%02d", hours)).append(":");
            } else if (isHour) {
                callDuration.append("0").append(":");
            }
            callDuration.append(String.format(Locale.getDefault(), "%02d", minutes));
            callDuration.append(":");
            callDuration.append(String.format(Locale.getDefault(), "%02d", seconds));

            return callDuration.toString();
        } catch (Exception ex) {
            handleException(ex);
        }
        // Text returned only when formatting throws; callers get it instead of a duration.
        return "ERROR WHEN TRY PARSE SECOND!";
    }

    /**
     * mở file trong bộ nhớ ngoài
     */
    public static void openFileFromExternalStorage(Context context, File file) {
        openFileIntent(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getUriFileProvider(context, file)
                : Uri.parse("file://" + file.getAbsolutePath()));
    }

    public static Uri getUriFileProvider(Context context, File file) {
        // A null file gives a null URI, which openFileIntent does not guard against.
        if (file == null) {
            return null;
        }
        // The authority is the package name plus ".provider"; FileProvider throws if no provider
        // with that authority is declared in the manifest.
        return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    }

    public static void openFileIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            // The MIME type comes from substring checks on the whole URI string, tested in order,
            // and the first match wins. "x.docx" matches ".doc" and gets application/msword,
            // "a.pdf.txt" is treated as PDF, ".png" gets image/jpeg and ".mp3" gets audio/x-wav.
            if (uri.toString().contains(".doc") || uri.toString().contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword");
            } else if (uri.toString().contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf");
            } else if (uri.toString().contains(".ppt") || uri.toString().contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (uri.toString().contains(".xls") || uri.toString().contains(".xlsx")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if (uri.toString().contains(".zip")) {
                // ZIP file
                intent.setDataAndType(uri, "application/zip");
            } else if (uri.toString().contains(".rar")) {
                // RAR file
                intent.setDataAndType(uri, "application/x-rar-compressed");
            } else if (uri.toString().contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf");
            } else if (uri.toString().contains(".wav") || uri.toString().contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(uri, "audio/x-wav");
            } else if (uri.toString().contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif");
            } else if (uri.toString().contains(".jpg") || uri.toString().contains(".jpeg") || uri.toString().contains(".png")) {
                // JPG file
                intent.setDataAndType(uri, "image/jpeg");
            } else if (uri.toString().contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain");
            } else if (uri.toString().contains(".3gp") || uri.toString().contains(".mpg") ||
                    uri.toString().contains(".mpeg") || uri.toString().contains(".mpe") ||
                    uri.toString().contains(".mp4") || uri.toString().contains(".avi") || uri.toString().contains(".mov")) {
                // Video files
                intent.setDataAndType(uri, "video/*");
            } else {
                intent.setDataAndType(uri, "*/*");
            }
            // Lets the receiving app read a content URI it could not otherwise open.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught, with a toast saying no app can open the
            // file; a null uri throws out of this method.
            ToastUtils.showToastBottom("Bạn chưa có ứng dụng để đọc được file này.");
            e.printStackTrace();
        }
    }

    public static String getFileExt(String file) {
        // Returns the text after the last dot: "a.b.pdf" gives "pdf". With no dot lastIndexOf is
        // -1, so the whole string is returned, for example "README".
        return file.substring((file.lastIndexOf(".") + 1), file.length());
    }

    /**
     * thực hiện xoay hình nếu ảnh bị xoay
     * @param file file cần xoay ảnh
     * @return
     */
    public static Bitmap checkOrientation(File file) {
        Bitmap bitmap = null;
        try {
            // Decodes the full-size image, then rotates it to match its EXIF orientation tag; a
            // file that cannot be decoded leaves bitmap null.
            bitmap = BitmapFactory.decodeFile(file.getPath());
            ExifInterface ei = new ExifInterface(file.getAbsolutePath());
            // A missing tag reads as ORIENTATION_NORMAL, which falls through to the default branch
            // and returns the bitmap unrotated; flip orientations are not handled either.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    // rotateImage returns a new bitmap and the unrotated one is not recycled here;
                    // a null bitmap makes it throw, which is caught below and returns null.
                    bitmap = rotateImage(bitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
                default:
                    return bitmap;
            }
            return bitmap;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return bitmap;
        }
    }

    public static Bitmap rotateImage(Bitmap source, float angle) {
        // postRotate turns the image around its top-left origin; createBitmap with filter true
        // then places the rotated result in a new bitmap of the fitting size, so 90 or 270 degrees
        // swap width and height.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * resize image
     */
    public static File resizeImage(Context context, File file, String imageName) {
        // Pipeline: fix rotation, shrink so neither side exceeds 520 px, write WEBP at quality 50
        // into the app image folder as imageName + ".webp". Any failure returns the original file
        // unchanged.
        try {
            File appFolder = MISACommon.getExternalImageDir(context);
            Bitmap bitmap = MISACommon.checkOrientation(file);
            // An undecodable image is returned as is instead of being re-encoded.
            if (bitmap == null) return file;
            // A 4000x3000 photo gets ratio min(520/4000, 520/3000) = 0.13 and becomes 520x390;
            // images already within 520 keep their size.
            Bitmap result = scaleDown(bitmap, 520, true);
            File resizedImage = new File(appFolder, imageName + ".webp");
            FileOutputStream out = new FileOutputStream(resizedImage);
            result.compress(Bitmap.CompressFormat.WEBP, 50, out);
            out.flush();
            out.close();
            // When scaleDown returned the same bitmap because it was already small, result and
            // bitmap are one object and the second recycle call has no further effect.
            bitmap.recycle();
            result.recycle();
            return resizedImage;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return file;
    }

    private static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                    boolean filter) {
        try {
            // Shrinks only when a side exceeds maxImageSize; the smaller ratio keeps the aspect
            // ratio and makes the longer side land on the limit.
            if (maxImageSize < realImage.getWidth() || maxImageSize < realImage.getHeight()) {
                float ratio = Math.min(
                        maxImageSize / realImage.getWidth(),
                        maxImageSize / realImage.getHeight());
                // Math.round keeps the scaled sides within one pixel of the exact ratio, for
                // example 0.13 × 3000 = 390.
                int width = Math.round(ratio * realImage.getWidth());
                int height = Math.round(ratio * realImage.getHeight());

                Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                        height, filter);
                return newBitmap;
            } else {
                return realImage;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return realImage;
    }

    public static File getExternalImageDir(Context context) {
        // Builds <external storage>/Android/data/<package>/image by hand from the external storage
        // root.
        File dataFolder = new File(Environment.getExternalStorageDirectory(), "Android");
        File dataDir = new File(dataFolder, "data");
        File appDir = new File(dataDir, context.getPackageName());
        File imageDir = new File(appDir, "image");
        if (!imageDir.exists()) {
            // Returns null when the folder cannot be created, so callers such as resizeImage then
            // pass a null parent to new File.
            if (!imageDir.mkdirs()) {
                return null;
            }
            try {
                // An empty .nomedia file, created only together with the folder, tells media
                // scanners to skip these images; failure to create it is ignored.
                new File(imageDir, ".nomedia").createNewFile();
            } catch (IOException e) {
            }
        }
        return imageDir;
    }

    /**
     * mở thư viện ảnh
     */
    public static void openGallery(FragmentActivity context, Fragment fragment, int pickedImagesSize) {
        try {
            // Which permission is checked depends on the API level: from TIRAMISU
            // READ_MEDIA_IMAGES, from M the storage permissions, and below M none, because
            // permissions are granted at install time there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCommon.isHavePermission(context,Manifest.permission.READ_MEDIA_IMAGES)) {
                    KeyboardUtils.hideKeyBoard(context);
                    // Caps the selection so the total stays at 10: with 3 already picked the
                    // picker allows 7 more.
                    GalleryUtils.openGalleryChooseImages(context,fragment, 10 - pickedImagesSize);
                } else {
                    boolean havePermissionCamera = ContextCommon.isHavePermission(context,
                            Manifest.permission.READ_MEDIA_IMAGES);
                    boolean isShowDialogPermissionCamera = ContextCommon.isShouldShowCustomDialogPermission(context,
                            Manifest.permission.READ_MEDIA_IMAGES);
                    // When ContextCommon.isShouldShowCustomDialogPermission returns true, the
                    // app's own DialogPermission is shown instead of the system prompt.
                    if (isShowDialogPermissionCamera) {
                        StringBuilder messageNotice = new StringBuilder();
                        if (!havePermissionCamera) {
                            messageNotice.append(context.getString(R.string.permission_storage));
                            messageNotice.append(", ");
                        }
                        // The builder ends with ", " after each name, and substring drops the
                        // final two characters; this branch runs only after the permission check
                        // failed, so normally one name has been appended.
                        DialogPermission.newInstance(context, messageNotice.toString()
                                        .substring(0, messageNotice.length() - 2))
                                .show(context.getSupportFragmentManager());
                    } else {
                        // The system prompt for the missing permission; its result comes back with
                        // request code 3 from requestMultiplePermissions.
                        requestMultiplePermissions(context, new String[]{
                                Manifest.permission.READ_MEDIA_IMAGES});
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M to before TIRAMISU, WRITE_EXTERNAL_STORAGE is the only gate checked, but
                // the request below asks for both the read and the write permission.
                if (ContextCommon.isHavePermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    KeyboardUtils.hideKeyBoard(context);
                    GalleryUtils.openGalleryChooseImages(context,fragment, 10 - pickedImagesSize);
                } else {
                    boolean havePermissionCamera = ContextCommon.isHavePermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isShowDialogPermissionCamera = ContextCommon.isShouldShowCustomDialogPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (isShowDialogPermissionCamera) {
                        StringBuilder messageNotice = new StringBuilder();
                        if (!havePermissionCamera) {
                            messageNotice.append(context.getString(R.string.permission_storage));
                            messageNotice.append(", ");
                        }
                        DialogPermission.newInstance(context, messageNotice.toString()
                                        .substring(0, messageNotice.length() - 2))
                                .show(context.getSupportFragmentManager());
                    } else {
                        requestMultiplePermissions(context, new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            } else {
                KeyboardUtils.hideKeyBoard(context);
                GalleryUtils.openGalleryChooseImages(context,fragment, 10 - pickedImagesSize);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static void openScan(FragmentActivity context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Both camera and media access must be granted before CameraActivity starts.
                if (ContextCommon.isHavePermission(context,Manifest.permission.CAMERA) &&
                        ContextCommon.isHavePermission(context, Manifest.permission.READ_MEDIA_IMAGES)) {
                    Intent intent = new Intent(context, CameraActivity.class);
                    intent.putExtra("HIDE_GALLERY", true);
                    // HIDE_GALLERY is read by CameraActivity; the result comes back to the
                    // activity with request code 10001.
                    context.startActivityForResult(intent, 10001);

                } else {
                    boolean havePermissionCamera = ContextCommon.isHavePermission(context,
                            Manifest.permission.CAMERA);
                    boolean havePermissionStorage = ContextCommon.isHavePermission(context,
                            Manifest.permission.READ_MEDIA_IMAGES);
                    boolean isShowDialogPermissionCamera = ContextCommon.isShouldShowCustomDialogPermission(context,
                            Manifest.permission.CAMERA);
                    boolean isShowDialogPermissionStorage = ContextCommon.isShouldShowCustomDialogPermission(context,
                            Manifest.permission.READ_MEDIA_IMAGES);
                    // A custom dialog is shown if either permission qualifies, and lists only the
                    // ones still missing, for example "<camera text>, <storage text>" when both
                    // are absent.
                    if (isShowDialogPermissionCamera || isShowDialogPermissionStorage) {
                        StringBuilder messageNotice = new StringBuilder();
                        if (!havePermissionCamera) {
                            messageNotice.append(context.getString(R.string.permission_camera));
                            messageNotice.append(", ");
                        }
                        if (!havePermissionStorage) {
                            messageNotice.append(context.getString(R.string.permission_storage));
                            messageNotice.append(", ");
                        }
                        DialogPermission.newInstance(context, messageNotice.toString()
                                        .substring(0, messageNotice.length() - 2))
                                .show(context.getSupportFragmentManager());
                    } else {
                        // Asks for both permissions together even if one is already granted; the
                        // system skips any that are granted.
                        requestMultiplePermissions(context, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_MEDIA_IMAGES});
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Same flow as above for M to before TIRAMISU, with WRITE_EXTERNAL_STORAGE in
                // place of READ_MEDIA_IMAGES.
                if (ContextCommon.isHavePermission(context,Manifest.permission.CAMERA) &&
                        ContextCommon.isHavePermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent intent = new Intent(context, CameraActivity.class);
                    intent.putExtra("HIDE_GALLERY", true);
                    context.startActivityForResult(intent, 10001);

                } else {
                    boolean havePermissionCamera = ContextCommon.isHavePermission(context,
                            Manifest.permission.CAMERA);
                    boolean havePermissionStorage = ContextCommon.isHavePermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean isShowDialogPermissionCamera = ContextCommon.isShouldShowCustomDialogPermission(context,
                            Manifest.permission.CAMERA);
                    boolean isShowDialogPermissionStorage = ContextCommon.isShouldShowCustomDialogPermission(context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (isShowDialogPermissionCamera || isShowDialogPermissionStorage) {
                        StringBuilder messageNotice = new StringBuilder();
                        if (!havePermissionCamera) {
                            messageNotice.append(context.getString(R.string.permission_camera));
                            messageNotice.append(", ");
                        }
                        if (!havePermissionStorage) {
                            messageNotice.append(context.getString(R.string.permission_storage));
                            messageNotice.append(", ");
                        }
                        DialogPermission.newInstance(context, messageNotice.toString()
                                        .substring(0, messageNotice.length() - 2))
                                .show(context.getSupportFragmentManager());
                    } else {
                        // The read permission is asked for as well, even though only the write
                        // permission was checked above.
                        requestMultiplePermissions(context, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                }
            } else {
                // Below M, CameraActivity starts straight away with the same extra and request
                // code.
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("HIDE_GALLERY", true);
                context.startActivityForResult(intent, 10001);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public static void requestMultiplePermissions(FragmentActivity context, String[] permissions) {
        try {
            // Uses fixed request code 3, so the results of every caller arrive in
            // onRequestPermissionsResult under that same code.
            ActivityCompat.requestPermissions(context, permissions, 3);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * lấy ra ảnh được chụp trong file sampling
     * @param file
     * @return
     */
    public static File resizeBitmapToFile(File file) {
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // First pass reads only the image dimensions, without allocating pixel memory.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            //Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles scale while half of each sampled side stays at least 100 px. For 4000x3000:
            // scale 2, 4, 8, 16; at 16, 3000/16/2 = 93 < 100 stops it, so the image is decoded at
            // about 250x187.
            while (o.outWidth / scale / 2 >= 100 && o.outHeight / scale / 2 >= 100) {
                scale *= 2;
            }
            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);
            // The second pass decodes at the chosen power-of-two sample size, which decoders
            // handle directly.
            Bitmap selectedImageBitmap = BitmapFactory.decodeStream(inputStream, null, o2);

            ExifInterface ei = new ExifInterface(file.getAbsolutePath());
            // A missing tag reads as ORIENTATION_UNDEFINED and leaves the image unrotated.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    selectedImageBitmap = rotateImage(selectedImageBitmap, 90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    selectedImageBitmap = rotateImage(selectedImageBitmap, 180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    selectedImageBitmap = rotateImage(selectedImageBitmap, 270);
                    break;
                default:
                    break;
            }
            inputStream.close();
            // The original file is overwritten with JPEG at quality 100, so the input photo is
            // replaced by the smaller, rotated version.
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            selectedImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            return file;
        } catch (Exception ex) {
            // Any failure returns null without logging, unlike most methods in this class.
            return null;
        }
    }

    /**
     * Luôn trả về true
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        // Returns true whatever package name or manager is passed in.
        return true;
    }

    /**
     * hạy sync location rồi lên lịch thực hiện việc ghi nhận vị trí
     */
    public static void startSyncLocationService(Context context, boolean firstLauch) {
        try {
            // Schedules SyncLocationService through JobScheduler with job id 1, so a new schedule
            // replaces any pending job that has the same id.
            ComponentName componentName = new ComponentName(context, SyncLocationService.class);
            JobScheduler mJobScheduler = (JobScheduler)context. getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // The extras bundle is empty; it is attached only so the job carries a
            // PersistableBundle.
            PersistableBundle bundle = new PersistableBundle();
            final int OVERRIDE_DELAY_FIRST_TIME = 15000;
            long delay;
            if (firstLauch) {
                // OVERRIDE_DELAY_FIRST_TIME milisecond for first time service run
                delay = OVERRIDE_DELAY_FIRST_TIME;
            } else {
                // Chạy vào đầu giờ tiếp theo
                Calendar c = Calendar.getInstance();
                // Minutes and seconds are zeroed but milliseconds are not. At 10:42:30.500 the
                // target is 11:00:00.500, a delay of about 17 min 30 s. Near midnight the add
                // rolls into the next day.
                c.add(Calendar.HOUR_OF_DAY, 1);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                // A second Calendar is read for "now", so the delay is measured from slightly
                // after the target was built.
                delay = c.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
            }
            // Only a minimum latency is set: the job runs no earlier than the delay, and the
            // system may run it later.
            JobInfo mJobInfo = new JobInfo.Builder(1, componentName)
                                .setMinimumLatency(delay)
                                .setExtras(bundle)
                                .build();
            mJobScheduler.schedule(mJobInfo);
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    /**
     * dừng đồng bộ toa độ trong trường hợp logout
     */
    public static void cancelSyncLocationService(Context context) {
        try {
            JobScheduler mJobScheduler = (JobScheduler)context. getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // cancelAll removes every job this app has scheduled, not only the location job with
            // id 1.
            mJobScheduler.cancelAll();
        } catch (Exception ex) {
            handleException(ex);
        }
    }
    /**
     * Writes the raw bytes to Pictures/CRM2Recorder under a name made from the current second; two
     * scans in the same second share the name, and the later one overwrites the earlier file.
     */
    public static File createScanFile(byte[] data) {
        File pictureFile = null;
        try {
            String DATE_FORMAT = "yyyy-MM-dd-HH-mm-ss";
            Date localDate = Calendar.getInstance().getTime();
            String timeStamp = DateTimeUtils.convertDateToString(localDate, DATE_FORMAT);
            String pictureFileName = timeStamp + ".jpg";
            String relativePath = Environment.DIRECTORY_PICTURES + "/CRM2Recorder";
            File path = Environment.getExternalStoragePublicDirectory(relativePath);

            File directory = new File(path + File.separator);
            // create the storage directory if it does not exist
            if (!directory.exists()) {
                // mkdir creates only the last folder level; if Pictures itself is missing it
                // fails, and the write below then throws and returns null.
                directory.mkdir();
            }
            pictureFile = new File(path + File.separator + pictureFileName);
            // createNewFile returns false for an existing file, and FileOutputStream then
            // truncates it.
            pictureFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(pictureFile);
            fileOutputStream.write(data);
            fileOutputStream.close();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return null;
        }
        return pictureFile;
    }

    /*************  Decode bitmap with inSampleSize set  ***************/
    private Bitmap decodeFile(File f) {
        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Same power-of-two sampling as resizeBitmapToFile: double scale while both halved
            // sides stay at least 100 px, then decode at that sample size.
            int scale = 1;
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);
            while (o.outWidth / scale / 2 >= 100 && o.outHeight / scale / 2 >= 100) {
                scale *= 2;
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
        } catch (FileNotFoundException ignored) {
            // Only a missing file is caught, returning null; any other failure propagates to the
            // caller.
            return null;
        }
    }

    /**
     * đăng ký lắng nghe download file
     * @param activity
     * @param downloadUrl :link muốn download
     * @param fileName :tên file muốn download
     */
    public void downloadFile(Activity activity, String downloadUrl, String fileName) {
        try {
            // A null or empty URL does nothing: no receiver is registered and no download is
            // queued.
            if (downloadUrl != null && !downloadUrl.isEmpty()) {
                Uri downloadUri = Uri.parse(downloadUrl);
                // The receiver is registered before enqueueing, so the completion broadcast cannot
                // arrive before anyone listens for it.
                activity.registerReceiver(attachmentDownloadCompleteReceive, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                // The MIME type comes from the URL's file extension and may be null when the
                // extension is unknown.
                String attachment_type = getMimeType(downloadUri.toString());
                request.setMimeType(attachment_type);
                request.setTitle(fileName);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Saves into the public Downloads folder under fileName; this call throws
                // IllegalStateException when external storage is not usable, which the catch below
                // turns into a toast.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * broadcast đăng ký lắng nghe việc download file
     */
    BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // 0 is used when the intent has no id; the query below then finds nothing to open.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // Unregistering here, before opening, means each registration in downloadFile
                // handles at most one completion.
                context.unregisterReceiver(this);
                openDownloadedAttachment(context, downloadId);
            }
        }
    };

    /**
     * mở file đã download
     * @param context
     * @param downloadId :id nếu file trong shared manager
     */
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // The file is opened only if the row exists, the status is STATUS_SUCCESSFUL and a local
        // URI is present; failed or missing downloads are ignored silently.
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        // The cursor is closed on every path that reaches this line, whether or not a row was
        // found.
        cursor.close();
    }

    /**
     * mở file đã download với uri
     * @param context
     * @param attachmentUri: uri của file download
     * @param attachmentMimeType :mime type của file download
     */
    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                attachmentUri =  FileProvider.getUriForFile(context, "com.freshdesk.helpdesk.provider", new File(attachmentUri.getPath()));
            }
            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // setFlags replaces any earlier flags and grants the viewer read access to the content
            // URI.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, context.getString(R.string.unable_to_open_file), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * lấy ra mime type của mine
     * @param url :đường dẫn file cần lấy mime type
     * @return
     */
    private String getMimeType(String url) {
        String type = null;
        // getFileExtensionFromUrl gives "" rather than null when there is no extension, and the
        // lookup then returns null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * mở file exel word pdf
     * @param activity
     * @param requestCode
     */
    public static void openAttachment(Activity activity, int requestCode) {
        try {
            final String MESSAGE_MIME_TYPE = "application/msword";
            final String DOCX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            final String POWERPOINT_MIME_TYPE = "application/vnd.ms-powerpoint";
            final String PPTX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            final String EXCEL_MIME_TYPE = "application/vnd.ms-excel";
            final String XLSX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            final String TEXT_MIME_TYPE = "text/plain";
            final String PDF_MIME_TYPE = "application/pdf";
            final String ZIP_MIME_TYPE = "application/zip";
            final String AUDIO_MIME_TYPE = "audio/*";
            final String IMAGE_MIME_TYPE = "image/*";
            final String VIDEO_MIME_TYPE = "video/*";

            Intent attachment_intent;
            // Lists the twelve MIME types offered; the picker uses EXTRA_MIME_TYPES to narrow its
            // choices.
            String[] attachment_mime_types = Arrays.asList(MESSAGE_MIME_TYPE, DOCX_MIME_TYPE,
                    POWERPOINT_MIME_TYPE, PPTX_MIME_TYPE, EXCEL_MIME_TYPE, XLSX_MIME_TYPE,
                    TEXT_MIME_TYPE, PDF_MIME_TYPE, ZIP_MIME_TYPE, AUDIO_MIME_TYPE,
                    IMAGE_MIME_TYPE, VIDEO_MIME_TYPE).toArray(new String[0]);
            // On devices whose manufacturer string matches this value, the vendor's own
            // file-picker action is used instead of ACTION_GET_CONTENT.
            if (Build.MANUFACTURER.equals("samsung")) {
                final String SAMSUNG_MY_FILES_ACTION = "com.sec.android.app.myfiles.PICK_DATA";
                attachment_intent = new Intent(SAMSUNG_MY_FILES_ACTION);
                attachment_intent.putExtra(Intent.EXTRA_MIME_TYPES, attachment_mime_types);
                attachment_intent.addCategory(Intent.CATEGORY_DEFAULT);
            } else {
                attachment_intent = new Intent(Intent.ACTION_GET_CONTENT);
                attachment_intent.setType("*/*");
                attachment_intent.putExtra(Intent.EXTRA_MIME_TYPES, attachment_mime_types);
                attachment_intent.addCategory(Intent.CATEGORY_DEFAULT);
                attachment_intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            }
            // The chosen file arrives in the activity's onActivityResult under requestCode.
            activity.startActivityForResult(attachment_intent, requestCode);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static Spanned getTextHtml(String text) {
        // From API 24 the flags overload is used; 0 is FROM_HTML_MODE_LEGACY, matching what the
        // older single-argument call does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, 0);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * đặt thanh trạng thái màu trắng với biểu tượng tối
     * @param activity
     */
    public static void setFullStatusBarLight(Activity activity) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep their status
        // bar unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // The light-status-bar flag draws dark icons, which stay readable on the white bar
            // colour set next.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    public static void checkPermissionCamera(Activity activity) {
        // Requests permissions only when none of the four needs a rationale; otherwise it shows a
        // toast and makes no request. Only camera and storage are requested, under request code 0.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_CONTACTS)) {
            final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(activity, PERMISSIONS, MY_CAMERA_REQUEST_CODE);
        } else {
            String des = "Camera permission needed.";
            Toast.makeText(activity, des, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkPermissionForCamera(Activity activity) {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        // The result is inverted from the name: true means camera permission is currently denied.
        return result == PackageManager.PERMISSION_DENIED;
    }

    public static void setDrawableColor(Drawable drawable, int color) {
        try {
            // Only GradientDrawable can be recoloured this way; any other drawable is left
            // unchanged.
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDrawableColor(Drawable drawable, String color) {
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; invalid text throws
            // IllegalArgumentException, which is printed and ignored.
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Viết hoa ký tự đầu tiên của chuỗi
     */
    public static String stringUpperFirstChar(String text) {
        try {
            // "hello" gives "Hello"; an empty or null string throws, so "" is returned.
            // toUpperCase uses the default locale.
            return text.substring(0, 1).toUpperCase() + text.substring(1);
        } catch (Exception ex) {
            handleException(ex);
            return "";
        }
    }

    public static String stripAcents(String s) {
        if (s == null) {
            return null;
        }
        try {
            // NFD splits accented letters into a base letter plus combining marks, and the regex
            // then removes those marks: "Tiếng Việt" becomes "Tieng Viet".
            s = Normalizer.normalize(s, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            s = pattern.matcher(s).replaceAll("");
            // Đ and đ are separate letters with no decomposition, so they are mapped by hand;
            // "Đường" ends up as "Duong".
            s = s.replaceAll("Đ", "D");
            s = s.replaceAll("đ", "d");

        } catch (Exception e) {
            handleException(e);
            // Any failure returns null, just as for null input.
            return null;
        }
        return s;
    }

    public File getDownloadFolder(Context context) {
        // Gives a CRM2 folder inside the public Downloads directory.
        return getAppFolder(context, Environment.DIRECTORY_DOWNLOADS);
    }


    public File getAppFolder(Context context, String appendFolder) {
        try {
            File appFolder = new File(Environment.getExternalStoragePublicDirectory(appendFolder), "CRM2");
            if (!appFolder.exists()) {
                // The mkdirs result is not checked, so the folder is returned even if it could not
                // be created.
                appFolder.mkdirs();
            }
            return appFolder;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static void showDialogAppUpgrade(FragmentManager fragmentManager) {
        try {
            final UpgradeAppDialog newFragment = new UpgradeAppDialog();
            // getTag() is read before the fragment is added, so the dialog is shown with a null
            // tag.
            newFragment.show(fragmentManager, newFragment.getTag());
        } catch (Exception e) {
            handleException(e);
        }
    }

    public static CustomProgressDialog showProgressDialog(Context context) {
        // Builds the dialog with an empty message; it is returned to the caller.
        return new CustomProgressDialog(context, "", true, false, null);
    }

    /**
     * Mở popup chọn ngày
     * @param context
     * @param value
     * @param callBackDate
     */
    public static void showDialogDatePickerType(Context context, String value, IDateCallBack callBackDate) {
        try {
            // Defaults to today; a value parsed below replaces these fields.
            Calendar c = Calendar.getInstance(TimeZone.getDefault());
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // The value is parsed as day/month/year when StringUtils.checkNullOrEmptyString
            // returns true; a malformed value throws and is logged, and no dialog appears.
            if (StringUtils.checkNullOrEmptyString(value)) {
                String[] listDate = value.split("/");
                day = Integer.parseInt(listDate[0]);
                // Picker months start at 0, so for parts 5, 3 and a year, day is 5 and month
                // becomes 2 (March).
                month = Integer.parseInt(listDate[1]) - 1;
                year = Integer.parseInt(listDate[2]);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year1, monthOfYear, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                // Set the calendar to the chosen date.
                calendar.set(year1, monthOfYear, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
                SimpleDateFormat sdfDisplayInForm = new SimpleDateFormat("dd/MM/yyyy");
                // The picked month is passed on 0-based, as DatePickerDialog gives it.
                callBackDate.onDateChoose(calendar, year1, monthOfYear, dayOfMonth);
            }, year, month, day);
            datePickerDialog.show();
        } catch (Exception ex) {
            handleException(ex);
        }
    }
    /**
     * Callback for showDialogDatePickerType; monthOfYear counts from 0 and calendar already holds
     * the chosen date.
     */
    public interface IDateCallBack {
        void onDateChoose (Calendar calendar,int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Shared across all builders: it is created once on the first allowAllSSL call and reused
     * after that.
     */
    static X509TrustManager trustManager;

    public static void allowAllSSL(OkHttpClient.Builder builder) {
        try {
            if (trustManager == null)
                trustManager = new TrustAllCertificates();
            // Hostnames are checked by the platform's default HTTPS hostname verifier.
            builder.hostnameVerifier((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session));
            final SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");
            // A new TLS context is built on each call, with the shared trust manager and a fresh
            // SecureRandom; the same trust manager is also passed to OkHttp so that both agree.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every check is handed to the platform default X509TrustManager, so certificates are accepted
     * or rejected exactly as that manager decides.
     */
    public static class TrustAllCertificates implements X509TrustManager {

        /**
         * Resolved once per instance when it is created; construction throws IllegalStateException
         * if no platform manager is found.
         */
        private final X509TrustManager platformTrustManager = platformTrustManager();

        private static X509TrustManager platformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore loads the system's default trusted
                // certificates.
                factory.init((KeyStore) null);
                // The first X509TrustManager in the factory's list is used.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Passes the check on; a CertificateException from the platform manager reaches the
            // caller unchanged.
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            X509Certificate[] issuers = platformTrustManager.getAcceptedIssuers();
            // Falls back to a shared empty array, so this method does not return null.
            return issuers != null ? issuers : NO_ISSUERS;
        }

        /**
         * Shared empty issuer array, returned when the platform manager gives no issuers.
         */
        public static final X509Certificate[] NO_ISSUERS = new X509Certificate[0];
    }
}

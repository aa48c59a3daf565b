/*
 * Holds shared string and number constants: SimpleDateFormat patterns in the nested DateFormat
 * class, keys for cached and stored values, header names, permission and table-field paths, paging
 * sizes, state and operator codes, font asset paths, and keys built by prefixing PACKAGE_NAME.
 * Every field except the context is a public static final primitive or String set from a constant
 * expression. Java therefore copies each value into every class that reads it, and a changed value
 * reaches those callers only after they are recompiled. An instance made by the constructor
 * carries only the Context it was given.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import android.content.Context;

public class Constant {
    private Context context;
    public static final String PACKAGE_NAME = "vn.com.cyretro.amiscrm2";

    public Constant(Context context) {
        this.context = context;
    }

    /// Loại format date
    public class DateFormat {

        /*
            EEEE    ->  Thứ hai / thứ hai
            dd  ->  01
            MM  ->  01

            YYYY ->  1900
            yyyy ->  1900

            d -> 1
            MM -> 01
            HH ->  00 -> 23
            hh ->  01 -> 12
            mm -> 0 -> 59
            ss -> 0 -> 59
        */


        public static final String DAY_MONTH = "dd/MM"; // 01/01
        /**
         * MONTH_DAY puts the month first and DAY_MONTH the day first, so day 5 of month 2 prints
         * as 02/05 and 05/02 respectively.
         */
        public static final String MONTH_DAY = "MM/dd"; // 01/01
        /**
         * DateFormat is an inner class, but its fields are compile-time constants, so code reads
         * them as Constant.DateFormat.NAME without any instance.
         */
        public static final String MONTH = "MM"; // 01
        public static final String WEEKDAY = "EEEE"; // Thứ hai / thứ hai
        public static final String DAY_MONTH_YEAR = "dd/MM/yyyy"; // 01/01/1900
        public static final String MONTH_DAY_YEAR = "MM/dd/yyyy"; // 01/01/1900
        public static final String YEAR_MONTH = "yyyy/MM"; // 1900/01
        public static final String YEAR = "yyyy"; // 1900
        /**
         * Three y letters still print the full year in SimpleDateFormat, because only exactly two
         * letters truncate it; the year 1970 prints as 1970, not 70.
         */
        public static final String YEAR_MONTH_DAY = "yyy-MM-dd";//1970-10-01
        /**
         * Each DATE_ pattern puts the full weekday name and a comma before the date layout of the
         * matching pattern above.
         */
        public static final String DATE_YEAR_MONTH_DAY = "EEEE, yyy-MM-dd";
        public static final String DATE_DAY_MONTH_YEAR = "EEEE, dd/MM/yyyy";
        public static final String DATE_MONTH_DAY_YEAR = "EEEE, MM/dd/yyyy";

        /**
         * MMMM gives the full month name in the formatter's locale; the Vietnamese and English
         * variants differ only in the slash or space between month and year.
         */
        public static final String LONGMONTH_YEAR_VN = "MMMM/yyyy"; //Tháng 8/2017
        public static final String LONGMONTH_YEAR_EN = "MMMM yyyy"; //August 2017

        /**
         * Fields are joined only by hyphens, with no slash, colon or space, and HH gives a 24-hour
         * clock.
         */
        public static final String DAY_MONTH_YEAR_MINUS = "dd-MM-yyyy-HH-mm-ss"; // 31-12-1112-21-23-45
        /**
         * LLLL is the stand-alone month name, which some locales spell differently from the MMMM
         * form used inside a date.
         */
        public static final String MONTH_YEAR = "LLLL, yyyy"; // Tháng 1, 2021
        public static final String CONTACT_LIST_BIRTHDATE_FORMAT = "yyyyMMdd";// 19990711
        public static final String DAY = "dd";// dd
        public static final String HHMM_DAY_MONTH_YEAR = "HH:mm - dd/MM/yyyy"; //HH:mm - dd/MM/yyyy
        /**
         * A single M prints the month without padding, so month 3 of 2021 becomes 3/2021.
         */
        public static final String M_YYYY_FORMAT = "M/yyyy"; //M/yyyy
        public static final String DDMMYYYY_HHMMSS = "dd/MM/yyyy HH:mm:ss";
        public static final String MMDDYYYY_HHMMSS = "MM/dd/yyyy HH:mm:ss";
        public static final String HHMM = "HH:mm";// HH:mm
        public static final String HHMMSS = "HH:mm:ss";// HH:mm:ss
        public static final String DAY_MONTH_YEAR_HHMM = "dd/MM/yyyy HH:mm";//12/11/2013 09:41
        public static final String DAY_MONTH_YEAR_V2 = "dd-MM-yyyy"; // 01-12-2020
        public static final String YEAR_MONTH_DAY_V2 = "yyyy/MM/dd";

        //Data gửi lên và nhận về Server
        public static final String SQL = "yyyy-MM-dd HH:mm:ss";
        /**
         * SQL_DATE matches the date part of SQL, so a date-only string is a prefix of the full
         * timestamp for the same day.
         */
        public static final String SQL_DATE = "yyyy-MM-dd";

        /**
         * ISO and ISO_AM use a 12-hour clock (hh) with the AM/PM marker a; they differ in field
         * order, and only ISO keeps seconds. ISO_V1 uses a 24-hour clock with milliseconds and an
         * RFC 822 zone such as +0700.
         */
        public static final String ISO = "MM/dd/yyyy hh:mm:ss a";
        public static final String ISO_AM = "dd/MM/yyyy hh:mm a";
        public static final String ISO_V1 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    }


    //Database
    public static final String DATA_LOGIN_MISA_AMIS = "DATA_LOGIN_MISA_AMIS";
    /**
     * Only the string value takes part in any comparison or lookup: a constant can be renamed in
     * Java, but a changed value no longer equals the old string, spaces included, as in "id cache
     * user".
     */
    public static final String GRIDLAYOUTSELECTED = "GridLayoutSelected";
    public static final String ID_CACHE_USER = "id cache user";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String IS_RELOGIN = "IS_RELOGIN";
    public static final String IS_CALLING_RELOGIN = "IS_CALLING_RELOGIN";
    public static final String IS_SHOW_CHECK_LICENSE = "IS_SHOW_CHECK_LICENSE";
    public static final String SELECT_OPPORTUNITY_STATUS = "SELECT OPPORTUNITY STATUS";
    public static final String LOGOUT = "LOGOUT CRM";
    public static final String FINGER_PRINT = "KEY FINGER PRINT";
    public static final String KEY_CONFIRM = "KEY COMFIRM";
    public static final String KEY_ON_OFF_APP_LOCK = "KEY ON OFF APP LOCK";
    public static final String SAVE_KEY_COMPACT_NOTE = "save key compact";
    public static final String SAVE_KEY_COMPACT_ATTACHMENT = "save key Attachment";
    public static final String TEMP_SMS = "temp sms";
    public static final String FAVORITES = "Favorites";
    public static final String LIST_FRAGMENT_BOTTOM_MENU = "Bottom menu main menu";
    public static final String COMPANY_CODE = "COMPANY_CODE";
    public static final String COMPANY_NAME = "COMPANY_NAME";

    public static final String BOTTOM_NAVIGATION_MAIN_MENU = "bottom navigation main menu";

    public static final String URL_FEEDBACK_HISTORY = "https://feedback.example/";

    //Permission
    public static final String PERMISSION = "Permission";
    public static final String SHARETOME = "ShareToMe";

    //Address
    public static final String ID_COUNTRY_DEFAULT = "230";//Mã vietnam
    public static final String COUNTRY_DEFAULT = "Việt Nam";//Vietnam

    //MISAENUM
    public static final String ENUMSETTING_PUTEXTRA = "enumSettingPutExtra";

    //field
    public static final String CREATEDBYMES = "CreatedByMes";

    //Common
    public static final String AMISCRM2 = "CRM";//CRM
    public static final String AppInfo = "AppInfo";
    public static final String DeviceInfo = "DeviceInfo";
    public static final String CompanyCode = "CompanyCode";
    public static final String UserId = "UserId";
    public static final String UserName = "UserName";
    public static final String DEVICE_NAME = "DeviceName";
    public static final String DEVICE_ID = "DeviceId";
    public static final String DEVICE_OS = "DeviceOS";
    public static final String DeviceToken = "DeviceToken";
    public static final String CacheRoutingAddress = "CacheRoutingAddress";
    /**
     * HEADER_COOKIE holds the HTTP response header name Set-Cookie, while the COOKIE key in the
     * cache group is a separate value that is just COOKIE.
     */
    public static final String HEADER_COOKIE = "Set-Cookie";
    public static final String APP_CODE = "AppCode";
    public static final String APP_RECRUITMENT_CODE = "Recruitment";
    public static final String ANDROID = "Android";

    // CACHE
    public static final String CACHE_TOKEN = "CACHE_TOKEN";
    public static final String CACHE_MISA_ID = "CACHE_MISA_ID";
    public static final String CACHE_PASSWORD = "CACHE_PASSWORD";
    public static final String CACHE_CONNECT_TMS = "CACHE_CONNECT_TMS";
    public static final String DOMAIN = "DOMAIN";
    public static final String COOKIE = "COOKIE";
    public static final String CACHE_CHECK_UPDATE = "CACHE_CHECK_UPDATE";

    //SESSION
    public static final String SESSION_ID = "x-sessionid";

    //Setting
    public static final int VERSION_NEED_CLEAR_CACHE_SETTING = 1;
    /**
     * The settings cache and the form-layout cache each have their own version number, 1 and 4;
     * they are not one shared counter.
     */
    public static final int VERSION_NEED_CLEAR_CACHE_FORM_LAYOUT = 4;
    public static final String VERSION_NAME = "VersionName";

    public static final String CONTENT_TYPE = "Content-Type";
    public static final String DEFAULT_CONTENT_TYPE = "DEFAULT_CONTENT_TYPE";

    //Table field
    public static final String CALL_TABLEFIELD = "activity/1";
    /**
     * Table-field paths use numeric suffixes (mission 0, call 1, event 2), while the permission
     * paths below name the same activities in words, so the two sets are not interchangeable.
     */
    public static final String MISSION_TABLEFIELD = "activity/0";
    public static final String EVENT_TABLEFIELD = "activity/2";


    //Permission
    public static final String CALL = "activity/call";
    public static final String MISSION = "activity/mission";
    public static final String EVENT = "activity/event";

    // Khai báo log domain
    public static final String emailDev = "dev.logs@mail.example";   //Email của người code dự án cho dev lấy log

    public static final String STAGEPROBAILITY_BY_FORMLAYOUT_CACHE = "StageProbability"; //Cache xác suất bước trên opportunity module
    public static final String TENANT_ID = "TENANT_ID";
    public static final String IS_MULTI_TENANT = "IS_MULTI_TENANT";


    //Default
    public static final String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS";//format ngày tháng tiêu chuẩn
    /**
     * These default patterns differ: dateFormat keeps milliseconds but has no zone, TYPE_3 drops
     * the milliseconds, TYPE_2 uses only hyphens, and TYPE_1 is a day-first date with no time.
     */
    public static final String DATE_TYPE_FORMAT_TYPE_1 = "dd/MM/yyyy";
    public static final String DATE_TYPE_FORMAT_TYPE_2 = "yyyy-MM-dd-HH-mm-ss";
    public static final String DATE_TYPE_FORMAT_TYPE_3 = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * The names are separated by commas with no spaces, so splitting on "," yields six names, from
     * StockID to TaxPercentID.
     */
    public static final String listDefault = "StockID,Amount,Price,PriceAfterTax,Discount,TaxPercentID";//listDefault của cidet
    public static final int PAGE_SIZE = 20;//Số item của list

    // Content provider
    public static final String RECEVIER = PACKAGE_NAME + ".RECEVIER";
    /**
     * Each key in this group is PACKAGE_NAME followed by a suffix; for example, ADDRESS equals
     * "vn.com.cyretro.amiscrm2.ADDRESS", so changing PACKAGE_NAME changes all of them.
     */
    public static final String ADDRESS = PACKAGE_NAME + ".ADDRESS";
    public static final String FULL_ADDRESS = PACKAGE_NAME + ".FULL_ADDRESS";
    public static final String COUNTRY = PACKAGE_NAME + ".COUNTRY";
    public static final String LOCAITY = PACKAGE_NAME + ".LOCAITY";
    public static final String DISTRICT = PACKAGE_NAME + ".DISTRICT";
    public static final String STATE = PACKAGE_NAME + ".STATE";
    public static final String POST_CODE = PACKAGE_NAME + ".POST_CODE";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final int SUCCESS_RESULT = 1;
    public static final int FAILURE_RESULT = 0;


    public static final String LOGIN_USER = "LOGIN_USER";
    public static final String LOGIN_PASS = "LOGIN_PASS";
    public static final String BUNDLE_LOGIN = "BUNDLE_LOGIN";


    /**
     * The three state codes start at 1, so 0 matches none of them.
     */
    public static final int MISASTATE_ADD = 1;//Them moi
    public static final int MISASTATE_UPDATE = 2;//Cap nhat
    public static final int MISASTATE_DELETE= 3;//Xoa

    public static final String LOGIN_DATA = "LOGIN_DATA";
    public static final String RESPONSE_LOGIN = "RESPONSE_LOGIN";
    public static final String DEVICE_TYPE  = "DeviceType";
    /**
     * Both flags are compile-time constants, so an if on them is settled when the reading class is
     * compiled, and the other branch may be left out; changing a flag needs a rebuild of its
     * users.
     */
    public static final boolean IS_BUILD_REAL_MACHINE  = true;
    public static final boolean IS_BUILD_MARKET  = true;//check xem là build kho hay Market : để true là build kho


    /**
     * Operator codes also start at 1, so 0 matches neither operator.
     */
    public static final int OPERATOR_MULTIPLY = 1;
    public static final int OPERATOR_DIVIDE = 2;

    public static final int NUMBERITEM = 10;

    public static final int limitNumberImage = 10;

    /**
     * Three page sizes coexist, PAGE_SIZE at 20, PAGESIZE at 50 and PAGESIZE_100 at 100, and the
     * near-identical names give different counts.
     */
    public static final int PAGESIZE = 50;
    public static final int PAGESIZE_100 = 100;
    /**
     * Entries are separated by a comma and a space, and each starts with a dot. Splitting on ", "
     * gives strings like ".png" and ".m4a", while splitting on "," alone leaves a leading space on
     * every entry after the first.
     */
    public static final String FormatFileSupport = ".png, .jpeg, .gif, .tif, .psd, .pdf, .jpg, .xls, .xlsx, .csv, .ods, .vcf, .doc, .docx, .ppt, .rar, .zip, .json, .7z, .ximind, .m4a";

    /**
     * All font paths sit in the fonts/ folder and differ only in the weight part of the file name.
     */
    public static final String PRO_TEXT_BOLD = "fonts/sf_pro_text_bold.otf";
    public static final String PRO_TEXT_SEMIBOLD = "fonts/sf_pro_text_semibold.otf";
    public static final String PRO_TEXT_MEDIUM = "fonts/sf_pro_text_medium.otf";
    public static final String PRO_TEXT_FEGULAR = "fonts/sf_pro_text_fegular.otf";
    public static final String PRO_TEXT_HEAVY = "fonts/sf_pro_text_heavy.otf";
    public static final String PRO_TEXT_LIGHT = "fonts/sf_pro_text_light.otf";
}

/*
 * Describes each row of the settings screen as an enum constant, and works out everything a row
 * needs by switching on that constant: its title, icon, storage key, current value and the options
 * offered in a bottom sheet. getKeyCache is the shared link, because getChooseField and
 * getCacheStatus read the stored value under that key and fall back to a per-row default when
 * nothing is saved. Choice rows are read as enum names. getListChooseFieldBottonSheet lists the
 * names to offer, and getItemChooseFieldBottomSheet turns a name into display text, while yes/no
 * rows use the localized yes and no strings at every step. Titles and option text come from the
 * application's resources, reached through the static MSApplication.ApplicationHolder, so that
 * holder must be set before any of these methods run.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.EEnvironment;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.other.UserInfor;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;

/**
 * Each constant is one settings row, and all of its behaviour lives in the switches below. A new
 * constant therefore falls to every default branch until cases are added for it: empty title,
 * empty key, empty value and option list, false status, icon value 1 and a null user info.
 */
public enum SettingEnum {
    /**
     * Top-level rows. userInfo is the odd one out: both title methods return a fixed text for it,
     * it has no icon case and no storage key, and it is the only row for which getUserInfo builds
     * a result. chooseCompany has an icon case but no title case, so its title is the empty
     * string.
     */
    userInfo,
    chooseCompany,
    moduleSetting,
    contact,
    layout,
    generalSetting,
    rating,
    feedback,
    logFile,
    share,
    help,

    /**
     * Rows under contact. contactDisplayFormat and contactOverride are choice rows read as strings
     * with an enum-name default, and contactDeleteDuplicate is an on/off row read by
     * getCacheStatus.
     */
    contactDisplayFormat,
    contactOverride,
    contactDeleteDuplicate,

    /**
     * Rows under layout. All five are read only as booleans by getCacheStatus and have no options
     * in the bottom-sheet methods.
     */
    layoutSmartViewAddRecord,
    layoutSmartViewEditRecord,
    layoutSmartViewDetailTab,
    layoutSmartViewRelatedTab,
    layoutHorizontalLayout,

    /**
     * generalSettingTheme has a title and an icon but no storage key and no case in
     * getChooseField, so no value is ever read for it. Font, Language and Mail are choice rows
     * backed by EFont, ELanguage and EMail names.
     */
    generalSettingTheme,
    generalSettingFont,
    generalSettingLanguage,
    generalSettingMail,

    /**
     * generalSettingCalendar stores an EWeek name with monday as its default,
     * generalSettingStringee is an on/off row, and generalSettingHistoryCall stores a SaveCallAuto
     * name with showdialogsave as its default.
     */
    generalSettingCalendar,
    generalSettingStringee,
    generalSettingHistoryCall,

    /**
     * generalSettingClearCache and generalSettingSyncData have a title and an icon but no storage
     * key. The passcode, multi-barcode and stock-by-lot rows are booleans that getChooseField
     * reports as localized yes/no text.
     */
    generalSettingClearCache,
    generalSettingUsePasscode,
    generalSettingUseMultiBarCode,
    generalSettingStockByLot,
    generalSettingSyncCalendar,
    generalSettingSyncData,
    /**
     * receiveStringeeCalling defaults to on both in getChooseField, which shows yes, and in
     * getCacheStatus, which returns true.
     */
    receiveStringeeCalling,

    /**
     * generalSettingEnvironment is the only row read from PreSettingManager instead of
     * CacheSetting. footer and header have no case in any switch, so every method gives them its
     * default result.
     */
    generalSettingEnvironment,
    footer,
    header;

    /**
     * Returns the row title from the application resources. getString resolves against the current
     * configuration, so the text still follows the active locale; this method only decides which
     * resource ids are used.
     */
    public String getNameEnumVi(){
        // Stays empty for chooseCompany, footer and header, which have no case in this switch.
        String result = "";
        switch (this) {
            case userInfo:
                // A fixed literal rather than a resource lookup, so this title is identical in
                // every locale.
                result = "userInfo";
                break;
            case moduleSetting:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.module_setting);
                break;
            case contact:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.contact_title);
                break;
            case layout:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.layout_title);
                break;
            case generalSetting:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.general_setting);
                break;
            case rating:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.rating_title);
                break;
            case feedback:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.feed_back);
                break;
            case logFile:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.log_file);
                break;
            case share:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.share_title);
                break;
            case help:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.help_title);
                break;
            case contactDisplayFormat:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.name_format);
                break;
            case contactOverride:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.name_duplicate);
                break;
            case contactDeleteDuplicate:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.name_delete_duplicate);
                break;
            case layoutSmartViewAddRecord:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.add_record);
                break;
            case layoutSmartViewEditRecord:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.edit_record);
                break;
            case layoutSmartViewDetailTab:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.detail_record);
                break;
            case layoutSmartViewRelatedTab:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.list_record);
                break;
            case layoutHorizontalLayout:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.add_tab_vertical_title);
                break;
            case generalSettingTheme:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.color_theme_title);
                break;
            case generalSettingFont:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.type_text_title);
                break;
            case generalSettingLanguage:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.language_title);
                break;
            case generalSettingMail:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.setting_email);
                break;
            case generalSettingStringee:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.stringee);
                break;
            case generalSettingHistoryCall:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.history_call_setting);
                break;
            case receiveStringeeCalling:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.setting_receive_stringee_calling);
                break;
            case generalSettingCalendar:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.start_week);
                break;
            case generalSettingClearCache:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.delete_cache_title);
                break;
            case generalSettingUsePasscode:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.lock_title);
                break;
            case generalSettingUseMultiBarCode:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.use_multi_barcode);
                break;
            case generalSettingStockByLot:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.stock_by_lot);
                break;
            case generalSettingSyncCalendar:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.sync_calendar);
                break;
            case generalSettingSyncData:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.sync_data);
                break;
            case generalSettingEnvironment:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.environment_title);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Uses the same mapping as getNameEnumVi except for eight rows that take a separate resource
     * id: moduleSetting, generalSettingTheme, Font, Language, Calendar, ClearCache, UsePasscode
     * and SyncData. When adding a row, add a case to both switches, or the row gets an empty title
     * in one of them.
     */
    public String getNameEnumEn(){
        String result = "";
        switch (this) {
            case userInfo:
                result = "userInfo";
                break;
            case moduleSetting:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.module_setting_en);
                break;
            case contact:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.contact_title);
                break;
            case layout:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.layout_title);
                break;
            case generalSetting:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.general_setting);
                break;
            case rating:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.rating_title);
                break;
            case feedback:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.feed_back);
                break;
            case logFile:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.log_file);
                break;
            case share:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.share_title);
                break;
            case help:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.help_title);
                break;
            case contactDisplayFormat:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.name_format);
                break;
            case contactOverride:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.name_duplicate);
                break;
            case contactDeleteDuplicate:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.name_delete_duplicate);
                break;
            case layoutSmartViewAddRecord:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.add_record);
                break;
            case layoutSmartViewEditRecord:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.edit_record);
                break;
            case layoutSmartViewDetailTab:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.detail_record);
                break;
            case layoutSmartViewRelatedTab:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.list_record);
                break;
            case layoutHorizontalLayout:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.add_tab_vertical_title);
                break;
            case generalSettingTheme:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.color_theme_title_en);
                break;
            case generalSettingFont:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.type_text_title_en);
                break;
            case generalSettingLanguage:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.language_title_en);
                break;
            case generalSettingMail:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.setting_email);
                break;
            case generalSettingStringee:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.stringee);
                break;
            case generalSettingHistoryCall:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.history_call_setting);
                break;
            case receiveStringeeCalling:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.setting_receive_stringee_calling);
                break;
            case generalSettingCalendar:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.start_week_en);
                break;
            case generalSettingClearCache:
                // This row's resource id ends in _end, unlike the _en suffix of the other rows in
                // this method; it is used as it stands.
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.delete_cache_title_end);
                break;
            case generalSettingUsePasscode:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.lock_title_en);
                break;
            case generalSettingUseMultiBarCode:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.use_multi_barcode);
                break;
            case generalSettingStockByLot:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.stock_by_lot);
                break;
            case generalSettingSyncCalendar:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.sync_calendar);
                break;
            case generalSettingSyncData:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.sync_data_en);
                break;
            case generalSettingEnvironment:
                result = MSApplication.ApplicationHolder.application.getResources().getString(R.string.environment_title);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Returns a row's current value as a string. For choice rows this is the stored enum name, or
     * the default name given in each case when nothing is saved. For boolean rows it is the
     * localized yes or no text. Rows without a case, including those with an empty key, return ""
     * and never touch storage.
     */
    public String getChooseField() {
        String item;
        switch (this) {
            case contactDisplayFormat:
                // Example: with nothing saved under this key the result is "nameFirst", which
                // getItemChooseFieldBottomSheet maps to EDisplayFormat.nameFirst.getNameDisplay().
                item = CacheSetting.getInstance().getString(getKeyCache(), EDisplayFormat.nameFirst.name());
                break;
            case contactOverride:
                item = CacheSetting.getInstance().getString(getKeyCache(), EContactOverrideExist.question.name());
                break;
            case generalSettingFont:
                item = CacheSetting.getInstance().getString(getKeyCache(), EFont.fontDefault.name());
                break;
            case generalSettingLanguage:
                item = CacheSetting.getInstance().getString(getKeyCache(), ELanguage.vi.name());
                break;
            case generalSettingMail:
                item = CacheSetting.getInstance().getString(getKeyCache(), EMail.crm.name());
                break;
            case generalSettingHistoryCall:
                item = CacheSetting.getInstance().getString(getKeyCache(), SaveCallAuto.showdialogsave.name());
                break;
            case receiveStringeeCalling:
                // Boolean rows are turned into the same localized yes/no strings that
                // getListChooseFieldBottonSheet offers for them. This row defaults to yes, and the
                // next three boolean rows default to no.
                item = CacheSetting.getInstance().getBoolean(getKeyCache(), true)?MSApplication.ApplicationHolder.application.getString(R.string.yes) : MSApplication.ApplicationHolder.application.getString(R.string.no_title);
                break;
            case generalSettingCalendar:
                item = CacheSetting.getInstance().getString(getKeyCache(), EWeek.monday.name());
                break;
            case generalSettingUsePasscode:
                item = CacheSetting.getInstance().getBoolean(getKeyCache(), false)?MSApplication.ApplicationHolder.application.getString(R.string.yes) : MSApplication.ApplicationHolder.application.getString(R.string.no_title);
                break;
            case generalSettingUseMultiBarCode:
                item = CacheSetting.getInstance().getBoolean(getKeyCache(), false)?MSApplication.ApplicationHolder.application.getString(R.string.yes) : MSApplication.ApplicationHolder.application.getString(R.string.no_title);
                break;
            case generalSettingStockByLot:
                item = CacheSetting.getInstance().getBoolean(getKeyCache(), false)?MSApplication.ApplicationHolder.application.getString(R.string.yes) : MSApplication.ApplicationHolder.application.getString(R.string.no_title);
                break;
            case generalSettingSyncCalendar:
                item = CacheSetting.getInstance().getString(getKeyCache(), SaveCallAuto.nosave.name());
                break;
            case generalSettingEnvironment:
                // Read from PreSettingManager rather than CacheSetting, with the DEV_EV name as
                // the fallback when nothing is stored there.
                item = PreSettingManager.getInstance().getString(getKeyCache(), EEnvironment.DEV_EV.name());
                break;
            default:
                // Rows with no stored choice, such as the layout rows, report an empty value.
                item = "";
        }
        return item;
    }

    /**
     * Turns a raw value, as returned by getChooseField or listed by getListChooseFieldBottonSheet,
     * into the text shown to the user by comparing it with each known enum name. Values that match
     * nothing, rows with an empty branch (the five layout rows and generalSettingTheme) and rows
     * with no branch all give "". item must not be null for rows whose branch calls item.equals,
     * or a NullPointerException escapes.
     */
    public String getItemChooseFieldBottomSheet(String item) {
        String result = "";
        switch (this){
            case contactDisplayFormat:
                // Example: item "nameAfter" fails the first comparison, matches the second and
                // yields EDisplayFormat.nameAfter.getNameDisplay(). Comparison is exact and
                // case-sensitive.
                if (item.equals(EDisplayFormat.nameFirst.name())) result = EDisplayFormat.nameFirst.getNameDisplay();
                else if(item.equals(EDisplayFormat.nameAfter.name())) result = EDisplayFormat.nameAfter.getNameDisplay();
                else result = "";
                break;
            case contactOverride:
                // The three names checked here are the same three that
                // getListChooseFieldBottonSheet offers for contactOverride.
                if (item.equals(EContactOverrideExist.skip.name())) result = EContactOverrideExist.skip.getNameDisplay();
                else if(item.equals(EContactOverrideExist.override.name())) result =  EContactOverrideExist.override.getNameDisplay();
                else if(item.equals(EContactOverrideExist.question.name())) result =  EContactOverrideExist.question.getNameDisplay();
                else result = "";
                break;
            case layoutSmartViewAddRecord:
                break;
            case layoutSmartViewEditRecord:
                break;
            case layoutSmartViewDetailTab:
                break;
            case layoutSmartViewRelatedTab:
                break;
            case layoutHorizontalLayout:
                break;
            case generalSettingTheme:
                break;
            case generalSettingFont:
                if (item.equals(EFont.fontDefault.name())) result = EFont.fontDefault.getNameDisplay();
                else if(item.equals(EFont.neosans.name())) result =  EFont.neosans.getNameDisplay();
                else result = "";
                break;
            case generalSettingLanguage:
                if (item.equals(ELanguage.vi.name())) result = ELanguage.vi.getNameDisplay();
                else if(item.equals(ELanguage.en.name())) result =  ELanguage.en.getNameDisplay();
                else result = "";
                break;
            case generalSettingMail:
                // EMail and SaveCallAuto expose their text through getDisplayText, while the other
                // enums here use getNameDisplay.
                if (item.equals(EMail.crm.name())) result = EMail.crm.getDisplayText();
                else if(item.equals(EMail.gmail.name())) result =  EMail.gmail.getDisplayText();
                else result = "";
                break;
            case generalSettingHistoryCall:
                if (item.equals(SaveCallAuto.nosave.name())) result = SaveCallAuto.nosave.getDisplayText();
                else if(item.equals(SaveCallAuto.showdialogsave.name())) result =  SaveCallAuto.showdialogsave.getDisplayText();
                else if(item.equals(SaveCallAuto.autosave.name())) result =  SaveCallAuto.autosave.getDisplayText();
                else result = "";
                break;
            case receiveStringeeCalling:
                // Only an exact match of the localized "no" text maps to no. Any other input,
                // including "" or an enum name, maps to the localized "yes".
                if(item.equals(MSApplication.ApplicationHolder.application.getString(R.string.no_title)))result =  MSApplication.ApplicationHolder.application.getString(R.string.no_title);
                else result = MSApplication.ApplicationHolder.application.getString(R.string.yes);
                break;
            case generalSettingCalendar:
                // All seven EWeek names are checked one after another; an unrecognised day gives
                // the empty string.
                if (item.equals(EWeek.monday.name()))result =  EWeek.monday.getNameDisplay();
                else if(item.equals(EWeek.tuesday.name())) result = EWeek.tuesday.getNameDisplay();
                else if (item.equals(EWeek.wednesday.name()))result =  EWeek.wednesday.getNameDisplay();
                else if(item.equals(EWeek.thursday.name())) result = EWeek.thursday.getNameDisplay();
                else if (item.equals(EWeek.friday.name())) result = EWeek.friday.getNameDisplay();
                else if (item.equals(EWeek.saturday.name()))result =  EWeek.saturday.getNameDisplay();
                else if(item.equals(EWeek.sunday.name())) result = EWeek.sunday.getNameDisplay();
                else result = "";
                break;
            case generalSettingUseMultiBarCode:
            // Shares the yes/no handling with generalSettingUseMultiBarCode through case
            // fall-through.
            case generalSettingStockByLot:
                if(item.equals(MSApplication.ApplicationHolder.application.getString(R.string.no_title)))result =  MSApplication.ApplicationHolder.application.getString(R.string.no_title);
                else result = MSApplication.ApplicationHolder.application.getString(R.string.yes);
                break;
            case generalSettingSyncCalendar:
                // Recognises the same three SaveCallAuto names as generalSettingHistoryCall.
                if (item.equals(SaveCallAuto.nosave.name())) result = SaveCallAuto.nosave.getDisplayText();
                else if(item.equals(SaveCallAuto.showdialogsave.name())) result =  SaveCallAuto.showdialogsave.getDisplayText();
                else if(item.equals(SaveCallAuto.autosave.name())) result =  SaveCallAuto.autosave.getDisplayText();
                else result = "";
                break;
            case generalSettingEnvironment:
                // Compares against name() for all three environments; the result is each
                // environment's getNameDisplay text.
                if (item.equals(EEnvironment.DEV_EV.name())) result = EEnvironment.DEV_EV.getNameDisplay();
                else if(item.equals(EEnvironment.TEST_EV.name())) result =  EEnvironment.TEST_EV.getNameDisplay();
                else if(item.equals(EEnvironment.RELEASE_EV.name())) result =  EEnvironment.RELEASE_EV.getNameDisplay();
                else result = "";
                break;
        }
        return result;
    }

    /**
     * Builds a new mutable ArrayList on every call, so callers may change it without affecting
     * later calls. Choice rows list enum names in display order, to be turned into text with
     * getItemChooseFieldBottomSheet. Yes/no rows list the already localized texts, yes first. Rows
     * without a case get an empty list.
     */
    public List<String> getListChooseFieldBottonSheet() {
        List<String> list = new ArrayList<>();
        switch (this) {
            case contactDisplayFormat:
                // The same names that getChooseField can return for this row, so the stored value
                // can be found in this list by equals.
                list.addAll(Arrays.asList(EDisplayFormat.nameFirst.name(), EDisplayFormat.nameAfter.name()));
                break;
            case contactOverride:
                list.addAll(Arrays.asList(EContactOverrideExist.skip.name(), EContactOverrideExist.override.name(), EContactOverrideExist.question.name()));
                break;
            case generalSettingEnvironment:
                list.addAll(Arrays.asList(EEnvironment.DEV_EV.toString(), EEnvironment.TEST_EV.name(), EEnvironment.RELEASE_EV.name()));
                break;
            case generalSettingFont:
                list.addAll(Arrays.asList(EFont.fontDefault.name(), EFont.neosans.name()));
                break;
            case generalSettingLanguage:
                list.addAll(Arrays.asList(ELanguage.vi.name(), ELanguage.en.name()));
                break;
            case generalSettingMail:
                list.addAll(Arrays.asList(EMail.crm.name(), EMail.gmail.name()));
                break;
            case generalSettingHistoryCall:
            case generalSettingSyncCalendar:
                // Both rows offer the same three SaveCallAuto values in the same order.
                list.addAll(Arrays.asList(SaveCallAuto.nosave.name(), SaveCallAuto.showdialogsave.name(), SaveCallAuto.autosave.name()));
                break;
            case generalSettingCalendar:
                // The week list starts on Sunday while getChooseField defaults to monday; the
                // default is matched by name, not by its position in this list.
                list.addAll(Arrays.asList(EWeek.sunday.name(), EWeek.monday.name(), EWeek.tuesday.name(), EWeek.wednesday.name(), EWeek.thursday.name(), EWeek.friday.name(), EWeek.saturday.name()));
                break;
            case receiveStringeeCalling:
            case generalSettingUseMultiBarCode:
            case generalSettingStockByLot:
                // These entries are localized strings, not enum names, so their text changes with
                // the app language; getChooseField produces the same strings for these rows.
                list.addAll(Arrays.asList(MSApplication.ApplicationHolder.application.getString(R.string.yes), MSApplication.ApplicationHolder.application.getString(R.string.no_title)));
                break;
        }
        return list;
    }

    /**
     * Returns the stored on/off state of a switch row. Each group passes its own default for a
     * missing key: the four smart-view rows and receiveStringeeCalling default to on, and all other
     * keyed rows default to off. userInfo, generalSettingSyncData and unlisted rows always return false without reading
     * storage.
     */
    public boolean getCacheStatus(){
        switch (this){
            case userInfo:
                break;
            case layoutSmartViewAddRecord:
            case layoutSmartViewEditRecord:
            case layoutSmartViewDetailTab:
            case layoutSmartViewRelatedTab:
                return CacheSetting.getInstance().getBoolean(getKeyCache(), true);
            case contactDeleteDuplicate:
            case layoutHorizontalLayout:
            case generalSettingStringee:
                    return CacheSetting.getInstance().getBoolean(getKeyCache(), false);
            case receiveStringeeCalling:
                return CacheSetting.getInstance().getBoolean(getKeyCache(), true);
            case generalSettingUsePasscode:
            case generalSettingUseMultiBarCode:
            case generalSettingStockByLot:
            case generalSettingSyncCalendar:
                return CacheSetting.getInstance().getBoolean(getKeyCache(), false);
            case generalSettingSyncData:
                break;
        }
        return false;
    }

    /**
     * Returns the drawable resource id for the row icon. userInfo, footer and header have no case
     * and receive the literal 1 instead of an R.drawable value.
     */
    public int getResImage(){
        switch (this) {
            case chooseCompany:
                // chooseCompany has an icon but no title in either title method.
                return R.drawable.ic_avatar_congty_macdinh;
            case moduleSetting:
                return R.drawable.ic_icappsetting_modulesetting;
            case contact:
                return R.drawable.ic_icappsetting_contact;
            case layout:
                return R.drawable.ic_icappsetting_layout;
            case generalSetting:
                return R.drawable.ic_icappsetting_generalsetting;
            case rating:
                return R.drawable.ic_icappsetting_rating;
            case feedback:
                return R.drawable.ic_icappsetting_feedback;
            case logFile:
                return R.drawable.ic_twotone_log_file;
            case share:
                return R.drawable.ic_icappsetting_share;
            case help:
                return R.drawable.ic_icappsetting_help;
            case contactDisplayFormat:
                return R.drawable.ic_icappsetting_contactdisplayformat;
            case contactOverride:
                return R.drawable.ic_icappsetting_contactoverride;
            case contactDeleteDuplicate:
                return R.drawable.ic_icappsetting_contactdeleteduplicate;
            case layoutSmartViewAddRecord:
                return R.drawable.ic_icappsetting_layoutsmartviewaddrecord;

            case layoutSmartViewEditRecord:
                return R.drawable.ic_icappsetting_layoutsmartvieweditrecord;
            case layoutSmartViewDetailTab:
                return R.drawable.ic_icappsetting_layoutsmartviewdetailtab;
            case layoutSmartViewRelatedTab:
                return R.drawable.ic_icappsetting_layoutsmartviewrelatedtab;
            case layoutHorizontalLayout:
                return R.drawable.ic_icappsetting_layouthorizontallayout;
            case generalSettingTheme:
                return R.drawable.ic_icappsetting_generalsettingtheme;
            case generalSettingFont:
                return R.drawable.ic_icappsetting_generalsettingfont;
            case generalSettingLanguage:
                return R.drawable.ic_icappsetting_generalsettinglanguage;
            case generalSettingMail:
                return R.drawable.ic_setting_email;
            case generalSettingStringee:
                return R.drawable.ic_icappsetting_stringee;
            case generalSettingHistoryCall:
                return R.drawable.ic_icappsetting_history_call;
            case receiveStringeeCalling:
                return R.drawable.ic_calling_setting;
            case generalSettingCalendar:
                return R.drawable.ic_icappsetting_generalsettingcalendar;
            case generalSettingClearCache:
                return R.drawable.ic_icappsetting_generalsettingclearcache;
            case generalSettingUsePasscode:
                return R.drawable.ic_icappsetting_generalsettingusepasscode;
            case generalSettingUseMultiBarCode:
                return R.drawable.ic_barcode;
            case generalSettingStockByLot:
                // Reuses the layoutSmartViewDetailTab icon, just as generalSettingSyncCalendar
                // below reuses the layoutSmartViewAddRecord icon.
                return R.drawable.ic_icappsetting_layoutsmartviewdetailtab;
            case generalSettingSyncCalendar:
                return R.drawable.ic_icappsetting_layoutsmartviewaddrecord;
            case generalSettingSyncData:
                return R.drawable.ic_icappsetting_generalsettingsyncdata;
            case generalSettingEnvironment:
                return R.drawable.ic_icappsetting_generalsettingenvironment;
        }
        return 1;
    }

    /**
     * Returns the storage key that getChooseField and getCacheStatus read for this row, taken from
     * the matching EKeyCache constant's toString(). Rows that store nothing get "", including
     * userInfo, the other top-level rows, generalSettingTheme, ClearCache, SyncData, footer and
     * header. Several keys differ from the row name, for example contactOverride uses
     * contactOverrideExist and generalSettingUsePasscode uses isLockApp, so search by the key when
     * tracing where a setting is written.
     */
    public String getKeyCache() {
        String keyCache = "";
        switch (this) {
            case userInfo:
                break;
            case contactDisplayFormat:
                keyCache = EKeyCache.contactDisplayFormat.toString();
                break;
            case contactOverride:
                keyCache = EKeyCache.contactOverrideExist.toString();
                break;
            case contactDeleteDuplicate:
                keyCache = EKeyCache.isContactDeleteAllDuplicate.toString();
                break;
            case layoutSmartViewAddRecord:
                keyCache = EKeyCache.isSmartViewAdd.toString();
                break;
            case layoutSmartViewEditRecord:
                keyCache = EKeyCache.isSmartViewEdit.toString();
                break;
            case layoutSmartViewDetailTab:
                keyCache = EKeyCache.isDetailView.toString();
                break;
            case layoutSmartViewRelatedTab:
                keyCache = EKeyCache.isRelatedList.toString();
                break;
            case layoutHorizontalLayout:
                keyCache = EKeyCache.isHorizontalEditableCell.toString();
                break;
            case generalSettingTheme:
                break;
            case generalSettingFont:
                keyCache = EKeyCache.fontApp.toString();
                break;
            case generalSettingLanguage:
                keyCache = EKeyCache.languageApp.toString();
                break;
            case generalSettingMail:
                keyCache = EKeyCache.mailSetting.toString();
                break;
            case generalSettingStringee:
                keyCache = EKeyCache.isStringee.toString();
                break;
            case generalSettingHistoryCall:
                keyCache = EKeyCache.isHistoryCall.toString();
                break;
            case receiveStringeeCalling:
                keyCache = EKeyCache.isReceiveStringeeCalling.toString();
                break;
            case generalSettingCalendar:
                keyCache = EKeyCache.weekStartOnDay.toString();
                break;
            case generalSettingClearCache:
                break;
            case generalSettingUsePasscode:
                keyCache = EKeyCache.isLockApp.toString();
                break;
            case generalSettingUseMultiBarCode:
                keyCache = EKeyCache.isUseMultiBarcode.toString();
                break;
            case generalSettingStockByLot:
                keyCache = EKeyCache.isUseStockByLot.toString();
                break;
            case generalSettingSyncCalendar:
                keyCache = EKeyCache.isUseSyncCalendar.toString();
                break;
            case generalSettingSyncData:
                break;
            case generalSettingEnvironment:
                // The key is built the same way as for the other rows, but the value behind it is
                // kept in PreSettingManager, as getChooseField shows.
                keyCache = EKeyCache.environment.toString();
                break;
        }
        return keyCache;
    }

    /**
     * Builds the profile shown on the userInfo row from two JSON records kept in CacheLogin: the
     * login response and the owner data. Both are read and parsed with Gson before the switch, so
     * that work happens for every constant, but only userInfo returns a result and every other row
     * gets null.
     */
    public UserInfor getUserInfo(){
        try{
            // A missing record comes back as "", and Gson parses an empty string to null. A null
            // login then makes the getDataObject calls below throw, and the catch turns that into
            // a null result.
            String loginDataJson = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(),"");
            ResponseLogin login = new Gson().fromJson(loginDataJson, ResponseLogin.class);
            String ownerJson = CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(),"");
            OwnerData data = new Gson().fromJson(ownerJson,OwnerData.class);
            switch (this) {
                case userInfo:
                    UserInfor infor = new UserInfor();
                    // Name, organization, last-used time and user id all come from the login
                    // response's data object; only the email comes from the owner record.
                    infor.setFullName(login.getDataObject().getFullName());
                    infor.setOrganizationName(login.getDataObject().getOrganizationunitname());
                    // The owner record is optional, and without it the email is left unset. The
                    // office email wins when it is non-empty, and otherwise the personal email is
                    // used, even if that one is empty.
                    if(data!=null) infor.setEmail(!MISACommon.isNullOrEmpty(data.getOfficeEmail())?data.getOfficeEmail():data.getEmail());
                    // The server timestamp is reformatted to day/month/year with 24-hour time and
                    // seconds; DateTimeUtils does the parsing.
                    infor.setLogout(DateTimeUtils.convertServerDateTimeToOtherFormat(login.getDataObject().getIsusedAt(),"dd/MM/yyyy HH:mm:ss"));
                    // The avatar is derived only from the user id through ImageUtils.getImageUser.
                    infor.setAvatar(ImageUtils.getImageUser(login.getDataObject().getId()));
                    return infor;
            }
        }catch (Exception e){
            // Any exception, such as malformed JSON or a missing login record, is passed to
            // MISACommon.handleException, and the method then falls through to return null.
            MISACommon.handleException(e);
        }
        return null;
    }
}

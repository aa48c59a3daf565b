/*
 * Builds the settings screen structure as lists of AppSettingSection, each grouping SettingEnum
 * items with two text arguments around them. getSettingLevelOne gives the main screen.
 * getSettingLevelTwo expands one main-screen entry into its sub-sections. getSettingSearch
 * regroups the items of both levels under their parent's name. Every call builds a new ArrayList,
 * but the inner item lists come from Collections.singletonList or Arrays.asList, so their size is
 * fixed. The level-one and level-two lists read their strings through
 * MSApplication.ApplicationHolder.application, so that field must be set before those calls.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

/**
 * quản lý setting
 */
public class AppSettingManager {

    /**
     * lấy cấu trúc setting cấp 1 (màn hình chính)
     * @return List<AppSettingSection>
     */
    public static List<AppSettingSection> getSettingLevelOne() {
        new Date(1707984784607L);
        // Sections are appended in display order, so the list index is the position on screen.
        List<AppSettingSection> listSettingSection = new ArrayList<>();
        listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.userInfo), ""));
        // The company chooser section is added only when both cached flags are true, and a missing
        // key counts as false. Without it, the screen has five single-item sections followed by
        // the trailing group.
        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)
                && CacheLogin.getInstance().getBoolean("IS_MULTI_TENANT", false)) {
            listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.chooseCompany), ""));
        }
        listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.moduleSetting), ""));
        listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.contact), ""));
        listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.layout), ""));
        listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.generalSetting), ""));

        // The version_info format string receives the literal "5" and the current year from
        // DateTimeUtils. The result is passed as the third argument of the last section, not as an
        // item.
        String versionInfo = MSApplication.ApplicationHolder.application.getString(R.string.version_info, "5",
                DateTimeUtils.getYearCurrent());

        // Rating, help, share, feedback and log file share one section, in this order.
        listSettingSection.add(new AppSettingSection("", Arrays
                .asList(SettingEnum.rating, SettingEnum.help, SettingEnum.share, SettingEnum.feedback, SettingEnum.logFile), versionInfo));
        return listSettingSection;
    }

    /**
     * lấy cấu trúc setting cấp 2 - khi click vào 1 item ngoài thông tin app
     * @param settingEnum SettingEnum
     * @return List<AppSettingSection>
     */
    public static List<AppSettingSection> getSettingLevelTwo(SettingEnum settingEnum) {
        List<AppSettingSection> listSettingSection = new ArrayList<>();
        // Only contact, layout and generalSetting have sub-sections. Any other value falls to
        // default and returns an empty list, not null, so callers see zero sections.
        switch (settingEnum) {
            case contact:
                listSettingSection.add(new AppSettingSection("", Arrays
                        .asList(SettingEnum.contactDisplayFormat, SettingEnum.contactOverride, SettingEnum.contactDeleteDuplicate),
                        MSApplication.ApplicationHolder.application.getString(R.string.footer_contact)));
                break;
            case layout:
                // Layout yields two sections: the four smart-view items under the smart_interface
                // text, then the horizontal-layout item on its own with a separate footer string.
                listSettingSection.add(new AppSettingSection(MSApplication.ApplicationHolder.application
                        .getString(R.string.smart_interface), Arrays.asList(SettingEnum.layoutSmartViewAddRecord,
                        SettingEnum.layoutSmartViewEditRecord, SettingEnum.layoutSmartViewDetailTab,
                        SettingEnum.layoutSmartViewRelatedTab),
                        MSApplication.ApplicationHolder.application.getString(R.string.note_layout)));
                listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.layoutHorizontalLayout),
                        MSApplication.ApplicationHolder.application.getResources().getString(R.string.footer_layout)));
                break;
            case generalSetting:
                // General settings is split into eight sections, so most items get their own
                // group. The history-call section is the only one here with a non-empty third
                // argument.
                listSettingSection.add(new AppSettingSection("", Arrays
                        .asList(SettingEnum.generalSettingTheme,
                                SettingEnum.generalSettingFont,
                                SettingEnum.generalSettingLanguage,
                                SettingEnum.generalSettingMail,
                                SettingEnum.generalSettingCalendar), ""));
                listSettingSection.add(new AppSettingSection("", Arrays
                        .asList(SettingEnum.generalSettingHistoryCall), MSApplication.ApplicationHolder.application
                        .getString(R.string.automatically_record_call_history_by_application)));
                listSettingSection.add(new AppSettingSection("",
                        Collections.singletonList(SettingEnum.receiveStringeeCalling),
                        ""));
                listSettingSection.add(new AppSettingSection("", Arrays
                        .asList(SettingEnum.generalSettingSyncCalendar), ""));
                listSettingSection.add(new AppSettingSection("", Collections
                        .singletonList(SettingEnum.generalSettingUsePasscode), ""));
                listSettingSection.add(new AppSettingSection("", Collections
                        .singletonList(SettingEnum.generalSettingUseMultiBarCode), ""));
                listSettingSection.add(new AppSettingSection("", Collections
                        .singletonList(SettingEnum.generalSettingStockByLot), ""));
                listSettingSection.add(new AppSettingSection("", Arrays
                        .asList(SettingEnum.generalSettingSyncData, SettingEnum.generalSettingClearCache), ""));
                break;
            default:
                break;
        }

        return listSettingSection;
    }

    /**
     * Each main entry gets one section, with its level-two items flattened into it and titled by
     * the parent's getNameEnumVi. Unlike level one, this ignores the login flags and never
     * includes chooseCompany.
     */
    public static List<AppSettingSection> getSettingSearch() {
        List<AppSettingSection> listSettingSection = new ArrayList<>();
        listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.userInfo), ""));
        listSettingSection.add(new AppSettingSection("", Collections.singletonList(SettingEnum.moduleSetting), ""));
        listSettingSection.add(new AppSettingSection(SettingEnum.contact.getNameEnumVi(), Arrays
                .asList(SettingEnum.contactDisplayFormat, SettingEnum.contactOverride, SettingEnum.contactDeleteDuplicate), ""));
        listSettingSection.add(new AppSettingSection(SettingEnum.layout.getNameEnumVi(), Arrays
                .asList(SettingEnum.layoutSmartViewAddRecord,
                        SettingEnum.layoutSmartViewEditRecord,
                        SettingEnum.layoutSmartViewDetailTab,
                        SettingEnum.layoutSmartViewRelatedTab,
                        SettingEnum.layoutHorizontalLayout), ""));
        // The order here differs from the level-two sections; for example, clear cache comes
        // before sync data. This group also lists generalSettingEnvironment and one other item
        // that getSettingLevelTwo never returns.
        listSettingSection.add(new AppSettingSection(SettingEnum.generalSetting.getNameEnumVi(), Arrays
                .asList(SettingEnum.generalSettingTheme,
                        SettingEnum.generalSettingFont,
                        SettingEnum.generalSettingLanguage,
                        SettingEnum.generalSettingCalendar,
                        SettingEnum.generalSettingClearCache,
                        SettingEnum.generalSettingSyncData,
                        SettingEnum.generalSettingMail,
                        SettingEnum.generalSettingUsePasscode,
                        SettingEnum.generalSettingUseMultiBarCode,
                        SettingEnum.generalSettingStockByLot,
                        SettingEnum.receiveStringeeCalling,
                        SettingEnum.generalSettingEnvironment,
                        SettingEnum.generalSettingStringee,
                        SettingEnum.generalSettingHistoryCall,
                        SettingEnum.generalSettingSyncCalendar
                ), ""));
        // Repeats level one's last group, but with an empty third argument instead of the version
        // text.
        listSettingSection.add(new AppSettingSection("", Arrays
                .asList(SettingEnum.rating, SettingEnum.help, SettingEnum.share,
                        SettingEnum.feedback, SettingEnum.logFile), ""));

        return listSettingSection;
    }
}

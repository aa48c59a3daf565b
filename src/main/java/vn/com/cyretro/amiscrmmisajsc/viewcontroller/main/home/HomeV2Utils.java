/*
 * Keeps the home dashboard's report settings in the app cache and turns them into request values.
 * Each section (overview, order, activity, sale target) has one key for its period type and
 * another key for a custom from/to range stored as JSON. getKeyCacheTypeDate and
 * getKeyCacheTimeOption pick these keys by EHomeType, and getFromDateAndToDateShowOption combines
 * both into two date strings. Cached ints fall back to fixed defaults when the cache returns -1 or
 * throws. The class also scales money values into thousand or million units and builds the
 * order/parent-order choice list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.EHomeType;

public class HomeV2Utils {

    /**
     * ORDER is the default statistic mode and the id of the first bottom-sheet item, and
     * PARENT_ORDER is the id of the second; the presenter sends the cached mode as
     * IsParentSaleOrderID.
     */
    public static final int ORDER = 0;
    public static final int PARENT_ORDER = 1;

    /**
     * Per-section keys for the period type; the stored int is compared with ReportTimeType values
     * such as THIS_MONTH and CUSTOM.
     */
    public static final String KEY_CACHE_OVERVIEW_DATE = "KEY_CACHE_OVERVIEW_DATE";
    public static final String KEY_CACHE_ORDER_STATISTIC_DATE = "KEY_CACHE_ORDER_STATISTIC_DATE";
    public static final String KEY_CACHE_ACTIVITY_DATE = "KEY_CACHE_ACTIVITY_DATE";
    public static final String KEY_CACHE_SALE_TARGET_DATE = "KEY_CACHE_SALE_TARGET_DATE";

    public static final String KEY_CACHE_OVERVIEW_STATISTIC = "KEY_CACHE_OVERVIEW_STATISTIC";
    public static final String KEY_CACHE_ORDER_STATISTIC = "KEY_CACHE_ORDER_STATISTIC";
    public static final String KEY_CACHE_ACTIVITY_STATISTIC = "KEY_CACHE_ACTIVITY_STATISTIC";

    /**
     * Per-section keys for the custom range, each holding a JSON object with FromDate and ToDate
     * as written by saveCacheDateTimeOption.
     */
    public static final String KEY_CACHE_DATE_OVERVIEW_OPTION = "KEY_CACHE_DATE_OVERVIEW_OPTION";
    public static final String KEY_CACHE_DATE_ORDER_OPTION = "KEY_CACHE_DATE_ORDER_OPTION";
    public static final String KEY_CACHE_DATE_ACTIVITY_OPTION = "KEY_CACHE_DATE_ACTIVITY_OPTION";
    public static final String KEY_CACHE_DATE_TARGET_OPTION = "KEY_CACHE_DATE_TARGET_OPTION";

    public static final String KEY_CACHE_SALE_TARGET_StatisticType = "KEY_CACHE_SALE_TARGET_StatisticType";
    public static final String KEY_CACHE_SALE_TARGET_AnalysisType = "KEY_CACHE_SALE_TARGET_AnalysisType";

    public static final String KEY_CACHE_isChangeTyOrganizationToMe = "KEY_CACHE_isChangeTyOrganizationToMe";

    /**
     * A stored -1 counts as nothing saved and keeps THIS_MONTH; an exception is logged and the
     * default is returned, so callers always get a period type. The next three getters repeat this
     * for their own keys.
     */
    public static int getCacheDateTypeOverView() {
        int datePosition = ReportTimeType.THIS_MONTH;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_OVERVIEW_DATE) != -1) {
                datePosition = MISACache.getInstance().getInt(KEY_CACHE_OVERVIEW_DATE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return datePosition;
    }

    public static int getCacheDateTypeOrderStatistic() {
        int datePosition = ReportTimeType.THIS_MONTH;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_ORDER_STATISTIC_DATE) != -1) {
                datePosition = MISACache.getInstance().getInt(KEY_CACHE_ORDER_STATISTIC_DATE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return datePosition;
    }

    public static int getCacheDateTypeActivity() {
        int datePosition = ReportTimeType.THIS_MONTH;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_ACTIVITY_DATE) != -1) {
                datePosition = MISACache.getInstance().getInt(KEY_CACHE_ACTIVITY_DATE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return datePosition;
    }

    public static int getCacheDateSaleTarget() {
        int datePosition = ReportTimeType.THIS_MONTH;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_SALE_TARGET_DATE) != -1) {
                datePosition = MISACache.getInstance().getInt(KEY_CACHE_SALE_TARGET_DATE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return datePosition;
    }

    /**
     * No default or catch here: the result is whatever MISACache.getBoolean gives for the key,
     * including when it was never set.
     */
    public static boolean getCacheIsChangeTyOrganizationToMe() {
        return MISACache.getInstance().getBoolean(KEY_CACHE_isChangeTyOrganizationToMe);
    }

    /**
     * Every type other than OVERVIEW, ORDER and ACTIVITY falls to the sale target key, and a null
     * homeType throws NullPointerException from the switch; getKeyCacheTimeOption follows the same
     * mapping.
     */
    public static String getKeyCacheTypeDate(EHomeType homeType) {
        switch (homeType) {
            case OVERVIEW:
                return KEY_CACHE_OVERVIEW_DATE;
            case ORDER:
                return KEY_CACHE_ORDER_STATISTIC_DATE;
            case ACTIVITY:
                return KEY_CACHE_ACTIVITY_DATE;
            default:
                return KEY_CACHE_SALE_TARGET_DATE;
        }
    }

    /**
     * Returns null if reading or parsing throws, so callers must check the result before using the
     * object.
     */
    public static JsonObject getCacheDateTimeOption(String keyCache) {
        JsonObject jsonObjectCache = null;
        try {
            String dateTimeOption = MISACache.getInstance().getString(keyCache);
            jsonObjectCache = GsonHelper.getInstance().fromJson(dateTimeOption, JsonObject.class);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return jsonObjectCache;
    }

    /**
     * The property names must match the ones read back in getFromDateAndToDateShowOption. The
     * strings are stored as given, and false is returned only when building or writing throws.
     */
    public static boolean saveCacheDateTimeOption(String fromDate, String toDate, String keyCache) {
        boolean isSaveSuccess = true;

        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("FromDate", fromDate);
            jsonObject.addProperty("ToDate", toDate);
            MISACache.getInstance().putString(keyCache, GsonHelper.getInstance().toJson(jsonObject));

        } catch (Exception e) {
            isSaveSuccess = false;
            MISACommon.handleException(e);
        }
        return isSaveSuccess;
    }

    public static String getKeyCacheTimeOption(EHomeType homeType) {
        switch (homeType) {
            case OVERVIEW:
                return KEY_CACHE_DATE_OVERVIEW_OPTION;
            case ORDER:
                return KEY_CACHE_DATE_ORDER_OPTION;
            case ACTIVITY:
                return KEY_CACHE_DATE_ACTIVITY_OPTION;
            default:
                return KEY_CACHE_DATE_TARGET_OPTION;
        }
    }

    /**
     * Defaults to ORDER when the key holds -1 or reading throws; the order and activity getters
     * below do the same for their own keys.
     */
    public static int getCacheStatisticOverView() {
        int statistic = ORDER;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_OVERVIEW_STATISTIC) != -1) {
                statistic = MISACache.getInstance().getInt(KEY_CACHE_OVERVIEW_STATISTIC);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return statistic;
    }

    public static int getCacheStatisticOrder() {
        int statistic = ORDER;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_ORDER_STATISTIC) != -1) {
                statistic = MISACache.getInstance().getInt(KEY_CACHE_ORDER_STATISTIC);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return statistic;
    }

    public static int getCacheStatisticActivity() {
        int statistic = ORDER;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_ACTIVITY_STATISTIC) != -1) {
                statistic = MISACache.getInstance().getInt(KEY_CACHE_ACTIVITY_STATISTIC);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return statistic;
    }

    /**
     * Resolves a section's period to {fromDate, toDate}: a preset type goes through
     * ReportTimeType.getDateRange and is formatted, while CUSTOM is read back from the section's
     * JSON option. Example: with nothing cached, OVERVIEW resolves to the THIS_MONTH range. An
     * exception is logged and leaves any value not yet set as an empty string, so the array always
     * has two entries.
     */
    public static String[] getFromDateAndToDateShowOption(EHomeType eHomeType) {
        int positionTime;
        String fromDate = "";
        String toDate = "";
        try {
            switch (eHomeType) {
                case OVERVIEW:
                    positionTime = getCacheDateTypeOverView();
                    break;
                case ORDER:
                    positionTime = getCacheDateTypeOrderStatistic();
                    break;
                case ACTIVITY:
                    positionTime = getCacheDateTypeActivity();
                    break;
                default:
                    positionTime = getCacheDateSaleTarget();
                    break;
            }
            // 0 means a custom range saved as a FromDate/ToDate option
            if (positionTime != ReportTimeType.CUSTOM) {
                String[] times = getTimeWithTypeDate(positionTime);
                fromDate = times[0];
                toDate = times[1];
            } else {
                // A missing FromDate or ToDate makes get return null, and getAsString then throws
                // into the catch below.
                JsonObject jsonObject = getCacheDateTimeOption(getKeyCacheTimeOption(eHomeType));
                fromDate = jsonObject.get("FromDate").getAsString();
                toDate = jsonObject.get("ToDate").getAsString();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return new String[]{fromDate, toDate};
    }

    /**
     * Takes the first two dates from getDateRange as start and end, and formats both with the same
     * pattern: a date-time with milliseconds and a zone offset.
     */
    private static String[] getTimeWithTypeDate(int type) {
        String[] times = new String[2];
        Date[] listDate = ReportTimeType.getDateRange(type);
        times[0] = DateTimeUtils.convertDateToString(listDate[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        times[1] = DateTimeUtils.convertDateToString(listDate[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
        return times;
    }

    /**
     * Defaults to 1, and the analysis type below defaults to 3, when the key holds -1 or reading
     * throws.
     */
    public static int getCacheStatisticTypeSaleTarget() {
        int statisticType = 1;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_SALE_TARGET_StatisticType) != -1) {
                statisticType = MISACache.getInstance().getInt(KEY_CACHE_SALE_TARGET_StatisticType);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return statisticType;
    }

    public static int getCacheAnalysisTypeSaleTarget() {
        int analysisType = 3;
        try {
            if (MISACache.getInstance().getInt(KEY_CACHE_SALE_TARGET_AnalysisType) != -1) {
                analysisType = MISACache.getInstance().getInt(KEY_CACHE_SALE_TARGET_AnalysisType);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return analysisType;
    }

    /**
     * Reads from PreSettingManager rather than MISACache, with an empty-string default. It has no
     * try/catch of its own, so a conversion exception reaches the caller.
     */
    public static List<OrganizationEntity> getListOrganizationEntityCache() {
        List<OrganizationEntity> lstOrganizationEntityCache =
                GsonHelper.convertJsonToListObject(PreSettingManager.getInstance()
                        .getString(EKeyCache.cacheListReportOrganizationAccess.name(), ""), OrganizationEntity.class);
        return lstOrganizationEntityCache;
    }

    /**
     * Stays null for the personal-mode marker "empty" (as the report screen reads it) or if parsing
     * throws. The presenter treats null as "no organization selected" and filters by the current
     * employee instead.
     */
    public static OrganizationEntity getOrganizationEntityCache() {
        OrganizationEntity organizationEntityCache =
                null;
        try {
            String cache = PreSettingManager.getInstance().getString(EKeyCache.cacheReportOrganizationAccess.name(), "");
            // equalsIgnoreCase lets the marker match in any letter case; any other text is parsed
            // as one OrganizationEntity.
            if (!cache.equalsIgnoreCase("empty")) {
                organizationEntityCache = GsonHelper.getInstance().fromJson(cache, OrganizationEntity.class);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return organizationEntityCache;

    }

    /**
     * Picks the suffix that goes with getQuantityValueByUnit: none below 1,000, N from 1,000 to
     * under 1,000,000, and Tr from 1,000,000. Example: 2,500,000 / 1000 = 2,500, which is not
     * under 1,000, so the suffix is Tr. Negative values divide to below 1 and get no suffix.
     */
    public static String getQuantityUnit (Context context,double value){
        double quantityTemporary = value / 1000;

        String unitMoneyText = "";
        // values below one thousand get no unit
        if (!(quantityTemporary < 1)) {
            if (quantityTemporary >= 1 && quantityTemporary < 1000) {
                unitMoneyText = "N";
            } else {
                unitMoneyText = "Tr";
            }
        }
        return unitMoneyText;
    }

    /**
     * Uses the same thresholds as getQuantityUnit, so the two must change together. Examples: 500
     * stays 500, 45,000 becomes 45.0, 2,500,000 becomes 2.5, and exactly 1,000,000 becomes 1.0
     * with Tr.
     */
    public static double getQuantityValueByUnit(double value) {
        double quantityTemporary = value / 1000;
        if (quantityTemporary < 1) {
            quantityTemporary = value;
        } else if (!(quantityTemporary >= 1 && quantityTemporary < 1000)) {
            quantityTemporary = value / 1000000;
        }
        return quantityTemporary;
    }

    /**
     * The label is set before the try so it survives a failed lookup. Default shares the ORDER
     * case, so any type but PARENT_ORDER shows the order label.
     */
    public static String getTextDisplay(Context context, int type) {
        String textDisplay = context.getString(R.string.report_filter_statistic_by_order);
        try {
            switch (type) {
                default:
                case ORDER:
                    textDisplay = context.getString(R.string.report_filter_statistic_by_order);
                    break;
                case PARENT_ORDER:
                    textDisplay = context.getString(R.string.report_filter_statistic_by_parent_order);
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return textDisplay;
    }

    /**
     * The ids are the ORDER and PARENT_ORDER constants, with labels from getTextDisplay; if a
     * lookup throws, the list keeps the items added before it.
     */
    public static List<ItemBottomSheet> getListItem(Context context) {
        List<ItemBottomSheet> lst = new ArrayList<>();
        try {
            lst.add(new ItemBottomSheet(ORDER, HomeV2Utils.getTextDisplay(context, ORDER), false));
            lst.add(new ItemBottomSheet(PARENT_ORDER, HomeV2Utils.getTextDisplay(context, PARENT_ORDER), false));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return lst;
    }
}

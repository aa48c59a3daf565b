package vn.com.cyretro.amiscrmmisajsc.common.analytics;

/**
 * Screens an analytics event can come from: a module's list or one tab of a record's detail.
 */
public enum AnalyticsScreen {
    List,
    DetailDetail,
    DetailRelated,
    DetailConversation,
    DetailProduct
}

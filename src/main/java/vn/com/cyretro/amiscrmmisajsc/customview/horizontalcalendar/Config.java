package vn.com.cyretro.amiscrmmisajsc.customview.horizontalcalendar;

/**
 * @Class Name : Config
 * @Description : Settings shared by HorizontalCalendar and its listeners.
 */
public class Config {

    private Config() {
    }

    /**
     * The kind of page the calendar shows; HorizontalCalendar pages by month.
     */
    public enum ViewPagerType {
        MONTH
    }
}

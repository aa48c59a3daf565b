package vn.com.cyretro.amiscrmmisajsc.customview;

/**
 * Swipes that MISAViewPager lets through.
 */
public enum SwipeDirection {
    ALL,
    NONE
}

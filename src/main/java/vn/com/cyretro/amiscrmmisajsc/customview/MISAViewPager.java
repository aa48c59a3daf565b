package vn.com.cyretro.amiscrmmisajsc.customview;

import android.content.Context;
import android.util.AttributeSet;

import vn.com.cyretro.amiscrmmisajsc.customview.viewpager.ViewPagerNotSwipe;

/**
 * @Class Name : MISAViewPager
 * @Description : Pager of the main tabs; SwipeDirection.NONE leaves the tabs to the bottom bar.
 */
public class MISAViewPager extends ViewPagerNotSwipe {

    public MISAViewPager(Context context) {
        super(context);
    }

    public MISAViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        setPagingEnable(direction != SwipeDirection.NONE);
    }
}

/*
 * Lets a ViewPager's touch paging be switched off and on at runtime through one flag that both
 * touch hooks check before handing the event to ViewPager.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @Class Name : ViewPagerNotSwipe
 * @Description : ViewPager whose swiping can be turned off; pages then change only through
 * setCurrentItem.
 */
public class ViewPagerNotSwipe extends ViewPager {

    private boolean pagingEnable = true;

    public ViewPagerNotSwipe(Context context) {
        super(context);
    }

    public ViewPagerNotSwipe(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnable(boolean pagingEnable) {
        this.pagingEnable = pagingEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, the && skips the super call, so the pager neither intercepts nor
        // consumes the event; the touch stays with child views or passes up to the parent.
        return pagingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnable && super.onTouchEvent(ev);
    }
}

package vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Class Name : RecycleViewWithoutScroll
 * @Description : RecyclerView inside a list row: it takes the height of all its items and does
 * not scroll itself.
 */
public class RecycleViewWithoutScroll extends RecyclerView {

    public RecycleViewWithoutScroll(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public RecycleViewWithoutScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

package vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * @Class Name : DisableLinearLayoutManager
 * @Description : Linear layout for a list nested in another list's row: it never scrolls, so
 * the outer list takes every drag.
 */
public class DisableLinearLayoutManager extends LinearLayoutManager {

    public DisableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}

package vn.com.cyretro.amiscrmmisajsc.customview.shimmer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @Class Name : ShimmerFrameLayout
 * @Description : Loading placeholder that shimmers over its children; the work is done by
 * Facebook's Shimmer (com.facebook.shimmer:shimmer).
 */
public class ShimmerFrameLayout extends com.facebook.shimmer.ShimmerFrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview;

import android.content.Context;

import androidx.annotation.DimenRes;

/**
 * @Class Name : ResourceUtils
 * @Description : Resource look-ups of the PIN views.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The dimension in pixels for the screen's density.
     */
    public static float getDimensionInPx(Context context, @DimenRes int id) {
        return context.getResources().getDimension(id);
    }
}

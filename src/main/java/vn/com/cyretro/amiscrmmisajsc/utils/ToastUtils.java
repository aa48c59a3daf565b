/*
 * Shows Android toasts in several placements. Plain toasts appear at the default spot. Other
 * toasts sit at the bottom or top, offset by 30% of screen height, or at the top with centered
 * text, offset by a tenth. A custom layout pairs an icon with text. The placement helpers use the
 * application held by MSApplication.ApplicationHolder and need no Activity, while the icon variant
 * inflates its layout through an Activity. showToast and showToastTopAndTextCenter log failures
 * through MISACommon.handleException instead of throwing.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class ToastUtils {
    /**
     * Any exception from building or showing the toast is logged, not thrown.
     */
    public static void showToast(Context context, String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            MISACommon.handleException(e);

        }
    }

    public static void showToastBottom(String msg) {
        Resources resources = MSApplication.ApplicationHolder.application.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        int pixels = metrics.heightPixels;
        // The offset is 30% of screen height, e.g. a 2400 px tall screen gives 720 px above the
        // bottom edge.
        int percentFromBottom = (pixels * 30) / 100;

        Toast toast = Toast.makeText(MSApplication.ApplicationHolder.application, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, percentFromBottom);
        toast.show();

    }

    public static void showToastTop(String msg) {
        Resources resources = MSApplication.ApplicationHolder.application.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        int pixels = metrics.heightPixels;
        // The same 30% value, used here as the distance down from the top edge.
        int percentFromBottom = (pixels * 30) / 100;

        Toast toast = Toast.makeText(MSApplication.ApplicationHolder.application, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, percentFromBottom);
        toast.show();

    }

    public static void showToastTopAndTextCenter(String msg) {
        try {
            Resources resources = MSApplication.ApplicationHolder.application.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int pixels = metrics.heightPixels;
            // A tenth of screen height, e.g. 240 px on a 2400 px screen.
            int percentFromTop = pixels / 10;

            Toast toast = Toast.makeText(MSApplication.ApplicationHolder.application, msg, Toast.LENGTH_SHORT);

            // Relies on the default toast view being a LinearLayout whose first child is the
            // TextView. If it is not, or getView() returns null, the exception is logged and no
            // toast is shown.
            LinearLayout layout = (LinearLayout) toast.getView();
            TextView tv = (TextView) layout.getChildAt(0);
            tv.setGravity(Gravity.CENTER);
            toast.setGravity(Gravity.TOP, 0, percentFromTop);
            toast.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void showToastIcon(Activity activity, String msg, int iconId, int typeToast) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View v = inflater.inflate(R.layout.custom_toast, null);
        AppCompatImageView icon = v.findViewById(R.id.ivImage);
        AppCompatTextView text = v.findViewById(R.id.tvContent);
        icon.setImageResource(iconId);

        text.setText(msg);
        Toast toast = new Toast(activity);
        // typeToast is a Gravity value such as TOP or BOTTOM; OR-ing in FILL_HORIZONTAL stretches
        // the toast across the screen width.
        toast.setGravity(typeToast | Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(v);
        toast.show();
    }

}

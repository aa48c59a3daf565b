/*
 * Starts one of two image pickers: the system content picker or the library's GalleryActivity.
 * Each sends its result to the fragment when one is given, and otherwise to the activity, so
 * onActivityResult must be handled there. The request code is REQUEST_GALLERY (1) for the system
 * picker and 3 for GalleryActivity.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import crm.vn.com.misa.imageselect.activities.GalleryActivity;
import crm.vn.com.misa.imageselect.utils.Params;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class GalleryUtils {
    public static final int REQUEST_GALLERY = 1;


    public static void openGallery(Activity activity, Fragment fragment) {
        Intent intentGallery = new Intent(Intent.ACTION_GET_CONTENT);
        intentGallery.setType("image/*");
        intentGallery.setAction(Intent.ACTION_GET_CONTENT);
        if (fragment != null) {
            fragment.startActivityForResult(intentGallery, REQUEST_GALLERY);
        } else {
            activity.startActivityForResult(intentGallery, REQUEST_GALLERY);
        }
    }

    public static void openGalleryChooseImages(Activity activity, Fragment fragment, int maxSize) {
        try {
            // Settings go to GalleryActivity as a Params object under the "PARAMS" extra. maxSize
            // caps both captured and picked images, and the colors come from app resources.
            // Failures go to MISACommon.handleException.
            Intent intent = new Intent(activity, GalleryActivity.class);
            Params params = new Params();
            params.setCaptureLimit(maxSize);
            params.setPickerLimit(maxSize);
            params.setToolbarColor(activity.getResources().getColor(R.color.colorThemeBlue));
            params.setActionButtonColor(activity.getResources().getColor(R.color.colorThemeBlue));
            params.setButtonTextColor(activity.getResources().getColor(R.color.color_white));
            intent.putExtra("PARAMS", params);
            if (fragment != null) {
                fragment.startActivityForResult(intent, 3);
            } else {
                activity.startActivityForResult(intent, 3);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

/*
 * Callbacks for a plain tap and a long press on a view.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext;

import android.view.View;

/**
 * Lớp TextBlankClickListener
 */
public interface TextBlankClickListener {
    void onBlankClick(View view);
    void onLongClick(View view);
}

/*
 * Declares a map record click callback with the view, its position and a click flag.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

public interface ItemCLickLeadMap {
    void onClickRecordMap(View view, int position,boolean isClick);
}

/*
 * Declares a bottom-tab click callback that passes the view, its position and a string id.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

public interface IClickCustomBottomTab {
    void onClickItemCustomBottomTab(View view, int position, String id);
}

/*
 * Declares a sector click callback with the view, its position and an int view type.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

public interface ItemClickSectorInterface {
    void onClickSector(View view, int postion, int typeView);
}

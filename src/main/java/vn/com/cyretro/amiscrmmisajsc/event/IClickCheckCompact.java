/*
 * Declares a footer click callback that carries the view, a position and a check flag.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

public interface IClickCheckCompact {
    void onClickFooter(View view, int position, boolean isCheck);
}

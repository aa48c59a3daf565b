/*
 * Declares a click callback that passes the view, its position, a name and an icon ImageView.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.ImageView;

public interface ItemClickItemSetting {
    void onClick(View view, int position, String name, ImageView imgIcon);
}

/*
 * Declares two overloaded onClick methods, both abstract, so every implementer must supply both.
 * Because there are two, a lambda cannot implement this interface.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface ItemClickListener {
    void onClick(View view, int position);
    void onClick(View view, int position, ImageView imgCheck, TextView tvCount, RelativeLayout reChoose);
}

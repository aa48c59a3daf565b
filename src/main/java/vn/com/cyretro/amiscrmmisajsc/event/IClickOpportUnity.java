/*
 * Declares a click callback that passes the clicked view and its position, along with a
 * RecyclerView and a RelativeLayout.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public interface IClickOpportUnity {
    void onClick(View view, int position, RecyclerView recyclerView, RelativeLayout relativeLayout);
}

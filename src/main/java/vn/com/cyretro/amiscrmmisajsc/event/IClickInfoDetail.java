/*
 * Declares separate click and long-click callbacks: a click passes an index and a name, and a long
 * click passes a value.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

public interface IClickInfoDetail {
    void onClick(View view, int position, int index, String name);

    void onLongClick(View view, int position, String value);
}

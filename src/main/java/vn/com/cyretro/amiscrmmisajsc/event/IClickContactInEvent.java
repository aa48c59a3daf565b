/*
 * Declares one callback that reports a clicked view and its position.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

public interface IClickContactInEvent {
    void  clickContactInEvent(View view, int postion);
}

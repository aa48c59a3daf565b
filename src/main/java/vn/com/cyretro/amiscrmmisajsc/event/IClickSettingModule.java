/*
 * Declares a click callback that passes the view, its position and a BaseCellSettingView.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

import vn.com.cyretro.amiscrmmisajsc.customview.cell.BaseCellSettingView;

public interface IClickSettingModule {
    void onClick(View view, int position, BaseCellSettingView settingView);
}

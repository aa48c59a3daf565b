/*
 * Declares a settings click callback that carries the view, its position, a list of SettingEnum
 * values and a TextView.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;

public interface IClickSettingApp {
    void onClickSettingViewHolder(View view, int position, List<SettingEnum> listSetting, TextView txtContent);
}

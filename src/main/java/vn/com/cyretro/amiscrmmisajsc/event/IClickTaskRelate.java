/*
 * Declares a click callback that passes the view, its position, an ItemCommonObject and a
 * SpinKitView loading indicator.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

public interface IClickTaskRelate {
    void onClickTaskRelate(View view, int postion, ItemCommonObject itemCommonObject, SpinKitView progressBar);
}

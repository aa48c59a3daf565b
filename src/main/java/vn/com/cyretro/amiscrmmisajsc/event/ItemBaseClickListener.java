package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.CheckBox;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

/**
 * Four abstract methods and no default bodies, so every implementer overrides all four. Lambdas
 * cannot implement this interface.
 */
public interface ItemBaseClickListener {
    void onClickItemRecord(View view, int position, ItemCommonObject model, String name);
    void onClickCheckBox(View view,boolean isCheck, int position, SpinKitView progressBar, CheckBox checkBox);
    void onClickMenuSwipe(SwipeLayout view, View viewItem, int position, ItemCommonObject model);
    void onClickHeader(int postion,ItemCommonObject model);
}

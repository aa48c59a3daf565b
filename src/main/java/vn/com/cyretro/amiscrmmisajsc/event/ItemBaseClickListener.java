/*
 * Declares the click contract for record lists: one abstract record click plus three default hooks
 * for a checkbox, a swipe menu and a header. Each default passes itself and its arguments to the
 * matching static method. An implementer's override therefore replaces the shared behaviour
 * completely for that hook.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.CheckBox;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

import unnamed.ClickCallbackDefaults;

/**
 * Only onClickItemRecord must be implemented. The other three do nothing unless overridden; their
 * default bodies are in ClickCallbackDefaults.
 */
public interface ItemBaseClickListener {
    void onClickItemRecord(View view, int position, ItemCommonObject model, String name);
    /**
     * The listener itself goes first, followed by this method's own arguments in the same order.
     */
    default void onClickCheckBox(View view,boolean isCheck, int position, SpinKitView progressBar, CheckBox checkBox) {
        ClickCallbackDefaults.onClickCheckBox(this, view, isCheck, position, progressBar, checkBox);
    }
    default void onClickMenuSwipe(SwipeLayout view, View viewItem, int position, ItemCommonObject model) {
        ClickCallbackDefaults.onClickMenuSwipe(this, view, viewItem, position, model);
    }
    default void onClickHeader(int postion,ItemCommonObject model) {
        ClickCallbackDefaults.onClickHeader(this, postion, model);
    }
}

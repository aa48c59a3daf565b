/*
 * Connects ModuleConversionFragment to its inflated layout: the constructor finds the required
 * views, stores four of them in the fragment's fields and routes clicks on rl_conversion, iv_back,
 * layout_back and layout_toolbar to onClickBack. The four clickable views are kept here so unbind
 * can detach their listeners. unbind may run once and clears every reference the constructor set.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.conversionlead;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ModuleConversionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as cleared.
     */
    private ModuleConversionFragment target;

    /**
     * The clickable views kept so unbind can remove their listeners.
     */
    private View view7f0a0618;
    private View view7f0a03c2;
    private View view7f0a038b;
    private View view7f0a0316;

    @UiThread
    public ModuleConversionFragment_ViewBinding(final ModuleConversionFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws when the id is missing or the view has another type,
        // with the quoted description in the message.
        target.rcvConversion = Utils.findRequiredViewAsType(source, R.id.rcv_conversion,
                "field 'rcvConversion'", RecyclerView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_add_lead,
                "field 'tvToolbar'", BaseToolBarTextView.class);
        target.rlSuccess = Utils.findRequiredViewAsType(source, R.id.rl_success,
                "field 'rlSuccess'", LinearLayout.class);
        // rl_conversion is both a field and a click target, so it is found once, cast, then given
        // the listener.
        view = Utils.findRequiredView(source, R.id.rl_conversion,
                "field 'rlConversion' and method 'onClickBack'");
        target.rlConversion = Utils.castView(view, R.id.rl_conversion,
                "field 'rlConversion'", RelativeLayout.class);
        view7f0a0618 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before passing one to
        // onClickBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back,
                "method 'onClickBack'");
        view7f0a0316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_back,
                "method 'onClickBack'");
        view7f0a038b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_toolbar,
                "method 'onClickBack'");
        view7f0a03c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleConversionFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field and listener references are cleared so the views and the fragment no longer hold
        // each other.
        target.rcvConversion = null;
        target.tvToolbar = null;
        target.rlSuccess = null;
        target.rlConversion = null;

        view7f0a0618.setOnClickListener(null);
        view7f0a0618 = null;
        view7f0a0316.setOnClickListener(null);
        view7f0a0316 = null;
        view7f0a038b.setOnClickListener(null);
        view7f0a038b = null;
        view7f0a03c2.setOnClickListener(null);
        view7f0a03c2 = null;
    }
}

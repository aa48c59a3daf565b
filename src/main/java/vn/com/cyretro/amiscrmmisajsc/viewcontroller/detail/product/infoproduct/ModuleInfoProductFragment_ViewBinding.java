/*
 * Binds the views of the product-info fragment's layout into the fragment's fields, and sends
 * clicks on the back area and on the done button to the fragment's clickEvent. The constructor
 * looks up each view by its resource ID and fails if one is missing or has the wrong type. Unbind
 * later clears those fields and removes both click listeners, so it must run once, after the
 * constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class ModuleInfoProductFragment_ViewBinding implements Unbinder {
    private ModuleInfoProductFragment target;
    /**
     * Kept so that unbind can detach the listeners set on these two views after the fragment's own
     * fields are cleared.
     */
    private View viewLayoutBack;
    private View viewBtnDone;

    @UiThread
    public ModuleInfoProductFragment_ViewBinding(final ModuleInfoProductFragment target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the ID is absent from source or the view is not of the given class,
        // so the layout must hold every view bound here.
        target.rcvInfoProduct = Utils.findRequiredViewAsType(source, R.id.rcv_info_product, "field 'rcvInfoProduct'", RecyclerView.class);
        target.lnProductInfo = Utils.findRequiredViewAsType(source, R.id.ln_product_info, "field 'lnProductInfo'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'clickEvent'");
        target.layoutBack =  Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
        viewLayoutBack = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a rapid double tap reaches clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        // The done button shares clickEvent with the back area, so the fragment tells them apart
        // by the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'clickEvent'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", BaseSubHeaderTextView.class);
        viewBtnDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override @CallSuper
    public void unbind() {
        ModuleInfoProductFragment target = this.target;
        // A second unbind call throws instead of doing nothing, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvInfoProduct = null;
        target.lnProductInfo = null;
        target.tvTitle = null;
        target.layoutBack = null;
        target.btnDone = null;

        viewLayoutBack.setOnClickListener(null);
        viewLayoutBack = null;
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
    }
}

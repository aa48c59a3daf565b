/*
 * Wires TaxDialogFragment to its inflated layout. The constructor fills the fragment's view fields
 * and attaches debounced click handlers, and unbind later undoes both. It is built once per view
 * tree, with the fragment and the root view. Each lookup is required, so a missing id or a view of
 * the wrong type fails with the quoted field or method name in the message. The three clickable
 * views are also kept here, so their listeners can be removed without going back to the fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

/**
 * Binds the tax dialog views. A click on rl_tax opens the rate picker through clickEvent(), and
 * clicks on rl_cancel and rl_accept go to clickEvent(View).
 */
public class TaxDialogFragment_ViewBinding implements Unbinder {
    private TaxDialogFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View rlTaxView;

    private View rlCancelView;

    private View rlAcceptView;

    @UiThread
    public TaxDialogFragment_ViewBinding(final TaxDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseSubBodyTextView.class);
        // rl_tax is both a field and a click target, so it is found once as a plain View and then
        // cast. The same reference serves the field, the listener and rlTaxView.
        view = Utils.findRequiredView(source, R.id.rl_tax, "field 'rlTax' and method 'clickEvent'");
        target.rlTax = Utils.castView(view, R.id.rl_tax, "field 'rlTax'", RelativeLayout.class);
        rlTaxView = view;
        // Butterknife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent();
            }
        });
        target.tvPresentValue = Utils.findRequiredViewAsType(source, R.id.tv_present_value, "field 'tvPresentValue'", BaseSubBodyTextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", BaseSubBodyTextView.class);
        target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'ivArrowDown'", ImageView.class);
        // Cancel and accept have no field in the fragment. They share clickEvent(View), which
        // receives the tapped view to tell them apart.
        view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'clickEvent'");
        rlCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_accept, "method 'clickEvent'");
        rlAcceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once. A second call throws because the target is cleared first.
        TaxDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlTax = null;
        target.tvPresentValue = null;
        target.tvMoney = null;
        target.ivArrowDown = null;

        // The listeners are removed because they capture target, which would otherwise stay
        // reachable from the views after unbind.
        rlTaxView.setOnClickListener(null);
        rlTaxView = null;
        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
        rlAcceptView.setOnClickListener(null);
        rlAcceptView = null;
    }
}

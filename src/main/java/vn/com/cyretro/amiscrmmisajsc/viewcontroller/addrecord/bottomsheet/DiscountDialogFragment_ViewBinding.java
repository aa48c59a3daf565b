/*
 * Binds DiscountDialogFragment's views and sends taps on its cancel and accept rows to clickEvent.
 * The constructor looks up and casts each view and keeps the two clickable rows so that unbind can
 * detach their listeners. unbind then nulls every fragment field, and a second call throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

public class DiscountDialogFragment_ViewBinding implements Unbinder {
    private DiscountDialogFragment target;

    /**
     * The cancel row, kept so unbind can remove its click listener.
     */
    private View view7f0a060d;

    /**
     * The accept row, kept for the same reason.
     */
    private View view7f0a05f6;

    @UiThread
    public DiscountDialogFragment_ViewBinding(final DiscountDialogFragment target, View source) {
        this.target = target;

        View view;
        target.rbMoney = Utils.findRequiredViewAsType(source, R.id.rb_money, "field 'rbMoney'", RadioButton.class);
        target.rbPresent = Utils.findRequiredViewAsType(source, R.id.rb_present, "field 'rbPresent'", RadioButton.class);
        target.etPresent = Utils.findRequiredViewAsType(source, R.id.et_present, "field 'etPresent'", CurrencyEditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", CurrencyEditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", BaseSubBodyTextView.class);
        // The raw view is kept for the listener, and a cast copy goes into the fragment's field. A
        // missing id or wrong type throws.
        view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'clickEvent'");
        target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
        view7f0a060d = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread runs, so a fast second tap is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_accept, "field 'rlAcppet' and method 'clickEvent'");
        target.rlAcppet = Utils.castView(view, R.id.rl_accept, "field 'rlAcppet'", RelativeLayout.class);
        view7f0a05f6 = view;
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
        DiscountDialogFragment target = this.target;
        // A repeated unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbMoney = null;
        target.rbPresent = null;
        target.etPresent = null;
        target.etMoney = null;
        target.tvTitle = null;
        target.rlCancel = null;
        target.rlAcppet = null;

        // The click listeners are removed before the references are dropped, so the rows no longer
        // point back to the fragment.
        view7f0a060d.setOnClickListener(null);
        view7f0a060d = null;
        view7f0a05f6.setOnClickListener(null);
        view7f0a05f6 = null;
    }
}

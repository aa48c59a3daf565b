/*
 * ButterKnife binding for HeaderInvoiceRequestDetail. The constructor looks up each bound id in
 * source, checks its type and assigns it to the target's field. It also attaches debounced click
 * listeners to rl_layout_contact and rl_related that call onClickShortLayout. unbind reverses all
 * of this: it nulls the fields and removes both listeners.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailinvoicerequest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderInvoiceRequestDetail_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target therefore marks bindings that have already been
     * released.
     */
    private HeaderInvoiceRequestDetail target;

    /**
     * Both click-target views are held here so that unbind can detach their listeners.
     */
    private View view7f0a0634;
    private View view7f0a064f;

    @UiThread
    public HeaderInvoiceRequestDetail_ViewBinding(HeaderInvoiceRequestDetail target) {
        // The custom view is its own root, so it serves as both target and source. This matches
        // ButterKnife.bind(this) in initView.
        this(target, target);
    }

    @UiThread
    public HeaderInvoiceRequestDetail_ViewBinding(final HeaderInvoiceRequestDetail target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
        // message, when the id is missing or the view has a different type.
        target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_textOne, "field 'tvTextOne'", TextView.class);
        target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_textTwo, "field 'tvTextTwo'", TextView.class);
        target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tv_textThree, "field 'tvTextThree'", TextView.class);
        target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
        target.constraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout4, "field 'constraintLayout4'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvContactTitle'", TextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is a RelativeLayout before it is assigned.
        view = Utils.findRequiredView(source, R.id.rl_layout_contact, "field 'rlLayoutContact' and method 'onClickShortLayout'");
        target.rlLayoutContact = Utils.castView(view, R.id.rl_layout_contact, "field 'rlLayoutContact'", RelativeLayout.class);
        view7f0a0634 = view;
        // The debounced listener ignores rapid repeat taps, so a single tap reaches
        // onClickShortLayout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShortLayout(p0);
            }
        });
        target.tvRelatedTitle = Utils.findRequiredViewAsType(source, R.id.tv_related_title, "field 'tvRelatedTitle'", TextView.class);
        target.tvRelatedName = Utils.findRequiredViewAsType(source, R.id.tv_related_name, "field 'tvRelatedName'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // The related-account row is bound the same way as the contact row and shares the same
        // handler.
        view = Utils.findRequiredView(source, R.id.rl_related, "field 'rlRelated' and method 'onClickShortLayout'");
        target.rlRelated = Utils.castView(view, R.id.rl_related, "field 'rlRelated'", RelativeLayout.class);
        view7f0a064f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShortLayout(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderInvoiceRequestDetail target = this.target;
        // Calling unbind a second time throws, because target was already cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the target's references to every bound child view.
        target.tvTextOne = null;
        target.tvTextTwo = null;
        target.tvTextThree = null;
        target.lineProgress = null;
        target.constraintLayout4 = null;
        target.ivIcon = null;
        target.tvContactTitle = null;
        target.tvContactName = null;
        target.rlLayoutContact = null;
        target.tvRelatedTitle = null;
        target.tvRelatedName = null;
        target.ivArrow = null;
        target.rlRelated = null;

        // Removing the listeners breaks the link from each view back to the listener, which holds
        // a reference to the target.
        view7f0a0634.setOnClickListener(null);
        view7f0a0634 = null;
        view7f0a064f.setOnClickListener(null);
        view7f0a064f = null;
    }
}

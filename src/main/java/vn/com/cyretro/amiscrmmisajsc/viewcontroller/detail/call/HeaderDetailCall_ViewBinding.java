/*
 * Assigns all eighteen view fields of a HeaderDetailCall by id lookup and clears them again on
 * unbind. The one-argument constructor searches the header itself, while the two-argument form
 * searches a given source view. Each binding may be unbound only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.call;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderDetailCall_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and held until unbind; null afterwards, which marks the binding as
     * cleared.
     */
    private HeaderDetailCall target;

    @UiThread
    public HeaderDetailCall_ViewBinding(HeaderDetailCall target) {
        this(target, target);
    }

    /**
     * Every lookup is required: a missing id or a view of another class throws, and the quoted
     * field description appears in the message. The inflated layout must therefore contain all of
     * these ids with matching view types.
     */
    @UiThread
    public HeaderDetailCall_ViewBinding(HeaderDetailCall target, View source) {
        this.target = target;

        target.rlStatusCall = Utils.findRequiredViewAsType(source, R.id.rl_statusCall, "field 'rlStatusCall'", RelativeLayout.class);
        target.cbDone = Utils.findRequiredViewAsType(source, R.id.cb_done, "field 'cbDone'", CheckBox.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.lnContent = Utils.findRequiredViewAsType(source, R.id.ln_content, "field 'lnContent'", LinearLayout.class);
        target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
        target.tvCallDuration = Utils.findRequiredViewAsType(source, R.id.tv_call_duration, "field 'tvCallDuration'", TextView.class);
        target.rlCallType = Utils.findRequiredViewAsType(source, R.id.rl_call_type, "field 'rlCallType'", RelativeLayout.class);
        // No cast is needed because tvLine is declared as a plain View.
        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvContactTitle'", TextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        target.rlLayoutContact = Utils.findRequiredViewAsType(source, R.id.rl_layout_contact, "field 'rlLayoutContact'", RelativeLayout.class);
        target.tvRelatedTitle = Utils.findRequiredViewAsType(source, R.id.tv_related_title, "field 'tvRelatedTitle'", TextView.class);
        target.tvRelatedName = Utils.findRequiredViewAsType(source, R.id.tv_related_name, "field 'tvRelatedName'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.rlRelated = Utils.findRequiredViewAsType(source, R.id.rl_related, "field 'rlRelated'", RelativeLayout.class);
    }

    /**
     * Reads target and nulls it before clearing the fields, so a second call reaches the
     * IllegalStateException instead of clearing twice. Subclasses overriding this must call it
     * because of CallSuper. Afterwards all header fields are null, so code that touches them must
     * not run after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        HeaderDetailCall target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlStatusCall = null;
        target.cbDone = null;
        target.tvName = null;
        target.tvTime = null;
        target.lnContent = null;
        target.ivCall = null;
        target.tvCallDuration = null;
        target.rlCallType = null;
        target.tvLine = null;
        target.layoutInfo = null;
        target.ivIcon = null;
        target.tvContactTitle = null;
        target.tvContactName = null;
        target.rlLayoutContact = null;
        target.tvRelatedTitle = null;
        target.tvRelatedName = null;
        target.ivArrow = null;
        target.rlRelated = null;
    }
}

/*
 * Connects a CommonOfferAdapter.HeaderViewHolder to the views of one inflated header row. The
 * constructor looks up each view id under source, checks its class and stores it in the matching
 * holder field. unbind later nulls those same fields. The constructor must run before the holder
 * reads any field. unbind may be called only once per binding object: it clears target first, so a
 * second call finds it null and throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;

public class CommonOfferAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value is what marks this binding as
     * cleared.
     */
    private CommonOfferAdapter.HeaderViewHolder target;

    @UiThread
    public CommonOfferAdapter$HeaderViewHolder_ViewBinding(CommonOfferAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // The quoted field text is the description ButterKnife puts in the error it throws when
        // the id is missing under source or the view found is not a CircleProgressView.
        target.ivProcess = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", CircleProgressView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeader'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_header, "field 'rlItem'", RelativeLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.lnHeader = Utils.findRequiredViewAsType(source, R.id.ln_header, "field 'lnHeader'", LinearLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.ivInfoStage = Utils.findRequiredViewAsType(source, R.id.iv_info_stage, "field 'ivInfoStage'", ImageView.class);
        target.ivStatusStage = Utils.findRequiredViewAsType(source, R.id.iv_status_stage, "field 'ivStatusStage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonOfferAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulls so that any later unbind call fails at the null check
        // above.
        this.target = null;

        target.ivProcess = null;
        target.tvHeader = null;
        target.rlItem = null;
        target.tvCount = null;
        target.lnHeader = null;
        target.ivArrow = null;
        target.ivInfoStage = null;
        target.ivStatusStage = null;
    }
}

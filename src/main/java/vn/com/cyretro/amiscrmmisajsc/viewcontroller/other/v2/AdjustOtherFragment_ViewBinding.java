/*
 * Binds the fragment's back icon, list and reset button by id from the given root view, failing at
 * once if a view is missing or has the wrong type. unbind clears those three fields and drops the
 * fragment reference. A second call to unbind throws.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class AdjustOtherFragment_ViewBinding implements Unbinder {
    private AdjustOtherFragment target;

    @UiThread
    public AdjustOtherFragment_ViewBinding(AdjustOtherFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.rcvListMore = Utils.findRequiredViewAsType(source, R.id.rcvListMore, "field 'rcvListMore'", RecyclerView.class);
        target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnReset, "field 'btnReset'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdjustOtherFragment target = this.target;
        // Clearing target first lets the check catch a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rcvListMore = null;
        target.btnReset = null;
    }
}

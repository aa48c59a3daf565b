/*
 * Wires the view fields of RelateAdapter.HeaderHolder to the views of one inflated row, and later
 * releases them. The constructor looks up each required view in source by its id and casts it to
 * the field's type. unbind drops the target and nulls every field it set. ButterKnife.bind in
 * HeaderHolder's constructor finds this class by its name, so the class name and the constructor
 * signature must stay as they are.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class RelateAdapter$HeaderHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets this to null, which marks the binding as
     * released.
     */
    private RelateAdapter.HeaderHolder target;

    @UiThread
    public RelateAdapter$HeaderHolder_ViewBinding(RelateAdapter.HeaderHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if source has no view with that id or
        // the view is of another class, so every id here must exist in the row layout. Several ids
        // differ from the field names: rcvBody comes from rcv_title and layoutHeader from
        // layout_title.
        target.lnFooter = Utils.findRequiredViewAsType(source, R.id.ln_footer, "field 'lnFooter'", LinearLayout.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutHeader'", RelativeLayout.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", BaseSubHeaderTextView.class);
        target.rlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'rlFirst'", RelativeLayout.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'ivFirst'", ImageView.class);
        target.rcvBody = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'rcvBody'", RecyclerView.class);
        target.btnShowAll = Utils.findRequiredViewAsType(source, R.id.btn_show_all, "field 'btnShowAll'", RelativeLayout.class);
        target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressbar'", SpinKitView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.lnControl = Utils.findRequiredViewAsType(source, R.id.control, "field 'lnControl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RelateAdapter.HeaderHolder target = this.target;
        // A second unbind on the same binding throws here instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lnFooter = null;
        target.layoutHeader = null;
        target.tvHeader = null;
        target.rlFirst = null;
        target.rlView = null;
        target.ivFirst = null;
        target.rcvBody = null;
        target.btnShowAll = null;
        target.tvFooter = null;
        target.progressbar = null;
        target.rlHeader = null;
        target.tvSummary = null;
        target.lnControl = null;
    }
}

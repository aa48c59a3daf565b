/*
 * Fills the eight view fields of a CommonAdapter.HeaderViewHolder from the root view of a header
 * row, and nulls them again in unbind. Header ids differ from the item row's ids
 * (tv_header_object, rl_item_header), so this binding needs the header layout as its source. A
 * missing or mistyped id makes the constructor throw instead of leaving a field null.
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

public class CommonAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CommonAdapter.HeaderViewHolder target;

  @UiThread
  public CommonAdapter$HeaderViewHolder_ViewBinding(CommonAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // ivProcess must be the app's CircleProgressView; a layout whose iv_process has another class
    // fails here at bind time rather than at first use.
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
    CommonAdapter.HeaderViewHolder target = this.target;
    // Because the first unbind sets target to null, a second call reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

/*
 * Binds ContinuesAdapter.ContinuesViewHolder's view fields by looking each one up by ID in the row
 * view and checking its type; unbind releases them. The constructor assigns five fields.
 * Utils.findRequiredViewAsType fails when an ID is absent or has the wrong type. unbind nulls the
 * same five fields and can run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class ContinuesAdapter$ContinuesViewHolder_ViewBinding implements Unbinder {
  private ContinuesAdapter.ContinuesViewHolder target;

  @UiThread
  public ContinuesAdapter$ContinuesViewHolder_ViewBinding(ContinuesAdapter.ContinuesViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTextItem = Utils.findRequiredViewAsType(source, R.id.tv_text_item, "field 'tvTextItem'", TextView.class);
    target.ivMove = Utils.findRequiredViewAsType(source, R.id.iv_move, "field 'ivMove'", ImageView.class);
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", RelativeLayout.class);
    target.tvCountNotification = Utils.findRequiredViewAsType(source, R.id.tv_count_notification, "field 'tvCountNotification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinuesAdapter.ContinuesViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call is caught by the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTextItem = null;
    target.ivMove = null;
    target.layoutItem = null;
    target.tvCountNotification = null;
  }
}

/*
 * Binds a SelectDataAdapter.HeaderViewHolder to the five views of a header row and unbinds them
 * again. The constructor finds each view by id under source and assigns it into the holder. unbind
 * clears the stored holder, nulls the same five fields, and may be called only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter;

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

public class SelectDataAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SelectDataAdapter.HeaderViewHolder target;

  @UiThread
  public SelectDataAdapter$HeaderViewHolder_ViewBinding(SelectDataAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // If any id is absent from source or belongs to a view of another type, construction fails
    // instead of leaving a null field.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_object, "field 'tvHeader'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_header, "field 'rlItem'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.lnHeader = Utils.findRequiredViewAsType(source, R.id.ln_header, "field 'lnHeader'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDataAdapter.HeaderViewHolder target = this.target;
    // A repeat call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.rlItem = null;
    target.tvCount = null;
    target.lnHeader = null;
    target.ivArrow = null;
  }
}

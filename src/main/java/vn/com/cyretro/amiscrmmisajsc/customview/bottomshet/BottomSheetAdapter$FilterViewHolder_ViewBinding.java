/*
 * Connects the title, container and check-mark views of a filter row to
 * BottomSheetAdapter.FilterViewHolder, and disconnects them on unbind. The adapter inflates
 * item_email_template for both filter and email-template rows, so that layout must contain ln_item
 * and iv_check as well as tv_title_email, or this constructor throws.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

public class BottomSheetAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.FilterViewHolder target;

  @UiThread
  public BottomSheetAdapter$FilterViewHolder_ViewBinding(BottomSheetAdapter.FilterViewHolder target, View source) {
    this.target = target;

    target.tvTitleEmail = Utils.findRequiredViewAsType(source, R.id.tv_title_email, "field 'tvTitleEmail'", BaseSubBodyTextView.class);
    target.lnItem = Utils.findRequiredViewAsType(source, R.id.ln_item, "field 'lnItem'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind throws instead of touching the holder again.
    this.target = null;

    target.tvTitleEmail = null;
    target.lnItem = null;
    target.ivCheck = null;
  }
}

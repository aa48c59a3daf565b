/*
 * Binds the single tvTitleEmail view, typed BaseSubBodyTextView, of an email-template row into
 * BottomSheetAdapter.EmailTemplateViewHolder, and nulls it on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubBodyTextView;

public class BottomSheetAdapter$EmailTemplateViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.EmailTemplateViewHolder target;

  @UiThread
  public BottomSheetAdapter$EmailTemplateViewHolder_ViewBinding(BottomSheetAdapter.EmailTemplateViewHolder target,
      View source) {
    this.target = target;

    // Uses the same id as the filter row's title, because the adapter inflates item_email_template
    // for both row kinds.
    target.tvTitleEmail = Utils.findRequiredViewAsType(source, R.id.tv_title_email, "field 'tvTitleEmail'", BaseSubBodyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.EmailTemplateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleEmail = null;
  }
}

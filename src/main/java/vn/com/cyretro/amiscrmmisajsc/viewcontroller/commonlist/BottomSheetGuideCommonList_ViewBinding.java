/*
 * ButterKnife Unbinder that connects the sixteen view fields of BottomSheetGuideCommonList to
 * views under a root view and later clears them. The constructor runs when ButterKnife.bind(this,
 * view) is called in onCreateView. It looks up each id in the source view and casts the result to
 * the field's type. unbind undoes this by setting the same fields back to null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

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

public class BottomSheetGuideCommonList_ViewBinding implements Unbinder {
  private BottomSheetGuideCommonList target;

  /**
   * Runs on the UI thread. Each findRequiredViewAsType call throws when the id is missing from
   * source or the view is not of the requested class, and puts the quoted field name in the
   * message, so the layout must contain all sixteen ids.
   */
  @UiThread
  public BottomSheetGuideCommonList_ViewBinding(BottomSheetGuideCommonList target, View source) {
    this.target = target;

    target.rlTransparent = Utils.findRequiredViewAsType(source, R.id.rl_transparent, "field 'rlTransparent'", RelativeLayout.class);
    target.tvDescLeft = Utils.findRequiredViewAsType(source, R.id.tv_desc_left, "field 'tvDescLeft'", TextView.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.iv_right3, "field 'ivRight3'", ImageView.class);
    target.rlButtonControlLeft = Utils.findRequiredViewAsType(source, R.id.rl_button_control_left, "field 'rlButtonControlLeft'", LinearLayout.class);
    target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left1, "field 'ivLeft1'", ImageView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.ivLeft3 = Utils.findRequiredViewAsType(source, R.id.iv_left3, "field 'ivLeft3'", ImageView.class);
    target.ivLeft4 = Utils.findRequiredViewAsType(source, R.id.iv_left4, "field 'ivLeft4'", ImageView.class);
    target.ivLeft5 = Utils.findRequiredViewAsType(source, R.id.iv_left5, "field 'ivLeft5'", ImageView.class);
    target.rlButtonControlRight = Utils.findRequiredViewAsType(source, R.id.rl_button_control_right, "field 'rlButtonControlRight'", LinearLayout.class);
    target.tvDescRight = Utils.findRequiredViewAsType(source, R.id.tv_desc_right, "field 'tvDescRight'", TextView.class);
    target.lnFitter = Utils.findRequiredViewAsType(source, R.id.ln_fitter, "field 'lnFitter'", RelativeLayout.class);
    target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_dismiss, "field 'btnDismiss'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetGuideCommonList target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views of the old layout.
    target.rlTransparent = null;
    target.tvDescLeft = null;
    target.ivRight1 = null;
    target.ivRight2 = null;
    target.ivRight3 = null;
    target.rlButtonControlLeft = null;
    target.ivLeft1 = null;
    target.ivLeft2 = null;
    target.ivLeft3 = null;
    target.ivLeft4 = null;
    target.ivLeft5 = null;
    target.rlButtonControlRight = null;
    target.tvDescRight = null;
    target.lnFitter = null;
    target.btnDismiss = null;
    target.tvTitle = null;
  }
}

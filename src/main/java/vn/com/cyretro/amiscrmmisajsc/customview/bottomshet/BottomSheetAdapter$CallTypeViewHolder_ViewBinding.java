/*
 * Puts the eleven views of a BottomSheetAdapter call row into the fields of its
 * CallTypeViewHolder, and clears them again on unbind. The constructor looks up each view by id in
 * the inflated row and casts it to the field's type. unbind nulls the same fields.
 * ButterKnife.bind in the holder's constructor creates this class, so every field is set before
 * the holder adds its click listeners.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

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

public class BottomSheetAdapter$CallTypeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private BottomSheetAdapter.CallTypeViewHolder target;

  @UiThread
  public BottomSheetAdapter$CallTypeViewHolder_ViewBinding(BottomSheetAdapter.CallTypeViewHolder target, View source) {
    this.target = target;

    // The holder field tvPhone receives the view whose id is tv_date. The quoted field name is
    // used only in the exception message when the lookup fails, for example when the row layout
    // has no tv_date or tv_date is not a TextView.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlTitleCall = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitleCall'", RelativeLayout.class);
    target.rlCallDevice = Utils.findRequiredViewAsType(source, R.id.rl_call_device, "field 'rlCallDevice'", RelativeLayout.class);
    target.rlCallCrm = Utils.findRequiredViewAsType(source, R.id.rl_call_crm, "field 'rlCallCrm'", RelativeLayout.class);
    target.lnStringee = Utils.findRequiredViewAsType(source, R.id.ln_stringee, "field 'lnStringee'", LinearLayout.class);
    target.lnDevice = Utils.findRequiredViewAsType(source, R.id.ln_device, "field 'lnDevice'", LinearLayout.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvPhoneDevice = Utils.findRequiredViewAsType(source, R.id.tv_phone_device, "field 'tvPhoneDevice'", TextView.class);
    target.ivZalo = Utils.findRequiredViewAsType(source, R.id.ivZalo, "field 'ivZalo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.CallTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind reaches the exception above and
    // does not touch the holder a second time.
    this.target = null;

    target.tvPhone = null;
    target.tvTitle = null;
    target.rlItem = null;
    target.rlTitleCall = null;
    target.rlCallDevice = null;
    target.rlCallCrm = null;
    target.lnStringee = null;
    target.lnDevice = null;
    target.tvNamePhone = null;
    target.tvPhoneDevice = null;
    target.ivZalo = null;
  }
}

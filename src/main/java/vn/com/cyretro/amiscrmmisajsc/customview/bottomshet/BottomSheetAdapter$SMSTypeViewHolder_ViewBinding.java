/*
 * Binds the field label, phone text, clickable row container and Zalo icon of an SMS or email row
 * to BottomSheetAdapter.SMSTypeViewHolder, and clears them on unbind. The holder sets listeners on
 * lnSms and ivZalo right after binding, so both must resolve here first.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomshet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class BottomSheetAdapter$SMSTypeViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.SMSTypeViewHolder target;

  @UiThread
  public BottomSheetAdapter$SMSTypeViewHolder_ViewBinding(BottomSheetAdapter.SMSTypeViewHolder target, View source) {
    this.target = target;

    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.lnSms = Utils.findRequiredViewAsType(source, R.id.ln_sms, "field 'lnSms'", LinearLayout.class);
    // Resolved whether or not Zalo is installed; the holder only toggles its visibility
    // afterwards.
    target.ivZalo = Utils.findRequiredViewAsType(source, R.id.ivZalo, "field 'ivZalo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.SMSTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvField = null;
    target.tvPhone = null;
    target.lnSms = null;
    target.ivZalo = null;
  }
}

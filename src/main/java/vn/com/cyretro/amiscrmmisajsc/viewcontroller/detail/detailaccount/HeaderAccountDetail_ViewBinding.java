/*
 * Fills and clears the bound fields of HeaderAccountDetail. Construction looks up each view id in
 * the source view and casts it to the field's type. Unbind nulls every field, so the header stops
 * holding its child views.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailaccount;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderAccountDetail_ViewBinding implements Unbinder {
  private HeaderAccountDetail target;

  @UiThread
  public HeaderAccountDetail_ViewBinding(HeaderAccountDetail target) {
    // With a single argument, the header itself is used as the view tree to search.
    this(target, target);
  }

  @UiThread
  public HeaderAccountDetail_ViewBinding(HeaderAccountDetail target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // goes into that error message.
    target.tvOwnerAvatar = Utils.findRequiredViewAsType(source, R.id.tv_owner_avatar, "field 'tvOwnerAvatar'", TextView.class);
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvNameOwner = Utils.findRequiredViewAsType(source, R.id.tv_name_owner, "field 'tvNameOwner'", TextView.class);
    target.constraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout4, "field 'constraintLayout4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderAccountDetail target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOwnerAvatar = null;
    target.tvOwner = null;
    target.tvNameOwner = null;
    target.constraintLayout4 = null;
  }
}

/*
 * Binds BottomSheetOwner's fields to views by resource id and sets up its click handler. Each
 * field is looked up in the inflated view. The two layouts that also take clicks get a debounced
 * listener that calls onViewClicked. unbind nulls every field and detaches those listeners, and
 * can run only once.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomsheet.owner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public class BottomSheetOwner_ViewBinding implements Unbinder {
  private BottomSheetOwner target;

  /**
   * Kept so that unbind can remove this view's click listener later.
   */
  private View layoutBodyView;

  private View layoutOwnerView;

  @UiThread
  public BottomSheetOwner_ViewBinding(final BottomSheetOwner target, View source) {
    this.target = target;

    View view;
    // If the id is missing or has the wrong type, findRequiredViewAsType throws. The description
    // string is used in that error message.
    target.tvOwner = Utils.findRequiredViewAsType(source, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    target.tvRoll = Utils.findRequiredViewAsType(source, R.id.tv_roll, "field 'tvRoll'", TextView.class);
    target.rlCallDevice = Utils.findRequiredViewAsType(source, R.id.rl_call_device, "field 'rlCallDevice'", RelativeLayout.class);
    target.rlMessageDevice = Utils.findRequiredViewAsType(source, R.id.rl_message_device, "field 'rlMessageDevice'", RelativeLayout.class);
    target.rlCallAmis = Utils.findRequiredViewAsType(source, R.id.rl_call_amis, "field 'rlCallAmis'", RelativeLayout.class);
    target.rlMessageAmis = Utils.findRequiredViewAsType(source, R.id.rl_message_amis, "field 'rlMessageAmis'", RelativeLayout.class);
    target.rlDetailInfoAmis = Utils.findRequiredViewAsType(source, R.id.rl_detail_info_amis, "field 'rlDetailInfoAmis'", RelativeLayout.class);
    // The raw view is fetched first, and castView is used only for the field, so the same view can
    // also hold the listener.
    view = Utils.findRequiredView(source, R.id.layout_body, "field 'layoutBody' and method 'onViewClicked'");
    target.layoutBody = Utils.castView(view, R.id.layout_body, "field 'layoutBody'", LinearLayout.class);
    layoutBodyView = view;
    // The debouncing listener drops a repeated tap that comes in before the previous one has been
    // handled, and then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAvatarOwner = Utils.findRequiredViewAsType(source, R.id.tv_avatar_owner, "field 'tvAvatarOwner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_owner, "field 'layoutOwner' and method 'onViewClicked'");
    target.layoutOwner = Utils.castView(view, R.id.layout_owner, "field 'layoutOwner'", RelativeLayout.class);
    layoutOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAvatarUser = Utils.findRequiredViewAsType(source, R.id.iv_avatar_user, "field 'ivAvatarUser'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetOwner target = this.target;
    // A second unbind reaches this line with target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call throws.
    this.target = null;

    target.tvOwner = null;
    target.tvRoll = null;
    target.rlCallDevice = null;
    target.rlMessageDevice = null;
    target.rlCallAmis = null;
    target.rlMessageAmis = null;
    target.rlDetailInfoAmis = null;
    target.layoutBody = null;
    target.tvAvatarOwner = null;
    target.layoutOwner = null;
    target.ivAvatarUser = null;

    // Removing the listeners drops their hold on target, and then the kept view references are
    // cleared.
    layoutBodyView.setOnClickListener(null);
    layoutBodyView = null;
    layoutOwnerView.setOnClickListener(null);
    layoutOwnerView = null;
  }
}

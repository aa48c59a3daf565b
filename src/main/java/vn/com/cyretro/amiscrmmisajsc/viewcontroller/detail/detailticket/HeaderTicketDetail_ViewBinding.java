/*
 * Binds HeaderTicketDetail's annotated fields and click handlers. The two-argument constructor
 * finds each id under source, casts it to the field's type and stores it on the target. It also
 * wires rl_related and rl_layout_contact to onClickShortLayout through debouncing listeners.
 * unbind undoes all of this and can succeed only once per instance; a second call throws
 * IllegalStateException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderTicketDetail_ViewBinding implements Unbinder {
  private HeaderTicketDetail target;

  /**
   * Kept so that unbind can detach the click listener; this view is also stored on the target as
   * rlRelated.
   */
  private View rlRelatedView;

  /**
   * Kept only for unbind, because the contact block has a click handler but no field on the
   * target.
   */
  private View rlLayoutContactView;

  @UiThread
  public HeaderTicketDetail_ViewBinding(HeaderTicketDetail target) {
    // The target is also the root searched for ids, since the header view holds its own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public HeaderTicketDetail_ViewBinding(final HeaderTicketDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, with the quoted description in its message, when the id is
    // missing under source or the view has another type.
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_textOne, "field 'tvTextOne'", TextView.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_textTwo, "field 'tvTextTwo'", TextView.class);
    target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tv_textThree, "field 'tvTextThree'", TextView.class);
    target.lineProgress = Utils.findRequiredView(source, R.id.line_progress, "field 'lineProgress'");
    target.constraintLayout4 = Utils.findRequiredViewAsType(source, R.id.constraintLayout4, "field 'constraintLayout4'", LinearLayout.class);
    target.tvRelatedTitle = Utils.findRequiredViewAsType(source, R.id.tv_related_title, "field 'tvRelatedTitle'", TextView.class);
    target.tvRelatedName = Utils.findRequiredViewAsType(source, R.id.tv_related_name, "field 'tvRelatedName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // One lookup serves both the rlRelated field and its click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.rl_related, "field 'rlRelated' and method 'onClickShortLayout'");
    target.rlRelated = Utils.castView(view, R.id.rl_related, "field 'rlRelated'", RelativeLayout.class);
    rlRelatedView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap calls onClickShortLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_contact, "method 'onClickShortLayout'");
    rlLayoutContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortLayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTicketDetail target = this.target;
    // Guards against a second unbind, since the target reference is already gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even a partial unbind counts as
    // done.
    this.target = null;

    target.tvTextOne = null;
    target.tvDot = null;
    target.tvTextTwo = null;
    target.tvTextThree = null;
    target.lineProgress = null;
    target.constraintLayout4 = null;
    target.tvRelatedTitle = null;
    target.tvRelatedName = null;
    target.ivArrow = null;
    target.rlRelated = null;

    // Removing the listeners ensures these views no longer reference the target through their
    // anonymous click handlers.
    rlRelatedView.setOnClickListener(null);
    rlRelatedView = null;
    rlLayoutContactView.setOnClickListener(null);
    rlLayoutContactView = null;
  }
}

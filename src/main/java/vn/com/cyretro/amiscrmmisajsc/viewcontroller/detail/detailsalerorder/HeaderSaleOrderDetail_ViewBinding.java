/*
 * Binds HeaderSaleOrderDetail's annotated fields to the views in its layout, and routes three of
 * them to onClickShortLayout. The constructor looks up each id in the source view, failing if one
 * is missing or has the wrong type. It keeps the three clickable views so that unbind can detach
 * their listeners. unbind clears every field and listener, and may run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderSaleOrderDetail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private HeaderSaleOrderDetail target;

  /**
   * Held only so unbind can remove the click listener after the target's own field has been
   * cleared.
   */
  private View tvTextThreeView;

  private View tvTextFourView;

  private View lnAccountView;

  /**
   * Uses the target itself as the search root, which works because initView added the inflated
   * layout as a child of the target.
   */
  @UiThread
  public HeaderSaleOrderDetail_ViewBinding(HeaderSaleOrderDetail target) {
    this(target, target);
  }

  @UiThread
  public HeaderSaleOrderDetail_ViewBinding(final HeaderSaleOrderDetail target, View source) {
    this.target = target;

    View view;
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tv_textOne, "field 'tvTextOne'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_textTwo, "field 'tvTextTwo'", TextView.class);
    // findRequiredView throws when the id is absent, naming both the field and the method in its
    // message; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_textThree, "field 'tvTextThree' and method 'onClickShortLayout'");
    target.tvTextThree = Utils.castView(view, R.id.tv_textThree, "field 'tvTextThree'", TextView.class);
    tvTextThreeView = view;
    // DebouncingOnClickListener ignores a further click that arrives before its re-enable has been
    // posted on the main thread, so a quick double tap reaches onClickShortLayout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_textFour, "field 'tvTextFour' and method 'onClickShortLayout'");
    target.tvTextFour = Utils.castView(view, R.id.tv_textFour, "field 'tvTextFour'", TextView.class);
    tvTextFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortLayout(p0);
      }
    });
    target.tvTextFive = Utils.findRequiredViewAsType(source, R.id.tv_textFive, "field 'tvTextFive'", TextView.class);
    target.tvTextSix = Utils.findRequiredViewAsType(source, R.id.tv_textSix, "field 'tvTextSix'", TextView.class);
    target.ivStartProgress = Utils.findRequiredViewAsType(source, R.id.iv_start_progress, "field 'ivStartProgress'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'ivEnd'", ImageView.class);
    target.tvNameCompany = Utils.findRequiredViewAsType(source, R.id.tv_name_company, "field 'tvNameCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnAccount, "field 'lnAccount' and method 'onClickShortLayout'");
    target.lnAccount = Utils.castView(view, R.id.lnAccount, "field 'lnAccount'", LinearLayout.class);
    lnAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShortLayout(p0);
      }
    });
    // The approval views are bound here without listeners; HeaderSaleOrderDetail attaches those
    // itself in initListener.
    target.rlApproval = Utils.findRequiredViewAsType(source, R.id.rlApproval, "field 'rlApproval'", RelativeLayout.class);
    target.lnWaitForApproval = Utils.findRequiredViewAsType(source, R.id.lnWaitForApproval, "field 'lnWaitForApproval'", LinearLayout.class);
    target.tvWaitForApproval = Utils.findRequiredViewAsType(source, R.id.tvWaitForApproval, "field 'tvWaitForApproval'", TextView.class);
    target.lnApproval = Utils.findRequiredViewAsType(source, R.id.lnApproval, "field 'lnApproval'", LinearLayout.class);
    target.lnReApproval = Utils.findRequiredViewAsType(source, R.id.lnReApproval, "field 'lnReApproval'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStateDelivery = Utils.findRequiredViewAsType(source, R.id.tvStateDelivery, "field 'tvStateDelivery'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderSaleOrderDetail target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first; the fields below are cleared through the local copy.
    this.target = null;

    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.tvTextThree = null;
    target.tvTextFour = null;
    target.tvTextFive = null;
    target.tvTextSix = null;
    target.ivStartProgress = null;
    target.ivStart = null;
    target.ivEnd = null;
    target.tvNameCompany = null;
    target.lnAccount = null;
    target.rlApproval = null;
    target.lnWaitForApproval = null;
    target.tvWaitForApproval = null;
    target.lnApproval = null;
    target.lnReApproval = null;
    target.ivStatus = null;
    target.tvStateDelivery = null;

    // Listeners are detached through the saved views, because the target's fields for those views
    // are already null at this point.
    tvTextThreeView.setOnClickListener(null);
    tvTextThreeView = null;
    tvTextFourView.setOnClickListener(null);
    tvTextFourView = null;
    lnAccountView.setOnClickListener(null);
    lnAccountView = null;
  }
}

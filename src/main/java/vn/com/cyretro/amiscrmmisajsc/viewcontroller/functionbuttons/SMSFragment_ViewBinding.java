/*
 * Looks up SMSFragment's views in an inflated layout by resource id, stores them in the fragment's
 * fields, and routes clicks on six of them back to the fragment. The constructor does all the
 * binding at once and must run on the UI thread after the layout exists. unbind then reverses it,
 * nulling every field it set and removing every listener it added. Views with click handlers are
 * also kept here, because unbind still needs them after the fragment's fields are cleared.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel.SlidingUpPanelLayout;

public class SMSFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SMSFragment target;

  /**
   * Clicked views are held only so unbind can detach their listeners, one reference per view that
   * has a click handler.
   */
  private View rlCancelClickTarget;

  private View rlSaveClickTarget;

  private View ivMoreClickTarget;

  private View lnPreviewClickTarget;

  private View lnSaveTempClickTarget;

  private View layoutSmsClickTarget;

  @UiThread
  public SMSFragment_ViewBinding(final SMSFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and this description string names
    // the field and method in that error. castView below fails in the same way if the found view
    // is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onViewClicked'");
    target.rlCancel = Utils.castView(view, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    rlCancelClickTarget = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks
    // before doClick runs, so a double tap on cancel reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel, save, more, preview and save-template all call the same onViewClicked with the
        // clicked view, so the fragment has to tell them apart by that view, for example by its
        // id.
        target.onViewClicked(p0);
      }
    });
    // Views with no handler are looked up and cast in one call and need no stored reference for
    // unbind.
    target.bsvAdd = Utils.findRequiredViewAsType(source, R.id.bsv_add, "field 'bsvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    rlSaveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bbvTitle = Utils.findRequiredViewAsType(source, R.id.bbv_title, "field 'bbvTitle'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.edtBodySms = Utils.findRequiredViewAsType(source, R.id.edt_body_sms, "field 'edtBodySms'", EditText.class);
    target.tvBodyPreview = Utils.findRequiredViewAsType(source, R.id.tvBodyPreview, "field 'tvBodyPreview'", TextView.class);
    target.tvSaveTemp = Utils.findRequiredViewAsType(source, R.id.tv_save_temp, "field 'tvSaveTemp'", TextView.class);
    target.ivSaveTemp = Utils.findRequiredViewAsType(source, R.id.iv_save_temp, "field 'ivSaveTemp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ln_preview, "field 'lnPreview' and method 'onViewClicked'");
    target.lnPreview = Utils.castView(view, R.id.ln_preview, "field 'lnPreview'", LinearLayout.class);
    lnPreviewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_save_temp, "field 'lnSaveTemp' and method 'onViewClicked'");
    target.lnSaveTemp = Utils.castView(view, R.id.ln_save_temp, "field 'lnSaveTemp'", LinearLayout.class);
    lnSaveTempClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    target.rcvTempSms = Utils.findRequiredViewAsType(source, R.id.rcv_temp_sms, "field 'rcvTempSms'", RecyclerView.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.lnTitle = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'lnTitle'", LinearLayout.class);
    target.rcvSuggest = Utils.findRequiredViewAsType(source, R.id.rcv_suggest, "field 'rcvSuggest'", RecyclerView.class);
    // layout_sms has a click handler but no field on the fragment, so only its listener and this
    // stored reference are set.
    view = Utils.findRequiredView(source, R.id.layout_sms, "method 'onClickLayout'");
    layoutSmsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other five handlers, onClickLayout receives no view argument.
        target.onClickLayout();
      }
    });
  }

  /**
   * Tears down the bindings once. A second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SMSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, an exception in the steps below still leaves
    // this binding marked as cleared.
    this.target = null;

    target.rlCancel = null;
    target.bsvAdd = null;
    target.rlSave = null;
    target.bbvTitle = null;
    target.layoutToolbar = null;
    target.tvReceiver = null;
    target.tvPhoneNumber = null;
    target.ivMore = null;
    target.tvBody = null;
    target.tvLength = null;
    target.edtBodySms = null;
    target.tvBodyPreview = null;
    target.tvSaveTemp = null;
    target.ivSaveTemp = null;
    target.lnPreview = null;
    target.ivPreview = null;
    target.tvPreview = null;
    target.lnSaveTemp = null;
    target.rlBody = null;
    target.rcvTempSms = null;
    target.slidingUpPanelLayout = null;
    target.lnTitle = null;
    target.rcvSuggest = null;

    // Listeners are removed through the stored views rather than the fragment fields, which are
    // already null by this point, and layout_sms never had a field at all.
    rlCancelClickTarget.setOnClickListener(null);
    rlCancelClickTarget = null;
    rlSaveClickTarget.setOnClickListener(null);
    rlSaveClickTarget = null;
    ivMoreClickTarget.setOnClickListener(null);
    ivMoreClickTarget = null;
    lnPreviewClickTarget.setOnClickListener(null);
    lnPreviewClickTarget = null;
    lnSaveTempClickTarget.setOnClickListener(null);
    lnSaveTempClickTarget = null;
    layoutSmsClickTarget.setOnClickListener(null);
    layoutSmsClickTarget = null;
  }
}

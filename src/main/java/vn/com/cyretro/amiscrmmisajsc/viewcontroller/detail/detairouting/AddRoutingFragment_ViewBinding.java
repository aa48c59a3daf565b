/*
 * Attaches the views of an AddRoutingFragment layout to that fragment's fields and later detaches
 * them, using the Butter Knife Unbinder contract. The constructor looks up each view by resource
 * id under the given root view and stores it in the matching field on the target. unbind() nulls
 * those same fields and drops the target, so each binding can be released only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class AddRoutingFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind() sets it to null, and a second unbind() call sees
   * that and throws.
   */
  private AddRoutingFragment target;

  @UiThread
  public AddRoutingFragment_ViewBinding(AddRoutingFragment target, View source) {
    this.target = target;

    // Lookups that pass a class also check the view's type, so changing a view's type in the
    // layout needs the matching field type here.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", BaseCaption1TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", BaseCaption1TextView.class);
    target.tvStartDateSelected = Utils.findRequiredViewAsType(source, R.id.tv_start_date_selected, "field 'tvStartDateSelected'", TextView.class);
    target.rlChooseStartDate = Utils.findRequiredViewAsType(source, R.id.rl_start_date_select, "field 'rlChooseStartDate'", RelativeLayout.class);
    target.rlChooseEndDate = Utils.findRequiredViewAsType(source, R.id.rl_end_date_select, "field 'rlChooseEndDate'", RelativeLayout.class);
    target.tvEndDateSelected = Utils.findRequiredViewAsType(source, R.id.tv_end_date_selected, "field 'tvEndDateSelected'", TextView.class);
    target.rlSequenceSelected = Utils.findRequiredViewAsType(source, R.id.rlSequenceSelected, "field 'rlSequenceSelected'", RelativeLayout.class);
    target.tvSequenceSelected = Utils.findRequiredViewAsType(source, R.id.tv_Sequence_selected, "field 'tvSequenceSelected'", TextView.class);
    // Bound with findRequiredView and no class, so any view with this id is accepted and no type
    // check runs; rlWeekSelected below works the same way.
    target.viewChooseSequence = Utils.findRequiredView(source, R.id.viewChooseSequence, "field 'viewChooseSequence'");
    target.tvSequenceUnit = Utils.findRequiredViewAsType(source, R.id.tvSequenceUnit, "field 'tvSequenceUnit'", BaseCaption1TextView.class);
    target.rlWeekSelected = Utils.findRequiredView(source, R.id.rlWeekSelected, "field 'rlWeekSelected'");
    target.etSequence = Utils.findRequiredViewAsType(source, R.id.etSequence, "field 'etSequence'", EditText.class);
    target.tvInDay = Utils.findRequiredViewAsType(source, R.id.tvInDay, "field 'tvInDay'", BaseCaption1TextView.class);
    target.etInDay = Utils.findRequiredViewAsType(source, R.id.etInDay, "field 'etInDay'", EditText.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", BaseSubHeaderTextView.class);
    target.tv_Week_selected = Utils.findRequiredViewAsType(source, R.id.tv_Week_selected, "field 'tv_Week_selected'", TextView.class);
    target.tv_Week = Utils.findRequiredViewAsType(source, R.id.tv_Week, "field 'tv_Week'", BaseCaption1TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRoutingFragment target = this.target;
    // Fails loudly on a repeated call instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding counts as released from this point
    // on.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no views after its
    // view is destroyed; a new field must be added in both places.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvStartDateSelected = null;
    target.rlChooseStartDate = null;
    target.rlChooseEndDate = null;
    target.tvEndDateSelected = null;
    target.rlSequenceSelected = null;
    target.tvSequenceSelected = null;
    target.viewChooseSequence = null;
    target.tvSequenceUnit = null;
    target.rlWeekSelected = null;
    target.etSequence = null;
    target.tvInDay = null;
    target.etInDay = null;
    target.btnDone = null;
    target.tv_Week_selected = null;
    target.tv_Week = null;
  }
}

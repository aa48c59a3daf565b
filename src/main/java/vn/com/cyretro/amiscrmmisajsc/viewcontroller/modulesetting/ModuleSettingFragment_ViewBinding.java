/*
 * Wires a ModuleSettingFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it into the fragment's fields. It also attaches debounced click listeners
 * that call the fragment's guide, use-group and reset handlers. unbind reverses this by clearing
 * the fragment's view fields and removing the listeners, and it works only once per binding. The
 * three views that carry listeners are kept in fields of their own so unbind can detach them.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public class ModuleSettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ModuleSettingFragment target;

  /**
   * Views that received click listeners, held so unbind can remove those listeners; the reset
   * layout has no fragment field of its own and is reachable only through
   * layoutResetToDefaultView.
   */
  private View btnGuideView;

  private View lnUseGroupView;

  private View layoutResetToDefaultView;

  @UiThread
  public ModuleSettingFragment_ViewBinding(final ModuleSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view has another type, so a layout that drops one of these ids fails here
    // at bind time rather than later with a null field.
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvToolbar'", BaseToolBarTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", ConstraintLayout.class);
    // One lookup serves both the btnGuide field and the guideEvent click handler, and the
    // description string names both so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.btn_guide, "field 'btnGuide' and method 'guideEvent'");
    target.btnGuide = Utils.castView(view, R.id.btn_guide, "field 'btnGuide'", ImageView.class);
    btnGuideView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a fast double tap runs guideEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guideEvent();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnUseGroup, "field 'lnUseGroup' and method 'useGroupEvent'");
    target.lnUseGroup = Utils.castView(view, R.id.lnUseGroup, "field 'lnUseGroup'", LinearLayout.class);
    lnUseGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useGroupEvent();
      }
    });
    target.swUseGroup = Utils.findRequiredViewAsType(source, R.id.swUseGroup, "field 'swUseGroup'", SwitchButton.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.lnGroupBy = Utils.findRequiredViewAsType(source, R.id.lnGroupBy, "field 'lnGroupBy'", LinearLayoutCompat.class);
    target.lnSearch = Utils.findRequiredViewAsType(source, R.id.lnSearch, "field 'lnSearch'", LinearLayoutCompat.class);
    target.lnSort = Utils.findRequiredViewAsType(source, R.id.lnSort, "field 'lnSort'", LinearLayoutCompat.class);
    target.lnFilter = Utils.findRequiredViewAsType(source, R.id.lnFilter, "field 'lnFilter'", LinearLayoutCompat.class);
    target.lnDisplay = Utils.findRequiredViewAsType(source, R.id.lnDisplay, "field 'lnDisplay'", LinearLayoutCompat.class);
    target.tvValueSearch = Utils.findRequiredViewAsType(source, R.id.tvValueSearch, "field 'tvValueSearch'", AppCompatTextView.class);
    target.tvValueFilter = Utils.findRequiredViewAsType(source, R.id.tvValueFilter, "field 'tvValueFilter'", AppCompatTextView.class);
    target.tvValueSort = Utils.findRequiredViewAsType(source, R.id.tvValueSort, "field 'tvValueSort'", AppCompatTextView.class);
    target.tvValueDisplay = Utils.findRequiredViewAsType(source, R.id.tvValueDisplay, "field 'tvValueDisplay'", AppCompatTextView.class);
    target.tvValueGroupBy = Utils.findRequiredViewAsType(source, R.id.tvValueGroupBy, "field 'tvValueGroupBy'", AppCompatTextView.class);
    target.lnShowFieldName = Utils.findRequiredViewAsType(source, R.id.lnShowFieldName, "field 'lnShowFieldName'", LinearLayoutCompat.class);
    target.swShowFieldName = Utils.findRequiredViewAsType(source, R.id.swShowFieldName, "field 'swShowFieldName'", SwitchButton.class);
    target.lnAvatarView = Utils.findRequiredViewAsType(source, R.id.lnAvatarView, "field 'lnAvatarView'", LinearLayoutCompat.class);
    target.tvAvatarView = Utils.findRequiredViewAsType(source, R.id.tvAvatarView, "field 'tvAvatarView'", AppCompatTextView.class);
    // The reset layout is looked up only for its click and is not stored in the fragment;
    // onViewClicked receives the clicked view so the fragment can tell which view fired.
    view = Utils.findRequiredView(source, R.id.layout_reset_to_default, "method 'onViewClicked'");
    layoutResetToDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the fragment's fields can still be cleared through it after
    // this.target is nulled.
    ModuleSettingFragment target = this.target;
    // Calling unbind a second time throws here instead of failing on the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbar = null;
    target.layoutToolbar = null;
    target.btnGuide = null;
    target.lnUseGroup = null;
    target.swUseGroup = null;
    target.ivBack = null;
    target.lnGroupBy = null;
    target.lnSearch = null;
    target.lnSort = null;
    target.lnFilter = null;
    target.lnDisplay = null;
    target.tvValueSearch = null;
    target.tvValueFilter = null;
    target.tvValueSort = null;
    target.tvValueDisplay = null;
    target.tvValueGroupBy = null;
    target.lnShowFieldName = null;
    target.swShowFieldName = null;
    target.lnAvatarView = null;
    target.tvAvatarView = null;

    // Removing each listener drops the anonymous class's hold on target, so a view outliving the
    // binding no longer keeps the fragment reachable or calls it after unbind.
    btnGuideView.setOnClickListener(null);
    btnGuideView = null;
    lnUseGroupView.setOnClickListener(null);
    lnUseGroupView = null;
    layoutResetToDefaultView.setOnClickListener(null);
    layoutResetToDefaultView = null;
  }
}

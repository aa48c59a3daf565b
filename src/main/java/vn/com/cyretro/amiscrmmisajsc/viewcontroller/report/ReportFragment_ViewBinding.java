/*
 * Binds the fourteen view fields of a ReportFragment and nulls them all in unbind. The fields are
 * the ivListSetting icon, two organization containers and their text, a back icon, a
 * SwipeRefreshLayout, and eight FrameLayout slots from frmReport1 to frmReport8. Every lookup is
 * required, so a layout that lacks any of these ids, or gives one a different type, fails during
 * binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class ReportFragment_ViewBinding implements Unbinder {
  private ReportFragment target;

  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    // ivListSetting must be an AppCompatImageView or subclass, whereas ivBack only needs to be an
    // ImageView.
    target.ivListSetting = Utils.findRequiredViewAsType(source, R.id.ivListSetting, "field 'ivListSetting'", AppCompatImageView.class);
    target.lnOrganizationRoot = Utils.findRequiredViewAsType(source, R.id.lnOrganizationRoot, "field 'lnOrganizationRoot'", LinearLayout.class);
    target.lnOrganization = Utils.findRequiredViewAsType(source, R.id.lnOrganization, "field 'lnOrganization'", LinearLayout.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tvOrganization, "field 'tvOrganization'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.swipeMain = Utils.findRequiredViewAsType(source, R.id.swipeMain, "field 'swipeMain'", SwipeRefreshLayout.class);
    // The eight frame slots are bound one by one, so a ninth would need both a new lookup here and
    // a matching null in unbind.
    target.frmReport1 = Utils.findRequiredViewAsType(source, R.id.frmReport1, "field 'frmReport1'", FrameLayout.class);
    target.frmReport2 = Utils.findRequiredViewAsType(source, R.id.frmReport2, "field 'frmReport2'", FrameLayout.class);
    target.frmReport3 = Utils.findRequiredViewAsType(source, R.id.frmReport3, "field 'frmReport3'", FrameLayout.class);
    target.frmReport4 = Utils.findRequiredViewAsType(source, R.id.frmReport4, "field 'frmReport4'", FrameLayout.class);
    target.frmReport5 = Utils.findRequiredViewAsType(source, R.id.frmReport5, "field 'frmReport5'", FrameLayout.class);
    target.frmReport6 = Utils.findRequiredViewAsType(source, R.id.frmReport6, "field 'frmReport6'", FrameLayout.class);
    target.frmReport7 = Utils.findRequiredViewAsType(source, R.id.frmReport7, "field 'frmReport7'", FrameLayout.class);
    target.frmReport8 = Utils.findRequiredViewAsType(source, R.id.frmReport8, "field 'frmReport8'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    // Guards against a double unbind: the first call nulls target, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all fourteen views, including the SwipeRefreshLayout and the frame slots, so the
    // fragment keeps no references to its view tree.
    target.ivListSetting = null;
    target.lnOrganizationRoot = null;
    target.lnOrganization = null;
    target.tvOrganization = null;
    target.ivBack = null;
    target.swipeMain = null;
    target.frmReport1 = null;
    target.frmReport2 = null;
    target.frmReport3 = null;
    target.frmReport4 = null;
    target.frmReport5 = null;
    target.frmReport6 = null;
    target.frmReport7 = null;
    target.frmReport8 = null;
  }
}

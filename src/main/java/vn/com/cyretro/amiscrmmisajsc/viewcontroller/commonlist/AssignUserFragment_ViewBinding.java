/*
 * Fills AssignUserFragment's view fields from a root view and clears them again in unbind. It sets
 * no listeners, so the only thing it holds is the target. It is created once per inflated view
 * tree, and each field must exist in that layout with the stated type.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

/**
 * Binds the views of AssignUserFragment from its layout; unbind clears them again.
 */
public class AssignUserFragment_ViewBinding implements Unbinder {
  private AssignUserFragment target;

  @UiThread
  public AssignUserFragment_ViewBinding(AssignUserFragment target, View source) {
    this.target = target;

    // Each lookup is required. A missing id throws an exception naming the field from the quoted
    // text, and a view of another type fails the type check the same way, so layout and fields
    // must be changed together.
    target.bsvSearchCompany = Utils.findRequiredViewAsType(source, R.id.bsv_search_company, "field 'bsvSearchCompany'", BaseSearchView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.rlOrganization = Utils.findRequiredViewAsType(source, R.id.rl_organization, "field 'rlOrganization'", RelativeLayout.class);
    target.bctOrganization = Utils.findRequiredViewAsType(source, R.id.bct_organization, "field 'bctOrganization'", BaseCaption1TextView.class);
    target.frameLoading = Utils.findRequiredViewAsType(source, R.id.frameLoading, "field 'frameLoading'", FrameLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.ivIconLayout = Utils.findRequiredViewAsType(source, R.id.iv_icon_layout, "field 'ivIconLayout'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.lnErrorView = Utils.findRequiredViewAsType(source, R.id.ln_error_view, "field 'lnErrorView'", ErrorView.class);
    target.layoutSelectData = Utils.findRequiredViewAsType(source, R.id.layout_select_data, "field 'layoutSelectData'", RelativeLayout.class);
    // view is taken as a plain View with no cast, so any widget type at that id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.lnLoading = Utils.findRequiredViewAsType(source, R.id.lnLoading, "field 'lnLoading'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignUserFragment target = this.target;
    // Clearing this.target before the fields makes a second unbind throw instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbind. A field added to the constructor must be added here too.
    target.bsvSearchCompany = null;
    target.rvUser = null;
    target.rlOrganization = null;
    target.bctOrganization = null;
    target.frameLoading = null;
    target.btnBack = null;
    target.ivIconLayout = null;
    target.tvTitle = null;
    target.layoutToolbar = null;
    target.lnErrorView = null;
    target.layoutSelectData = null;
    target.view = null;
    target.lnLoading = null;
    target.progressBar = null;
  }
}

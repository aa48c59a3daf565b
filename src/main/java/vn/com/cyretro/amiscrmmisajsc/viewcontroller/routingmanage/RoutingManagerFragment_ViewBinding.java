/*
 * Binds the layout views of a RoutingManagerFragment to its fields and later clears them. The
 * constructor looks up each id in the given root view and assigns the match to the fragment field
 * of the same name. ButterKnife's required lookups throw when an id is missing, naming the field
 * in the message. unbind drops every reference so the fragment no longer holds the destroyed
 * views, and it can run only once per binding.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amiscrmmisajsc.R;

public class RoutingManagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is null after unbind, which marks the binding as cleared.
   */
  private RoutingManagerFragment target;

  @UiThread
  public RoutingManagerFragment_ViewBinding(RoutingManagerFragment target, View source) {
    this.target = target;

    target.ivMap = Utils.findRequiredViewAsType(source, R.id.ivMap, "field 'ivMap'", AppCompatImageView.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.ivClearText, "field 'ivClearText'", AppCompatImageView.class);
    target.lnView = Utils.findRequiredViewAsType(source, R.id.lnView, "field 'lnView'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AppCompatEditText.class);
    target.lnSelectOrganization = Utils.findRequiredViewAsType(source, R.id.lnSelectOrganization, "field 'lnSelectOrganization'", LinearLayoutCompat.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", AppCompatImageView.class);
    target.lnStatus = Utils.findRequiredViewAsType(source, R.id.lnStatus, "field 'lnStatus'", LinearLayoutCompat.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tvOrganization, "field 'tvOrganization'", TextView.class);
    target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", AppCompatTextView.class);
    // vStatus is a plain View field, so findRequiredView is used and no cast is needed.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutingManagerFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMap = null;
    target.ivClearText = null;
    target.lnView = null;
    target.edtSearch = null;
    target.lnSelectOrganization = null;
    target.ivSearch = null;
    target.lnStatus = null;
    target.tvOrganization = null;
    target.lnNoData = null;
    target.tvStatus = null;
    target.vStatus = null;
    target.rvData = null;
    target.swipeRefresh = null;
  }
}

/*
 * Maps the fragment_routing_manager layout, a ConstraintLayout root with text, image, layout, list
 * and refresh views, onto typed fields. A binding is only created through bind: the inflate
 * overloads parse the layout resource and forward its root, and bind finds sixteen children by id
 * in declaration order. The first child that cannot be found stops the sequence and is reported by
 * resource name in a NullPointerException, so any binding that exists has every field set. The
 * root appears twice, as the private rootView and the public rlLayout.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentRoutingManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final FrameLayout frmDirectional;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout lnNoData;

  @NonNull
  public final LinearLayoutCompat lnSelectOrganization;

  @NonNull
  public final LinearLayoutCompat lnStatus;

  @NonNull
  public final LinearLayout lnView;

  /**
   * Alias of rootView: bind fills it by casting the root, not by an id lookup, so both fields
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout rlLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final AppCompatTextView tvOrganization;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final View vStatus;

  /**
   * Reached only from bind, where every argument except the root has been checked for null, so the
   * NonNull marks hold for every field.
   */
  private FragmentRoutingManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull FrameLayout frmDirectional,
      @NonNull AppCompatImageView ivClearText, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatImageView ivNoData, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout lnNoData, @NonNull LinearLayoutCompat lnSelectOrganization,
      @NonNull LinearLayoutCompat lnStatus, @NonNull LinearLayout lnView,
      @NonNull ConstraintLayout rlLayout, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoData,
      @NonNull AppCompatTextView tvOrganization, @NonNull AppCompatTextView tvStatus,
      @NonNull View vStatus) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.frmDirectional = frmDirectional;
    this.ivClearText = ivClearText;
    this.ivMap = ivMap;
    this.ivNoData = ivNoData;
    this.ivSearch = ivSearch;
    this.lnNoData = lnNoData;
    this.lnSelectOrganization = lnSelectOrganization;
    this.lnStatus = lnStatus;
    this.lnView = lnView;
    this.rlLayout = rlLayout;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
    this.tvNoData = tvNoData;
    this.tvOrganization = tvOrganization;
    this.tvStatus = tvStatus;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than the parent;
    // bind needs that root both to find children and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_routing_manager, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, which throws a NullPointerException if attachToParent is
      // true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each step writes its id before searching, so id always holds the id being searched when a
    // break happens; for instance, with lnStatus and tvStatus both absent, the block stops at
    // lnStatus and tvStatus is never looked up.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frmDirectional;
      FrameLayout frmDirectional = ViewBindings.findChildViewById(rootView, id);
      if (frmDirectional == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lnNoData;
      LinearLayout lnNoData = ViewBindings.findChildViewById(rootView, id);
      if (lnNoData == null) {
        break missingId;
      }

      id = R.id.lnSelectOrganization;
      LinearLayoutCompat lnSelectOrganization = ViewBindings.findChildViewById(rootView, id);
      if (lnSelectOrganization == null) {
        break missingId;
      }

      id = R.id.lnStatus;
      LinearLayoutCompat lnStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnStatus == null) {
        break missingId;
      }

      id = R.id.lnView;
      LinearLayout lnView = ViewBindings.findChildViewById(rootView, id);
      if (lnView == null) {
        break missingId;
      }

      // A direct cast of the root, which throws ClassCastException for a view that is not a
      // ConstraintLayout; id still holds lnView's value, but only a break reads it, and this line
      // cannot break.
      ConstraintLayout rlLayout = (ConstraintLayout) rootView;

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvOrganization;
      AppCompatTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded by this point; argument order must match the
      // constructor, and because four arguments are AppCompatImageView, a reordering would still
      // compile while binding the wrong views.
      return new FragmentRoutingManagerBinding((ConstraintLayout) rootView, edtSearch, frmDirectional, ivClearText, ivMap, ivNoData, ivSearch, lnNoData, lnSelectOrganization, lnStatus, lnView, rlLayout, rvData, swipeRefresh, tvNoData, tvOrganization, tvStatus, vStatus);
    }
    // getResourceName gives the package:type/name form of the id, so the message names the missing
    // view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind need not catch it; it is raised whenever the
    // layout lacks one of the sixteen ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

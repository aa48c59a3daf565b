/*
 * Wraps the fragment_bought_product layout so callers reach its toolbar, filter icon, time label,
 * error view, swipe-refresh container and list as typed fields instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind finds each required child by id
 * and passes them all to the private constructor. bind can also be called directly on a tree
 * already inflated from this layout. The object only holds view references and adds no listeners
 * or state of its own; its root is the LinearLayout returned by getRoot.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentBoughtProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final LinearLayout lnOrganizationRoot;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final SwipeRefreshLayout swipeMain;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentBoughtProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivFilter, @NonNull LinearLayout layoutToolbar,
      @NonNull ErrorView lnErrorView, @NonNull LinearLayout lnOrganizationRoot,
      @NonNull RecyclerView rcvData, @NonNull SwipeRefreshLayout swipeMain, @NonNull TextView tvTime,
      @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.layoutToolbar = layoutToolbar;
    this.lnErrorView = lnErrorView;
    this.lnOrganizationRoot = lnOrganizationRoot;
    this.rcvData = rcvData;
    this.swipeMain = swipeMain;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoughtProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoughtProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached. Attaching happens just below, so bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_bought_product, parent, false);
    // If attachToParent is true and parent is null, the call to parent.addView throws
    // NullPointerException, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoughtProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first absent
    // view in this order. For example, if ivBack is found but ivFilter is not, id is R.id.ivFilter
    // when the block exits and the views after it are never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lnErrorView;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.lnOrganizationRoot;
      LinearLayout lnOrganizationRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnOrganizationRoot == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.swipeMain;
      SwipeRefreshLayout swipeMain = ViewBindings.findChildViewById(rootView, id);
      if (swipeMain == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what lets the constructor's
      // non-null fields hold.
      return new FragmentBoughtProductBinding((LinearLayout) rootView, ivBack, ivFilter,
          layoutToolbar, lnErrorView, lnOrganizationRoot, rcvData, swipeMain, tvTime, tvTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

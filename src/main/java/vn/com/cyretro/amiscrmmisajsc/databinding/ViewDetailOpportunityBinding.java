/*
 * Gives typed access to eighteen child views of the view_detail_opportunity layout, including a
 * CircularProgressBar and a ConstraintLayout. The inflate overloads create the tree from the
 * layout resource and pass its root to bind. bind looks up each child by id and returns a binding
 * only when every lookup succeeds. Fields are final and set only through the private constructor,
 * so any binding that exists holds all its views. If a view is absent, bind throws naming the
 * first missing id in its check order.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.baseprogressbar.CircularProgressBar;

public final class ViewDetailOpportunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout, while the view at constraintLayout4 is a RelativeLayout; the
   * layout must match each field's type, not its name.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final RelativeLayout constraintLayout4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowContact;

  @NonNull
  public final ImageView ivLikeOrUnlike;

  /**
   * Plain View type, so any view class at line_progress is accepted.
   */
  @NonNull
  public final View lineProgress;

  /**
   * The view at progress_bar must be a CircularProgressBar or a subclass; any other progress
   * widget fails the implicit cast in bind.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCircleBackground;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvNameAccount;

  @NonNull
  public final TextView tvNameCompany;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so instances come only from bind after every argument has been checked against null.
   */
  private ViewDetailOpportunityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull RelativeLayout constraintLayout4,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrowContact,
      @NonNull ImageView ivLikeOrUnlike, @NonNull View lineProgress,
      @NonNull CircularProgressBar progressBar, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlCircleBackground, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvContact, @NonNull TextView tvCost,
      @NonNull TextView tvNameAccount, @NonNull TextView tvNameCompany, @NonNull TextView tvOwner,
      @NonNull TextView tvProgress, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.constraintLayout4 = constraintLayout4;
    this.ivArrow = ivArrow;
    this.ivArrowContact = ivArrowContact;
    this.ivLikeOrUnlike = ivLikeOrUnlike;
    this.lineProgress = lineProgress;
    this.progressBar = progressBar;
    this.rlAccount = rlAccount;
    this.rlCircleBackground = rlCircleBackground;
    this.rlContact = rlContact;
    this.rlProgress = rlProgress;
    this.tvContact = tvContact;
    this.tvCost = tvCost;
    this.tvNameAccount = tvNameAccount;
    this.tvNameCompany = tvNameCompany;
    this.tvOwner = tvOwner;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailOpportunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, which still
    // provides layout parameters. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_detail_opportunity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a failed lookup leaves the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewDetailOpportunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id. Example: if
    // cl_progress exists but constraintLayout4 does not, id is set to R.id.constraintLayout4, the
    // lookup returns null, and the break keeps that value for the message.
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      RelativeLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_contact;
      ImageView ivArrowContact = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowContact == null) {
        break missingId;
      }

      id = R.id.iv_like_or_unlike;
      ImageView ivLikeOrUnlike = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeOrUnlike == null) {
        break missingId;
      }

      id = R.id.line_progress;
      View lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The type argument of findChildViewById is inferred from the variable, so the cast to
      // CircularProgressBar happens at this assignment and a mismatched class throws here.
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_circle_background;
      RelativeLayout rlCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlCircleBackground == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = ViewBindings.findChildViewById(rootView, id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_name_account;
      TextView tvNameAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAccount == null) {
        break missingId;
      }

      id = R.id.tv_name_company;
      TextView tvNameCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCompany == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast requires the inflated root to
      // be a LinearLayout.
      return new ViewDetailOpportunityBinding((LinearLayout) rootView, clProgress, constraintLayout4,
          ivArrow, ivArrowContact, ivLikeOrUnlike, lineProgress, progressBar, rlAccount,
          rlCircleBackground, rlContact, rlProgress, tvContact, tvCost, tvNameAccount,
          tvNameCompany, tvOwner, tvProgress, tvResult);
    }
    // getResourceName turns the last id tried into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Binds the fragment_sale_performance_detail layout to typed references, so callers can reach its
 * thirteen child views without repeated lookups. Callers either call inflate, which builds the
 * view tree from the layout and hands it to bind, or call bind directly on a tree they already
 * hold. bind looks up each required child by id in a fixed order. Only when all of them are found
 * does it pass them with the root to the private constructor. The first missing id stops the
 * search and becomes a NullPointerException naming that id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anychart.AnyChartView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public final class FragmentSalePerformanceDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot rather than as a public field
   * like the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and each public field below refer to a view found under the root by its id, and none is
   * null once bind returns.
   */
  @NonNull
  public final AnyChartView chartViewPerformance;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ErrorView lnErrorView;

  @NonNull
  public final LinearLayout lnValue;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvCurrentPercent;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvEmployeeCode;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvNoAvatar;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvOverValue;

  @NonNull
  public final View viewDotCurrentValue;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private FragmentSalePerformanceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AnyChartView chartViewPerformance, @NonNull CircleImageView ivAvatar,
      @NonNull ErrorView lnErrorView, @NonNull LinearLayout lnValue, @NonNull RelativeLayout rlAvatar,
      @NonNull TextView tvCurrentPercent, @NonNull TextView tvCurrentValue,
      @NonNull TextView tvEmployeeCode, @NonNull TextView tvFullName, @NonNull TextView tvNoAvatar,
      @NonNull TextView tvOrganizationName, @NonNull TextView tvOverValue,
      @NonNull View viewDotCurrentValue) {
    this.rootView = rootView;
    this.chartViewPerformance = chartViewPerformance;
    this.ivAvatar = ivAvatar;
    this.lnErrorView = lnErrorView;
    this.lnValue = lnValue;
    this.rlAvatar = rlAvatar;
    this.tvCurrentPercent = tvCurrentPercent;
    this.tvCurrentValue = tvCurrentValue;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvFullName = tvFullName;
    this.tvNoAvatar = tvNoAvatar;
    this.tvOrganizationName = tvOrganizationName;
    this.tvOverValue = tvOverValue;
    this.viewDotCurrentValue = viewDotCurrentValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, for callers that add the root to a hierarchy
   * themselves.
   */
  @NonNull
  public static FragmentSalePerformanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalePerformanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit
    // parent. Attaching is left to the next step, so the returned view is the layout root that
    // bind needs, not the parent.
    View root = inflater.inflate(R.layout.fragment_sale_performance_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalePerformanceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id still
    // set. The success path returns from inside the block and never reaches it.
    missingId: {
      id = R.id.chartViewPerformance;
      AnyChartView chartViewPerformance = ViewBindings.findChildViewById(rootView, id);
      if (chartViewPerformance == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lnErrorView;
      ErrorView lnErrorView = ViewBindings.findChildViewById(rootView, id);
      if (lnErrorView == null) {
        break missingId;
      }

      id = R.id.lnValue;
      LinearLayout lnValue = ViewBindings.findChildViewById(rootView, id);
      if (lnValue == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvCurrentPercent;
      TextView tvCurrentPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPercent == null) {
        break missingId;
      }

      id = R.id.tvCurrentValue;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tvEmployeeCode;
      TextView tvEmployeeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeCode == null) {
        break missingId;
      }

      // Example: a layout without this view passes the eight earlier lookups, breaks here with id
      // equal to R.id.tvFullName, and bind throws a message ending in tvFullName.
      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvNoAvatar;
      TextView tvNoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvatar == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tvOverValue;
      TextView tvOverValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverValue == null) {
        break missingId;
      }

      // Last required view, typed as a plain View, so a view of any class with this id satisfies
      // the check.
      id = R.id.viewDotCurrentValue;
      View viewDotCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (viewDotCurrentValue == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups pass, so a root that is not a RelativeLayout
      // fails here with a ClassCastException rather than with the missing-view error.
      return new FragmentSalePerformanceDetailBinding((RelativeLayout) rootView, chartViewPerformance,
          ivAvatar, lnErrorView, lnValue, rlAvatar, tvCurrentPercent, tvCurrentValue,
          tvEmployeeCode, tvFullName, tvNoAvatar, tvOrganizationName, tvOverValue,
          viewDotCurrentValue);
    }
    // Turns the numeric id into its package:type/name form for the message, e.g.
    // vn.com.cyretro.amiscrmmisajsc:id/tvOverValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

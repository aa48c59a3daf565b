/*
 * Binds the order promotion layout to typed view references. inflate builds the tree from
 * fragment_order_promotion and passes the root to bind. bind looks up eleven required children in
 * declaration order. It stops at the first one that is absent and turns its id into a resource
 * name for the exception. When all are present, it casts the root to RelativeLayout and fills the
 * final fields once, through the private constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentOrderPromotionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot(). None of the eleven public fields is this
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkSelectAll;

  @NonNull
  public final FrameLayout frmSelectAll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnBottom;

  @NonNull
  public final LinearLayout lnTotalSummary;

  @NonNull
  public final RecyclerView rcvPromotion;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  @NonNull
  public final TextView tvTotalSummary;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null views.
   */
  private FragmentOrderPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkSelectAll, @NonNull FrameLayout frmSelectAll, @NonNull ImageView ivClose,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout lnBottom,
      @NonNull LinearLayout lnTotalSummary, @NonNull RecyclerView rcvPromotion,
      @NonNull TextView tvApply, @NonNull TextView tvPrevious,
      @NonNull BaseToolBarTextView tvTitle, @NonNull TextView tvTotalSummary) {
    this.rootView = rootView;
    this.chkSelectAll = chkSelectAll;
    this.frmSelectAll = frmSelectAll;
    this.ivClose = ivClose;
    this.layoutToolbar = layoutToolbar;
    this.lnBottom = lnBottom;
    this.lnTotalSummary = lnTotalSummary;
    this.rcvPromotion = rcvPromotion;
    this.tvApply = tvApply;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
    this.tvTotalSummary = tvTotalSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from the inflater, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The returned root is therefore the layout's own, and it joins
    // parent only through the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_order_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called even after attaching, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPromotionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Before each lookup, id is set to the id being sought. Breaking out of this block keeps the
    // id of the first absent view.
    missingId: {
      id = R.id.chkSelectAll;
      // The generic result is cast to CheckBox. A view with this id but of another class throws
      // ClassCastException rather than the missing-id error.
      CheckBox chkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectAll == null) {
        break missingId;
      }

      id = R.id.frmSelectAll;
      FrameLayout frmSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (frmSelectAll == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lnBottom;
      LinearLayout lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.lnTotalSummary;
      LinearLayout lnTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (lnTotalSummary == null) {
        break missingId;
      }

      id = R.id.rcvPromotion;
      RecyclerView rcvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rcvPromotion == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSummary;
      TextView tvTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSummary == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // RelativeLayout fails last, with ClassCastException.
      return new FragmentOrderPromotionBinding((RelativeLayout) rootView, chkSelectAll,
          frmSelectAll, ivClose, layoutToolbar, lnBottom, lnTotalSummary, rcvPromotion, tvApply,
          tvPrevious, tvTitle, tvTotalSummary);
    }
    // Example: if only tvTotalSummary is missing, all ten earlier lookups pass and id ends as
    // R.id.tvTotalSummary. The thrown message is "Missing required view with ID: " plus a resource
    // name ending in id/tvTotalSummary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the second promotion layout, whose root is a
 * RelativeLayout. The views include a single select-all checkbox and frame, a search view, one
 * RecyclerView, a bottom layout and text views. As in the other bindings, inflate builds the tree
 * and passes it to bind, which checks all ten required children in order and throws on the first
 * missing one. The constructor runs only after every lookup has returned a view.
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
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentPromotionV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkSelectAll;

  /**
   * Named like an edit field but declared as BaseSearchView, so the view with this id must be of
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BaseSearchView etSearch;

  @NonNull
  public final FrameLayout frmSelectAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rcvPromotion;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  @NonNull
  public final TextView tvTotalProductAcceptPromotion;

  private FragmentPromotionV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkSelectAll, @NonNull BaseSearchView etSearch,
      @NonNull FrameLayout frmSelectAll, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutToolbar, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rcvPromotion, @NonNull TextView tvContinue,
      @NonNull BaseToolBarTextView tvTitle, @NonNull TextView tvTotalProductAcceptPromotion) {
    this.rootView = rootView;
    this.chkSelectAll = chkSelectAll;
    this.etSearch = etSearch;
    this.frmSelectAll = frmSelectAll;
    this.ivBack = ivBack;
    this.layoutToolbar = layoutToolbar;
    this.llBottom = llBottom;
    this.rcvPromotion = rcvPromotion;
    this.tvContinue = tvContinue;
    this.tvTitle = tvTitle;
    this.tvTotalProductAcceptPromotion = tvTotalProductAcceptPromotion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout parameters, and the
    // root is added by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_promotion_v2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor. For example, a layout
    // without llBottom passes the first five lookups, leaves id at llBottom, and breaks here.
    missingId: {
      id = R.id.chkSelectAll;
      CheckBox chkSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectAll == null) {
        break missingId;
      }

      id = R.id.etSearch;
      BaseSearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frmSelectAll;
      FrameLayout frmSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (frmSelectAll == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcvPromotion;
      RecyclerView rcvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rcvPromotion == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalProductAcceptPromotion;
      TextView tvTotalProductAcceptPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProductAcceptPromotion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has passed. A layout with a
      // different root type makes bind throw ClassCastException at this point.
      return new FragmentPromotionV2Binding((RelativeLayout) rootView, chkSelectAll, etSearch,
          frmSelectAll, ivBack, layoutToolbar, llBottom, rcvPromotion, tvContinue, tvTitle,
          tvTotalProductAcceptPromotion);
    }
    // Converts the id left by the failed lookup into its resource name, so the thrown message
    // names the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the promotion layout, whose root is a LinearLayout. These
 * include select-all checkboxes, frames and action layouts in pairs suffixed Step1 and Step2, two
 * RecyclerViews, a search view and several text views. Instances come only from bind, which
 * callers reach either directly with an existing tree or through inflate right after the layout is
 * inflated. bind checks all twenty required children in a fixed order and throws on the first
 * absent one, so a constructed binding never holds a null field. Nothing is stored besides the
 * view references.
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
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentPromotionBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot exposes it with that type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final CheckBox chkSelectAllStep1;

  @NonNull
  public final CheckBox chkSelectAllStep2;

  @NonNull
  public final FrameLayout frmSelectAllStep1;

  @NonNull
  public final FrameLayout frmSelectAllStep2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout lnActionStep1;

  @NonNull
  public final LinearLayout lnActionStep2;

  @NonNull
  public final LinearLayout lnTotalSummary;

  @NonNull
  public final RecyclerView rcvProductPromotion;

  @NonNull
  public final RecyclerView rcvSaleOrderPromotion;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPrevious;

  /**
   * Declared as BaseSubHeaderTextView, so the view with this id must be of that class or a
   * subclass. A view of another class under the id makes bind fail with ClassCastException rather
   * than the missing-view error. The same holds for tvTitle with BaseToolBarTextView.
   */
  @NonNull
  public final BaseSubHeaderTextView tvSave;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  @NonNull
  public final TextView tvTotalProductAcceptPromotion;

  @NonNull
  public final TextView tvTotalSummary;

  /**
   * Private, so the only way to get an instance is bind, which passes this constructor views it
   * has already checked for null.
   */
  private FragmentPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSearchView bsvSearch, @NonNull CheckBox chkSelectAllStep1,
      @NonNull CheckBox chkSelectAllStep2, @NonNull FrameLayout frmSelectAllStep1,
      @NonNull FrameLayout frmSelectAllStep2, @NonNull ImageView ivBack,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout lnActionStep1,
      @NonNull LinearLayout lnActionStep2, @NonNull LinearLayout lnTotalSummary,
      @NonNull RecyclerView rcvProductPromotion, @NonNull RecyclerView rcvSaleOrderPromotion,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvAccept, @NonNull TextView tvContinue,
      @NonNull TextView tvPrevious, @NonNull BaseSubHeaderTextView tvSave,
      @NonNull BaseToolBarTextView tvTitle, @NonNull TextView tvTotalProductAcceptPromotion,
      @NonNull TextView tvTotalSummary) {
    this.rootView = rootView;
    this.bsvSearch = bsvSearch;
    this.chkSelectAllStep1 = chkSelectAllStep1;
    this.chkSelectAllStep2 = chkSelectAllStep2;
    this.frmSelectAllStep1 = frmSelectAllStep1;
    this.frmSelectAllStep2 = frmSelectAllStep2;
    this.ivBack = ivBack;
    this.layoutToolbar = layoutToolbar;
    this.lnActionStep1 = lnActionStep1;
    this.lnActionStep2 = lnActionStep2;
    this.lnTotalSummary = lnTotalSummary;
    this.rcvProductPromotion = rcvProductPromotion;
    this.rcvSaleOrderPromotion = rcvSaleOrderPromotion;
    this.rlSearch = rlSearch;
    this.tvAccept = tvAccept;
    this.tvContinue = tvContinue;
    this.tvPrevious = tvPrevious;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotalProductAcceptPromotion = tvTotalProductAcceptPromotion;
    this.tvTotalSummary = tvTotalSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build layout
    // parameters from. Use the three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent still supplies layout parameters, and
    // attaching happens below only when the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException from the addView
      // call, before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The labelled block lets any failed lookup skip the constructor and jump straight to the
    // error path with a single break instead of nested ifs.
    missingId: {
      id = R.id.bsvSearch;
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
        break missingId;
      }

      id = R.id.chkSelectAllStep1;
      CheckBox chkSelectAllStep1 = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectAllStep1 == null) {
        break missingId;
      }

      id = R.id.chkSelectAllStep2;
      CheckBox chkSelectAllStep2 = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectAllStep2 == null) {
        break missingId;
      }

      id = R.id.frmSelectAllStep1;
      FrameLayout frmSelectAllStep1 = ViewBindings.findChildViewById(rootView, id);
      if (frmSelectAllStep1 == null) {
        break missingId;
      }

      id = R.id.frmSelectAllStep2;
      FrameLayout frmSelectAllStep2 = ViewBindings.findChildViewById(rootView, id);
      if (frmSelectAllStep2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.lnActionStep1;
      LinearLayout lnActionStep1 = ViewBindings.findChildViewById(rootView, id);
      if (lnActionStep1 == null) {
        break missingId;
      }

      id = R.id.lnActionStep2;
      LinearLayout lnActionStep2 = ViewBindings.findChildViewById(rootView, id);
      if (lnActionStep2 == null) {
        break missingId;
      }

      id = R.id.lnTotalSummary;
      LinearLayout lnTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (lnTotalSummary == null) {
        break missingId;
      }

      id = R.id.rcvProductPromotion;
      RecyclerView rcvProductPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rcvProductPromotion == null) {
        break missingId;
      }

      id = R.id.rcvSaleOrderPromotion;
      RecyclerView rcvSaleOrderPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rcvSaleOrderPromotion == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if both rl_search and tvAccept are absent, the message names rl_search and tvAccept is
      // never checked.
      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BaseSubHeaderTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      id = R.id.tvTotalSummary;
      TextView tvTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSummary == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty lookups succeed. A layout whose
      // root is another type makes bind throw ClassCastException here.
      return new FragmentPromotionBinding((LinearLayout) rootView, bsvSearch, chkSelectAllStep1,
          chkSelectAllStep2, frmSelectAllStep1, frmSelectAllStep2, ivBack, layoutToolbar,
          lnActionStep1, lnActionStep2, lnTotalSummary, rcvProductPromotion, rcvSaleOrderPromotion,
          rlSearch, tvAccept, tvContinue, tvPrevious, tvSave, tvTitle,
          tvTotalProductAcceptPromotion, tvTotalSummary);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the error message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

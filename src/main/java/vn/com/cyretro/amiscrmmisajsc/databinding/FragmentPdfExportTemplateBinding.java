/*
 * Binds the fragment_pdf_export_template layout, whose root is a RelativeLayout, to twelve typed
 * child-view fields. inflate builds the tree and passes its root to bind. bind looks up each
 * required ID in a fixed order and, when all twelve are present, hands them with the root to the
 * private constructor. At the first ID not found it stops and throws a NullPointerException naming
 * that ID, so no binding exists with a null field. The fields mix custom label and search view
 * classes with platform layouts, and each must match the class used in the layout.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentPdfExportTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCaption1TextView bctLayout;

  @NonNull
  public final BaseSearchView bsvSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconLayout;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final RelativeLayout rlOverLayFormlayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTypeFormlayout;

  @NonNull
  public final BaseSubHeaderTextView tvSave;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentPdfExportTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseCaption1TextView bctLayout, @NonNull BaseSearchView bsvSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivIconLayout,
      @NonNull LinearLayout layoutToolbar, @NonNull RecyclerView rcvData,
      @NonNull RelativeLayout rlOverLayFormlayout, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTypeFormlayout,
      @NonNull BaseSubHeaderTextView tvSave, @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.bctLayout = bctLayout;
    this.bsvSearch = bsvSearch;
    this.ivBack = ivBack;
    this.ivIconLayout = ivIconLayout;
    this.layoutToolbar = layoutToolbar;
    this.rcvData = rcvData;
    this.rlOverLayFormlayout = rlOverLayFormlayout;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rlTypeFormlayout = rlTypeFormlayout;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfExportTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfExportTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment is done only by the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pdf_export_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfExportTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the constructor, with id still set to the ID
    // that was not found.
    missingId: {
      id = R.id.bct_layout;
      // The generic lookup casts to BaseCaption1TextView at this assignment. A view of an
      // unrelated class under bct_layout throws ClassCastException, not the missing-view error.
      BaseCaption1TextView bctLayout = ViewBindings.findChildViewById(rootView, id);
      if (bctLayout == null) {
        break missingId;
      }

      id = R.id.bsvSearch;
      BaseSearchView bsvSearch = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_layout;
      ImageView ivIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLayout == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rcvData;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.rl_overLay_formlayout;
      // Resource IDs keep their layout spelling, such as rl_overLay_formlayout, while fields use
      // camelCase. The error message reports the R.id entry name, not the field name.
      RelativeLayout rlOverLayFormlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOverLayFormlayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_type_formlayout;
      RelativeLayout rlTypeFormlayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeFormlayout == null) {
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

      // The cast to RelativeLayout is the only check on the root's class, and it comes after all
      // lookups.
      return new FragmentPdfExportTemplateBinding((RelativeLayout) rootView, bctLayout, bsvSearch,
          ivBack, ivIconLayout, layoutToolbar, rcvData, rlOverLayFormlayout, rlSearch, rlTitle,
          rlTypeFormlayout, tvSave, tvTitle);
    }
    // Only the first missing ID in lookup order is reported, e.g.
    // "vn.com.cyretro.amiscrmmisajsc:id/bct_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

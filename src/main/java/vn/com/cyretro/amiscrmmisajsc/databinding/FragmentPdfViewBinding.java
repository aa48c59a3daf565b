/*
 * Binds the fragment_pdf_view layout, rooted in a RelativeLayout, to eight typed child views,
 * among them a PDFView from the barteksc pdfviewer library. inflate builds the tree and passes its
 * root to bind. bind looks up each required ID in turn and either builds the binding from all of
 * them or throws a NullPointerException naming the first ID not found. The root is stored
 * privately and exposed through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class FragmentPdfViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final BaseSubHeaderTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all eight lookups have returned non-null views.
   */
  private FragmentPdfViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutToolbar, @NonNull PDFView pdfView,
      @NonNull RelativeLayout rlTitle, @NonNull BaseSubHeaderTextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.layoutToolbar = layoutToolbar;
    this.pdfView = pdfView;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent, no attachment and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the addView below does, which
    // requires a non-null parent and happens before bind can throw.
    View root = inflater.inflate(R.layout.fragment_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor, with id left at the ID whose lookup
    // failed.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The generic lookup casts to PDFView at this assignment, so a different view class under
      // pdfView throws ClassCastException rather than the missing-view exception.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BaseSubHeaderTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is bound as a plain TextView, so any TextView subclass in the layout under this ID
      // is accepted.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's cast to RelativeLayout happens only here, after all eight children were found.
      return new FragmentPdfViewBinding((RelativeLayout) rootView, ivBack, ivDownload, ivShare,
          layoutToolbar, pdfView, rlTitle, tvSave, tvTitle);
    }
    // Only the first miss in lookup order is named, e.g. "vn.com.cyretro.amiscrmmisajsc:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the item_header_related layout, whose root is a RelativeLayout. The
 * layout contains a SpinKitView progress indicator, a RecyclerView, several RelativeLayout and
 * LinearLayout containers, text views, one image and a BaseSubHeaderTextView. Control runs from
 * inflate to bind to the private constructor, which stores each view in a final field. Unlike the
 * other two holders, every public field comes from a lookup, and the root is reachable only
 * through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class ItemHeaderRelatedBinding implements ViewBinding {
  /**
   * No public field aliases this root, so callers must use getRoot to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnShowAll;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View lineHeader;

  @NonNull
  public final LinearLayout lnFooter;

  /**
   * Typed as SpinKitView from the com.github.ybq.android.spinkit library. bind rejects a view of
   * any other class under progressBar with ClassCastException.
   */
  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RecyclerView rcvTitle;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvFooter;

  /**
   * Typed as the app's BaseSubHeaderTextView rather than a plain TextView, unlike tvFooter and
   * tvSummary.
   */
  @NonNull
  public final BaseSubHeaderTextView tvHeader;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so every holder is built by bind with all fourteen views already found.
   */
  private ItemHeaderRelatedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnShowAll, @NonNull LinearLayout control, @NonNull ImageView ivFirst,
      @NonNull RelativeLayout layoutTitle, @NonNull View lineHeader, @NonNull LinearLayout lnFooter,
      @NonNull SpinKitView progressBar, @NonNull RecyclerView rcvTitle,
      @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlView, @NonNull TextView tvFooter,
      @NonNull BaseSubHeaderTextView tvHeader, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.control = control;
    this.ivFirst = ivFirst;
    this.layoutTitle = layoutTitle;
    this.lineHeader = lineHeader;
    this.lnFooter = lnFooter;
    this.progressBar = progressBar;
    this.rcvTitle = rcvTitle;
    this.rlFirst = rlFirst;
    this.rlHeader = rlHeader;
    this.rlView = rlView;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this call returns the layout's own root. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_header_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderRelatedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The root's type is checked only at the final cast, after all fourteen lookups have passed. A
    // root that is not a RelativeLayout throws ClassCastException there instead of the
    // missing-view error.
    missingId: {
      // Lookup order decides which id is reported. For example, with both btn_show_all and
      // tv_summary absent, the break happens here and id holds R.id.btn_show_all.
      id = R.id.btn_show_all;
      RelativeLayout btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.control;
      LinearLayout control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_header;
      View lineHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineHeader == null) {
        break missingId;
      }

      id = R.id.ln_footer;
      LinearLayout lnFooter = ViewBindings.findChildViewById(rootView, id);
      if (lnFooter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById is generic, so the check against SpinKitView happens at this assignment.
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcv_title;
      RecyclerView rcvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcvTitle == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlView;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_header;
      // The check against BaseSubHeaderTextView happens here in the same way.
      BaseSubHeaderTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Every argument is non-null here, because each null broke out of the block earlier.
      return new ItemHeaderRelatedBinding((RelativeLayout) rootView, btnShowAll, control, ivFirst,
          layoutTitle, lineHeader, lnFooter, progressBar, rcvTitle, rlFirst, rlHeader, rlView,
          tvFooter, tvHeader, tvSummary);
    }
    // getResourceName gives a "package:id/name" string, so the message names the first absent
    // view, such as one ending in "id/btn_show_all".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a holder with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the seven child views of the fragment_import_success layout and its
 * RelativeLayout root. The two inflate overloads create the tree, optionally attach it to a
 * parent, then call bind. bind resolves each child by id in a fixed order and returns a holder
 * only when none is missing, otherwise it throws and names the first missing one.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class FragmentImportSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BaseBodyTextView, so the layout must declare that class at this id for the lookup in
   * bind to fit.
   */
  @NonNull
  public final BaseBodyTextView btnDoneBottom;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RelativeLayout toolbar;

  private FragmentImportSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseBodyTextView btnDoneBottom, @NonNull ImageView ivSuccess,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout rlFooter,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvContact,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.btnDoneBottom = btnDoneBottom;
    this.ivSuccess = ivSuccess;
    this.layoutBack = layoutBack;
    this.rlFooter = rlFooter;
    this.rlTitle = rlTitle;
    this.rvContact = rvContact;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is fixed to false, the inflater returns the layout root, which bind
    // needs. Attaching happens only through the explicit addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_import_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Leaving the block early keeps id at the failing lookup. For example, with btn_done_bottom
    // and ivSuccess found but layout_back absent, the message names layout_back.
    missingId: {
      id = R.id.btn_done_bottom;
      BaseBodyTextView btnDoneBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottom == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.rl_footer;
      RelativeLayout rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }

      // Ids in this layout mix styles (rlTitle, rvContact next to rl_footer, layout_back), and
      // each must match the layout's declaration exactly.
      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvContact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise it throws
      // ClassCastException after all lookups have passed.
      return new FragmentImportSuccessBinding((RelativeLayout) rootView, btnDoneBottom, ivSuccess,
          layoutBack, rlFooter, rlTitle, rvContact, toolbar);
    }
    // Only reachable through a break, so id always refers to a child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

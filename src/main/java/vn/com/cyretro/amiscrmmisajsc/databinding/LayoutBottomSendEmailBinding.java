/*
 * Binds a layout whose RelativeLayout root holds delete and share items, each an ImageView inside
 * its own RelativeLayout. bind collects the four child views by ID and also exposes the root a
 * second time as rlBottomSendEmail. inflate routes through bind, so a layout missing any of those
 * IDs fails with a NullPointerException that names it.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class LayoutBottomSendEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeletenote;

  @NonNull
  public final ImageView ivShare;

  /**
   * The same object as rootView; bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final RelativeLayout rlBottomSendEmail;

  @NonNull
  public final RelativeLayout rlDeleteote;

  @NonNull
  public final RelativeLayout rlShare;

  private LayoutBottomSendEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeletenote, @NonNull ImageView ivShare,
      @NonNull RelativeLayout rlBottomSendEmail, @NonNull RelativeLayout rlDeleteote,
      @NonNull RelativeLayout rlShare) {
    this.rootView = rootView;
    this.ivDeletenote = ivDeletenote;
    this.ivShare = ivShare;
    this.rlBottomSendEmail = rlBottomSendEmail;
    this.rlDeleteote = rlDeleteote;
    this.rlShare = rlShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSendEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookup order is iv_deletenote, iv_share, rl_deleteote, rl_share. id is set before each
      // lookup, so a break reports the first one absent.
      id = R.id.iv_deletenote;
      ImageView ivDeletenote = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletenote == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, and this view is the root itself. So it is
      // taken by cast, with no null check, and id is left unchanged.
      RelativeLayout rlBottomSendEmail = (RelativeLayout) rootView;

      id = R.id.rl_deleteote;
      RelativeLayout rlDeleteote = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteote == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      // rootView and rlBottomSendEmail are the same RelativeLayout. A root of another type would
      // already have thrown ClassCastException at the earlier cast.
      return new LayoutBottomSendEmailBinding((RelativeLayout) rootView, ivDeletenote, ivShare,
          rlBottomSendEmail, rlDeleteote, rlShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_discuss layout: a RelativeLayout root with a circular avatar image, a no-avatar
 * placeholder view, a body container and three text views. The inflate overloads produce the tree
 * and delegate to bind. bind resolves all six children in order and fails on the first absent one.
 * Both avatar views are required together, so any layout variant must keep both ids.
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

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;

public final class ItemDiscussBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivCircleImage;

  /**
   * This is held alongside ivCircleImage, and bind fails if either id is missing.
   */
  @NonNull
  public final BaseNoAvatarView ivNoAvatar;

  @NonNull
  public final LinearLayout rlBody;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUser;

  private ItemDiscussBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivCircleImage, @NonNull BaseNoAvatarView ivNoAvatar,
      @NonNull LinearLayout rlBody, @NonNull TextView tvBody, @NonNull TextView tvDate,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivCircleImage = ivCircleImage;
    this.ivNoAvatar = ivNoAvatar;
    this.rlBody = rlBody;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and the later addView performs the attach only when asked.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each found view is cast to its declared type at assignment, so a view of another class
      // under this id throws ClassCastException instead of yielding null.
      id = R.id.iv_circle_image;
      CircleImageView ivCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleImage == null) {
        break missingId;
      }

      id = R.id.iv_no_avatar;
      BaseNoAvatarView ivNoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAvatar == null) {
        break missingId;
      }

      id = R.id.rl_body;
      LinearLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The root cast runs last and fails with ClassCastException if the layout root is not a
      // RelativeLayout.
      return new ItemDiscussBinding((RelativeLayout) rootView, ivCircleImage, ivNoAvatar, rlBody,
          tvBody, tvDate, tvUser);
    }
    // id still holds the first unresolved view, because each step sets it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

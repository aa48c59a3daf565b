/*
 * Holds typed references to the views of the fragment_image_list layout: a RelativeLayout root
 * with seven children found by id. The inflate overloads create the view tree and pass it to bind.
 * bind checks the children one by one and constructs the holder only after all seven are present,
 * else it throws with the first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are camel case, while bind looks them up with snake_case ids such as
   * R.id.img_back.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvPositionImage;

  @NonNull
  public final ViewPager vpImages;

  private FragmentImageListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgShare, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlControl, @NonNull RelativeLayout rlShare,
      @NonNull TextView tvPositionImage, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.rlCancel = rlCancel;
    this.rlControl = rlControl;
    this.rlShare = rlShare;
    this.tvPositionImage = tvPositionImage;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent. If attachToParent is true, the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // The labeled block is exited on the first null lookup. For example, a missing rl_control
    // stops the search there, and the exception reports rl_control even if rl_share is also
    // missing.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_position_image;
      TextView tvPositionImage = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionImage == null) {
        break missingId;
      }

      id = R.id.vp_images;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The constructor receives only non-null views, since every null case left the block
      // earlier. The root cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      return new FragmentImageListBinding((RelativeLayout) rootView, imgBack, imgShare, rlCancel,
          rlControl, rlShare, tvPositionImage, vpImages);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

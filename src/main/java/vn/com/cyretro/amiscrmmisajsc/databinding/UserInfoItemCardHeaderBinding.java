/*
 * Binds the user_info_item_card_header layout, whose root is a CardView holding a circular user
 * image, a LinearLayout, and two TextViews for user info and organization. inflate hands the new
 * tree to bind, which resolves those four children by id. bind then builds the binding, or throws
 * a NullPointerException naming the first id not found.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.imageview.MSCircularImageView;

public final class UserInfoItemCardHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MSCircularImageView ivUser;

  /**
   * The containing LinearLayout is exposed as well as the two texts inside the layout, so the
   * group can be handled as one view.
   */
  @NonNull
  public final LinearLayout lnUserInfo;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserOrganization;

  private UserInfoItemCardHeaderBinding(@NonNull CardView rootView,
      @NonNull MSCircularImageView ivUser, @NonNull LinearLayout lnUserInfo,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserOrganization) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.lnUserInfo = lnUserInfo;
    this.tvUserInfo = tvUserInfo;
    this.tvUserOrganization = tvUserOrganization;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoItemCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoItemCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the CardView the parent's layout params
    // and still returns the card itself. The card is added to the parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_info_item_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoItemCardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if ivUser and tvUserInfo are both absent,
      // ivUser is reported.
      id = R.id.ivUser;
      MSCircularImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.lnUserInfo;
      LinearLayout lnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserOrganization;
      TextView tvUserOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOrganization == null) {
        break missingId;
      }

      // A root of any type other than CardView fails this cast with ClassCastException.
      return new UserInfoItemCardHeaderBinding((CardView) rootView, ivUser, lnUserInfo, tvUserInfo,
          tvUserOrganization);
    }
    // The message carries the full resource name, e.g. "vn.com.cyretro.amiscrmmisajsc:id/lnUserInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

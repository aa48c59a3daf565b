/*
 * Binds the view_tenant layout: inflate builds the tree and bind fills three public fields.
 * ivCheck and tvCompanyName are found by id, while lnBackground is the root LinearLayout itself,
 * so that field and getRoot() refer to the same view. A missing child stops bind with a
 * NullPointerException carrying its resource name.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewTenantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final TextView tvCompanyName;

  private ViewTenantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout lnBackground, @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.lnBackground = lnBackground;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTenantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned directly, and a non-null parent only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.view_tenant, parent, false);
    // With attachToParent true, the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks are ordered ivCheck, then the root cast, then tvCompanyName. A wrong root type with
   * ivCheck missing reports ivCheck, but with ivCheck present it throws ClassCastException before
   * tvCompanyName is checked.
   */
  @NonNull
  public static ViewTenantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root layout itself serves as the background view.
      LinearLayout lnBackground = (LinearLayout) rootView;

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // lnBackground and rootView are one object, so styling applied through either field shows on
      // the same view.
      return new ViewTenantBinding((LinearLayout) rootView, ivCheck, lnBackground, tvCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

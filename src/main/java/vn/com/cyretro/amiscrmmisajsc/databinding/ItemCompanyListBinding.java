/*
 * Binds the item_company_list layout: a RelativeLayout root with an AppCompatImageView ivCompany,
 * a SwitchCompat ivSwitch and a TextView tvCompanyName. inflate builds the tree and hands it to
 * bind, which checks ivCompany, ivSwitch and tvCompanyName in that order. bind returns the binding
 * only when all three are found, and the first missing one is reported as a NullPointerException
 * naming its id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemCompanyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCompany;

  @NonNull
  public final SwitchCompat ivSwitch;

  @NonNull
  public final TextView tvCompanyName;

  private ItemCompanyListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCompany, @NonNull SwitchCompat ivSwitch,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.ivCompany = ivCompany;
    this.ivSwitch = ivSwitch;
    this.tvCompanyName = tvCompanyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false applies its layout params without attaching. The addView
    // call below attaches the root only when requested.
    View root = inflater.inflate(R.layout.item_company_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCompany;
      AppCompatImageView ivCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      SwitchCompat ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ItemCompanyListBinding((RelativeLayout) rootView, ivCompany, ivSwitch,
          tvCompanyName);
    }
    // With ivCompany present and ivSwitch absent, id is R.id.ivSwitch and tvCompanyName is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

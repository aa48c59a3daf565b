/*
 * Binds the fragment_save_contact_app layout, which has a RelativeLayout root and four required
 * children found by id. inflate builds the tree and passes it to bind. bind checks the children in
 * order and throws a NullPointerException naming the first one missing; otherwise it builds the
 * binding. The test field needs no lookup because it is the root view itself.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentSaveContactAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutOverlayContact;

  @NonNull
  public final RecyclerView rcvSettingContact;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Same object as rootView and getRoot(), so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final RelativeLayout test;

  private FragmentSaveContactAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutOverlayContact,
      @NonNull RecyclerView rcvSettingContact, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout test) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutOverlayContact = layoutOverlayContact;
    this.rcvSettingContact = rcvSettingContact;
    this.relativeLayout = relativeLayout;
    this.test = test;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveContactAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveContactAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_save_contact_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveContactAppBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // Lookups run in the order layout_back, layout_overlay_contact, rcv_setting_contact,
    // relativeLayout. For example, a tree lacking rcv_setting_contact leaves id at that value, and
    // relativeLayout is never searched.
    missingId: {
      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_overlay_contact;
      RelativeLayout layoutOverlayContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlayContact == null) {
        break missingId;
      }

      id = R.id.rcv_setting_contact;
      RecyclerView rcvSettingContact = ViewBindings.findChildViewById(rootView, id);
      if (rcvSettingContact == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root is used directly as test, so no id check applies to it. If the root is not a
      // RelativeLayout, a ClassCastException is thrown here, after all four children were found.
      RelativeLayout test = (RelativeLayout) rootView;

      return new FragmentSaveContactAppBinding((RelativeLayout) rootView, layoutBack,
          layoutOverlayContact, rcvSettingContact, relativeLayout, test);
    }
    // Reached only by a break, so id holds the first absent view, and the caller gets a
    // NullPointerException with its resource name instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

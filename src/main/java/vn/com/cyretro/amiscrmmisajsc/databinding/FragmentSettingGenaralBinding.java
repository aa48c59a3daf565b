/*
 * Binds the fragment_setting_genaral layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the tree and passes it to bind, which checks four children by id in a fixed order
 * and throws on the first one missing. The field test is not looked up; it is the root itself, so
 * test and getRoot() return the same view.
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

public final class FragmentSettingGenaralBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout test;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private FragmentSettingGenaralBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentSettingGenaralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingGenaralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The overload without a parent reaches here with null and false. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_setting_genaral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingGenaralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so when several children are missing the exception names
      // layout_back before the others.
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

      // The root must be a RelativeLayout, or this cast throws a ClassCastException before any
      // binding is returned.
      RelativeLayout test = (RelativeLayout) rootView;

      return new FragmentSettingGenaralBinding((RelativeLayout) rootView, layoutBack,
          layoutOverlayContact, rcvSettingContact, relativeLayout, test);
    }
    // Reached only by a break, so id is the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_general_setting layout, whose root is a
 * RelativeLayout. bind looks up four child ids in order and stops at the first missing one with an
 * exception. It maps the root itself to the test field, since that id sits on the root. The
 * inflate methods create the tree, optionally attach it to a parent, and then delegate to bind.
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

public final class FragmentGeneralSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutOverlayContact;

  @NonNull
  public final RecyclerView rcvSettingGeneral;

  /**
   * Found by its own id among the descendants, so it is a different view from the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout test;

  private FragmentGeneralSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout layoutOverlayContact,
      @NonNull RecyclerView rcvSettingGeneral, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout test) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutOverlayContact = layoutOverlayContact;
    this.rcvSettingGeneral = rcvSettingGeneral;
    this.relativeLayout = relativeLayout;
    this.test = test;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true flag needs a non-null parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, and id still names the view that was not found.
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

      id = R.id.rcv_setting_general;
      RecyclerView rcvSettingGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rcvSettingGeneral == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The "test" id belongs to the root layout itself
      RelativeLayout test = (RelativeLayout) rootView;

      // Both the root and test come from the same cast. A root that is not a RelativeLayout throws
      // a ClassCastException after the four child lookups have passed.
      return new FragmentGeneralSettingBinding((RelativeLayout) rootView, layoutBack,
          layoutOverlayContact, rcvSettingGeneral, relativeLayout, test);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

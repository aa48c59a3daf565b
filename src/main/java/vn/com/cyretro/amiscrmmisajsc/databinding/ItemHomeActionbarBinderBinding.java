/*
 * Gives typed access to the views of the item_home_actionbar_binder layout: an image, two
 * MSBridgeNumber widgets and a text view, under a RelativeLayout root. inflate creates the layout
 * and delegates to bind. bind resolves all four children by id, or throws naming the first one it
 * cannot find.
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

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.bridgenumber.MSBridgeNumber;

public final class ItemHomeActionbarBinderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MSBridgeNumber msNotification;

  @NonNull
  public final MSBridgeNumber msSetting;

  @NonNull
  public final TextView spnBrandName;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has succeeded.
   */
  private ItemHomeActionbarBinderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView2, @NonNull MSBridgeNumber msNotification,
      @NonNull MSBridgeNumber msSetting, @NonNull TextView spnBrandName) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.msNotification = msNotification;
    this.msSetting = msSetting;
    this.spnBrandName = spnBrandName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActionbarBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes stay unresolved until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActionbarBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, and only if requested. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_actionbar_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActionbarBinderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in order imageView2, msNotification, msSetting, spnBrandName. The first miss
    // skips the rest, and that id is the one reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.msNotification;
      // Both MSBridgeNumber widgets are found by their own ids. Any other view type under these
      // ids fails the cast in the assignment.
      MSBridgeNumber msNotification = ViewBindings.findChildViewById(rootView, id);
      if (msNotification == null) {
        break missingId;
      }

      id = R.id.msSetting;
      MSBridgeNumber msSetting = ViewBindings.findChildViewById(rootView, id);
      if (msSetting == null) {
        break missingId;
      }

      id = R.id.spnBrandName;
      TextView spnBrandName = ViewBindings.findChildViewById(rootView, id);
      if (spnBrandName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new ItemHomeActionbarBinderBinding((RelativeLayout) rootView, imageView2,
          msNotification, msSetting, spnBrandName);
    }
    // The id left from the failed lookup is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_module_setting_header layout, whose ConstraintLayout root holds a header text
 * view and two RelativeLayouts. Inflation ends in bind, which finds the three children by id and
 * constructs an instance keeping them in final fields; getRoot returns the ConstraintLayout.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemModuleSettingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellHeader;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutSpace;

  /**
   * Private, so each instance comes from bind with all three children already verified.
   */
  private ItemModuleSettingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellHeader, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout layoutSpace) {
    this.rootView = rootView;
    this.cellHeader = cellHeader;
    this.layoutHeader = layoutHeader;
    this.layoutSpace = layoutSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the later addView attaches the root, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_module_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleSettingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that on a null result the break leaves the failing
    // child's id for the error; cell_header, layout_header and layout_space are checked in that
    // order.
    missingId: {
      id = R.id.cell_header;
      TextView cellHeader = ViewBindings.findChildViewById(rootView, id);
      if (cellHeader == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_space;
      RelativeLayout layoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemModuleSettingHeaderBinding((ConstraintLayout) rootView, cellHeader,
          layoutHeader, layoutSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

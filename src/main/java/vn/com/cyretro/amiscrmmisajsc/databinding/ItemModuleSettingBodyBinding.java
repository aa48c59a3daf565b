/*
 * Binds the item_module_setting_body layout: a LinearLayout root containing a BaseCellSettingView,
 * a nested LinearLayout and two divider views, top and bottom. Both inflate overloads lead to
 * bind, which resolves four children by id in declaration order and builds an instance holding
 * them as final fields; getRoot returns the LinearLayout.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.cell.BaseCellSettingView;

public final class ItemModuleSettingBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseCellSettingView cellSetting;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final View lineBot;

  @NonNull
  public final View lineTop;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ItemModuleSettingBodyBinding(@NonNull LinearLayout rootView,
      @NonNull BaseCellSettingView cellSetting, @NonNull LinearLayout layoutSelect,
      @NonNull View lineBot, @NonNull View lineTop) {
    this.rootView = rootView;
    this.cellSetting = cellSetting;
    this.layoutSelect = layoutSelect;
    this.lineBot = lineBot;
    this.lineTop = lineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleSettingBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleSettingBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_module_setting_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleSettingBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing child ends the block; for example if cell_setting is absent, id stays
      // R.id.cell_setting and the remaining three lookups are skipped.
      id = R.id.cell_setting;
      BaseCellSettingView cellSetting = ViewBindings.findChildViewById(rootView, id);
      if (cellSetting == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.line_bot;
      View lineBot = ViewBindings.findChildViewById(rootView, id);
      if (lineBot == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException.
      return new ItemModuleSettingBodyBinding((LinearLayout) rootView, cellSetting, layoutSelect,
          lineBot, lineTop);
    }
    // getResourceName converts the failing id to a readable name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_module_field layout, a RelativeLayout root with check and tick images, a top
 * divider view, a nested RelativeLayout and a name text view. Inflation goes through bind, which
 * resolves five children by id and reuses the root itself as selectedItem, so selectedItem and
 * getRoot return the same view.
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

public final class ItemModuleFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final RelativeLayout selectedItem;

  @NonNull
  public final TextView tvNameField;

  private ItemModuleFieldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivTick, @NonNull View lineTop, @NonNull RelativeLayout rlSelect,
      @NonNull RelativeLayout selectedItem, @NonNull TextView tvNameField) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivTick = ivTick;
    this.lineTop = lineTop;
    this.rlSelect = rlSelect;
    this.selectedItem = selectedItem;
    this.tvNameField = tvNameField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by addView instead, so a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_module_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleFieldBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after the block with id still set to the failed child,
    // giving a NullPointerException that names it.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.line_top;
      // Typed as a plain View, so line_top may be any view class in the layout.
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      // selectedItem is the root itself rather than a child, so no lookup or null check is needed;
      // a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout selectedItem = (RelativeLayout) rootView;

      id = R.id.tv_name_field;
      TextView tvNameField = ViewBindings.findChildViewById(rootView, id);
      if (tvNameField == null) {
        break missingId;
      }

      // rootView and selectedItem receive the same object.
      return new ItemModuleFieldBinding((RelativeLayout) rootView, ivCheck, ivTick, lineTop,
          rlSelect, selectedItem, tvNameField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

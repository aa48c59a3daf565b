/*
 * Binds the item_detail_common_type3 layout, a RelativeLayout root holding a switch control, a
 * switch image, a field text and two inner RelativeLayouts. inflate builds the tree and forwards
 * it to bind. bind resolves the five children one by one and throws if any is absent, so every
 * field of a returned binding refers to a real view.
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

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemDetailCommonType3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout layoutType3;

  @NonNull
  public final RelativeLayout lnDetailType3;

  /**
   * A SwitchButton from the kyleduo switchbutton library; the view with id sc_control must be this
   * class or the typed lookup throws a ClassCastException.
   */
  @NonNull
  public final SwitchButton scControl;

  @NonNull
  public final TextView tvField;

  private ItemDetailCommonType3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull RelativeLayout layoutType3,
      @NonNull RelativeLayout lnDetailType3, @NonNull SwitchButton scControl,
      @NonNull TextView tvField) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.layoutType3 = layoutType3;
    this.lnDetailType3 = lnDetailType3;
    this.scControl = scControl;
    this.tvField = tvField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCommonType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCommonType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides layout params during inflation, while attaching happens only through the
    // addView step below.
    View root = inflater.inflate(R.layout.item_detail_common_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCommonType3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The id assigned before a lookup survives the break. For example, if iv_switch is found but
    // layout_type3 is not, id equals R.id.layout_type3 and the message names it.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_type3;
      RelativeLayout layoutType3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutType3 == null) {
        break missingId;
      }

      id = R.id.ln_detail_type3;
      RelativeLayout lnDetailType3 = ViewBindings.findChildViewById(rootView, id);
      if (lnDetailType3 == null) {
        break missingId;
      }

      id = R.id.sc_control;
      SwitchButton scControl = ViewBindings.findChildViewById(rootView, id);
      if (scControl == null) {
        break missingId;
      }

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; a root that is not a RelativeLayout fails
      // the cast with a ClassCastException.
      return new ItemDetailCommonType3Binding((RelativeLayout) rootView, ivSwitch, layoutType3,
          lnDetailType3, scControl, tvField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

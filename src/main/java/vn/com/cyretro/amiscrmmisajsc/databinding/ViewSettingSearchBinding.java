/*
 * Binds the view_setting_search layout to typed fields so callers need no findViewById calls of
 * their own. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up seven child views by id and stores them, together with the root LinearLayout, in
 * public final fields. The lookups run in a fixed order, and the first one that finds nothing
 * stops the work and throws a NullPointerException naming that id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class ViewSettingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemFirstField;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final RelativeLayout rlShowFieldName;

  @NonNull
  public final SwitchButton swShowFieldName;

  @NonNull
  public final TextView tvChooseField;

  @NonNull
  public final BaseBodyTextView tvField;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind, which has already checked that each view is
   * non-null before calling here.
   */
  private ViewSettingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemFirstField, @NonNull ImageView ivArrowDown,
      @NonNull RelativeLayout rlShowFieldName, @NonNull SwitchButton swShowFieldName,
      @NonNull TextView tvChooseField, @NonNull BaseBodyTextView tvField, @NonNull View viewTop) {
    this.rootView = rootView;
    this.itemFirstField = itemFirstField;
    this.ivArrowDown = ivArrowDown;
    this.rlShowFieldName = rlShowFieldName;
    this.swShowFieldName = swShowFieldName;
    this.tvChooseField = tvChooseField;
    this.tvField = tvField;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes get no
   * parent LayoutParams, and the view is not attached anywhere.
   */
  @NonNull
  public static ViewSettingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself; a non-null
    // parent only supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_setting_search, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, not only one made by inflate; the root
   * must also be a LinearLayout.
   */
  @NonNull
  public static ViewSettingSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.item_first_field;
      RelativeLayout itemFirstField = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstField == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.rl_show_field_name;
      RelativeLayout rlShowFieldName = ViewBindings.findChildViewById(rootView, id);
      if (rlShowFieldName == null) {
        break missingId;
      }

      id = R.id.sw_show_field_name;
      SwitchButton swShowFieldName = ViewBindings.findChildViewById(rootView, id);
      if (swShowFieldName == null) {
        break missingId;
      }

      id = R.id.tv_choose_field;
      TextView tvChooseField = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseField == null) {
        break missingId;
      }

      id = R.id.tv_field;
      BaseBodyTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      return new ViewSettingSearchBinding((LinearLayout) rootView, itemFirstField, ivArrowDown,
          rlShowFieldName, swShowFieldName, tvChooseField, tvField, viewTop);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tv_field
    // gives a message ending in id/tv_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

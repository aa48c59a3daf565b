/*
 * Binds the view_toggle_button_tab layout: inflate creates the tree and bind fills nine public
 * fields. These are four RelativeLayouts, four TextViews and one View named line, all found by id
 * under a root RelativeLayout. bind either returns a binding in which every field is set, or it
 * throws a NullPointerException naming the first id it could not find. The fields are final, so a
 * binding always reflects the tree it was built from.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewToggleButtonTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnFirst;

  @NonNull
  public final RelativeLayout btnFour;

  @NonNull
  public final RelativeLayout btnSecond;

  @NonNull
  public final RelativeLayout btnThird;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Private; only bind calls this, after every lookup has succeeded.
   */
  private ViewToggleButtonTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnFirst, @NonNull RelativeLayout btnFour,
      @NonNull RelativeLayout btnSecond, @NonNull RelativeLayout btnThird, @NonNull View line,
      @NonNull TextView tvFirst, @NonNull TextView tvFour, @NonNull TextView tvSecond,
      @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnFour = btnFour;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.line = line;
    this.tvFirst = tvFirst;
    this.tvFour = tvFour;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, the same as passing null and false to the
   * three-argument form.
   */
  @NonNull
  public static ViewToggleButtonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleButtonTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is the layout root; a non-null parent only
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.view_toggle_button_tab, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in alphabetical order of their names: btn_first, btn_four, btn_second,
   * btn_third, line, then the four tv_ ids. This is not tab order, so if btn_second and tv_first
   * are both missing, the error names btn_second.
   */
  @NonNull
  public static ViewToggleButtonTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_first;
      RelativeLayout btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btn_four;
      RelativeLayout btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_second;
      RelativeLayout btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.btn_third;
      RelativeLayout btnThird = ViewBindings.findChildViewById(rootView, id);
      if (btnThird == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all nine lookups pass, so a root of another
      // type throws ClassCastException here.
      return new ViewToggleButtonTabBinding((RelativeLayout) rootView, btnFirst, btnFour,
          btnSecond, btnThird, line, tvFirst, tvFour, tvSecond, tvThird);
    }
    // The message uses the full resource name, for example one ending in id/tv_third when that
    // view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

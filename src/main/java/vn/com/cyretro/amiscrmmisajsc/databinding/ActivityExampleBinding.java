/*
 * Binds the activity_example layout under a LinearLayout root: an ImageView, a CheckBox, a
 * LinearLayout found below the root, and four Spinners. inflate inflates the layout, attaches it
 * to the parent only when asked, and passes the root to bind. bind resolves the seven children by
 * id, in the order their fields are declared, and returns a binding only if every one is present.
 * Any absent child stops the lookup and raises a NullPointerException carrying that child's
 * resource name.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ActivityExampleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view that was inflated or passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView button1;

  @NonNull
  public final CheckBox checkboxFitInScreen;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final Spinner spinnerHeight;

  @NonNull
  public final Spinner spinnerHorizontal;

  @NonNull
  public final Spinner spinnerVertical;

  @NonNull
  public final Spinner spinnerWidth;

  private ActivityExampleBinding(@NonNull LinearLayout rootView, @NonNull ImageView button1,
      @NonNull CheckBox checkboxFitInScreen, @NonNull LinearLayout layoutOptions,
      @NonNull Spinner spinnerHeight, @NonNull Spinner spinnerHorizontal,
      @NonNull Spinner spinnerVertical, @NonNull Spinner spinnerWidth) {
    this.rootView = rootView;
    this.button1 = button1;
    this.checkboxFitInScreen = checkboxFitInScreen;
    this.layoutOptions = layoutOptions;
    this.spinnerHeight = spinnerHeight;
    this.spinnerHorizontal = spinnerHorizontal;
    this.spinnerVertical = spinnerVertical;
    this.spinnerWidth = spinnerWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attaching. The caller must place getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExampleBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.button1;
      ImageView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.checkbox_fit_in_screen;
      CheckBox checkboxFitInScreen = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFitInScreen == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      // The spinners are looked up in the order height, horizontal, vertical, width. If both
      // spinner_horizontal and spinner_width are missing, only spinner_horizontal is reported.
      id = R.id.spinner_height;
      Spinner spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.spinner_horizontal;
      Spinner spinnerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHorizontal == null) {
        break missingId;
      }

      id = R.id.spinner_vertical;
      Spinner spinnerVertical = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVertical == null) {
        break missingId;
      }

      id = R.id.spinner_width;
      Spinner spinnerWidth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWidth == null) {
        break missingId;
      }

      return new ActivityExampleBinding((LinearLayout) rootView, button1, checkboxFitInScreen,
          layoutOptions, spinnerHeight, spinnerHorizontal, spinnerVertical, spinnerWidth);
    }
    // getResourceName gives the full name in package:type/entry form, which makes the message
    // identify the layout's missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

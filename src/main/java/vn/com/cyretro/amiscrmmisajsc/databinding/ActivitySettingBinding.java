/*
 * Binds the activity_setting layout, whose root must be a LinearLayout holding one required
 * FrameLayout child. inflate builds the tree and bind checks for that child, then either returns a
 * binding or throws with the missing id's resource name.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainSetting;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainSetting) {
    this.rootView = rootView;
    this.mainSetting = mainSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but is not attached here; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, main_setting is the only name the error can report.
      id = R.id.main_setting;
      FrameLayout mainSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainSetting == null) {
        break missingId;
      }

      // Reached only when the FrameLayout was found; the cast still requires the inflated root to
      // be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, mainSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_enterpin layout under a ScrollView root: three TextViews, an
 * AppCompatImageView and two custom views of types IndicatorDots and PinLockView. inflate builds
 * the tree from the layout and passes it to bind. bind looks up the six children in a fixed order
 * and either returns a binding with all of them set, or throws a NullPointerException carrying the
 * resource name of the first one that is absent. The fields are final, so a binding keeps pointing
 * at the tree it was built from.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview.IndicatorDots;
import vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview.PinLockView;

public final class ActivityEnterpinBinding implements ViewBinding {
  /**
   * The same object getRoot returns. Unlike the children it is never looked up by id; bind only
   * casts it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView attempts;

  @NonNull
  public final TextView fingerText;

  @NonNull
  public final AppCompatImageView fingerView;

  @NonNull
  public final IndicatorDots indicatorDots;

  @NonNull
  public final PinLockView pinlockView;

  @NonNull
  public final TextView title;

  private ActivityEnterpinBinding(@NonNull ScrollView rootView, @NonNull TextView attempts,
      @NonNull TextView fingerText, @NonNull AppCompatImageView fingerView,
      @NonNull IndicatorDots indicatorDots, @NonNull PinLockView pinlockView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.attempts = attempts;
    this.fingerText = fingerText;
    this.fingerView = fingerView;
    this.indicatorDots = indicatorDots;
    this.pinlockView = pinlockView;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through addView, so the
    // returned root is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.activity_enterpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order attempts, fingerText, fingerView, indicator_dots, pinlockView,
    // title. For example, if fingerView is absent, id still holds R.id.fingerView at the break and
    // the message names it.
    missingId: {
      id = R.id.attempts;
      TextView attempts = ViewBindings.findChildViewById(rootView, id);
      if (attempts == null) {
        break missingId;
      }

      id = R.id.fingerText;
      TextView fingerText = ViewBindings.findChildViewById(rootView, id);
      if (fingerText == null) {
        break missingId;
      }

      id = R.id.fingerView;
      AppCompatImageView fingerView = ViewBindings.findChildViewById(rootView, id);
      if (fingerView == null) {
        break missingId;
      }

      id = R.id.indicator_dots;
      IndicatorDots indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.pinlockView;
      PinLockView pinlockView = ViewBindings.findChildViewById(rootView, id);
      if (pinlockView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The ScrollView cast comes after them,
      // so a missing child is reported before a wrong root type would be.
      return new ActivityEnterpinBinding((ScrollView) rootView, attempts, fingerText, fingerView,
          indicatorDots, pinlockView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

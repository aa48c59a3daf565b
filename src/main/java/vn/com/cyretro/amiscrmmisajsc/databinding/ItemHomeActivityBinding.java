/*
 * Gives typed access to four MSTextWidget entries and one MSTitleV2 header inside a
 * LinearLayoutCompat root. inflate builds the view tree and hands it to bind. bind finds all five
 * children by id and returns the holder, or throws NullPointerException naming the first id that
 * has no view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.mspack.MSTextWidget;
import vn.com.cyretro.mspack.MSTitleV2;

/**
 * Class binding cho layout item_home_activity
 */
public final class ItemHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MSTextWidget msCall;

  @NonNull
  public final MSTextWidget msMission;

  @NonNull
  public final MSTextWidget msRouting;

  @NonNull
  public final MSTextWidget msSchedule;

  @NonNull
  public final MSTitleV2 msTitle;

  /**
   * Reached only from bind, which guarantees every argument is non-null.
   */
  private ItemHomeActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MSTextWidget msCall, @NonNull MSTextWidget msMission,
      @NonNull MSTextWidget msRouting, @NonNull MSTextWidget msSchedule,
      @NonNull MSTitleV2 msTitle) {
    this.rootView = rootView;
    this.msCall = msCall;
    this.msMission = msMission;
    this.msRouting = msRouting;
    this.msSchedule = msSchedule;
    this.msTitle = msTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent separately,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order of checks: msCall, msMission, msRouting, msSchedule, msTitle. Leaving the block early
    // keeps id at the first failing lookup.
    missingId: {
      id = R.id.msCall;
      MSTextWidget msCall = ViewBindings.findChildViewById(rootView, id);
      if (msCall == null) {
        break missingId;
      }

      id = R.id.msMission;
      MSTextWidget msMission = ViewBindings.findChildViewById(rootView, id);
      if (msMission == null) {
        break missingId;
      }

      id = R.id.msRouting;
      MSTextWidget msRouting = ViewBindings.findChildViewById(rootView, id);
      if (msRouting == null) {
        break missingId;
      }

      id = R.id.msSchedule;
      MSTextWidget msSchedule = ViewBindings.findChildViewById(rootView, id);
      if (msSchedule == null) {
        break missingId;
      }

      id = R.id.msTitle;
      // msTitle has its own type, MSTitleV2. A view of another class under this id throws
      // ClassCastException during assignment.
      MSTitleV2 msTitle = ViewBindings.findChildViewById(rootView, id);
      if (msTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayoutCompat is detected only
      // after all children resolve.
      return new ItemHomeActivityBinding((LinearLayoutCompat) rootView, msCall, msMission,
          msRouting, msSchedule, msTitle);
    }
    // For example, a missing msRouting leaves id at R.id.msRouting, and the message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

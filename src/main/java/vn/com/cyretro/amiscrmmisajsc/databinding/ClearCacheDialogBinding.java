/*
 * Turns the clear_cache_dialog layout into typed references: a LinearLayout root and four
 * FrameLayout children. Both inflate overloads build the view tree and pass its root to bind,
 * which looks up the four ids in a fixed order. A binding is constructed only when all four are
 * found; otherwise bind throws. The binding keeps the views it was built from and has no state of
 * its own.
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

public final class ClearCacheDialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose override narrows the ViewBinding return type
   * to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmCancel;

  @NonNull
  public final FrameLayout frmClearCacheData;

  @NonNull
  public final FrameLayout frmClearCacheDataNoInterNet;

  @NonNull
  public final FrameLayout frmClearCacheSetting;

  private ClearCacheDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frmCancel,
      @NonNull FrameLayout frmClearCacheData, @NonNull FrameLayout frmClearCacheDataNoInterNet,
      @NonNull FrameLayout frmClearCacheSetting) {
    this.rootView = rootView;
    this.frmCancel = frmCancel;
    this.frmClearCacheData = frmClearCacheData;
    this.frmClearCacheDataNoInterNet = frmClearCacheDataNoInterNet;
    this.frmClearCacheSetting = frmClearCacheSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params derived from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearCacheDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout params from it while
    // attaching is left to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.clear_cache_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearCacheDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frmCancel;
      FrameLayout frmCancel = ViewBindings.findChildViewById(rootView, id);
      if (frmCancel == null) {
        break missingId;
      }

      id = R.id.frmClearCacheData;
      FrameLayout frmClearCacheData = ViewBindings.findChildViewById(rootView, id);
      if (frmClearCacheData == null) {
        break missingId;
      }

      id = R.id.frmClearCacheDataNoInterNet;
      FrameLayout frmClearCacheDataNoInterNet = ViewBindings.findChildViewById(rootView, id);
      if (frmClearCacheDataNoInterNet == null) {
        break missingId;
      }

      id = R.id.frmClearCacheSetting;
      FrameLayout frmClearCacheSetting = ViewBindings.findChildViewById(rootView, id);
      if (frmClearCacheSetting == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root to be a
      // LinearLayout, and any other root type fails here with ClassCastException.
      return new ClearCacheDialogBinding((LinearLayout) rootView, frmCancel, frmClearCacheData,
          frmClearCacheDataNoInterNet, frmClearCacheSetting);
    }
    // Example: frmCancel is found but frmClearCacheData is not, so id still holds
    // R.id.frmClearCacheData, and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

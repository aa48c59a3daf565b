/*
 * Wraps the item_adjust_title layout, a LinearLayoutCompat holding a title TextView and a
 * description TextView, in typed, final references. inflate builds the tree and hands it to bind,
 * which resolves both headers by ID and returns a binding only when both exist.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemAdjustTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDescriptionHeader;

  @NonNull
  public final TextView tvTitleHeader;

  private ItemAdjustTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDescriptionHeader, @NonNull TextView tvTitleHeader) {
    this.rootView = rootView;
    this.tvDescriptionHeader = tvDescriptionHeader;
    this.tvTitleHeader = tvTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdjustTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjustTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for its layout params. Attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_adjust_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvDescriptionHeader is looked up first, so when both headers are absent the exception names
    // tvDescriptionHeader.
    missingId: {
      id = R.id.tvDescriptionHeader;
      TextView tvDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat, throwing ClassCastException for any other root type.
      return new ItemAdjustTitleBinding((LinearLayoutCompat) rootView, tvDescriptionHeader,
          tvTitleHeader);
    }
    // getResourceName resolves id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view_display_sort layout, whose root is a LinearLayout holding three
 * text views. A caller can let inflate build the layout and pass it on to bind. A caller can also
 * call bind directly on a view already inflated from that layout. bind looks up each child by id
 * and fails fast on the first one it cannot find, so a binding that is returned has every field
 * set.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewDisplaySortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAsc;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ViewDisplaySortBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAsc,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAsc = tvAsc;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplaySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisplaySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens on the next line. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_display_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisplaySortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order, and id keeps the last one tried. If tvAsc and tvName are
    // both absent, the exception names only tvAsc's resource, and tvDesc and tvName are never
    // searched.
    missingId: {
      id = R.id.tvAsc;
      AppCompatTextView tvAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvAsc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ViewDisplaySortBinding((LinearLayout) rootView, tvAsc, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

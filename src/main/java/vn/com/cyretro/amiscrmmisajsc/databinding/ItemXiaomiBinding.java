/*
 * Binds a LinearLayout item holding two TextViews, chinaText and text, so callers can reach them
 * without findViewById. The inflate overloads build the layout and hand its root to bind. bind
 * finds both children by ID and throws as soon as one is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemXiaomiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chinaText;

  @NonNull
  public final TextView text;

  private ItemXiaomiBinding(@NonNull LinearLayout rootView, @NonNull TextView chinaText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.chinaText = chinaText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXiaomiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXiaomiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root and not the parent. Attaching,
    // when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_xiaomi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXiaomiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // chinaText is checked before text, so when both are missing the error names chinaText.
      id = R.id.chinaText;
      TextView chinaText = ViewBindings.findChildViewById(rootView, id);
      if (chinaText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemXiaomiBinding((LinearLayout) rootView, chinaText, text);
    }
    // The resource name of the ID left in id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

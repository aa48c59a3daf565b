/*
 * Inflates or wraps the item_activity_detail layout and holds typed references to its two icons
 * and three text views. Both inflate overloads end in bind, which looks up the five ids in a fixed
 * order and builds the instance only if every one is found, throwing for the first missing id
 * otherwise. All fields are final and set once by the private constructor, which only bind calls.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Binding for item_activity_detail: ivDot, ivIcon, tvActivity, tvDateTime, tvName are found by id
 * under a LinearLayout root.
 */
public final class ItemActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  private ItemActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivIcon, @NonNull TextView tvActivity, @NonNull TextView tvDateTime,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.tvActivity = tvActivity;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, while attachToRoot false
    // makes it return the root itself for bind.
    View root = inflater.inflate(R.layout.item_activity_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly;
    // passing a parent with false only sizes the root and leaves it unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityDetailBinding bind(@NonNull View rootView) {
    // The first id that is not found is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block with id left at the failed id. For
    // example, if ivDot and ivIcon are found but tvActivity is not, the message names tvActivity
    // and tvDateTime and tvName are never searched.
    missingId: {
      id = R.id.ivDot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ItemActivityDetailBinding((LinearLayout) rootView, ivDot, ivIcon, tvActivity,
          tvDateTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

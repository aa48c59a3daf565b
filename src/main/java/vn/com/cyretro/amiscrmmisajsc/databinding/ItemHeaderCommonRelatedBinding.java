/*
 * Binds the common related header layout, whose root is a RelativeLayout, into final fields for
 * two icons, a nested layout and a header text. inflate parses item_header_common_related and
 * delegates to bind. bind looks up all four children by id in a fixed order and passes them to the
 * private constructor. A missing child stops binding with an exception that names its resource.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Created only through bind; the root is held privately and returned by getRoot.
 */
public final class ItemHeaderCommonRelatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTextNote;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvHeaderObject;

  private ItemHeaderCommonRelatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTextNote, @NonNull ImageView ivVoice, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvHeaderObject) {
    this.rootView = rootView;
    this.ivTextNote = ivTextNote;
    this.ivVoice = ivVoice;
    this.rlItem = rlItem;
    this.tvHeaderObject = tvHeaderObject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCommonRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCommonRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the explicit addView below does the attaching and
    // fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_header_common_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCommonRelatedBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Each lookup sets id first, so a break always leaves id naming the child that was just
      // checked.
      id = R.id.iv_text_note;
      ImageView ivTextNote = ViewBindings.findChildViewById(rootView, id);
      if (ivTextNote == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // R.id.rl_item is also used in the footer layout. The lookup is limited to this rootView, so
      // sharing the id does not mix the two layouts.
      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_header_object;
      TextView tvHeaderObject = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderObject == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemHeaderCommonRelatedBinding((RelativeLayout) rootView, ivTextNote, ivVoice,
          rlItem, tvHeaderObject);
    }
    // Produces e.g. vn.com.cyretro.amiscrmmisajsc:id/iv_voice.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup returned null; the message carries that child's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

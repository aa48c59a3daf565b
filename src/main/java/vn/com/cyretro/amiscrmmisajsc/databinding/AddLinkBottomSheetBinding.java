/*
 * Binds the add_link_bottom_sheet layout into five child views under a LinearLayoutCompat root.
 * One of the children is the project's own Preview view. inflate builds the tree and passes its
 * root to bind. bind finds each child by id in field order and either constructs the binding or
 * throws, naming the first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.Preview;

public final class AddLinkBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edContent;

  @NonNull
  public final AppCompatEditText edTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A project view class from customview; bind finds it by id in the same way as the framework
   * widgets.
   */
  @NonNull
  public final Preview preview;

  @NonNull
  public final AppCompatTextView tvDone;

  /**
   * Private; bind creates instances only after every lookup has succeeded.
   */
  private AddLinkBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edContent, @NonNull AppCompatEditText edTitle,
      @NonNull AppCompatImageView ivClose, @NonNull Preview preview,
      @NonNull AppCompatTextView tvDone) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.edTitle = edTitle;
    this.ivClose = ivClose;
    this.preview = preview;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLinkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLinkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; with attachToParent true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.add_link_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLinkBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the shared throw below, and lookups stop at the first failure.
    missingId: {
      id = R.id.edContent;
      AppCompatEditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.edTitle;
      AppCompatEditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.preview;
      // findChildViewById is generic, so the result is checked against Preview at this assignment.
      // A view of another class under this id throws ClassCastException here instead of returning
      // null.
      Preview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new AddLinkBottomSheetBinding((LinearLayoutCompat) rootView, edContent, edTitle,
          ivClose, preview, tvDone);
    }
    // id names the failed lookup. For example, if edContent, edTitle and ivClose are found but
    // preview is not, the message ends with the preview id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

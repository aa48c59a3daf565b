/*
 * Binds the speech-to-text layout to typed final fields: a LinearLayout root holding a description
 * input, a record icon, cancel and done containers, and a description label. Callers can inflate
 * the layout resource through either inflate overload, or pass an already inflated root to bind.
 * Both inflate paths end in bind, which looks up every child by id and builds the instance only
 * when all five are found.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentSpeechToTextBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final TextView tvDescription;

  private FragmentSpeechToTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDescription, @NonNull ImageView ivRecord,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlDone,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.edtDescription = edtDescription;
    this.ivRecord = ivRecord;
    this.rlCancel = rlCancel;
    this.rlDone = rlDone;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so no parent supplies layout params to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent can still
    // supply layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_speech_to_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechToTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edt_description;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_done;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only after every child lookup has succeeded; the cast throws ClassCastException if
      // the passed view is not a LinearLayout.
      return new FragmentSpeechToTextBinding((LinearLayout) rootView, edtDescription, ivRecord,
          rlCancel, rlDone, tvDescription);
    }
    // Reached only through a break, with id holding the first lookup that failed; if iv_record is
    // absent, for example, the message names iv_record even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

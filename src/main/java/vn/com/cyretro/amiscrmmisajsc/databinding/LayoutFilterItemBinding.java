/*
 * Binds R.layout.layout_filter_item, a row made of a title caption, an error caption, a content
 * TextView, two icons, an rl_content RelativeLayout and an lnRoot LinearLayout. inflate loads the
 * layout and calls bind. bind finds all seven children by id under the LinearLayout root and
 * passes them to the private constructor. Construction fails as a whole if any child is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public final class LayoutFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView ivOther;

  /**
   * Found by an id lookup among the root's descendants, not by casting the root, unlike the
   * root-derived fields in LayoutCheckinLocationBinding and LayoutControlDistanceBinding.
   */
  @NonNull
  public final LinearLayout lnRoot;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Shares the BaseCaption1TextView type with tvTitle, while tvContent is a plain TextView;
   * callers must use the matching type.
   */
  @NonNull
  public final BaseCaption1TextView tvError;

  @NonNull
  public final BaseCaption1TextView tvTitle;

  private LayoutFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icArrow,
      @NonNull ImageView ivOther, @NonNull LinearLayout lnRoot, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvContent, @NonNull BaseCaption1TextView tvError,
      @NonNull BaseCaption1TextView tvTitle) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.ivOther = ivOther;
    this.lnRoot = lnRoot;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, taking layout params from a non-null parent, then added by
    // hand. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Order is icArrow, ivOther, lnRoot, rl_content, tvContent, tvError, tvTitle. With ivOther and
    // tvTitle both missing, the loop stops at ivOther, so only that id appears in the error.
    missingId: {
      id = R.id.icArrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.lnRoot;
      LinearLayout lnRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnRoot == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvError;
      BaseCaption1TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseCaption1TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout throws ClassCastException
      // after all seven lookups pass.
      return new LayoutFilterItemBinding((LinearLayout) rootView, icArrow, ivOther, lnRoot,
          rlContent, tvContent, tvError, tvTitle);
    }
    // Turns the failing id into its readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

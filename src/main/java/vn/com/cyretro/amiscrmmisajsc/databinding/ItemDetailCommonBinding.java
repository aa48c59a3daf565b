/*
 * Binds the item_detail_common layout, a LinearLayout root with a title, an expandable field text,
 * a clickable container and a bottom line. inflate builds the tree and forwards its root to bind.
 * bind resolves the six children in a fixed order and either returns a full binding or throws,
 * naming the first id it could not find.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import crm.vn.com.misa.readmoretextview.ReadMoreTextView;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemDetailCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cellTypeControlMultiline;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutClick;

  @NonNull
  public final View lineBot;

  /**
   * tvField uses ReadMoreTextView from the readmoretextview library, so the view with id tv_field
   * must be that type or the typed lookup throws a ClassCastException.
   */
  @NonNull
  public final ReadMoreTextView tvField;

  @NonNull
  public final TextView tvTitle;

  private ItemDetailCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cellTypeControlMultiline, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutClick, @NonNull View lineBot, @NonNull ReadMoreTextView tvField,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cellTypeControlMultiline = cellTypeControlMultiline;
    this.layoutBody = layoutBody;
    this.layoutClick = layoutClick;
    this.lineBot = lineBot;
    this.tvField = tvField;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attaching off, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params that suit it even though attaching
    // waits for the addView step.
    View root = inflater.inflate(R.layout.item_detail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is updated before every lookup, so a break leaves it on the missing view. For example, if
    // layout_click is absent, the first two lookups succeed and the message names layout_click.
    missingId: {
      id = R.id.cell_type_control_multiline;
      RelativeLayout cellTypeControlMultiline = ViewBindings.findChildViewById(rootView, id);
      if (cellTypeControlMultiline == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_click;
      LinearLayout layoutClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutClick == null) {
        break missingId;
      }

      id = R.id.line_bot;
      // Found as a plain View, so any view class with this id is accepted.
      View lineBot = ViewBindings.findChildViewById(rootView, id);
      if (lineBot == null) {
        break missingId;
      }

      id = R.id.tv_field;
      ReadMoreTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class fails this cast after all six
      // children were found.
      return new ItemDetailCommonBinding((LinearLayout) rootView, cellTypeControlMultiline,
          layoutBody, layoutClick, lineBot, tvField, tvTitle);
    }
    // The message gives the resource name, in package:type/entry form, rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the item_product_info_date layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which finds each required child by id and returns an immutable holder. getRoot hands back
 * the outer LinearLayout. If any required child is absent, bind fails with an exception that names
 * that child's id.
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

public final class ItemProductInfoDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edtInput;

  @NonNull
  public final ImageView icView;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final LinearLayout lnSelect;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvLable;

  private ItemProductInfoDateBinding(@NonNull LinearLayout rootView, @NonNull TextView edtInput,
      @NonNull ImageView icView, @NonNull LinearLayout lnItem, @NonNull LinearLayout lnSelect,
      @NonNull LinearLayout rlContent, @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.edtInput = edtInput;
    this.icView = icView;
    this.lnItem = lnItem;
    this.lnSelect = lnSelect;
    this.rlContent = rlContent;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching happens
    // separately below, so attachToParent alone decides whether the view joins parent.
    View root = inflater.inflate(R.layout.item_product_info_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break leaves id on the first child not found; a
    // layout that contains edt_input but lacks ic_view reports ic_view.
    missingId: {
      id = R.id.edt_input;
      TextView edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.ic_view;
      ImageView icView = ViewBindings.findChildViewById(rootView, id);
      if (icView == null) {
        break missingId;
      }

      // lnItem is the root itself, so rootView and lnItem are the same LinearLayout; a root of
      // another type fails this cast.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.ln_select;
      LinearLayout lnSelect = ViewBindings.findChildViewById(rootView, id);
      if (lnSelect == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      return new ItemProductInfoDateBinding((LinearLayout) rootView, edtInput, icView, lnItem,
          lnSelect, rlContent, tvLable);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

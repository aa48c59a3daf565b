/*
 * Inflates or wraps the dialog_product_promotion layout and keeps typed references to its accept
 * button, close icon, product list and quantity text. Both inflate overloads funnel into bind,
 * which checks the four ids in a fixed order and builds the instance only when all are present.
 * The fields are final and assigned once in the private constructor, which only bind calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.widgets.ButtonWidget;

/**
 * Binding for dialog_product_promotion: btnAccept, btnCloseDialog, rcvLstProductOfPromotion,
 * tvQuantityChanged are found by id under a LinearLayout root.
 */
public final class DialogProductPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWidget btnAccept;

  @NonNull
  public final ImageView btnCloseDialog;

  @NonNull
  public final RecyclerView rcvLstProductOfPromotion;

  @NonNull
  public final TextView tvQuantityChanged;

  private DialogProductPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWidget btnAccept, @NonNull ImageView btnCloseDialog,
      @NonNull RecyclerView rcvLstProductOfPromotion, @NonNull TextView tvQuantityChanged) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCloseDialog = btnCloseDialog;
    this.rcvLstProductOfPromotion = rcvLstProductOfPromotion;
    this.tvQuantityChanged = tvQuantityChanged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_product_promotion, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductPromotionBinding bind(@NonNull View rootView) {
    // The first id that is not found is reported by its resource name.
    int id;
    // Each null lookup breaks to the throw below with id left at the failed id. For example, if
    // btnAccept and btnCloseDialog are found but rcvLstProductOfPromotion is not, the message
    // names rcvLstProductOfPromotion and tvQuantityChanged is never looked up.
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById is generic, so a view with this id that is not a ButtonWidget fails with
      // ClassCastException at this assignment rather than with the missing-view message.
      ButtonWidget btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCloseDialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.rcvLstProductOfPromotion;
      RecyclerView rcvLstProductOfPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rcvLstProductOfPromotion == null) {
        break missingId;
      }

      id = R.id.tvQuantityChanged;
      TextView tvQuantityChanged = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityChanged == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new DialogProductPromotionBinding((LinearLayout) rootView, btnAccept, btnCloseDialog,
          rcvLstProductOfPromotion, tvQuantityChanged);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

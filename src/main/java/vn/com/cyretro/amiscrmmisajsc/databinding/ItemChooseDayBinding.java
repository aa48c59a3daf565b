/*
 * Binds the item_choose_day layout: a CardView root with an ImageView ivCheck and a TextView
 * tvDayName. Both inflate overloads funnel into bind, which finds ivCheck first and then
 * tvDayName. It builds the binding only when both exist and otherwise throws NullPointerException
 * naming the first absent id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemChooseDayBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is typed as CardView because bind casts the
   * root to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvDayName;

  private ItemChooseDayBinding(@NonNull CardView rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent's layout params apply and the
    // addView call below is the only attach step.
    View root = inflater.inflate(R.layout.item_choose_day, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvDayName;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      return new ItemChooseDayBinding((CardView) rootView, ivCheck, tvDayName);
    }
    // If ivCheck is missing, tvDayName is never searched and the message names ivCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_setting_app layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id and hands the views to the private constructor. If
 * a child is missing, it throws a NullPointerException naming the first id it could not find. The
 * root LinearLayout is returned by getRoot and is also exposed as lnSetting.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemSettingAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnFooter;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so no id is
   * checked for it.
   */
  @NonNull
  public final LinearLayout lnSetting;

  @NonNull
  public final RecyclerView rcvListEnum;

  @NonNull
  public final TextView tvFooter;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed a
   * null check there.
   */
  private ItemSettingAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnFooter,
      @NonNull LinearLayout lnSetting, @NonNull RecyclerView rcvListEnum,
      @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.lnFooter = lnFooter;
    this.lnSetting = lnSetting;
    this.rcvListEnum = rcvListEnum;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // LayoutParams and the returned view is the layout root that bind expects. Attaching is done
    // below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_setting_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it holds the failing id. For example, if
      // ln_footer is found but rcv_list_enum is not, the message names rcv_list_enum and tv_footer
      // is never searched.
      id = R.id.ln_footer;
      LinearLayout lnFooter = ViewBindings.findChildViewById(rootView, id);
      if (lnFooter == null) {
        break missingId;
      }

      LinearLayout lnSetting = (LinearLayout) rootView;

      id = R.id.rcv_list_enum;
      RecyclerView rcvListEnum = ViewBindings.findChildViewById(rootView, id);
      if (rcvListEnum == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      return new ItemSettingAppBinding((LinearLayout) rootView, lnFooter, lnSetting, rcvListEnum,
          tvFooter);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

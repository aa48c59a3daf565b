/*
 * Holds typed references to the views of the item_work_table_mission layout: a LinearLayout root
 * with a done check box, a SpinKitView progress indicator, contact and time-and-priority rows, and
 * a name text. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * each child by ID and builds the instance through the private constructor. bind can also wrap a
 * view tree inflated elsewhere. All fields are final and set once in the constructor, so a binding
 * stays tied to the view tree it was built from.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemWorkTableMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkDone;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final LinearLayout lnContact;

  @NonNull
  public final LinearLayout lnTimeAndPriority;

  @NonNull
  public final SpinKitView progressDone;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeAndPriority;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked;
   * that check is what backs the NonNull annotations on the fields.
   */
  private ItemWorkTableMissionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkDone,
      @NonNull ImageView ivContact, @NonNull LinearLayout lnContact,
      @NonNull LinearLayout lnTimeAndPriority, @NonNull SpinKitView progressDone,
      @NonNull RelativeLayout rlDone, @NonNull TextView tvContact, @NonNull TextView tvName,
      @NonNull TextView tvTimeAndPriority) {
    this.rootView = rootView;
    this.chkDone = chkDone;
    this.ivContact = ivContact;
    this.lnContact = lnContact;
    this.lnTimeAndPriority = lnTimeAndPriority;
    this.progressDone = progressDone;
    this.rlDone = rlDone;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvTimeAndPriority = tvTimeAndPriority;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTableMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument form when the view will sit inside a list or layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTableMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching while the parent still supplies layout
    // params. Attaching is done by hand below, so bind gets the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_work_table_mission, parent, false);
    // Passing true for attachToParent needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTableMissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so after a break id still names the missing view.
      // Views are checked in this fixed order and the first gap ends the search: if progressDone
      // and rlDone are both absent, the error names progressDone.
      id = R.id.chkDone;
      CheckBox chkDone = ViewBindings.findChildViewById(rootView, id);
      if (chkDone == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.lnContact;
      LinearLayout lnContact = ViewBindings.findChildViewById(rootView, id);
      if (lnContact == null) {
        break missingId;
      }

      id = R.id.lnTimeAndPriority;
      LinearLayout lnTimeAndPriority = ViewBindings.findChildViewById(rootView, id);
      if (lnTimeAndPriority == null) {
        break missingId;
      }

      id = R.id.progressDone;
      SpinKitView progressDone = ViewBindings.findChildViewById(rootView, id);
      if (progressDone == null) {
        break missingId;
      }

      id = R.id.rlDone;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimeAndPriority;
      TextView tvTimeAndPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndPriority == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ItemWorkTableMissionBinding((LinearLayout) rootView, chkDone, ivContact,
          lnContact, lnTimeAndPriority, progressDone, rlDone, tvContact, tvName, tvTimeAndPriority);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_header_detail_mission layout to typed references, so callers reach its child
 * views without doing their own id lookups. A caller either inflates the layout, optionally adding
 * it to a parent, or passes an already inflated root to bind. Both paths end in bind, the only
 * place the private constructor is called. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent, throwing with that child's resource name. A
 * returned binding therefore holds a non-null reference in every field, and all of them point into
 * one view tree.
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

public final class ViewHeaderDetailMissionBinding implements ViewBinding {
  /**
   * Root of the tree. bind gets it by casting the view it was handed, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RelativeLayout rlLayoutContact;

  @NonNull
  public final RelativeLayout rlRelated;

  @NonNull
  public final RelativeLayout rlStatusMission;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDot;

  /**
   * Typed as a plain View rather than a TextView, so only View methods can be called on it without
   * a cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelatedName;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance. It stores each reference as given and
   * checks nothing, relying on bind to have rejected nulls already.
   */
  private ViewHeaderDetailMissionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDone,
      @NonNull ImageView ivArrow, @NonNull ImageView ivIcon, @NonNull RelativeLayout layoutInfo,
      @NonNull LinearLayout lnContent, @NonNull SpinKitView progress,
      @NonNull RelativeLayout rlLayoutContact, @NonNull RelativeLayout rlRelated,
      @NonNull RelativeLayout rlStatusMission, @NonNull TextView tvContactName,
      @NonNull TextView tvContactTitle, @NonNull TextView tvDot, @NonNull View tvLine,
      @NonNull TextView tvName, @NonNull TextView tvRelatedName, @NonNull TextView tvRelatedTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbDone = cbDone;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layoutInfo = layoutInfo;
    this.lnContent = lnContent;
    this.progress = progress;
    this.rlLayoutContact = rlLayoutContact;
    this.rlRelated = rlRelated;
    this.rlStatusMission = rlStatusMission;
    this.tvContactName = tvContactName;
    this.tvContactTitle = tvContactTitle;
    this.tvDot = tvDot;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvRelatedName = tvRelatedName;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderDetailMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout parameters from
    // a container. The caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderDetailMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout parameters
    // that suit that parent, while the attachment itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_header_detail_mission, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderDetailMissionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor call. id is reassigned before each lookup, so at a break it names the view
    // that was not found.
    missingId: {
      id = R.id.cb_done;
      CheckBox cbDone = ViewBindings.findChildViewById(rootView, id);
      if (cbDone == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if cb_done is found but iv_arrow is not, id still
      // holds R.id.iv_arrow at the break, so the message names iv_arrow and no later child is
      // searched.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_layout_contact;
      RelativeLayout rlLayoutContact = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContact == null) {
        break missingId;
      }

      id = R.id.rl_related;
      RelativeLayout rlRelated = ViewBindings.findChildViewById(rootView, id);
      if (rlRelated == null) {
        break missingId;
      }

      id = R.id.rl_status_mission;
      RelativeLayout rlStatusMission = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusMission == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_related_name;
      TextView tvRelatedName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedName == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast here, after the
      // children, so a root of the wrong type surfaces as a ClassCastException only when no child
      // is missing.
      return new ViewHeaderDetailMissionBinding((LinearLayout) rootView, cbDone, ivArrow, ivIcon,
          layoutInfo, lnContent, progress, rlLayoutContact, rlRelated, rlStatusMission,
          tvContactName, tvContactTitle, tvDot, tvLine, tvName, tvRelatedName, tvRelatedTitle,
          tvStatus, tvTime);
    }
    // getResourceName turns the integer id into its full resource name, in the form
    // package:id/name, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

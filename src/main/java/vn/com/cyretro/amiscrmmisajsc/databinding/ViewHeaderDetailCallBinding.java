/*
 * Maps the view_header_detail_call layout onto typed fields. The root is a LinearLayout with
 * eighteen required children: a check box, three image views, five RelativeLayouts, a nested
 * LinearLayout, a plain View and seven text views. inflate builds the hierarchy and hands it to
 * bind, and bind may also wrap a view inflated elsewhere from the same layout. bind looks up the
 * children one by one in a fixed order, keeping the id under test in a single variable, and throws
 * on the first one missing. A caller therefore gets either a binding with every field set or an
 * exception naming exactly one id.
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

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ViewHeaderDetailCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final RelativeLayout rlCallType;

  @NonNull
  public final RelativeLayout rlLayoutContact;

  @NonNull
  public final RelativeLayout rlRelated;

  @NonNull
  public final RelativeLayout rlStatusCall;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactTitle;

  /**
   * This field is declared as a plain View, so bind accepts whatever view class carries tv_line.
   * Through this field only View methods are reachable without a cast.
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
  public final TextView tvTime;

  /**
   * The constructor is private so that only bind creates instances, and only after every lookup
   * has succeeded. The argument order in bind must match this list, because many parameters share
   * a type and a swap would still compile.
   */
  private ViewHeaderDetailCallBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDone,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCall, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout lnContent,
      @NonNull RelativeLayout rlCallType, @NonNull RelativeLayout rlLayoutContact,
      @NonNull RelativeLayout rlRelated, @NonNull RelativeLayout rlStatusCall,
      @NonNull TextView tvCallDuration, @NonNull TextView tvContactName,
      @NonNull TextView tvContactTitle, @NonNull View tvLine, @NonNull TextView tvName,
      @NonNull TextView tvRelatedName, @NonNull TextView tvRelatedTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbDone = cbDone;
    this.ivArrow = ivArrow;
    this.ivCall = ivCall;
    this.ivIcon = ivIcon;
    this.layoutInfo = layoutInfo;
    this.lnContent = lnContent;
    this.rlCallType = rlCallType;
    this.rlLayoutContact = rlLayoutContact;
    this.rlRelated = rlRelated;
    this.rlStatusCall = rlStatusCall;
    this.tvCallDuration = tvCallDuration;
    this.tvContactName = tvContactName;
    this.tvContactTitle = tvContactTitle;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvRelatedName = tvRelatedName;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderDetailCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderDetailCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. It is added to the parent on the next
    // line, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_header_detail_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderDetailCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // This order decides which id is reported. If both iv_call and tv_time are missing, the
    // message names iv_call, and a rerun after restoring iv_call would then report tv_time.
    missingId: {
      id = R.id.cb_done;
      CheckBox cbDone = ViewBindings.findChildViewById(rootView, id);
      if (cbDone == null) {
        break missingId;
      }

      // The contact header binding looks up iv_arrow as well. Each search is limited to its own
      // root's descendants, so the two layouts do not interfere.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Every RelativeLayout lookup relies on the generic return type. A view of another class
      // under one of these ids throws ClassCastException here rather than reaching the
      // missing-view path.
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

      id = R.id.rl_call_type;
      RelativeLayout rlCallType = ViewBindings.findChildViewById(rootView, id);
      if (rlCallType == null) {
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

      id = R.id.rl_statusCall;
      RelativeLayout rlStatusCall = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusCall == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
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

      id = R.id.tv_line;
      // Because this is fetched as View, no cast failure can occur here, whatever type the layout
      // gives tv_line. Only its absence stops the binding.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's order. The root cast throws
      // ClassCastException when the root is not a LinearLayout.
      return new ViewHeaderDetailCallBinding((LinearLayout) rootView, cbDone, ivArrow, ivCall,
          ivIcon, layoutInfo, lnContent, rlCallType, rlLayoutContact, rlRelated, rlStatusCall,
          tvCallDuration, tvContactName, tvContactTitle, tvLine, tvName, tvRelatedName,
          tvRelatedTitle, tvTime);
    }
    // The id kept from the failed step becomes its full resource name, such as package:id/tv_time,
    // and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_detail_events layout, a LinearLayout root with eighteen required child views, to
 * typed final fields. The children are two ImageViews, five RelativeLayouts, one nested
 * LinearLayout, nine TextViews and one plain View. The inflate methods create the tree and pass
 * its root to bind, which looks up each id in the order written and stops at the first missing
 * one. A binding is constructed only when all eighteen are present, so no field is null; otherwise
 * a NullPointerException names the missing id.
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

/**
 * Đây là lớp ViewDetailEventsBinding dùng để kết nối các thành phần giao diện view_detail_events
 * với mã Java một cách tiện lợi. Nó chứa các tham chiếu đến các thành phần giao diện trong tệp view_detail_events.xml.
 */
public final class ViewDetailEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final RelativeLayout rlLayoutContact;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlRelated;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactTitle;

  /**
   * Typed as a plain View, not a TextView, so text methods on it need a cast.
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
  public final TextView tvTimeCheckIn;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Arguments must follow the same order that bind passes them. Several share a type, such as nine
   * TextViews and five RelativeLayouts. A swapped pair would still compile but put views in the
   * wrong fields.
   */
  private ViewDetailEventsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout lnContent,
      @NonNull RelativeLayout rlLayoutContact, @NonNull RelativeLayout rlMap,
      @NonNull RelativeLayout rlRelated, @NonNull TextView tvAddress,
      @NonNull TextView tvContactName, @NonNull TextView tvContactTitle, @NonNull View tvLine,
      @NonNull TextView tvName, @NonNull TextView tvRelatedName, @NonNull TextView tvRelatedTitle,
      @NonNull TextView tvTimeCheckIn, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.layoutInfo = layoutInfo;
    this.lnContent = lnContent;
    this.rlLayoutContact = rlLayoutContact;
    this.rlMap = rlMap;
    this.rlRelated = rlRelated;
    this.tvAddress = tvAddress;
    this.tvContactName = tvContactName;
    this.tvContactTitle = tvContactTitle;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvRelatedName = tvRelatedName;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvTimeCheckIn = tvTimeCheckIn;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a parent shows all the
    // bound children.
    return rootView;
  }

  @NonNull
  public static ViewDetailEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Attachment, when asked for, happens
    // on the next lines, so bind always gets this inflated root.
    View root = inflater.inflate(R.layout.view_detail_events, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailEventsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup sets id before searching. A failed lookup leaves id naming that view, so the
      // code after the block reports exactly the first one missing.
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

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.ln_content;
      // A nested LinearLayout found by its own id, separate from the LinearLayout root passed in.
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.rl_layout_contact;
      RelativeLayout rlLayoutContact = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContact == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_related;
      RelativeLayout rlRelated = ViewBindings.findChildViewById(rootView, id);
      if (rlRelated == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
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
      // Looked up as a plain View, so any widget type carrying the tv_line id is accepted.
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

      id = R.id.tv_time_checkIn;
      TextView tvTimeCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; any other type throws ClassCastException. The
      // argument order here must match the constructor's parameter order.
      return new ViewDetailEventsBinding((LinearLayout) rootView, ivArrow, ivIcon, layout,
          layoutInfo, lnContent, rlLayoutContact, rlMap, rlRelated, tvAddress, tvContactName,
          tvContactTitle, tvLine, tvName, tvRelatedName, tvRelatedTitle, tvTimeCheckIn, tvTimeEnd,
          tvTimeStart);
    }
    // Example: if tv_time_end is missing, the fifteen lookups before it have succeeded and id
    // holds R.id.tv_time_end. The message then ends with its package:id/tv_time_end name, and the
    // views found so far are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

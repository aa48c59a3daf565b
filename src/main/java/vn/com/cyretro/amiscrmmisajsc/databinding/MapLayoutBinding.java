/*
 * Binds the map screen layout to typed view references. inflate builds the view tree from
 * R.layout.map_layout and can attach it to a parent; bind then finds each required child by id and
 * passes all of them, with the root, to a private constructor. The binding holds 23 public final
 * view fields and the private root, each set once in the constructor, so it always reflects the
 * tree it was built from. A missing child stops construction with a NullPointerException naming
 * that id, so a caller gets either a complete binding or none.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class MapLayoutBinding implements ViewBinding {
  /**
   * Same object as rlMap; getRoot returns it as the RelativeLayout that the caller attaches or
   * shows.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseBodyTextView bbtFirst;

  @NonNull
  public final BaseBodyTextView bbtLast;

  @NonNull
  public final BaseSearchViewType1 bsvSearchMap;

  @NonNull
  public final RelativeLayout btnSearchRecordMap;

  @NonNull
  public final ImageView icdown;

  @NonNull
  public final ImageView ivMylocaiton;

  @NonNull
  public final ImageView ivSearchModule;

  @NonNull
  public final LinearLayout lnControlDistance;

  @NonNull
  public final LinearLayout lnRecordMap;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final RelativeLayout rlIcdown;

  /**
   * Not found by id: bind assigns the root view itself here, so rlMap and getRoot() return one and
   * the same layout.
   */
  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlMylcoation;

  @NonNull
  public final RelativeLayout rlOverlayDistance;

  @NonNull
  public final RelativeLayout rlRecordTitleMap;

  @NonNull
  public final RelativeLayout rlSeachMap;

  @NonNull
  public final RelativeLayout rlSearchRecordMap;

  @NonNull
  public final RecyclerView rvRecordMap;

  @NonNull
  public final SeekBar sbDistance;

  @NonNull
  public final BaseSubHeaderTextView tvAroundLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final BaseBodyTextView tvNumberRecord;

  @NonNull
  public final BaseSearchViewType1 tvSearchRecordMap;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup;
   * the constructor only copies references.
   */
  private MapLayoutBinding(@NonNull RelativeLayout rootView, @NonNull BaseBodyTextView bbtFirst,
      @NonNull BaseBodyTextView bbtLast, @NonNull BaseSearchViewType1 bsvSearchMap,
      @NonNull RelativeLayout btnSearchRecordMap, @NonNull ImageView icdown,
      @NonNull ImageView ivMylocaiton, @NonNull ImageView ivSearchModule,
      @NonNull LinearLayout lnControlDistance, @NonNull LinearLayout lnRecordMap,
      @NonNull RelativeLayout rlDistance, @NonNull RelativeLayout rlIcdown,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlMylcoation,
      @NonNull RelativeLayout rlOverlayDistance, @NonNull RelativeLayout rlRecordTitleMap,
      @NonNull RelativeLayout rlSeachMap, @NonNull RelativeLayout rlSearchRecordMap,
      @NonNull RecyclerView rvRecordMap, @NonNull SeekBar sbDistance,
      @NonNull BaseSubHeaderTextView tvAroundLocation, @NonNull TextView tvDistance,
      @NonNull BaseBodyTextView tvNumberRecord, @NonNull BaseSearchViewType1 tvSearchRecordMap) {
    this.rootView = rootView;
    this.bbtFirst = bbtFirst;
    this.bbtLast = bbtLast;
    this.bsvSearchMap = bsvSearchMap;
    this.btnSearchRecordMap = btnSearchRecordMap;
    this.icdown = icdown;
    this.ivMylocaiton = ivMylocaiton;
    this.ivSearchModule = ivSearchModule;
    this.lnControlDistance = lnControlDistance;
    this.lnRecordMap = lnRecordMap;
    this.rlDistance = rlDistance;
    this.rlIcdown = rlIcdown;
    this.rlMap = rlMap;
    this.rlMylcoation = rlMylcoation;
    this.rlOverlayDistance = rlOverlayDistance;
    this.rlRecordTitleMap = rlRecordTitleMap;
    this.rlSeachMap = rlSeachMap;
    this.rlSearchRecordMap = rlSearchRecordMap;
    this.rvRecordMap = rvRecordMap;
    this.sbDistance = sbDistance;
    this.tvAroundLocation = tvAroundLocation;
    this.tvDistance = tvDistance;
    this.tvNumberRecord = tvNumberRecord;
    this.tvSearchRecordMap = tvSearchRecordMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and nothing is attached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params, but makes inflate return the layout's
    // own root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.map_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is added before bind runs, so a failing bind still leaves the view inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree holds the required ids; the root itself must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if bbt_last and sb_distance
      // are both absent, only bbt_last is reported; id always holds the most recent id tried,
      // which the code after the block turns into the message.
      id = R.id.bbt_first;
      BaseBodyTextView bbtFirst = ViewBindings.findChildViewById(rootView, id);
      if (bbtFirst == null) {
        break missingId;
      }

      id = R.id.bbt_last;
      BaseBodyTextView bbtLast = ViewBindings.findChildViewById(rootView, id);
      if (bbtLast == null) {
        break missingId;
      }

      id = R.id.bsv_search_map;
      BaseSearchViewType1 bsvSearchMap = ViewBindings.findChildViewById(rootView, id);
      if (bsvSearchMap == null) {
        break missingId;
      }

      id = R.id.btn_search_record_map;
      RelativeLayout btnSearchRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchRecordMap == null) {
        break missingId;
      }

      id = R.id.icdown;
      ImageView icdown = ViewBindings.findChildViewById(rootView, id);
      if (icdown == null) {
        break missingId;
      }

      id = R.id.iv_mylocaiton;
      ImageView ivMylocaiton = ViewBindings.findChildViewById(rootView, id);
      if (ivMylocaiton == null) {
        break missingId;
      }

      id = R.id.iv_search_module;
      ImageView ivSearchModule = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchModule == null) {
        break missingId;
      }

      id = R.id.ln_control_distance;
      LinearLayout lnControlDistance = ViewBindings.findChildViewById(rootView, id);
      if (lnControlDistance == null) {
        break missingId;
      }

      id = R.id.ln_record_map;
      LinearLayout lnRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (lnRecordMap == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.rl_icdown;
      RelativeLayout rlIcdown = ViewBindings.findChildViewById(rootView, id);
      if (rlIcdown == null) {
        break missingId;
      }

      // This cast comes between lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException after the first eleven ids were found, before any later id is checked.
      RelativeLayout rlMap = (RelativeLayout) rootView;

      id = R.id.rl_mylcoation;
      RelativeLayout rlMylcoation = ViewBindings.findChildViewById(rootView, id);
      if (rlMylcoation == null) {
        break missingId;
      }

      id = R.id.rl_overlay_distance;
      RelativeLayout rlOverlayDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlOverlayDistance == null) {
        break missingId;
      }

      id = R.id.rl_record_title_map;
      RelativeLayout rlRecordTitleMap = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordTitleMap == null) {
        break missingId;
      }

      id = R.id.rl_seach_map;
      RelativeLayout rlSeachMap = ViewBindings.findChildViewById(rootView, id);
      if (rlSeachMap == null) {
        break missingId;
      }

      id = R.id.rl_search_record_map;
      RelativeLayout rlSearchRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchRecordMap == null) {
        break missingId;
      }

      id = R.id.rv_record_map;
      RecyclerView rvRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordMap == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      SeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.tv_around_location;
      BaseSubHeaderTextView tvAroundLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAroundLocation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_number_record;
      BaseBodyTextView tvNumberRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRecord == null) {
        break missingId;
      }

      id = R.id.tv_search_record_map;
      BaseSearchViewType1 tvSearchRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecordMap == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the root is cast again for the rootView field,
      // giving the same object as rlMap.
      return new MapLayoutBinding((RelativeLayout) rootView, bbtFirst, bbtLast, bsvSearchMap,
          btnSearchRecordMap, icdown, ivMylocaiton, ivSearchModule, lnControlDistance, lnRecordMap,
          rlDistance, rlIcdown, rlMap, rlMylcoation, rlOverlayDistance, rlRecordTitleMap,
          rlSeachMap, rlSearchRecordMap, rvRecordMap, sbDistance, tvAroundLocation, tvDistance,
          tvNumberRecord, tvSearchRecordMap);
    }
    // Runs only after a break, while id is the failed lookup; getResourceName turns the integer
    // into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it signals a layout that
    // lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the add-note layout in one object whose final fields give typed access to
 * them. Both inflate overloads build the view tree and hand its root to bind. bind looks up each
 * required descendant by id and stops at the first one it cannot find, naming it in the exception.
 * bind can also be called on a tree that is already inflated, and getRoot returns the top
 * LinearLayout for callers to display.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;

public final class FragmentAddNoteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBodyTextView btnDoneBottom;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutBack;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout lnBackground;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlDone;

  /**
   * Filled from the id rlDone, while rlDone is filled from rl_done; these are two separate ids in
   * the layout.
   */
  @NonNull
  public final RelativeLayout rlDone1;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final BaseToolBarTextView tvTitle;

  private FragmentAddNoteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull BaseBodyTextView btnDoneBottom, @NonNull EditText edtNote, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutBack, @NonNull LinearLayout lnBackground,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlDone,
      @NonNull RelativeLayout rlDone1, @NonNull RelativeLayout rlMap,
      @NonNull BaseToolBarTextView tvTitle) {
    this.rootView = rootView;
    this.btnDoneBottom = btnDoneBottom;
    this.edtNote = edtNote;
    this.ivBack = ivBack;
    this.layoutBack = layoutBack;
    this.lnBackground = lnBackground;
    this.relativeLayout = relativeLayout;
    this.rlDone = rlDone;
    this.rlDone1 = rlDone1;
    this.rlMap = rlMap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent,
    // and that root is what bind needs; parent, when given, still supplies the root's layout
    // params. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_add_note_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNoteRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so a break leaves this block with id naming the view that was
    // missing; when several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_done_bottom;
      // The result takes the type of the local variable, so a view with this id but of another
      // class throws ClassCastException instead of reaching the missing-view message.
      BaseBodyTextView btnDoneBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneBottom == null) {
        break missingId;
      }

      id = R.id.edt_note;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout lnBackground = (LinearLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_done;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.rlDone;
      RelativeLayout rlDone1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDone1 == null) {
        break missingId;
      }

      id = R.id.rlMap;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseToolBarTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAddNoteRecordBinding((LinearLayout) rootView, btnDoneBottom, edtNote,
          ivBack, layoutBack, lnBackground, relativeLayout, rlDone, rlDone1, rlMap, tvTitle);
    }
    // For example, a layout without edt_note gives "Missing required view with ID:
    // <package>:id/edt_note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

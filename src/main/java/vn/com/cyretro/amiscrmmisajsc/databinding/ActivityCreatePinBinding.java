/*
 * Holds typed references to the views of the activity_create_pin layout: six EditText fields,
 * eleven ImageViews, a Fingerprint view, several ConstraintLayouts, a LinearLayout and two
 * TextViews under a RelativeLayout root. Callers either use inflate, which builds the view tree
 * and then calls bind, or pass an already inflated root straight to bind. bind looks up every
 * required view beneath the root in a fixed order. It constructs the binding only when all of them
 * are found, and otherwise throws a NullPointerException naming the first absent one. Every field
 * is final and checked non-null in bind, so callers can read them without null checks.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.fingerprint.view.Fingerprint;

public final class ActivityCreatePinBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind stores the very same object here and in
   * backgroundLock.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id. bind casts the root itself to RelativeLayout, so this field and rootView
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout backgroundLock;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final EditText edt4;

  @NonNull
  public final EditText edt5;

  @NonNull
  public final EditText edt6;

  @NonNull
  public final Fingerprint fingerPrint;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEight;

  @NonNull
  public final ImageView imgFive;

  @NonNull
  public final ImageView imgFour;

  @NonNull
  public final ImageView imgNine;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgSeven;

  @NonNull
  public final ImageView imgSix;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView imgZero;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitleLock;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * constructor just stores the references.
   */
  private ActivityCreatePinBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundLock, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText edt1, @NonNull EditText edt2, @NonNull EditText edt3,
      @NonNull EditText edt4, @NonNull EditText edt5, @NonNull EditText edt6,
      @NonNull Fingerprint fingerPrint, @NonNull ImageView imgDelete, @NonNull ImageView imgEight,
      @NonNull ImageView imgFive, @NonNull ImageView imgFour, @NonNull ImageView imgNine,
      @NonNull ImageView imgOne, @NonNull ImageView imgSeven, @NonNull ImageView imgSix,
      @NonNull ImageView imgThree, @NonNull ImageView imgTwo, @NonNull ImageView imgZero,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layout3, @NonNull LinearLayout layoutPassword,
      @NonNull TextView tvCancel, @NonNull TextView tvTitleLock) {
    this.rootView = rootView;
    this.backgroundLock = backgroundLock;
    this.constraintLayout = constraintLayout;
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt6 = edt6;
    this.fingerPrint = fingerPrint;
    this.imgDelete = imgDelete;
    this.imgEight = imgEight;
    this.imgFive = imgFive;
    this.imgFour = imgFour;
    this.imgNine = imgNine;
    this.imgOne = imgOne;
    this.imgSeven = imgSeven;
    this.imgSix = imgSix;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.imgZero = imgZero;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutPassword = layoutPassword;
    this.tvCancel = tvCancel;
    this.tvTitleLock = tvTitleLock;
  }

  /**
   * Returns the top of the bound tree, the view to place in a window or parent. It is the same
   * object as backgroundLock.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With a non-null parent the inflater still uses it to build layout
    // params, and because nothing is attached it returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_create_pin, parent, false);
    // Attaching requires a non-null parent. The root is added after inflation, as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout containing every id listed below; a root of another type
   * fails the casts with ClassCastException.
   */
  @NonNull
  public static ActivityCreatePinBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, the code following the block knows which
    // view was missing.
    int id;
    // Labeled block: any lookup returning null breaks to the throw below, and the return inside
    // runs only if all succeed. Example: if constraintLayout, edt1 to edt6 and finger_print are
    // found but img_delete is absent, id stays R.id.img_delete and the break skips the rest, so
    // the message names img_delete even if later views are missing too.
    missingId: {
      // The root itself serves as backgroundLock, so this entry needs no lookup or null check.
      RelativeLayout backgroundLock = (RelativeLayout) rootView;

      id = R.id.constraintLayout;
      // Searches the views beneath rootView for this id and yields null when none matches. The
      // result is cast to the declared type, so a view of another class fails with
      // ClassCastException.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.edt1;
      EditText edt1 = ViewBindings.findChildViewById(rootView, id);
      if (edt1 == null) {
        break missingId;
      }

      id = R.id.edt2;
      EditText edt2 = ViewBindings.findChildViewById(rootView, id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.edt3;
      EditText edt3 = ViewBindings.findChildViewById(rootView, id);
      if (edt3 == null) {
        break missingId;
      }

      id = R.id.edt4;
      EditText edt4 = ViewBindings.findChildViewById(rootView, id);
      if (edt4 == null) {
        break missingId;
      }

      id = R.id.edt5;
      EditText edt5 = ViewBindings.findChildViewById(rootView, id);
      if (edt5 == null) {
        break missingId;
      }

      id = R.id.edt6;
      EditText edt6 = ViewBindings.findChildViewById(rootView, id);
      if (edt6 == null) {
        break missingId;
      }

      id = R.id.finger_print;
      // Fingerprint is a custom view class. The lookup treats it like any other view, so the
      // layout must declare a Fingerprint under this id.
      Fingerprint fingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrint == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_eight;
      ImageView imgEight = ViewBindings.findChildViewById(rootView, id);
      if (imgEight == null) {
        break missingId;
      }

      id = R.id.img_five;
      ImageView imgFive = ViewBindings.findChildViewById(rootView, id);
      if (imgFive == null) {
        break missingId;
      }

      id = R.id.img_four;
      ImageView imgFour = ViewBindings.findChildViewById(rootView, id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.img_nine;
      ImageView imgNine = ViewBindings.findChildViewById(rootView, id);
      if (imgNine == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_seven;
      ImageView imgSeven = ViewBindings.findChildViewById(rootView, id);
      if (imgSeven == null) {
        break missingId;
      }

      id = R.id.img_six;
      ImageView imgSix = ViewBindings.findChildViewById(rootView, id);
      if (imgSix == null) {
        break missingId;
      }

      id = R.id.img_three;
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.img_zero;
      ImageView imgZero = ViewBindings.findChildViewById(rootView, id);
      if (imgZero == null) {
        break missingId;
      }

      // The three ConstraintLayouts are looked up in the order layout_1, layout_2, layout_3. If
      // more than one is absent, the first in that order is the one reported.
      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_password;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title_lock;
      TextView tvTitleLock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLock == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView is passed twice: once as the
      // private root and once as backgroundLock.
      return new ActivityCreatePinBinding((RelativeLayout) rootView, backgroundLock,
          constraintLayout, edt1, edt2, edt3, edt4, edt5, edt6, fingerPrint, imgDelete, imgEight,
          imgFive, imgFour, imgNine, imgOne, imgSeven, imgSix, imgThree, imgTwo, imgZero, layout1,
          layout2, layout3, layoutPassword, tvCancel, tvTitleLock);
    }
    // Turns the numeric id into its resource name, e.g. "vn.com.cyretro.amiscrmmisajsc:id/edt3", so
    // the failure says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the synchronization layout, which has a LinearLayoutCompat root, to typed final fields.
 * These cover department and task-group rows with their titles and values, a back icon, loading,
 * data and synchronized sections, and cancel and save-and-synchronize text views. Callers use
 * either inflate overload, which inflates the layout detached and then calls bind, or call bind on
 * an existing root. bind looks up twelve children by id in field order and constructs the instance
 * only if all are found; the first missing one ends the lookup and is named in the thrown
 * exception. The root also serves as lnView, so rootView and lnView are the same view.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class FragmentSynchronizedBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayoutCompat type, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout cslDepartment;

  @NonNull
  public final ConstraintLayout cslGroupTask;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * lnData, lnLoading and lnSynchronized are three separate children. lnData is a
   * LinearLayoutCompat while the other two are plain LinearLayouts, and the assignments in bind
   * expect exactly those types.
   */
  @NonNull
  public final LinearLayoutCompat lnData;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final LinearLayout lnSynchronized;

  /**
   * Not found by id: bind assigns the root itself, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayoutCompat lnView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDepartment;

  @NonNull
  public final AppCompatTextView tvGroupTask;

  @NonNull
  public final AppCompatTextView tvSaveAndSynchronized;

  @NonNull
  public final AppCompatTextView tvTitleDepartment;

  @NonNull
  public final AppCompatTextView tvTitleGroupTask;

  private FragmentSynchronizedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cslDepartment, @NonNull ConstraintLayout cslGroupTask,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat lnData,
      @NonNull LinearLayout lnLoading, @NonNull LinearLayout lnSynchronized,
      @NonNull LinearLayoutCompat lnView, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDepartment, @NonNull AppCompatTextView tvGroupTask,
      @NonNull AppCompatTextView tvSaveAndSynchronized,
      @NonNull AppCompatTextView tvTitleDepartment,
      @NonNull AppCompatTextView tvTitleGroupTask) {
    this.rootView = rootView;
    this.cslDepartment = cslDepartment;
    this.cslGroupTask = cslGroupTask;
    this.ivBack = ivBack;
    this.lnData = lnData;
    this.lnLoading = lnLoading;
    this.lnSynchronized = lnSynchronized;
    this.lnView = lnView;
    this.tvCancel = tvCancel;
    this.tvDepartment = tvDepartment;
    this.tvGroupTask = tvGroupTask;
    this.tvSaveAndSynchronized = tvSaveAndSynchronized;
    this.tvTitleDepartment = tvTitleDepartment;
    this.tvTitleGroupTask = tvTitleGroupTask;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSynchronizedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSynchronizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off even when a parent is given, so the parent only supplies layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_synchronized, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSynchronizedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the exception
    // code, without nested ifs.
    missingId: {
      id = R.id.cslDepartment;
      ConstraintLayout cslDepartment = ViewBindings.findChildViewById(rootView, id);
      if (cslDepartment == null) {
        break missingId;
      }

      id = R.id.cslGroupTask;
      ConstraintLayout cslGroupTask = ViewBindings.findChildViewById(rootView, id);
      if (cslGroupTask == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lnData;
      LinearLayoutCompat lnData = ViewBindings.findChildViewById(rootView, id);
      if (lnData == null) {
        break missingId;
      }

      id = R.id.lnLoading;
      LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.lnSynchronized;
      LinearLayout lnSynchronized = ViewBindings.findChildViewById(rootView, id);
      if (lnSynchronized == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so it never triggers the missing-view exception;
      // a root that is not a LinearLayoutCompat fails here with ClassCastException.
      LinearLayoutCompat lnView = (LinearLayoutCompat) rootView;

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      AppCompatTextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvGroupTask;
      AppCompatTextView tvGroupTask = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTask == null) {
        break missingId;
      }

      id = R.id.tvSaveAndSynchronized;
      AppCompatTextView tvSaveAndSynchronized = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndSynchronized == null) {
        break missingId;
      }

      id = R.id.tvTitleDepartment;
      AppCompatTextView tvTitleDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDepartment == null) {
        break missingId;
      }

      id = R.id.tvTitleGroupTask;
      AppCompatTextView tvTitleGroupTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGroupTask == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null views.
      return new FragmentSynchronizedBinding((LinearLayoutCompat) rootView, cslDepartment,
          cslGroupTask, ivBack, lnData, lnLoading, lnSynchronized, lnView, tvCancel, tvDepartment,
          tvGroupTask, tvSaveAndSynchronized, tvTitleDepartment, tvTitleGroupTask);
    }
    // id is the last value assigned before the break, which is the first missing view; for
    // instance, with tvCancel absent, the six lookups before it succeeded and the message names
    // tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

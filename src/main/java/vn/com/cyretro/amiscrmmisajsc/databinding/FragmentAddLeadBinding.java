/*
 * Binds the seven child views of the fragment_add_lead layout, a RecyclerView along with text
 * views and container layouts, to typed final fields. inflate builds the tree and passes its root
 * to bind. bind looks up each id in turn and either constructs the binding or throws, naming the
 * first missing id.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class FragmentAddLeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseBodyTextView bbtSmartEnter;

  /**
   * Typed as the AndroidX LinearLayoutCompat, while lnSave is a plain LinearLayout; each view in
   * the layout must match its declared type, or bind's cast fails.
   */
  @NonNull
  public final LinearLayoutCompat lnAction;

  @NonNull
  public final LinearLayout lnSave;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final RecyclerView rvColumn;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSaveAndSynchronized;

  /**
   * Arguments are positional. tvSave and tvSaveAndSynchronized are both AppCompatTextView, so
   * swapping them in bind's call compiles but crosses the two fields.
   */
  private FragmentAddLeadBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseBodyTextView bbtSmartEnter, @NonNull LinearLayoutCompat lnAction,
      @NonNull LinearLayout lnSave, @NonNull RelativeLayout rlFoot, @NonNull RecyclerView rvColumn,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvSaveAndSynchronized) {
    this.rootView = rootView;
    this.bbtSmartEnter = bbtSmartEnter;
    this.lnAction = lnAction;
    this.lnSave = lnSave;
    this.rlFoot = rlFoot;
    this.rvColumn = rvColumn;
    this.tvSave = tvSave;
    this.tvSaveAndSynchronized = tvSaveAndSynchronized;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_lead, parent, false);
    // The inflater is always told not to attach, so attaching happens here. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, with rv_column absent, four lookups succeed, the fifth breaks with id set to
   * R.id.rv_column, and tvSave and tvSaveAndSynchronized are never looked up.
   */
  @NonNull
  public static FragmentAddLeadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves it naming the view just searched for.
      id = R.id.bbt_smart_enter;
      BaseBodyTextView bbtSmartEnter = ViewBindings.findChildViewById(rootView, id);
      if (bbtSmartEnter == null) {
        break missingId;
      }

      id = R.id.lnAction;
      LinearLayoutCompat lnAction = ViewBindings.findChildViewById(rootView, id);
      if (lnAction == null) {
        break missingId;
      }

      id = R.id.lnSave;
      LinearLayout lnSave = ViewBindings.findChildViewById(rootView, id);
      if (lnSave == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.rv_column;
      RecyclerView rvColumn = ViewBindings.findChildViewById(rootView, id);
      if (rvColumn == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveAndSynchronized;
      AppCompatTextView tvSaveAndSynchronized = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndSynchronized == null) {
        break missingId;
      }

      // Reached only when all seven views were found; casting the root requires the layout's top
      // view to be a RelativeLayout.
      return new FragmentAddLeadBinding((RelativeLayout) rootView, bbtSmartEnter, lnAction, lnSave,
          rlFoot, rvColumn, tvSave, tvSaveAndSynchronized);
    }
    // Turns the first missing id into its package:type/entry resource name, so the
    // NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

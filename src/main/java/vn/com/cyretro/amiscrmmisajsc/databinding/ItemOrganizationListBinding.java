/*
 * Binds an organization list row: a LinearLayout root holding two images and a name text view.
 * bind finds ivHasChild, ivSelected and tvOrganizationName by id in that order and wraps them with
 * the cast root. The inflate methods create the tree from the layout before calling bind. A
 * missing view stops bind with a NullPointerException carrying its resource name.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;

public final class ItemOrganizationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHasChild;

  @NonNull
  public final ImageView ivSelected;

  /**
   * BaseBodyTextView is the app's own label type; the layout must declare it, or a subclass, under
   * tvOrganizationName.
   */
  @NonNull
  public final BaseBodyTextView tvOrganizationName;

  private ItemOrganizationListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHasChild, @NonNull ImageView ivSelected,
      @NonNull BaseBodyTextView tvOrganizationName) {
    this.rootView = rootView;
    this.ivHasChild = ivHasChild;
    this.ivSelected = ivSelected;
    this.tvOrganizationName = tvOrganizationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganizationListBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached; the caller places getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the row root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_organization_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganizationListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // If both images are missing, the error names ivHasChild because it is checked first.
    missingId: {
      id = R.id.ivHasChild;
      ImageView ivHasChild = ViewBindings.findChildViewById(rootView, id);
      if (ivHasChild == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvOrganizationName;
      BaseBodyTextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and runs only after all three
      // lookups succeeded.
      return new ItemOrganizationListBinding((LinearLayout) rootView, ivHasChild, ivSelected,
          tvOrganizationName);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

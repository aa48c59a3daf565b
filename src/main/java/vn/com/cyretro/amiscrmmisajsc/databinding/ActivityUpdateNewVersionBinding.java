/*
 * Binds the activity_update_new_version layout into six public child fields plus its LinearLayout
 * root. inflate builds the tree and hands its root to bind. bind finds the children by id in
 * declaration order and either constructs the instance or throws, naming the first id it did not
 * find. Fields are final and set once, so the binding does not follow later changes to the tree.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ActivityUpdateNewVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnDetail;

  @NonNull
  public final LinearLayout lnUpdate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvWhatNews;

  /**
   * Private; only bind creates instances, after every view has been found.
   */
  private ActivityUpdateNewVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnDetail, @NonNull LinearLayout lnUpdate, @NonNull TextView tvDetail,
      @NonNull TextView tvNewVersion, @NonNull TextView tvSkip, @NonNull TextView tvWhatNews) {
    this.rootView = rootView;
    this.lnDetail = lnDetail;
    this.lnUpdate = lnUpdate;
    this.tvDetail = tvDetail;
    this.tvNewVersion = tvNewVersion;
    this.tvSkip = tvSkip;
    this.tvWhatNews = tvWhatNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params, and the
    // call still returns the layout root. The explicit addView then attaches it, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNewVersionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup that fails breaks out of this block to the shared throw. The throw cannot be
    // reached any other way.
    missingId: {
      id = R.id.lnDetail;
      LinearLayout lnDetail = ViewBindings.findChildViewById(rootView, id);
      if (lnDetail == null) {
        break missingId;
      }

      id = R.id.lnUpdate;
      LinearLayout lnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lnUpdate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvWhatNews;
      TextView tvWhatNews = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatNews == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityUpdateNewVersionBinding((LinearLayout) rootView, lnDetail, lnUpdate,
          tvDetail, tvNewVersion, tvSkip, tvWhatNews);
    }
    // getResourceName returns the full package:type/entry form. For example, if lnDetail is found
    // but lnUpdate is not, id is R.id.lnUpdate and the message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

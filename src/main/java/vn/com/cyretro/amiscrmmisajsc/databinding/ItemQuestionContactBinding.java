/*
 * Wraps the item_question_contact layout, giving typed access to a check image and a text field
 * inside a RelativeLayout root. inflate builds the tree and calls bind. bind finds the two child
 * views by id and reuses the root itself as layoutQuestion.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;

public final class ItemQuestionContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout layoutQuestion;

  @NonNull
  public final TextView tvField;

  /**
   * layoutQuestion receives the same object as rootView, so changes made through it and through
   * getRoot affect one view.
   */
  private ItemQuestionContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout layoutQuestion, @NonNull TextView tvField) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.layoutQuestion = layoutQuestion;
    this.tvField = tvField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. When attachToParent is true it is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only iv_check and tv_field are looked up. If both are missing, iv_check is reported because it
   * is checked first.
   */
  @NonNull
  public static ItemQuestionContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // No lookup is needed here because layoutQuestion is the root view. This cast, like the one
      // in the constructor call, throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutQuestion = (RelativeLayout) rootView;

      id = R.id.tv_field;
      TextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      return new ItemQuestionContactBinding((RelativeLayout) rootView, ivCheck, layoutQuestion,
          tvField);
    }
    // id holds the id of the failed lookup, since the layoutQuestion step does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

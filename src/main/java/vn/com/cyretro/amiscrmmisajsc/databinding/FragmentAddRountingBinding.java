/*
 * Wraps the views of the add-routing layout in one object with a final, typed field for each of 34
 * required descendants plus the root. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks the children up by id in a fixed order and throws on the first one that is
 * absent, naming it in the message. After construction no field changes, and getRoot returns the
 * top LinearLayoutCompat that callers attach or display. Callers read and write view state
 * directly through these fields, such as the two EditText inputs and the TextViews that show the
 * selected values.
 */
package vn.com.cyretro.amiscrmmisajsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public final class FragmentAddRountingBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is not found by id; bind casts the view it was given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BaseSubHeaderTextView btnDone;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final EditText etInDay;

  @NonNull
  public final EditText etSequence;

  @NonNull
  public final ImageView icView1;

  @NonNull
  public final ImageView icViewSequence;

  @NonNull
  public final ImageView icViewStart;

  @NonNull
  public final ImageView icViewWeek;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlEndDateSelect;

  @NonNull
  public final RelativeLayout rlSequence;

  @NonNull
  public final RelativeLayout rlSequenceSelected;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final RelativeLayout rlStartDateSelect;

  @NonNull
  public final RelativeLayout rlWeek;

  @NonNull
  public final RelativeLayout rlWeekSelected;

  /**
   * The view with id textView2 must be a BaseCaption1TextView or a subclass; if it has another
   * class, bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final BaseCaption1TextView textView2;

  @NonNull
  public final BaseCaption1TextView tvEnd;

  @NonNull
  public final TextView tvEndDateSelected;

  @NonNull
  public final BaseCaption1TextView tvInDay;

  @NonNull
  public final BaseCaption1TextView tvSequence;

  @NonNull
  public final TextView tvSequenceSelected;

  @NonNull
  public final BaseCaption1TextView tvSequenceUnit;

  @NonNull
  public final BaseCaption1TextView tvStart;

  @NonNull
  public final TextView tvStartDateSelected;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BaseCaption1TextView tvWeek;

  @NonNull
  public final TextView tvWeekSelected;

  /**
   * viewBot and viewCenter are held as plain View, so a view of any class with these ids binds,
   * but callers get only View methods from them.
   */
  @NonNull
  public final View viewBot;

  @NonNull
  public final View viewCenter;

  /**
   * The layout must provide a ConstraintLayout under this id; it is the only field of that type
   * here.
   */
  @NonNull
  public final ConstraintLayout viewChooseSequence;

  /**
   * Private, so the only way to get an instance is through bind, which passes the root plus one
   * found view for each field, in field order.
   */
  private FragmentAddRountingBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnAdd,
      @NonNull ImageView btnBack, @NonNull BaseSubHeaderTextView btnDone,
      @NonNull ImageView btnFilter, @NonNull EditText etInDay, @NonNull EditText etSequence,
      @NonNull ImageView icView1, @NonNull ImageView icViewSequence, @NonNull ImageView icViewStart,
      @NonNull ImageView icViewWeek, @NonNull RelativeLayout layoutToolbar,
      @NonNull RelativeLayout rlEnd, @NonNull RelativeLayout rlEndDateSelect,
      @NonNull RelativeLayout rlSequence, @NonNull RelativeLayout rlSequenceSelected,
      @NonNull RelativeLayout rlStart, @NonNull RelativeLayout rlStartDateSelect,
      @NonNull RelativeLayout rlWeek, @NonNull RelativeLayout rlWeekSelected,
      @NonNull BaseCaption1TextView textView2, @NonNull BaseCaption1TextView tvEnd,
      @NonNull TextView tvEndDateSelected, @NonNull BaseCaption1TextView tvInDay,
      @NonNull BaseCaption1TextView tvSequence, @NonNull TextView tvSequenceSelected,
      @NonNull BaseCaption1TextView tvSequenceUnit, @NonNull BaseCaption1TextView tvStart,
      @NonNull TextView tvStartDateSelected, @NonNull TextView tvTitle,
      @NonNull BaseCaption1TextView tvWeek, @NonNull TextView tvWeekSelected,
      @NonNull View viewBot, @NonNull View viewCenter,
      @NonNull ConstraintLayout viewChooseSequence) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnFilter = btnFilter;
    this.etInDay = etInDay;
    this.etSequence = etSequence;
    this.icView1 = icView1;
    this.icViewSequence = icViewSequence;
    this.icViewStart = icViewStart;
    this.icViewWeek = icViewWeek;
    this.layoutToolbar = layoutToolbar;
    this.rlEnd = rlEnd;
    this.rlEndDateSelect = rlEndDateSelect;
    this.rlSequence = rlSequence;
    this.rlSequenceSelected = rlSequenceSelected;
    this.rlStart = rlStart;
    this.rlStartDateSelect = rlStartDateSelect;
    this.rlWeek = rlWeek;
    this.rlWeekSelected = rlWeekSelected;
    this.textView2 = textView2;
    this.tvEnd = tvEnd;
    this.tvEndDateSelected = tvEndDateSelected;
    this.tvInDay = tvInDay;
    this.tvSequence = tvSequence;
    this.tvSequenceSelected = tvSequenceSelected;
    this.tvSequenceUnit = tvSequenceUnit;
    this.tvStart = tvStart;
    this.tvStartDateSelected = tvStartDateSelected;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvWeekSelected = tvWeekSelected;
    this.viewBot = viewBot;
    this.viewCenter = viewCenter;
    this.viewChooseSequence = viewChooseSequence;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRountingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no layout params from a container,
    // and the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than parent,
    // which is the view bind expects; parent, when given, still decides the root's layout params.
    // A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_add_rounting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRountingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before every lookup, so a break leaves this block with id pointing at the
    // view that was not found; the lookups run in this order, and the first gap in it is the one
    // reported.
    missingId: {
      // For example, if btn_add is absent, this check breaks at once and none of the other 33
      // lookups run.
      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The found view takes the type of the local variable, so a view with this id but of another
      // class throws ClassCastException rather than taking the missing-view path.
      id = R.id.btn_done;
      BaseSubHeaderTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.etInDay;
      EditText etInDay = ViewBindings.findChildViewById(rootView, id);
      if (etInDay == null) {
        break missingId;
      }

      id = R.id.etSequence;
      EditText etSequence = ViewBindings.findChildViewById(rootView, id);
      if (etSequence == null) {
        break missingId;
      }

      id = R.id.ic_view1;
      ImageView icView1 = ViewBindings.findChildViewById(rootView, id);
      if (icView1 == null) {
        break missingId;
      }

      id = R.id.ic_viewSequence;
      ImageView icViewSequence = ViewBindings.findChildViewById(rootView, id);
      if (icViewSequence == null) {
        break missingId;
      }

      id = R.id.ic_viewStart;
      ImageView icViewStart = ViewBindings.findChildViewById(rootView, id);
      if (icViewStart == null) {
        break missingId;
      }

      id = R.id.ic_viewWeek;
      ImageView icViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (icViewWeek == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The ids mix snake case and camel case, such as rl_end and rlSequence; each must match the
      // layout exactly, or the lookup returns null and bind throws.
      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_end_date_select;
      RelativeLayout rlEndDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlEndDateSelect == null) {
        break missingId;
      }

      id = R.id.rlSequence;
      RelativeLayout rlSequence = ViewBindings.findChildViewById(rootView, id);
      if (rlSequence == null) {
        break missingId;
      }

      id = R.id.rlSequenceSelected;
      RelativeLayout rlSequenceSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlSequenceSelected == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.rl_start_date_select;
      RelativeLayout rlStartDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDateSelect == null) {
        break missingId;
      }

      id = R.id.rlWeek;
      RelativeLayout rlWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlWeek == null) {
        break missingId;
      }

      id = R.id.rlWeekSelected;
      RelativeLayout rlWeekSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlWeekSelected == null) {
        break missingId;
      }

      id = R.id.textView2;
      BaseCaption1TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_end;
      BaseCaption1TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_date_selected;
      TextView tvEndDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateSelected == null) {
        break missingId;
      }

      id = R.id.tvInDay;
      BaseCaption1TextView tvInDay = ViewBindings.findChildViewById(rootView, id);
      if (tvInDay == null) {
        break missingId;
      }

      id = R.id.tv_Sequence;
      BaseCaption1TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      id = R.id.tv_Sequence_selected;
      TextView tvSequenceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSequenceSelected == null) {
        break missingId;
      }

      id = R.id.tvSequenceUnit;
      BaseCaption1TextView tvSequenceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSequenceUnit == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BaseCaption1TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_date_selected;
      TextView tvStartDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateSelected == null) {
        break missingId;
      }

      // Here tv_title is bound as a plain TextView, while FragmentAddNoteRecordBinding binds the
      // same id name as a BaseToolBarTextView; each binding only checks its own layout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_Week;
      BaseCaption1TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_Week_selected;
      TextView tvWeekSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSelected == null) {
        break missingId;
      }

      id = R.id.view_bot;
      View viewBot = ViewBindings.findChildViewById(rootView, id);
      if (viewBot == null) {
        break missingId;
      }

      id = R.id.view_Center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // This is the last check. If it passes, all 34 children were found and the instance can be
      // built.
      id = R.id.viewChooseSequence;
      ConstraintLayout viewChooseSequence = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseSequence == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayoutCompat throws ClassCastException here rather than the missing-view exception.
      return new FragmentAddRountingBinding((LinearLayoutCompat) rootView, btnAdd, btnBack, btnDone,
          btnFilter, etInDay, etSequence, icView1, icViewSequence, icViewStart, icViewWeek,
          layoutToolbar, rlEnd, rlEndDateSelect, rlSequence, rlSequenceSelected, rlStart,
          rlStartDateSelect, rlWeek, rlWeekSelected, textView2, tvEnd, tvEndDateSelected, tvInDay,
          tvSequence, tvSequenceSelected, tvSequenceUnit, tvStart, tvStartDateSelected, tvTitle,
          tvWeek, tvWeekSelected, viewBot, viewCenter, viewChooseSequence);
    }
    // getResourceName turns the int into a full name. For example, a missing rl_end gives "Missing
    // required view with ID: <package>:id/rl_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

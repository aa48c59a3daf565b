/*
 * Shows a bottom-sheet calendar limited to one year and hands the picked dates to an IClickDone
 * callback. newInstance stores the mode, year, initial dates and title. onCreateView then binds
 * the layout, builds the calendar in RANGE or SINGLE mode through initData and initCalendar, and
 * wires the buttons in initListener. In single mode a tap delivers one date at once; in range mode
 * taps only refresh the from, to and day-count labels through setUpDateSelected, and Apply
 * delivers the first and last date. Choosing another year in MonthYearPickerDialog moves the dates
 * into that year and rebuilds everything through initData.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.datepicker.CalendarPickerView;
import vn.com.cyretro.amiscrmmisajsc.customview.datepicker.PickerUtils;
import vn.com.cyretro.amiscrmmisajsc.databinding.CalendarPickerViewBottomSheetBinding;

public class CalendarPickerViewBottomSheet extends BottomSheetDialogFragment {
  private Date dateEndCalendar;
  private boolean isMutilSelectDate;
  private int year;
  private IClickDone iClickDone;
  /**
   * Values passed to withDeactivateDates whenever the calendar is built; initData appends to this
   * list.
   */
  private ArrayList<Integer> list = new ArrayList<>();
  private Date startDate;
  private Date endDate;
  private String fieldName;
  private CalendarPickerViewBottomSheetBinding binding;

  /**
   * Sets the fields that are read when the view is built: isMutilSelectDate picks range or single
   * mode, and year bounds the calendar.
   */
  public static CalendarPickerViewBottomSheet newInstance(boolean isMutilSelectDate, Date startDate, Date endDate, int year, String fieldName, IClickDone iClickDone) {
    CalendarPickerViewBottomSheet calendarPickerViewBottomSheet = new CalendarPickerViewBottomSheet();
    calendarPickerViewBottomSheet.isMutilSelectDate = isMutilSelectDate;
    calendarPickerViewBottomSheet.year = year;
    calendarPickerViewBottomSheet.iClickDone = iClickDone;
    calendarPickerViewBottomSheet.fieldName = fieldName;
    calendarPickerViewBottomSheet.startDate = startDate;
    calendarPickerViewBottomSheet.endDate = endDate;
    return calendarPickerViewBottomSheet;
  }

  @SuppressLint("SetTextI18n")
  private void setUpDateSelected() {
    // The first element fills the from label and the last element fills the to label; an empty or
    // null list leaves all labels unchanged.
    List<Date> dates = binding.calendarView.getSelectedDates();
    if (dates != null) {
      if (dates.size() == 0) {
        return;
      }
      // Days under 10 get the R.string.zero prefix, and the month is appended as returned. For
      // example, day 7 of month 3 gives the prefix, then 7/3/ and the year.
      if (PickerUtils.getDay(dates.get(0)) < 10) {
        binding.tvFromDate.setText(getString(R.string.zero) + PickerUtils.getDay(dates.get(0)) + "/"
            + PickerUtils.getMonth(dates.get(0)) + "/"
            + PickerUtils.getYear(dates.get(0)));
      } else {
        binding.tvFromDate.setText(PickerUtils.getDay(dates.get(0)) + "/"
            + PickerUtils.getMonth(dates.get(0)) + "/"
            + PickerUtils.getYear(dates.get(0)));
      }
      if (PickerUtils.getDay(dates.get(dates.size() - 1)) < 10) {
        binding.tvToDate.setText(getString(R.string.zero) + PickerUtils.getDay(dates.get(dates.size() - 1)) +
            "/" + PickerUtils.getMonth(dates.get(dates.size() - 1)) + "/"
            + PickerUtils.getYear(dates.get(dates.size() - 1))
        );
      } else {
        binding.tvToDate.setText(PickerUtils.getDay(dates.get(dates.size() - 1)) +
            "/" + PickerUtils.getMonth(dates.get(dates.size() - 1)) + "/"
            + PickerUtils.getYear(dates.get(dates.size() - 1))
        );
      }
      // The count is inclusive: from the 1st to the 3rd gives a distance of 2 and the label shows
      // 3, and a single selected date shows 1.
      long distance = getDifferenceDays(dates.get(0), dates.get(dates.size() - 1));
      binding.tvSumDay.setText(getString(R.string.sum_day, String.valueOf(distance + 1)));
    }
  }

  public interface IClickDone {
    void clickDone(List<Date> dates);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view =
        inflater.inflate(R.layout.calendar_picker_view_bottom_sheet, container, false);
    binding = CalendarPickerViewBottomSheetBinding.bind(view);
    initData();
    initListener();
    return view;
  }

  /**
   * Whole days between two instants, measured in local wall-clock time. Adding each instant's zone
   * offset cancels daylight-saving shifts: two midnights one day apart across a spring-forward
   * change are 23 hours apart in UTC, the offsets add back 1 hour, and the result is 24 hours, or
   * 1 day. TimeUnit.convert truncates, so a partial day counts as 0.
   */
  public static long getDifferenceDays(Date first, Date last) {
    TimeZone timeZone = TimeZone.getDefault();
    long diff = last.getTime() - first.getTime()
        + timeZone.getOffset(last.getTime()) - timeZone.getOffset(first.getTime());
    return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
  }

  private void initCalendar() {
    if (isMutilSelectDate) {
      ArrayList<Date> selectedDate = new ArrayList<>();
      selectedDate.add(startDate);
      selectedDate.add(endDate);
      // The calendar spans the first to the last day of year. startDate and endDate preset the
      // range, and the title and action rows are shown so Apply can be reached.
      binding.calendarView.init(MISACommon.getFirstDayOfYear(year), MISACommon.getEndDayByYear(year), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()))
          .inMode(CalendarPickerView.SelectionMode.RANGE)
          .withDeactivateDates(list)
          .withSelectedDates(selectedDate);
      binding.lnTitleDate.setVisibility(View.VISIBLE);
      binding.lnActionDate.setVisibility(View.VISIBLE);
      setUpDateSelected();
    } else {
      binding.calendarView.init(MISACommon.getFirstDayOfYear(year), MISACommon.getEndDayByYear(year), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()))
          .inMode(CalendarPickerView.SelectionMode.SINGLE)
          .withDeactivateDates(list)
          .withSelectedDate(startDate);
      // Single mode hides those rows, because a tap delivers the date directly, and scrolls to the
      // calendar's last date.
      binding.lnTitleDate.setVisibility(View.GONE);
      binding.lnActionDate.setVisibility(View.GONE);
      binding.calendarView.scrollToDate(binding.calendarView.getLastDate());
    }
    binding.tvYear.setText(String.valueOf(year));
  }

  private void initData() {
    list.add(8);
    binding.tvTitle.setText(fieldName);
    // The day-count label is reset to 0 before initCalendar refills it from any preset range.
    binding.tvSumDay.setText(getString(R.string.sum_day, String.valueOf(0)));
    initCalendar();
  }

  private void initListener() {
    binding.ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    binding.tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    binding.tvYear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MonthYearPickerDialog monthYearPickerDialog = new MonthYearPickerDialog();
        monthYearPickerDialog.setCurrentYear(year);
        monthYearPickerDialog.setListener(new MonthYearPickerDialog.IChooseYear() {
          @Override
          public void onChooseYear(int year) {
            // The field is assigned explicitly because the parameter year shadows it.
            CalendarPickerViewBottomSheet.this.year = year;
            // The dates selected at the start lie in the year shown so far, outside the new
            // calendar: they move to the chosen year on the same day and month.
            Calendar calendar = Calendar.getInstance();
            // Calendar is lenient by default, so 29 February moved into a non-leap year becomes 1
            // March.
            calendar.setTime(startDate);
            calendar.set(Calendar.YEAR, year);
            startDate = calendar.getTime();
            calendar.setTime(endDate);
            calendar.set(Calendar.YEAR, year);
            endDate = calendar.getTime();
            // initData rebuilds the calendar, the labels and the title for the new year.
            initData();
          }
        });
        // Shown through the activity's fragment manager, not this sheet's child manager.
        monthYearPickerDialog.show(getActivity().getSupportFragmentManager(), "DatePicker");
      }
    });
    binding.calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
      @Override
      public void onDateSelected(Date date) {
        // Single mode delivers the date at once as a one-element list; the sheet is not dismissed
        // here.
        if (!isMutilSelectDate) {
          List<Date> dates = new ArrayList<>();
          dates.add(date);
          iClickDone.clickDone(dates);
        } else {
          // Range mode only refreshes the labels, and delivery waits for Apply.
          setUpDateSelected();
        }
      }

      @Override
      public void onDateUnselected(Date date) {

      }
    });

    binding.tvApply.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Apply only once a range (first and last date) has been chosen
        if (binding.calendarView.getSelectedDates().size() >= 2) {
          // Only the two end dates are sent, even when more dates are selected.
          List<Date> dateList = new ArrayList<>();
          dateList.add(binding.calendarView.getSelectedDates().get(0));
          dateList.add(binding.calendarView.getSelectedDates().get(binding.calendarView.getSelectedDates().size() - 1));
          iClickDone.clickDone(dateList);
        }
      }
    });
  }

  private void initMutilSelectForCalendar(Date dateStart, Date dateEnd, ArrayList<Date> lstSelectedDate) {
    try {
      binding.calendarView.init(dateStart, dateEnd, new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()))
          .inMode(CalendarPickerView.SelectionMode.RANGE)
          .withDeactivateDates(list)
          .withSelectedDates(lstSelectedDate);
    } catch (Exception exception) {
      MISACommon.handleException(exception);
    }
  }

  private void initOneSelectForCalendar(Date dateStart, Date dateEnd, Date lstSelectedDate) {
    try {

      binding.calendarView.init(dateStart, dateEnd, new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()))
          .inMode(CalendarPickerView.SelectionMode.RANGE)
          .withDeactivateDates(list)
          .withSelectedDate(lstSelectedDate);
    } catch (Exception exception) {
      MISACommon.handleException(exception);
    }
  }


  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }
}

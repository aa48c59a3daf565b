/*
 * Maps each pager position to a month counted from the month this view was built in, so the centre
 * page is that month and the pages reach 1200 months back and forward. A page is built by
 * createPage when the pager asks for it and filled by bindPage from three shared values:
 * selectedDate, the marks set and today's date. The pages list holds every page that is currently
 * attached, so updateMarks can redraw them all after the selection or the marks change.
 * renderCustomMarks only stores the days to mark, so it must be followed by updateMarks or
 * setFirstDateSelect before they appear.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.DayCellViewBinding;
import vn.com.cyretro.amiscrmmisajsc.databinding.LabelCellViewBinding;
import vn.com.cyretro.amiscrmmisajsc.databinding.PageViewBinding;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

/**
 * @Class Name : HorizontalCalendar
 * @Description : Month calendar paged sideways: a title with the month, then one page per month
 * (layout page_view) with the weekday labels (label_cell_view) and six weeks of day cells
 * (day_cell_view). Today, the selected day and the days given to renderCustomMarks carry their
 * own marks (mark_cell_view). A tap on a day of the month selects it and tells the listener;
 * turning the page reports the new month.
 */
public class HorizontalCalendar extends LinearLayout {

    /**
     * An odd count leaves exactly one centre page (1200) with the same number of months on each
     * side of it.
     */
    private static final int PAGE_COUNT = 2401;
    private static final int CENTER_PAGE = PAGE_COUNT / 2;
    private static final int DAYS_IN_WEEK = 7;
    private static final int WEEKS_IN_PAGE = 6;
    private static final int CELL_HEIGHT_DP = 44;

    private final LinearLayout topContainer;
    private final TextView tvTitle;
    private final ViewPager viewPager;
    private final int cellHeight;
    /**
     * Fixed when the view is built; every position-to-month conversion counts from it, so it never
     * moves even if the view lives past the end of the month.
     */
    private final LocalDate baseMonth = LocalDate.now().withDayOfMonth(1);
    private final Set<LocalDate> marks = new HashSet<>();
    /**
     * Pages the adapter has added and not yet destroyed; each carries its position as its tag.
     */
    private final List<View> pages = new ArrayList<>();
    private LocalDate selectedDate;
    private int currentPage = CENTER_PAGE;
    private HorizontalExpCalListener horizontalExpCalListener;

    public HorizontalCalendar(Context context) {
        this(context, null);
    }

    public HorizontalCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The same pixel height is used for the weekday labels and every day cell, e.g. 44 dp at
        // density 2 gives 88 px.
        cellHeight = (int) (CELL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        topContainer = new LinearLayout(context);
        topContainer.setGravity(Gravity.CENTER);
        tvTitle = new TextView(context);
        topContainer.addView(tvTitle);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new MonthAdapter());
        viewPager.setCurrentItem(CENTER_PAGE, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any move to a higher position counts as forward, even a jump of several months;
                // lower or equal counts as back.
                int direction = position > currentPage ? 1 : -1;
                currentPage = position;
                refreshTitleTextView();
                if (horizontalExpCalListener != null) {
                    horizontalExpCalListener.onListenerViewPager(direction);
                    horizontalExpCalListener.onCalendarScroll(monthOf(position).toDateTimeAtStartOfDay());
                }
            }
        });
        // A ViewPager cannot wrap its pages, so it gets the height of a page: labels and six weeks.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, (WEEKS_IN_PAGE + 1) * cellHeight));
        refreshTitleTextView();
    }

    public interface HorizontalExpCalListener {
        void onCalendarScroll(DateTime dateTime);

        void onDateSelected(DateTime date);

        void onChangeViewPager(Config.ViewPagerType viewPagerType);

        void onListenerViewPager(int direction);
    }

    public void setHorizontalExpCalListener(HorizontalExpCalListener horizontalExpCalListener) {
        this.horizontalExpCalListener = horizontalExpCalListener;
    }

    /**
     * Selects the date and shows its month.
     */
    public void setFirstDateSelect(DateTime date) {
        selectedDate = date.toLocalDate();
        LocalDate month = selectedDate.withDayOfMonth(1);
        // Whole-month distance from the base month, e.g. base month 11 and a selected date in
        // month 2 of the next year gives 1 * 12 + 2 - 11 = 3, so page 1203.
        int offset = (month.getYear() - baseMonth.getYear()) * 12 + month.getMonthOfYear() - baseMonth.getMonthOfYear();
        viewPager.setCurrentItem(CENTER_PAGE + offset, false);
        // Set directly as well, so the title and getTitleText follow the jump whether or not the
        // pager reports it as a page change.
        currentPage = CENTER_PAGE + offset;
        refreshTitleTextView();
        updateMarks();
    }

    /**
     * Keeps the days to mark; updateMarks shows them.
     */
    public void renderCustomMarks(List<DateTime> dates) {
        // A new list replaces the old marks; only the calendar day is kept, so several times on
        // the same day make a single mark.
        marks.clear();
        for (DateTime date : dates) {
            marks.add(date.toLocalDate());
        }
    }

    /**
     * Redraws the marks of the pages on screen.
     */
    public void updateMarks() {
        for (View page : pages) {
            bindPage(page, (Integer) page.getTag());
        }
    }

    public void showOrHideTopContainer(boolean isShow) {
        topContainer.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Month and year of the page on screen, as "MMMM, yyyy" with a capital first letter.
     */
    public String getTitleText() {
        // Formats the 1st of the page's month, so the title depends only on the month and year.
        return MISACommon.stringUpperFirstChar(DateTimeUtils.convertDateToString(monthOf(currentPage).toDate(), "MMMM, yyyy"));
    }

    public void refreshTitleTextView() {
        tvTitle.setText(getTitleText());
    }

    private LocalDate monthOf(int position) {
        // Position 1200 gives the base month, 1199 the month before it, 1201 the month after it.
        return baseMonth.plusMonths(position - CENTER_PAGE);
    }

    /**
     * First day shown on a month page: the first day of the week on or before the 1st.
     */
    private LocalDate firstCellOf(LocalDate month) {
        // The first day of the week comes from the default locale, and createPage orders the
        // weekday labels by the same value so the columns and labels agree.
        int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
        // Joda counts Monday 1 to Sunday 7; Calendar counts Sunday 1 to Saturday 7.
        int dayOfWeek = month.getDayOfWeek() % DAYS_IN_WEEK + 1;
        // Steps back to the start of the week, e.g. a month whose 1st is a Wednesday (Joda 3,
        // Calendar 4) with weeks starting on Monday (2) gives (4 - 2 + 7) % 7 = 2 days back; a 1st
        // that falls on the first day of the week gives 0, so the grid starts on the 1st itself.
        return month.minusDays((dayOfWeek - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK);
    }

    private View createPage(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The page is built from scratch each time: seven label cells first, then 42 day cells,
        // and bindPage depends on this child order.
        GridLayout grid = PageViewBinding.inflate(inflater, container, false).getRoot();
        grid.setColumnCount(DAYS_IN_WEEK);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView label = LabelCellViewBinding.inflate(inflater, grid, false).getRoot();
            // Short weekday names sit at indexes 1 to 7, Sunday first; the formula walks them from
            // the first day of the week, e.g. Monday (2) gives indexes 2, 3, ..., 7, 1.
            label.setText(weekdays[(firstDayOfWeek - 1 + i) % DAYS_IN_WEEK + 1]);
            label.setGravity(Gravity.CENTER);
            grid.addView(label, cellParams());
        }
        for (int i = 0; i < DAYS_IN_WEEK * WEEKS_IN_PAGE; i++) {
            DayCellViewBinding cell = DayCellViewBinding.inflate(inflater, grid, false);
            // Each cell keeps its binding as its tag, so bindPage can reach its views without
            // inflating or finding them again.
            cell.getRoot().setTag(cell);
            grid.addView(cell.getRoot(), cellParams());
        }
        return grid;
    }

    private GridLayout.LayoutParams cellParams() {
        // An undefined row lets GridLayout place the cells in order, seven per row; width 0 with
        // column weight 1 splits the row width equally among the seven columns.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        params.height = cellHeight;
        return params;
    }

    private void bindPage(View page, int position) {
        GridLayout grid = (GridLayout) page;
        LocalDate month = monthOf(position);
        LocalDate day = firstCellOf(month);
        LocalDate today = LocalDate.now();
        // Starts after the seven label cells; six weeks (42 cells) always cover a month, as at
        // most 6 leading days plus 31 days fill 37 of them.
        for (int i = DAYS_IN_WEEK; i < grid.getChildCount(); i++, day = day.plusDays(1)) {
            DayCellViewBinding cell = (DayCellViewBinding) grid.getChildAt(i).getTag();
            // A copy of the loop date, because day changes on each pass and the click listener
            // needs the date of its own cell.
            LocalDate cellDate = day;
            // Comparing the month number is enough, since a 42-day page never reaches the same
            // month number in the year before or after.
            boolean inMonth = cellDate.getMonthOfYear() == month.getMonthOfYear();
            cell.text.setText(String.valueOf(cellDate.getDayOfMonth()));
            cell.text.setTextColor(inMonth ? Color.BLACK : Color.LTGRAY);
            cell.markContainer.markTodayView.setVisibility(cellDate.equals(today) ? VISIBLE : INVISIBLE);
            cell.markContainer.markSelectedView.setVisibility(cellDate.equals(selectedDate) ? VISIBLE : INVISIBLE);
            cell.markContainer.markCustom1.setVisibility(marks.contains(cellDate) ? VISIBLE : INVISIBLE);
            cell.markContainer.markCustom2.setVisibility(INVISIBLE);
            // Days of the neighbouring months cannot be tapped; the null also clears a listener
            // this cell got from an earlier bind.
            cell.getRoot().setOnClickListener(inMonth ? v -> onDayClick(cellDate) : null);
        }
    }

    private void onDayClick(LocalDate date) {
        selectedDate = date;
        // Redraws every live page, so the previous selection mark disappears from the neighbouring
        // pages as well.
        updateMarks();
        if (horizontalExpCalListener != null) {
            // The listener gets the start of the selected day in the default time zone.
            horizontalExpCalListener.onDateSelected(date.toDateTimeAtStartOfDay());
        }
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = createPage(container);
            page.setTag(position);
            bindPage(page, position);
            container.addView(page);
            // Recorded so updateMarks can redraw this page; destroyItem drops it again when the
            // pager lets the page go.
            pages.add(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            pages.remove(object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // matches them.
            return view == object;
        }
    }
}

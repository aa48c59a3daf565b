/*
 * Drives the lead list and other module lists through their tool bar. It covers filter conditions
 * of the text, number, user, yes/no, pick-list and date kinds, the calendar and year picker behind
 * the date conditions, the saved-view search, and sorting set up in the module settings and in the
 * sort sheet. setUp saves three leads and waits until the lead list shows them. Each test then
 * opens sheets through the private helpers, which find each sheet among the activity's fragments,
 * tap rows by their text, and wait until the list's values equal an exact ordered list. A filter
 * sheet's fields must be chosen through its settings before their rows can be tapped.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.squareup.timessquare.CalendarCellView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.datepicker.CalendarPickerView;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumChoose;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumDate;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.CalendarPickerViewBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.FilterBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.MonthYearPickerDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.SelectDateTypeBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.SelectFieldBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.SelectNumberTypeBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.SelectUserBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.SelectYesNoBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.TypingNumberTypeBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet.SortBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.ModuleSettingFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.ModuleDisplayFieldFragment;

/**
 * Filtering, sorting and setting up a module's list from its tool bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ListSettingsTest {
    private AppSession session;
    private MainScreen main;
    /**
     * The lead list, with its three records already loaded by setUp.
     */
    private CommonListFragment list;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        // Saved in the order One, Two, Three; the ungrouped test expects the reverse of this order
        // as newest first.
        session.save("Lead", "{\"LeadName\":\"Alpha One\"}");
        session.save("Lead", "{\"LeadName\":\"Beta Two\"}");
        session.save("Lead", "{\"LeadName\":\"Alpha Three\"}");
        main = MainScreen.open();
        list = main.openModule("Lead");
        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").size() == 3);
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    /**
     * Sheets and settings screens are looked up in the activity's fragment manager. The saved-view
     * sheet is the exception: it is a child of the list.
     */
    private FragmentManager activityFragments() {
        return main.activity.getSupportFragmentManager();
    }

    /**
     * Opens the module's settings and waits for its fields, which its rows' choosers list.
     */
    private ModuleSettingFragment openSettings(CommonListFragment module) {
        module.getView().findViewById(R.id.ivSetting).performClick();
        ModuleSettingFragment setting = Views.shown(activityFragments(), ModuleSettingFragment.class);
        // listDisplayField is read by reflection. Once it is set, the settings have their fields
        // and the row choosers have something to list.
        AppSession.await(() -> Views.field(setting, "listDisplayField") != null);
        return setting;
    }

    /**
     * Picks fields by their label in the field chooser and goes back with them.
     */
    private void chooseFields(String... labels) {
        ModuleDisplayFieldFragment chooser = Views.shown(activityFragments(), ModuleDisplayFieldFragment.class);
        // rvDataNoSelect lists the fields not yet chosen, and each label is tapped there to choose
        // it.
        RecyclerView notChosen = chooser.getView().findViewById(R.id.rvDataNoSelect);
        AppSession.await(() -> notChosen.getAdapter() != null && notChosen.getAdapter().getItemCount() > 0);
        for (String label : labels) {
            Views.click(Views.rowWithText(notChosen, label), 0);
        }
        chooser.getView().findViewById(R.id.ivBack).performClick();
        // Waiting until the chooser has left keeps the next step from finding it still on screen.
        AppSession.await(() -> !chooser.isAdded());
    }

    /**
     * Opens the list's filter sheet, sets its filter fields up from the module's fields and
     * reopens it with them.
     */
    private RecyclerView filterFields(CommonListFragment list, String... labels) {
        list.getView().findViewById(R.id.ivFilter).performClick();
        // tvSetting of the filter sheet opens the field chooser, which chooseFields fills and
        // closes.
        Views.shown(activityFragments(), FilterBottomSheet.class).getView().findViewById(R.id.tvSetting).performClick();
        chooseFields(labels);
        list.getView().findViewById(R.id.ivFilter).setEnabled(true);
        list.getView().findViewById(R.id.ivFilter).performClick();
        // Returns the field rows of the reopened sheet, which now list the chosen fields.
        return Views.shown(activityFragments(), FilterBottomSheet.class).getView().findViewById(R.id.rvData);
    }

    /** Taps the field's row in the filter sheet, then the option of the sheet it opens. */
    private <T extends Fragment> void pick(RecyclerView fields, String field, Class<T> sheet, String option) {
        // Tapping the field's row opens its operator or value sheet; the option is then tapped in
        // that sheet's rvData.
        Views.click(Views.rowWithText(fields, field), 0);
        Views.click(Views.rowWithText(Views.shown(activityFragments(), sheet).getView().findViewById(R.id.rvData), option), 0);
    }

    /** Types the value into the typing sheet on screen and confirms it. */
    private void type(int field, String value) {
        // field is the id of the EditText to fill: edtFromText for text conditions, edtFrom for
        // numbers.
        TypingNumberTypeBottomSheet typing = Views.shown(activityFragments(), TypingNumberTypeBottomSheet.class);
        ((EditText) typing.getView().findViewById(field)).setText(value);
        typing.getView().findViewById(R.id.tvDone).performClick();
    }

    private void apply(CommonListFragment list, String field, String... expected) {
        Views.shown(activityFragments(), FilterBottomSheet.class).getView().findViewById(R.id.tvApply).performClick();
        // The whole ordered list is compared, so an extra record or a wrong order keeps the wait
        // going until it times out.
        AppSession.await(() -> CommonListFragmentTest.names(list, field).equals(Arrays.asList(expected)));
    }

    /** Scrolls the calendar sheet on screen to the day of December this year and taps it. */
    private void tapDay(int dayOfMonth) {
        CalendarPickerView calendar = Views.shown(activityFragments(), CalendarPickerViewBottomSheet.class).getView().findViewById(R.id.calendarView);
        // The day is taken in December of the current year; for example, 15 gives the year's
        // 12-15. The time of day is ignored, as only the formatted date is matched.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.MONTH, Calendar.DECEMBER);
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.scrollToDate(day.getTime());
        String wanted = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime());
        // Lays the calendar out again on each pass until a visible cell for the wanted date exists
        // after the scroll.
        AppSession.await(() -> {
            Views.layout(calendar);
            return cell(calendar, wanted) != null;
        });
        Views.click(cell(calendar, wanted), 0);
    }

    /**
     * Turns the module's grouping off in its settings and makes the field its only sort field; the
     * default sort fields, once cleared, are listed under their field names (e.g. OpportunityName).
     */
    private void sortOn(CommonListFragment module, String label) {
        ModuleSettingFragment setting = openSettings(module);
        setting.getView().findViewById(R.id.lnUseGroup).performClick();
        clearSortFields(setting);
        chooseFields(label);
        setting.getView().findViewById(R.id.ivBack).performClick();
    }

    /**
     * Taps the settings' Sort row and untaps each chosen sort field; returns the field chooser, still open.
     */
    private ModuleDisplayFieldFragment clearSortFields(ModuleSettingFragment setting) {
        setting.getView().findViewById(R.id.lnSort).performClick();
        ModuleDisplayFieldFragment chooser = Views.shown(activityFragments(), ModuleDisplayFieldFragment.class);
        RecyclerView chosen = chooser.getView().findViewById(R.id.rcv_setting);
        while (chosen.getAdapter().getItemCount() > 0) {
            Views.click(Views.rowAt(chosen, 0), 0);
        }
        return chooser;
    }

    /** Taps the direction of the sort sheet's first field and applies it; the list's values of the field come in the given order. */
    private void sortBy(CommonListFragment list, int direction, String field, String... expected) {
        list.getView().findViewById(R.id.ivSort).performClick();
        SortBottomSheet sort = Views.shown(activityFragments(), SortBottomSheet.class);
        Views.click(Views.rowAt(sort.getView().findViewById(R.id.rvData), 0), direction);
        sort.getView().findViewById(R.id.tvApply).performClick();
        AppSession.await(() -> CommonListFragmentTest.names(list, field).equals(Arrays.asList(expected)));
    }

    /**
     * Searches the view tree depth first for the calendar cell whose tag's date formats to the
     * wanted yyyy-MM-dd. It returns the first match, or null if there is none.
     */
    private static View cell(View view, String day) {
        if (view instanceof CalendarCellView) {
            // the cells of a month's unused last rows carry no day
            return view.getTag() != null && view.isShown()
                    && day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format((Date) Views.call(view.getTag(), "getDate"))) ? view : null;
        }
        // A view that is not a ViewGroup ends the loop at once, so leaves without a match return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void conditionsOfEachKindNarrowTheListToTheRecordsTheyMatch() throws Exception {
        // Only Big deal both contains "deal" and has an Amount above 3000: Small deal is 1000, and
        // Big order lacks the word.
        session.save("Opportunity", "{\"OpportunityName\":\"Big deal\",\"Amount\":5000}");
        session.save("Opportunity", "{\"OpportunityName\":\"Small deal\",\"Amount\":1000}");
        session.save("Opportunity", "{\"OpportunityName\":\"Big order\",\"Amount\":9000}");
        CommonListFragment opportunities = main.openTab("Opportunity");
        RecyclerView fields = filterFields(opportunities, "Name", "Amount");
        // The Name row opens the typing sheet directly, with no operator sheet before it.
        Views.click(Views.rowWithText(fields, "Name"), 0);
        type(R.id.edtFromText, "deal");
        pick(fields, "Amount", SelectNumberTypeBottomSheet.class, ">");
        type(R.id.edtFrom, "3000");
        apply(opportunities, "OpportunityName", "Big deal");

        session.save("Account", "{\"AccountName\":\"Mine\",\"IsPersonal\":true}");
        session.save("Account", "{\"AccountName\":\"Theirs\",\"OwnerID\":2,\"OwnerIDText\":\"Sales Person\",\"IsPersonal\":false}");
        // Owner Sales Person with Personal set to yes matches only Their own: Mine fails the owner
        // and Theirs fails the personal flag.
        session.save("Account", "{\"AccountName\":\"Their own\",\"OwnerID\":2,\"OwnerIDText\":\"Sales Person\",\"IsPersonal\":true}");
        CommonListFragment accounts = main.openTab("Account");
        fields = filterFields(accounts, "Owner", "Personal");
        Views.click(Views.rowWithText(fields, "Owner"), 0);
        SelectUserBottomSheet users = Views.shown(activityFragments(), SelectUserBottomSheet.class);
        Views.click(Views.rowWithText(users.getView().findViewById(R.id.rvData), "Sales Person"), 0);
        users.getView().findViewById(R.id.tvDone).performClick();
        pick(fields, "Personal", SelectYesNoBottomSheet.class, EnumChoose.Yes.getValue());
        apply(accounts, "AccountName", "Their own");

        // a task list: its fields come from the task layout; "today" on the due date
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd'T'10:00:00", java.util.Locale.ROOT).format(new java.util.Date());
        // Today at 10:00 in local time. The second task has its year moved to 2999, so only the
        // first is due today.
        session.save("Mission", "{\"MissionName\":\"Due today\",\"ModuleType\":0,\"DueDate\":\"" + today + "\"}");
        session.save("Mission", "{\"MissionName\":\"Due later\",\"ModuleType\":0,\"DueDate\":\"" + today.replaceFirst("^\\d{4}", "2999") + "\"}");
        CommonListFragment tasks = main.openModule("Mission");
        pick(filterFields(tasks, "Due"), "Due", SelectDateTypeBottomSheet.class, EnumDate.Today.getValue());
        apply(tasks, "MissionName", "Due today");
    }

    /** A value ticked in a pick-list field's sheet is still chosen after a search and filters the list. */
    @Test
    public void aValueTickedBeforeASearchInThePickListSheetStillFilters() throws Exception {
        session.save("Account", "{\"AccountName\":\"Farm\",\"IndustryID\":1,\"IndustryIDText\":\"Agriculture\"}");
        session.save("Account", "{\"AccountName\":\"Bank\",\"IndustryID\":5,\"IndustryIDText\":\"Finance\"}");
        CommonListFragment accounts = main.openTab("Account");
        Views.click(Views.rowWithText(filterFields(accounts, "Industry"), "Industry"), 0);
        SelectFieldBottomSheet sheet = Views.shown(activityFragments(), SelectFieldBottomSheet.class);
        RecyclerView values = sheet.getView().findViewById(R.id.rvData);
        // All twelve values must be in before Agriculture is ticked.
        AppSession.await(() -> values.getAdapter().getItemCount() == 12);
        Views.click(Views.rowWithText(values, "Agriculture"), 0);
        // the search reloads the values a second after typing stops
        ((EditText) sheet.getView().findViewById(R.id.edtSearch)).setText("a");
        // searchText and isLoading are read by reflection. The wait ends once the typed "a" has
        // been taken up and its reload is over.
        AppSession.await(() -> "a".equals(Views.field(sheet, "searchText")) && !(Boolean) Views.field(sheet, "isLoading"));
        // The Done label still counts 1, so the tick on Agriculture survived the reload.
        assertEquals(sheet.getString(R.string.done_count, "1"), ((android.widget.TextView) sheet.getView().findViewById(R.id.tvDone)).getText().toString());
        sheet.getView().findViewById(R.id.tvDone).performClick();
        // Only Farm has IndustryID 1, Agriculture, so it is the one record left.
        apply(accounts, "AccountName", "Farm");
    }

    /** The typed text narrows the list's saved views to those it names, "zzz" to none. */
    @Test
    public void theSavedViewSheetsSearchBoxNarrowsItsViews() {
        // The sheet starts with three saved views. "zzz" names none of them, and lower-case
        // "record" still matches Record view, so the search ignores case.
        list.getView().findViewById(R.id.lnTitleFilter).performClick();
        BottomSheetFilter sheet = Views.shown(list.getChildFragmentManager(), BottomSheetFilter.class);
        RecyclerView views = sheet.getView().findViewById(R.id.rcv_filter);
        AppSession.await(() -> views.getAdapter() != null && views.getAdapter().getItemCount() == 3);
        EditText search = ((BaseSearchView) sheet.getView().findViewById(R.id.bsv_Search)).etSearch;
        search.setText("zzz");
        AppSession.await(() -> views.getAdapter().getItemCount() == 0);
        search.setText("record");
        AppSession.await(() -> views.getAdapter().getItemCount() == 1);
        Views.rowWithText(views, "Record view");
    }

    @Test
    public void daysTappedOnTheCalendarNarrowTheListByTheDateCondition() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Each entry splits into a name and a day; for example, "Mid 15" saves Mid as due on
        // December 15 of this year at 10:00.
        for (String task : new String[]{"Early 05", "Mid 15", "Late 25"}) {
            session.save("Mission", "{\"MissionName\":\"" + task.split(" ")[0] + "\",\"ModuleType\":0,\"DueDate\":\""
                    + year + "-12-" + task.split(" ")[1] + "T10:00:00\"}");
        }
        CommonListFragment tasks = main.openModule("Mission");
        // Before day 15 keeps only Early, on the 5th; Mid, on the 15th itself, is left out.
        pick(filterFields(tasks, "Due"), "Due", SelectDateTypeBottomSheet.class, EnumDate.BeforeDay.getValue());
        tapDay(15);
        apply(tasks, "MissionName", "Early");

        // a range: two days tapped, then the calendar's apply
        tasks.getView().findViewById(R.id.ivFilter).setEnabled(true);
        tasks.getView().findViewById(R.id.ivFilter).performClick();
        // The Due field is already in the reopened sheet, so no settings step is needed. The range
        // from 10 to 20 holds only Mid.
        pick(Views.shown(activityFragments(), FilterBottomSheet.class).getView().findViewById(R.id.rvData), "Due",
                SelectDateTypeBottomSheet.class, EnumDate.InRange.getValue());
        tapDay(10);
        tapDay(20);
        Views.shown(activityFragments(), CalendarPickerViewBottomSheet.class).getView().findViewById(R.id.tvApply).performClick();
        apply(tasks, "MissionName", "Mid");
    }

    @Test
    public void anotherYearPickedOnTheCalendarShowsThatYear() {
        // Next year, so the check cannot pass on the sheet's starting year.
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        CommonListFragment tasks = main.openModule("Mission");
        pick(filterFields(tasks, "Due"), "Due", SelectDateTypeBottomSheet.class, EnumDate.BeforeDay.getValue());
        CalendarPickerViewBottomSheet sheet = Views.shown(activityFragments(), CalendarPickerViewBottomSheet.class);
        sheet.getView().findViewById(R.id.tvYear).performClick();
        // The dialog fragment and its dialog appear in turn, so both are awaited before the year
        // wheel is set.
        AppSession.await(() -> MainScreen.find(activityFragments().getFragments(), MonthYearPickerDialog.class) != null
                && MainScreen.find(activityFragments().getFragments(), MonthYearPickerDialog.class).getDialog() != null);
        android.app.AlertDialog years = (android.app.AlertDialog) MainScreen.find(activityFragments().getFragments(), MonthYearPickerDialog.class).getDialog();
        ((android.widget.NumberPicker) years.findViewById(R.id.picker_year)).setValue(next);
        years.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the looper for 300 ms so the picked year reaches the sheet before it is read.
        AppSession.settle(300);

        assertEquals(String.valueOf(next), ((android.widget.TextView) sheet.getView().findViewById(R.id.tvYear)).getText().toString());
        Calendar selected = Calendar.getInstance();
        // The calendar's selected date must also have moved into that year, not just the label.
        selected.setTime(((CalendarPickerView) sheet.getView().findViewById(R.id.calendarView)).getSelectedDate());
        assertEquals(next, selected.get(Calendar.YEAR));
    }

    @Test
    public void ungroupedListFromModuleSettingsIsSortedByTheSortSheet() {
        ModuleSettingFragment setting = openSettings(list);
        // lnUseGroup turns grouping off; the wait then also requires that no header items are left
        // in the list.
        setting.getView().findViewById(R.id.lnUseGroup).performClick();
        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").size() == 3 && !hasHeaders(list));

        // newest first by default; ascending on the primary sort puts the oldest first
        assertEquals(Arrays.asList("Alpha Three", "Beta Two", "Alpha One"), CommonListFragmentTest.names(list, "LeadName"));
        setting.getView().findViewById(R.id.ivBack).performClick();
        // tvAsc is tapped in the sort sheet's first row, which holds the primary sort.
        sortBy(list, R.id.tvAsc, "LeadName", "Alpha One", "Beta Two", "Alpha Three");
    }

    /** An ungrouped opportunity list sorted on Amount orders the amounts as numbers, each way. */
    @Test
    public void aNumberSortFieldSortsTheListByItsValue() throws Exception {
        // As text, these amounts would sort as 25000, 4000, 700. The expected order 700, 4000,
        // 25000 checks that they are compared as numbers.
        for (String amount : new String[]{"700", "25000", "4000"}) {
            session.save("Opportunity", "{\"OpportunityName\":\"Deal " + amount + "\",\"Amount\":" + amount + "}");
        }
        CommonListFragment opportunities = main.openTab("Opportunity");
        // Grouping is turned off and Amount becomes the only sort field before the sort sheet is
        // used.
        sortOn(opportunities, "Amount");
        sortBy(opportunities, R.id.tvAsc, "Amount", "700", "4000", "25000");
        sortBy(opportunities, R.id.tvDesc, "Amount", "25000", "4000", "700");
    }

    /**
     * An ungrouped list sorted on its name field orders the names as text: ascending as the
     * settings choose it, then each way from the sort sheet, both in modules whose sort names the
     * field's keyword (opportunities, accounts) and in one that does not (tasks).
     */
    @Test
    public void aTextSortFieldSortsTheListByItsText() throws Exception {
        for (String name : new String[]{"Zeta kiosk", "Alpha hall", "Mid shop"}) {
            session.save("Opportunity", "{\"OpportunityName\":\"" + name + "\"}");
            session.save("Account", "{\"AccountName\":\"" + name + "\"}");
            session.save("Mission", "{\"MissionName\":\"" + name + "\",\"ModuleType\":0}");
        }
        for (String module : new String[]{"Opportunity", "Account", "Mission"}) {
            // Tasks are opened as a module, the others as tabs of the main screen.
            CommonListFragment records = module.equals("Mission") ? main.openModule(module) : main.openTab(module);
            // The name field is the module name plus Name, for example MissionName.
            String field = module + "Name";
            // The order chosen in the settings is ascending, which the wait below expects.
            sortOn(records, field);
            // each sort below changes the order, so each waits for its own answer
            AppSession.await(() -> CommonListFragmentTest.names(records, field).equals(Arrays.asList("Alpha hall", "Mid shop", "Zeta kiosk")));
            // Descending and then ascending again, each from the sort sheet's first row.
            sortBy(records, R.id.tvDesc, field, "Zeta kiosk", "Mid shop", "Alpha hall");
            sortBy(records, R.id.tvAsc, field, "Alpha hall", "Mid shop", "Zeta kiosk");
        }
    }

    @Test
    public void aSingleSortFieldChosenFromTheSortSheetIsSaved() {
        // clear the sort fields in the module's settings
        ModuleSettingFragment setting = openSettings(list);
        // Clearing leaves the chooser open. The chooser and then the settings are closed and
        // awaited before the list's sort sheet is opened.
        ModuleDisplayFieldFragment chooser = clearSortFields(setting);
        chooser.getView().findViewById(R.id.ivBack).performClick();
        AppSession.await(() -> !chooser.isAdded());
        setting.getView().findViewById(R.id.ivBack).performClick();
        AppSession.await(() -> !setting.isAdded());

        list.getView().findViewById(R.id.ivSort).performClick();
        SortBottomSheet sort = Views.shown(activityFragments(), SortBottomSheet.class);
        // The sort sheet's own setting opens the field chooser, where Name is chosen as the only
        // sort field.
        sort.getView().findViewById(R.id.tvSetting).performClick();
        chooseFields("Name");
        // Read back from the module's cached setting: LeadName is the primary sort and there is no
        // secondary one.
        ParamSettingObject saved = EModule.Lead.getSettingParamCache();
        assertEquals("LeadName", saved.getPrimarySort().getFieldName());
        assertEquals(null, saved.getSecondarySort());
    }

    /**
     * True once any item of type 0, a group header, is in the list.
     */
    private static boolean hasHeaders(CommonListFragment list) {
        for (ItemCommonObject item : list.commonList) {
            if (item.getTypeItem() == 0) {
                return true;
            }
        }
        return false;
    }
}

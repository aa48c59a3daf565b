package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.FilterBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet.TypingNumberTypeBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet.SortBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.ModuleSettingFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.ModuleDisplayFieldFragment;

/**
 * C3 to C5: filtering, sorting and setting up a module's list from its tool bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ListSettingsTest {
    private AppSession session;
    private MainScreen main;
    private CommonListFragment list;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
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

    private FragmentManager activityFragments() {
        return main.activity.getSupportFragmentManager();
    }

    /**
     * Picks fields by their label in the field chooser and goes back with them.
     */
    private void chooseFields(String... labels) {
        ModuleDisplayFieldFragment chooser = Views.shown(activityFragments(), ModuleDisplayFieldFragment.class);
        RecyclerView notChosen = chooser.getView().findViewById(R.id.rvDataNoSelect);
        AppSession.await(() -> notChosen.getAdapter() != null && notChosen.getAdapter().getItemCount() > 0);
        for (String label : labels) {
            Views.click(Views.rowWithText(notChosen, label), 0);
        }
        chooser.getView().findViewById(R.id.ivBack).performClick();
        AppSession.await(() -> !chooser.isAdded());
    }

    @Test
    public void filterOnAChosenFieldReloadsTheListWithMatchingRecordsOnly() {
        list.getView().findViewById(R.id.ivFilter).performClick();
        FilterBottomSheet sheet = Views.shown(activityFragments(), FilterBottomSheet.class);
        // no filter field yet: the sheet offers to set them up from the module's fields
        sheet.getView().findViewById(R.id.tvSetting).performClick();
        chooseFields("Name");

        list.getView().findViewById(R.id.ivFilter).setEnabled(true);
        list.getView().findViewById(R.id.ivFilter).performClick();
        FilterBottomSheet filter = Views.shown(activityFragments(), FilterBottomSheet.class);
        RecyclerView fields = filter.getView().findViewById(R.id.rvData);
        Views.click(Views.rowWithText(fields, "Name"), 0);
        TypingNumberTypeBottomSheet typing = Views.shown(activityFragments(), TypingNumberTypeBottomSheet.class);
        ((EditText) typing.getView().findViewById(R.id.edtFromText)).setText("alpha");
        assertTrue(typing.getView().findViewById(R.id.tvDone).isEnabled());
        typing.getView().findViewById(R.id.tvDone).performClick();
        filter.getView().findViewById(R.id.tvApply).performClick();

        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").size() == 2);
        assertTrue(CommonListFragmentTest.names(list, "LeadName").containsAll(Arrays.asList("Alpha One", "Alpha Three")));
    }

    @Test
    public void ungroupedListFromModuleSettingsIsSortedByTheSortSheet() {
        list.getView().findViewById(R.id.ivSetting).performClick();
        ModuleSettingFragment setting = Views.shown(activityFragments(), ModuleSettingFragment.class);
        setting.getView().findViewById(R.id.lnUseGroup).performClick();
        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").size() == 3 && !hasHeaders(list));

        // newest first by default; ascending on the primary sort puts the oldest first
        assertEquals(Arrays.asList("Alpha Three", "Beta Two", "Alpha One"), CommonListFragmentTest.names(list, "LeadName"));
        setting.getView().findViewById(R.id.ivBack).performClick();
        list.getView().findViewById(R.id.ivSort).performClick();
        SortBottomSheet sort = Views.shown(activityFragments(), SortBottomSheet.class);
        RecyclerView sorts = sort.getView().findViewById(R.id.rvData);
        Views.click(Views.rowAt(sorts, 0), R.id.tvAsc);
        sort.getView().findViewById(R.id.tvApply).performClick();
        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").get(0).equals("Alpha One"));
        assertEquals(Arrays.asList("Alpha One", "Beta Two", "Alpha Three"), CommonListFragmentTest.names(list, "LeadName"));
    }

    @Test
    public void aSingleSortFieldChosenFromTheSortSheetIsSaved() {
        // clear the sort fields in the module's settings
        list.getView().findViewById(R.id.ivSetting).performClick();
        ModuleSettingFragment setting = Views.shown(activityFragments(), ModuleSettingFragment.class);
        setting.getView().findViewById(R.id.lnSort).performClick();
        ModuleDisplayFieldFragment chooser = Views.shown(activityFragments(), ModuleDisplayFieldFragment.class);
        RecyclerView chosen = chooser.getView().findViewById(R.id.rcv_setting);
        while (chosen.getAdapter().getItemCount() > 0) {
            Views.click(Views.rowAt(chosen, 0), 0);
        }
        chooser.getView().findViewById(R.id.ivBack).performClick();
        AppSession.await(() -> !chooser.isAdded());
        setting.getView().findViewById(R.id.ivBack).performClick();
        AppSession.await(() -> !setting.isAdded());

        list.getView().findViewById(R.id.ivSort).performClick();
        SortBottomSheet sort = Views.shown(activityFragments(), SortBottomSheet.class);
        sort.getView().findViewById(R.id.tvSetting).performClick();
        chooseFields("Name");
        ParamSettingObject saved = EModule.Lead.getSettingParamCache();
        assertEquals("LeadName", saved.getPrimarySort().getFieldName());
        assertEquals(null, saved.getSecondarySort());
    }

    private static boolean hasHeaders(CommonListFragment list) {
        for (ItemCommonObject item : list.commonList) {
            if (item.getTypeItem() == 0) {
                return true;
            }
        }
        return false;
    }
}

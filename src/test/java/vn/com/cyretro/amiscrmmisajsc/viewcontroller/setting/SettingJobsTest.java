package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetsettingmodule.ViewBottomSheetSettingModule;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.ModuleSettingFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.displayview.DisplayViewFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.rulecontact.RuleContactFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.SettingFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder.SettingItem;

/**
 * Jobs of the settings: the current settings screen, the older settings tree with its
 * general-settings activity and the contact-rule and display-layout pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private SignedInSession session;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
    }

    @After
    public void tearDown() {
        AppScreens.close(controller);
        session.stop();
    }

    private SettingFragmentV2 openSettingsFromOther() {
        controller = AppScreens.openMain();
        MainFragment main = AppScreens.find(controller.get(), MainFragment.class);
        ((BottomNavigationView) main.getView().findViewById(R.id.navBottomView)).setSelectedItemId(4);
        OtherFragmentV2 other = AppScreens.await(controller.get(), OtherFragmentV2.class);
        AppScreens.tap(other.getView().findViewById(R.id.msSetting));
        SettingFragmentV2 settings = AppScreens.await(controller.get(), SettingFragmentV2.class);
        assertNotNull(settings);
        RecyclerView rows = settings.getView().findViewById(R.id.rcvListItem);
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter().getItemCount() > 0));
        return settings;
    }

    private static View settingRow(SettingFragmentV2 settings, SettingEnum setting) {
        RecyclerView rows = settings.getView().findViewById(R.id.rcvListItem);
        List<?> items = ((vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter) rows.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof SettingItem && ((SettingItem) items.get(i)).getSettingEnum() == setting) {
                return AppScreens.row(rows, i).findViewById(R.id.rootView);
            }
        }
        throw new AssertionError("no row " + setting);
    }

    @Test
    public void syncDataReloadsPermissionsNamesAndLayoutsAndSwitchesAreSaved() {
        SettingFragmentV2 settings = openSettingsFromOther();
        AppScreens.tap(settingRow(settings, SettingEnum.generalSettingSyncData));
        assertTrue(session.awaitRequest("GET Owner/permission"));
        assertTrue(session.awaitRequest("GET module/displayed"));
        assertTrue(session.awaitRequest("GET formlayout/manager"));
        assertTrue(SignedInSession.waitFor(() -> settings.getString(R.string.sync_data_success_mes).equals(ShadowToast.getTextOfLatestToast())));

        boolean before = CacheSetting.getInstance().getBoolean(SettingEnum.receiveStringeeCalling.getKeyCache(), true);
        AppScreens.tap(settingRow(settings, SettingEnum.receiveStringeeCalling));
        assertEquals(!before, CacheSetting.getInstance().getBoolean(SettingEnum.receiveStringeeCalling.getKeyCache(), true));
    }

    @Test
    public void contactRulesAndDisplayLayoutOpenTheirPages() {
        SettingFragmentV2 settings = openSettingsFromOther();
        AppScreens.tap(settingRow(settings, SettingEnum.contact));
        RuleContactFragment rules = AppScreens.await(controller.get(), RuleContactFragment.class);
        assertNotNull(rules);
        RecyclerView ruleRows = rules.getView().findViewById(R.id.rcv_setting_app);
        assertTrue(ruleRows.getAdapter().getItemCount() > 0);
        controller.get().getSupportFragmentManager().popBackStackImmediate();

        AppScreens.tap(settingRow(settings, SettingEnum.layout));
        DisplayViewFragment layout = AppScreens.await(controller.get(), DisplayViewFragment.class);
        assertNotNull(layout);
        RecyclerView layoutRows = layout.getView().findViewById(R.id.rcv_setting_app);
        assertTrue(layoutRows.getAdapter().getItemCount() > 0);
    }

    /** A page of a module's settings sheet going back pops the sheet's own page; the module list under it stays. */
    @Test
    public void goingBackInTheModuleSheetLeavesTheModuleListOpen() {
        SettingFragmentV2 settings = openSettingsFromOther();
        AppScreens.tap(settingRow(settings, SettingEnum.moduleSetting));
        SettingModuleFragment modules = AppScreens.await(controller.get(), SettingModuleFragment.class);
        AppScreens.tap(AppScreens.row(modules.getView().findViewById(R.id.rcv_setting_lead), 0));
        ViewBottomSheetSettingModule sheet = AppScreens.await(controller.get(), ViewBottomSheetSettingModule.class);
        assertNotNull(AppScreens.await(controller.get(), ModuleSettingFragment.class));
        sheet.popFragment();
        SignedInSession.settle(300);
        assertNotNull(AppScreens.find(controller.get(), SettingModuleFragment.class));
        assertNull(AppScreens.find(sheet.getChildFragmentManager(), ModuleSettingFragment.class));
    }

    @Test
    public void settingsPinnedAsATabOpenTheGeneralSettingsActivity() {
        // the user pinned Settings as the fourth tab
        List<MenuDetailObject> pinned = new ArrayList<>();
        for (EModule module : new EModule[]{EModule.Worktable, EModule.SaleOrder, EModule.Account, EModule.Setting, EModule.Other}) {
            pinned.add(new MenuDetailObject(module.getNameModule(), module.getImageModule()));
        }
        PreferenceHelper.getInstance().putString("Bottom menu main menu", new Gson().toJson(pinned));
        controller = AppScreens.openMain();
        MainFragment main = AppScreens.find(controller.get(), MainFragment.class);
        ((BottomNavigationView) main.getView().findViewById(R.id.navBottomView)).setSelectedItemId(3);
        SettingFragment tree = AppScreens.await(controller.get(), SettingFragment.class);
        assertNotNull(tree);
        RecyclerView sections = tree.getView().findViewById(R.id.rcv_setting_app);
        // sections: user, modules, contact, layout, general settings, about
        RecyclerView general = AppScreens.row(sections, 4).findViewById(R.id.rcv_list_enum);
        AppScreens.tap(AppScreens.row(general, 0).findViewById(R.id.layout_select));
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(SettingEnum.generalSetting, intent.getSerializableExtra("enumSettingPutExtra"));
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        try {
            SettingFragment page = AppScreens.await(screen.get(), SettingFragment.class);
            RecyclerView rows = page.getView().findViewById(R.id.rcv_setting_app);
            assertTrue(rows.getAdapter().getItemCount() > 0);
        } finally {
            AppScreens.close(screen);
        }
    }
}

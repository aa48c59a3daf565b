package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;

/**
 * Test set-up only: the main screen opened on a signed-in session, and a module list opened from
 * its Other grid the way the user taps it.
 */
public final class MainScreen {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private MainScreen(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    private static final java.util.List<ActivityController<?>> OPENED = new java.util.ArrayList<>();

    public static MainScreen open() {
        MainScreen screen = new MainScreen(Robolectric.buildActivity(MainActivity.class).setup());
        OPENED.add(screen.controller);
        AppSession.await(() -> find(screen.activity.getSupportFragmentManager().getFragments(), OtherFragmentV2.class) != null
                && find(screen.activity.getSupportFragmentManager().getFragments(), OtherFragmentV2.class).getView() != null);
        return screen;
    }

    /**
     * Taps the module in the Other grid and waits for its list to be shown.
     */
    public CommonListFragment openModule(String module) {
        OtherFragmentV2 other = find(activity.getSupportFragmentManager().getFragments(), OtherFragmentV2.class);
        RecyclerView grid = other.getView().findViewById(R.id.rcvMore);
        View item = null;
        for (int position = 0; position < grid.getAdapter().getItemCount() && item == null; position++) {
            grid.scrollToPosition(position);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
            if (holder != null && holder.itemView.getTag() instanceof MenuDetailObject
                    && ((MenuDetailObject) holder.itemView.getTag()).getNameField().equals(module)) {
                item = holder.itemView;
            }
        }
        assertNotNull("no " + module + " in the Other grid", item);
        item.findViewById(R.id.rootView).performClick();
        MainFragment main = find(activity.getSupportFragmentManager().getFragments(), MainFragment.class);
        AppSession.await(() -> main.getChildFragmentManager().findFragmentByTag(CommonListFragment.class.getSimpleName()) != null
                && main.getChildFragmentManager().findFragmentByTag(CommonListFragment.class.getSimpleName()).getView() != null);
        return (CommonListFragment) main.getChildFragmentManager().findFragmentByTag(CommonListFragment.class.getSimpleName());
    }

    /**
     * Taps the module's tab in the bottom bar and waits for its list.
     */
    public CommonListFragment openTab(String module) {
        int position = vn.com.cyretro.amiscrmmisajsc.enums.EModule.getListFragment().indexOf(module);
        MainFragment main = find(activity.getSupportFragmentManager().getFragments(), MainFragment.class);
        com.google.android.material.bottomnavigation.BottomNavigationView bar = main.getView().findViewById(R.id.navBottomView);
        bar.setSelectedItemId(position);
        AppSession.await(() -> tab(module) != null && tab(module).getView() != null && tab(module).commonList != null);
        return tab(module);
    }

    private CommonListFragment tab(String module) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonListFragment && module.equals(fragment.getArguments().getString("Module"))) {
                return (CommonListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Taps the record's row in the list and starts the detail screen the tap asks for.
     */
    public DetailActivity openDetail(CommonListFragment list, int id) {
        AppSession.await(() -> list.rvCommon.getAdapter() != null && list.rvCommon.getAdapter().getItemCount() > 0);
        return openDetail(Views.row(list.rvCommon, item -> item.getiD() == id));
    }

    /**
     * Taps the list row and returns the detail screen it opens.
     */
    public DetailActivity openDetail(View row) {
        Views.click(row, R.id.rl_item);
        AppSession.await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        track(controller);
        return controller.get();
    }

    /**
     * Keeps an activity opened by a test to be destroyed when the test ends.
     */
    public static void track(ActivityController<?> controller) {
        OPENED.add(controller);
    }

    /**
     * Destroys the activities the test opened, so their screens leave the event bus before the
     * next test.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        OPENED.clear();
    }

    static <T> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}

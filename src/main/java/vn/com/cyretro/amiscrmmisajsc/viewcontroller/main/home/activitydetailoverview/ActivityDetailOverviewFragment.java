/*
 * Shows a report's activity breakdown as tabs, one page per module with its count in the tab
 * title. The period arrives as a JSON object through newInstance and is restored from the
 * arguments if the field was lost. initData first shows five zero-count placeholder tabs, then
 * asks the presenter for the real counts. getAllAmountActivitySuccess then removes the old pages
 * and rebuilds the adapter from the returned list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseMVPFragment;
import vn.com.cyretro.amiscrmmisajsc.base.ViewPagerAdapterV2;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentActivityDetailOverviewBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.report.ModuleActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity.ModuleActivityFragment;

public class ActivityDetailOverviewFragment extends BaseMVPFragment<ActivityDetailOverviewPresenter> implements IActivityDetailOverviewContact.IView {

    private FragmentActivityDetailOverviewBinding binding;
    /**
     * The same object is sent as TimePeriod in the request and handed to every page; it stays null
     * if newInstance was given null.
     */
    private JsonObject timePeriodOverView;

    /**
     * The period is kept in a field and also stored as text in the arguments bundle.
     */
    public static ActivityDetailOverviewFragment newInstance(JsonObject timePeriodOverView) {
        Bundle args = new Bundle();
        if (timePeriodOverView != null) {
            args.putString("timePeriodOverView", timePeriodOverView.toString());
        }
        ActivityDetailOverviewFragment fragment = new ActivityDetailOverviewFragment();
        fragment.setArguments(args);
        fragment.timePeriodOverView = timePeriodOverView;
        return fragment;
    }

    @Override
    public void initView(View root) {
        binding = FragmentActivityDetailOverviewBinding.bind(root);
    }

    @Override
    public void initData() {
        try {
            // After the fragment is recreated from saved state, the field is null while the
            // arguments survive, so the period is parsed back from its stored text; a fragment
            // built by newInstance skips this.
            if (timePeriodOverView == null && getArguments() != null && getArguments().getString("timePeriodOverView") != null) {
                timePeriodOverView = new JsonParser().parse(getArguments().getString("timePeriodOverView")).getAsJsonObject();
            }
            viewPagerAdapter = new ViewPagerAdapterV2(getChildFragmentManager());
            // Placeholder tabs with count 0 keep the pager from being empty while the request
            // runs; their names must match EModule names for getNameModule to label them.
            List<ModuleActivity> listModule = new ArrayList<>();
            listModule.add(new ModuleActivity("Activity", 0));
            listModule.add(new ModuleActivity("Call", 0));
            listModule.add(new ModuleActivity("Event", 0));
            listModule.add(new ModuleActivity("Mission", 0));
            listModule.add(new ModuleActivity("Routing", 0));

            for (ModuleActivity module : listModule) {
                viewPagerAdapter.addFragment(ModuleActivityFragment.newInstance(timePeriodOverView, module), getNameModule(module.getModuleName()) + " (" + module.getCount() + ")");
            }
            binding.viewPager.setAdapter(viewPagerAdapter);
            binding.tbTab.setupWithViewPager(binding.viewPager);

            getData();
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Maps a module name to its tab label by comparing it with each EModule's getNameModule(); an
     * unmatched name gives an empty label, so that tab shows only " (count)".
     */
    private String getNameModule(String moduleName) {
        if (moduleName.equals(EModule.Activity.getNameModule())) {
            return getString(R.string.all);
        } else if (moduleName.equals(EModule.Call.getNameModule())) {
            return getString(R.string.call);
        } else if (moduleName.equals(EModule.Event.getNameModule())) {
            return getString(R.string.event);
        } else if (moduleName.equals(EModule.Mission.getNameModule())) {
            return getString(R.string.task);
        } else if (moduleName.equals(EModule.Routing.getNameModule())) {
            return getString(R.string.routing);
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_detail_overview;
    }

    @Override
    public ActivityDetailOverviewPresenter createPresenter() {
        return new ActivityDetailOverviewPresenter(this, getContext());
    }

    private void getData() {
        // Asks for the first 20 rows with no keyword, using the Activity module name as layout;
        // the reply's activity amounts become the tabs.
        mPresenter.getDataOverByName(timePeriodOverView, "", 0, 20, EModule.Activity.getModuleName());
    }

    ViewPagerAdapterV2 viewPagerAdapter;

    @Override
    public void getAllAmountActivitySuccess(List<ModuleActivity> listModule) {
        // The zero-count pages are dropped, or the new adapter would find them by tag and keep them.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment page : getChildFragmentManager().getFragments()) {
            transaction.remove(page);
        }
        transaction.commitNowAllowingStateLoss();
        // A fresh adapter is needed because the old one still lists the placeholder pages.
        viewPagerAdapter = new ViewPagerAdapterV2(getChildFragmentManager());
        for (ModuleActivity module : listModule) {
            viewPagerAdapter.addFragment(ModuleActivityFragment.newInstance(timePeriodOverView, module), getNameModule(module.getModuleName()) + " (" + module.getCount() + ")");
        }
        binding.viewPager.setAdapter(viewPagerAdapter);
        // Keeps every page alive off screen, so switching tabs does not rebuild pages.
        binding.viewPager.setOffscreenPageLimit(listModule.size());
        binding.tbTab.setupWithViewPager(binding.viewPager);
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button reuses the activity's own back handling.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onLoading(boolean isLoading) {

    }
}

/*
 * Lists the modules from EModule.getListModule() and, when a row is clicked, opens a
 * ViewBottomSheetSettingModule for that module. The clicked module is kept in mModule. A
 * CallBackDataSettingEvent for that same module that is not a cancel closes the sheet and asks
 * CommonListFragment to reload. A ThemeColorEvent recolours the toolbar and the window's bars
 * through the activity window captured in initView. The fragment is registered with EventBus from
 * initView to onDestroy, and back pops it through fragmentNavigation.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetsettingmodule.ViewBottomSheetSettingModule;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.ItemSettingModuleClick;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataSettingEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.adapter.SettingModuleAdapter;

public class SettingModuleFragment extends BaseFragment implements View.OnClickListener, ItemSettingModuleClick {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_title)
    BaseToolBarTextView tvTitle;
    /**
     * The host activity's window, set in initView and used by OnThemeColorEvent to colour the
     * system bars.
     */
    private Window window;
    private String mModule;
    /**
     * Holds the sheet opened by the latest row click; onEvent dismisses this one.
     */
    private ViewBottomSheetSettingModule viewBottomSheetSettingModule;

    public SettingModuleFragment() {
    }


    /**
     * Arguments are an empty bundle; the fragment needs no input.
     */
    public static SettingModuleFragment newInstance() {
        Bundle args = new Bundle();
        SettingModuleFragment fragment = new SettingModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread because it touches views. The toolbar takes a resource from
     * changeThemeResource, while the status, title and navigation colours come from
     * changeThemeColor. setTheme on the activity does not restyle views already on screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void OnThemeColorEvent(ThemeColorEvent themeColorEvent) {
        try {
            int color = themeColorEvent.getColor();
            toolbar.setBackgroundColor(ThemeColorEvent.changeThemeResource(getContext(), color));
            window.setStatusBarColor(ContextCompat.getColor(this.getActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(color)));
            window.setTitleColor(ContextCompat.getColor(this.getActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(color)));
            window.setNavigationBarColor(ContextCompat.getColor(this.getActivity().getApplicationContext(), ThemeColorEvent.changeThemeColor(color)));
            getActivity().setTheme(ThemeColorEvent.changeThemeStyleDefault(color));
        } catch (Exception mE) {
            // Errors, for example from a null window or activity, are handled here rather than
            // thrown back into event delivery.
            MISACommon.handleException(mE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_module_setting_app;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initView(View v) {
        EventBus.getDefault().register(this);
        window = getActivity().getWindow();
        // Clearing translucent status and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are needed for
        // setStatusBarColor in OnThemeColorEvent to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        tvTitle.setTextStyleBold();
        RecyclerView rcvSettingLead = v.findViewById(R.id.rcv_setting_lead);
        rcvSettingLead.setLayoutManager(new LinearLayoutManager(getContext()));
        SettingModuleAdapter settingModuleAdapter = new SettingModuleAdapter(getContext(), EModule.getListModule());
        // Row clicks come back through onClick(int, String) below.
        settingModuleAdapter.setiClickSettingModule(this);
        rcvSettingLead.setAdapter(settingModuleAdapter);
        // The back layout is handled by onClick(View) below.
        v.findViewById(R.id.layout_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                fragmentNavigation.popFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so this runs on whatever thread posted the event.
     */
    @Subscribe
    public void onEvent(CallBackDataSettingEvent callBackDataSettingEvent) {
        // Acts only when the event's module equals the one last clicked; any other module, or a
        // cancel, leaves the sheet open.
        if (callBackDataSettingEvent.getModule().equals(mModule)) {
            if (!callBackDataSettingEvent.isCancel()) {
                viewBottomSheetSettingModule.dismiss();

                CommonListFragment.newInstance(callBackDataSettingEvent.getModule()).reloadRecycleView(false);
            }
        }

    }

    @Override
    public void onClick(int idModule, String mModule) {
        // Stored so the result event can be matched to this sheet; each click replaces both the
        // module and the sheet reference.
        this.mModule = mModule;
        viewBottomSheetSettingModule = new ViewBottomSheetSettingModule(this.mModule);
        // Shown in the fragment manager this fragment belongs to, under the sheet's own tag.
        viewBottomSheetSettingModule.show(getFragmentManager(), viewBottomSheetSettingModule.getTag());
    }
}

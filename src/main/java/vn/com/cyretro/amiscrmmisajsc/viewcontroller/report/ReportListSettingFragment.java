/*
 * Shows an editable, reorderable list of report chart entries together with a sync-time switch,
 * and saves both when the user confirms. initView creates the presenter, the adapter with its
 * drag/swipe helper and the click listeners, then restores the switch from preferences. initData
 * reads the isManager argument and fills the adapter from the presenter, so it depends on initView
 * having run first. Save writes the adapter's list through the presenter, stores the switch value,
 * posts OnReportListSettingDone on EventBus and finishes the activity, while cancel finishes
 * without writing anything.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportListSettingDone;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter.ReportListSettingAdapter;

public class ReportListSettingFragment extends BaseFragment implements ReportListSettingContract.View {
    @BindView(R.id.tvCancel)
    BaseSubHeaderTextView tvCancel;
    @BindView(R.id.tvSave)
    BaseSubHeaderTextView tvSave;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.lnSyncTime)
    LinearLayout lnSyncTime;
    @BindView(R.id.swSyncTime)
    SwitchCompat swSyncTime;

    /**
     * Chooses which cached list the presenter reads and writes; it is filled in initData from the
     * "isManager" argument that newInstance stores.
     */
    private boolean isManager;
    private ReportListSettingPresenter presenter;
    private ReportListSettingAdapter adapter;

    /**
     * Change Switch Sync time
     */
    private View.OnClickListener syncTimeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                swSyncTime.setChecked(!swSyncTime.isChecked());
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_list_setting;
    }

    private void initListener() {
        try {
            tvCancel.setOnClickListener(cancelListener);
            tvSave.setOnClickListener(doneListener);
            lnSyncTime.setOnClickListener(syncTimeListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Cancel the setting and close the screen
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                getActivity().finish();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Save the setting and close the screen
     */
    private View.OnClickListener doneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                //Save
                presenter.saveListData(isManager, (ArrayList) adapter.getData());
                //LuuSwitch
                PreSettingManager.getInstance().setBoolean(EKeyCache.cacheReportSyncTime.name(), swSyncTime.isChecked());
                // Posted only after both preference writes, so any subscriber that rereads the
                // settings sees the saved values.
                EventBus.getDefault().post(new OnReportListSettingDone());
                getActivity().finish();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Khởi tạo
     */
    public static ReportListSettingFragment newInstance(boolean isManager) {
        Bundle args = new Bundle();
        ReportListSettingFragment fragment = new ReportListSettingFragment();
        args.putBoolean("isManager", isManager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        try {
            isManager = getArguments().getBoolean("isManager");
            // Replaces the empty list that initView set, and the following notify call redraws the
            // rows.
            adapter.setData(presenter.getListData(isManager));
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initView(View view) {
        try {
            presenter = new ReportListSettingPresenter(getActivity());

            rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new ReportListSettingAdapter(getActivity());
            // Starts with an empty list so the adapter has data to bind before initData loads the
            // cached entries.
            adapter.setData(new ArrayList<>());
            //khai báo ItemTouchHelper
            SwipeAndDragHelper callback = new SwipeAndDragHelper(adapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            adapter.setTouchHelper(touchHelper);

            rcvData.setAdapter(adapter);
            // Attached after the adapter is set so the helper works on the bound rows.
            touchHelper.attachToRecyclerView(rcvData);

            initListener();
            //Lấy switch Sync Time
            swSyncTime.setChecked(PreSettingManager.getInstance().getBoolean(EKeyCache.cacheReportSyncTime.name(), false));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

/*
 * Loads the TMS projects of the given module and lets the user pick, from bottom sheets, one
 * project and then one of that project's kanban columns. Both picks go to the IAsynchorized
 * callback. newInstance stores the module and the callback. initView wires the buttons and asks
 * SynchronizedTmsPresenter for the data, whose answer lands in getTMSDataForSyncSuccess or
 * onErrorCallApi. departmentSelect and groupSelect hold the picks between taps. The column list is
 * rebuilt from the current project each time its picker opens, so the project has to be picked
 * first.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.synchronizedtms;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentSynchronizedBinding;
import vn.com.cyretro.amiscrmmisajsc.databinding.TmsSelectBottomSheetBinding;
import vn.com.cyretro.amiscrmmisajsc.model.DataTmsSelect;
import vn.com.cyretro.amiscrmmisajsc.model.KanbanResponse;
import vn.com.cyretro.amiscrmmisajsc.model.ProjectTmsResponse;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.synchronizedtms.adapter.TmsAdapter;

/**
 * "Save and synchronise to TMS": the user picks the TMS project (department) and one of its kanban
 * columns (group of tasks) the record goes to. Saving hands both to the caller, which saves the
 * record and pushes it to TMS, and closes the screen.
 */
public class SynchronizedTmsFragment extends BaseFragment implements ISynchronizedTmsContact.IView {
    private FragmentSynchronizedBinding binding;
    private String mTypeModule;
    private IAsynchorized mCallBack;
    private SynchronizedTmsPresenter mPresenter;
    private List<ProjectTmsResponse> projectList = new ArrayList<>();
    private DataTmsSelect departmentSelect;
    private DataTmsSelect groupSelect;

    public interface IAsynchorized {
        void iAsynchorized(DataTmsSelect departmentSelect, DataTmsSelect groupSelect);
    }

    public static SynchronizedTmsFragment newInstance(String module, IAsynchorized callBack) {
        SynchronizedTmsFragment fragment = new SynchronizedTmsFragment();
        fragment.mTypeModule = module;
        fragment.mCallBack = callBack;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_synchronized;
    }

    @Override
    public void initView(View view) {
        try {
            binding = FragmentSynchronizedBinding.bind(view);
            binding.ivBack.setOnClickListener(v -> fragmentNavigation.popFragment());
            binding.tvCancel.setOnClickListener(v -> fragmentNavigation.popFragment());
            // Each picker takes its title from the label on screen, and its list is rebuilt from
            // projectList on every tap of the row.
            binding.cslDepartment.setOnClickListener(v -> openSelect(binding.tvTitleDepartment.getText().toString(), departmentList(), departmentSelect, item -> {
                departmentSelect = item;
                // Picking a project drops the column pick and its text, because the columns
                // offered depend on the project. A column of project 5 is not in project 7's list.
                groupSelect = null;
                binding.tvDepartment.setText(item.getValue());
                binding.tvGroupTask.setText("");
            }));
            // Before a project is picked, groupList() is empty, so this sheet opens with no rows.
            binding.cslGroupTask.setOnClickListener(v -> openSelect(binding.tvTitleGroupTask.getText().toString(), groupList(), groupSelect, item -> {
                groupSelect = item;
                binding.tvGroupTask.setText(item.getValue());
            }));
            binding.tvSaveAndSynchronized.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // Both picks are required. With either one missing, a toast is shown, nothing is
                // handed on, and the screen stays open.
                if (departmentSelect == null || groupSelect == null) {
                    ToastUtils.showToastTop(getString(R.string.data_not_empty_mes));
                    return;
                }
                // The screen is popped first, and the callback runs after that, only when one was
                // given to newInstance.
                fragmentNavigation.popFragment();
                if (mCallBack != null) {
                    mCallBack.iAsynchorized(departmentSelect, groupSelect);
                }
            });
            // The loading view shows until the presenter answers. The data area stays hidden
            // meanwhile, so the pickers cannot be opened on an empty project list.
            binding.lnLoading.setVisibility(View.VISIBLE);
            binding.lnData.setVisibility(View.GONE);
            mPresenter = new SynchronizedTmsPresenter(this, getContext());
            mPresenter.getTMSDataForSync(mTypeModule);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    private List<DataTmsSelect> departmentList() {
        List<DataTmsSelect> list = new ArrayList<>();
        for (ProjectTmsResponse project : projectList) {
            list.add(newItem(project.getProjectID(), project.getProjectName()));
        }
        return list;
    }

    /**
     * The kanban columns of the chosen project; none until a project is chosen.
     */
    private List<DataTmsSelect> groupList() {
        List<DataTmsSelect> list = new ArrayList<>();
        for (ProjectTmsResponse project : projectList) {
            // Projects are matched to the pick by id, and a project whose kanban list is null adds
            // nothing.
            if (departmentSelect != null && project.getProjectID() == departmentSelect.getId() && project.getKanbans() != null) {
                for (KanbanResponse kanban : project.getKanbans()) {
                    list.add(newItem(kanban.getKanbanID(), kanban.getColumnName()));
                }
            }
        }
        return list;
    }

    private DataTmsSelect newItem(long id, String value) {
        DataTmsSelect item = new DataTmsSelect();
        item.setId(id);
        item.setValue(value);
        return item;
    }

    private interface OnSelect {
        void onSelect(DataTmsSelect item);
    }

    private void openSelect(String title, List<DataTmsSelect> list, DataTmsSelect selected, OnSelect onSelect) {
        try {
            // Every caller here passes a list just built by departmentList or groupList, so this
            // marks only the current pick, matched by id, and leaves no stale ticks.
            for (DataTmsSelect item : list) {
                item.setChoose(selected != null && selected.getId() == item.getId());
            }
            BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialog);
            TmsSelectBottomSheetBinding sheet = TmsSelectBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
            sheet.tvTitle.setText(title);
            sheet.ivClose.setOnClickListener(v -> dialog.dismiss());
            TmsAdapter adapter = new TmsAdapter(getContext(), list);
            // The picked item is reported to onSelect before the sheet is dismissed.
            adapter.setItemBaseClickListener((item, position) -> {
                onSelect.onSelect(item);
                dialog.dismiss();
            });
            sheet.rvData.setLayoutManager(new LinearLayoutManager(getContext()));
            sheet.rvData.setAdapter(adapter);
            dialog.setContentView(sheet.getRoot());
            dialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getTMSDataForSyncSuccess(List<ProjectTmsResponse> projectList) {
        // A null answer becomes an empty list, so the pickers open empty rather than failing.
        this.projectList = projectList != null ? projectList : new ArrayList<>();
        binding.lnLoading.setVisibility(View.GONE);
        binding.lnData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorCallApi(String keyApi, String message) {
        // On error the data area is still shown with whatever projectList held, which is empty on
        // the first load. The server's message is toasted, or a generic one if it sent none.
        binding.lnLoading.setVisibility(View.GONE);
        binding.lnData.setVisibility(View.VISIBLE);
        ToastUtils.showToastTop(MISACommon.isNullOrEmpty(message) ? getString(R.string.error_call_api) : message);
    }

    @Override
    public void onLoading(boolean isShow) {
        // Only the loading view is toggled here, and lnData keeps its current visibility.
        binding.lnLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // mPresenter is still null if initView failed before creating it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}

/*
 * Shows the approval history of one record, one pager page per approval process. initView wires
 * the toolbar, tabs and pager, then loadHistory fetches the steps; on a result they are sorted,
 * grouped by process id and turned into rows in processList, and showHistory refreshes the pager.
 * The pager adapter reads processList by position on every refresh, so processList is the only
 * state the two share. Each page starts with a sender row taken from the process's first step,
 * then the approvers of each step in order, with at most one step marked current.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.historyapprove;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentDetailHistoryApproveBinding;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentHistoryApproveBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumStatusApprove;
import vn.com.cyretro.amiscrmmisajsc.model.Employee;
import vn.com.cyretro.amiscrmmisajsc.model.EmployeeApprove;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.historyapprove.detailhistoryapprove.binder.HistoryEmployeeApproveBinder;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

/**
 * Approval history of a record. The server gives the steps of every approval process the record
 * went through; each process is one tab, listed as the person who sent it followed by the
 * approvers of each step in order, with their decision and note. The step that waits for a
 * decision is the current one.
 */
public class HistoryApproveFragment extends BaseFragment {
    private FragmentHistoryApproveBinding binding;
    /**
     * Set only through newInstance and then passed to the request as both the router's module and
     * the module parameter.
     */
    private String mModule;
    private String mRecordId;
    /**
     * Cleared and refilled in place on every successful result, so the pager adapter sees the new
     * pages through the same list.
     */
    private final List<List<EmployeeApprove>> processList = new ArrayList<>();

    /**
     * Stores the module and record id straight on the instance; they must be set before initView
     * runs, because loadHistory reads them.
     */
    public static HistoryApproveFragment newInstance(String module, String recordId) {
        HistoryApproveFragment fragment = new HistoryApproveFragment();
        fragment.mModule = module;
        fragment.mRecordId = recordId;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_approve;
    }

    @Override
    public void initView(View view) {
        try {
            binding = FragmentHistoryApproveBinding.bind(view);
            binding.tvTitle.setText(getString(R.string.history_approve));
            binding.ivBack.setOnClickListener(v -> fragmentNavigation.popFragment());
            // The adapter is set before setupWithViewPager so the tab layout builds its tabs from
            // the adapter's page titles. Later notifyDataSetChanged calls rebuild those tabs too.
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tbTab.setupWithViewPager(binding.viewPager);
            loadHistory();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    private void loadHistory() {
        // onBegin shows progress; both onResult and onError hide it and call showHistory. An error
        // leaves processList unchanged, so on the first load the single empty "no data" page
        // stays.
        Disposable disposable = MainRouter.getInstance(getContext(), mModule).historyApprovalProcess(mRecordId, mModule, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                showProgressView();
            }

            @Override
            public void onResult(String data) {
                try {
                    hideProgressView();
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    // Cleared before the success check, so a failed or empty response replaces
                    // older pages with the single empty page.
                    processList.clear();
                    if (responseAPI.isSuccessApi() && !MISACommon.isNullOrEmpty(responseAPI.getData())) {
                        processList.addAll(buildProcessList(GsonHelper.convertJsonToListObject(responseAPI.getData(), Employee.class)));
                    }
                    showHistory();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                hideProgressView();
                showHistory();
            }
        });
        // Kept in the base fragment's composite disposable with its other subscriptions.
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    private void showHistory() {
        // Because getItemPosition returns POSITION_NONE, this recreates every page from the new
        // processList.
        pagerAdapter.notifyDataSetChanged();
        // Tabs show only for two or more processes. For example, with three processes the tabs
        // read 1, 2 and 3, and the pager jumps to index 2, the process with the highest id.
        binding.tbTab.setVisibility(processList.size() > 1 ? View.VISIBLE : View.GONE);
        if (processList.size() > 1) {
            binding.viewPager.setCurrentItem(processList.size() - 1);
        }
    }

    /**
     * Groups the steps by their process, in the order the processes started, and turns each
     * process into the rows of its page.
     */
    private List<List<EmployeeApprove>> buildProcessList(List<Employee> steps) {
        // A LinkedHashMap keeps insertion order, which after the sort is ascending process id. For
        // example, steps (id 7, order 2), (id 5, order 1) and (id 7, order 1) sort to 5/1, 7/1,
        // 7/2 and give two processes: [5/1] and [7/1, 7/2].
        Map<Integer, List<Employee>> processes = new LinkedHashMap<>();
        if (steps != null) {
            // Sorts the caller's list in place. Within one process, steps go by sort order, so the
            // first one is the sender's step.
            Collections.sort(steps, (o1, o2) -> o1.getApprovedProcessId() != o2.getApprovedProcessId()
                    ? Integer.compare(o1.getApprovedProcessId(), o2.getApprovedProcessId())
                    : Integer.compare(o1.getSortOrder(), o2.getSortOrder()));
            for (Employee step : steps) {
                List<Employee> process = processes.get(step.getApprovedProcessId());
                if (process == null) {
                    process = new ArrayList<>();
                    processes.put(step.getApprovedProcessId(), process);
                }
                process.add(step);
            }
        }
        // A null or empty input gives an empty result, which the adapter shows as one "no data"
        // page.
        List<List<EmployeeApprove>> result = new ArrayList<>();
        for (List<Employee> process : processes.values()) {
            result.add(buildRows(process));
        }
        return result;
    }

    private List<EmployeeApprove> buildRows(List<Employee> process) {
        List<EmployeeApprove> rows = new ArrayList<>();
        // Never empty here: a process list is only created when its first step is added.
        Employee first = process.get(0);
        EmployeeApprove sender = new EmployeeApprove();
        sender.setApproverName(first.getFullName());
        sender.setApproverCode(first.getEmployeeCode());
        sender.setApproverGuidID(first.getGuidID());
        // The sender row takes the step's creation date as its date and is flagged as the sender,
        // so the binder can draw it apart from approvers.
        sender.setModifiedDate(first.getCreatedDate());
        sender.setUserSendApprove(true);
        rows.add(sender);
        // Once a step is current or holds a refusal, no later step can become current. Example:
        // step 1 decided, step 2 undecided, step 3 undecided makes only step 2 current. A refusal
        // in a decided step 1 leaves no step current.
        boolean isWaiting = false;
        for (Employee step : process) {
            List<EmployeeApprove> approvers = step.getEmployees() != null ? step.getEmployees() : new ArrayList<>();
            // A step with no approvers counts as decided when not any-one (0 == 0), but as
            // undecided, and so possibly current, when any-one.
            boolean isCurrent = !isWaiting && !isDecided(step, approvers);
            if (isCurrent || isRefused(approvers)) {
                isWaiting = true;
            }
            for (int i = 0; i < approvers.size(); i++) {
                EmployeeApprove approver = approvers.get(i);
                // These approver objects come from the parsed steps and are changed and added to
                // the rows directly. Only the first approver of a step carries the item-first and
                // other-level flags.
                approver.setItemFirst(i == 0);
                approver.setOtherLevel(i == 0);
                approver.setAnyOne(step.isAnyOne());
                approver.setCurrentStep(isCurrent);
                rows.add(approver);
            }
        }
        return rows;
    }

    /**
     * A step is done once one approver decided (when any one of them is enough) or once all did.
     */
    private boolean isDecided(Employee step, List<EmployeeApprove> approvers) {
        int decided = 0;
        for (EmployeeApprove approver : approvers) {
            if (hasDecision(approver)) {
                decided++;
            }
        }
        // Example: three approvers with one approved is decided for an any-one step, but not for a
        // step that needs all three.
        return step.isAnyOne() ? decided > 0 : decided == approvers.size();
    }

    private boolean isRefused(List<EmployeeApprove> approvers) {
        for (EmployeeApprove approver : approvers) {
            if (hasDecision(approver) && Integer.parseInt(approver.getStatus()) == EnumStatusApprove.Refuse.getType()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasDecision(EmployeeApprove approver) {
        // An empty status or the Authority status counts as no decision yet. A status that is not
        // an integer throws here, which ends onResult in its catch before showHistory runs.
        return !MISACommon.isNullOrEmpty(approver.getStatus()) && Integer.parseInt(approver.getStatus()) != EnumStatusApprove.Authority.getType();
    }

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // At least one page, so an empty history still shows the "no data" page.
            return Math.max(processList.size(), 1);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are 1-based: page 0 is tab "1".
            return String.valueOf(position + 1);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets its own inflated view and its own adapter. The embedded layout's
            // toolbar is hidden because this fragment has its own.
            FragmentDetailHistoryApproveBinding page = FragmentDetailHistoryApproveBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            page.lnToolbar.setVisibility(View.GONE);
            // Covers the single placeholder page when processList is empty.
            List<EmployeeApprove> rows = position < processList.size() ? processList.get(position) : new ArrayList<>();
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(EmployeeApprove.class, new HistoryEmployeeApproveBinder(container.getContext()));
            adapter.setItems(rows);
            page.rvData.setLayoutManager(new LinearLayoutManager(container.getContext()));
            page.rvData.setAdapter(adapter);
            page.rvData.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
            page.lnNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            page.tvNoData.setText(getString(R.string.not_found_data));
            // The root is both added to the container and returned as the page key, which is why
            // isViewFromObject compares by identity and destroyItem casts the key back to a View.
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Tells the pager that no existing page is still valid, so notifyDataSetChanged
            // destroys and recreates them all.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    };
}

/*
 * Lets the user pick one unit from a tree of organization units. initView marks the preselected
 * unit anywhere in the tree and shows the top level. listParent works as a stack: a row's arrow
 * pushes the unit and back pops it. A second list shows search matches from every depth and takes
 * the place of the level list while the query is not empty. Both adapters share one item listener
 * and show the selected flags that markSelected writes into the entities themselves, so the
 * passed-in tree is changed.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentReportOrganizationBinding;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportOrganizationDone;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter.OrganizationAdapter;

/**
 * Chọn đơn vị: the organization tree, one level at a time. A row's arrow opens its children and
 * back goes up again; a tap on a row selects it and save confirms. Search lists the matching units
 * of every level. Without a header (no save button) a tap chooses at once. The choice goes to the
 * listener, or, with none (the report organization screen), to OnReportOrganizationDone.
 */
public class ReportOrganizationFragment extends BaseFragment {
    private FragmentReportOrganizationBinding binding;
    /**
     * The top-level units; deeper levels come from getChildren. Never null once newInstance has
     * run.
     */
    private List<OrganizationEntity> listAllOrganization;
    /**
     * The only unit that choose reports; when it is null, save just closes the screen.
     */
    private OrganizationEntity organizationSelected;
    private boolean isShowHeader = true;
    private boolean isBottomSheet;
    private OrganizationListener listener;
    private OrganizationAdapter adapter;
    private OrganizationAdapter searchAdapter;
    /**
     * The units whose children are shown, from the top level down; empty at the top level.
     */
    private final List<OrganizationEntity> listParent = new ArrayList<>();

    public interface OrganizationListener {
        void onChoose(OrganizationEntity organizationEntity);

        void onDismiss();
    }

    public static ReportOrganizationFragment newInstance(List<OrganizationEntity> listAllOrganization, OrganizationEntity organizationSelected) {
        return newInstance(listAllOrganization, organizationSelected, true);
    }

    /**
     * @param isShowHeader false hides the title bar with cancel and save, and a tap then chooses
     */
    public static ReportOrganizationFragment newInstance(List<OrganizationEntity> listAllOrganization, OrganizationEntity organizationSelected, boolean isShowHeader) {
        ReportOrganizationFragment fragment = new ReportOrganizationFragment();
        // A null list becomes an empty one, so the tree walks and displayLevel need no null
        // checks.
        fragment.listAllOrganization = listAllOrganization != null ? listAllOrganization : new ArrayList<>();
        fragment.organizationSelected = organizationSelected;
        fragment.isShowHeader = isShowHeader;
        return fragment;
    }

    public void setListener(OrganizationListener listener) {
        this.listener = listener;
    }

    /**
     * Inside a bottom sheet the sheet is closed through the listener's onDismiss.
     */
    public void setBottomSheet(boolean bottomSheet) {
        isBottomSheet = bottomSheet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_organization;
    }

    @Override
    public void initView(View view) {
        try {
            binding = FragmentReportOrganizationBinding.bind(view);
            OrganizationAdapter.ItemListener itemListener = new OrganizationAdapter.ItemListener() {
                @Override
                public void onClickItem(OrganizationEntity entity) {
                    // Opening a row pushes it, and displayLevel then shows its children.
                    listParent.add(entity);
                    displayLevel();
                }

                @Override
                public void onSelectItem(OrganizationEntity entity) {
                    selectOrganization(entity);
                }
            };
            adapter = new OrganizationAdapter(getContext(), itemListener);
            searchAdapter = new OrganizationAdapter(getContext(), itemListener);
            // Only the search adapter is switched to search mode; the level adapter keeps its
            // default.
            searchAdapter.setSearchMode(true);
            binding.rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rcvData.setAdapter(adapter);
            binding.rcvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rcvSearch.setAdapter(searchAdapter);
            binding.rcvSearch.setVisibility(View.GONE);
            // With the toolbar hidden there is no save button, which is why selectOrganization
            // chooses at once in that case.
            binding.layoutToolbar.setVisibility(isShowHeader ? View.VISIBLE : View.GONE);
            binding.tvTitle.setText(getString(R.string.report_organization_branch));
            binding.tvCancel.setOnClickListener(v -> {
                MISACommon.disableView(v);
                close();
            });
            binding.tvSave.setOnClickListener(v -> {
                MISACommon.disableView(v);
                choose();
            });
            binding.ivBack.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // At the top level back closes the screen; deeper, it pops one level. For example,
                // with [A, B] open, back leaves [A] and shows A's children.
                if (listParent.isEmpty()) {
                    close();
                } else {
                    listParent.remove(listParent.size() - 1);
                    displayLevel();
                }
            });
            binding.bsvSearch.setOnTextChangeQuery(this::search);
            // Runs before the first displayLevel so the rows are bound with their selected flags
            // already set.
            markSelected(listAllOrganization);
            displayLevel();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Shows the children of the last opened unit, or the top level.
     */
    private void displayLevel() {
        try {
            if (listParent.isEmpty()) {
                adapter.setData(listAllOrganization);
                binding.tvParent.setVisibility(View.GONE);
            } else {
                OrganizationEntity parent = listParent.get(listParent.size() - 1);
                // A unit with null children shows an empty level instead of failing.
                adapter.setData(parent.getChildren() != null ? parent.getChildren() : new ArrayList<>());
                binding.tvParent.setText(MISACommon.getStringData(parent.getOrganizationUnitName()));
                binding.tvParent.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void search(String query) {
        try {
            // The query gets the same accent removal and lower-casing that findByName applies to
            // each name, so both sides are compared in one form.
            String text = VNCharacterUtil.removeAccent(MISACommon.getStringData(query).trim()).toLowerCase();
            // An empty query hides the results and shows the level list again, still on the level
            // that was open.
            if (text.isEmpty()) {
                binding.rcvSearch.setVisibility(View.GONE);
                binding.rcvData.setVisibility(View.VISIBLE);
                return;
            }
            List<OrganizationEntity> result = new ArrayList<>();
            findByName(listAllOrganization, text, result);
            searchAdapter.setData(result);
            searchAdapter.notifyDataSetChanged();
            binding.rcvSearch.setVisibility(View.VISIBLE);
            binding.rcvData.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Walks the tree depth-first and adds each unit before its children. A matching parent and its
     * matching child both appear, in tree order.
     */
    private void findByName(List<OrganizationEntity> list, String text, List<OrganizationEntity> result) {
        for (OrganizationEntity entity : list) {
            if (VNCharacterUtil.removeAccent(MISACommon.getStringData(entity.getOrganizationUnitName())).toLowerCase().contains(text)) {
                result.add(entity);
            }
            if (entity.getChildren() != null) {
                findByName(entity.getChildren(), text, result);
            }
        }
    }

    /**
     * Marks the unit with the selected ID, and only it, in the whole tree.
     */
    private void markSelected(List<OrganizationEntity> list) {
        for (OrganizationEntity entity : list) {
            // Matches by ID rather than by reference, and sets every other unit to false, which
            // clears any earlier selection.
            entity.setSelected(organizationSelected != null && entity.getID() == organizationSelected.getID());
            if (entity.getChildren() != null) {
                markSelected(entity.getChildren());
            }
        }
    }

    private void selectOrganization(OrganizationEntity entity) {
        try {
            organizationSelected = entity;
            // The whole tree is marked again, so a unit selected from the search list is also
            // flagged in the level list.
            markSelected(listAllOrganization);
            adapter.notifyDataSetChanged();
            searchAdapter.notifyDataSetChanged();
            if (!isShowHeader) {
                choose();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void choose() {
        try {
            // With nothing selected no result is sent, but the screen still closes.
            if (organizationSelected != null) {
                if (listener != null) {
                    listener.onChoose(organizationSelected);
                } else {
                    EventBus.getDefault().post(new OnReportOrganizationDone(organizationSelected));
                }
            }
            close();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A bottom sheet closes itself on onDismiss; otherwise this screen leaves its back stack, or
     * finishes the activity that hosts it alone.
     */
    private void close() {
        try {
            // The listener is told first on every path, even when the screen is not in a bottom
            // sheet.
            if (listener != null) {
                listener.onDismiss();
            }
            if (isBottomSheet) {
                return;
            }
            if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                getParentFragmentManager().popBackStack();
            } else {
                requireActivity().finish();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

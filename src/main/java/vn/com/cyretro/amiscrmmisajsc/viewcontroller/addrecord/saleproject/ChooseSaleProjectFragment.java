/*
 * Loads the options of a select field, turns each into a SaleProjectResponse (value as code, text
 * as name) and lists them under a search box. The fragment must come from newInstance, since
 * initView reads the column from the field it sets. initView starts the load through
 * AddRecordPresenter. The result arrives in onSuccessDataByTypeControlSelect, which fills
 * projectRoot, and filter then derives projectList, the list the adapter reads. Each row ticks the
 * project whose code equals the field's current value, and a tap reports either that project or
 * null before popping the screen.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.saleproject;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemSaleProjectBinding;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.VNCharacterUtil;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

/**
 * Sale-project chooser of the SaleProjectID field. The projects are the field's values from the
 * server's dictionary of the field's module (value = project code, text = project name), searched
 * by code or name. The project the field holds is ticked; tapping it again clears the field, and
 * tapping another one picks it. Either way the choice goes to the listener and the screen closes.
 */
public class ChooseSaleProjectFragment extends BaseFragment implements IAddRecord.View {
    private ColumnItem mColumnItem;
    private Listener mListener;
    /**
     * projectRoot holds every loaded project and is only cleared and refilled in place.
     * projectList is what the adapter shows and is either that same list object or a filtered
     * copy.
     */
    private final List<SaleProjectResponse> projectRoot = new ArrayList<>();
    private List<SaleProjectResponse> projectList = new ArrayList<>();
    private RecyclerView rcvSaleProject;
    private ErrorView lnErrorView;

    public interface Listener {
        void onSaleProjectSelected(SaleProjectResponse saleProjectResponse);
    }

    public static ChooseSaleProjectFragment newInstance(ColumnItem columnItem, Listener listener) {
        ChooseSaleProjectFragment fragment = new ChooseSaleProjectFragment();
        fragment.mColumnItem = columnItem;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_sale_project;
    }

    @Override
    public void initView(View view) {
        try {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText(mColumnItem.getDisplayText());
            view.findViewById(R.id.tvBack).setOnClickListener(v -> fragmentNavigation.popFragment());
            BaseSearchView bsvSearch = view.findViewById(R.id.bsvSearch);
            bsvSearch.setOnTextChangeQuery(this::filter);
            lnErrorView = view.findViewById(R.id.lnErrorView);
            rcvSaleProject = view.findViewById(R.id.rcvSaleProject);
            rcvSaleProject.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvSaleProject.setAdapter(projectAdapter);
            // The progress view stays up until the presenter answers through
            // onSuccessDataByTypeControlSelect or onErrorCallApi, and each of them hides it.
            showProgressView();
            new AddRecordPresenter(this, mCompositeDisposable, getContext(), mColumnItem.getModule())
                    .getDataByTypeControlSelect(mColumnItem.getFieldName(), mColumnItem.getModule(), 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    private void filter(String text) {
        if (MISACommon.isNullOrEmpty(text)) {
            // An empty query shares projectRoot itself. A later search builds a fresh list, so
            // filtering never changes projectRoot.
            projectList = projectRoot;
        } else {
            // Query and candidates are both lowered and passed through removeAccent, so matching
            // ignores case and whatever removeAccent strips. Only the query is trimmed.
            String keyword = VNCharacterUtil.removeAccent(text.toLowerCase().trim());
            projectList = new ArrayList<>();
            for (SaleProjectResponse project : projectRoot) {
                // Code and name are joined with a space, so one query can span both. For code
                // "DA01" and name "Kho" the text is "da01 kho", which a search for " 01 kh "
                // (trimmed to "01 kh") matches.
                String value = project.getSaleProjectCode() + " " + project.getSaleProjectName();
                if (VNCharacterUtil.removeAccent(value.toLowerCase()).contains(keyword)) {
                    projectList.add(project);
                }
            }
        }
        projectAdapter.notifyDataSetChanged();
        // After every search the error view is told how many rows are now shown.
        lnErrorView.showErrorView(projectList.size(), 3);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List<PickListItem> dataItem) {
        hideProgressView();
        projectRoot.clear();
        if (dataItem != null) {
            for (PickListItem item : dataItem) {
                // Values are turned to text with String.valueOf, the same conversion isSelected
                // applies to the field's value, so both sides compare as strings.
                projectRoot.add(new SaleProjectResponse(String.valueOf(item.getValue()), item.getText()));
            }
        }
        // The freshly loaded list is shown through filter with an empty query, which also
        // refreshes the adapter and the error view. Any text already typed is not reapplied.
        filter("");
    }

    @Override
    public void onBeginCallApi(String sEvent) {

    }

    @Override
    public void onErrorCallApi(String sEvent, Throwable throwable) {
        hideProgressView();
        lnErrorView.setVisibility(View.VISIBLE);
        // On failure the progress view is hidden and the error view is shown, and projectRoot
        // keeps whatever it held before.
        lnErrorView.setData(2);
    }

    private boolean isSelected(SaleProjectResponse project) {
        return project.getSaleProjectCode().equals(String.valueOf(mColumnItem.getValue()));
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> projectAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(ItemSaleProjectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SaleProjectResponse project = projectList.get(position);
            ItemSaleProjectBinding binding = ItemSaleProjectBinding.bind(holder.itemView);
            binding.tvSaleProjectCode.setText(project.getSaleProjectCode());
            binding.tvSaleProjectName.setText(project.getSaleProjectName());
            // Rows are recycled, so the icon and its visibility are set on every bind. INVISIBLE
            // rather than GONE keeps the check's space, so unticked rows line up with the ticked
            // one.
            binding.ivCheck.setImageResource(R.drawable.ic_check_24);
            binding.ivCheck.setVisibility(isSelected(project) ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                MISACommon.disableView(v);
                if (mListener != null) {
                    // Tapping the ticked project reports null, and tapping any other project
                    // reports that project. Either way the screen is popped right after.
                    mListener.onSaleProjectSelected(isSelected(project) ? null : project);
                }
                fragmentNavigation.popFragment();
            });
        }

        @Override
        public int getItemCount() {
            return projectList.size();
        }
    };
}

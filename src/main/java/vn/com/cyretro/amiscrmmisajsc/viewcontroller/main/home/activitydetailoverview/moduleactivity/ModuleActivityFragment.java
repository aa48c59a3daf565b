/*
 * Shows a paged, searchable and sortable list of activity detail rows for one module and time
 * period, loaded through ModuleActivityPresenter. getData starts a fresh load from offset 0, and
 * scrolling near the end requests further pages. getDataOverByNameSuccess either replaces or
 * appends rows, depending on the isLoadDataFirst flag that getData resets. Typing in the search
 * box is debounced by one second before reloading. Tapping the sort icon flips the ModifiedDate
 * order and reloads. Tapping a row opens DetailActivity with parameters built from the row's
 * module type.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListDataMVPFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentModuleActivityBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ModuleTypeEnum;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.report.ModuleActivity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrderDetailData;
import vn.com.cyretro.amiscrmmisajsc.model.routing.ItemShimmer;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity.binder.ItemActivityDetailBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.itembinder.ItemShimmerViewBinder;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

public class ModuleActivityFragment extends BaseListDataMVPFragment<ModuleActivityPresenter> implements IModuleActivityContact.IView {
    private FragmentModuleActivityBinding binding;
    private ModuleActivity moduleActivity;
    private JsonObject timePeriodOverView;
    private boolean isSortModifiedDateAsc;
    /**
     * Set while a next-page request is in flight and cleared when a result arrives, so scrolling
     * cannot fire duplicate page requests.
     */
    private boolean isLoading;
    private int visibleThreshold = 20;
    private boolean isShowToolbar;
    /**
     * False until the first result after getData arrives; while it is false, the incoming list
     * replaces the current rows (including shimmer placeholders) instead of being appended.
     */
    private boolean isLoadDataFirst = false;
    private Disposable searchDisposable;

    /**
     * Both values are kept in fields, and the period is also stored as text in the arguments
     * bundle.
     */
    public static ModuleActivityFragment newInstance(JsonObject timePeriodOverView, ModuleActivity moduleActivity) {
        Bundle args = new Bundle();
        if (timePeriodOverView != null) {
            args.putString("timePeriodOverView", timePeriodOverView.toString());
        }
        ModuleActivityFragment fragment = new ModuleActivityFragment();
        fragment.setArguments(args);
        fragment.timePeriodOverView = timePeriodOverView;
        fragment.moduleActivity = moduleActivity;
        return fragment;
    }

    @Override
    public void getData() {
        try {
            // Resetting the flag here makes the next successful response clear the list, so a new
            // search or sort starts from a clean list.
            isLoadDataFirst = false;
            if (moduleActivity != null && !MISACommon.isNullOrEmpty(moduleActivity.getModuleName())) {
                mPresenter.getDataOverByName(isSortModifiedDateAsc, timePeriodOverView, binding.edtSearch.getText().toString(), 0, 20, moduleActivity.getModuleName());
            } else {
                // With no module name the presenter sends no LayoutName and searches only by
                // ActivityName.
                mPresenter.getDataOverByName(isSortModifiedDateAsc, timePeriodOverView, binding.edtSearch.getText().toString(), 0, 20, "");
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDataOverByNameSuccess(List<OrderDetailData> listData) {
        onLoading(false);
        // Only the first response after getData clears the list; later page responses append. For
        // example, a first page of 20 leaves 20 rows, and the next page of 20 makes 40.
        if (!isLoadDataFirst) {
            items.clear();
        }
        isLoadDataFirst = true;
        // Clearing this lets the scroll listener request the next page.
        isLoading = false;
        if (listData != null && listData.size() > 0)
            items.addAll(listData);
        mAdapter.notifyDataSetChanged();

        // The empty-state view replaces the list whenever no rows remain, including after a search
        // that matches nothing.
        if (items.size() > 0) {
            lnNoData.setVisibility(View.GONE);
            binding.rvData.setVisibility(View.VISIBLE);
        } else {
            lnNoData.setVisibility(View.VISIBLE);
            binding.rvData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        try {
            // Rebuilds the period from the argument text when the field is empty, as after the
            // fragment is recreated from its saved arguments.
            if (timePeriodOverView == null && getArguments() != null && getArguments().getString("timePeriodOverView") != null) {
                timePeriodOverView = new JsonParser().parse(getArguments().getString("timePeriodOverView")).getAsJsonObject();
            }
            if (!isSortModifiedDateAsc) {
                binding.ivSort.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_descending));
            } else {
                binding.ivSort.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_ascending));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivBack2.setOnClickListener(view -> {
            EventBus.getDefault().post(new HideTabEventBus(true));
        });

        // Setting a listener, even an empty one, makes the view clickable, so taps on it are
        // consumed here.
        binding.lnView.setOnClickListener(view -> {
        });

        LinearLayoutManager layoutManager = ((LinearLayoutManager) mRecyclerView.getLayoutManager());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A page is requested only when scrolling down and the last visible row is within
                // visibleThreshold of the end. For example, with 20 rows and the last visible row
                // at position 5, 20 <= 25 holds, so the next page starts at offset 20. Because the
                // threshold equals the page size, the first downward scroll usually triggers it.
                if (!isLoading && totalItemCount > 0 && dy > 0 && (totalItemCount <= lastVisibleItem + visibleThreshold) && moduleActivity != null && moduleActivity.getCount() > 0) {
                    isLoading = true;
                    // The current item count is used as the start offset, so each page continues
                    // where the loaded rows end.
                    mPresenter.getDataOverByName(isSortModifiedDateAsc, timePeriodOverView, binding.edtSearch.getText().toString(), totalItemCount, 20, moduleActivity.getModuleName());
                }
            }
        });

        searchDisposable = Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The clear icon is shown only while the search box holds text.
                    if (!MISACommon.isNullOrEmpty(binding.edtSearch.getText().toString())) {
                        binding.ivClearText.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivClearText.setVisibility(View.GONE);
                    }
                    if (!emitter.isDisposed()) {
                        emitter.onNext(editable.toString());
                    }
                }
            };
            binding.edtSearch.addTextChangedListener(watcher);
            // Disposing the subscription removes the watcher from the search box, so no more text
            // changes are emitted.
            emitter.setCancellable(() -> binding.edtSearch.removeTextChangedListener(watcher));
        }).debounce(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            items.clear();
            mAdapter.notifyDataSetChanged();
            getData();
        });

        binding.ivClearText.setOnClickListener(view -> {
            // Setting empty text fires the watcher, so the list reloads unfiltered after the
            // debounce.
            binding.edtSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });

        binding.ivSort.setOnClickListener(view -> {
            onLoading(true);
            // Toggling the flag and then calling getData reloads from offset 0 in the new order;
            // the icon shows the new direction.
            isSortModifiedDateAsc = !isSortModifiedDateAsc;
            if (!isSortModifiedDateAsc) {
                binding.ivSort.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_descending));
            } else {
                binding.ivSort.setImageDrawable(getContext().getDrawable(R.drawable.ic_sort_ascending));
            }
            getData();
        });

    }

    @Override
    public void initShimmer() {
        try {
            int heightScreen = MISACommon.getScreenHeight(getActivity()) - MISACommon.convertDpToPixel(150);
            // Both operands are ints, so the division truncates before rounding. For example, 1050
            // px of space with a 200 px dimension gives 5, plus 1, for 6 placeholder rows.
            int countItems = Math.round(heightScreen / getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width)) + 1;
            for (int i = 0; i < countItems; i++) {
                items.add(new ItemShimmer());
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            binding = FragmentModuleActivityBinding.bind(view);
            // isShowToolbar must be set through setShowToolbar before the view is created, since
            // it is read only here.
            if (isShowToolbar) {
                binding.lnToolbar.setVisibility(View.VISIBLE);
                String title = "";
                // Module names other than the four checked here leave the title empty.
                if (moduleActivity.getModuleName().equals(EModule.Mission.getNameModule())) {
                    title = getString(R.string.task);
                } else if (moduleActivity.getModuleName().equals(EModule.Event.getNameModule())) {
                    title = getString(R.string.event);
                } else if (moduleActivity.getModuleName().equals(EModule.Call.getNameModule())) {
                    title = getString(R.string.call);
                } else if (moduleActivity.getModuleName().equals(EModule.Routing.getNameModule())) {
                    title = getString(R.string.routing);
                }
                binding.tvTitle2.setText(title);
            } else {
                binding.lnToolbar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchDisposable != null) {
            // Disposing also runs the cancellable that detaches the search watcher.
            searchDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoading(boolean isLoad) {
        try {
            // swipeRefresh can be null, so the loading state is applied only when it exists.
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(isLoad);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public ModuleActivityPresenter createPresenter() {
        return new ModuleActivityPresenter(this, getContext());
    }

    @Override
    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module_activity;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void registerAdapter(MultiTypeAdapter mAdapter) {
        try {
            mAdapter.register(ItemShimmer.class, new ItemShimmerViewBinder());
            mAdapter.register(OrderDetailData.class, new ItemActivityDetailBinder(getContext(), new ItemActivityDetailBinder.IClickCallback() {

                @Override
                public void itemClick(OrderDetailData itemOderdetail) {
                    RoutingEntity routingData = new RoutingEntity();
                    String moduleName = "";
                    // The row's numeric module type picks the module name for the detail screen;
                    // an unmatched type leaves the name empty.
                    if (itemOderdetail.getModuleType() == ModuleTypeEnum.Mission.getType()) {
                        moduleName = EModule.Mission.getNameModule();
                    } else if (itemOderdetail.getModuleType() == ModuleTypeEnum.Call.getType()) {
                        moduleName = EModule.Call.getNameModule();
                    } else if (itemOderdetail.getModuleType() == ModuleTypeEnum.Event.getType()) {
                        moduleName = EModule.Event.getNameModule();
                    }else if (itemOderdetail.getModuleType() == ModuleTypeEnum.Route.getType()) {
                        moduleName = EModule.Route.getNameModule();
                        routingData.setID(itemOderdetail.getID());
                        routingData.setLayoutCode(itemOderdetail.getContactIDLayout());
                        // Route rows carry the contact ID as text, and it is parsed into the
                        // integer entity ID.
                        routingData.setEntityID(Integer.parseInt(itemOderdetail.getContactID()));
                        routingData.setOwnerID(itemOderdetail.getOwnerID());
                        routingData.setName(itemOderdetail.getContactIDText());
                    }

                    ParamDetail param = new ParamDetail(moduleName, itemOderdetail.getID());
                    param.setIdLayout(itemOderdetail.getFormLayoutID());
                    param.setRoutingData(routingData);
                    DetailActivity.newInstance(getActivity(), param);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public boolean isShowToolbar() {
        return isShowToolbar;
    }

    public void setShowToolbar(boolean showToolbar) {
        isShowToolbar = showToolbar;
    }

}

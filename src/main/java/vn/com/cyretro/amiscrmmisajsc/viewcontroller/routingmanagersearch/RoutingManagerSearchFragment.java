/*
 * Lists the employees of a routing, lets the user search them, and pages in more rows as the list
 * scrolls down. Debounced typing, scroll paging, getData and the routing default callback all end
 * in the private paging method, which asks the presenter for a page. The presenter answers through
 * onSuccessListByModuleSever, which replaces or appends rows and toggles the empty state. The
 * shared isLoading flag blocks duplicate scroll requests and also picks the offset.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanagersearch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListDataMVPFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentRoutingManagerSearchBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.model.routing.ItemShimmer;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingDefault;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.StatusBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.itembinder.ItemEmployeeRoutingBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.itembinder.ItemShimmerViewBinder;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

public class RoutingManagerSearchFragment extends BaseListDataMVPFragment<RoutingManagerSearchPresenter> implements IRoutingManagerSearchContact.IView {
    private FragmentRoutingManagerSearchBinding binding;
    /**
     * Set just before a scroll request and cleared when any list result or error arrives; while it
     * is true, scrolling starts no new request and the next request uses the loaded row count as
     * its offset.
     */
    private boolean isLoading;
    /**
     * Used only for the header label; search results never update it.
     */
    private int totalCount;
    /**
     * Sets how near the end the last visible row must be before the next page loads; with 40 rows
     * loaded and row 20 last visible, 40 <= 20 + 20 triggers a load.
     */
    private int visibleThreshold = 20;
    /**
     * False until the first list result arrives, so that result replaces whatever the list held,
     * such as shimmer placeholders, and later results append.
     */
    private boolean isLoadDataFirst = false;
    private String searchText;

    /**
     * Supplies the status type sent with every page request, so it must be set before any request.
     */
    private StatusBottomSheet statusSelect;
    /**
     * Supplies the organization unit filter; scroll paging is skipped while it is null.
     */
    private RoutingDefault routingDefault;
    private Disposable searchDisposable;


    /**
     * Hands the status sheet, routing default and header count over through fields; the argument
     * bundle stays empty.
     */
    public static RoutingManagerSearchFragment newInstance(StatusBottomSheet statusSelect, RoutingDefault routingDefault, int totalCount) {
        Bundle args = new Bundle();

        RoutingManagerSearchFragment fragment = new RoutingManagerSearchFragment();
        fragment.statusSelect = statusSelect;
        fragment.routingDefault =routingDefault;
        fragment.totalCount =totalCount;

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_manager_search;
    }

    @Override
    public void initView(View view) {
        binding = FragmentRoutingManagerSearchBinding.bind(view);
    }

    @Override
    public void initData() {
        try {
            binding.tvCount.setText(totalCount + " nhân viên");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivBack.setOnClickListener(view -> getActivity().onBackPressed());
        // Swallows clicks so they don't reach the views underneath
        binding.lnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // findLastVisibleItemPosition needs a LinearLayoutManager, which is what getLayoutManager
        // returns.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (isLoading) {
                    return;
                }
                // Loads only on a downward scroll of a non-empty list, once the last visible row
                // is within visibleThreshold rows of the end.
                if (totalItemCount > 0 && dy > 0 && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    if (routingDefault!=null) {
                        // Setting the flag before the call makes the request use items.size() as
                        // its offset; with 20 rows loaded that is offset 20, which the presenter
                        // turns into page 2.
                        isLoading = true;
                        getRoutingEmployeePaging();
                    }
                }
            }
        });
        binding.ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field fires afterTextChanged, which emits the empty text, so the
                // unfiltered list reloads after the debounce.
                searchText = "";
                binding.edtSearch.setText("");
                binding.ivClearText.setVisibility(View.GONE);

            }
        });
        // Search runs once typing has paused for two seconds
        searchDisposable = Observable.create(emitter -> binding.edtSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (MISACommon.isNullOrEmpty(binding.edtSearch.getText().toString())) {
                            binding.ivClearText.setVisibility(View.GONE);
                        } else {
                            binding.ivClearText.setVisibility(View.VISIBLE);
                        }
                        // The watcher stays attached after onDestroyView disposes the stream, so
                        // this check keeps later edits from being emitted.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(editable.toString());
                        }
                    }
                })
        )
                .debounce(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
                    // After the clear, items.size() is 0, so the paging method asks for offset 0
                    // even if a scroll load was pending.
                    searchText = object.toString();
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                    getRoutingEmployeePaging();
                });
    }


    @Override
    public void onDestroyView() {
        // Stops debounced searches from touching the binding once the view is gone; setting the
        // field to null makes a second call do nothing.
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void initShimmer() {
        try {
            int height = MISACommon.getScreenHeight(getActivity());
            int itemHeight = getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width);
            // Fills the screen height, less a 150 dp allowance, with placeholder rows of the
            // shimmer dimension, plus one spare row, so the list looks full while the first page
            // loads.
            int count = Math.round((height - MISACommon.convertDpToPixel(150)) / itemHeight) + 1;
            for (int i = 0; i < count; i++) {
                items.add(new ItemShimmer());
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onLoading(boolean isLoading) {
        try {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(isLoading);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void getData() {
        getRoutingEmployeePaging();
    }

    @Override
    public void onSuccessGetRoutinDefault(RoutingDefault routingDefault) {
        // Stores the routing default whose organization unit filter the paging method reads, then
        // requests a page.
        swipeRefresh.setRefreshing(false);
        this.routingDefault = routingDefault;
        getRoutingEmployeePaging();
    }

    @Override
    public void onSuccessListByModuleSever(List<EmployeeRouting> data) {
        // The first result replaces the list contents; later ones, including scroll pages, append.
        if (!isLoadDataFirst) {
            items.clear();
        }
        isLoadDataFirst = true;
        // Also cleared on errors, which the presenter reports here as null, so scrolling can
        // request again.
        isLoading = false;
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // Null or empty data adds nothing; if the list is still empty, the no-data view takes the
        // list's place.
        if (items.size() > 0) {
            lnNoData.setVisibility(View.GONE);
            binding.rvData.setVisibility(View.VISIBLE);
        } else {
            lnNoData.setVisibility(View.VISIBLE);
            binding.rvData.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerAdapter(MultiTypeAdapter mAdapter) {
        try {
            mAdapter.register(ItemShimmer.class, new ItemShimmerViewBinder());
            mAdapter.register(EmployeeRouting.class, new ItemEmployeeRoutingBinder(getContext(), new ItemEmployeeRoutingBinder.ICallback() {
                @Override
                public void itemClick(EmployeeRouting item) {
                    // Tapping an employee pushes a RoutingListFragment for that employee, tagged
                    // with its class name.
                    fragmentNavigation.addFragment(RoutingListFragment.newInstance(item),
                            TypeAnimFragment.TYPE_1,
                            RoutingListFragment.class.getSimpleName(), true);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public RoutingManagerSearchPresenter createPresenter() {
        return new RoutingManagerSearchPresenter(this, getContext());
    }
    /**
     * Requests offset 0, or the loaded row count when loading more on scroll, using the current
     * search text, status and organization unit.
     */
    private void getRoutingEmployeePaging(){
        int offset = isLoading ? items.size() : 0;
        mPresenter.getRoutingEmployeePaging(searchText,offset,statusSelect.getStatus().getType(),routingDefault.getOrganizationUnitFilterID());
    }

}

/*
 * Shows a paged, searchable list of report rows for one module over a given time period, with
 * OrderDetailManagerPresenter fetching the data. newInstance stores the period and module name and
 * loads the module's cached list settings, which decide whether rows get a binder and which fields
 * they display. getData reloads from offset 0. Scrolling near the end requests the next 20 rows,
 * starting at the current item count. Typing in the search box reloads after two seconds without
 * edits. isLoadDataFirst tells getDataOverByNameSuccess whether to replace or append the items,
 * and isLoading blocks overlapping page requests.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.orderdetailoverview;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
import vn.com.cyretro.amiscrmmisajsc.databinding.FragmentOrderDetailOverviewBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrderDetailData;
import vn.com.cyretro.amiscrmmisajsc.model.routing.ItemShimmer;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet.SortBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.orderdetailoverview.binder.ItemOrderDetailBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.itembinder.ItemShimmerViewBinder;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

public class OrderDetailOverviewFragment extends BaseListDataMVPFragment<OrderDetailManagerPresenter> implements IOrderDetailOverviewContact.IView {
    private String typeModule;
    private ParamSettingObject mParamSettingObject;
    private JsonObject timePeriodOverView;
    private FragmentOrderDetailOverviewBinding binding;
    /**
     * The next page is requested once the last visible row is within this many rows of the end of
     * the list.
     */
    private int visibleThreshold = 20;
    /**
     * Set when a scroll-triggered page request starts and cleared only when a result arrives. If
     * that request fails, the flag stays set, and scrolling requests nothing more until a getData
     * reply succeeds.
     */
    private boolean isLoading;
    /**
     * False until the first reply after getData; while it is false, the next reply replaces the
     * list instead of appending to it.
     */
    private boolean isLoadDataFirst = false;
    /**
     * Debounced search subscription, disposed in onDestroy.
     */
    private Disposable searchDisposable;

    @Override
    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_detail_overview;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public OrderDetailManagerPresenter createPresenter() {
        return new OrderDetailManagerPresenter(this, getContext());
    }

    public static OrderDetailOverviewFragment newInstance(JsonObject timePeriodOverView, String typeModule) {
        Bundle bundle = new Bundle();
        OrderDetailOverviewFragment fragment = new OrderDetailOverviewFragment();
        // The bundle stays empty; the period and module are kept only in instance fields.
        fragment.setArguments(bundle);
        fragment.timePeriodOverView = timePeriodOverView;
        fragment.typeModule = typeModule;
        // AccountNew and AccountPurchase read the Account settings, and SaleOrderPay and
        // SaleOrderDelivery read the SaleOrder settings. Every other module reads its own
        // settings, keyed by the cache prefix plus the module name. If parsing yields null,
        // registerAdapter registers no row binder.
        if (typeModule.equals(EModule.AccountNew.getNameModule()) || typeModule.equals(EModule.AccountPurchase.getNameModule())) {
            fragment.mParamSettingObject = new Gson().fromJson(CacheSetting.getInstance()
                    .getString(EKeyCache.cacheSettingModule + EModule.Account.getNameModule(), ""), ParamSettingObject.class);
        } else if (typeModule.equals(EModule.SaleOrderPay.getNameModule()) || typeModule.equals(EModule.SaleOrderDelivery.getNameModule())) {
            fragment.mParamSettingObject = new Gson().fromJson(CacheSetting.getInstance()
                    .getString(EKeyCache.cacheSettingModule + EModule.SaleOrder.getNameModule(), ""), ParamSettingObject.class);
        } else {
            fragment.mParamSettingObject = new Gson().fromJson(CacheSetting.getInstance()
                    .getString(EKeyCache.cacheSettingModule + typeModule, ""), ParamSettingObject.class);
        }
        return fragment;
    }

    @Override
    public void initView(View view) {
        binding = FragmentOrderDetailOverviewBinding.bind(view);
    }

    @Override
    public void getData() {
        isLoadDataFirst = false;
        // Always asks for the first page of 20 rows with the current search text; resetting
        // isLoadDataFirst makes the reply replace the existing items.
        mPresenter.getDataOverByName(timePeriodOverView, binding.edtSearch.getText().toString(), 0,20, typeModule);
    }

    @Override
    public void getDataOverByNameSuccess(List<OrderDetailData> data) {
        onLoading(false);
        // Items are cleared only on the first reply after getData, which also removes the shimmer
        // placeholders. Later replies are scroll pages appended in order.
        if (!isLoadDataFirst)
            items.clear();
        isLoadDataFirst = true;
        isLoading = false;
        if (data != null && data.size() > 0) {
            items.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // The empty state appears only when no items remain after the merge; an empty page
        // appended to a non-empty list keeps the list visible.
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
            // valueOf throws for a name that is not an EModule constant; in that case the title is
            // left unset.
            binding.tvTitle.setText(EModule.valueOf(typeModule).getNameDisplayModule());
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The empty listener makes lnView clickable, so lnView consumes taps on it.
        binding.lnView.setOnClickListener(v -> {
        });
        // The cast relies on the recycler using the LinearLayoutManager that getLayoutManager
        // creates.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Only downward scrolls load more, and only when no page is in flight and the list
                // is not empty. Example: with 40 items and the last visible position 21, 40 <= 21
                // + 20 holds, so rows are requested from offset 40.
                if (!isLoading && totalItemCount > 0) {
                    if (dy > 0) {
                        if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            isLoading = true;
                            mPresenter.getDataOverByName(timePeriodOverView, binding.edtSearch.getText().toString(), totalItemCount, 20, typeModule);
                        }
                    }

                }

            }
        });
        // Wraps a text watcher on the search box in an Observable, so each edit emits the new text
        // and toggles the clear button. Cancelling the subscription removes the watcher.
        Observable<String> applicationTextChangeObservable = Observable.create(emitter -> {
            TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!MISACommon.isNullOrEmpty(binding.edtSearch.getText().toString())) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClearText.setVisibility(View.GONE);
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(s.toString());
                }
            }
            };
            binding.edtSearch.addTextChangedListener(textWatcher);
            emitter.setCancellable(() -> binding.edtSearch.removeTextChangedListener(textWatcher));
        });
        // debounce emits the latest text only after two seconds pass without a new edit. For
        // example, three letters typed within one second cause a single reload, two seconds after
        // the last letter. debounce emits on a computation thread, so observeOn brings the
        // emission back to the main thread before the adapter is touched.
        searchDisposable = applicationTextChangeObservable.debounce(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> {
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                    getData();
                });
        binding.ivClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text goes through the watcher, so an unfiltered reload follows
                // after the debounce.
                binding.edtSearch.setText("");
                binding.ivClearText.setVisibility(View.GONE);
            }
        });
        // Back only posts HideTabEventBus(true) for whoever listens; this fragment does not
        // navigate by itself.
        binding.ivBack.setOnClickListener(view -> EventBus.getDefault().post(new HideTabEventBus(true)));
        binding.ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sorting is offered only for SaleOrder and for AccountNew and AccountPurchase,
                // which use the Account sort settings; for other modules the tap does nothing.
                // Once a sort is chosen, the callback reloads from the first page.
                if (typeModule.equals(EModule.SaleOrder.getNameModule())) {
                    SortBottomSheet sortBottomSheet = SortBottomSheet.newInstance(fragmentNavigation, EModule.SaleOrder.getNameModule(), mCompositeDisposable, () -> reloadDataAfterSaleOrderSort());
                    sortBottomSheet.show(getActivity().getSupportFragmentManager(), sortBottomSheet.getTag());
                } else if (typeModule.equals(EModule.AccountNew.getNameModule()) || typeModule.equals(EModule.AccountPurchase.getNameModule())) {
                    SortBottomSheet sortBottomSheet = SortBottomSheet.newInstance(fragmentNavigation, EModule.Account.getNameModule(), mCompositeDisposable, () -> reloadDataAfterAccountSort());
                    sortBottomSheet.show(getActivity().getSupportFragmentManager(), sortBottomSheet.getTag());
                }
            }

            //Reload lại danh sách đơn hàng sau khi sắp xếp
            private void reloadDataAfterSaleOrderSort() {
                getData();
            }

            //Reload lại danh sách account sau khi sắp xếp
            private void reloadDataAfterAccountSort() {
                getData();
            }
        });
    }

    @Override
    public void initShimmer() {
        try {
            // The placeholder count is the screen height minus 150 dp, divided by the shimmer item
            // size, plus one. Example: a 2000 px screen, 450 px for 150 dp and 155 px items give
            // 1550 / 155 = 10, plus one, so 11 shimmers.
            int itemCount = Math.round((MISACommon.getScreenHeight(getActivity()) - MISACommon.convertDpToPixel(150)) / getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width)) + 1;
            for (int i = 0; i < itemCount; i++) {
                items.add(new ItemShimmer());
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchDisposable != null) {
            // Disposing the subscription also removes the search text watcher through
            // setCancellable.
            searchDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoading(boolean isLoading) {
        try {
            // Reads the inherited swipeRefresh once and skips the call when the layout has none.
            SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(isLoading);
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    @Override
    public void registerAdapter(MultiTypeAdapter adapter) {
        try {
            adapter.register(ItemShimmer.class, new ItemShimmerViewBinder());
            // Without cached module settings, no binder is registered for OrderDetailData rows;
            // only shimmer rows get one.
            if (mParamSettingObject != null) {
                adapter.register(OrderDetailData.class, new ItemOrderDetailBinder(getContext(), mParamSettingObject.getDisplayField(), typeModule, new ItemOrderDetailBinder.IClickCallback() {
                    @Override
                    public void itemClick(OrderDetailData orderDetailData) {
                        // AccountNew and AccountPurchase rows open the Account detail. Every other
                        // module, including SaleOrderPay and SaleOrderDelivery, opens the
                        // SaleOrder detail. Both pass the row's ID and form layout ID.
                        if (typeModule.equals(EModule.AccountNew.getNameModule()) || typeModule.equals(EModule.AccountPurchase.getNameModule())) {
                            ParamDetail paramDetail = new ParamDetail(EModule.Account.getNameModule(), orderDetailData.getID());
                            paramDetail.setIdLayout(orderDetailData.getFormLayoutID());
                            DetailActivity.newInstance(getActivity(), paramDetail);
                        } else {
                            ParamDetail paramDetail = new ParamDetail(EModule.SaleOrder.getNameModule(), orderDetailData.getID());
                            paramDetail.setIdLayout(orderDetailData.getFormLayoutID());
                            DetailActivity.newInstance(getActivity(), paramDetail);
                        }
                    }
                }));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

/*
 * Lists the products an account has bought, loading them in pages through RelatedPresenter, with
 * pull-to-refresh, paging on scroll and a filter screen. initView creates the presenter, reads the
 * account's cached filter params, attaches the listeners, shows the time range and starts the
 * first load. callServiceGetData asks the presenter for a page at offset 0 or at the current list
 * size. onSuccessGetListBoughtProduct then either replaces the list or appends to it. The
 * isLoading and canLoadMore flags are shared between the scroll listener and that callback, and
 * keep scrolling from starting a request while one is running or after a short page.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.product.BoughtProductDataParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter.BoughtProductAdapter;

public class BoughtProductFragment extends BaseFragment implements IRelatedContact.View {
    @BindView(R.id.ivFilter)
    AppCompatImageView ivFilter;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.swipeMain)
    SwipeRefreshLayout swipeMain;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.lnErrorView)
    ErrorView lnErrorView;

    private RelatedPresenter presenter;
    private BoughtProductAdapter adapter;
    /**
     * Positions read from the layout manager on each scroll to decide whether to ask for another
     * page.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * isLoading is set when a request starts and cleared in the success callback; canLoadMore
     * records whether the last page came back with 100 or more items.
     */
    private boolean isLoading, canLoadMore;
    /**
     * How many items from the end the last visible item may be before the next page is requested.
     */
    private int visibleThreshold = 100;
    private int accountID;
    /**
     * Filter params for the current account, read from the presenter's cache; the time label uses
     * its period and dates, and every request sends the whole entity.
     */
    private BoughtProductDataParamEntity filterEntity;
    /**
     * Opens the detail screen for the tapped product on top of this one.
     */
    private BoughtProductAdapter.ItemListener itemListener = new BoughtProductAdapter.ItemListener() {
        @Override
        public void onClickItem(ProductItem item) {
            try {
                fragmentNavigation.addFragment(BoughtProductInfoFragment.newInstance(item), TypeAnimFragment.TYPE_1, BoughtProductInfoFragment.class.getSimpleName(), true);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    private View.OnClickListener backListener = view -> {
        try {
            MISACommon.disableView(view);
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    /**
     * The retry button on the error view reloads from the first page.
     */
    private View.OnClickListener againListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                callServiceGetData(false);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Opens the filter settings screen; when it reports done, the params are re-read from cache
     * for this account, the time label is refreshed and the list reloads from the first page.
     */
    private View.OnClickListener filterListener = view -> {
        try {
            MISACommon.disableView(view);
            fragmentNavigation.addFragment(BoughtProductSettingFragment.newInstance(new BoughtProductSettingFragment.Listener() {
                @Override
                public void onDone() {
                    try {
                        filterEntity = presenter.getBoughtProductParamFromCache(accountID);
                        displayTime();
                        callServiceGetData(false);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }), TypeAnimFragment.TYPE_1, BoughtProductSettingFragment.class.getSimpleName(), true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * A fresh load uses offset 0 and shows the refresh spinner; a load-more uses the current list
     * size as the offset, so with 100 items shown the next request starts at 100.
     */
    private void callServiceGetData(boolean isLoadMore) {
        try {
            isLoading = true;
            if (!isLoadMore) {
                swipeMain.setRefreshing(true);
            }
            presenter.getBoughtProduct(filterEntity, isLoadMore ? adapter.getData().size() : 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A period of 0 means a custom range, shown as the from and to dates reformatted to
     * dd/MM/yyyy; any other period shows the text ReportTimeType gives for it.
     */
    private void displayTime() {
        try {
            if (filterEntity.getPeriod() == 0) {
                tvTime.setText(String.format(getString(R.string.tv_from_to_date_detail_event),
                        DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate(), "dd/MM/yyyy"),
                        DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate(), "dd/MM/yyyy")));
            } else {
                tvTime.setText(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getPeriod()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            ivFilter.setOnClickListener(filterListener);
            lnErrorView.btnAgain.setOnClickListener(againListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initRecyclerView() {
        try {
            adapter = new BoughtProductAdapter(getActivity(), itemListener);
            adapter.setData(new ArrayList<>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(layoutManager);
            rcvData.setAdapter(adapter);
            // Pull-to-refresh reloads from the first page and replaces the list.
            swipeMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    callServiceGetData(false);
                }
            });
            rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Pages only when no request is running and the last page was full. With 100
                    // items loaded and the threshold of 100, the check 100 <= lastVisible + 100
                    // holds once any item is visible, so the next page is requested on the first
                    // scroll.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && canLoadMore) {
                        // Close enough to the end: load the next page
                        callServiceGetData(true);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Stores the account ID both in the field and in the arguments, so initView can read it back
     * from the arguments after the fragment is recreated.
     */
    public static BoughtProductFragment newInstance(int accountID) {
        BoughtProductFragment fragment = new BoughtProductFragment();
        fragment.accountID = accountID;
        Bundle args = new Bundle();
        args.putInt("accountID", accountID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bought_product;
    }

    @Override
    public void initView(View rootView) {
        try {
            // The presenter is created once and reused if initView runs again.
            if (presenter == null) {
                presenter = new RelatedPresenter(getContext(), this, mCompositeDisposable, EModule.Account.name());
            }
            if (getArguments() != null) {
                // Falls back to the field value when the arguments lack the key.
                accountID = getArguments().getInt("accountID", accountID);
            }
            // The filter must be loaded before displayTime and the first request, because both of
            // them read it.
            filterEntity = presenter.getBoughtProductParamFromCache(accountID);
            initListener();
            displayTime();
            initRecyclerView();
            callServiceGetData(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBeginCallApi(String nameAPI) {

    }

    @Override
    public void onErrorCallApi(String nameAPI, Throwable e) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccessGetListBoughtProduct(ArrayList<ProductItem> resultSever, int dataNum) {
        try {
            // Clearing isLoading here lets the scroll listener ask for the next page; a page of
            // fewer than 100 items, or null, stops paging.
            swipeMain.setRefreshing(false);
            isLoading = false;
            canLoadMore = resultSever != null && resultSever.size() >= 100;
            // A dataNum of 0 is handled as a first page: the list is replaced, and the empty view
            // is shown in its place when no items came back.
            if (dataNum == 0) {
                adapter.setData(resultSever != null ? resultSever : new ArrayList<>());
                adapter.notifyDataSetChanged();
                if (resultSever == null || resultSever.isEmpty()) {
                    lnErrorView.setData(4);
                    lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                    lnErrorView.setVisibility(View.VISIBLE);
                    rcvData.setVisibility(View.GONE);
                } else {
                    lnErrorView.setVisibility(View.GONE);
                    rcvData.setVisibility(View.VISIBLE);
                }
            } else {
                // Otherwise the new items are appended after the current last position, so only
                // the inserted range is announced to the adapter.
                int positionStart = adapter.getData().size();
                adapter.getData().addAll(resultSever);
                adapter.notifyItemRangeInserted(positionStart, resultSever.size());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

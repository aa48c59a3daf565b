/*
 * Runs a search screen for routing records. initData reads the owner ID from the cached login
 * data, and initView builds the presenter, loads or creates the saved filter, and wires up the
 * list, the search box and the listeners. getData sends the search text, filter date, follow
 * status, owner ID and a page offset to RoutingPresenter, and successGetListRouting takes the
 * result back into the adapter and the error view. The isLoading and canLoadMore flags are shared
 * between that callback and the scroll listener, and together they decide when the next page is
 * requested.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingListFilterEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter.RoutingListAdapter;

public class RoutingSearchFragment extends BaseFragment implements IRoutingContract.View {
    @BindView(R.id.bsv_search_module)
    BaseSearchViewType1 bsvSearchModule;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.ln_error_view)
    ErrorView lnError;

    /**
     * isLoading is true from the moment a request starts until shortly after its result arrives,
     * and canLoadMore is true only while the last page came back full; the scroll listener needs
     * both to allow another request.
     */
    private boolean canLoadMore, isLoading;
    private RoutingListAdapter listAdapter;
    /**
     * A new page is requested once the last visible row is within visibleThreshold (15) rows of
     * the end of the list.
     */
    private int totalItemCount, lastVisibleItem, visibleThreshold = 15;
    private RoutingPresenter presenter;
    /**
     * Owner ID parsed from the cached login JSON and sent with every request; it keeps the default
     * 0 if parsing fails.
     */
    private int iD;
    private RoutingListFilterEntity filterEntity;

    @Override
    public void initData() {
        try {
            // If nothing is cached, the empty default string cannot be turned into an OwnerData,
            // so the exception handler runs and iD stays 0.
            String ownerInfo = CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "");
            iD = new Gson().fromJson(ownerInfo, OwnerData.class).getID();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            // The presenter has to exist before the listeners set up below can call getData.
            presenter = new RoutingPresenter(mCompositeDisposable, this, getActivity());
            // The filter is loaded before any search can run, because getData reads filterEntity.
            initFilterData();
            initRecyclerView();
            setupSearchView();
            searchModuleEvent();
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initFilterData() {
        try {
            String dataFilter = PreSettingManager.getInstance().getString(EKeyCache.cacheListRoutingFilter.name(), "");
            // On first use a default filter is built with the current time and follow status 0 and
            // written back to the cache, so later visits read the same filter.
            if (MISACommon.isNullOrEmpty(dataFilter)) {
                String curDate = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
                filterEntity = new RoutingListFilterEntity(curDate, 0);
                PreSettingManager.getInstance().setString(EKeyCache.cacheListRoutingFilter.name(), MISACommon.convertObjectToJsonString(filterEntity));
            } else {
                filterEntity = MISACommon.convertJsonToObject(dataFilter, RoutingListFilterEntity.class);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        try {
            // Touching the list hides the keyboard and takes focus off the search box; returning
            // false leaves the touch for scrolling and row clicks.
            rcvData.setOnTouchListener((view, motionEvent) -> {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService( Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow( view.getWindowToken(), 0);
                bsvSearchModule.clearFocus();
                return false;
            });
            // The retry button repeats a first-page search and shows the search spinner, but only
            // when the current text passes StringUtils.checkNullOrEmptyString.
            lnError.btnAgain.setOnClickListener(v -> {
                MISACommon.disableView(v);
                if(StringUtils.checkNullOrEmptyString(bsvSearchModule.getText())) {
                    getData(false);
                    requireActivity().runOnUiThread(() -> {
                        bsvSearchModule.loadingSearch(true);
                    });
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /***
     * Hiển thị list
     *
     */
    private void initRecyclerView() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(layoutManager);
            listAdapter = new RoutingListAdapter(getActivity(), itemListener);
            listAdapter.setData(new ArrayList<>());
            rcvData.setAdapter(listAdapter);
            rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Example: with 40 rows loaded and row 25 the last one visible, 40 <= 25 + 15
                    // holds, so the next page is requested if no request is running and more data
                    // may exist.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && canLoadMore) {
                        getData(true);
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Tapping a row opens DetailActivity for the Routing module with the tapped entity.
     */
    private RoutingListAdapter.Listener itemListener = entityDetail -> {
        try {
            ParamDetail paramDetail = new ParamDetail(EModule.Routing.name(), entityDetail);
            DetailActivity.newInstance(getActivity(), paramDetail);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };

    private void searchModuleEvent() {
        try {
            // The physical search key only hides the keyboard and does not start a search.
            bsvSearchModule.setOnSearchPhy(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
            });

            bsvSearchModule.setOnSearchCancelClick(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
                // Cancel hides the keyboard and removes this fragment from the navigation stack.
                fragmentNavigation.popFragment();
            });

            bsvSearchModule.setOnSearchDoneClick(() -> {
                // Same check as the retry button: text that passes starts a first-page search with
                // the spinner shown, and any other text empties the list instead.
                if (StringUtils.checkNullOrEmptyString(bsvSearchModule.getText())) {
                    getData(false);
                    requireActivity().runOnUiThread(() -> {
                        bsvSearchModule.loadingSearch(true);
                    });
                } else if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        listAdapter.setData(new ArrayList<>());
                        listAdapter.notifyDataSetChanged();
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSearchView(){
        try {
            bsvSearchModule.getEtSearch().requestFocus();
            bsvSearchModule.setBackgroundSearch(R.drawable.background_border_7dp_gray);
            bsvSearchModule.setVisibilityText(View.VISIBLE);
            bsvSearchModule.setColorImageSearch(R.color.secondary);
            bsvSearchModule.setColorHint(R.color.secondary);
            bsvSearchModule.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Starts a request; a fresh search begins at offset 0 and a load-more continues from the
     * number of rows already shown.
     */
    private void getData(boolean isLoadMore) {
        try {
            // Set before the request so the scroll listener cannot start a second one; only
            // successGetListRouting clears it.
            isLoading = true;
            String textSearch = bsvSearchModule.getText();
            // The value passed as pageNumber is a row count, not a page index: with 20 rows shown
            // the next request passes 20.
            int pageNumber = isLoadMore ? listAdapter.getData().size() : 0;

            // Parser Date
            String dateParser = filterEntity.getSelectedDate();
            Date date = DateTimeUtils.getDateFromString(dateParser).toDate();
            String dateSearch = DateTimeUtils.convertDateToString(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");

            presenter.getListRouting(pageNumber, textSearch, dateSearch, filterEntity.getFollowStatus(), isLoadMore, iD);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_search;
    }

    @Override
    public void successGetListRouting(@Nullable List<RoutingEntity> listData, boolean isLoadMore, int totalRecord) {
        try {

            // The search spinner is hidden whatever the outcome.
            bsvSearchModule.loadingSearch(false);
            if (listData == null) {
                if (!isLoadMore) {
                    lnError.setVisibility(View.VISIBLE);
                    lnError.setData(2);
                }
                canLoadMore = false;
            } else {
                if (listData.isEmpty()){
                    if (!isLoadMore){
                        listAdapter.setData(new ArrayList<>());
                        listAdapter.notifyDataSetChanged();
                        lnError.setVisibility(View.VISIBLE);
                        lnError.setData(4, "");
                    }
                    canLoadMore = false;
                } else {
                    if (isLoadMore){
                        listAdapter.getData().addAll(listData);
                        // Inserted range example: 20 rows already shown and 20 new ones give a
                        // size of 40, so the insert starts at 40 - 20 = 20 and covers 20 rows.
                        listAdapter.notifyItemRangeInserted(listAdapter.getData().size() - listData.size(), listData.size());
                    } else {
                        listAdapter.setData(listData);
                        listAdapter.notifyDataSetChanged();
                    }
                    lnError.setVisibility(View.GONE);
                    // A page of 20 or more rows means more may exist; a shorter page, such as 13
                    // rows, ends paging.
                    canLoadMore = listData.size() >= 20;
                }
            }
            // isLoading stays true for 250 ms after the result, so scroll events raised while the
            // new rows lay out do not start another request at once.
            new Handler().postDelayed(() -> {
                try {
                    isLoading = false;
                }  catch (Exception ex){
                    MISACommon.handleException(ex);
                }
            }, 250);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

/*
 * Shows a searchable, status-filtered, paged list of employee routes for the cached organization,
 * backed by RoutingManagerSearchPresenter. getData asks the presenter for the default routing of
 * the cached organization. onSuccessGetRoutinDefault stores that routing, clears the list and
 * requests the first page, and onSuccessListByModuleSever appends each page; scrolling near the
 * end requests the next page from the current item count. No list request is sent until
 * routingDefault holds a non-empty organization filter, and each request reads the selected
 * status, whose type is kept in MISACache under CacheStatusRouting. Choosing the current user
 * instead of an organization puts a RoutingListFragment into the child container.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListDataMVPFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumStatus;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.model.routing.ItemShimmer;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingDefault;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseOrganizeFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager.MapRoutingManagerFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager.UpdateDataRouting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager.itembinder.UpdateOrganizationRouting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.RoutingListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.itembinder.ItemEmployeeRoutingBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.itembinder.ItemShimmerViewBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanagersearch.IRoutingManagerSearchContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanagersearch.RoutingManagerSearchPresenter;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.IMSBottomSheetIconDotListener;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.MSBottomSheetIconDot;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

public class RoutingManagerFragment extends BaseListDataMVPFragment<RoutingManagerSearchPresenter> implements IRoutingManagerContact.IView, IRoutingManagerSearchContact.IView {
    @BindView(R.id.ivMap)
    AppCompatImageView ivMap;

    @BindView(R.id.ivClearText)
    AppCompatImageView ivClearText;

    /**
     * Set when the scroll listener sends a next-page request and cleared only when a page arrives,
     * so scrolling cannot fire overlapping page requests.
     */
    private boolean isLoading;
    /**
     * Number of rows from the end at which the next page is requested.
     */
    private int visibleThreshold = 20;
    /**
     * True when the screen shows the current user rather than an organization. It is read from the
     * HomeV2Utils cache in initData and in the UpdateOrganizationRouting handler, and cleared when
     * an organization is chosen.
     */
    boolean isChangeTyOrganizationToMe;
    /**
     * Default routing returned by the presenter. Its organization filter ID is sent with every
     * page request, and while it is null no page is requested.
     */
    private RoutingDefault routingDefault;
    /**
     * False until the first page arrives. That first response clears the list, removing the
     * shimmer placeholders, before adding rows; later responses only append, and the flag is never
     * reset here.
     */
    private boolean isLoadDataFirst = false;

    @BindView(R.id.lnView)
    LinearLayout lnView;

    @BindView(R.id.edtSearch)
    AppCompatEditText edtSearch;

    @BindView(R.id.lnSelectOrganization)
    LinearLayoutCompat lnSelectOrganization;

    @BindView(R.id.ivSearch)
    AppCompatImageView ivSearch;

    @BindView(R.id.lnStatus)
    LinearLayoutCompat lnStatus;

    @BindView(R.id.tvOrganization)
    TextView tvOrganization;

    @BindView(R.id.lnNoData)
    LinearLayout lnNoData;

    @BindView(R.id.tvStatus)
    AppCompatTextView tvStatus;

    @BindView(R.id.vStatus)
    View vStatus;

    /**
     * Current search text, sent with each page request; it is null until the user types or clears
     * the search.
     */
    private String searchText;
    private Disposable searchDisposable;
    /**
     * Selected status entry whose type is sent with every page request, so it must be set before
     * any request runs.
     */
    private StatusBottomSheet statusSelect;
    private List<StatusBottomSheet> listStatus = new ArrayList<>();
    @BindView(R.id.rvData)
    RecyclerView rvData;
    /**
     * MISACache key holding the selected status type; 0 is read when nothing is stored.
     */
    public static final String CacheStatusRouting = "CacheStatusRouting";
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Requests the first page, with start index 0, for the current search text, selected status
     * and organization filter, and does nothing while routingDefault or its filter ID is missing.
     * Callers clear items first, so the response fills an empty list.
     */
    private void getRoutingEmployeePaging(){
        if (routingDefault != null && !MISACommon.isNullOrEmpty(routingDefault.getOrganizationUnitFilterID())){
            mPresenter.getRoutingEmployeePaging(searchText, 0, statusSelect.getStatus().getType(), routingDefault.getOrganizationUnitFilterID());
        }
    }

    public static RoutingManagerFragment newInstance(){
        Bundle args = new Bundle();
        RoutingManagerFragment fragment = new RoutingManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the four status entries and selects the one whose type matches the cached status
     * (default 0), then updates the status label and colour dot; if none matches, statusSelect
     * stays null. It then labels the organization row with the welcome text for the current user
     * or with the cached organization's name.
     */
    @Override
    public void initData() {
        try {
            listStatus.add(new StatusBottomSheet(R.drawable.bg_border_10_radius_blue, EnumStatus.All));
            listStatus.add(new StatusBottomSheet(R.drawable.bg_border_10_radius_green, EnumStatus.IsActive));
            listStatus.add(new StatusBottomSheet(R.drawable.bg_border_10_radius_orange, EnumStatus.Absent));
            listStatus.add(new StatusBottomSheet(R.drawable.bg_border_10_radius_gray, EnumStatus.StopWorking));
            for (StatusBottomSheet statusBottomSheet : listStatus) {
                if (statusBottomSheet.getStatus().getType() == MISACache.getInstance().getInt(CacheStatusRouting, 0)) {
                    statusBottomSheet.setSelected(true);
                    statusSelect = statusBottomSheet;
                    tvStatus.setText(statusBottomSheet.getStatus().getDisplayText());
                    vStatus.setBackground(getContext().getDrawable(statusSelect.iconDrawable()));
                    break;
                }
            }
            isChangeTyOrganizationToMe = HomeV2Utils.getCacheIsChangeTyOrganizationToMe();
            if (isChangeTyOrganizationToMe) {
                tvOrganization.setText(String.format(getString(R.string.text_title_wellcome_user), CurrentUser.getInstance().getFullName()));
            } else {
                tvOrganization.setText(HomeV2Utils.getOrganizationEntityCache().getOrganizationUnitName());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // An empty listener still makes lnView clickable, so taps on it are consumed here.
        lnView.setOnClickListener(v -> {

        });
        // The scroll listener reuses the list's own LinearLayoutManager, cast from mRecyclerView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Paging fires only on a downward scroll over a non-empty list, with no request in
                // flight and routingDefault loaded. For example, with 40 rows loaded and row 20
                // the last visible, 40 <= 20 + 20 holds, and the next page starts at index 40.
                if (!isLoading && totalItemCount > 0 && dy > 0 && totalItemCount <= (lastVisibleItem + visibleThreshold) && routingDefault != null) {
                    isLoading = true;
                    mPresenter.getRoutingEmployeePaging(searchText, totalItemCount, statusSelect.getStatus().getType(), routingDefault.getOrganizationUnitFilterID());
                }
            }
        });
        lnSelectOrganization.setOnClickListener(v -> {
            MISACommon.disableView(v);
            ChooseOrganizeFragment chooseOrganizeFragment = ChooseOrganizeFragment.newInstance(isChangeTyOrganizationToMe, entity -> {
                // A null entity from the chooser means the current user was picked; otherwise an
                // organization was.
                boolean isOrganizeOfMe = entity == null;
                // For an organization, the flag is cleared in both the field and the cache, and
                // the entity is saved as JSON under cacheReportOrganizationAccess. getData then
                // reloads with the refresh spinner showing.
                if (!isOrganizeOfMe) {
                    isChangeTyOrganizationToMe = false;
                    MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", false);
                    PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), GsonHelper.getInstance().toJson(entity));
                    tvOrganization.setText(entity.getOrganizationUnitName());
                    swipeRefresh.setRefreshing(true);
                    getData();
                } else {
                    // isOrganizeOfMe is true in this branch, so the condition reduces to
                    // !isChangeTyOrganizationToMe, and nothing happens if the screen already shows
                    // the current user.
                    if (!isChangeTyOrganizationToMe || !isOrganizeOfMe){
                        MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", isOrganizeOfMe);
                        RoutingListFragment routingListFragment = new RoutingListFragment();
                        try {
                            // One child back-stack entry is popped, if there is one, before
                            // RoutingListFragment is added to frmDirectional. A failure while
                            // popping is handled and the add still runs.
                            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                                getChildFragmentManager().popBackStack();
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        FragmentUtils.addFragment(getChildFragmentManager(), R.id.frmDirectional, TypeAnimFragment.TYPE_NONE, routingListFragment, RoutingListFragment.class.getSimpleName(), false);
                        EventBus.getDefault().post(new HideTabEventBus(false));
                    }
                }
            });
            fragmentNavigation.addFragment(chooseOrganizeFragment, TypeAnimFragment.TYPE_1, ChooseOrganizeFragment.class.getSimpleName(), true);
        });

        lnStatus.setOnClickListener(v -> {
            MSBottomSheetIconDot<StatusBottomSheet> bottomSheetIconDot = new MSBottomSheetIconDot<>(getString(R.string.status), false, new IMSBottomSheetIconDotListener<StatusBottomSheet>() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onItemSelected(int i, @NonNull StatusBottomSheet statusBottomSheet) {
                    // Every entry is deselected before the picked one is marked. Its type is then
                    // cached, the label and dot are updated, and the list is cleared before the
                    // first page is requested again.
                    for (StatusBottomSheet bottomSheet : listStatus) {
                        bottomSheet.setSelected(false);
                    }
                    statusBottomSheet.setSelected(true);
                    MISACache.getInstance().putInt(CacheStatusRouting, statusBottomSheet.getStatus().getType());
                    statusSelect = statusBottomSheet;
                    tvStatus.setText(statusSelect.getStatus().getDisplayText());
                    vStatus.setBackground(getContext().getDrawable(statusSelect.iconDrawable()));
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                    getRoutingEmployeePaging();
                }

                @Override
                public void onItemsSelected(@NonNull List<? extends StatusBottomSheet> list) {

                }
            }, listStatus);
            bottomSheetIconDot.show(getChildFragmentManager(), bottomSheetIconDot.getTag());
        });

        // Clearing the box also fires the search watcher, so two seconds later the list reloads
        // with an empty search.
        ivClearText.setOnClickListener(v -> {
            searchText = "";
            edtSearch.setText("");
            ivClearText.setVisibility(View.GONE);
        });

        // Wraps a TextWatcher on the search box in an Observable. The cancellable removes the
        // watcher when searchDisposable is disposed in onDestroyView.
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
                    // The clear icon follows whether the box has text on every edit, without
                    // waiting for the debounce.
                    if (!MISACommon.isNullOrEmpty(edtSearch.getText().toString())) {
                        ivClearText.setVisibility(View.VISIBLE);
                    } else {
                        ivClearText.setVisibility(View.GONE);
                    }

                    // No value is emitted once the subscription is disposed.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(editable.toString());
                    }
                }
            };
            edtSearch.addTextChangedListener(watcher);
            emitter.setCancellable(() -> edtSearch.removeTextChangedListener(watcher));
        }).debounce(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // debounce passes the text on only after two seconds with no further edits. It
                    // runs its timer on RxJava's computation scheduler, so observeOn brings the
                    // result back to the main thread, where the list is cleared and the first page
                    // is requested for the new text.
                    searchText = String.valueOf(o);
                    items.clear();
                    mAdapter.notifyDataSetChanged();
                    getRoutingEmployeePaging();
                });

        ivMap.setOnClickListener(v -> {
            fragmentNavigation.addFragment(MapRoutingManagerFragment.newInstance(), TypeAnimFragment.TYPE_1, MapRoutingManagerFragment.class.getSimpleName(), true);
        });
    }

    @Override
    public void initShimmer() {
        try {
            // Estimates how many shimmer rows fill the screen: screen height minus 150 dp, divided
            // by the shimmer dimension, rounded, plus one. On a 2000 px screen where 150 dp is 400
            // px and the dimension is 100 px, (2000 - 400) / 100 = 16, which gives 17
            // placeholders.
            int countEstRecyclerView = Math.round((MISACommon.getScreenHeight(getActivity()) - MISACommon.convertDpToPixel(150)) / getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width)) + 1;
            for (int i = 0; i < countEstRecyclerView; i++)
                items.add(new ItemShimmer());
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // EventBus registration lasts until onDestroy, which unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Disposing removes the TextWatcher from edtSearch before the view is torn down.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UpdateOrganizationRouting event){
        // Follows the organization chooser's two branches. For the current user, the flag is
        // cached and RoutingListFragment replaces one popped child entry; otherwise the
        // organization label is refreshed from the cache and getData reloads.
        if (event.isOrganizationOfMe()){
            MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", event.isOrganizationOfMe());
            RoutingListFragment routingListFragment = new RoutingListFragment();
            try {
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    getChildFragmentManager().popBackStack();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            FragmentUtils.addFragment(getChildFragmentManager(), R.id.frmDirectional, TypeAnimFragment.TYPE_NONE, routingListFragment, RoutingListFragment.class.getSimpleName(), false);
            EventBus.getDefault().post(new HideTabEventBus(false));
        } else {
            isChangeTyOrganizationToMe = HomeV2Utils.getCacheIsChangeTyOrganizationToMe();
            if (isChangeTyOrganizationToMe) {
                tvOrganization.setText(String.format(getString(R.string.text_title_wellcome_user), CurrentUser.getInstance().getFullName()));
            } else {
                tvOrganization.setText(HomeV2Utils.getOrganizationEntityCache().getOrganizationUnitName());
            }
            getData();
        }
    }

    @Override
    public void onLoading(boolean isLoading) {
        try {
            // swipeRefresh is null once the view bindings are unbound, so the spinner is touched
            // only while the view is bound.
            if (swipeRefresh != null){
                swipeRefresh.setRefreshing(isLoading);
            }
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetRoutinDefault(RoutingDefault routingDefault) {
        // Stops the spinner shown by the organization reload and stores the routing. It clears the
        // list before requesting the first page, so old rows and placeholders are dropped.
        swipeRefresh.setRefreshing(false);
        this.routingDefault = routingDefault;
        items.clear();
        mAdapter.notifyDataSetChanged();
        getRoutingEmployeePaging();
    }

    @Override
    public void onSuccessListByModuleSever(List<EmployeeRouting> employeeRoutings) {
        if (!isLoadDataFirst) {
            items.clear();
        }
        isLoadDataFirst = true;
        isLoading = false;
        // A null or empty page adds nothing, and the empty-state view is shown only when the whole
        // list is still empty.
        if (employeeRoutings != null && employeeRoutings.size() > 0) {
            items.addAll(employeeRoutings);
        }
        mAdapter.notifyDataSetChanged();
        if (items.size() > 0) {
            lnNoData.setVisibility(View.GONE);
            rvData.setVisibility(View.VISIBLE);
        } else {
            lnNoData.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerAdapter(MultiTypeAdapter adapter) {
        try {
            // The adapter draws two item kinds from the same items list: ItemShimmer placeholders
            // and EmployeeRouting rows. Tapping a row opens RoutingListFragment for that employee.
            adapter.register(ItemShimmer.class, new ItemShimmerViewBinder());
            adapter.register(EmployeeRouting.class, new ItemEmployeeRoutingBinder(getContext(), new ItemEmployeeRoutingBinder.ICallback() {
                @Override
                public void itemClick(EmployeeRouting item) {
                    fragmentNavigation.addFragment(RoutingListFragment.newInstance(item), TypeAnimFragment.TYPE_1, RoutingListFragment.class.getSimpleName(), true);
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

    @Subscribe
    public void onEvent(UpdateDataRouting event){
        for (StatusBottomSheet statusBottomSheet : listStatus) {
            // Statuses are compared by identity, so the entry whose status is the event's becomes
            // the selected one. Unlike the bottom-sheet path, this choice is not written to
            // CacheStatusRouting.
            if (statusBottomSheet.getStatus() == event.getStatus().getStatus()){
                statusBottomSheet.setSelected(true);
            } else {
                statusBottomSheet.setSelected(false);
            }
        }
        statusSelect = event.getStatus();
        tvStatus.setText(statusSelect.getStatus().getDisplayText());
        vStatus.setBackground(getContext().getDrawable(statusSelect.iconDrawable()));
        items.clear();
        mAdapter.notifyDataSetChanged();
        getRoutingEmployeePaging();
    }

    @Override
    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    @Override
    public void getData() {
        // Uses the ID of the cached organization, and the reply arrives in
        // onSuccessGetRoutinDefault.
        OrganizationEntity organizationEntity = HomeV2Utils.getOrganizationEntityCache();
        mPresenter.getRoutinDefault(organizationEntity.getID());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routing_manager;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
}

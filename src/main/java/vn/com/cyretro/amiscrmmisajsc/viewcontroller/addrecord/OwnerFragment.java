/*
 * Shows a paged list of users to choose an owner from, or to tick several related users.
 * newInstance stores the arguments, and initView reads them, creates the presenter and adapter,
 * and wires up search and scroll paging. initData asks the presenter for the first page, and
 * results come back through onSuccessOwnerList. That method marks already chosen users and either
 * prepends, appends or replaces the list. In single mode a click returns one user through
 * SetOwnerInterface or, in delegacy mode, through EventBus. In related mode clicks build
 * listRelatedUsers, which the Done button returns.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ChooseDelegacyUserEvent;
import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.adapter.OwnerAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;

public class OwnerFragment extends BaseFragment implements IAddRecord.View, ItemClickInterface {
    /**
     * Argument keys written by newInstance and read back in getBundle.
     */
    private static final String ID_SELECT_KEY = "idselectedkey";
    private static final String IS_RELATED_USER = "IS_RELATED_USER";
    private static final String MODULE_KEY = "modulekey";
    private static final String TITLE_KEY = "titlekey";
    @BindView(R.id.tvDone)
    BaseSubHeaderTextView tvDone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rvOwnerList)
    RecyclerView rvOwnerList;
    @BindView(R.id.bsv_search_owner)
    BaseSearchView bsvSearchOwner;
    @BindView(R.id.frameLoading)
    FrameLayout frameLoading;
    @BindView(R.id.ln_error_view)
    ErrorView lnErrorView;
    @BindView(R.id.layout_owner)
    RelativeLayout layoutOwner;
    /**
     * List passed to OwnerAdapter. This code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<OwnerItem> ownerItemList;
    /**
     * Receives the first response only, with the chosen users already moved to the front.
     */
    private List<OwnerItem> originalList;
    /**
     * Updated on every scroll event and compared with visibleThreshold to decide when to ask for
     * the next page.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * isLoading blocks further page requests until a response arrives, and stays true after an
     * empty page so paging stops. isLoadMore tells onSuccessOwnerList to append instead of
     * replace.
     */
    private boolean isLoading, isLoadMore;
    /**
     * With 30 items loaded, a new page is requested once the last visible position reaches 20,
     * since 30 <= 20 + 10.
     */
    private int visibleThreshold = 10;
    private OwnerAdapter ownerAdapter;
    /**
     * Set after an empty response. From then on, searches filter the adapter locally instead of
     * calling the presenter, until the search text is cleared.
     */
    private boolean searchOffline;
    private AddRecordPresenter mAddRecordPresenter;
    private SetOwnerInterface setOwnerInterface;
    private String mIdSelected;
    /**
     * Users ticked in related-user mode, without duplicate IDs. It is sent back through
     * setRelatedUsers when Done is tapped.
     */
    private ArrayList<OwnerItem> listRelatedUsers;
    private boolean isRelatedUser;
    private boolean isDelegacyUser;
    // Lần đầu nhận dữ liệu thì đưa các user đang chọn lên đầu danh sách
    private boolean isFirstTime = true;

    private String mTypeFragment;

    /**
     * Chosen IDs as strings, compared with String.valueOf(getiD()) when responses arrive and when
     * items are clicked.
     */
    private ArrayList<String> listIDSelected = new ArrayList<>();

    /**
     * Callback through which the chosen owner or the list of related users is passed back to the
     * caller.
     */
    public interface SetOwnerInterface {
        void setOwner(OwnerItem ownerItem);

        void setRelatedUsers(ArrayList<OwnerItem> list);
    }

    /**
     * tạo adapter gợi ý owner
     */
    private void createAdapterOwner() {
        ownerItemList = new ArrayList<>();
        originalList = new ArrayList<>();
        ownerAdapter = new OwnerAdapter(ownerItemList, getContext());
        ownerAdapter.setItemClickInterface(this);
        rvOwnerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOwnerList.setHasFixedSize(true);
        rvOwnerList.setAdapter(ownerAdapter);
    }

    /**
     * lấy dữ liệu trong bundle
     */
    private void getBundle() {
        try {
            // Any exception while reading the arguments is passed to MISACommon.handleException,
            // and the keys after it are skipped.
            Bundle b = getArguments();
            isRelatedUser = b.getBoolean(IS_RELATED_USER);

            if (b.containsKey(ID_SELECT_KEY)) {
                // Chuỗi ID của các user đang phụ trách, ngăn cách bằng dấu phẩy
                mIdSelected = b.getString(ID_SELECT_KEY);
                // For example, "12,34" adds "12" and "34" to listIDSelected.
                listIDSelected.addAll(Arrays.asList((mIdSelected).split(",")));
            }

            if (b.containsKey(MODULE_KEY))
                mTypeFragment = b.getString(MODULE_KEY);

            if (b.containsKey(TITLE_KEY)) {
                String mTitle = b.getString(TITLE_KEY);
                // This sets a view, so getBundle depends on the views being bound before initView
                // calls it.
                tvTitle.setText(mTitle);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * loadmore dữ liệu của owner
     */
    private void loadMore() {
        // The cast depends on createAdapterOwner having set a LinearLayoutManager first, which is
        // why initView calls loadMore last.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) rvOwnerList.getLayoutManager());
        rvOwnerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    isLoading = true;
                    isLoadMore = true;
                    // The current list size is used as the start offset. The page uses the current
                    // search text and no selected IDs.
                    mAddRecordPresenter.getOwnerList(ownerItemList.size(), bsvSearchOwner.getText(), null);
                }
            }
        });
    }

    public OwnerFragment() {
    }

    public static OwnerFragment newInstance(String typeFragment, String listIDs, String title, boolean isRelatedUser) {
        OwnerFragment fragment = new OwnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID_SELECT_KEY, listIDs);
        bundle.putBoolean(IS_RELATED_USER, isRelatedUser);
        bundle.putString(MODULE_KEY, typeFragment);
        bundle.putString(TITLE_KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onwer;
    }

    @Override
    public void initView(View view) {
        getBundle();
        listRelatedUsers = new ArrayList<>();

        // The Done button appears only in related-user mode, where several users can be ticked.
        if (isRelatedUser) {
            tvDone.setVisibility(View.VISIBLE);
        }
        // The presenter is created only once and reused if the view is built again.
        if (mAddRecordPresenter == null) {
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mTypeFragment);
        }

        createAdapterOwner();
        bsvSearchOwner.setOnSearchDoneClick(() -> {
            // One branch searches with the entered text. The other branch leaves offline mode,
            // clears the list and reloads the first page with the selected IDs, the same way
            // initData does.
            try {
                if (StringUtils.checkNullOrEmptyString(bsvSearchOwner.getText())) {
                    searchOwner(bsvSearchOwner.getText());
                } else {
                    ownerItemList.clear();
                    searchOffline = false;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (ownerAdapter != null) {
                                ownerAdapter.notifyDataSetChanged();
                            }
                            frameLoading.setVisibility(View.VISIBLE);
                            // A selected-ID value of "0" is sent as null.
                            mAddRecordPresenter.getOwnerList(0, "", mIdSelected.equalsIgnoreCase("0") ? null : mIdSelected);
                        });
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        });

        loadMore();
    }

    @Override
    public void initData() {
        frameLoading.setVisibility(View.VISIBLE);
        // Requests the first page at offset 0 with an empty query. A selected-ID value of "0" is
        // sent as null.
        mAddRecordPresenter.getOwnerList(0, "", mIdSelected.equalsIgnoreCase("0") ? null : mIdSelected);
    }

    /**
     * mở view khi người dùng click vào search
     *
     * @param s kí tự tìm kiếm
     */
    private void searchOwner(String s) {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // After an empty page the list is filtered locally. Otherwise the first
                        // page is requested from the presenter with the search text and the search
                        // spinner is shown.
                        if (searchOffline) {
                            ownerAdapter.filterOnText(s);
                        } else {
                            bsvSearchOwner.loadingSearch(true);
                            mAddRecordPresenter.getOwnerList(0, s, null);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Clicks from the listed views come here, but only layout_back and tvDone have cases in the
     * switch.
     */
    @OnClick({2131362735, 2131362699, 2131363741})
    public void clickEvent(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.layout_back:
                // In delegacy mode, back finishes the host activity instead of popping the
                // fragment stack.
                if (isDelegacyUser)
                    getActivity().finish();
                else
                    fragmentNavigation.popFragment();
                break;
            case R.id.tvDone:
                if (setOwnerInterface != null) {
                    // Passes back the whole related-user list built up from clicks and responses.
                    setOwnerInterface.setRelatedUsers(listRelatedUsers);
                }
                fragmentNavigation.popFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessCallApi() {

    }

    @Override
    public void onErrorCallApi(String api, Throwable ex) {
        // Resets isLoadMore so the next success is not taken for an appended page.
        isLoadMore = false;
        frameLoading.setVisibility(View.GONE);
        lnErrorView.setData(2);
        lnErrorView.setVisibility(View.VISIBLE);
        bsvSearchOwner.loadingSearch(false);
    }

    @Override
    public void onBeginCallApi(String api) {

    }


    @Override
    public void onClick(View view, int position) {
        try {
            MISACommon.disableView(view);
            // The item is taken from the adapter's own list, so the position matches what is
            // displayed.
            OwnerItem ownerItem = ownerAdapter.getOwnerItemList().get(position);
            if (isRelatedUser) {
                // The item's selected flag decides whether the user is added to or removed from
                // the related list.
                if (ownerItem.isIdSelected()) {
                    listRelatedUsers.add(ownerItem);
                    // Đối với trường ng phụ trách phụ
                    listIDSelected.add(String.valueOf(ownerItem.getiD()));
                } else {
                    // Trường hợp bỏ chọn
                    for (OwnerItem owner : listRelatedUsers) {
                        if (owner.getiD() == ownerItem.getiD()) {
                            listRelatedUsers.remove(owner);
                            listIDSelected.remove(String.valueOf(owner.getiD()));
                            // Breaking right after the removal ends the for-each loop before its
                            // iterator runs again on the changed list.
                            break;
                        }
                    }
                }
            } else {
                if (isDelegacyUser) {
                    // In delegacy mode the choice is posted on EventBus and the host activity is
                    // closed.
                    EventBus.getDefault().post(new ChooseDelegacyUserEvent(ownerItem));
                    getActivity().finish();
                } else {
                    if (setOwnerInterface != null) {
                        setOwnerInterface.setOwner(ownerItem);
                    }
                    fragmentNavigation.popFragment();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing pending requests keeps late responses from reaching views that have been
        // destroyed.
        mCompositeDisposable.clear();
    }

    @Override
    public void onSuccessOwnerList(List<OwnerItem> ownerItemLists) {
        // An empty page sets isLoading, which stops the scroll listener, and switches search to
        // local filtering.
        if (ownerItemLists.size() > 0) {
            isLoading = false;
        } else {
            searchOffline = true;
            isLoading = true;
        }

        // Marks each returned user whose ID is chosen and adds it to listRelatedUsers unless a
        // user with the same ID is already there.
        for (int i = 0; i < ownerItemLists.size(); ++i) {
            OwnerItem owner = ownerItemLists.get(i);
            if (listIDSelected.contains(String.valueOf(owner.getiD()))) {
                boolean existed = false;
                if (!listRelatedUsers.isEmpty()) {
                    for (OwnerItem user : listRelatedUsers) {
                        if (user.getiD() == owner.getiD()) {
                            existed = true;
                            break;
                        }
                    }
                    if (!existed)
                        listRelatedUsers.add(owner);
                } else
                    listRelatedUsers.add(owner);
                owner.setIdSelected(true);
            }
        }

        // Bỏ các user đang chọn khỏi danh sách trả về
        for (int i = ownerItemLists.size() - 1; i >= 0; --i) {
            OwnerItem owner = ownerItemLists.get(i);
            if (listIDSelected.contains(String.valueOf(owner.getiD()))) {
                ownerItemLists.remove(i);
            }
        }

        bsvSearchOwner.loadingSearch(false);
        // Chosen users go to the top only on the first response, because later pages drop them and
        // never add them back. A load-more page is appended, and any other response replaces the
        // list.
        if (isFirstTime) {
            isFirstTime = false;
            ownerItemLists.addAll(0, listRelatedUsers);
            originalList.addAll(ownerItemLists);
        } else if (isLoadMore) {
            isLoadMore = false;
        } else {
            ownerItemList.clear();
        }

        ownerItemList.addAll(ownerItemLists);
        ownerAdapter.notifyDataSetChanged();
        frameLoading.setVisibility(View.GONE);
        lnErrorView.setVisibility(View.GONE);
    }

    /**
     * If this is never set, choosing a user only pops the fragment and nothing is passed back.
     */
    public void setSetOwnerInterface(SetOwnerInterface setOwnerInterface) {
        this.setOwnerInterface = setOwnerInterface;
    }

    /**
     * When set, a single choice is posted on EventBus and back finishes the activity instead of
     * popping the fragment.
     */
    public void setDelegacyUser(boolean isDelegacy) {
        isDelegacyUser = isDelegacy;
    }
}

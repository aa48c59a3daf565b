/*
 * Shows a paged, searchable list of the users in one organization unit and assigns the tapped user
 * as owner of a single record, or sends a change-owner request when a ChangeOwnerParamEntity was
 * set. On start it reads the logged-in user from the cache, asks the presenter for that user's
 * organization unit, and then loads users 50 per page as the list scrolls. Choosing another unit
 * through ReportOrganizationActivity arrives as an EventBus event and reloads from the first page.
 * Presenter replies come back through the ICommonListContact.View callbacks, which keep two lists:
 * userlistRoot holds every paged result and userlist holds what the adapter shows, so a server
 * search can be undone by copying the root back. A successful save notifies AssignSuccessInterface
 * and pops the fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportOrganizationDone;
import vn.com.cyretro.amiscrmmisajsc.model.ChangeOwnerParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.OpportunityPoolInfo;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.AssignUserAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportOrganizationActivity;

/**
 * Serves as its own item click listener for the adapter and as the view side of CommonPresenter,
 * so every network result lands in the onSuccess and onError methods below.
 */
public class AssignUserFragment extends BaseFragment implements ItemClickInterface, ICommonListContact.View {
    @BindView(R.id.bsv_search_company)
    BaseSearchView bsvSearchCompany;

    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.rl_organization)
    RelativeLayout rlOrganization;
    @BindView(R.id.bct_organization)
    BaseCaption1TextView bctOrganization;

    @BindView(R.id.frameLoading)
    FrameLayout frameLoading;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_icon_layout)
    ImageView ivIconLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.ln_error_view)
    ErrorView lnErrorView;
    @BindView(R.id.layout_select_data)
    RelativeLayout layoutSelectData;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;

    /**
     * Bundle keys written by newInstance and read by getBundle; both must match for the module and
     * record id to arrive.
     */
    private static final String MODULE_KEY = "modulekey";
    private static final String ID_RECORD_KEY = "idrecordkey";
    private String mTypeModule;
    /**
     * Id of the record whose owner is changed, and the only id put in listRecid when a user is
     * tapped. It stays 0 when the argument is missing.
     */
    private int mIdRecord;
    /**
     * Organization unit whose users are listed. It is set from the presenter reply or from an
     * OnReportOrganizationDone event, and while it is null every user request, retry and page load
     * is skipped.
     */
    OrganizationEntity organizationEntityCurrent;
    private AssignUserAdapter assignUserAdapter;

    /**
     * userlist holds the rows passed to the adapter and is replaced by server search results.
     * userlistRoot keeps the paged list, so clearing the search can copy it back.
     */
    private List<AssignUserObject> userlist;
    private List<AssignUserObject> userlistRoot;
    private CommonPresenter commonPresenter;
    private int lastVisibleItem, totalItemCount;
    /**
     * isLoading marks a page request in flight, so onSuccessGetUserList appends instead of
     * replacing. isSearchOff turns true once a page request returns nothing; after that, search
     * filters locally through the adapter and the done button stops calling the server.
     */
    private boolean isLoading = false, isSearchOff;
    /**
     * A page is fetched when the last visible row is within 20 rows of the end of the list.
     */
    private int visibleThreshold = 20;
    ResponseLogin responseLogin;
    /**
     * When set, a tap sends a change-owner request instead of saving an owner field, and the title
     * and the success toast change.
     */
    private ChangeOwnerParamEntity changeOwnerParamEntity;

    AssignSuccessInterface assignSuccessInterface;

    public void setAssignSuccessInterface(AssignSuccessInterface assignSuccessInterface) {
        this.assignSuccessInterface = assignSuccessInterface;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assign_user;
    }

    /**
     * Create new Instance for AssignUserFragment,
     *
     * @param typeModule : module của bản ghi
     * @param idRecord ; id của bản ghi
     */
    public static AssignUserFragment newInstance(String typeModule, int idRecord) {
        // getBundle reads these values back during onAttach, so they are in place before initView
        // builds the presenter with mTypeModule.
        Bundle args = new Bundle();
        args.putString(MODULE_KEY, typeModule);
        args.putInt(ID_RECORD_KEY, idRecord);
        AssignUserFragment fragment = new AssignUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        try {
            bsvSearchCompany.setVisibility(View.VISIBLE);
            // The presenter is built first because every later step goes through it. mTypeModule
            // was already filled by getBundle in onAttach.
            commonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            // Login info is stored as JSON under the loginInfo key. If parsing yields null,
            // callGetOrganizationInfo does nothing and the list stays empty.
            String accountID = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            responseLogin = new Gson().fromJson(accountID, ResponseLogin.class);
            // This sets the LinearLayoutManager that loadMore later casts, so it must run before
            // loadMore.
            initRecyclerViewAddress();
            callGetOrganizationInfo();
            clickEvent();
            loadMore();
            // This check runs only here, so setChangeOwnerParamEntity has to be called before the
            // view is created for the title to change.
            if (changeOwnerParamEntity != null) {
                tvTitle.setText(getString(R.string.Menu_ChangeOwner));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call get Organziation Info By currentUser
     */
    private void callGetOrganizationInfo() {
        try {
            if (responseLogin != null) {
                // The call is asynchronous. Its reply arrives in onSuccessGetOrganizationUnit, or
                // in onErrorCallApi with GET_ORGANIZATION_BY_USER.
                commonPresenter.getOrganizationUnitByUser(mTypeModule, responseLogin.getDataObject().getId());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call api get list USer when search string is change;
     *
     * @param MISACode MISACode của Organziation
     * @param start startPaging
     * @param searchString chuỗi cần tìm;
     */
    private void callGetUserListAPI(String MISACode, int start, String searchString) {
        try {
            // Page size is fixed at 50 and the page number comes from the offset: start 0 gives
            // page 1, start 50 gives page 2, and start 73 also gives page 2 by integer division.
            int page = start / 50 + 1;
            DataPaging dataParamObject = new DataPaging();
            dataParamObject.setPage(page);
            dataParamObject.setPageSize(50);
            dataParamObject.setStart(start);
            List<Filters> listFilters = new ArrayList<>();
            // Two base filters are always sent: the organization's MISACode and the Active flag.
            Filters filterMisaCode = new Filters(1, MISACode, EFieldParam.MISACode.name(), 1);
            Filters filterActive = new Filters(17, true, EFieldParam.Active.name(), 1);
            filterActive.setOperator(0);
            listFilters.add(filterMisaCode);
            listFilters.add(filterActive);
            // Only when this helper returns true for searchString are three more filters added, on
            // full name, employee code and office email, all flagged as formula filters. The list
            // order is then MISACode, Active, FullName, EmployeeCode, OfficeEmail, and the formula
            // string is set only in this branch.
            if (StringUtils.checkNullOrEmptyString(searchString)) {
                filterMisaCode.setFromFormula(true);
                filterActive.setFromFormula(true);
                Filters filterFullName = new Filters(1, searchString, EFieldName.FullName.name(), 1);
                filterFullName.setFromFormula(true);
                Filters filterEmployeeCode = new Filters(1, searchString, EFieldParam.EmployeeCode.name(), 1);
                filterEmployeeCode.setFromFormula(true);
                Filters filterOffice365 = new Filters(1, searchString, EFieldName.OfficeEmail.name(), 1);
                filterOffice365.setFromFormula(true);
                listFilters.add(filterFullName);
                listFilters.add(filterEmployeeCode);
                listFilters.add(filterOffice365);
                dataParamObject.setFormula("(1 and 2 and (3 or 4 or 5))");
            } else {
                // Otherwise only the two base filters are sent, unflagged, and no formula is set.
                filterMisaCode.setFromFormula(false);
                filterActive.setFromFormula(false);
            }
            dataParamObject.setFilters(listFilters);
            JsonElement dataBody = new Gson().toJsonTree(dataParamObject);
            // The search string is passed through so that onSuccessGetUserList can tell a search
            // reply from a page reply.
            commonPresenter.getUserList((JsonObject) dataBody, searchString);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * bắt sự kiện;
     */
    private void clickEvent() {
        try {
            btnBack.setOnClickListener(v -> {
                MISACommon.disableView(v);
                fragmentNavigation.popFragment();
            });
            rlOrganization.setOnClickListener(v -> {
            });
            // Text changes filter the list only once isSearchOff is set. Before that, a search
            // waits for the done button.
            bsvSearchCompany.setOnAffterTextChangeQuery(query -> {
                if (isSearchOff) {
                    assignUserAdapter.filterOnText(query);
                }
            });
            bsvSearchCompany.setOnSearchDoneClick(() -> {
                if (!isSearchOff) {
                    // When this helper returns true for the text, the server is queried from
                    // offset 0 and the search spinner is shown; onSuccessGetUserList or
                    // onErrorCallApi hides it. Otherwise isLoading is reset so scrolling can
                    // request pages again, userlist is refilled from userlistRoot, and the adapter
                    // filter is cleared.
                    if (StringUtils.checkNullOrEmptyString(bsvSearchCompany.getText())) {
                        if (organizationEntityCurrent != null) {
                            //gọi lại api và tìm kiếm trong database;
                            callGetUserListAPI(organizationEntityCurrent.getMISACode(), 0, bsvSearchCompany.getText());
                            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                bsvSearchCompany.loadingSearch(true);
                            });
                        }
                    } else {
                        isLoading = false;
                        if (assignUserAdapter != null) {
                            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                userlist.clear();
                                userlist.addAll(userlistRoot);
                                assignUserAdapter.filterOnText("");
                                assignUserAdapter.notifyDataSetChanged();
                            });
                        }
                    }
                }
            });
            // Opens ReportOrganizationActivity with the cached list of all organizations and the
            // current one. A new selection is handled by onOnReportOrganizationDone.
            rlOrganization.setOnClickListener(view -> {
                MISACommon.disableView(view);
                String listOrganizationString = PreSettingManager.getInstance().getString(EKeyCache.cacheListAllOrganization.name(), "");
                ArrayList<OrganizationEntity> listAllOrganization = MISACommon.convertJsonStringToList(listOrganizationString, new TypeToken<ArrayList<OrganizationEntity>>() {
                }.getType());
                Intent intent = new Intent(getActivity(), ReportOrganizationActivity.class);
                intent.putExtra("ORGANIZATION_LIST", listAllOrganization);
                intent.putExtra("ORGANIZATION_SELECTED", organizationEntityCurrent);
                startActivity(intent);
            });
            // Retry reloads the first page of the current organization with no search.
            lnErrorView.btnAgain.setOnClickListener(view -> {
                MISACommon.disableView(view);
                if (organizationEntityCurrent != null) {
                    callGetUserListAPI(organizationEntityCurrent.getMISACode(), 0, "");
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDestroy, so onOnReportOrganizationDone receives
        // events from attach until the fragment is destroyed.
        EventBus.getDefault().register(this);
        // Runs before initView so that mTypeModule and mIdRecord are set when the presenter is
        // built. A missing arguments bundle ends in the catch and leaves both at their defaults.
        getBundle();
    }


    /**
     * get bundle được gửi tới
     */
    private void getBundle() {
        try {
            Bundle bundle = getArguments();
            if (bundle.containsKey(MODULE_KEY)) {
                mTypeModule = bundle.getString(MODULE_KEY);
            }
            if (bundle.containsKey(ID_RECORD_KEY)) {
                mIdRecord = bundle.getInt(ID_RECORD_KEY);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initRecyclerViewAddress() {
        try {
            userlist = new ArrayList<>();
            userlistRoot = new ArrayList<>();
            rvUser.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter is given userlist. Later code changes userlist in place and calls
            // notifyDataSetChanged instead of handing over new lists.
            assignUserAdapter = new AssignUserAdapter(getActivity(), userlist, this);
            rvUser.setAdapter(assignUserAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * load more data
     */
    private void loadMore() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvUser.getLayoutManager();
            rvUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Example: with 50 items and last visible position 30, 50 <= 30 + 20, so the
                    // next page is requested with start 50, which is page 2. isLoading blocks
                    // further requests until a reply resets it. The null search sends the reply
                    // through the paging branch.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        isLoading = true;
                        if (organizationEntityCurrent != null) {
                            callGetUserListAPI(organizationEntityCurrent.getMISACode(), totalItemCount, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //region ItemClickInterface
    /**
     * click item
     *
     * @param view : item
     * @param pos : vị trí item
     */
    @Override
    public void onClick(View view, int pos) {
        try {
            MISACommon.disableView(view);
            // The row is read from the adapter's getList, so pos indexes the rows as currently
            // shown, filtered or not.
            AssignUserObject assignUserObject = assignUserAdapter.getList().get(pos);
            List<JsonObject> listJsonSave = new ArrayList<>();
            List<Integer> listRecid = new ArrayList<>();
            listRecid.add(mIdRecord);
            // Change-owner path: copies the chosen user's id and full name into the entity, then
            // sends it as FieldData together with an empty ListActivityType.
            if (changeOwnerParamEntity != null) {
                changeOwnerParamEntity.setValue(assignUserObject.getId());
                changeOwnerParamEntity.setText(assignUserObject.getFullName());
                JsonObject params = new JsonObject();
                params.add("FieldData", new Gson().toJsonTree(changeOwnerParamEntity));
                params.add("ListActivityType", new Gson().toJsonTree(new ArrayList<>()));
                commonPresenter.changeOwner(mTypeModule, params);
            } else {
                // Otherwise an owner field update is built for the single record from the user's
                // CRM employee id and text. It is saved as a one-element list, and success comes
                // back in onSuccessSaveOpportunityPoolInfo.
                OpportunityPoolInfo opportunityPoolInfo = new OpportunityPoolInfo(EFieldName.OwnerIDText.name(),
                        getString(R.string.owner), assignUserObject.getcRMEmployeeID(),
                        listRecid, assignUserObject.getText(), 5,
                        EFieldName.OwnerID.name(), mTypeModule);
                listJsonSave.add((JsonObject) new Gson().toJsonTree(opportunityPoolInfo));
                commonPresenter.saveOpportunityPoolInfo(listJsonSave);
                // Analytics tells assigning to oneself apart from assigning to someone else by a
                // case-insensitive compare of employee ids.
                if (responseLogin.getDataObject().getEmployeeid().equalsIgnoreCase(assignUserObject.getEmployeeID())) {
                    FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, "", AnalyticsEvent.assignToMe.name(), null, false);
                } else {
                    FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, "", AnalyticsEvent.changeOwner.name(), null, false);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //endregion
    //region API
    @Override
    public void onBeginCallApi(String typeAction) {
        // Only saving shows the full-screen loading frame; other actions start without a visible
        // indicator.
        switch (EKeyAPI.valueOf(typeAction)) {
            case SAVE_OPPORTUNITY_INFO:
                frameLoading.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onErrorCallApi(String typeAction, Throwable throwable) {
        try {
            // Any failure hides the search spinner and the loading frame and shows the error
            // message. A failed organization lookup also shows the error view with code 2.
            bsvSearchCompany.loadingSearch(false);
            frameLoading.setVisibility(View.GONE);
            ToastUtils.showToastTop(throwable.getMessage());
            switch (EKeyAPI.valueOf(typeAction)) {
                case GET_ORGANIZATION_BY_USER:
                    lnErrorView.setData(2, "");
                    lnErrorView.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    //region ReportOrganizationEvent
    @Subscribe
    public void onOnReportOrganizationDone(OnReportOrganizationDone event) {
        try {
            if (event.getOrganizationEntity() != null) {
                // isLoading is reset so that the reply for the new organization replaces the lists
                // instead of being appended to the previous organization's users.
                isLoading = false;
                organizationEntityCurrent = event.getOrganizationEntity();
                bctOrganization.setText(organizationEntityCurrent.getOrganizationUnitName());
                callGetUserListAPI(organizationEntityCurrent.getMISACode(), 0, null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    //region ICommonListContact View
    @Override
    public void onSuccessGetUserList(List<AssignUserObject> users, String searchString) {
        try {
            // This branch handles replies to requests sent without a search (the helper returns
            // false for the string): first loads, organization changes, retries and scroll pages.
            if (!StringUtils.checkNullOrEmptyString(searchString)) {
                if (users.size() > 0) {
                    lnErrorView.setVisibility(View.GONE);
                    // A scroll page is appended to both lists.
                    if (isLoading) {
                        userlistRoot.addAll(users);
                        userlist.addAll(users);
                        assignUserAdapter.notifyDataSetChanged();
                        isLoading = false;
                    } else {
                        userlist.clear();
                        userlistRoot.clear();
                        userlistRoot.addAll(users);
                        userlist.addAll(users);
                        assignUserAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty scroll page means the data has run out, so search switches to local
                    // filtering from then on. isLoading stays true, so no more pages are
                    // requested.
                    if (isLoading) {
                        isSearchOff = true;
                    } else {
                        // An empty fresh load clears both lists and shows error code 4. It also
                        // sets isLoading, so scrolling requests nothing for this organization.
                        isLoading = true;
                        userlist.clear();
                        userlistRoot.clear();
                        lnErrorView.setData(4, "");
                        lnErrorView.setVisibility(View.VISIBLE);
                        assignUserAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A search reply replaces only userlist and leaves userlistRoot to restore from
                // when the search is cleared. An empty result shows code 3.
                lnErrorView.setVisibility(View.GONE);
                userlist.clear();
                userlist.addAll(users);
                assignUserAdapter.notifyDataSetChanged();
                if (users.isEmpty()) {
                    lnErrorView.setData(3, "");
                    lnErrorView.setVisibility(View.VISIBLE);
                }
            }
            // The search spinner is hidden after every successful reply.
            bsvSearchCompany.loadingSearch(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessSaveOpportunityPoolInfo() {
        try {
            frameLoading.setVisibility(View.GONE);
            // The toast text depends on whether changeOwnerParamEntity is set. The listener is
            // then notified and the fragment popped.
            if (changeOwnerParamEntity != null) {
                ToastUtils.showToastTop("Bàn giao công việc thành công!");
            }else{
                ToastUtils.showToastTop("Phân công thành công!");
            }
            if (assignSuccessInterface != null) {
                assignSuccessInterface.onUpdateSuccss();
            }
            fragmentNavigation.popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetOrganizationUnit(OrganizationEntity organization) {
        try {
            organizationEntityCurrent = organization;
            String nameOrganization = organization.getOrganizationUnitName();
            bctOrganization.setText(nameOrganization);
            // The first page request is posted 300 ms later on the current thread's looper. It
            // uses start 0 and no search, so the reply goes through the paging branch and replaces
            // both lists.
            new Handler().postDelayed(() -> {
                callGetUserListAPI(organization.getMISACode(), 0, null);
            }, 300);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    public void setChangeOwnerParamEntity(ChangeOwnerParamEntity changeOwnerParamEntity) {
        this.changeOwnerParamEntity = changeOwnerParamEntity;
    }

    /**
     * Callback run after a successful save, just before the fragment is popped.
     */
    public interface AssignSuccessInterface {
        void onUpdateSuccss();
    }
}

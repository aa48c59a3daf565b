/*
 * Hosts a record search screen for one CRM module: text typed in the search view goes to a
 * presenter, and pages of results fill a list that grows as the user scrolls. For lead, contact
 * and account searches a row of toggles switches the module and reruns the same query. When an
 * offer context arrives in the arguments, searches go through the detail presenter scoped to that
 * offer instead. Paging state lives in start, canLoadMore and isLoadMore, which processSearch, the
 * scroll listener and the result callbacks read and reset together. Rows and their swipe menus
 * open detail, edit, delete, stage probability and note screens, create linked calls, events and
 * missions, and start phone calls whose end may save a call record. Arguments must be read in
 * onAttach before initView, because the presenters, settings and adapter are all built from the
 * module name.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiCallbackDispatcher;
import unnamed.AddRecordViewBridge;
import unnamed.ClickCallbackDefaults;
import unnamed.CallHelper;
import unnamed.CommonViewCallbacks;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.business.FormLayoutBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.CustomProgress;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchViewType1;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleAdapter;
import vn.com.cyretro.amiscrmmisajsc.other.ToggleObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.KeyboardUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter.CommonAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailoffer.ModuleDetailOfferFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ModuleDetailOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNoteFragment;

/**
 * Serves as the view for several presenter contracts and as the listener for list rows, row
 * fields, module toggles, the probability sheet and phone calls. Most contract callbacks that this
 * search screen does not handle itself are forwarded to shared static helpers, with this fragment
 * passed as the first argument.
 */
public class ModuleSearchFragment extends BaseFragment implements ToggleAdapter.OnClickToggle, IModuleDetailContact.View ,
        IAddRecord.View, ICommonListContact.View, ItemBaseClickListener, ProbabilityBottomSheet.ItemClickBottomSheet, IClickItemCommon, ContextCommon.MyPhoneCallListener.CallListioner {

    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.bsv_search_module)
    BaseSearchViewType1 bsvSearchModule;

    @BindView(R.id.layout_toggle)
    RelativeLayout layoutToggle;
    @BindView(R.id.ln_error_view)
    ErrorView lnErrorView;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    /**
     * Offset of the next page to request. It is reset to 0 for a fresh query and advanced by 50
     * only when a full page of 50 comes back. For example it goes from 0 to 50 after a full first
     * page, and stays at 50 if the second page holds only 20 rows.
     */
    private int start = 0;
    /**
     * True only while the last page came back full, so the scroll listener knows that another page
     * may exist.
     */
    private boolean canLoadMore;
    /**
     * Set when the scroll listener asks for another page and cleared when a result or an error
     * arrives. While it is true, processSearch keeps start instead of resetting it, no second page
     * request is made, and the footer spinner may show.
     */
    private boolean isLoadMore = false;
    /**
     * Trimmed query text captured at the moment a toggle switches the module.
     */
    private String keySearchBeforeChange = "";
    CommonAdapter commonAdapter;
    private CustomProgress progress;
    /**
     * Call duration handed in by endCall. It is used when a call record is built after the call.
     */
    private int timeCall = 0;
    private boolean isSaveCall = false;
    /**
     * Row whose mobile number was tapped. endCall and the automatic call save both read it, so it
     * must be set before a call can be linked to a record.
     */
    private ItemCommonObject recordSelected;
    /**
     * When true, onBeginCallApi shows a blocking progress dialog. It is set just before stage
     * updates are submitted, and cleared on success, on error, or when a reload event arrives.
     */
    private boolean isShowProgress;
    /**
     * Set after a successful save from this screen. On cancel it makes the fragment post a reload
     * event for its module before the fragment is popped.
     */
    private boolean isReload;
    private ModuleDetailPresenter moduleDetailPresenter;
    /**
     * Theme value read from the preference cache in initView, with 0 as the default.
     */
    private int colorCache;

    private CommonPresenter mCommonPresenter;
    private AddRecordPresenter mAddRecordPresenter;
    /**
     * Id of the row whose probability sheet is open. clickBottomSheet reads it back when a stage
     * is picked.
     */
    private int idRecordSelected;
    private ProbabilityBottomSheet bottomSheet;
    /**
     * Cached setting parameters for the current module. They are replaced when a toggle changes
     * the module and are then pushed into the adapter.
     */
    private ParamSettingObject mParamSettingObject;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Rows on screen, handed to the adapter when it is created. The result handlers clear this
     * list or append to it and then notify the adapter.
     */
    private List<ItemCommonObject> commonCRMObjectList;
    /**
     * Record id taken from the arguments and passed to searchInOffer.
     */
    private int mIdRecord;
    private ToggleAdapter toggleAdapter;
    /**
     * Latest page received while the lead, contact or account module was active; each field is
     * written only by onSuccessSearchList.
     */
    List<ItemCommonObject> dataLeadSearch;
    List<ItemCommonObject> dataContactSearch;
    List<ItemCommonObject> dataAccountSearch;

    private String mTypeModule; // loai mmodule can tim kiem
    /**
     * When the check on this value passes in processSearch, searches go through searchInOffer
     * instead of the module search.
     */
    private String mModuleInOffer;
    /**
     * Offer object id from the arguments. It is used to build the offer-scoped search request.
     */
    private int mOfferObjectID;

    /**
     * Focuses the search field and applies the primary and secondary colours. Any view error goes
     * to the common exception handler, so initView continues past it.
     */
    private void setupSearchView() {
        try {
            bsvSearchModule.getEtSearch().requestFocus();
            bsvSearchModule.setVisibilityText(View.VISIBLE);
            bsvSearchModule.setColorImageSearch(R.color.secondary);
            bsvSearchModule.setColorHint(R.color.secondary);
            bsvSearchModule.setEtSearchColor(R.color.primary);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Bound to the search view but empty. Typing and the search buttons are handled by the
     * callbacks registered in searchModuleEvent.
     */
    @OnClick(R.id.bsv_search_module)
    public void clickEvent() {

    }

    /**
     * Returns the live list itself rather than a copy, so callers see later result updates.
     */
    public List<ItemCommonObject> getCommonCRMObjectList() {
        return commonCRMObjectList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_module;
    }

    /**
     * Runs after onAttach has read mTypeModule; the presenters, the settings and the toggle row
     * are all built from it. A module name that is not an EModule constant makes valueOf throw,
     * and the catch only reports it, so the remaining setup steps are skipped.
     */
    @Override
    public void initView(View view) {
        try {
            mCommonPresenter = new CommonPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            mAddRecordPresenter = new AddRecordPresenter(this, mCompositeDisposable, getContext(), mTypeModule);
            moduleDetailPresenter = new ModuleDetailPresenter(getContext(), this, mCompositeDisposable, mTypeModule);
            mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
            setupSearchView();
            // Opens the keyboard on the search field, so the user can type without tapping it
            // first.
            KeyboardUtils.showKeyBoard(getActivity(), bsvSearchModule.getEtSearch());
            createAdapter();
            // Touching the result list hides the keyboard and removes focus from the search field.
            // Returning false leaves the touch unconsumed, so scrolling and row clicks still work.
            rcvCommon.setOnTouchListener((view1, motionEvent) -> {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                bsvSearchModule.clearFocus();
                return false;
            });
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

            searchModuleEvent();
            // The retry button on the error view reruns the module search for the current text and
            // shows the search spinner. It only does so when the text check passes.
            lnErrorView.btnAgain.setOnClickListener(view1 -> {
                MISACommon.disableView(view1);
                if (StringUtils.checkNullOrEmptyString(bsvSearchModule.getText())) {
                    searchByModule();
                    requireActivity().runOnUiThread(() -> bsvSearchModule.loadingSearch(true));
                }
            });


            // The module toggle row is built only for lead, contact and account searches, which
            // are the three modules it switches between.
            if (EModule.valueOf(mTypeModule).isLeadOrContactorAccount()) {
                createAdapterTab();
                layoutToggle.setVisibility(View.VISIBLE);
            } else {
                layoutToggle.setVisibility(View.GONE);
            }
            // Logs a search event with empty module and screen names.
            FirebaseAnalyticsCommon.logEvent(getActivity(), "", "", AnalyticsEvent.Search.name(), null, false);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void searchModuleEvent() {
        try {

            // The keyboard's search key only hides the keyboard. Searching runs on Done.
            bsvSearchModule.setOnSearchPhy(() -> KeyboardUtils.hideKeyBoard(getActivity()));
            // Cancel hides the keyboard and leaves the screen. If a save happened on this screen,
            // it first posts a reload event carrying this module's name.
            bsvSearchModule.setOnSearchCancelClick(() -> {
                KeyboardUtils.hideKeyBoard(getActivity());
                if (isReload) {
                    EventBus.getDefault().post(new AddRecordSuccessEvent(mTypeModule, null, 0, 1));
                }
                fragmentNavigation.popFragment();
            });
            // Done starts a fresh query. Clearing isLoadMore first lets processSearch reset start
            // to 0.
            bsvSearchModule.setOnSearchDoneClick(() -> {
                isLoadMore = false;
                processSearch();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared entry point for fresh searches, module toggles and scroll paging. If the query text
     * passes the check, it keeps start when paging and resets it otherwise, chooses the
     * offer-scoped search or the module search, and shows the search spinner. If the text fails
     * the check, it empties the list instead of querying.
     */
    private void processSearch() {
        if (StringUtils.checkNullOrEmptyString(bsvSearchModule.getText())) {
            // For example, paging after a full first page keeps start at 50, while Done or a
            // toggle clears isLoadMore beforehand, so start goes back to 0.
            if (!isLoadMore) {
                start = 0;
            }
            if (StringUtils.checkNullOrEmptyString(mModuleInOffer)) {
                // The offer-scoped request is built from the offset, the offer object id and the
                // text. start and isLoadMore are also passed so that the reply can either replace
                // the list or be appended to it.
                moduleDetailPresenter.searchInOffer(mModuleInOffer, mIdRecord, ModuleDetailOfferFragment.paramDetailOffer(start, mOfferObjectID, bsvSearchModule.getText()), start, bsvSearchModule.getText(), isLoadMore);
            } else {
                searchByModule();
            }
            // Posted to the UI thread because this method is also reached from scroll and toggle
            // listeners.
            requireActivity().runOnUiThread(() -> bsvSearchModule.loadingSearch(true));
        } else {
            // Empty query: the rows are cleared and the empty list is handed to the adapter on the
            // UI thread. This step is skipped when the fragment is no longer attached to an
            // activity.
            commonCRMObjectList.clear();
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (commonAdapter != null)
                        commonAdapter.setList(commonCRMObjectList);
                });
        }
    }

    /**
     * Left empty. Results load only when the user searches.
     */
    @Override
    public void initData() {

    }

    /**
     * Registers for EventBus events and reads the arguments here, before initView, because
     * initView builds its presenters from mTypeModule. onDetach unregisters.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
        getBunlde();
    }

    /**
     * Missing keys leave the strings null and the ints 0. The one-argument newInstance sets only
     * mTypeModule, so mModuleInOffer stays null and both ids stay 0.
     */
    private void getBunlde() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTypeModule = bundle.getString("mTypeModule");
            mModuleInOffer = bundle.getString("mModuleInOffer");
            mIdRecord = bundle.getInt("mIdRecord");
            mOfferObjectID = bundle.getInt("mOfferObjectID");
        }
    }

    /**
     * Creates the result list and the adapter, registers this fragment for row clicks and
     * row-field clicks, and installs the paging scroll listener. It must run before any result
     * callback, because those callbacks write into commonCRMObjectList.
     */
    private void createAdapter() {
        try {
            commonCRMObjectList = new ArrayList<>();
            commonAdapter = new CommonAdapter(commonCRMObjectList, mParamSettingObject, getActivity(), mTypeModule, mTypeModule, true, false);
            commonAdapter.setItemBaseClickListener(this);
            commonAdapter.setiClickItemCommonl(this);
            commonAdapter.setModuleInOffer(mModuleInOffer);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvCommon.setLayoutManager(layoutManager);
            rcvCommon.setHasFixedSize(true);
            rcvCommon.setAdapter(commonAdapter);

            rcvCommon.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Asks for the next page when the last item is visible, the previous page was
                    // full and no page is in flight. For example, with 50 rows and last visible
                    // position 49, the test 50 <= 50 holds, so isLoadMore becomes true and
                    // processSearch keeps start at 50.
                    if (!isLoadMore && totalItemCount <= (lastVisibleItem + 1) && canLoadMore) {
                        isLoadMore = true;
                        processSearch();
                    }
                    // About 10 ms later, the footer spinner is shown only while a page is loading
                    // and the end of the list is in view; otherwise it is hidden. The counts used
                    // are the ones captured at this scroll event, not values read again. Nothing
                    // changes while the list is empty.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        try {
                            if (commonCRMObjectList.size() > 0) {
                                if (isLoadMore) {
                                    if ((totalItemCount <= (lastVisibleItem + 1))) {
                                        rlProgress.setVisibility(View.VISIBLE);
                                    } else {
                                        rlProgress.setVisibility(View.GONE);
                                    }
                                } else {
                                    rlProgress.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }, 10);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds three toggles in lead, contact and account order and selects the one whose module
     * name matches mTypeModule, ignoring case. If none matches, no toggle is selected.
     */
    private void createAdapterTab() {
        try {
            List<ToggleObject> toggleObjects = new ArrayList<>();
            toggleObjects.add(new ToggleObject(EModule.Lead.getNameDisplayModule(), false, EModule.Lead.name()));
            toggleObjects.add(new ToggleObject(EModule.Contact.getNameDisplayModule(), false, EModule.Contact.name()));
            toggleObjects.add(new ToggleObject(EModule.Account.getNameDisplayModule(), false, EModule.Account.name()));
            for (ToggleObject toggleObject : toggleObjects) {
                if (toggleObject.getModule().equalsIgnoreCase(mTypeModule)) {
                    toggleObject.setSelect(true);
                    break;
                }
            }
            toggleAdapter = new ToggleAdapter(getContext(), toggleObjects);
            rcvTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rcvTab.setHasFixedSize(true);
            toggleAdapter.setOnClickToggle(this);
            rcvTab.setAdapter(toggleAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs the module search with the current text and offset, passing isLoadMore as the last
     * argument. It is skipped when the presenter has not been built yet. onSuccessSearchList uses
     * the returned flag to decide between replacing the list and appending to it.
     */
    private void searchByModule() {
        if (mCommonPresenter != null) {
            mCommonPresenter.searchList(mTypeModule, bsvSearchModule.getText(), start, false, isLoadMore);
        }
    }

    /**
     * Opens the detail screen for a tapped row. A row carrying a non-zero AccountId opens that
     * account's detail; otherwise a non-zero ContactId opens that contact's detail. The layout id,
     * the stage map and the detail JSON are set only on the first ParamDetail, before any such
     * replacement.
     */
    private void openDetailActivity(ItemCommonObject itemCommonObject, int position, String modulecode) {
        try {
            ParamDetail paramDetail = new ParamDetail(mTypeModule, itemCommonObject.getiD(), position);
            paramDetail.setIdLayout(itemCommonObject.getFormLayoutID());
            paramDetail.setProbabilityHashMap(commonAdapter.getStagehashMap());
            paramDetail.setDataDetail(itemCommonObject.getDataObject().toString());
            int accountID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name());
            int contactID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name());
            if (accountID != 0) {
                paramDetail = new ParamDetail(EModule.Account.name(), accountID, position);
            } else if (contactID != 0) {
                paramDetail = new ParamDetail(EModule.Contact.name(), contactID, position);
            }
            // Stamps the row with the current time and saves it to the record cache under
            // modulecode before navigating.
            itemCommonObject.setTimeSave(Calendar.getInstance().getTimeInMillis());
            CommonBusiness.saveRecordToCache(itemCommonObject, modulecode);

            // Offer rows with OfferObjectID 1 or 2 open the offer detail fragment inside this
            // navigation stack. For other offers, when LayoutCode passes the check, the target
            // becomes the EntityID record in the LayoutCode module, which then opens in
            // DetailActivity.
            if (paramDetail.getTypeModule().equalsIgnoreCase(EModule.Offer.name())) {
                Gson gson = new Gson();
                int offerObjectId = StringUtils.getIntValue(gson.fromJson(paramDetail.getDataDetail(), JsonObject.class), EFieldName.OfferObjectID.name());
                if (offerObjectId == 1 || offerObjectId == 2) {
                    fragmentNavigation.addFragment(ModuleDetailOfferFragment.newInstance(paramDetail), TypeAnimFragment.TYPE_1, ModuleDetailOfferFragment.class.getSimpleName(), true);
                } else {
                    if (StringUtils.checkNullOrEmptyString(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.LayoutCode.name()))) {
                        paramDetail.setIdRecord(StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.EntityID.name()));
                        paramDetail.setTypeModule(StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.LayoutCode.name()));
                    }
                    DetailActivity.newInstance(getActivity(), paramDetail);
                }
            } else {
                DetailActivity.newInstance(getActivity(), paramDetail);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The module name is put into the bundle after setArguments. Because the fragment stores the
     * same Bundle object, the key still reaches getBunlde.
     */
    public static ModuleSearchFragment newInstance(String module) {
        Bundle args = new Bundle();
        ModuleSearchFragment fragment = new ModuleSearchFragment();
        fragment.setArguments(args);
        args.putString("mTypeModule", module);
        return fragment;
    }

    /**
     * Offer-scoped variant. A usable mModuleInOffer switches processSearch to searchInOffer, which
     * uses mIdRecord and mOfferObjectID.
     */
    public static ModuleSearchFragment newInstance(String mTypeModule, String mModuleInOffer, int mIdRecord, int mOfferObjectID) {
        Bundle args = new Bundle();
        args.putString("mTypeModule", mTypeModule);
        args.putString("mModuleInOffer", mModuleInOffer);
        args.putInt("mIdRecord", mIdRecord);
        args.putInt("mOfferObjectID", mOfferObjectID);
        ModuleSearchFragment fragment = new ModuleSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a reason sheet for a stage that needs a reason, with the row's current
     * ReasonWinLostIDText preselected. On confirm, CommonListFragment.checkBeforeUpdateProbability
     * compares the choice with the old reason; the stage update is built and submitted, with the
     * progress dialog enabled, only if that check passes. The sheet is dismissed either way.
     * Nothing is shown when itemCommonObject is null.
     */
    private void showProbabilityBottomSheet(ItemCommonObject itemCommonObject, int idRecord, StageProbability stageProbability, boolean loss) {
        try {
            BaseBottomSheet baseBottomSheet = new BaseBottomSheet();
            baseBottomSheet.setmType("reason");
            baseBottomSheet.setReasonWin(loss);
            baseBottomSheet.setEnum(null);
            if (itemCommonObject != null) {
                String reason = StringUtils.getStringValue(itemCommonObject.getDataObject(), EFieldName.ReasonWinLostIDText.name());
                baseBottomSheet.setReasonSelected(reason);
                baseBottomSheet.setmIdStage(stageProbability.getValue());
                baseBottomSheet.setmTypeModule(mTypeModule);
                baseBottomSheet.setmIdFormLayout(itemCommonObject.getFormLayoutID());
                baseBottomSheet.show(getActivity().getSupportFragmentManager(), baseBottomSheet.getTag());
                baseBottomSheet.setCallBackReason((reasonWin, list) -> {
                    if (CommonListFragment.checkBeforeUpdateProbability(reason, list)) {
                        isShowProgress = true;
                        double amount = StringUtils.getDoubleValue(itemCommonObject.getDataObject(), EFieldName.Amount.name());
                        // The request carries the form layout id, the row's current Amount, the
                        // record id captured when the stage sheet opened, the chosen stage and the
                        // reasons. onSuccessAddRecord then reloads the first page.
                        JsonObject paramObject = ModuleDetailOpportunityFragment.requestProbabilityObject(itemCommonObject.getFormLayoutID(), amount, 2, idRecord, stageProbability, list);
                        mAddRecordPresenter.addRecord(paramObject, mTypeModule);
                    }
                    baseBottomSheet.dismiss();
                });
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reacts to saves made elsewhere in the same module, matched by an exact, case-sensitive
     * comparison; events for other modules are ignored. After 300 ms it clears the progress flag
     * and reruns the module search from offset 0.
     */
    @Subscribe
    public void onAddRecordSuccess(AddRecordSuccessEvent addRecordSuccessEvent) {
        if (addRecordSuccessEvent.getmTypeModule().equals(mTypeModule)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isShowProgress = false;
                    start = 0;
                    searchByModule();
                }
            }, 300);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Like most contract callbacks that follow, this forwards to a shared static helper and passes
     * this fragment. The behaviour lives in that helper.
     */
    @Override
    public void startCall() {
        CallHelper.startCall(this);
    }

    @Override
    public void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt accountDebt) {
        AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this, accountDebt);
    }

    /**
     * Handles a page of module search results. When isShownProcess is false the query is fresh:
     * the list is cleared, and an empty result hides the keyboard and shows error state 3. When it
     * is true, the rows are appended. A page of 50 or more advances start by 50 and allows paging;
     * a shorter page stops paging. For example, 50 rows from offset 0 give start 50, and a
     * following page of 12 is appended and ends paging.
     */
    @Override
    public void onSuccessSearchList(String keyword, List<ItemCommonObject> data, boolean isShownProcess) {
        try {
            rlProgress.setVisibility(View.GONE);
            // Stores the latest page for whichever of the three toggle modules is active.
            if (mTypeModule.equalsIgnoreCase(EModule.Lead.name())) {
                dataLeadSearch = data;
            } else if (mTypeModule.equalsIgnoreCase(EModule.Contact.name())) {
                dataContactSearch = data;
            } else if (mTypeModule.equalsIgnoreCase(EModule.Account.name())) {
                dataAccountSearch = data;
            }

            if (!isShownProcess) {
                commonCRMObjectList.clear();
            }
            bsvSearchModule.loadingSearch(false);
            if (data.size() >= 50) {
                canLoadMore = true;
                start += 50;
            } else {
                canLoadMore = false;
            }
            // Clears the in-flight flag, so the scroll listener may ask for the next page.
            isLoadMore = false;
            // An empty appended page leaves the list unchanged and only hides the error view.
            if (data.size() <= 0 && !isShownProcess) {
                KeyboardUtils.hideKeyBoard(getContext());
                lnErrorView.setData(3);
                lnErrorView.setVisibility(View.VISIBLE);
            } else {
                lnErrorView.setVisibility(View.GONE);
                commonCRMObjectList.addAll(data);
                commonAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Applies the same paging and replace-or-append rules as onSuccessSearchList, but without the
     * per-module page storage and without the exception guard.
     */
    @Override
    public void onSuccessSearchListOffer(String keyword, List<ItemCommonObject> data, boolean isShownProcess) {
        rlProgress.setVisibility(View.GONE);
        if (!isShownProcess) {
            commonCRMObjectList.clear();
        }
        bsvSearchModule.loadingSearch(false);
        if (data.size() >= 50) {
            canLoadMore = true;
            start += 50;
        } else {
            canLoadMore = false;
        }
        isLoadMore = false;
        if (data.size() <= 0 && !isShownProcess) {
            KeyboardUtils.hideKeyBoard(getContext());
            lnErrorView.setData(3);
            lnErrorView.setVisibility(View.VISIBLE);
        } else {
            lnErrorView.setVisibility(View.GONE);
            commonCRMObjectList.addAll(data);
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a progress dialog when isShowProgress is set for a pending save, and for every
     * DELETE_RECORD call. The dialog is kept in progress so that the success and error handlers
     * can finish it.
     */
    @Override
    public void onBeginCallApi(String cmdApi) {
        if (isShowProgress) {
            progress = ContextCommon.createProgressDialog(getContext());
            progress.show();
        }
        switch (EKeyAPI.valueOf(cmdApi)) {
            case DELETE_RECORD:
                progress = ContextCommon.createProgressDialog(getContext());
                progress.show();
                break;
        }
    }

    /**
     * Any failed call resets the paging and progress flags, closes the dialog and the search
     * spinner, and shows error state 2 in place of the results. A failed ADD_RECORD also shows the
     * error message in a toast. The retry button set up in initView reruns the search.
     */
    @Override
    public void onErrorCallApi(String cmdApi, Throwable e) {
        try {
            isLoadMore = false;
            isShowProgress = false;
            if (progress != null) progress.dismiss();
            bsvSearchModule.loadingSearch(false);
            lnErrorView.setData(2);
            lnErrorView.setVisibility(View.VISIBLE);
            KeyboardUtils.hideKeyBoard(getContext());
            switch (EKeyAPI.valueOf(cmdApi)) {
                case ADD_RECORD:
                    ToastUtils.showToastTop(e.getMessage());
                    break;
                default:
                    break;
            }
        } catch (Exception e1) {
            MISACommon.handleException(e1);
        }
    }

    /**
     * A tap on the whole row opens the detail screen only for items of type 1.
     */
    @Override
    public void onClickItemRecord(View view, int position, ItemCommonObject itemCommonObject, String modulecode) {
        try {
            MISACommon.disableView(view);
            KeyboardUtils.hideKeyBoard(getActivity());
            switch (view.getId()) {
                case R.id.rl_item:
                    KeyboardUtils.hideKeyBoard(getActivity());
                    if (itemCommonObject.isTypeItem(1)) {
                        openDetailActivity(itemCommonObject, position, modulecode);
                    }
                    break;
                // The done and process icons both open the stage probability sheet for this row.
                case R.id.iv_done:
                    openProbabilityBottomSheet(itemCommonObject);
                    break;
                case R.id.iv_process:
                    openProbabilityBottomSheet(itemCommonObject);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches swipe-menu actions by view id. Left actions work on the record itself; right
     * actions create a linked call, event or mission.
     */
    @Override
    public void onClickMenuSwipe(SwipeLayout layout, View view, int position, ItemCommonObject itemCommonObject) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                // swipe trái
                case R.id.tvLeft0:
                    // In the opportunity pool, the first left action assigns an owner. In other
                    // modules it opens a note form for the record, whose save callback only
                    // switches the dialog to its done state.
                    if (mTypeModule.equalsIgnoreCase(EModule.OpportunityPool.name())) {
                        processAssignOpportunityPool(itemCommonObject);
                    } else {
                        AddNoteFragment fragment = AddNoteFragment.newInstance(0, 1, mTypeModule, null, position, itemCommonObject.getiD(), 0);
                        fragment.setAddNoteInterface((note, intt, progressDialog) -> {
                            progressDialog.showDoneStatus();
                        });
                        fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_2, AddNoteFragment.class.getSimpleName(), true);
                    }
                    break;
                case R.id.tvLeft1: // delete
                    deleteRecord(itemCommonObject);
                    break;
                case R.id.tvLeft2: // edit
                    CommonListFragment.openEditRecord(getActivity(), mTypeModule, itemCommonObject);
                    break;
                case R.id.tvLeft3: // gen đơn hàng
                    // Sale order generation is offered only from lead, contact and account
                    // records. In other modules this button does nothing.
                    if (EModule.valueOf(mTypeModule).isLeadOrContactorAccount())
                        CommonListFragment.openGenerateForm(mCompositeDisposable, getActivity(), itemCommonObject.getiD(), mTypeModule, EModule.SaleOrder.name(), itemCommonObject.getSharePermission());
                    break;
                case R.id.tvLeft4: // gen cơ hội
                    CommonListFragment.openGenerateForm(mCompositeDisposable, getActivity(), itemCommonObject.getiD(), mTypeModule, EModule.Opportunity.name(), itemCommonObject.getSharePermission());
                    break;
                // swipe phải
                case R.id.tvRight1: // tạo cuộc gọi
                    openFormAddByModule(itemCommonObject, EModule.Call.name());
                    break;
                case R.id.tvRight2: // tạo sự kiện
                    openFormAddByModule(itemCommonObject, EModule.Event.name());
                    break;
                case R.id.tvRight3: // tạo nhiệm vụ
                    openFormAddByModule(itemCommonObject, EModule.Mission.name());
                    break;
            }
            // Closes the swipe row 300 ms after the dispatch, whichever action ran and even when a
            // permission check blocked it. This step is skipped if an exception was thrown.
            new android.os.Handler().postDelayed(() -> layout.close(), 300);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Requires delete permission for this module and the record's share permission; without it
     * nothing happens. A confirmation dialog is then shown, and the delete request goes through
     * moduleDetailPresenter only on confirm. onSuccessDeleteRecord removes the rows whose ids come
     * back.
     */
    private void deleteRecord(ItemCommonObject itemCommonObject) {
        if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.delete, itemCommonObject.getSharePermission())) {
            EModule eModule = EModule.valueOf(mTypeModule);
            BaseDialogView dialog = new BaseDialogView(getContext(), getString(R.string.are_you_sure_want_to_delete_lead, eModule.getNameDisplayModule()), getString(R.string.app_name), getString(R.string.yes), getString(R.string.no_title));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            // A true isClickClose is the close choice and only dismisses the dialog. False sends
            // the delete request and then dismisses.
            dialog.setiClickAskRemoveCommon(isClickClose -> {
                if (isClickClose) {
                    dialog.dismiss();
                } else {
                    moduleDetailPresenter.deleteRecord(ModuleDetailFragment.paramDeleteRecord(itemCommonObject.getiD()), mTypeModule);
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Requires change-owner permission; without it nothing happens. Pool records whose
     * OpportunityPoolStatusID is 5 or 7 get the assign error toast instead of the assign screen.
     */
    private void processAssignOpportunityPool(ItemCommonObject itemCommonObject) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), mTypeModule, Permission.EModulePermission.changeOwner, itemCommonObject.getSharePermission())) {
                int idStatus = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.OpportunityPoolStatusID.name());
                if (idStatus != 5 && idStatus != 7) {
                    fragmentNavigation.addFragment(AssignUserFragment.newInstance(mTypeModule, itemCommonObject.getiD()), TypeAnimFragment.TYPE_1, AssignUserFragment.class.getSimpleName(), true);
                } else {
                    ToastUtils.showToastTop(getString(R.string.assign_opportunity_error));
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the add form for moduleCodeOpen, linked to this row's id and the current module. It
     * only opens if the user may add records in the target module, checked together with the row's
     * share permission.
     */
    private void openFormAddByModule(ItemCommonObject itemCommonObject, String moduleCodeOpen) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(getContext(), moduleCodeOpen, Permission.EModulePermission.add, itemCommonObject.getSharePermission())) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(moduleCodeOpen, 1, null, 0, 0, "");
                paramFormAdd.setActivityObject(new ActivityObject(itemCommonObject.getiD(), mTypeModule, ""));
                AddActivity.newInstance(getActivity(), paramFormAdd);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // Asks whether to create a call record after a phone call ends
    private void openDialogAskSaveCall(Activity activity, ItemCommonObject itemCommonObject, String moduleCode) {
        try {
            BaseDialogView dialog = new BaseDialogView(activity, activity.getString(R.string.create_call), activity.getString(R.string.app_name));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // False is the confirm choice. The form opens 300 ms after the dismiss, with the
            // recorded call duration and the after-call flag set.
            dialog.setiClickAskRemoveCommon(isClickClose -> {
                dialog.dismiss();
                if (!isClickClose) {
                    try {
                        new Handler().postDelayed(() -> openFormAddByModule(activity, itemCommonObject, EModule.Call.name(), timeCall, true, moduleCode), 300);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Variant used after a call. The linked activity carries moduleCode, the row's data as JSON
     * text, the call time and the after-call flag, and the form is marked as opened from a common
     * list. Permission is checked against the given activity, and an add event is logged only when
     * the form actually opens.
     */
    public void openFormAddByModule(Activity activity, ItemCommonObject itemCommonObject, String moduleCodeOpen, Integer timeCall, boolean saveAfterCall, String moduleCode) {
        try {
            if (Permission.EModulePermission.getPermissionByModule(activity, moduleCodeOpen, Permission.EModulePermission.add, itemCommonObject.getSharePermission())) {
                ParamFormAdd paramFormAdd = new ParamFormAdd(moduleCodeOpen, 1, null, 0, 0, "");
                paramFormAdd.setmIsAddActiveFromCommonList(true);
                ActivityObject activityObject = new ActivityObject(itemCommonObject.getiD(), moduleCode, itemCommonObject.getDataObject().toString());
                activityObject.setTime(timeCall);
                activityObject.setAddAfterCall(saveAfterCall);
                paramFormAdd.setActivityObject(activityObject);
                AddActivity.newInstance(activity, paramFormAdd);
                FirebaseAnalyticsCommon.logEvent(getActivity(), mTypeModule, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onClickHeader(int type, ItemCommonObject itemCommonObject) {
        ClickCallbackDefaults.onClickHeader(this, type, itemCommonObject);
    }

    @Override
    public void onSuccessLoadDetailItem(JsonObject jsonDetail) {
        ApiCallbackDispatcher.onSuccessLoadDetailItem(this, jsonDetail);
    }

    @Override
    public void onSuccessLoadDetailItem(String moduleCode, JsonObject jsonDetail) {
        ApiCallbackDispatcher.onSuccessLoadDetailItem(this, moduleCode, jsonDetail);
    }

    @Override
    public void onClickCheckBox(View view, boolean isCheck, int status, SpinKitView loading, CheckBox checkbox) {
        ClickCallbackDefaults.onClickCheckBox(this, view, isCheck, status, loading, checkbox);
    }

    @Override
    public void onSuccessAllCountry(List vnEidAllCountries) {
        AddRecordViewBridge.onSuccessAllCountry(this, vnEidAllCountries);
    }

    @Override
    public void onSuccessApproval(boolean isApproved) {
        ApiCallbackDispatcher.onSuccessApproval(this, isApproved);
    }

    @Override
    public void onAddStringeeCallingRecordSuccess() {
        CommonViewCallbacks.onAddStringeeCallingRecordSuccess(this);
    }

    @Override
    public void onSuccessGetUserList(List userObjectList, String numberOfTrue) {
        CommonViewCallbacks.onSuccessGetUserList(this, userObjectList, numberOfTrue);
    }

    @Override
    public void onSuccessFormLayoutList(List listDataResponse) {
        AddRecordViewBridge.onSuccessFormLayoutList(this, listDataResponse);
    }

    @Override
    public void onSuccessLoadDataFilter(List listDataResponse) {
        CommonViewCallbacks.onSuccessLoadDataFilter(this, listDataResponse);
    }

    @Override
    public void onSuccessCommonListData(int role, List datas, List paramFilters, HashMap listStagePro, boolean isShowProcess, ItemFilterCRMObject filterCRMObject) {
        CommonViewCallbacks.onSuccessCommonListData(this, role, datas, paramFilters, listStagePro, isShowProcess, filterCRMObject);
    }

    @Override
    public void onSuccessDetailOffer(int idModuleInOffer, List itemCommonObjectList, boolean isAll) {
        ApiCallbackDispatcher.onSuccessDetailOffer(this, idModuleInOffer, itemCommonObjectList, isAll);
    }

    @Override
    public void onSuccessUpdateOffer(List offeredDetailResponseList) {
        ApiCallbackDispatcher.onSuccessUpdateOffer(this, offeredDetailResponseList);
    }

    @Override
    public void onSuccessConvertInfo(String moduleCode, List commonObjectConverts, ItemCommonObject itemCommonObject, int nextStage, String reason) {
        CommonViewCallbacks.onSuccessConvertInfo(this, moduleCode, commonObjectConverts, itemCommonObject, nextStage, reason);
    }

    @Override
    public void onSuccessUploadAvatar(String pathAvatar) {
        ApiCallbackDispatcher.onSuccessUploadAvatar(this, pathAvatar);
    }

    @Override
    public void onSuccessQuickUploadAvatar(String avatar) {
        ApiCallbackDispatcher.onSuccessQuickUploadAvatar(this, avatar);
    }

    @Override
    public void onSuccessUpdateAvatar(String pathAvatar) {
        ApiCallbackDispatcher.onSuccessUpdateAvatar(this, pathAvatar);
    }

    @Override
    public void onSuccessLoadPositionSectionIndex(int index) {
        CommonViewCallbacks.onSuccessLoadPositionSectionIndex(this, index);
    }

    @Override
    public void onSuccessGetOrganizationChildren(String fieldName) {
        CommonViewCallbacks.onSuccessGetOrganizationChildren(this, fieldName);
    }

    @Override
    public void onSuccessGetOrganizationUnit(OrganizationEntity entity) {
        CommonViewCallbacks.onSuccessGetOrganizationUnit(this, entity);
    }

    @Override
    public void onSuccessProcessTicket() {
        ApiCallbackDispatcher.onSuccessProcessTicket(this);
    }

    @Override
    public void onSuccessSaveOpportunityPoolInfo() {
        CommonViewCallbacks.onSuccessSaveOpportunityPoolInfo(this);
    }

    @Override
    public void onSuccessSearchProductStock(String key, List itemCommonObjectList, boolean isShowProcess) {
        CommonViewCallbacks.onSuccessSearchProductStock(this, key, itemCommonObjectList, isShowProcess);
    }

    @Override
    public void onSuccessGetStock(ArrayList arrProductStockObject) {
        CommonViewCallbacks.onSuccessGetStock(this, arrProductStockObject);
    }

    @Override
    public void onSuccessGetInfoCompanyDetail(InfoCompanyObject infoCompanyObject) {
        AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, infoCompanyObject);
    }

    @Override
    public void onSuccessInsertFeedBack() {
        CommonViewCallbacks.onSuccessInsertFeedBack(this);
    }

    @Override
    public void onSuccessConvert(JsonObject response) {
        AddRecordViewBridge.onSuccessConvert(this, response);
    }

    @Override
    public void onSuccessFormLayout() {
        CommonViewCallbacks.onSuccessFormLayout(this);
    }

    @Override
    public void onSuccessFormLayout(List formLayouts) {
        ApiCallbackDispatcher.onSuccessFormLayout(this, formLayouts);
    }

    @Override
    public void onSuccessFormLayoutContactAndAccount(JsonObject dataResponse, ResponeFormLayoutContactAndAccount ResponeFormLayoutContactAndAccount) {
        AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, dataResponse, ResponeFormLayoutContactAndAccount);
    }

    @Override
    public void onUpdateTitleCheckboxUpdateAddress(String mTypeModule) {
        AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, mTypeModule);
    }

    @Override
    public void onSuccessFieldNameMappingConvert(List list) {
        AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, list);
    }

    @Override
    public void onSuccessCheckboxMission(int typeID, boolean isConfirm, JsonObject paramCheckBoxMission, SpinKitView spinKitView, ItemCommonObject mTypeModule, CheckBox checkBox) {
        ApiCallbackDispatcher.onSuccessCheckboxMission(this, typeID, isConfirm, paramCheckBoxMission, spinKitView, mTypeModule, checkBox);
    }

    @Override
    public void onSuccessAddRecord(JsonObject data) {
        // Switches the dialog that onBeginCallApi showed to its done state. If no dialog was
        // created, nothing is shown.
        if (progress != null)
            progress.showDoneStatus();
        // Marks that data changed so that leaving with cancel announces a reload, then refreshes
        // the results from the first page.
        isShowProgress = false;
        isReload = true;
        start = 0;
        searchByModule();
    }

    @Override
    public void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
        AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, productCheckEntity);
    }

    @Override
    public void onSuccessProductCategory(List data) {
        AddRecordViewBridge.onSuccessProductCategory(this, data);
    }

    @Override
    public void onSuccessSearchSector(List data) {
        AddRecordViewBridge.onSuccessSearchSector(this, data);
    }

    @Override
    public void onSuccessSearchProductCategory(List data) {
        AddRecordViewBridge.onSuccessSearchProductCategory(this, data);
    }

    @Override
    public void onSuccessDataByTypeControlSelect(List listFieldObject) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, listFieldObject);
    }

    @Override
    public void onSuccessDataByTypeControlSelectConnectAccount(List listFieldObject) {
        AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, listFieldObject);
    }

    @Override
    public void onUpdateDataDueDate(Pair mapDataFrom) {
        AddRecordViewBridge.onUpdateDataDueDate(this, mapDataFrom);
    }

    @Override
    public void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity entity, String mTypeModule) {
        AddRecordViewBridge.onSuccessCalculateCustomFormula(this, entity, mTypeModule);
    }

    @Override
    public void onSuccessDebtFromACT(List entity) {
        ApiCallbackDispatcher.onSuccessDebtFromACT(this, entity);
    }

    /**
     * Left empty. This search screen takes no action on these add-form warnings and stock checks.
     */
    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit ignore, String message) {

    }

    @Override
    public void onProductQuantityInStock(String[] s, boolean isCheckQuantityError) {

    }

    @Override
    public void onShowWarningSaveAction(boolean isSave, int position) {

    }

    @Override
    public void onAlwaysAllowSaveAction() {

    }

    @Override
    public void onSuccessOwnerList(List ownerObjectList) {
        AddRecordViewBridge.onSuccessOwnerList(this, ownerObjectList);
    }

    @Override
    public void onSuccessFieldDependancy(List list) {
        AddRecordViewBridge.onSuccessFieldDependancy(this, list);
    }

    @Override
    public void onSuccessDetailDependancyLocation(String parentFieldLevel4ID, List locationObjectList) {
        AddRecordViewBridge.onSuccessDetailDependancyLocation(this, parentFieldLevel4ID, locationObjectList);
    }

    @Override
    public void onSuccessDetailDependancyReason(List dataObjects) {
        AddRecordViewBridge.onSuccessDetailDependancyReason(this, dataObjects);
    }

    @Override
    public void onSuccessStageProbability(List stageProbabilityList) {
        ApiCallbackDispatcher.onSuccessStageProbability(this, stageProbabilityList);
    }

    @Override
    public void onSuccessStatusListOffer(List statusFormOffers) {
        ApiCallbackDispatcher.onSuccessStatusListOffer(this, statusFormOffers);
    }

    @Override
    public void onSuccessGetInfoCompanyFromTaxCode(List companies, String key) {
        AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, companies, key);
    }

    @Override
    public void onSuccessUpdateStatusSaleOrder(JsonObject itemDetail) {
        ApiCallbackDispatcher.onSuccessUpdateStatusSaleOrder(this, itemDetail);
    }

    @Override
    public void onSuccessCancelSaleOrder(boolean isCanceled) {
        ApiCallbackDispatcher.onSuccessCancelSaleOrder(this, isCanceled);
    }

    @Override
    public void onSuccessGetContactOfAccount(JsonObject itemDetail, String tagMultiDefautl, int typeBlind, List commonObjectList) {
        AddRecordViewBridge.onSuccessGetContactOfAccount(this, itemDetail, tagMultiDefautl, typeBlind, commonObjectList);
    }

    @Override
    public void onSuccessCheckApproval(boolean isApprover, CheckApprovalEntity checkApprovalEntity) {
        ApiCallbackDispatcher.onSuccessCheckApproval(this, isApprover, checkApprovalEntity);
    }

    /**
     * Service start and end are not tracked here. The progress dialog is driven by onBeginCallApi
     * instead.
     */
    @Override
    public void onBeginCallService() {

    }

    @Override
    public void onCallServiceDone() {

    }

    /**
     * Removes every row whose id equals the ID field of one of the returned objects, then closes
     * the delete dialog. Walking the list from the end means a removal only shifts rows that have
     * already been checked, so the remaining outer indices stay valid. Each removal is reported to
     * the adapter with notifyItemRemoved.
     */
    @Override
    public void onSuccessDeleteRecord(List<JsonObject> dataResponse) {
        for (int i = commonCRMObjectList.size() - 1; i >= 0; i--) {
            for (JsonObject jsonObject : dataResponse) {
                if (commonCRMObjectList.get(i).getiD() == StringUtils.getIntValue(jsonObject, EFieldName.ID.name())) {
                    commonCRMObjectList.remove(i);
                    commonAdapter.notifyItemRemoved(i);
                }
            }
        }
        if (progress != null)
            progress.dismiss();
    }

    @Override
    public void onSuccessUpdateCustomTable() {
        AddRecordViewBridge.onSuccessUpdateCustomTable(this);
    }

    @Override
    public void onSuccessCallApi() {

    }

    /**
     * Handles a tap on a field inside a row, by its control type. A mobile number stores the row
     * in recordSelected and opens the phone sheet with this fragment as call listener, so endCall
     * can later link a call to that row. An email only shows its text in a toast. Any other field
     * opens the row's detail like a row tap, reading the row from the list by position.
     */
    @Override
    public void onClickItemCommon(View view, ContentCommon contentCommon, String moduleCode, int position, ItemCommonObject itemCommonObject) {
        MISACommon.disableView(view);
        switch (contentCommon.getTypeControl()) {
            case TypeControl.Mobile:
                this.recordSelected = itemCommonObject;
                ContextCommon.openBottomSheetMobile(getActivity(), contentCommon.getName(), false, this, mTypeModule, recordSelected);
                break;
            case TypeControl.Email:
                ToastUtils.showToastTop(contentCommon.getName());
                break;
            default:
                KeyboardUtils.hideKeyBoard(getActivity());
                ItemCommonObject itemData = commonCRMObjectList.get(position);
                if (itemData.isTypeItem(1)) {
                    openDetailActivity(itemData, position, moduleCode);
                }
                break;
        }
    }

    /**
     * Receives the stage picked in the probability sheet. Forecast type 2 opens the reason sheet
     * with true and type 3 with false. Any other type submits the stage change directly, with null
     * reasons, and only if the stage differs from the row's current StageID. The sheet is
     * dismissed in every case, so bottomSheet must already have been created by
     * openProbabilityBottomSheet.
     */
    @Override
    public void clickBottomSheet(ItemCommonObject itemCommonObject, StageProbability stageProbability, int forecastType) {
        int idRecord = idRecordSelected;
        switch (stageProbability.getForecastType()) {
            case 2:
                showProbabilityBottomSheet(itemCommonObject, idRecord, stageProbability, true);
                break;
            case 3:
                showProbabilityBottomSheet(itemCommonObject, idRecord, stageProbability, false);
                break;
            default:
                if (StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StageID.name()) != stageProbability.getValue()) {
                    isShowProgress = true;
                    double amount = StringUtils.getDoubleValue(itemCommonObject.getDataObject(), EFieldName.Amount.name());
                    JsonObject paramObject = ModuleDetailOpportunityFragment.requestProbabilityObject(itemCommonObject.getFormLayoutID(), amount, 2, idRecord, stageProbability, null);
                    mAddRecordPresenter.addRecord(paramObject, mTypeModule);
                }
                break;
        }
        bottomSheet.dismiss();
    }

    /**
     * Opens the stage sheet preset to the row's StageID and FormLayoutID. It stores the row id in
     * idRecordSelected only after the sheet is shown, for clickBottomSheet to use.
     */
    private void openProbabilityBottomSheet(ItemCommonObject itemCommonObject) {
        try {
            int idStage = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.StageID.name());
            int formLayoutID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.FormLayoutID.name());
            bottomSheet = new ProbabilityBottomSheet(null, formLayoutID, mTypeModule, idStage, false);
            bottomSheet.setItemClickBottomSheet(this);
            bottomSheet.setItemCommon(itemCommonObject);
            bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
            idRecordSelected = itemCommonObject.getiD();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Called when a call started from the number sheet ends. It stores the duration and then
     * follows the history-call setting. autosave builds and submits the call record at once.
     * showdialogsave posts a SaveCallAutoEvent with the duration, module, selected row and
     * activity for a subscriber to handle. Any other choice does nothing, and an unknown setting
     * name makes valueOf throw, which the catch reports.
     */
    @Override
    public void endCall(int timecall) {
        try {
            timeCall = timecall;
            isSaveCall = true;
            String chooseItem = SettingEnum.valueOf(SettingEnum.generalSettingHistoryCall.name()).getChooseField();
            switch (SaveCallAuto.valueOf(chooseItem)) {
                case autosave:
                    saveAutoCallAfterCall();
                    break;
                case showdialogsave:
                    EventBus.getDefault().post(new SaveCallAutoEvent(timecall, mTypeModule, recordSelected, getActivity(), mTypeModule));
                    break;

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessFavoriteGridLayout() {
        CommonViewCallbacks.onSuccessFavoriteGridLayout(this);
    }

    /**
     * Marks only the tapped toggle as selected. If it names a different module, the adapter and
     * the setting parameters switch to that module, and the current text is searched again from
     * offset 0 because isLoadMore is cleared first. Tapping the module that is already active only
     * sets the flags and starts no search.
     */
    @Override
    public void onClickToggle(View view, int position, List<ToggleObject> toggleObjects) {
        try {
            ToggleObject toggleObject = toggleObjects.get(position);
            for (int i = 0; i < toggleObjects.size(); i++) {
                if (i == position) {
                    toggleObjects.get(i).setSelect(true);
                } else {
                    toggleObjects.get(i).setSelect(false);
                }
            }
            if (!mTypeModule.equalsIgnoreCase(toggleObject.getModule())) {
                isLoadMore = false;
                mTypeModule = toggleObject.getModule();
                commonAdapter.setmModuleRoot(mTypeModule);
                commonAdapter.setmTypeModule(mTypeModule);
                mParamSettingObject = EModule.valueOf(mTypeModule).getSettingParamCache();
                commonAdapter.setmParamSettingObject(mParamSettingObject);
                // Captured before processSearch runs, so it holds the text as it was when the
                // module changed.
                keySearchBeforeChange = bsvSearchModule.getText().trim();
                processSearch();
                toggleAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onAsynchorizonedSuccess() {
        AddRecordViewBridge.onAsynchorizonedSuccess(this);
    }

    @Override
    public void onSuccessGetValueStatusInOppPool(List list) {
        AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, list);
    }

    @Override
    public void onSuccessFormLayoutDeailtConvert(DataItem dataItem) {
        CommonViewCallbacks.onSuccessFormLayoutDeailtConvert(this, dataItem);
    }

    /**
     * Builds a call record without showing a form. With the Call form layout cached, the layout
     * columns are filled from an activity linked to recordSelected, carrying the call duration and
     * the after-call flag, and a create-call request is built and submitted under the Call module.
     * recordSelected must already be set, which happens when a mobile field is tapped.
     */
    private void saveAutoCallAfterCall() {
        try {
            EModule eModule = EModule.Call;
            FormLayoutObject formLayoutObject = (EModule.valueOf(eModule.name())).getFormLayoutCache();
            if (formLayoutObject != null) {
                HashMap<String, ColumnItem> mapViewField = FormLayoutBusiness.getColumnList(formLayoutObject.getData().getFormLayouts(), false, 0, null);
                ActivityObject activityObject = new ActivityObject(recordSelected.getiD(), mTypeModule, recordSelected.getDataObject().toString());
                activityObject.setTime(timeCall);
                activityObject.setAddAfterCall(true);
                FormLayoutBusiness.mapDataActivityModule(getActivity(), eModule.name(), activityObject, mapViewField, formLayoutObject, false, null, null, false);
                final JsonObject paramGetDetail = FormLayoutBusiness.createParamAddCall(formLayoutObject.getData().getFormLayouts(), mapViewField, recordSelected.getiD());
                mAddRecordPresenter.addRecord(paramGetDetail, eModule.name());

            } else {
                // Without a cached layout, only a layout load is started. This method does not
                // retry the save afterwards.
                mCommonPresenter.loadFormLayout(eModule.name());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

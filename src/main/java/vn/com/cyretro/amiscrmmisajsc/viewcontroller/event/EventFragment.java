/*
 * Shows Event records either as a grouped, paged list or as swipeable day pages. List loads run
 * from callServiceGetListEvent through getParamCommonListAndSearch and one of the
 * processDataCommon overloads into successCommonListData, which merges header, record and footer
 * rows into commonList and originalList and advances offset. The timeline is a ViewPager with one
 * TimelineFragment per day around currentDate. It grows by twenty days when either edge page is
 * selected and is filled by callServiceGetEventInDateRange. The flag isLoadMore gates paging from
 * scrolling. initView must run before initData, and the EventBus registration it makes is released
 * in onDestroy.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.joda.time.DateTime;

import unnamed.ClickCallbackDefaults;
import unnamed.ApiSuccessNotifier;
import unnamed.CommonViewCallbacks;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.ViewPagerBaseAdapter;
import vn.com.cyretro.amiscrmmisajsc.business.CommonBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.bottomsheetsettingmodule.ViewBottomSheetSettingModule;
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.ContentCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.timeline.DayView;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ESort;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackDataSettingEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.IClickItemCommon;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.DataFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.DataCommonList;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.DataCommonListNotGroup;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ListDataCommonListObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.PermissionRecord;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ResponseCommonListObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ResponseCommonListObjectNotGroup;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.DataPaging;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filter;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Group;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.ParamCommonList;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;
import vn.com.cyretro.amiscrmmisajsc.model.event.EventInDateRangeBodyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.param.ParamSettingObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.BottomSheetFilter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ModuleSearchFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.event.adapter.EventListAdapter;

/**
 * Acts as the list adapter's click listener and as the common-list view contract. Most contract
 * callbacks at the end simply pass this fragment to shared helper classes, while list and timeline
 * loading is handled here directly.
 */
public class EventFragment extends BaseFragment implements ItemBaseClickListener, IClickItemCommon, ICommonListContact.View {
    /**
     * Adapter over commonList. initRecyclerView registers this fragment as both of its click
     * listeners, so record and header taps come back to the callbacks below.
     */
    private EventListAdapter eventListAdapter;

    /**
     * Built once in initView with this fragment as its view and the shared disposable container.
     * The list and timeline requests in this class call the routers directly instead of going
     * through it.
     */
    CommonPresenter mCommonPresenter;
    /**
     * ButterKnife binds each annotated field to the view with the given id in the layout returned
     * by getLayoutId.
     */
    @BindView(R.id.iv_setting)
    ImageButton ivSetting;

    @BindView(R.id.ivCalendar)
    RelativeLayout ivCalendar;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.vpTimeline)
    ViewPager vpTimeline;
    @BindView(R.id.rlListData)
    RelativeLayout rlListData;
    @BindView(R.id.swList)
    SwipeRefreshLayout swList;
    @BindView(R.id.rcvData)
    RecyclerView rcvData;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    /**
     * Empty-state view. successCommonListData shows it with code 4 and the lower-cased module name
     * when the first page has no rows, and hides it otherwise.
     */
    @BindView(R.id.ln_error_view)
    ErrorView lnError;
    @BindView(R.id.ivMode)
    ImageView ivMode;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.lnTimeline)
    LinearLayout lnTimeline;
    @BindView(R.id.btn_search_module)
    ImageView btnSearchModule;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_title_filter)
    BaseSubHeaderTextView tvTitleFilter;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title_module)
    BaseToolBarTextView tvTitleModule;
    @BindView(R.id.lnHeader)
    LinearLayout lnHeader;
    @BindView(R.id.headerProcess)
    CircleProgressView headerProcess;
    /**
     * Timeline spinner, shown before each date-range fetch or page rebuild and hidden when
     * callServiceGetEventInDateRange gets a result or an error.
     */
    @BindView(R.id.lnLoadingTimeline)
    LinearLayout lnLoadingTimeline;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.ivHeaderStatus)
    ImageView ivHeaderStatus;
    @BindView(R.id.rl_add)
    ImageView ivAdd;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    /**
     * List loader. callServiceGetListEvent shows it only for requests that are neither top loads
     * nor paging, and hides it on any result, parse failure or error.
     */
    @BindView(R.id.lnLoading)
    LinearLayout lnLoading;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;
    @BindView(R.id.ivInfoStage)
    ImageView ivInfoStage;
    @BindView(R.id.ivReload)
    ImageView ivReload;

    /**
     * Rows the adapter shows, in order: group headers (type 0), records (type 1) of expanded
     * groups and, at the end, an optional footer (type 2). Collapsing a group removes its records
     * from here but not from originalList.
     */
    private List<ItemCommonObject> commonList;
    /**
     * Every loaded row of the current result, headers and records, including records of collapsed
     * groups. Expanding a group, counting a group's records and finding a group's header all
     * search this list.
     */
    private List<ItemCommonObject> originalList;
    /**
     * Group whose title is pinned in lnHeader above the list. checkChangeHeaderItem moves it as
     * the list scrolls, and a load at offset zero resets it to null so that the first new row
     * takes over.
     */
    private ItemCommonObject itemHeader = null;
    /**
     * Index of itemHeader in commonList, used when the pinned header is tapped. It stays -1 until
     * a header is chosen and becomes -1 again if indexOf cannot find the header.
     */
    private int positionHeader = -1;
    /**
     * True for list mode, false for timeline mode. initView starts in list mode and
     * changeModeListener flips it.
     */
    private boolean isList;
    /**
     * Day the timeline is showing. Only its date part matters, because isSameDay compares
     * formatted dd/MM/yyyy strings; long-press event creation also takes its day from here.
     */
    private Calendar currentDate;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Timeline pages in ascending day order, one TimelineFragment per consecutive day. The date
     * lookups in scrollToCurrentDate and the edge checks in onPageSelected rely on this order.
     */
    private ArrayList<BaseFragment> listFragmentTimeline;
    private ViewPagerBaseAdapter viewPagerAdapter;
    /**
     * Date range of the most recent page build or extension. It is sent as the body of the next
     * date-range request, so after an extension only the newly added days are fetched.
     */
    private EventInDateRangeBodyEntity dateRangeBodyEntity;
    /**
     * Events gathered from every date-range response since the last rebuild. Each page receives
     * this whole array, not just the events of its own day.
     */
    private JsonArray dataTimeline;
    /**
     * Number of record rows (rows with a data object) loaded so far, which is also the offset of
     * the next page request. Headers and the footer do not count, and removing a record lowers it
     * by one.
     */
    private int offset;
    /**
     * Paging gate: while it is true, scrolling starts no page request. Because it starts true,
     * nothing pages until a non-empty result or reloadData lowers it, and an empty page raises it
     * again.
     */
    private boolean isLoadMore = true;
    /**
     * Rows from the end at which scrolling asks for the next page: with 60 rows, a page is
     * requested once the last visible index reaches 40.
     */
    private int visibleThreshold = 20;
    private ParamSettingObject mParamSettingObject;
    /**
     * Selected list filter, first read from the cache. An ID of -1 is the recently viewed
     * pseudo-filter added in processDataFilter; it is served from the local record cache instead
     * of the server.
     */
    private ItemFilterCRMObject filterCRMObject;

    public EventFragment() {

    }

    /**
     * Opens the filter sheet for the Event module; the chosen filter comes back through
     * filterDoneListener.
     */
    private View.OnClickListener filterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                BottomSheetFilter bottomSheetFilter = new BottomSheetFilter();
                bottomSheetFilter.setmTypeModule(EModule.Event.name());
                bottomSheetFilter.setItemClickBottomSheet(filterDoneListener);
                bottomSheetFilter.show(getFragmentManager(), bottomSheetFilter.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private BottomSheetFilter.ItemClickBottomSheet filterDoneListener = new BottomSheetFilter.ItemClickBottomSheet() {
        @Override
        public void clickFilterBottomSheet(ItemFilterCRMObject itemFilterCRMObject, BottomSheetDialogFragment viewBottomSheetCommonList) {
            try {
                // The choice is stored and the filter title updated before any load, so the title
                // changes even if the load fails.
                filterCRMObject = itemFilterCRMObject;
                setTextFilter();
                // ID -1 refills the list from the local recent-record cache and refreshes the
                // adapter in place. Any other ID reloads the first page from the server with
                // isLoadTopData false, so the full-screen loader shows unless isLoadMore is
                // already raised.
                if (itemFilterCRMObject.getID() != -1) {
                    callServiceGetListEvent(false, 0, null, null);
                } else {
                    processAddDataRecent();
                    eventListAdapter.notifyDataSetChanged();
                }
                viewBottomSheetCommonList.dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    private ViewBottomSheetSettingModule viewBottomSheetSettingModule;
    /**
     * The setting sheet is kept in a field so onEvent can dismiss it once the settings result
     * arrives through the EventBus.
     */
    private View.OnClickListener settingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                viewBottomSheetSettingModule = new ViewBottomSheetSettingModule(EModule.Event.name());
                viewBottomSheetSettingModule.show(getFragmentManager(), viewBottomSheetSettingModule.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    /**
     * Starts the add-record screen for a new event, only when the user has add permission for the
     * module, and logs the add action to analytics.
     */
    private View.OnClickListener addListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                if (Permission.EModulePermission.getPermissionByModule(getActivity(), EModule.Event.name(), Permission.EModulePermission.add, null)) {
                    ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Event.getNameModule(), 1, null, 0, 0, "");
                    AddActivity.newInstance(getActivity(), paramFormAdd);
                    FirebaseAnalyticsCommon.logEvent(getActivity(), EModule.Event.name(), AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Search runs in a separate ModuleSearchFragment pushed on top of this one, not inside this
     * list.
     */
    private View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                fragmentNavigation.addFragment(ModuleSearchFragment.newInstance(EModule.Event.name()), TypeAnimFragment.TYPE_2, ModuleSearchFragment.class.getSimpleName(), true);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * The DayView callback gives a time in fractional hours: the whole part becomes the hour and
     * the fraction the minutes. A new event is then started on currentDate's day at that time,
     * only with add permission.
     */
    private DayView.DayViewListener dayViewListener = new DayView.DayViewListener() {
        @Override
        public void onLongClick(float time) {
            try {
                if (Permission.EModulePermission.getPermissionByModule(getActivity(), EModule.Event.name(), Permission.EModulePermission.add, null)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate.getTime());
                    int hour = (int) time;
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    // The start is rounded to the half-hour grid: 9.75 gives hour 9 and 45
                    // minutes, above 30, so 10:00; 9.25 gives 15 minutes and 9.5 gives exactly 30,
                    // both becoming 9:30.
                    int minute = (int) ((time - hour) * 60);
                    if (minute > 30) {
                        calendar.add(Calendar.HOUR_OF_DAY, 1);
                        calendar.set(Calendar.MINUTE, 0);
                    } else {
                        calendar.set(Calendar.MINUTE, 30);
                    }
                    ParamFormAdd paramFormAdd = new ParamFormAdd(EModule.Event.getNameModule(), 1, null, 0, 0, "");
                    // The chosen start is passed to the add form as a date-time string with
                    // milliseconds and zone offset.
                    paramFormAdd.setDateParam(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                    AddActivity.newInstance(getActivity(), paramFormAdd);
                    FirebaseAnalyticsCommon.logEvent(getActivity(), EModule.Event.name(), AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Tapping the pinned header collapses or expands its group, the same as tapping the header row
     * itself, and then redraws the arrow.
     */
    private View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MISACommon.disableView(v);
            processHideOrShowChild(itemHeader, positionHeader);
            displayArrowItemHeader();
        }
    };

    /**
     * Drives paging and the pinned header. Each scroll updates the header, may request the next
     * page and, 100 ms later, sets or clears the load-more spinner on the last row.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // The spinner is set only while isLoadMore is true and the last row is on screen; for 30
        // rows, that means a last visible index of 29. Otherwise it is cleared.
        private void updateLoadMoreProgress(int totalItemCount, int lastVisibleItem) {
            try {
                if (isLoadMore && totalItemCount <= (lastVisibleItem + 1)) {
                    commonList.get(commonList.size() - 1).setShowLoadMoreProgress(true);
                    eventListAdapter.notifyItemChanged(commonList.size() - 1);
                } else {
                    commonList.get(commonList.size() - 1).setShowLoadMoreProgress(false);
                    eventListAdapter.notifyItemChanged(commonList.size() - 1);
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                checkChangeHeaderItem();
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Requests the next page once fewer than visibleThreshold rows remain below the
                // last visible one. isLoadMore is raised first, so the scroll events that follow
                // do not repeat the request.
                if (!isLoadMore && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    isLoadMore = true;
                    // The last loaded row goes along so processDataCommon can tell whether the new
                    // page's first group continues that row's group.
                    callServiceGetListEvent(false, offset, null, !originalList.isEmpty() ? originalList.get(originalList.size() - 1) : null);

                }
                // Runs 100 ms later with the item counts read on this scroll event.
                new Handler().postDelayed(() -> updateLoadMoreProgress(totalItemCount, lastVisibleItem), 100);

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Pull-to-refresh reloads from the first page, or from the local cache for the recently viewed
     * filter.
     */
    private SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            try {
                reloadData();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    /**
     * Switches between list and timeline mode. Both views stay loaded; only their visibility and
     * the toolbar change.
     */
    private View.OnClickListener changeModeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                isList = !isList;
                displayViewByMode();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    /**
     * Opens the calendar sheet at currentDate; the picked day comes back through
     * timelineCalendarListener.
     */
    private View.OnClickListener calendarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                TimelineCalendarBottomSheet timelineCalendarBottomSheet = TimelineCalendarBottomSheet.newInstance(currentDate, timelineCalendarListener);
                timelineCalendarBottomSheet.show(getActivity().getSupportFragmentManager(), timelineCalendarBottomSheet.getTag());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * A picked day becomes currentDate. scrollToCurrentDate then jumps to its page or, if the day
     * is outside the loaded pages, rebuilds the pages around it.
     */
    private TimelineCalendarBottomSheet.CalendarListener timelineCalendarListener = new TimelineCalendarBottomSheet.CalendarListener() {
        @Override
        public void onDateSelected(DateTime date) {
            try {
                currentDate = Calendar.getInstance();
                currentDate.setTime(date.toDate());
                scrollToCurrentDate();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Jumps back to today the same way. The button is hidden while today is already shown.
     */
    private View.OnClickListener todayListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                currentDate = Calendar.getInstance();
                scrollToCurrentDate();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    /**
     * Keeps currentDate equal to the selected page's day and grows the page list when the first or
     * last page is selected.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                // Every page is created by TimelineFragment.newInstance, so the cast holds.
                currentDate = ((TimelineFragment) (listFragmentTimeline.get(position))).getDate();
                processDisplayDateAndTodayView();
                // Only the two edge pages trigger growth. The spinner shows at once, while the new
                // pages are built 250 ms later.
                if (position == 0 || position == listFragmentTimeline.size() - 1) {
                    lnLoadingTimeline.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Start edge, for currentDate on the 21st: the loop adds the 1st
                                // to the 19th and the end day adds the 20th, twenty pages in all.
                                // The date-range body covers just those twenty days.
                                if (position == 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(currentDate.getTimeInMillis());
                                    calendar.add(Calendar.DATE, -20);
                                    Calendar calendarEnd = Calendar.getInstance();
                                    calendarEnd.setTimeInMillis(currentDate.getTimeInMillis());
                                    calendarEnd.add(Calendar.DATE, -1);
                                    dateRangeBodyEntity = new EventInDateRangeBodyEntity(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd"), DateTimeUtils.convertDateToString(calendarEnd.getTime(), "yyyy-MM-dd"));
                                    ArrayList<BaseFragment> list = new ArrayList<>();
                                    while (!isSameDay(calendar, calendarEnd)) {
                                        Calendar push = Calendar.getInstance();
                                        push.setTimeInMillis(calendar.getTimeInMillis());
                                        list.add(TimelineFragment.newInstance(push, dayViewListener));
                                        calendar.add(Calendar.DATE, 1);
                                    }
                                    list.add(TimelineFragment.newInstance(calendarEnd, dayViewListener));
                                    // Inserting at index 0 moves the selected day from index 0 to
                                    // 20, which is why scrollToCurrentDate runs afterwards to
                                    // reselect it.
                                    listFragmentTimeline.addAll(0, list);
                                } else {
                                    // End edge: twenty pages from currentDate plus one to
                                    // currentDate plus twenty are appended, and the date-range
                                    // body covers only those days.
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(currentDate.getTimeInMillis());
                                    calendar.add(Calendar.DATE, 1);
                                    Calendar calendarEnd = Calendar.getInstance();
                                    calendarEnd.setTimeInMillis(currentDate.getTimeInMillis());
                                    calendarEnd.add(Calendar.DATE, 20);
                                    dateRangeBodyEntity = new EventInDateRangeBodyEntity(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd"), DateTimeUtils.convertDateToString(calendarEnd.getTime(), "yyyy-MM-dd"));
                                    while (!isSameDay(calendar, calendarEnd)) {
                                        Calendar push = Calendar.getInstance();
                                        push.setTimeInMillis(calendar.getTimeInMillis());
                                        BaseFragment fragment = TimelineFragment.newInstance(push, dayViewListener);
                                        listFragmentTimeline.add(fragment);
                                        calendar.add(Calendar.DATE, 1);
                                    }
                                    BaseFragment fragment = TimelineFragment.newInstance(calendarEnd, dayViewListener);
                                    listFragmentTimeline.add(fragment);
                                }
                                // After the adapter is notified, the selected day is found again
                                // by date and only the new range is fetched. Its events are added
                                // to dataTimeline, so earlier days keep theirs.
                                vpTimeline.setOffscreenPageLimit(3);
                                vpTimeline.destroyDrawingCache();
                                viewPagerAdapter.notifyDataSetChanged();
                                scrollToCurrentDate();
                                callServiceGetEventInDateRange();
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }
                    }, 250);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_event;
    }

    /**
     * Sets up state and views in a fixed order. The timeline list, timeline data and currentDate
     * must exist before initViewPager builds pages and scrolls, and the adapter must exist before
     * the listeners can reach it. Cached settings and filter are read first so the adapter and the
     * filter title use them.
     */
    @Override
    public void initView(View view) {
        try {
            EventBus.getDefault().register(this);
            listFragmentTimeline = new ArrayList<>();
            dataTimeline = new JsonArray();
            currentDate = Calendar.getInstance();

            mParamSettingObject = EModule.valueOf(EModule.Event.name()).getSettingParamCache();
            filterCRMObject = EModule.valueOf(EModule.Event.name()).getFilterCache();

            if (mCommonPresenter == null) {
                mCommonPresenter = new CommonPresenter(EventFragment.this, mCompositeDisposable, getContext(), EModule.Event.name());
            }

            isList = true;
            displayViewByMode();
            initRecyclerView();
            initViewPager();
            initListener();
            setTextFilter();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Starts the first loads: the timeline range prepared in initView, the form layout when none
     * is cached, and the list. With no cached filter, or with a real one, the first page comes
     * from the server as a top load. With the recently viewed filter (-1), the list is filled from
     * the local cache and the refresh indicator is stopped.
     */
    @Override
    public void initData() {
        try {
            //call service load data hien thi timeline
            callServiceGetEventInDateRange();
            if (EModule.valueOf(EModule.Event.name()).getFormLayoutCache() == null) {
                loadFormLayout();
            }

            if (EModule.valueOf(EModule.Event.name()).getFilterCache() == null) {
                callServiceGetListEvent(true, 0, null, null);
            } else {
                if (filterCRMObject.getID() != -1) {
                    callServiceGetListEvent(true, 0, null, null);
                } else {
                    swList.setRefreshing(false);
                    processAddDataRecent();
                    eventListAdapter.setList(commonList);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fetches the Event form layout and stores the raw result in the module cache. Errors are
     * ignored, and the disposable is added to mCompositeDisposable when one is returned.
     */
    private void loadFormLayout() {
        try {
            Disposable disposable = SetupRouter.getInstance(getActivity()).getFormLayout(EModule.Event.name(), new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    // load trước form layout
                    EModule.valueOf(EModule.Event.name()).saveFormLayoutCache(result);
                }

                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable error) {
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fetches the saved filter groups, requested under the Activity module name, and passes the
     * parsed result to processDataFilter. Errors are ignored.
     */
    private void loadDataFilter() {
        try {
            Disposable disposable = SetupRouter.getInstance(getActivity()).getDataFilter(EModule.Activity.name(), new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    DataFilterCRMObject dataFilterCRMObject = new Gson().fromJson(result, DataFilterCRMObject.class);
                    processDataFilter(dataFilterCRMObject);
                }

                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable error) {
                }
            });
            mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds one page per day from twenty days before today to twenty days after, 41 pages in all.
     * It sets the date-range body to the same span, attaches the adapter and selects today's page
     * at index 20.
     */
    private void initViewPager() {
        try {
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.add(Calendar.DATE, -20);
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.add(Calendar.DATE, 20);
            dateRangeBodyEntity = new EventInDateRangeBodyEntity(DateTimeUtils.convertDateToString(calendarStart.getTime(), "yyyy-MM-dd"), DateTimeUtils.convertDateToString(calendarEnd.getTime(), "yyyy-MM-dd"));
            // The loop stops on the end day, which is then added using calendarEnd itself. Each
            // earlier page gets its own copy of the moving calendar, because calendarStart keeps
            // advancing.
            while (!isSameDay(calendarStart, calendarEnd)) {
                Calendar calendarPush = Calendar.getInstance();
                calendarPush.setTimeInMillis(calendarStart.getTimeInMillis());
                BaseFragment fragment = TimelineFragment.newInstance(calendarPush, dayViewListener);
                listFragmentTimeline.add(fragment);
                calendarStart.add(Calendar.DATE, 1);
            }
            BaseFragment fragment = TimelineFragment.newInstance(calendarEnd, dayViewListener);
            listFragmentTimeline.add(fragment);
            viewPagerAdapter = new ViewPagerBaseAdapter(getFragmentManager(), listFragmentTimeline);
            vpTimeline.setAdapter(viewPagerAdapter);
            vpTimeline.setOffscreenPageLimit(3);
            scrollToCurrentDate();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Wires every control. Call it once: addOnPageChangeListener and addOnScrollListener add to
     * lists, so a second call would make each of those listeners fire twice.
     */
    private void initListener() {
        try {
            btnSearchModule.setOnClickListener(searchListener);
            ivAdd.setOnClickListener(addListener);
            ivSetting.setOnClickListener(settingListener);
            vpTimeline.addOnPageChangeListener(pageChangeListener);
            tvToday.setOnClickListener(todayListener);
            ivCalendar.setOnClickListener(calendarListener);
            swList.setOnRefreshListener(swipeRefreshListener);
            rcvData.addOnScrollListener(scrollListener);
            lnHeader.setOnClickListener(headerClickListener);
            rlFilter.setOnClickListener(filterListener);
            // The reload icon turns on the refresh indicator itself, because reloadData does not.
            ivReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swList.setRefreshing(true);
                    reloadData();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Creates commonList, originalList and the adapter over commonList. These two lists are only
     * created here; later code clears and refills them in place.
     */
    private void initRecyclerView() {
        try {
            commonList = new ArrayList<>();
            originalList = new ArrayList<>();
            eventListAdapter = new EventListAdapter(commonList, mParamSettingObject, getActivity(), EModule.Event.name(), EModule.Event.name(), true, false);
            // setDefault receives true unless the cached cacheChangeDisplayFieldDefault flag for
            // Event is set. successCommonListData applies it again on each load.
            eventListAdapter.setDefault(!(CacheSetting.getInstance().getBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + EModule.Event, false)));
            eventListAdapter.setItemBaseClickListener(this);
            eventListAdapter.setiClickItemCommonl(this);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rcvData.setLayoutManager(linearLayoutManager);
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size, so it can skip a full relayout.
            rcvData.setHasFixedSize(true);
            rcvData.setAdapter(eventListAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Writes currentDate as the weekday name followed by dd/MM/yyyy, and hides the Today button
     * when currentDate is today. INVISIBLE keeps the button's space.
     */
    private void processDisplayDateAndTodayView() {
        try {
            tvDay.setText(DateTimeUtils.convertDateToString(currentDate.getTime(), "EEEE, dd/MM/yyyy"));
            if (isSameDay(Calendar.getInstance(), currentDate)) {
                tvToday.setVisibility(View.INVISIBLE);
            } else {
                tvToday.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Two calendars are the same day when their dd/MM/yyyy strings match, so the time of day is
     * ignored.
     */
    private boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        boolean isSameDay = false;
        String time1 = DateTimeUtils.convertDateToString(calendar1.getTime(), "dd/MM/yyyy");
        String time2 = DateTimeUtils.convertDateToString(calendar2.getTime(), "dd/MM/yyyy");
        if (time1.equalsIgnoreCase(time2)) {
            isSameDay = true;
        }
        return isSameDay;
    }

    /**
     * Selects the page whose day matches currentDate, without animation. When no page matches, the
     * timeline is rebuilt as 41 pages from twenty days before currentDate to twenty days after.
     * The rebuild also brings fresh timeline data, a new adapter and a new fetch.
     */
    private void scrollToCurrentDate() {
        try {
            boolean isCalendarExit = false;
            for (int i = 0; i < listFragmentTimeline.size(); i++) {
                if (isSameDay(currentDate, ((TimelineFragment) (listFragmentTimeline.get(i))).getDate())) {
                    vpTimeline.setCurrentItem(i, false);
                    isCalendarExit = true;
                    break;
                }
            }
            if (!isCalendarExit) {
                lnLoadingTimeline.setVisibility(View.VISIBLE);
                listFragmentTimeline = new ArrayList<>();
                dataTimeline = new JsonArray();
                Calendar calendarStart = Calendar.getInstance();
                calendarStart.setTime(currentDate.getTime());
                calendarStart.add(Calendar.DATE, -20);
                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.setTime(currentDate.getTime());
                calendarEnd.add(Calendar.DATE, 20);
                dateRangeBodyEntity = new EventInDateRangeBodyEntity(DateTimeUtils.convertDateToString(calendarStart.getTime(), "yyyy-MM-dd"), DateTimeUtils.convertDateToString(calendarEnd.getTime(), "yyyy-MM-dd"));
                while (!isSameDay(calendarStart, calendarEnd)) {
                    Calendar calendarPush = Calendar.getInstance();
                    calendarPush.setTimeInMillis(calendarStart.getTimeInMillis());
                    BaseFragment fragment = TimelineFragment.newInstance(calendarPush, dayViewListener);
                    listFragmentTimeline.add(fragment);
                    calendarStart.add(Calendar.DATE, 1);
                }
                BaseFragment fragment = TimelineFragment.newInstance(calendarEnd, dayViewListener);
                listFragmentTimeline.add(fragment);
                viewPagerAdapter = new ViewPagerBaseAdapter(getFragmentManager(), listFragmentTimeline);
                vpTimeline.setAdapter(viewPagerAdapter);
                vpTimeline.setOffscreenPageLimit(3);
                // The recursive call now finds currentDate at index 20, so it does not rebuild
                // again.
                scrollToCurrentDate();
                callServiceGetEventInDateRange();
            }
            processDisplayDateAndTodayView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Posts dateRangeBodyEntity to the date-range endpoint. On success, the data array is appended
     * to dataTimeline and the whole accumulated array is given to every page. A failed response, a
     * missing array or an error only hides the spinner.
     */
    private void callServiceGetEventInDateRange() {
        try {
            lnLoadingTimeline.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // toJsonTree of a plain object yields a JsonObject, which the cast below relies on.
            JsonElement jsonElement = gson.toJsonTree(dateRangeBodyEntity);
            Disposable disposable = MainRouter.getInstance(getActivity(), "").getListEventInDateRange((JsonObject) jsonElement, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String response) {
                    lnLoadingTimeline.setVisibility(View.GONE);
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    if (responseAPI.isSuccessApi()) {
                        JsonArray jsonArray = MISACommon.convertJsonToObject(responseAPI.getData(), JsonArray.class);
                        if (jsonArray != null) {
                            dataTimeline.addAll(jsonArray);
                            for (BaseFragment f : listFragmentTimeline) {
                                ((TimelineFragment) f).setData(dataTimeline);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    try {
                        lnLoadingTimeline.setVisibility(View.GONE);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * List mode shows the refreshable list, search and filter bar with the events icon. Timeline
     * mode hides search, shows the day pages under a day title and keeps the filter bar's space
     * with INVISIBLE.
     */
    private void displayViewByMode() {
        try {
            if (isList) {
                tvTitleModule.setText(EModule.valueOf(EModule.Event.name()).getNameDisplayModule());
                lnTimeline.setVisibility(View.GONE);
                swList.setVisibility(View.VISIBLE);
                ivMode.setImageResource(R.drawable.ic_events);
                btnSearchModule.setVisibility(View.VISIBLE);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                btnSearchModule.setVisibility(View.GONE);
                tvTitleModule.setText(getString(R.string.event_in_day_title, EModule.valueOf(EModule.Event.name()).getNameDisplayModule()));
                lnTimeline.setVisibility(View.VISIBLE);
                swList.setVisibility(View.GONE);
                ivMode.setImageResource(R.drawable.ic_iclist);
                rlFilter.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads one page of records. offsetInput is where the page starts and decides in
     * successCommonListData whether the lists are replaced (0) or extended. itemCommonObject is
     * the last row already loaded and is used to join a continuing group.
     */
    private void callServiceGetListEvent(boolean isLoadTopData, int offsetInput, String findText, ItemCommonObject itemCommonObject) {
        try {
            // The full-screen loader appears only when this is neither a top load nor a paging
            // load, since paging raises isLoadMore before calling. Filter and setting changes are
            // such loads.
            if (!isLoadTopData && !isLoadMore) {
                lnLoading.setVisibility(View.VISIBLE);
            }

            // The request names the Activity module, while the body, settings, filter and caches
            // come from Event.
            Disposable mDisposable = MainRouter.getInstance(getActivity(), "").getListDataByModule(false, EModule.Activity.name(), getParamCommonListAndSearch(offsetInput, findText), new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    try {
                        lnLoading.setVisibility(View.GONE);
                        // The module's grouping setting decides which response shape is parsed,
                        // and the matching processDataCommon overload follows from the type of
                        // getData(). A response that is not successful leaves the list untouched.
                        if (EModule.valueOf(EModule.Event.name()).isUseGroupData()) {
                            ResponseCommonListObject data = new Gson().fromJson(result, ResponseCommonListObject.class);
                            if (data.isSuccess()) {
                                processDataCommon(offsetInput, data.getData(), itemCommonObject, commonList);
                            }
                        } else {
                            ResponseCommonListObjectNotGroup data = new Gson().fromJson(result, ResponseCommonListObjectNotGroup.class);
                            if (data.isSuccess()) {
                                processDataCommon(offsetInput, data.getData(), itemCommonObject, commonList);
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        lnLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable error) {
                    lnLoading.setVisibility(View.GONE);
                }
            });
            if (mDisposable != null) {
                mCompositeDisposable.add(mDisposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the list request body from the cached Event settings and filter rather than from
     * mParamSettingObject or filterCRMObject. The body combines requested columns, sorts, paging
     * and either grouping or search conditions.
     */
    private JsonObject getParamCommonListAndSearch(int offSet, String searchText) {
        // Pages hold 50 rows: offset 0 is page 1, offset 73 is page 2 and offset 100 is page 3.
        int page = offSet / 50 + 1;
        ItemFilterCRMObject itemFilterCRMObject = EModule.valueOf(EModule.Event.name()).getFilterCache();
        ParamSettingObject mSettingObject = EModule.valueOf(EModule.Event.name()).getSettingParamCache();
        mSettingObject.setGroupBy();

        List<String> columns = new ArrayList<>();
        // Each display field accepted by StringUtils.checkNullOrEmptyString adds its column name,
        // resolved by control type.
        for (ItemFieldObject itemFieldObject : mSettingObject.getDisplayField()) {
            if (StringUtils.checkNullOrEmptyString(itemFieldObject.getFieldName())) {
                columns.add(itemFieldObject.getFieldNameByTypeControl());
            }
        }

        if (EModule.Event.name().equals(EModule.Lead.name()) || EModule.Event.name().equals(EModule.Contact.name())
                || EModule.Event.name().equals(EModule.Product.name())) {
            columns.add(EFieldName.Avatar.name());
        }

        if (EModule.Event.name().equals(EModule.Opportunity.name())) {
            columns.add(EFieldName.ReasonWinLostIDText.name());
            columns.add(EFieldName.ReasonWinLostID.name());
            columns.add(EFieldName.StageID.name());
            columns.add(EFieldName.Amount.name());
            columns.add(EFieldName.Probability.name());
        }

        if (EModule.Event.name().equals(EModule.Lead.name())) {
            columns.add(EFieldName.IsConverted.name());
        }
        // Identity, layout and owner columns are always requested, plus the module's special
        // fields.
        columns.add(EFieldName.FormLayoutID.name());
        columns.add(EFieldName.FormLayoutIDText.name());
        columns.add(EFieldName.ID.name());
        columns.add(EFieldName.OwnerID.name());
        columns.add(EFieldName.OwnerIDText.name());
        columns.addAll(EModule.Event.getSpecialFieldByModule());

        //list data khong search
        if (searchText == null) {
            // Without search text, the group and sort fields are requested too, since the grouped
            // request sorts and groups by them.
            columns.add(mSettingObject.getGroupBy().getFieldName());
            columns.add(mSettingObject.getPrimarySort().getFieldName());
            columns.add(mSettingObject.getSecondarySort().getFieldName());
        }
        // Duplicates are removed through a HashSet, so column order is not kept. The comma-joined
        // list is sent Base64 encoded.
        columns = new ArrayList<>(new HashSet<>(columns));
        String encoded = TextUtils.join(",", columns);
        String columnParam = Base64.encodeToString(encoded.getBytes(), Base64.DEFAULT);

        // Sorts are sent in this order: group field first, then primary, then secondary. Each
        // direction comes from its isSortByAsc flag.
        SortsItem sortsItem = new SortsItem(mSettingObject.getGroupBy().getInputType(),
                mSettingObject.getGroupBy().isSortByAsc() ? ESort.SortByAsc.getSort() : ESort.SortByDesc.getSort(),
                mSettingObject.getGroupBy().getFieldName(), EModule.Event.name());

        List<SortsItem> sorts = new ArrayList<>();
        sorts.add(sortsItem);
        List<Filters> filters = new ArrayList<Filters>();

        // Page size 50 matches the page computation above. The filters list starts empty and
        // receives search conditions below.
        DataPaging dataPaging = new DataPaging(50, offSet, columnParam, page, sorts, EModule.Activity.name(), filters);
        sorts.add(new SortsItem(mSettingObject.getPrimarySort().getInputTypeFormat(),
                mSettingObject.getPrimarySort().isSortByAsc() ? ESort.SortByAsc.getSort() : ESort.SortByDesc.getSort(),
                mSettingObject.getPrimarySort().getFieldNameByTypeControl(), EModule.Event.name()));
        sorts.add(new SortsItem(mSettingObject.getSecondarySort().getInputTypeFormat(),
                mSettingObject.getSecondarySort().isSortByAsc() ? ESort.SortByAsc.getSort() : ESort.SortByDesc.getSort(),
                mSettingObject.getSecondarySort().getFieldNameByTypeControl(), EModule.Event.name()));
        if (EModule.Event.name().equalsIgnoreCase(EModule.Offer.name())) {
            dataPaging.setColumns(null);
        }
        ParamCommonList paramCommonList;
        Filter filter;
        // The filter ID and the selected sub-filter ID are sent as strings. When there is no
        // cached filter or no sub-filter, empty strings are sent.
        if (itemFilterCRMObject != null) {
            filter = new Filter(itemFilterCRMObject.getID() + "", itemFilterCRMObject.getDataFilterSelected() != null ? itemFilterCRMObject.getDataFilterSelected().getiD() + "" : "");
        } else {
            filter = new Filter("", "");
        }

        // Grouped request: each sort direction is 0 for ascending and 1 for descending.
        if (searchText == null) {
            SortObject sortObject = new SortObject(mSettingObject.getPrimarySort().getFieldName(), mSettingObject.getPrimarySort().isSortByAsc() ? 0 : 1);
            SortObject sortObjectSecond = new SortObject(mSettingObject.getSecondarySort().getFieldName(), mSettingObject.getSecondarySort().isSortByAsc() ? 0 : 1);
            Group group = new Group(sortObject, mSettingObject.getGroupBy().getInputType(), mSettingObject.getGroupBy().getFieldName(), sortObjectSecond, mSettingObject.getGroupBy().isSortByAsc() ? 0 : 1);
            paramCommonList = new ParamCommonList(group, filter, dataPaging);
        } else {
            // Search request: one condition per search field, all with the same text. Select-type
            // fields are switched to their control-type field name and searched as one-line text.
            List<ItemFieldObject> searchFields = mSettingObject.getSearchField();
            for (ItemFieldObject item : searchFields) {
                item.getFieldNameByTypeControl();
                if (item.isSelectType()) {
                    item.setFieldName(item.getFieldNameByTypeControl());
                    item.setInputType(TypeControl.OneLine);
                }
                Filters filtersCondition = new Filters(item.getInputType(), searchText, item.getFieldName());
                dataPaging.getFilters().add(filtersCondition);
            }
            paramCommonList = new ParamCommonList(filter, dataPaging);
        }
        paramCommonList.setModuleType(EModule.valueOf(EModule.Event.name()).valueOfActivityModule());
        return (JsonObject) new Gson().toJsonTree(paramCommonList);
    }

    /**
     * Returns the records of one group from originalList in load order, so collapsed records can
     * be restored. As a side effect it raises isLoadMore, which processHideOrShowChild later
     * handles.
     */
    private ArrayList<ItemCommonObject> getListItemChild(ItemCommonObject header) {
        isLoadMore = true;
        ArrayList<ItemCommonObject> list = new ArrayList<>();
        for (ItemCommonObject i : originalList) {
            if (i.isTypeItem(1) && header.getHeaderID().equalsIgnoreCase(i.getHeaderID())) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * Finds a group's header row in originalList by header ID, and returns null when none matches.
     */
    private ItemCommonObject getHeader(String headerID) {
        ItemCommonObject item = null;
        try {
            for (ItemCommonObject i : originalList) {
                if (i.isTypeItem(0) && headerID.equalsIgnoreCase(i.getHeaderID())) {
                    item = i;
                    break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return item;
    }

    /**
     * Keeps the pinned header in step with the first visible row. When that row's group differs
     * from itemHeader's, itemHeader becomes that group's header: either the row itself or its
     * header looked up in originalList. The pinned text and arrow are redrawn only on a change.
     */
    private void checkChangeHeaderItem() {
        try {
            if (!commonList.isEmpty()) {
                ItemCommonObject itemTemp = commonList.get(linearLayoutManager.findFirstVisibleItemPosition());
                boolean isCHangeHeader = false;
                if (itemHeader == null) {
                    itemHeader = itemTemp;
                    positionHeader = linearLayoutManager.findFirstVisibleItemPosition();
                    isCHangeHeader = true;
                } else {
                    if (!MISACommon.getStringData(itemHeader.getHeaderID()).equalsIgnoreCase(MISACommon.getStringData(itemTemp.getHeaderID()))) {
                        isCHangeHeader = true;
                        if (itemTemp.isTypeItem(0)) {
                            itemHeader = itemTemp;
                        } else {
                            itemHeader = getHeader(itemTemp.getHeaderID());
                        }
                        // indexOf gives -1 when the header row is not in commonList.
                        positionHeader = commonList.indexOf(itemHeader);
                    }
                }
                if (isCHangeHeader) {
                    tvHeader.setText(getHeaderText());
                    displayArrowItemHeader();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Collapses or expands one group in commonList with fine-grained adapter notifications, taking
     * the group's records from originalList.
     */
    private void processHideOrShowChild(ItemCommonObject header, int position) {
        try {
            final boolean wasLoadMore = isLoadMore;
            ArrayList<ItemCommonObject> list = getListItemChild(header);
            // Collapses only when at least one of the group's records is in the adapter's list.
            // The removal is reported as one range that starts at the first record and has the
            // group's full size.
            if (!header.isHideChild()) {
                Integer firstPosition = firstChildPosition(header, eventListAdapter.getList());
                if (firstPosition != null) {
                    commonList.removeAll(list);
                    header.setHideChild(true);
                    eventListAdapter.notifyItemChanged(position);
                    eventListAdapter.notifyItemRangeRemoved(firstPosition, list.size());
                }
            } else {

                // Expand: the records go back right after the header, or are appended when the
                // header is the last row. A header at 4 with 3 records inserts them at 5 to 7.
                if (position == commonList.size() - 1) {
                    commonList.addAll(list);
                } else {
                    commonList.addAll(position + 1, list);
                }
                header.setHideChild(false);
                eventListAdapter.notifyItemChanged(position);
                eventListAdapter.notifyItemRangeInserted(position + 1, list.size());
            }
            // isLoadMore was set by getListItemChild. It is cleared 100 ms later, unless a page was
            // pending or the data had ended before the toggle, so the scroll events caused by the
            // insert or remove do not start a page load.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!wasLoadMore) {
                            isLoadMore = false;
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }, 100);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Index of the first record of item's group in list, or null when the group has no record
     * there.
     */
    private Integer firstChildPosition(ItemCommonObject item, List<ItemCommonObject> list) {
        int index = 0;
        Integer firtIndex = null;
        for (ItemCommonObject i : list) {
            if (i.isTypeItem(1) && item.getHeaderID().equalsIgnoreCase(i.getHeaderID())) {
                return index;
            }
            index++;
        }
        return firtIndex;
    }

    /**
     * Uses ic_arrow_down for a collapsed pinned group and ic_arrow_up for an expanded one. tvCount
     * gets DateTimeUtils.getWeekDaysByDate of the header value.
     */
    private void displayArrowItemHeader() {
        try {
            if (itemHeader != null) {
                ivArrow.setImageResource(itemHeader.isHideChild() ? R.drawable.ic_arrow_down_black_24dp : R.drawable.ic_arrow_up_black_24dp);
            }
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(DateTimeUtils.getWeekDaysByDate(itemHeader.getHeaderValue()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lowers isLoadMore so paging can resume. It then reloads the first page from the server, or
     * rebuilds the recently viewed list from the cache when filter -1 is selected.
     */
    private void reloadData() {
        isLoadMore = false;
        if (filterCRMObject == null || filterCRMObject.getID() != -1) {
            callServiceGetListEvent(true, 0, null, null);
        } else {
            swList.setRefreshing(false);
            processAddDataRecent();
            eventListAdapter.setList(commonList);
        }
    }

    /**
     * The pinned header text is the title plus a record count, such as "Title (3)". The count
     * comes from originalList, so collapsed records are included. If counting fails, the bare
     * title is returned.
     */
    private String getHeaderText() {
        String headerTxt = itemHeader.getHeader();
        try {
            int count = 0;
            for (ItemCommonObject commonObject : originalList) {
                if (commonObject.getDataObject() != null && (MISACommon.getStringData(commonObject.getHeaderID()).equalsIgnoreCase(itemHeader.getHeaderID()))) {
                    count += 1;
                }
            }
            headerTxt = itemHeader.getHeader() + " (" + count + ")";
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return headerTxt;
    }

    /**
     * Header taps from the adapter toggle the tapped group at its adapter position.
     */
    @Override
    public void onClickHeader(int position, ItemCommonObject headerObject) {
        try {
            processHideOrShowChild(headerObject, position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Only two views act: the record body opens its detail screen and a header row toggles its
     * group. Other clicked views are ignored.
     */
    @Override
    public void onClickItemRecord(View v, int position, ItemCommonObject itemCommonObject, String nameClass) {
        try {
            int id = v.getId();
            if (id == R.id.lnDefault) {
                openDetailActivity(itemCommonObject, position, nameClass);
            } else if (id != R.id.iv_done && id != R.id.iv_process && id == R.id.rl_item_header) {
                processHideOrShowChild(itemCommonObject, position);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClickItemCommon(View v, ContentCommon contentCommon, String nameClass, int position, ItemCommonObject itemCommonObject) {

    }

    @Override
    public void onClickMenuSwipe(SwipeLayout swipeLayout, View v, int position, ItemCommonObject itemCommonObject) {

    }

    /**
     * Opens the detail screen. A record linked to an account, or failing that to a contact, opens
     * that account or contact instead of the event; processDataCommon copied those IDs in from the
     * permission list. The record is timestamped and saved to the recent-record cache that feeds
     * the recently viewed filter.
     */
    private void openDetailActivity(ItemCommonObject itemCommonObject, int position, String nameClass) {
        try {
            ParamDetail paramDetail = new ParamDetail(EModule.Event.name(), itemCommonObject.getiD(), position);
            paramDetail.setIdLayout(itemCommonObject.getFormLayoutID());
            paramDetail.setDataDetail(itemCommonObject.getDataObject().toString());
            int accountID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.AccountId.name());
            int contactID = StringUtils.getIntValue(itemCommonObject.getDataObject(), EFieldName.ContactId.name());
            if (accountID != 0) {
                paramDetail = new ParamDetail(EModule.Account.name(), accountID, position);
            } else if (contactID != 0) {
                paramDetail = new ParamDetail(EModule.Contact.name(), contactID, position);
            }
            itemCommonObject.setTimeSave(Calendar.getInstance().getTimeInMillis());
            CommonBusiness.saveRecordToCache(itemCommonObject, nameClass);
            if (paramDetail.getTypeModule().equalsIgnoreCase(EModule.Offer.name())) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(paramDetail.getDataDetail(), JsonObject.class);
                int offerObjectId = StringUtils.getIntValue(jsonObject, EFieldName.OfferObjectID.name());
                if (offerObjectId == 1 || offerObjectId == 2) {
                    DetailActivity.newInstance(getActivity(), paramDetail);
                } else {
                    ToastUtils.showToastTop(getString(R.string.tv_error_open_offer_detail));
                }
            } else {
                DetailActivity.newInstance(getActivity(), paramDetail);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Unregisters from the EventBus registration made in initView before the base class is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        super.onDestroy();
    }

    /**
     * Logs a screen_view named after this class with a _List suffix, once per fragment instance,
     * using the logFirebaseScreenDone flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!logFirebaseScreenDone) {
                logFirebaseScreenDone = true;
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", getClass().getSimpleName() + "_List");
                FirebaseAnalytics.getInstance(requireContext()).logEvent("screen_view", bundle);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Handles the settings sheet result for Event. Unless it was cancelled, the cached settings
     * are read again, the sheet is closed and the list is reloaded as after a filter change.
     * Events for other modules are ignored.
     */
    @Subscribe
    public void onEvent(CallBackDataSettingEvent callBackDataSettingEvent) {
        if (callBackDataSettingEvent.getModule().equals(EModule.Event.name())) {
            if (!callBackDataSettingEvent.isCancel()) {
                mParamSettingObject = EModule.valueOf(EModule.Event.name()).getSettingParamCache();
                viewBottomSheetSettingModule.dismiss();
                if (filterCRMObject.getID() != -1) {
                    callServiceGetListEvent(false, 0, null, null);
                } else {
                    swList.setRefreshing(false);
                    processAddDataRecent();
                    eventListAdapter.setList(commonList);
                }
            }
        }
    }

    /**
     * Handles a record change for Event. Status 1 rebuilds the timeline and reloads the first page
     * after 300 ms. Any other status removes the row at the given position from both lists,
     * updates offset, rebuilds the timeline and dismisses the caller's progress view.
     */
    @Subscribe
    public void onAddRecordSuccess(AddRecordSuccessEvent addRecordSuccessEvent) {
        if (addRecordSuccessEvent.getmTypeModule().equals(EModule.Event.name())) {
            switch (addRecordSuccessEvent.getmStatus()) {
                case 1:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reloadCalendarView();
                            callServiceGetListEvent(true, 0, null, null);
                        }
                    }, 300);
                    break;
                default:
                    ItemCommonObject removedItem = commonList.remove(addRecordSuccessEvent.getPositionRecord());
                    originalList.remove(removedItem);
                    if (removedItem.getDataObject() != null) {
                        // Only record rows count toward offset, so removing one lowers it and
                        // offset keeps matching the number of loaded records.
                        offset -= 1;
                    }
                    eventListAdapter.notifyItemRemoved(addRecordSuccessEvent.getPositionRecord());
                    addRecordSuccessEvent.getCustomProgress().dismiss();
                    // The timeline is rebuilt as well, so its pages fetch their events again.
                    reloadCalendarView();
                    break;
            }
        }
    }

    /**
     * Rebuilds the timeline unconditionally. It clears the gathered events, creates 41 pages
     * centred on currentDate with a new adapter, selects currentDate and fetches the whole span
     * again.
     */
    private void reloadCalendarView() {
        try {
            lnLoadingTimeline.setVisibility(View.VISIBLE);
            listFragmentTimeline = new ArrayList<>();
            dataTimeline = new JsonArray();
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTime(currentDate.getTime());
            calendarStart.add(Calendar.DATE, -20);
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTime(currentDate.getTime());
            calendarEnd.add(Calendar.DATE, 20);
            dateRangeBodyEntity = new EventInDateRangeBodyEntity(DateTimeUtils.convertDateToString(calendarStart.getTime(), "yyyy-MM-dd"), DateTimeUtils.convertDateToString(calendarEnd.getTime(), "yyyy-MM-dd"));
            while (!isSameDay(calendarStart, calendarEnd)) {
                Calendar calendarPush = Calendar.getInstance();
                calendarPush.setTimeInMillis(calendarStart.getTimeInMillis());
                BaseFragment fragment = TimelineFragment.newInstance(calendarPush, dayViewListener);
                listFragmentTimeline.add(fragment);
                calendarStart.add(Calendar.DATE, 1);
            }
            BaseFragment fragment = TimelineFragment.newInstance(calendarEnd, dayViewListener);
            listFragmentTimeline.add(fragment);
            viewPagerAdapter = new ViewPagerBaseAdapter(getFragmentManager(), listFragmentTimeline);
            vpTimeline.setAdapter(viewPagerAdapter);
            vpTimeline.setOffscreenPageLimit(3);
            scrollToCurrentDate();
            callServiceGetEventInDateRange();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The filter title is the layout name, or the title_note string combining the layout and
     * sub-filter names when a sub-filter with an ID is selected. With no filter, the title is left
     * as it is.
     */
    public void setTextFilter() {
        try {
            if (filterCRMObject != null) {
                String titleFilter = filterCRMObject.getLayoutName();
                if (filterCRMObject.getDataFilterSelected() != null) {
                    if (filterCRMObject.getDataFilterSelected().getiD() != null) {
                        titleFilter = getString(R.string.title_note, filterCRMObject.getLayoutName(), filterCRMObject.getDataFilterSelected().getFilterName());
                    }
                }
                tvTitleFilter.setText(titleFilter);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Merges one page of rows into the list. A page at offset 0 replaces everything and resets the
     * pinned header and offset; other pages append. It then updates offset, refreshes the pinned
     * header, sets the paging gate and shows either the empty view or the footer.
     */
    public void successCommonListData(int offsetInput, List<ItemCommonObject> data, ItemFilterCRMObject itemFilterCRMObject) {
        try {
            if (EModule.valueOf(EModule.Event.name()).isUseGroupData()) {
                lnHeader.setVisibility(View.VISIBLE);
            } else {
                lnHeader.setVisibility(View.GONE);
            }
            if (itemFilterCRMObject != null) {
                filterCRMObject = itemFilterCRMObject;
                setTextFilter();
            }
            if (offsetInput == 0) {
                swList.setRefreshing(false);
                commonList.clear();
                originalList.clear();
                itemHeader = null;
                offset = 0;
            }

            originalList.addAll(data);
            // When the row before the last one is a collapsed header, the last group is collapsed.
            // New rows of that group go only into originalList so the group stays collapsed, while
            // rows of other groups, or with no header ID, are shown.
            if (commonList.size() > 2 && commonList.get(commonList.size() - 2).getTypeItem() == 0 && commonList.get(commonList.size() - 2).isHideChild()) {
                ItemCommonObject headerItem = commonList.get(commonList.size() - 2);
                for (ItemCommonObject itemData : data) {
                    if (MISACommon.isNullOrEmpty(itemData.getHeaderID()) || !itemData.getHeaderID().equalsIgnoreCase(headerItem.getHeaderID())) {
                        commonList.add(itemData);
                    }
                }
            } else {
                commonList.addAll(data);
            }

            //list trang hiện tại
            for (ItemCommonObject commonObject : data) {
                // A page with 2 headers and 48 records raises offset by 48.
                if (commonObject.getDataObject() != null) {
                    offset += 1;
                }
            }

            // After a reset, the first row becomes the pinned header. On later grouped pages, the
            // pinned header is moved to the first row with the same header ID and its count text
            // is refreshed.
            if (itemHeader == null && !commonList.isEmpty()) {
                itemHeader = commonList.get(0);
                positionHeader = 0;
                tvHeader.setText(getHeaderText());
                displayArrowItemHeader();
            } else if (!commonList.isEmpty() && offsetInput != 0 && EModule.Event.isUseGroupData()) {
                for (ItemCommonObject i : commonList) {
                    if (i.getHeaderID().equalsIgnoreCase(itemHeader.getHeaderID())) {
                        itemHeader = i;
                        positionHeader = commonList.indexOf(itemHeader);
                        tvHeader.setText(getHeaderText());
                        displayArrowItemHeader();
                        break;
                    }
                }
            }

            eventListAdapter.setList(commonList);
            eventListAdapter.setDefault(!(CacheSetting.getInstance().getBoolean(EKeyCache.cacheChangeDisplayFieldDefault.name() + EModule.Event, false)));
            // A non-empty page lowers the paging gate, and an empty one raises it, which stops
            // scroll paging until a reload. data counts header rows too.
            if (data.size() > 0) {
                isLoadMore = false;
            } else {
                isLoadMore = true;
            }
            if (EModule.Event.isUseGroupData()) {
                lnHeader.setVisibility(View.VISIBLE);
            } else {
                lnHeader.setVisibility(View.GONE);
            }
            lnLoading.setVisibility(View.GONE);
            // Only an empty first page shows the empty view. Otherwise the footer is rebuilt and
            // the spinner on the last row is cleared.
            if (offsetInput == 0 && data.isEmpty()) {
                lnError.setVisibility(View.VISIBLE);
                lnError.setData(4, EModule.valueOf(EModule.Event.name()).getNameDisplayModule().toLowerCase());
            } else {
                lnError.setVisibility(View.GONE);
                setFooter();
                commonList.get(commonList.size() - 1).setShowLoadMoreProgress(false);
                eventListAdapter.notifyItemChanged(commonList.size() - 1);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    //load data from cache
    private void processAddDataRecent() {
        // Builds the recently viewed list from the local cache: one synthetic header titled with
        // the record count, then the cached records, all given a fresh random header ID.
        // originalList gets the records without the header. A null or empty cache leaves both
        // lists and the pinned header unchanged.
        try {

            List<ItemCommonObject> dataCache = CommonBusiness.getRecordFromCache(EModule.Event.name());
            if (dataCache != null && !dataCache.isEmpty()) {
                originalList.clear();
                originalList.addAll(dataCache);
                ItemCommonObject headerRecordView = new ItemCommonObject();
                headerRecordView.setHeader(String.format("%s (%s)", getString(R.string.tv_record_view), String.valueOf(dataCache.size())));
                headerRecordView.setCountRecord(dataCache.size());
                // A random ID keeps this group apart from any other group, since the server groups
                // also get new random IDs on each load.
                String headerID = UUID.randomUUID().toString();
                headerRecordView.setHeaderID(headerID);
                headerRecordView.setTypeItem(0);
                for (ItemCommonObject item : dataCache) {
                    item.setHeaderID(headerID);
                }
                dataCache.add(0, headerRecordView);
                itemHeader = headerRecordView;
                positionHeader = 0;
                if (EModule.Event.isUseGroupData()) {
                    lnHeader.setVisibility(View.VISIBLE);
                    tvHeader.setText(headerRecordView.getHeader());
                    displayArrowItemHeader();
                } else {
                    lnHeader.setVisibility(View.GONE);
                }
                commonList.clear();
                commonList.addAll(dataCache);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Turns a grouped response into rows. Each group gets a header row (type 0) with its title and
     * server count, then one record row per data object. Records carry their group's header ID, so
     * collapsing, counting and the pinned header can find them. The result goes to
     * successCommonListData with the cached filter.
     */
    private void processDataCommon(int offsetInput, DataCommonList mData, ItemCommonObject itemCommonObject, List<ItemCommonObject> list) {
        try {
            ItemFilterCRMObject item;
            item = EModule.valueOf(EModule.Event.name()).getFilterCache();
            // With no cached filter, the response's grid layout name and ID are saved as the
            // selected filter and read back, so later loads and the title use it.
            if (item == null) {
                ItemFilterCRMObject itemFilterCRMObject = new ItemFilterCRMObject(mData.getDataFilter().getGridLayout().getGridLayoutName(), mData.getDataFilter().getGridLayout().getGridLayoutId());
                PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheFilterSelectedModule + EModule.Event.name(), new Gson().toJson(itemFilterCRMObject));
                item = EModule.valueOf(EModule.Event.name()).getFilterCache();
            }

            // Holds per-record extras keyed by record ID; when an ID appears twice, the later
            // entry wins.
            HashMap<Integer, PermissionRecord> permissionRecordHashMap = new HashMap<>();
            if (mData.getOpptionalDataList() != null) {
                for (PermissionRecord permissionRecord : mData.getOpptionalDataList()) {
                    permissionRecordHashMap.put(permissionRecord.getId(), permissionRecord);
                }
            }
            List<ItemCommonObject> tempList = new ArrayList<>();
            ItemCommonObject header = null;
            if (mData.getListData() != null) {
                for (ListDataCommonListObject listDataCommonListObject : mData.getListData()) {
                    String headerID = null;
                    if (itemCommonObject != null) {
                        headerID = itemCommonObject.getHeaderID();
                    }
                    // The page's first group continues the previous page when its title matches
                    // the last loaded row's group name. Then no new header is made: the existing
                    // header's count grows by this group's count and the records reuse its header
                    // ID. A header at 20 that receives a continuing group of 30 shows 50.
                    if (itemCommonObject != null && listDataCommonListObject.getGroup().getTitle().equals(itemCommonObject.getGroupName())) {
                        for (ItemCommonObject i : list) {
                            if (i.getTypeItem() == 0 && i.getHeaderID().equalsIgnoreCase(headerID)) {
                                int count = i.getCountRecord();
                                count += listDataCommonListObject.getGroup().getCount();
                                i.setCountRecord(count);
                                break;
                            }
                        }
                    } else {
                        header = new ItemCommonObject();
                        header.setHeader(listDataCommonListObject.getGroup().getTitle());
                        header.setHeaderValue(listDataCommonListObject.getGroup().getTitle());
                        header.setCountRecord(listDataCommonListObject.getGroup().getCount());
                        headerID = UUID.randomUUID().toString();
                        header.setHeaderID(headerID);
                        header.setTypeItem(0);
                        tempList.add(header);
                        // Clearing the context makes every later group in this page get its own
                        // header.
                        itemCommonObject = null;
                    }

                    for (JsonObject json : listDataCommonListObject.getData()) {
                        if (header != null) {
                            // The header's layout text and probability come from the group's first
                            // record. For a continuing group, header is null and this is skipped.
                            header.setFormlayoutIDText(StringUtils.getStringValue(listDataCommonListObject.getData().get(0), EFieldName.FormLayoutIDText.name()));
                            header.setStageValue(StringUtils.getIntValue(listDataCommonListObject.getData().get(0), EFieldName.Probability.name()));
                        }
                        ItemCommonObject commonObject = new ItemCommonObject();
                        commonObject.setDataObject(json);
                        commonObject.setGroupName(listDataCommonListObject.getGroup().getTitle());
                        commonObject.setDataCommon();
                        // Records listed in the permission data get its share permission, and its
                        // account and contact IDs are written into their JSON, where
                        // openDetailActivity reads them.
                        if (permissionRecordHashMap.containsKey(commonObject.getiD())) {
                            commonObject.setSharePermission(permissionRecordHashMap.get(commonObject.getiD()).getSharePermission());
                            commonObject.getDataObject().addProperty(EFieldName.AccountId.name(), permissionRecordHashMap.get(commonObject.getiD()).getAccountId());
                            commonObject.getDataObject().addProperty(EFieldName.ContactId.name(), permissionRecordHashMap.get(commonObject.getiD()).getContactId());
                        }
                        if (!MISACommon.isNullOrEmpty(headerID)) {
                            commonObject.setHeaderID(headerID);
                        }
                        tempList.add(commonObject);
                    }
                }
            }
            successCommonListData(offsetInput, tempList, item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Turns an ungrouped response into one record row per data object, with the same filter and
     * permission handling but with no headers and no header IDs.
     */
    private void processDataCommon(int offsetInput, DataCommonListNotGroup mData, ItemCommonObject itemCommonObject, List<ItemCommonObject> list) {
        try {
            ItemFilterCRMObject item;
            item = EModule.valueOf(EModule.Event.name()).getFilterCache();
            if (item == null) {
                ItemFilterCRMObject itemFilterCRMObject = new ItemFilterCRMObject(mData.getDataFilter().getGridLayout().getGridLayoutName(), mData.getDataFilter().getGridLayout().getGridLayoutId());
                PreSettingManager.getInstance(MSApplication.ApplicationHolder.application).setString(EKeyCache.cacheFilterSelectedModule + EModule.Event.name(), new Gson().toJson(itemFilterCRMObject));
                item = EModule.valueOf(EModule.Event.name()).getFilterCache();
            }

            HashMap<Integer, PermissionRecord> permissionRecordHashMap = new HashMap<>();
            if (mData.getOpptionalDataList() != null) {
                for (PermissionRecord permissionRecord : mData.getOpptionalDataList()) {
                    permissionRecordHashMap.put(permissionRecord.getId(), permissionRecord);
                }
            }
            List<ItemCommonObject> tempList = new ArrayList<>();
            if (mData.getListData() != null) {
                for (JsonObject dataObject : mData.getListData()) {
                    ItemCommonObject commonObject = new ItemCommonObject();
                    commonObject.setDataObject(dataObject);
                    commonObject.setDataCommon();
                    if (permissionRecordHashMap.containsKey(commonObject.getiD())) {
                        commonObject.setSharePermission(permissionRecordHashMap.get(commonObject.getiD()).getSharePermission());
                        commonObject.getDataObject().addProperty(EFieldName.AccountId.name(), permissionRecordHashMap.get(commonObject.getiD()).getAccountId());
                        commonObject.getDataObject().addProperty(EFieldName.ContactId.name(), permissionRecordHashMap.get(commonObject.getiD()).getContactId());
                    }
                    tempList.add(commonObject);
                }
            }
            successCommonListData(offsetInput, tempList, item);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Replaces the footer row. An existing type-2 row is removed, and a new one with the record
     * count and module name is appended only when offset exceeds 7: offset 8 shows "8" plus the
     * module name, while offset 7 shows no footer.
     */
    public void setFooter() {
        try {
            //xóa footer trước đó
            for (ItemCommonObject i : commonList) {
                if (i.getTypeItem() == 2) {
                    commonList.remove(i);
                    break;
                }
            }
            //add footer
            int totalRItCurrent = offset;
            ItemCommonObject footer = new ItemCommonObject();
            footer.setTypeItem(2);
            if (totalRItCurrent > 7) {
                footer.setHeader(totalRItCurrent + " " + EModule.valueOf(EModule.Event.name()).getNameDisplayModule());
                commonList.add(footer);
            }
            eventListAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the response's filter groups into one list: for each non-empty group, a header item
     * titled by its key (Favorites, ShareToMe or CreatedByMes), then its filters. Favorites also
     * gets the recently viewed pseudo-filter with ID -1 first. The list is cached for Event and
     * the first page is reloaded.
     */
    private void processDataFilter(DataFilterCRMObject dataFilterCRMObject) {
        try {
            Set<Map.Entry<String, JsonElement>> entrySet = dataFilterCRMObject.getData().entrySet();
            Type type = new TypeToken<List<ItemFilterCRMObject>>() {
            }.getType();
            List<ItemFilterCRMObject> filterCRMObjects = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                // A group that fails to parse is skipped without affecting the other groups.
                try {
                    List<ItemFilterCRMObject> filterCRMObjectList = new Gson().fromJson(entry.getValue().toString(), type);
                    if (filterCRMObjectList != null) {
                        //them bản ghi gần đây
                        if (entry.getKey().equals("Favorites")) {
                            filterCRMObjectList.add(0, new ItemFilterCRMObject(getString(R.string.tv_record_view), -1, true));
                        }
                        if (filterCRMObjectList.size() > 0) {
                            ItemFilterCRMObject item = new ItemFilterCRMObject();
                            String textTitle = "";
                            if (entry.getKey().equals("Favorites")) {
                                textTitle = getString(R.string.tv_favorites_filter_title);
                            }
                            if (entry.getKey().equals("ShareToMe")) {
                                textTitle = getString(R.string.tv_sharetome_filter_title);
                            }
                            if (entry.getKey().equals("CreatedByMes")) {
                                textTitle = getString(R.string.tv_createdbyme_filter_title);
                            }
                            item.setHeader(textTitle);
                            item.setTypeItem(0);
                            filterCRMObjects.add(item);
                            filterCRMObjects.addAll(filterCRMObjectList);
                        }
                    }
                } catch (Exception e) {

                }

            }
            setTextFilter();
            // The flattened list is stored as JSON under cacheFilterListModule plus the module
            // name.
            PreSettingManager.getInstance().setString(EKeyCache.cacheFilterListModule+EModule.Event.name(),new Gson().toJson(filterCRMObjects));
            callServiceGetListEvent(true, 0, null, null);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Presenter callback after the filters load: it refreshes the filter title and loads the first
     * page.
     */
    @Override
    public void onSuccessLoadDataFilter(List<ItemFilterCRMObject> list) {
        setTextFilter();
        callServiceGetListEvent(true, 0, null, null);
    }

    /**
     * Delegates to the shared CommonViewCallbacks helper, as most of the contract callbacks below
     * do.
     */
    @Override
    public void onAddStringeeCallingRecordSuccess() {
        CommonViewCallbacks.onAddStringeeCallingRecordSuccess(this);
    }

    @Override
    public void onAlwaysAllowSaveAction() {
        CommonViewCallbacks.onAlwaysAllowSaveAction(this);
    }

    /**
     * Left empty: nothing is shown when a presenter call starts.
     */
    @Override
    public void onBeginCallApi(String api) {

    }

    @Override
    public void onBeginCallService() {
        CommonViewCallbacks.onBeginCallService(this);
    }

    @Override
    public void onCallServiceDone() {
        CommonViewCallbacks.onCallServiceDone(this);
    }

    @Override
    public void onClickCheckBox(View v, boolean isChecked, int position, SpinKitView progressView, CheckBox checkBox) {
        ClickCallbackDefaults.onClickCheckBox(this, v, isChecked, position, progressView, checkBox);
    }

    /**
     * A presenter error only hides the list loader.
     */
    @Override
    public void onErrorCallApi(String api, Throwable error) {
        lnLoading.setVisibility(View.GONE);
    }

    @Override
    public void onProductQuantityInStock(String[] values, boolean flag) {
        CommonViewCallbacks.onProductQuantityInStock(this, values, flag);
    }

    @Override
    public void onSaveDebtLimitWhenCreateOrder(EDebtLimit debtLimit, String message) {
        CommonViewCallbacks.onSaveDebtLimitWhenCreateOrder(this, debtLimit, message);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onShowWarningSaveAction(boolean flag, int type) {
        CommonViewCallbacks.onShowWarningSaveAction(this, flag, type);
    }

    @Override
    public void onSuccessCallApi() {
        ApiSuccessNotifier.onSuccessCallApi(this);
    }

    @Override
    public void onSuccessCommonListData(int offsetInput, List data, List list, HashMap map, boolean flag, ItemFilterCRMObject itemFilterCRMObject) {
        CommonViewCallbacks.onSuccessCommonListData(this, offsetInput, data, list, map, flag, itemFilterCRMObject);
    }

    @Override
    public void onSuccessConvertInfo(String result, List list, ItemCommonObject itemCommonObject, int position, String nameClass) {
        CommonViewCallbacks.onSuccessConvertInfo(this, result, list, itemCommonObject, position, nameClass);
    }

    @Override
    public void onSuccessFavoriteGridLayout() {
        CommonViewCallbacks.onSuccessFavoriteGridLayout(this);
    }

    @Override
    public void onSuccessFormLayout() {
        CommonViewCallbacks.onSuccessFormLayout(this);
    }

    @Override
    public void onSuccessFormLayoutDeailtConvert(DataItem dataItem) {
        CommonViewCallbacks.onSuccessFormLayoutDeailtConvert(this, dataItem);
    }

    @Override
    public void onSuccessGetOrganizationChildren(String result) {
        CommonViewCallbacks.onSuccessGetOrganizationChildren(this, result);
    }

    @Override
    public void onSuccessGetOrganizationUnit(OrganizationEntity organizationEntity) {
        CommonViewCallbacks.onSuccessGetOrganizationUnit(this, organizationEntity);
    }

    @Override
    public void onSuccessGetStock(ArrayList list) {
        CommonViewCallbacks.onSuccessGetStock(this, list);
    }

    @Override
    public void onSuccessGetUserList(List list, String result) {
        CommonViewCallbacks.onSuccessGetUserList(this, list, result);
    }

    @Override
    public void onSuccessInsertFeedBack() {
        CommonViewCallbacks.onSuccessInsertFeedBack(this);
    }

    @Override
    public void onSuccessLoadPositionSectionIndex(int position) {
        CommonViewCallbacks.onSuccessLoadPositionSectionIndex(this, position);
    }

    @Override
    public void onSuccessSaveOpportunityPoolInfo() {
        CommonViewCallbacks.onSuccessSaveOpportunityPoolInfo(this);
    }

    @Override
    public void onSuccessSearchList(String searchText, List list, boolean flag) {
        CommonViewCallbacks.onSuccessSearchList(this, searchText, list, flag);
    }

    @Override
    public void onSuccessSearchProductStock(String searchText, List list, boolean flag) {
        CommonViewCallbacks.onSuccessSearchProductStock(this, searchText, list, flag);
    }

}

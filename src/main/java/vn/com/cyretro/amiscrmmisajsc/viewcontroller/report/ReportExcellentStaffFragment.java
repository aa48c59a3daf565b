/*
 * Shows a ranked list of staff loaded from a report request, with a period picker in the header
 * and a button that opens the shared report filter screen. initView binds the views, loads or
 * creates the cached filter, and then requests the data. The period sheet, the filter-done event
 * and updateOrganization each change the shared filterEntity, write it back to preferences and
 * request again. Each new request replaces the previous one in the fragment's composite
 * disposable. The response either fills the adapter or shows the empty view, so filterEntity must
 * be loaded before any request is made.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportStatisticType;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.OnReportFilterDone;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ExcellentStaffObject;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ErrorView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter.ExcellentStaffAdapter;

/**
 * Cá nhân xuất sắc: the staff ranked by revenue. The filter is cached under
 * cacheReportExcellentStaff and edited by the report filter screen (TYPE 5), which also sets how
 * many are listed.
 */
public class ReportExcellentStaffFragment extends BaseFragment {
    private static final String FORMAT_DATE_TIME_DEFAULT = "yyyy-MM-dd";
    /**
     * Sent to the filter screen as its type extra, and compared with the type of each
     * OnReportFilterDone event, so that only events for this report cause a reload.
     */
    private static final int TYPE_FILTER = 5;
    private BaseToolBarTextView tvTitle;
    private BaseSubHeaderTextView tvPeriod;
    private View viewDot;
    private ImageView ivFilter;
    private RecyclerView rcvData;
    private FrameLayout frmLoading;
    private ErrorView lnErrorView;

    /**
     * When true and an organization is set, the cached organization unit is replaced by that
     * organization. The default filter asks for the employee view only when this is false.
     */
    private boolean isManager;
    private OrganizationEntity currentOrganization;
    private ReportBodyParam filterEntity;
    private ExcellentStaffAdapter adapter;
    /**
     * Holds only the latest request. The next request removes it from mCompositeDisposable before
     * adding its own.
     */
    private Disposable requestDisposable;

    /**
     * Both values are set straight on the instance and are first read by processFilterCache inside
     * initView, so they must be given before the view is created.
     */
    public static ReportExcellentStaffFragment newInstance(boolean isManager, OrganizationEntity organizationEntity) {
        ReportExcellentStaffFragment fragment = new ReportExcellentStaffFragment();
        fragment.isManager = isManager;
        fragment.currentOrganization = organizationEntity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_excellent_staff;
    }

    @Override
    public void initView(View view) {
        try {
            // Registers for OnReportFilterDone; the matching unregister is in onDestroy.
            EventBus.getDefault().register(this);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvPeriod = view.findViewById(R.id.tvPeriod);
            viewDot = view.findViewById(R.id.viewDot);
            ivFilter = view.findViewById(R.id.ivFilter);
            rcvData = view.findViewById(R.id.rcvData);
            frmLoading = view.findViewById(R.id.frmLoading);
            lnErrorView = view.findViewById(R.id.lnErrorView);
            tvTitle.setText(getString(R.string.report_exellent_staff));
            MISACommon.setDrawableColor(viewDot.getBackground(), ContextCommon.getColor(getActivity(), R.color.gray));
            adapter = new ExcellentStaffAdapter(getActivity());
            rcvData.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcvData.setAdapter(adapter);
            ivFilter.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    Intent intent = new Intent(getActivity(), ReportFilterActivity.class);
                    intent.putExtra(ReportFilterActivity.TYPE, TYPE_FILTER);
                    startActivity(intent);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            tvPeriod.setOnClickListener(periodListener);
            // Retry sends the current in-memory filter again without rereading the cache.
            lnErrorView.btnAgain.setOnClickListener(v -> processGetDataFromServer());
            // The filter must be loaded first, because the request reads filterEntity's date data.
            processFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Builds the list of time options, marks the current period and shows it in a bottom sheet.
     * Picking a different period recomputes both dates from today as yyyy-MM-dd, saves the filter
     * and reloads. Picking the same period only closes the sheet.
     */
    private final View.OnClickListener periodListener = view -> {
        try {
            MISACommon.disableView(view);
            List<ItemBottomSheet> list = ReportTimeType.getListItem(getActivity());
            for (ItemBottomSheet next : list) {
                if (next.getiD() == filterEntity.getDateData().getPeriod()) {
                    next.setSelect(true);
                    // Only the first option whose ID equals the current period is marked.
                    break;
                }
            }
            BaseBottomSheet bs = new BaseBottomSheet();
            bs.setmType("contact");
            bs.setItemClickBottomSheet((item, position) -> {
                if (filterEntity.getDateData().getPeriod() != item.getiD()) {
                    filterEntity.getDateData().setPeriod(item.getiD());
                    // dates[0] is the start of the range and dates[1] is its end.
                    Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                    filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], FORMAT_DATE_TIME_DEFAULT));
                    filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], FORMAT_DATE_TIME_DEFAULT));
                    saveFilterCache();
                    processGetDataFromServer();
                }
                bs.dismiss();
            });
            bs.setEnum(null);
            bs.setTitle(getString(R.string.report_filter_time));
            bs.setList(list);
            bs.show(getActivity().getSupportFragmentManager(), bs.getTag());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * The header label is set from the filter before loading starts, so it already shows the new
     * period while the request runs.
     */
    private void processGetDataFromServer() {
        try {
            tvPeriod.setText(ReportTimeType.getTextDisplay(getActivity(), filterEntity.getDateData().getPeriod()));
            frmLoading.setVisibility(View.VISIBLE);
            lnErrorView.setVisibility(View.GONE);
            rcvData.setVisibility(View.GONE);
            // The filter is copied into a JSON tree so the request's dates can be rewritten
            // without touching filterEntity or the cached JSON.
            JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(filterEntity);
            JsonObject dateData = jsonObject.getAsJsonObject("DateData");
            // If a date cannot be parsed, the error is handled here and the request still goes out
            // with the dates exactly as cached.
            try {
                // Each stored date string is parsed and then formatted in GMT with milliseconds
                // and a zone offset.
                dateData.addProperty("FromDate", DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getFromDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                dateData.addProperty("ToDate", DateTimeUtils.convertDateToStringGMT(DateTimeUtils.getDateFromString(filterEntity.getDateData().getToDate()).toDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            Disposable disposable = MainRouter.getInstance(getActivity(), "").getReportExcellentStaff(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    List<ExcellentStaffObject> list = null;
                    try {
                        ResponseAPI response = new ResponseAPI(data);
                        Type type = new TypeToken<List<ExcellentStaffObject>>() {
                        }.getType();
                        // A response the API marks as unsuccessful gives a null list, and so does
                        // a parse failure. Either way the empty view is shown.
                        list = response.isSuccessApi() ? new Gson().fromJson(response.getData(), type) : null;
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    // Called outside the try, so the screen always leaves the loading state, even
                    // after a parse error.
                    displayData(list);
                }

                @Override
                public void onError(Throwable e) {
                    displayData(null);
                }
            });
            if (requestDisposable != null) {
                mCompositeDisposable.remove(requestDisposable);
            }
            requestDisposable = disposable;
            // When the router returns null, requestDisposable becomes null and nothing is tracked
            // for this request.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayData(List<ExcellentStaffObject> list) {
        try {
            frmLoading.setVisibility(View.GONE);
            // A null list and an empty list are treated the same and both show the empty-chart
            // view. Otherwise the adapter receives the whole new list.
            if (list == null || list.isEmpty()) {
                rcvData.setVisibility(View.GONE);
                lnErrorView.setData(4);
                lnErrorView.ivError.setImageResource(R.drawable.ic_empty_data_chart);
                lnErrorView.setVisibility(View.VISIBLE);
            } else {
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                lnErrorView.setVisibility(View.GONE);
                rcvData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void saveFilterCache() {
        // The whole filter is stored as JSON under one key, replacing whatever was there before.
        PreSettingManager.getInstance().setString(EKeyCache.cacheReportExcellentStaff.name(), MISACommon.convertObjectToJsonString(filterEntity));
    }

    private void processFilterCache() {
        try {
            // An empty string is the default when nothing is stored, so a first run falls through
            // to the default filter.
            String cache = PreSettingManager.getInstance().getString(EKeyCache.cacheReportExcellentStaff.name(), "");
            if (MISACommon.isNullOrEmpty(cache)) {
                createCacheDefault();
            } else {
                filterEntity = MISACommon.convertJsonToObject(cache, ReportBodyParam.class);
                // A preset period is recomputed from today; for example, a cached "this month"
                // saved last month now covers the current month. A custom range keeps its own
                // dates.
                if (filterEntity.getDateData().getPeriod() != ReportTimeType.CUSTOM) {
                    Date[] dates = ReportTimeType.getDateRange(filterEntity.getDateData().getPeriod());
                    filterEntity.getDateData().setFromDate(DateTimeUtils.convertDateToString(dates[0], FORMAT_DATE_TIME_DEFAULT));
                    filterEntity.getDateData().setToDate(DateTimeUtils.convertDateToString(dates[1], FORMAT_DATE_TIME_DEFAULT));
                }
            }
            // A manager's current organization overrides the cached unit; otherwise the cached
            // unit is kept.
            if (isManager && currentOrganization != null) {
                filterEntity.setOrganizationUnitID(currentOrganization.getID());
            }
            // Saved on every path, so the recomputed dates, or a new default filter, reach the
            // cache.
            saveFilterCache();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This month, analysis type 3, the top 5, counted by order.
     */
    private void createCacheDefault() {
        // The start and end dates of the month that contains the current time.
        Date[] dateDefault = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
        DateDataEntity dateDataEntity = new DateDataEntity();
        dateDataEntity.setPeriod(ReportTimeType.THIS_MONTH);
        // Stored as full timestamps, while dates set by the period picker or recomputed from the
        // cache use yyyy-MM-dd.
        dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(dateDefault[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        dateDataEntity.setToDate(DateTimeUtils.convertDateToString(dateDefault[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        filterEntity = new ReportBodyParam(3, dateDataEntity, ReportBodyParam.Dashboard_name_excellentStaff);
        filterEntity.setOrganizationUnitID(currentOrganization != null ? currentOrganization.getID() : null);
        // Non-managers get the employee view.
        filterEntity.setViewEmployee(!isManager);
        filterEntity.setDisplayCount(5);
        filterEntity.setStatisticalType(ReportStatisticType.ORDER);
        filterEntity.setIncludedDraftSaleOrder(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnReportFilterDone reportFilterDone) {
        try {
            // Filter-done events for other report types are ignored.
            if (reportFilterDone.getType() == TYPE_FILTER) {
                // The cache is reread because the filter screen saves its result under the same
                // key.
                processFilterCache();
                processGetDataFromServer();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Here isManager is derived from the organization. Passing null clears the unit and switches
     * to the employee view. filterEntity must already be loaded, so initView must have run.
     */
    public void updateOrganization(OrganizationEntity currentOrganization) {
        try {
            this.currentOrganization = currentOrganization;
            this.isManager = currentOrganization != null;
            filterEntity.setOrganizationUnitID(currentOrganization != null ? currentOrganization.getID() : null);
            filterEntity.setViewEmployee(!isManager);
            saveFilterCache();
            processGetDataFromServer();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

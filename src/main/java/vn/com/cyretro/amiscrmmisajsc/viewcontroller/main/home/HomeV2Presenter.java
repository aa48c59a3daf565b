/*
 * Drives a four-card home dashboard. It first asks the server which organization units the user
 * may report on and keeps the chosen unit in the shared cache. It then builds a date range for
 * each card and requests that card's data. The view's list holds the cards at fixed positions
 * (overview at 0, sales target at 1, activity at 2, order statistics at 3), and each result
 * replaces its slot and asks the view to redraw that position. The overview, activity and order
 * requests are scoped to the current user's EmployeeID or to the cached unit's ID, chosen by
 * isChangeTyOrganizationToMe; the sales target request switches AnalysisType between 1 and 2
 * instead.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home;

import android.content.Context;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportAmountUnit;
import vn.com.cyretro.amiscrmmisajsc.enums.ReportTimeType;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.report.DateDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportBodyParam;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportRevenueDataNew;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeOrderStatistics;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeOverView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.HomeSalesTarget;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.EHomeType;

public class HomeV2Presenter implements HomeV2Contracts.Presenter {
    private final Context mContext;
    private final HomeV2Contracts.View mView;

    /**
     * Starts from the cached choice. When true, reports are requested for the current user rather
     * than the cached unit, and the action bar is given no unit.
     */
    private boolean isChangeTyOrganizationToMe = HomeV2Utils.getCacheIsChangeTyOrganizationToMe();
    /**
     * Card list handed to the view. initDataDefault fixes slots 0 to 3, and each load callback
     * replaces its own slot by index.
     */
    private final List<Object> listRcv = new ArrayList<>();

    /* start OverView*/
    private HomeOverView homeOverView = new HomeOverView();
    /**
     * Sent as IsParentSaleOrderID in the overview request; the activity and order cards keep their
     * own values below.
     */
    private int overViewParentSaleOrderID = HomeV2Utils.getCacheStatisticOverView();
    /**
     * Period type for the overview. loadAllService re-reads it from the cache before each full
     * reload, and 0 selects the custom range cached for this card.
     */
    private int typeDateOverView = HomeV2Utils.getCacheDateTypeOverView();
    /**
     * FromDate/ToDate object built by initParam and sent as TimePeriod; it is null until that
     * build finishes.
     */
    JsonObject timePeriodOverView;
    /* end OverView*/

    /* start Sale Target*/
    private HomeSalesTarget homeSalesTarget = new HomeSalesTarget();
    /**
     * Period type for the sales target. Unlike the other cards, loadAllService does not re-read it
     * from the cache, so a value set through the setter survives a full reload.
     */
    private int typeDateSaleTarget = HomeV2Utils.getCacheDateSaleTarget();
    /**
     * Copied into the request's ReportType by loadHomeSaleTarget.
     */
    private int reportAnalysisType = HomeV2Utils.getCacheAnalysisTypeSaleTarget();
    /**
     * Copied into the request's ParentSaleOrderID by loadHomeSaleTarget.
     */
    private int reportStatisticTypeSaleTarget = HomeV2Utils.getCacheStatisticTypeSaleTarget();
    DateDataEntity dateDataSaleTarget;
    /**
     * Rebuilt by createParamSaleTarget on each full reload, then completed by loadHomeSaleTarget
     * before it is serialized as the request body.
     */
    ReportBodyParam paramSaleTarget;

    /**
     * Both formats are only assigned in the onBegin of the organization request, so they are null
     * until then. They print ',' as the decimal separator and '.' as the grouping separator.
     */
    private DecimalFormat decimalFormatPercent;
    private DecimalFormat decimalFormatMoney;
    /**
     * True when the response's target rounds to zero in millions, in which case the gauge uses the
     * current amount as its target.
     */
    private boolean isTargetEmpty;
    /**
     * Unconverted amounts from the response, kept so the percentage is computed before rounding to
     * millions or billions.
     */
    private double targetAmountOriginal;
    private double currentAmountOriginal;
    /**
     * Unit code from ReportAmountUnit. It is reset to 0 for each parsed response and passed to the
     * card and its label.
     */
    private int unit;
    /* end Sale Target*/


    /* start Activity*/
    private HomeActivity homeActivity = new HomeActivity();
    private int activityParentSaleOrderID = HomeV2Utils.getCacheStatisticActivity();
    private int typeDateActivity = HomeV2Utils.getCacheDateTypeActivity();
    JsonObject timePeriodActivity;
    /* end Activity*/

    /* start Order Statistic*/
    private HomeOrderStatistics homeOrderStatistics = new HomeOrderStatistics();
    private int statisticOrderParentSaleOrderID = HomeV2Utils.getCacheStatisticOrder();
    private int typeDateOrderStatistic = HomeV2Utils.getCacheDateTypeOrderStatistic();
    JsonObject timePeriodOrderStatistic;
    /* end Order Statistic*/


    /* Lấy tất cả organization */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Cached unit, read at the start of callServiceGetAllOrganization and searched for in the list
     * the server returns.
     */
    private OrganizationEntity currentOrganization = null;
    /**
     * True when no unit was cached, so the first unit of the returned list becomes the selection.
     */
    private boolean isGetNew;
    private static final String TAG = "HomeV2Presenter";

    /**
     * Starting the organization request here means all card loads follow once it answers. The load
     * callbacks replace list slots by index, so initDataDefault has to have filled them by then.
     */
    public HomeV2Presenter(Context context, HomeV2Contracts.View view) {
        mContext = context;
        mView = view;
        callServiceGetAllOrganization();
    }

    /**
     * Depth-first search of the unit tree. It returns true as soon as a node or any descendant has
     * the same ID as currentOrganization, and false when none does. For a unit that is a
     * grandchild of the second root, it walks the first root's subtree, then the second root, its
     * child and the grandchild. Any exception, including one from a null currentOrganization, is
     * handled and reported as false, which the caller treats as not found.
     */
    private boolean currentOrganizationNotInList(List<OrganizationEntity> listOrganization) {
        try {
            for (OrganizationEntity o : listOrganization) {
                if (currentOrganization.getID() == o.getID()) {
                    return true;
                } else {
                    // Only nodes with a non-empty child list are descended into, so leaves end the
                    // recursion.
                    if (o.getChildren() != null && !o.getChildren().isEmpty()) {
                        if (currentOrganizationNotInList(o.getChildren()))
                            return true;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * Runs after each organization response. Each of the three date-based cards builds its period
     * on an io thread, then, back on the main thread, stores the period and loads that card. The
     * three run independently, so results can arrive in any order, and each touches only its own
     * slot.
     */
    private void loadAllService() {
        try {
            // Re-reading the cached period type here means that a type changed through the setter
            // without updating the cache is replaced on reload.
            typeDateOverView = HomeV2Utils.getCacheDateTypeOverView();
            mDisposable.add(
                    initParam(typeDateOverView, EHomeType.OVERVIEW)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(jsonObject -> {
                                timePeriodOverView = jsonObject;
                                loadHomeOverView();
                            }, Throwable::printStackTrace)
            );

            typeDateActivity = HomeV2Utils.getCacheDateTypeActivity();
            mDisposable.add(
                    initParam(typeDateActivity, EHomeType.ACTIVITY)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(jsonObject -> {
                                timePeriodActivity = jsonObject;
                                loadHomeActivity();
                            }, Throwable::printStackTrace)
            );

            typeDateOrderStatistic = HomeV2Utils.getCacheDateTypeOrderStatistic();
            mDisposable.add(
                    initParam(typeDateOrderStatistic, EHomeType.ORDER)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(jsonObject -> {
                                timePeriodOrderStatistic = jsonObject;
                                loadHomeOrderStatistic();
                            }, Throwable::printStackTrace)
            );

            // The Boolean from createParamSaleTarget is ignored, so loadHomeSaleTarget runs either
            // way with whatever paramSaleTarget then holds. This subscription passes no error
            // handler.
            mDisposable.add(
                    createParamSaleTarget()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aBoolean -> loadHomeSaleTarget())
            );

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Rounds half up at the given number of decimal places. BigDecimal.valueOf goes through the
     * double's shortest decimal string, so 1.005 at 2 places gives 1.01 and 2.345 gives 2.35.
     */
    private double round(double value, int places) {
        try {
            BigDecimal bd = BigDecimal.valueOf(value);
            bd = bd.setScale(places, RoundingMode.HALF_UP);
            return bd.doubleValue();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // NaN or an infinite value makes BigDecimal.valueOf throw NumberFormatException; the value
        // is then returned unrounded.
        return value;
    }

    /**
     * Fetches the units the user may report on, reconciles the cached selection with them, updates
     * the action bar, then triggers loadAllService. isGetNew and currentOrganization are set
     * before the request so the callback can tell a first-time selection from a cached one.
     */
    @Override
    public void callServiceGetAllOrganization() {
        try {
            isGetNew = true;
            currentOrganization = HomeV2Utils.getOrganizationEntityCache();
            if (currentOrganization != null)
                isGetNew = false;

            mDisposable.add(MainRouter.getInstance(mContext, "Report").getReportOrganizationAccessLevel(
                    new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {
                            // Sets up the money and percent formats used by the sales target card.
                            // With the symbols below, 1234567.891 prints as 1.234.567,89 and 61.0
                            // prints as 61.
                            decimalFormatMoney = new DecimalFormat("###,###.##");
                            decimalFormatPercent = new DecimalFormat("###,###.##");
                            decimalFormatMoney.setMaximumFractionDigits(2);
                            decimalFormatPercent.setMaximumFractionDigits(2);
                            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
                            // The separators are forced after taking the default locale, so the
                            // decimal and grouping separators do not depend on the device locale.
                            symbols.setDecimalSeparator(',');
                            symbols.setGroupingSeparator('.');
                            decimalFormatMoney.setDecimalFormatSymbols(symbols);
                            decimalFormatPercent.setDecimalFormatSymbols(symbols);
                        }

                        @Override
                        public void onResult(String data) {
                            ResponseAPI api = new ResponseAPI(data);
                            if (api.isSuccess()) {
                                List<OrganizationEntity> listOrganization = GsonHelper.convertJsonToListObject(api.getData(), OrganizationEntity.class);
                                // A successful response with an empty or null list means the user
                                // may report on no unit: the permission flag is cleared and the
                                // action bar gets no unit.
                                if (MISACommon.isNullOrEmpty(listOrganization)) {
                                    PreSettingManager.getInstance().setBoolean(EKeyCache.cachePermissionViewRoutingAll.name(), false);
                                    mView.updateOrganizeActionBar(null, false);
                                    // The cached list and selection are replaced (the selection
                                    // with the literal "empty") only when a unit was cached
                                    // before. With nothing cached, the cache is left as it was.
                                    if (!isGetNew) {
                                        //Nếu không có quyền vào phần thống kê cũng reset cache list organization
                                        PreSettingManager.getInstance().setString(EKeyCache.cacheListReportOrganizationAccess.name(), "");
                                        PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), "empty");
                                    }
                                } else {
                                    // Stores the permission and the full list, then makes sure the
                                    // cached selection is a unit from this list.
                                    PreSettingManager.getInstance().setBoolean(EKeyCache.cachePermissionViewRoutingAll.name(), true);
                                    PreSettingManager.getInstance().setString(EKeyCache.cacheListReportOrganizationAccess.name(), GsonHelper.getInstance().toJson(listOrganization));
                                    // When nothing was cached, or in the else branch when the
                                    // cached unit is no longer found anywhere in the tree, the
                                    // first root is marked selected and cached. A cached unit that
                                    // is still present stays as it was.
                                    if (isGetNew) {
                                        listOrganization.get(0).setSelected(true);
                                        PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), GsonHelper.getInstance().toJson(listOrganization.get(0)));
                                    } else {
                                        // Nếu org không nằm trong list thì set default lại = first;
                                        if (!currentOrganizationNotInList(listOrganization)) {
                                            listOrganization.get(0).setSelected(true);
                                            PreSettingManager.getInstance().setString(EKeyCache.cacheReportOrganizationAccess.name(), GsonHelper.getInstance().toJson(listOrganization.get(0)));
                                        }
                                    }
                                    // In the for-me mode the action bar gets no unit. Otherwise it
                                    // gets the unit read back from the cache, which reflects any
                                    // reselection above.
                                    if (isChangeTyOrganizationToMe)
                                        mView.updateOrganizeActionBar(null, true);
                                    else
                                        mView.updateOrganizeActionBar(HomeV2Utils.getOrganizationEntityCache(), true);
                                }
                            } else {
                                // An unsuccessful response leaves the caches untouched and passes
                                // no unit and false to the action bar.
                                mView.updateOrganizeActionBar(null, false);
                            }
                            // Reached after both branches above, so the cards load after every
                            // result. onError does not reach this call, so a transport error
                            // leaves the cards unloaded.
                            loadAllService();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToastTop(e.getMessage());
                        }
                    }, false
            ));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Appends the four cards in slot order: overview, sales target, activity, order statistics.
     * The load callbacks replace slots 0 to 3 by index, so this must run before any of them
     * returns. Each call appends four more entries.
     */
    @Override
    public void initDataDefault() {
        listRcv.add(homeOverView);
        listRcv.add(homeSalesTarget);
        listRcv.add(homeActivity);
        listRcv.add(homeOrderStatistics);
        mView.initListRecyclerView(listRcv);
    }

    /**
     * Requests activity data for the current period. The body carries TimePeriod and
     * IsParentSaleOrderID plus one scope field. That field is the current user's EmployeeID when
     * no unit is cached or the for-me mode is on, and the cached unit's OrganizationUnitID
     * otherwise.
     */
    @Override
    public void loadHomeActivity() {
        //region Load dữ liệu hoạt động
        try {
            JsonObject jsonObject = new JsonObject();
            // Gson's JsonObject.add stores JsonNull when timePeriodActivity has not been built
            // yet, so the request is still sent.
            jsonObject.add("TimePeriod", timePeriodActivity);
            jsonObject.addProperty("IsParentSaleOrderID", activityParentSaleOrderID);
            OrganizationEntity organizationEntity = HomeV2Utils.getOrganizationEntityCache();
            // When there is no CurrentUser instance, the personal branches add no scope field at
            // all.
            if (organizationEntity == null) {
                //Nếu chưa get trong cache là lấy dữ liệu mặc định theo cate cũ
                if (CurrentUser.getInstance() != null)
                    jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
            } else {
                //Nếu có thì chuyển theo dạng tình trạng mới get
                if (isChangeTyOrganizationToMe) {
                    //Nếu được đổi đơn vị cho bạn, thì cho bản thân
                    if (CurrentUser.getInstance() != null)
                        jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
                } else {
                    //Nếu lấy mặc định theo tổ chức thì gọi tổ chức
                    jsonObject.addProperty("OrganizationUnitID", organizationEntity.getID());
                }
            }
            mDisposable.add(
                    MainRouter.getInstance(mContext, "Report")
                            .getActivityMobile(jsonObject, new ResponeAmisCRM() {
                                @Override
                                public void onResult(String data) {
                                    ResponseAPI api = new ResponseAPI(data);
                                    // The parsed card goes into slot 2 and to the view only when
                                    // it is non-null. A failed call shows a generic error toast
                                    // and leaves the old card in the list.
                                    if (api.isSuccess()) {
                                        homeActivity = GsonHelper.getInstance().fromJson(api.getData(), HomeActivity.class);
                                        if (homeActivity != null) {
                                            // Removing and then inserting at the same index keeps
                                            // the list at four entries and the other slots in
                                            // place.
                                            listRcv.remove(2);
                                            listRcv.add(2, homeActivity);
                                            mView.updateListWithPosition(2, homeActivity);
                                        }
                                    } else {
                                        ToastUtils.showToastTop(mContext.getString(R.string.error_call_api));
                                    }
                                }

                                @Override
                                public void onBegin() {
                                    mView.onBeginCallService();
                                }

                                @Override
                                public void onError(Throwable ex) {
                                    ToastUtils.showToastTop(ex.getMessage());
                                }
                            })
            );
            //endregion Load dữ liệu hoạt động
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same request shape as loadHomeActivity, but with the order period and the order
     * IsParentSaleOrderID, sent to the sale-order endpoint; the result replaces slot 3.
     */
    @Override
    public void loadHomeOrderStatistic() {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("TimePeriod", timePeriodOrderStatistic);
            jsonObject.addProperty("IsParentSaleOrderID", statisticOrderParentSaleOrderID);
            OrganizationEntity organizationEntity = HomeV2Utils.getOrganizationEntityCache();
            if (organizationEntity == null) {
                //Nếu chưa get trong cache là lấy dữ liệu mặc định theo cate cũ
                if (CurrentUser.getInstance() != null)
                    jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
            } else {
                //Nếu có thì chuyển theo dạng tình trạng mới get
                if (isChangeTyOrganizationToMe) {
                    //Nếu được đổi đơn vị cho bạn, thì cho bản thân
                    if (CurrentUser.getInstance() != null)
                        jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
                } else {
                    //Nếu lấy mặc định theo tổ chức thì gọi tổ chức
                    jsonObject.addProperty("OrganizationUnitID", organizationEntity.getID());
                }
            }
            mDisposable.add(
                    MainRouter.getInstance(mContext, "Report")
                            .getSaleOrderMobile(jsonObject, new ResponeAmisCRM() {
                                @Override
                                public void onResult(String data) {
                                    ResponseAPI api = new ResponseAPI(data);
                                    if (api.isSuccess()) {
                                        homeOrderStatistics = GsonHelper.getInstance().fromJson(api.getData(), HomeOrderStatistics.class);
                                        if (homeOrderStatistics != null) {
                                            // Slot 3 holds the order statistics card placed there
                                            // by initDataDefault.
                                            listRcv.remove(3);
                                            listRcv.add(3, homeOrderStatistics);
                                            mView.updateListWithPosition(3, homeOrderStatistics);
                                        }
                                    } else {
                                        ToastUtils.showToastTop(mContext.getString(R.string.error_call_api));
                                    }
                                }

                                @Override
                                public void onBegin() {
                                    mView.onBeginCallService();
                                }

                                @Override
                                public void onError(Throwable ex) {
                                    ToastUtils.showToastTop(ex.getMessage());
                                }
                            })
            );
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same request shape as loadHomeActivity, using the overview period and setting; the parsed
     * result replaces slot 0.
     */
    @Override
    public void loadHomeOverView() {
        //region Load dữ liệu tổng quan
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("TimePeriod", timePeriodOverView);
            jsonObject.addProperty("IsParentSaleOrderID", overViewParentSaleOrderID);

            OrganizationEntity organizationEntity = HomeV2Utils.getOrganizationEntityCache();
            if (organizationEntity == null) {
                //Nếu chưa get trong cache là lấy dữ liệu mặc định theo cate cũ
                if (CurrentUser.getInstance() != null)
                    jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
            } else {
                //Nếu có thì chuyển theo dạng tình trạng mới get
                if (isChangeTyOrganizationToMe) {
                    //Nếu được đổi đơn vị cho bạn, thì cho bản thân
                    if (CurrentUser.getInstance() != null)
                        jsonObject.addProperty("EmployeeID", CurrentUser.getInstance().getId());
                } else {
                    //Nếu lấy mặc định theo tổ chức thì gọi tổ chức
                    jsonObject.addProperty("OrganizationUnitID", organizationEntity.getID());
                }
            }

            mDisposable.add(
                    MainRouter.getInstance(mContext, "Report")
                            .getOverviewMobile(jsonObject, new ResponeAmisCRM() {
                                @Override
                                public void onResult(String data) {
                                    ResponseAPI api = new ResponseAPI(data);
                                    if (api.isSuccess()) {
                                        homeOverView = GsonHelper.getInstance().fromJson(api.getData(), HomeOverView.class);
                                        if (homeOverView != null) {
                                            // Slot 0 holds the overview card placed there by
                                            // initDataDefault.
                                            listRcv.remove(0);
                                            listRcv.add(0, homeOverView);
                                            mView.updateListWithPosition(0, homeOverView);
                                        }
                                    } else {
                                        ToastUtils.showToastTop(mContext.getString(R.string.error_call_api));
                                    }
                                }

                                @Override
                                public void onBegin() {
                                    mView.onBeginCallService();
                                }

                                @Override
                                public void onError(Throwable ex) {
                                    ToastUtils.showToastTop(ex.getMessage());
                                }
                            })
            );
            //endregion Load dữ liệu tổng quan
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Completes paramSaleTarget and requests revenue against target. It relies on
     * createParamSaleTarget having set paramSaleTarget; this method only adds the scope, report
     * type, dashboard name and parent sale order, and keeps the date range built there.
     */
    @Override
    public void loadHomeSaleTarget() {
        try {
            OrganizationEntity organizationEntity = HomeV2Utils.getOrganizationEntityCache();
            if (organizationEntity != null) {
                // AnalysisType 1 asks for the current user's figures and is used when no unit is
                // cached or the for-me mode is on. AnalysisType 2 asks for the cached unit and
                // also sets its OrganizationUnitID.
                if (isChangeTyOrganizationToMe) {
                    paramSaleTarget.setAnalysisType(Integer.parseInt("1"));
                } else {
                    paramSaleTarget.setAnalysisType(Integer.parseInt("2"));
                    paramSaleTarget.setOrganizationUnitID(organizationEntity.getID());
                }
            } else
                paramSaleTarget.setAnalysisType(Integer.parseInt("1"));

            paramSaleTarget.setReportType(reportAnalysisType);
            paramSaleTarget.setDashboardName("Dashboard_SaleEmployee_RevenueStatus");
            paramSaleTarget.setParentSaleOrderID(reportStatisticTypeSaleTarget);
            // Unlike the other cards, this router is created with an empty name. The param is sent
            // as a Gson tree cast to JsonObject, which holds because a ReportBodyParam object
            // serializes to a JSON object.
            mDisposable.add(MainRouter.getInstance(mContext, "").getReportSalePerformNew(
                    (JsonObject) GsonHelper.getInstance().toJsonTree(paramSaleTarget),
                    new ResponeAmisCRM() {
                        @Override
                        public void onError(Throwable ex) {
                            ToastUtils.showToastTop(ex.getMessage());
                            ex.printStackTrace();
                        }

                        @Override
                        public void onResult(String data) {
                            ResponseAPI responseAPI = new ResponseAPI(data);
                            // The card is first reset to zeros, an empty label and "0%", so a
                            // failed or null response still redraws slot 1 with empty values.
                            homeSalesTarget.setMaxValue(0);
                            homeSalesTarget.setCurrentValue(0);
                            homeSalesTarget.setMinValue(0);
                            homeSalesTarget.setTargetValue(0);
                            homeSalesTarget.setTextCurrentValue(""); // hiện tại
                            homeSalesTarget.setCurrentPercent("0%"); // tỷ lệ%
                            if (responseAPI.isSuccess()) {
                                ReportRevenueDataNew reportRevenueDataNew = GsonHelper.getInstance().fromJson(responseAPI.getData(), ReportRevenueDataNew.class);
                                if (reportRevenueDataNew != null) {
                                    // unit is set to 0 here and later replaced by
                                    // ReportAmountUnit's choice.
                                    unit = 0;
                                    currentAmountOriginal = reportRevenueDataNew.getCurrentAmount();
                                    targetAmountOriginal = reportRevenueDataNew.getTargetAmount();
                                    //Chia cho 1.000.000 đưa về dạng triệu
                                    reportRevenueDataNew.setCurrentAmount(round(reportRevenueDataNew.getCurrentAmount() / 1000000, 2)); // Hiện tại
                                    // Worked example: a current amount of 1,234,567,890 and a
                                    // target of 2,000,000,000 become 1234.57 and 2000.0 millions.
                                    reportRevenueDataNew.setTargetAmount(round(reportRevenueDataNew.getTargetAmount() / 1000000, 2)); // sau 100%
                                    // A target that rounds to 0.00 millions (under 5,000 in the
                                    // response) is treated as empty, and the gauge target becomes
                                    // the current amount. The original target is replaced by the
                                    // original current amount only when it was exactly 0, so a
                                    // small nonzero target such as 4,000 stays the percentage's
                                    // denominator.
                                    if (reportRevenueDataNew.getTargetAmount() == 0) {
                                        //Nếu kết quả = 0 thì set lại = cuurrent
                                        reportRevenueDataNew.setTargetAmount(reportRevenueDataNew.getCurrentAmount());
                                        if (targetAmountOriginal == 0)
                                            targetAmountOriginal = currentAmountOriginal;
                                        isTargetEmpty = true;
                                    } else {
                                        isTargetEmpty = false;
                                    }
                                    // The unit is chosen from the target in millions, after the
                                    // empty-target substitution; only BILLION changes the numbers
                                    // below.
                                    unit = ReportAmountUnit.getUnitFromMilAmount(reportRevenueDataNew.getTargetAmount());
                                    // Continuing the example, if 2000.0 selects BILLION, both
                                    // values are divided again, giving 1.23 current and 2.0
                                    // target.
                                    if (unit == ReportAmountUnit.BILLION) {
                                        //Nếu đụng tỷ thì chia 1000 đưa về dạng tỷ
                                        reportRevenueDataNew.setCurrentAmount(round(reportRevenueDataNew.getCurrentAmount() / 1000, 2));
                                        reportRevenueDataNew.setTargetAmount(round(reportRevenueDataNew.getTargetAmount() / 1000, 2));
                                    }

                                    // Gauge values are filled only when either scaled amount is
                                    // nonzero; when both are zero, the reset values stay.
                                    if (reportRevenueDataNew.getCurrentAmount() != 0 || reportRevenueDataNew.getTargetAmount() != 0) {
                                        double current = reportRevenueDataNew.getCurrentAmount();
                                        double target = reportRevenueDataNew.getTargetAmount();

                                        // The gauge runs from 0 to one and a half times the
                                        // target, so the target sits at two thirds: a target of
                                        // 2.0 gives a max of 3.0.
                                        double maxValue = round(target * 3 / 2, 2);
                                        double minValue = round(target / 2, 2);

                                        homeSalesTarget.setMaxValue(maxValue);
                                        homeSalesTarget.setCurrentValue(current);
                                        homeSalesTarget.setMinValue(0);
                                        homeSalesTarget.setTargetValue(target);

                                        // The label is the scaled current amount in the money
                                        // format plus the unit's name, for example 1,23 with the
                                        // billion name. The percentage below uses the unrounded
                                        // originals: 1,234,567,890 of 2,000,000,000 gives 61.728…,
                                        // printed as 61,73. With a target of exactly 0, it divides
                                        // the current amount by itself, giving 100.
                                        homeSalesTarget.setTextCurrentValue(String.format(mContext.getString(R.string.report_sale_performance_current_value),
                                                decimalFormatMoney.format(current),
                                                ReportAmountUnit.getUnitName(mContext, unit))); // hiện tại

                                        // Nếu như tỉ lệ phản trăm có phần thập phân thì hiển thị là 2 chữ số sau dấu `,`, nếu không có thì không hiển thị phân thập phân.
                                        homeSalesTarget.setCurrentPercent(String.format(mContext.getString(R.string.report_sale_performance_current_percent),
                                                decimalFormatPercent.format(currentAmountOriginal / targetAmountOriginal * 100))); // tỷ lệ%
                                    }
                                }
                            }
                            // isTargetEmpty and unit are only assigned for a parsed response, so
                            // after a failed one the card receives the values left from the
                            // previous load.
                            homeSalesTarget.setEmptyTarget(isTargetEmpty);
                            homeSalesTarget.setUnit(unit);
                            // Slot 1 is replaced and redrawn on every result, successful or not.
                            listRcv.remove(1);
                            listRcv.add(1, homeSalesTarget);
                            mView.updateListWithPosition(1, homeSalesTarget);
                        }

                        @Override
                        public void onBegin() {
                            mView.onBeginCallService();
                        }
                    })
            );

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm khởi tạo param report sale
     */
    private Single<Boolean> createParamSaleTarget() {
        // Builds a fresh ReportBodyParam holding only the period and date range, which drops any
        // scope set on the previous object by loadHomeSaleTarget. When subscribed from
        // loadAllService it runs on the io thread, and it reports failures as false rather than as
        // an error.
        return Single.create(emitter -> {
            try {
                Date[] dateData = ReportTimeType.getDateRange(typeDateSaleTarget);
                DateDataEntity dateDataEntity = new DateDataEntity();

                dateDataEntity.setPeriod(typeDateSaleTarget);
                // Period 0 takes the custom range cached under its own key and copies its
                // FromDate/ToDate strings unchanged. Other periods format the range from
                // ReportTimeType with a timestamp pattern, unlike the yyyy/MM/dd dates of the
                // other cards.
                if (typeDateSaleTarget == 0) {
                    JsonObject jsonObject = HomeV2Utils.getCacheDateTimeOption("KEY_CACHE_DATE_TARGET_OPTION");
                    dateDataEntity.setFromDate(jsonObject.get("FromDate").getAsString());
                    dateDataEntity.setToDate(jsonObject.get("ToDate").getAsString());
                } else {
                    dateDataEntity.setFromDate(DateTimeUtils.convertDateToString(dateData[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                    dateDataEntity.setToDate(DateTimeUtils.convertDateToString(dateData[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                }

                // paramSaleTarget is replaced only after the dates are ready, so a failure above
                // leaves the previous object in place.
                paramSaleTarget = new ReportBodyParam();
                paramSaleTarget.setDateData(dateDataEntity);
                emitter.onSuccess(true);

            } catch (Exception ex) {
                emitter.onSuccess(false);
                MISACommon.handleException(ex);
            }
        });
    }

    /**
     * Hàm khởi tạo param lấy report
     *
     * @param reportTimeType loại kỳ
     */
    private Single<JsonObject> initParam(int reportTimeType, EHomeType type) {
        // Builds the FromDate/ToDate object for one of the three date-based cards, with both dates
        // as yyyy/MM/dd. Period 0 reads the custom range cached under the key HomeV2Utils gives
        // for that card type and reformats its strings. Other periods format the two dates
        // ReportTimeType returns for the type.
        return Single.create(emitter -> {
            try {
                //region create param
                JsonObject jsonObject = new JsonObject();
                Date[] dateData = ReportTimeType.getDateRange(reportTimeType);
                if (reportTimeType == 0) {
                    JsonObject auto = HomeV2Utils.getCacheDateTimeOption(HomeV2Utils.getKeyCacheTimeOption(type));
                    jsonObject.addProperty("FromDate", DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(auto.get("FromDate").getAsString()).toDate(), "yyyy/MM/dd"));
                    jsonObject.addProperty("ToDate", DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(auto.get("ToDate").getAsString()).toDate(), "yyyy/MM/dd"));
                } else {
                    jsonObject.addProperty("FromDate", DateTimeUtils.convertDateToString(dateData[0], "yyyy/MM/dd"));
                    jsonObject.addProperty("ToDate", DateTimeUtils.convertDateToString(dateData[1], "yyyy/MM/dd"));
                }
                //endregion create param
                emitter.onSuccess(jsonObject);
            } catch (Exception ex) {
                // The subscribers in loadAllService only print this error, so it does not
                // reach the card's load method, and that card is not requested.
                emitter.onError(ex);
                MISACommon.handleException(ex);
            }
        });
    }


    /**
     * CompositeDisposable.clear disposes every pending request but, unlike dispose, leaves the
     * container usable, so loads started later are still tracked.
     */
    @Override
    public void onDetachView() {
        mDisposable.clear();
    }

    /*
     * Getter and Setter
     * */

    public int getOverViewParentSaleOrderID() {
        return overViewParentSaleOrderID;
    }

    /**
     * The setters below only change the stored value. Nothing reloads until the matching load
     * method is called, for example loadHomeOverView after this one.
     */
    public void setOverViewParentSaleOrderID(int overViewParentSaleOrderID) {
        this.overViewParentSaleOrderID = overViewParentSaleOrderID;
    }

    public int getActivityParentSaleOrderID() {
        return activityParentSaleOrderID;
    }

    public void setActivityParentSaleOrderID(int activityParentSaleOrderID) {
        this.activityParentSaleOrderID = activityParentSaleOrderID;
    }

    public int getTypeDateOverView() {
        return typeDateOverView;
    }

    /**
     * This value does not build a period by itself. loadAllService overwrites it from the cache
     * before building one, so it lasts only until the next full reload.
     */
    public void setTypeDateOverView(int typeDateOverView) {
        this.typeDateOverView = typeDateOverView;
    }

    public int getTypeDateActivity() {
        return typeDateActivity;
    }

    /**
     * Like setTypeDateOverView, this value is replaced from the cache on each full reload.
     */
    public void setTypeDateActivity(int typeDateActivity) {
        this.typeDateActivity = typeDateActivity;
    }

    public boolean isChangeTyOrganizationToMe() {
        return isChangeTyOrganizationToMe;
    }

    /**
     * Changes the scope of later requests: when true, the next loads send EmployeeID, and the
     * sales target load sends AnalysisType 1.
     */
    public void setChangeTyOrganizationToMe(boolean changeTyOrganizationToMe) {
        isChangeTyOrganizationToMe = changeTyOrganizationToMe;
    }

    public int getTypeDateOrderStatistic() {
        return typeDateOrderStatistic;
    }

    public int getStatisticOrderParentSaleOrderID() {
        return statisticOrderParentSaleOrderID;
    }

    public void setStatisticOrderParentSaleOrderID(int statisticOrderParentSaleOrderID) {
        this.statisticOrderParentSaleOrderID = statisticOrderParentSaleOrderID;
    }

    /**
     * Like setTypeDateOverView, this value is replaced from the cache on each full reload.
     */
    public void setTypeDateOrderStatistic(int typeDateOrderStatistic) {
        this.typeDateOrderStatistic = typeDateOrderStatistic;
    }

    public JsonObject getTimePeriodActivity() {
        return timePeriodActivity;
    }

    /**
     * Replaces the period sent by loadHomeActivity. The same object is sent until it is replaced
     * again here or by loadAllService.
     */
    public void setTimePeriodActivity(JsonObject timePeriodActivity) {
        this.timePeriodActivity = timePeriodActivity;
    }

    public JsonObject getTimePeriodOrderStatistic() {
        return timePeriodOrderStatistic;
    }

    public void setTimePeriodOrderStatistic(JsonObject timePeriodOrderStatistic) {
        this.timePeriodOrderStatistic = timePeriodOrderStatistic;
    }

    public JsonObject getTimePeriodOverView() {
        return timePeriodOverView;
    }

    public void setTimePeriodOverView(JsonObject timePeriodOverView) {
        this.timePeriodOverView = timePeriodOverView;
    }

    public int getReportStatisticTypeSaleTarget() {
        return reportStatisticTypeSaleTarget;
    }

    public void setReportStatisticTypeSaleTarget(int reportStatisticTypeSaleTarget) {
        this.reportStatisticTypeSaleTarget = reportStatisticTypeSaleTarget;
    }

    public int getTypeDateSaleTarget() {
        return typeDateSaleTarget;
    }

    /**
     * Unlike the other period types, this one is not re-read from the cache, so the next
     * createParamSaleTarget run by loadAllService uses it.
     */
    public void setTypeDateSaleTarget(int typeDateSaleTarget) {
        this.typeDateSaleTarget = typeDateSaleTarget;
    }

    public int getReportAnalysisType() {
        return reportAnalysisType;
    }

    public void setReportAnalysisType(int reportAnalysisType) {
        this.reportAnalysisType = reportAnalysisType;
    }

    public DateDataEntity getDateDataSaleTarget() {
        return dateDataSaleTarget;
    }

    public void setDateDataSaleTarget(DateDataEntity dateDataSaleTarget) {
        this.dateDataSaleTarget = dateDataSaleTarget;
    }

    public ReportBodyParam getParamSaleTarget() {
        return paramSaleTarget;
    }

    /**
     * loadHomeSaleTarget completes the object set here. A null object makes that load stop at its
     * first setter, and the exception goes to MISACommon.handleException.
     */
    public void setParamSaleTarget(ReportBodyParam paramSaleTarget) {
        this.paramSaleTarget = paramSaleTarget;
    }

    /**
     * Null until the onBegin of the organization request has run.
     */
    public DecimalFormat getDecimalFormatMoney() {
        return decimalFormatMoney;
    }

    /**
     * Last unit code computed by loadHomeSaleTarget, or 0 before any parsed response.
     */
    public int getUnit() {
        return unit;
    }
}

/*
 * Drives the routing (visit schedule) screen. It turns View requests into JSON bodies, sends them
 * through MainRouter or SetupRouter with ResponeAmisCRM callbacks, parses each ResponseAPI, and
 * reports back through one IRoutingContract.View method per operation. Every request's Disposable
 * goes into the CompositeDisposable supplied by the caller. Two fields carry state between calls:
 * r27Distance, filled by getNearestRoutingUnCheckout and read by checkIn to compute the journey,
 * and isCorrectRoute, set by processCheckCorrectRoute and sent by checkIn. Because those responses
 * arrive asynchronously, they must land before checkIn runs. The settings calls also write the
 * "CacheRoutingAddress" int that checkIn reads to choose the route address.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTypeAddress;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ReloadRoutingList;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.model.product.DBOption;
import vn.com.cyretro.amiscrmmisajsc.model.product.OptionValueCheckInRouting;
import vn.com.cyretro.amiscrmmisajsc.model.routing.DataItemProduct;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImage;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImageType;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingParamEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.LocationUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.entities.R27Distance;

/**
 * Implements IRoutingContract.Presenter. Cancelling outstanding requests is done by disposing the
 * CompositeDisposable held here, because this class has no dispose method of its own.
 */
public class RoutingPresenter implements IRoutingContract.Presenter {

    /**
     * Container shared with the caller. Every request added here can be stopped by clearing or
     * disposing it from outside. Replacing it through setmCompositeDisposable only redirects
     * requests started afterwards.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Target of all result callbacks. checkIn and checkOut share checkInOrCheckOutDone, and the
     * third argument tells them apart (true for check-in, false for check-out).
     */
    private IRoutingContract.View mView;
    /**
     * Used to get MainRouter instances, read the sticky battery intent and look for mock-location
     * apps. loadFormLayout uses the application holder instead.
     */
    private Context context;
    /**
     * khai báo biến isCorrectRoute:
     * kiểm tra xem đúng lịch trình, bao gồm các đích đến( cơ hội, khách hàng) là có trong lịch trình hay không
     * true: có trong lịch trình thì đoc check-in, check-out
     * false: không trong lịch trình không đọc check-in, check-out
     */
    private boolean isCorrectRoute = false;
    /**
     * Vị trí lịch trình gần nhất chưa check-out, dùng để tính hành trình khi check-in
     */
    private R27Distance r27Distance = new R27Distance();


    /**
     * Only stores the three collaborators. No request is sent until a presenter method is called.
     */
    public RoutingPresenter(CompositeDisposable compositeDisposable, IRoutingContract.View view, Context context) {
        this.context = context;
        this.mView = view;
        this.mCompositeDisposable = compositeDisposable;

    }


    /**
     * Disposables already added stay in the previous container, so disposing the new one does not
     * cancel requests started before this call.
     */
    public void setmCompositeDisposable(CompositeDisposable mCompositeDisposable) {
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void addEditStock(ArrayList<JsonObject> stockProducts) {
        try {
            // Sends the caller's stock rows unchanged through the Routing-module router.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).addEditRoutingStock(stockProducts, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                // successAddProduct is called on a result, on an error, and when building the
                // request throws. The View should read it as "finished", not as "saved".
                @Override
                public void onResult(String result) {
                    try {
                        mView.successAddProduct();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.successAddProduct();
                }
            });
            // Routers may return null instead of a Disposable; only a non-null one is tracked.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            mView.successAddProduct();
        }
    }


    /**
     * @param entity
     * @param distance
     * @param formLayoutID
     * @param latCheckIn
     * @param longCheckIn
     * @param checkInAddress : vị trí check_in
     */

    @Override
    public void checkIn(RoutingEntity entity, double distance, int formLayoutID, double latCheckIn, double longCheckIn, String checkInAddress) {
        try {
            // Owner info is kept as JSON in the login cache. Its ID and full name become OwnerID
            // and OwnerIDText of the new activity.
            String ownerInfoString = CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "");
            OwnerData currentUser = new Gson().fromJson(ownerInfoString, OwnerData.class);
            JsonObject params = new JsonObject();
            params.addProperty(EFieldName.FormLayoutID.name(), formLayoutID);
            params.addProperty(EFieldName.ModuleType.name(), 3);// 3 cho check_in mục lịch trình
            // khởi tạo mục đích check_in là ghé thăm
            params.addProperty(EFieldName.ActivityName.name(), "Ghé thăm - " + entity.getName());
            params.addProperty(EFieldName.MissionName.name(), "Ghé thăm - " + entity.getName());
            params.addProperty(EFieldName.OwnerID.name(), currentUser.getID());
            params.addProperty(EFieldName.OwnerIDText.name(), currentUser.getFullName());
            // The three Contact fields tie the activity to the visited entity: its layout code,
            // its entity ID and its display name.
            params.addProperty(EFieldName.ContactIDLayout.name(), entity.getLayoutCode());
            params.addProperty(EFieldName.ContactID.name(), entity.getEntityID());
            params.addProperty(EFieldName.ContactIDText.name(), entity.getName());
            double journey;
            // A position counts as missing only when both coordinates are exactly zero. For
            // example, latitude 0 with longitude 105 still gives a haversine distance. The origin
            // is whatever r27Distance holds at this moment: the last getNearestRoutingUnCheckout
            // result, or a value set through setR27Distance.
            if (r27Distance.getLongitude() != 0 || r27Distance.getLatitude() != 0) {
                /**
                 * khởi tạo journey là khoảng cách từ điểm check_in đến vị trí cuối nơi làm việc
                 */
                journey = MISACommon.haversine(r27Distance.getLatitude(), r27Distance.getLongitude(), latCheckIn, longCheckIn);
            } else {
                journey = 0;
            }
            // truyền tham số vị trí hiện tại - là kinh độ, vĩ đọ
            params.addProperty(EFieldName.Lat.name(), latCheckIn);
            params.addProperty(EFieldName.Long.name(), longCheckIn);
            /**
             *  khởi tạo hành trình là khoảng cách từ điểm check_in đến vị trí cuối nơi làm việc
             */

            params.addProperty(EFieldName.Journey.name(), journey);
            // Fields is sent as an empty JSON array, made by serialising an empty list and parsing
            // it back.
            params.add(EFieldParam.Fields.name(), new JsonParser().parse(new Gson().toJson(new ArrayList<>())));
            // One Calendar instance feeds both CreatedDate and CheckInTime, so the two strings
            // carry the same instant.
            Calendar calendar = Calendar.getInstance();
            params.addProperty("IsOpen", true);
            params.addProperty(EFieldName.CreatedDate.name(), DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));// ngày hiện tại
            params.addProperty("CheckInTime", DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));// giờ check_in
            params.addProperty("WorkDuration", 0);// tổng thời gian làm việc ở vị trí này
            params.addProperty(EFieldName.MISAEntityState.name(), 1);
            params.addProperty("Distance", distance);// khoản cách hiện tại so với khách hàng
            // The float percentage is truncated, not rounded, by the int cast: 45.9 becomes 45. An
            // unreadable battery sends 50.
            params.addProperty("BatteryStatus", (int) getBatteryLevel());// phần trăm pin
            // Lead entries always use the entity address. For other layouts, the cached
            // "CacheRoutingAddress" value (default 1 when never written) is compared with
            // EnumTypeAddress.AddressOrder's type: if equal, the entity address is used, otherwise
            // the shipping address. The cache is written by checkRequireCheckout, getCheckInType
            // and getCheckOutType.
            if (entity.getLayoutCode().equals(EModule.Lead.name())) { // nếu là mục lịch trình trong cơ hội thì RouteAddress sẽ lấy đại chỉ trong mục
                params.addProperty("RouteAddress", entity.getAddress());
            } else {
                /// nếu mục lịch trình trong có vị trí kbh thì sử dụng vị trí trong kbh
                if (MISACache.getInstance().getInt("CacheRoutingAddress",
                        1) == EnumTypeAddress.AddressOrder.getType()) {
                    params.addProperty("RouteAddress", entity.getAddress());
                } else { // nếu là mục lịch trình trong kbh sử dụng vị trí giao hàng trong đơn hàng
                    params.addProperty("RouteAddress", entity.getShippingAddress());
                }
            }
            // Sends whatever the last processCheckCorrectRoute response left, and false if none
            // has arrived. Since that lookup is asynchronous, calling it first does not by itself
            // guarantee the value is ready.
            params.addProperty("IsCorrectRoute", isCorrectRoute); // gán tham gán xem vị trí có trong lịch trình không
            params.addProperty("CheckInAddress", checkInAddress);
            params.addProperty("IsFakeGps", LocationUtils.areThereMockPermissionApps(context));// có ứng dụng giả lập vị trí hay không
            // The check-in is stored as a new record in the Activity module, sent through the
            // Routing-module router.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).addRecord(EModule.Activity.name(), params, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }


                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        // Success needs isSuccessApi and non-empty data. The data is parsed as an
                        // int and passed to the View as the new record's ID, for example "1532"
                        // gives 1532. Non-numeric data throws inside this try and is reported as a
                        // failure with ID 0.
                        if (response.isSuccessApi() && !MISACommon.isNullOrEmpty(response.getData())) {
                            mView.checkInOrCheckOutDone(true, Integer.parseInt(response.getData()), true);
                        } else {
                            mView.checkInOrCheckOutDone(false, 0, true);
                            // The raw response body is logged when the server does not report
                            // success.
                            MISACommon.logViaEmail("CHECK OUT", result);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        MISACommon.logViaEmail("CHECK OUT", e.getMessage());
                        mView.checkInOrCheckOutDone(false, 0, true);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    MISACommon.logViaEmail("CHECK OUT", error.getMessage());
                    mView.checkInOrCheckOutDone(false, 0, true);
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            // A failure while building the request is logged and handled only.
            // checkInOrCheckOutDone is not called on this path.
            MISACommon.logViaEmail("CHECK OUT", e.getMessage());
            MISACommon.handleException(e);
        }
    }

    //Check Out
    @Override
    public void checkOut(JsonObject jsonDataActivity) {
        try {
            // The body is sent exactly as the caller built it; nothing is added here.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).checkOutRouting(jsonDataActivity, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        // Only isSuccessApi matters here; the response data is ignored. The ID is
                        // always 0, and false marks this as a check-out.
                        if (response.isSuccessApi()) {
                            mView.checkInOrCheckOutDone(true, 0, false);
                        } else {
                            mView.checkInOrCheckOutDone(false, 0, false);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.checkInOrCheckOutDone(false, 0, false);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    MISACommon.logViaEmail("CHECK OUT", error.getMessage());
                    mView.checkInOrCheckOutDone(false, 0, false);
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.logViaEmail("CHECK OUT", e.getMessage());
            MISACommon.handleException(e);
        }
    }

    @Override
    public void checkRequireCheckout() {
        try {
            // Reads the same settings record as getCheckInType and getCheckOutType. Its
            // OptionValue is a JSON string nested inside DBOption, so it is parsed a second time.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).getDistanceCheckInType(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        if (response.isSuccessApi()) {
                            DBOption dbOption = new Gson().fromJson(response.getData(), DBOption.class);
                            JsonObject optionValue = new Gson().fromJson(dbOption.getOptionValue(), JsonObject.class);
                            if (optionValue.has("RouteAddress")) {
                                // The route-address choice is cached only when the key is present.
                                // Otherwise the previously cached value stays in effect for
                                // checkIn.
                                MISACache.getInstance().putInt("CacheRoutingAddress", optionValue.get("RouteAddress").getAsInt());
                            }
                            // Reports true only when "RequiedCheckout" exists and is boolean true.
                            // A missing key, false, a failed response, an error and a parse
                            // exception all report false.
                            if (optionValue.has("RequiedCheckout") && optionValue.get("RequiedCheckout").getAsBoolean()) {
                                mView.successCheckRequireCheckout(true);
                            } else {
                                mView.successCheckRequireCheckout(false);
                            }
                        } else {
                            mView.successCheckRequireCheckout(false);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.successCheckRequireCheckout(false);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.successCheckRequireCheckout(false);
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
     * kiểm tra % pin hiện tại
     *
     * @return phần trăm pin, 50 nếu không đọc được
     */
    public float getBatteryLevel() {
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the sticky battery intent
        // without installing a receiver.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level == -1 || scale == -1) {
            return 50.0f;
        }

        // For example, level 3 with scale 5 gives 60.0, and level 87 with scale 100 gives 87.0.
        return ((float) level / (float) scale) * 100.0f;
    }

    /**
     * lấy loại check-in
     */
    @Override
    public void getCheckInType() {
        try {
            // Parses the nested OptionValue straight into OptionValueCheckInRouting, not into a
            // generic JsonObject as checkRequireCheckout does.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).getDistanceCheckInType(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        if (response.isSuccessApi()) {
                            DBOption dbOption = new Gson().fromJson(response.getData(), DBOption.class);
                            OptionValueCheckInRouting optionValueRequestApproved = new Gson().fromJson(dbOption.getOptionValue(), OptionValueCheckInRouting.class);
                            // Unlike checkRequireCheckout, this writes the route address on every
                            // successful response, even when the field is absent and deserialises
                            // to its default.
                            MISACache.getInstance().putInt("CacheRoutingAddress", optionValueRequestApproved.getRouteAddress());
                            // CheckInType 2 with distance 100 gives (true, 100.0). Type 1 with
                            // distance 50 gives (false, 50.0). Any other type, a failed response,
                            // an error or a parse exception gives (true, -1).
                            if (optionValueRequestApproved.getCheckInType() == 1 || optionValueRequestApproved.getCheckInType() == 2) {
                                double distance = optionValueRequestApproved.getCheckInDistance();
                                mView.successGetCheckInType(optionValueRequestApproved.getCheckInType() == 2, distance);
                            } else {
                                mView.successGetCheckInType(true, -1);
                            }
                        } else {
                            mView.successGetCheckInType(true, -1);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.successGetCheckInType(true, -1);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.successGetCheckInType(true, -1);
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
     * lấy loại check_out
     */
    @Override
    public void getCheckOutType() {
        try {
            // Mirrors getCheckInType, but reads the check-out type and distance. It writes the
            // same route-address cache entry.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).getDistanceCheckInType(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        if (response.isSuccessApi()) {
                            DBOption dbOption = new Gson().fromJson(response.getData(), DBOption.class);
                            OptionValueCheckInRouting optionValueRequestApproved = new Gson().fromJson(dbOption.getOptionValue(), OptionValueCheckInRouting.class);
                            MISACache.getInstance().putInt("CacheRoutingAddress", optionValueRequestApproved.getRouteAddress());
                            // CheckOutType 2 gives (true, distance) and type 1 gives (false,
                            // distance). Every other case, including failures, gives (true, -1).
                            if (optionValueRequestApproved.getCheckOutType() == 1 || optionValueRequestApproved.getCheckOutType() == 2) {
                                double distance = optionValueRequestApproved.getCheckOutDistance();
                                mView.successGetCheckOutType(optionValueRequestApproved.getCheckOutType() == 2, distance);
                            } else {
                                mView.successGetCheckOutType(true, -1);
                            }
                        } else {
                            mView.successGetCheckOutType(true, -1);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.successGetCheckOutType(true, -1);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.successGetCheckOutType(true, -1);
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // load ra danh sách hình ảnh
    @Override
    public void getListImage(String id) {
        try {
            // Image lists come through the Report-module router, keyed by the id the caller
            // passes.
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name()).getListRoutingImage(id, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        if (response.isSuccessApi()) {
                            // Empty data and an unsuccessful response both produce null, so the
                            // View cannot tell "no images" from "request failed".
                            if (MISACommon.isNullOrEmpty(response.getData())) {
                                mView.onSuccessGetListImage(null);
                            } else {
                                List<RoutingImage> list = GsonHelper.convertJsonToListObject(response.getData(), RoutingImage.class);
                                mView.onSuccessGetListImage(list);
                            }
                        } else {
                            mView.onSuccessGetListImage(null);
                        }
                    } catch (Exception e) {
                        // A parse failure here is handled without any View callback.
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.onSuccessGetListImage(null);
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getListImageType() {
        try {
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name()).getListImageType(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        if (response.isSuccessApi()) {
                            if (MISACommon.isNullOrEmpty(response.getData())) {
                                mView.onSuccessGetListImageType(null);
                            } else {
                                // A TypeToken keeps the generic element type, so Gson builds
                                // RoutingImageType objects instead of raw maps.
                                Type type = new TypeToken<ArrayList<RoutingImageType>>() {
                                }.getType();
                                ArrayList<RoutingImageType> list = new Gson().fromJson(response.getData(), type);
                                if (list != null && !list.isEmpty()) {
                                    // Walks backwards so that removing index i does not shift
                                    // entries not yet visited. For [active, inactive, inactive],
                                    // i=2 and i=1 are removed, leaving [active].
                                    for (int i = list.size() - 1; i >= 0; i--) {
                                        if (!list.get(i).isActive()) {
                                            list.remove(i);
                                        }
                                    }
                                }
                                // After filtering, the list can be empty if every type was
                                // inactive. This is distinct from the null sent for empty data.
                                mView.onSuccessGetListImageType(list);
                            }
                        } else {
                            mView.onSuccessGetListImageType(null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.onSuccessGetListImageType(null);
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getListRouting(int pageIndex, String keyword, String selectedDate, int followStatus, boolean isRefresh, int userId) {
        try {
            // SelectedDate and FollowStatus are sent in customPagingData. The same two values
            // later decide, in observerListRouting, whether entries are marked.
            JsonObject customPagingData = new JsonObject();
            customPagingData.addProperty("SelectedDate", selectedDate);
            customPagingData.addProperty("FollowStatus", followStatus);
            RoutingParamEntity object = new RoutingParamEntity(pageIndex, keyword, customPagingData);
            try {
                // Filters are attached only for a non-empty keyword; otherwise only paging and
                // date data are sent.
                if (!MISACommon.isNullOrEmpty(keyword)) {
                    // từ khóa được mã hóa thành chuỗi JSON hợp lệ
                    String keywordJson = new Gson().toJson(keyword);
                    ArrayList<JsonObject> filters = new ArrayList<>();
                    // Two filters match the same keyword against Name and Address. The second
                    // carries the Formula text "(1) OR (2)", which refers to the two filters by
                    // position.
                    filters.add(MISACommon.convertJsonToObject("{\"Operator\":1, \"Value\": " + keywordJson + ",\"Property\": \"Name\", \"InputType\": 1, \"Group\":\"\", \"Addition\": 1, \"IsFromFormula\": false}", JsonObject.class));
                    filters.add(MISACommon.convertJsonToObject("{\"Group\" : \"\", \"Property\" : \"Address\", \"IsFromFormula\" : false, \"Value\" : " + keywordJson + ", \"Addition\" : 2, \"Formula\" : \"(1) OR (2)\", \"InputType\" : 1, \"Operator\" : 1}"
                            , JsonObject.class));
                    object.setFilters(filters);
                }
            } catch (Exception e) {
                // A failure while building filters is handled here, so the list request is still
                // sent.
                MISACommon.handleException(e);
            }

            // The paging object is turned into a JSON string and back into a JsonObject, because
            // the router takes a JsonObject body.
            JsonObject data = MISACommon.convertJsonToObject(MISACommon.convertObjectToJsonString(object), JsonObject.class);


            // Sent with an empty module name and the user ID as a string.
            Disposable disposable = MainRouter.getInstance(context, "").getListRouting(String.valueOf(userId), data, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(result);
                        // There is no isSuccessApi check here. Only empty data is treated as "no
                        // list", which reports null with total 0.
                        if (MISACommon.isNullOrEmpty(responseAPI.getData())) {
                            mView.successGetListRouting(null, isRefresh, 0);
                        } else {
                            // The parsed list goes through observerListRouting on an io thread and
                            // returns on the main thread. That subscription is added to the same
                            // container, so disposing it also drops this second step.
                            List<RoutingEntity> list = GsonHelper.convertJsonToListObject(responseAPI.getData(), RoutingEntity.class);
                            /**
                             * xử lý danh sách vị trí có trong lịch trình ở luồng nền, thêm vào mCompositeDisposable
                             */
                            mCompositeDisposable.add(
                                    observerListRouting(list, selectedDate, followStatus).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((listRouting) -> {

                                                // The total comes from the first response, captured
                                                // by the lambda, not from the processed list.
                                                mView.successGetListRouting(listRouting, isRefresh, responseAPI.getTotal());

                                            })
                            );
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.successGetListRouting(null, isRefresh, 0);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.successGetListRouting(null, isRefresh, 0);
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getNearestRoutingUnCheckout(boolean isSilent) {
        try {
            // Asks the server for routing positions not yet checked out; only the first row is
            // used.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).getNearestRoutingUnCheckout(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        if (response.isSuccessApi()) {
                            Type type = new TypeToken<List<JsonObject>>() {
                            }.getType();
                            ArrayList<JsonObject> list = new Gson().fromJson(response.getData(), type);
                            // The first row must contain an ID to count as a real position. An
                            // empty or null list falls through to the empty-result path.
                            if (list != null && list.size() > 0 && list.get(0).has(EFieldName.ID.name())) {
                                // isSilent only suppresses the View callback. r27Distance is still
                                // replaced, so a silent call prepares the journey origin for
                                // checkIn.
                                r27Distance = ContextCommon.tryParseObject(list.get(0).toString(), R27Distance.class);
                                if (!isSilent) {
                                    mView.onSuccessGetNearestRoutingUnCheckout(r27Distance);
                                }
                            } else {
                                // In the no-result branches the field is not reset: r27Distance
                                // keeps its previous position, and only the View receives a fresh
                                // empty R27Distance.
                                if (!isSilent) {
                                    mView.onSuccessGetNearestRoutingUnCheckout(new R27Distance());
                                }
                            }
                        } else {
                            if (!isSilent) {
                                mView.onSuccessGetNearestRoutingUnCheckout(new R27Distance());
                            }
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        if (!isSilent) {
                            mView.onSuccessGetNearestRoutingUnCheckout(new R27Distance());
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (!isSilent) {
                        mView.onSuccessGetNearestRoutingUnCheckout(new R27Distance());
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

    @Override
    public void getProduct(String module, int idLayout, List<JsonObject> listData) {
        try {
            // The module string picks both the router instance and the related-product tab being
            // read. idLayout and listData are passed through as given.
            Disposable disposable = MainRouter.getInstance(context, module).getTabProductRelated(listData, module, idLayout, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    // On success the parsed list is passed on, and it may be null when the data is
                    // null. On failure or error the View gets null.
                    if (responseAPI.isSuccessApi()) {
                        Type type = new TypeToken<List<DataItemProduct>>() {
                        }.getType();
                        List<DataItemProduct> list = new Gson().fromJson(responseAPI.getData(), type);
                        mView.successGetProduct(list);
                    } else {
                        mView.successGetProduct(null);
                    }

                }

                @Override
                public void onError(Throwable error) {
                    mView.successGetProduct(null);
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getRoutingDetail(String layoutCode, String entityID) {
        try {
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).getRoutingDetail(layoutCode, entityID, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        // Success requires non-empty data, which is passed to the View as a
                        // JsonObject. Every other outcome, exceptions included, gives null.
                        if (response.isSuccessApi() && !MISACommon.isNullOrEmpty(response.getData())) {
                            JsonObject data = new Gson().fromJson(response.getData(), JsonObject.class);
                            mView.successGetRoutingDetail(data);
                        } else {
                            mView.successGetRoutingDetail(null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.successGetRoutingDetail(null);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.successGetRoutingDetail(null);
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getRoutingHistory(RoutingEntity item) {
        try {
            String ownerInfoString = CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "");
            OwnerData ownerData = new Gson().fromJson(ownerInfoString, OwnerData.class);
            long userId;
            // The cached owner's ID is preferred. The item's own owner ID is used only when the
            // cached owner info parses to null.
            if (ownerData != null) {
                userId = ownerData.getID();
            } else {
                userId = item.getOwnerID();
            }

            // Entity ID and user ID are sent as strings, together with the item's layout code.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).getRoutingHistory(
                    String.valueOf(item.getEntityID()),
                    String.valueOf(userId),
                    item.getLayoutCode(),
                    new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onResult(String result) {
                            try {
                                ResponseAPI response = new ResponseAPI(result);
                                if (response.isSuccessApi()) {
                                    Type type = new TypeToken<List<RoutingHistoryEntity>>() {
                                    }.getType();
                                    // The result may be null if the data is null; the View
                                    // receives it as is.
                                    ArrayList<RoutingHistoryEntity> data = new Gson().fromJson(response.getData(), type);

                                    mView.successGetRoutingHistory(data);
                                } else {
                                    mView.successGetRoutingHistory(null);
                                }
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                mView.successGetRoutingHistory(null);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            mView.successGetRoutingHistory(null);
                        }
                    });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getUsageUnitList(ArrayList<Integer> masterRecordIds) {
        try {
            // Usage units come through the Report-module router for the given master record IDs.
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name()).getUsageUnitList(masterRecordIds, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        ResponseAPI response = new ResponseAPI(result);
                        if (response.isSuccessApi()) {
                            // Empty data and a failed response both give null. A parse exception
                            // gives no View callback.
                            if (MISACommon.isNullOrEmpty(response.getData())) {
                                mView.onSuccessGetUsageUnit(null);
                            } else {
                                Type type = new TypeToken<ArrayList<UsageUnitEntity>>() {
                                }.getType();
                                ArrayList<UsageUnitEntity> list = new Gson().fromJson(response.getData(), type);
                                mView.onSuccessGetUsageUnit(list);
                            }
                        } else {
                            mView.onSuccessGetUsageUnit(null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.onSuccessGetUsageUnit(null);
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadFormLayout() {
        // Requests the "activity/Route" form layout through SetupRouter using the application from
        // MSApplication's holder, not the presenter's context.
        Disposable disposable = SetupRouter.getInstance(MSApplication.ApplicationHolder.application).getFormLayout("activity/Route", new ResponeAmisCRM() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onResult(String result) {
                // The raw result is cached before the View is told, so the View can read the new
                // layout from the cache. On error no cache is written and the View is still
                // notified.
                EModule.Routing.saveFormLayoutCache(result);
                mView.successGetFormLayout();
            }

            @Override
            public void onError(Throwable error) {
                mView.successGetFormLayout();
            }
        });

        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void processCheckCorrectRoute(String layoutCode, int entityId) {
        try {
            // Asks for the first page (start 0, 10 items) of today's schedule, restricted to one
            // entity by its ID and layout code.
            RoutingParamEntity routingParamEntity = new RoutingParamEntity();
            // vị trí bắt đầu của trang
            routingParamEntity.setStart(0);
            // khởi tạo pagesize(số lượng item treen 1 trang)
            routingParamEntity.setPageSize(10);
            JsonObject customPagingData = new JsonObject();
            // khởi tạo ngày đọc thông tin là ngày hiện tại
            customPagingData.addProperty("SelectedDate", DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            routingParamEntity.setCustomPagingData(customPagingData);
            List<JsonObject> filters = new ArrayList<>();
            // các filters xác định khách hàng trong lịch trình
            // filter đọc ID của khách hàng
            JsonObject filterEntityId = new JsonObject();
            filterEntityId.addProperty("Operator", 1);
            // The entity ID is sent as a string value even though the parameter is an int.
            filterEntityId.addProperty("Value", String.valueOf(entityId));
            filterEntityId.addProperty("Property", "EntityID");
            filterEntityId.addProperty("Group", "");
            filterEntityId.addProperty("Addition", 1);
            filterEntityId.addProperty("IsFromFormula", false);
            filterEntityId.addProperty("InputType", 1);
            filters.add(filterEntityId);
            //  filter đọc layoutcode của khách hàng đó
            JsonObject filterLayoutCode = new JsonObject();
            filterLayoutCode.addProperty("Operator", 1);
            filterLayoutCode.addProperty("Value", layoutCode);
            filterLayoutCode.addProperty("Property", "LayoutCode");
            filterLayoutCode.addProperty("Group", "");
            filterLayoutCode.addProperty("Addition", 1);
            filterLayoutCode.addProperty("IsFromFormula", false);
            filterLayoutCode.addProperty("InputType", 1);
            filters.add(filterLayoutCode);
            routingParamEntity.setFilters(filters);

            // The user ID comes from CurrentUser, unlike getRoutingHistory, which reads the login
            // cache.
            Disposable disposable = MainRouter.getInstance(context, "")
                    .getListRouting(String.valueOf(CurrentUser.getInstance().getId()),
                            (JsonObject) GsonHelper.getInstance().toJsonTree(routingParamEntity),
                            new ResponeAmisCRM() {
                                @Override
                                public void onBegin() {

                                }

                                @Override
                                public void onResult(String result) {
                                    ResponseAPI response = new ResponseAPI(result);
                                    // This uses isSuccess rather than isSuccessApi. One or more
                                    // matching rows set isCorrectRoute to true and an empty list
                                    // sets it to false. On an unsuccessful response or an error,
                                    // the previous value stays.
                                    if (response.isSuccess()) {
                                        List<RoutingEntity> listCustomerRouting = GsonHelper.convertJsonToListObject(response.getData(), RoutingEntity.class);
                                        isCorrectRoute = !MISACommon.isNullOrEmpty(listCustomerRouting);
                                    }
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

    @Override
    public void updateDescription(JsonObject updateData) {
        try {
            // Sends the caller's update body unchanged through the Routing-module router.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).updateRoutingDescription(updateData, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        // The View is told first, then ReloadRoutingList is posted on the default
                        // EventBus so other subscribers refresh. On error only the View callback
                        // runs and no reload is posted.
                        mView.successUpdateOpenStatus();
                        EventBus.getDefault().post(new ReloadRoutingList());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.successUpdateOpenStatus();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.successUpdateOpenStatus();
                }
            });

            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateLocation(JsonObject params) {
        try {
            // Fire-and-forget: both the result and the error are ignored and the View is never
            // told.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).updateLocation(params, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {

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

    @Override
    public void updateOpenStatus(JsonObject updateData) {
        try {
            // Same flow as updateDescription against the open-status endpoint. The View callback
            // runs on every path, and the reload event is posted only after a result.
            Disposable disposable = MainRouter.getInstance(context, EModule.Routing.name()).updateRoutingOpenStatus(updateData, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String result) {
                    try {
                        // The View callback comes before the event post, so the screen updates
                        // even if posting throws.
                        mView.successUpdateOpenStatus();
                        EventBus.getDefault().post(new ReloadRoutingList());
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.successUpdateOpenStatus();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.successUpdateOpenStatus();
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
     * xét các RoutingEntity có thuộc lịch trình hay không
     *
     * @param list:         danh sách RoutingEntity
     * @param selectedDub:  chuỗi ngày người dùng chọn
     * @param followStatus: trạng thái theo dõi
     * @return danh sách RoutingEntity sau khi đã xét
     */
    private Single<List<RoutingEntity>> observerListRouting(List<RoutingEntity> list, String selectedDub,
                                                            int followStatus) {
        // The work is wrapped in Single.create, so it runs on whatever scheduler the subscriber
        // chooses; getListRouting uses io.
        return Single.create(emitter -> {
            try {
                Calendar calendarNow = Calendar.getInstance();
                Calendar calendarSelected = DateTimeUtils.tryParseStringToCalendar(selectedDub);
                // Entries can only be marked when followStatus is 0. The date check compares the
                // day of month, the month and the year of the selected date with the current time.
                boolean sameDay = followStatus == 0 && calendarNow.get(Calendar.DAY_OF_MONTH) == calendarSelected.get(Calendar.DAY_OF_MONTH)
                        && calendarNow.get(Calendar.MONTH) == calendarSelected.get(Calendar.MONTH)
                        && calendarNow.get(Calendar.YEAR) == calendarSelected.get(Calendar.YEAR);
                /**
                 *  nếu trong ngày hiện tại sameDay = true:
                 *  với danh sách list<RoutingEntity> là danh sách cả xong và chưa xong:
                 *  gán isCorrectRoute = true
                 *
                 */
                if (sameDay) {
                    // The list is changed in place and the same instance is emitted. Entries are
                    // only ever set to true here; when the condition fails they keep the value
                    // they were parsed with.
                    for (RoutingEntity routingEntity : list) {
                        routingEntity.setCorrectRoute(true);
                    }
                }
                /**
                 * trả về danh sách RoutingEntity sau khi đã xét
                 */
                emitter.onSuccess(list);
            } catch (Exception e) {
                // The exception is emitted to the subscriber before it is handled locally.
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    //--------------------------------------------------------------------------------------------//
    //-------------------------------------GET/SET/OTHERS-----------------------------------------//
    //--------------------------------------------------------------------------------------------//
    public R27Distance getR27Distance() {
        // Returns the live object checkIn reads, not a copy, so changing it changes the next
        // journey.
        return r27Distance;
    }

    public void setR27Distance(R27Distance r27Distance) {
        // Lets the caller set the journey origin directly. A later non-silent or silent
        // getNearestRoutingUnCheckout that finds a position overwrites it.
        this.r27Distance = r27Distance;
    }

    public CompositeDisposable getmCompositeDisposable() {
        return mCompositeDisposable;
    }

    public boolean isCorrectRoute() {
        // Reflects the last processCheckCorrectRoute result or setCorrectRoute call, and false
        // before either.
        return isCorrectRoute;
    }

    public void setCorrectRoute(boolean correctRoute) {
        // Overrides the value checkIn will send until the next successful processCheckCorrectRoute
        // response replaces it.
        isCorrectRoute = correctRoute;
    }
}

/*
 * Backs the add and edit record screen: each presenter method sends one request through a router
 * singleton (MainRouter, SetupRouter or CommonRouter), wraps the raw response string in
 * ResponseAPI or ResponeAPIOther, parses its data with Gson and hands the result to the
 * IAddRecord.View. Request subscriptions go into the CompositeDisposable passed in by the caller,
 * so they can be disposed together. checkOrderInQuantityFromService stores two server settings in
 * MISACache under the two public keys, and checkProductQuantityInStock and
 * checkDebtLimitWhenCreateOrder read them back, so that fetch should finish before either check
 * runs. Local state is small: numberOfDaysOwed feeds the due date calculation, and isCorrectRoute
 * is filled in the background by processCheckCorrectRoute.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import unnamed.AddRecordPresenterDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAPIOther;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.CommonRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductOrderExceedsDebt;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductOrderInQuantity;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductResponse;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ListContactAccount;
import vn.com.cyretro.amiscrmmisajsc.model.ProductQuantityInStock;
import vn.com.cyretro.amiscrmmisajsc.model.add.Commodity;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldNameMapping;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;
import vn.com.cyretro.amiscrmmisajsc.model.add.ParamGetOnwer;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.error.convert.ErrorConvertResponse;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItemConnectAccount;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingParamEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Methods report progress to the view in one of two ways. Most call onBeginCallApi and
 * onErrorCallApi tagged with an EKeyAPI name, so one view can tell concurrent requests apart. The
 * debt, stock and base price checks use the untagged onBeginCallService and onCallServiceDone pair
 * instead.
 */
public class AddRecordPresenter implements IAddRecord.Presenter{
    private IAddRecord.View mView;
    /**
     * Owned by the caller, which also decides when to dispose it; this class only adds to it.
     * Disposing it disposes every request subscription added here. With RxJava, a disposable added
     * after the composite is disposed is disposed at once.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Module name used to look up the MainRouter instance for most requests. Some methods take
     * their own module argument or use a fixed name instead. It can be changed later through
     * setTypeModule.
     */
    private String typeModule;
    /**
     * Cache key under which checkOrderInQuantityFromService stores the "OrderExceedsDebt" option
     * JSON and checkDebtLimitWhenCreateOrder reads it back.
     */
    public static final String Cache_OrderExceedsDebt = "Cache_OrderExceedsDebt";
    /**
     * Cache key for the "OrderInQuantity" option JSON, written by checkOrderInQuantityFromService
     * and read by checkProductQuantityInStock.
     */
    public static final String Cache_CheckProduct = "Cache_CheckProduct";
    private boolean isAccountIDSelected = false;
    /**
     * Only reached through its getter and setter here. checkDebtLimitWhenCreateOrder takes its
     * limit as a parameter and does not read this field.
     */
    private double debtLimit = 0;
    /**
     * Number of days observerDueDate adds to the due date's day of month. The default 0 leaves the
     * date unchanged, so set it before calling calculateDueDate.
     */
    private int numberOfDaysOwed = 0;
    private double debt = 0;
    /**
     * Written asynchronously by processCheckCorrectRoute when its response arrives. A read through
     * isCorrectRoute() before then returns the earlier value.
     */
    private boolean isCorrectRoute = false;
    /**
     * The context supplies string resources for messages and is passed to every router lookup.
     */
    public AddRecordPresenter(IAddRecord.View view, CompositeDisposable compositeDisposable, Context context, String typeModule) {
        this.context = context;
        this.mView = view;
        this.mCompositeDisposable = compositeDisposable;
        this.typeModule = typeModule;
    }

    private Context context;
    @Override
    public void addRecord(JsonObject jsonObject, String type) {
        try {
            String module = type;
            // EModule.valueOf throws IllegalArgumentException for a name outside the enum. The
            // catch below then swallows it, and no request is sent.
            EModule eModule = EModule.valueOf(type);
            // Activity sub-modules all post to the Activity endpoint. The router instance is still
            // chosen by the original type, so only the module argument changes.
            if (eModule.isActivityModule()) {
                module = EModule.Activity.name();
            }
            Disposable disposable = MainRouter.getInstance(context, type).addRecord(module, jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.ADD_RECORD.name());
                }

                @Override
                public void onResult(String success) {
                    ResponseAPI responseAPI = new ResponseAPI(success);
                    if (responseAPI.isSuccessApi()) {
                        // A successful response must carry a JSON object in its data, since
                        // getAsJsonObject throws for arrays or primitives.
                        JsonObject jsonObject = new JsonParser().parse(responseAPI.getData()).getAsJsonObject();
                        mView.onSuccessAddRecord(jsonObject);
                    } else {
                        // When the server sends no validation text, the generic error_login string
                        // becomes the message, so the view always gets a non-empty error.
                        mView.onErrorCallApi(EKeyAPI.ADD_RECORD.name(), new Exception(MISACommon.isNullOrEmpty(responseAPI.getErrorFromValidateInfo()) ? context.getString(R.string.error_login) : responseAPI.getErrorFromValidateInfo()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.ADD_RECORD.name(), throwable);
                }
            });
            // The router may return null instead of a disposable, so it is checked before adding
            // to the composite.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }

            // Bắn signal add info service
            if (jsonObject.get(EFieldName.MISAEntityState.name()).getAsInt() == 1) {
                // The event is logged right after the request is dispatched, not when it succeeds.
                // If the payload has no MISAEntityState, get returns null and the
                // NullPointerException lands in the catch below after the request has already gone
                // out.
                FirebaseAnalyticsCommon.logEvent(context, module, AnalyticsScreen.List.name(), AnalyticsEvent.AddServiceInfo.name(), jsonObject, false);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Pushes the record JSON to TMS through the current module's router. Only success is reported,
     * through onAsynchorizonedSuccess, and the begin signal reuses the ADD_RECORD key.
     */
    @Override
    public void asynchorizoned(JsonObject jsonObject) {
        try {
            Disposable disposable = MainRouter.getInstance(context,typeModule).pushDataToTMS(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.ADD_RECORD.name());
                }

                @Override
                public void onResult(String success) {
                    ResponseAPI responseAPI = new ResponseAPI(success);
                    if (responseAPI.isSuccessApi()) {
                        mView.onAsynchorizonedSuccess();
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }

    /**
     * Sends the formula payload and always answers through onSuccessCalculateCustomFormula,
     * returning the same entity so the view knows which field to fill. A non-null string means
     * success, with an empty string for empty data. null means the API failed, parsing threw or
     * the request errored.
     */
    @Override
    public void calculateCustomFormula(FormlayoutCustomFormulaEntity formlayoutCustomFormulaEntity, JsonObject jsonObject) {
        try {
            // The Product module's router is used here whatever typeModule is set to, and no begin
            // signal is sent to the view.
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name()).calculateCustomFormula(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String success) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(success);
                        if (responseAPI.isSuccessApi()) {
                            if (MISACommon.isNullOrEmpty(responseAPI.getData()))
                            {
                                mView.onSuccessCalculateCustomFormula(formlayoutCustomFormulaEntity, "");
                            }
                            else
                            {
                                mView.onSuccessCalculateCustomFormula(formlayoutCustomFormulaEntity, responseAPI.getData());
                            }
                        } else {
                            mView.onSuccessCalculateCustomFormula(formlayoutCustomFormulaEntity, null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.onSuccessCalculateCustomFormula(formlayoutCustomFormulaEntity, null);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onSuccessCalculateCustomFormula(formlayoutCustomFormulaEntity, null);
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
     * Runs observerDueDate on the io scheduler and delivers the pair to the view on the Android
     * main thread. The pair holds the new date string and the DueDate key's index.
     */
    @Override
    public void calculateDueDate(Calendar calDueDate, HashMap<String, ColumnItem> mapColumnItem) {
        mCompositeDisposable.add(
                observerDueDate(calDueDate,mapColumnItem)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(pair -> mView.onUpdateDataDueDate(pair))
        );
    }
    @Override
    public void callServiceGetDebtAndDebtLimitAccount(int accountID) {
        try{
            mCompositeDisposable.add(MainRouter.getInstance(context, typeModule).callServiceGetDebtAndDebtLimitAccount(accountID, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallService();
                }

                @Override
                public void onResult(String success) {
                    mView.onCallServiceDone();
                    ResponseAPI responseAPI = new ResponseAPI(success);
                    // isSuccess is checked here rather than isSuccessApi. If the data parses to
                    // null, an empty AccountDebt is sent instead, so the view never receives null.
                    if (responseAPI.isSuccess()) {
                        AccountDebt accountDebt = GsonHelper.getInstance().fromJson(responseAPI.getData(), AccountDebt.class);
                        mView.onGetServiceGetDebtAndDebtLimitAccount(accountDebt == null ? new AccountDebt() : accountDebt);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onCallServiceDone();
                    MISACommon.handleException((Exception) throwable);
                }
            }));
        }catch (Exception ex){
            mView.onCallServiceDone();
            MISACommon.handleException(ex);
        }


    }

    /**
     * Decides whether an order can be saved against the account's debt limit and always answers
     * through onSaveDebtLimitWhenCreateOrder. AutoSave comes with an empty message. Warning and
     * Denied come with a message showing the projected debt and the limit.
     */
    @Override
    public void checkDebtLimitWhenCreateOrder(double orderTotalAmount, double debtLimit, double currentAccountDept) {
        try {
            // A limit of zero or less turns the check off, so negative limits also save directly.
            if (debtLimit <= 0) {
                // No debt limit, save directly
                mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
            } else {
                // Debt limit set, check whether the order exceeds it.
                CheckProductOrderExceedsDebt orderExceedsDebt = GsonHelper
                        .getInstance()
                        .fromJson(MISACache.getInstance().getString(Cache_OrderExceedsDebt), CheckProductOrderExceedsDebt.class);
                // If the cached option is missing or parses to null, a default
                // CheckProductOrderExceedsDebt is used, and the switch below then follows its
                // getTypeWarningDebt value.
                if (orderExceedsDebt == null) {
                    orderExceedsDebt = new CheckProductOrderExceedsDebt();
                }
                // Projected debt is the current debt plus this order, summed through KidCal. For
                // example, a debt of 800 plus an order of 300 gives 1100; against a limit of 1000
                // that is over the limit, so the warning type decides the result. Against a limit
                // of 1100 it is not over, since the comparison is strictly greater.
                double totalAmount = KidCal.add(currentAccountDept, orderTotalAmount).get();

                if (totalAmount > debtLimit) {
                    // Warning type -1 and any value without a case save without a message, 2
                    // returns Warning and 3 returns Denied, each with the formatted amounts.
                    switch (orderExceedsDebt.getTypeWarningDebt()) {
                        case -1:
                            // Do nothing
                            mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
                            break;
                        case 2:
                            // Warning must confirm.
                            mView.onSaveDebtLimitWhenCreateOrder(
                                    EDebtLimit.Warning,
                                    String.format(
                                            context.getString(R.string.debt_warning_save),
                                            ContextCommon.formatMoneyNumber(KidCal.add(currentAccountDept, orderTotalAmount).get(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1
                                                    ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money)
                                                    : 2),
                                            ContextCommon.formatMoneyNumber(debtLimit, MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1
                                                    ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money)
                                                    : 2)
                                    ));
                            break;
                        case 3:
                            // Same formatting as the warning case, but with the debt_dined_save
                            // template and the Denied result, so the view can block the save.
                            mView.onSaveDebtLimitWhenCreateOrder(
                                    EDebtLimit.Denied,
                                    String.format(
                                            context.getString(R.string.debt_dined_save),
                                            ContextCommon.formatMoneyNumber(KidCal.add(currentAccountDept, orderTotalAmount).get(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1
                                                    ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money)
                                                    : 2),
                                            ContextCommon.formatMoneyNumber(debtLimit, MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1
                                                    ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money)
                                                    : 2)
                                    ));
                            break;
                        default:
                            mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
                            break;
                    }
                } else {
                    mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
                }
            }

        } catch (Exception e) {
            // Any exception during the check falls back to AutoSave, so a broken cache value or
            // formatting failure never blocks saving.
            mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
            MISACommon.handleException(e);
        }
    }

    @Override
    public void checkOrderInQuantityFromService() {
        try {
            mCompositeDisposable.add(MainRouter.getInstance(context, typeModule).checkSettingDebtLimitWhenCreateOrder(new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallService();
                    // Both keys are cleared as soon as the request starts. Settings from an
                    // earlier load can then never apply, and a failed request leaves both checks
                    // on their defaults.
                    MISACache.getInstance().putString(Cache_CheckProduct, "");
                    MISACache.getInstance().putString(Cache_OrderExceedsDebt, "");
                }

                @Override
                public void onResult(String success) {
                    mView.onCallServiceDone();
                    ResponseAPI responseAPI = new ResponseAPI(success);
                    if (responseAPI.isSuccess()) {
                        List<CheckProductResponse> listCheckProductResponses = GsonHelper.convertJsonToListObject(responseAPI.getData(), CheckProductResponse.class);
                        if (!MISACommon.isNullOrEmpty(listCheckProductResponses)) {
                            for (CheckProductResponse item : listCheckProductResponses) {
                                // Each option is matched by its OptionID and its OptionValue JSON
                                // string is stored as is. The continue skips the second comparison
                                // once the first one matches, and any other OptionID is ignored.
                                if (item.getOptionID().equals("OrderInQuantity")) {
                                    MISACache.getInstance().putString(Cache_CheckProduct, item.getOptionValue());
                                    continue;
                                }
                                if (item.getOptionID().equals("OrderExceedsDebt")) {
                                    MISACache.getInstance().putString(Cache_OrderExceedsDebt, item.getOptionValue());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onCallServiceDone();
                    MISACommon.handleException((Exception) throwable);
                }
            }));
        } catch (Exception ex) {
            mView.onCallServiceDone();
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sends the product rows for a base price check under the Product module and answers through
     * onSuccessCheckProductByBasePrice. null tells the view the check failed.
     */
    @Override
    public void checkProductByBasePrice(ArrayList<JsonObject> jsonObjects) {
        try {
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name()).checkProductByBasePrice(jsonObjects, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallService();
                }

                @Override
                public void onResult(String success) {
                    try {
                        mView.onCallServiceDone();
                        ResponseAPI responseAPI = new ResponseAPI(success);
                        if (responseAPI.isSuccessApi()) {
                            // A plain new Gson is used here instead of the shared GsonHelper
                            // instance.
                            ProductCheckEntity productCheckEntity = new Gson().fromJson(responseAPI.getData(), ProductCheckEntity.class);
                            mView.onSuccessCheckProductByBasePrice(productCheckEntity);
                        }else
                        {
                            mView.onSuccessCheckProductByBasePrice(null);
                        }
                    } catch (Exception e) {
                        // onCallServiceDone may already have run at the top of the try, so the
                        // view can receive it twice on this path.
                        mView.onCallServiceDone();
                        MISACommon.handleException(e);
                        mView.onSuccessCheckProductByBasePrice(null);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onCallServiceDone();
                    mView.onSuccessCheckProductByBasePrice(null);
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            mView.onCallServiceDone();
            MISACommon.handleException(e);
        }
    }

    /**
     * Reads the cached OrderInQuantity setting and tells the view how to treat a save. Establish
     * 1, and any value without a case, always allows the save. 2 and 3 both show the stock
     * warning, passing false and true respectively, along with the setting's CheckBy value.
     */
    @Override
    public void checkProductQuantityInStock() {
        // Parsing sits outside the try block, so a malformed cached string throws to the caller. A
        // missing or null result falls back to a default object.
        CheckProductOrderInQuantity orderInQuantity = GsonHelper
                .getInstance()
                .fromJson(MISACache.getInstance().getString(Cache_CheckProduct), CheckProductOrderInQuantity.class);
        if (orderInQuantity == null) {
            orderInQuantity = new CheckProductOrderInQuantity();
        }
        try {
            switch (orderInQuantity.getEstablish()) {
                case 1:
                    // Always allow save action.
                    mView.onAlwaysAllowSaveAction();
                    break;
                case 2:
                    mView.onShowWarningSaveAction(false, orderInQuantity.getCheckBy());
                    break;
                case 3:
                    mView.onShowWarningSaveAction(true, orderInQuantity.getCheckBy());
                    break;
                default:
                    mView.onAlwaysAllowSaveAction();
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void checkSetTitleUpdateAddress(String typeModule, AddressMapDataEntity addressMapDataEntity) {
        try {
            EModule eModule = EModule.valueOf(typeModule);
            if (eModule == EModule.Account || eModule == EModule.Contact) {
                switch (EModule.valueOf(typeModule)) {
                    case Account:
                        // For Account, a field name containing BillingAddress offers to update the
                        // shipping address, and any other address field offers to update billing.
                        if (addressMapDataEntity.getFieldName().contains(EFieldName.BillingAddress.name())) {
                            mView.onUpdateTitleCheckboxUpdateAddress(context.getString(R.string.map_update_address_shipping));
                        } else {
                            mView.onUpdateTitleCheckboxUpdateAddress(context.getString(R.string.map_update_address_billing));
                        }
                        break;
                    case Contact:
                        // For Contact, a field name containing MailingAddress shows the shipping
                        // label, and any other field shows the generic update label.
                        if (addressMapDataEntity.getFieldName().contains(EFieldName.MailingAddress.name())) {
                            mView.onUpdateTitleCheckboxUpdateAddress(context.getString(R.string.map_update_address_shipping));
                        } else {
                            mView.onUpdateTitleCheckboxUpdateAddress(context.getString(R.string.map_update_address));
                        }
                        break;
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void convertSingle(JsonObject modelData) {
        Disposable disposable = MainRouter.getInstance(context, typeModule).convertSingle(modelData, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.CONVERT_MODULE.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI responseAPI = new ResponseAPI(success);
                if (responseAPI.isSuccessApi()) {
                    JsonObject dataConvert = new Gson().fromJson(responseAPI.getData(), JsonObject.class);
                    mView.onSuccessConvert(dataConvert);
                } else {
// convert obj to ListErrorConvert
                    String content = "";
                    // The error text is chosen in order. First, when ValidateInfo holds a list of
                    // ErrorConvertResponse, their messages are joined with ", ", so "A" and "B"
                    // become "A, B". Otherwise, empty data or the literal string "null" gives the
                    // generic convert error. Otherwise, a true Permission flag in the data gives
                    // the same generic text. If none of these apply, the content stays empty.
                    java.lang.reflect.Type type = new TypeToken<List<ErrorConvertResponse>>() {
                    }.getType();
                    List<ErrorConvertResponse> listError = new Gson().fromJson(responseAPI.getValidateInfo(), type);
                    if (listError != null && listError.size() > 0) {
                        List<String> listErrorString = new ArrayList<>();
                        for (ErrorConvertResponse errorConvertResponse : listError) {
                            listErrorString.add(errorConvertResponse.getErrorMessage());
                        }
                        content = TextUtils.join(", ", listErrorString);
                    } else if (MISACommon.isNullOrEmpty(responseAPI.getData()) || responseAPI.getData().equals("null")) {
                        content = context.getString(R.string.tv_convert_error_mes);
                    } else {
                        JsonObject messageObject = new Gson().fromJson(responseAPI.getData(), JsonObject.class);
                        if (StringUtils.getBooleanValue(messageObject, EFieldName.Permission.name())) {
                            content = context.getString(R.string.tv_convert_error_mes);
                        }
                    }
                    mView.onErrorCallApi(EKeyAPI.CONVERT_MODULE.name(),
                            new Exception(content));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.CONVERT_MODULE.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void getContactOfAccount(JsonObject jsonObject, String userID, int accountID) {
        Disposable disposable = MainRouter.getInstance(context, "Report").getContactOfAccount(userID, accountID, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_CONTACT_OF_ACCOUNT.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccessApi()) {
                    java.lang.reflect.Type type = new TypeToken<List<ListContactAccount>>() {
                    }.getType();
                    List<ListContactAccount> contactAccountList = new Gson().fromJson(api.getData(), type);
                    // The parsed list can be null if the data is empty; it is passed on without a
                    // null check.
                    mView.onSuccessGetContactOfAccount(jsonObject, userID, accountID, contactAccountList);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_CONTACT_OF_ACCOUNT.name(), new Exception(api.getError()));
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }


    @Override
    public void getCountryAPI(int branchID) {
        Disposable disposable = MainRouter.getInstance(context, typeModule).getCountry(branchID, typeModule, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.DATA_COUNTRY.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccess()) {
                    java.lang.reflect.Type type = new TypeToken<List<Country>>() {
                    }.getType();
                    List<Country> countryList = new Gson().fromJson(api.getData(), type);
                    mView.onSuccessAllCountry(countryList);
                } else {
                    mView.onErrorCallApi(EKeyAPI.DATA_COUNTRY.name(), new Exception(api.getError()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.DATA_COUNTRY.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void getCountryChildAPI(int countryID, int provinceID, int typeControl, int dependancyFieldID) {
        try {
            Disposable disposable = MainRouter.getInstance(context, typeModule).getLocationChildren(countryID, provinceID, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DETAIL_DEPENDANCY.name());
                }

                @Override
                public void onResult(String success) {
                    ResponseAPI api = new ResponseAPI(success);
                    if (api.isSuccess()) {
                        java.lang.reflect.Type type = new TypeToken<List<Country>>() {
                        }.getType();
                        List<Country> countryList = new Gson().fromJson(api.getData(), type);
                        // int plus String concatenates text rather than adding, so typeControl 5
                        // with dependancyFieldID 12 gives the key "512". getDetailDependancy
                        // builds its key the same way.
                        String fieldDependId = typeControl + String.valueOf(dependancyFieldID);
                        mView.onSuccessDetailDependancyLocation(fieldDependId, countryList);

                    } else {
                        mView.onErrorCallApi(EKeyAPI.DETAIL_DEPENDANCY.name(), new Exception(api.getError()));
                    }
                }


                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.DETAIL_DEPENDANCY.name(), throwable);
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
    public void getDataByTypeControlSelect(String module, String filter, int controlTypeID) {
        EModule eModule = EModule.valueOf(filter);
        if (eModule.isActivityModule()) {
            filter = EModule.Activity.name();
        }
        // The SaleOrder router is used here regardless of typeModule.
        Disposable disposable = MainRouter.getInstance(context, EModule.SaleOrder.name()).getDataTypeSelect(module, filter, controlTypeID, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_DATA_BY_TYPECONTROL_SELECT.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccessApi()) {
                    java.lang.reflect.Type type = new TypeToken<List<PickListItem>>() {
                    }.getType();
                    List<PickListItem> pickLists = new Gson().fromJson(api.getData(), type);
                    // The server sends IDs and text in the iD1 and Text1 fields. They are copied
                    // into value, iD and text, which the picklist view reads. A null list from
                    // empty data would throw here.
                    for (PickListItem pickListItem : pickLists) {
                        pickListItem.setValue(pickListItem.getiD1());
                        pickListItem.setiD(pickListItem.getiD1());
                        pickListItem.setText(pickListItem.getText1());
                    }
                    mView.onSuccessDataByTypeControlSelect(pickLists);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_DATA_BY_TYPECONTROL_SELECT.name(), new Exception(api.getError()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.GET_DATA_BY_TYPECONTROL_SELECT.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    /**
     * Works like getDataByTypeControlSelect, but builds picklist items from text-only entries.
     * Each item gets its position in the list, counted from 1, as its ID, so IDs follow the order of the response.
     */
    @Override
    public void getDataByTypeControlSelectConnectAccountProduct(String module, String filter, int controlTypeID) {
        EModule eModule = EModule.valueOf(filter);
        if (eModule.isActivityModule()) {
            filter = EModule.Activity.name();
        }
        // Same request and router as getDataByTypeControlSelect, but only each entry's text is
        // parsed.
        Disposable disposable = MainRouter.getInstance(context, EModule.SaleOrder.name()).getDataTypeSelect(module, filter, controlTypeID, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_DATA_BY_TYPECONTROL_SELECT.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccessApi()) {
                    List<PickListItemConnectAccount> listData = GsonHelper.convertJsonToListObject(api.getData(),PickListItemConnectAccount.class);
                    List<PickListItem> pickLists = new ArrayList<>();
                    // An empty or null list still calls onSuccessDataByTypeControlSelect, with an
                    // empty list, so the view always gets an answer on success.
                    if (!MISACommon.isNullOrEmpty(listData)){
                        for (PickListItemConnectAccount item : listData){
                            int productIDRandom = pickLists.size() + 1;// The response carries no ID, so the position is used
                            PickListItem pickListItem = new PickListItem(productIDRandom,item.getText());
                            pickListItem.setiD1(productIDRandom);
                            pickListItem.setText1(item.getText());
                            pickListItem.setValue(pickListItem.getiD1());
                            pickListItem.setiD(pickListItem.getiD1());
                            pickListItem.setText(pickListItem.getText1());

                            pickLists.add(pickListItem);
                        }
                    }
                    mView.onSuccessDataByTypeControlSelect(pickLists);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_DATA_BY_TYPECONTROL_SELECT.name(), new Exception(api.getError()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.GET_DATA_BY_TYPECONTROL_SELECT.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void getDetailDependancy(int typeControl, int dependancyID) {
        Disposable disposable = MainRouter.getInstance(context, typeModule).getDetailDependancy(typeControl, dependancyID, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.DETAIL_DEPENDANCY.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccessApi()) {
                    java.lang.reflect.Type type = new TypeToken<List<Country>>() {
                    }.getType();
                    List<Country> countryList = new Gson().fromJson(api.getData(), type);
                    String fieldDependId = typeControl + String.valueOf(dependancyID);
                    mView.onSuccessDetailDependancyLocation(fieldDependId, countryList);


                    java.lang.reflect.Type typeReason = new TypeToken<List<PickListItem>>() {
                    }.getType();
                    List<PickListItem> QuoteReasonList = new Gson().fromJson(api.getData(), typeReason);
                    mView.onSuccessDetailDependancyReason(QuoteReasonList);

                } else {
                    mView.onErrorCallApi(EKeyAPI.DETAIL_DEPENDANCY.name(), new Exception(api.getError()));
                }
            }


            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.DETAIL_DEPENDANCY.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void getFieldDependancyAPI(int typeControl) {
        Disposable disposable = MainRouter.getInstance(context, typeModule).getFieldDependancy(typeModule, typeControl, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.FILED_DEPENDANCY.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccessApi()) {
                    java.lang.reflect.Type type = new TypeToken<List<FieldDependancy>>() {
                    }.getType();
                    List<FieldDependancy> fieldDependancies = new Gson().fromJson(api.getData(), type);
                    mView.onSuccessFieldDependancy(fieldDependancies);
                } else {
                    mView.onErrorCallApi(EKeyAPI.FILED_DEPENDANCY.name(), new Exception(api.getError()));
                }
            }


            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.FILED_DEPENDANCY.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void getFieldNameMappingConvert(String moduleName, String moduleTarget, int moduleNameID, int moduleTargetID) {
        Disposable disposable = MainRouter.getInstance(context, typeModule).getFieldNameMappingConvert(moduleName, moduleTarget, moduleNameID, moduleTargetID, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.MAPPING_CONVERT.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccessApi()) {
                    JsonObject jsonObject = new Gson().fromJson(api.getData(), JsonObject.class);
                    java.lang.reflect.Type type = new TypeToken<List<FieldNameMapping>>() {
                    }.getType();
                    // The property is chosen by the source module: Account reads AccountMapping,
                    // Contact reads ContactMapping, and Opportunity or any other module reads
                    // OpportunityMapping. If that property is missing, jsonObject.get returns null
                    // and the toString call throws.
                    String fieldName = EFieldName.OpportunityMapping.name();
                    if (moduleName.equals(EModule.Opportunity.name())) {
                        fieldName = EFieldName.OpportunityMapping.name();
                    } else if (moduleName.equals(EModule.Account.name())) {
                        fieldName = EFieldName.AccountMapping.name();
                    } else if (moduleName.equals(EModule.Contact.name())) {
                        fieldName = EFieldName.ContactMapping.name();
                    }
                    List<FieldNameMapping> mapping = new Gson().fromJson(jsonObject.get(fieldName).toString(), type);
                    mView.onSuccessFieldNameMappingConvert(mapping);
                } else {
                    mView.onErrorCallApi(EKeyAPI.MAPPING_CONVERT.name(), new Exception(api.getError()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.MAPPING_CONVERT.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void getValueStatusInOpportunityPool(String typeModule, int value, String fieldName) {
        Disposable disposable = MainRouter.getInstance(context, "Report").getValueStatusInOppotunityPool(typeModule, value, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_VALUE_STATUS_IN_OPPORTUNITY_POOL.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI apiOther = new ResponseAPI(success);
                if (apiOther.isSuccessApi()) {
                    java.lang.reflect.Type type = new TypeToken<List<ItemBottomSheet>>(){}.getType();
                    List<ItemBottomSheet> ltsItemBottomSheets = new Gson().fromJson(apiOther.getData(), type);
                    // Each item is tagged with the field name and the "reason_opportunitypool"
                    // type so the view can route the pick. Every item whose value equals the
                    // current value is marked selected. A null list skips this and is passed to
                    // the view as is.
                    if(ltsItemBottomSheets != null){
                        for (ItemBottomSheet item : ltsItemBottomSheets){
                            item.setFieldName(fieldName);
                            item.setType("reason_opportunitypool");
                            if (item.getValue() == value){
                                item.setSelect(true);
                            }
                        }
                    }
                    mView.onSuccessGetValueStatusInOppPool(ltsItemBottomSheets);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_VALUE_STATUS_IN_OPPORTUNITY_POOL.name(), new Exception(apiOther.getError()));
                }
            }


            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.GET_VALUE_STATUS_IN_OPPORTUNITY_POOL.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void getFormLayoutContactAndAccount(JsonObject jsonObject, int id, String messType, String formCurrent) {
        Disposable disposable = SetupRouter.getInstance(context)
                .getFormLayoutContactAndAccount(messType, formCurrent, id, new ResponeAmisCRM() {
                    @Override
                    public void onBegin() {
                        mView.onBeginCallApi(EKeyAPI.FORMLAYOUT_CONTACT_AND_ACCOUNT_CONVERT.name());
                    }

                    @Override
                    public void onResult(String success) {
                        ResponseAPI api = new ResponseAPI(success);
                        if (api.isSuccessApi()) {
                            ResponeFormLayoutContactAndAccount responeFormLayoutContactAndAccount = new Gson().fromJson(api.getData(), ResponeFormLayoutContactAndAccount.class);
                            mView.onSuccessFormLayoutContactAndAccount(jsonObject, responeFormLayoutContactAndAccount);
                        } else {
                            mView.onErrorCallApi(EKeyAPI.FORMLAYOUT_CONTACT_AND_ACCOUNT_CONVERT.name(), new Exception(api.getError()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onErrorCallApi(EKeyAPI.FORMLAYOUT_CONTACT_AND_ACCOUNT_CONVERT.name(), throwable);
                    }
                });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void getInfoCompanyDetail(String idCompany) {
        Disposable disposable = MainRouter.getInstance(context, "Report").getInfoCompanyDetail(idCompany, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_INFO_COMPANY_DETAIL.name());
            }

            @Override
            public void onResult(String success) {
                ResponeAPIOther api = new ResponeAPIOther(success);
                if (api.isSuccessApiOther()) {
                    InfoCompanyObject dataInfoCompany = new Gson().fromJson(api.getData(), InfoCompanyObject.class);
                    mView.onSuccessGetInfoCompanyDetail(dataInfoCompany);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_INFO_COMPANY_DETAIL.name(), new Exception(api.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.GET_INFO_COMPANY_DETAIL.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void getOwnerList(int parentID, String keySearch, String typeModule) {
        try {
            final int PAGE_SIZE = 50;
            // Integer division maps offsets to pages: 0 to 49 give page 1, and 120 gives 120 / 50
            // + 1 = 3. The start value sent is still the raw offset.
            int page = (parentID / PAGE_SIZE) + 1;
            ParamGetOnwer paramGetOnwer = new ParamGetOnwer(typeModule, parentID, page, keySearch);
            new Gson().toJsonTree(paramGetOnwer);

            // Both require flags are sent as the string "false", not a JSON boolean, and list_id
            // carries the module name.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("is_require_email", "false");
            jsonObject.addProperty("start", parentID);
            jsonObject.addProperty("text_search", keySearch);
            jsonObject.addProperty("list_id", typeModule);
            jsonObject.addProperty("is_require_phone", "false");
            jsonObject.addProperty("page", page);
            jsonObject.addProperty("page_size", PAGE_SIZE);

            Disposable disposable = CommonRouter.getInstance(context).getOwnerList(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DATA_OWNER.name());
                }

                @Override
                public void onResult(String success) {
                    ResponseAPI api = new ResponseAPI(success);
                    if (api.isSuccessApi()) {
                        Type type = new TypeToken<List<OwnerItem>>() {
                        }.getType();
                        List<OwnerItem> ownerItemList = new Gson().fromJson(api.getData(), type);
                        mView.onSuccessOwnerList(ownerItemList);

                    } else {
                        mView.onErrorCallApi(EKeyAPI.DATA_OWNER.name(), new Throwable(api.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.DATA_OWNER.name(), throwable);

                }
            });
            // This call has no null check on the disposable. A null here throws inside the try and
            // goes to handleException after the request has been made.
            mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getProductNameInCategory(int position) {
        Disposable disposable = MainRouter.getInstance(context, typeModule).getProductNameInCategory(0, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.PRODUCT_IN_CATEGORY.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccessApi()) {
                    java.lang.reflect.Type type = new TypeToken<List<Commodity>>() {
                    }.getType();
                    List<Commodity> commodityList = new Gson().fromJson(api.getData(), type);
                    mView.onSuccessProductCategory(commodityList);
                } else {
                    mView.onErrorCallApi(EKeyAPI.PRODUCT_IN_CATEGORY.name(), new Exception(api.getError()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.PRODUCT_IN_CATEGORY.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void getProductQuantityInStock(JsonObject modelData, boolean isQuantityInStock, int layoutContentId) {
        try {
            Disposable disposable = MainRouter.getInstance(context, typeModule).getProductQuantityInStock(modelData, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallService();
                }

                @Override
                public void onResult(String success) {
                    ResponseAPI responseAPI = new ResponseAPI(success);
                    mView.onCallServiceDone();
                    if (responseAPI.isSuccessApi()) {
                        List<ProductQuantityInStock> listProductQuantityInStock = GsonHelper.convertJsonToListObject(responseAPI.getData(), ProductQuantityInStock.class);
                        if (MISACommon.isNullOrEmpty(listProductQuantityInStock)) {
                            mView.onAlwaysAllowSaveAction();
                        } else {
                            // layoutContentId 1 selects the in-stock message, and any other value
                            // selects the can-order message.
                            String stringMessageInfo = layoutContentId == 1 ? context.getString(R.string.quantity_in_stock) : context.getString(R.string.quantity_can_order);
                            StringBuilder productNameWarning = new StringBuilder("");
                            for (ProductQuantityInStock item : listProductQuantityInStock) {
                                // Duplicate codes are dropped by searching for "; code; " in the
                                // built string with "; " put in front. For codes A, B, A: the
                                // first A is not found in "; ", B is not found in "; A; ", and the
                                // second A is found in "; A; B; ". The result is "A; B; ".
                                if (("; " + productNameWarning).indexOf("; " + item.getProductCode() + "; ") == -1) {
                                    productNameWarning.append(item.getProductCode()).append("; ");
                                }
                            }
                            // The list is non-empty here, so at least one code was appended and
                            // the trailing "; " can be cut safely, turning "A; B; " into "A; B".
                            productNameWarning = productNameWarning.delete(productNameWarning.length() - 2, productNameWarning.length());

                            mView.onProductQuantityInStock(new String[]{stringMessageInfo, productNameWarning.toString()}, isQuantityInStock);
                        }
                    } else {
                        mView.onAlwaysAllowSaveAction();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onAlwaysAllowSaveAction();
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
    public void getLayoutList() {

    }

    @Override
    public void processCheckCorrectRoute(String layoutCode, int id) {
        try {
            RoutingParamEntity routingParamEntity = new RoutingParamEntity();
            routingParamEntity.setStart(0);
            routingParamEntity.setPageSize(10);
            JsonObject customPagingData = new JsonObject();
            // SelectedDate is the device's current time, formatted with its zone offset, so the
            // route lookup uses the local date at call time.
            customPagingData.addProperty("SelectedDate", DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));

            routingParamEntity.setCustomPagingData(customPagingData);
            List<JsonObject> filters = new ArrayList<>();
            JsonObject jsonFilterListProduct = new JsonObject();
            // Both filters use the same Operator, Addition and InputType values and differ only in
            // Property and Value. They match EntityID against the record ID and LayoutCode against
            // the layout code.
            jsonFilterListProduct.addProperty("Operator", 1);
            jsonFilterListProduct.addProperty("Value", String.valueOf(id));
            jsonFilterListProduct.addProperty("Property", "EntityID");
            jsonFilterListProduct.addProperty("Group", "");
            jsonFilterListProduct.addProperty("Addition", 1);
            jsonFilterListProduct.addProperty("IsFromFormula", false);
            jsonFilterListProduct.addProperty("InputType", 1);
            filters.add(jsonFilterListProduct);

            JsonObject jsonFilterLayoutCode = new JsonObject();
            jsonFilterLayoutCode.addProperty("Operator", 1);
            jsonFilterLayoutCode.addProperty("Value", layoutCode);
            jsonFilterLayoutCode.addProperty("Property", "LayoutCode");
            jsonFilterLayoutCode.addProperty("Group", "");
            jsonFilterLayoutCode.addProperty("Addition", 1);
            jsonFilterLayoutCode.addProperty("IsFromFormula", false);
            jsonFilterLayoutCode.addProperty("InputType", 1);
            filters.add(jsonFilterLayoutCode);
            routingParamEntity.setFilters(filters);

            // The request asks for the first 10 routes for the current user ID. The MainRouter
            // lookup uses an empty module name.
            Disposable disposable = MainRouter.getInstance(context, "").getListRouting(String.valueOf(CurrentUser.getInstance().getId()), (JsonObject) GsonHelper.getInstance().toJsonTree(routingParamEntity), new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(String success) {
                    ResponseAPI api = new ResponseAPI(success);
                    if (api.isSuccess()) {
                        List<RoutingEntity> ltsRouting = GsonHelper.convertJsonToListObject(api.getData(), RoutingEntity.class);
                        if (!MISACommon.isNullOrEmpty(ltsRouting)) {
                            RoutingEntity routingEntity = ltsRouting.get(0);
                            if (routingEntity != null) {
                                // Only the first returned route's flag is used. An empty list, an
                                // unsuccessful response or a request error all leave
                                // isCorrectRoute unchanged.
                                isCorrectRoute = routingEntity.isCorrectRoute();
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
            mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void searchInfoCompanyFromTaxCode(String taxCode) {
        Disposable disposable = MainRouter.getInstance(context, "Report").searchInfoCompanyFromTaxCode(taxCode, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.SEARCH_INFO_COMPANY.name());
            }

            @Override
            public void onResult(String success) {
                ResponeAPIOther api = new ResponeAPIOther(success);
                if (api.isSuccessApiOther()) {
                    java.lang.reflect.Type type = new TypeToken<List<InfoCompanyObject>>() {
                    }.getType();
                    List<InfoCompanyObject> infoCompanyList = new Gson().fromJson(api.getData(), type);
                    mView.onSuccessGetInfoCompanyFromTaxCode(infoCompanyList, taxCode);
                } else {
                    mView.onErrorCallApi(EKeyAPI.SEARCH_INFO_COMPANY.name(), new Exception(api.getMessage()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.SEARCH_INFO_COMPANY.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void searchProductByCategory(String txtContent) {
        Disposable disposable = MainRouter.getInstance(context, typeModule).searchProductCategory(txtContent, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.SEARCH_PRODUCT_CATEGORY.name());
            }

            @Override
            public void onResult(String success) {
                ResponseAPI api = new ResponseAPI(success);
                if (api.isSuccessApi()) {
                    java.lang.reflect.Type type = new TypeToken<List<Commodity>>() {
                    }.getType();
                    List<Commodity> commodityList = new Gson().fromJson(api.getData(), type);
                    mView.onSuccessSearchProductCategory(commodityList);
                } else {
                    mView.onErrorCallApi(EKeyAPI.SEARCH_PRODUCT_CATEGORY.name(), new Exception(api.getError()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.SEARCH_PRODUCT_CATEGORY.name(), throwable);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

    }

    @Override
    public void searchSector(List<PickListItem> listPickListItem, String keyword) {
        List<PickListItem> listSectorSearch = new ArrayList<>();
        for (PickListItem pickListItem : listPickListItem) {
            if (pickListItem.getText().toLowerCase().contains(keyword)) {
                listSectorSearch.add(pickListItem);
            }
        }
        mView.onSuccessSearchSector(listSectorSearch);
    }

    @Override
    public void updateCustomTable(JsonObject jsonObject, String module) {
        try {
            String moduleName = module;
            EModule eModule = EModule.valueOf(module);
            if (eModule.isActivityModule()) {
                moduleName = EModule.Activity.name();
            }
            Disposable disposable = MainRouter.getInstance(context, module).updateCustomTable(moduleName, jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.ADD_RECORD.name());
                }

                @Override
                public void onResult(String success) {
                    ResponseAPI responseAPI = new ResponseAPI(success);
                    if (responseAPI.isSuccessApi()) {
                        mView.onSuccessUpdateCustomTable();
                    } else {
                        // Unlike addRecord, there is no fallback text here, so the exception
                        // message is whatever getErrorFromValidateInfo returns.
                        mView.onErrorCallApi(EKeyAPI.ADD_RECORD.name(), new Exception(responseAPI.getErrorFromValidateInfo()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.ADD_RECORD.name(), throwable);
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
    public void updateField(JsonObject jsonObject, String module) {
        try {
            String moduleName = module;
            EModule eModule = EModule.valueOf(module);
            if (eModule.isActivityModule()) {
                moduleName = EModule.Activity.name();
            }
            MainRouter.getInstance(context, module).addRecord(moduleName, jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String success) {
                    ResponseAPI responseAPI = new ResponseAPI(success);
                    if (responseAPI.isSuccessApi()) {
                        new JsonParser().parse(responseAPI.getData()).getAsJsonObject();
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    /**
     * Moves the due date forward by numberOfDaysOwed days and finds the DueDate column's position.
     * The caller's Calendar is changed in place.
     */
    private Single<Pair<String, Integer>> observerDueDate(Calendar calDueDate, HashMap<String, ColumnItem> mapColumnItem) {
        return Single.create(emitter -> {
            try {
                // The index is taken from a copy of the HashMap's key set, so it follows that
                // map's iteration order. It is -1 when no DueDate key exists.
                List<String> listKey = new ArrayList<>(mapColumnItem.keySet());
                int currentDate = calDueDate.get(Calendar.DAY_OF_MONTH);
                currentDate += numberOfDaysOwed;
                // Calendar is lenient by default, so a day past the month's end rolls over. For
                // example, day 25 plus 10 owed days sets day 35, which becomes the 4th or 5th of
                // the next month depending on its length.
                calDueDate.set(Calendar.DAY_OF_MONTH, currentDate);
                String newDate = DateTimeUtils.convertDateToString(calDueDate.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
                int index = listKey.indexOf(EFieldName.DueDate.name());
                emitter.onSuccess(new Pair<>(newDate, index));
            } catch (Exception ex) {
                // The error is passed to the Single before being logged. calculateDueDate supplies
                // only a success consumer.
                emitter.onError(ex);
                MISACommon.handleException(ex);
            }
        });
    }

    @Override
    public void getUsageUnitList(ArrayList list, boolean getValueStr) {
        AddRecordPresenterDefaults.getUsageUnitList(this, list, getValueStr);
    }

    public double getDebtLimit() {
        return debtLimit;
    }

    public void setDebtLimit(double debtLimit) {
        this.debtLimit = debtLimit;
    }

    public int getNumberOfDaysOwed() {
        return numberOfDaysOwed;
    }

    public void setNumberOfDaysOwed(int numberOfDaysOwed) {
        this.numberOfDaysOwed = numberOfDaysOwed;
    }

    public double getDebt() {
        return debt;
    }

    public void setDebt(double debt) {
        this.debt = debt;
    }

    public boolean isAccountIDSelected() {
        return isAccountIDSelected;
    }

    public void setAccountIDSelected(boolean accountIDSelected) {
        isAccountIDSelected = accountIDSelected;
    }

    /**
     * Affects only requests started after the change. Requests already sent keep the router
     * instance they were given.
     */
    public void setTypeModule(String typeModule) {
        this.typeModule = typeModule;
    }

    public void setCorrectRoute(boolean correctRoute) {
        isCorrectRoute = correctRoute;
    }

    /**
     * Returns the value stored by the last processCheckCorrectRoute response or by
     * setCorrectRoute, whichever came last, and false if neither has run.
     */
    public boolean isCorrectRoute() {
        return isCorrectRoute;
    }
}

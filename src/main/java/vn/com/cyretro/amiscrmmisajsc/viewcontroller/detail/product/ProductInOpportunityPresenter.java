/*
 * Connects the product-in-opportunity list view to the server. Each request method builds a call
 * through MainRouter, and its ResponeAmisCRM callback parses the ResponseAPI text and calls back
 * into mView with a result, a null or false fallback, or an error tagged with an EKeyAPI name.
 * Formula calculations keep their disposables in formulaComposite, which CustomFormulaCallback
 * replaces on every response. The other request disposables go into mCompositeDisposable, and
 * onDetachView clears both. The debt-limit and stock-warning checks use cached settings and state
 * stored earlier through setters (accountDebt, totalProductPriceOrigin, itemProduct), so those
 * setters have to run first. Three list-processing tasks run as Single work on the io scheduler
 * and deliver on the Android main thread.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.content.Context;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EOfferProductType;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductOrderExceedsDebt;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductOrderInQuantity;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ProductQuantityInStock;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.detail.ResponseDetailItemObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.DBOption;
import vn.com.cyretro.amiscrmmisajsc.model.product.FieldOfProductObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionListDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.RecentPrice;
import vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate.DataItemProduct;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.FormProductStyle;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ValidProductStyleResponse;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class ProductInOpportunityPresenter implements IModuleProductInOpportunityContact.Presenter {
    /**
     * Comes from the caller. callServiceGetRecentPrice creates a new container when it is null.
     * The other methods call add on it as given.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set to true only when a successful after-tax check returns the Is_Show_Sale_Description
     * option with value true. Each successful parse resets it to false first. The setter can also
     * change it.
     */
    private boolean isShowSaleDescription = false;

    private Context context;
    /**
     * Package-visible so that CustomFormulaCallback and CustomFormulaRunnable can report formula
     * results to the view.
     */
    IModuleProductInOpportunityContact.View mView;
    private String module;

    /**
     * presenter xử lý sự tính toán riêng ở màn danh sách sản phẩm này
     *
     * @param Context
     * @param view
     * @param mCompositeDisposable
     * @param module
     */
    public ProductInOpportunityPresenter(Context Context, IModuleProductInOpportunityContact.View view, CompositeDisposable mCompositeDisposable, String module) {
        this.context = Context;
        this.mView = view;
        this.module = module;
        // The field holds the caller's own container object, not a copy, so clearing it in
        // onDetachView also disposes whatever the caller added to it.
        this.mCompositeDisposable = mCompositeDisposable;
    }

    /**
     * mẫu layout theo module
     *
     * @param formLayoutObject
     * @param idLayout
     */
    private void getFormLayout(FormLayoutObject formLayoutObject, int idLayout) {
        try {
            // Starts as an empty list, so when no layout id matches, the view receives an empty
            // config list instead of null.
            List<ConfigItem> configItems = new ArrayList<>();
            for (DataItem dataItem : formLayoutObject.getData().getFormLayouts()) {
                // The first layout with a matching id wins, and later duplicates are ignored.
                if (dataItem.getiD() == idLayout) {
                    configItems = dataItem.getConfig();
                    break;
                }
            }
            mView.onSuccessFormLayout(configItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AccountDebt accountDebt;
    public ColumnItem columnTemp;
    public int positionTemp;
    /**
     * Kept apart from mCompositeDisposable so formula requests can be disposed as a group. When a
     * formula response or error arrives, CustomFormulaCallback disposes this container and
     * replaces it, which also disposes any other formula request still pending in it.
     */
    CompositeDisposable formulaComposite = new CompositeDisposable();

    /**
     * hàm call api tính công thức khi có sự thay đổi ở các trường liên quan
     *
     * @param position      : vị trí của item thêm mới hoặc sửa
     * @param column
     * @param payloadCaculateCustomFormula : dữ liệu xử lý công thức
     */

    @Override
    public void calculateCustomFormula(int position, ColumnItem column, JsonObject payloadCaculateCustomFormula) {
        // The callback keeps its own position and column, so the result reaches the requesting row
        // even after a later call overwrites positionTemp and columnTemp.
        try {
            // These two fields only ever hold the most recent request. Each call overwrites them.
            positionTemp = position;
            columnTemp = column;
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name()).calculateCustomFormula(payloadCaculateCustomFormula, new CustomFormulaCallback(this, position, column));
            if (disposable != null) {
                formulaComposite.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm lấy giá thanh toán gần nhất
     */
    @Override
    public void callServiceGetRecentPrice(List<FieldOfProductObject> lstFieldShow, ImageView imageView, int productId, int accounId, int moduleId) {
        try {
            // Creates the container on demand, so this method works even when the constructor
            // received null.
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(
                    MainRouter.getInstance(context, "").callServiceGetRecentPrice(productId, accounId, moduleId, new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onResult(String dataResult) {
                            ResponseAPI responseAPI = new ResponseAPI(dataResult);
                            // Only a successful response reaches the view. An empty or missing
                            // price list still calls onSuccessFieldOfProduct with null, so the
                            // price fields show without recent prices. A failed response or an
                            // error produces no view callback, and neither does onBegin.
                            if (responseAPI.isSuccess()) {
                                ArrayList<RecentPrice> recentPrices = GsonHelper.convertJsonToListObject(responseAPI.getData(), RecentPrice.class);
                                if (!MISACommon.isNullOrEmpty(recentPrices)) {
                                    mView.onSuccessFieldOfProduct(lstFieldShow, imageView, recentPrices);
                                } else {
                                    mView.onSuccessFieldOfProduct(lstFieldShow, imageView, null);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * hàm check nợ khi tạo đơn hàng
     * @param currentTotalMoney số tiền danh sách đơn hàng hiện tại
     */
    @Override
    public void checkDebtLimitWhenCreateOrder(double currentTotalMoney) {
        try {
            // An unchanged total (exact double equality with the original total) means the order's
            // amount did not change, so the debt check is skipped and saving goes ahead.
            if (totalProductPriceOrigin == currentTotalMoney) {
                mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");

            }else{
                // A debt limit of zero or less is treated as no limit, so any total saves. A null
                // accountDebt throws here and ends in the catch below.
                if (accountDebt.getDebtLimit() <= 0) {
                    mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
                    return;
                }
                // The warning mode comes from the cached Cache_OrderExceedsDebt setting. A missing
                // entry becomes a default object, whose warning type then decides the switch.
                CheckProductOrderExceedsDebt checkProductOrderExceedsDebt = GsonHelper.getInstance().fromJson(MISACache.getInstance().getString("Cache_OrderExceedsDebt"), CheckProductOrderExceedsDebt.class);
                if (checkProductOrderExceedsDebt == null) checkProductOrderExceedsDebt = new CheckProductOrderExceedsDebt();
                // The order's original amount is swapped for its current amount inside the
                // account's total sales. Example: total sales 10,000, original 2,000, current
                // 3,500 gives 10,000 - 2,000 + 3,500 = 11,500.
                double totalSale = KidCal.subtract(accountDebt.getTotalSaleAmunt(), totalProductPriceOrigin).add(currentTotalMoney).get();

                // Debt is added on top of the adjusted sales before comparing with the limit.
                // Continuing the example, debt 1,000 gives 12,500, which is above a 12,000 limit
                // and so reaches the switch.
                if (KidCal.add(totalSale, accountDebt.getDebt()).get() > accountDebt.getDebtLimit()) {
                    // Type 2 shows a warning with the projected total and the limit, type 3
                    // refuses the save with the same two figures, and any other type saves. The
                    // money precision comes from the Money format config, and -1 there falls back
                    // to 2 decimal places.
                    switch (checkProductOrderExceedsDebt.getTypeWarningDebt()) {
                        case 2:
                            // có cảnh báo
                            mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.Warning, String.format(context.getString(R.string.debt_warning_save),
                                    ContextCommon.formatMoneyNumber(KidCal.add(totalSale, accountDebt.getDebt()).get(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2),
                                    ContextCommon.formatMoneyNumber(accountDebt.getDebtLimit(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2)));
                            return;
                        case 3:
                           // từ chối lưu
                            mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.Denied, String.format(context.getString(R.string.debt_dined_save),
                                    ContextCommon.formatMoneyNumber(KidCal.add(totalSale, accountDebt.getDebt()).get(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2),
                                    ContextCommon.formatMoneyNumber(accountDebt.getDebtLimit(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2)));
                            return;
                        default:
                            // không cảnh báo
                            mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");
                            break;
                    }

                }else{
                    mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave, "");

                }
            }

        } catch (Exception e) {
            // Any exception, such as an unset accountDebt or an unreadable cache entry, ends in
            // AutoSave so the view always gets an answer.
            mView.onSaveDebtLimitWhenCreateOrder(EDebtLimit.AutoSave,"");
            MISACommon.handleException(e);
        }
    }

    /**
     * nghiệp vụ kiểm tra hiển thị sp sau thuế
     */
    @Override
    public void checkDisplayPriceAfterTax() {
        // The option lookup goes through the Report module's router. The result is delivered only
        // through onSuccessCheckDisplayAfterTax, and every failure path reports false.
        Disposable disposable = MainRouter.getInstance(context, EModule.Report.name()).checkDisplayPriceAfterTax(new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.CHECK_DISPLAY_AFTERTAX.name());
            }

            @Override
            public void onResult(String data) {
                try {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        boolean isDisplay = false;
                        List<DBOption> dbOptionList = GsonHelper.convertJsonToListObject(responseAPI.getData(), DBOption.class);
                        // The sale-description flag is reset before scanning, so an option list
                        // without Is_Show_Sale_Description leaves it false.
                        isShowSaleDescription = false;
                        // Option IDs and values are compared case-insensitively. isDisplay becomes
                        // true only for Is_Display_Price_After_Tax with value true, and other
                        // options are ignored. Any exception while parsing or scanning is caught
                        // below and reports false.
                        for (DBOption dbOption : dbOptionList) {
                            if (dbOption.getOptionID().equalsIgnoreCase("Is_Display_Price_After_Tax") && dbOption.getOptionValue().equalsIgnoreCase("true")) {
                                isDisplay = true;
                            } else if (dbOption.getOptionID().equalsIgnoreCase("Is_Show_Sale_Description") && dbOption.getOptionValue().equalsIgnoreCase("true")) {
                                isShowSaleDescription = true;
                            }
                        }
                        // Only the after-tax flag is sent to the view. The sale-description flag
                        // stays on the presenter and is read through isShowSaleDescription().
                        mView.onSuccessCheckDisplayAfterTax(isDisplay);
                    } else {
                        mView.onSuccessCheckDisplayAfterTax(false);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                    mView.onSuccessCheckDisplayAfterTax(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onSuccessCheckDisplayAfterTax(false);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * nghiệp vụ kiểm tra có sử dụng serial thì phải nhập mã linh kiện
     */
    @Override
    public void checkOpenProductStyle(int productId) {
        // Reports the product's IsFollowSerialNumber flag. Every other outcome goes to
        // onErrorCallApi under CHECK_OPEN_PRODUCT_STYLE.
        Disposable disposable = MainRouter.getInstance(context, module).checkOpenProductStyle(productId, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.CHECK_OPEN_PRODUCT_STYLE.name());
            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    // When checkNullOrEmptyString returns true, the data is parsed as a JSON
                    // object and its IsFollowSerialNumber boolean is read. Otherwise the
                    // response's error text is wrapped in an exception for the view.
                    if (StringUtils.checkNullOrEmptyString(responseAPI.getData())) {
                        JsonObject jsonObject = new Gson().fromJson(responseAPI.getData(), JsonObject.class);
                        boolean isFollowSerial = StringUtils.getBooleanValue(jsonObject, "IsFollowSerialNumber");
                        mView.onSuccessCheckOpenProductStyle(isFollowSerial);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.CHECK_OPEN_PRODUCT_STYLE.name(), new Exception(responseAPI.getError()));
                    }
                } else {
                    mView.onErrorCallApi(EKeyAPI.CHECK_OPEN_PRODUCT_STYLE.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.CHECK_OPEN_PRODUCT_STYLE.name(), e);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Must be set through setItemProduct before checkProductByBasePrice runs. If it is null,
     * building the request throws inside that method's try and the view gets no callback.
     */
    private ProductItem itemProduct;

    /**
     * nghiệp vụ kiểm tra sản phẩm có được áp dụng cho chính sách giá không
     */
    @Override
    public void checkProductByBasePrice() {
        try {
            // The request body is a one-element array holding the current item's ID and UnitPrice.
            ArrayList<JsonObject> items = new ArrayList<>();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ID", itemProduct.getProductId());
            jsonObject.addProperty("UnitPrice", itemProduct.getPrice());
            items.add(jsonObject);

            // onBegin turns the view's progress state on, and onResult turns it off before
            // parsing, so the indicator stops even when parsing fails.
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name()).checkProductByBasePrice(items, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onStartCallServiceCheckProductByBasePrice(true);
                }

                @Override
                public void onResult(String data) {
                    mView.onStartCallServiceCheckProductByBasePrice(false);
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi()) {
                            // A successful response is parsed into one ProductCheckEntity.
                            // Failures and exceptions report null, so the view handles null as "no
                            // result".
                            ProductCheckEntity response = new Gson().fromJson(responseAPI.getData(), ProductCheckEntity.class);
                            mView.onSuccessCheckProductByBasePrice(response);
                        } else {
                            mView.onSuccessCheckProductByBasePrice(null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.onSuccessCheckProductByBasePrice(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onSuccessCheckProductByBasePrice(null);
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setItemProduct(ProductItem itemProduct) {
        this.itemProduct = itemProduct;
    }

    /**
     * Holds the order total as first loaded, defaulting to 0. checkDebtLimitWhenCreateOrder
     * compares it with the current total and removes it from the account's total sales.
     */
    private double totalProductPriceOrigin = 0;

    public void setTotalProductPriceOrigin(double totalProductPriceOrigin) {
        this.totalProductPriceOrigin = totalProductPriceOrigin;
    }

    @Override
    public void checkProductQuantityInStock() {
        // The Cache_CheckProduct setting is read before the try, so an exception while parsing it
        // reaches the caller. A missing entry becomes a default object.
        CheckProductOrderInQuantity checkProduct = GsonHelper.getInstance().fromJson(MISACache.getInstance().getString("Cache_CheckProduct"), CheckProductOrderInQuantity.class);
        if (checkProduct == null) checkProduct = new CheckProductOrderInQuantity();
        try {
            // Establish 2 warns but allows saving (first argument false), 3 blocks saving (true),
            // and any other value always allows saving. getCheckBy is passed to the view unchanged
            // for both warning cases.
            switch (checkProduct.getEstablish()) {
                case 2:
                    // có cảnh báo
                    mView.onShowWarningSaveAction(false, checkProduct.getCheckBy());
                    break;
                case 3:
                    // không cho lưu
                    mView.onShowWarningSaveAction(true, checkProduct.getCheckBy());
                    break;
                default:
                    // không cảnh báo
                    mView.onAlwaysAllowSaveAction();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lấy danh sách trường giá của sản phẩm
     */
    @Override
    public void getFieldOfProduct(ImageView imageView, int productId, int accounId, int moduleId) {
        // Loads the product's field definitions and keeps only the price-type fields. When a
        // product id is given, the call chains to callServiceGetRecentPrice, which then delivers
        // the final onSuccessFieldOfProduct.
        Disposable disposable = MainRouter.getInstance(context, module).getFieldOfProduct(new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_FIELD_OF_PRODUCT.name());
            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    JsonObject jsonObject = new Gson().fromJson(responseAPI.getData(), JsonObject.class);
                    Type type = new TypeToken<List<FieldOfProductObject>>() {
                    }.getType();
                    List<FieldOfProductObject> listFieldOfProducts = null;
                    // The field list is read from the FieldsShow member of the response object. A
                    // missing or null FieldsShow leads to the error branch below.
                    listFieldOfProducts = new Gson().fromJson(jsonObject.get("FieldsShow"), type);
                    List<FieldOfProductObject> lstFieldShow = new ArrayList<>();
                    if (listFieldOfProducts != null) {
                        for (FieldOfProductObject item : listFieldOfProducts) {
                            // EFieldName.getPriceTypeList decides which fields count as price
                            // fields. The others are dropped, so lstFieldShow can end up empty.
                            if (EFieldName.getPriceTypeList(item.getFieldName())) {
                                lstFieldShow.add(item);
                            }
                        }
                        // -1 means no product is chosen yet, so the fields are reported at once
                        // with no recent prices and no second request is made.
                        if (productId != -1) {
                            callServiceGetRecentPrice(lstFieldShow, imageView, productId, accounId, moduleId);
                        } else {
                            mView.onSuccessFieldOfProduct(lstFieldShow, imageView, null);
                        }
                    } else {
                        mView.onErrorCallApi(EKeyAPI.GET_FIELD_OF_PRODUCT.name(), new Exception(responseAPI.getError()));
                    }
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_FIELD_OF_PRODUCT.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_FIELD_OF_PRODUCT.name(), e);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }


    @Override
    public void getFormOfProductStyle(int detailId) {
        // Forwards the parsed list of product-style forms. A failed response or an error goes to
        // onErrorCallApi under GET_FORM_PRODUCT_STYLE.
        Disposable disposable = MainRouter.getInstance(context, module).getFormOfProductStyle(detailId, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_FORM_PRODUCT_STYLE.name());
            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<FormProductStyle>>() {
                    }.getType();
                    List<FormProductStyle> lstFormProductStyle = new Gson().fromJson(responseAPI.getData(), type);
                    mView.onSuccessFormProductStyle(lstFormProductStyle);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_FORM_PRODUCT_STYLE.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_FORM_PRODUCT_STYLE.name(), e);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }


    @Override
    public void getOrderPromotionList(String module, double amount, int pageSize) {
        // The request body holds only the Amount. The page index is always 0, and a page size of
        // -1 is sent as 0.
        try {
            JsonObject item = new JsonObject();
            item.addProperty("Amount", amount);
            // The router is built for the Report module, and the promotion list is requested for
            // this presenter's own module.
            mCompositeDisposable.add(MainRouter.getInstance(context, EModule.Report.name()).getPromotionList(this.module, 0, pageSize == -1 ? 0 : pageSize, item, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallService();
                }

                @Override
                public void onResult(String dataResult) {
                    mView.onCallServiceDone();

                    ResponseAPI responseAPI = new ResponseAPI(dataResult);
                    if (responseAPI.isSuccessApi()) {
                        ArrayList<PromotionListDataEntity> dataPromotions = GsonHelper.convertJsonToListObject(responseAPI.getData(), PromotionListDataEntity.class);
                        // amount is passed back unchanged, so the view gets the amount that
                        // produced each list. A failed response gives a null list with the same
                        // amount.
                        mView.onSuccessGetListOrderPromotion(dataPromotions, amount);
                    } else {
                        mView.onSuccessGetListOrderPromotion(null, amount);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onCallServiceDone();
                    MISACommon.handleException((Exception) e);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * nghiệp vụ chính sách giá lấy giá sản phẩm tương ứng với bảng giá, chiết khấu.
     */
    @Override
    public void getPricePolicy(JsonObject item) {
        try {
            // Sends the caller's JSON unchanged. Empty data or a failed response reports null, and
            // so does an error. An exception while parsing is only logged, so the view gets no
            // callback.
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name()).getPricePolicy(item, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.CHECK_DISPLAY_AFTERTAX.name());
                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi()) {
                            if (MISACommon.isNullOrEmpty(responseAPI.getData())) {
                                mView.onSuccessGetPricePolicy(null);
                            } else {
                                Type type = new TypeToken<ArrayList<ProductPricePolicyEntity>>() {
                                }.getType();
                                ArrayList<ProductPricePolicyEntity> pricePolicyEntities = new Gson().fromJson(responseAPI.getData(), type);
                                mView.onSuccessGetPricePolicy(pricePolicyEntities);
                            }
                        } else {
                            mView.onSuccessGetPricePolicy(null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onSuccessGetPricePolicy(null);
                }
            });
            if (disposable != null) mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getProductDetailById(int productId, List<FieldOfProductObject> lstFieldShow, ImageView imageView, List<RecentPrice> recentPrices) {
        // Fills each given price field with its value from the product detail. The passed
        // FieldOfProductObject instances are changed in place, and recentPrices is passed through
        // unchanged.
        Disposable disposable = MainRouter.getInstance(context, module).getProductDetailById(productId, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_PRODUCT_DETAIL_BY_ID.name());
            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    List<FieldOfProductObject> lstFieldShow1 = new ArrayList<>();
                    JsonObject jsonObject = new Gson().fromJson(responseAPI.getData(), JsonObject.class);
                    // A field whose value in the detail is JSON null is left out of the result
                    // list. Its object keeps whatever value it had before.
                    for (FieldOfProductObject field : lstFieldShow) {
                        if (!jsonObject.get(field.getFieldName()).isJsonNull()) {
                            field.setValue(StringUtils.getDoubleValue(jsonObject, field.getFieldName()));
                            lstFieldShow1.add(field);
                        }
                    }
                    mView.onSuccessProductDetailById(lstFieldShow1, imageView, recentPrices);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_PRODUCT_DETAIL_BY_ID.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_PRODUCT_DETAIL_BY_ID.name(), e);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * lấy sản phẩm trong thông tin liên quan
     *
     * @param list list id sản phẩm
     */
    @Override
    public void getProductInTabRelated(String module, int detailIdMain, List<JsonObject> list, boolean isLoadMore) {
        // The router is keyed by the module argument, not by the presenter's module. isLoadMore is
        // passed to the view unchanged alongside the parsed list.
        Disposable disposable = MainRouter.getInstance(context, module).getTabProductRelated(list, module, detailIdMain, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.DATA_PRODUCT_IN_RELATE.name());
            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<DataItemProduct>>() {
                    }.getType();
                    List<DataItemProduct> listRelateTasks = new Gson().fromJson(responseAPI.getData(), type);
                    mView.onSuccessProductInOpportunity(listRelateTasks, isLoadMore);
                } else {
                    mView.onErrorCallApi(EKeyAPI.DATA_PRODUCT_IN_RELATE.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.DATA_PRODUCT_IN_RELATE.name(), e);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * nghiệp vụ kiểm tra tồn kho, so sánh số lượng sản phẩm tồn kho với số lượng đặt
     *
     * @param jsonArray danh sách id sản phẩm đặt mua
     * @param isWarning
     */
    @Override
    public void getProductQuantityInStock(JsonObject jsonArray, boolean isWarning, int typeAction) {
        try {
            // The progress state is shared with checkProductByBasePrice: it is turned on in
            // onBegin and off first in onResult.
            Disposable disposable = MainRouter.getInstance(context, module).getProductQuantityInStock(jsonArray, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onStartCallServiceCheckProductByBasePrice(true);
                }

                @Override
                public void onResult(String data) {

                    mView.onStartCallServiceCheckProductByBasePrice(false);
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        // The server returns the products that fail the stock check. An empty or
                        // null list, a failed response or an error all allow saving.
                        List<ProductQuantityInStock> productQuantityInStockList = GsonHelper.convertJsonToListObject(responseAPI.getData(), ProductQuantityInStock.class);
                        if (MISACommon.isNullOrEmpty(productQuantityInStockList)) {
                            mView.onAlwaysAllowSaveAction();
                        } else {
                            // typeAction 1 labels the message with the in-stock quantity text. Any
                            // other value uses the orderable-quantity text.
                            String name = typeAction == 1 ? context.getString(R.string.quantity_in_stock) : context.getString(R.string.quantity_can_order);
                            StringBuilder product = new StringBuilder("");
                            // Codes are joined with "; ", and a code already present in the text
                            // built so far is skipped. Example: A1, B2, A1 builds "A1; B2; ".
                            for (ProductQuantityInStock item : productQuantityInStockList) {
                                if (product.indexOf(item.getProductCode()) == -1) {
                                    product.append(item.getProductCode()).append("; ");
                                }
                            }
                            // The last two characters (the trailing "; ") are removed, so the
                            // example above becomes "A1; B2". The array holds the label and the
                            // code list, followed by isWarning.
                            mView.onProductQuantityInStock(new String[]{name, product.delete(product.length() - 2, product.length()).toString()}, isWarning);
                        }
                    } else {
                        mView.onAlwaysAllowSaveAction();
                    }
                }

                @Override
                public void onError(Throwable e) {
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

    /**
     * chi tiết serial, tần số, phụ kiện
     *
     * @param leadId
     * @param productType
     */
    @Override
    public void getProductStyleDetail(String leadId, String productType) {
        // The router is created with leadId as its module key, and the product type is sent with
        // it. The parsed style list goes to onSuccessProductStyleDetal.
        Disposable disposable = MainRouter.getInstance(context, leadId).getProductStyleDetail(leadId, productType, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.GET_PRODUCT_STYLE_DETAIL.name());
            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<ProductStyleObject>>() {
                    }.getType();
                    List<ProductStyleObject> lstFormProductStyle = new Gson().fromJson(responseAPI.getData(), type);
                    mView.onSuccessProductStyleDetal(lstFormProductStyle);
                } else {
                    mView.onErrorCallApi(EKeyAPI.GET_PRODUCT_STYLE_DETAIL.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.GET_PRODUCT_STYLE_DETAIL.name(), e);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * service lấy offset promotion
     *
     * @param pageIndex
     * @param itemBodys
     * @param pageSize
     */

    @Override
    public void getPromotionList(String module, int pageIndex, int pageSize, JsonObject itemBodys) {
        try {
            // onBegin does nothing here, so no progress state changes. Empty data, a failed
            // response or an error all report null. An exception while parsing is only logged,
            // with no view callback.
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name()).getPromotionList(module, pageIndex, pageSize, itemBodys, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi()) {
                            if (MISACommon.isNullOrEmpty(responseAPI.getData())) {
                                mView.onSuccessGetListPromotion(null);
                            } else {
                                Type type = new TypeToken<ArrayList<PromotionListDataEntity>>() {
                                }.getType();
                                ArrayList<PromotionListDataEntity> serials = new Gson().fromJson(responseAPI.getData(), type);
                                mView.onSuccessGetListPromotion(serials);
                            }
                        } else {
                            mView.onSuccessGetListPromotion(null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onSuccessGetListPromotion(null);

                }
            });
            if (disposable != null) mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lấy đơn vị tính của sản phẩm đang cập nhật
     *
     * @param productIds
     */
    @Override
    public void getRatioByProduct(SingleEmitter<Boolean> singleEmitter, ArrayList<Integer> productIds) {
        try {
            // The SingleEmitter is passed through to onSuccessGetRatio, so the view can complete
            // whatever is waiting on it. The presenter never signals the emitter itself.
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name()).getUsageUnitList(productIds, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi()) {
                            if (MISACommon.isNullOrEmpty(responseAPI.getData())) {
                                mView.onSuccessGetRatio(singleEmitter, null);
                            } else {
                                ArrayList<UsageUnitEntity> usageUnitEntities = GsonHelper.convertJsonToListObject(responseAPI.getData(), UsageUnitEntity.class);
                                List<UsageUnitEntity> items = new ArrayList<>();
                                for (UsageUnitEntity item : usageUnitEntities) {
                                    // Only units with both a UsageUnitID and a ConversionUnitID
                                    // are kept. Example: three entries with one missing
                                    // ConversionUnitID give two.
                                    if (item.getUsageUnitID() != null && item.getConversionUnitID() != null) {
                                        items.add(item);
                                    }
                                }
                                mView.onSuccessGetRatio(singleEmitter, items);
                            }
                        } else {
                            mView.onSuccessGetRatio(singleEmitter, null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onSuccessGetUsageUnit(null);

                }
            });
            if (disposable != null) mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * @param productIds
     */
    @Override
    public void getUsageUnitList(ArrayList<Integer> productIds, boolean isOnlyValid) {
        try {
            // Uses the same usage-unit request as getRatioByProduct, but reports through
            // onSuccessGetUsageUnit with no emitter.
            Disposable disposable = MainRouter.getInstance(context, EModule.Report.name()).getUsageUnitList(productIds, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi()) {
                            if (MISACommon.isNullOrEmpty(responseAPI.getData())) {
                                mView.onSuccessGetUsageUnit(null);
                            } else {
                                ArrayList<UsageUnitEntity> usageUnitEntities = GsonHelper.convertJsonToListObject(responseAPI.getData(), UsageUnitEntity.class);
                                List<UsageUnitEntity> items = new ArrayList<>();
                                for (UsageUnitEntity item : usageUnitEntities) {
                                    if (item.getUsageUnitID() != null && item.getConversionUnitID() != null) {
                                        items.add(item);
                                    }
                                }
                                // isOnlyValid chooses between the filtered list and the full
                                // parsed list. In the three-entry example above, that is two
                                // entries or three.
                                if (isOnlyValid)
                                    mView.onSuccessGetUsageUnit(items);
                                else mView.onSuccessGetUsageUnit(usageUnitEntities);
                            }
                        } else {
                            mView.onSuccessGetUsageUnit(null);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onSuccessGetUsageUnit(null);

                }
            });
            if (disposable != null) mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadDetailForCheckUsePriceAfterTax(ProductItem item, boolean isDisplay) {
        try {

            // Fetches the product's detail record in order to set the given item's after-tax flag
            // and avatar.
            Disposable disposable = MainRouter.getInstance(context, EModule.Product.name())
                    .getListDataBodyLeadDetail(EModule.valueOf(EModule.Product.name()).getModuleLink(), item.getProductId(), new ResponeAmisCRM() {
                        @Override
                        public void onBegin() {
                            mView.onBeginCallApi(EKeyAPI.CHECK_DISPLAY_AFTERTAX.name());
                        }

                        @Override
                        public void onResult(String data) {
                            try {
                                ResponseDetailItemObject responseDetailItemObject
                                        = new Gson().fromJson(data, ResponseDetailItemObject.class);
                                // The item is changed in place. PriceAfterTax becomes false when
                                // the field is missing, JSON null, the response failed, an
                                // exception occurred or the request errored. The Avatar is changed
                                // only when its field is present, and a JSON null value sets it to
                                // null.
                                if (responseDetailItemObject.isSuccessAPI()) {
                                    /* sản phẩm có phải giá sau thuế hay không */
                                    if (responseDetailItemObject.getData().has(EFieldName.PriceAfterTax.name())) {
                                        if (!responseDetailItemObject.getData().get(EFieldName.PriceAfterTax.name()).isJsonNull()) {
                                            item.setPriceAfterTax(
                                                    responseDetailItemObject.getData().get(EFieldName.PriceAfterTax.name())
                                                            .getAsBoolean());
                                        } else item.setPriceAfterTax(false);
                                    } else {
                                        item.setPriceAfterTax(false);
                                    }
                                    if (responseDetailItemObject.getData().has(EFieldName.Avatar.name())) {
                                        item.setAvatar(responseDetailItemObject.getData()
                                                .get(EFieldName.Avatar.name()).isJsonNull() ? null : responseDetailItemObject.getData().get(EFieldName.Avatar.name()).getAsString());
                                    }

                                } else {
                                    item.setPriceAfterTax(false);
                                }
                                // Each path reports the isDisplay value that was passed in, not a
                                // server value, so the view continues once the item has been
                                // updated.
                                mView.onSuccessCheckDisplayAfterTax(isDisplay);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                                item.setPriceAfterTax(false);
                                mView.onSuccessCheckDisplayAfterTax(isDisplay);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            item.setPriceAfterTax(false);
                            mView.onSuccessCheckDisplayAfterTax(isDisplay);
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
     * load formlayout
     *
     * @param idLayout
     */
    @Override
    public void loadFormLayout(int idLayout) {
        try {
            // module must match an EModule constant name. Otherwise valueOf throws and the catch
            // logs it. With no cached layout, the view gets no callback.
            FormLayoutObject formLayoutObject = EModule.valueOf(module).getFormLayoutCache();
            if (formLayoutObject != null) {
                getFormLayout(formLayoutObject, idLayout);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDetachView() {
        try {
            if (mCompositeDisposable != null) {
                // clear disposes the contained requests but keeps the containers usable, so the
                // presenter can issue new requests after detaching.
                mCompositeDisposable.clear();
            }
            if (formulaComposite != null) {
                formulaComposite.clear();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * xử lý clone sản phẩm tặng cho trường hợp chọn sản phẩm bất kỳ của KM đổi thưởng
     *
     * @param listPromotion ds km đổi thưởng
     */
    @Override
    public void processCloneListProductAndChooseAnyProductPromotion(List<PromotionEntity> listPromotion) {
        try {

            // The cloning runs on the io scheduler and the result arrives on the main thread. The
            // Single never signals an error because its catch still emits the list.
            mCompositeDisposable.add(
                    obseverCloneListProductAndChooseAnyProductPromotion(listPromotion).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mView::onProcessedListPromotion)
            );

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý gán đơn vị tính đang chọn
     *
     * @param item                đối tượng sản phẩm
     * @param currentUsageUnits danh sách đơn vị tính hiện tại
     */
    @Override
    public void processInitCurrentUsageUnitDefault(ProductItem item, List<ColumnItem> currentUsageUnits) {
        try {
            // An empty or null unit list returns early, so the view gets no callback.
            if (MISACommon.isNullOrEmpty(currentUsageUnits)) return;

            mCompositeDisposable.add(
                    observableInitCurrentUsageUnitDefault(item, currentUsageUnits).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mView::onLoadCurrentUsageUnitDefault)
            );
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * dựng chuỗi hiển thị serial của sản phẩm
     *
     * @param listSerials
     */
    @Override
    public void processLoadProductStyleText(List<ProductStyleObject> listSerials) {
        try {

            // Builds the serial text on the io scheduler and delivers the StringBuilder to the
            // view on the main thread.
            mCompositeDisposable.add(
                    observableLoadProductStyleText(listSerials).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mView::onLoadTextProductStyle)
            );

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * nghiệp vụ check trùng serial
     *
     * @param module
     * @param jsonArray
     */
    @Override
    public void validateDuplicateSerialType(String module, JsonObject jsonArray) {
        // Parses the duplicate-check results into ValidProductStyleResponse items for the view. A
        // failed response or an error goes to onErrorCallApi under
        // VALID_DUPLICATION_PRODUCT_STYLE.
        Disposable disposable = MainRouter.getInstance(context, module).validateDupplicateSerialType(module, jsonArray, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.VALID_DUPLICATION_PRODUCT_STYLE.name());
            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<ValidProductStyleResponse>>() {
                    }.getType();
                    List<ValidProductStyleResponse> lstValidProductStyleResponse = new Gson().fromJson(responseAPI.getData(), type);
                    mView.onSuccessValidDupplicateSerialType(lstValidProductStyleResponse);
                } else {
                    mView.onErrorCallApi(EKeyAPI.VALID_DUPLICATION_PRODUCT_STYLE.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.VALID_DUPLICATION_PRODUCT_STYLE.name(), e);
            }
        });
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * nghiệp vụ chi tiết linh kiện
     */
    @Override
    public void getProductStyleDetail(int productId) {
        try {
            // Reports the same view callbacks as the String overload but uses a product id and an
            // empty module key. onBegin and onError do nothing.
            mCompositeDisposable.add(
                    MainRouter.getInstance(context, "").getProductStyleDetail(productId, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        List<ProductStyleObject> listSerial = GsonHelper.convertJsonToListObject(responseAPI.getData(), ProductStyleObject.class);
                        mView.onSuccessProductStyleDetal(listSerial);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.GET_PRODUCT_STYLE_DETAIL.name(), new Exception(responseAPI.getError()));

                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * hàm xử lý gán giá trị ban đầu của đơn vị tính
     *
     * @param item productItem
     * @param currentUsageUnits
     * @return
     */
    private Single<UsageUnitEntity> observableInitCurrentUsageUnitDefault(ProductItem item
            , List<ColumnItem> currentUsageUnits) {
        return Single.create(emitter -> {
            try {
                UsageUnitEntity usageUnitEntity = new UsageUnitEntity();
                // The entity is flagged as the initial default, so it can be told apart from a
                // unit the user picks later.
                usageUnitEntity.setInitDefault(true);

                // The operator and its label are set only when the item has one. Equal to
                // OPERATOR_MULTIPLY gives the multiply label, and any other value gives the other
                // label.
                if (item.getOperatorID() != null) {
                    usageUnitEntity.setConversionOperatorID(item.getOperatorID());
                    usageUnitEntity.setConversionOperatorIDText(usageUnitEntity.getConversionOperatorID() == Constant.OPERATOR_MULTIPLY
                            ? "Nhân" : "Chia");
                }

                // The ratio is copied only when it is not null, so a missing ratio keeps the
                // entity's own default. The unit price is always copied.
                if (item.getRatio() != null) {
                    usageUnitEntity.setConversionRate(item.getRatio());
                }
                usageUnitEntity.setConversionUnitPrice(item.getUnitPrice());

                emitter.onSuccess(usageUnitEntity);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }
    private Single<StringBuilder> observableLoadProductStyleText(List<ProductStyleObject> listSerials) {
        return Single.create(emitter -> {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                // Each serial entry starts with "; ", so the first entry is prefixed by it too.
                // Then come the quantity, a space, SerialNumber1 and "- ".
                for (ProductStyleObject serial : listSerials) {
                   stringBuilder.append("; ").append(serial.getQuantity())
                           .append(" ")
                           .append(serial.getSerialNumber1()).append("- ");
                       // Serial numbers 2 to 4 are appended in order while they are non-empty. At
                       // the first empty one, the trailing "- " is deleted. Example: quantity 2,
                       // serials A, B and an empty third gives "; 2 A- B- ", which is trimmed to
                       // "; 2 A- B".
                       if (!MISACommon.isNullOrEmpty(serial.getSerialNumber2())) {
                           stringBuilder.append(serial.getSerialNumber2()).append("- ");
                           if (!MISACommon.isNullOrEmpty(serial.getSerialNumber3())) {
                               stringBuilder.append(serial.getSerialNumber3()).append("- ");
                               if (!MISACommon.isNullOrEmpty(serial.getSerialNumber4())) {
                                   stringBuilder.append(serial.getSerialNumber4()).append("- ");

                                   // SerialNumber5 is appended with no separator after it.
                                   if (!MISACommon.isNullOrEmpty(serial.getSerialNumber5())) {
                                       stringBuilder.append(serial.getSerialNumber5());

                                   }
                               } else
                               stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());

                           } else {
                               stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                           }
                       } else {
                           stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                       }

                }
                // The whole builder is emitted as is. An empty list emits an empty builder.
                emitter.onSuccess(stringBuilder);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * observable clone mảng sản phẩm tặng
     * @param listPromotion
     * @return
     */
    private Single<List<PromotionEntity>> obseverCloneListProductAndChooseAnyProductPromotion(List<PromotionEntity> listPromotion) {

        return Single.create(emitter -> {
            try {
                for (PromotionEntity promotionItem : listPromotion) {
                    EOfferProductType eOfferProductType = EOfferProductType.fromValue(promotionItem.getTypeOfferProductID());
                    // Only child promotions whose offer type is ANY are rewritten. Parent
                    // promotions and other types pass through unchanged.
                    if (eOfferProductType == EOfferProductType.ANY && !promotionItem.isParent()) {

                        // The offer text is a JSON list of products. An empty or null parse leaves
                        // the promotion unchanged.
                        List<ProductItem> tempList = GsonHelper.convertJsonToListObject(promotionItem.getOfferProductIDText(), ProductItem.class);
                        if (!MISACommon.isNullOrEmpty(tempList)) {
                            // The first product gets the promotion's any-quantity as its amount
                            // and becomes the only offer product. Example: P1, P2, P3 with
                            // quantityAny 2 gives an offer text of [P1 with amount 2].
                            ProductItem temp = tempList.get(0);
                            temp.setAmount(promotionItem.getQuantityAny());
                            List<ProductItem> cloneList = new ArrayList<>();
                            cloneList.add(temp);
                            promotionItem.setOfferProductIDText(GsonHelper.getInstance().toJson(cloneList));
                            // The full list is stored as the clone source. temp is the same object
                            // as the list's first element, so it is serialized with the new amount
                            // too.
                            promotionItem.setListProductClone(GsonHelper.getInstance().toJson(tempList));
                        }
                    }
                }
                emitter.onSuccess(listPromotion);
            } catch (Exception e) {
                // On failure the list is still emitted. Promotions before the failing one are
                // already rewritten and the rest are not.
                emitter.onSuccess(listPromotion);
                MISACommon.handleException(e);
            }


        });
    }

    public void setDiscountDirectly(boolean discountDirectly) {
        isDiscountDirectly = discountDirectly;
    }

    /**
     * Held only for the view through its getter and setter. No logic in this presenter reads it.
     */
    private boolean isDiscountDirectly = false;

    public boolean isDiscountDirectly() {
        return isDiscountDirectly;
    }

    public ProductItem getItemProduct() {
        return itemProduct;
    }

    public double getTotalProductPriceOrigin() {
        return totalProductPriceOrigin;
    }


    public boolean isShowSaleDescription() {
        return isShowSaleDescription;
    }

    public void setShowSaleDescription(boolean showSaleDescription) {
        isShowSaleDescription = showSaleDescription;
    }

    public AccountDebt getAccountDebt() {
        return accountDebt;
    }

    public void setAccountDebt(AccountDebt accountDebt) {
        this.accountDebt = accountDebt;
    }
}

/*
 * Manages the promotion picker for an order: it turns server promotion groups into one list of
 * parent rows, each followed by its child promotions, tracks which rows are selected, searches
 * them, checks whether the chosen combination is allowed, and computes the order amount after the
 * chosen discounts. Each operation builds an RxJava Single or Observable, does its work on the io
 * scheduler, moves the result to the main thread and hands it to the View. Every subscription goes
 * into one CompositeDisposable, which onDetachView clears. The lists of all rows, selected product
 * promotions and selected order promotions are shared by these operations, as are the order rows
 * JSON and the buy-more money state. The setters for the promotion data, product JSON, account and
 * module must run before the methods that load the list or call the server, since those read the
 * fields directly.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EOfferProductType;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionListDataEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;

public class PromotionPresenter implements PromotionContracts.Presenter {

    /**
     * Collects every subscription the presenter starts, so that one clear in onDetachView stops
     * all pending work at once.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    private final Context mContext;
    private PromotionContracts.View mView;

    private List<PromotionListDataEntity> promotionListDataEntities;//danh sách dữ liệu khuyến mãi
    /**
     * Can also hold parent header rows, so the count, apply and validation steps each skip entries
     * where isParent is true.
     */
    private List<PromotionEntity> listPromotionSelected = new ArrayList<>();//danh sách khuyến mãi sản phẩm được chọn
    private List<PromotionEntity> listOrderPromotionSelected = new ArrayList<>();//danh sách khuyến mãi chứng từ được chọn
    /**
     * Filled by loadListPromotion with each parent row followed by its children. Search results
     * hold these same objects, so a selection flag set on a search result is also seen here.
     */
    private List<PromotionEntity> listPromotion = new ArrayList<>();//danh sách dữ liệu khuyến mãi đã convert

    /**
     * JSON array of the order rows. A promotion's row ID is the 1-based position in this array, so
     * row ID 3 means index 2.
     */
    private String listProductJson;
    private boolean isOrderClone = false;
    /**
     * A value of -1 is sent to the server as 0.
     */
    private int accountID;
    /**
     * Sum of buy-more money discounts taken off the order total. It is reset only at the start of
     * processApplyPromotionAndMoveStep2, so calling observerApplyPromotion on its own adds to any
     * amount left from an earlier run.
     */
    private double moneyDiscountBuyMore = 0d;
    /**
     * Set by processMapProductItemBuyMore when a buy-more promotion gives money instead of a
     * percent; observerApplyPromotion then adds up those amounts.
     */
    private boolean isBuyMoreAndDiscountMoney;
    /**
     * Passed unchanged as the module argument of the promotion list request.
     */
    private String module;

    /**
     * Only stored here, and read and written through its getter and setter.
     */
    private boolean isMoveFromPromotionFragment = false;//check có từ pro

    public PromotionPresenter(Context context, PromotionContracts.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void checkValidateOrderPromotion() {
        try {
            mDisposable.add(observableCheckApplyOrderPromotion(listOrderPromotionSelected).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(check -> {
                mView.onShowResultWhenCheckValidatePromotion(check);
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rows that are both accumulation and pass-value discounts are set aside and counted. Every
     * other row adds its promotion type ID to a set, and it fails the check when it does not allow
     * other promotions while more than one is selected. Example: two selected rows, one with
     * isApplyOther false, give false.
     */
    private Single<CheckValidatePromotion> observableCheckApplyOrderPromotion(List<PromotionEntity> listOrderPromotionSelected) {
        return Single.create(emitter -> {
            try {
                boolean resultCheck = true;

                Set<Integer> lstPromotion = new HashSet<>();
                List<PromotionEntity> lstAccumulation = new ArrayList<>();
                for (int i = 0; i < listOrderPromotionSelected.size(); i++) {
                    PromotionEntity promotion = listOrderPromotionSelected.get(i);
                    if (promotion.isAccumulation() && promotion.isDiscountPassValue()) {
                        lstAccumulation.add(promotion);
                    } else {
                        lstPromotion.add(promotion.getPromotionTypeID());
                        if (!promotion.isApplyOther() && listOrderPromotionSelected.size() > 1) {
                            resultCheck = false;
                        }
                    }
                }

                // removeAll returns true only when it changed the set, so the middle clause is
                // false only when the types include a percent type and also a money type.
                // Short-circuiting means the money removal runs only after percent types were
                // found. Example: types {percent, money} fail, and {money} alone passes. Two or
                // more accumulation rows also fail.
                if (resultCheck && (!lstPromotion.removeAll(PromotionEntity.lstDiscountPercent()) || !lstPromotion.removeAll(PromotionEntity.lstDiscountMoney())) && lstAccumulation.size() < 2) {
                    resultCheck = true;
                } else {
                    resultCheck = false;
                }

                CheckValidatePromotion checkValidatePromotion = new CheckValidatePromotion();
                checkValidatePromotion.resulCheck = resultCheck;
                // The error text is set whether or not the check passed, so the View has to read
                // resulCheck to decide.
                checkValidatePromotion.message = mContext.getString(R.string.promotion_sale_order_error);

                emitter.onSuccess(checkValidatePromotion);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    @Override
    public void loadListPromotion() {
        mDisposable.add(observerListPromotion(promotionListDataEntities).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(promotionEntities -> {
            mView.onShowListPromotion(promotionEntities);
            // The list is cleared and refilled rather than reassigned, so a reference obtained
            // through getListPromotion keeps pointing at the current rows.
            listPromotion.clear();
            listPromotion.addAll(promotionEntities);
            //tính tổng sản phẩm
            listPromotionSelected.clear();
            Observable<PromotionEntity> observable = Observable.fromIterable(promotionEntities);
            Observable<PromotionEntity> process = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            mDisposable.add(process.filter(promotionEntity -> {
                return promotionEntity.isSelected();
            }).subscribe(promotionEntity -> {
                listPromotionSelected.add(promotionEntity);
                processUpdatePromotionCount();
                processEnableCheckAll(promotionEntities);
            }));

        }));
    }

    @Override
    public void processApplyPromotion() {
        try {
            mDisposable.add(observableGetListProductPromotionSelectedWithoutParent(new ArrayList<>(listPromotionSelected)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(productPromotionList -> {
                mView.onApplyPromotion(productPromotionList, listOrderPromotionSelected);
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void processApplyPromotionAndMoveStep2() {
        try {
            // observerApplyPromotion only ever sets this flag and adds to the sum, so both must be
            // zeroed before each run or an earlier run's buy-more discount would be subtracted
            // again.
            isBuyMoreAndDiscountMoney = false;
            moneyDiscountBuyMore = 0d;
            mDisposable.add(observerApplyPromotion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(amount -> {
                //gọi véc chương trình khuyến mãi
                JsonObject data = new JsonObject();
                data.addProperty("Amount", amount);
                mDisposable.add(MainRouter.getInstance(mContext, EModule.Report.name()).getPromotionList(module, 0, accountID == -1 ? 0 : accountID, data, new ResponeAmisCRM() {
                    @Override
                    public void onError(Throwable responseError) {
                        mView.onCallServiceDone();
                        MISACommon.handleException((Exception) responseError);
                    }

                    @Override
                    public void onResult(String response) {
                        mView.onCallServiceDone();
                        ResponseAPI responseApi = new ResponseAPI(response);
                        if (responseApi.isSuccessApi()) {
                            List<PromotionListDataEntity> promotionEntities = GsonHelper.convertJsonToListObject(responseApi.getData(), PromotionListDataEntity.class);
                            mView.onSuccessGetListPromotion(promotionEntities, amount);
                        } else {
                            mView.onSuccessGetListPromotion(null, amount);
                        }
                    }

                    @Override
                    public void onBegin() {
                        mView.onBeginCallService();
                    }
                }));
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * The selection is copied when this method is called, not when the Single runs. The result is
     * the sum of (price minus discount) over the non-promotion rows, minus any buy-more money
     * discount. An empty or unparsable row list gives 0, and any exception also gives 0 instead of
     * an error, so the step-2 request still goes out.
     */
    public Single<Double> observerApplyPromotion() {
        List<PromotionEntity> selectedPromotions = new ArrayList<>(listPromotionSelected);
        return Single.create(emitter -> {
            try {
                // The rows are parsed again on every call, so the discounts below change only this
                // parsed copy and never listProductJson.
                List<ProductItem> productItems = GsonHelper.convertJsonToListObject(listProductJson, ProductItem.class);
                for (ProductItem product : productItems) {
                    // Rows marked as discounted by a promotion are zeroed first, so applying the
                    // promotions again does not stack on top of an earlier run.
                    if (product.isPromotionDiscount()) {
                        product.setDiscount(0d);
                        product.setDiscountOC(0d);
                        product.setDiscountPercent(0d);
                    }
                }
                if (!MISACommon.isNullOrEmpty(productItems)) {
                    //sort nếu có tích lũy thì xếp xuống dưới
                    Collections.sort(selectedPromotions, new Comparator<PromotionEntity>() {
                        @Override
                        public int compare(PromotionEntity l1, PromotionEntity l2) {
                            int x = l1.isAccumulation() ? 1 : 0;
                            int y = l2.isAccumulation() ? 1 : 0;
                            // Maps false to 0 and true to 1, so non-accumulation entries sort
                            // first.
                            return x < y ? -1 : x == y ? 0 : 1;
                        }
                    });

                    for (PromotionEntity promotion : selectedPromotions) {
                        // Parent rows are group headers and carry no discount of their own.
                        if (promotion.isParent()) {
                            continue;
                        }
                        //số tiền mua hàng
                        if (promotion.isBuyMore()) {
                            processMapProductItemBuyMore(promotion, productItems);
                            continue;
                        }
                        // Converts the 1-based row ID to a list index. An ID outside the list
                        // throws, and the outer catch then emits 0.
                        ProductItem product = productItems.get(promotion.getRowID() - 1);
                        if (promotion.isDiscountPromotion()) {
                            // An accumulation promotion that adds a cumulative discount line
                            // changes no amounts here; its row is only flagged and tagged with the
                            // promotion ID below.
                            if (!promotion.isAccumulation() || !promotion.isAddCumulativeDiscountLine()) {
                                //nhân chiết khấu
                                if (promotion.isDiscountPercent()) {
                                    product.setPercentSelected(true);

                                    double discount = 0;
                                    double percent = 0;
                                    //tích lũy thì áp theo giá bán + giá trị sau khi áp
                                    if (promotion.isAccumulation()) {
                                        // The percent is applied to the row price plus the
                                        // accumulated value, then expressed again relative to the
                                        // row price alone. Example: 10% with a row price of
                                        // 1,000,000 and an accumulated 500,000 gives a discount of
                                        // 150,000 and a percent of 15. A max amount of 100,000
                                        // then caps it to 100,000, which is 10%.
                                        discount = KidCal.mul(KidCal.div(promotion.getPercentDiscount(), 100).get(), KidCal.add(product.getToCurrency(), promotion.getToCurrencyAccumulation()).get()).get();
                                        percent = KidCal.div(discount, product.getToCurrency()).mul(100).get();
                                        //check max amount
                                        if (promotion.getMaxAmount() > 0d && discount > promotion.getMaxAmount()) {
                                            discount = promotion.getMaxAmount();
                                            percent = KidCal.div(discount, product.getToCurrency()).mul(100).get();
                                        }
                                        product.setDiscountDirectly(true);
                                    } else {
                                        //check max amount
                                        discount = KidCal.div(promotion.getPercentDiscount(), 100).mul(product.getToCurrency()).get();
                                        percent = promotion.getPercentDiscount();
                                        product.setDiscountDirectly(false);
                                        if (promotion.getMaxAmount() > 0d && discount > promotion.getMaxAmount()) {
                                            discount = promotion.getMaxAmount();
                                            percent = KidCal.div(discount, product.getToCurrency()).mul(100).get();
                                        }
                                    }

                                    product.setDiscountPercent(percent);
                                    product.setDiscount(discount);
                                    product.setDiscountOC(discount);

                                } else {//chiết khấu tiền
                                    // Adds the money to any discount already on the row and
                                    // derives the percent from the total. Example: 50,000 on a row
                                    // price of 200,000 with no earlier discount gives 25%.
                                    product.setDiscount(product.getDiscount() + promotion.getMoneyDiscount());
                                    product.setDiscountOC(product.getDiscount());

                                    product.setPercentSelected(false);
                                    double percent = KidCal.div(product.getDiscount(), product.getToCurrency()).mul(100).get();
                                    product.setDiscountPercent(percent);
                                }
                            }

                            // This flag lets the reset at the top of the next run find and zero
                            // this row.
                            product.setPromotionDiscount(true);

                            // Promotion IDs and codes are kept as parallel comma-joined strings.
                            // Example: a row tagged "12" that receives promotion 15 becomes
                            // "12,15", and its codes grow the same way.
                            if (MISACommon.isNullOrEmpty(product.getPromotionID())) {
                                product.setPromotionID(String.valueOf(promotion.getID()));
                                product.setPromotionIDText(promotion.getPromotionCode());
                            } else {
                                ArrayList<String> itemPromotionCodes = new ArrayList<>(Arrays.asList(product.getPromotionID().split(",")));
                                itemPromotionCodes.add(String.valueOf(promotion.getID()));

                                ArrayList<String> itemPromotionNames = new ArrayList<>(Arrays.asList(product.getPromotionIDText().split(",")));
                                itemPromotionNames.add(String.valueOf(promotion.getPromotionCode()));

                                product.setPromotionID(TextUtils.join(",", itemPromotionCodes));
                                product.setPromotionIDText(TextUtils.join(",", itemPromotionNames));
                            }
                        }
                    }

                    // Buy-more money discounts are not written to any row. Once any of them set
                    // the flag, the amount of every selected non-parent buy-more money-discount
                    // promotion is summed here and taken off the order total.
                    if (isBuyMoreAndDiscountMoney) {
                        for (PromotionEntity promotion : selectedPromotions) {
                            if (promotion.isParent())
                                continue;
                            if (promotion.isBuyMore() && promotion.isDiscountMoney()) {
                                moneyDiscountBuyMore = KidCal.add(moneyDiscountBuyMore, promotion.getMoneyDiscount()).get();
                            }
                        }
                    }

                    // Example: discounted rows totalling 900,000 and buy-more money of 100,000
                    // emit 800,000.
                    if (moneyDiscountBuyMore != 0d) {
                        emitter.onSuccess(KidCal.subtract(getTotalToCurrencyWithDiscount(productItems), moneyDiscountBuyMore).get());
                    } else {
                        emitter.onSuccess(getTotalToCurrencyWithDiscount(productItems));
                    }
                } else {
                    emitter.onSuccess(0d);
                }
            } catch (Exception e) {
                // Failures become an amount of 0, so the chained server request in
                // processApplyPromotionAndMoveStep2 still runs.
                emitter.onSuccess(0d);
                MISACommon.handleException(e);
            }
        });
    }

    @Override
    public void processCheckAllPromotion(List<PromotionEntity> promotionEntityList, boolean check) {
        try {
            mDisposable.add(observerCheckAllPromotion(promotionEntityList, check).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((listFilters) -> {
                listPromotionSelected.clear();
                listOrderPromotionSelected.clear();
                if (check) {
                    listPromotionSelected.addAll(listFilters);
                    listOrderPromotionSelected.addAll(listFilters);
                }
                mView.onShowListPromotion(listFilters);
            }));


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The flags are changed on the passed objects themselves, and the same list is emitted, so the
     * caller's rows reflect the new state.
     */
    private Single<List<PromotionEntity>> observerCheckAllPromotion(List<PromotionEntity> promotionEntityList, boolean check) {
        return Single.create(emitter -> {
            try {
                for (PromotionEntity promotion : promotionEntityList) {
                    promotion.setSelected(check);
                }
                emitter.onSuccess(promotionEntityList);
            } catch (Exception e) {
                MISACommon.handleException(e);
                emitter.onError(e);
            }

        });
    }

    @Override
    public void processEnableCheckAll(List<PromotionEntity> listFilter) {
        try {
            boolean enableCheckAll;
            if (!MISACommon.isNullOrEmpty(listFilter)) {
                enableCheckAll = listPromotionSelected.size() == listFilter.size();
                mView.onUpdateViewCheckAllProductPromotion(enableCheckAll);
            } else {
                mView.onUpdateViewCheckAllProductPromotion(false);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void processItemPromotionClick(PromotionEntity promotion, List<PromotionEntity> listFilter) {
        try {
            mDisposable.add(observerItemPromotionClick(promotion, listFilter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(promotionEntities -> {
                try {
                    mView.onShowListPromotion(promotionEntities);

                    //tính tổng sản phẩm
                    listPromotionSelected.clear();
                    Observable<PromotionEntity> observable = Observable.fromIterable(promotionEntities);
                    Observable<PromotionEntity> process = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

                    mDisposable.add(process.filter(promotionEntity -> {
                        return promotionEntity.isSelected();
                    }).subscribe(promotionEntity -> {
                        try {
                            listPromotionSelected.add(promotionEntity);
                            processUpdatePromotionCount();
                            // Compares against the list just shown rather than against
                            // listPromotion.
                            mView.onUpdateViewCheckAllProductPromotion(promotionEntities.size() == listPromotionSelected.size());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void processPromotionSelectedInSearch(PromotionEntity promotion) {
        try {
            //tính tổng sản phẩm
            listPromotionSelected.clear();
            Observable<PromotionEntity> observable = Observable.fromIterable(listPromotion);
            Observable<PromotionEntity> process = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            mDisposable.add(process.filter(promotionEntity -> {
                return promotionEntity.isSelected();
            }).subscribe(promotionEntity -> {
                try {
                    listPromotionSelected.add(promotionEntity);
                    processUpdatePromotionCount();
                    mView.onUpdateViewCheckAllProductPromotion(listPromotion.size() == listPromotionSelected.size());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void processSearchPromotion(String keySearch) {
        try {
            mDisposable.add(observableSearchPromotion(listPromotion, keySearch).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(promotionListSearch -> {
                mView.onShowListPromotionSearch(promotionListSearch, listPromotion.size() != promotionListSearch.size());
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Parent and children share a checkParentID, and only the rows in listFilter are checked. When
     * a child is selected, its parent becomes selected only if no other child in the group is
     * unselected; when a child is deselected, the parent is deselected. Selecting or deselecting a
     * parent copies its state to all of its children. Example: a group with three children, two
     * already selected, gets its parent selected when the third is checked.
     */
    private Single<List<PromotionEntity>> observerItemPromotionClick(PromotionEntity promotion, List<PromotionEntity> listFilter) {
        return Single.create(emitter -> {
            try {
                if (!promotion.isParent()) {
                    PromotionEntity parent = null;
                    for (PromotionEntity p : listFilter) {
                        if (p.getCheckParentID().equals(promotion.getCheckParentID()) && p.isParent()) {
                            parent = p;
                            break;
                        }
                    }
                    if (parent != null) {
                        if (promotion.isSelected()) {
                            boolean isCheckAll = true;
                            for (PromotionEntity p : listFilter) {
                                if (p.getCheckParentID().equals(promotion.getCheckParentID()) && !p.isParent() && !p.isSelected()) {
                                    isCheckAll = false;
                                    break;
                                }
                            }
                            parent.setSelected(isCheckAll);
                        } else {
                            parent.setSelected(false);
                        }
                    }
                } else {
                    //chọn dòng cha thì chọn theo tất cả khuyến mãi con
                    for (PromotionEntity p : listFilter) {
                        if (p.getCheckParentID().equals(promotion.getCheckParentID()) && !p.isParent()) {
                            p.setSelected(promotion.isSelected());
                        }
                    }
                }

                emitter.onSuccess(listFilter);
            } catch (Exception exception) {
                emitter.onError(exception);
                MISACommon.handleException(exception);
            }


        });
    }

    /**
     * Matches the key against product text, product code and promotion name, with accents stripped
     * and letters lower-cased. An empty key returns all rows. A matching parent brings all of its
     * children; a matching child brings its parent first and then itself, so results keep the
     * header-then-children layout. On an exception, the rows collected so far are returned.
     */
    private Single<List<PromotionEntity>> observableSearchPromotion(List<PromotionEntity> promotionEntityList, String keySearch) {
        return Single.create(emitter -> {
            List<PromotionEntity> filterList = new ArrayList<>();
            try {
                if (MISACommon.isNullOrEmpty(keySearch)) {
                    filterList.addAll(promotionEntityList);
                } else {
                    for (PromotionEntity promotion : promotionEntityList) {
                        if (MISACommon.stripAcents(MISACommon.getStringData(promotion.getProductIDText()).toLowerCase()).contains(MISACommon.stripAcents(keySearch).toLowerCase())
                                || MISACommon.stripAcents(MISACommon.getStringData(promotion.getProductCode()).toLowerCase()).contains(MISACommon.stripAcents(keySearch).toLowerCase())
                                || MISACommon.stripAcents(MISACommon.getStringData(promotion.getPromotionName()).toLowerCase()).contains(MISACommon.stripAcents(keySearch).toLowerCase())) {
                            if (promotion.isParent()) {
                                filterList.add(promotion);
                                for (PromotionEntity p : promotionEntityList) {
                                    if (!p.isParent() && p.getCheckParentID().equals(promotion.getCheckParentID())) {
                                        filterList.add(p);
                                    }
                                }
                            } else {
                                for (PromotionEntity p : promotionEntityList) {
                                    if (p.isParent() && p.getCheckParentID().equals(promotion.getCheckParentID())) {
                                        filterList.add(p);
                                    }
                                }

                                filterList.add(promotion);
                            }
                        }
                    }
                }

                emitter.onSuccess(filterList);
            } catch (Exception exception) {
                emitter.onSuccess(filterList);
                MISACommon.handleException(exception);
            }
        });
    }

    @Override
    public void processUpdatePromotionCount() {
        try {
            mDisposable.add(observerUpdatePromotionCount(new ArrayList<>(listPromotionSelected)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                mView.onUpdateTextQuantityApply(result);
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void processValidateProductPromotion() {
        try {
            mDisposable.add(observerCheckValidateProductPromotion(new ArrayList<>(listPromotionSelected)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(check -> {
                mView.onShowResultWhenCheckValidatePromotion(check);
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Groups the selected non-parent, non-accumulation promotions by product code, collecting
     * their promotion type IDs and apply-other flags for each code. Codes that fail either the
     * type mix check or the exclusivity check make the result false, and so do two or more
     * accumulation rows; the message then lists the failing codes joined by ";". That list is
     * empty when only the accumulation count failed. If those checks pass, a code used by both an
     * accumulation pass-number promotion and a plain pass-number promotion fails.
     */
    private Single<CheckValidatePromotion> observerCheckValidateProductPromotion(List<PromotionEntity> listPromotionSelected) {
        return Single.create(emitter -> {
            try {
                boolean resultCheck = true;
                String message;
                HashMap<String, Set<Integer>> listProductCodeAndPromotionType = new HashMap<>();//list mã sản phẩm l promotiontype
                HashMap<String, List<Boolean>> listProductCodeAndParentId = new HashMap<>();//list mã sản phẩm l parentId
                Set<Integer> lstPromotion;
                List<Boolean> applyOther;
                for (PromotionEntity promotion : listPromotionSelected) {
                    if (promotion.isParent() || promotion.isAccumulation()) {
                        continue;
                    }

                    if (promotion.isBuyMore()) {
                        // A buy-more promotion can cover several products, with their codes joined
                        // by "&". Each trimmed code gets its own entry. Example: "A & B" records
                        // the promotion under both A and B.
                        for (String code : promotion.getProductCode().split("&")) {
                            if (listProductCodeAndPromotionType.containsKey(code.trim())) {
                                lstPromotion = listProductCodeAndPromotionType.get(code.trim());
                            } else {
                                lstPromotion = new HashSet<>();
                            }
                            lstPromotion.add(promotion.getPromotionTypeID());
                            listProductCodeAndPromotionType.put(code.trim(), lstPromotion);

                            if (listProductCodeAndParentId.containsKey(code.trim())) {
                                applyOther = listProductCodeAndParentId.get(code.trim());
                            } else {
                                applyOther = new ArrayList<>();
                            }
                            applyOther.add(promotion.isApplyOther());
                            listProductCodeAndParentId.put(code.trim(), applyOther);
                        }
                    } else {
                        if (listProductCodeAndPromotionType.containsKey(promotion.getProductCode())) {
                            lstPromotion = listProductCodeAndPromotionType.get(promotion.getProductCode());
                        } else {
                            lstPromotion = new HashSet<>();
                        }
                        lstPromotion.add(promotion.getPromotionTypeID());
                        listProductCodeAndPromotionType.put(promotion.getProductCode(), lstPromotion);

                        if (listProductCodeAndParentId.containsKey(promotion.getProductCode())) {
                            applyOther = listProductCodeAndParentId.get(promotion.getProductCode());
                        } else {
                            applyOther = new ArrayList<>();
                        }
                        applyOther.add(promotion.isApplyOther());
                        listProductCodeAndParentId.put(promotion.getProductCode(), applyOther);
                    }

                }

                Set<String> lstPromotioCheck = getKeyCheckPromotionAmountAndPercent(listProductCodeAndPromotionType);
                Set<String> lstParentId = getKeyProductCodeCheckSamePromotion(listProductCodeAndParentId);
                Set<String> lstValidatePromotion = new HashSet<>();
                lstValidatePromotion.addAll(lstPromotioCheck);
                lstValidatePromotion.addAll(lstParentId);

                //tìm kiếm lìn tích lũy
                List<PromotionEntity> listAccumulation = new ArrayList<>();
                for (PromotionEntity promotion : listPromotionSelected) {
                    if (promotion.isAccumulation()) {
                        listAccumulation.add(promotion);
                    }
                }

                //lấy những dòng tích lũy và không tích lũy có số lần mua hàng
                List<PromotionEntity> listAccumulationPassNumber = new ArrayList<>();
                List<PromotionEntity> listPassNumber = new ArrayList<>();
                List<String> lstItemAccumulationPassNumber = new ArrayList<>();
                List<String> lstItemPassNumber = new ArrayList<>();
                for (PromotionEntity promotion : listPromotionSelected) {
                    if (promotion.isParent()) {
                        continue;
                    }

                    if (promotion.isAccumulation() && promotion.isDiscountPassNumber()) {
                        listAccumulationPassNumber.add(promotion);
                        String[] arrayListItems = promotion.getProductCode().split("&");
                        if (arrayListItems.length > 0) {
                            for (String s : arrayListItems) {
                                // Linear de-duplication that keeps first-seen order, so the error
                                // text lists codes in selection order.
                                boolean isExited = false;
                                for (String text : lstItemAccumulationPassNumber) {
                                    if (text.equals(s)) {
                                        isExited = true;
                                        break;
                                    }
                                }
                                if (!isExited) {
                                    lstItemAccumulationPassNumber.add(s);
                                }
                            }
                        }
                    }

                    if (!promotion.isAccumulation() && promotion.isDiscountPassNumber()) {
                        listPassNumber.add(promotion);
                        String[] arrayListItems = promotion.getProductCode().split("&");
                        if (arrayListItems.length > 0) {
                            for (String s : arrayListItems) {
                                boolean isExited = false;
                                for (String text : lstItemPassNumber) {
                                    if (text.equals(s)) {
                                        isExited = true;
                                        break;
                                    }
                                }
                                if (!isExited) {
                                    lstItemPassNumber.add(s);
                                }
                            }
                        }
                    }
                }

                CheckValidatePromotion checkValidatePromotion = new CheckValidatePromotion();
                if (lstValidatePromotion.size() == 0 && listAccumulation.size() < 2) {
                    //check tích lũy với số lần mua hàng
                    if (listAccumulationPassNumber.size() > 0 && listPassNumber.size() > 0) {
                        StringBuilder itemName = new StringBuilder();
                        for (String accumulation : lstItemAccumulationPassNumber) {
                            for (String num : lstItemPassNumber) {
                                if (accumulation.equals(num)) {
                                    itemName.append(accumulation);
                                    itemName.append(";");
                                    break;
                                }
                            }
                        }
                        message = itemName.length() > 0 ? String.format(mContext.getString(R.string.promotion_product_error), itemName.substring(0, (itemName.length() - 1))) : "";
                        resultCheck = itemName.length() == 0;
                    } else {//không có lỗi
                        message = "";
                        resultCheck = true;
                    }
                } else {//có lỗi
                    message = String.format(mContext.getString(R.string.promotion_product_error), TextUtils.join(";", lstValidatePromotion));
                    resultCheck = false;
                }
                checkValidatePromotion.resulCheck = resultCheck;
                checkValidatePromotion.message = message;

                emitter.onSuccess(checkValidatePromotion);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * For each code, the copies of the money and percent type lists keep only the types the code
     * did not use. A code fails when it uses both a percent type and a money type, checked by the
     * removeAll calls on its own set, which also strip those types from that set. Otherwise it
     * passes only if it removed at most one entry from each list. Example, if those lists hold
     * distinct IDs: {money1} passes, {money1, money2} fails, and {percent1, money1} fails.
     */
    private Set<String> getKeyCheckPromotionAmountAndPercent(HashMap<String, Set<Integer>> listProductCodeAndPromotionType) {
        Set<String> lstValidatePromotion = new HashSet<>();
        try {
            for (String key : listProductCodeAndPromotionType.keySet()) {
                Set<Integer> lstPromotionType = listProductCodeAndPromotionType.get(key);

                List<Integer> lstDiscountMoney = PromotionEntity.lstDiscountMoney();
                List<Integer> lstDiscountPercent = PromotionEntity.lstDiscountPercent();

                lstDiscountMoney.removeAll(lstPromotionType);
                lstDiscountPercent.removeAll(lstPromotionType);

                if (lstPromotionType.removeAll(PromotionEntity.lstDiscountPercent()) && lstPromotionType.removeAll(PromotionEntity.lstDiscountMoney())) {
                    lstValidatePromotion.add(key);
                } else if (lstDiscountMoney.size() > PromotionEntity.lstDiscountMoney().size() - 2 && lstDiscountPercent.size() > PromotionEntity.lstDiscountPercent().size() - 2) {

                } else {
                    lstValidatePromotion.add(key);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return lstValidatePromotion;
    }

    /**
     * A code fails when it has more than one promotion and at least one of them does not allow
     * other promotions. Example: flags [true, false] fail, while a single [false] passes.
     */
    private Set<String> getKeyProductCodeCheckSamePromotion(HashMap<String, List<Boolean>> listProductCodeAndParentId) {
        Set<String> lstProductCode = new HashSet<>();
        try {
            for (String key : listProductCodeAndParentId.keySet()) {
                List<Boolean> lstApplyOthers = listProductCodeAndParentId.get(key);
                if (lstApplyOthers.contains(false) && lstApplyOthers.size() > 1) {
                    lstProductCode.add(key);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return lstProductCode;
    }

    private Single<String> observerUpdatePromotionCount(List<PromotionEntity> promotionListSelected) {
        return Single.create(emitter -> {
            int count = 0;
            try {
                for (PromotionEntity promotion : promotionListSelected) {
                    if (!promotion.isParent() && promotion.isSelected()) {
                        count++;
                    }
                }
                emitter.onSuccess(String.valueOf(count));
            } catch (Exception exception) {
                emitter.onSuccess("0");
                MISACommon.handleException(exception);
            }
        });
    }

    /**
     * Drops parent header rows so that only real promotions are applied.
     */
    private Single<List<PromotionEntity>> observableGetListProductPromotionSelectedWithoutParent(List<PromotionEntity> listPromotionSelected) {
        return Single.create(emitter -> {
            List<PromotionEntity> resultList = new ArrayList<>();
            try {
                for (PromotionEntity promotion : listPromotionSelected) {
                    if (!promotion.isParent()) {
                        resultList.add(promotion);
                    }
                }

                emitter.onSuccess(resultList);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }

    /**
     * Each server group becomes a new parent row followed by the group's child promotions. A fresh
     * UUID in checkParentID links them. The first child is preselected, and a group with a single
     * child also has its parent preselected, matching the rule that a parent is selected when all
     * its children are. A group with a null child list yields a parent with no children.
     */
    private Single<List<PromotionEntity>> observerListPromotion(List<PromotionListDataEntity> promotionEntityList) {
        return Single.create(emitter -> {
            try {
                List<PromotionEntity> list = new ArrayList<>();
                for (PromotionListDataEntity promotional : promotionEntityList) {
                    PromotionEntity parent = new PromotionEntity();
                    parent.setID(promotional.getID());
                    // Groups without a positive product ID get a random one from
                    // Random.nextInt(100000). Grouping in this class matches on checkParentID, not
                    // on this ID.
                    if (promotional.getProductID() > 0) {
                        parent.setProductID(promotional.getProductID());
                    } else {
                        Random rand = new Random();
                        int randomNumber = rand.nextInt(100000);
                        parent.setProductID(randomNumber);
                    }

                    if (!MISACommon.isNullOrEmpty(promotional.getProductList())) {
                        parent.setProductList(promotional.getProductList());
                    }
                    parent.setProductIDText(promotional.getProductIDText());
                    parent.setProductCode(promotional.getProductCode());
                    parent.setAmount(promotional.getAmount());
                    parent.setToCurrency(promotional.getToCurrency());
                    parent.setParent(true);
                    parent.setCheckParentID(UUID.randomUUID().toString());

                    list.add(parent);
                    List<PromotionEntity> promotionEntities = promotional.getPromotionList();
                    if (!MISACommon.isNullOrEmpty(promotionEntities)) {
                        promotionEntities.get(0).setSelected(true);
                        if (promotionEntities.size() == 1) {
                            parent.setSelected(true);
                        }
                        for (PromotionEntity children : promotional.getPromotionList()) {
                            children.setParentID(parent.getProductID());
                            // This runs for every child, so the parent ends up with the row ID of
                            // the last child.
                            parent.setRowID(children.getRowID());
                            // Children take the group's product code, because search and
                            // validation read the code from each child row.
                            children.setProductCode(parent.getProductCode());
                            if (!MISACommon.isNullOrEmpty(promotional.getProductList())) {
                                children.setProductList(promotional.getProductList());
                            }
                            children.setCheckParentID(parent.getCheckParentID());

                            //trường hợp tang với
                            if (EOfferProductType.fromValue(children.getTypeOfferProductID()) == EOfferProductType.ANY) {
                                List<ProductItem> lstProducts = GsonHelper.convertJsonToListObject(children.getOfferProductIDText(), ProductItem.class);
                                if (!MISACommon.isNullOrEmpty(lstProducts)) {
                                    ProductItem itemTemp = lstProducts.get(0);
                                    itemTemp.setAmount(children.getQuantityAny());
                                    List<ProductItem> lstCvt = new ArrayList<>();
                                    lstCvt.add(itemTemp);
                                    children.setOfferProductIDText(GsonHelper.getInstance().toJson(lstCvt));
                                    children.setListProductClone(GsonHelper.getInstance().toJson(lstProducts));
                                }
                            }

                            list.add(children);
                        }
                    }
                }

                emitter.onSuccess(list);
            } catch (Exception e) {
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });
    }


    /**
     * Xử lý cho mua bao nhiêu để được khuyến mãi
     */
    private void processMapProductItemBuyMore(PromotionEntity promotionBuyMore, List<ProductItem> productItems) {
        try {
            //ds chi tiết khuyến mãi
            if (!MISACommon.isNullOrEmpty(promotionBuyMore.getProductList())) {
                for (ProductItem productTemp : promotionBuyMore.getProductList()) {
                    ProductItem product = productItems.get((productTemp.getiD() - 1));

                    if (promotionBuyMore.isDiscountPromotion()) {
                        if (promotionBuyMore.isDiscountPercent()) {
                            //check max amount
                            double discount = KidCal.div(promotionBuyMore.getPercentDiscount(), 100).mul(product.getToCurrency()).get();
                            double percent = promotionBuyMore.getPercentDiscount();
                            if (promotionBuyMore.getMaxAmount() > 0 && discount > promotionBuyMore.getMaxAmount()) {
                                discount = promotionBuyMore.getMaxAmount();
                                percent = KidCal.div(discount, product.getToCurrency()).mul(100).get();
                            }

                            product.setDiscount(discount);
                            product.setDiscountOC(discount);
                            product.setDiscountPercent(percent);
                            product.setPercentSelected(true);
                        } else {
                            isBuyMoreAndDiscountMoney = true;
                        }

                        product.setPromotionDiscount(true);
                        if (MISACommon.isNullOrEmpty(product.getPromotionID())) {
                            product.setPromotionID(String.valueOf(promotionBuyMore.getID()));
                            product.setPromotionIDText(promotionBuyMore.getPromotionCode());
                        } else {
                            ArrayList<String> itemPromotionCodes = new ArrayList<>(Arrays.asList(product.getPromotionID().split(",")));
                            itemPromotionCodes.add(String.valueOf(promotionBuyMore.getID()));

                            ArrayList<String> itemPromotionNames = new ArrayList<>(Arrays.asList(product.getPromotionIDText().split(",")));
                            itemPromotionNames.add(String.valueOf(promotionBuyMore.getPromotionCode()));

                            product.setPromotionID(TextUtils.join(",", itemPromotionCodes));
                            product.setPromotionIDText(TextUtils.join(",", itemPromotionNames));
                        }
                    }
                }
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * Result of a validation. resulCheck true means the selection is allowed. The product check
     * leaves message empty on success, while the order check always fills it with its error text.
     */
    public class CheckValidatePromotion {
        public boolean resulCheck;
        public String message;
    }

    /**
     * Rows whose isPromotion is true are left out. A null value counts as false, and the null
     * check prevents unboxing a null Boolean. Example: rows of 500,000 with a 50,000 discount and
     * 300,000 with none total 750,000. If an exception occurs, the partial sum is returned.
     */
    private double getTotalToCurrencyWithDiscount(List<ProductItem> productItemList) {
        double totalMoney = 0d;
        try {
            for (ProductItem product : productItemList) {
                if (product.isPromotion() != null && product.isPromotion()) {
                    continue;
                }
                totalMoney += KidCal.subtract(product.getToCurrency(), product.getDiscount()).get();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return totalMoney;
    }

    @Override
    public void onDetachView() {
        mDisposable.clear();
    }

    public String getListProductJson() {
        return listProductJson;
    }

    public void setListProductJson(String listProductJson) {
        this.listProductJson = listProductJson;
    }

    public boolean isOrderClone() {
        return isOrderClone;
    }

    public void setOrderClone(boolean orderClone) {
        isOrderClone = orderClone;
    }

    /**
     * Exposes the shared container so other code can tie its subscriptions to the same clear in
     * onDetachView.
     */
    public CompositeDisposable getmDisposable() {
        return mDisposable;
    }

    public void setPromotionListDataEntities(List<PromotionListDataEntity> promotionListDataEntities) {
        this.promotionListDataEntities = promotionListDataEntities;
    }

    public List<PromotionListDataEntity> getPromotionListDataEntities() {
        return promotionListDataEntities;
    }

    public boolean isMoveFromPromotionFragment() {
        return isMoveFromPromotionFragment;
    }

    public void setMoveFromPromotionFragment(boolean moveFromPromotionFragment) {
        isMoveFromPromotionFragment = moveFromPromotionFragment;
    }

    public int getAccountID() {
        return accountID;
    }

    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public double getMoneyDiscountBuyMore() {
        return moneyDiscountBuyMore;
    }

    public void setMoneyDiscountBuyMore(double moneyDiscountBuyMore) {
        this.moneyDiscountBuyMore = moneyDiscountBuyMore;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public List<PromotionEntity> getListPromotionSelected() {
        return listPromotionSelected;
    }

    /**
     * Replaces the list object. Later clear and addAll calls then act on the list passed in, so
     * the caller's list changes in place.
     */
    public void setListPromotionSelected(List<PromotionEntity> listPromotionSelected) {
        this.listPromotionSelected = listPromotionSelected;
    }

    public List<PromotionEntity> getListOrderPromotionSelected() {
        return listOrderPromotionSelected;
    }

    public void setListOrderPromotionSelected(List<PromotionEntity> listOrderPromotionSelected) {
        this.listOrderPromotionSelected = listOrderPromotionSelected;
    }

    public List<PromotionEntity> getListPromotion() {
        return listPromotion;
    }

    public void setListPromotion(List<PromotionEntity> listPromotion) {
        // loadListPromotion clears and refills whatever list is set here.
        this.listPromotion = listPromotion;
    }

    /**
     * xử lý load danh sách khuyến mãi từ chuỗi json
     *
     * @param dataJson chuỗi json danh sách khuyến mãi
     */
    @Override
    public void loadListPromotion(String dataJson) {
        try {
            mDisposable.add(Observable.fromCallable(() -> GsonHelper.convertJsonToListObject(dataJson, PromotionEntity.class)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(promotionEntityList -> {
                        if (!promotionEntityList.isEmpty())
                            promotionEntityList.get(0).setSelected(true);
                        for (PromotionEntity e : promotionEntityList) {
                            e.setIdCheckSamePromotion(UUID.randomUUID().toString());
                            if (EOfferProductType.fromValue(e.getTypeOfferProductID()) == EOfferProductType.ANY) {
                                List<ProductItem> lstProducts = GsonHelper.convertJsonToListObject(e.getOfferProductIDText(), ProductItem.class);
                                if (!MISACommon.isNullOrEmpty(lstProducts)) {
                                    ProductItem itemTemp = lstProducts.get(0);
                                    itemTemp.setAmount(e.getQuantityAny());
                                    List<ProductItem> lstCvt = new ArrayList<>();
                                    lstCvt.add(itemTemp);
                                    e.setOfferProductIDText(GsonHelper.getInstance().toJson(lstCvt));
                                    e.setListProductClone(GsonHelper.getInstance().toJson(lstProducts));
                                }
                            }
                        }

                        return promotionEntityList;
                    })
                    .subscribe(promotionEntities -> {
                        mView.onShowListPromotion(promotionEntities);
                        if (!promotionEntities.isEmpty()) {
                            listOrderPromotionSelected.add(promotionEntities.get(0));
                            // Only one row is preselected, so check-all starts on only when the
                            // list has exactly one promotion and the order selection was empty
                            // before.
                            mView.onUpdateViewCheckAllProductPromotion(listOrderPromotionSelected.size() == promotionEntities.size());
                        }
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

/*
 * Shows promotions the user can search, pick one by one or select all, then validates the picks
 * and returns them to the caller through IPromotionCallBack. newInstance packs the inputs as JSON
 * arguments, and initView copies them into a PromotionPresenter. The presenter owns the promotion
 * lists and drives this fragment through the PromotionContracts.View callbacks. On Continue the
 * presenter validates the selection. A passing result may first warn that an accumulation
 * promotion will miss its threshold once a discount promotion is applied, and only then applies
 * and moves to the next step. When onSuccessGetListPromotion delivers order promotions,
 * OrderPromotionFragment is added, and its choice goes back into the presenter to be applied.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EOfferProductType;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionListDataEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.KidCal;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.ProductPromotionDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.order.OrderPromotionFragment;

/**
 * Create instances through newInstance: mCallBack is assigned only there and is not kept in the
 * arguments, and onApplyPromotion calls it.
 */
public class PromotionFragmentV2 extends BaseFragment implements PromotionContracts.View {

    /**
     * Bundle keys written by newInstance and read back by getDataArguments.
     */
    private static final String ARG_LIST_PROMOTION = "ARG_LIST_PROMOTION";
    private static final String ARG_LIST_PRODUCT = "ARG_LIST_PRODUCT";
    private static final String ARG_MODULE = "ARG_MODULE";
    private static final String ARG_ACCOUNT_ID = "ARG_ACCOUNT_ID";
    private static final String ARG_ORDER_CLONE = "ARG_ORDER_CLONE";
    /**
     * These view fields are filled by PromotionFragmentV2_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.rcvPromotion)
    RecyclerView rcvPromotion;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTotalProductAcceptPromotion)
    TextView tvTotalProductAcceptPromotion;
    @BindView(R.id.chkSelectAll)
    CheckBox chkSelectAll;
    @BindView(R.id.frmSelectAll)
    FrameLayout frmSelectAll;

    @BindView(R.id.tvContinue)
    TextView tvContinue;

    @BindView(R.id.etSearch)
    BaseSearchView etSearch;

    private PromotionV2Adapter promotionV2Adapter;
    /**
     * Created in initView before getDataArguments runs, because every argument value is pushed
     * into it; the search subscription is also added to its disposable.
     */
    private PromotionPresenter promotionPresenter;
    private IPromotionCallBack mCallBack;
    /**
     * Starts true, is reset to true on each passed validation, and is only set false when the user
     * continues past the accumulation warning. It is reported to mCallBack on apply.
     */
    private boolean isCumulativePromotion = true;

    /**
     * Stores the two JSON strings, module, account id and clone flag in the arguments; the
     * callback is set on the instance directly rather than in the bundle.
     */
    public static PromotionFragmentV2 newInstance(String listPromotionJson, String productListJson, String module,
                                                  int accountID, boolean isOrderClone, IPromotionCallBack mCallBack) {

        Bundle args = new Bundle();
        args.putString(ARG_LIST_PROMOTION, listPromotionJson);
        args.putString(ARG_LIST_PRODUCT, productListJson);
        args.putString(ARG_MODULE, module);
        args.putInt(ARG_ACCOUNT_ID, accountID);
        args.putBoolean(ARG_ORDER_CLONE, isOrderClone);

        PromotionFragmentV2 fragment = new PromotionFragmentV2();
        fragment.setArguments(args);
        fragment.mCallBack = mCallBack;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_promotion_v2;
    }

    @Override
    public void initView(android.view.View view) {
        // The presenter must exist before getDataArguments fills it with the argument values.
        promotionPresenter = new PromotionPresenter(requireContext(), this);
        getDataArguments();
        initRecyclerView();
    }


    /**
     * Parses the promotion JSON into list entities and hands them to the presenter, together with
     * the raw product JSON, the module, the account id and the clone flag. A missing promotion or
     * product string falls back to an empty string. If parsing throws, the remaining setters are
     * skipped and the exception goes to handleException.
     */
    private void getDataArguments() {
        try {
            List<PromotionListDataEntity> listPromotion = GsonHelper.convertJsonToListObject(
                    getArguments().getString(ARG_LIST_PROMOTION, ""), PromotionListDataEntity.class);
            promotionPresenter.setPromotionListDataEntities(listPromotion);
            promotionPresenter.setListProductJson(getArguments().getString(ARG_LIST_PRODUCT, ""));
            promotionPresenter.setModule(getArguments().getString(ARG_MODULE));
            promotionPresenter.setAccountID(getArguments().getInt(ARG_ACCOUNT_ID));
            promotionPresenter.setOrderClone(getArguments().getBoolean(ARG_ORDER_CLONE));
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initRecyclerView() {
        try {
            promotionV2Adapter = new PromotionV2Adapter(requireContext(),
                    new PromotionV2Adapter.PromotionAdapterCallBack() {
                        @Override
                        public void onItemAllClick(PromotionEntity promotionEntity, int position) {
                            try {
                                // The presenter's selected list is emptied before the click is
                                // processed against the full promotion list. Only the tapped row
                                // is redrawn.
                                promotionPresenter.getListPromotionSelected().clear();
                                promotionPresenter.processItemPromotionClick(promotionEntity, promotionPresenter.getListPromotion());
                                promotionV2Adapter.notifyItemChanged(position);
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }

                        @Override
                        public void onItemAnyClick(PromotionEntity promotionEntity, int position) {
                            try {
                                // Only promotions whose offer type maps to ANY open the product
                                // picker; a tap on any other type does nothing here.
                                if (EOfferProductType.fromValue(promotionEntity.getTypeOfferProductID()) == EOfferProductType.ANY) {
                                    ProductPromotionDialog dialog = new ProductPromotionDialog(promotionEntity,
                                            promotion -> {
                                                promotionEntity.setSelected(true);
                                                promotionPresenter.getListPromotionSelected().clear();
                                                promotionPresenter.processItemPromotionClick(promotionEntity, promotionPresenter.getListPromotion());
                                                promotionV2Adapter.notifyItemChanged(position);
                                                return null;
                                            });
                                    // Not cancelable, so the picker can be closed only through its
                                    // own actions.
                                    dialog.setCancelable(false);
                                    dialog.show(getChildFragmentManager(), dialog.getTag());

                                }
                            } catch (Exception ex) {
                                MISACommon.handleException(ex);
                            }
                        }
                    }, true);
            rcvPromotion.setHasFixedSize(true);
            rcvPromotion.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            rcvPromotion.setAdapter(promotionV2Adapter);
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initData() {
        try{
            // Starts loading promotions, then wires the back, select-all, continue and search
            // inputs.
            promotionPresenter.loadListPromotion();

            ivBack.setOnClickListener(v -> {
                MISACommon.disableView(v);
                fragmentNavigation.popFragment();
            });

            frmSelectAll.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // The checkbox is not toggled here; it changes only when the presenter calls
                // onUpdateViewCheckAllProductPromotion.
                promotionPresenter.processCheckAllPromotion(promotionPresenter.getListPromotion(), !chkSelectAll.isChecked());
            });

            tvContinue.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    promotionPresenter.processValidateProductPromotion();
                }catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });

            // Turns search edits into a stream. Each edit emits the trimmed text, and debounce
            // forwards only the last value after two seconds with no new text. That value is
            // lowercased in the default locale and passed to processSearchPromotion on the main
            // thread. Example: typing "Sale " and pausing sends "sale" once. Adding the
            // subscription to the presenter's disposable ties its lifetime to the presenter.
            promotionPresenter.getmDisposable().add(Observable.create(emitter -> {
                        etSearch.onSearchTextWatCher(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The watcher stays attached to the search view, so edits made
                                // after disposal are dropped here.
                                if (!emitter.isDisposed())
                                    emitter.onNext(s.toString().trim());
                            }
                        });
                    }).subscribeOn(AndroidSchedulers.mainThread()).debounce(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> promotionPresenter.processSearchPromotion(o.toString().trim().toLowerCase(Locale.getDefault()))));


        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onBeginCallService() {
        try {
            showLoading();
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onCallServiceDone() {
        try{
            hideLoading();
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public interface IPromotionCallBack {
        /**
         * Receives the two lists passed to onApplyPromotion, the presenter's buy-more discount and
         * isCumulativePromotion as left by the last validation.
         */
        void onApplyPromotion(List<PromotionEntity> listPromotion, List<PromotionEntity> listOrderPromotion, double moneyDiscountBuyMore, boolean isCumulativePromotion);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initView created the presenter.
        if (promotionPresenter != null) {
            promotionPresenter.onDetachView();
        }
    }

    @Override
    public void onSuccessGetListPromotion(List<PromotionListDataEntity> promotionListEntities, double moneyDiscountBuyMore) {
        try {
            // Only a non-empty result opens the order step, and only the first group's promotion
            // list is sent there, serialized to JSON. Choices made on that screen are set on the
            // presenter and applied. Closing that screen only pops it. The isCumulativePromotion
            // it passes back is not used here.
            if(!MISACommon.isNullOrEmpty(promotionListEntities)) {
                fragmentNavigation.addFragment(OrderPromotionFragment.newInstance(new OrderPromotionFragment.IOrderPromotionCallBack() {
                    @Override
                    public void onApplyPromotion(List<PromotionEntity> listOrderPromotion, boolean isCumulativePromotion) {
                        promotionPresenter.setListOrderPromotionSelected(listOrderPromotion);
                        promotionPresenter.processApplyPromotion();
                    }

                    @Override
                    public void onClose() {
                        fragmentNavigation.popFragment();
                    }
                }, GsonHelper.getInstance().toJson(promotionListEntities.get(0).getPromotionList()), moneyDiscountBuyMore, true),
                        TypeAnimFragment.TYPE_NONE, OrderPromotionFragment.class.getSimpleName(), true);
            }
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onApplyPromotion(List<PromotionEntity> promotionSelectedList, List<PromotionEntity> promotionEntitySelected) {
        try {
            // Hands the result to the caller and then closes this screen.
            mCallBack.onApplyPromotion(promotionSelectedList, promotionEntitySelected,
                    promotionPresenter.getMoneyDiscountBuyMore(), isCumulativePromotion);
            fragmentNavigation.popFragment();
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onShowListPromotion(List<PromotionEntity> promotionList) {
        try {
            // After the adapter is loaded, the presenter refreshes the applied-count text and the
            // select-all state for this list.
            promotionV2Adapter.addList(promotionList);
            promotionV2Adapter.notifyDataSetChanged();
            promotionPresenter.processUpdatePromotionCount();
            promotionPresenter.processEnableCheckAll(promotionList);
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onShowListPromotionSearch(List<PromotionEntity> promotionList, boolean isSearch) {
        try {
            // Unlike onShowListPromotion, search results do not refresh the count or the
            // select-all state; isSearch sets the adapter's search mode.
            promotionV2Adapter.addList(promotionList);
            promotionV2Adapter.setSearch(isSearch);
            promotionV2Adapter.notifyDataSetChanged();
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onUpdateTextQuantityApply(String quantity) {
        try {
            // quantity is inserted into the localized format string
            // total_product_accept_promotion.
            tvTotalProductAcceptPromotion.setText(String.format(getString(R.string.total_product_accept_promotion), quantity));
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onShowResultWhenCheckValidatePromotion(PromotionPresenter.CheckValidatePromotion promotionResult) {
        try {
            // A passing check scans the selected promotions for an accumulation promotion that
            // passes on discount value and for a discount promotion; when there are several, the
            // last of each wins. The threshold is checked only when both are found; otherwise the
            // selection is applied and the flow moves on right away.
            if(promotionResult.resulCheck) {
                // Reset on every passing check, so a warning that was continued past earlier does
                // not carry over.
                isCumulativePromotion = true;
                PromotionEntity accumulationPromotion = null;
                PromotionEntity discountPromotion = null;
                for (PromotionEntity promotion: promotionPresenter.getListPromotionSelected()) {
                    // A promotion that matches this test is never also taken as the discount
                    // promotion, even if it is one.
                    if(promotion.isAccumulation() && promotion.isDiscountPassValue()) {
                        accumulationPromotion = promotion;
                    } else if(promotion.isDiscountPromotion()) {
                        discountPromotion = promotion;
                    }
                }

                if(accumulationPromotion != null && discountPromotion != null) {
                    // The product list is parsed again from the JSON string the presenter holds.
                    List<ProductItem> list = GsonHelper.convertJsonToListObject(promotionPresenter.getListProductJson(), ProductItem.class);
                    double amountCalculate = 0.0;
                    double amount = 0.0;
                    // Sum the net amount of all non-promotion products
                    for (ProductItem product : list) {
                        // A null isPromotion counts as a regular product, and each regular product
                        // adds its currency amount minus its discount. Example: 200000 with
                        // discount 20000 plus 100000 with no discount gives 280000.
                        if (product.isPromotion() == null || !product.isPromotion()) {
                            amount += KidCal.subtract(product.getToCurrency(), product.getDiscount()).get();
                        }
                    }

                    // A percent discount removes that share of the amount and a money discount
                    // removes the fixed sum. With neither, amountCalculate stays 0. Example:
                    // 280000 at 10 percent gives 252000.
                    if(discountPromotion.isDiscountPercent()) {
                        amountCalculate = amount - (amount * discountPromotion.getPercentDiscount() / 100);
                    } else if(discountPromotion.isDiscountMoney()) {
                        amountCalculate = amount - discountPromotion.getMoneyDiscount();
                    }

                    // Warns when the discounted amount plus the accumulated currency value falls
                    // below the promotion's amount. Example: 252000 plus 30000 is 282000, which is
                    // below 300000, so the dialog is shown.
                    if((amountCalculate + accumulationPromotion.getToCurrencyAccumulation()) < accumulationPromotion.getAmount()) {
                        BaseDialogView baseDialogView = new BaseDialogView(requireContext(),
                                getString(R.string.validate_not_pass_accumulation, accumulationPromotion.getPromotionName()),
                                getString(R.string.app_name), getString(R.string.accept), getString(R.string.canceled));
                        baseDialogView.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // A true result only dismisses the dialog and stays on this screen. A
                        // false result clears isCumulativePromotion, then applies the selection
                        // and moves on.
                        baseDialogView.setiClickAskRemoveCommon(isCheck -> {
                            if(isCheck) {
                                baseDialogView.dismiss();
                            } else {
                                isCumulativePromotion = false;
                                baseDialogView.dismiss();
                                promotionPresenter.processApplyPromotionAndMoveStep2();
                            }
                        });
                        baseDialogView.show();
                    } else {
                        promotionPresenter.processApplyPromotionAndMoveStep2();
                    }
                } else {
                    promotionPresenter.processApplyPromotionAndMoveStep2();
                }

                } else {
                // A failing check shows the presenter's message with a single close button and
                // applies nothing.
                BaseDialogView baseDialogView = new BaseDialogView(requireContext(),
                        promotionResult.message, getString(R.string.app_name), getString(R.string.check_license_close), true);
                baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                baseDialogView.show();
            }
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onUpdateViewCheckAllProductPromotion(boolean isCheck) {
        try{
            // The only place in this class that changes the select-all checkbox.
            chkSelectAll.setChecked(isCheck);
        }catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    /**
     * Lets the host read or override the flag; the next passing validation resets it to true.
     */
    public boolean isCumulativePromotion() {
        return isCumulativePromotion;
    }

    public void setCumulativePromotion(boolean cumulativePromotion) {
        isCumulativePromotion = cumulativePromotion;
    }


}

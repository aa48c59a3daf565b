/*
 * Lets the user pick order-level promotions and returns the choice through a callback. newInstance
 * puts the selected-promotion string, the order total before discount and a navigation flag into
 * the arguments. initView builds the presenter and adapter, shows the total and asks the presenter
 * to load. The presenter replies through onShowListPromotion,
 * onShowResultWhenCheckValidatePromotion and onUpdateViewCheckAllProductPromotion. The presenter
 * owns the selected list; adapter callbacks add to and remove from it. Apply validates a non-empty
 * selection, checks any accumulation promotion against the discounted total, then calls
 * onApplyPromotion with the cumulative flag and leaves the screen.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.order;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EOfferProductType;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.ProductPromotionDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.PromotionContracts;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.PromotionPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.PromotionV2Adapter;

public class OrderPromotionFragment extends BaseFragment implements PromotionContracts.View {

    /**
     * Views bound by ButterKnife from the layout given by getLayoutId.
     */
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.frmSelectAll)
    FrameLayout frmSelectAll;
    @BindView(R.id.tvTotalSummary)
    TextView tvTotalSummary;
    @BindView(R.id.chkSelectAll)
    CheckBox chkSelectAll;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.rcvPromotion)
    RecyclerView rcvPromotion;
    // key fragment
    private static final String KEY_toCurrencySummaryWithoutDiscount = "KEY_toCurrencySummaryWithoutDiscount";
    /**
     * Holds the selected-promotion string passed to loadListPromotion.
     */
    private static final String KEY_LIST_PROMOTION = "KEY_LIST_PROMOTION";
    /**
     * Chooses Previous plus close icon (true) or a back chevron (false), and whether closing asks
     * for confirmation.
     */
    private static final String KEY_IS_MOVE_TO_PROMOTION_FRAGMENT = "KEY_IS_MOVE_TO_PROMOTION_FRAGMENT";
    // biến
    private PromotionPresenter mPresenter;
    /**
     * Created in initRecyclerView; its list is the full set of shown promotions, and select-all
     * logic compares against it.
     */
    private PromotionV2Adapter adapter;
    // call back
    private IOrderPromotionCallBack mCallback;
    //Áp dụng đồng thời với khuyến mãi khác
    private boolean isCumulativePromotion = true;

    /**
     * The callback is set on the field directly, so only the three values pass through the
     * arguments bundle.
     */
    public static OrderPromotionFragment newInstance(IOrderPromotionCallBack mCallback
            , String promotionSelected
            , double toCurrencySummaryWithoutDiscount
            , boolean isMoveToPromotionFragment) {
        Bundle args = new Bundle();
        args.putString(KEY_LIST_PROMOTION, promotionSelected);
        args.putDouble(KEY_toCurrencySummaryWithoutDiscount, toCurrencySummaryWithoutDiscount);
        args.putBoolean(KEY_IS_MOVE_TO_PROMOTION_FRAGMENT, isMoveToPromotionFragment);
        OrderPromotionFragment fragment = new OrderPromotionFragment();
        fragment.mCallback = mCallback;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onApplyPromotion receives the presenter's selected list; onClose is called only after the
     * user confirms the close dialog.
     */
    public interface IOrderPromotionCallBack {
        void onApplyPromotion(List<PromotionEntity> listPromotionSelected, boolean isCumulativePromotion);

        void onClose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_promotion;
    }

    @Override
    public void initView(View view) {
        try {
            // The presenter is created first because the adapter callbacks and the load below both
            // use it.
            mPresenter = new PromotionPresenter(requireContext(), this);
            initRecyclerView();
            // khuyến mãi
            double toCurrencySummaryWithoutDiscount = getArguments().getDouble(KEY_toCurrencySummaryWithoutDiscount, 0);
            // Uses the Money precision setting, with 2 digits when it returns -1.
            tvTotalSummary.setText(ContextCommon.formatMoneyNumber(toCurrencySummaryWithoutDiscount
                    , MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2));
            // Called after initRecyclerView, so the adapter already exists when the result reaches
            // onShowListPromotion.
            mPresenter.loadListPromotion(getArguments().getString(KEY_LIST_PROMOTION, ""));
            mPresenter.setMoveFromPromotionFragment(getArguments().getBoolean(KEY_IS_MOVE_TO_PROMOTION_FRAGMENT));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {
        // Reads the flag that initView stored in the presenter.
        if (mPresenter.isMoveFromPromotionFragment()) {
            tvPrevious.setVisibility(View.VISIBLE);
            ivClose.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_icclose));
        } else {
            tvPrevious.setVisibility(View.GONE);
            ivClose.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_left_black_24dp));
        }
        ivClose.setOnClickListener(view -> {
            try {
                // Closes only if the user answers yes (isCanceled false): onClose runs, then the
                // fragment is popped. The dialog is dismissed on either answer.
                if (mPresenter.isMoveFromPromotionFragment()) {
                    BaseDialogView baseDialogView = new BaseDialogView(requireContext(),
                            getString(R.string.are_you_sure_want_to_cancel_fragment),
                            getString(R.string.app_name),
                            getString(R.string.yes),
                            getString(R.string.no_title));
                    baseDialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    baseDialogView.show();
                    baseDialogView.setiClickAskRemoveCommon(isCanceled -> {
                        if (!isCanceled) {
                            MISACommon.disableView(view);
                            mCallback.onClose();
                            fragmentNavigation.popFragment();
                        }
                        baseDialogView.dismiss();
                    });
                } else {
                    // Without the flag, closing pops the fragment at once and does not call
                    // onClose.
                    fragmentNavigation.popFragment();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        tvPrevious.setOnClickListener(view -> {
            try {
                MISACommon.disableView(view);
                // Going back with Previous pops the fragment without calling onClose or
                // onApplyPromotion.
                fragmentNavigation.popFragment();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        frmSelectAll.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                // The checkbox is flipped first, so the presenter receives the new state along
                // with the whole adapter list.
                chkSelectAll.setChecked(!chkSelectAll.isChecked());
                mPresenter.processCheckAllPromotion(adapter.getList(), chkSelectAll.isChecked());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        tvApply.setOnClickListener(view -> {
            try {
                MISACommon.disableView(view);
                // A non-empty selection goes to presenter validation, whose result arrives in
                // onShowResultWhenCheckValidatePromotion. An empty one is applied at once with the
                // cumulative flag set to true.
                if (!MISACommon.isNullOrEmpty(mPresenter.getListOrderPromotionSelected())) {
                    mPresenter.checkValidateOrderPromotion();
                } else {
                    isCumulativePromotion = true;
                    mCallback.onApplyPromotion(mPresenter.getListOrderPromotionSelected(), isCumulativePromotion);
                    fragmentNavigation.popFragment();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the fragment from the presenter when the view is destroyed.
        mPresenter.onDetachView();
    }

    private void initRecyclerView() {
        try {
            // The adapter is built with isProductPromotion set to false.
            adapter = new PromotionV2Adapter(requireContext(), new PromotionV2Adapter.PromotionAdapterCallBack() {
                @Override
                @SuppressWarnings("unchecked")
                public void onItemAllClick(PromotionEntity currentPromotion, int position) {
                    try {
                        // logic khuyễn mãi sản phẩm check list khuyễn mãi đã chọn để xử lý sản phẩm
                        if (currentPromotion.isSelected()) {
                            mPresenter.getListOrderPromotionSelected().add(currentPromotion);
                        } else {
                            mPresenter.getListOrderPromotionSelected().remove(currentPromotion);
                        }
                        // chọn hết chưa
                        onUpdateViewCheckAllProductPromotion(mPresenter.getListOrderPromotionSelected().size() == adapter.getList().size());
                        // Redraws just this row so its checkbox matches the new selection.
                        adapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onItemAnyClick(PromotionEntity currentPromotion, int position) {
                    try {
                        /**
                         * dialog không có lựa chọn
                         */
                        if (EOfferProductType.fromValue(currentPromotion.getTypeOfferProductID()) == EOfferProductType.ANY) {
                            ProductPromotionDialog dialog = new ProductPromotionDialog(currentPromotion, product -> {
                                currentPromotion.setSelected(true);
                                // add mới nếu chưa có
                                if (mPresenter.getListOrderPromotionSelected().contains(currentPromotion)) {
                                    mPresenter.getListOrderPromotionSelected().remove(currentPromotion);
                                }
                                mPresenter.getListOrderPromotionSelected().add(currentPromotion);
                                // kiểm tra đã chọn hết chưa
                                onUpdateViewCheckAllProductPromotion(mPresenter.getListOrderPromotionSelected()
                                        .size() == adapter.getList().size());
                                // cập nhật viewholder
                                adapter.notifyItemChanged(position);
                                return null;
                            });
                            // With setCancelable(false), a back press or an outside tap cannot
                            // dismiss the picker.
                            dialog.setCancelable(false);
                            dialog.show(getChildFragmentManager(), dialog.getTag());
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            }, false);

            // Fixed size means RecyclerView does not re-measure itself when the adapter content
            // changes.
            rcvPromotion.setHasFixedSize(true);
            rcvPromotion.setLayoutManager(new LinearLayoutManager(requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false));
            rcvPromotion.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onShowListPromotion(List<PromotionEntity> result) {
        try {
            // The loaded list goes into the adapter, then the whole list is redrawn.
            adapter.addList(result);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onShowResultWhenCheckValidatePromotion(PromotionPresenter.CheckValidatePromotion data) {
        try {
            // On success, the loop keeps the last selected accumulation promotion with
            // isDiscountPassValue and the last discount promotion. Because of else-if, an entity
            // that matches the first test is never taken as the discount.
            if (data.resulCheck) {
                // tìm khuyễn mãi accumulation để check và khuyến mãi giảm giá trên đơn
                PromotionEntity promotionAccumulation = null;
                PromotionEntity promotionDiscount = null;
                for (PromotionEntity promotionEntity : mPresenter.getListOrderPromotionSelected()) {
                    if (promotionEntity.isAccumulation() && promotionEntity.isDiscountPassValue()) {
                        promotionAccumulation = promotionEntity;
                    } else if (promotionEntity.isDiscountPromotion()) {
                        promotionDiscount = promotionEntity;
                    }
                }

                // The accumulation check below needs both promotions; if either is missing, the
                // selection is applied as cumulative.
                if (promotionAccumulation == null || promotionDiscount == null) {
                    isCumulativePromotion = true;
                    mCallback.onApplyPromotion(mPresenter.getListOrderPromotionSelected(), isCumulativePromotion);
                    fragmentNavigation.popFragment();
                    return;
                }

                // tiền giảm trên đơn
                double beforeDiscount = getArguments().getDouble(KEY_toCurrencySummaryWithoutDiscount, 0);
                double afterDiscount = 0;
                double discount = 0;
                if (promotionDiscount.isDiscountPercent()) {
                    double percentDiscount = promotionDiscount.getPercentDiscount();
                    discount = beforeDiscount * percentDiscount / 100;
                    afterDiscount = beforeDiscount - discount;
                } else if (promotionDiscount.isDiscountMoney()) {
                    double moneyDiscount = promotionDiscount.getMoneyDiscount();
                    discount = moneyDiscount;
                    afterDiscount = beforeDiscount - discount;
                }
                // điều kiện không pass accumulation không bị gạch tên khuyễn mã tích lũy
                if (afterDiscount + promotionAccumulation.getToCurrencyAccumulation() < promotionAccumulation.getAmount()) {
                    BaseDialogView dialog = new BaseDialogView(requireContext(),
                            getString(R.string.validate_not_pass_accumulation, promotionAccumulation.getPromotionName()),
                            getString(R.string.app_name),
                            getString(R.string.accept),
                            getString(R.string.canceled));

                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Accept applies the selection with the cumulative flag false and leaves the
                    // screen; Cancel only closes the dialog, so the user stays here and can change
                    // the selection.
                    dialog.setiClickAskRemoveCommon(isCanceled -> {
                        if (isCanceled) {
                            dialog.dismiss();
                        } else {
                            isCumulativePromotion = false;
                            dialog.dismiss();
                            mCallback.onApplyPromotion(mPresenter.getListOrderPromotionSelected(), isCumulativePromotion);
                            fragmentNavigation.popFragment();
                        }
                    });
                    dialog.show();
                } else {
                    // khuyễn mãi tích cộng khuyến mãi giảm giá trên đơn pass thì không cần gạch tên
                    isCumulativePromotion = true;
                    mCallback.onApplyPromotion(mPresenter.getListOrderPromotionSelected(), isCumulativePromotion);
                    fragmentNavigation.popFragment();
                }
            } else {
                // Validation failed: the presenter's message is shown with one close button, and
                // nothing is applied.
                Dialog dialogView = new BaseDialogView(requireContext(), data.message,
                        getString(R.string.app_name), getString(R.string.check_license_close), true);
                dialogView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogView.show();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onUpdateViewCheckAllProductPromotion(boolean isCheckAll) {
        try {
            chkSelectAll.setChecked(isCheckAll);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

/*
 * Custom LinearLayout header for a sale-order or quote detail screen. It inflates its layout,
 * binds the child views, and fills them in updateData from a SaleOrderObject and an optional
 * CheckApprovalEntity. Clicks on the revenue-status, pay-status and account views go to an
 * OnClickItem callback. Tapping the approval area asks that callback for the approval history, and
 * the approve button opens an ApprovalBottomSheet. The host must supply the callback, activity,
 * layout code and sheet listener through the setters, and must call updateData before the approve
 * button is tapped, because the sheet reads the order id from the last object shown. The quote
 * variant reuses the sale-order path by converting the quote through JSON.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import org.joda.time.base.AbstractDateTime;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.detail.QuoteObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.SaleOrderObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

import unnamed.HistoryApproveBridge;

public class HeaderSaleOrderDetail extends LinearLayout {
    @BindView(R.id.tv_textOne)
    TextView tvTextOne;
    @BindView(R.id.tv_textTwo)
    TextView tvTextTwo;
    @BindView(R.id.tv_textThree)
    TextView tvTextThree;
    @BindView(R.id.tv_textFour)
    TextView tvTextFour;
    @BindView(R.id.tv_textFive)
    TextView tvTextFive;
    @BindView(R.id.tv_textSix)
    TextView tvTextSix;
    @BindView(R.id.iv_start_progress)
    ImageView ivStartProgress;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_end)
    ImageView ivEnd;
    @BindView(R.id.tv_name_company)
    TextView tvNameCompany;
    @BindView(R.id.lnAccount)
    LinearLayout lnAccount;

    @BindView(R.id.rlApproval)
    RelativeLayout rlApproval;
    @BindView(R.id.lnWaitForApproval)
    LinearLayout lnWaitForApproval;
    @BindView(R.id.tvWaitForApproval)
    TextView tvWaitForApproval;
    @BindView(R.id.lnApproval)
    LinearLayout lnApproval;
    @BindView(R.id.lnReApproval)
    LinearLayout lnReApproval;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;

    @BindView(R.id.tvStateDelivery)
    AppCompatTextView tvStateDelivery;

    /**
     * Theme value read from cache settings in initView, defaulting to 0 when nothing is stored.
     */
    private int colorCache;
    private OnClickItem onClickItem;
    private String layoutCode;
    private FragmentActivity mActivity;

    /**
     * Last object passed to updateData; approvalListener reads its id from here, so it stays null
     * until updateData has run.
     */
    private SaleOrderObject mSaleOrderObject;

    private ApprovalBottomSheet.Listener approvalBottomSheetListener;

    /**
     * Bound to rlApproval in initListener. onClickItem is not checked here, so a tap before
     * setOnClickItem raises an exception that is passed to handleException.
     */
    private View.OnClickListener historyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                onClickItem.onHistoryApprove();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    private View.OnClickListener approvalListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // Nothing opens if setmActivity was never called. The sheet receives the layout
                // code, the order id as a string (id 15 becomes "15") and whatever listener was
                // set through setApprovalBottomSheetListener.
                if (mActivity != null) {
                    ApprovalBottomSheet approvalBottomSheet = ApprovalBottomSheet.newInstance(getLayoutCode(), String.valueOf(mSaleOrderObject.getiD()), approvalBottomSheetListener);
                    approvalBottomSheet.show(mActivity.getSupportFragmentManager(), approvalBottomSheet.getTag());
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };


    /**
     * Each of the three view constructors runs initView, so the layout is built whether the header
     * is created in code or inflated from XML.
     */
    public HeaderSaleOrderDetail(Context context) {
        super(context);
        initView();
    }

    public HeaderSaleOrderDetail(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderSaleOrderDetail(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initListener() {
        try {
            lnApproval.setOnClickListener(approvalListener);
            rlApproval.setOnClickListener(historyListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public void setApprovalBottomSheetListener(ApprovalBottomSheet.Listener approvalBottomSheetListener) {
        this.approvalBottomSheetListener = approvalBottomSheetListener;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    private void initView() {
        try {
            // Inflated without a parent and then added as the only child, so every bound view sits
            // one level below this layout.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_saleorder, null, false);
            addView(view);
            // Binding must come after addView, because the ids are looked up inside this view's
            // tree; initListener uses the bound fields, so it comes last.
            ButterKnife.bind(this);
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            initListener();
        } catch (Exception ex) {
            // Failures here are only printed, which leaves the fields unbound; later calls then
            // fail inside their own catch blocks.
            ex.printStackTrace();
        }
    }

    /**
     * set click item
     *
     * @param onClickItem
     */
    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public void setmActivity(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Shared handler for the revenue-status, pay-status and account views. The clicked view is
     * passed on so the callback can tell them apart by id, and clicks are dropped while no
     * callback is set.
     */
    @OnClick({R.id.tv_textThree, R.id.tv_textFour, R.id.lnAccount})
    public void onClickShortLayout(View view) {
        MISACommon.disableView(view);
        if (onClickItem != null) {
            onClickItem.onClickItem(view);
        }
    }

    /**
     * cập nhật view
     *
     * @param saleOrderObject
     * @param checkApprovalEntity
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void updateData(SaleOrderObject saleOrderObject, CheckApprovalEntity checkApprovalEntity) {
        try {
            mSaleOrderObject = saleOrderObject;
            tvTextOne.setText(mSaleOrderObject.getSaleOrderNo());
            // Decimal places come from the Money number-format config; a config result of -1 falls
            // back to 2 decimals.
            tvTextTwo.setText(getContext().getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(mSaleOrderObject.getSaleOrderAmount(), MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2)));
            tvTextThree.setText(mSaleOrderObject.getRevenueStatusIDText());
            tvTextFour.setText(mSaleOrderObject.getPayStatusIDText());
            // The date is first shown in full as dd/MM/yyyy, then replaced by the shorter dd/MM
            // when its parsed year equals the current year, so a date from an earlier year keeps
            // its year. When the check fails, the text keeps whatever it showed before.
            if (StringUtils.checkNullOrEmptyString(mSaleOrderObject.getSaleOrderDate())) {
                tvTextFive.setText(getContext().getString(R.string.start_saleorder_date, DateTimeUtils.convertServerDateTimeToOtherFormat(mSaleOrderObject.getSaleOrderDate(), "dd/MM/yyyy")));
                AbstractDateTime dateTime = DateTimeUtils.getDateFromString(mSaleOrderObject.getSaleOrderDate() != null ? mSaleOrderObject.getSaleOrderDate() : "");
                if (dateTime != null && dateTime.getYear() == Integer.parseInt(DateTimeUtils.getYearCurrent())) {
                    tvTextFive.setText(getContext().getString(R.string.start_saleorder_date, DateTimeUtils.convertServerDateTimeToOtherFormat(mSaleOrderObject.getSaleOrderDate(), "dd/MM")));
                }
            }
            // The deadline follows the same full-then-short year rule as the order date.
            if (StringUtils.checkNullOrEmptyString(mSaleOrderObject.getDeadlineDate())) {
                tvTextSix.setText(getContext().getString(R.string.end_saleorder_date, DateTimeUtils.convertServerDateTimeToOtherFormat(mSaleOrderObject.getDeadlineDate(), "dd/MM/yyyy")));
                AbstractDateTime dateTime = DateTimeUtils.getDateFromString(mSaleOrderObject.getDeadlineDate() != null ? mSaleOrderObject.getDeadlineDate() : "");
                if (dateTime != null && dateTime.getYear() == Integer.parseInt(DateTimeUtils.getYearCurrent())) {
                    tvTextSix.setText(getContext().getString(R.string.end_saleorder_date, DateTimeUtils.convertServerDateTimeToOtherFormat(mSaleOrderObject.getDeadlineDate(), "dd/MM")));
                }
            }
            // When the check passes, the account row is shown with the account name; otherwise it
            // is removed from the layout with GONE.
            if (StringUtils.checkNullOrEmptyString(mSaleOrderObject.getAccountIDText())) {
                tvNameCompany.setText(mSaleOrderObject.getAccountIDText());
                lnAccount.setVisibility(VISIBLE);
            } else {
                lnAccount.setVisibility(GONE);
            }

            // Delivery status 2 shows the delivered label; every other value, including 0, shows
            // the generic delivery-status text.
            if (saleOrderObject.getDeliveryStatusID() == 2) {
                tvStateDelivery.setText(getResources().getString(R.string.home_order_delivered_label));
            } else {
                tvStateDelivery.setText(getResources().getString(R.string.deliveryStatus_value));
            }

            // The branches are tested in order. No entity, or approvedStatus -1 together with
            // status 3, hides the whole approval area. Status 1, 2 or 3, or a status 4 that is not
            // final, shows the gray waiting badge. Next, a final entity shows approved or
            // declined, and anything left shows the gray badge. Example: status 2, not final,
            // gives the gray badge plus the approve button.
            if (checkApprovalEntity == null || (checkApprovalEntity.getApprovedStatus() == -1 && checkApprovalEntity.getStatus() == 3)) {
                rlApproval.setVisibility(GONE);
                lnApproval.setVisibility(GONE);
            } else if ((checkApprovalEntity.getStatus() == 4 && !checkApprovalEntity.isFinal()) || checkApprovalEntity.getStatus() == 1 || checkApprovalEntity.getStatus() == 2 || checkApprovalEntity.getStatus() == 3) {
                lnWaitForApproval.setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_radius_50_gray));
                tvWaitForApproval.setTextColor(getContext().getResources().getColor(R.color.black_v2));
                ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock));
                rlApproval.setVisibility(VISIBLE);
                // Only status 2 shows the approve button; statuses 1 and 3 and a non-final 4 show
                // the badge alone.
                lnApproval.setVisibility(checkApprovalEntity.getStatus() == 2 ? VISIBLE : GONE);
                tvWaitForApproval.setText(getContext().getString(R.string.wait_for_approval));
                lnWaitForApproval.setVisibility(VISIBLE);
            } else if (checkApprovalEntity.isFinal()) {
                rlApproval.setVisibility(VISIBLE);
                lnApproval.setVisibility(GONE);
                lnWaitForApproval.setVisibility(VISIBLE);
                // approvedStatus 1 means approved (green) and 0 means declined (red); any other
                // value leaves the badge's earlier colors, text and icon in place.
                if (checkApprovalEntity.getApprovedStatus() == 1) {
                    lnWaitForApproval.setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_radius_green));
                    tvWaitForApproval.setText(getContext().getString(R.string.approved));
                    ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_green));
                    tvWaitForApproval.setTextColor(getContext().getResources().getColor(R.color.meadow));
                } else if (checkApprovalEntity.getApprovedStatus() == 0) {
                    lnWaitForApproval.setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_radius_50));
                    tvWaitForApproval.setText(getContext().getString(R.string.decline));
                    ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock_red));
                    tvWaitForApproval.setTextColor(getContext().getResources().getColor(R.color.colorThemeRed));
                }
            } else {
                // Non-final entities whose status is outside 1 to 4, such as 0 or 5, get the same
                // gray waiting badge and the same status-2 rule for the approve button.
                lnWaitForApproval.setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_radius_50_gray));
                tvWaitForApproval.setTextColor(getContext().getResources().getColor(R.color.black_v2));
                ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_lock));
                rlApproval.setVisibility(VISIBLE);
                lnApproval.setVisibility(checkApprovalEntity.getStatus() == 2 ? VISIBLE : GONE);
                tvWaitForApproval.setText(getContext().getString(R.string.wait_for_approval));
                lnWaitForApproval.setVisibility(VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The same header for a quote: its id and account, the quote code in place of the order
     * number, its total (TotalSummary) in place of the order amount, and the approval state.
     */
    public void updateData(QuoteObject quoteObject, CheckApprovalEntity checkApprovalEntity) {
        // The JSON round trip copies every quote field whose JSON name matches a SaleOrderObject
        // field, so the shared path sets dates, account, delivery and approval. The next two lines
        // then overwrite the order number and amount with the quote code and total.
        updateData(new Gson().fromJson(new Gson().toJson(quoteObject), SaleOrderObject.class), checkApprovalEntity);
        tvTextOne.setText(quoteObject.getQuoteCode());
        // This call uses the single-argument formatMoneyNumber, so the Money decimal config
        // applied for sale orders is not used here.
        tvTextTwo.setText(getContext().getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(quoteObject.getTotalSummary())));
    }

    /**
     * Callback for header clicks. Only onClickItem must be implemented; onHistoryApprove by
     * default hands this listener to HistoryApproveBridge.
     */
    public interface OnClickItem {
        void onClickItem(View view);

        default void onHistoryApprove() {
            HistoryApproveBridge.onHistoryApprove(this);
        }
    }
}

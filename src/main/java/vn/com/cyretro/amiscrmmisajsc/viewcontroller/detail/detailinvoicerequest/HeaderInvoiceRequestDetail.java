/*
 * Header view for an invoice request's detail screen. initView inflates the layout, binds the
 * annotated fields through ButterKnife and reads a cached theme setting. updateData fills the
 * request name, the formatted total and a combined date/status line, and hides the buyer or
 * account row when its id is 0. Taps on those two rows go to onClickShortLayout, which forwards
 * the tapped view to the listener set through setOnClickItem. That listener's type is
 * HeaderSaleOrderDetail.OnClickItem.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailinvoicerequest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.model.detail.InvoiceRequestObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.HeaderSaleOrderDetail;

public class HeaderInvoiceRequestDetail extends LinearLayout {
    @BindView(R.id.tv_textOne)
    TextView tvTextOne;
    @BindView(R.id.tv_textTwo)
    TextView tvTextTwo;
    @BindView(R.id.tv_textThree)
    TextView tvTextThree;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.constraintLayout4)
    LinearLayout constraintLayout4;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_contact_title)
    TextView tvContactTitle;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.rl_layout_contact)
    RelativeLayout rlLayoutContact;
    @BindView(R.id.tv_related_title)
    TextView tvRelatedTitle;
    @BindView(R.id.tv_related_name)
    TextView tvRelatedName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_related)
    RelativeLayout rlRelated;
    /**
     * Null until setOnClickItem is called. Taps made before then are ignored.
     */
    private HeaderSaleOrderDetail.OnClickItem onClickItem;

    private int colorCache;

    public HeaderInvoiceRequestDetail(Context context) {
        super(context);
        initView();
    }

    public HeaderInvoiceRequestDetail(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderInvoiceRequestDetail(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_invoicerequest, null, false);
            addView(view);
            // bind runs after addView so that the ids in the inflated layout can be found from
            // this view. If any required view is missing, the exception is only printed and the
            // fields remain null.
            ButterKnife.bind(this);
            // The setting is read once, at construction, and defaults to 0 when it is absent.
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both rows share this handler, so the receiver tells them apart by the view's id.
     */
    @OnClick({R.id.rl_layout_contact, R.id.rl_related})
    public void onClickShortLayout(View view) {
        if (onClickItem != null) onClickItem.onClickItem(view);
    }

    public void setOnClickItem(HeaderSaleOrderDetail.OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickItem(View view);
    }

    public void updateData(InvoiceRequestObject invoiceRequestObject) {
        // A null request name shows as an empty string rather than "null".
        tvTextOne.setText(invoiceRequestObject.getInvoiceRequestName() != null ? invoiceRequestObject.getInvoiceRequestName() : "");
        // The total is formatted by ContextCommon.formatMoneyNumber and then placed into the
        // format_money_vnd string resource.
        tvTextTwo.setText(getContext().getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(invoiceRequestObject.getTotalSummary())));
        String statusText = DateTimeUtils.convertServerDateTimeToOtherFormat(invoiceRequestObject.getRequestDate(), "dd/MM/yyyy");
        String statusIDText = invoiceRequestObject.getStatusIDText();
        String result = "";
        // If checkNullOrEmptyString is true for both values, the date and the status text fill
        // create_by_user_attachment. If it is true only for statusIDText, the status appears
        // alone, and if only for statusText, the date appears alone. Otherwise the line is empty.
        if (StringUtils.checkNullOrEmptyString(statusText) && StringUtils.checkNullOrEmptyString(statusIDText)) {
            result = getContext().getString(R.string.create_by_user_attachment, statusText, statusIDText);
        } else if (!StringUtils.checkNullOrEmptyString(statusText) && StringUtils.checkNullOrEmptyString(statusIDText)) {
            result = statusIDText;
        } else if (StringUtils.checkNullOrEmptyString(statusText) && !StringUtils.checkNullOrEmptyString(statusIDText)) {
            result = statusText;
        }
        tvTextThree.setText(result);
        // A BuyerID of 0 hides the contact row. Because this method never sets the row back to
        // VISIBLE, a row hidden by one call stays hidden in later calls.
        if (invoiceRequestObject.getBuyerID() != (0)) {
            tvContactName.setText(invoiceRequestObject.getBuyerIDText());
        } else {
            rlLayoutContact.setVisibility(GONE);
        }
        // The related-account row follows the same rule, using AccountID.
        if (invoiceRequestObject.getAccountID() != (0)) {
            tvRelatedName.setText(invoiceRequestObject.getAccountIDText());
        } else {
            rlRelated.setVisibility(GONE);
        }
    }
}

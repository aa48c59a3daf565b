/*
 * Header view at the top of a ticket detail screen. It inflates view_detail_ticket into itself and
 * binds the child views through ButterKnife, and updateData then fills in the ticket name, status,
 * requirement text and related account from a TicketObject. Taps on the related-account block and
 * the contact block go through MISACommon.disableView and then to the listener set with
 * setOnClickItem. Every constructor runs initView, so the layout exists however the view is
 * created.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailticket;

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
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.detail.TicketObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.HeaderSaleOrderDetail;

public class HeaderTicketDetail extends LinearLayout {
    @BindView(R.id.tv_related_name)
    TextView tvRelatedName;
    @BindView(R.id.tv_textOne)
    TextView tvTextOne;
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.tv_textTwo)
    TextView tvTextTwo;
    @BindView(R.id.tv_textThree)
    TextView tvTextThree;
    @BindView(R.id.line_progress)
    View lineProgress;
    @BindView(R.id.constraintLayout4)
    LinearLayout constraintLayout4;
    @BindView(R.id.tv_related_title)
    TextView tvRelatedTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_related)
    RelativeLayout rlRelated;
    /**
     * May be null: taps are still debounced and passed to disableView, but they reach no one until
     * a listener is set.
     */
    private HeaderSaleOrderDetail.OnClickItem onClickItem;
    /**
     * Read once at construction from the shared settings; the key must match the writer's key
     * character for character, including its trailing space.
     */
    private int colorCache;

    public HeaderTicketDetail(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        try {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated with no parent, so the layout params of the XML root are not applied and
            // addView gives the child LinearLayout's default params.
            View view = inflater.inflate(R.layout.view_detail_ticket, null, false);
            addView(view);
            // Has to come after addView, because binding looks up the ids inside this view and
            // they only exist there once the layout is added.
            ButterKnife.bind(this);
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
        } catch (Exception e) {
            // Failures are only printed, so construction still succeeds, with whatever fields were
            // bound before the error.
            e.printStackTrace();
        }

    }

    @OnClick({R.id.rl_related, R.id.rl_layout_contact})
    public void onClickShortLayout(View view) {
        // The tapped view is passed to disableView before the listener runs.
        MISACommon.disableView(view);
        if (onClickItem != null) {
            onClickItem.onClickItem(view);
        }
    }

    public void updateData(TicketObject ticketObject){
        // Set every time, even when the name is null or empty.
        tvTextOne.setText(ticketObject.getTicketName());

        // The status text and the dot separator before it are shown or hidden together.
        if(StringUtils.checkNullOrEmptyString(ticketObject.getStatusIDText())
                 ){
            tvTextTwo.setText(ticketObject.getStatusIDText());
            tvTextTwo.setVisibility(VISIBLE);
            tvDot.setVisibility(VISIBLE);
        }else {
            // The branch above sets tvTextTwo back to VISIBLE along with its text.
            tvTextTwo.setVisibility(GONE);
            tvDot.setVisibility(GONE);
        }
        // There are four cases, decided by whether checkNullOrEmptyString passes for the
        // requirement type text and for the question. If both pass, they are combined through the
        // create_by_user_attachment format. If only one passes, that one is shown alone. If
        // neither passes, the text stays empty, which also clears text from an earlier updateData.
        String contentRequirement = "";
        if(StringUtils.checkNullOrEmptyString(ticketObject.getRequirementTypeIDText()) && StringUtils.checkNullOrEmptyString(ticketObject.getQuestion())){
            contentRequirement = getContext().getString(R.string.create_by_user_attachment,ticketObject.getRequirementTypeIDText(),ticketObject.getQuestion());
        }else if(StringUtils.checkNullOrEmptyString(ticketObject.getRequirementTypeIDText()) && !StringUtils.checkNullOrEmptyString(ticketObject.getQuestion())){
            contentRequirement = ticketObject.getRequirementTypeIDText();
        }else if(!StringUtils.checkNullOrEmptyString(ticketObject.getRequirementTypeIDText()) && StringUtils.checkNullOrEmptyString(ticketObject.getQuestion())){
            contentRequirement = ticketObject.getQuestion();
        }
        tvTextThree.setText(contentRequirement);
        // Visibility is decided by the account ID, while the text shown is the account's display
        // text.
        if(StringUtils.checkNullOrEmptyString(ticketObject.getAccountID())){
            tvRelatedName.setText(ticketObject.getAccountIDText());
            rlRelated.setVisibility(VISIBLE);
        }else {
            rlRelated.setVisibility(GONE);
        }
    }
    public HeaderTicketDetail(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderTicketDetail(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Takes the callback type declared in HeaderSaleOrderDetail. The last listener set replaces
     * any earlier one.
     */
    public void setOnClickItem(HeaderSaleOrderDetail.OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public interface OnClickItem {
        void onClickItem(View view);
    }


}

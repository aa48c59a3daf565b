/*
 * Builds the header view shown at the top of the event detail screen. Each constructor inflates
 * one layout into this LinearLayout and then fills the annotated fields with its child views
 * through ButterKnife, so the fields can be used right after construction. The event fragment in
 * this package writes text, visibility and click listeners straight into those fields.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.events;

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

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderEventDetail extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ln_content)
    LinearLayout lnContent;
    @BindView(R.id.tv_time_checkIn)
    TextView tvTimeCheckIn;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;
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

    public HeaderEventDetail(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Inflating with a null root gives the layout's root default LinearLayout params from
            // addView. The view must be added before bind runs, because bind searches this view's
            // children.
            addView(layoutInflater.inflate(R.layout.view_detail_events,null,false));
            ButterKnife.bind(this);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    public HeaderEventDetail(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderEventDetail(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }
}

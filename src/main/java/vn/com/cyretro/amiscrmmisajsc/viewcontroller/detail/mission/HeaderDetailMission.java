/*
 * Mission detail header view: each constructor inflates the view_header_detail_mission layout,
 * adds it as this LinearLayout's child, and then binds the child views into package-visible fields
 * through ButterKnife. The mission detail fragment then sets texts, colors, visibility and click
 * listeners on those fields directly. If inflating or binding throws, the error is only printed,
 * and some or all fields stay null.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.mission;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;

import vn.com.cyretro.amiscrmmisajsc.R;

public class HeaderDetailMission extends LinearLayout {
    @BindView(R.id.rl_status_mission)
    RelativeLayout rlStatusMission;
    @BindView(R.id.cb_done)
    CheckBox cbDone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ln_content)
    LinearLayout lnContent;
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

    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Spinner that the fragment shows in place of cbDone while a status update runs.
     */
    @BindView(R.id.progress)
    SpinKitView progress;


    public HeaderDetailMission(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        try {
            // Inflating with a null parent drops the layout root's own layout_ attributes, so
            // addView gives the root default LinearLayout parameters.
            addView(LayoutInflater.from(getContext()).inflate(R.layout.view_header_detail_mission, null, false));
            // Binding has to follow addView, because the lookup searches this view's children by
            // id.
            ButterKnife.bind(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HeaderDetailMission(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderDetailMission(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}

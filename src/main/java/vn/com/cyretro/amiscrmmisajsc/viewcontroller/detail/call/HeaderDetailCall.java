/*
 * Builds the header of a call activity's detail screen: each constructor inflates the same layout
 * into this LinearLayout and binds its child views to the package-visible fields, which the detail
 * fragment then fills and wires with click listeners.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.call;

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

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * Header của hoạt động
 */
public class HeaderDetailCall extends LinearLayout {
    /**
     * Fields are assigned by the generated binding during ButterKnife.bind and stay null until
     * then, or if binding fails.
     */
    @BindView(R.id.rl_statusCall)
    RelativeLayout rlStatusCall;
    @BindView(R.id.cb_done)
    CheckBox cbDone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ln_content)
    LinearLayout lnContent;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_call_duration)
    TextView tvCallDuration;
    @BindView(R.id.rl_call_type)
    RelativeLayout rlCallType;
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

    public HeaderDetailCall(Context context) {
        super(context);
        initView();
    }

    public HeaderDetailCall(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderDetailCall(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with no parent, so the layout root's size attributes are not applied and addView
     * uses this LinearLayout's default layout params. Binding must come after addView, because the
     * required views are looked up inside this view's own tree. Any exception is only printed,
     * which leaves the fields null.
     */
    private void initView() {
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_header_detail_call, null, false);
            addView(view);
            ButterKnife.bind(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

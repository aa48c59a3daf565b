/*
 * Compound header view for an account detail screen. Each constructor inflates one layout into
 * this LinearLayout and binds its text views through ButterKnife. After that, the three setters
 * push the owner avatar text, the owner label and the owner name into those views. Binding has to
 * finish before any setter is used.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailaccount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class HeaderAccountDetail extends LinearLayout {
    @BindView(R.id.tv_owner_avatar)
    TextView tvOwnerAvatar;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.tv_name_owner)
    TextView tvNameOwner;
    @BindView(R.id.constraintLayout4)
    public RelativeLayout constraintLayout4;

    public HeaderAccountDetail(Context context) {
        super(context);
        initView();
    }

    public HeaderAccountDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public HeaderAccountDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    private void initView() {
        try {
            // The layout is inflated with no parent, so its root gets this LinearLayout's default
            // layout params when added below. Bind then runs against the inflated child, which
            // holds the bound ids.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_detail_account, null, false);
            addView(view);
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * If binding failed in initView, the field is still null. The resulting exception is caught
     * and passed to the shared handler rather than crashing the screen. The other two setters
     * follow the same pattern.
     */
    public void setTextAvatar(String text){
        try {
            tvOwnerAvatar.setText(text);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }
    public void setTextOwner(String text){
        try {
            tvOwner.setText(text);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }
    public void setTextOwnerName(String text){
        try {
            tvNameOwner.setText(text);
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }


}

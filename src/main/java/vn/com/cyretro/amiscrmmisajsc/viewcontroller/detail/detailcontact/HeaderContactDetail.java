/*
 * Builds a small header view for a contact's detail screen, with a company row and a contact
 * label. Each constructor calls initView, which inflates the layout, attaches it and looks up the
 * three child views. setTvCompany and setTvContact write to those views afterwards.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailcontact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class HeaderContactDetail extends LinearLayout {

    /**
     * Filled in by initView. It stays null if inflation failed, and later setters then throw,
     * which their catch blocks pass to MISACommon.handleException.
     */
    private TextView tvCompany;
    public TextView tvContact;
    public LinearLayout lnLayoutCustomer;

    public HeaderContactDetail(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        try {
            // With a null parent the layout's root layout params are not applied, so addView gives
            // the inflated root LinearLayout's default params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_header_detail_contact, null, false);
            addView(view);
            tvCompany = findViewById(R.id.tv_company);
            tvContact = findViewById(R.id.tv_contact);
            lnLayoutCustomer = findViewById(R.id.ln_layout_customer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HeaderContactDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderContactDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setTvCompany(String company) {
        try {
            tvCompany.setText(company);
            // The row is VISIBLE when StringUtils.checkNullOrEmptyString returns true for the
            // company text, and GONE otherwise.
            lnLayoutCustomer.setVisibility(StringUtils.checkNullOrEmptyString(company) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setTvContact(String contact) {
        try {
            tvContact.setText(contact);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

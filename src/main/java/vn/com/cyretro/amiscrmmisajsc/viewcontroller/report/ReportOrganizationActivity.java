/*
 * Hosts ReportOrganizationFragment in a blank container layout and passes it the organization list
 * and the selected organization from the launching intent. Callers supply these as Serializable
 * extras under the two public keys.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.os.Bundle;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

public class ReportOrganizationActivity extends BaseActivity {
    public final static String ORGANIZATION_LIST = "ORGANIZATION_LIST";//Tổ chức danh sách
    public final static String ORGANIZATION_SELECTED = "ORGANIZATION_SELECTED";//Tổ chức danh sách được chọn
    @Override
    public int getLayoutId() {
        return R.layout.activity_none;
    }

    @Override
    public void initView() {
        try {
            // An absent extra reaches the fragment as null; an extra of a different type makes the
            // cast throw, and that exception is handled.
            ReportOrganizationFragment f = ReportOrganizationFragment.newInstance((ArrayList<OrganizationEntity>) getIntent().getSerializableExtra(ORGANIZATION_LIST), (OrganizationEntity) getIntent().getSerializableExtra(ORGANIZATION_SELECTED));
            // Uses replace so the container holds only this fragment, tagged with its class name
            // so it can be found by tag.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, f, ReportOrganizationFragment.class.getSimpleName()).commit();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {
        // Applies the up-down entry animation when the base activity is created.
        TypeAnimFragment.enterUpDownActivity(ReportOrganizationActivity.this);
    }
}

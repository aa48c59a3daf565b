/*
 * Opens one report filter screen, chosen by the integer TYPE extra of the starting intent, inside
 * frmContainer of an otherwise empty layout. initView routes type -1 to the list settings screen.
 * Types 2, 3, 6 and type 1 outside choose mode go to ReportFilterNewFragment. Type 1 in choose
 * mode and type 5 go to ReportFilterFragment, and every other value goes to
 * ReportFilterGridFragment. In choose mode a ReportFilterFragment also gets an organization list
 * and a current organization, from the intent or else from cached JSON. addFragment later stacks
 * further screens in the same container.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

public class ReportFilterActivity extends BaseActivity {
    /**
     * Intent extra keys read by initView; IS_MANAGER is read only for the list settings type.
     */
    public static final String TYPE = "TYPE";
    public static final String IS_CHOOSE_MODE_REPORT = "IS_CHOOSE_MODE_REPORT";
    public static final String IS_MANAGER = "IS_MANAGER";
    /**
     * Report type codes carried in the TYPE extra; initView tests -1, 1, 2, 3, 5 and 6 by value,
     * and 0, 4, 7 or any unknown code falls through to the grid screen.
     */
    public static final int TYPE_SALE_PERFORMANCE = 0;
    public static final int TYPE_SALE_PERFORMANCE_MANAGER = 1;
    public static final int TYPE_REVENUE_BY_ORGANIZATION = 2;
    public static final int TYPE_REVENUE_BY_PRODUCT = 3;
    public static final int TYPE_OPPORTUNITY_BY_STAGE = 4;
    public static final int TYPE_EXCELLENT_STAFF = 5;
    public static final int TYPE_REVENUE_BY_TIME = 6;
    public static final int TYPE_OVERVIEW = 7;
    public static final int TYPE_LIST_SETTING = -1;

    @Override
    public int getLayoutId() {
        // Every fragment transaction in this class targets R.id.frmContainer, so this layout must
        // contain that view.
        return R.layout.activity_none;
    }


    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {
        TypeAnimFragment.enterUpDownActivity(this);
    }

    @Override
    public void initView() {
        try {
            // A missing TYPE extra defaults to 1, which without IS_CHOOSE_MODE_REPORT leads to
            // ReportFilterNewFragment.
            int type = getIntent().getIntExtra(TYPE, TYPE_SALE_PERFORMANCE_MANAGER);
            boolean isChooseModeReport = getIntent().getBooleanExtra(IS_CHOOSE_MODE_REPORT, false);
            BaseFragment baseFragment = null;
            if (type == TYPE_LIST_SETTING){
                ReportListSettingFragment reportListSettingFragment = ReportListSettingFragment.newInstance(getIntent().getBooleanExtra(IS_MANAGER, false));
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frmContainer, reportListSettingFragment, ReportListSettingFragment.class.getSimpleName())
                        .commit();
            } else {
                // && binds tighter than ||, so the choose-mode flag affects only type 1. For
                // example, type 1 with isChooseModeReport false matches here, while type 1 with it
                // true skips to the ReportFilterFragment branch.
                if (type == TYPE_REVENUE_BY_ORGANIZATION || type == TYPE_SALE_PERFORMANCE_MANAGER && !isChooseModeReport || type == TYPE_REVENUE_BY_PRODUCT || type == TYPE_REVENUE_BY_TIME) {
                    baseFragment = ReportFilterNewFragment.newInstance(type);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frmContainer, baseFragment, ReportFilterNewFragment.class.getSimpleName())
                            .commit();
                } else {
                    if (type == TYPE_SALE_PERFORMANCE_MANAGER || type == TYPE_EXCELLENT_STAFF) {
                        baseFragment = ReportFilterFragment.newInstance(type);
                    } else {
                        baseFragment = ReportFilterGridFragment.newInstance(type);
                    }
                    // Only ReportFilterFragment takes organization data; each replace tags the
                    // fragment with its class's simple name.
                    if (baseFragment instanceof ReportFilterFragment) {
                        if (isChooseModeReport) {
                            // These casts are unchecked: an extra of another type throws
                            // ClassCastException, the outer catch handles it, and no fragment is
                            // committed.
                            ArrayList<OrganizationEntity> listOrganization = (ArrayList<OrganizationEntity>) getIntent().getSerializableExtra("ORGANIZATION_LIST");
                            OrganizationEntity organizationEntity = (OrganizationEntity)getIntent().getSerializableExtra("ORGANIZATION_SELECTED");
                            ((ReportFilterFragment)baseFragment).setChooseModeReport(isChooseModeReport);
                            // Fall back to the cached organization list when none was passed in
                            if (listOrganization == null || listOrganization.isEmpty()){
                                try {
                                    listOrganization = MISACommon.convertJsonStringToList(PreSettingManager.getInstance().getString(EKeyCache.cacheListReportOrganizationAccess.name(), ""),
                                            new TypeToken<ArrayList<OrganizationEntity>>(){}.getType());
                                    // If the cached list is empty, get(0) throws and
                                    // organizationEntity stays null. If the conversion itself
                                    // throws, listOrganization keeps the value it had before.
                                    if (organizationEntity == null){
                                        organizationEntity = listOrganization.get(0);
                                    }

                                } catch (Exception e) {
                                    // Failures in the cache fallback are only logged, so the
                                    // fragment is still committed, possibly with null or empty
                                    // organization data.
                                    MISACommon.handleException(e);
                                }

                            }
                            ((ReportFilterFragment)baseFragment).setListAllOrganization(listOrganization);
                            ((ReportFilterFragment)baseFragment).setCurrentOrganization(organizationEntity);
                        }
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frmContainer, baseFragment, ReportFilterFragment.class.getSimpleName())
                                .commit();
                    } else {
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frmContainer, baseFragment, ReportFilterGridFragment.class.getSimpleName())
                                .commit();
                    }

                }

            }
        } catch (Exception e) {
            // An exception raised before a commit leaves the container empty; it is passed to
            // handleException, not rethrown.
            MISACommon.handleException(e);
        }
    }

    /**
     * Adds the fragment above the current one without replacing it and records the transaction on
     * the back stack, so Back pops it and shows the previous screen again. commitAllowingStateLoss
     * lets this run after state is saved, but the transaction may then be lost on restore.
     */
    public void addFragment(BaseFragment fragment) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frmContainer, fragment, fragment.getTag())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

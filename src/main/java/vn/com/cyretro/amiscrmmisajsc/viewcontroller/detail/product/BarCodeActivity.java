/*
 * Hosts the barcode scanner screen. The layout supplies a container with id frmContainer, and
 * initView puts a BarCodeFragment into it; addFragment can later stack more fragments over it,
 * each with its own back-stack entry.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.os.Bundle;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;

public class BarCodeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_none;
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {
        // Runs the shared up-down enter transition when the activity is created.
        TypeAnimFragment.enterUpDownActivity(this);
    }

    public void addFragment(final BaseFragment fragment) {
        try {
            // addToBackStack(null) lets Back pop this fragment. commitAllowingStateLoss lets the
            // add go through even after state has been saved, but the transaction may then be
            // missing after a restore.
            getSupportFragmentManager().beginTransaction().add(R.id.frmContainer, fragment, fragment.getTag()).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView() {
        try {
            // This uses replace and is not put on the back stack, so Back closes the activity
            // rather than emptying the container. The fragment is tagged with its simple class
            // name.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, BarCodeFragment.newInstance(), BarCodeFragment.class.getSimpleName()).commit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

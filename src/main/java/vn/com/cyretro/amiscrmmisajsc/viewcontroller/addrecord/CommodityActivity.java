/*
 * Hosts CommodityFragment in a single frame. The static launchers put a type module and an
 * optional record ID into the Intent. initView reads them back and adds the fragment built from
 * them. The activity also acts as the FragmentNavigation that fragments use to add, replace or pop
 * screens inside the same frame.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.add.Commodity;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;

public class CommodityActivity extends BaseActivity implements BaseFragment.FragmentNavigation {

    private static final String TYPE_CONTROL = "typeModule";
    private static final String CURRENT_ID = "CURRENT_ID";
    private String mTypeModule;
    private int currentID;

    /**
     * Without an ID, initData reads the default 0, so the fragment starts from new Commodity(0).
     */
    public static void newInstance(Activity activity, String typeModule) {
        Intent intent = new Intent(activity, CommodityActivity.class);
        intent.putExtra(TYPE_CONTROL, typeModule);
        activity.startActivity(intent);
    }

    public static void newInstance(Activity activity, String typeModule, int currentID) {
        Intent intent = new Intent(activity, CommodityActivity.class);
        intent.putExtra(TYPE_CONTROL, typeModule);
        intent.putExtra(CURRENT_ID, currentID);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.commodity_activity;
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        initData();
        // initData must run first because the fragment is built from currentID and mTypeModule.
        // The fragment is added with no animation and no back stack entry, so popFragment cannot
        // remove it.
        addFragment(CommodityFragment.newInstance(new Commodity(currentID), "", mTypeModule), TypeAnimFragment.TYPE_NONE, CommodityFragment.class.getSimpleName(), false);
    }

    @Override
    public void addFragment(Fragment fragment, int[] anim, String tag, boolean addBackStack) {
        try {
            // Any exception from the fragment transaction is printed and swallowed, so callers get
            // no signal that it failed.
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.commodity_frame, anim, fragment, tag, addBackStack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void popFragment() {
        try {
            // Pops the last transaction added with a back stack entry inside this activity.
            getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] anim, String tag, boolean addBackStack) {
        try {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.commodity_frame, anim, fragment, tag, addBackStack);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initData() {

        Bundle bundle = getIntent().getExtras();
        // With no extras, mTypeModule stays null and currentID stays 0.
        if (null == bundle) {
            return;
        }
        mTypeModule = bundle.getString(TYPE_CONTROL);
        currentID = bundle.getInt(CURRENT_ID, 0);
    }

}

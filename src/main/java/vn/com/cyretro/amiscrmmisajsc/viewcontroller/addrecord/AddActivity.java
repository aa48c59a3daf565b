/*
 * Hosts the record-creation screen and acts as the FragmentNavigation for the fragments shown
 * inside it. Each newInstance overload puts a ParamFormAdd, and in one case an activity ID, into
 * the launch intent. initView reads them back through receiverBundle and adds an AddBaseFragment
 * as the root of R.id.add_frame. The add, replace and pop requests from fragments all go to the
 * support fragment manager on that same container. The launch calls and the add, replace and plain
 * pop calls catch exceptions and report them rather than rethrow.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.FragmentBackStackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

public class AddActivity extends BaseActivity implements BaseFragment.FragmentNavigation {
    /**
     * These keys are shared by the newInstance overloads and receiverBundle, so renaming one side
     * alone makes initView get null or 0.
     */
    private static final String PARAM_ADD = "paramadd";
    private static final String ACTIVITY_ID = "activityID";

    private ParamFormAdd mParamFormAdd;
    private int activityID;

    /**
     * Plain launch with only the form parameters; any exception from building or starting the
     * intent goes to MISACommon.handleException instead of reaching the caller.
     */
    public static void newInstance(Activity context, ParamFormAdd mParamFormAdd) {
        try {
            Intent intent = new Intent(context, AddActivity.class);
            intent.putExtra(PARAM_ADD, mParamFormAdd);
            context.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Starts the screen for a result under CallUtils.CALL_REQUEST_ADD_CALL, so the calling
     * activity's onActivityResult receives the outcome under that request code.
     */
    public static void newInstance(Activity context, ParamFormAdd mParamFormAdd, boolean isResultCreateRecord) {
        try {
            Intent intent = new Intent(context, AddActivity.class);
            intent.putExtra(PARAM_ADD, mParamFormAdd);
            context.startActivityForResult(intent, CallUtils.CALL_REQUEST_ADD_CALL);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void newInstance(Context mContext, ParamFormAdd mParamFormAdd) {
        try {
            Intent intent = new Intent(mContext, AddActivity.class);
            intent.putExtra(PARAM_ADD, mParamFormAdd);
            mContext.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Also forwards activityID; initView treats 0 as "not given", so an ID of 0 passed here is
     * never applied to the fragment.
     */
    public static void newInstance(Activity context, ParamFormAdd mParamFormAdd, int activityID) {
        try {
            Intent intent = new Intent(context, AddActivity.class);
            intent.putExtra(PARAM_ADD, mParamFormAdd);
            intent.putExtra(ACTIVITY_ID, activityID);
            context.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {
        TypeAnimFragment.enterUpDownActivity(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void popFragment() {
        try {
            getSupportFragmentManager().popBackStack();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void popFragment(String currentTAG, boolean isInclusive) {
        FragmentBackStackHelper.popFragment(this, currentTAG, isInclusive);
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] animationType, String currentTAG, boolean isBackStack) {
        try {
            // Every replace and add targets R.id.add_frame, so each fragment of this screen shares
            // the one container.
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.add_frame, animationType, fragment, currentTAG, isBackStack);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void addFragment(Fragment fragment, int[] animationType, String currentTAG, boolean isBackStack) {
        try {
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.add_frame, animationType, fragment, currentTAG, isBackStack);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // Must run before the fragment is built, because mParamFormAdd and activityID are only
        // filled in here.
        receiverBundle();
        AddBaseFragment addBaseFragment = AddBaseFragment.newInstance(mParamFormAdd);
        addBaseFragment.setCallSelectDataFragment(true);
        // 0 is both the default from receiverBundle and the "absent" value, so setActivityID is
        // called only for a nonzero ID.
        if (activityID != 0) {
            addBaseFragment.setActivityID(activityID);
        }
        // Added without a back-stack entry, so a later popBackStack from a child fragment stops at
        // this root instead of leaving the container empty.
        addFragment(addBaseFragment, TypeAnimFragment.TYPE_NONE, AddBaseFragment.class.getSimpleName(), false);
    }

    private void receiverBundle() {
        // With no extras, mParamFormAdd stays null and activityID stays 0, and AddBaseFragment is
        // still created with that null parameter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mParamFormAdd = (ParamFormAdd) bundle.getSerializable(PARAM_ADD);
            activityID = bundle.getInt(ACTIVITY_ID, 0);
        }
    }
}

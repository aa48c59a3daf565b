/*
 * Hosts a list of notifications of one type. newInstance puts a ParamNotificationSameType into the
 * intent under PARAM_KEY. initView reads it back and adds a NotificationSameTypeFragment built
 * from it to the fram_notification container. The FragmentNavigation methods let fragments add,
 * replace or pop fragments in that same container.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.FragmentBackStackHelper;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamNotificationSameType;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;

public class ListNotificationActivity extends BaseActivity implements BaseFragment.FragmentNavigation {
    private ParamNotificationSameType notificationSameType;
    /**
     * Key shared by newInstance and getBundle; both must use it for the parameter to arrive.
     */
    public static final String PARAM_KEY = "parmkey";

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Null if no extra is stored under PARAM_KEY; the fragment is then built with null.
            notificationSameType = (ParamNotificationSameType) bundle.getSerializable(PARAM_KEY);

        }
    }

    public static void newInstance(Activity activity, ParamNotificationSameType notificationSameType){
        Intent intent = new Intent(activity, ListNotificationActivity.class);
        // The parameter travels as a Serializable extra and is cast back in getBundle.
        intent.putExtra(PARAM_KEY,notificationSameType);
        activity.startActivity(intent);
    }
    @Override
    public void addFragment(Fragment fragment, int[] animationArray, String addToBackstack, boolean isAddToBackStack) {
        try {
            // Errors from the transaction are printed, and the fragment is not shown.
            FragmentUtils.addFragment(getSupportFragmentManager(), R.id.fram_notification, animationArray, fragment, addToBackstack, isAddToBackStack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void replaceFragment(Fragment fragment, int[] animationArray, String addToBackstack, boolean isAddToBackStack) {
        try {
            FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.fram_notification, animationArray, fragment, addToBackstack, isAddToBackStack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void popFragment() {
        try {
            // Pops the top back stack entry; an empty stack leaves the screen as is.
            getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void popFragment(String addToBackstack, boolean isAddToBackStack) {
        FragmentBackStackHelper.popFragment(this,addToBackstack,isAddToBackStack);
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    public void initView() {
        // getBundle must run first so that notificationSameType is set before the fragment is
        // built.
        getBundle();
        // The first fragment is not put on the back stack, so popFragment cannot remove it.
        addFragment(NotificationSameTypeFragment.newInstance(notificationSameType), TypeAnimFragment.TYPE_NONE, NotificationSameTypeFragment.class.getSimpleName(), false);
    }
}

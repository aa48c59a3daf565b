/*
 * Shows the user account screen as a RecyclerView list built by UserInfoPresenter and drawn
 * through a MultiTypeAdapter, with a shimmer placeholder until the list arrives. initView
 * registers one binder per item class, wires the adapter and then asks the presenter to load. The
 * presenter calls back loadListItem, which swaps the shimmer for the list. Tapping an action row
 * dispatches on its type to logout, store rating, sharing, feedback, company choice, the support
 * app or emailing the log file. onDestroyView detaches the presenter so a pending load is dropped.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainPresenter;
import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment;
import vn.com.cyretro.amiscrmmisajsc.app.AppController;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.platform.ListCompanyFragment;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.DividerV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.DividerV2Binder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoCardHeader;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoCardHeaderBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoOutItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoOutItemBinder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoSection1;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoSection1Binder;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.DeveloperSuggestionsFragment;
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential;
import vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter;

/**
 * The four bound view fields are package-visible because UserInfoFragment_ViewBinding assigns them
 * directly from outside the class; making them private would stop that class from compiling.
 */
public class UserInfoFragment extends BaseFragment implements UserInfoContracts.View {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rcvItem)
    RecyclerView rcvItem;
    @BindView(R.id.shimmerFrameLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.viewShimmer)
    LinearLayoutCompat viewShimmer;

    /**
     * Created in initView, so it stays null if the view was never initialised; onDestroyView
     * checks for that before detaching.
     */
    private UserInfoPresenter mPresenter;
    /**
     * One adapter per fragment instance; its binders are registered in initView before it is
     * attached to the RecyclerView.
     */
    private final MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();

    /**
     * Looks for the log at filesDir/CRM2LOGGER/Android_Crm2_fileLog.txt and, if present, sends it
     * as an attachment through a mail app. Any failure along the way, such as no matching provider
     * or no mail app, ends in the catch below instead of crashing.
     */
    private void logFileViaEmail() {
        try {
            // Get the log file
            File logFile = new File(requireContext().getFilesDir(), "CRM2LOGGER");

            // Check if the log file exists
            if (!logFile.exists()){
                // Toast and stop when the log folder has never been created.
                ToastUtils.showToastTop(getString(R.string.not_found_file_log));
                 return;
            }

            //get file log to package path
            File logFileDir = new File(logFile, "Android_Crm2_fileLog.txt");
            // The folder can exist without the file, so the file is checked separately and gets
            // the same toast.
            if (!logFileDir.exists()){
                ToastUtils.showToastTop(getString(R.string.not_found_file_log));
                return;
            }

            // Get the URI for the log file
            Uri logFileUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireActivity().getApplicationContext().getPackageName() + ".provider", // Use FileProvider authority
                    logFileDir
            );

            // Create an email intent
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes an array of recipient addresses, not a single string.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"logger@mail.example"});
            // The subject embeds the current company code, so code "ABC" gives a subject starting
            // "[CRM2][ABC]".
            String companyCode = AuthCredential.Companion.getCurrentSection().getCompanyCode();
            String title = "[CRM2][" + companyCode + "] Gửi thông báo lỗi cho MISA";
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            String bodyLog = "\n\n\n"
                    + "---"
                    + "\nDevice: "
                    + Build.BRAND
                    + " "
                    + ContextCommon.getDeviceName()
                    + "("
                    + Build.MODEL
                    + ")"
                    + "\nOS: Android "
                    + Build.VERSION.RELEASE
                    + "\nVersion: R5"
                    + "\nDomain: "
                    + DevEnvironment.getInstance().getBaseURL().replace("https://", "")
                    + "\nName: "
                    + CurrentUser.getInstance().getFullName()
                    + "\nPhone: ";
            emailIntent.putExtra(Intent.EXTRA_TEXT, bodyLog);
            // "message/rfc822" restricts the intent to apps that handle email.
            emailIntent.setType("message/rfc822");
            // Pinning the package sends the intent to one mail app only; if it is not installed,
            // startActivity throws ActivityNotFoundException, which is caught below.
            emailIntent.setPackage("com.google.android.gm");
            // Add the log file as an attachment
            emailIntent.putExtra(Intent.EXTRA_STREAM, logFileUri);

            // Start the email activity
            startActivity(emailIntent);
        } catch (Exception e) {
           MISACommon.handleException(e);
        }
    }

    /**
     * Sets an empty Bundle so getArguments() returns non-null for this fragment.
     */
    public static UserInfoFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    /**
     * Open center support MISA JSC app
     */
    private void openCenterSupportMISAApp(){
        try {
            //get intent from center app
            Intent launchIntent = requireActivity().getPackageManager()
                    .getLaunchIntentForPackage("vn.com.cyretro.misasupport");
            // getLaunchIntentForPackage returns null when the support app is not installed, so the
            // store listing is opened instead.
            if (launchIntent == null) {
                //start store to download
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "vn.com.cyretro.misasupport"));
                startActivity(intent);
            } else {
                //start app trung tam ho tro
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK, set just above, starts the support app in its own task
                // rather than on this app's stack.
                startActivity(launchIntent);
            }
        }
        catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Signs the user out in a fixed order: stop location sync, clear permission and menu caches,
     * blank the stored token, keep the employee id, mark the session unauthenticated, unregister
     * the call service, clear caches and app data, then open LoginActivity. Any exception stops
     * the remaining steps and goes to handleException.
     */
    private void processLogout() {
        try {
            MISACommon.cancelSyncLocationService(getActivity());
            //reset cache
            String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
            CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), "");
            PreferenceHelper.getInstance().putString("Bottom menu main menu", "");
            PreferenceHelper.getInstance().putString("bottom navigation main menu", "");

            ResponseLogin responseLogin = new Gson().fromJson(loginInfo, ResponseLogin.class);
            // Only the token field is emptied; the rest of the login response is written back
            // unchanged.
            responseLogin.getData().addProperty("token", "");
            CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(),
                    new Gson().toJson(responseLogin));
            // The employee id is stored separately under "id cache user" so it survives the cache
            // clearing below.
            CacheLogin.getInstance().putString("id cache user", responseLogin.getDataObject()
                    .getEmployeeid());
            CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), false);
            // Marks the current session unauthenticated before the caches are cleared.
            AuthCredential.Companion.getCurrentSection().setAuth(false);
            MainPresenter.unregisterStringee();
            //remove dữ liệu lưu trong cache
            MISACache.getInstance().clearAll();
            // Cleared after MISACache.clearAll(), since ownerInfo lives in CacheLogin, which
            // clearAll does not touch here.
            CacheLogin.getInstance().putString(EKeyCache.ownerInfo.name(), "");

            //đăng xuất
            AppController.INSTANCE.clearAppData(false);

            Intent loginIntent = new Intent(getContext(), LoginActivity.class);
            // LoginActivity receives a true "LOGOUT CRM" extra for this start.
            loginIntent.putExtra("LOGOUT CRM", true);
            startActivity(loginIntent);
            // Finishing the host activity removes the signed-out screens, so Back from the login
            // screen cannot return to them.
            requireActivity().finish();
        }
        catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Rate the application on the store
     */
    private void ratingApplication() {
        try {
            Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Open the store in its own task without keeping it in history
            myAppLinkToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            );
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                // Fallback for devices without a store app; it opens the same listing over http in
                // whatever app handles web URLs.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" +
                        requireActivity().getPackageName())));
            }
        } catch (Exception e) {
            // Catches other failures, including a fallback that also finds no handler.
            MISACommon.handleException(e);
        }
    }

    /**
     * Shares the app's store link as plain text; the system picks or asks for the target app.
     */
    private void shareApplication() {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shows the shimmer and hides the list until loadListItem runs. Each binder is registered
     * before the adapter is attached and before the load starts, so every item class the presenter
     * emits (UserInfoCardHeader, UserInfoSection1, DividerV2, UserInfoOutItem) already has a
     * binder when the list arrives.
     */
    @Override
    public void initView(android.view.View view) {
        shimmerFrameLayout.startShimmerAnimation();
        //show shimmer view while loading
        viewShimmer.setVisibility(android.view.View.VISIBLE);
        rcvItem.setVisibility(android.view.View.GONE);

        mPresenter = new UserInfoPresenter(this,requireContext());
        multiTypeAdapter.register(UserInfoCardHeader.class, new UserInfoCardHeaderBinder(requireContext()));
        // The row click callback receives the tapped UserInfoSection1 and dispatches on its type.
        multiTypeAdapter.register(UserInfoSection1.class, new UserInfoSection1Binder(requireContext(), userInfoSection -> {
            switch (userInfoSection.geteUserInfoType()) {
                case LOGOUT: {
                    try {
                        // Logout asks for confirmation first instead of signing out on a single
                        // tap.
                        BaseDialogView dialog = new BaseDialogView(requireContext(), getString(R.string.are_you_sure_logout), getString(R.string.app_name));
                        // Clears the default window background so only the dialog's own layout is
                        // drawn.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // The callback gets false when the user confirms, which runs
                        // processLogout; the dialog is dismissed on either answer.
                        dialog.setiClickAskRemoveCommon(isCancle -> {
                            if (!isCancle) {
                                processLogout();
                            }
                            dialog.dismiss();
                        });
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case FEEDBACK: {
                    // Feedback replaces this screen with DeveloperSuggestionsFragment, tagged with
                    // its simple class name.
                    fragmentNavigation.replaceFragment(DeveloperSuggestionsFragment.newInstance(), TypeAnimFragment.TYPE_2, DeveloperSuggestionsFragment.class.getSimpleName(), true);
                    break;
                }
                case RATING:
                    ratingApplication();
                    break;
                case CENTERSUPPORT:
                    openCenterSupportMISAApp();
                    break;
                case CHOOSECOMPANY: {
                    // Company choice adds ListCompanyFragment on top instead of replacing, so this
                    // fragment stays underneath.
                    fragmentNavigation.addFragment(ListCompanyFragment.newInstance(), TypeAnimFragment.TYPE_1, ListCompanyFragment.class.getSimpleName(),true);
                    break;
                }
                case LOGFILE: {
                    logFileViaEmail();
                    break;
                }
                case SHAREAPP:
                    shareApplication();
                    break;
                // Types without a case here, such as the header, do nothing when tapped.
                default:
                    break;
            }

        }));
        multiTypeAdapter.register(DividerV2.class, new DividerV2Binder());
        multiTypeAdapter.register(UserInfoOutItem.class, new UserInfoOutItemBinder());
        rcvItem.setAdapter(multiTypeAdapter);
        // The list's items never change the RecyclerView's own size, which lets it skip
        // re-measuring on updates.
        rcvItem.setHasFixedSize(true);
        // Vertical and not reversed, so the header appears at the top.
        rcvItem.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));
        // Loading starts last so the adapter and layout manager are in place when the result is
        // delivered.
        mPresenter.processLoadListFragmentUser();

    }

    @Override
    public void initData() {
        // The back button disables itself against repeated taps, pops the parent back stack only
        // when it has an entry, and posts HideTabEventBus(true) afterwards. The inner try lets the
        // event still be posted when popping fails.
        ivBack.setOnClickListener(view -> {
            try {
                MISACommon.disableView(view);
                try {
                    if (getParentFragmentManager().getBackStackEntryCount() > 0) {
                        getParentFragmentManager().popBackStack();
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
                EventBus.getDefault().post(new HideTabEventBus(true));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
    }

    @Override
    public void loadListItem(List<Object> list) {
        // The presenter builds a fresh list on each load, so the items are replaced wholesale and
        // the full data set is refreshed.
        multiTypeAdapter.setItems(list);
        multiTypeAdapter.notifyDataSetChanged();

        //stop animation and hide view shimmer
        shimmerFrameLayout.stopShimmerAnimation();
        // Swaps the placeholder for the list now that there is data to show.
        viewShimmer.setVisibility(android.view.View.GONE);
        rcvItem.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Detaching clears the presenter's subscription, so a load that finishes later cannot call
        // loadListItem on views that have been released.
        super.onDestroyView();
        if (mPresenter != null)
            mPresenter.onDetachView();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Stops the placeholder animation while the fragment is not visible.
        shimmerFrameLayout.stopShimmerAnimation();
    }
}

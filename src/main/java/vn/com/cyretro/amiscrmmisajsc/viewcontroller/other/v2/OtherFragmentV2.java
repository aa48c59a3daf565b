/*
 * Shows the "more" tab: a header card with the signed-in user's name, code, organization and
 * avatar, above a two-column grid of menu entries supplied by OtherV2Presenter. initView creates
 * the presenter, registers with EventBus and sets up the grid. initData uses that presenter to
 * request the list and fill the header, so it has to run after initView. The presenter answers
 * through onLoadListMore, onReloadListMenuModule, onUpdateNotificationBridge and
 * onLoadUserInformation. A shimmer placeholder stays until showHeaderUserInfo swaps in the header
 * card, and child screens open either through fragmentNavigation or inside frmDirectional.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.base.GridSpacingItemDecoration;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview.ResourceUtils;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackOtherFragmentEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ClickOtherFragmentEvent;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.HideTabEventBus;
import vn.com.cyretro.amiscrmmisajsc.model.CheckPinModule;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.other.UserInfor;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.FragmentUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.UserInfoFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.SettingFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential;
import vn.com.cyretro.mspack.bridgenumber.MSBridgeNumber;

public class OtherFragmentV2 extends BaseFragment implements OtherV2Contracts.View {
    private OtherV2Adapter adapter;
    private OtherV2Presenter mPresenter;
    public static final String KEY_ALLOW_REAL_TIME_LOGGING = "KEY_ALLOW_REAL_TIME_LOGGING";
    /**
     * Column count, shared by the GridLayoutManager and the spacing decoration so that both lay
     * out the same number of columns.
     */
    private static final int SPAN_COUNT = 2;
    private static final float SPACING = 1;
    @BindView(R.id.rcvMore)
    RecyclerView rcvMore;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserAvatar)
    TextView tvUserAvatar;
    @BindView(R.id.msSort)
    MSBridgeNumber msSort;
    @BindView(R.id.msSetting)
    MSBridgeNumber msSetting;
    @BindView(R.id.tvUserCode)
    TextView tvUserCode;
    @BindView(R.id.tvUserDescription)
    TextView tvUserDescription;
    @BindView(R.id.ivUserAvatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tvTitle)
    BaseToolBarTextView tvTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.frmDirectional)
    FrameLayout frmDirectional;
    @BindView(R.id.cardUser)
    CardView cardUser;
    @BindView(R.id.itemCardUserInfo)
    LinearLayoutCompat itemCardUserInfo;
    @BindView(R.id.viewShimmer)
    LinearLayoutCompat viewShimmer;
    @BindView(R.id.shimmerFrameLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    private Window window;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other_v2;
    }

    /**
     * Fills the header from the cached user info. When nothing is cached, it asks the presenter to
     * load the data, and the presenter's onLoadUserInformation callback runs this method again.
     * Any exception is passed to MISACommon.handleException rather than thrown, the same pattern
     * used throughout this class.
     */
    private void loadUserInfo() {
        try {
            UserInfor userInfor = SettingEnum.userInfo.getUserInfo();
            if (userInfor != null) {
                // Puts the code label in the selected state, which a marquee ellipsize set in the
                // layout needs before it will scroll.
                tvUserCode.setSelected(true);
                tvUserName.setText(userInfor.getFullName());
                if (CurrentUser.getInstance() != null)
                    tvUserCode.setText(String.format("(%s)", CurrentUser.getInstance().getEmployeeCode()));
                tvUserDescription.setText(userInfor.getOrganizationName());
                // When the isLoginMisaAmis cache flag is set, the avatar URL is built from the
                // employee ID, the company code of the current section and the decrypted stored
                // cookie. Otherwise the avatar field of the user info is loaded.
                if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
                    if (CurrentUser.getInstance() != null) {
                        Glide.with(requireContext())
                                .asBitmap()
                                .load(ImageUtils.loadUserImageFlatform(CurrentUser.getInstance().getEmployeeID(),
                                        AuthCredential.Companion.getCurrentSection().getCompanyCode(), CacheLogin.getInstance().getStringDecrypt("COOKIE")))
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        tvUserAvatar.setText(ContextCommon.getNoAvatar(userInfor.getFullName()));
                                        ivUserAvatar.setVisibility(View.GONE);
                                        tvUserAvatar.setVisibility(View.VISIBLE);
                                        showHeaderUserInfo();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        ivUserAvatar.setImageBitmap(resource);
                                        ivUserAvatar.setVisibility(View.VISIBLE);
                                        tvUserAvatar.setVisibility(View.GONE);
                                        showHeaderUserInfo();
                                        return false;
                                    }
                                }).into(ivUserAvatar);
                        // Shows the image view before the asynchronous load finishes; the listener
                        // callbacks switch back to the text avatar if loading fails.
                        ivUserAvatar.setVisibility(View.VISIBLE);
                        tvUserAvatar.setVisibility(View.GONE);
                    }
                } else {
                    // An empty or missing avatar skips Glide and goes straight to the name-based
                    // text avatar.
                    if (!MISACommon.isNullOrEmpty(userInfor.getAvatar())) {
                        Glide.with(requireContext())
                                .asBitmap()
                                .load(userInfor.getAvatar())
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        tvUserAvatar.setText(ContextCommon.getNoAvatar(userInfor.getFullName()));
                                        ivUserAvatar.setVisibility(View.GONE);
                                        tvUserAvatar.setVisibility(View.VISIBLE);
                                        showHeaderUserInfo();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        ivUserAvatar.setImageBitmap(resource);
                                        ivUserAvatar.setVisibility(View.VISIBLE);
                                        tvUserAvatar.setVisibility(View.GONE);
                                        showHeaderUserInfo();
                                        return false;
                                    }
                                }).into(ivUserAvatar);
                        ivUserAvatar.setVisibility(View.VISIBLE);
                        tvUserAvatar.setVisibility(View.GONE);
                    } else {
                        tvUserAvatar.setText(ContextCommon.getNoAvatar(userInfor.getFullName()));
                        ivUserAvatar.setVisibility(View.GONE);
                        tvUserAvatar.setVisibility(View.VISIBLE);
                    }
                }
                // Reveals the header immediately, even while an avatar load is still pending. The
                // Glide callbacks call showHeaderUserInfo again, which only repeats the same
                // visibility changes.
                showHeaderUserInfo();
            } else {
                mPresenter.loadUserInformation();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns a fragment with an empty argument bundle; nothing is read back from it in this
     * class.
     */
    public static OtherFragmentV2 newInstance() {
        Bundle args = new Bundle();
        OtherFragmentV2 fragment = new OtherFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
            mPresenter.initListMore();
            loadUserInfo();

            msSort.setOnItemClickListener(view -> {
                // The adjust screen reports the edited menu list and a type. Only a positive type
                // makes the presenter rebuild the grid; zero or a negative value leaves the menu
                // unchanged.
                AdjustOtherFragment fragment = AdjustOtherFragment.newInstance((listMenuDetailObjects, type) -> {
                    if (type > 0) {
                        try {
                            mPresenter.reloadListMenuModule(listMenuDetailObjects);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }
                });

                fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_NONE, fragment.getClass().getSimpleName(), true);
            });

           itemCardUserInfo.setOnClickListener(view -> {
                try {
                    MISACommon.disableView(view);
                    UserInfoFragment fragment = UserInfoFragment.newInstance();
                    try {
                        // Pops the top entry of the child back stack, if there is one, before
                        // adding, so repeated opens replace the user-info screen in frmDirectional
                        // rather than stacking copies.
                        if (getChildFragmentManager().getBackStackEntryCount() > 0)
                            getChildFragmentManager().popBackStack();
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    FragmentUtils.addFragment(getChildFragmentManager(),
                            R.id.frmDirectional, TypeAnimFragment.TYPE_NONE, fragment, fragment.getClass().getSimpleName(), true);
                    // Calls the handler directly instead of posting the event, so only this
                    // fragment's frmDirectional becomes visible and other subscribers get no
                    // event.
                    OnHideTabEventBus(new HideTabEventBus(false));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            msSetting.setOnItemClickListener(view -> {
                try {
                    MISACommon.disableView(view);
                    SettingFragmentV2 fragment = SettingFragmentV2.newInstance();
                    fragmentNavigation.addFragment(fragment, TypeAnimFragment.TYPE_NONE, fragment.getClass().getSimpleName(), true);
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }

            });
    }


    @Override
    public void initView(View view) {
        try {
            viewShimmer.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmerAnimation();
            itemCardUserInfo.setVisibility(View.GONE);
            // The presenter must exist before initData and the EventBus handlers run, since they
            // all call it without a null check.
            mPresenter = new OtherV2Presenter(requireContext(), this);
            // Paired with the unregister in onDetach.
            EventBus.getDefault().register(this);
            adapter = new OtherV2Adapter((name, position) -> {
                try {
                    // The grid position is shifted by 5 before it is posted, so the first tile is
                    // reported as position 5.
                    EventBus.getDefault().post(new ClickOtherFragmentEvent(name, position + 5, false));
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            rcvMore.setHasFixedSize(true);
            rcvMore.setAdapter(adapter);
            rcvMore.setLayoutManager(new GridLayoutManager(requireContext(), SPAN_COUNT));
            // Item spacing is the _8sdp dimension converted to pixels, spread across the same
            // column count as the layout manager.
            rcvMore.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, (int) ResourceUtils.getDimensionInPx(requireContext(), R.dimen._8sdp), true));
        }
        catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the view is torn down so that it stops calling back into
        // the view.
        if (mPresenter != null) {
            mPresenter.onPresenterDetach();
        }
        super.onDestroyView();
    }
    @Override
    public void onLoadListMore(List<MenuDetailObject> listSource) {
        adapter.addList(listSource);
    }

    /**
     * Badge-count events are handed to the presenter together with the current adapter list. The
     * presenter replies through onUpdateNotificationBridge.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnCallBackCountNotiEvent(CallBackCountNotiEvent event) {
        try {
            mPresenter.processUpdateNotificationBridge(event, adapter.getList());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onUpdateNotificationBridge(CallBackCountNotiEvent event) {
        try {
            // The event's position indexes the adapter list directly. An out-of-range position
            // throws, and the exception is caught and passed to the handler.
            adapter.getList().get(event.getPosition()).setCountNoti(event.getCountNoti());
            adapter.notifyItemChanged(event.getPosition());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReloadListMenuModule(List<MenuDetailObject> listPin) {
        try {
            adapter.addList(listPin);
            // Posts the new menu list so that other subscribers see the same order as this grid.
            EventBus.getDefault().post(new CallBackOtherFragmentEvent(listPin));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadUserInformation() {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnHideTabEventBus(HideTabEventBus event) {
        try {
            // A true flag hides the child container frmDirectional; false shows it.
            if (event.isHideTab()) {
                frmDirectional.setVisibility(View.GONE);
            } else frmDirectional.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The flag is set before logging, so at most one screen_view event is sent per
            // fragment instance, however often it resumes.
            if (!logFirebaseScreenDone) {
                logFirebaseScreenDone = true;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
                FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the shimmer when the screen leaves view; it is not restarted in onResume.
        shimmerFrameLayout.stopShimmerAnimation();
    }

    /**
     * Ends the loading state: hides and stops the shimmer and shows the user card. It can run more
     * than once per load.
     */
    private void showHeaderUserInfo() {
        try {
            viewShimmer.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmerAnimation();
            itemCardUserInfo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * Lets other code show or hide the child container with any View visibility constant.
     */
    public void setVisibilityFrame(int visibility) {
        try {
            frmDirectional.setVisibility(visibility);
        } catch (Exception e) {
            MISACommon.handleException(e);}
    }
}

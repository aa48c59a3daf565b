/*
 * Builds the item list for the user account screen on an io thread and hands it to the view on the
 * main thread. processLoadListFragmentUser subscribes to the Single from observableListAccount and
 * keeps the subscription in a CompositeDisposable, which onDetachView clears so no result reaches
 * a detached view. The list holds a profile header when user info exists, an optional company row,
 * four action rows, a divider, the logout row and a trailing item.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.other.UserInfor;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.DividerV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.EItemListRoundType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.EUserInfoType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoCardHeader;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoOutItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoSection1;
import vn.com.cyretro.amiscrmmisajsc.worker.service.authentication.AuthCredential;

public class UserInfoPresenter implements UserInfoContracts.Presenter {
    private final UserInfoContracts.View mView;
    private final Context mContext;
    /**
     * clear() disposes current subscriptions but leaves the container usable, so a later load can
     * still add to it.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    public UserInfoPresenter(UserInfoContracts.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void processLoadListFragmentUser() {
        try {
            // The list is built on an io thread and delivered on the main thread, where the view
            // may touch its widgets.
            mDisposable.add(observableListAccount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(account -> mView.loadListItem(account), throwable -> {
                        // Already passed to the shared handler where it was raised.
                    }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private Single<List<Object>> observableListAccount() {
        // The body runs at subscription time on the io thread and emits the finished list once.
        return Single.create(emitter -> {

            try {
                List<Object> listUserInfoSection = new ArrayList<>();
                // With no stored user info, no header is added and the list starts with the action
                // rows.
                UserInfor userInfo = SettingEnum.userInfo.getUserInfo();
                if (userInfo != null) {
                    // Without a current user the avatar is requested with an empty employee id and
                    // the code is shown as "()".
                    if (CurrentUser.getInstance() != null) {
                        // The avatar is replaced only when the isLoginMisaAmis flag is set, using
                        // the decrypted "COOKIE" value and the current company code.
                        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
                            userInfo.setAvatar(ImageUtils.loadUserImageFlatform(CurrentUser.getInstance().getEmployeeID(), AuthCredential.Companion.getCurrentSection().getCompanyCode(), CacheLogin.getInstance().getStringDecrypt("COOKIE")));
                        }
                        // The employee code is wrapped in parentheses, so code "NV01" is shown as
                        // "(NV01)".
                        listUserInfoSection.add(new UserInfoCardHeader(userInfo.getFullName(), String.format("(%s)", CurrentUser.getInstance().getEmployeeCode()), userInfo.getOrganizationName(), userInfo.getAvatar()));

                    } else {
                        if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false)) {
                            userInfo.setAvatar(ImageUtils.loadUserImageFlatform("", AuthCredential.Companion.getCurrentSection().getCompanyCode(), CacheLogin.getInstance().getStringDecrypt("COOKIE")));
                        }
                        listUserInfoSection.add(new UserInfoCardHeader(userInfo.getFullName(), String.format("(%s)", ""), userInfo.getOrganizationName(), userInfo.getAvatar()));
                    }
                }

                // Set only when the company row is added, so the divider after it appears only
                // with that row.
                boolean haveDivider = false;

                //check if account is multi company
                if (CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(),false) && CacheLogin.getInstance().getBoolean("IS_MULTI_TENANT", false)) {
                    // The company row shows the cached COMPANY_NAME and appears only when both the
                    // isLoginMisaAmis and IS_MULTI_TENANT flags are true.
                    listUserInfoSection.add(new UserInfoSection1(EItemListRoundType.RoundAll, R.drawable.ic_fill_company24,
                            CacheLogin.getInstance().getString("COMPANY_NAME", ""), "",
                            EUserInfoType.CHOOSECOMPANY,true));
                    haveDivider = true;
                }

                //if in list have action change company -> have divider
                if (haveDivider) listUserInfoSection.add(new DividerV2());

                // RoundFIRST, NORMAL and RoundLAST group these four rows into one block; a row
                // added inside the block should keep the first and last types on its ends.
                listUserInfoSection.add(new UserInfoSection1(EItemListRoundType.RoundFIRST, R.drawable.ic_fill_star,
                        "Đánh giá ứng dụng", "", EUserInfoType.RATING));
                listUserInfoSection.add(new UserInfoSection1(EItemListRoundType.NORMAL, R.drawable.ic_fill_share,
                        "Giới thiệu ứng dụng", "", EUserInfoType.SHAREAPP));
                listUserInfoSection.add(new UserInfoSection1(EItemListRoundType.NORMAL, R.drawable.ic__fill_danger,
                        "Góp ý cho MISAJSC CRM", "", EUserInfoType.FEEDBACK));
                //send log file
                listUserInfoSection.add(new UserInfoSection1(EItemListRoundType.RoundLAST, R.drawable.ic_fill_logfile24,
                        "Gửi thông báo lỗi", "", EUserInfoType.LOGFILE));
                // Separates the action block from the logout row, which uses RoundAll as a block
                // of its own.
                listUserInfoSection.add(new DividerV2());
                listUserInfoSection.add(new UserInfoSection1(EItemListRoundType.RoundAll, R.drawable.ic__fill_danger,
                        "Đăng xuất", "", EUserInfoType.LOGOUT));
                // Closes the list after the logout row.
                listUserInfoSection.add(new UserInfoOutItem("5"));
                // Emits the whole list in one success.
                emitter.onSuccess(listUserInfoSection);

            } catch (Exception e) {
                // The error reaches the subscriber's empty handler, so the call below is where the
                // exception is reported.
                emitter.onError(e);
                MISACommon.handleException(e);
            }
        });

    }

    @Override
    public void onDetachView() {
        // Disposes any load in progress so its result never reaches the view.
        mDisposable.clear();
    }

}

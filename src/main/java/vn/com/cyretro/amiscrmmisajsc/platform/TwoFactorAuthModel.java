/*
 * Sends the three two-factor login requests to the login service and turns each reply into a call
 * on the caller's ICallbackResponse. Each method builds a fresh APIService for the LOGIN base URL
 * and runs the request on the io scheduler. It delivers the result on the Android main thread and
 * registers the subscription in the caller's CompositeDisposable, so disposing that drops pending
 * replies. loginWithOTP alone reads the raw HTTP reply: it parses the body itself, saves the
 * session id from Set-Cookie headers into CacheLogin, and reports some failure sub codes through
 * EventBus instead of the callback. Network errors in all three go to ContextCommon.handleError.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import de.greenrobot.event.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.platform.api.MisaService;
import vn.com.cyretro.amiscrmmisajsc.platform.api.ServiceRetrofit;
import vn.com.cyretro.amiscrmmisajsc.platform.base.ICallbackResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.BaseEntityResult;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.BaseModel;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginWithOTPAnotherWay;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.OTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ResendOTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.TokenEntity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;

public class TwoFactorAuthModel extends BaseModel {

    /**
     * The body is parsed here into LoginResponse instead of by Gson conversion, because the
     * Set-Cookie headers of the same Response are also needed.
     */
    public void loginWithOTP(CompositeDisposable compositeDisposable, OTPEntity objectLogin, ICallbackResponse<LoginResponse> iCallbackResponse) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance(MisaService.LOGIN).loginWithOTP(objectLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(listResponse -> {
                                LoginResponse response = null;
                                try {
                                    // The body is read once as a string; an IOException while
                                    // reading it ends the call with iCallbackFail and nothing is
                                    // stored.
                                    response = MISACommon.convertJsonToObject(listResponse.body().string(), LoginResponse.class);

                                } catch (IOException e) {
                                    iCallbackResponse.iCallbackFail();
                                    e.printStackTrace();
                                    return;
                                }
                                // && binds tighter than ||, so this holds when the response is
                                // non-null and either succeeded or failed with sub code 9; both
                                // cases take the success path.
                                if (response != null && response.isSuccess() || response != null && !response.isSuccess() && response.getSubCode() == 9) {
                                    // Store the session id taken from the Set-Cookie headers
                                    if (listResponse.headers().get("Set-Cookie") != null) {
                                        // Splitting the whole header dump on "Set-Cookie:" gives
                                        // one piece per cookie header. For "Set-Cookie:
                                        // x-sessionid=abc; Path=/" the part before the first ';'
                                        // is " x-sessionid=abc", which becomes "abc" after
                                        // removing the name and trimming. Pieces with an empty
                                        // value are skipped, and if several match, the last one
                                        // written wins.
                                        for (String item : listResponse.headers().toString().split("Set-Cookie:")) {
                                            if (item.split(";")[0].contains("x-sessionid=") && !item.split(";")[0].replaceFirst("x-sessionid=", "").trim().equalsIgnoreCase("")) {
                                                CacheLogin.getInstance().putStringEncrypt("COOKIE", item.split(";")[0].replaceFirst("x-sessionid=", "").trim());

                                            }
                                        }
                                    }
                                    // Called after the cookie is stored, so a callback that starts
                                    // the next request already finds the new session id in
                                    // CacheLogin.
                                    iCallbackResponse.iCallbackResponse(response);
                                } else {
                                    // These sub codes are reported to the screen through EventBus
                                    if (response != null && (response.getSubCode() == 2 || response.getSubCode() == 111 || response.getSubCode() == 145)) {
                                        // The message posted is the text after the first hyphen of
                                        // the system message, e.g. "E1-Code expired" gives "Code
                                        // expired". It is paired with the sub code so the screen
                                        // can choose how to react.
                                        EventBus.getDefault().post(new OnErrorTwoFactorAuthEvent(response.getSystemMessage().split("-")[1], response.getSubCode()));
                                    } else {
                                        if (iCallbackResponse != null)
                                            iCallbackResponse.iCallbackFail();
                                    }
                                }
                            }
                            , throwable ->
                                    ContextCommon.handleError(context, throwable, iCallbackResponse)));
        } catch (Exception e) {
            // Catches failures while building the request, such as newInstance returning null;
            // these are only passed to handleException and no callback fires.
            MISACommon.handleException(e);
        }
    }

    public void loginWithOTPAnotherWay(CompositeDisposable compositeDisposable, TokenEntity objectLogin, ICallbackResponse<LoginWithOTPAnotherWay> iCallbackResponse) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance(MisaService.LOGIN).loginWithOTPAnotherWay(objectLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(data -> {
                        if (data.isSuccess()) {
                            // Only the unwrapped data payload reaches the callback, unlike
                            // resendOTP, which passes the whole result.
                            iCallbackResponse.iCallbackResponse(data.getData());
                        } else {
                            if (iCallbackResponse != null)
                                iCallbackResponse.iCallbackFail();
                        }
                    }, throwable -> ContextCommon.handleError(context, throwable, iCallbackResponse)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void resendOTP(CompositeDisposable compositeDisposable, ResendOTPEntity objectLogin, ICallbackResponse<BaseEntityResult> iCallbackResponse) {
        try {
            compositeDisposable.add(ServiceRetrofit.newInstance(MisaService.LOGIN).resendOTP(objectLogin)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(data -> {
                                if (data.isSuccess()) {
                                    // The whole BaseEntityResult is passed on, since this request
                                    // has no typed payload.
                                    iCallbackResponse.iCallbackResponse(data);
                                } else {
                                    if (iCallbackResponse != null)
                                        iCallbackResponse.iCallbackFail();
                                }
                            }
                            , throwable -> ContextCommon.handleError(context, throwable, iCallbackResponse)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

/*
 * Calls the two OTP endpoints of IMISAService and reports the results to an OnResponse callback.
 * Each call builds a new Retrofit service from BASE_URL through MISACLient. It subscribes with the
 * network work on the io scheduler and the results delivered on the Android main thread, and the
 * Disposable is discarded, so the request cannot be cancelled from here. Success goes to
 * onResponse and failures to onError.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import android.annotation.SuppressLint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.MISAIDOTPResult;
import vn.com.cyretro.amiscrmmisajsc.model.OTPResultEntity;
import vn.com.cyretro.amiscrmmisajsc.model.SendOrCheckOTPBodyEntity;

public class MISAService {
    public static final String BASE_URL = "https://api.example/";

    public static IMISAService getMISAService() {
        return MISACLient.getClientMISA(BASE_URL).create(IMISAService.class);
    }

    @SuppressLint("CheckResult")
    public static void getTwoFactorType(String userName, OnResponse onResponse) {
        try {
            Observable<MISAIDOTPResult> mutilRespone = getMISAService().getTwoFactorType(userName);
            // subscribeOn puts the request on the io pool whatever its position after observeOn;
            // observeOn moves both callbacks to the main thread.
            mutilRespone
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(strings -> {
                                onResponse.onResponse(strings);
                            }
                            , throwable -> {
                                // If the caller's onError itself throws, onError is called a
                                // second time with a plain TimeOut exception, and the first
                                // failure is logged.
                                try {
                                    onResponse.onError(throwable);

                                } catch (Exception ex) {
                                    onResponse.onError(new Exception("TimeOut"));
                                    MISACommon.handleException(ex);
                                }
                            });

        } catch (Exception ex) {
            // Failures thrown while creating the service or the Observable are only logged; the
            // callback gets neither onResponse nor onError.
            MISACommon.handleException(ex);
        }
    }

    @SuppressLint("CheckResult")
    public static void sendOTP(SendOrCheckOTPBodyEntity sendOrCheckOTPBodyEntity, OnResponse onResponse) {
        try {
            Observable<OTPResultEntity> mutilRespone = getMISAService().sendOTP(sendOrCheckOTPBodyEntity);
            mutilRespone
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(strings -> {
                                onResponse.onResponse(strings);
                            }
                            , throwable -> {
                                try {
                                    onResponse.onError(throwable);

                                } catch (Exception ex) {
                                    onResponse.onError(new Exception("TimeOut"));
                                    MISACommon.handleException(ex);
                                }
                            });

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * onResponse is generic over T, so the caller casts to MISAIDOTPResult or OTPResultEntity
     * itself; onCallReload is never invoked by this class.
     */
    public static abstract class OnResponse {
        public abstract <T> void onResponse(T entity);

        public abstract void onError(Throwable er);

        public abstract void onCallReload();
    }

}

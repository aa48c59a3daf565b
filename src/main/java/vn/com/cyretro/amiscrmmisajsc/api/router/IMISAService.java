/*
 * Retrofit interface for the identity service. It has a GET that takes a user name as a query
 * parameter to fetch two-factor OTP info, and a POST that sends an OTP request body; each returns
 * an RxJava Observable of the parsed result.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import vn.com.cyretro.amiscrmmisajsc.model.MISAIDOTPResult;
import vn.com.cyretro.amiscrmmisajsc.model.OTPResultEntity;
import vn.com.cyretro.amiscrmmisajsc.model.SendOrCheckOTPBodyEntity;

public interface IMISAService {
    @GET("api/MISAID/GetAnotherOTP")
    Observable<MISAIDOTPResult> getTwoFactorType(@Query("userName") String userName);

    @POST("api/MISAID/SendOTP")
    Observable<OTPResultEntity> sendOTP(@Body SendOrCheckOTPBodyEntity data);
}

/*
 * Declares the Retrofit endpoints for login, two-factor OTP, tenant login and CRM authentication.
 * Each path from PathService is resolved against the base URL that ServiceRetrofit takes from
 * MisaService.
 */
package vn.com.cyretro.amiscrmmisajsc.platform.api;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import vn.com.cyretro.amiscrmmisajsc.model.auth.AuthMISAAmisBody;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.BaseEntityResult;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginWithOTPAnotherWay;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.OTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ObjectLogin;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.RequestTenantLogin;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ResendOTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.TokenEntity;

public interface APIService {


    /**
     * Returns the raw HTTP response so callers can read both the headers and the body text
     * themselves.
     */
    @POST(PathService.PATH_Login)
    Observable<Response<ResponseBody>> login(@Body ObjectLogin objectLogin);

    @POST(PathService.PATH_LoginWithOTP)
    Observable<Response<ResponseBody>>  loginWithOTP(@Body OTPEntity objectLogin);

    /**
     * Gson converts this reply straight into BaseEntityResult, so the headers are not available to
     * the caller.
     */
    @POST(PathService.PATH_LoginWithOTPAnotherWay)
    Observable<BaseEntityResult<LoginWithOTPAnotherWay>> loginWithOTPAnotherWay(@Body TokenEntity objectLogin);

    @POST(PathService.PATH_ResendOTP)
    Observable<BaseEntityResult>  resendOTP(@Body ResendOTPEntity objectLogin);

    /**
     * On an instance from crmAuthInstance, the relative path "mobile" is appended to the CRM auth
     * base URL.
     */
    @POST(PathService.PATH_AuthCRM)
    Observable<Response<ResponseBody>> authCRM(@Body AuthMISAAmisBody body);




    @POST(PathService.PATH_LoginWithTenant)
    Observable<Response<ResponseBody>> loginWithTenant(@Body RequestTenantLogin objectLogin);

}

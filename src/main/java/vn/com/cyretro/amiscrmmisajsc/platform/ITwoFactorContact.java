/*
 * Pairs the two-factor login contracts. The presenter submits an OTP login, a resend request, or a
 * token to fetch the other code channels. The view hears back with the login result, a failure
 * message, or those channels.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginWithOTPAnotherWay;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.OTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ResendOTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.TokenEntity;

public interface ITwoFactorContact {
    interface ITwoFactorAuthPresenter {
        void loginWithOTP(OTPEntity otpEntity);

        void resendOTP(ResendOTPEntity resendOTPEntity);

        void loginWithOTPAnotherWay(TokenEntity resendOTPEntity);
    }

    interface ITwoFactorAuthView {
        void onSuccessLogin(boolean isSuccess, LoginResponse loginResponse);

        void onFail(String message);

        void onSuccessLoginWithOTPAnotherWay(LoginWithOTPAnotherWay loginWithOTPAnotherWay);
    }
}

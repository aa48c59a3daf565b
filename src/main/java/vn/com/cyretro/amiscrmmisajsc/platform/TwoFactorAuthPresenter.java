/*
 * Connects the two-factor screen to TwoFactorAuthModel: each presenter method forwards the entity
 * and the presenter's CompositeDisposable to the model and maps the model's callbacks onto view
 * calls. Successful results go to dedicated view methods, while a callback failure shows the
 * generic ApplicationError string through view.onFail.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BasePresenter;
import vn.com.cyretro.amiscrmmisajsc.platform.base.ICallbackResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.BaseEntityResult;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginWithOTPAnotherWay;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.OTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ResendOTPEntity;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.TokenEntity;

public class TwoFactorAuthPresenter extends BasePresenter<ITwoFactorContact.ITwoFactorAuthView, TwoFactorAuthModel> implements ITwoFactorContact.ITwoFactorAuthPresenter {
    public TwoFactorAuthPresenter(ITwoFactorContact.ITwoFactorAuthView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public TwoFactorAuthModel getModel() {
        // Returns a new model on every call; the model keeps no state of its own beyond what
        // BaseModel holds.
        return new TwoFactorAuthModel();
    }

    @Override
    public void loginWithOTP(OTPEntity entity) {
        try {
            model.loginWithOTP(compositeDisposable, entity, new ICallbackResponse<LoginResponse>() {
                @Override
                public void iCallbackResponse(LoginResponse data) {
                    // The multi-tenant flag from the login data is passed separately so the view
                    // can branch on it without unpacking the response; data.getData() must be
                    // non-null here.
                    view.onSuccessLogin(data.getData().isMultiTenants(), data);
                }

                @Override
                public void iCallbackFail() {
                    // The same generic message is shown for every failure that reaches this
                    // callback; sub codes 2, 111 and 145 never arrive here because the model posts
                    // them on EventBus.
                    view.onFail(context.getString(R.string.ApplicationError));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loginWithOTPAnotherWay(TokenEntity entity) {
        try {
            model.loginWithOTPAnotherWay(compositeDisposable, entity, new ICallbackResponse<LoginWithOTPAnotherWay>() {
                @Override
                public void iCallbackResponse(LoginWithOTPAnotherWay data) {
                    view.onSuccessLoginWithOTPAnotherWay(data);
                }

                @Override
                public void iCallbackFail() {
                    view.onFail(context.getString(R.string.ApplicationError));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void resendOTP(ResendOTPEntity entity) {
        try {
            // Neither callback touches the view; a network error is still routed to
            // ContextCommon.handleError inside the model.
            model.resendOTP(compositeDisposable, entity, new ICallbackResponse<BaseEntityResult>() {
                @Override
                public void iCallbackResponse(BaseEntityResult data) {

                }

                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

/*
 * Presenter for the login view that passes an ILoginView and a CompositeDisposable to
 * BasePresenter, and whose getModel returns a new LoginModel on each call.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import vn.com.cyretro.amiscrmmisajsc.platform.base.BasePresenter;

public class LoginPresenter extends BasePresenter<ILoginView, LoginModel> implements ILoginPresenter {

    @Override
    public LoginModel getModel() {
        return new LoginModel();
    }

    public LoginPresenter(ILoginView iView, CompositeDisposable compositeDisposable) {
        super(iView, compositeDisposable);
    }
}

/*
 * Presenter for the update-product-info screen. It only passes the view to BasePresenter and adds
 * no behaviour of its own.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct;

import vn.com.cyretro.amiscrmmisajsc.base.BasePresenter;

public class UpdateInfoProductPresenter extends BasePresenter<IUpdateInfoProductContact.IView> implements IUpdateInfoProductContact.IPresenter {

    public UpdateInfoProductPresenter(IUpdateInfoProductContact.IView iView) {
        super(iView);
    }
}

/*
 * Pairs the presenter and view contracts of the update-product-info screen, each adding nothing to
 * its base interface.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct;

import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;

public interface IUpdateInfoProductContact {
    interface  IPresenter extends IBasePresenter {}
    interface  IView extends IBaseView {}
}

/*
 * Pairs a stock view with its presenter: getData takes a product id, and the view gets either the
 * parsed stock entity or an error.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import vn.com.cyretro.amiscrmmisajsc.model.product.ProductInStockRootEntity;

public interface DetailProductInStockContract {
    interface View {
        void getDataSuccess(ProductInStockRootEntity productInStockRootEntity);

        void getDataError();
    }

    interface Presenter {
        void getData(int productId);
    }
}

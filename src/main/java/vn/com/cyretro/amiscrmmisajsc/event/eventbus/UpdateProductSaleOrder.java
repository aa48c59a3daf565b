/*
 * Carries a list of ProductItem objects plus an isNotBack flag. Three constructors let a sender
 * omit values. The no-argument form leaves the list null and the flag false, and the one-argument
 * form sets only the list. The list is held by reference, not copied, so later edits by the sender
 * show here.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;

public class UpdateProductSaleOrder {

    private List<ProductItem> dataItemProducts;
    private boolean isNotBack;




    public UpdateProductSaleOrder() {
    }

    public UpdateProductSaleOrder(List<ProductItem> dataItemProducts) {
        this.dataItemProducts = dataItemProducts;
    }

    public UpdateProductSaleOrder(List<ProductItem> dataItemProducts, boolean isNotBack) {
        this.dataItemProducts = dataItemProducts;
        this.isNotBack = isNotBack;
    }

    public List<ProductItem> getDataItemProducts() {
        return dataItemProducts;
    }

    public void setDataItemProducts(List<ProductItem> dataItemProducts) {
        this.dataItemProducts = dataItemProducts;
    }

    public boolean isNotBack() {
        return isNotBack;
    }

    public void setNotBack(boolean notBack) {
        this.isNotBack = notBack;
    }
}

/*
 * Groups the PricePolicyEntity rows for one ProductID. Nothing checks that each row's own
 * ProductID matches this one, and the list is stored by reference.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.ArrayList;

public class ProductPricePolicyEntity {
    private ArrayList<PricePolicyEntity> PriceBookProducts;
    private int ProductID;

    public ArrayList<PricePolicyEntity> getPriceBookProducts() {
        return PriceBookProducts;
    }

    public int getProductID() {
        return ProductID;
    }

    public void setPriceBookProducts(ArrayList<PricePolicyEntity> priceBookProducts) {
        PriceBookProducts = priceBookProducts;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }
}

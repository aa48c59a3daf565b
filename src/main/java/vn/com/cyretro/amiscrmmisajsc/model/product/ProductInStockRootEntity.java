/*
 * Wraps a total stock row and a list of detail rows of the same type; both are null until set, and
 * getDetail returns the stored list itself.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import java.util.ArrayList;

public class ProductInStockRootEntity {

    private ProductInStockEntity Total;
    private ArrayList<ProductInStockEntity> Detail;

    public ArrayList<ProductInStockEntity> getDetail() {
        return Detail;
    }

    public ProductInStockEntity getTotal() {
        return Total;
    }

    public void setDetail(ArrayList<ProductInStockEntity> detail) {
        Detail = detail;
    }

    public void setTotal(ProductInStockEntity total) {
        Total = total;
    }
}

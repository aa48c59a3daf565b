/*
 * Pairs an integer type with a ProductItem list; getProducts returns the stored list itself, null
 * until set.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import java.util.ArrayList;

public class ProductCheckEntity {
    private int Type;
    private ArrayList<ProductItem> Products;

    public ArrayList<ProductItem> getProducts() {
        return Products;
    }

    public int getType() {
        return Type;
    }

    public void setProducts(ArrayList<ProductItem> products) {
        Products = products;
    }

    public void setType(int type) {
        Type = type;
    }
}

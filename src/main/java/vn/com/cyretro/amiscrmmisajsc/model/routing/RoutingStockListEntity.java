/*
 * Pairs a list of RoutingStockEntity rows with a flag marking whether it is a product list. The
 * constructor and setter keep the caller's list reference, not a copy, so later edits to that list
 * show through getListData.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

import java.util.ArrayList;

public class RoutingStockListEntity {
    private ArrayList<RoutingStockEntity> listData;
    private boolean isListProduct;

    public RoutingStockListEntity(boolean isListProduct, ArrayList<RoutingStockEntity> listData) {
        this.isListProduct = isListProduct;
        this.listData = listData;
    }

    public ArrayList<RoutingStockEntity> getListData() {
        return this.listData;
    }

    public boolean isListProduct() {
        return this.isListProduct;
    }

    public void setListData(ArrayList<RoutingStockEntity> listData) {
        this.listData = listData;
    }

    public void setListProduct(boolean isListProduct) {
        this.isListProduct = isListProduct;
    }
}

/*
 * Groups a header, a list of ProductItem rows and a list of aggregate ColumnItem values under an
 * integer type that callers test against TYPE_PRODUCT or TYPE_AMMOUNT through isType. The
 * constructor leaves the promotion count at 0 and the sale-order discount null, so those are
 * filled through their setters.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

/**
 * Java serialization of an instance succeeds only when the lists and every ProductItem and
 * ColumnItem reachable from it are serializable; otherwise writing throws
 * NotSerializableException.
 */
public class ProductDetail implements Serializable, Cloneable {

    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_AMMOUNT = 2;

    private String header;
    private int type;
    private int promotionCount;
    private ProductItem saleOrderDiscount;
    private List<ProductItem> dataItemProducts;
    private List<ColumnItem> aggregateItems;

    public ProductDetail(String header, List<ProductItem> dataItemProducts, List<ColumnItem> aggregateItems, int type) {
        this.header = header;
        this.dataItemProducts = dataItemProducts;
        this.aggregateItems = aggregateItems;
        this.type = type;
    }

    /**
     * Shallow copy: the clone shares both lists and the discount item with the original, so adding
     * a row through one shows in the other; replace a list through its setter to separate them.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<ColumnItem> getAggregateItems() {
        return aggregateItems;
    }

    public List<ProductItem> getDataItemProducts() {
        return dataItemProducts;
    }

    public String getHeader() {
        return header;
    }

    public int getPromotionCount() {
        return promotionCount;
    }

    public ProductItem getSaleOrderDiscount() {
        return saleOrderDiscount;
    }

    public int getType() {
        return type;
    }

    /**
     * Plain int equality, e.g. a detail built with type 2 gives isType(TYPE_AMMOUNT) true and
     * isType(TYPE_PRODUCT) false.
     */
    public boolean isType(int typeProduct) {
        return this.type == typeProduct;
    }

    public void setAggregateItems(List<ColumnItem> aggregateItems) {
        this.aggregateItems = aggregateItems;
    }

    public void setDataItemProducts(List<ProductItem> dataItemProducts) {
        this.dataItemProducts = dataItemProducts;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setPromotionCount(int promotionCount) {
        this.promotionCount = promotionCount;
    }

    public void setSaleOrderDiscount(ProductItem saleOrderDiscount) {
        this.saleOrderDiscount = saleOrderDiscount;
    }

    public void setType(int type) {
        this.type = type;
    }
}

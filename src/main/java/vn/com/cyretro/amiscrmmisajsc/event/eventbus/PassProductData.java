/*
 * Carries a list of ProductDetail, an isCallAPIProduct flag and a related record given by idRelate
 * and moduleRelate. The constructor sets only the list and the flag, leaving idRelate at 0 and
 * moduleRelate null until they are set. Because the class implements Serializable, Java
 * serialization succeeds only if the list and each ProductDetail in it are serializable too.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import java.io.Serializable;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.product.ProductDetail;

public class PassProductData implements Serializable {
    public List<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(List<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * This field is public, so code can read or replace it without the getter and setter.
     */
    public List<ProductDetail> productDetails ;

    public boolean isCallAPIProduct() {
        return isCallAPIProduct;
    }

    public void setCallAPIProduct(boolean callAPIProduct) {
        isCallAPIProduct = callAPIProduct;
    }

    /**
     * biến xác định lấy data từ api xuống hay được up lên từ view data
     */
    private boolean isCallAPIProduct ;

    public int getIdRelate() {
        return idRelate;
    }

    public void setIdRelate(int idRelate) {
        this.idRelate = idRelate;
    }

    public String getModuleRelate() {
        return moduleRelate;
    }

    public void setModuleRelate(String moduleRelate) {
        this.moduleRelate = moduleRelate;
    }

    public  int idRelate ;
    public  String moduleRelate;

    public PassProductData(List<ProductDetail> productDetailList, boolean isCallAPIProduct) {
        this.productDetails = productDetailList;
        this.isCallAPIProduct = isCallAPIProduct;
    }
}

/*
 * Pairs a list of integer sale order ids with a module string. Both fields are package-private, so
 * same-package code can read them without the getters.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import java.util.List;

public class CallApiGetProductSaleOrderEvent {

    List<Integer> idSaleOrderList ;
    String module;


    /**
     * The list is stored by reference, and an empty or null list passes through unchecked.
     */
    public CallApiGetProductSaleOrderEvent(List<Integer> idSaleOrderList, String module) {
        this.idSaleOrderList = idSaleOrderList;
        this.module = module;
    }

    public List<Integer> getIdSaleOrderList() {
        return idSaleOrderList;
    }

    public void setIdSaleOrderList(List<Integer> idSaleOrderList) {
        this.idSaleOrderList = idSaleOrderList;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}

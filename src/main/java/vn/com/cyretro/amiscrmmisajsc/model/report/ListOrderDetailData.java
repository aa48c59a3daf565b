/*
 * Pairs two lists for an order-detail report: per-module activity counts as ModuleActivity entries
 * and the order rows as OrderDetailData; both stay null until set.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

import java.util.List;

public class ListOrderDetailData {
    private List<ModuleActivity> AllAmountActivity ;
    private List<OrderDetailData> ListData ;

    public List<ModuleActivity> getAllAmountActivity() {
        return AllAmountActivity;
    }

    public List<OrderDetailData> getListData() {
        return ListData;
    }

    public void setAllAmountActivity(List<ModuleActivity> allAmountActivity) {
        AllAmountActivity = allAmountActivity;
    }

    public void setListData(List<OrderDetailData> listData) {
        ListData = listData;
    }
}

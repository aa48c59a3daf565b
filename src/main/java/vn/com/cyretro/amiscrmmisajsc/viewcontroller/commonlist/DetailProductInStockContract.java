/*
 * Declares a presenter–view pair. The presenter takes requests for data by filter type, units by
 * product id, and a stock sync by an id string. The view receives results, an error signal and
 * start and end calls around service work.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductInStockRootEntity;

public interface DetailProductInStockContract {
    interface Presenter {
        void getData(int filterType);
        void getUnitByProduct(int pid);
        void processSyncStock(String ids);
    }

    interface View {
        void getDataSuccess(ProductInStockRootEntity item);
        void onUpdateListUnit(List<UsageUnitEntity> units);
        void getDataError();
        void beginCallService();
        void endCallService();
        void endCallServiceStock();
        void startCallServiceStock();
        void callSyncStockSuccess();
    }
}

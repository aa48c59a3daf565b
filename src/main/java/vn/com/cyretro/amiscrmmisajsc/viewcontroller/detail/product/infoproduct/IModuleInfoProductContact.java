/*
 * Contract for product info screens. The presenter loads a detail, a batch list and the batch
 * lookup settings. The view gets each result through its own callback and inherits the API
 * callbacks of BeginCallAPIAmisCRM.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductBatchEntity;

import unnamed.ListLoader;

public interface IModuleInfoProductContact {
    public interface View  extends BeginCallAPIAmisCRM {

        /**
         * The default body delegates to ListLoader, so implementers may skip this method;
         * BatchBottomSheet overrides it with an empty body.
         */
        default void onSuccessLoadItem(List<HashMap<String, String>> data) {
            ListLoader.onSuccessLoadItem(this, data);
        }

        void onSuccessGetListBatch(ArrayList<ProductBatchEntity> data);

        void onSuccessLookupInventoryInBatches(boolean showPriceProperty);

    }

    public interface Presenter {

        void loadDetail(int entityId);

        void getListBatch(String keySearch, String searchText, String productCode);

        void getLookupInventoryInBatches();
    }
}

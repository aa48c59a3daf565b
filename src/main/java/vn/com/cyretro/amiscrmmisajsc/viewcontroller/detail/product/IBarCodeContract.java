package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

/**
 * Contract between the barcode scanner fragment and its presenter.
 */
public interface IBarCodeContract {
    /**
     * data is null when the request failed and empty when no product matched the code.
     */
    interface View {
        //Load danh sách sản phẩm lên theo barcode vừa quét
        void onSuccessGetProduct(List<ItemCommonObject> data);
    }

    interface Presenter {
        //Tìm kiếm sản phẩm theo barcode vừa quét
        void getProduct(String productCode);
    }
}

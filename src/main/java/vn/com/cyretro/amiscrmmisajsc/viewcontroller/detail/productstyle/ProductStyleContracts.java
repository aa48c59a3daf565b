/*
 * Declares the two roles of the product style screen. The presenter searches product styles, loads
 * ledger serials and checks a list of objects for duplicates. The view hears when a service call
 * starts and ends, and it gets the serial list and duplicate result through default methods that
 * do nothing unless overridden.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.dialog.SearchProductStyle;

public interface ProductStyleContracts {
    interface View {
        void onBeginCallService();

        void onCallServiceDone();

        default void onUpdateListProductLedgerSerial(List<SearchProductStyle> serialList) {
        }
        default void onCheckProductStyleDuplicate(ProductStylePresenter.ProductStyleCheckValidate productStyleCheckValidate) {
        }

    }
    interface Presenter {
        void onDetachView();
        void processSearchProductStyle(String value);
        void callServiceGetProductLedgerSerial();
        void processCheckProductStyleDuplicate(List<ProductStyleObject> productStyleObjectList);

    }
}

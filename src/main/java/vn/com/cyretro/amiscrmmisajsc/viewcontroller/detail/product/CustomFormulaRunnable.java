/*
 * Parses a delayed formula response and reports it to the view through the presenter, row and
 * column held by the owning callback. A successful response with non-empty data is parsed as a
 * double and reported with flag true. Empty data or an unsuccessful response reports 0 with flag
 * false.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * trả kết quả tính công thức về view
 */
public class CustomFormulaRunnable implements Runnable {
    private final CustomFormulaCallback callback;
    private final String data;

    public CustomFormulaRunnable(CustomFormulaCallback callback, String data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        ResponseAPI responseAPI = new ResponseAPI(data);
        if (responseAPI.isSuccessApi()) {
            // Empty data counts as a failed calculation, so nothing is parsed.
            if (MISACommon.isNullOrEmpty(responseAPI.getData())) {
                callback.presenter.mView.onSuccessCalculateCustomFormula(callback.position, callback.column, 0, false);
            } else {
                callback.presenter.mView.onSuccessCalculateCustomFormula(callback.position, callback.column, ContextCommon.parseDouble(responseAPI.getData()), true);
            }
        } else {
            callback.presenter.mView.onSuccessCalculateCustomFormula(callback.position, callback.column, 0, false);
        }
    }
}

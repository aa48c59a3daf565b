/*
 * Parses a delayed formula reply and passes the outcome to the view of the presenter held by the
 * callback. Exactly one of three outcomes reaches onSuccessCalculateCustomFormula. A successful
 * reply with data sends the parsed double and true. A successful reply with null or empty data, or
 * a failed reply, sends 0 and false.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct;

import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

class FormulaResultTask implements Runnable {
    /**
     * The callback supplies the presenter along with the product, row index and column that made
     * the request.
     */
    private final FormulaCalculateCallback callback;
    private final String responseData;

    FormulaResultTask(FormulaCalculateCallback callback, String responseData) {
        this.callback = callback;
        this.responseData = responseData;
    }

    @Override
    public void run() {
        // The response is built from the raw reply string, and isSuccessApi decides which of the
        // paths below runs.
        ResponseAPI responseAPI = new ResponseAPI(responseData);
        if (responseAPI.isSuccessApi()) {
            if (MISACommon.isNullOrEmpty(responseAPI.getData())) {
                callback.presenter.getView().onSuccessCalculateCustomFormula(
                        callback.productJson,
                        callback.product,
                        callback.rowIndex,
                        callback.column,
                        0,
                        false);
            } else {
                // The data string is converted by ContextCommon.parseDouble. The true flag marks
                // the value as a real result, distinct from the 0 sent on failure.
                callback.presenter.getView().onSuccessCalculateCustomFormula(
                        callback.productJson,
                        callback.product,
                        callback.rowIndex,
                        callback.column,
                        ContextCommon.parseDouble(responseAPI.getData()),
                        true);
            }
        } else {
            callback.presenter.getView().onSuccessCalculateCustomFormula(
                    callback.productJson,
                    callback.product,
                    callback.rowIndex,
                    callback.column,
                    0,
                    false);
        }
    }
}

/*
 * Receives the reply to a custom-formula calculation request for one product row and column, and
 * reports the outcome to the presenter's view through onSuccessCalculateCustomFormula. A result is
 * not handled inline. The presenter's disposable set is replaced, and a FormulaResultTask is
 * posted to parse the reply 100 ms later. An error reports 0 with a false flag at once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;

class FormulaCalculateCallback implements ResponeAmisCRM {
    /**
     * These fields are package-private so FormulaResultTask can read the row context after the
     * delay. They carry that context unchanged from the request to the view call.
     */
    final UpdateFieldProductPresenter presenter;
    final JSONObject productJson;
    final ProductItem product;
    final int rowIndex;
    final ColumnItem column;

    FormulaCalculateCallback(UpdateFieldProductPresenter presenter,
                             JSONObject productJson,
                             ProductItem product,
                             int rowIndex,
                             ColumnItem column) {
        this.presenter = presenter;
        this.productJson = productJson;
        this.product = product;
        this.rowIndex = rowIndex;
        this.column = column;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onResult(String data) {
        try {
            // Disposing the whole composite cancels every subscription the presenter still holds,
            // not only this request. A fresh set is then needed because a disposed
            // CompositeDisposable disposes anything added to it later.
            if (!presenter.mCompositeDisposable.isDisposed())
                presenter.mCompositeDisposable.dispose();
            presenter.mCompositeDisposable = new CompositeDisposable();
            // The no-argument Handler binds to the calling thread's Looper, so the parse and the
            // view update run 100 ms later on that thread.
            new Handler().postDelayed(new FormulaResultTask(this, data), 100);
        } catch (Exception ex) {
            // If posting fails, only the disposable set is reset and the view gets no callback.
            MISACommon.handleException(ex);
            if (!presenter.mCompositeDisposable.isDisposed())
                presenter.mCompositeDisposable.dispose();
            presenter.mCompositeDisposable = new CompositeDisposable();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.mCompositeDisposable.isDisposed())
            presenter.mCompositeDisposable.dispose();
        presenter.mCompositeDisposable = new CompositeDisposable();
        // A value of 0 with false tells the view that no formula result was obtained.
        presenter.getView().onSuccessCalculateCustomFormula(
                productJson,
                product,
                rowIndex,
                column,
                0,
                false);

    }
}

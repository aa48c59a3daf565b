/*
 * Handles the result of one custom-formula calculation request for one product row and column. On
 * a result, it disposes the presenter's shared formulaComposite, replaces it with a new one, and
 * posts a CustomFormulaRunnable with the raw response 100 ms later. On an error, it resets the
 * container the same way and reports 0 with a false flag for the row.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

/**
 * xử lý kết quả call api tính công thức
 */
public class CustomFormulaCallback implements ResponeAmisCRM {
    /**
     * The presenter, position and column are captured per request, so a response still writes to
     * the row and column it was sent for.
     */
    final ProductInOpportunityPresenter presenter;
    final int position;
    final ColumnItem column;

    public CustomFormulaCallback(ProductInOpportunityPresenter presenter, int position, ColumnItem column) {
        this.presenter = presenter;
        this.position = position;
        this.column = column;
    }

    @Override
    public void onBegin() {
        presenter.mView.onBeginCallApi(EKeyAPI.CHECK_DISPLAY_AFTERTAX.name());
    }

    @Override
    public void onResult(String data) {
        try {
            if (!presenter.formulaComposite.isDisposed())
                presenter.formulaComposite.dispose();
            presenter.formulaComposite = new CompositeDisposable();
            // A no-argument Handler posts to the Looper of the calling thread, so the runnable
            // runs on that thread after the delay.
            new Handler().postDelayed(new CustomFormulaRunnable(this, data), 100);
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (!presenter.formulaComposite.isDisposed())
                presenter.formulaComposite.dispose();
            presenter.formulaComposite = new CompositeDisposable();
        }

    }

    @Override
    public void onError(Throwable e) {
        if (!presenter.formulaComposite.isDisposed())
            presenter.formulaComposite.dispose();
        presenter.formulaComposite = new CompositeDisposable();
        presenter.mView.onSuccessCalculateCustomFormula(position, column, 0, false);
    }
}

package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductInStockRootEntity;

/**
 * Loads stock data for one product and hands it to the view. The request is tied to the caller's
 * CompositeDisposable.
 */
public class DetailProductInStockPresenter implements DetailProductInStockContract.Presenter {
    private Context context;
    private DetailProductInStockContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    public static DetailProductInStockPresenter newInstance(Context context, DetailProductInStockContract.View view, CompositeDisposable compositeDisposable) {
        DetailProductInStockPresenter obj = new DetailProductInStockPresenter();
        obj.context = context;
        obj.mView = view;
        obj.mCompositeDisposable = compositeDisposable;
        return obj;
    }

    /**
     * Every failure path ends in getDataError: a transport error, an unsuccessful response, or a
     * parse error. A parse error is also logged first.
     */
    @Override
    public void getData(int entityId) {
        try {
            Disposable disposable = MainRouter.getInstance(context, "").getProductInStock(entityId, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onError(Throwable e) {
                    try {
                        mView.getDataError();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi()) {
                            Gson gson = new Gson();
                            ProductInStockRootEntity productInStockRootEntity = gson.fromJson(responseAPI.getData(), ProductInStockRootEntity.class);
                            mView.getDataSuccess(productInStockRootEntity);
                        } else {
                            mView.getDataError();
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                        mView.getDataError();
                    }
                }
            });
            // The router may return no Disposable. A returned one is added so that clearing the
            // owner's composite cancels the request.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

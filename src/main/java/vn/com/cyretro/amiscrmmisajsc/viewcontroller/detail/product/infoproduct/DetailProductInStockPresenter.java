/*
 * getData, getUnitByProduct and processSyncStock each send one MainRouter request with a
 * ResponeAmisCRM callback. The reply is read through ResponseAPI and reported to the view, and any
 * non-null Disposable is added to the shared container. getData also records the product id that
 * processSyncStock later sends, so getData must run before a sync. Exceptions go to
 * MISACommon.handleException. getData also tells the view it failed, while the unit and sync calls
 * only end their progress state.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductInStockRootEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.DetailProductInStockContract;

/**
 * Loads stock data for one product and hands it to the view, with the product's units and the
 * stock sync of the product in-stock sheet (commonlist.DetailProductInStockBottomSheet). The
 * requests are tied to the caller's CompositeDisposable.
 */
public class DetailProductInStockPresenter implements DetailProductInStockContract.Presenter {
    private Context context;
    private DetailProductInStockContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private int mProductId;

    /**
     * Sets the three dependencies on a new instance; mProductId stays 0 until getData runs.
     */
    public static DetailProductInStockPresenter newInstance(Context context, DetailProductInStockContract.View view, CompositeDisposable compositeDisposable) {
        DetailProductInStockPresenter presenter = new DetailProductInStockPresenter();
        presenter.context = context;
        presenter.mView = view;
        presenter.mCompositeDisposable = compositeDisposable;
        return presenter;
    }

    @Override
    public void getData(int entityId) {
        try {
            // Stored before the request, so a later sync uses this id even if the load fails.
            mProductId = entityId;
            Disposable disposable = MainRouter.getInstance(context, "").getProductInStock(entityId, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                // The view only gets getDataError; the Throwable itself is not passed on.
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
                        // On success, the data part is parsed by Gson into
                        // ProductInStockRootEntity; any other reply leads to getDataError.
                        if (responseAPI.isSuccessApi()) {
                            Gson gson = new Gson();
                            ProductInStockRootEntity productInStockRootEntity = gson.fromJson(responseAPI.getData(), ProductInStockRootEntity.class);
                            mView.getDataSuccess(productInStockRootEntity);
                        } else {
                            mView.getDataError();
                        }
                    } catch (Exception ex) {
                        // Parsing or view errors are logged and then also reported to the view as
                        // getDataError.
                        MISACommon.handleException(ex);
                        mView.getDataError();
                    }
                }
            });
            // Tracking the Disposable lets the owner of the container dispose the pending request,
            // for example when a sheet is dismissed.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getUnitByProduct(int pid) {
        try {
            Disposable disposable = MainRouter.getInstance(context, "").getUnitByProductID(pid, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.beginCallService();
                }

                @Override
                public void onError(Throwable e) {
                    mView.endCallService();
                }

                @Override
                public void onResult(String data) {
                    try {
                        // endCallService runs first, so the progress state ends even if parsing
                        // throws. Units are sent only when the call succeeded and returned
                        // non-empty data. Otherwise the view keeps its current units and gets no
                        // error callback.
                        mView.endCallService();
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi() && !MISACommon.isNullOrEmpty(responseAPI.getData())) {
                            List<UsageUnitEntity> units = GsonHelper.convertJsonToListObject(responseAPI.getData(), UsageUnitEntity.class);
                            mView.onUpdateListUnit(units);
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Asks the server to recompute the stock balance of the product loaded by getData; the view
     * reloads on success.
     */
    @Override
    public void processSyncStock(String ids) {
        try {
            // The request names the Product module and carries mProductId, which is 0 until
            // getData has run.
            Disposable disposable = MainRouter.getInstance(context, "").callServiceToSyncStock(EModule.Product.name(), mProductId, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.startCallServiceStock();
                }

                @Override
                public void onError(Throwable e) {
                    mView.endCallServiceStock();
                }

                @Override
                public void onResult(String data) {
                    try {
                        // endCallServiceStock runs before the success check. A sync the server
                        // rejects therefore ends the progress state without calling
                        // callSyncStockSuccess.
                        mView.endCallServiceStock();
                        if (new ResponseAPI(data).isSuccessApi()) {
                            mView.callSyncStockSuccess();
                        }
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The sheet tells which tab (by stock, by batch) is shown. The sync covers the product as a
     * whole and the sheet reloads both tabs after it, so the tab does not change the request.
     */
    public void setSyncStockType(int tabPosition) {
    }
}

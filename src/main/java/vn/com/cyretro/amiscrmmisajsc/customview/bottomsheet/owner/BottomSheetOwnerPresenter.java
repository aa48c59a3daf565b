/*
 * Loads one owner for the bottom sheet through MainRouter.getOwner and passes the result to the
 * view. The router calls back to onBegin, onResult or onError, and each of these forwards to the
 * matching view method, tagged with OWNER_DETAIL.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomsheet.owner;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerResponse;

public class BottomSheetOwnerPresenter implements IBottomSheetOwnerContact.Presenter {
    private IBottomSheetOwnerContact.View mView;
    private Context context;
    private String module;
    private CompositeDisposable mCompositeDisposable;

    public BottomSheetOwnerPresenter(Context context, IBottomSheetOwnerContact.View mView, String module, CompositeDisposable mCompositeDisposable) {
        this.context = context;
        this.mView = mView;
        this.module = module;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void onLoadOwner(int idOwner) {
        try {
            Disposable disposable = MainRouter.getInstance(context, module).getOwner(idOwner, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.OWNER_DETAIL.name());
                }

                @Override
                public void onResult(String result) {
                    OwnerResponse ownerResponse = new Gson().fromJson(result, OwnerResponse.class);
                    // A response is forwarded only when both code is 200 and success is true. Any
                    // other response reaches neither onSuccessLoadOwner nor onErrorCallApi, so the
                    // view gets no callback at all.
                    if (ownerResponse.getCode() == 200 && ownerResponse.isSuccess()) {
                        mView.onSuccessLoadOwner(ownerResponse.getData());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.OWNER_DETAIL.name(), throwable);
                }
            });
            // The subscription is added to the caller's container so the caller can dispose it. If
            // the router returns a null disposable, nothing is added.
            if (disposable != null) mCompositeDisposable.add(disposable);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

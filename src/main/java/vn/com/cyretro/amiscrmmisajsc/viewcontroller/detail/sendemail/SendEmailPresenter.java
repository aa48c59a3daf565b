/*
 * Fetches e-mail templates for one module and hands the results to the view. Each public method
 * asks the router for a request and passes a callback that reports start, parsed success or
 * failure to the view. Each report is tagged with an API key name so the view can tell the two
 * requests apart. Each returned subscription is added to the shared CompositeDisposable, so the
 * owner can cancel requests still running by clearing it.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;

public class SendEmailPresenter implements ISendEmail.Presenter {
    private Context context;
    private ISendEmail.View mView;
    private CompositeDisposable mCompositeDisposable;
    private String module;

    /**
     * The CompositeDisposable belongs to the caller; this presenter only adds to it and never
     * clears it.
     */
    public SendEmailPresenter(Context context, ISendEmail.View mView, CompositeDisposable mCompositeDisposable, String module) {
        this.context = context;
        this.mView = mView;
        this.module = module;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    @Override
    public void getEmailDetailTemplateAPI(int id) {
        // The router is looked up on each call with the stored context and module, and the id
        // selects which template's detail is loaded.
        Disposable disposableEmailDetailTemplate = MainRouter.getInstance(context, module).getEmailDetailTemplate(id, new ResponeAmisCRM() {
            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                // A response that arrives but reports failure is turned into an Exception carrying
                // the server's error text, so the view handles it the same way as a transport
                // error from onError.
                if (responseAPI.isSuccessApi()) {
                    ItemBottomSheet itemBottomSheet = new Gson().fromJson(responseAPI.getData(), ItemBottomSheet.class);
                    mView.onSuccessEmailDetailTemplate(itemBottomSheet);
                } else {
                    mView.onErrorCallApi(EKeyAPI.EMAIL_TEMPLATE_DETAIL.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.EMAIL_TEMPLATE_DETAIL.name());
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.EMAIL_TEMPLATE_DETAIL.name(), e);
            }
        });

        // The router may return null, and then there is nothing to track for cancellation.
        if (disposableEmailDetailTemplate != null) {
            mCompositeDisposable.add(disposableEmailDetailTemplate);
        }
    }

    @Override
    public void getEmailTemplateAPI() {
        // The module is used twice here: once to pick the router and once as the request's own
        // argument.
        Disposable disposableEmailTemplate = MainRouter.getInstance(context, module).getEmailTemplate(module, new ResponeAmisCRM() {
            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    // A TypeToken subclass keeps the List element type at run time, which a plain
                    // List.class could not give Gson because of type erasure.
                    List<ItemBottomSheet> lstItemBottomSheet = new Gson().fromJson(responseAPI.getData(), new TypeToken<List<ItemBottomSheet>>() {
                    }.getType());
                    mView.onSuccessEmailTemplate(lstItemBottomSheet);
                } else {
                    mView.onErrorCallApi(EKeyAPI.EMAIL_TEMPLATE.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.EMAIL_TEMPLATE.name());
            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.EMAIL_TEMPLATE.name(), e);
            }
        });

        if (disposableEmailTemplate != null) {
            mCompositeDisposable.add(disposableEmailTemplate);
        }
    }
}

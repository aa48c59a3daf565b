/*
 * Fetches PDF templates and PDF views through MainRouter for a PDFExportContract.View. It always
 * answers the view: with parsed data on success, or with an empty result on any failure. Each
 * request's Disposable goes into the composite passed in by the fragment, so it can be disposed
 * together with the fragment's other work.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.detail.PDFTemplateEntity;

public class PDFExportPresenter implements PDFExportContract.Presenter {
    private Context context;
    private CompositeDisposable mCompositeDisposable;
    private PDFExportContract.View mView;
    /**
     * The module passed to MainRouter.getInstance on every call; the fragment supplies its
     * layoutCode here.
     */
    private String module;


    public PDFExportPresenter(Context context, CompositeDisposable mCompositeDisposable, String module, PDFExportContract.View mView) {
        this.context = context;
        this.mCompositeDisposable = mCompositeDisposable;
        this.module = module;
        this.mView = mView;
    }

    @Override
    public void getPdfTemplate(String moduleCode, int layoutCurrent) {
        try {
            // layoutCurrent is the type id (1 to 4) chosen in the fragment's popup.
            Disposable disposable = MainRouter.getInstance(context, module).getPdfTemplate(moduleCode, layoutCurrent, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi()) {
                            // The TypeToken keeps the element type at runtime; Gson builds a List
                            // type as an ArrayList, which is why the result can be assigned to
                            // ArrayList.
                            Type type = new TypeToken<List<PDFTemplateEntity>>() {
                            }.getType();
                            ArrayList<PDFTemplateEntity> listPdfTemplate = new Gson().fromJson(responseAPI.getData(), type);
                            mView.getPdfTemplateSuccess(listPdfTemplate);
                        } else {
                            // A failed API result, a parse exception and a transport error each
                            // send an empty list, so the view clears its rows rather than keeping
                            // old ones.
                            mView.getPdfTemplateSuccess(new ArrayList<>());

                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.getPdfTemplateSuccess(new ArrayList<>());

                    }
                }

                @Override
                public void onError(Throwable ex) {
                    mView.getPdfTemplateSuccess(new ArrayList<>());
                }
            });
            // A null disposable is not added to the composite.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void viewPdf(String moduleCode, int templateId, JsonObject jsonObject) {
        try {
            Disposable disposable = MainRouter.getInstance(context, module).viewPdf(moduleCode, templateId, jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    try {
                        ResponseAPI responseAPI = new ResponseAPI(data);
                        if (responseAPI.isSuccessApi()) {
                            // On success the data string is passed through as the file code; every
                            // failure path passes an empty string instead.
                            mView.viewPdf(responseAPI.getData());
                        } else {
                            mView.viewPdf("");

                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                        mView.viewPdf("");

                    }
                }

                @Override
                public void onError(Throwable ex) {
                    mView.viewPdf("");
                }
            });
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

}

/*
 * Requests TMS project data for a product app through MainRouter and hands the result to the
 * attached view. getTMSDataForSync wraps the raw response in ResponseAPI. On success it parses the
 * payload's "Data" member as a list of ProjectTmsResponse and passes it to
 * getTMSDataForSyncSuccess; otherwise it reports the error under the OWNER_PERMISSION key. Each
 * request's Disposable goes into a shared CompositeDisposable, which detachView clears so that
 * pending requests are disposed when the view leaves.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.synchronizedtms;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.base.BasePresenter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.model.ProjectTmsResponse;

public class SynchronizedTmsPresenter extends BasePresenter<ISynchronizedTmsContact.IView> implements ISynchronizedTmsContact.IPresenter {
    private Context mContext;

    /**
     * khởi tạo
     *
     * @param view    view
     * @param context context
     */
    public SynchronizedTmsPresenter(ISynchronizedTmsContact.IView view, Context context) {
        super(view);
        this.mContext = context;
    }

    /**
     * Holds the subscription of every request this presenter starts. clear() disposes them but,
     * unlike dispose(), leaves the container usable for later requests.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();


    @Override
    public void getTMSDataForSync(String idProductApp) {
        try {
            Disposable disposable = MainRouter.getInstance(mContext, idProductApp).getTMSDataForSync(new ResponeAmisCRM() {
                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        // The anonymous TypeToken subclass keeps the element type
                        // List<ProjectTmsResponse>, which Gson needs because a plain List.class
                        // loses it to erasure.
                        Type listType = new TypeToken<List<ProjectTmsResponse>>() {
                        }.getType();
                        JsonObject dataJsonObject = new Gson().fromJson(responseAPI.getData(), JsonObject.class);

                        // If the payload has no "Data" member, get returns null and Gson's
                        // fromJson returns null, so the view receives a null list.
                        List<ProjectTmsResponse> mObjectList = new Gson().fromJson(dataJsonObject.get("Data"), listType);
                        // An exception thrown by the view's handler is passed to
                        // MISACommon.handleException instead of propagating back into the network
                        // callback.
                        try {
                            getView().getTMSDataForSyncSuccess(mObjectList);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    } else {
                        // Server-reported failures and transport errors (onError below) both reach
                        // the same onErrorCallApi with the OWNER_PERMISSION key.
                        getView().onErrorCallApi(EKeyAPI.OWNER_PERMISSION.name(), responseAPI.getError());
                    }
                }

                @Override
                public void onBegin() {
                }

                @Override
                public void onError(Throwable throwable) {
                    getView().onErrorCallApi(EKeyAPI.OWNER_PERMISSION.name(), throwable.getMessage());
                }
            });
            // RxJava rejects null disposables in addAll, so only a non-null result is tracked.
            if (disposable != null) {
                mDisposable.addAll(disposable);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void detachView() {
        // Pending requests are disposed before the base class releases the view.
        mDisposable.clear();
        super.detachView();
    }
}

/*
 * Sends a list of attachment items to the server for one module and reports the outcome to the
 * view. addAttachment turns each item into a JSON object and passes the list to the MainRouter
 * instance for the module. Progress, success and failure come back through a ResponeAmisCRM
 * callback and are forwarded to the view under the ADD_ATTACHMENT key. The returned Disposable
 * goes into the CompositeDisposable supplied by the caller, so disposing that container cancels
 * the request.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentResult;

public class AddAttachmentPresenter implements IAddAttachment.Presenter {
    private Context context;
    private IAddAttachment.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Must be the name of an EModule constant; otherwise valueOf throws, the catch block handles
     * it, and the view receives no callback.
     */
    private String typeModule;

    public AddAttachmentPresenter(Context context, IAddAttachment.View mView, CompositeDisposable compositeDisposable, String typeModule) {
        this.context = context;
        this.mView = mView;
        this.typeModule = typeModule;
        this.mCompositeDisposable = compositeDisposable;
    }


    @Override
    public void addAttachment(List<AttachmentItem> attachments) {
        try {
            String typeModule = this.typeModule;
            // Any module whose isActivityModule() is true is sent under the Activity module name,
            // so all such modules share one router.
            if (EModule.valueOf(this.typeModule).isActivityModule())
                typeModule = EModule.Activity.name();
            List<JsonObject> jsonArray = new ArrayList<>();
            for (AttachmentItem attachmentItem : attachments) {
                // A non-empty root file name overwrites fileName on the caller's own item, so the
                // list later passed to onSuccessAttachment carries the changed names.
                if (!MISACommon.isNullOrEmpty(attachmentItem.getFileNameRoot()))
                    attachmentItem.setFileName(attachmentItem.getFileNameRoot());
                // Each item is serialized with Gson and re-parsed into a JsonObject so that its
                // keys can be edited before sending.
                JsonObject jsonObject = new JsonParser().parse(new Gson().toJson(attachmentItem)).getAsJsonObject();
                // If the item serializes with both "Type" and "type", the lowercase key is
                // dropped, so the payload keeps only "Type".
                if (jsonObject.has("Type") && jsonObject.has("type"))
                    jsonObject.remove("type");
                jsonArray.add(jsonObject);
            }

            Disposable disposable = MainRouter.getInstance(context, typeModule).addAttachment(new ResponeAmisCRM() {
                @Override
                public void onResult(String jsonStringResult) {
                    AttachmentResult result = new Gson().fromJson(jsonStringResult, AttachmentResult.class);
                    if (result.isSuccess()) {
                        // Success returns the same list object that was passed in, not data from
                        // the response.
                        mView.onSuccessAttachment(attachments);
                    } else
                        mView.onErrorCallApi(EKeyAPI.ADD_ATTACHMENT.name(), new Exception(result.getError()));
                }

                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.ADD_ATTACHMENT.name());
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.ADD_ATTACHMENT.name(), throwable);
                }
            }, jsonArray);
            // Only a non-null subscription is tracked.
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        } catch (Exception e) {
            // Exceptions raised while building or starting the request end here and do not reach
            // the view.
            MISACommon.handleException(e);
        }
    }

}

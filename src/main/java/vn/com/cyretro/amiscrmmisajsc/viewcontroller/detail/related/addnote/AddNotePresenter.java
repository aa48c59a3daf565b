/*
 * Sends notes and file attachments to the server for a related-record screen, and reports each
 * stage back to the view. addNote turns a NoteItem into JSON, posts it through MainRouter, and
 * hands either the saved note parsed from the response or an error to the view. uploadFile wraps a
 * local file in a multipart part whose upload progress is forwarded with the caller's list
 * position, then returns the uploaded attachment list with the first item marked as added. Both
 * methods put any returned Disposable into the CompositeDisposable supplied by the caller, so
 * disposing that container ends pending calls. Results reach the screen only through IAddNote.View
 * callbacks tagged with EKeyAPI names.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.Constant;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.add.ProgressRequestBody;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;

public class AddNotePresenter implements IAddNote.Presenter {
    private Context context;
    /**
     * Module name, used unchanged by uploadFile to pick the router. addNote passes it to
     * EModule.valueOf, so it must match an EModule constant name exactly.
     */
    private String typeModule;
    /**
     * Supplied by the caller; this class only adds disposables to it and never disposes or clears
     * it.
     */
    private CompositeDisposable mCompositeDisposable;
    private IAddNote.View mView;

    public AddNotePresenter(Context context, IAddNote.View mView, CompositeDisposable mCompositeDisposable, String typeModule) {
        this.context = context;
        this.mView = mView;
        this.typeModule = typeModule;
        this.mCompositeDisposable = mCompositeDisposable;
    }

    /**
     * api thêm note
     */
    @Override
    public void addNote(NoteItem noteItem) {
        Disposable disposable = null;
        // Every activity-type module shares one layout code. A module whose isActivityModule() is
        // true sends "Activity", and any other module sends typeModule unchanged. EModule.valueOf
        // throws when typeModule is null or not a constant name, before any request is made.
        String layoutCode = typeModule;
        if (EModule.valueOf(typeModule).isActivityModule())
            layoutCode = EModule.Activity.name();
        noteItem.setLayoutCode(layoutCode);

        // The note goes through Gson to a JSON string and is parsed back into a JsonObject, so the
        // request body holds exactly the fields Gson serializes, including the layout code set
        // above.
        JsonObject jsonObject = new JsonParser().parse(new Gson().toJson(noteItem)).getAsJsonObject();
        ResponeAmisCRM responeAmisCRM = new ResponeAmisCRM() {
            @Override
            public void onError(Throwable e) {
                mView.onErrorCallApi(EKeyAPI.ADD_NOTE.name(), e);
            }

            @Override
            public void onResult(String data) {

                ResponseAPI responseAPI = new ResponseAPI(data);
                // A response that reaches onResult can still report failure. In that case the
                // validation error text becomes the exception message under the ADD_NOTE key.
                if (responseAPI.isSuccessApi()) {
                    NoteItem savedNote = new Gson().fromJson(responseAPI.getData(), NoteItem.class);
                    mView.onSuccessAddNote(savedNote);

                } else {
                    mView.onErrorCallApi(EKeyAPI.ADD_NOTE.name(), new Exception(responseAPI.getErrorFromValidateInfo()));
                }

            }

            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.ADD_NOTE.name());
            }
        };
        // The router is chosen with the adjusted layout code, not the raw typeModule.
        disposable = MainRouter.getInstance(context, layoutCode)
                .addNote(responeAmisCRM, jsonObject);
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void uploadFile(int position, String mediaPath, String name, int objectId) {

        try {
            // A null or empty path returns with no view callback, and so does a missing file
            // below. In both cases the view gets neither a begin nor an error event for that
            // position.
            if (mediaPath == null || mediaPath.isEmpty()) {
                return;
            }
            //VALIDATE FILE VÀ KHỞI TẠO FORMDATA
            MultipartBody.Part builder = null;

            final File file = new File(mediaPath);
            if (!file.exists())
                return;
            // create RequestBody instance from file
            RequestBody requestFile =
                    new ProgressRequestBody(file, "multipart/form-data", new ProgressRequestBody.UploadCallbacks() {
                        @Override
                        public void onProgressUpdate(int percent) {
                            mView.onPercentage(position, percent);
                        }
                    });

            // MultipartBody.Part is used to send also the actual file name
            builder = MultipartBody.Part.createFormData("file", name, requestFile);
            if (builder != null) {

                Disposable disposable = null;
                // Uploads pick the router with typeModule as given, unlike addNote, which maps
                // activity modules to Activity.
                disposable = MainRouter.getInstance(context, typeModule)
                        .uploadFile(objectId, new ResponeAmisCRM() {
                            @Override
                            public void onResult(String data) {
                                try {
                                    ResponseAPI responseAPI = new ResponseAPI(data);
                                    if (responseAPI.isSuccessApi()) {
                                        Type attachmentItemType = new TypeToken<List<AttachmentsItem>>() {
                                        }.getType();
                                        List<AttachmentsItem> attachmentItems = new Gson().fromJson(responseAPI.getData(), attachmentItemType);
                                        // Only the first attachment is changed: its extension is
                                        // copied from its file type, it is marked UPLOAD_SUCCESS,
                                        // and it gets the add state. The whole list then goes to
                                        // the view. An empty list produces no callback at all.
                                        if (attachmentItems.size() > 0) {
                                            attachmentItems.get(0).setExtension(attachmentItems.get(0).getFileType());
                                            attachmentItems.get(0).setStatusSuccess(AttachmentsItem.UPLOAD_SUCCESS);
                                            attachmentItems.get(0).setmISAEntityState(Constant.MISASTATE_ADD);


                                            mView.onSuccessUploadFile(position, attachmentItems);

                                        }
                                    } else {
                                        mView.onErrorCallApi(EKeyAPI.UPLOAD_FILE.name(), new Exception(responseAPI.getError()));

                                    }
                                } catch (Exception e) {
                                    // Exceptions while parsing the upload result are passed to
                                    // handleException and reported to the view as a failed upload.
                                    MISACommon.handleException(e);
                                    mView.onErrorCallApi(EKeyAPI.UPLOAD_FILE.name(), e);
                                    mView.onErrorUploadFile(position, file);
                                }
                            }

                            @Override
                            public void onBegin() {
                                mView.onBeginCallApi(EKeyAPI.UPLOAD_FILE.name());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport error is reported twice: once as a generic API
                                // error, and once as a per-position failure that carries the
                                // original File.
                                mView.onErrorCallApi(EKeyAPI.UPLOAD_FILE.name(), e);
                                mView.onErrorUploadFile(position, file);
                            }
                        }, builder);
                if (disposable != null) {
                    mCompositeDisposable.add(disposable);
                }
            }
        } catch (Exception ex) {
            // Failures while building the request go only to handleException. The view receives no
            // callback for them.
            MISACommon.handleException(ex);
        }

    }
}

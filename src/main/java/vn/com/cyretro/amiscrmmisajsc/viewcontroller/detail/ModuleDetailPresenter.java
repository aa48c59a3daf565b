/*
 * Drives a record detail screen: each public method builds a request body, calls one MainRouter
 * endpoint with a ResponeAmisCRM callback, and turns the reply into calls on
 * IModuleDetailContact.View. Most callbacks first report onBegin with an EKeyAPI name. They then
 * parse the raw string with ResponseAPI or Gson and send success to a dedicated view method, and
 * failures to onErrorCallApi under that same key. Every non-null Disposable goes into the
 * CompositeDisposable shared with the caller, so disposing that container is how outstanding
 * requests are dropped. The module field, set in the constructor or through setModule, selects the
 * router and endpoint for most calls, though some methods take an explicit module or always use
 * SaleOrder. Two private helpers shape cached or returned data: one filters a form layout's config
 * items, the other flattens grouped offer data into a list of headers followed by their rows.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.CheckBox;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.CheckProductResponse;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.DataCommonList;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ListDataCommonListObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.PermissionRecord;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ResponseCommonListObject;
import vn.com.cyretro.amiscrmmisajsc.model.delete.ResponseDelete;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.detail.DebtACTObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.ResponseDetailItemObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequestdetailoffer.StatusOfferObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.searchmodule.SearchModuleResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;

public class ModuleDetailPresenter implements IModuleDetailContact.Presenter {
    /**
     * Supplied and owned by the caller; each request's Disposable is added here so the caller can
     * dispose all pending requests together, for example when the screen closes.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Must equal an EModule constant name, because loadFormLayoutAPI passes it to EModule.valueOf,
     * which throws IllegalArgumentException for any other string; that exception is caught and
     * handed to MISACommon.handleException, so the view gets no callback.
     */
    private String module = "";// module đang gọi tới moduleDetailActivity
    /**
     * Receives every begin, success and error callback; callbacks call it directly without a null
     * check, so it has to be set by the constructor.
     */
    private IModuleDetailContact.View mView;
    /**
     * Used to obtain MainRouter instances, to open content URIs through the content resolver and
     * to read string resources for toasts.
     */
    private Context context;


    /**
     * Only stores its collaborators; no request starts until one of the load or update methods is
     * called.
     */
    public ModuleDetailPresenter(Context context, IModuleDetailContact.View view, CompositeDisposable compositeDisposable, String moduleName) {
        this.context = context;
        this.mView = view;
        this.module = moduleName;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void loadDetailAPI(String module, int objectID) {
        try {
            // Uses the module argument, not the field, both to pick the router and to look up the
            // endpoint link through EModule; an unknown name throws before any request is made and
            // ends in the outer catch.
            Disposable subscribe = MainRouter.getInstance(context, module).getListDataBodyLeadDetail(EModule.valueOf(module).getModuleLink(), objectID, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DETAIL_RECORD.name());
                }

                @Override
                public void onResult(String data) {
                    Gson gson = new Gson();
                    // The raw reply is mapped straight onto ResponseDetailItemObject, which
                    // carries the success flag, the code, the validate info and the record data.
                    ResponseDetailItemObject responseDetailItemObject = gson.fromJson(data, ResponseDetailItemObject.class);
                    if (responseDetailItemObject.isSuccessAPI()) {
                        // Both view overloads are called with the same data, the second one also
                        // receiving the module, so a view can rely on either signature.
                        mView.onSuccessLoadDetailItem(responseDetailItemObject.getData());
                        mView.onSuccessLoadDetailItem(module, responseDetailItemObject.getData());
                    } else {
                        // A failure is tagged PERMISSION_DETAIL_RECORD only when the code is 500,
                        // the validate info is non-empty and its first entry's code equals
                        // "NotPermission" ignoring case; for example a 500 whose first code is
                        // "notpermission" qualifies, while a 400, or a 500 with empty validate
                        // info, is reported under DETAIL_RECORD.
                        if (responseDetailItemObject.getCode() == 500 && !MISACommon.isNullOrEmpty(responseDetailItemObject.getValidateInfo())) {
                            if (responseDetailItemObject.getValidateInfo().get(0).code.equalsIgnoreCase("NotPermission")) {
                                Log.d("error", "throwable error1");
                                mView.onErrorCallApi(EKeyAPI.PERMISSION_DETAIL_RECORD.name(), new Exception(responseDetailItemObject.getError()));
                            } else {
                                mView.onErrorCallApi(EKeyAPI.DETAIL_RECORD.name(), new Exception(responseDetailItemObject.getError()));
                            }
                        } else {
                            mView.onErrorCallApi(EKeyAPI.DETAIL_RECORD.name(), new Exception(responseDetailItemObject.getError()));
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    Log.d("error", "throwable error");
                    mView.onErrorCallApi(EKeyAPI.PERMISSION_DETAIL_RECORD.name(), throwable);
                }
            });
            // The router can return null instead of a Disposable; in that case nothing is tracked
            // and the call cannot be disposed through the shared container.
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loadFormLayoutAPI(int formLayoutID) {
        try {
            // No network call here: the layout comes from the cache held by the EModule constant
            // for the current module, and when that cache is null the view receives no callback at
            // all.
            FormLayoutObject formLayoutDetail = EModule.valueOf(module).getFormLayoutCache();
            if (formLayoutDetail != null) {
                getFormLayout(formLayoutDetail, formLayoutID);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateAvatarAPI(int recordID, String avatar, String oldAvatar) {
        try {
            // The body keys are the EFieldParam constant names, so renaming one of those constants
            // changes the JSON field sent to the server.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(EFieldParam.ID.name(), recordID);
            jsonObject.addProperty(EFieldParam.Avatar.name(), avatar);
            jsonObject.addProperty(EFieldParam.OldAvatar.name(), oldAvatar);
            Disposable subscribe = MainRouter.getInstance(context, module).updateAvatar(module, jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.UPDATE_AVATAR.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        // The raw data string is forwarded unparsed; the view decides how to read
                        // it.
                        mView.onSuccessUpdateAvatar(responseAPI.getData());
                    } else {
                        mView.onErrorCallApi(EKeyAPI.UPDATE_AVATAR.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.UPDATE_AVATAR.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void uploadAvatarAPI(Uri uri) {
        try {
            Bitmap original;
            // The try-with-resources closes the stream as soon as decoding finishes, before the
            // slower resize and encoding steps run.
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                original = BitmapFactory.decodeStream(inputStream);
            }
            // Scales so the longer side becomes 1920 pixels; for example a 4000 by 3000 photo
            // becomes 1920 by 1440. If decodeStream returned null because the URI is not a
            // decodable image, the resize throws NullPointerException, which the outer catch
            // handles without any view callback.
            original = getResizedBitmap(original, 1920);
            // The scaled bitmap is encoded to a string by ContextCommon.encodeImage and sent under
            // base64Image together with the file name read from the URI.
            String avatarBold = ContextCommon.encodeImage(original);
            String avatarName = ImageUtils.getNameFromUri(context, uri);
            // set dữ liệu mới
            Map<String, Object> bodyObject = new HashMap<>();
            bodyObject.put(EFieldParam.base64Image.name(), avatarBold);
            bodyObject.put(EFieldParam.fileName.name(), avatarName);
            // type 1 and isTemp true are sent unchanged on every upload; quickUpdateAvatarAPI
            // sends the same pair.
            bodyObject.put(EFieldParam.type.name(), 1);
            bodyObject.put(EFieldParam.isTemp.name(), true);


            Disposable subscribe = MainRouter.getInstance(context, module).uploadAvatar(bodyObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.UPLOAD_AVATAR.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        mView.onSuccessUploadAvatar(responseAPI.getData());
                    } else {
                        mView.onErrorCallApi(EKeyAPI.UPLOAD_AVATAR.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.UPLOAD_AVATAR.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void quickUpdateAvatarAPI(int recordID, Uri uri) {
        try {
            Bitmap original;
            // Unlike uploadAvatarAPI, the decoded bitmap is not resized, so the image is encoded
            // at its full decoded resolution.
            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                original = BitmapFactory.decodeStream(inputStream);
            }
            String avatarBold = ContextCommon.encodeImage(original);
            String avatarName = ImageUtils.getNameFromUri(context, uri);
            // set dữ liệu mới
            Map<String, Object> bodyObject = new HashMap<>();
            bodyObject.put(EFieldParam.base64Image.name(), avatarBold);
            bodyObject.put(EFieldParam.fileName.name(), avatarName);
            bodyObject.put(EFieldParam.type.name(), 1);
            bodyObject.put(EFieldParam.isTemp.name(), true);
            // Adding the record ID lets the quickUploadAvatar endpoint attach the image to the
            // record in one call, whereas uploadAvatarAPI only uploads and leaves the record
            // update to updateAvatarAPI.
            bodyObject.put(EFieldParam.ID.name(), recordID);

            Disposable subscribe = MainRouter.getInstance(context, module).quickUploadAvatar(module, bodyObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.QUICKUPLOAD_AVATAR.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        mView.onSuccessQuickUploadAvatar(responseAPI.getData());
                    } else {
                        mView.onErrorCallApi(EKeyAPI.QUICKUPLOAD_AVATAR.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.QUICKUPLOAD_AVATAR.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateStatusSaleOrder(JsonObject bodyObject, String module) {
        try {
            // The module parameter shadows the field, so both the router and the endpoint use the
            // module passed by the caller rather than the presenter's current one.
            Disposable subscribe = MainRouter.getInstance(context, module).updateStatusSaleOrder(module, bodyObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.UPDATE_STATUS_SALEORDER.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        // On success the data string is parsed into a JsonObject before it reaches
                        // the view; a data value that is not a JSON object makes getAsJsonObject
                        // throw.
                        JsonObject jsonObject = new JsonParser().parse(responseAPI.getData()).getAsJsonObject();
                        mView.onSuccessUpdateStatusSaleOrder(jsonObject);
                    } else {
                        // The error text is taken from the validate info rather than getError, so
                        // the view shows the server's validation message.
                        mView.onErrorCallApi(EKeyAPI.UPDATE_STATUS_SALEORDER.name(), new Exception(responseAPI.getErrorFromValidateInfo()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.UPDATE_STATUS_SALEORDER.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void cancelSaleOrder(String id) {
        try {
            // Always routed through the SaleOrder module regardless of the field, and no begin
            // event is sent, so the view gets no loading signal for this call.
            Disposable subscribe = MainRouter.getInstance(context, EModule.SaleOrder.name()).cancelSaleOrder(id, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    ResponseAPI api = new ResponseAPI(data);
                    if (api.isSuccessApi()) {
                        // A successful reply with empty data is still treated as failed when the
                        // validate info carries a message: that message is toasted and false is
                        // reported. Only empty data with no such message counts as cancelled.
                        if (MISACommon.isNullOrEmpty(api.getData())) {
                            if (!MISACommon.isNullOrEmpty(api.getValidateInfo()) && !MISACommon.isNullOrEmpty(api.getErrorFromValidateInfo())) {
                                ToastUtils.showToastTop(api.getErrorFromValidateInfo());
                                mView.onSuccessCancelSaleOrder(false);
                            } else {
                                mView.onSuccessCancelSaleOrder(true);
                            }
                        } else {
                            // Non-empty data must read "true" ignoring case; for example "TRUE"
                            // reports true, while "false" or "1" shows the generic cancel-failed
                            // string resource and reports false.
                            if (api.getData().equalsIgnoreCase("true")) {
                                mView.onSuccessCancelSaleOrder(true);
                            } else {
                                ToastUtils.showToastTop(context.getString(R.string.cancel_sale_order_fail));
                                mView.onSuccessCancelSaleOrder(false);
                            }
                        }
                    } else {
                        // For a failed reply the toast appears only when a validation message
                        // exists, but false is reported in every case; transport errors below also
                        // report false, without a toast.
                        if (!MISACommon.isNullOrEmpty(api.getValidateInfo()) && !MISACommon.isNullOrEmpty(api.getErrorFromValidateInfo())) {
                            ToastUtils.showToastTop(api.getErrorFromValidateInfo());
                        }
                        mView.onSuccessCancelSaleOrder(false);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onSuccessCancelSaleOrder(false);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateOfferAPI(JsonObject jsonObject) {
        try {
            // The caller builds the whole request body; this method only forwards it and reports
            // under the OUT_OFFER key.
            Disposable subscribe = MainRouter.getInstance(context, module).updateOffer(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.OUT_OFFER.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        // The anonymous TypeToken subclass keeps the generic type List<Integer>
                        // available at runtime; passing a plain class literal would lose the
                        // element type and Gson could not build the list correctly.
                        Type type = new TypeToken<List<Integer>>() {
                        }.getType();
                        List<Integer> dataResponse = new Gson().fromJson(responseAPI.getData(), type);
                        mView.onSuccessUpdateOffer(dataResponse);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.OUT_OFFER.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.OUT_OFFER.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getStatusInOffer() {
        try {
            // Takes no arguments; the status list returned is the same for any record and is
            // passed to the view as StatusOfferObject items.
            Disposable subscribe = MainRouter.getInstance(context, module).getStatusListInOffer(new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.GET_ALL_STATUS_IN_OFFER.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        Type type = new TypeToken<List<StatusOfferObject>>() {
                        }.getType();
                        List<StatusOfferObject> dataResponse = new Gson().fromJson(responseAPI.getData(), type);
                        mView.onSuccessStatusListOffer(dataResponse);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.GET_ALL_STATUS_IN_OFFER.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.GET_ALL_STATUS_IN_OFFER.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDetailOfferAPI(String moduleID,
                                  int currentPage,
                                  JsonObject bodyObject,
                                  int pageIndex,
                                  boolean isLoadMore,
                                  ItemCommonObject itemHeaderObject,
                                  List<ItemCommonObject> listCurrentObject) {
        try {
            // The extra parameters are not sent to the server; they are passed through to
            // processDataCommon so that the new page can be merged with the list the view already
            // shows.
            Disposable subscribe = MainRouter.getInstance(context, moduleID).getOfferDetail(moduleID, currentPage, bodyObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.GET_DETAIL_OFFER.name());
                }

                @Override
                public void onResult(String data) {
                    // Parsed directly from the raw string as ResponseCommonListObject, whose data
                    // holds groups each with a title, value, count and their rows.
                    ResponseCommonListObject responseCommon = new Gson().fromJson(data, ResponseCommonListObject.class);
                    if (responseCommon.isSuccess()) {
                        processDataCommon(pageIndex, responseCommon.getData(), isLoadMore, itemHeaderObject, listCurrentObject);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.GET_DETAIL_OFFER.name(), new Exception(responseCommon.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.GET_DETAIL_OFFER.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteRecord(List<JsonObject> listObject, String moduleId) {
        try {
            String moduleAPI = moduleId;
            // Every module that EModule marks as an activity module is deleted through the single
            // Activity endpoint and router; other modules use their own name.
            if (EModule.valueOf(moduleId).isActivityModule()) {
                moduleAPI = EModule.Activity.name();
            }
            // A separate effectively-final copy is kept because moduleAPI is reassigned above and
            // so cannot be read inside the analytics call as written.
            String finalModuleAPI = moduleAPI;
            Disposable subscribe = MainRouter.getInstance(context, moduleAPI).deleteRecord(moduleAPI, listObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.DELETE_RECORD.name());
                }

                @Override
                public void onResult(String data) {
                    Gson gson = new Gson();
                    ResponseDelete responseDelete = gson.fromJson(data, ResponseDelete.class);
                    // Both flags must be true for success; the view then gets back the same
                    // listObject it passed in, not data from the reply. Any other combination is
                    // reported with an empty Throwable that carries no message.
                    if (responseDelete.isHasDelete() && responseDelete.isSuccess())
                        mView.onSuccessDeleteRecord(listObject);
                    else
                        mView.onErrorCallApi(EKeyAPI.DELETE_RECORD.name(), new Throwable());
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.DELETE_RECORD.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
            // The delete event is logged right after the request is issued, before any reply
            // arrives, so it is recorded whether the deletion later succeeds or fails.
            FirebaseAnalyticsCommon.logEvent(context, finalModuleAPI, AnalyticsScreen.List.name(), AnalyticsEvent.Delete.name(), null, false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void checkApproval(String cardGUID) {
        try {
            JsonObject jsonObject = new JsonObject();
            // The card GUID is sent as ObjectId and the current module name as LayoutCode, so the
            // field must be set to the right module before calling.
            jsonObject.addProperty("ObjectId", cardGUID);
            jsonObject.addProperty("LayoutCode", module);
            Disposable subscribe = MainRouter.getInstance(context, module).checkApproval(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    ResponseAPI api = new ResponseAPI(data);
                    if (api.isSuccessApi()) {
                        if (!MISACommon.isNullOrEmpty(api.getData())) {
                            CheckApprovalEntity checkApprovalEntity = new Gson().fromJson(api.getData(), CheckApprovalEntity.class);
                            // The view gets true for status 3, or for status 4 when approvedStatus
                            // is 0; for example status 4 with approvedStatus 1, or status 2, gives
                            // false. The parsed entity is passed in both cases so the view can
                            // inspect it.
                            if (checkApprovalEntity.getStatus() == 3 || (checkApprovalEntity.getStatus() == 4 && checkApprovalEntity.getApprovedStatus() == 0)) {
                                mView.onSuccessCheckApproval(true, checkApprovalEntity);
                            } else {
                                mView.onSuccessCheckApproval(false, checkApprovalEntity);
                            }
                        } else {
                            // Empty data, a failed reply and a transport error all report false
                            // with a null entity, so the view must handle a null
                            // CheckApprovalEntity.
                            mView.onSuccessCheckApproval(false, null);
                        }
                    } else {
                        mView.onSuccessCheckApproval(false, null);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onSuccessCheckApproval(false, null);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void approval(String id, String status) {
        try {
            // Like cancelSaleOrder this always uses the SaleOrder router, sends no begin event and
            // reduces every outcome, including transport errors, to a boolean.
            Disposable subscribe = MainRouter.getInstance(context, EModule.SaleOrder.name()).approval(id, status, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    ResponseAPI api = new ResponseAPI(data);
                    if (api.isSuccessApi()) {
                        mView.onSuccessApproval(true);
                    } else {
                        mView.onSuccessApproval(false);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onSuccessApproval(false);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void searchInOffer(String moduleID,
                              int currentPage,
                              JsonObject bodyObject,
                              int pageIndex,
                              String lastKeySearch,
                              boolean isLoadMore) {
        try {
            // Calls the same getOfferDetail endpoint as getDetailOfferAPI, but the reply is read
            // as a flat SearchModuleResponse list with no grouping or headers.
            Disposable subscribe = MainRouter.getInstance(context, moduleID).getOfferDetail(moduleID, currentPage, bodyObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.GET_DETAIL_OFFER.name());
                }

                @Override
                public void onResult(String data) {
                    SearchModuleResponse responseCommon = new Gson().fromJson(data, SearchModuleResponse.class);
                    if (responseCommon.isSuccess()) {
                        try {
                            // Permissions are indexed by record id so each row can be matched in
                            // constant time; if the reply lists the same id twice, the later entry
                            // replaces the earlier one.
                            Map<Integer, PermissionRecord> mapPermission = new HashMap<>();
                            if (responseCommon.getData().getListPermission() != null) {
                                for (PermissionRecord p : responseCommon.getData().getListPermission()) {
                                    mapPermission.put(p.getId(), p);
                                }
                            }
                            List<ItemCommonObject> mList = new ArrayList<>();
                            for (JsonObject item : responseCommon.getData().getListData()) {
                                ItemCommonObject itemObject = new ItemCommonObject();
                                itemObject.setDataObject(item);
                                itemObject.setDataCommon();
                                // Only rows whose id appears in the permission list receive the
                                // share permission, and have AccountId and ContactId written into
                                // their JSON; other rows keep their JSON exactly as returned.
                                if (mapPermission.containsKey(itemObject.getiD())) {
                                    itemObject.setSharePermission(mapPermission.get(itemObject.getiD()).getSharePermission());
                                    itemObject.getDataObject().addProperty(EFieldName.AccountId.name(), mapPermission.get(itemObject.getiD()).getAccountId());
                                    itemObject.getDataObject().addProperty(EFieldName.ContactId.name(), mapPermission.get(itemObject.getiD()).getContactId());
                                }
                                mList.add(itemObject);
                            }
                            mView.onSuccessSearchListOffer(lastKeySearch, mList, isLoadMore);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                            mView.onSuccessSearchListOffer(lastKeySearch, new ArrayList<>(), isLoadMore);
                        }
                    } else {
                        mView.onErrorCallApi(EKeyAPI.SEARCH_MODULE.name(), new Exception(responseCommon.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.GET_DETAIL_OFFER.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getStageProbabilityAPI(int pipelineID) {
        // Unlike the other request methods this one has no try/catch, so an exception thrown while
        // creating the request reaches the caller.
        Disposable subscribe = MainRouter.getInstance(context, module).getStageProbability(pipelineID, new ResponeAmisCRM() {
            @Override
            public void onBegin() {
                mView.onBeginCallApi(EKeyAPI.STAGE_PROBABILITY_LIST.name());
            }

            @Override
            public void onResult(String data) {
                ResponseAPI responseAPI = new ResponseAPI(data);
                if (responseAPI.isSuccessApi()) {
                    Type type = new TypeToken<List<StageProbability>>() {
                    }.getType();
                    List<StageProbability> listData = new Gson().fromJson(responseAPI.getData(), type);
                    // The view is notified first, then the raw list is cached in preferences under
                    // "StageProbability" followed by the pipeline id, for example
                    // "StageProbability12" for pipeline 12. The entry is a JSON object holding the
                    // current modifiedDate preference and the data string.
                    mView.onSuccessStageProbability(listData);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty(EKeyCache.modifiedDate.name(), PreSettingManager.getInstance().getString(EKeyCache.modifiedDate.name(), ""));
                    jsonObject.addProperty(EKeyCache.data.name(), responseAPI.getData());
                    PreSettingManager.getInstance().setString("StageProbability" + pipelineID, jsonObject.toString());
                } else {
                    mView.onErrorCallApi(EKeyAPI.STAGE_PROBABILITY_LIST.name(), new Exception(responseAPI.getError()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.onErrorCallApi(EKeyAPI.STAGE_PROBABILITY_LIST.name(), throwable);
            }
        });
        if (subscribe != null) {
            mCompositeDisposable.add(subscribe);
        }
    }

    @Override
    public void processTicketApi(String idTicket, List<String> listIDQC) {
        try {
            // The router instance is obtained with idTicket in the position where other methods
            // pass a module name; the ticket id and the QC id list are then sent to processTicket.
            Disposable subscribe = MainRouter.getInstance(context, idTicket).processTicket(idTicket, listIDQC, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.PROCESS_TICKET.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI api = new ResponseAPI(data);
                    if (api.isSuccessApi()) {
                        // Success carries no payload; the view is only told that the processing
                        // finished.
                        mView.onSuccessProcessTicket();
                    } else {
                        mView.onErrorCallApi(EKeyAPI.PROCESS_TICKET.name(), new Exception(api.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.PROCESS_TICKET.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void checkDebtFromACTApi(int objectID) {
        try {
            JsonObject jsonObject = new JsonObject();
            List<Integer> listID = new ArrayList<>();
            listID.add(objectID);
            // The single id is wrapped in a list and serialised, so for objectID 42 the body is
            // {"ListID":[42]}, matching an endpoint that expects an array of ids.
            jsonObject.add(EFieldParam.ListID.name(), new JsonParser().parse(new Gson().toJson(listID)));

            Disposable subscribe = MainRouter.getInstance(context, module).checkDebtFromACT(jsonObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.CHECK_DEBT_FROM_ACT.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        Type type = new TypeToken<List<DebtACTObject>>() {
                        }.getType();
                        // Parsed as a list of DebtACTObject and passed to the view unchanged.
                        List<DebtACTObject> mList = new Gson().fromJson(responseAPI.getData(), type);
                        mView.onSuccessDebtFromACT(mList);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.CHECK_DEBT_FROM_ACT.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.CHECK_DEBT_FROM_ACT.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void checkOrderInQuantityFromService() {
        try {
            // Runs silently: no view callbacks at all. On success the option value is stored in
            // MISACache under "Cache_CheckProduct", while a failed reply, a null parsed object or
            // a transport error leave any previously cached value in place.
            Disposable subscribe = MainRouter.getInstance(context, module).checkOrderInQuantity(new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        CheckProductResponse dataResponse = GsonHelper.getInstance().fromJson(responseAPI.getData(), CheckProductResponse.class);
                        if (dataResponse != null) {
                            MISACache.getInstance().putString("Cache_CheckProduct", dataResponse.getOptionValue());
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void updateCheckboxMissionAPI(int idMission, boolean isCheck, SpinKitView spinKitView, ItemCommonObject commonObject, CheckBox checkBox) {
        try {
            JsonObject bodyObject = new JsonObject();
            // The end date is always the current time in the given format, whether the mission is
            // being checked or unchecked.
            bodyObject.addProperty(EFieldParam.end_date.name(), DateTimeUtils.getCurrentDateTimeWithFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            bodyObject.addProperty(EFieldParam.id.name(), idMission);
            bodyObject.addProperty(EFieldParam.is_completed.name(), isCheck);
            Disposable subscribe = MainRouter.getInstance(context, module).updateMissionStatus(bodyObject, new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    mView.onBeginCallApi(EKeyAPI.KEY_UPDATE_MISSION.name());
                }

                @Override
                public void onResult(String data) {
                    ResponseAPI responseAPI = new ResponseAPI(data);
                    if (responseAPI.isSuccessApi()) {
                        Gson gson = new Gson();
                        JsonObject entity = gson.fromJson(responseAPI.getData(), JsonObject.class);
                        // The spinner, row object and checkbox are handed back unchanged, so the
                        // view can update exactly the row that was tapped; the error path does not
                        // pass them, so that row's UI has to be reset another way.
                        mView.onSuccessCheckboxMission(idMission, isCheck, entity, spinKitView, commonObject, checkBox);
                    } else {
                        mView.onErrorCallApi(EKeyAPI.KEY_UPDATE_MISSION.name(), new Exception(responseAPI.getError()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onErrorCallApi(EKeyAPI.KEY_UPDATE_MISSION.name(), throwable);
                }
            });
            if (subscribe != null) {
                mCompositeDisposable.add(subscribe);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Thu nhỏ ảnh giữ nguyên tỉ lệ, cạnh dài nhất bằng maxSize
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        // The ratio decides which side is set to maxSize: a ratio above 1 means landscape, so
        // width is fixed. Square and portrait images take the else branch; for example 1000 by
        // 2000 has ratio 0.5 and becomes 960 by 1920. Images smaller than maxSize are enlarged
        // too, so 800 by 600 becomes 1920 by 1440. The int casts drop any fractional pixel.
        float bitmapRatio = (float) image.getWidth() / image.getHeight();
        int width;
        int height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (maxSize / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (maxSize * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    private void getFormLayout(FormLayoutObject formLayoutObject, int formLayoutID) {
        try {
            List<ConfigItem> listOfConfigItem = new ArrayList<>();
            // The first layout whose id matches is used and the loop stops there. Its displayed
            // config items are kept in their original order, and if no layout matches the view
            // receives an empty list.
            for (DataItem layout : formLayoutObject.getData().getFormLayouts()) {
                if (layout.getiD() == formLayoutID) {
                    for (ConfigItem config : layout.getConfig()) {
                        if (config.isDisplayed()) {
                            listOfConfigItem.add(config);
                        }
                    }
                    break;
                }
            }
            mView.onSuccessFormLayout(listOfConfigItem);
        } catch (Exception e) {
            // Failures are only printed here, unlike the other methods, and the view receives no
            // callback.
            e.printStackTrace();
        }

    }

    /**
     * @param pageIndex : trang data
     * @param dataCommonList : dữ liệu trả về gồm các nhóm và dữ liệu từng nhóm
     * @param isLoadMore : indicate là xem tất cả
     * @param itemHeaderObject : ItemHeader đang được line
     * @param listCurrentObject : danh sách các itemObject hiện tại
     */
    private void processDataCommon(int pageIndex, DataCommonList dataCommonList, boolean isLoadMore, ItemCommonObject itemHeaderObject, List<ItemCommonObject> listCurrentObject) {
        // Produces a flat list in which each group becomes a header item with typeItem 0, followed
        // by its rows, each row carrying that header's id. The view receives it together with the
        // page index and the load-more flag.
        try {
            if (dataCommonList != null) {
                // tạo danh sách các item leader trả về
                List<ItemCommonObject> returnListItemCommonTemp = new ArrayList<>();
                // Stays null while incoming groups are being merged into an existing header, so
                // the loop below does not write layout or probability values onto any header in
                // that case.
                ItemCommonObject groupItem = null;
                for (ListDataCommonListObject itemData : dataCommonList.getListData()) {
                    String headerID = null;
                    if (itemHeaderObject != null) {
                        headerID = itemHeaderObject.getHeaderID();
                    }
                    // When a group has the same title as the header passed in, the page continues
                    // that group: no new header is made, and the group's count is added to the
                    // existing header in listCurrentObject. For example, a header showing 10 that
                    // receives a group of 5 ends at 15, and the new rows reuse that header's id.
                    if (itemHeaderObject != null && itemData.getGroup().getTitle().equals(itemHeaderObject.getGroupName())) {
                        // cập nhật tổng số bản ghi của item header
                        for (ItemCommonObject updateItemHeader : listCurrentObject) {
                            // typeItem 0: item header nhóm
                            if (updateItemHeader.getTypeItem() == 0 && updateItemHeader.getHeaderID().equalsIgnoreCase(headerID)) {
                                updateItemHeader.setCountRecord(updateItemHeader.getCountRecord() + itemData.getGroup().getCount());
                                break;
                            }
                        }
                    } else {
                        // tạo 1 item Header mới sau đó add vào danh sách trên
                        groupItem = new ItemCommonObject();
                        groupItem.setHeader(itemData.getGroup().getTitle());
                        groupItem.setHeaderValue(itemData.getGroup().getValue());
                        groupItem.setCountRecord(itemData.getGroup().getCount());
                        // A random id links rows to their header, so two groups with the same
                        // title on different pages still keep separate headers.
                        headerID = UUID.randomUUID().toString();
                        groupItem.setHeaderID(headerID);
                        groupItem.setTypeItem(0);
                        returnListItemCommonTemp.add(groupItem);
                        // Clearing the incoming header means only groups that come before the
                        // first new header can merge into it; a later group with the same title
                        // gets a fresh header.
                        itemHeaderObject = null;
                    }
                    for (JsonObject itemDatum : itemData.getData()) {
                        if (groupItem != null) {
                            // The header takes FormLayoutIDText and Probability from the group's
                            // first row; this repeats for every row with the same result.
                            groupItem.setFormlayoutIDText(StringUtils.getStringValue(itemData.getData().get(0), EFieldName.FormLayoutIDText.name()));
                            groupItem.setStageValue(StringUtils.getIntValue(itemData.getData().get(0), EFieldName.Probability.name()));
                        }
                        ItemCommonObject itemDetail = new ItemCommonObject();
                        itemDetail.setDataObject(itemDatum);
                        itemDetail.setGroupName(itemData.getGroup().getTitle());
                        itemDetail.setDataCommon();
                        // Rows get the merged header's id or the newly generated one, so they stay
                        // attached to the header the view shows above them.
                        if (!MISACommon.isNullOrEmpty(headerID)) {
                            itemDetail.setHeaderID(headerID);
                        }
                        returnListItemCommonTemp.add(itemDetail);
                    }
                }
                mView.onSuccessDetailOffer(pageIndex, returnListItemCommonTemp, isLoadMore);
            } else {
                // Null data still gives the view an empty page, so a load-more request can finish
                // instead of waiting.
                mView.onSuccessDetailOffer(pageIndex, new ArrayList<>(), isLoadMore);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Returns the module that later calls use for routing.
     */
    public String getModule() {
        return module;
    }

    /**
     * Affects only calls made afterwards; requests already issued keep the router and endpoint
     * chosen when they started. The value must be a valid EModule name for loadFormLayoutAPI to
     * succeed.
     */
    public void setModule(String module) {
        this.module = module;
    }


}

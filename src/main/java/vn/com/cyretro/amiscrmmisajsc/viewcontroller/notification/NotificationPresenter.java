/*
 * Each request method builds its parameters and calls the matching MainRouter method with a
 * NotificationResponse that carries the request's key. Its disposable goes into the
 * CompositeDisposable the caller passed in. NotificationResponse reports the start to the view,
 * parses the answer into ResponseAPI, and passes only successful answers to the request's own
 * onSuccess. Failures, including exceptions thrown while handling success, go to onErrorCallApi.
 * getListISMACNotification differs from the rest: it reads synchronously on the calling thread and
 * returns its result instead of calling the view.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.notification.PushNotificationObject;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.ismaclibrary.notification.XMLHelper;

/**
 * Presenter of the notifications: the paged CRM list, marking one or all as read, the unread
 * count, the records of a grouped notification and the system news kept by the notification SDK.
 * Each request tells the view when it begins and, by its EKeyAPI name, when it fails.
 */
public class NotificationPresenter implements INotification.Presenter {
    /**
     * Rows asked for per page of the CRM list.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Used both to reach MainRouter and to read the SDK's stored notifications.
     */
    private final Context context;
    /**
     * Owned by the caller; disposing it there cancels the pending requests.
     */
    private final CompositeDisposable mCompositeDisposable;
    private final INotification.View mView;

    public NotificationPresenter(Context context, CompositeDisposable compositeDisposable, INotification.View view) {
        this.context = context;
        this.mCompositeDisposable = compositeDisposable;
        this.mView = view;
    }

    /**
     * Reads the notifications the SDK keeps on the device. The SDK is not asked again here: its
     * answer posts LoadISMACSuccess, whose handler calls this method.
     */
    @Override
    public ArrayList<NotificationEntity> getListISMACNotification() {
        // On failure the list comes back empty, never null.
        ArrayList<NotificationEntity> listNotification = new ArrayList<>();
        try {
            listNotification.addAll(new XMLHelper().getAllNotifications(context));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return listNotification;
    }

    /**
     * currentPage is the number of rows already shown, so the page starts right after them.
     */
    @Override
    public void getNotificationApi(int currentPage, boolean loadMore) {
        try {
            JsonObject param = new JsonObject();
            // Start is a row offset. For example, with 40 rows shown the request is Start 40 and
            // PageSize 20.
            param.addProperty(EFieldParam.Start.name(), currentPage);
            param.addProperty(EFieldParam.PageSize.name(), PAGE_SIZE);
            addDisposable(MainRouter.getInstance(context, "").getNotification(param, new NotificationResponse(EKeyAPI.GET_NOTIFICATION) {
                @Override
                void onSuccess(ResponseAPI responseAPI) {
                    List<PushNotificationObject> listNotification = new Gson().fromJson(responseAPI.getData(),
                            new TypeToken<List<PushNotificationObject>>() {
                            }.getType());
                    // A null body becomes an empty list. loadMore tells the view whether to append
                    // or to replace.
                    mView.onSuccessGetNotification(listNotification != null ? listNotification : new ArrayList<>(), loadMore);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateNotificationAsRead(String NotificationID) {
        try {
            addDisposable(MainRouter.getInstance(context, "").updateNotificationAsRead(NotificationID, new NotificationResponse(EKeyAPI.UPDATE_NOTIFICATION_AS_READ) {
                @Override
                void onSuccess(ResponseAPI responseAPI) {
                    // The ID is passed back so the view knows which row to mark as read.
                    mView.onSuccessNotificationAsRead(NotificationID);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void updateNotificationAsAllRead() {
        try {
            addDisposable(MainRouter.getInstance(context, "").updateNotificationAsAllRead(new NotificationResponse(EKeyAPI.UPDATE_NOTIFICATION_AS_ALL_READ) {
                @Override
                void onSuccess(ResponseAPI responseAPI) {
                    mView.onSuccessNotificationAsAllRead();
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The answer is the list of the records the grouped notification is about.
     */
    @Override
    public void getNotiSameType(JsonObject jParamNotificationSameType) {
        try {
            addDisposable(MainRouter.getInstance(context, "").getNotiSameType(jParamNotificationSameType, new NotificationResponse(EKeyAPI.GET_NOTIFICATION_SAME_TYPE) {
                @Override
                void onSuccess(ResponseAPI responseAPI) {
                    List<ItemCommonObject> listRecord = new ArrayList<>();
                    // Each element must be a JSON object. getAsJsonObject throws otherwise, and
                    // onResult reports that as an error for this request.
                    JsonArray jsonArray = new Gson().fromJson(responseAPI.getData(), JsonArray.class);
                    if (jsonArray != null) {
                        for (JsonElement jsonElement : jsonArray) {
                            ItemCommonObject item = new ItemCommonObject();
                            item.setDataObject(jsonElement.getAsJsonObject());
                            item.setDataCommon();
                            listRecord.add(item);
                        }
                    }
                    mView.onSuccessNotiSameType(listRecord);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void newNotificationCount(boolean isLuckySaleMode) {
        try {
            addDisposable(MainRouter.getInstance(context, "").newNotificationCount(new NotificationResponse(EKeyAPI.NEW_NOTIFICATION_COUNT) {
                @Override
                void onSuccess(ResponseAPI responseAPI) {
                    // A body that does not parse as an integer gives a count of 0. isLuckySaleMode
                    // is only passed through to the view.
                    mView.onSuccessNewNotificationCount(ContextCommon.parseInt(responseAPI.getData(), 0), isLuckySaleMode);
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A null return from the router is not added.
     */
    private void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Answer of one request: a successful one goes to onSuccess, anything else to the view's
     * onErrorCallApi under the request's key.
     */
    private abstract class NotificationResponse implements ResponeAmisCRM {
        /**
         * The key's name tells the view which request began or failed.
         */
        private final EKeyAPI keyAPI;

        NotificationResponse(EKeyAPI keyAPI) {
            this.keyAPI = keyAPI;
        }

        abstract void onSuccess(ResponseAPI responseAPI);

        @Override
        public void onBegin() {
            mView.onBeginCallApi(keyAPI.name());
        }

        @Override
        public void onResult(String response) {
            try {
                // Exceptions from parsing or from onSuccess are caught here and reported under the
                // same key, so the view always hears of a failed request.
                ResponseAPI responseAPI = new ResponseAPI(response);
                if (responseAPI.isSuccessApi()) {
                    onSuccess(responseAPI);
                } else {
                    mView.onErrorCallApi(keyAPI.name(), new Exception(responseAPI.getError()));
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
                mView.onErrorCallApi(keyAPI.name(), e);
            }
        }

        @Override
        public void onError(Throwable ex) {
            // Transport errors reach the view unchanged.
            mView.onErrorCallApi(keyAPI.name(), ex);
        }
    }
}

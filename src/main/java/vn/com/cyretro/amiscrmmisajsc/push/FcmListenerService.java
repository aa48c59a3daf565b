/*
 * Receives Firebase Cloud Messaging pushes and turns them into either a launch of the main screen
 * for a call or a system notification. onMessageReceived runs two independent checks on each
 * message. In the first, when the calling setting is on and the application is not active, a
 * "data" JSON payload with call status "started" starts MainActivity if the cached
 * "CACHE_IS_LOGIN" flag is false. In the second, when the cached open-notification flag is set,
 * the whole data map is parsed into a PushNotificationObject and, if its event name is known,
 * passed to showNotificationDetail. That method picks a tap target from the config's entity IDs,
 * posts a count event on EventBus and shows the notification. onNewToken stores each new push
 * token in preferences.
 */
package vn.com.cyretro.amiscrmmisajsc.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.ENotificationEvenName;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackCountNotiEvent;
import vn.com.cyretro.amiscrmmisajsc.model.StringEeNotification;
import vn.com.cyretro.amiscrmmisajsc.model.notification.ConfigObject;
import vn.com.cyretro.amiscrmmisajsc.model.notification.PushNotificationObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamNotificationSameType;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.ListNotificationActivity;

public class FcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "STRINGEE_";
    public static final int NOTIFICATION_ID = 1;
    private static final String CRM2MOBILE = "CRM2 Mobile";
    /**
     * Used both to create the Android O+ channel and to build notifications on it; channels are
     * keyed by this ID, so changing it makes a separate channel on devices.
     */
    private static final String CHANNEL_ID = "Channel_MeInvoice";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // check openNotification
            boolean isNotificationOpen = CacheLogin.getInstance().getBoolean(EKeyCache.openNotificaiton.name(), false);
            Log.d(TAG, "onMessageReceived: FIREBASE");
            // The calling setting defaults to true, and the branch runs only while the application
            // reports itself not active.
            if (CacheSetting.getInstance().getBoolean(SettingEnum.receiveStringeeCalling.getKeyCache(), true)
                    && !MSApplication.ApplicationHolder.application.isActive()) {
                Log.d(TAG, "onMessageReceived: FIREBASE");
                if (remoteMessage.getData().size() > 0) {
                    // The call payload is a JSON string nested under the "data" key, not the
                    // message map itself.
                    String json = remoteMessage.getData().get("data");
                    if (!MISACommon.isNullOrEmpty(json)) {
                        StringEeNotification payload = GsonHelper.getInstance().fromJson(json, StringEeNotification.class);
                        // A payload without a call status makes this comparison throw, and the
                        // outer catch passes that to handleException.
                        if (payload != null && payload.getCallStatus().equals("started")) {
                            if (!MISACache.getInstance().getBoolean("CACHE_IS_LOGIN")) {
                                Log.d(TAG, "NOTIFICATION TO MAIN");
                                // Set before the activity is started, so the flag is already in
                                // place when MainActivity starts.
                                MSApplication.Companion.setReceiveCallingFromNotification(true);
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                // NEW_TASK is needed to start an activity from a service context,
                                // and EXCLUDE_FROM_RECENTS keeps this launch out of the recents
                                // list.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
            // Independent of the call branch above, so one message can both start MainActivity and
            // show a notification.
            if (isNotificationOpen) {
                if (remoteMessage.getData().size() > 0) {
                    // The data map is round-tripped through Gson so its string entries map onto
                    // the fields of PushNotificationObject.
                    PushNotificationObject notificationObject = MISACommon.convertJsonToObject(new Gson().toJson(remoteMessage.getData()),PushNotificationObject.class);
                    // Event names that isModuleExist does not recognize are dropped without
                    // showing anything.
                    if (ENotificationEvenName.isModuleExist(notificationObject.getEventName())) {
                        showNotificationDetail(notificationObject);
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * show notification detail
     * @param notificationObject
     */
    private void showNotificationDetail(PushNotificationObject notificationObject) {
        try {
            // An empty alert returns before the count event is posted, so such a message neither
            // updates the badge nor shows a notification.
            if (MISACommon.isNullOrEmpty(notificationObject.getAlert())) {
                return;
            }
            // Stamps the object with the local receipt time, formatted without a time zone, before
            // it is posted to subscribers.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = Calendar.getInstance().getTime();
            notificationObject.setModifiedDate(dateFormat.format(date));

            Gson gson = new Gson();
            ConfigObject config = gson.fromJson(notificationObject.getConfig(), ConfigObject.class);
            Intent intent = null;
            // The number of parts chooses the tap target: one opens DetailActivity, more than one
            // opens ListNotificationActivity, and none shows a toast and leaves intent null.
            String[] ids = ContextCommon.splitString(config.getEntityIDs().toString());
            // ban broadcast đếm số noti cho main activity
            EventBus.getDefault().post(new CallBackCountNotiEvent(notificationObject.getBadge(), notificationObject));
            if (ids.length == 1) {
                // Unlike the multi-ID branch, the layout code and module type here pass through
                // covnertModuleName before use.
                String module = EModule.covnertModuleName(config.getLayoutCode());
                if (module.equalsIgnoreCase(EModule.Activity.name())) {
                    module = EModule.covnertModuleName(config.getModuleType());
                }
                // The whole trimmed entity ID string is parsed as one int; a non-numeric value
                // throws, and the catch then skips the notification.
                ParamDetail param = new ParamDetail(module, Integer.parseInt(config.getEntityIDs().toString().trim()), 0);
                param.setIdNotification(notificationObject.getId());
                param.setMd5Id(notificationObject.getMd5Id());
                intent = new Intent(this, DetailActivity.class);
                intent.putExtra("datakey", param);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (ids.length > 1) {
                intent = new Intent(this, ListNotificationActivity.class);
                List<Integer> lstId = new ArrayList<>();
                for (int i = 0; i < ids.length; i++) {
                    lstId.add(ContextCommon.parseInt(ids[i]));
                }
                String module = config.getLayoutCode();
                if (module.equalsIgnoreCase(EModule.Activity.name())) {
                    module = config.getModuleType();
                }
                intent.putExtra("parmkey", new ParamNotificationSameType(module, lstId, notificationObject.getAlert(), notificationObject.getId(), notificationObject.getMd5Id()));
            } else if (ids.length == 0) {
                ToastUtils.showToastTop(getString(R.string.not_found_record));
            }

            PendingIntent pendingIntent;
            // Android S and newer require a mutability flag. The random request code in 0–9999
            // usually keeps separate notifications from sharing one PendingIntent, though two
            // codes can collide.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(10000), intent, PendingIntent.FLAG_IMMUTABLE);
            }else {
                pendingIntent= PendingIntent.getActivity(this, new Random().nextInt(10000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder notificationBuilder;
            // Creating an existing channel again with the same ID does not override the importance
            // the user has set.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "CRM2 Mobile", NotificationManager.IMPORTANCE_HIGH);// The user-visible name of the channel.
                notificationManager.createNotificationChannel(mChannel);
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            } else {
                //noinspection deprecation
                notificationBuilder = new NotificationCompat.Builder(this);
            }
            notificationBuilder.setSmallIcon(R.drawable.ic_icon_crm_transparent);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            // ghi đè tiêu đề
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            // The alert is HTML, and its tags are stripped to plain text for both the collapsed
            // text and the big-text style.
            notificationBuilder.setContentText(Html.fromHtml(notificationObject.getAlert()).toString());
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setContentIntent(pendingIntent).setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(notificationObject.getAlert()).toString()));
            // A random ID in 0–999 makes each push post a new notification instead of replacing
            // the last one; a repeated ID replaces the earlier notification.
            notificationManager.notify(new Random().nextInt(1000), notificationBuilder.build());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        Log.i(TAG, "Found Registration Id:" + s);
        // Stores the refreshed token under the pushToken key so other code can read the current
        // token from preferences.
        PreSettingManager.getInstance().setString(EKeyCache.pushToken.name(), s);
    }
}

/*
 * Drives the incoming app-to-app call screen: it plays the ringtone, registers the Stringee call
 * listener, answers, hangs up or rejects, routes audio, toggles speaker and mute, holds a
 * proximity wake lock and shows the screen over the lock screen. The caller must pass the call
 * through setmStringeeCall before startRinging, answerCalling or checkPermission, and the phone
 * number through setRawPhoneNumber before getUserInformationFromService. Signaling ANSWERED
 * together with media CONNECTED starts the duration timer. An ENDED call, or one handled on
 * another device, leads to endCall. If the timer ticked and the caller was identified, endCall
 * then saves the call as an activity record, either on its own or after asking, depending on the
 * history-call setting. onClear releases the wake lock, the player, the audio manager, the timer
 * and pending subscriptions.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callin;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.stringee.call.StringeeCall;
import com.stringee.common.StringeeAudioManager;
import com.stringee.listener.StatusListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.api.router.SetupRouter;
import vn.com.cyretro.amiscrmmisajsc.business.FormLayoutBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.FormLayoutObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.stringee.CallingStringeeInfo;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallDurationHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

/**
 * State lives in plain fields that are written both by the view's calls and by the call listener
 * registered in startRinging, so methods share it implicitly.
 */
public class InComingCallPresenter implements InComingCallContract.Presenter {
    private static final String TAG = "STRINGEE_";
    private final InComingCallContract.View mView;
    private final Activity mActivity;
    private final Context mContext;
    /**
     * Created lazily in initProximitySensor, and released and reset to null in onClear.
     */
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * Collects every network request and Rx subscription started here, so onClear can dispose of
     * them together.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private StringeeAudioManager audioManager;
    private boolean isMute = false;
    private boolean isSpeaker = false;
    private boolean isVideo = false;
    /**
     * Latest media state from the listener, kept so the signaling callback can tell whether media
     * is already connected.
     */
    private StringeeCall.MediaState mMediaState;
    /**
     * Latest signaling state, kept so the media callback can tell whether the call has already
     * been answered.
     */
    private StringeeCall.SignalingState mSignalingState;
    /**
     * Captured when the presenter is built, so the start time used when saving is the presenter's
     * creation time, not the moment of answering.
     */
    private final Calendar calendarStarting = Calendar.getInstance();

    private String rawPhoneNumber;
    private AudioManager am = null;
    private MediaPlayer mpSound = null;
    private CallDurationHelper callDurationHelper = null;
    /**
     * Seconds reported by the duration timer; it stays 0 unless the timer was created and ticked,
     * and endCall saves only when it is above 0.
     */
    private int timeDuration = 0;
    /**
     * Set only when the phone-number lookup returned at least one record; while it is null,
     * endCall skips saving and just finishes.
     */
    private CallingStringeeInfo callingStringeeInfo = null;
    private StringeeCall mStringeeCall;

    public InComingCallPresenter(Activity mActivity, Context mContext, InComingCallContract.View mView) {
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mView = mView;
        // Pushes the initial false states so the speaker and mute buttons match the fields before
        // any toggle.
        mView.onShowDisplaySpeaker(isSpeaker);
        mView.onShowDisplayMuteMic(isMute);
    }


    /**
     * Lưu tương tác với khách hàng đó
     */
    private void addRecordStringee(@NonNull JsonObject jsonObject, @NonNull String layoutCode) {
        try {
            // The router is still chosen by the original layout code, while the service code can
            // be replaced below.
            String layoutCodeService = layoutCode;
            // When the module's isActivityModule() is true, the record is posted under "Activity";
            // an unknown layoutCode makes valueOf throw, and the catch below handles it, so
            // nothing is sent.
            if (EModule.valueOf(layoutCode).isActivityModule()) {
                layoutCodeService = EModule.Activity.name();
            }

            Disposable disposable = MainRouter.getInstance(mContext, layoutCode)
                    .addRecordStringee(layoutCodeService, jsonObject, new ResponeAmisCRM() {
                        @Override
                        public void onResult(String result) {
                            ResponseAPI responseAPI = new ResponseAPI(result);
                            // Only a successful API response notifies the view; onError and
                            // onBegin are left empty, so a failed save is silent.
                            if (responseAPI.isSuccessApi()) {
                                mView.onAddStringeeCallingRecordSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {

                        }

                        @Override
                        public void onBegin() {

                        }

                    });
            // The router may return null, so only real disposables are tracked.
            if (disposable != null) {
                mDisposable.add(disposable);
            }
            // Logged right after the request is issued, not after it succeeds, and only for entity
            // state 1; a missing property throws and ends in the catch.
            if (jsonObject.get(EFieldName.MISAEntityState.name()).getAsInt() == 1) {
                FirebaseAnalyticsCommon.logEvent(mContext, layoutCodeService, AnalyticsScreen.List.name(), AnalyticsEvent.AddServiceInfo.name(), jsonObject, false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Khởi tạo Audio để Stringee có thể thực hiện việc âm thanh.
     */
    private void initAudio() {
        // The audio manager is created and started only when answering; before that, audioManager
        // stays null and speaker toggles are merely stored.
        audioManager = StringeeAudioManager.create(mContext);
        audioManager.start(new StringeeAudioManager.AudioManagerEvents() {
            // This method will be called each time the number of available audio devices has changed.
            @Override
            public void onAudioDeviceChanged(StringeeAudioManager.AudioDevice selectedAudioDevice, Set<StringeeAudioManager.AudioDevice> availableAudioDevices) {

            }
        });
        // Resets the mode on the manager's b_4 member to normal after starting.
        audioManager.b_4.setMode(AudioManager.MODE_NORMAL);
        // Reports ringing to the call again with an empty success handler.
        mStringeeCall.ringing(new StatusListener() {
            @Override
            public void onSuccess() {
            }
        });
    }


    /**
     * Load form layout
     *
     * @param time        Thời gian
     * @param layoutCode  Mã layout
     * @param data        Dữ liệu
     * @param mActivity   Activity
     * @param callId      Id cuộc gọi
     * @param startTime   Thời gian bắt đầu gọi
     * @param rawUserName Tên người gọi
     */
    private void loadFormLayoutStringee(int time, String layoutCode, ItemCommonObject data,
                                        Activity mActivity, String callId, Calendar startTime, String rawUserName) {
        try {
            // On success, caches the fetched layout in EModule.Call and re-enters
            // saveAutoCallAfterCall, which now finds the cache and posts the record; errors are
            // ignored, so no record is saved.
            Disposable disposable = SetupRouter.getInstance(mActivity).getFormLayout("activity/call", new ResponeAmisCRM() {
                @Override
                public void onResult(String result) {
                    EModule eModule = EModule.Call;
                    eModule.saveFormLayoutCache(result);
                    // layoutCode is passed both as the layout code and as the module code.
                    saveAutoCallAfterCall(time, layoutCode, data, mActivity, layoutCode, callId, startTime, rawUserName
                    );
                }

                @Override
                public void onError(Throwable error) {

                }

                @Override
                public void onBegin() {

                }
            });
            if (disposable != null) {
                mDisposable.add(disposable);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lưu tự động sau nghe máy
     *
     * @param time        Thời gian
     * @param layoutCode  Mã layout
     * @param data        Dữ liệu
     * @param mActivity   Activity
     * @param moduleCode  Mã module
     * @param callId      Id
     * @param startTime   Thời gian bắt đầu
     * @param rawUserName Tên
     */
    private void saveAutoCallAfterCall(int time, String layoutCode, ItemCommonObject data, Activity mActivity,
                                       String moduleCode, String callId, Calendar startTime, String rawUserName) {
        try {
            EModule eModule = EModule.Call;
            String layoutCodeCall = eModule.name();
            // A null cache sends control to loadFormLayoutStringee, which loads the layout and
            // calls back into this method.
            FormLayoutObject formLayoutObject = EModule.valueOf(layoutCodeCall).getFormLayoutCache();
            if (formLayoutObject != null) {
                // Builds the column map from the cached layouts, seeded with the call duration in
                // seconds and the start time.
                HashMap<String, ColumnItem> lnkMapCol = FormLayoutBusiness.getColumnList(formLayoutObject.getData().getFormLayouts(), true, time, startTime);
                // Links the new activity to the caller's record ID and layout code, carrying the
                // caller data as JSON text.
                ActivityObject activityObject = new ActivityObject(data.getiD(), layoutCode, data.getDataObject().toString());
                activityObject.setTime(time);
                activityObject.setAddAfterCall(true);
                // Fills the column map for the Call module, including the audio file link built
                // from the call id and the caller's name.
                CallUtils.mapDataActivityModule(mActivity, layoutCodeCall, activityObject, lnkMapCol, formLayoutObject, CallUtils.createLinkFileAudio(callId), rawUserName, true, moduleCode);

                JsonObject jsonObject = FormLayoutBusiness.createParamAddCall(formLayoutObject.getData().getFormLayouts(), lnkMapCol, data.getiD(), callId);
                // Copies CallEnd and CallStart into EndTime and StartTime; if either is missing,
                // get returns null, the call throws, and the catch ends the save.
                jsonObject.addProperty(EFieldName.EndTime.name(), jsonObject.get(EFieldName.CallEnd.name()).getAsString());
                jsonObject.addProperty(EFieldName.StartTime.name(), jsonObject.get(EFieldName.CallStart.name()).getAsString());
                // Marks the activity with status 1 and the localized success label.
                jsonObject.addProperty(EFieldParam.StatusID.name(), 1);
                jsonObject.addProperty(EFieldParam.StatusIDText.name(), mActivity.getString(R.string.calling_success_status_label));
                addRecordStringee(jsonObject, layoutCodeCall);
            } else {
                // Load cache của Call
                loadFormLayoutStringee(time, layoutCode, data, mActivity, callId, startTime, rawUserName);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void startCall() {
        Log.d(TAG, "startCall: ");
        // Both state callbacks may call this method, so the guard ensures only one timer is ever
        // created.
        if (callDurationHelper != null) {
            return;
        }
        // On each tick, the callback stores the elapsed seconds for endCall and shows them
        // formatted as the call status.
        callDurationHelper = new CallDurationHelper((second -> {
            timeDuration = second;
            mView.onShowCallingStatus(MISACommon.getStringTimeCallDuration(second, false));
        }));
    }

    @Override
    public void answerCalling() {
        // initAudio needs mStringeeCall to be set, since it calls ringing on it.
        initAudio();
        // Passing false stops the ringtone without releasing the player; onClear releases it
        // later.
        stopRingtone(false);
        // Applies any speaker choice the user toggled before answering.
        audioManager.setSpeakerphoneOn(isSpeaker);
        if (mStringeeCall != null) {
            mStringeeCall.answer();
        }
    }

    @Override
    public void keepBrightScreenOn(@NonNull Activity activity, Window window) {
        // From API 27, activity methods replace the window flags; FLAG_KEEP_SCREEN_ON is added
        // only on the older branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            window.addFlags(WindowManager.LayoutParams
                    .FLAG_DISMISS_KEYGUARD);
            window.addFlags(WindowManager.LayoutParams
                    .FLAG_KEEP_SCREEN_ON);
        }

        // From API 26, dismissal is requested through KeyguardManager with no result callback;
        // older versions use the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager keyguardManager =
                    (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(activity, null);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    @Override
    public void onClear() {
        // The lock is acquired with a timeout and may already have been released, so release is
        // called only while it is held.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
        stopRingtone(true);
        if (audioManager != null) {
            audioManager.stop();
            // Resets the b_4 mode to normal after stopping the audio manager.
            audioManager.b_4.setMode(AudioManager.MODE_NORMAL);
        }
        if (callDurationHelper != null) {
            callDurationHelper.cancel();
        }
        // clear disposes everything added so far, and the composite can still accept new
        // disposables.
        mDisposable.clear();
    }

    @Override
    public void setupSpeaker() {
        try {
            // The toggle is stored even when audio is not started yet, and answerCalling applies
            // it once audio is started.
            isSpeaker = !isSpeaker;
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(isSpeaker);
            }
            mView.onShowDisplaySpeaker(isSpeaker);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initProximitySensor() {
        // A new lock is created only when none exists or the previous one is no longer held.
        if (mWakeLock == null || !mWakeLock.isHeld()) {
            PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            // A proximity lock turns the screen off while something is near the sensor, for
            // example the ear during a call.
            this.mWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CALL_:wake_lock");
            // The timeout releases the lock on its own after ten minutes if onClear has not run
            // first.
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);

        }
    }

    @Override
    public void checkPermission() {
        // Runtime permission checks apply only from API 23; on older versions nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            // Camera permission is requested only for video calls.
            if (mStringeeCall.isVideoCall()) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.CAMERA);
                }
            }

            // The view is asked only when at least one permission is missing; with both granted,
            // nothing happens.
            if (permissions.size() > 0) {
                String[] array = new String[permissions.size()];
                for (int i = 0; i < permissions.size(); i++) {
                    array[i] = permissions.get(i);
                }
                mView.checkRequestPermissions(array);
            }
        }
    }

    @Override
    public void setupMic() {
        try {
            // Mute is applied to the call right away when a call is set; the view shows the new
            // state either way.
            isMute = !isMute;
            if (mStringeeCall != null) {
                mStringeeCall.mute(isMute);
            }
            mView.onShowDisplayMuteMic(isMute);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void stopRingtone(boolean isEnd) {
        // The player is stopped only while playing; with isEnd true it is also released and its
        // reference dropped.
        if (mpSound != null && mpSound.isPlaying()) {
            mpSound.stop();
        }
        if (isEnd && mpSound != null) {
            mpSound.release();
            mpSound = null;
        }
    }

    @Override
    public void startRinging() {
        // isVideo starts false and is not changed in this class, so video is disabled.
        mStringeeCall.enableVideo(isVideo);
        // The listener is what drives the rest of the flow; endCall and startCall are reached only
        // from here and from the view.
        mStringeeCall.setCallListener(new StringeeCall.StringeeCallListener() {
            public void onSignalingStateChange(final StringeeCall stringeeCall, final StringeeCall.SignalingState signalingState, String reason, int sipCode, String sipReason) {
                mSignalingState = signalingState;
                Log.d(TAG, "onSignalingStateChange: " + signalingState);
                // Only ANSWERED and ENDED act here; every other state is just recorded for
                // onMediaStateChange.
                switch (signalingState) {
                    case ANSWERED:
                        mView.onShowCallingStatus(mContext.getString(R.string.calling_starting_connect_label));
                        // The timer starts here only if media connected first; otherwise
                        // onMediaStateChange starts it.
                        if (mMediaState == StringeeCall.MediaState.CONNECTED) {
                            Log.d(TAG, "onSignalingStateChange: ANSWERED CONNECTED");
                            startCall();
                        }
                        break;
                    case ENDED:
                        Log.d(TAG, "onSignalingStateChange: END CALL");
                        mView.onShowCallingStatus(mContext.getString(R.string.calling_ended_label));
                        // The remote side has already ended the call, so neither hangup nor reject
                        // is sent.
                        endCall(false, false);
                        break;
                }
            }

            @Override
            public void onError(StringeeCall stringeeCall, int code, String desc) {
                Log.d(TAG, "onError: " + desc);

            }

            @Override
            public void onHandledOnAnotherDevice(StringeeCall stringeeCall, StringeeCall.SignalingState signalingState, String desc) {
                Log.d(TAG, "onHandledOnAnotherDevice: " + signalingState);
                // If another device answered or declined, this device hangs up locally and closes.
                if (signalingState == StringeeCall.SignalingState.ANSWERED || signalingState == StringeeCall.SignalingState.BUSY) {
                    Log.d(TAG, "onHandledOnAnotherDevice: Ended");
                    mView.onShowCallingStatus(mContext.getString(R.string.handled_on_another_device));
                    endCall(true, false);
                }
            }

            @Override
            public void onMediaStateChange(StringeeCall stringeeCall, StringeeCall.MediaState mediaState) {
                Log.d(TAG, "onMediaStateChange: " + mediaState);
                mMediaState = mediaState;
                // The duration timer starts once media is connected and signaling has reached
                // ANSWERED, from whichever of the two callbacks arrives last.
                if (mediaState == StringeeCall.MediaState.CONNECTED) {
                    mView.onShowCallingStatus(mContext.getString(R.string.calling_starting_connect_label));
                    if (mSignalingState == StringeeCall.SignalingState.ANSWERED) {
                        Log.d(TAG, "onMediaStateChange: ANSWERED222");
                        startCall();
                    }
                } else {
                    // Any media state other than CONNECTED shows a reconnecting text, including
                    // after the call has been answered.
                    mView.onShowCallingStatus("Reconnecting...");
                }
            }

            @Override
            public void onLocalStream(final StringeeCall stringeeCall) {
            }

            @Override
            public void onRemoteStream(final StringeeCall stringeeCall) {

            }

            @Override
            public void onCallInfo(StringeeCall stringeeCall, JSONObject jsonObject) {
            }
        });

        // Success shows the incoming-call label; there is no failure handler.
        mStringeeCall.ringing(new StatusListener() {
            @Override
            public void onSuccess() {
                mView.onShowCallingStatus(mContext.getString(R.string.calling_in_label));
            }
        });
    }


    @Override
    public void endCall(boolean isHangup, boolean isReject) {
        try {

            // The work is posted to the UI thread, so the surrounding try covers only the posting,
            // not the lambda's body.
            mActivity.runOnUiThread(() -> {
                if (isHangup) {
                    if (mStringeeCall != null) {
                        mStringeeCall.hangup();
                    }
                }
                if (isReject) {
                    if (mStringeeCall != null) {
                        mStringeeCall.reject();
                    }
                }
                if (audioManager != null) {
                    audioManager.stop();
                    Log.d(TAG, "endCall: STOP TIME");
                }
                if (callDurationHelper != null) {
                    callDurationHelper.cancel();
                }

                // Saving happens only if the timer ticked and the caller was identified; for
                // example, an unanswered call keeps timeDuration at 0 and just finishes.
                if (timeDuration > 0 && callingStringeeInfo != null) {

                    // valueOf throws if the stored choice is not a SaveCallAuto constant name.
                    String generalSettingHistoryCall = SettingEnum.valueOf(SettingEnum.generalSettingHistoryCall.name()).getChooseField();
                    ItemCommonObject dataNotify = new ItemCommonObject();
                    dataNotify.setiD(callingStringeeInfo.getId());
                    JsonObject dataObject = new JsonObject();
                    // The name key is the origin layout code plus "Name"; for an origin code X,
                    // the key is "XName".
                    dataObject.addProperty(callingStringeeInfo.getLayoutCodeOrigin() + "Name", callingStringeeInfo.getFullName());
                    dataObject.addProperty(EFieldName.ID.name(), callingStringeeInfo.getId());
                    dataNotify.setDataObject(dataObject);
                    switch (SaveCallAuto.valueOf(generalSettingHistoryCall)) {
                        // The save is only started asynchronously, and the activity finishes at
                        // once without waiting for the result.
                        case autosave:
                            saveAutoCallAfterCall(timeDuration, callingStringeeInfo.getLayoutCodeOrigin(), dataNotify, mActivity, callingStringeeInfo.getLayoutCodeOrigin(), mStringeeCall.getCallId(), calendarStarting, callingStringeeInfo != null ? callingStringeeInfo.getFullName() : "");
                            mView.finishActivity();
                            break;
                        // The activity is not finished here; the view handles the dialog and
                        // decides when to close.
                        case showdialogsave:
                            mView.onAskWhenSaveCalling(timeDuration, callingStringeeInfo.getLayoutCodeOrigin(), mStringeeCall.getCallId(), calendarStarting, dataNotify, callingStringeeInfo != null ? callingStringeeInfo.getFullName() : "");
                            break;
                        // Any other setting closes the screen without saving.
                        default:
                            mView.finishActivity();
                            break;
                    }
                } else {
                    mView.finishActivity();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getUserInformationFromService() {
        try {
            // The lookup uses the "Account" router and a parameter built from the raw phone
            // number.
            Disposable disposable = MainRouter.getInstance(mContext, "Account").getInfoByPhoneNumber(CallUtils.paramGetInfoByPhoneNumber(rawPhoneNumber), new ResponeAmisCRM() {
                @Override
                public void onBegin() {
                    // Until the lookup answers, the view shows the formatted phone number as a
                    // placeholder.
                    mView.onStartCallAPIGetUserInfo();
                    mView.onGetAPIGetUserInfo(ContextCommon.getPhoneNumberStringee(rawPhoneNumber));
                }

                @Override
                public void onResult(String result) {
                    ResponseAPI responseAPI = new ResponseAPI(result);
                    // A failed response, an error or an exception all fall back to showing the
                    // formatted number.
                    if (responseAPI.isSuccess()) {
                        List<CallingStringeeInfo> lstData = GsonHelper.convertJsonToListObject(responseAPI.getData(), CallingStringeeInfo.class);
                        if (!MISACommon.isNullOrEmpty(lstData)) {
                            // When several records match, only the first one is used.
                            callingStringeeInfo = lstData.get(0);
                            mView.onGetAPIGetUserInfo(ContextCommon.getPhoneNumberStringee(rawPhoneNumber));
                            // The display name is resolved on an io thread and then replaces the
                            // number on the main thread.
                            mDisposable.add(CallUtils.loadInformation(callingStringeeInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(userName -> {
                                mView.onGetAPIGetUserInfo(userName);
                            }));
                        } else {
                            mView.onGetAPIGetUserInfo(ContextCommon.getPhoneNumberStringee(rawPhoneNumber));
                        }
                        // The image URL is derived from the whole response data, even when the
                        // list is empty, and the callback calls loadImageUser whether a value or
                        // an error arrives.
                        mDisposable.add(CallUtils.getImageUserURL(responseAPI.getData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((imgURL, throwable) -> {
                            try {
                                mView.loadImageUser(imgURL);
                            } catch (Exception e) {
                                MISACommon.handleException(e);
                            }
                        }));
                    } else {
                        mView.onGetAPIGetUserInfo(ContextCommon.getPhoneNumberStringee(rawPhoneNumber));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    mView.onGetAPIGetUserInfo(ContextCommon.getPhoneNumberStringee(rawPhoneNumber));
                }

            });
            if (disposable != null) {
                mDisposable.add(disposable);
            }
        } catch (Exception e) {
            mView.onGetAPIGetUserInfo(ContextCommon.getPhoneNumberStringee(rawPhoneNumber));
            MISACommon.handleException(e);
        }
    }

    @Override
    public void activeRingingSpeaker() {
        try {
            // Sets the mode to normal so the ringtone plays through the ring stream instead of
            // call audio.
            am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            am.setMode(AudioManager.MODE_NORMAL);
            // A new player is created on each call and stored in mpSound, which stopRingtone later
            // stops and releases.
            mpSound = new MediaPlayer();
            mpSound.setDataSource(mContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            mpSound.setAudioStreamType(AudioManager.STREAM_RING);
            // prepare is synchronous, so start follows only after the source is ready; an invalid
            // ringtone URI ends in the catch without sound.
            mpSound.prepare();
            // Looping keeps it ringing until stopRingtone stops it on answer or on clear.
            mpSound.setLooping(true);
            mpSound.start();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Returns the last tick's seconds, or 0 if the timer never ran.
     */
    public int getTimeDuration() {
        return timeDuration;
    }

    /**
     * Must be set before getUserInformationFromService, which builds its request and fallbacks
     * from this value.
     */
    public void setRawPhoneNumber(String rawPhoneNumber) {
        this.rawPhoneNumber = rawPhoneNumber;
    }

    /**
     * Must be set before startRinging, answerCalling or checkPermission, which use the call
     * without checking for null.
     */
    public void setmStringeeCall(StringeeCall mStringeeCall) {
        this.mStringeeCall = mStringeeCall;
    }
}

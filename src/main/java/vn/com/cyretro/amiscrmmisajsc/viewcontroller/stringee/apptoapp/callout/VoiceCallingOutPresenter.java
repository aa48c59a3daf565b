/*
 * Drives an outgoing app-to-app voice call through the Stringee SDK for a call screen view. The
 * setters supply the caller id, callee id, raw phone number, selected record and module type;
 * makeCall then builds the StringeeCall and registers a listener. The listener posts each SDK
 * callback to the activity's UI thread to update the status text. Signaling and media states are
 * kept in fields so the duration timer starts only once ANSWERED and CONNECTED have both been
 * seen. Ending hangs up, stops audio and the timer, then saves the call history automatically,
 * hands over for a save dialog, or just finishes, according to a general setting.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callout;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.stringee.call.StringeeCall;
import com.stringee.common.StringeeAudioManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainPresenter;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoStringeeEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallDurationHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

public class VoiceCallingOutPresenter implements VoiceCallingContract.Presenter {
    private Activity mActivity;
    private Context mContext;
    private VoiceCallingContract.View mView;

    /**
     * Stays null until initProximitySensor runs, so onDetach checks it before releasing.
     */
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * Set when the presenter is created, not when the call connects, and passed to the save event
     * as the call's start time.
     */
    private Calendar calendarStarting = Calendar.getInstance();
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Created only in makeCall, so hangup and mute are guarded against null before that point.
     */
    private StringeeCall mStringeeCall;
    private final static String TAG = "STRINGEE_";

    /**
     * Placeholder ids that setFrom and setTo replace; they must be set before makeCall, which
     * passes them to the StringeeCall constructor.
     */
    private String from = "user4";
    private String to = "user3";
    /**
     * Nothing here sets this to true, so checkPermission only ever asks for the microphone.
     */
    private boolean isVideoCall = false;
    private boolean isMute = false;
    private boolean isSpeaker = false;
    private String mTypeModule;

    /**
     * Created by initAudioVoice; until then switchSpeakerAction only records the flag, and
     * initAudioVoice applies the stored value.
     */
    private StringeeAudioManager audioManager;
    /**
     * Non-null once the timer has been created, which callingStarted uses to create it only once.
     */
    private CallDurationHelper callDurationHelper = null;
    /**
     * Last duration reported by the helper; it stays 0 if the call never connected, and that value
     * goes into the save event.
     */
    private int timeDuration = 0;
    private ItemCommonObject recordSelected;
    /**
     * Set by onBusyCall so the later ENDED callback keeps the busy label instead of replacing it.
     */
    private boolean isUserBusy = false;
    /**
     * Holds the first line of the looked-up user info and is passed to the save event; it stays
     * empty if the lookup fails.
     */
    private String callToStringEE = "";
    private String rawPhoneNumber;
    /**
     * Latest media and signaling states, written by separate callbacks and read across them to
     * decide when the call has really started.
     */
    private StringeeCall.MediaState mMediaState;
    private StringeeCall.SignalingState mSignalingState;

    public VoiceCallingOutPresenter(Activity activity, Context context, VoiceCallingContract.View view) {
        mActivity = activity;
        mContext = context;
        mView = view;
        // Pushes the initial speaker-off and mute states so the view's toggles match the fields
        // from the start.
        mView.onSpeakerListener(false);
        mView.onMuteListener(isMute);
    }

    /**
     * Handle permission.
     */
    @Override
    public void checkPermission() {
        // Runtime permissions exist only from API 23; on older devices they are granted at install
        // and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();

            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);

            }
            // Camera permission is needed only for video calls.
            if (isVideoCall && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            // The view is asked only when at least one permission is missing. The list is copied
            // into an array, as the view expects.
            if (permissions.size() > 0) {
                String[] items = new String[permissions.size()];
                for (int i = 0; i < permissions.size(); i++) {
                    items[i] = permissions.get(i);
                }

                mView.checkRequestPermissions(items);
            }
        }
    }

    @Override
    public void endCall() {
        try {
            // Posted to the UI thread because it touches the view and the activity.
            mActivity.runOnUiThread(() -> {
                if (mStringeeCall != null) {
                    mStringeeCall.hangup();
                }

                if (audioManager != null) {
                    audioManager.stop();
                }

                if (callDurationHelper != null) {
                    callDurationHelper.cancel();
                }
                // Reads the history-call setting's chosen field and maps it by name onto a
                // SaveCallAuto value.
                SaveCallAuto typeSaveCallAuto = SaveCallAuto.valueOf(SettingEnum.valueOf(SettingEnum.generalSettingHistoryCall.name()).getChooseField());
                switch (typeSaveCallAuto) {
                    // Auto-save sends the event with the flag set to true, then closes the screen.
                    case autosave:
                        mView.onSaveCalling(new SaveCallAutoStringeeEvent(timeDuration, mTypeModule, recordSelected, mActivity, mTypeModule, mStringeeCall.getCallId(), true, calendarStarting, callToStringEE));
                        mView.finishActivity();
                        break;
                    // Passes false and leaves the activity open so the view can let the user
                    // decide whether to save.
                    case showdialogsave:
                        mView.onSaveCalling(new SaveCallAutoStringeeEvent(timeDuration, mTypeModule, recordSelected, mActivity, mTypeModule, mStringeeCall.getCallId(), false, calendarStarting, callToStringEE));
                        break;
                    // Any other setting closes the screen without saving.
                    default:
                        mView.finishActivity();
                        break;
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void getUserInformationFromService() {
        try {
            // The lookup runs on the io scheduler and delivers on the main thread. The
            // subscription goes into mDisposable so onDetach can cancel it.
            mDisposable.add(CallUtils.getUserInformationCalling(mTypeModule, recordSelected, rawPhoneNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((String text) -> {
                        mView.onGetAPIGetUserInfo(text);
                        // Only the first line is kept as the callee name: "Name\nnumber" gives
                        // "Name", and text without a newline is used whole.
                        String name = "";
                        if (text.contains("\n")) {
                            name = text.split("\n")[0];
                        } else {
                            name = text;
                        }
                        callToStringEE = name;
                    }, (Throwable throwable) -> {
                        // On failure the view shows the formatted phone number, and callToStringEE
                        // keeps its previous value.
                        mView.onGetAPIGetUserInfo(ContextCommon.getPhoneNumberStringee(rawPhoneNumber));
                        Log.e(TAG, "getUserInformationCalling: ", throwable);
                    }));
            // Lấy ảnh để đổ
            if (!MISACommon.isNullKeyJson(recordSelected.getDataObject(), EFieldParam.Avatar.name())) {
                mView.loadImageUser(ImageUtils.getLinkImage(recordSelected.getDataObject().get(EFieldParam.Avatar.name()).getAsString(), 1));
            }
        } catch (Exception ex) {
            // A synchronous failure falls back to the formatted phone number, just as the async
            // error path does.
            mView.onGetAPIGetUserInfo(ContextCommon.getPhoneNumberStringee(rawPhoneNumber));
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initAudioVoice() {
        audioManager = StringeeAudioManager.create(mContext);
        // The device-change listener does nothing, so device switches are not reflected in the
        // view.
        audioManager.start(new StringeeAudioManager.AudioManagerEvents() {
            @Override
            public void onAudioDeviceChanged(StringeeAudioManager.AudioDevice device, Set<StringeeAudioManager.AudioDevice> devices) {

            }
        });
        // Applies any speaker choice made before the audio manager existed.
        audioManager.setSpeakerphoneOn(isSpeaker);
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initProximitySensor() {
        // A new lock is created only when none is held, so repeated calls do not stack locks.
        if (mWakeLock == null || !mWakeLock.isHeld()) {
            PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CALL_:wake_lock");
            // The timeout releases the lock automatically after ten minutes even if onDetach never
            // runs.
            mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void keepBrightScreenOn(Activity activity, Window window) {
        // From API 27 the activity methods replace the deprecated window flags used on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // From API 26 the keyguard manager dismisses the lock screen, with no result callback.
        // Older versions rely on the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
            keyguardManager.requestDismissKeyguard(activity, null);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    @Override
    public void makeCall() {
        // Uses the shared client held by MainPresenter; from and to must already be set.
        mStringeeCall = new StringeeCall(MainPresenter.client, from, to);
        mStringeeCall.setVideoCall(isVideoCall);
        // Carries over a mute toggle made before the call existed.
        mStringeeCall.mute(isMute);
        mStringeeCall.setCallListener(new StringeeCall.StringeeCallListener() {
            @Override
            public void onSignalingStateChange(StringeeCall stringeeCall, StringeeCall.SignalingState signalingState, String s, int i, String s1) {
                Log.d(TAG, "onSignalingStateChange: " + signalingState);
                // Stored before dispatching so onMediaStateChange can tell whether the call was
                // answered.
                mSignalingState = signalingState;
                switch (signalingState) {
                    case CALLING:
                        Log.d(TAG, "Outgoing call");
                        mActivity.runOnUiThread(this::onCalling);
                        break;
                    case RINGING:
                        Log.d(TAG, "Ringing");
                        mActivity.runOnUiThread(this::onRinging);
                        break;
                    case ANSWERED:
                        Log.d(TAG, "Starting");
                        mActivity.runOnUiThread(this::onAnswered);

                        // The duration timer starts here if media was already CONNECTED when
                        // ANSWERED arrives, else in onMediaStateChange; both states are kept in
                        // fields because they come from separate callbacks.
                        if (mMediaState == StringeeCall.MediaState.CONNECTED) {
                            Log.d(TAG, "Started1");
                            callingStarted();
                        }

                        break;
                    case BUSY:
                        Log.d(TAG, "Busy");
                        mActivity.runOnUiThread(this::onBusyCall);
                        break;
                    // ENDED is the last case, so it needs no break; unlisted states are only
                    // logged.
                    case ENDED:
                        Log.d(TAG, "Ended " + "time = " + timeDuration);
                        mActivity.runOnUiThread(this::onCallEnded);
                }
            }

            @Override
            public void onError(StringeeCall stringeeCall, int i, String s) {
                // SDK errors are shown as the status text using the SDK's message.
                Log.d(TAG, "onError: " + s);
                mActivity.runOnUiThread(() -> {
                    showErrorStatus(s);
                });
            }

            @Override
            public void onHandledOnAnotherDevice(StringeeCall stringeeCall, StringeeCall.SignalingState signalingState, String s) {
                Log.d(TAG, "onHandledOnAnotherDevice: ");
            }

            @Override
            public void onMediaStateChange(StringeeCall stringeeCall, StringeeCall.MediaState mediaState) {
                Log.d(TAG, "onMediaStateChange: " + mediaState);
                // Covers the other order. Example: if ANSWERED came first, CONNECTED now starts
                // the timer. If CONNECTED comes first, this does nothing and the ANSWERED branch
                // starts it.
                mMediaState = mediaState;
                if (mediaState == StringeeCall.MediaState.CONNECTED && mSignalingState == StringeeCall.SignalingState.ANSWERED) {
                    Log.d(TAG, "onMediaStateChange Started2");
                    callingStarted();
                }
            }

            // The stream and call-info callbacks do nothing, as this is an audio-only call with no
            // video views.
            @Override
            public void onLocalStream(StringeeCall stringeeCall) {
            }

            @Override
            public void onRemoteStream(StringeeCall stringeeCall) {
            }

            @Override
            public void onCallInfo(StringeeCall stringeeCall, JSONObject jsonObject) {
            }

            /**
             * Hiển thị trạng thái message gọi
             * @param s
             */
            private void showErrorStatus(String s) {
                mView.onShowCallingStatus(s);
            }

            private void onCalling() {
                mView.onShowCallingStatus(mContext.getString(R.string.calling_started_label));
            }

            private void onRinging() {
                mView.onShowCallingStatus(mContext.getString(R.string.calling_ringing_label));
            }

            private void onAnswered() {
                mView.onShowCallingStatus(mContext.getString(R.string.calling_starting_connect_label));
            }

            private void onCallEnded() {
                // After a busy signal the busy label stays in place; endCall still runs to tear
                // down and save.
                if (!isUserBusy) {
                    mView.onShowCallingStatus(mContext.getString(R.string.calling_ended_label));
                }
                endCall();
            }

            private void onBusyCall() {
                mView.onShowCallingStatus(mContext.getString(R.string.calling_busy_label));
                isUserBusy = true;
                endCall();
            }
        });

        // Runs after the listener is attached so the first state changes are delivered.
        mStringeeCall.makeCall();
    }

    @Override
    public void onDetach() {
        // Checked with isHeld because the lock may have timed out or never been acquired.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (callDurationHelper != null) {
            callDurationHelper.cancel();
        }
        // clear disposes pending lookups so they cannot reach a detached view, while keeping the
        // container usable.
        mDisposable.clear();
    }

    @Override
    public void switchMicAction() {
        // The toggle is saved even with no call yet, because makeCall applies isMute when it
        // creates the call.
        isMute = !isMute;

        if (mStringeeCall != null) {
            mStringeeCall.mute(isMute);
        }

        mView.onMuteListener(isMute);
    }

    @Override
    public void switchSpeakerAction() {
        // Stored even without an audio manager, because initAudioVoice applies it later.
        isSpeaker = !isSpeaker;

        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(isSpeaker);
        }

        mView.onSpeakerListener(isSpeaker);
    }

    /**
     * Kiểm tra gian kết nối xong khi trạng thái audio đã trả về,
     * reset lại đếm thời gian
     */
    private void callingStarted() {
        // Both state callbacks may call this, so the null check keeps a second call from creating
        // another timer.
        if (callDurationHelper != null) {
            return;
        }
        // Each tick stores the duration, then posts the formatted time to the UI thread as the
        // status text.
        callDurationHelper = new CallDurationHelper((int duration) -> {
            timeDuration = duration;
            mActivity.runOnUiThread(() -> {
                mView.onShowCallingStatus(MISACommon.getStringTimeCallDuration(timeDuration, false));
            });
        });
    }

    /**
     * Must be called before makeCall to take effect.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Used by the user lookup and as the fallback text when the lookup fails.
     */
    public void setRawPhoneNumber(String rawPhoneNumber) {
        this.rawPhoneNumber = rawPhoneNumber;
    }

    /**
     * Needed before getUserInformationFromService, which reads its data object for the avatar, and
     * carried into the save event.
     */
    public void setRecordSelected(ItemCommonObject recordSelected) {
        this.recordSelected = recordSelected;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * The module type feeds both the user lookup and the save event.
     */
    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }
}

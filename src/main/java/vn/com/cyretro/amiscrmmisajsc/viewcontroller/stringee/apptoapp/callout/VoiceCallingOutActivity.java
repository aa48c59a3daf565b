/*
 * The screen of an outgoing call: it binds its views, hands the intent's extras to a
 * VoiceCallingOutPresenter and shows whatever the presenter reports back through the View methods.
 * initView wires the hang-up, mic and speaker buttons, then asks the presenter to check
 * permissions. If the presenter asked for any, checkRequestPermissions sets isWaitingPermission
 * and the call starts from onRequestPermissionsResult; otherwise it starts at once.
 * CallUtils.isInCall is set true on create and cleared in finishActivity's delayed close, and the
 * presenter is detached in onDestroy.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callout;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoStringeeEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

/**
 * Màn hình cuộc gọi đi qua tổng đài (app-to-app). Started by CallUtils/ContextCommon with the
 * caller's number, the number to call, the module, the raw phone number and, optionally, the
 * record as JSON. The call is made once the audio permission is granted.
 */
public class VoiceCallingOutActivity extends BaseActivity implements VoiceCallingContract.View {
    /**
     * Keys the caller must use for the extras read in onCreateBaseActivity.
     */
    public static final String FROM_PHONE_NUMBER = "FROM_PHONE_NUMBER";
    public static final String TO_PHONE_NUMBER = "TO_PHONE_NUMBER";
    public static final String TYPE_MODULE = "TYPE_MODULE";
    public static final String RAW_PHONE = "RAW_PHONE";
    public static final String ITEM_COMMON = "ITEM_COMMON";

    private AppCompatImageView ivUser;
    private TextView tvInformation;
    private TextView tvStatus;
    private AppCompatImageView ivSpeaker;
    private AppCompatImageView ivMic;
    private AppCompatImageView ivCanceling;
    /**
     * Created in onCreateBaseActivity, which is why onDestroy checks it for null before detaching.
     */
    private VoiceCallingOutPresenter mPresenter;
    /**
     * Set when the presenter had to ask for a permission; the call then starts from
     * onRequestPermissionsResult.
     */
    private boolean isWaitingPermission = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_calling_out;
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {
        ivUser = findViewById(R.id.ivUser);
        tvInformation = findViewById(R.id.tvInformation);
        tvStatus = findViewById(R.id.tvStatus);
        ivSpeaker = findViewById(R.id.ivSpeaker);
        ivMic = findViewById(R.id.ivMic);
        ivCanceling = findViewById(R.id.ivCanceling);
        // Marked before the presenter exists; it stays true until finishActivity's delayed task
        // runs.
        CallUtils.isInCall = true;
        mPresenter = new VoiceCallingOutPresenter(this, this, this);
        mPresenter.setFrom(getIntent().getStringExtra(FROM_PHONE_NUMBER));
        mPresenter.setTo(getIntent().getStringExtra(TO_PHONE_NUMBER));
        mPresenter.setmTypeModule(getIntent().getStringExtra(TYPE_MODULE));
        mPresenter.setRawPhoneNumber(getIntent().getStringExtra(RAW_PHONE));
        // A null or empty extra leaves the presenter without a selected record; otherwise the JSON
        // is parsed into an ItemCommonObject.
        String itemCommon = getIntent().getStringExtra(ITEM_COMMON);
        if (!MISACommon.isNullOrEmpty(itemCommon)) {
            mPresenter.setRecordSelected(GsonHelper.getInstance().fromJson(itemCommon, ItemCommonObject.class));
        }
    }

    @Override
    public void initView() {
        // Screen, proximity sensor and the callee's details are set up before any permission
        // check, so they are ready whether the call starts now or after the permission answer.
        mPresenter.keepBrightScreenOn(this, getWindow());
        mPresenter.initProximitySensor();
        mPresenter.getUserInformationFromService();
        tvStatus.setText(getString(R.string.calling_started_label));
        ivCanceling.setOnClickListener(v -> {
            MISACommon.disableView(v);
            tvStatus.setText(getString(R.string.calling_ended_label));
            mPresenter.endCall();
        });
        ivMic.setOnClickListener(v -> {
            MISACommon.disableView(v);
            mPresenter.switchMicAction();
        });
        ivSpeaker.setOnClickListener(v -> {
            MISACommon.disableView(v);
            mPresenter.switchSpeakerAction();
        });
        // The test below relies on checkPermission calling checkRequestPermissions before it
        // returns when a permission is missing; if the flag were not set by then, the call would
        // start without waiting for the answer.
        mPresenter.checkPermission();
        if (!isWaitingPermission) {
            startCalling();
        }
    }

    /**
     * An exception from initAudioVoice or makeCall shows the ended status and closes the screen
     * after the usual one-second delay.
     */
    private void startCalling() {
        try {
            mPresenter.initAudioVoice();
            mPresenter.makeCall();
        } catch (Exception e) {
            MISACommon.handleException(e);
            tvStatus.setText(getString(R.string.calling_ended_label));
            finishActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other request codes are left to the base class; for the call's own code the
        // flag is cleared whether or not the permission was granted.
        if (requestCode == CallUtils.REQUEST_PERMISSION_CALL) {
            isWaitingPermission = false;
            // A refusal closes the screen without trying the call.
            if (validateGrantedPermissions(grantResults)) {
                startCalling();
            } else {
                tvStatus.setText(getString(R.string.calling_ended_label));
                finishActivity();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the screen hangs up; the presenter then closes it or asks to save the call.
        tvStatus.setText(getString(R.string.calling_ended_label));
        mPresenter.endCall();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroy();
    }

    @Override
    public void checkRequestPermissions(String[] permissions) {
        // Set before the request, so initView sees it as soon as checkPermission returns.
        isWaitingPermission = true;
        ActivityCompat.requestPermissions(this, permissions, CallUtils.REQUEST_PERMISSION_CALL);
    }

    @Override
    public void finishActivity() {
        // The ended status stays visible for one second before the screen closes.
        CallUtils.postDelay(() -> {
            // Cleared inside the delayed task, so isInCall stays true during the one-second pause.
            CallUtils.isInCall = false;
            finish();
        }, 1000);
    }

    @Override
    public void loadImageUser(String imageUrl) {
        // Glide is tied to this activity, so the load stops with the screen.
        Glide.with(this).load(imageUrl).into(ivUser);
    }

    @Override
    public void onGetAPIGetUserInfo(String information) {
        tvInformation.setText(information);
    }

    @Override
    public void onMuteListener(boolean isMute) {
        ivMic.setImageDrawable(ContextCompat.getDrawable(this, isMute ? R.drawable.ic_call_mic_off : R.drawable.ic_call_mic_on));
    }

    /**
     * The list screen saves the call, or asks first and then closes this screen.
     */
    @Override
    public void onSaveCalling(SaveCallAutoStringeeEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void onShowCallingStatus(String status) {
        // Posted with runOnUiThread because this is the one view method that may be called from
        // outside the UI thread; the others set their views directly.
        runOnUiThread(() -> tvStatus.setText(status));
    }

    @Override
    public void onSpeakerListener(boolean isSpeakerOn) {
        ivSpeaker.setImageDrawable(ContextCompat.getDrawable(this, isSpeakerOn ? R.drawable.ic_call_speaker_on : R.drawable.ic_call_speaker_off));
    }
}

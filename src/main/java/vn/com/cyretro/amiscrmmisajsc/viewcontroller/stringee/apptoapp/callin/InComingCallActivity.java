package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import java.util.Calendar;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsScreen;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.Permission;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoStringeeEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ActivityObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.utils.ToastUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;
import vn.com.cyretro.mspack.imageview.MSCircularImageView;

/**
 * Màn hình cuộc gọi đến
 */
public class InComingCallActivity extends BaseActivity implements InComingCallContract.View {

    @BindView(R.id.viewThreeButton)
    LinearLayout viewThreeButton;
    @BindView(R.id.viewTwoButton)
    ConstraintLayout viewTwoButton;
    @BindView(R.id.ivAnswerCalling)
    AppCompatImageView ivAnswerCalling;
    @BindView(R.id.ivCallingCancerTwoButton)
    AppCompatImageView ivCallingCancerTwoButton;
    @BindView(R.id.ivSpeaker)
    AppCompatImageView ivSpeaker;
    @BindView(R.id.ivCanceling)
    AppCompatImageView ivCallingCancerThreeButton;
    @BindView(R.id.ivMic)
    AppCompatImageView ivMic;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.ivUser)
    MSCircularImageView ivUser;
    @BindView(R.id.animInCall)
    LottieAnimationView animInCall;
    private InComingCallPresenter mPresenter;

    /**
     * Hàm thêm sự kiện
     */
    private void addEvents() {
        // The two-button layout is swapped for the three-button layout before the presenter
        // answers. This way the in-call controls are already showing when the call connects.
        ivAnswerCalling.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                viewTwoButton.setVisibility(View.GONE);
                viewThreeButton.setVisibility(View.VISIBLE);
                mPresenter.answerCalling();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        // đóng cuộc gọi
        ivCallingCancerTwoButton.setOnClickListener(v -> {
            try {
                MISACommon.disableView(v);
                tvStatus.setText(getString(R.string.calling_ended_label));
                // This rejects the call before it is answered. The presenter receives (false,
                // true), the same pair used when permissions are denied.
                mPresenter.endCall(false, true);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        // Bật tắt loa ngoài
        ivSpeaker.setOnClickListener(v -> {
            MISACommon.disableView(v);
            mPresenter.setupSpeaker();
        });

        // Đóng cuộc gọi
        ivCallingCancerThreeButton.setOnClickListener(v -> {
            MISACommon.disableView(v);
            tvStatus.setText(getString(R.string.calling_ended_label));
            // This hangs up after the call was answered. The presenter receives (true, false), the
            // same pair used by the back button.
            mPresenter.endCall(true, false);
        });
        // Bật tắt mic
        ivMic.setOnClickListener(v -> {
            MISACommon.disableView(v);
            mPresenter.setupMic();
        });
    }

    /**
     * setup view mặc định
     */
    private void setUpViewDefault() {
        try {
            viewTwoButton.setVisibility(View.VISIBLE);
            viewThreeButton.setVisibility(View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView() {
        // Order matters here. The ringing speaker is set before the permission check, and
        // startRinging runs here and again in onRequestPermissionsResult once every permission is
        // granted.
        animInCall.setAnimation(CallUtils.getRandomAnim());
        mPresenter.activeRingingSpeaker();
        mPresenter.keepBrightScreenOn(this, getWindow());
        mPresenter.initProximitySensor();
        mPresenter.checkPermission();
        mPresenter.startRinging();
        mPresenter.getUserInformationFromService();
        setUpViewDefault();
        addEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when request 116 comes back with result 117. It then clears
        // isInCall and returns 115 after 50 ms.
        if (requestCode == CallUtils.CALL_REQUEST_ADD_CALL && resultCode == CallUtils.CALL_RESULT_ADD_CALL) {
            CallUtils.postDelay(() -> {
                CallUtils.isInCall = false;
                setResult(CallUtils.CALL_RESULT_MAIN);
                finish();
            }, 50);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back handling runs first. The call is still ended exactly as with the in-call
        // hang-up button.
        super.onBackPressed();
        tvStatus.setText(getString(R.string.calling_ended_label));
        mPresenter.endCall(true, false);
    }

    @Override
    public void onCreateBaseActivity(Bundle savedInstanceState) {
        InComingCallActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // This flag is set for the whole screen. It is cleared only by finishActivity, the result
        // 117 path and the two dialog buttons.
        CallUtils.isInCall = true;
        mPresenter = new InComingCallPresenter(this, this, this);
        String callId = getIntent().getStringExtra("call_id");
        // Precondition: the "call_id" extra must name an entry that is already in
        // CallUtils.callsMap. The next line reads b_4 from that entry with no null check.
        mPresenter.setmStringeeCall(CallUtils.callsMap.get(callId));
        mPresenter.setRawPhoneNumber(ContextCommon.getPhoneNumberStringee(CallUtils.callsMap.get(callId).b_4));
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onClear();
        }
        animInCall.removeAllLottieOnCompositionLoadedListener();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag ends up true only if grantResults is non-empty and every entry is granted. An
        // empty array, as from a cancelled request, counts as denied and ends the call.
        boolean isAllGranted = false;
        if (grantResults.length > 0) {
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = true;
                } else {
                    isAllGranted = false;
                    break;
                }
            }
        }

        // Request code 1 is the code that checkRequestPermissions uses.
        if (requestCode == CallUtils.REQUEST_PERMISSION_CALL) {
            if (!isAllGranted) {
                tvStatus.setText(getString(R.string.calling_ended_label));
                mPresenter.endCall(false, true);
            } else {
                mPresenter.startRinging();
            }
        }
    }

    private void openFormAddByModule(Activity mActivity, ItemCommonObject item, String module, Integer time, String mRawPhoneNumber, String activationDate, Calendar calendar, String objectName) {
        try {
            // The form opens only when the user may add records to this module. Otherwise the
            // method does nothing and shows no message.
            if (Permission.EModulePermission.getPermissionByModule(mActivity, module, Permission.EModulePermission.add, 0)) {
                ParamFormAdd mParamFormAdd = new ParamFormAdd(module, 1, null, 0, 0, "", true, activationDate, calendar, objectName);
                mParamFormAdd.setmIsAddActiveFromCommonList(true);
                mParamFormAdd.setTimeDuration(time);
                // item must not be null, because its data object is turned into a string here.
                ActivityObject activity = new ActivityObject(item.getiD(), mRawPhoneNumber, item.getDataObject().toString());
                activity.setTime(time);
                activity.setAddAfterCall(true);
                mParamFormAdd.setActivityObject(activity);
                mParamFormAdd.setCommingCall(true);
                AddActivity.newInstance(mActivity, mParamFormAdd, true);
                FirebaseAnalyticsCommon.logEvent(mActivity, module, AnalyticsScreen.List.name(), AnalyticsEvent.Add.name(), null, false);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void checkRequestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(InComingCallActivity.this, permissions, CallUtils.REQUEST_PERMISSION_CALL);
    }

    @Override
    public void finishActivity() {
        // The screen stays open for one more second, so the status text set just before remains
        // visible. It then clears isInCall and returns result 115.
        CallUtils.postDelay(() -> {
            CallUtils.isInCall = false;
            setResult(CallUtils.CALL_RESULT_MAIN);
            finish();
        }, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_coming_call;
    }

    @Override
    public void loadImageUser(String url) {
        Glide.with(this).load(url).into(ivUser);
    }

    @Override
    public void onAddStringeeCallingRecordSuccess() {
        ToastUtils.showToastTop(getString(R.string.calling_auto_save_success));
    }

    @Override
    public void onAskWhenSaveCalling(int time, String phoneNumber, String activityType, Calendar executionTime, ItemCommonObject item, String objectName) {
        // The presenter may call this from any thread, so the dialog is posted to the UI thread
        // and shown after a further 1000 ms.
        runOnUiThread(() -> CallUtils.postDelay(() -> {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(InComingCallActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setMessage(getString(R.string.create_call));
                builder.setTitle(getString(R.string.app_name));
                // The dialog cannot be dismissed by back or an outside tap. The user must pick Yes
                // or No.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // On Yes the call flag is cleared, but this screen is not finished
                            // here. The add form opens 1000 ms later through a Handler on the main
                            // looper.
                            CallUtils.isInCall = false;
                            dialog.dismiss();
                            new Handler().postDelayed(this::openCallAddForm, 1000);
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    private void openCallAddForm() {
                        openFormAddByModule(InComingCallActivity.this, item, EModule.Call.name(), time, phoneNumber, activityType, executionTime, objectName);
                    }
                });

                builder.setNegativeButton(getString(R.string.no_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            CallUtils.isInCall = false;
                            // On No the screen closes at once with the same result 115 that the
                            // other end-of-call paths return.
                            setResult(CallUtils.CALL_RESULT_MAIN);
                            finish();
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                });
                builder.create().show();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }, 1000));
    }

    @Override
    public void onAutoSaveCalling(SaveCallAutoStringeeEvent event) {
        runOnUiThread(() -> {

        });
    }

    @Override
    public void onGetAPIGetUserInfo(String information) {
        // This updates the view directly, so the presenter must call it on the UI thread. The same
        // holds for the mic and speaker methods below.
        tvInformation.setText(information);
    }

    @Override
    public void onShowCallingStatus(String status) {
        // The status may arrive from a call-event thread, so the update is posted to the UI
        // thread.
        runOnUiThread(() -> tvStatus.setText(status));
    }

    @Override
    public void onShowDisplayMuteMic(boolean isMute) {
        ivMic.setImageDrawable(ContextCompat.getDrawable(this, isMute ? R.drawable.ic_call_mic_off : R.drawable.ic_call_mic_on));
    }

    @Override
    public void onShowDisplaySpeaker(boolean isSpeakerphone) {
        ivSpeaker.setImageDrawable(ContextCompat.getDrawable(this, isSpeakerphone ? R.drawable.ic_call_speaker_on : R.drawable.ic_call_speaker_off));
    }

    @Override
    public void onStartCallAPIGetUserInfo() {
    }
}

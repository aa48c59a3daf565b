/*
 * Records microphone audio to an M4A file on external storage for at most five minutes, while
 * showing a countdown and a live amplitude graph. The start/stop button toggles the recording.
 * Starting first checks the storage permission on API 23 and above, then processStartRecord
 * creates the file, sets up MediaRecorder, and starts the countdown and the visualizer loop. The
 * stop button and the end of the timer both call processStopRecord, hand the file to
 * MediaRecorderListener and dismiss the dialog. The isRecording flag is shared by the click
 * handler, the visualizer runnable and onDestroy.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.dialog;

import android.Manifest;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.Calendar;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.record.RecorderVisualizerView;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

public class MediaRecorderDialog extends BaseDialogFragment {

    private ImageView ivStartOrStop;
    private TextView tvTime, tvMilli, tvCancel;
    private CountDownTimer countDownTimer;
    private RecorderVisualizerView visualizer;
    private MediaRecorder audioRecorder;
    /**
     * Set true just before the recorder is set up, and cleared on each stop or failure path; the
     * visualizer loop runs only while it is true.
     */
    private boolean isRecording;
    /**
     * Output file of the current recording, which is handed to the listener on stop.
     */
    private File file;
    /**
     * Handler on the looper of the thread that creates the dialog; it schedules the visualizer
     * loop.
     */
    private Handler handler = new Handler();

    // Listener event
    private MediaRecorderListener listener;
    private View.OnClickListener startOrStopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                MISACommon.disableView(v);
                // Clears the flag first so the visualizer loop stops rescheduling, then finalizes
                // and releases the recorder before the file reaches the listener.
                if (isRecording) {
                    isRecording = false;
                    // Dừng ghi âm
                    processStopRecord();
                    if (listener != null) {
                        // Callback trả file ghi âm về
                        listener.onSuccess(file);
                    }
                    // Xóa view
                    MediaRecorderDialog.this.dismiss();
                } else {
                    // Below API 23 the permissions are granted at install time, so recording
                    // starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            boolean isHavePermissionReadStorage = ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            boolean isShowStorage = ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // When the custom rationale should be shown, DialogPermission sends
                            // the user to settings; otherwise the system asks for both storage
                            // permissions with request code 3. Neither branch starts recording, so
                            // the user has to press again after granting.
                            if (isShowStorage) {
                                StringBuilder permissionName = new StringBuilder();
                                if (!isHavePermissionReadStorage) {
                                    permissionName.append(getString(R.string.permission_storage)).append(", ");
                                }
                                // substring removes the trailing ", " left after the appended
                                // label.
                                DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), permissionName.toString().substring(0, permissionName.length() - 2));
                                dialogPermission.show((getActivity()).getSupportFragmentManager());
                            } else {
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        3);
                            }

                        } else {
                            processStartRecord();
                        }
                    } else {
                        processStartRecord();
                    }
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

        }
    };
    private View.OnClickListener cancelListener = view -> {
        try {
            MISACommon.disableView(view);
            MediaRecorderDialog.this.dismiss();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    };
    /**
     * Reads the recorder's peak amplitude since the previous read, adds it to the graph and
     * reschedules itself every 40 ms; once isRecording is false the next run stops the loop.
     */
    private Runnable updateVisualizer = new Runnable() {
        @Override
        public void run() {
            try {
                if (isRecording) // if we are already recording
                {
                    // get the current amplitude
                    int x = audioRecorder.getMaxAmplitude();
                    visualizer.addAmplitude(x); // update the VisualizeView
                    visualizer.invalidate(); // refresh the VisualizerView
                    // update in 40 milliseconds
                    handler.postDelayed(this, 40);
                }

            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

        }
    };

    // region new instance
    public static MediaRecorderDialog newInstance(MediaRecorderListener listener) {
        // The listener may be null; both stop paths check it before calling.
        MediaRecorderDialog dialog = new MediaRecorderDialog();
        dialog.listener = listener;
        return dialog;
    }
    // endregion

    // region process start or stop media recorder
    private void processStartRecord() {
        try {
            // Bắt đầu đếm lùi
            startCountDown();
            // Đổi  icon ghi âm quay đầu
            ivStartOrStop.setImageResource(R.drawable.ic_icon_stop_48);
            // Chuyển trạng thái sang đang ghi âm
            isRecording = true;
            // Nơi lưu file
            String baseDir = Environment.getExternalStorageDirectory() + "/CRM2Recorder/";
            File baseDirFile = new File(baseDir);
            // Nếu chưa có thư mục, thì tạo
            if (!baseDirFile.exists())
                baseDirFile.mkdirs();

            //  Tạo file ghi âm
            file = new File(baseDir + DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd-HH-mm-ss") + ".M4A");
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }

            // Khởi tạo và cấu hình MediaRecorder
            audioRecorder = new MediaRecorder();
            audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            audioRecorder.setAudioEncodingBitRate(128000);
            audioRecorder.setAudioSamplingRate(44100);
            audioRecorder.setOutputFile(file.getPath());
            // Bắt đầu ghi
            audioRecorder.prepare();
            audioRecorder.start();
            // The visualizer loop begins only after start succeeds, because it reads the amplitude
            // from the running recorder.
            handler.post(updateVisualizer);

        } catch (Exception ex) {
            // On any setup failure the flag is cleared, and processStopRecord releases the
            // recorder if one was created and cancels the countdown.
            MISACommon.handleException(ex);
            isRecording = false;
            processStopRecord();
        }
    }

    private void processStopRecord() {
        try {
            // Nothing is done to the recorder when none exists, so a repeated call only cancels
            // the timer again.
            if (audioRecorder != null) {
                // Đổi icon sang play
                ivStartOrStop.setImageResource(R.drawable.ic_icon_play_32);
                // Dừng ghi âm
                try {
                    // MediaRecorder.stop throws a RuntimeException when no valid audio was
                    // captured, for example when stopped right after starting; catching it here
                    // lets release still run.
                    audioRecorder.stop();
                } catch (RuntimeException ex) {
                    MISACommon.handleException(ex);
                }
                // Giải phóng vùng nhớ
                audioRecorder.release();
                audioRecorder = null;
                // Chuyển trạng thái để biết được ghi âm lần sau
                isRecording = false;
                // Removes any pending visualizer run that is already queued on the handler.
                handler.removeCallbacks(updateVisualizer);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void startCountDown() {
        try {
            // Counts down five minutes (300000 ms) in 10 ms ticks. For example,
            // millisUntilFinished 125430 shows minute 2, second 5 and hundredths 43, since 125430
            // / 60000 = 2, 125430 % 60000 = 5430, 5430 / 1000 = 5 and 430 / 10 = 43.
            countDownTimer = new CountDownTimer(300000, 10) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        int minute = (int) (millisUntilFinished / 60000);
                        int second = (int) ((millisUntilFinished % 60000) / 1000);
                        int milli = (int) (((millisUntilFinished % 60000) % 1000) / 10);
                        Log.e("CountDown", milli + "");
                        if (milli > 99) {
                            milli = milli - 1;
                        }
                        tvTime.setText(String.format(getString(R.string.media_record_time), minute, second));
                        tvMilli.setText(String.format(getString(R.string.media_record_milli), milli));
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        tvTime.setText(String.format(getString(R.string.media_record_time), 0, 0));
                        tvMilli.setText(String.format(getString(R.string.media_record_milli), 0));

                        isRecording = false;
                        processStopRecord();
                        if (listener != null) {
                            // Callback trả file ghi âm về
                            listener.onSuccess(file);
                        }
                        // Xóa view
                        MediaRecorderDialog.this.dismiss();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            }.start();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    // endregion

    @Override
    public void onStart() {
        super.onStart();
        // Turns cancelling off each time the dialog starts; the stop button, the cancel text and
        // the timer still dismiss it directly.
        setCancelable(false);
    }

    @Override
    public void initView(View view) {
        try {
            ivStartOrStop = view.findViewById(R.id.ivStartOrStop);
            tvTime = view.findViewById(R.id.tvTime);
            tvMilli = view.findViewById(R.id.tvMilli);
            tvCancel = view.findViewById(R.id.tvCancel);
            visualizer = view.findViewById(R.id.visualizer);
            // The theme index saved in settings, 0 when unset, is mapped to a color for the
            // visualizer line.
            int colorSelected = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            int colorTheme = ThemeColorEvent.changeThemeResource(getActivity(), colorSelected);
            visualizer.setLineColor(colorTheme);
            ivStartOrStop.setOnClickListener(startOrStopListener);
            tvCancel.setOnClickListener(cancelListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Stops a recording still running when the dialog goes away, for example after cancel,
            // so the microphone is released; the listener is not called, so that file is not
            // reported.
            if (isRecording) {
                processStopRecord();
            }
            // Cancels the timer even when not recording, so onFinish cannot later call the
            // listener and dismiss a destroyed dialog.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        super.onDestroy();
    }

    @Override
    public boolean setCancelWhenTouchOutSide() {
        return true;
    }

    @Override
    public int getDialogWidth() {
        // The width is the screen width minus 50 dp converted to pixels.
        return ContextCommon.getScreenWidth(getActivity()) - ContextCommon.convertDpToPx(50, (getActivity()));
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_media_recorder;
    }

    @Override
    public String getTAG() {
        return MediaRecorderDialog.class.getSimpleName();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * onSuccess receives the recorded file, whether the stop button or the end of the timer
     * finished it.
     */
    public interface MediaRecorderListener {
        void onSuccess(File file);
    }
}

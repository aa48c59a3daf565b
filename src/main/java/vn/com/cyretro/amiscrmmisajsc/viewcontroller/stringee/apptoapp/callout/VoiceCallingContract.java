package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callout;

import android.app.Activity;
import android.view.Window;

import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoStringeeEvent;

/**
 * Interface cuộc gọi đi. The presenter may report the calling status from a call-event thread;
 * the other view methods are called on the UI thread.
 */
public interface VoiceCallingContract {
    interface View {
        /**
         * Hàm yêu cầu cấp quyền
         */
        void checkRequestPermissions(String[] permissions);

        /**
         * Hàm tắt màn hình
         */
        void finishActivity();

        /**
         * Hàm load ảnh người nhận
         */
        void loadImageUser(String imageUrl);

        /**
         * Hàm set dữ liệu cho view thông tin người nhận
         */
        void onGetAPIGetUserInfo(String information);

        /**
         * Hàm set trạng thái của mic
         */
        void onMuteListener(boolean isMute);

        /**
         * Hàm lưu cuộc gọi sau khi kết thúc, tự động hoặc hỏi người dùng theo cấu hình
         */
        void onSaveCalling(SaveCallAutoStringeeEvent event);

        /**
         * Hàm set trạng thái cuộc gọi
         */
        void onShowCallingStatus(String status);

        /**
         * Hàm set trạng thái của speaker
         */
        void onSpeakerListener(boolean isSpeakerOn);
    }

    interface Presenter {
        void checkPermission();

        void endCall();

        void getUserInformationFromService();

        void initAudioVoice();

        void initProximitySensor();

        void keepBrightScreenOn(Activity activity, Window window);

        void makeCall();

        void onDetach();

        void switchMicAction();

        void switchSpeakerAction();
    }
}

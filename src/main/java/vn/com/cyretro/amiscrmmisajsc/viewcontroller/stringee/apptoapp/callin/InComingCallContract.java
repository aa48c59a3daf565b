package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.apptoapp.callin;

import android.app.Activity;
import android.view.Window;

import java.util.Calendar;

import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoStringeeEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

/**
 * Interface cuộc gọi đến
 */
public interface InComingCallContract {
    /**
     * Implemented by InComingCallActivity. Only onShowCallingStatus and onAskWhenSaveCalling move
     * work to the UI thread themselves. The other methods touch views directly and must be called
     * on the UI thread.
     */
    interface View {
        /**
         * Hàm yêu cầu cấp quyền
         */
        void checkRequestPermissions(String[] allPermisionHandles);

        /**
         * Hàm tắt màn hình
         */
        void finishActivity();

        /**
         * Hàm load ảnh
         */
        void loadImageUser(String imageUrl);

        /**
         * Hàm thông báo lưu cuộc gọi tự động thành công
         */
        void onAddStringeeCallingRecordSuccess();

        /**
         * Hàm hỏi khi lưu cuộc gọi tự động
         *
         * @param time          Thời gian gọi
         * @param phoneNumber   Số điện thoại
         * @param activityType  Loại cuộc gọi
         * @param executionTime Thời gian hiện tại
         * @param item          Đối tượng gọi
         * @param objectName    Tên đối tượng
         */
        void onAskWhenSaveCalling(int time, String phoneNumber, String activityType, Calendar executionTime, ItemCommonObject item, String objectName);

        void onAutoSaveCalling(SaveCallAutoStringeeEvent event);

        /**
         * Hàm set dữ liệu cho view thông tin người gọi
         *
         * @param information Bộ dữ liệu
         */
        void onGetAPIGetUserInfo(String information);

        /**
         * Hàm set trạng thái cuộc gọi
         *
         * @param status Bộ dữ liệu
         */
        void onShowCallingStatus(String status);

        /**
         * Hàm set trạng thái của mic
         *
         * @param isMute Trạng thái tắt bật
         */
        void onShowDisplayMuteMic(boolean isMute);

        /**
         * Hàm set trạng thái của speaker
         *
         * @param isSpeakerOn Trạng thái tắt bật
         */
        void onShowDisplaySpeaker(boolean isSpeakerOn);

        /**
         * Hàm hiển thị loading
         */
        void onStartCallAPIGetUserInfo();
    }

    /**
     * The activity calls endCall with (false, true) when the call is rejected before answering or
     * when permissions are denied. It uses (true, false) when hanging up after answering or
     * pressing back. startRinging may run twice: once from initView and once after all permissions
     * are granted. checkPermission asks for permissions through checkRequestPermissions, whose
     * answer comes back under request code 1.
     */
    interface Presenter {
        /**
         * Hàm bật loa ngoài
         */
        void activeRingingSpeaker();

        /**
         * Hàm trả lời cuộc gọi
         */
        void answerCalling();

        /**
         * Hàm check permission
         */
        void checkPermission();

        /**
         * Hàm kết thúc cuộc gọi
         *
         * @param isCompleteOnPhone trong trường hợp mặc định là true khi kết thúc cuộc gọi thông thường  <br/>
         *                          trả về false trong trường hợp từ chối hoặc người gọi dừng cuộc gọi
         */
        void endCall(boolean isCompleteOnPhone, boolean isEndByOtherPhone);

        /**
         * Hàm gọi lấy thông tin từ api
         */
        void getUserInformationFromService();

        /**
         * Hàm tắt bật màn hình khi áp vào điện
         */
        void initProximitySensor();

        /**
         * Hàm giữ không cho màn hình tối
         *
         * @param mActivity Màn hiện tại
         * @param mWindow   Cửa sổ hiện tại
         */
        void keepBrightScreenOn(Activity mActivity, Window mWindow);

        /**
         * clear bộ nhớ
         */
        void onClear();

        /**
         * Hàm bật tắt mic
         */
        void setupMic();

        /**
         * Hàm bật tắt speaker
         */
        void setupSpeaker();

        /**
         * Hàm bắt đầu gọi nhạc rung
         */
        void startRinging();
    }
}

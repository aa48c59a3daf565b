package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;

/**
 * Contract between the routing screen and its presenter. The view passes user picks and taps to
 * the presenter, and the presenter replies through the view methods.
 */
public interface IDetailRoutingContract {
    /**
     * Invalid dates or input come back as message calls, not as exceptions. onBeginCallApi and
     * onErrorCallApi receive the request key (the presenter passes an EKeyAPI name);
     * onSuccessCallApi gets no data.
     */
    interface view {
        /**
         * mục đích : attach view với presenter
         *
         * @param mView
         * @param mActivity
         */
        void onAttachView(view mView, Context mActivity);

        /**
         * mục đích : detach view với presenter
         */
        void onDetachView();

        /**
         * mục đích : show lỗi khi chọn thời gian không hợp lý
         *
         * @param erorst
         */
        void showErrorWhenChooseTime(String erorst);

        /**
         * mục đích: imp lỗi khi nhập dữ liệu không đúng
         *
         * @param erroSt
         */
        void showMessageChekErrorWhenInputField(String erroSt);

        /**
         * * mục đích showchoose start date
         *
         * @param date
         */
        void showChooseStartDate(String date);

        /**
         * * mục đích showchoose end date
         *
         * @param date
         */
        void showChooseEndDate(String date);

        /**
         * * update view khi người dung và tùy chon theo tháng theo tuần
         *
         * @param choose
         */
        void updateViewWhenChooseSequence(int choose);

        /**
         * * mục đích  set các thứ trong tuần đã chọn
         *
         * @param data
         */
        void setTextWeekSelected(String data);

        /**
         * * mục đích  bắt callback  thực hiện khi  gọi api
         *
         */
        void onBeginCallApi(String type);


        /**
         * * mục đích  bắt callback  thực hiện khi  gọi api
         *
         */
        void onSuccessCallApi();

        /**
         * * mục đích  bắt callback  thực hiện khi  gọi api
         *
         */
        void onErrorCallApi(String type, Throwable error);


    }

    /**
     * The date methods store the picked Calendar and check its order against the other date.
     * onClickAccept sends the request only after its checks pass; otherwise it shows one message
     * on the view.
     */
    interface presenter {
        /**
         * * mục đích getstart date từ  view
         *
         * @param date
         * @param year
         * @param monthOfYear
         * @param dayOfMonth
         */
        void getStartDate(Calendar date, int year, int monthOfYear, int dayOfMonth);

        /**
         * * mục đích getend date  từ  view
         *
         * @param date
         * @param year
         * @param monthOfYear
         * @param dayOfMonth
         */
        void getEndDate(Calendar date, int year, int monthOfYear, int dayOfMonth);


        /**
         * * mục đích  lấy  item thứ toeng khi  chọn ở dialog picker của người đùng
         *
         * @param item
         */
        void updateItemPicker(PickListItem item);

        /**
         * * mục đích  lấy  danh sách thứ toeng khi  chọn ở dialog picker của người đùng
         *
         * @param listToCompare
         */
        void getListWeekSelected(List<PickListItem> listToCompare);

        /**
         * * mục đích load date time mặc định
         *
         */
        void loadDateTimeDefault();

        /**
         * * mục đích set  hiện thị progess dialog
         *
         */
        void showLoading();

        /**
         * * mục đích set  ẩn progess dialog
         *
         */
        void hideLoading();

        /**
         * * mục đích kiểm tra dữ liệu nhập và call api
         *
         * @param cycle
         * @param inday
         */
        void onClickAccept(String cycle, String inday);

    }
}

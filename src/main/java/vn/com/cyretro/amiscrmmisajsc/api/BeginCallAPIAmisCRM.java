package vn.com.cyretro.amiscrmmisajsc.api;

import unnamed.ApiSuccessNotifier;

/**
 * Callbacks for an API call; success alone gets no event name.
 */
public interface BeginCallAPIAmisCRM {
	/**
	 * Khi bắt đầu call lên API
	 * @param sEvent là tên event
	 */
	void onBeginCallApi(String sEvent);

	/**
	 * Khi call lên API thành công
	 */
	default void onSuccessCallApi() {
		ApiSuccessNotifier.onSuccessCallApi(this);
	}

	/**
	 * Khi call lên API thất bại
	 * @param sEvent là tên event
	 * @param throwable lỗi xảy ra
	 */
	void onErrorCallApi(String sEvent,Throwable throwable);
}

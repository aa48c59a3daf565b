package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * CALLBACK Ở REPORT KHI SETTING XONG DANH SÁCH BÁO CÁO, NẾU FIRSTLOAD THÌ CALL API LẤY DANH SÁCH ĐÓ LUÔN,
 * NẾU KHÔNG THÌ THÔI.
 */
public class OnReportListSettingDone {
}

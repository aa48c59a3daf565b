package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

// Tạo event này để thực hiện quay lại app của tôi khi có 1 tác vụ gọi intent

public class CheckRestrictionsOpenActivityRunTimeAndroidQ {
}

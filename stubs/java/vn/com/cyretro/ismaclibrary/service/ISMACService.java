// Stand-in for the ISMAC in-app notification SDK (not served here): there is no notification server here, so asking for a
// notification's detail always ends in onError.
package vn.com.cyretro.ismaclibrary.service;

import java.io.IOException;

public class ISMACService {

    public static void getNotificationDetail(String detailUri, OnResponse callback) {
        callback.onError(new IOException("No notification server in this build"));
    }

    public interface OnResponse {
        <T> void onResponse(T response);

        void onError(Throwable e);

        void onCallReload();
    }
}

/*
 * Fetches a customer feedback link with one fixed GET. The constructor replaces the base URL, and
 * loadRequest sets a fixed endpoint with its query string built in, then calls callGetAPI rather
 * than get. getInstance returns a fresh object each call without storing it.
 */
package vn.com.cyretro.amiscrmmisajsc.api.router;

import android.content.Context;

import io.reactivex.rxjava3.disposables.Disposable;

import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;

public class LoadRequest extends Router {

    public LoadRequest(Context context) {
        super(context);
        baseURL = "https://crm.example/";
    }

    public static LoadRequest getInstance(Context context) {
        return new LoadRequest(context);
    }

    public Disposable loadRequest(ResponeAmisCRM respone) {
        endpoint = "Feedback/services/FeedbackService.svc/json/GetCustomerFeedbackLink?username=user-0000&userapp=crm.example";
        return callGetAPI(respone);

    }
}

/*
 * Callback for one request: start, raw string result or error.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

public interface ResponeAmisCRM {
    void onBegin();

    void onResult(String result);

    void onError(Throwable error);
}

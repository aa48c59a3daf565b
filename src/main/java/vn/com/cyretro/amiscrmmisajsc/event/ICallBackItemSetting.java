/*
 * Declares one callback that receives a string result together with an int position.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

public interface ICallBackItemSetting {
    void onCallBack(String res, int position);
}

/*
 * Callback that hands over a clicked item together with one extra value of a second type.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder.callback;

public interface ItemClick <T, H> {
    void onItemClickListener(T mObject, H mOther);
}

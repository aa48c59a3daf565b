/*
 * Declares nested View and Presenter interfaces, both with no methods, for the info detail screen.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail;

public interface IInfoDetailContact {
    interface View {

    }

    interface Presenter {

    }
}

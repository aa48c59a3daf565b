/*
 * Presenter for the info detail screen that keeps a Context, the View it reports to and a module
 * string. All three are set once in the constructor and are not changed afterwards.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail;

import android.content.Context;

import java.util.List;

public class InfoDetailPresenter implements IInfoDetailContact.Presenter {
    private Context context;
    private IInfoDetailContact.View mView;
    private List<String> listKey;
    private String module;

    public InfoDetailPresenter(Context context, IInfoDetailContact.View mView, String module) {
        this.context = context;
        this.mView = mView;
        this.module = module;
    }
}

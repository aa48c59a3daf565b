/*
 * Presenter for the choose-field screen that only stores the context and view it is given and
 * defines no behaviour.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.choosefield;

import android.content.Context;

public class ModuleChooseFieldPresenter implements IModuleChooseFieldContact.Presenter {
    private Context context;
    private IModuleChooseFieldContact.View mView;

    public ModuleChooseFieldPresenter(Context context, IModuleChooseFieldContact.View mView) {
        this.context = context;
        this.mView = mView;
    }
}

/*
 * Declares empty view and presenter contracts for the choose-field screen.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field.choosefield;

public interface IModuleChooseFieldContact {
    interface View {
    }


    interface Presenter {
    }
}

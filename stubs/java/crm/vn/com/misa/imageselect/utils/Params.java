// Stand-in for the image picker fork (not served here): the options of a pick. The picker honours the
// picker limit; the colours are kept for its screen, which is the system's own here.
package crm.vn.com.misa.imageselect.utils;

import java.io.Serializable;

public class Params implements Serializable {
    private int captureLimit;
    private int pickerLimit;
    private int toolbarColor;
    private int actionButtonColor;
    private int buttonTextColor;

    public void setCaptureLimit(int captureLimit) {
        this.captureLimit = captureLimit;
    }

    public void setPickerLimit(int pickerLimit) {
        this.pickerLimit = pickerLimit;
    }

    public int getPickerLimit() {
        return pickerLimit;
    }

    public void setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public void setActionButtonColor(int actionButtonColor) {
        this.actionButtonColor = actionButtonColor;
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }
}

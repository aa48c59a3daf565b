package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Tạo event,
 * param isSuccessConvert :  là callback chuyển đổi thành công hay không để thực hiện reload cây
 *
 */
public class BackConvertLeadEvent {
    /**
     * This is the only constructor, so every instance states whether the conversion succeeded.
     */
    public BackConvertLeadEvent(boolean isSuccessConvert) {
        this.isSuccessConvert = isSuccessConvert;
    }

    public boolean isSuccessConvert() {
        return isSuccessConvert;
    }

    public void setSuccessConvert(boolean successConvert) {
        isSuccessConvert = successConvert;
    }

    /**
     * Set by the constructor and replaceable later through setSuccessConvert.
     */
    private boolean isSuccessConvert;
}

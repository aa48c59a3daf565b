/*
 * Three activity kinds whose int type equals their declaration position.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum EActive {
    Mission(0),
    Call(1),
    Event(2);

    private int type;

    EActive(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

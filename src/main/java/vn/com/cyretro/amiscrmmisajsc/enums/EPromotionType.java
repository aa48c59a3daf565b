/*
 * Plain class, not an enum, that wraps one int given to its constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public class EPromotionType {
    private int value;
    public EPromotionType(int value) {
        this.value = value;
    }
}

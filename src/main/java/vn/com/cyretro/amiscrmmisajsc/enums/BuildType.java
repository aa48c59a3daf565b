/*
 * Integer codes 0, 1 and 2 for the LOCAL, TEST and RELEASE build kinds.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public class BuildType {
    public static final int LOCAL = 0;
    public static final int TEST = 1;
    public static final int RELEASE = 2;
}

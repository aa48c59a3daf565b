/*
 * Two related-call type codes, 1 and 2, held in static fields that are not final.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public class TypeCallRelated {

    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;
}

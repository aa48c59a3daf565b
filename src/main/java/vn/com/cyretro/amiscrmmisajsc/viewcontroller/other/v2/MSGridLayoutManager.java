/*
 * An empty class with no fields or methods.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

public class MSGridLayoutManager {
}

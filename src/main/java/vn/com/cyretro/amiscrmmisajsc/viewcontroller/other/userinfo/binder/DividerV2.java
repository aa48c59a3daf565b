/*
 * Empty item type; DividerV2Binder shows each one with a fixed layout.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

public class DividerV2 {
}

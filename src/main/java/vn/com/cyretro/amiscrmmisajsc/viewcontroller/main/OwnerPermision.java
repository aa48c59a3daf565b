/*
 * Declares the public class OwnerPermision, which has no fields or methods.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

public class OwnerPermision {
}

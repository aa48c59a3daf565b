/*
 * Marks the login presenter type; it declares no methods.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

public interface ILoginPresenter {
}

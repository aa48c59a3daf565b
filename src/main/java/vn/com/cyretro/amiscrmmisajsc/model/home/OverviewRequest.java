/*
 * Empty request type that declares no fields, methods or constructors.
 */
package vn.com.cyretro.amiscrmmisajsc.model.home;

public class OverviewRequest {
}

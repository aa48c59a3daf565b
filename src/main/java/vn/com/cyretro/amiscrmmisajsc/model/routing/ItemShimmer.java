/*
 * Empty type with no fields or methods, only a no-argument constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

public class ItemShimmer {
    public ItemShimmer() {
    }
}

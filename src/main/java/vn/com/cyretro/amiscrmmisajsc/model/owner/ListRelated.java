/*
 * Declares no fields, so Gson maps any ListRelated JSON object to an empty instance.
 */
package vn.com.cyretro.amiscrmmisajsc.model.owner;

public class ListRelated{

    @Override
    public String toString() {
        return "ListRelated{" +
                "}";
    }
}

/*
 * Empty type for Country's ListRelated field, so Gson stores no data in it.
 */
package vn.com.cyretro.amiscrmmisajsc.model.location;

public class ListRelated {
}

/*
 * Holds the string constants that routers put into the layout code header or the module path; for
 * example, AuthorRouter sends AUTH as its layout code, and CommonRouter and SetupRouter use COMMON
 * and SETUP as their module.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

public class RoutingManager {
    public static final String COMMON = "common";
    public static final String LOCATION = "location";
    public static final String AMIS = "amis";
    public static final String AUTH = "auth";
    public static final String REPORT = "Report";
    public static final String REFRESH_TOKEN = "refresh";
    public static final String DICTIONARY = "dictionary";
    public static final String SETUP = "setup";
    public static final String LEAD = "lead";
    public static final String CONTACT = "contact";
}

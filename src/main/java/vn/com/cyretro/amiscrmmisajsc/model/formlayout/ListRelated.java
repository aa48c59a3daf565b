/*
 * Has no fields, so JSON mapped into it keeps none of its keys.
 */
package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import java.io.Serializable;

public class ListRelated implements Serializable {
}

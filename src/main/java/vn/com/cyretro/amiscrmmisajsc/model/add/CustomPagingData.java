package vn.com.cyretro.amiscrmmisajsc.model.add;

/**
 * Extra paging conditions of ParamGetAccountInOpp, sent as "CustomPagingData". No caller fills
 * it, so it has no fields and goes out as {} when set.
 */
public class CustomPagingData {
}

package vn.com.cyretro.amiscrmmisajsc.utils;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Vietnamese text helpers for accent-insensitive search.
 */
public class VNCharacterUtil {

    /**
     * Drops the Vietnamese diacritics and keeps the case: "Đường Lê Lợi" gives "Duong Le Loi".
     */
    public static String removeAccent(String text) {
        return MISACommon.stripAcents(text);
    }
}

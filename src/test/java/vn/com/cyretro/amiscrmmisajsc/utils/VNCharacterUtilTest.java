/*
 * Checks that removeAccent turns Vietnamese text into plain ASCII letters, so that an accent-free
 * search matches accented names.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VNCharacterUtilTest {
    @Test
    public void diacriticsAndTheCrossedDAreFoldedSoSearchIgnoresAccents() {
        // The crossed Đ becomes D, and each tone or vowel mark is dropped from its letter.
        assertEquals("Duong Le Loi", VNCharacterUtil.removeAccent("Đường Lê Lợi"));
        // Upper-case Ấ and Ư, lower-case ỵ, ữ and ợ are all folded, and the digits pass through
        // unchanged.
        assertEquals("Ap Uu Dai y u o 123", VNCharacterUtil.removeAccent("Ấp Ưu Đãi ỵ ữ ợ 123"));
        // The template search folds both sides the same way.
        String name = VNCharacterUtil.removeAccent("Công ty Cổ phần Hà Nội".toLowerCase());
        // The query is folded the same way as the name, so "hà nội" becomes "ha noi" and is found
        // inside "cong ty co phan ha noi".
        assertTrue(name.contains(VNCharacterUtil.removeAccent("hà nội")));
        assertTrue(name.contains("ha noi"));
    }
}

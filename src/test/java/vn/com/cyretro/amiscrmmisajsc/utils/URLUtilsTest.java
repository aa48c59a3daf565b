/*
 * Checks how URLUtils treats the text of link fields. A link is recognised with or without a
 * scheme and in any letter case. https is added only when no scheme is present. Spaces are trimmed
 * at both ends before the inner ones are encoded.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class URLUtilsTest {
    @Test
    public void linksOfRecordFieldsAreRecognisedWithOrWithoutScheme() {
        assertTrue(URLUtils.isURL("www.example.com/a"));
        // An upper-case scheme and a mixed-case host still count as a link.
        assertTrue(URLUtils.isURL("HTTPS://Example.com"));
        assertFalse(URLUtils.isURL("not a link"));
        assertEquals("https://example.com", URLUtils.addHTTPS("example.com"));
    }

    @Test
    public void aLinkWithThePlainWebSchemeKeepsIt() {
        // An existing http scheme is kept as it is and is not turned into https.
        assertEquals("http://example.com", URLUtils.addHTTPS("http://example.com"));
    }

    @Test
    public void spacesInsideALinkAreEncodedAfterTrimming() {
        // The trailing space is trimmed first, so "a b " gives "a%20b" and not "a%20b%20".
        assertEquals("a%20b", URLUtils.URLify("a b "));
        assertEquals("a%20b%20c", URLUtils.URLify(" a b c"));
    }
}

/*
 * Checks that MXParserCommon accepts and evaluates formulas with functions, powers and conditions
 * and turns an infinite result into 0.
 */
package vn.com.cyretro.amiscrmmisajsc.common.mxparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MXParserCommonTest {
    @Test
    public void formulasWithFunctionsAndConditionsAreEvaluated() {
        assertTrue(MXParserCommon.canUseMXParser("round(10/3, 2) + 2^3"));
        // round(10/3, 2) is 3.33 and 2^3 is 8, giving 11.33.
        assertEquals(11.33, MXParserCommon.processMXParser("round(10/3, 2) + 2^3"), 1e-9);
        assertEquals(5.0, MXParserCommon.processMXParser("if(2 > 1, 5, 7)"), 1e-9);
    }

    @Test
    public void badFormulasAreRejectedAndNonFiniteResultsGiveZero() {
        assertFalse(MXParserCommon.canUseMXParser("1+*2"));
        assertFalse(MXParserCommon.canUseMXParser(null));
        // 1/0 is accepted by the parser but is not finite, so the result is 0.
        assertEquals(0.0, MXParserCommon.processMXParser("1/0"), 0.0);
    }
}

package vn.com.cyretro.amiscrmmisajsc.common.mxparser;

import org.mariuszgromada.math.mxparser.Expression;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Evaluates product formulas that the plain arithmetic Calculator cannot (functions, conditions,
 * powers...) with the mXparser library.
 */
public class MXParserCommon {

    /**
     * True when mXparser accepts the formula's syntax.
     */
    public static boolean canUseMXParser(String formula) {
        try {
            return formula != null && new Expression(formula).checkSyntax();
        } catch (Exception e) {
            MISACommon.handleException(e);
            return false;
        }
    }

    /**
     * The formula's value; like Calculator, a result that is not a finite number, or an error,
     * gives 0.
     */
    public static double processMXParser(String formula) {
        try {
            double value = new Expression(formula).calculate();
            return Double.isNaN(value) || Double.isInfinite(value) ? 0 : value;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return 0;
        }
    }
}

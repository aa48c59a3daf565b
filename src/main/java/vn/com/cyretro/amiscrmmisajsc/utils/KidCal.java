package vn.com.cyretro.amiscrmmisajsc.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Arithmetic goes through BigDecimal.valueOf, so doubles combine as their decimal text. For
 * example, add(0.1, 0.2) gives 0.3, not 0.30000000000000004. NaN or infinite input throws
 * NumberFormatException.
 */
public class KidCal {
    private double mValue;

    public KidCal() {
    }

    public static KidCal newInstance() {
        return new KidCal();
    }

    public static KidCal newInstance(double value) {
        return new KidCal(value);
    }

    public KidCal(double value) {
        mValue = value;
    }

    /**
     * tong
     * @param value1
     * @param value2
     * @return
     */
    public static KidCal add(double value1, double value2) {
        return newInstance(BigDecimal.valueOf(value1)
                .add(BigDecimal.valueOf(value2)).doubleValue());
    }

    /**
     * tong
     * @param value
     * @return
     */
    public KidCal add(double value) {
        // Instance methods change this object and return it, so calls can be chained before get().
        mValue = BigDecimal.valueOf(mValue).add(BigDecimal.valueOf(value)).doubleValue();
        return this;
    }

    /**
     * phep tru
     * @param value1
     * @param value2
     * @return
     */
    public static KidCal subtract(double value1, double value2) {
        return newInstance(BigDecimal.valueOf(value1)
                .subtract(BigDecimal.valueOf(value2)).doubleValue());
    }

    /**
     * phep tru
     * @param value
     * @return
     */
    public KidCal subtract(double value) {
        mValue = BigDecimal.valueOf(mValue).subtract(BigDecimal.valueOf(value)).doubleValue();
        return this;
    }

    /**
     * phep nhan
     *
     * @param value1
     * @param value2
     * @return
     */
    public static KidCal mul(double value1, double value2) {
        return newInstance(BigDecimal.valueOf(value1).multiply(BigDecimal.valueOf(value2)).doubleValue());
    }

    /**
     * phep nhan
     * @param value
     * @return
     */
    public KidCal mul(double value) {
        mValue = BigDecimal.valueOf(mValue).multiply(BigDecimal.valueOf(value)).doubleValue();
        return this;
    }

    /**
     * phep chia lay du
     *
     * @param value1
     * @param value2
     * @return
     */
    public static KidCal mod(double value1, double value2) {
        // The remainder takes the sign of value1, so mod(-7, 3) gives -1. A zero divisor throws
        // ArithmeticException.
        return newInstance(BigDecimal.valueOf(value1).remainder(BigDecimal.valueOf(value2), getMathContext()).doubleValue());
    }

    /**
     * phep chia
     * @param value1
     * @param value2
     * @return
     */
    public static KidCal div(double value1, double value2) {
        // A zero divisor throws ArithmeticException instead of giving Infinity.
        return newInstance(BigDecimal.valueOf(value1)
                .divide(BigDecimal.valueOf(value2), getMathContext()).doubleValue());
    }

    /**
     * phep chia
     * @param value
     * @return
     */
    public KidCal div(double value) {
        mValue = BigDecimal.valueOf(mValue).divide(BigDecimal.valueOf(value), getMathContext()).doubleValue();
        return this;
    }

    public static MathContext getMathContext() {
        // 16 significant digits with HALF_UP rounding, so div(1, 3) gives 0.3333333333333333 and
        // div(2, 3) gives 0.6666666666666667.
        return new MathContext(16, RoundingMode.HALF_UP);
    }

    public double get() {
        return mValue;
    }
}

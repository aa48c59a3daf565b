/*
 * Holds the figures for a sales-target display: minimum, maximum, target and current amounts, a
 * unit code, and ready-made display strings. It is a plain holder with no logic. By default the
 * strings are empty, currentPercent is "0%" and isEmptyTarget is false, so the string getters
 * return non-null text even before any setter is called.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

/**
 * Thông tin của doanh số mục tiêu
 */
public class HomeSalesTarget {
    private double minValue;
    private double maxValue;
    private double targetValue;
    private double currentValue;
    /**
     * Set separately from currentValue and never derived from it; a caller that changes one must
     * also set the other to keep them matching.
     */
    private String textCurrentValue = "";
    private int unit;
    /**
     * tvPercent and currentPercent are two separate strings with different defaults, empty and
     * "0%", and neither is computed from the number fields.
     */
    private String tvPercent = "";
    private boolean isEmptyTarget = false;
    private String currentPercent = "0%";

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public String getTextCurrentValue() {
        return textCurrentValue;
    }

    public void setTextCurrentValue(String textCurrentValue) {
        this.textCurrentValue = textCurrentValue;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getTvPercent() {
        return tvPercent;
    }

    public void setTvPercent(String tvPercent) {
        this.tvPercent = tvPercent;
    }

    public boolean isEmptyTarget() {
        return isEmptyTarget;
    }

    public void setEmptyTarget(boolean emptyTarget) {
        isEmptyTarget = emptyTarget;
    }

    public String getCurrentPercent() {
        return currentPercent;
    }

    public void setCurrentPercent(String currentPercent) {
        this.currentPercent = currentPercent;
    }
}

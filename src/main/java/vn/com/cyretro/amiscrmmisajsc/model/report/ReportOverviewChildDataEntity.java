/*
 * Stores four numeric results of an overview report. It appears twice in ReportOverviewDataEntity,
 * as OldData and as NewData, so the First to Fourth values of the two can be compared position by
 * position.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportOverviewChildDataEntity {
    /**
     * Doubles default to 0.0, so a result that was never set reads as zero rather than as missing.
     */
    private double FirstResult;
    private double SecondResult;
    private double ThirdResult;
    private double FourthResult;

    public double getFirstResult() {
        return FirstResult;
    }

    public double getFourthResult() {
        return FourthResult;
    }

    public double getSecondResult() {
        return SecondResult;
    }

    public double getThirdResult() {
        return ThirdResult;
    }

    public void setFirstResult(double firstResult) {
        FirstResult = firstResult;
    }

    public void setFourthResult(double fourthResult) {
        FourthResult = fourthResult;
    }

    public void setSecondResult(double secondResult) {
        SecondResult = secondResult;
    }

    public void setThirdResult(double thirdResult) {
        ThirdResult = thirdResult;
    }
}

/*
 * Groups an overview report's result: OldData and NewData each hold four results, and four
 * DifRatio fields sit alongside them, one per result position. None of the ratios is computed
 * here; each is stored and returned as set.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportOverviewDataEntity {
    /**
     * Zero until set, so a zero ratio cannot be told apart from one that was never filled in.
     */
    private double FirstResultDifRatio;
    private double SecondResultDifRatio;
    private double ThirdResultDifRatio;
    private double FourthResultDifRatio;
    /**
     * Either object may be null until set, so a caller reading getOldData().getFirstResult() needs
     * a null check first.
     */
    private ReportOverviewChildDataEntity OldData;
    private ReportOverviewChildDataEntity NewData;

    public double getFirstResultDifRatio() {
        return FirstResultDifRatio;
    }

    public double getFourthResultDifRatio() {
        return FourthResultDifRatio;
    }

    public ReportOverviewChildDataEntity getNewData() {
        return NewData;
    }

    public ReportOverviewChildDataEntity getOldData() {
        return OldData;
    }

    public double getSecondResultDifRatio() {
        return SecondResultDifRatio;
    }

    public double getThirdResultDifRatio() {
        return ThirdResultDifRatio;
    }

    public void setFirstResultDifRatio(double firstResultDifRatio) {
        FirstResultDifRatio = firstResultDifRatio;
    }

    public void setFourthResultDifRatio(double fourthResultDifRatio) {
        FourthResultDifRatio = fourthResultDifRatio;
    }

    public void setNewData(ReportOverviewChildDataEntity newData) {
        NewData = newData;
    }

    public void setOldData(ReportOverviewChildDataEntity oldData) {
        OldData = oldData;
    }

    public void setSecondResultDifRatio(double secondResultDifRatio) {
        SecondResultDifRatio = secondResultDifRatio;
    }

    public void setThirdResultDifRatio(double thirdResultDifRatio) {
        ThirdResultDifRatio = thirdResultDifRatio;
    }
}

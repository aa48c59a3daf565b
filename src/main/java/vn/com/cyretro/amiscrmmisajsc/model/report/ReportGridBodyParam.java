/*
 * Wraps a grid report request as an ID plus a nested ReportGridDataBody holding the filter values.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class ReportGridBodyParam {
    /**
     * Candidate values for ID; they are not in sequence (15 comes before 12), so they must be
     * matched exactly by constant.
     */
    public static final int OPPORTUNITY_BY_STAGE = 2;
    public static final int ANALYSIS_BY_OPPORTUNITY_ID = 3;
    public static final int ANALYSIS_BY_OPPORTUNITY_ID_PRODUCT = 8;
    public static final int ANALYSIS_BY_ORDER_ID = 15;
    public static final int ANALYSIS_BY_ORDER_ID_PRODUCT = 12;

    private ReportGridDataBody Data;
    private int ID;

    public ReportGridDataBody getData() {
        return Data;
    }

    public int getID() {
        return ID;
    }

    public void setData(ReportGridDataBody data) {
        Data = data;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}

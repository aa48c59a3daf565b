/*
 * Wraps one report's result for display. The type field chooses which of the two payload fields is
 * meaningful, and a loading flag is set and read by callers.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

import java.util.ArrayList;

public class ReportDataEntity {
    private int type;
    private ArrayList<OpportunityByStageEntity> opportunityByStage; // Response from Opportunity By Stage type
    private SalePerformanceEntity salePerformance; // Response from Sale Performance type

    /**
     * False on construction; only setLoading changes it.
     */
    private boolean isLoading;

    public final static int TYPE_SALE_PERFORMANCE = 1; // Sale Performance type
    public final static int TYPE_OPPORTUNITY_BY_STAGE = 2; // Oppotunity By Stage type

    /**
     * Only the type is set here; both payload fields stay null until their setter is called.
     */
    public ReportDataEntity(int type) {
        this.type = type;
    }

    public ArrayList<OpportunityByStageEntity> getOpportunityByStage() {
        return opportunityByStage;
    }

    public SalePerformanceEntity getSalePerformance() {
        return salePerformance;
    }

    public int getType() {
        return type;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setOpportunityByStage(ArrayList<OpportunityByStageEntity> opportunityByStage) {
        this.opportunityByStage = opportunityByStage;
    }

    public void setSalePerformance(SalePerformanceEntity salePerformance) {
        this.salePerformance = salePerformance;
    }

    public void setType(int type) {
        this.type = type;
    }
}

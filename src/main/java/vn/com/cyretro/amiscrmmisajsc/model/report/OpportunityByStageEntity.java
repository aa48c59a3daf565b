/*
 * Holds one sales-stage row for a report: the stage name and amount come from the constructor, and
 * identifiers, ordering, probability, quantity, rate, percent and original amount come through
 * setters.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

public class OpportunityByStageEntity {
    /**
     * setAmount can later replace this value; originalAmount is a separate field that setAmount
     * never touches.
     */
    private double Amount;
    private int ForecastType;
    private int ID;
    private int Index;
    private int Probability;
    private int Quantity;
    private double Rate;
    private int SortOrder;
    private int StageID;
    private String StageName;
    /**
     * percent and originalAmount are lowercase, unlike the other fields, and both stay 0.0 until
     * their setters run.
     */
    private double percent;
    private double originalAmount;

    /**
     * The only constructor, so every instance starts with a name and an amount; the long widens to
     * double, exact up to 2^53, e.g. 9007199254740993 becomes 9007199254740992.0.
     */
    public OpportunityByStageEntity(String stageName, long amount) {
        StageName = stageName;
        Amount = amount;
    }

    public double getAmount() {
        return Amount;
    }

    public int getForecastType() {
        return ForecastType;
    }

    public int getID() {
        return ID;
    }

    public int getIndex() {
        return Index;
    }
    public double getOriginalAmount() {
        return originalAmount;
    }

    public double getPercent() {
        return percent;
    }

    public int getProbability() {
        return Probability;
    }

    public int getQuantity() {
        return Quantity;
    }

    public double getRate() {
        return Rate;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public int getStageID() {
        return StageID;
    }

    public String getStageName() {
        return StageName;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setForecastType(int forecastType) {
        ForecastType = forecastType;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setOriginalAmount(double originalAmount) {
        this.originalAmount = originalAmount;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setProbability(int probability) {
        Probability = probability;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setRate(double rate) {
        Rate = rate;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setStageID(int stageID) {
        StageID = stageID;
    }

    public void setStageName(String stageName) {
        StageName = stageName;
    }
}

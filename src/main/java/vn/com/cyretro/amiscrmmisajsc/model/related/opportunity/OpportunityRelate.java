/*
 * Describes one related opportunity as Gson decodes it: name, stage, amount, closing date, ID,
 * form layout and probability, each bound to a capitalized JSON key and read back through getters.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.opportunity;

import com.google.gson.annotations.SerializedName;

public class OpportunityRelate {
	@SerializedName("OpportunityName")
	private String opportunityName;

	@SerializedName("StageID")
	private int stageID;

	/**
	 * A double, so fractional amounts from JSON are kept; in toString it appears in Java's double
	 * form, e.g. 1500000 shows as 1500000.0.
	 */
	@SerializedName("Amount")
	private double amount;

	/**
	 * Kept as the raw JSON string; this class does no date parsing or format checking.
	 */
	@SerializedName("ClosingDate")
	private String closingDate;

	@SerializedName("ID")
	private int iD;

	@SerializedName("FormLayoutID")
	private int formLayoutID;

	@SerializedName("Probability")
	private int probability;

	public double getAmount(){
		return amount;
	}

	public String getClosingDate(){
		return closingDate;
	}

	public int getFormLayoutID(){
		return formLayoutID;
	}

	public int getID(){
		return iD;
	}

	public String getOpportunityName(){
		return opportunityName;
	}

	public int getProbability(){
		return probability;
	}

	public int getStageID(){
		return stageID;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setClosingDate(String closingDate) {
		this.closingDate = closingDate;
	}

	public void setFormLayoutID(int formLayoutID) {
		this.formLayoutID = formLayoutID;
	}

	public void setID(int iD) {
		this.iD = iD;
	}

	public void setOpportunityName(String opportunityName) {
		this.opportunityName = opportunityName;
	}

	public void setProbability(int probability) {
		this.probability = probability;
	}

	public void setStageID(int stageID) {
		this.stageID = stageID;
	}

	/**
	 * Output covers the name, stage, amount, closing date, ID and form layout, each in single
	 * quotes.
	 */
	@Override
	public String toString(){
		return 
			"OpportunityRelate{" +
			"opportunityName = '" + opportunityName + '\'' + 
			",stageID = '" + stageID + '\'' + 
			",amount = '" + amount + '\'' + 
			",closingDate = '" + closingDate + '\'' + 
			",iD = '" + iD + '\'' + 
			",formLayoutID = '" + formLayoutID + '\'' + 
			"}";
		}
}

/*
 * Holds one related-account row that Gson fills from JSON, mapping each capitalized key such as
 * AccountName or OfficeTel onto a private field through @SerializedName; the getters and setters
 * only read and write those fields.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.account;

import com.google.gson.annotations.SerializedName;

public class AccountRelateItem {
	@SerializedName("AccountName")
	private String accountName;

	@SerializedName("FormLayoutID")
	private int formLayoutID;

	/**
	 * Primitive, so a row without an ID key reads back as 0 rather than null.
	 */
	@SerializedName("ID")
	private int iD;

	@SerializedName("OfficeTel")
	private String officeTel;

	@SerializedName("Website")
	private String website;

	public String getAccountName(){
		return accountName;
	}

	public int getFormLayoutID(){
		return formLayoutID;
	}

	public String getOfficeTel(){
		return officeTel;
	}

	public String getWebsite(){
		return website;
	}

	public int getiD(){
		return iD;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setFormLayoutID(int formLayoutID) {
		this.formLayoutID = formLayoutID;
	}

	public void setOfficeTel(String officeTel) {
		this.officeTel = officeTel;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setiD(int iD) {
		this.iD = iD;
	}
}

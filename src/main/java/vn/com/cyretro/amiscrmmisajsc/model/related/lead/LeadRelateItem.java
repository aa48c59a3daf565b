/*
 * Carries one related-lead row decoded by Gson from the keys Email, FormLayoutID, ID, LeadName and
 * Mobile, with plain getters and setters and no toString of its own.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.lead;

import com.google.gson.annotations.SerializedName;

public class LeadRelateItem {
	@SerializedName("Email")
	private String email;

	@SerializedName("FormLayoutID")
	private int formLayoutID;

	/**
	 * Accessed through getiD and setiD; a missing ID key leaves it at 0.
	 */
	@SerializedName("ID")
	private int iD;

	@SerializedName("LeadName")
	private String leadName;

	@SerializedName("Mobile")
	private String mobile;

	public String getEmail(){
		return email;
	}

	public int getFormLayoutID(){
		return formLayoutID;
	}

	public String getLeadName(){
		return leadName;
	}

	public String getMobile(){
		return mobile;
	}

	public int getiD(){
		return iD;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFormLayoutID(int formLayoutID) {
		this.formLayoutID = formLayoutID;
	}

	public void setLeadName(String leadName) {
		this.leadName = leadName;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setiD(int iD) {
		this.iD = iD;
	}
}

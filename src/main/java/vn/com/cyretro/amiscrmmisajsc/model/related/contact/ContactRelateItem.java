/*
 * Maps one related-contact row from JSON (Email, ID, ContactName, Mobile, FormLayoutID) through
 * Gson, and exposes it through plain accessors and a quoted toString.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.contact;

import com.google.gson.annotations.SerializedName;

public class ContactRelateItem {

	public ContactRelateItem() {
	}


	@SerializedName("Email")
	private String email;

	/**
	 * Primitive, so a row without an ID key reads back as 0 rather than null; getID and setID both
	 * use this field.
	 */
	@SerializedName("ID")
	private int iD;

	@SerializedName("ContactName")
	private String contactName;

	@SerializedName("Mobile")
	private String mobile;

	@SerializedName("FormLayoutID")
	private int formLayoutID;

	public String getContactName(){
		return contactName;
	}

	public String getEmail(){
		return email;
	}

	public int getFormLayoutID(){
		return formLayoutID;
	}

	public int getID(){
		return iD;
	}

	public String getMobile(){
		return mobile;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFormLayoutID(int formLayoutID) {
		this.formLayoutID = formLayoutID;
	}

	public void setID(int ID) {
		iD = ID;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Prints all five fields in declaration order, each in single quotes, e.g. iD = '7' for ID 7
	 * and email = 'null' when Email was absent.
	 */
	@Override
	public String toString(){
		return 
			"ContactRelateItem{" +
			"email = '" + email + '\'' + 
			",iD = '" + iD + '\'' + 
			",contactName = '" + contactName + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",formLayoutID = '" + formLayoutID + '\'' + 
			"}";
		}
}

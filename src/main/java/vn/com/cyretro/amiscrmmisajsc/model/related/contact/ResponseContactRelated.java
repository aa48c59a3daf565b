/*
 * Wraps a related-contacts reply: Data holds the rows as ContactRelateItem objects, Total and Code
 * are integers read alongside them, and Success is the reply's boolean flag.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.contact;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseContactRelated {

	public ResponseContactRelated() {
	}


	/**
	 * Read from its own key, independent of the list; nothing here ties it to data.size().
	 */
	@SerializedName("Total")
	private int total;

	@SerializedName("Data")
	private List<ContactRelateItem> data;

	@SerializedName("Code")
	private int code;

	@SerializedName("Success")
	private boolean success;

	public int getCode(){
		return code;
	}

	public List<ContactRelateItem> getData(){
		return data;
	}

	public int getTotal(){
		return total;
	}

	public boolean isSuccess(){
		return success;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(List<ContactRelateItem> data) {
		this.data = data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * The data list prints through the list's own toString, which wraps each
	 * ContactRelateItem.toString in square brackets.
	 */
	@Override
	public String toString(){
		return 
			"ResponseContactRelated{" +
			"total = '" + total + '\'' + 
			",data = '" + data + '\'' + 
			",code = '" + code + '\'' + 
			",success = '" + success + '\'' + 
			"}";
		}
}

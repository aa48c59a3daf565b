/*
 * Top-level wrapper of the activity response: Code and Success describe the outcome, and Data
 * carries the DataActive that holds the calls and tasks.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.active;

import com.google.gson.annotations.SerializedName;

public class ResponseActive{

	@SerializedName("Data")
	private DataActive data;

	@SerializedName("Code")
	private int code;

	@SerializedName("Success")
	private boolean success;

	public int getCode(){
		return code;
	}

	public DataActive getData(){
		return data;
	}

	public boolean isSuccess(){
		return success;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataActive data) {
		this.data = data;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Values are quoted the same way as in CallsItem, so a true flag prints as success = 'true'.
	 */
	@Override
	public String toString(){
		return 
			"ResponseActive{" +
			"data = '" + data + '\'' + 
			",code = '" + code + '\'' + 
			",success = '" + success + '\'' + 
			"}";
		}
}

/*
 * Models one call entry of an activity response, read by Gson from the keys CallDuration,
 * CallStartTime, CallType and Subject, with toString giving a one-line dump of all four.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.active;

import com.google.gson.annotations.SerializedName;

public class CallsItem{

	/**
	 * Duration and start time are kept as raw strings; nothing here parses them into numbers or
	 * dates.
	 */
	@SerializedName("CallDuration")
	private String callDuration;

	@SerializedName("CallStartTime")
	private String callStartTime;

	@SerializedName("CallType")
	private int callType;

	@SerializedName("Subject")
	private String subject;

	public CallsItem() {
	}


	public String getCallDuration(){
		return callDuration;
	}

	public String getCallStartTime(){
		return callStartTime;
	}

	public int getCallType(){
		return callType;
	}

	public String getSubject(){
		return subject;
	}

	public void setCallDuration(String callDuration) {
		this.callDuration = callDuration;
	}

	public void setCallStartTime(String callStartTime) {
		this.callStartTime = callStartTime;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * Each value is wrapped in single quotes, ints included, so a call with type 2 and no subject
	 * prints callType = '2' and subject = 'null'.
	 */
	@Override
	public String toString(){
		return 
			"CallsItem{" +
			"callStartTime = '" + callStartTime + '\'' + 
			",callType = '" + callType + '\'' + 
			",callDuration = '" + callDuration + '\'' + 
			",subject = '" + subject + '\'' + 
			"}";
		}
}

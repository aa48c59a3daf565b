/*
 * Represents one task in an activity response: Status, Priority, AvatarTaskOwner and Subject come
 * from JSON, while the isCheck and isShow flags have no @SerializedName and change only through
 * setCheck and setShow.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.active;

import com.google.gson.annotations.SerializedName;

public class TasksItem {

	public TasksItem() {
	}


	@SerializedName("Status")
	private int status;

	@SerializedName("Priority")
	private int priority;

	@SerializedName("AvatarTaskOwner")
	private String avatarTaskOwner;

	@SerializedName("Subject")
	private String subject;


	/**
	 * Starts false on every new instance; isShow below also starts false, by the language default
	 * for boolean fields.
	 */
	private boolean isCheck = false;
	private boolean isShow;

	public String getAvatarTaskOwner(){
		return avatarTaskOwner;
	}

	public int getPriority(){
		return priority;
	}

	public int getStatus(){
		return status;
	}

	public String getSubject(){
		return subject;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setAvatarTaskOwner(String avatarTaskOwner) {
		this.avatarTaskOwner = avatarTaskOwner;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * The two flags are left out, so two tasks that differ only in isCheck or isShow print the
	 * same.
	 */
	@Override
	public String toString(){
		return 
			"TasksItem{" + 
			"status = '" + status + '\'' + 
			",priority = '" + priority + '\'' + 
			",avatarTaskOwner = '" + avatarTaskOwner + '\'' + 
			",subject = '" + subject + '\'' + 
			"}";
		}
}

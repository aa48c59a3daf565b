/*
 * Groups the Calls and Tasks lists of an activity response; either list is null when its key is
 * absent from the JSON, so callers must check before iterating.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related.active;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataActive {

	@SerializedName("Calls")
	private List<CallsItem> calls;

	@SerializedName("Tasks")
	private List<TasksItem> tasks;

	public List<CallsItem> getCalls(){
		return calls;
	}

	public List<TasksItem> getTasks(){
		return tasks;
	}

	public void setCalls(List<CallsItem> calls) {
		this.calls = calls;
	}

	public void setTasks(List<TasksItem> tasks) {
		this.tasks = tasks;
	}
}

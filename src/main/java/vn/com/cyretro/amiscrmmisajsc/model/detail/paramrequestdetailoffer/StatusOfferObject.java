/*
 * Models a status entry with an id, display text, a sort order and a set of permission flags,
 * which Gson maps from keys such as IsMassUpdate and MISAEntityState. The constructor fills only
 * id and text; every other field stays false, 0 or null until a setter or JSON sets it. An extra
 * isSelected flag carries selection state alongside the mapped data.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequestdetailoffer;

import com.google.gson.annotations.SerializedName;

public class StatusOfferObject {

	@SerializedName("IsDeletePermanently")
	private boolean isDeletePermanently;

	@SerializedName("IsGenerate")
	private boolean isGenerate;

	@SerializedName("IsGetDetail")
	private boolean isGetDetail;

	@SerializedName("IsMassUpdate")
	private boolean isMassUpdate;

	@SerializedName("IsMassGenerate")
	private boolean isMassGenerate;

	@SerializedName("text")
	private String text;

	@SerializedName("SortOrder")
	private int sortOrder;

	@SerializedName("ListRelated")
	private Object listRelated;

	@SerializedName("id")
	private int id;

	@SerializedName("MISAEntityState")
	private int mISAEntityState;

	/**
	 * This field has no annotation, but Gson still reads and writes it under its own name,
	 * isSelected, when the default naming policy is used.
	 */
	private boolean isSelected;

	/**
	 * There is no no-argument constructor, so Gson can build this class without calling this one,
	 * and objects made from JSON get id and text only from the data.
	 */
	public StatusOfferObject(int id, String text) {
		this.id = id;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public Object getListRelated() {
		return listRelated;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public String getText() {
		return text;
	}

	public int getmISAEntityState() {
		return mISAEntityState;
	}

	public boolean isDeletePermanently() {
		return isDeletePermanently;
	}

	public boolean isGenerate() {
		return isGenerate;
	}

	public boolean isGetDetail() {
		return isGetDetail;
	}

	public boolean isMassGenerate() {
		return isMassGenerate;
	}

	public boolean isMassUpdate() {
		return isMassUpdate;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setDeletePermanently(boolean deletePermanently) {
		isDeletePermanently = deletePermanently;
	}

	public void setGenerate(boolean generate) {
		isGenerate = generate;
	}

	public void setGetDetail(boolean getDetail) {
		isGetDetail = getDetail;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setListRelated(Object listRelated) {
		this.listRelated = listRelated;
	}

	public void setMassGenerate(boolean massGenerate) {
		isMassGenerate = massGenerate;
	}

	public void setMassUpdate(boolean massUpdate) {
		isMassUpdate = massUpdate;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setmISAEntityState(int mISAEntityState) {
		this.mISAEntityState = mISAEntityState;
	}
}

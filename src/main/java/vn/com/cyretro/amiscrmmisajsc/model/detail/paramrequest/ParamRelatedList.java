/*
 * Carries the settings for a related-list query as a mutable bean that Gson maps to and from JSON
 * using the capitalized key given on each field. Every number is a boxed Integer, so a field left
 * unset stays null, and Gson's default settings leave it out of the output instead of writing 0.
 * The paging values Start, PageSize and Page are set independently, and nothing here keeps them
 * consistent with one another.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;

public class ParamRelatedList {

	@SerializedName("IDSource")
	private Integer iDSource;

	@SerializedName("TypeControl")
	private Integer typeControl;

	@SerializedName("SelectedID")
	private String selectedID;

	@SerializedName("RelatedID")
	private Integer relatedID;

	@SerializedName("ModuleType")
	private Integer moduleType;

	@SerializedName("ModuleSource")
	private String moduleSource;

	@SerializedName("ModuleDes")
	private String moduleDes;

	@SerializedName("FieldName")
	private String fieldName;

	/**
	 * Unlike its neighbours this field starts with a capital letter; the JSON key comes from the
	 * annotation, so renaming the field would not change the output.
	 */
	@SerializedName("CustomColumns")
	private String CustomColumns;

	@SerializedName("CustomFieldName")
	private String customFieldName;

	@SerializedName("Columns")
	private String columns;

	/**
	 * The list is stored by reference, so changes a caller makes to it after setSorts show up in
	 * what gets serialized.
	 */
	@SerializedName("Sorts")
	private List<SortsItem> sorts;

	@SerializedName("Start")
	private Integer start;

	@SerializedName("PageSize")
	private Integer pageSize;

	@SerializedName("Page")
	private Integer page;

	public String getColumns() {
		return columns;
	}

	public void setColumns(String columns) {
		this.columns = columns;
	}

	public String getCustomColumns() {
		return CustomColumns;
	}

	/**
	 * The field and the parameter differ only in case, which is why the assignment needs no this
	 * prefix.
	 */
	public void setCustomColumns(String customColumns) {
		CustomColumns = customColumns;
	}
	public String getCustomFieldName(){
		return customFieldName;
	}

	public void setCustomFieldName(String customFieldName) {
		this.customFieldName = customFieldName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getModuleDes() {
		return moduleDes;
	}

	public void setModuleDes(String moduleDes) {
		this.moduleDes = moduleDes;
	}

	public String getModuleSource() {
		return moduleSource;
	}

	public void setModuleSource(String moduleSource) {
		this.moduleSource = moduleSource;
	}

	public Integer getModuleType() {
		return moduleType;
	}

	public void setModuleType(Integer moduleType) {
		this.moduleType = moduleType;
	}

	/**
	 * Page and Start are separate fields, and the caller decides which of them to fill for paging.
	 */
	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getRelatedID() {
		return relatedID;
	}

	public void setRelatedID(Integer relatedID) {
		this.relatedID = relatedID;
	}

	public String getSelectedID() {
		return selectedID;
	}

	public void setSelectedID(String selectedID) {
		this.selectedID = selectedID;
	}

	public List<SortsItem> getSorts() {
		return sorts;
	}

	public void setSorts(List<SortsItem> sorts) {
		this.sorts = sorts;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getTypeControl() {
		return typeControl;
	}

	public void setTypeControl(Integer typeControl) {
		this.typeControl = typeControl;
	}

	public Integer getiDSource() {
		return iDSource;
	}

	public void setiDSource(Integer iDSource) {
		this.iDSource = iDSource;
	}
}

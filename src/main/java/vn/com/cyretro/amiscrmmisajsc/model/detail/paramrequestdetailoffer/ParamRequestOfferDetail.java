/*
 * Describes a paged, filtered and sorted list query as a bean that Gson serializes under
 * capitalized keys. Two fields start with defaults: a layout code of Customer and a formula. Every
 * int and boolean is a primitive, so Start, PageSize and Page go out as 0 and the flags go out as
 * false unless they are set.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequestdetailoffer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.Filters;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest.SortsItem;

public class ParamRequestOfferDetail {

	@SerializedName("LayoutCode")
	private String layoutCode = "Customer";

	@SerializedName("Columns")
	private String columns;

	@SerializedName("Filters")
	private List<Filters> filters;

	/**
	 * Declared as Object, so Gson writes whatever runtime value is stored here, and under Gson's
	 * default settings a null is left out.
	 */
	@SerializedName("CustomPagingData")
	private Object customPagingData;

	@SerializedName("DefaultTotal")
	private boolean defaultTotal;

	/**
	 * The default formula joins five numbered terms with OR; setFormula replaces the whole string.
	 */
	@SerializedName("Formula")
	private String formula = "((1) OR (2) OR (3) OR (4) OR (5))";

	@SerializedName("Sorts")
	private List<SortsItem> sorts;

	@SerializedName("Start")
	private int start;

	@SerializedName("PageSize")
	private int pageSize;

	@SerializedName("Page")
	private int page;

	@SerializedName("IsMappingData")
	private boolean isMappingData;

	@SerializedName("IsApproved")
	private boolean isApproved;

	/**
	 * The field and the getter share the name isApproved, which Java allows; the setter drops the
	 * is prefix, so it assigns without this.
	 */
	public boolean isApproved() {
		return isApproved;
	}

	public void setApproved(boolean approved) {
		isApproved = approved;
	}

	public String getColumns() {
		return columns;
	}

	public Object getCustomPagingData() {
		return customPagingData;
	}

	public List<Filters> getFilters() {
		return filters;
	}

	public String getFormula() {
		return formula;
	}

	public String getLayoutCode() {
		return layoutCode;
	}

	public int getPage() {
		return page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public List<SortsItem> getSorts() {
		return sorts;
	}

	public int getStart() {
		return start;
	}

	public boolean isDefaultTotal() {
		return defaultTotal;
	}

	/**
	 * Follows the same pattern as isApproved: the method reuses the field's name, and the matching
	 * setter below is setMappingData.
	 */
	public boolean isMappingData() {
		return isMappingData;
	}

	public void setColumns(String columns) {
		this.columns = columns;
	}

	public void setCustomPagingData(Object customPagingData) {
		this.customPagingData = customPagingData;
	}

	public void setDefaultTotal(boolean defaultTotal) {
		this.defaultTotal = defaultTotal;
	}

	public void setFilters(List<Filters> filters) {
		this.filters = filters;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public void setLayoutCode(String layoutCode) {
		this.layoutCode = layoutCode;
	}

	public void setMappingData(boolean mappingData) {
		isMappingData = mappingData;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setSorts(List<SortsItem> sorts) {
		this.sorts = sorts;
	}

	public void setStart(int start) {
		this.start = start;
	}
}

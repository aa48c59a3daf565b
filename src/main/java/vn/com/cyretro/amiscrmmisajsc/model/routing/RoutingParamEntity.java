/*
 * Holds paging parameters for a list request: a start offset, a page size, a list of JSON filter
 * objects and a JSON object of custom paging data. Neither constructor touches Filters, so it
 * stays null until setFilters is called.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

import com.google.gson.JsonObject;

import java.util.List;

public class RoutingParamEntity {
    private JsonObject CustomPagingData;
    private List<JsonObject> Filters;
    private int PageSize;
    private int Start;

    /**
     * Leaves both JSON fields null and Start and PageSize at 0, so a page size of 0 results unless
     * setPageSize is called.
     */
    public RoutingParamEntity() {
    }

    // The text argument is not stored; the page size is always 50 here.
    public RoutingParamEntity(int start, String text, JsonObject customPagingData) {
        this.Start = start;
        this.PageSize = 50;
        this.CustomPagingData = customPagingData;
    }

    public JsonObject getCustomPagingData() {
        return this.CustomPagingData;
    }

    public List<JsonObject> getFilters() {
        return this.Filters;
    }

    public int getPageSize() {
        return this.PageSize;
    }

    public int getStart() {
        return this.Start;
    }

    public void setCustomPagingData(JsonObject customPagingData) {
        this.CustomPagingData = customPagingData;
    }

    public void setFilters(List<JsonObject> filters) {
        this.Filters = filters;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }

    public void setStart(int start) {
        this.Start = start;
    }
}

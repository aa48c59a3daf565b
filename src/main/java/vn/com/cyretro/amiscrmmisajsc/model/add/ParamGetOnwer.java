/*
 * Holds the query for a paged, text-searchable lookup, sent as JSON with lowercase snake_case
 * keys. By default it asks for 50 rows per page and sets both require flags to the string "false".
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

public class ParamGetOnwer {
    @SerializedName("start")
    private int start ;
    @SerializedName("list_id")
    private String listId ;
    @SerializedName("page_size")
    private  int pageSize  = 50;
    @SerializedName("is_require_phone")
    private String isRequirePhone ="false";

    @SerializedName("is_require_email")
    private String isRequireEmail ="false";

    @SerializedName("text_search")
    private String textSearch ;

    @SerializedName("page")
    private int page;

    /**
     * Leaves listId and textSearch null, start and page at 0, and the defaults in place.
     */
    public ParamGetOnwer() {


    }

    /**
     * start comes before page and both are ints, so a swapped call still compiles. pageSize and
     * the two require flags keep their defaults.
     */
    public ParamGetOnwer(String listId, int start,int page, String textSearch) {
        this.listId = listId;
        this.start = start;
        this.page = page;
        this.textSearch = textSearch;
    }

    public String getIsRequireEmail() {
        return isRequireEmail;
    }

    public String getIsRequirePhone() {
        return isRequirePhone;
    }

    public String getListId() {
        return listId;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStart() {
        return start;
    }

    public String getTextSearch() {
        return textSearch;
    }

    public void setIsRequireEmail(String isRequireEmail) {
        this.isRequireEmail = isRequireEmail;
    }

    public void setIsRequirePhone(String isRequirePhone) {
        this.isRequirePhone = isRequirePhone;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTextSearch(String textSearch) {
        this.textSearch = textSearch;
    }
}

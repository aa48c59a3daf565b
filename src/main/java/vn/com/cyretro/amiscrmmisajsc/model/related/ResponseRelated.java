/*
 * Gson model of a response that holds a numeric Code, a Success flag and the related items under
 * Data, parsed as RelatedListItem objects.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseRelated {
    @SerializedName("Code")
    private int code;
    @SerializedName("Data")
    private List<RelatedListItem> relatedList;
    @SerializedName("Success")
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<RelatedListItem> getRelatedList() {
        return relatedList;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Tests its argument, not the stored code field, and returns true only for 200;
     * isSuccess(getCode()) checks this response's own code.
     */
    public boolean isSuccess(int code) {
        return code == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRelatedList(List<RelatedListItem> relatedList) {
        this.relatedList = relatedList;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

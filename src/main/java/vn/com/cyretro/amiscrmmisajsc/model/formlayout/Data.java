/*
 * Top-level form layout payload. FormLayouts becomes a list of DataItem, each holding its own
 * ConfigItem list, while the three pick-list keys stay raw JsonObject trees that callers read by
 * key. A key missing from the JSON leaves its field null.
 */
package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("FormLayouts")
    private List<DataItem> formLayouts;
    /**
     * Kept untyped, so no PickListItem or PickListFormlayout objects are built here, and callers
     * convert the entries themselves.
     */
    @SerializedName("PickList")
    private JsonObject pickList;
    @SerializedName("PickListFormlayout")
    private JsonObject pickListFormlayout;
    @SerializedName("PickListProduct")
    private JsonObject pickListProduct;

    public List<DataItem> getFormLayouts() {
        return formLayouts;
    }

    public JsonObject getPickList() {
        return pickList;
    }

    public JsonObject getPickListFormlayout() {
        return pickListFormlayout;
    }

    public JsonObject getPickListProduct() {
        return pickListProduct;
    }

    public void setFormLayouts(List<DataItem> formLayouts) {
        this.formLayouts = formLayouts;
    }

    public void setPickList(JsonObject pickList) {
        this.pickList = pickList;
    }

    public void setPickListFormlayout(JsonObject pickListFormlayout) {
        this.pickListFormlayout = pickListFormlayout;
    }

    public void setPickListProduct(JsonObject pickListProduct) {
        this.pickListProduct = pickListProduct;
    }
}

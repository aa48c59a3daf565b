/*
 * Gson builds the category tree from the reply, nesting nodes through Children. Because the class
 * is Serializable and the field is not transient, Java serialisation writes a node with its whole
 * subtree and its selected flag. Two constructors build nodes on the client: one holds only an ID,
 * the other a name and a parent ID.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A product category, a node of the category tree (ProductCategory/tree). selected is screen
 * state only.
 */
public class Commodity implements Serializable {
    @SerializedName("ID")
    private int iD;
    @SerializedName("ParentID")
    private Integer parentID;
    @SerializedName("ProductCategoryCode")
    private String productCategoryCode;
    @SerializedName("ProductCategoryName")
    private String productCategoryName;
    @SerializedName("Children")
    private List<Commodity> children;
    private boolean selected;

    public Commodity(int iD) {
        this.iD = iD;
    }

    /**
     * The int is boxed, so a node built here never has a null parent. A node loaded by Gson has a
     * null parent when the key is missing or null.
     */
    public Commodity(String productCategoryName, int parentID) {
        this.productCategoryName = productCategoryName;
        this.parentID = parentID;
    }

    public int getID() {
        return iD;
    }

    public Integer getParentID() {
        return parentID;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    public String getProductCategoryCode() {
        return productCategoryCode;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public List<Commodity> getChildren() {
        return children;
    }

    /**
     * This returns false both when Gson leaves Children null and when the reply sends an empty
     * array, so leaves test the same either way.
     */
    public boolean hasChildItem() {
        return children != null && !children.isEmpty();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

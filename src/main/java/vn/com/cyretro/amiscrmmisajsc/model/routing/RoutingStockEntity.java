/*
 * Represents one stock line for a product: product ID, code and text, unit ID and text, an amount,
 * plus IDs and an entity state integer. Instances can be copied with clone and written with Java
 * serialization.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class RoutingStockEntity implements Cloneable, Serializable {
    private int CustomID;
    /**
     * Boxed, unlike the other numeric fields, so it starts as null and can stay null; the int
     * fields start at 0.
     */
    private Integer ID;
    private int MISAEntityState;
    private String ProductCode;
    private int ProductID;
    private String ProductIDText;
    private int StockAmount;
    private int UnitID;
    private String UnitIDText;

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field; every field is a primitive, an Integer or a String, all
        // immutable, so setters on the copy never change the original. Since the class implements
        // Cloneable, this call does not throw CloneNotSupportedException in practice.
        return super.clone();
    }

    public int getCustomID() {
        return this.CustomID;
    }

    public Integer getID() {
        return this.ID;
    }

    public int getMISAEntityState() {
        return this.MISAEntityState;
    }

    public String getProductCode() {
        return this.ProductCode;
    }

    public int getProductID() {
        return this.ProductID;
    }

    public String getProductIDText() {
        return this.ProductIDText;
    }

    public int getStockAmount() {
        return this.StockAmount;
    }

    public int getUnitID() {
        return this.UnitID;
    }

    public String getUnitIDText() {
        return this.UnitIDText;
    }

    public void setCustomID(int customID) {
        this.CustomID = customID;
    }

    public void setID(Integer id) {
        this.ID = id;
    }

    public void setMISAEntityState(int misaEntityState) {
        this.MISAEntityState = misaEntityState;
    }

    public void setProductCode(String productCode) {
        this.ProductCode = productCode;
    }

    public void setProductID(int productID) {
        this.ProductID = productID;
    }

    public void setProductIDText(String productIDText) {
        this.ProductIDText = productIDText;
    }

    public void setStockAmount(int stockAmount) {
        this.StockAmount = stockAmount;
    }

    public void setUnitID(int unitID) {
        this.UnitID = unitID;
    }

    public void setUnitIDText(String unitIDText) {
        this.UnitIDText = unitIDText;
    }
}

/*
 * Wraps a list of ColumnItem objects in one holder. The list is stored by reference, so changes
 * made to it through getData show up in the caller's list, and the other way round.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class DataColumnItemCheckFormula {
    private ArrayList<ColumnItem> data;

    public DataColumnItemCheckFormula(ArrayList<ColumnItem> data) {
        this.data = data;
    }

    public ArrayList<ColumnItem> getData() {
        return data;
    }

    public void setData(ArrayList<ColumnItem> data) {
        this.data = data;
    }
}

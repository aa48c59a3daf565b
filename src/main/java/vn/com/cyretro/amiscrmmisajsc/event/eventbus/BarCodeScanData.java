/*
 * Wraps a LinkedHashMap of selected ItemCommonObject entries keyed by Integer. LinkedHashMap keeps
 * insertion order, so iteration yields items in the order they were put.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import java.util.LinkedHashMap;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

public class BarCodeScanData {
    private LinkedHashMap<Integer, ItemCommonObject> dataItemSelected;

    /**
     * Keeps the caller's map reference, so later puts by the caller are visible here.
     */
    public BarCodeScanData(LinkedHashMap<Integer, ItemCommonObject> dataItemSelected) {
        this.dataItemSelected = dataItemSelected;
    }

    public LinkedHashMap<Integer, ItemCommonObject> getDataItemSelected() {
        return dataItemSelected;
    }

    public void setDataItemSelected(LinkedHashMap<Integer, ItemCommonObject> dataItemSelected) {
        this.dataItemSelected = dataItemSelected;
    }

}

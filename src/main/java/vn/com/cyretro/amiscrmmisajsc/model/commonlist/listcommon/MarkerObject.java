/*
 * Provides a map cluster item for a list record. It gives the clustering library a position, title
 * and snippet, and carries the ItemCommonObject plus the module name that MarkerClusRenderer reads
 * to draw its icon.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * Custom Marker
 */
public class MarkerObject implements ClusterItem {

    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private ItemCommonObject commonObject;

    public String getmTypeModule() {
        return mTypeModule;
    }

    public void setmTypeModule(String mTypeModule) {
        this.mTypeModule = mTypeModule;
    }

    /**
     * Module name passed by the renderer to CommonBusiness.getNameByModule to pick which field
     * supplies the marker text.
     */
    private String mTypeModule;
    public MarkerObject(LatLng mPosition, String mTitle, String mSnippet) {
        this.mPosition = mPosition;
        this.mTitle = mTitle;
        this.mSnippet = mSnippet;
    }
    /**
     * Builds the position from the coordinates; title and snippet stay null, so markers built this
     * way get a null title unless setmTitle is called.
     */
    public MarkerObject( double lat, double lng, ItemCommonObject commonObj,String typeModule) {
        this.mPosition = new LatLng(lat, lng);

        this.commonObject=commonObj;
        this.mTypeModule=typeModule;
    }

    public ItemCommonObject getCommonObject() {
        return commonObject;
    }

    public void setCommonObject(ItemCommonObject commonObject) {
        this.commonObject = commonObject;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    /**
     * Returns null; this class stores no z-index.
     */
    public Float getZIndex() {
        return null;
    }

    public LatLng getmPosition() {
        return mPosition;
    }

    public void setmPosition(LatLng mPosition) {
        this.mPosition = mPosition;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmSnippet() {
        return mSnippet;
    }

    public void setmSnippet(String mSnippet) {
        this.mSnippet = mSnippet;
    }
}

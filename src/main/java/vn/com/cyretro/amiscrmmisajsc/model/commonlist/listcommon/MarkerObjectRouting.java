/*
 * Provides a map cluster item for a routing stop. It supplies position, title and snippet to the
 * clustering library and carries the RoutingEntity whose name MarkerClusRendererRouting draws on
 * the marker.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;

/**
 * Custom Marker
 */
public class MarkerObjectRouting implements ClusterItem {

    private LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private RoutingEntity commonObject;


    /**
     * Leaves commonObject null; the renderer reads the entity's name, so set it with
     * setCommonObject before rendering.
     */
    public MarkerObjectRouting(LatLng mPosition, String mTitle, String mSnippet) {
        this.mPosition = mPosition;
        this.mTitle = mTitle;
        this.mSnippet = mSnippet;
    }

    /**
     * The position comes from the coordinates; title and snippet stay null until set, and the
     * renderer passes that title straight to the marker.
     */
    public MarkerObjectRouting(double lat, double lng, RoutingEntity commonObj) {
        this.mPosition = new LatLng(lat, lng);

        this.commonObject = commonObj;
    }

    public RoutingEntity getCommonObject() {
        return commonObject;
    }

    public void setCommonObject(RoutingEntity commonObject) {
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
     * Returns null; no z-index is kept.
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

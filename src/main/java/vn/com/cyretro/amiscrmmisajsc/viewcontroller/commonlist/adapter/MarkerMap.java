/*
 * Holds a map point: latitude and longitude, a title, an address and an optional list of further
 * MarkerMap entries. The four-argument constructor leaves list null, so getList returns null until
 * setList or the five-argument constructor supplies one.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import java.util.List;

public class MarkerMap {
    private double lat;
    private double lng;
    private String title;
    private String address;
    /**
     * Elements have the same type as the holder, so markers can nest to any depth.
     */
    private List<MarkerMap> list;

    public MarkerMap(double lat, double lng, String title, String address) {
        this.lat = lat;
        this.lng = lng;
        this.title = title;
        this.address = address;
    }

    public MarkerMap(double lat, double lng, String title, String address, List<MarkerMap> list) {
        this.lat = lat;
        this.lng = lng;
        this.title = title;
        this.address = address;
        this.list = list;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public List<MarkerMap> getList() {
        return list;
    }

    public double getLng() {
        return lng;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setList(List<MarkerMap> list) {
        this.list = list;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Pairs a named address field, its display text and value with a map LatLng position and an
 * optional icon. clone makes a field-by-field copy, so the copy shares the same LatLng, String and
 * Integer objects as the source. Each of these is immutable, so changing a field on one copy
 * through a setter does not affect the other.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.android.gms.maps.model.LatLng;

public class AddressMapDataEntity implements Cloneable{
    private String fieldName;
    private String displayName;
    private String value;
    private LatLng position;
    /**
     * Boxed so that "no icon" is null; neither constructor sets it, only setIcon does.
     */
    private Integer icon;

    public AddressMapDataEntity() {
    }

    public AddressMapDataEntity(String fieldName, String displayName, String value, LatLng position) {
        this.fieldName = fieldName;
        this.displayName = displayName;
        this.value = value;
        this.position = position;
    }

    /**
     * Shallow copy via Object.clone; the class implements Cloneable, so this call succeeds instead
     * of throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Integer getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Holds two Double coordinates, mLat and mLong, along with the checkInAdress text and a module
 * string. Each is set and read through plain accessors without JSON key annotations.
 */
package vn.com.cyretro.amiscrmmisajsc.model.location;

public class LocationObject {
    /**
     * Boxed Double, so it is null until setmLat is called. Unboxing an unset value into a double
     * throws NullPointerException.
     */
    private Double mLat;
    private Double mLong;
    private String checkInAdress;
    private String module;

    public String getCheckInAdress() {
        return checkInAdress;
    }

    public String getModule() {
        return module;
    }

    public Double getmLat() {
        return mLat;
    }

    public Double getmLong() {
        return mLong;
    }

    public void setCheckInAdress(String checkInAdress) {
        this.checkInAdress = checkInAdress;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setmLat(Double mLat) {
        this.mLat = mLat;
    }

    public void setmLong(Double mLong) {
        this.mLong = mLong;
    }
}

/*
 * Yes/No choice with a numeric code (Yes = 1, No = 0), a fixed label, and a mutable selected flag.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum EnumChoose {
    Yes(1,"Có", false),
    No(0,"Không", false),
    ;

    private int type ;
    private String value ;
    private boolean isChoose;

     EnumChoose(int type, String value, boolean isChoose) {
        this.type=type;
        this.value = value;
        this.isChoose=isChoose;

    }




    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * The flag sits on the shared constant, so one setChoose call changes it for every user of Yes
     * or No in the process.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

/*
 * Row positions that UserInfoSection1Binder maps to a background and a divider visibility, each
 * paired with an int code.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

public enum EItemListRoundType {
    RoundFIRST(1),
    RoundLAST(2),
    RoundAll(3),
    NORMAL(4),

    ;

    private int value;

    EItemListRoundType(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Maps a code back to a constant; 4 and any unknown code, such as 0 or 5, yield NORMAL.
     */
    public static EItemListRoundType fromValue(int value) {
        switch (value) {
            case 1:
                return RoundFIRST;
            case 2:
                return RoundLAST;
            case 3:
                return RoundAll;
            default:
                return NORMAL;
        }
    }
}

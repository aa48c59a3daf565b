package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * Mô tả :
 * Enum điều kiện tìm kiếm cho giá trị kiểu NUMBER
 */
public enum EnumNumber {
    /**
     * Type codes are not ordinals and are not consecutive (NotEqual is 9, InRange is 29), so store
     * and compare them through getType.
     */
    Equal(0, "=",false),
    NotEqual(9, "<>",false),
    LessThan(3, "<",false),
    LessEqual(5, "<=",false),
    GreatThan(2, ">",false),
    GreatTOrEqual(4, ">=",false),
    InRange(29, "Trong khoảng",false),
    OutRange(30, "Ngoài khoảng",false),
    Empty(13, "Trống",false),
    NotEmpty(14, "Không trống",false);

    /**
     * type : Kiểu giá trị trả về
     * value:Giá trị hiển thị
     */
    private int type;
    private String value;
    private boolean isChoose;

    /**
     * Contructor
     *
     * @param type
     * @param value
     */
    EnumNumber(int type, String value, boolean isChoose) {
        this.type = type;
        this.value = value;
        this.isChoose = isChoose;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Each constant is one shared instance, so this flag changes for every user of the constant
     * until it is set again.
     */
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

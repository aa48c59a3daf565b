/*
 * Date filter conditions, each carrying a numeric code, a built-in label, and a mutable selected
 * flag that starts false.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * The codes do not follow declaration order: Is is 11 and Today is 20, while Empty is 13. So
 * values() and ordinal() order differ from the numeric codes.
 */
public enum EnumDate {
    Is(11,"Chọn ngày", false),
    Today(20,"Hôm nay", false),
    ThisWeek(23,"Tuần này", false),
    ThisMonth(24,"Tháng này", false),
    ThisYear(25,"Năm nay", false),
    Yesterday(21,"Hôm qua", false),
    LastWeek(26,"Tuần trước", false),
    LastMonth(27,"Tháng trước", false),
    LastYear(28,"Năm trước", false),
    Tomorrow(22,"Ngày mai", false),
    NextWeek(32,"Tuần tới", false),
    NextMonth(33,"Tháng tới", false),
    NextYear(34,"Năm tới", false),
    BeforeDay(17,"Trước ngày", false),
    AfterDay(18,"Sau ngày", false),
    InRange(29,"Trong khoảng", false),
    Empty(13,"Trống", false),
    NotEmpty(14,"Không trống", false),

    ThisDayEveryYear(41,"Ngày này hàng năm", false),
    ThisWeekEveryYear(42,"Tuần này hàng năm", false),
    ThisMonthEveryYear(43,"Tháng này hàng năm", false),
    InRangeEveryYear(44,"Trong khoảng hàng năm", false),

    BeforeXDay(45,"Trước (x) ngày", false),
    InBeforeXDay(146,"Vào (x) ngày", false),

    ForXDay(47,"Trong vòng (x) ngày qua", false),
    ForXDayNext(48,"Trong vòng (x) ngày tới", false),
    AfterXDayNext(49,"Sau (x) ngày tới", false),
    InAfterXDayNext(50,"Vào (x) ngày tới", false),
    ;

    private int type ;
    private String value ;
    private boolean isChoose;

     EnumDate(int type, String value, boolean isChoose) {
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
     * The flag sits on the shared constant and persists across screens until it is set again.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Changes the code on the shared constant for the whole process.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

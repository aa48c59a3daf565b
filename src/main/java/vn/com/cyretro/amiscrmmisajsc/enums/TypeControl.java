package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * Control type ids for form fields. The ids are not contiguous: 32 to 34 and 37 to 94 are unused
 * here, so a new type must take one of those free values.
 */
public class TypeControl {
    public static final int Header = 0;// kiểu thông tin liên hệ
    public static final int OneLine = 1;// kiểu 1 Line
    public static final int MultiLine = 2;// kiểu Nhiều line
    public static final int Email = 3;// kiểu email
    public static final int Mobile = 4;// kiểu Điện thoại
    public static final int List = 5;// kiểu list
    public static final int MultiSelect = 6;// Chọn nhiều
    public static final int Date = 7;// Kiểu ngày tháng
    public static final int DateTime = 8;// Kiểu ngày tháng giờ
    public static final int Number = 9;
    public static final int NumberSelfGrowth = 10;// kiểu số tự tăng lên
    public static final int Money = 11;
    public static final int Decimals = 12;// Số thập phân
    public static final int Percent = 13;
    public static final int Interger = 14;// Số tự nhiên
    public static final int Attach = 15;
    public static final int SubForms = 16;// Kiểu Form liên quan
    public static final int CheckBox = 17;// Kiểu checkbox
    public static final int Path = 18;// Kiểu đường dẫn
    public static final int Formula = 19;// Kiểu Công thức
    public static final int Searchs = 20;// Tìm kiếm nhiều
    public static final int Search = 21;// Kiểu tìm kiếm
    public static final int Aggregate = 22;// Tổng hợp
    public static final int User = 23;// Người dùng
    public static final int Upload = 24;// Upload
    public static final int DynamicLookup = 25;// Kiểu đối tượng ảnh hưởng tới field khé khóa ngoại
    public static final int Tag = 26;// Kiểu Tag
    public static final int Tree = 27;// Kiểu Cây
    public static final int Time = 28;// Kiểu thời gian
    public static final int Account = 29;
    public static final int FullCalendar = 30;// Kiểu Lịch
    public static final int Tax = 31;
    /**
     * Both unit price types share a comment, but they are distinct ids, 35 and 36.
     */
    public static final int UnitPriceValue1 = 35;// Kiểu đơn giá
    public static final int UnitPriceValue2 = 36;// Kiểu đơn giá
    /**
     * Ids 95 to 97 sit apart from the field types listed above.
     */
    public static final int Footer = 95;// Đường phân cách footer
    public static final int Avatar = 96;// Avatar
    public static final int CheckBookCopy = 97;
}

/*
 * Describes one tappable row in the user-info list: its position type for background and divider,
 * an icon resource, start and end titles, whether a show-more icon appears, and which action the
 * row stands for. UserInfoSection1Binder reads these fields to draw the row and hands the same
 * object back through its click listener, where eUserInfoType is available to the receiver. All
 * fields can be changed through setters.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

public class UserInfoSection1 {
    /**
     * Null only after the no-argument constructor; the binder switches on it, so it must be set
     * before binding.
     */
    private EItemListRoundType eItemListRoundType;
    /**
     * Drawable resource id; it stays 0 when a constructor without an icon is used.
     */
    private int iconDrawable;
    private String titleStart;
    private String titleEnd;
    /**
     * Defaults are no show-more icon and type NOTHING unless a constructor or setter says
     * otherwise.
     */
    private boolean isShowMore = false;
    private EUserInfoType eUserInfoType = EUserInfoType.NOTHING;

    public UserInfoSection1() {
    }

    public UserInfoSection1(EItemListRoundType eItemListRoundType) {
        this.eItemListRoundType = eItemListRoundType;
    }

    /**
     * Plain row: NORMAL position, empty end title and type NOTHING.
     */
    public UserInfoSection1(int iconDrawable, String titleStart) {
        this.eItemListRoundType = EItemListRoundType.NORMAL;
        this.iconDrawable = iconDrawable;
        this.titleStart = titleStart;
        this.titleEnd = "";
    }

    /**
     * Leaves the type as NOTHING and show-more off, so the binder draws it as an ordinary row.
     */
    public UserInfoSection1(EItemListRoundType eItemListRoundType, int iconDrawable, String titleStart, String titleEnd) {
        this.eItemListRoundType = eItemListRoundType;
        this.iconDrawable = iconDrawable;
        this.titleStart = titleStart;
        this.titleEnd = titleEnd;
    }

    public UserInfoSection1(EItemListRoundType eItemListRoundType, int iconDrawable, String titleStart, String titleEnd, EUserInfoType eUserInfoType) {
        this.eItemListRoundType = eItemListRoundType;
        this.iconDrawable = iconDrawable;
        this.titleStart = titleStart;
        this.titleEnd = titleEnd;
        this.eUserInfoType = eUserInfoType;
    }

    public UserInfoSection1(EItemListRoundType eItemListRoundType, int iconDrawable, String titleStart, String titleEnd, EUserInfoType eUserInfoType, boolean isShowMore) {
        this.eItemListRoundType = eItemListRoundType;
        this.iconDrawable = iconDrawable;
        this.titleStart = titleStart;
        this.titleEnd = titleEnd;
        this.eUserInfoType = eUserInfoType;
        this.isShowMore = isShowMore;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public String getTitleEnd() {
        return titleEnd;
    }

    public String getTitleStart() {
        return titleStart;
    }

    public EItemListRoundType geteItemListRoundType() {
        return eItemListRoundType;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public EUserInfoType geteUserInfoType() {
        return eUserInfoType;
    }

    public void setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setTitleEnd(String titleEnd) {
        this.titleEnd = titleEnd;
    }

    public void setTitleStart(String titleStart) {
        this.titleStart = titleStart;
    }

    public void seteItemListRoundType(EItemListRoundType eItemListRoundType) {
        this.eItemListRoundType = eItemListRoundType;
    }

    public void seteUserInfoType(EUserInfoType eUserInfoType) {
        this.eUserInfoType = eUserInfoType;
    }
}

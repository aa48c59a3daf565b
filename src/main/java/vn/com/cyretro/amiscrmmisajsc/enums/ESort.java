/*
 * Gives the two sort directions their numeric codes through getSort: ascending is 0 and descending
 * is 1.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum ESort {
    SortByAsc(0), SortByDesc(1);

    private int sort;
    ESort(int sort) {
        this.sort = sort;

    }

    public int getSort() {
        return sort;
    }



}

/*
 * Pairs the offer target kinds, customer and account, with numeric codes 1 and 2, and maps those
 * raw codes to tab bar icons.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;

public enum EOfferObjectID {
    customer(1), account(2);
    private int type;
    EOfferObjectID(int sort) {
        this.type = sort;
    }
    /**
     * Works on the raw int, not on a constant. Code 1 gives the contact icon, 2 gives the account
     * icon, and any other code returns null. Because the return type is Integer, callers must
     * null-check before unboxing.
     */
    public static Integer image(int id) {
        switch (id) {
            case 1:
                return R.drawable.ic_tabbar_contact;
            case 2:
                return R.drawable.ic_tabbar_account;

        }
        return null;
    }
    /**
     * Returns the code passed to the constructor: 1 for customer and 2 for account.
     */
    public int getSort() {
        return type;
    }

}

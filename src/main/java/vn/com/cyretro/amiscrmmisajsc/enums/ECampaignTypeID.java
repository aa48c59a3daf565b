/*
 * Six campaign types with int codes 1 to 6, plus a lookup from a code to a drawable resource id.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;

public enum ECampaignTypeID {
    sendEmail(1), //Gui email
    call(2),
    seminar(3),
    faceToFace(4),
    sendLetter(5), //Gui thu
    social(6);

    private int type;

    ECampaignTypeID(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Takes the raw int, so pass getType(). Codes 1 and 5 both give ic_email, and a code outside 1
     * to 6 returns null, which throws if unboxed to int.
     */
    public static Integer image(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_email;
            case 2:
                return R.drawable.ic_call;
            case 3:
                return R.drawable.ic_offertraining;
            case 4:
                return R.drawable.ic_offerfacetoface;
            case 5:
                return R.drawable.ic_email; //Gui thu
            case 6:
                return R.drawable.ic_offersocial;
            default:
                return null;
        }
    }

}

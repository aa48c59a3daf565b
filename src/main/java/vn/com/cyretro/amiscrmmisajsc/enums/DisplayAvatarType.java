/*
 * Defines three avatar display codes as ints and turns them into bottom-sheet items and labels for
 * a module. The MODULE label depends on whether the module code matches EModule.Lead or
 * EModule.Contact by name, ignoring case. The chosen code for each module is read from
 * CacheSetting under a key built from the module code.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

public class DisplayAvatarType {

    public static final int NONE = 0;
    public static final int OWNER = 1;
    public static final int MODULE = 2;

    /**
     * NONE and OWNER are always added first, and MODULE is added only for Lead or Contact, so any
     * other module code gets two items.
     */
    public static List<ItemBottomSheet> getListItem(Context context, String moduleCode) {
        List<ItemBottomSheet> itemBottomSheets = new ArrayList<>();
        try {
            itemBottomSheets.add(new ItemBottomSheet(NONE, context.getString(R.string.none), false));
            itemBottomSheets.add(new ItemBottomSheet(OWNER, context.getString(R.string.owner), false));
            if (moduleCode.equalsIgnoreCase(EModule.Lead.name())) {
                itemBottomSheets.add(new ItemBottomSheet(MODULE, context.getString(R.string.potential), false));
            } else if (moduleCode.equalsIgnoreCase(EModule.Contact.name())) {
                itemBottomSheets.add(new ItemBottomSheet(MODULE, context.getString(R.string.contact), false));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return itemBottomSheets;
    }

    public static String getTextDisplay(Context context, int type, String moduleCode) {
        try {
            switch (type) {
                case NONE:
                    return context.getString(R.string.none);
                case OWNER:
                    return context.getString(R.string.owner);
                // Any code other than NONE or OWNER lands here; for a module that is neither Lead
                // nor Contact it drops out of the switch to the none label below.
                default:
                    if (moduleCode.equalsIgnoreCase(EModule.Lead.name())) {
                        return context.getString(R.string.potential);
                    } else if (moduleCode.equalsIgnoreCase(EModule.Contact.name())) {
                        return context.getString(R.string.contact);
                    }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return context.getString(R.string.none);
    }

    /**
     * moduleCode must be non-null; the match ignores case, so "lead" also returns true.
     */
    public static boolean moduleNeedDisplayAvatar(String moduleCode) {
        return moduleCode.equalsIgnoreCase(EModule.Lead.name())
                || moduleCode.equalsIgnoreCase(EModule.Contact.name());
    }

    /**
     * The key is the constant name plus the module code, e.g. "Lead" gives cacheDisplayAvatarLead,
     * with MODULE passed as the fallback.
     */
    public static int getCacheDisplayAvatar(String moduleCode) {
        return CacheSetting.getInstance().getInt(EKeyCache.cacheDisplayAvatar.name() + moduleCode, MODULE);
    }

}

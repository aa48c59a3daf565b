/*
 * Builds the seven weekday picker items, Monday to Sunday, each labelled from string resources and
 * starting unselected.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;

public class DataMock {

    // Day values are bit flags so several days can be combined
    public static List<PickListItem> getListWeek(Context context) {
        List<PickListItem> listWeek = new ArrayList<>();
        // Values double from 1 to 64, so a set of days adds up. For example, Monday plus Wednesday
        // is 1 + 4 = 5, and all seven days give 127.
        listWeek.add(new PickListItem(1, context.getString(R.string.monday),false));
        listWeek.add(new PickListItem(2, context.getString(R.string.tuesday),false));
        listWeek.add(new PickListItem(4, context.getString(R.string.wednesday),false));
        listWeek.add(new PickListItem(8, context.getString(R.string.thursday),false));
        listWeek.add(new PickListItem(16, context.getString(R.string.friday),false));
        listWeek.add(new PickListItem(32, context.getString(R.string.saturday),false));
        listWeek.add(new PickListItem(64, context.getString(R.string.sunday),false));
        return listWeek;
    }

}

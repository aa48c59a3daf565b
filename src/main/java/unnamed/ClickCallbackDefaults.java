package unnamed;

import android.view.View;
import android.widget.CheckBox;
import com.daimajia.swipe.SwipeLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import vn.com.cyretro.amiscrmmisajsc.event.ItemBaseClickListener;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

/**
 * Default bodies of the callbacks of {@link ItemBaseClickListener}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ClickCallbackDefaults {
    private ClickCallbackDefaults() {
    }

    public static void onClickCheckBox(ItemBaseClickListener self, View view, boolean isCheck, int position, SpinKitView progressBar, CheckBox checkBox) {
    }

    public static void onClickHeader(ItemBaseClickListener self, int postion, ItemCommonObject model) {
    }

    public static void onClickMenuSwipe(ItemBaseClickListener self, SwipeLayout view, View viewItem, int position, ItemCommonObject model) {
    }
}

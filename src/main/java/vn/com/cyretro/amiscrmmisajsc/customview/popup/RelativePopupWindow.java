package vn.com.cyretro.amiscrmmisajsc.customview.popup;

import android.view.View;
import android.widget.PopupWindow;

/**
 * @Class Name : RelativePopupWindow
 * @Description : PopupWindow placed beside an anchor view. showOnAnchor takes the vertical place
 * (0 centred on the anchor, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned) and the
 * horizontal place (0 centred, 1 left of it, 2 right of it, 3 left edges aligned, 4 right edges
 * aligned).
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        View content = getContentView();
        content.measure(measureSpec(getWidth(), anchor.getRootView().getWidth()),
                measureSpec(getHeight(), anchor.getRootView().getHeight()));
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        int x;
        switch (horizPos) {
            case 1:
                x = -popupWidth;
                break;
            case 2:
                x = anchor.getWidth();
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = anchor.getWidth() - popupWidth;
                break;
            default:
                x = (anchor.getWidth() - popupWidth) / 2;
                break;
        }
        // showAsDropDown places the popup under the anchor, so y is counted from its bottom edge.
        int y;
        switch (vertPos) {
            case 1:
                y = -anchor.getHeight() - popupHeight;
                break;
            case 2:
                y = 0;
                break;
            case 3:
                y = -anchor.getHeight();
                break;
            case 4:
                y = -popupHeight;
                break;
            default:
                y = -(anchor.getHeight() + popupHeight) / 2;
                break;
        }
        showAsDropDown(anchor, x, y);
    }

    private static int measureSpec(int size, int max) {
        if (size == -1) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        }
        if (size == -2) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}

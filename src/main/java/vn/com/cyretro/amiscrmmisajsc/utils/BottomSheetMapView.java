package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

/**
 * MapView for use inside a bottom sheet: while a finger is on the map the sheet is asked not to
 * take the gesture, so dragging pans the map instead of moving the sheet.
 */
public class BottomSheetMapView extends MapView {

    public BottomSheetMapView(Context context) {
        super(context);
    }

    public BottomSheetMapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BottomSheetMapView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

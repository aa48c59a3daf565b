package vn.com.cyretro.amiscrmmisajsc.customview.slidingpanel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @Class Name : SlidingUpPanelLayout
 * @Description : Map screen layout whose second child is a panel dragged up over the first. The
 * work, with PanelState and PanelSlideListener, is done by AndroidSlidingUpPanel
 * (com.sothree.slidinguppanel:library).
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

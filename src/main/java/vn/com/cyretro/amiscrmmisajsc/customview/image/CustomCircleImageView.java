package vn.com.cyretro.amiscrmmisajsc.customview.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @Class Name : CustomCircleImageView
 * @Description : Round avatar of the add-record form; a CircleImageView.
 */
public class CustomCircleImageView extends CircleImageView {

    public CustomCircleImageView(Context context) {
        super(context);
    }

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

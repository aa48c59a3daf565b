package vn.com.cyretro.amiscrmmisajsc.customview.image;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @Class Name : CircleImageView
 * @Description : Round avatar image; the work is done by de.hdodenhof's CircleImageView
 * (de.hdodenhof:circleimageview).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

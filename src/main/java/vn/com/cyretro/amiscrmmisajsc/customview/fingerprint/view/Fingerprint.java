package vn.com.cyretro.amiscrmmisajsc.customview.fingerprint.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @Class Name : Fingerprint
 * @Description : Fingerprint mark of the PIN screens; it shows the image its layout gives it.
 */
public class Fingerprint extends AppCompatImageView {

    public Fingerprint(Context context) {
        super(context);
    }

    public Fingerprint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

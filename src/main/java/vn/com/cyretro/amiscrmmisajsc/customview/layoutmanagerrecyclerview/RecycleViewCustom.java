package vn.com.cyretro.amiscrmmisajsc.customview.layoutmanagerrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Class Name : RecycleViewCustom
 * @Description : RecyclerView of the detail tabs (related lists, chosen fields).
 */
public class RecycleViewCustom extends RecyclerView {

    public RecycleViewCustom(Context context) {
        super(context);
    }

    public RecycleViewCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

package vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.databinding.ViewNoAvatarBinding;

/**
 * @Class Name : BaseNoAvatarView
 * @Description : Stand-in avatar for a person without a photo: the initials on the round
 * background of view_no_avatar.
 */
public class BaseNoAvatarView extends FrameLayout {

    /**
     * Text size in sp of the large avatar on the user info row.
     */
    private static final float BIG_TEXT_SIZE = 24;

    private TextView tvImage;

    public BaseNoAvatarView(Context context) {
        super(context);
        initView();
    }

    public BaseNoAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseNoAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        tvImage = ViewNoAvatarBinding.inflate(LayoutInflater.from(getContext()), this, true).tvImage;
    }

    /**
     * text is the initials, as ContextCommon.getNoAvatar gives them.
     */
    public void setTextImage(String text) {
        tvImage.setText(text);
    }

    public void setBigAvatarInfor() {
        tvImage.setTextSize(TypedValue.COMPLEX_UNIT_SP, BIG_TEXT_SIZE);
    }
}

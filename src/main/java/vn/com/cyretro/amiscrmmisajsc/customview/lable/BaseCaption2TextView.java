/*
 * Wraps the TextView of the caption-2 layout with the same attribute handling as the other labels:
 * index 2 of the BaseBodyTextView styleable gives the text, index 0 a colour resource and index 3
 * a gravity code. On API 23 and above, when attributes are present, that colour is then replaced
 * by R.color.hint, so the attribute colour shows only on older devices. Later calls to
 * setTextColor still override both.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.lable;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class BaseCaption2TextView extends LinearLayout {

    private TextView tvContent;

    /**
     * All instances of this class share this static. Each instance with attributes resets it, so an
     * absent colour attribute counts as unset.
     */
    private static int itemsColor;
    protected Context mContext;


    public BaseCaption2TextView(Context context) {
        super(context);
        mContext = context;
        initView(null);
    }

    public BaseCaption2TextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public BaseCaption2TextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_caption_2_textview, this, false);
            addView(view);
            tvContent = (TextView) findViewById(R.id.tv_content);
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseBodyTextView);

                String price = typedArray.getString(2);
                tvContent.setText(MISACommon.getStringData(price));
                if (typedArray.hasValue(0)) {
                    int resId = typedArray.getResourceId(0, 0);
                    itemsColor = getColor(resId);
                } else {
                    itemsColor = 0;
                }

                if (itemsColor != 0) {
                    setTextColor(itemsColor);
                }

                // The value is -1 when the gravity attribute is absent, and setTextGravity ignores
                // negative codes.
                setTextGravity(typedArray.getInteger(3, -1));
                // Context.getColor exists only from API 23, hence the check. This runs after the
                // attribute colour, so it wins over that colour on those versions. Views built
                // without attributes keep the layout's colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvContent.setTextColor(mContext.getColor(R.color.hint));
                }
                typedArray.recycle();
            }

        } catch (Exception ex) {
            // Any failure, such as an unresolvable colour id, stops the remaining steps, and the
            // exception is only printed.
            ex.printStackTrace();
        }
    }

    private int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Shows the value as given, without the MISACommon.getStringData step used for the attribute
     * text.
     */
    public void setText(String value) {
        tvContent.setText(value);
    }

    public String getText() {
        return tvContent.getText().toString();
    }

    public void setHeight(int height) {
        tvContent.setHeight(height);
    }

    /**
     * sizeSP is in scaled pixels; failures go to MISACommon.handleException.
     */
    public void setTextSize(float sizeSP) {
        try {
            tvContent.setTextSize(sizeSP);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setTextCap(boolean isCap) {
        if (tvContent != null) {
            tvContent.setAllCaps(isCap);
        }
    }


    /**
     * Expects a resolved colour int, not a resource id.
     */
    public void setTextColor(int textColor) {
        try {
            tvContent.setTextColor(textColor);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * 0 maps to START, 1 to END and 2 to CENTER; any other code leaves the gravity as it is.
     */
    public void setTextGravity(int iGravity) {
        if (tvContent != null) {
            if (iGravity >= 0) {
                if (iGravity == 0) {
                    tvContent.setGravity(Gravity.START);
                } else if (iGravity == 1) {
                    tvContent.setGravity(Gravity.END);
                } else if (iGravity == 2) {
                    tvContent.setGravity(Gravity.CENTER);
                }
            }
        }
    }
}

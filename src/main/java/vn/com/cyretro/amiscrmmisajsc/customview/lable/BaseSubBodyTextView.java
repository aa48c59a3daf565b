/*
 * Builds a sub-body label: it inflates its own layout into this LinearLayout and forwards text,
 * font, size, caps, colour, style and gravity to the inner TextView. initView reads the
 * BaseBodyTextView styleable for the text at index 2 and a colour resource at index 0, and gravity
 * changes only through calls to setTextGravity. Text from both the attribute and setText(String)
 * passes through MISACommon.getStringData. setTextStyle switches between asset fonts by a numeric
 * code from 0 to 3.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.lable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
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

public class BaseSubBodyTextView extends LinearLayout {

    private TextView tvContent;
    private static final int DEFAULT_COLOR = R.color.color_white;
    private static final int TEXT_STYLE_BOLD = 0;
    private static final int TEXT_STYLE_ITALIC = 1;
    private static final int TEXT_STYLE_NORMAL = 2;
    private static final int TEXT_STYLE_MEDIUM = 3;
    private static final boolean TEXT_CAP_TRUE = true;
    private static final boolean TEXT_CAP_FALSE = false;

    /**
     * All instances of this class share this static; it is reset before each read, so an instance
     * without a colour attribute does not take another instance's colour.
     */
    private static int itemsColor;
    private int mColor = R.color.color_white;
    protected Context mContext;


    public BaseSubBodyTextView(Context context) {
        super(context);
        mContext = context;
        initView(null);
    }

    public BaseSubBodyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public BaseSubBodyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {


        try {
            // Inflating without attaching and then calling addView places the layout inside this
            // view; tv_content can be found only after addView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_sub_body_textview, this, false);
            addView(view);
            tvContent = (TextView) findViewById(R.id.tv_content);
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseBodyTextView);

                String price = typedArray.getString(2);
                // Routed through setText, so the attribute text gets the same
                // MISACommon.getStringData step and its own catch.
                setText(price);
                itemsColor = 0;
                if (typedArray.hasValue(0)) {
                    int resId = typedArray.getResourceId(0, 0);
                    // ContextCompat.getColor throws for an unknown id, and the outer catch then
                    // skips the rest of this block.
                    itemsColor = getColor(resId);
                }

                if (itemsColor != 0) {
                    setTextColor(itemsColor);
                }

                // the text style attribute is read but not applied
                typedArray.getInteger(4, TEXT_STYLE_NORMAL);
                typedArray.recycle();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    private float pixelsToSp(Context context, int px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    /**
     * The path is relative to the assets folder. A missing file is caught and printed, and the
     * current typeface is left in place.
     */
    public void setFont(String path) {
        try {
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), path);
            tvContent.setTypeface(typeface);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void setText(String value) {

        try {
            tvContent.setText(MISACommon.getStringData(value));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getText() {
        return tvContent.getText().toString();
    }

    public void setHeight(int height) {
        // Sets the exact height of the inner TextView in pixels, not the height of this wrapper.
        tvContent.setHeight(height);
    }

    /**
     * sizeSP uses the scaled-pixel unit. There is no null check, so this throws a
     * NullPointerException if tvContent was never found.
     */
    public void setTextSize(float sizeSP) {
        tvContent.setTextSize(sizeSP);
    }

    public void setTextCap(boolean isCap) {
        if ( tvContent != null) {
            tvContent.setAllCaps(isCap);
        }
    }


    /**
     * Expects an ARGB value and does nothing if tvContent is null.
     */
    public void setTextColor(int textColor) {
        if (tvContent != null) {
            tvContent.setTextColor(textColor);
        }
    }

    /**
     * Code 0 loads the bold asset font, 1 the regular font in italic, 2 the regular font and 3 the
     * medium font. In each case the second setTypeface call replaces the first, so the first
     * call's style does not last. Codes outside 0 to 3 change nothing, and a missing asset throws
     * to the caller.
     */
    public void setTextStyle(int iStyle) {
        Typeface font;
        if (tvContent != null) {
            if (iStyle >= 0) {
                switch (iStyle) {
                    case TEXT_STYLE_BOLD:
                        font = Typeface.createFromAsset(mContext.getAssets(), "fonts/sf_pro_text_bold.otf");
                        tvContent.setTypeface(null, Typeface.NORMAL);
                        tvContent.setTypeface(font);
                        break;
                    case TEXT_STYLE_ITALIC:
                        font = Typeface.createFromAsset(mContext.getAssets(), "fonts/sf_pro_text_fegular.otf");
                        tvContent.setTypeface(null, Typeface.BOLD);
                        tvContent.setTypeface(font, Typeface.ITALIC);
                        break;
                    case TEXT_STYLE_NORMAL:
                        font = Typeface.createFromAsset(mContext.getAssets(), "fonts/sf_pro_text_fegular.otf");
                        tvContent.setTypeface(null, Typeface.ITALIC);
                        tvContent.setTypeface(font);
                        break;
                    case TEXT_STYLE_MEDIUM:
                        font = Typeface.createFromAsset(mContext.getAssets(), "fonts/sf_pro_text_medium.otf");
                        tvContent.setTypeface(null, Typeface.BOLD_ITALIC);
                        tvContent.setTypeface(font);
                        break;
                }
            }
        }
    }

    /**
     * 0 maps to START, 1 to END and 2 to CENTER; negative and other codes leave the gravity
     * unchanged.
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

    /**
     * Exposes the inner TextView for calls this class does not wrap; it returns null if initView
     * failed before finding it.
     */
    public TextView getTextView() {
        return tvContent;
    }
}

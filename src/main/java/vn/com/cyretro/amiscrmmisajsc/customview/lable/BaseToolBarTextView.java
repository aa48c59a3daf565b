/*
 * Wraps a TextView inflated from a layout inside a LinearLayout, and applies text, colour and
 * style from XML attributes at construction. Every constructor stores the context and calls
 * initView. initView inflates the child, finds tvContent and reads the BaseBodyTextView styleable,
 * and the public setters then act on that same tvContent. Setters with a null check cope with a
 * failed inflate, while getText, setHeight, setTextSize and setTextStyleBold assume tvContent was
 * found.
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

/**
 * custom view
 * Lớp BaseToolBar
 */
public class BaseToolBarTextView extends LinearLayout {
    /**
     * These are the values of the style attribute read in initView and matched in setTextStyle;
     * setTextStyle ignores any other value.
     */
    private static final int TEXT_STYLE_BOLD = 0;
    private static final int TEXT_STYLE_ITALIC = 1;
    private static final int TEXT_STYLE_NORMAL = 2;
    private static final int TEXT_STYLE_MEDIUM = 3;
    private static final boolean TEXT_CAP_FALSE = false;
    private static final boolean TEXT_CAP_TRUE = true;
    /**
     * This is a colour resource id, not a resolved colour int.
     */
    private static final int DEFAULT_COLOR = R.color.color_white;

    /**
     * Colour read from this instance's own attributes; stays 0 when none was given,
     * so the layout default is kept.
     */
    private int itemsColor;
    /**
     * Kept for inflating the layout and for reading assets in setFont.
     */
    protected Context mContext;
    /**
     * Public, so callers may change the inner TextView directly and bypass the setters.
     */
    public TextView tvContent;

    private int mColor = DEFAULT_COLOR;

    public BaseToolBarTextView(Context context) {
        super(context);
        this.mContext = context;
        initView(null);
    }

    public BaseToolBarTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    public BaseToolBarTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(attrs);
    }

    // init giá trị, style của textview
    private void initView(AttributeSet attrs) {
        // Any exception here is printed and swallowed, so construction never fails, but tvContent
        // may stay null.
        try {
            // With attachToRoot false the inflated view is returned on its own, and addView then
            // places it in this layout.
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.view_body_textview, this, false);
            addView(view);

            // This searches this layout's children, so it only finds tv_content after the addView
            // above.
            tvContent = (TextView) this.findViewById(R.id.tv_content);
            // With no attributes, as from the one-argument constructor, only the inflate runs and
            // the layout's own text, colour and style stay.
            if (attrs != null) {

                TypedArray array = this.getContext()
                        .obtainStyledAttributes(attrs, R.styleable.BaseBodyTextView);

                // Index 2 of the styleable is read as the text; a missing value gives null, which
                // is passed on to setText(String).
                setText(array.getString(2));


                // Index 0 holds a colour resource id, which getColor resolves to a colour int.
                if (array.hasValue(0)) {
                    itemsColor = getColor(
                            array.getResourceId(0, 0));
                }
                // nếu có set màu
                if (itemsColor != 0) {
                    setTextColor(itemsColor);
                }

                // Index 4 picks the style. The default 2 is TEXT_STYLE_NORMAL, so with no value
                // the current typeface is kept with normal style.
                setTextStyle(array.getInteger(4, 2));

                // This must come after every read from the array.
                array.recycle();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // lấy ra 1 số màu trong file color.
    private int getColor(int color) {
        // Resolves a colour resource id to a colour int using the view's own context.
        return ContextCompat.getColor(getContext(), color);
    }

    // đổi pixel thành scale pixel
    private float pixelsToSp(Context context, int px) {
        // Example: 30 px at a scaledDensity of 2.0 gives 15 sp.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    // set font cho textview
    public void setFont(String path) {
        try {
            // The path is relative to the assets folder; on failure the error is printed and the
            // typeface stays unchanged.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), path);
            tvContent.setTypeface(typeface);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getText() {
        return tvContent.getText().toString();
    }

    public void setHeight(int iHeight) {
        tvContent.setHeight(iHeight);
    }

    //set nội dung cho textview
    public void setText(String text) {
        try {
            // Java picks this overload for String arguments, so plain strings go through
            // MISACommon.getStringData first; spans and other CharSequences take the overload
            // below.
            tvContent.setText(MISACommon.getStringData(text));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    //set nội dung cho textview
    public void setText(CharSequence text) {
        try {
            tvContent.setText(text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTextSize(float iSize) {
        // Uses TextView's default unit, scaled pixels.
        tvContent.setTextSize(iSize);
    }

    public void setTextCap(boolean bAllCap) {
        if (tvContent != null) {
            tvContent.setAllCaps(bAllCap);
        }
    }

    // set màu cho font
    public void setTextColor(int iColor) {
        // Takes a resolved colour int; for a resource id, use setTextColorResource.
        if (tvContent != null) {
            tvContent.setTextColor(iColor);
        }
    }

    /**
     * set font color
     *
     * @param colorResource : resourceId
     */
    public void setTextColorResource(int colorResource) {
        try {
            // The resource id is resolved before it is applied; failures such as an unknown id go
            // to MISACommon.handleException.
            tvContent.setTextColor(getContext().getResources().getColor(colorResource));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // căn lề cho textview
    public void setTextGravity(int iGravity) {
        if (tvContent != null) {
            // 0 maps to START, 1 to END and 2 to CENTER; any other value, such as 3 or -1, leaves
            // gravity unchanged.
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

    // set in đậm, thường
    public void setTextStyle(int iStyle) {
        // Passing the current typeface keeps any font set by setFont and changes only its style;
        // negative or unknown values do nothing.
        if (tvContent != null && iStyle >= 0) {
            switch (iStyle) {
                case TEXT_STYLE_BOLD:
                    tvContent.setTypeface(tvContent.getTypeface(), Typeface.BOLD);
                    break;
                // MEDIUM has no separate style here and falls back to NORMAL, the same as
                // TEXT_STYLE_NORMAL.
                case TEXT_STYLE_MEDIUM:
                    tvContent.setTypeface(tvContent.getTypeface(), Typeface.NORMAL);
                    break;
                case TEXT_STYLE_NORMAL:
                    tvContent.setTypeface(tvContent.getTypeface(), Typeface.NORMAL);
                    break;
                case TEXT_STYLE_ITALIC:
                    tvContent.setTypeface(tvContent.getTypeface(), Typeface.ITALIC);
                    break;
            }

        }
    }

    public void setTextStyleBold() {
        // Same as setTextStyle(TEXT_STYLE_BOLD), but without its null check.
        tvContent.setTypeface(tvContent.getTypeface(), Typeface.BOLD);
    }
}

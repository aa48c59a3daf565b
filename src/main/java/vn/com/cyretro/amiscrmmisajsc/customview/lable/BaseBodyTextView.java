/*
 * Builds a label by inflating a fixed layout into this LinearLayout and forwarding text, colour,
 * size, typeface, caps and gravity calls to the TextView found inside it. Each constructor stores
 * the context and then runs initView, which must finish before any setter is used, because every
 * setter goes through tvContent. XML attributes from the BaseBodyTextView styleable supply the
 * initial text at index 2 and a colour resource at index 0. Some setters catch and report
 * failures, some do nothing when tvContent is null, and the rest call it directly.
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

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class BaseBodyTextView extends LinearLayout {

    /**
     * Public so callers can reach the inner TextView directly. It is null until initView finds it,
     * and it stays null if inflation throws before that point.
     */
    public TextView tvContent;
    private static final int DEFAULT_COLOR = R.color.color_white;
    private static final int TEXT_STYLE_BOLD = 0;
    private static final int TEXT_STYLE_ITALIC = 1;
    private static final int TEXT_STYLE_NORMAL = 2;
    private static final int TEXT_STYLE_MEDIUM = 3;
    private static final boolean TEXT_CAP_TRUE = true;
    private static final boolean TEXT_CAP_FALSE = false;

    /**
     * This field is static, so every instance of this class shares it. Each initView resets it
     * before reading, so a view whose XML sets no colour applies none, and 0 means none was read.
     */
    private static int itemsColor;
    private int mColor = R.color.color_white;
    protected Context mContext;


    public BaseBodyTextView(Context context) {
        super(context);
        mContext = context;
        // With no attributes only the layout is inflated, so text and colour keep the layout's own
        // values.
        initView(null);
    }

    public BaseBodyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public BaseBodyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {


        try {
            // Inflating with this as parent but attachToRoot false gives the child layout params
            // from this LinearLayout without attaching it. addView then attaches it, and
            // findViewById can find tv_content only after that step.
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_body_textview, this, false);
            addView(view);
            tvContent = (TextView) findViewById(R.id.tv_content);
            if (attrs != null) {
                // Index 2 holds the initial text and index 0 a colour resource; this class reads
                // no gravity or style index.
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseBodyTextView);

                String price = typedArray.getString(2);
                // Goes through setText(String), so the value passes MISACommon.getStringData and
                // any failure there is caught inside that method.
                setText(price);
                itemsColor = 0;
                if (typedArray.hasValue(0)) {
                    // If index 0 holds a literal colour rather than a resource reference,
                    // getResourceId returns 0 and the colour lookup throws. The outer catch then
                    // reports it, and the rest of this block does not run.
                    int resId = typedArray.getResourceId(0, 0);
                    itemsColor = getColor(resId);
                }

                if (itemsColor != 0) {
                    setTextColor(itemsColor);
                }

                typedArray.recycle();
            }


        } catch (Exception ex) {
            // After a failure the view may be only partly set up, for example with tvContent still
            // null, which the null-checked setters tolerate.
            ex.printStackTrace();
        }
    }

    private int getColor(int id) {
        return getContext().getResources().getColor(id);
    }

    private float pixelsToSp(Context context, int px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    /**
     * The path is relative to the app's assets folder. A missing file makes createFromAsset throw;
     * the exception is printed and the current typeface is kept.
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
        tvContent.setHeight(height);
    }

    public void setStyleBold() {
        tvContent.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setStyleNomal() {
        tvContent.setTypeface(Typeface.DEFAULT);
    }

    /**
     * sizeSP is in scaled pixels, the unit TextView.setTextSize(float) uses.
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
     * Takes a colour resource id, which is resolved to its ARGB int before it is applied. An
     * unknown id throws, and the exception goes to MISACommon.handleException.
     */
    public void setTextColorResource(int colorResource) {
      try {
          tvContent.setTextColor(getContext().getResources().getColor(colorResource));
      } catch (Exception e) {
          MISACommon.handleException(e);
      }
    }
    /**
     * Takes a resolved ARGB value, not a resource id; a resource id passed here would be read as a
     * colour.
     */
    public void setTextColor(int textColor) {
        if (tvContent != null) {
            tvContent.setTextColor(textColor);
        }
    }

    /**
     * Codes 0 to 3 each load an asset font from the fonts folder, and negative codes or codes
     * above 3 change nothing. In every case the second setTypeface call replaces the first, so
     * only the asset font takes effect, with italic added for code 1. Unlike setFont, a missing
     * asset throws to the caller.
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
                        tvContent.setTypeface(null, Typeface.ITALIC);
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
     * 0 maps to START, 1 to END and 2 to CENTER; any other code leaves the gravity unchanged.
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
     * This overload keeps spans such as HTML styling and skips MISACommon.getStringData. A String
     * argument selects the other overload at compile time.
     */
    public void setText(CharSequence text) {
        try {
            tvContent.setText(text);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

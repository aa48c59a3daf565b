/*
 * Builds a subheader label that inflates its layout, wraps the inner TextView, and applies text,
 * colour and gravity from the BaseBodyTextView styleable at indexes 2, 0 and 3. Unlike the other
 * label classes here, it keeps the colour per instance, so one view's attribute cannot carry over
 * to another. Besides plain setters it offers a formatted location sentence built with
 * Html.fromHtml, typeface helpers, and a numeric style switch that loads asset fonts inside a try,
 * so font failures are only printed.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.lable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Html;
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

public class BaseSubHeaderTextView extends LinearLayout {

    private TextView tvContent;

    private static final int DEFAULT_COLOR = R.color.color_white;
    private static final int TEXT_STYLE_BOLD = 0;
    private static final int TEXT_STYLE_ITALIC = 1;
    private static final int TEXT_STYLE_NORMAL = 2;
    private static final int TEXT_STYLE_MEDIUM = 3;


    /**
     * Colour read from this view's own attributes, or 0 when none was given.
     */
    private int itemsColor;
    private int mColor = R.color.color_white;
    protected Context mContext;


    public BaseSubHeaderTextView(Context context) {
        super(context);
        mContext = context;
        initView(null);
    }

    public BaseSubHeaderTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public BaseSubHeaderTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_subheader_textview, this, false);
            addView(view);
            tvContent = (TextView) findViewById(R.id.tv_content);
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseBodyTextView);
                String price = typedArray.getString(2);
                // Only the attribute text passes through MISACommon.getStringData; the setText
                // overloads show values as given.
                tvContent.setText(MISACommon.getStringData(price));

                if (typedArray.hasValue(0)) {
                    int resId = typedArray.getResourceId(0, 0);
                    // itemsColor stays 0 when index 0 is absent, because the field starts at 0 and
                    // is written only here.
                    itemsColor = getColor(resId);
                }

                if (itemsColor != 0) {
                    setTextColor(itemsColor);
                }

                // the text style attribute is read but not applied
                typedArray.getInteger(4, TEXT_STYLE_NORMAL);

                // The value is -1 when index 3 is absent, and setTextGravity ignores it.
                setTextGravity(typedArray.getInteger(3, -1));
                typedArray.recycle();
            }
        } catch (Exception e) {
            // A failure here, for example an unresolvable colour id, skips the remaining attribute
            // steps.
            e.printStackTrace();
        }


    }

    private int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public void setText(String value) {

        // A call with a String chooses this overload; a Spanned or other CharSequence goes to the
        // overload below, which keeps its styling.
        tvContent.setText(value);
    }

    public String getText() {
        return tvContent.getText().toString();
    }

    public void setHeight(int height) {
        tvContent.setHeight(height);
    }

    /**
     * Replaces any asset font with the platform's default bold typeface.
     */
    public void setStyleBold() {
        tvContent.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setStyleNomal() {
        tvContent.setTypeface(Typeface.DEFAULT);
    }

    public void setText(CharSequence value) {

        tvContent.setText(value);
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Builds an HTML sentence with nameAdr in bold black inside single quotes and radius inserted
     * as given before KM. For example, nameAdr "A" and radius "5" give a sentence showing 'A' in
     * bold and 5 before KM. SPANNABLE lets the resulting spans be changed later, and any markup in
     * either argument is interpreted as HTML.
     */
    public void setTextLocal(String nameAdr, String radius) {
        String name = " <font color='black'><b>'" + nameAdr + "'</b></font> ";
        tvContent.setText(Html.fromHtml("Quanh khu vực " + name + " với bán kính "+radius+"  KM")
                , TextView.BufferType.SPANNABLE);
    }

    public void setTextSize(float sizeSP) {
        tvContent.setTextSize(sizeSP);
    }

    public void setTextCap(boolean isCap) {
        if ( tvContent != null) {
            tvContent.setAllCaps(isCap);
        }
    }


    /**
     * Unlike setTextCap and setTextGravity, this has no null check; it expects a resolved colour
     * int.
     */
    public void setTextColor(int textColor) {
        tvContent.setTextColor(textColor);
    }

    /**
     * Has the same effect as setTextColor.
     */
    public void setTextColorFilter(int textColor) {
        tvContent.setTextColor(textColor);
    }

    /**
     * Code 0 loads the bold asset font, 1 the regular font in italic, 2 the regular font and 3 the
     * medium font. In each case the second setTypeface call replaces the first. Other codes change
     * nothing, and a missing asset is caught and printed instead of reaching the caller.
     */
    public void setTextStyle(int iStyle) {
        Typeface font;
        try {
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 0 maps to START, 1 to END and 2 to CENTER; any other code, including the -1 default from
     * initView, leaves the gravity unchanged.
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

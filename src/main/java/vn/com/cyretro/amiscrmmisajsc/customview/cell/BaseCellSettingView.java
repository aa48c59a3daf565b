/*
 * Shows a settings row with a left label, a right label, a right-hand image and an optional line
 * of text below, inflated from view_item_info_and_settings and added as a child of this
 * ConstraintLayout. All three constructors run initView, which finds the child views. Only when
 * XML attributes are given does it also hide the lower text if the layout leaves it empty. After
 * that the setters and getters act directly on the stored child views, and the text setters never
 * change visibility, so callers show or hide the lower line through setVisible. Failures in the
 * setters go to MISACommon.handleException, except in setVisible, which prints them.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.cell;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;

public class BaseCellSettingView extends ConstraintLayout {

    private Context context;

    private RelativeLayout relativeLayout;

    private ImageView ivArrowRight;

    private BaseBodyTextView tvLeft;

    private BaseSubHeaderTextView tvRight;

    private TextView tvBellow;

    public BaseCellSettingView(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public BaseCellSettingView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public BaseCellSettingView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    /**
     * Ham khoi tao view
     * */
    private void initView(@Nullable AttributeSet attrs) {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.view_item_info_and_settings, null,false);
            // Added before the lookups below, which go through this view's findViewById and only
            // find the children once they are attached here.
            this.addView(view);

            // The child views are looked up for every constructor, with or without attributes.
            tvLeft = findViewById(R.id.tv_left);
            tvRight = findViewById(R.id.tv_right);
            ivArrowRight = findViewById(R.id.iv_arrow_right);
            tvBellow = findViewById(R.id.tv_bellow);

            if (attrs != null){
                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BaseCellSettingView);

                a.getDrawable(0);
                a.recycle();

                // Runs right after inflation, so the check sees only text the layout itself sets:
                // an empty tvBellow becomes GONE, a non-empty one VISIBLE; without attributes the
                // layout's own visibility stays.
                if (tvBellow.getText().toString().isEmpty())
                    tvBellow.setVisibility(GONE);
                else
                    tvBellow.setVisibility(VISIBLE);
            }

        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * ham set mau cua icon
     * */
    public void setColorFilter(@ColorInt int color){
        try {
            // Tints only the right-hand image; the labels keep their colors.
            ivArrowRight.setColorFilter(color);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Ham cai dat icon ben phai
     * */
    public void setImageResource(int res){
        try {
            ivArrowRight.setImageResource(res);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Ham cai dat text duoi
     * */
    public void setTextBellow(String text){
        try {
            // Visibility is left as is, so text set on a row whose lower line was hidden in
            // initView stays hidden until setVisible(VISIBLE).
            tvBellow.setText(text);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Ham cai dat mau chu duoi
     * */
    public void setTextColorBellow(int colorId){
        try {
            tvBellow.setTextColor(colorId);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * ham set text ben trai
     * */
    public void setTextLeft(String text){
        try {
            tvLeft.setText(text);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Ham set text ben phai
     * */
    public void setTextRight(String text){
        try {
            tvRight.setText(text);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Ham set hien thi text ben phai
     * */
    public void setVisibileRight(int visible){
        try {
            // Affects only the right label; the image keeps its visibility.
            tvRight.setVisibility(visible);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Ham phan hien view
     * */
    public void setVisible(int visible){
        try {
            tvBellow.setVisibility(visible);
        } catch (Exception e) {
            // Errors here are only printed, unlike in the other setters.
            e.printStackTrace();
        }
    }

    /**
     * The getters hand out the live child views, so changes made through them skip the setters'
     * exception handling.
     */
    public TextView getTvBellow() {
        return tvBellow;
    }

    public BaseBodyTextView getTvLeft() {
        return tvLeft;
    }

    public BaseSubHeaderTextView getTvRight() {
        return tvRight;
    }
}

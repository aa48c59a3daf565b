/*
 * Renders one bottom-navigation tab as a label over an icon, inflated from layout_bottom_tab and
 * added as a child of this LinearLayout. The constructors run initView, which reads a stored theme
 * value into colorCache and looks up the label, icon and container views. When XML attributes are
 * given, initView also applies the name, the two icon drawables and the initial selected state.
 * setSelected later switches between the two drawables and between the theme color and the hint
 * color, so it relies on icon, iconSelected and colorCache as set by initView. Most methods catch
 * exceptions and pass them to MISACommon.handleException rather than throwing.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.bottomtab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;

public class CustomBottomTab extends LinearLayout {

    /**
     * Drawable shown while the tab is not selected; it stays null when the view is built without
     * attributes.
     */
    private Drawable icon;

    private TextView tvTabName;

    /**
     * Drawable shown while the tab is selected; like icon, it is only set from XML attributes.
     */
    private Drawable iconSelected;

    private ImageView ivTabIcon;

    private Context context;

    private RelativeLayout tabLayout;
    /**
     * Theme value read once from CacheSetting in initView, 0 when nothing is stored; it goes to
     * ThemeColorEvent.changeThemeResource for the selected color, so later changes to the stored
     * value are not seen by this view.
     */
    int colorCache;

    public CustomBottomTab(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public CustomBottomTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs) {
        try {
            // Inflated without a parent and then added, so the child views are found through view
            // before any attribute is applied.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_tab, null, false);
            this.addView(view);
            colorCache = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);
            tvTabName = view.findViewById(R.id.tvTabName);
            ivTabIcon = view.findViewById(R.id.ivTabIcon);
            tabLayout = view.findViewById(R.id.tabLayout);

            if (attrs != null) {
                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBottomTab);
                // styleable indices: 4 = tab name, 1 = selected, 2 = icon, 3 = selected icon
                String text = a.getString(4);
                boolean isSelected = a.getBoolean(1, false);
                icon = a.getDrawable(2);
                iconSelected = a.getDrawable(3);

                // When the name attribute is absent, getString yields null, and that null is what
                // goes through MISACommon.getStringData.
                tvTabName.setText(MISACommon.getStringData(text));
                ivTabIcon.setImageDrawable(iconSelected);
                if(isSelected){
                    tvTabName.setTextColor(ThemeColorEvent.changeThemeResource(getContext(),colorCache));
                    ivTabIcon.setImageDrawable(iconSelected);
                } else  {
                    tvTabName.setTextColor(ContextCommon.getColor(context, R.color.hint));
                    ivTabIcon.setImageDrawable(icon);
                }
                // Recycled only after every attribute has been read.
                a.recycle();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * di?n b?t colorfullter
     */
    public void setImageColorFilter(int color) {
        try {
            // Tints both icon and label with one color; the next setSelected call replaces this
            // with the theme or hint color.
            ivTabIcon.setColorFilter(color);
            tvTabName.setTextColor(color);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * disable tab
     * */
    public void setEnableTab(boolean isEnable){
        try{
            // Only the inner tabLayout is enabled or disabled, not this LinearLayout itself.
            tabLayout.setEnabled(isEnable);
        } catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
    /**
     * Ham thay doi visibility tab
     * */
    @Override
    public void setVisibility(int visibility) {
        try {
            // Only the name label changes; the icon and this view keep their visibility, since
            // super.setVisibility is not called.
            tvTabName.setVisibility(visibility);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Set Icon
     */
    public void setIcon(int res) {
        try {
            // A failure here is only printed, not passed to MISACommon.handleException, and a
            // later setSelected puts back icon or iconSelected.
            ivTabIcon.setImageResource(res);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * S? ki?n ch?n tab
     */
    @Override
    public void setSelected(boolean isSelected) {
        try {
            if (isSelected) {
                // Selected: label color, drawable and icon tint all follow the theme color from
                // colorCache; with nothing stored, colorCache is 0 and that 0 is what
                // changeThemeResource receives.
                tvTabName.setTextColor(ThemeColorEvent.changeThemeResource(getContext(),colorCache));
                ivTabIcon.setImageDrawable(iconSelected);
                ivTabIcon.setColorFilter(ThemeColorEvent.changeThemeResource(getContext(),colorCache));
            } else {
                // Unselected: label and icon tint both use R.color.hint, and the plain icon
                // drawable is shown.
                tvTabName.setTextColor(ContextCommon.getColor(context, R.color.hint));
                ivTabIcon.setImageDrawable(icon);
                ivTabIcon.setColorFilter(context.getResources().getColor(R.color.hint));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lấy thông tin tên của tab
     */
    public String getTextTab() {
        // Not wrapped in try, so it throws if tvTabName was never found in initView.
        return tvTabName.getText().toString();
    }

    /**
     * Gán tên cho tab
     */
    public void setText(String text) {
        try {
            tvTabName.setText(MISACommon.getStringData(text));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}

/*
 * Builds a search bar from an inflated layout, with an input field, a search icon, a clear icon
 * and a cancel label, and passes user actions to optional listeners that the host sets. The
 * constructor inflates the layout and looks up the child views at once. The listeners are wired
 * 150 ms later through a Handler, so taps or typing in that window reach no callback. Edits show
 * or hide the clear icon and are passed on as strings. The cancel label and the clear icon both
 * empty the field, which runs the text callbacks again. Listener fields are read when each event
 * happens, so their setters may be called before or after the wiring.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.basesearchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Timer;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * @Class Name : BaseSearchViewImportContact
 * @Description : Màn hình base search view full module
 */
public class BaseSearchViewImportContact extends LinearLayout {
    RelativeLayout layout_searchview;
    TextView tvCancel;
    EditText etSearch;
    ImageView ivSearch;
    ImageView iv_remove;
    RelativeLayout ln_search;
    Context context;
    //region Listener
    private OnSearchCancelClick onSearchCancelClick;
    private OnResetAdapter onResetAdapterClick;
    private OnClickFocus onClickFocus;
    private OnTextChangeQuery onTextChangeQuery;
    private OnAffterTextChangeQuery onAffterTextChangeQuery;
    private OnSearchPhy onSearchPhy;
    private Timer timer = new Timer();
    private final long DELAY = 750;
    //endregion Listener

    public BaseSearchViewImportContact(Context context) {
        super(context);
        initView(context);
    }

    private void clickEvent() {
        try {

            // The editor action, such as the keyboard's search or done key, is consumed only when
            // onSearchPhy is set. Returning false otherwise lets the field fall back to its
            // default handling.
            etSearch.setOnEditorActionListener((v, keyCode, event) -> {
                if (onSearchPhy != null) {
                    onSearchPhy.OnSearchDonePhy();
                    return true;
                }
                return false;
            });
            // setText("") runs the text watcher with an empty string before OnCancelSearch, so
            // text listeners see the cleared query first.
            tvCancel.setOnClickListener((view) -> {
                etSearch.setText("");
                iv_remove.setVisibility(GONE);
                if (onSearchCancelClick != null) {
                    onSearchCancelClick.OnCancelSearch();
                }
            });
            // The clear icon only empties the field. Hiding the icon and the text callbacks follow
            // from the watcher, and unlike the cancel label no cancel listener is called.
            iv_remove.setOnClickListener((view) -> {
                etSearch.setText("");
            });
            // This runs for every touch event (down, move, up), not once per tap. onClickFocus
            // is called only when set. Returning false lets the EditText still
            // handle the touch for focus and cursor.
            etSearch.setOnTouchListener((v, event) -> {
                if (onClickFocus != null) {
                    onClickFocus.onClickFocus();
                }
                return false;
            });
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Whitespace counts as empty here, so "  " keeps the clear icon hidden, while
                    // the untrimmed string is still passed to onTextChangeQuery.
                    if (s.toString().trim().length() == 0) {
                        iv_remove.setVisibility(GONE);
                    } else {
                        iv_remove.setVisibility(VISIBLE);
                    }
                    if (onTextChangeQuery != null) {
                        onTextChangeQuery.onTextChangeQuery(s.toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Gets the final text after each edit; when both query listeners are set,
                    // onTextChangeQuery has already run for the same change.
                    if (onAffterTextChangeQuery != null) {
                        onAffterTextChangeQuery.onAffterTextChangeQuery(s.toString());
                    }
                }
            });
            // A tap on the container only makes it able to take focus; no focus is requested here.
            layout_searchview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_searchview.setFocusable(true);
                    layout_searchview.setFocusableInTouchMode(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the view is inflated from XML; the attributes go to LinearLayout only and none are
     * read here.
     */
    public BaseSearchViewImportContact(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseSearchViewImportContact(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView(Context context) {
        try {
            this.context = context;
            LayoutInflater mInflater = LayoutInflater.from(context);
            if (mInflater != null) {
                // Inflating into this LinearLayout makes the layout's views children of this view,
                // so the findViewById calls below find them.
                mInflater.inflate(vn.com.cyretro.amiscrmmisajsc.R.layout.view_base_searchview_type1, this);
                etSearch = findViewById(vn.com.cyretro.amiscrmmisajsc.R.id.et_search);
                tvCancel = findViewById(vn.com.cyretro.amiscrmmisajsc.R.id.tv_delete);
                iv_remove = findViewById(vn.com.cyretro.amiscrmmisajsc.R.id.iv_remove);
                ln_search = findViewById(vn.com.cyretro.amiscrmmisajsc.R.id.ln_search);
                ivSearch = findViewById(vn.com.cyretro.amiscrmmisajsc.R.id.iv_search);
                layout_searchview = findViewById(vn.com.cyretro.amiscrmmisajsc.R.id.layout_searchview);
                // The font comes from app assets; a missing file throws and skips the rest of the
                // setup, including the delayed wiring.
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/sf_pro_text_fegular.otf");
                etSearch.setTypeface(custom_font);
                tvCancel.setTypeface(custom_font);
                etSearch.setHighlightColor(Color.BLUE);
                // The Handler uses the looper of the thread running the constructor, and
                // clickEvent runs there after 150 ms.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEvent();
                    }
                }, 150);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Focus is cleared on the inner container rather than on this LinearLayout; errors go to
     * MISACommon.handleException.
     */
    @Override
    public void clearFocus() {
        try {
            layout_searchview.clearFocus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Empties the field like the cancel label but calls no cancel listener; the text listeners
     * still fire through setText.
     */
    public void reset() {
        try {
            etSearch.setText("");
            iv_remove.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region Listener
    public interface OnSearchCancelClick {
        void OnCancelSearch();
    }

    public interface OnSearchPhy {
        /**
         * Called from the editor action handler, which then reports the action as handled.
         */
        void OnSearchDonePhy();
    }

    public interface OnResetAdapter {
        void onResetAdapter();
    }

    public interface OnClickFocus {
        void onClickFocus();
    }

    public interface OnAffterTextChangeQuery {
        /**
         * Called from afterTextChanged with the whole current text.
         */
        void onAffterTextChangeQuery(String query);
    }

    public interface OnTextChangeQuery {
        /**
         * Called on every edit, including the setText("") calls made by cancel, clear and reset.
         */
        void onTextChangeQuery(String query);
    }

    //endregion Listener
    //region HÀM CHUNG
    public void setBackgroundSearch(int background) {
        try {
            ln_search.setBackgroundResource(background);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Only changes whether the field can take focus; it neither requests nor clears focus.
     */
    public void setFocus(boolean isFocus) {
        try {
            etSearch.setFocusable(isFocus);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Replaces any click listener on the field. Each click shows the cancel label, and only
     * setVisibilityText hides it again.
     */
    public void setCLickShowDeleteButton() {
        try {
            etSearch.setOnClickListener((view) -> {
                tvCancel.setVisibility(VISIBLE);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * color is a color resource id resolved through the resources; an unknown id throws and is
     * passed to handleException.
     */
    public void setColorImageSearch(int color) {
        try {
            ivSearch.setColorFilter(getContext().getResources().getColor(color));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setTextCancelColor(int color) {
        try {
            tvCancel.setTextColor(getContext().getResources().getColor(color));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setEtSearchColor(int color) {
        try {
            etSearch.setTextColor(getContext().getResources().getColor(color));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    public void setOnTextChangeQuery(OnTextChangeQuery onTextChangeQuery) {
        this.onTextChangeQuery = onTextChangeQuery;
    }

    public void setOnAffterTextChangeQuery(OnAffterTextChangeQuery onAffterTextChangeQuery) {
        this.onAffterTextChangeQuery = onAffterTextChangeQuery;
    }

    public void setColor(Color color) {
    }

    public void setOnClickFocus(OnClickFocus onClickFocus) {
        this.onClickFocus = onClickFocus;
    }

    public void setTextHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setOnSearchPhy(OnSearchPhy onSearchPhy) {
        this.onSearchPhy = onSearchPhy;
    }

    /**
     * Returns the current text untrimmed, so whitespace-only input comes back as typed.
     */
    public String getText() {
        return etSearch.getText().toString();
    }

    public void setOnResetAdapterClick(OnResetAdapter onResetAdapterClick) {
        this.onResetAdapterClick = onResetAdapterClick;
    }

    public void setTextColorCancel(int color) {
        try {
            tvCancel.setTextColor(getContext().getResources().getColor(color));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the cancel
     * label, not to the field's text.
     */
    public void setVisibilityText(int vis) {
        try {
            tvCancel.setVisibility(vis);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setOnSearchCancelClick(OnSearchCancelClick onSearchCancelClick) {
        this.onSearchCancelClick = onSearchCancelClick;
    }

    /**
     * A TextWatcher that callers add to this field runs alongside the one added in clickEvent.
     */
    public EditText getEtSearch() {
        return etSearch;
    }
    //endregion HÀM CHUNG

}

/*
 * Builds a search bar from an inflated layout, with an input field, a search icon, a loading
 * spinner, a clear icon and a cancel label, and passes user actions to optional listeners. The
 * constructor inflates the layout and looks up the child views, then wires the listeners 150 ms
 * later through a Handler. Every edit restarts a one-second Timer whose task calls
 * onSearchDoneClick once typing pauses, so a burst of keystrokes gives a single callback, run on
 * the timer's own thread. loadingSearch swaps the search icon for the spinner while results load,
 * and detaching from the window cancels any pending timer.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.basesearchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.github.ybq.android.spinkit.SpinKitView;

import java.util.Timer;
import java.util.TimerTask;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * @Class Name : BaseSearchViewType1
 * @Description : Màn hình base search view full module
 */
public class BaseSearchViewType1 extends LinearLayout {
    RelativeLayout layoutSearchview;
    /**
     * Public, so callers can reach the field and the cancel label directly as well as through
     * getEtSearch.
     */
    public TextView tvCancel;
    public EditText etSearch;
    ImageView ivSearch;
    ImageView ivRemove;
    RelativeLayout lnSearch;
    Context context;
    SpinKitView progress;
    //region Listener
    private OnSearchCancelClick onSearchCancelClick;
    private OnResetAdapter onResetAdapterClick;
    private OnClickFocus onClickFocus;
    private OnTextChangeQuery onTextChangeQuery;
    private OnAffterTextChangeQuery onAffterTextChangeQuery;
    private OnSearchPhy onSearchPhy;
    private OnBeforeTextChange onBeforeTextChange;
    private OnSearchDoneClick onSearchDoneClick;
    /**
     * Replaced on each edit because a cancelled java.util.Timer cannot schedule again; each Timer
     * runs its tasks on its own background thread.
     */
    private Timer timer = new Timer();
    /**
     * Debounce delay in milliseconds before onSearchDoneClick fires.
     */
    private final long DELAY = 1000;
    //endregion Listener

    public BaseSearchViewType1(Context context) {
        super(context);
        initView(context);
    }

    private void clickEvent() {
        try {

            // The editor action is consumed only when onSearchPhy is set; returning false
            // otherwise keeps the default action handling.
            etSearch.setOnEditorActionListener((v, keyCode, event) -> {
                if (onSearchPhy != null) {
                    onSearchPhy.OnSearchDonePhy();
                    return true;
                }
                return false;
            });
            // Clearing the text runs the watcher first, which can call onResetAdapterClick and
            // start the debounce, and only then OnCancelSearch.
            tvCancel.setOnClickListener((view) -> {
                etSearch.setText("");
                ivRemove.setVisibility(GONE);
                if (onSearchCancelClick != null) {
                    onSearchCancelClick.OnCancelSearch();
                }
            });
            // onRemoveText runs after the watcher has already handled the emptied text.
            ivRemove.setOnClickListener((view) -> {
                etSearch.setText("");
                onRemoveText();
            });
            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Gets the text as it was before the edit, so a listener can compare it with
                    // the value passed to the later callbacks.
                    if (onBeforeTextChange != null) {
                        onBeforeTextChange.onBeforeTextChange(s.toString());
                    }

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Trimmed, so whitespace-only text hides the clear icon.
                    if (s.toString().trim().length() == 0) {
                        ivRemove.setVisibility(GONE);
                    } else {
                        ivRemove.setVisibility(VISIBLE);
                    }
                    if (onTextChangeQuery != null) {
                        onTextChangeQuery.onTextChangeQuery(s.toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Cancelling the old timer drops its pending task, so only the last edit
                    // within 1000 ms fires. For example, keys at 0, 400 and 900 ms give one
                    // onSearchDoneClick near 1900 ms.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    // This runs on the Timer thread, not the UI thread, so any
                                    // view work in the listener has to be posted back to the UI
                                    // thread.
                                    if (onSearchDoneClick != null) {
                                        onSearchDoneClick.OnSearchDoneClickListener();
                                    }
                                }
                            },
                            DELAY
                    );
                    // This test is not trimmed: only a truly empty string resets the adapter, and
                    // "  " does not. The debounced callback is still scheduled for empty text.
                    if (s.toString().isEmpty()) {
                        if (onResetAdapterClick != null) {
                            onResetAdapterClick.onResetAdapter();
                        }

                    }
                    // Runs after the reset check, so on an empty field onResetAdapter is called
                    // before this listener.
                    if (onAffterTextChangeQuery != null) {
                        onAffterTextChangeQuery.onAffterTextChangeQuery(s.toString());
                    }
                }
            });
            // A tap on the container only makes it able to take focus; no focus is requested.
            layoutSearchview.setOnClickListener((view) -> {
                layoutSearchview.setFocusable(true);
                layoutSearchview.setFocusableInTouchMode(true);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BaseSearchViewType1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseSearchViewType1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        try {
            this.context = context;
            LayoutInflater mInflater = LayoutInflater.from(context);
            if (mInflater != null) {
                // Inflates into this LinearLayout, so the findViewById calls below, including the
                // spinner's, search its children.
                mInflater.inflate(R.layout.view_base_searchview_type1, this);
                etSearch = findViewById(R.id.et_search);
                tvCancel = findViewById(R.id.tv_delete);
                ivRemove = findViewById(R.id.iv_remove);
                lnSearch = findViewById(R.id.ln_search);
                ivSearch = findViewById(R.id.iv_search);
                progress = findViewById(R.id.progress_bar);
                layoutSearchview = findViewById(R.id.layout_searchview);
                // A missing font asset throws here, which skips the delayed wiring of all
                // listeners.
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/sf_pro_text_fegular.otf");
                etSearch.setTypeface(custom_font);
                tvCancel.setTypeface(custom_font);
                // The Handler uses the constructing thread's looper, and clickEvent runs there
                // after 150 ms.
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
     * Runs after the remove icon has cleared the text.
     */
    void onRemoveText() {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending debounce task so onSearchDoneClick does not fire after the view leaves
        // the window. The next edit creates a new Timer, so the view still works if it is attached
        // again.
        timer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void clearFocus() {
        try {
            layoutSearchview.clearFocus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Empties the field without the cancel listener; through the watcher this still resets the
     * adapter and starts a debounced done callback.
     */
    public void reset() {
        try {
            etSearch.setText("");
            ivRemove.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //region Listener
    public interface OnSearchCancelClick {
        void OnCancelSearch();
    }

    public interface OnSearchDoneClick {
        /**
         * Called on the Timer thread once 1000 ms pass without another edit.
         */
        void OnSearchDoneClickListener();
    }

    public interface OnBeforeTextChange {
        /**
         * Called with the text from before the change.
         */
        void onBeforeTextChange(String query);
    }

    public interface OnSearchPhy {
        void OnSearchDonePhy();
    }

    public interface OnResetAdapter {
        /**
         * Called from afterTextChanged whenever the text becomes exactly empty.
         */
        void onResetAdapter();
    }

    public interface OnClickFocus {
        void onClickFocus();
    }

    public interface OnAffterTextChangeQuery {
        void onAffterTextChangeQuery(String query);
    }

    public interface OnTextChangeQuery {
        void onTextChangeQuery(String query);
    }

    //endregion Listener
    //region HÀM CHUNG
    public void setBackgroundSearch(int background) {
        try {
            lnSearch.setBackgroundResource(background);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setFocus(boolean isFocus) {
        try {
            etSearch.setFocusable(isFocus);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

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
     * color is a color resource id; an unknown id throws and goes to handleException.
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
     * Takes a View visibility constant and applies it to the cancel label.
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

    public void setOnSearchDoneClick(OnSearchDoneClick onSearchDoneClick) {
        this.onSearchDoneClick = onSearchDoneClick;
    }

    public void setOnBeforeTextChange(OnBeforeTextChange onBeforeTextChange) {
        this.onBeforeTextChange = onBeforeTextChange;
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    /**
     * true shows the spinner in place of the search icon and false restores the icon. INVISIBLE
     * keeps each view's space, so the row does not shift.
     */
    public void loadingSearch(boolean isClear) {
        if (isClear) {
            progress.setVisibility(VISIBLE);
            ivSearch.setVisibility(INVISIBLE);
        } else {
            progress.setVisibility(INVISIBLE);
            ivSearch.setVisibility(VISIBLE);
        }
    }

    /**
     * Resolves a color resource id and applies it to the hint text only.
     */
    public void setColorHint(int color) {
        try {
            etSearch.setHintTextColor(getContext().getResources().getColor(color));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion HÀM CHUNG

}

package vn.com.cyretro.amiscrmmisajsc.customview.basesearchview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * @Class Name : BaseSearchView
 * @Description : Search box of the lists and bottom sheets: BaseSearchViewType1 with a callback
 * for the remove icon, the typed text handed to the text-change listener, an extra text watcher and
 * text set from outside.
 */
public class BaseSearchView extends BaseSearchViewType1 {

    private OnRemoveTextClick onRemoveTextClick;

    public BaseSearchView(Context context) {
        super(context);
    }

    public BaseSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnRemoveTextClick {
        void onRemoveText();
    }

    @Override
    void onRemoveText() {
        if (onRemoveTextClick != null) {
            onRemoveTextClick.onRemoveText();
        }
    }

    public void setOnRemoveTextClick(OnRemoveTextClick onRemoveTextClick) {
        this.onRemoveTextClick = onRemoveTextClick;
    }

    /**
     * The listener gets the text on each change, as BaseSearchViewImportContact's box hands it on.
     */
    @Override
    public void setOnTextChangeQuery(OnTextChangeQuery onTextChangeQuery) {
        onSearchTextWatCher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextChangeQuery.onTextChangeQuery(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The watcher is added beside the view's own one, so the debounced search still runs.
     */
    public void onSearchTextWatCher(TextWatcher textWatcher) {
        etSearch.addTextChangedListener(textWatcher);
    }

    public void setContext(Activity activity) {
        this.context = activity;
    }

    /**
     * Puts the text in the box with the cursor at its end; the text watchers run as for typing.
     */
    public void setSearchContent(String content) {
        try {
            etSearch.setText(content);
            etSearch.setSelection(etSearch.getText().length());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}

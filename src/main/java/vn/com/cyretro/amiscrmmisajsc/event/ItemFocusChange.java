/*
 * Declares a focus-change callback that passes the focus flag and position. It also passes a
 * CurrencyEditText, an error caption label, a clear ImageView and a second View.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.ImageView;

import vn.com.cyretro.amiscrmmisajsc.customview.edittext.currency.CurrencyEditText;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseCaption1TextView;

public interface ItemFocusChange {
    void onFocusChange(View view, boolean hasFocus, int postion, CurrencyEditText edtText, BaseCaption1TextView tvErrorForm, ImageView imgClear, View v);
}

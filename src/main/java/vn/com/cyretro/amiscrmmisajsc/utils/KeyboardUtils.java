/*
 * Hides and shows the soft keyboard through InputMethodManager: for the currently focused view,
 * for a given EditText, or whenever a RecyclerView is touched. Showing can be done at once by
 * simulating a tap on the field, or after a short delay through showSoftInput. Exceptions thrown
 * directly in each method are passed to MISACommon.handleException.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Custom dùng để xử lý với bàn phím, ẩn hiện
 */
public class KeyboardUtils {
	/**
	 * An ban phim
	 *
	 * @param mContext
	 */
	public static void hideKeyBoard(Context mContext) {
		try {
			// Needs an Activity to find the focused view; with nothing focused there is no window
			// token, and nothing is hidden.
			View view = ((Activity) mContext).getCurrentFocus();
			if (view != null) {
				InputMethodManager inputManager = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * An ban phim
	 *
	 * @param mContext
	 */
	public static void hideKeyBoard(Context mContext, EditText edtText) {
		try {
			if (edtText != null) {
				InputMethodManager inputManager = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * scroll recyler hide bàn phim
	 * @param mContext
	 * @param recyclerView
	 */
	public static void scrollRecyclerHideKeyBroad(Context mContext, RecyclerView recyclerView) {
		try {
			//happeh khi chạm vào recycler, ẩn bàn phím
			recyclerView.setOnTouchListener((v, event) -> {
				InputMethodManager inputManager = (InputMethodManager) mContext
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				// Drops focus from whichever child of the RecyclerView held it.
				recyclerView.clearFocus();
				return false;
			});
		} catch (Exception ex) {
			MISACommon.handleException(ex);
		}
	}

    @SuppressLint("ClickableViewAccessibility")
    public static void showKeyboardWithEditText(EditText editText) {
        try {
            editText.requestFocus();
            // A synthetic down/up pair at (0,0) acts as a tap, making the EditText open the
            // keyboard as it would for a real touch; the cursor is then moved to the end of the
            // text.
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0, 0, 0));
            editText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0, 0, 0));
            editText.setSelection(editText.length());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


	public static void showKeyBoard(Context mContext, EditText editText) {
		try {
			Handler handler = new Handler();
			// Runs 300 ms later on the calling thread's looper, and only if some view in the
			// activity still has focus at that moment.
			handler.postDelayed(() -> {
				if (((Activity) mContext).getCurrentFocus() != null) {
					editText.requestFocus();
					InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
				}
			}, 300);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}

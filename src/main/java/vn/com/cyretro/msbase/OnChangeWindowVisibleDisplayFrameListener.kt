package vn.com.cyretro.msbase

import android.graphics.Rect

/**
 * Told the window's visible frame whenever it changes, e.g. when the soft keyboard opens or closes.
 */
interface OnChangeWindowVisibleDisplayFrameListener {
    fun onChangeWindowVisibleDisplayFrame(frame: Rect)
}

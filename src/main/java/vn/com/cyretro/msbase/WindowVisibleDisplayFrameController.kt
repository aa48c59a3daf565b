package vn.com.cyretro.msbase

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the activity's visible frame on every layout pass and tells the listener when it differs
 * from the last one reported. Active between register and unregister.
 */
class WindowVisibleDisplayFrameController(
    private val activity: Activity,
    private val listener: OnChangeWindowVisibleDisplayFrameListener
) {
    private val lastFrame = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        if (frame != lastFrame) {
            lastFrame.set(frame)
            listener.onChangeWindowVisibleDisplayFrame(frame)
        }
    }

    fun register() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun unregister() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}

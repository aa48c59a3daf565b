/*
 * Shows a toast using the layout chosen by EToast. The message is parsed as legacy-mode HTML into
 * the layout's toast_text view, and the toast appears at the bottom centre as a short or long
 * toast.
 */
package vn.com.cyretro.mswidget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import vn.com.cyretro.mswidget.enums.EToast

class MSToast {
    companion object {
        fun show(context: Context?, messageToast: String?, toastType: EToast = EToast.Normal, isLong: Boolean = false) {
            val inflater = LayoutInflater.from(context)
            // Inflate layouta
            val view = inflater.inflate(toastType.layout, null)
            // instantiate kontrole iz layouta
            val textView = view.findViewById<TextView>(R.id.toast_text)
            // A null message leaves the text empty instead of throwing.
            textView.text = messageToast?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            // Konstruiši novi Toast
            val toast = Toast(context)
            // The 10,10 pixel offsets shift the toast from the bottom-centre anchor.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 10, 10)
            toast.duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            toast.view = view
            // Prikaži
            toast.show()
        }
    }
}

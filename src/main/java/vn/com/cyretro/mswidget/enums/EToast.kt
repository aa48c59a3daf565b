/*
 * Maps each toast style to the layout MSToast inflates. Custom accepts any layout, which must
 * contain a TextView with id toast_text.
 */
package vn.com.cyretro.mswidget.enums

import androidx.annotation.LayoutRes
import vn.com.cyretro.mswidget.R

sealed class EToast(val layout: Int) {
    object Normal : EToast(R.layout.toast_layout_normal)
    object Warning : EToast(R.layout.toast_layout_warning)
    object Error : EToast(R.layout.toast_layout_error)
    object Done : EToast(R.layout.toast_layout_done)
    class Custom(@LayoutRes layout: Int) : EToast(layout)
}

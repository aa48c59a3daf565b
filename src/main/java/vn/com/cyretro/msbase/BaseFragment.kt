package vn.com.cyretro.msbase

import android.graphics.Rect
import androidx.fragment.app.Fragment

/**
 * Base Fragment. BaseActivity passes network changes and visible-frame changes on to it; both do
 * nothing unless overridden.
 */
abstract class BaseFragment : Fragment(), OnChangeWindowVisibleDisplayFrameListener {
    open fun onNetworkStatusChange(available: Boolean) {}

    override fun onChangeWindowVisibleDisplayFrame(frame: Rect) {}
}

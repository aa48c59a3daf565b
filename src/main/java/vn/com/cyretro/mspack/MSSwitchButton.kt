package vn.com.cyretro.mspack

import android.content.Context
import android.util.AttributeSet
import com.kyleduo.switchbutton.SwitchButton

/**
 * The switch used in settings rows. Drawing and toggling are SwitchButton's.
 */
class MSSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwitchButton(context, attrs, defStyleAttr)

/*
 * Shows an empty-state panel with an icon, a message and an optional retry button, inflated from a
 * layout into this LinearLayout. Each constructor inflates and binds the layout before anything
 * touches the views. The two constructors that take attributes then apply XML attributes through
 * config. The public properties write straight through to the bound views in their setters, and
 * showMessage sets the message, icon and retry action together.
 */
package vn.com.cyretro.amiscrmmisajsc.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import vn.com.cyretro.amiscrmmisajsc.R
import vn.com.cyretro.amiscrmmisajsc.databinding.WidgetEmptyStateBinding
import vn.com.cyretro.mscommon.extensions.getColorInt
import vn.com.cyretro.mscommon.extensions.getString
import vn.com.cyretro.mscommon.extensions.hideKeyboard
import vn.com.cyretro.mscommon.utils.MSLogger

class EmptyStateWidget : LinearLayout {

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.widget_empty_state, this)
        viewBinding = WidgetEmptyStateBinding.bind(this)
        // Tapping the panel itself hides the soft keyboard; this constructor reads no XML
        // attributes.
        setOnClickListener {
            it.hideKeyboard()
        }

    }

    // Attribute indices into R.styleable.EmptyStateWidget
    @SuppressLint("CustomViewStyleable")
    private fun config(attrs: AttributeSet?) = try {
        // Attributes are read by raw index (0 icon, 1 text color, 2 text, 3 retry background, 4
        // retry title), so the styleable order must match. Each is applied only when present,
        // through the property setters, which is why config runs only after viewBinding is bound.
        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateWidget, 0, 0).apply {
            if (hasValue(0)) {
                icon = getResourceId(0, 1)
            }

            if (hasValue(2)) {
                text = getString(2) ?: this@EmptyStateWidget.getString(R.string.common_no_data)
            }

            if (hasValue(4)) {
                retryTitle = getString(4) ?: this@EmptyStateWidget.getString(R.string.common_retry)
            }
            if (hasValue(1)) {
                textColor = getColor(1, getColorInt(R.color.gray_text))
            }
            if (hasValue(3)) {
                viewBinding.btnRetry.background = getDrawable(3)
            }

            recycle()
        }
        Unit
    } catch (e: Exception) {
        MSLogger.error(e)
    }

    /**
     * Every argument has a default, so showMessage() with none restores the no-data text and the
     * empty-box icon and hides the retry button.
     */
    fun showMessage(text: String = getString(R.string.common_no_data), @DrawableRes icon: Int = R.drawable.ic_icemptybox, onRetry: OnClickListener? = null) {
        try {
            viewBinding.apply {
                this@EmptyStateWidget.text = text
                this@EmptyStateWidget.icon = icon
                this@EmptyStateWidget.onRetry = onRetry
            }
        } catch (e: Throwable) {
            MSLogger.error(e)
        }
    }

    /**
     * Null hides the retry button with GONE, so it takes no space; any listener shows the button
     * and becomes its click handler.
     */
    var onRetry: OnClickListener? = null
        set(value) {
            field = value
            viewBinding.apply {
                btnRetry.visibility = if (value == null) GONE else VISIBLE
                btnRetry.setOnClickListener(value)
            }
        }

    @DrawableRes
    var icon: Int = R.drawable.ic_icemptybox
        set(value) {
            field = value
            viewBinding.ivIcon.setImageResource(value)
        }

    @ColorInt
    var textColor: Int = getColorInt(R.color.gray_text)
        set(value) {
            field = value
            viewBinding.tvMessage.setTextColor(value)
        }

    /**
     * The property initializers above only set backing fields and never run the setters, so this
     * binding is not read before each constructor assigns it.
     */
    private var viewBinding: WidgetEmptyStateBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.widget_empty_state, this)
        viewBinding = WidgetEmptyStateBinding.bind(this)
        setOnClickListener {
            it.hideKeyboard()
        }
        config(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_empty_state, this)
        viewBinding = WidgetEmptyStateBinding.bind(this)
        setOnClickListener {
            it.hideKeyboard()
        }
        config(attrs)
    }

    var text: String = getString(R.string.common_no_data)
        set(value) {
            field = value
            viewBinding.tvMessage.text = value
        }
    var retryTitle: String = getString(R.string.common_retry)
        set(value) {
            field = value
            viewBinding.btnRetry.text = value
        }
}

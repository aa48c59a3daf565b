/*
 * Shows a confirmation or notice dialog that is set up through chainable setters before it is
 * shown. The setters only store state. onCreate inflates the binding, and onInitView reads
 * notifyMode and buttons once to fill the views, so changes made after creation don't reach the
 * layout. onStart applies cancelability, a width of 90% of the activity's display, the background
 * and, when marked global, an overlay window type. Button taps report the dialog and the button's
 * index in insertion order to the listener.
 */
package vn.com.cyretro.amiscrmmisajsc.widgets.dialog.confirm

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import vn.com.cyretro.amiscrmmisajsc.R
import vn.com.cyretro.amiscrmmisajsc.databinding.DialogConfirmWidgetBinding
import vn.com.cyretro.amiscrmmisajsc.widgets.ButtonWidget
import vn.com.cyretro.mscommon.extensions.getActivity
import vn.com.cyretro.mscommon.extensions.getColorInt
import vn.com.cyretro.mscommon.extensions.getDimensionPixelOffset
import vn.com.cyretro.mscommon.extensions.getDisplayMetrics
import vn.com.cyretro.mscommon.extensions.getString
import vn.com.cyretro.mscommon.extensions.gone
import vn.com.cyretro.mscommon.extensions.visible

@SuppressLint("InflateParams")
class MSNotifyDialog(context: Context) : Dialog(context) {
    /**
     * Assigned in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogConfirmWidgetBinding
    private var onButtonClick: ((MSNotifyDialog, Int) -> Unit)? = null
    /**
     * Used when setNotifyMode is never called: a Simple mode with a fixed title and an empty
     * message.
     */
    private var notifyMode: ENotifyMode = ENotifyMode.Simple("CRM2", "")
    private var _cancelable: Boolean = false
    private var _isGlobalNotify: Boolean = false
    /**
     * Insertion order decides both the on-screen order and the index passed to onButtonClick;
     * duplicates are kept, and each gets its own button.
     */
    private var buttons = mutableListOf<ENotifyButtonType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        viewBinding = DialogConfirmWidgetBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setContentView(viewBinding.root)
        // Tapping empty dialog space hides the soft keyboard: the root takes focus to supply a
        // window token, then drops focus again.
        viewBinding.root.setOnClickListener {
            viewBinding.root.run {
                requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
                clearFocus()
            }
        }
        // This only cancels the dialog while it is also cancelable, which onStart sets from
        // _cancelable, so the default of false blocks outside-touch dismissal too.
        this.setCanceledOnTouchOutside(true)

        // Runs after viewBinding is assigned, because onInitView reads it.
        onInitView()
    }

    /**
     * Each call appends another full set of buttons to llButtons, so calling it again after
     * onCreate shows them twice.
     */
    fun onInitView() {
        // Copied into a local val so the when branches can smart-cast the mutable property.
        val mode = notifyMode
        viewBinding.run {
            when (mode) {
                is ENotifyMode.Default -> {
                    tvTitle1.gone()
                    tvTitle.text = mode.title
                    ivIcon.setImageResource(mode.icon)
                    ivIcon.setBackgroundColor(ivIcon.getColorInt(mode.background))
                }
                is ENotifyMode.Message -> {
                    tvTitle1.gone()
                    tvTitle.gone()
                    ivIcon.setImageResource(mode.icon)
                    ivIcon.setBackgroundColor(ivIcon.getColorInt(mode.background))
                    tvContent.setTextColor(tvContent.getColorInt(R.color.black_text))
                    tvContent.minimumHeight = tvContent.getDimensionPixelOffset(R.dimen.button_height)
                }
                is ENotifyMode.Simple -> {
                    ivIcon.gone()
                    tvTitle.gone()
                    tvTitle1.visible()
                    tvContent.setTextColor(tvContent.getColorInt(R.color.black_text))
                    tvTitle1.text = mode.title
                }
            }
            // The message is parsed as HTML in every mode, so markup in it is rendered rather than
            // shown literally.
            tvContent.text = HtmlCompat.fromHtml(mode.message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        buttons.forEachIndexed { index, button ->
            viewBinding.llButtons.addView(
                (View.inflate(context, R.layout.widget_confirm_button, null) as ButtonWidget).apply {
                    text = getString(button.text)
                    setTextColor(viewBinding.llButtons.getColorInt(button.textColor))
                    // index is captured per button, so the first added button reports 0, the
                    // second 1, and so on; with no listener a tap does nothing, and nothing here
                    // dismisses the dialog.
                    setOnClickListener { onButtonClick?.invoke(this@MSNotifyDialog, index) }

                    // Every button, the first included, gets a start margin that spaces it from
                    // its neighbor.
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = getDimensionPixelOffset(R.dimen.default_space_large)
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied here rather than in the setters, so the flag is read each time the dialog
        // starts.
        this.setCancelable(_cancelable)
        try {
            // For example, a 1080-pixel-wide display gives a width of 972 pixels, while the height
            // wraps the content.
            window?.setLayout(provideWidthDialog(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(R.drawable.bg_common_dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        window?.setBackgroundDrawableResource(R.drawable.bg_common_dialog)

        if (_isGlobalNotify) {
            // From API 26, apps use TYPE_APPLICATION_OVERLAY, because TYPE_SYSTEM_ALERT is
            // deprecated there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
            } else {
                window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
            }
        }
    }

    /**
     * Returns 90% of the activity's display width, truncated toward zero, or WRAP_CONTENT when no
     * activity can be found from the context.
     */
    private fun provideWidthDialog(): Int {
        val displayMetrics = context.getActivity()?.getDisplayMetrics()
        return if (displayMetrics != null) {
            (displayMetrics.widthPixels * 0.9).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Setters return the dialog so calls can chain; call them before show, since mode and buttons
     * are read only during onCreate.
     */
    fun addButton(button: ENotifyButtonType): MSNotifyDialog = apply { buttons.add(button) }

    fun addButtons(buttons: List<ENotifyButtonType>): MSNotifyDialog = apply { this.buttons.addAll(buttons) }

    fun setNotifyMode(mode: ENotifyMode): MSNotifyDialog = apply { notifyMode = mode }

    fun setOnButtonClickListener(listener: ((MSNotifyDialog, Int) -> Unit)): MSNotifyDialog = apply { onButtonClick = listener }

    fun markCancelable(): MSNotifyDialog = apply { _cancelable = true }

    fun markNonCancelable(): MSNotifyDialog = apply { _cancelable = false }

    /**
     * Nothing resets this flag, so once set, every later onStart applies the overlay type.
     */
    fun markGlobalNotify(): MSNotifyDialog = apply { _isGlobalNotify = true }

    companion object
}

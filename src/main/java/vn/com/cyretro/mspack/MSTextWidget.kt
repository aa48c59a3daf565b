/*
 * Shows a title, a number and an optional unit as one inflated widget. It fills the title and
 * number from MSTextWidget XML attributes and lets callers overwrite each of them later. All
 * constructors go through initialize, which inflates and binds the views before it applies the
 * attributes.
 */
package vn.com.cyretro.mspack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import kotlin.math.roundToInt

class MSTextWidget : FrameLayout{
    private var layoutInflater: LayoutInflater? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvNumber: TextView
    private lateinit var tvUnit: TextView
    private fun addControls() {
        tvTitle = findViewById(R.id.tvTitle)
        tvNumber = findViewById(R.id.tvNumber)
        tvUnit = findViewById(R.id.tvUnit)
    }
    constructor(context: Context): super(context) {
        initialize(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context,attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context,attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context,attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        layoutInflater = LayoutInflater.from(context)
        layoutInflater?.inflate(R.layout.item_text_widget, this, true)
        addControls()

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MSTextWidget,
            0, 0
        )

        // A missing number falls back to "0" and a missing title to the literal "NULL". Any
        // exception is printed, and the TypedArray is still recycled.
        try {
            val numberText = a.getText(R.styleable.MSTextWidget_msNumber)
            val msTitle = a.getText(R.styleable.MSTextWidget_msTitle)
            val textColor = a.getColorStateList(R.styleable.MSTextWidget_msNumberColor)

            tvNumber.text = numberText ?: "0"
            tvTitle.text = msTitle ?: "NULL"
            tvNumber.setTextColor(textColor)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a.recycle()
        }
    }

    fun setTextTitle(_title: String?) {
        tvTitle.text = _title
    }

    /**
     * Rounds to the nearest integer with ties going toward positive infinity, so 2.5 shows "3" and
     * -2.5 shows "-2"; NaN makes roundToInt throw.
     */
    fun setTextNumber(_textNumber: Double) {
        tvNumber.text = _textNumber.roundToInt().toString() ?: "0"
    }
    fun setTextNumber(_textNumber: String?) {
        tvNumber.text = _textNumber ?: "0"
    }

    /**
     * Unlike the card's unit setter, only null or empty hides the unit; a whitespace-only string
     * stays visible.
     */
    fun setTextUnit(unit: String?){
        tvUnit.isGone = unit.isNullOrEmpty()
        tvUnit.text = unit
    }
    /**
     * Expects a color resource id, which ContextCompat.getColor resolves.
     */
    fun setTextNumberColor(_colorInt: Int) {
        tvNumber.setTextColor(ContextCompat.getColor(context,_colorInt))
    }

}

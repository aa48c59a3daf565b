/*
 * Builds a card showing a title, a main number, an optional unit and a percentage whose color and
 * arrow mark a rise or a fall. Each constructor calls initialize, which inflates the layout, binds
 * the child views and then applies the MSCardView XML attributes. The public setters later
 * overwrite those same views. makeDecNumber and makeInCreNumber restyle the same percent text and
 * arrow icon, so whichever ran last decides the look.
 */
package vn.com.cyretro.mspack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import kotlin.math.abs

class MSCardView: FrameLayout {
    private var layoutInflater: LayoutInflater? = null
    private lateinit var cardViewMain: CardView
    private lateinit var tvTitle: TextView
    private lateinit var tvNumberTitle: TextView
    private lateinit var tvNumberPercent: TextView
    private lateinit var ivPercent: ImageView
    private lateinit var tvUnit: TextView
    /**
     * Read once in initialize from msCardDecrease, defaulting to true, to pick the first styling;
     * setNumberPercent(Double) restyles the views without updating it.
     */
    private var isDecrease: Boolean = true

    /**
     * Every constructor inflates the layout and binds the views; this one passes no attrs.
     */
    constructor(context: Context): super(context) {
        initialize(context,null)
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

    /**
     * Must run after inflation, because the lateinit views are looked up among the inflated
     * children and every later method relies on them. The title is selected so that a marquee
     * ellipsize, if the layout sets one, can scroll.
     */
    private fun addControls() {
        cardViewMain = findViewById(R.id.cardViewMain)
        tvTitle = findViewById(R.id.tvTitle)
        tvNumberTitle = findViewById(R.id.tvNumberTitle)
        tvNumberPercent = findViewById(R.id.tvNumberPercent)
        ivPercent = findViewById(R.id.ivPercent)
        tvUnit = findViewById(R.id.tvUnit)
        tvTitle.isSelected = true
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        layoutInflater = LayoutInflater.from(context)
        layoutInflater!!.inflate(R.layout.item_card_view, this, true)
        addControls()

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MSCardView,
            0, 0
        )

        // If reading or applying any attribute throws, the exception is printed and the remaining
        // steps are skipped, but the finally block still recycles the TypedArray.
        try {
            val title = a.getString(R.styleable.MSCardView_msCardViewTitle)
            val numberTitle = a.getString(R.styleable.MSCardView_msCardViewNumberTitle)
            val numberPercent = a.getString(R.styleable.MSCardView_msCardViewNumberPercent)
            val backgroundColor = a.getColorStateList(R.styleable.MSCardView_msCardBackgroundColor)
            isDecrease = a.getBoolean(R.styleable.MSCardView_msCardDecrease, true)
            val unit =
                a.getString(R.styleable.MSCardView_msCardUnit)
            if (isDecrease) {
                makeDecNumber()
            } else {
                makeInCreNumber()
            }
            tvTitle.text = title ?: ""
            tvNumberTitle.text = numberTitle ?: ""

            // The raw attribute string gets a percent sign appended, so "12" shows as "12%";
            // nothing is parsed and no sign is stripped here.
            tvNumberPercent.text = String.format("%s%%",numberPercent ?: "")
            // Hidden when the unit is null, empty or whitespace only.
            tvUnit.isGone = unit.isNullOrEmpty() || unit.isNullOrBlank()
            tvUnit.text = unit ?: ""

            cardViewMain.setCardBackgroundColor(backgroundColor)

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            a.recycle()
        }
        addEvents()
    }

    private fun makeDecNumber() {
        tvNumberPercent.setTextColor(ContextCompat.getColor(context, R.color.color_red))
        ivPercent.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_round_arrow_drop_down_24))
        ivPercent.setColorFilter(
            ContextCompat.getColor(context, R.color.color_red),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    private fun makeInCreNumber() {
        tvNumberPercent.setTextColor(ContextCompat.getColor(context, R.color.color_green))
        ivPercent.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_round_arrow_drop_up_24))
        ivPercent.setColorFilter(
            ContextCompat.getColor(context, R.color.color_green),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
    }
    fun setTitle(_title: String?) {
        tvTitle.text = _title
    }

    fun setNumberTitle(numberTile: String?) {
        tvNumberTitle.text = numberTile
    }

    /**
     * The argument goes through ContextCompat.getColor, so it must be a color resource id, not an
     * ARGB value.
     */
    fun setCardBackgroundColor(colorInt: Int) {
        cardViewMain.setCardBackgroundColor(ContextCompat.getColor(context,colorInt))
    }
    /**
     * Zero and positive values get the green up styling and negative values get the red down
     * styling, then the sign is dropped. For example, -3.46 gives red styling and "3.5%", with the
     * decimal separator following the default locale.
     */
    fun setNumberPercent(_numberPercent: Double) {
        if (_numberPercent >= 0) {
            makeInCreNumber()
        } else {
            makeDecNumber()
        }
        tvNumberPercent.text = String.format("%.1f%%",abs(_numberPercent))
    }

    /**
     * Changes only the text; the color and arrow stay as they were last set.
     */
    fun setNumberPercent(_numberPercent: String?) {
        tvNumberPercent.text = String.format("%s%%",_numberPercent)
    }

    fun setTitleUnit(unit: String?){
        tvUnit.isGone = unit.isNullOrEmpty() || unit.isNullOrBlank()
        tvUnit.text = unit
    }
    private fun addEvents() {

    }
}

/*
 * A title bar view that inflates layout_title_v2 into itself, sets its texts, colours and
 * visibilities from MSTitleV2 XML attributes, and reports taps on three child views to one
 * callback as ETypeClick values. Every constructor runs initialize once. After that, setters
 * change the subtitle, the link texts and the visibility of the second link. The callback is read
 * only when a tap happens, so it can be registered at any time after construction.
 */
package vn.com.cyretro.mspack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

class MSTitleV2 : FrameLayout {
    private var layoutInflater: LayoutInflater? = null
    /**
     * One listener is shared by all three tap handlers. It is null until onDropDownClick is
     * called, and each later call replaces it.
     */
    private var itemClick: ((ETypeClick) -> Unit)? = null
    private lateinit var ivDropdown: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var viewMore: View
    private lateinit var divTop: View
    private lateinit var divBottom: View
    private lateinit var lnChooseDate: LinearLayoutCompat
    private lateinit var tvMore: TextView
    private lateinit var viewShowMore2:LinearLayout
    private lateinit var tvMore2:TextView
    private lateinit var viewMain:LinearLayoutCompat


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initialize(context, attrs)
    }


    private fun initialize(context: Context, attrs: AttributeSet?) {
        layoutInflater = LayoutInflater.from(context)
        // Because attachToRoot is true, the inflated views become children of this FrameLayout,
        // which is what lets the findViewById calls below find them.
        layoutInflater!!.inflate(R.layout.layout_title_v2, this, true)
        tvTitle = findViewById(R.id.tvTitle)
        tvSubtitle = findViewById(R.id.tvSubtitle)
        ivDropdown = findViewById(R.id.ivDropdown)
        viewMore = findViewById(R.id.viewMore)
        divTop = findViewById(R.id.divTop)
        divBottom = findViewById(R.id.divBottom)
        lnChooseDate = findViewById(R.id.lnChooseDate)
        tvMore = findViewById(R.id.tvMore)
        viewShowMore2 = findViewById(R.id.viewShowMore2)
        tvMore2 = findViewById(R.id.tvMore2)
        viewMain = findViewById(R.id.viewMain)

        // Both default style arguments are 0, so values come only from the XML attrs and the
        // theme, and the constructors' defStyleAttr and defStyleRes are not used.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MSTitleV2,
            0, 0
        )

        // If any step throws, the remaining steps are skipped, including the click listeners,
        // while finally still recycles the array.
        try {
            val getTitle = array.getString(R.styleable.MSTitleV2_ms_tvTitle);
            val getSubtitle = array.getString(R.styleable.MSTitleV2_ms_tvSubTitle);
            val getShowMore = array.getBoolean(R.styleable.MSTitleV2_ms_showMore, false)
            val getDivTop = array.getBoolean(R.styleable.MSTitleV2_ms_divTop, false)
            val getDivBottom = array.getBoolean(R.styleable.MSTitleV2_ms_divBottom, false)
            val getTitleMore = array.getString(R.styleable.MSTitleV2_ms_titleMore);
            val getTitleMore2 = array.getString(R.styleable.MSTitleV2_ms_titleMore2);
            val getShowMore2 = array.getBoolean(R.styleable.MSTitleV2_ms_showMore2, false)
            // When an attribute is unset, the link text falls back to colorThemeBlue, the subtitle
            // to textGray and the background to white.
            val getTextColor =
                array.getColor(
                    R.styleable.MSTitleV2_ms_textColor,
                    ContextCompat.getColor(context, R.color.colorThemeBlue)
                )
            val getSubtitleColor =
                array.getColor(
                    R.styleable.MSTitleV2_ms_tvSubTitle_color,
                    ContextCompat.getColor(context, R.color.textGray)
                )
            val getBackGroundColor =
                array.getColor(
                    R.styleable.MSTitleV2_ms_background_color,
                    ContextCompat.getColor(context, R.color.white)
                )
            /*Set up value*/
            viewMain.setBackgroundColor(getBackGroundColor)
            // Each boolean flag defaults to false, so the more view, both dividers and the second
            // more view stay hidden unless the XML enables them.
            viewMore.visibility = if (getShowMore) VISIBLE else GONE

            // A missing text attribute shows the literal text "NULL".
            tvTitle.text = getTitle ?: "NULL"
            tvSubtitle.text = getSubtitle ?: "NULL"

            divTop.visibility = if (getDivTop) VISIBLE else GONE
            divBottom.visibility = if (getDivBottom) VISIBLE else GONE
            tvMore.text = getTitleMore ?: "NULL"
            tvMore2.text = getTitleMore2 ?: "NULL"
            viewShowMore2.visibility = if (getShowMore2) VISIBLE else GONE
            // Both more labels share one colour, and the title's colour is left as the layout
            // defines it.
            tvMore.setTextColor(getTextColor)
            tvMore2.setTextColor(getTextColor)
            tvSubtitle.setTextColor(getSubtitleColor)
            // A tap on the date row sends DropDownClick, on tvMore sends MoreClick and on the
            // second container sends More2Click. Taps made before a listener is set are dropped.
            lnChooseDate.setOnClickListener {
                itemClick?.invoke(ETypeClick.DropDownClick)
            }
            tvMore.setOnClickListener {
                itemClick?.invoke(ETypeClick.MoreClick)
            }
            viewShowMore2.setOnClickListener {
                itemClick?.invoke(ETypeClick.More2Click)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            array.recycle()
        }

    }

    /**
     * A null argument gives empty text here, unlike the "NULL" fallback used for missing
     * attributes.
     */
    fun setTextSubTitle(subTitle : String?) {
        tvSubtitle.text = subTitle
    }
    fun setTextTitleMore(titleMore : String?) {
        tvMore.text = titleMore
    }
    fun setTextTitleMore2(titleMore2 : String?) {
        tvMore2.text = titleMore2
    }
    /**
     * Takes a View visibility constant such as View.GONE and applies it to the container
     * unchanged.
     */
    fun setVisibilityViewShowMore2(typeShow : Int) {
        viewShowMore2.visibility = typeShow
    }
    /**
     * This registers the callback for all three tap types, not only the dropdown.
     */
    fun onDropDownClick(_itemClick: (ETypeClick) -> Unit) {
        this.itemClick = _itemClick
    }

}

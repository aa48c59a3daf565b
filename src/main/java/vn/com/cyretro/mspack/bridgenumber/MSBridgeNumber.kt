/*
 * A FrameLayout that shows an icon with an optional count badge and reports clicks on its root to
 * a registered callback. Every constructor funnels into initData, which inflates the layout, binds
 * the child views, wires the click listener and only then applies the XML attributes for count,
 * icon and tint. setNumberNotification later hides the count when it is blank and caps numeric
 * values above 99 as "99+".
 */
package vn.com.cyretro.mspack.bridgenumber

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.math.BigInteger

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import vn.com.cyretro.mspack.R

class MSBridgeNumber : FrameLayout {
    private lateinit var layoutInflater: LayoutInflater
    private lateinit var tvNumberNotification: TextView
    private lateinit var ivIconNotification: AppCompatImageView
    private lateinit var root: View
    /**
     * Order matters here: inflating with attachToRoot true puts the children under this view so
     * addControls can find them, and addEvents uses root, so it must run after addControls.
     */
    private fun initData(context: Context, attrs: AttributeSet?) {
        layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.item_brigde_number, this, true)
        addControls()
        addEvents()
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MSBridgeNumber, 0, 0
        )
        try {
            //lấy attrs icon + màu sắc
            val numberNotification =
                array.getString(R.styleable.MSBridgeNumber_msNotificationNumber)

            // A missing or empty attribute hides the count, so the "0" fallback below only fills a
            // view that is gone.
            tvNumberNotification.visibility =
                if (numberNotification.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvNumberNotification.text = numberNotification ?: "0"
            val iconImageView = array.getDrawable(R.styleable.MSBridgeNumber_msICon)
            ivIconNotification.setImageDrawable(iconImageView)
            // When msIConColor is absent the tint falls back to the black color resource, and it
            // is applied as a color filter on the icon view.
            val colorIcon = array.getColor(
                R.styleable.MSBridgeNumber_msIConColor,
                ContextCompat.getColor(context, R.color.black)
            )
            ivIconNotification.setColorFilter(colorIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            array.recycle()
        }
    }

    private fun addControls() {
        tvNumberNotification = findViewById(R.id.tvNumberNotification)
        ivIconNotification = findViewById(R.id.ivIconNotification)
        root = findViewById(R.id.root)
    }

    @SuppressLint("SetTextI18n")
    public fun setNumberNotification(numberN: String?) {
        // Blank also covers whitespace-only text, which initData's isNullOrEmpty check would still
        // show.
        if (numberN.isNullOrBlank()) {
            tvNumberNotification.visibility = GONE
        } else {
            tvNumberNotification.visibility = VISIBLE
            // Text that is not a number parses to null and compares as zero, so it is shown
            // unchanged: "150" becomes "99+", "99" stays "99", "abc" stays "abc".
            if ((numberN.toBigIntegerOrNull() ?: BigInteger.ZERO) > BigInteger.valueOf(99)) tvNumberNotification.text =
                "99+" else tvNumberNotification.text = numberN
        }
    }

    interface OnItemCallBack<T> {
        fun onItemClick(t: T)
    }

    /**
     * Null until setOnItemClickListener is called, so earlier clicks do nothing.
     */
    private var mCallBack: OnItemCallBack<View>? = null
    fun setOnItemClickListener(_onItemClick: OnItemCallBack<View>) {
        mCallBack = _onItemClick
    }

    /**
     * This constructor has no attributes, so initData runs with default attribute values.
     */
    constructor(context: Context) : super(context) {
        initData(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        initData(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int,
    ) : super(context,
        attrs,
        defStyleAttr,
        defStyleRes) {
        initData(context, attrs)
    }

    private fun addEvents() {
        // The callback receives the clicked root view itself.
        root.setOnClickListener {
            mCallBack?.onItemClick(it)
        }
    }

    /**
     * Null clears the icon.
     */
    public fun setImageDrawable(_imageDrawable: Drawable?) {
        ivIconNotification.setImageDrawable(_imageDrawable)
    }
}

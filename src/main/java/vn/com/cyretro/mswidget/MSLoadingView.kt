/*
 * A FrameLayout base class that fades a subclass-supplied layout in and out. Showing waits
 * showDelay ms, and once shown the view stays visible for at least minHideDelay ms. show() posts a
 * delayed show; hide() either fades out at once or posts a delayed hide for the rest of the
 * minimum time. The flags mPostedShow, mPostedHide and mDismissed stop repeated calls from posting
 * a runnable twice, and attach or detach cancel pending runnables and post them again. The tagged
 * overloads keep a tag list, and hide(tag) calls hide() only once that list is empty.
 */
package vn.com.cyretro.mswidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

abstract class MSLoadingView : FrameLayout {
    private var mDismissed: Boolean = false
    private var mPostedShow: Boolean = false
    private var mPostedHide: Boolean = false

    private val listTags: MutableList<Any> = mutableListOf()
    /**
     * -1 means the view has not been shown since the last show() or hide(), so hide() fades out
     * without waiting.
     */
    private var mStartTime: Long = -1L

    /**
     * The amount of time (in milliseconds) to delay the showing of our widget.
     */
    var showDelay = 500

    /**
     * Minimum time (in milliseconds) the widget stays shown before it is hidden.
     */
    var minHideDelay = 500

    @LayoutRes
    abstract fun getLayoutID(): Int

    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initUI()
    }

    private fun initUI() {
        // This runs from the constructors, before any subclass property initializers, so
        // getLayoutID() must not rely on subclass fields.
        inflate(context, getLayoutID(), this)
    }

    private fun removeCallbacks() {
        removeCallbacks(mDelayedHide)
        removeCallbacks(mDelayedShow)
    }

    private val mDelayedHide = Runnable {
        mPostedHide = false
        mStartTime = -1
        handleHide()
    }

    private val mDelayedShow = Runnable {
        mPostedShow = false
        if (!mDismissed) {
            // This start time lets hide() measure how long the view has been visible.
            mStartTime = System.currentTimeMillis()
            handleShow()
        }
    }

    open fun handleHide() {
        if (visibility == View.INVISIBLE) {
            return
        }
        animate().alpha(0f).withEndAction { super.setVisibility(View.INVISIBLE) }.start()
    }

    open fun handleShow() {
        if (visibility == View.VISIBLE) {
            return
        }
        this.alpha = 0f
        super.setVisibility(View.VISIBLE)
        animate().alpha(1f).start()
    }

    @Synchronized
    fun hide() {
        mDismissed = true
        removeCallbacks(mDelayedShow)
        mPostedShow = false
        // For example, if the view was shown at t=1000, hide() is called at t=1200 and
        // minHideDelay is 500, diff is 200 and the hide is posted 300 ms later.
        val diff = System.currentTimeMillis() - mStartTime
        if (diff >= minHideDelay || mStartTime == -1L) {
            // 直接隐藏，这里可以用withEndAction去做动画
            handleHide()
        } else {
            if (!mPostedHide) {
                postDelayed(mDelayedHide, minHideDelay - diff)
                mPostedHide = true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks()
        // A show or hide still pending from before attach, or from a previous attach, is posted again.
        if (mPostedShow) postDelayed(mDelayedShow, showDelay.toLong())
        if (mPostedHide) postDelayed(mDelayedHide, minHideDelay.toLong())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks()
    }

    @Synchronized
    fun show() {
        mStartTime = -1
        mDismissed = false
        removeCallbacks(mDelayedHide)
        mPostedHide = false

        if (!mPostedShow) {
            postDelayed(mDelayedShow, showDelay.toLong())
            mPostedShow = true
        }
    }

    @Synchronized
    fun hide(tag: Any?) {
        tag?.let {
            // Only one occurrence is removed, so a tag added twice needs two hides.
            listTags.remove(it)
        }
        if (listTags.isEmpty()) {
            hide()
        }
    }

    @Synchronized
    fun show(tag: Any?) {
        tag?.let {
            listTags.add(it)
        }
        show()
    }

}

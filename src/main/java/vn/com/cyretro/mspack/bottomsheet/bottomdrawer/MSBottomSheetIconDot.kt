/*
 * Shows a bottom drawer with a title, a close button and a vertical list of items, each with an
 * optional icon, a text and a checkbox. When the sheet is opened past 65% of its slide range, the
 * close button fades in, and tapping it dismisses the drawer. Tapping a row passes its position
 * and item to the listener, rebinds that row and dismisses the dialog. The adapter only exists
 * once onViewCreated has run, so setButtonDrawable must not be called before then.
 */
package vn.com.cyretro.mspack.bottomsheet.bottomdrawer

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.com.cyretro.mspack.R
import vn.com.cyretro.mspack.bottomsheet.handle.PullHandleView
import vn.com.cyretro.mspack.bottomsheet.utils.changeNavigationIconColor
import vn.com.cyretro.mspack.bottomsheet.utils.changeStatusBarIconColor

class MSBottomSheetIconDot<T : ItemBaseBottomSheet> constructor(
    private val titleHeader: String? = "Tieu de",
    private val isMultiSelected: Boolean = false,
    private val iconDotListener: IMSBottomSheetIconDotListener<T>,
    private val mCollection: List<T>
) : BottomDrawerFragment() {

    companion object {
        /**
         * Slide offset at which the close button starts to fade in. Below it the button stays
         * fully transparent.
         */
        const val PERCENT = 0.65f
    }

    /**
     * Holds the last alpha computed in onSlide and is written to the saved state under the key
     * "alphaCancelButton".
     */
    var alphaCancelButton = 0f
    private lateinit var cancelButton: ImageView
    private lateinit var bottomSheetTitle: TextView
    private lateinit var rcvListData: RecyclerView
    private lateinit var progressBar: ProgressBar

    private lateinit var myAdapter: BSAdapter<T>

    private fun addControls(view: View) {
        rcvListData = view.findViewById(R.id.rcvListItem)
        progressBar = view.findViewById(R.id.progressBar)
    }

    fun setButtonDrawable(resID: Int) {
        // Throws if called before onViewCreated, because myAdapter is lateinit. Holders read this
        // value when they are created, so rows that already exist keep their old drawable.
        myAdapter.buttonDrawableResID = resID
    }

    /**
     * Builds the dialog with the Pull theme and a handle view that is centred horizontally. Its
     * width, height and top margin come from dimension resources.
     */
    override fun configureBottomDrawer(): BottomDrawerDialog {
        return BottomDrawerDialog.Builder(requireContext()).apply {
            setTheme(R.style.Pull)
            context.let {
                setHandleView(
                    PullHandleView(it).apply {
                        val width = resources.getDimensionPixelSize(R.dimen.sample_bottom_sheet_handle_width)
                        val height = resources.getDimensionPixelSize(R.dimen.sample_bottom_sheet_handle_height)
                        layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL).apply {
                            topMargin = resources.getDimensionPixelSize(R.dimen.sample_bottom_sheet_handle_top_margin)
                        }
                    }
                )
            }
        }.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        return inflater.inflate(
            R.layout.layout_buttom_sheet_base_icon_dot,
            container,
            false
        ).also {
            cancelButton = it.findViewById(R.id.cancel)
            bottomSheetTitle = it.findViewById(R.id.tvTitleHeader)

            bottomSheetTitle.text = titleHeader

            addBottomSheetCallback {
                // Offsets from 0.65 to 1 map linearly onto alpha 0 to 1. For example, an offset of
                // 0.825 gives (0.825 − 0.65) / 0.35 = 0.5, and an offset of 0.5 gives 0.
                onSlide { _, slideOffset ->
                    // computes the cancel button's alpha from the slide offset
                    val newAlpha = if (slideOffset < PERCENT) {
                        0f
                    } else {
                        (slideOffset - PERCENT) / (1f - PERCENT)
                    }
                    alphaCancelButton = newAlpha
                    cancelButton.alpha = newAlpha
                }
            }

            cancelButton.setOnClickListener {
                dismissWithBehavior()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("alphaCancelButton", alphaCancelButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeCornerRadius(36f)
        changeStatusBarIconColor(false)
        changeNavigationIconColor(false)

        //binding
        addControls(view)
        // The fragment's own dialog is passed in so that a tap on a row can close the drawer.
        myAdapter = BSAdapter(context = requireContext(), listener = iconDotListener, listData = mCollection, dialog = this.dialog)
        rcvListData.adapter = myAdapter
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself when items change.
        rcvListData.setHasFixedSize(true)
        rcvListData.layoutManager = LinearLayoutManager(rcvListData.context, RecyclerView.VERTICAL, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reads back the value saved in onSaveInstanceState. With no saved state, or no entry
        // under the key, it is 0.
        alphaCancelButton = savedInstanceState?.getFloat("alphaCancelButton") ?: 0f

    }

    class BSAdapter<T : ItemBaseBottomSheet>(
        private val context: Context,
        private val listener: IMSBottomSheetIconDotListener<T>?,
        private val listData: List<T>,
        private val dialog: Dialog?
        ) : RecyclerView.Adapter<BSAdapter<T>.MyHolder>() {

        var buttonDrawableResID: Int = R.drawable.style_checkbox_circle

        /**
         * The click listener is attached once per holder, and it finds its item through the view
         * tag rather than through a captured position.
         */
        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            var ivICon: AppCompatImageView = itemView.findViewById(R.id.ivIcon)
            var checkBoxSelected: CheckBox = itemView.findViewById(R.id.chkSelected)

            init {
                itemView.setOnClickListener {
                    // The cast only holds because onBindViewHolder stores listData[position] in
                    // the tag before the row can be tapped.
                    @Suppress("UNCHECKED_CAST")
                    val item = itemView.tag as T
                    // layoutPosition is the position shown on screen when the tap happened, and it
                    // is used both for the callback and for the rebind.
                    listener?.onItemSelected(layoutPosition, item)
                    // Rebinding makes the row read isSelected() again, so the checkbox reflects
                    // any change the listener made to the item.
                    notifyItemChanged(layoutPosition)
                    this@BSAdapter.dialog?.dismiss()
                }
                checkBoxSelected.run {
                    setButtonDrawable(buttonDrawableResID)
                }

            }
        }

        /**
         * Exceptions thrown while binding, such as a failed drawable lookup, are caught and
         * printed, so that row is left partly bound rather than crashing the list.
         */
        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            try {
                // With an empty list, getItemCount returns 0, so this guard is not normally
                // reached with an empty list.
                if (listData.isNotEmpty()) {
                    listData[position].let { item ->
                        holder.itemView.tag = item
                        holder.ivICon.visibility = if (item.isUseIcon()) View.VISIBLE else View.GONE
                        // The drawable is loaded only when the icon is shown, so iconDrawable()
                        // must return a valid resource whenever isUseIcon() is true.
                        if (item.isUseIcon()) {
                            holder.ivICon.setImageDrawable(ContextCompat.getDrawable(context, item.iconDrawable()))
                        }
                        holder.tvTitle.text = item.bottomSheetValue()
                        // The checkbox shows the item's own isSelected() state, and the adapter
                        // keeps no selection state of its own.
                        holder.checkBoxSelected.isChecked = item.isSelected()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_base_icon_dot, parent, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return listData.size
        }
    }
}

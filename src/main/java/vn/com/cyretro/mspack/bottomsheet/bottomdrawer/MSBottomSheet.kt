/*
 * Shows a bottom drawer with a title, a cancel button and a RecyclerView list of items, each row
 * with an optional icon and a checkbox. configureBottomDrawer builds the dialog and its pull
 * handle, onCreateView inflates the header and links the cancel button's opacity to the drag, and
 * onViewCreated builds the adapter over the supplied list. A row tap goes to the listener and
 * rebinds that row, and it also dismisses the dialog in single-select mode, because the adapter is
 * given the dialog only then. The cancel button's alpha is saved with the instance state and read
 * back when the view state is restored.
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

/**
 * mCollection is handed to the adapter as is, so the rows show whatever isSelected() each item
 * reports at bind time, and the listener is the only place that changes it.
 */
class MSBottomSheet<T : ItemBaseBottomSheet>(
    private val titleHeader: String? = "Tieu de",
    private val isMultiSelected: Boolean = false,
    private val listener: IMSBottomSheetListener<T>,
    private val mCollection: List<T>
) :
    BottomDrawerFragment() {
    private lateinit var rcvListData: RecyclerView
    private lateinit var bottomSheetTitle: TextView
    /**
     * Set in onCreateView, so reading it earlier throws because it is still uninitialized.
     */
    lateinit var cancelButton: ImageView

    /**
     * Assigned in onViewCreated, so setButtonDrawable must not run before the view exists.
     */
    private lateinit var myAdapter: BSAdapter<T>
    private lateinit var progressBar: ProgressBar
    private fun addControls(view: View) {
        rcvListData = view.findViewById(R.id.rcvListItem)
        progressBar = view.findViewById(R.id.progressBar)
    }

    /**
     * The handle is sized and given a top margin from dimension resources, centred horizontally,
     * and then passed to the builder before build() creates the dialog.
     */
    override fun configureBottomDrawer(): BottomDrawerDialog {
        val builder = BottomDrawerDialog.Builder(this.requireContext())
        builder.setTheme(R.style.Pull)
        val handleView = PullHandleView(builder.context)
        val width = handleView.resources
            .getDimensionPixelSize(R.dimen.sample_bottom_sheet_handle_width)
        val height: Int = handleView.resources
            .getDimensionPixelSize(R.dimen.sample_bottom_sheet_handle_height)
        val layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL)
        layoutParams.topMargin = handleView.resources
            .getDimensionPixelSize(R.dimen.sample_bottom_sheet_handle_top_margin)
        handleView.layoutParams = layoutParams
        builder.setHandleView(handleView)
        return builder.build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.layout_buttom_sheet_base, container, false)

        cancelButton = view.findViewById(R.id.cancel)
        bottomSheetTitle = view.findViewById(R.id.tvTitleHeader)
        bottomSheetTitle.text = titleHeader
        addBottomSheetCallback {
            // fade the cancel button while the sheet is dragged
            onSlide { _, slideOffset ->
                alphaCancelButton = slideOffset
                // The offset is used directly as the alpha, so a sheet dragged halfway (0.5) shows
                // the button at half opacity, and the value is kept in the field so it can be
                // saved.
                cancelButton.alpha = alphaCancelButton
            }
        }
        cancelButton.setOnClickListener { dismissWithBehavior() }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("alphaCancelButton", alphaCancelButton)
    }

    /**
     * Holds the last slide offset and starts at 0f, which makes the button fully transparent until
     * the first slide.
     */
    var alphaCancelButton = 0f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeCornerRadius(36f)
        changeStatusBarIconColor(this, false)
        changeNavigationIconColor(this, false)

        addControls(view)
        // In multi-select mode the adapter gets null, so taps leave the sheet open. Otherwise it
        // gets this fragment's dialog, which the first tap dismisses.
        myAdapter = BSAdapter(
            requireContext(),
            listener,
            mCollection,
            if (isMultiSelected) null else dialog
        )
        rcvListData.adapter = myAdapter
        rcvListData.setHasFixedSize(true)
        rcvListData.layoutManager = LinearLayoutManager(
            rcvListData.context,
            RecyclerView.VERTICAL,
            false
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With no saved state this falls back to 0f. The value is only stored here, and the
        // button's alpha changes on the next slide.
        alphaCancelButton = savedInstanceState?.getFloat("alphaCancelButton") ?: 0f
    }

    class BSAdapter<T : ItemBaseBottomSheet>(
        private val context: Context,
        private val listener: IMSBottomSheetListener<T>?,
        private val listData: List<T>,
        private val dialog: Dialog?

    ) : RecyclerView.Adapter<BSAdapter<T>.MyHolder>() {
        /**
         * Read only in MyHolder's init, so a new value affects holders created after the change,
         * not rows already inflated.
         */
        var buttonDrawableResID = R.drawable.style_checkbox_circle


        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            try {
                if (listData.isNotEmpty()) {
                    val sheet: ItemBaseBottomSheet = listData[position] as ItemBaseBottomSheet
                    // The item is kept on the row so the click handler can find it without
                    // indexing the list again.
                    holder.itemView.tag = sheet
                    // ẩn hiển  icon
                    holder.ivICon.visibility = if (sheet.isUseIcon() == false) View.GONE else View.VISIBLE
                    // nếu hiển thị thì gán vào
                    if (sheet.isUseIcon()) {
                        holder.ivICon.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                sheet.iconDrawable()
                            )
                        )
                    }
                    holder.tvTitle.setText(sheet.bottomSheetValue())
                    // The checkbox only mirrors the item's state, and notifyItemChanged after a
                    // tap rebinds the row so that it shows the new value.
                    holder.checkBoxSelected.isChecked = sheet.isSelected()
                }


            } catch (e: Exception) {
                // Any failure while binding, such as a bad drawable resource, is printed and
                // swallowed, so the row can keep content from its previous binding.
                e.printStackTrace()
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_base, parent, false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return listData.size
        }

        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            var tvTitle: TextView
            var ivICon: AppCompatImageView
            var checkBoxSelected: CheckBox

            init {
                tvTitle = itemView.findViewById(R.id.tvTitle)
                ivICon = itemView.findViewById(R.id.ivIcon)
                // Views are looked up once per holder, and the click listener set here is reused
                // for every item the holder is later bound to.
                checkBoxSelected = itemView.findViewById(R.id.chkSelected)
                itemView.setOnClickListener {
                    val sheet: ItemBaseBottomSheet = itemView.tag as ItemBaseBottomSheet

                    // Order matters: the listener sees the tapped item first, then the row is
                    // rebound so its checkbox shows the updated isSelected(), then the dialog,
                    // if given, closes. The tag set in onBindViewHolder is cast back to T unchecked.
                    listener?.onItemSelected(layoutPosition, sheet as T?)
                    notifyItemChanged(layoutPosition)
                    dialog?.dismiss()
                }
                checkBoxSelected.setButtonDrawable(buttonDrawableResID)

            }
        }
    }

    /**
     * Changes the drawable for checkboxes in rows inflated later, because existing holders already
     * applied the old value in their init.
     */
    fun setButtonDrawable(resID: Int) {
        myAdapter.buttonDrawableResID = resID
    }

    companion object {
        const val PERCENT = 0.65f
    }


}

/*
 * Reference-counted progress dialog that appears only after a 300 ms delay and, once visible,
 * stays up for at least 500 ms. Callers pass a tag to show and the same tag to dismiss, and the
 * dialog hides only once no tags remain. Both transitions are scheduled on a main-looper Handler
 * through ShowRunnable and HideRunnable, which write back into the shared flags _postedShow,
 * _postedHide, _startTime and _dismissed. A request that finishes inside the delay cancels the
 * pending show, so nothing appears.
 */
package vn.com.cyretro.amiscrmmisajsc.widgets.dialog

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import vn.com.cyretro.amiscrmmisajsc.R
import vn.com.cyretro.msbase.BaseDialog
import vn.com.cyretro.mscommon.utils.MSLogger

// We need to treat it atomically. i.e on starting request counter reaches 1 the progress
// won't remove itself until it has been at least MIN_SHOW_TIME
private const val MIN_SHOW_TIME = 500 // ms

// Do not show the progress immediately, rather wait for MIN_DELAY before showing up
// if a query is answered within that window the progress is never shown
private const val MIN_DELAY = 300 // ms
private const val MESSAGE_KEY = "MessageKey"

class ProgressDialog private constructor() : BaseDialog() {
    private var tvMessage: TextView? = null

    /**
     * Outstanding callers: a tag shown twice needs two dismisses, and null tags are never counted.
     */
    private val _listTags: MutableList<Any> = mutableListOf()
    private var _postedHide = false
    private var _postedShow = false
    private val _handler = Handler(Looper.getMainLooper())
    private var _dismissed = true
    /**
     * Time of the last actual show, or -1 when the dialog is not counting toward MIN_SHOW_TIME,
     * which lets handleDismiss hide at once.
     */
    private var _startTime = -1L
    private val _delayedHide = HideRunnable(this)
    private val _delayedShow = ShowRunnable(this)

    private fun forceDismiss() {
        try {
            if (MSLogger.ENABLE) Log.d(MSLogger.PREFIX + TAG, "│   ${"forceDismiss $_dismissed"}")
            if (!_dismissed) {
                _dismissed = true
                super.dismissAllowingStateLoss()
            }
        } catch (e: Throwable) {
            MSLogger.error(e)
        }
    }

    fun show(manager: FragmentManager, tag: Any?) {
        handleShow(manager, tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        handleShow(manager, tag)
    }

    private fun forceShow(manager: FragmentManager) {
        try {
            if (MSLogger.ENABLE) Log.d(MSLogger.PREFIX + TAG, "│   ${"forceShow $_dismissed"}")
            if (_dismissed) {
                _dismissed = false
                // The dialog is always shown under TAG; the caller's tag only feeds the counter.
                super.show(manager, TAG)
            }
        } catch (e: Throwable) {
            MSLogger.error(e)
        }
    }

    private fun handleDismiss() {
        if (MSLogger.ENABLE) Log.d(MSLogger.PREFIX + TAG, "│   ${"handleDismiss ${_listTags.size}"}")

        try {
            _handler.removeCallbacks(_delayedShow)
            _postedShow = false
            // Example: shown at 1000 ms and dismissed at 1200 ms gives passedTime 200, so the hide
            // is posted 300 ms later. If the show never ran, _startTime is -1 and forceDismiss
            // does nothing because _dismissed is still true.
            val passedTime = System.currentTimeMillis() - _startTime
            if (passedTime >= MIN_SHOW_TIME || _startTime == -1L) {
                forceDismiss()
            } else if (!_postedHide) {
                _handler.postDelayed(_delayedHide, MIN_SHOW_TIME - passedTime)
                _postedHide = true
            }
        } catch (e: Throwable) {
            MSLogger.error(e)
        }
    }

    private fun handleShow(manager: FragmentManager, tag: Any?) {
        if (MSLogger.ENABLE) Log.d(MSLogger.PREFIX + TAG, "│   ${"handleShow $tag"}")
        try {
            tag?.let {
                _listTags.add(it)
            }
            // An immediate forceDismiss leaves the old start time in place, so it is cleared here
            // before a fresh show cycle.
            if (_dismissed) _startTime = -1L
            // A new request cancels any pending hide, which keeps an already visible dialog up;
            // the manager is captured only when a show is newly posted.
            _handler.removeCallbacks(_delayedHide)
            _postedHide = false
            if (!_postedShow) {
                _delayedShow.setManager(manager)
                _handler.postDelayed(_delayedShow, MIN_DELAY.toLong())
                _postedShow = true
            }
        } catch (e: Throwable) {
            MSLogger.error(e)
        }
    }

    private fun removeCallbacks() {
        if (MSLogger.ENABLE) Log.d(MSLogger.PREFIX + TAG, "│   ${"removeCallbacks"}")
        _dismissed = true
        _listTags.clear()
        _handler.removeCallbacks(_delayedHide)
        _handler.removeCallbacks(_delayedShow)
        _postedShow = false
    }

    fun dismiss(tag: Any?) {
        if (MSLogger.ENABLE) Log.d(MSLogger.PREFIX + TAG, "│   ${"dismiss $tag"}")
        tag?.let {
            _listTags.remove(it)
        }
        // Only removing the last outstanding tag triggers the hide. dismiss(null) removes nothing
        // and hides if no tags remain, while the no-argument dismiss overrides skip the count
        // entirely.
        if (_listTags.isEmpty())
            handleDismiss()
    }

    override fun onDetach() {
        // Clears the tags and the queued show and hide runnables when the dialog detaches.
        removeCallbacks()
        super.onDetach()
    }

    override fun onInitData() {
        tvMessage?.let {
            // A null message, as stored by newInstance() with no argument, falls back to the
            // please-wait text.
            it.text = arguments?.getString(MESSAGE_KEY) ?: getString(R.string.common_please_wait)
        }
    }

    override fun onInitView(rootView: View) {
        tvMessage = rootView.findViewById(R.id.tv_message)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        }
    }

    fun setMessage(msg: String) {
        try {
            // The message is kept in arguments so onInitData applies it when the view is created
            // later; if the view already exists, it is updated now.
            if (arguments == null) {
                arguments = bundleOf(MESSAGE_KEY to msg)
            } else {
                arguments?.putString(MESSAGE_KEY, msg)
            }
            tvMessage?.let {
                it.text = arguments?.getString(MESSAGE_KEY) ?: getString(R.string.common_please_wait)
            }
        } catch (e: Throwable) {
            MSLogger.error(e)
        }
    }

    override fun dismiss() {
        handleDismiss()
    }

    override fun dismissAllowingStateLoss() {
        handleDismiss()
    }

    override fun onDialogCreated() {
        // Not cancelable, so back press or an outside touch cannot close it and the tag count
        // stays in charge.
        this.isCancelable = false
    }

    override fun provideLayoutResourceId(): Int = R.layout.dialog_progress

    @Suppress("KDocMissingDocumentation")
    override fun provideWidthDialog(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    class ShowRunnable internal constructor(progressDialog: ProgressDialog) : Runnable {
        /**
         * Weak reference, so a queued runnable does not keep the dialog alive; if it was
         * collected, the run does nothing.
         */
        private val dialogRef: WeakReference<ProgressDialog> = WeakReference(progressDialog)
        private var manager: FragmentManager? = null

        fun setManager(manager: FragmentManager?) {
            this.manager = manager
        }

        override fun run() {
            try {
                dialogRef.get()?.apply {
                    _postedShow = false
                    // The minimum display time is measured from here, when the show actually
                    // happens.
                    _startTime = System.currentTimeMillis()
                    manager?.let {
                        forceShow(it)
                    }
                }
            } catch (e: Throwable) {
                MSLogger.error(e)
            }
        }
    }

    class HideRunnable internal constructor(progressDialog: ProgressDialog) : Runnable {
        private val dialogRef: WeakReference<ProgressDialog> = WeakReference(progressDialog)
        override fun run() {
            try {
                dialogRef.get()?.apply {
                    _postedHide = false
                    _startTime = -1L
                    forceDismiss()
                }
            } catch (e: Throwable) {
                MSLogger.error(e)
            }
        }
    }

    companion object {
        const val TAG = "ProgressDialog"
        fun newInstance(message: String? = null): ProgressDialog {
            // The constructor is private, so instances come only from here, with the message
            // always stored in arguments.
            val instance = ProgressDialog()
            instance.arguments = bundleOf(MESSAGE_KEY to message)
            return instance
        }
    }
}

/*
 * Provides a dialog fragment base that inflates a layout supplied by the subclass, sizes and
 * styles the window in onStart, and hides the keyboard on every dismissal path. Setup runs
 * onCreateView, then onInitView, then onViewCreated, then onDialogCreated, then onInitData. UI
 * tasks run at once while isViewActive is true and otherwise wait until onResume; saving state and
 * destroying the dialog both clear that queue. Progress and network queries go to the host
 * activity when it is a BaseActivity.
 */
package vn.com.cyretro.msbase

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import java.util.LinkedList
import java.util.Queue
import vn.com.cyretro.mscommon.utils.MSLogger

/**
 * Base Dialog
 */
abstract class BaseDialog: AppCompatDialogFragment() {
    /**
     * True only between onResume and onPause; handleUITask checks it to decide whether to run or
     * queue.
     */
    var isViewActive: Boolean = false
    val bagOfObjects: MutableMap<String, Any?> = mutableMapOf()
    /**
     * FIFO of deferred tasks, drained when the dialog resumes.
     */
    private val mUITaskQueue: Queue<() -> Unit> = LinkedList()

    abstract fun onDialogCreated()

    abstract fun onInitView(rootView: View)

    abstract fun onInitData()

    @LayoutRes
    abstract fun provideLayoutResourceId(): Int

    /**
     * These values are passed to window.setLayout in onStart; width and height both default to
     * WRAP_CONTENT.
     */
    open fun provideWidthDialog(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun provideHeightDialog(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Same put-if-absent rule as BaseActivity.setObject: an existing value of type T wins,
     * otherwise newValue is stored and returned.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T : Any> setObject(key: String, newValue: T): T {
        val result: T?
        synchronized(bagOfObjects) {
            result = bagOfObjects.get(key) as? T
            if(result == null){
                bagOfObjects.put(key, newValue)
            }
        }
        return result ?: newValue
    }

    override fun dismiss() {
        // onDismiss also calls hideKeyboard, so a single dismissal can hide the keyboard twice.
        hideKeyboard()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        hideKeyboard()
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard()
        super.onDismiss(dialog)
    }

    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getObject(key: String?): T? {
        synchronized(bagOfObjects) {
            return bagOfObjects.get(key) as? T?
        }
    }

    /**
     * Recurses until the queue is empty; a task that throws stops the drain and leaves the rest
     * queued.
     */
    private fun handleUIBacklog() {
        try {
            mUITaskQueue.poll()?.let {
                it.invoke()
                handleUIBacklog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The super result is discarded, and the returned view is inflated from
        // provideLayoutResourceId instead.
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            dialog?.run {
                // requestFeature has to come before the window content is set, so it is done while
                // the view is created; any failure is caught and printed.
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                setCanceledOnTouchOutside(onCanceledOnTouchOutside())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val rootView = inflater.inflate(provideLayoutResourceId(), container, false)
        // A tap on the root background focuses the root, hides the soft input, and then clears
        // focus.
        rootView.setOnClickListener {
            it.requestFocus()
            val imm: InputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            it.clearFocus()
        }
        onInitView(rootView)
        return rootView
    }

    /**
     * Applied in onCreateView; the default true lets a tap outside the dialog cancel it.
     */
    open fun onCanceledOnTouchOutside(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDialogCreated always runs before onInitData, and both run after onInitView has seen
        // the inflated root.
        onDialogCreated()
        onInitData()
    }

    override fun onDestroy() {
        bagOfObjects.clear()
        mUITaskQueue.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isViewActive = false
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before draining, so a task that calls handleUITask during the drain runs
        // at once instead of being queued again.
        isViewActive = true
        handleUIBacklog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mUITaskQueue.clear()
    }

    override fun onStart() {
        super.onStart()
        try{
            dialog?.run {
                // Applied in onStart, once the dialog window exists, together with the common
                // dialog background.
                window?.setLayout(provideWidthDialog(), provideHeightDialog());
                window?.setBackgroundDrawableResource(R.drawable.bg_common_dialog);
            }
        } catch(e: Exception){
            e.printStackTrace()
        }
    }

    fun handleUITask(task: () -> Unit) {
        try {
            if (isViewActive) {
                task.invoke()
            } else {
                mUITaskQueue.add(task)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgressView(tag: Any?) {
        // Because this goes through handleUITask, a call made while the dialog is paused waits
        // until it resumes; nothing happens if the host is not a BaseActivity.
        handleUITask {
            (activity as? BaseActivity)?.showProgressView(tag)
        }
    }

    fun hideProgressView(tag: Any?) {
        handleUITask {
            (activity as? BaseActivity)?.hideProgressView(tag)
        }
    }

    fun isNetworkAvailable(): Boolean{
        // Returns false when the dialog is detached or its host is not a BaseActivity.
        return (activity as? BaseActivity)?.isNetworkAvailable ?: false
    }

    fun hideKeyboard() {
        try {
            // Prefers the dialog's own root view, then the activity's focused view or its content
            // view; if none of these exists, nothing happens.
            var view: View? = view ?: activity?.run {
                currentFocus ?: findViewById<View>(android.R.id.content)
            }
            view?.let {
                it.requestFocus()
                val imm: InputMethodManager = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
                it.clearFocus()
            }
        } catch (e: Throwable) {
            MSLogger.error(e)
        }
    }
}

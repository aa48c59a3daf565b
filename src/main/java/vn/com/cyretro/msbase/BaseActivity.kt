/*
 * Provides a shared activity base that defers UI work until the activity is resumed, tracks
 * connectivity, keeps a keyed object store, and passes network and window-frame events on to its
 * BaseFragment children. Lambdas given to handleUITask run at once while the activity is resumed;
 * otherwise they wait in mUITaskQueue until onResume drains them. onSaveInstanceState and
 * onDestroy clear that queue. The network callback is registered in onStart and unregistered in
 * onStop, so isNetworkAvailable only changes between those two calls. Permission results are
 * sorted into granted, denied and denied-forever lists and handed to AndroidPermissionController.
 */
package vn.com.cyretro.msbase

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import java.util.LinkedList
import java.util.Queue
import vn.com.cyretro.msbase.permission.AndroidPermissionController
import vn.com.cyretro.mscommon.utils.MSLogger

/**
 * Description: Base Activity
 */
abstract class BaseActivity: AppCompatActivity, OnChangeWindowVisibleDisplayFrameListener {
    /**
     * Created in onCreate only when registerOnChangeWindowVisibleDisplayFrame returns true; while
     * it stays null, the register and unregister calls in onResume and onPause do nothing.
     */
    private var frameController: WindowVisibleDisplayFrameController? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Store shared by setObject and getObject, which both lock on this map; it is emptied in
     * onDestroy.
     */
    val bagOfObjects: MutableMap<String, Any?> = mutableMapOf()
    /**
     * FIFO of tasks that arrived while the activity was not resumed; the next onResume runs them
     * in order.
     */
    private val mUITaskQueue: Queue<() -> Unit> = LinkedList()
    /**
     * Starts false until the first connectivity callback, and is only written on the UI thread,
     * just after onNetworkStatusChange has run.
     */
    var isNetworkAvailable: Boolean = false

    /**
     * Takes one task at a time and recurses until the queue is empty; if a task throws, draining
     * stops and the remaining tasks stay queued for a later onResume.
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

    /**
     * Connectivity callbacks may arrive off the main thread, so each one switches to the UI thread
     * before it notifies subclasses and fragments.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            runOnUiThread {
                onNetworkStatusChange(true)
                isNetworkAvailable = true
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            runOnUiThread {
                onNetworkStatusChange(false)
                isNetworkAvailable = false
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            runOnUiThread {
                onNetworkStatusChange(false)
                isNetworkAvailable = false
            }
        }
    }

    private fun registerNetworkCallback() {
        try {
            connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 24 the default-network callback follows the network the system is currently
            // using; older versions listen to any network that has a cellular or Wi-Fi transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            } else {
                val builder = NetworkRequest.Builder()
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)
            }
        } catch (e: Exception) {
            Log.e(this::class.java.simpleName, e.toString())
        }
    }

    private fun unregisterNetworkCallback() {
        try {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that was
            // never registered, for example after a failed registration; the exception is caught
            // and logged.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Log.e(this::class.java.simpleName, e.toString())
        }
    }

    constructor(): super()

    constructor(contentLayoutId: Int): super(contentLayoutId)

    override fun attachBaseContext(newBase: Context) {
        // The context passes through wrapContext before it is attached, so subclasses can replace
        // it; by default AppLocale.localize builds it.
        super.attachBaseContext(wrapContext(newBase))
    }

    open fun wrapContext(base: Context): Context{
        return AppLocale.localize(base)
    }

    /**
     * Subclasses return true to get a WindowVisibleDisplayFrameController in onCreate; it is
     * registered during onResume and unregistered during onPause.
     */
    open fun registerOnChangeWindowVisibleDisplayFrame(): Boolean{
        return false
    }

    /**
     * Works as put-if-absent. An existing value of type T under key is returned; otherwise
     * newValue is stored and returned. Example: setObject("a", 1) then setObject("a", 2) returns
     * 1. If "a" held a String, setObject("a", 2) overwrites it with 2 and returns 2.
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

    /**
     * Returns null when the key is missing, maps to null, or holds a value that is not a T;
     * because T is reified, the cast checks the real type.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> getObject(key: String?): T? {
        synchronized(bagOfObjects) {
            return bagOfObjects.get(key) as? T?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(registerOnChangeWindowVisibleDisplayFrame()){
            frameController = WindowVisibleDisplayFrameController(this, this)
        }
    }

    override fun onPause() {
        // Unregisters before super.onPause, the reverse of onResume, which registers before
        // super.onResume.
        frameController?.unregister()
        super.onPause()
    }

    override fun onDestroy() {
        bagOfObjects.clear()
        mUITaskQueue.clear()
        super.onDestroy()
    }

    override fun onResume() {
        frameController?.register()
        super.onResume()
        // Runs the tasks that were queued while the activity was not resumed, in the order they
        // were added.
        handleUIBacklog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pending tasks are dropped once state is saved, so anything queued before that point
        // never runs, even if the activity later resumes.
        mUITaskQueue.clear()
    }

    /**
     * By default, forwards the status to each BaseFragment held directly by
     * supportFragmentManager; child fragments nested inside those fragments are not reached from
     * here.
     */
    open fun onNetworkStatusChange(available: Boolean) {
        supportFragmentManager.fragments.forEach { fragment->
            if(fragment is BaseFragment){
                fragment.onNetworkStatusChange(available)
            }
        }
    }

    override fun onRestart() {
        // AppLocale.localize is applied to the activity itself before it restarts; its return
        // value is ignored here.
        AppLocale.localize(this)
        super.onRestart()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so connectivity is only watched while the activity is started.
        registerNetworkCallback()
    }

    override fun onStop() {
        super.onStop()
        unregisterNetworkCallback()
    }

    /**
     * Runs the task immediately only when the lifecycle is at least RESUMED; otherwise it is
     * queued for the next onResume. An exception from a task that runs immediately is caught and
     * printed.
     */
    fun handleUITask(task: () -> Unit) {
        try {
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                task.invoke()
            } else {
                mUITaskQueue.add(task)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * BaseDialog calls these through its handleUITask, passing along its optional tag.
     */
    abstract fun showProgressView(tag: Any? = null)

    abstract fun hideProgressView(tag: Any? = null)

    /**
     * Results are matched to permissions by index. A denied permission whose rationale check
     * returns true counts as denied, and one returning false counts as denied forever; any other
     * result counts as granted. Example: [CAMERA, LOCATION] with [GRANTED, DENIED] and no
     * rationale gives granted [CAMERA] and deniedForever [LOCATION].
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val grantedPermissions: MutableList<String> = mutableListOf()
        val deniedPermissions: MutableList<String> = mutableListOf()
        val deniedForeverPermissions: MutableList<String> = mutableListOf()
        grantResults.forEachIndexed { index, permissionCode ->
            if(permissionCode == PackageManager.PERMISSION_DENIED) {
                if(ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                    deniedPermissions.add(permissions[index])
                } else {
                    deniedForeverPermissions.add(permissions[index])
                }
            } else{
                grantedPermissions.add(permissions[index])
            }
        }
        AndroidPermissionController.onRequestPermissionsResult(
            PermissionResult(
                requestCode,
                deniedForeverPermissions,
                deniedPermissions,
                grantedPermissions
            )
        )
    }

    /**
     * Only BaseFragment instances held directly by supportFragmentManager receive the new frame.
     */
    override fun onChangeWindowVisibleDisplayFrame(frame: Rect) {
        supportFragmentManager.fragments.forEach {
            (it as? BaseFragment)?.onChangeWindowVisibleDisplayFrame(frame)
        }
    }

    open fun hideKeyboard() {
        try {
            // Falls back to the content view when nothing has focus. The view is focused, the soft
            // input is hidden for its window, and then focus is cleared; any Throwable is logged.
            var view: View = currentFocus ?: findViewById(android.R.id.content)
            view.requestFocus()
            val imm: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        } catch (e: Throwable) {
            MSLogger.error(e)
        }
    }
}

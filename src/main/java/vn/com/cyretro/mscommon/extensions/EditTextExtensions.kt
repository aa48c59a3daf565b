package vn.com.cyretro.mscommon.extensions

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val SEARCH_DELAY_MILLIS = 500L

/**
 * Watchers set by onSearch, one per field, so a new call replaces the old watcher.
 */
private val searchWatchers = WeakHashMap<EditText, TextWatcher>()

/**
 * Calls callback with the text once typing has paused for SEARCH_DELAY_MILLIS. Each edit restarts
 * the wait, so "1", "12", "120" typed quickly give one call with "120". The wait runs in the
 * owner's lifecycle scope and is dropped when the owner is destroyed. A later call on the same
 * field replaces this one.
 */
fun EditText.onSearch(lifecycleOwner: LifecycleOwner, callback: (String?) -> Unit) {
    searchWatchers.remove(this)?.let { removeTextChangedListener(it) }
    var job: Job? = null
    searchWatchers[this] = doAfterTextChanged { text ->
        job?.cancel()
        job = lifecycleOwner.lifecycleScope.launch {
            delay(SEARCH_DELAY_MILLIS)
            callback(text?.toString())
        }
    }
}

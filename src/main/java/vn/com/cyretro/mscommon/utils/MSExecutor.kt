/*
 * Runs submitted tasks through one suspend block strictly one at a time on Dispatchers.Default, in
 * the order they were submitted. Each submission posts to the main-thread handler, which either
 * starts a coroutine or queues the task if one is running. When a run ends, its finally block
 * posts back to the main thread to start the next queued task. Because the busy flag and the queue
 * are only touched inside those main-thread posts, they need no lock.
 */
package vn.com.cyretro.mscommon.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.util.LinkedList
import java.util.Queue

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MSExecutor<T>(private val executeBlock: suspend (data: T) -> Unit) : CoroutineScope {

    private var _executeJob: Job? = null
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The finally block runs on normal return, on exception and on cancellation, so the busy flag
     * is always cleared and the queue keeps draining.
     */
    private suspend fun handleExecute(task: T) {
        try {
            // A cancelled job skips the block but still hands over to the next task.
            if (!currentCoroutineContext().isActive) return
            executeBlock(task)
        } finally {
            // Hand the next queued task over on the main thread
            handler.post {
                val newTask = _executeQueue.poll()
                if (newTask != null) {
                    // The flag is cleared before execute, so the check in the post it makes finds
                    // the executor idle and launches the task instead of queueing it again.
                    _isExecuting = false
                    execute(newTask)
                } else {
                    _isExecuting = false
                }
            }
        }
    }

    @Synchronized
    fun execute(task: T) {
        val message = Message()
        message.what = 1
        message.obj = task
        handler.sendMessage(message)

        handler.post {
            if (_isExecuting) {
                _executeQueue.add(task)
                return@post
            }

            _isExecuting = true

            // Only the latest job is kept, so release can cancel only the running task.
            _executeJob = launch {
                handleExecute(task)
            }
        }
    }

    /**
     * Cancelling the running job still triggers its finally post, which then finds the queue empty
     * and clears the busy flag.
     */
    fun release() = try {
        _executeJob?.cancel()
        _executeQueue.clear()
    } catch (e: Throwable) {
        MSLogger.error(e)
        null
    }

    private var _isExecuting = false
    private val _executeQueue: Queue<T> = LinkedList()
}

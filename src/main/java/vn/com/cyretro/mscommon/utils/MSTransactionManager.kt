/*
 * Runs suspend blocks against a shared target one at a time. Each block runs on a private
 * single-thread dispatcher while holding a mutex. The mutex stays held across suspension points,
 * so the blocks cannot interleave. Any error thrown by a block is logged and returned as null. A
 * counter tracks how many transactions are open for the log lines.
 */
package vn.com.cyretro.mscommon.utils

import android.util.Log

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MSTransactionManager<T, R>(private val target: T, private val tag: String = "MSTransactionManager") {
    private val transactionExecutor = java.util.concurrent.Executors.newSingleThreadExecutor()
    private val transactionDispatcher = transactionExecutor.asCoroutineDispatcher()
    private val coroutineContext: CoroutineContext = transactionDispatcher

    // Tăng/Giảm trong thread
    private val referenceCount = AtomicInteger(0)


    /**
     * The single thread alone would let another execute run while a block is suspended; the lock
     * is held across those suspensions.
     */
    private var mutex = Mutex()

    suspend fun execute(block: suspend T.() -> R?) : R? {
        return withContext(coroutineContext) {
            mutex.withLock {
                // Increment and decrement both happen under the lock, so the logged value is 1 for
                // each transaction.
                val localReferenceCount = referenceCount.incrementAndGet()
                if (MSLogger.ENABLE) {
                    Log.d(MSLogger.PREFIX + tag, "\u2502   beginTransaction: $localReferenceCount")
                }
                try {
                    // Coroutines the block launches are awaited here, and their failures reach the
                    // catch below.
                    coroutineScope {
                        target.block()
                    }
                } catch (e: Throwable) {
                    MSLogger.error(e)
                    null
                }.also {
                    referenceCount.decrementAndGet()
                    if (MSLogger.ENABLE) {
                        Log.d(MSLogger.PREFIX + tag, "\u2502   endTransaction: $localReferenceCount")
                    }
                }
            }
        }
    }
}

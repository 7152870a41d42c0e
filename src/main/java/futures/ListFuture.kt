/*
 * Combines several futures into one whose value is the list of their results in input order. Each
 * input gets a listener that stores its value in its own array slot and counts down a shared
 * counter. The listener whose count reaches zero completes the combined result with the array as a
 * list, and any failure completes it exceptionally at once. Cancelling cancels every input as well
 * as the combined result.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.core.MultiHandler
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A future of the results of several futures, in their order. It fails with the first failure;
 * the completer is attached through MultiHandler's resolver.
 */
class ListFuture(private val futures: List<ListenableFuture<*>>, executor: Executor) :
    ListenableFuture<List<Any?>> {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    private val result: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiHandler(this, 2))

    init {
        val values = arrayOfNulls<Any?>(futures.size)
        // Counts inputs not yet finished; it is atomic because listeners may run on several
        // executor threads at once.
        val remaining = AtomicInteger(futures.size)
        // With no inputs no listener would ever count down, so the empty list is set here.
        if (futures.isEmpty()) {
            completer?.set(ArrayList<Any?>())
        }
        futures.forEachIndexed { index, future ->
            future.addListener({
                try {
                    values[index] = future.get()
                    if (remaining.decrementAndGet() == 0) {
                        completer?.set(values.toList())
                    }
                } catch (e: java.util.concurrent.ExecutionException) {
                    // The cause is unwrapped so the combined future fails with the input's own
                    // error; the first completion wins and later sets are ignored.
                    completer?.setException(e.cause ?: e)
                } catch (e: Exception) {
                    completer?.setException(e)
                }
            }, executor)
        }
    }

    override fun addListener(listener: Runnable, executor: Executor) = result.addListener(listener, executor)
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        futures.forEach { it.cancel(mayInterruptIfRunning) }
        return result.cancel(mayInterruptIfRunning)
    }
    override fun isCancelled() = result.isCancelled
    override fun isDone() = result.isDone
    @Suppress("UNCHECKED_CAST")
    override fun get(): List<Any?> = result.get() as List<Any?>
    @Suppress("UNCHECKED_CAST")
    override fun get(timeout: Long, unit: TimeUnit): List<Any?> = result.get(timeout, unit) as List<Any?>
}

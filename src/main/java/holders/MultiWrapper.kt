package holders

import androidx.camera.core.impl.utils.futures.FutureCallback

/**
 * Holds one value. Built with a kind it also serves as a future callback: kind 15 is the
 * encoder's end-of-stream buffer termination callback (success does nothing, a failure goes to
 * the value, which must itself be a FutureCallback).
 */
class MultiWrapper(@JvmField val value: Any?, @JvmField val kind: Int) : FutureCallback<Any?> {
    constructor(value: Any?) : this(value, 0)

    override fun onSuccess(result: Any?) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(t: Throwable) {
        (value as FutureCallback<Any?>).onFailure(t)
    }
}

package observers

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every value to a one-argument callback. kind only tells the
 * observers apart (the callback decides what a value means).
 */
class LambdaObserver(private val callback: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}

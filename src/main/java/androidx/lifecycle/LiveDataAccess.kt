package androidx.lifecycle

// LiveData's postValue hand-off fields, for the dispatch runnable outside this package.
val LiveData<*>.mDataLock: Any get() = this.mDataLock
var LiveData<*>.mPendingData: Any?
    get() = this.mPendingData
    set(value) { this.mPendingData = value }
val LIVE_DATA_NOT_SET: Any = LiveData.NOT_SET
fun <T> LiveData<T>.setValue(value: T) = this.setValue(value)

package androidx.concurrent.futures

// Short name some merged classes use for CallbackToFutureAdapter's Completer.
typealias j_2<T> = CallbackToFutureAdapter.Completer<T>

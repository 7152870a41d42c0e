package references

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference that runs [onCleared] once its referent has been collected. */
class CleanableReference(referent: Any, queue: ReferenceQueue<Any>, val onCleared: () -> Unit) :
    WeakReference<Any>(referent, queue)

package refs

import references.CleanableReference
import java.lang.ref.ReferenceQueue

/** Owns the reference queue and cleans each collected reference. */
class ReferenceCleaner {
    val queue = ReferenceQueue<Any>()
    fun cleanUp(reference: CleanableReference) {
        reference.onCleared()
    }
}

package app.concurrent

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

/** Room InvalidationTracker state: database, pending-refresh flag, cleanup statement, observers. */
class InvalidationTrackerState(@JvmField val database: RoomAccess) {
    @JvmField val pendingRefresh = AtomicBoolean(false)
    @JvmField var cleanupStatement: SupportSQLiteStatement? = null
    @JvmField val observers = LinkedHashMap<Any, InvalidationObserver>()
    fun isOpen(): Boolean = database.isOpen
}

/** An invalidation observer: onInvalidated() receives the invalidated table ids. */
fun interface InvalidationObserver {
    fun onInvalidated(tableIds: Set<Int>)
}

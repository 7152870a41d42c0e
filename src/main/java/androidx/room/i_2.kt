package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

/** Room InvalidationTracker state: database, pending-refresh flag, cleanup statement, observers. */
class i_2(@JvmField val a: RoomAccess) {
    @JvmField val f = AtomicBoolean(false)
    @JvmField var h: SupportSQLiteStatement? = null
    @JvmField val k = LinkedHashMap<Any, g_2>()
    fun c(): Boolean = a.isOpen
}

/** An invalidation observer: a() receives the invalidated table ids. */
fun interface g_2 {
    fun a(tableIds: Set<Int>)
}

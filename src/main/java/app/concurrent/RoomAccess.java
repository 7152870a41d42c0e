/*
 * Narrow view of a RoomDatabase. Each method delegates unchanged to the wrapped instance: close
 * lock, open and transaction state, open helper, and queries.
 */
package app.concurrent;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import java.util.concurrent.locks.Lock;

/** The RoomDatabase members the invalidation tracker reads, including its close lock. */
public final class RoomAccess {
    private final RoomDatabase db;

    public RoomAccess(RoomDatabase db) {
        this.db = db;
    }

    /**
     * Returns Room's internal close lock. The suffix in the name matches how Kotlin exposes Room's
     * internal member to Java.
     */
    public Lock getCloseLock$room_runtime_release() {
        return db.getCloseLock$room_runtime_release();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return db.getOpenHelper();
    }

    public Cursor query(SupportSQLiteQuery query) {
        return db.query(query);
    }
}
